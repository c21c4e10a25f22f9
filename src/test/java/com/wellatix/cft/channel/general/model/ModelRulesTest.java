/*
 * Pins the request rules of several models. It covers which fields checkBlank requires for each
 * query type, that a contract file name cannot leave its folder, and that toSignString drops empty
 * fields.
 */
package com.wellatix.cft.channel.general.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ModelRulesTest {

	@Test(expected = IllegalArgumentException.class)
	public void contractFileRefusesAnOrderNoOutsideTheFolder() {
		TransferContractReturnModel model = new TransferContractReturnModel();
		// "../x" would name a file one folder up, and jsonToFile is expected to refuse it with
		// IllegalArgumentException.
		model.setOrderNo("../x");
		model.setResponseData("H4sIAAAAAAAAAAMAAAAAAAAAAAA=");
		model.jsonToFile();
	}

	@Test
	public void queryCashNeedsMemberIdForType1AndOrderNoForType2() {
		QueryCashInputModel model = new QueryCashInputModel();
		model.setInputCharset("1");
		model.setVersion("1.0");
		model.setChannelId("C1");
		model.setQuerytype("1");
		model.setOrderNo("O1");
		// Under querytype "1" an orderNo alone is not enough. Switching to "2" makes it enough,
		// and a whitespace orderNo then fails even with memberId set.
		assertFalse(model.checkBlank());
		model.setQuerytype("2");
		assertTrue(model.checkBlank());
		model.setOrderNo(" ");
		model.setMemberId("M1");
		assertFalse(model.checkBlank());
	}

	@Test
	public void investmentType1NeedsMemberIdAndOrderSts() {
		InvestmentInputModel model = new InvestmentInputModel();
		model.setInputCharset("1");
		model.setVersion("1.0");
		model.setChannelId("C1");
		model.setQuerytype("1");
		model.setMemberId("M1");
		assertFalse(model.checkBlank());
		model.setOrderSts("1");
		assertTrue(model.checkBlank());
		model.setQuerytype("2");
		// Under type "2" the same memberId and orderSts, with no orderNo, fail.
		assertFalse(model.checkBlank());
	}

	@Test
	public void zqNeedsExactlyOneOfMemberIdAndOrderNo() {
		ZqInputModel model = new ZqInputModel();
		model.setInputCharset("1");
		model.setVersion("1.0");
		model.setChannelId("C1");
		assertFalse(model.checkBlank());
		model.setMemberId("M1");
		assertTrue(model.checkBlank());
		model.setOrderNo("O1");
		// Setting both memberId and orderNo fails, just as setting neither did.
		assertFalse(model.checkBlank());
	}

	@Test
	public void signStringDropsEmptyFields() {
		OrderingInputModel model = new OrderingInputModel();
		model.setInputCharset("1");
		model.setVersion("1.0");
		model.setChannelId("C1");
		model.setMemberId("M1");
		model.setProductId("P1");
		model.setOrderNo("O1");
		model.setOrderTime("");
		model.setAmount("100");
		model.setInterestDays("30");
		// The empty orderTime leaves no trace, so amount "100" is followed directly by "1" and
		// then "30".
		assertEquals("9fbank_|1|1.0|C1|M1|P1|O1|100|1|30|_end", model.toSignString());
	}
}
