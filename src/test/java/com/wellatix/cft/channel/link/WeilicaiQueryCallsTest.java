/*
 * Drives each WeilicaiQuery call against an in-process HTTP peer started by WeilicaiPeer, once for
 * the whole class. Helpers chain calls the way a client would: register yields a memberId, order
 * registers a new user and places an order for it, and check reads one day's reconciliation rows.
 * Most tests create their own order on a day no other test uses, then look it up through a
 * different call.
 */
package com.wellatix.cft.channel.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.llpay.client.vo.CardBinBean;
import com.sun.net.httpserver.HttpServer;
import com.wellatix.cft.channel.common.util.PropertyUtils;
import com.wellatix.cft.channel.general.bean.CheckBean;
import com.wellatix.cft.channel.general.bean.InvestmentBean;
import com.wellatix.cft.channel.general.model.ChangeContinueStsInputModel;
import com.wellatix.cft.channel.general.model.CheckInputModel;
import com.wellatix.cft.channel.general.model.FindChildOrderInputModel;
import com.wellatix.cft.channel.general.model.FindChildOrderReturnModel;
import com.wellatix.cft.channel.general.model.IdValidateInputModel;
import com.wellatix.cft.channel.general.model.IdValidateReturnModel;
import com.wellatix.cft.channel.general.model.InvestmentInputModel;
import com.wellatix.cft.channel.general.model.OrderingInputModel;
import com.wellatix.cft.channel.general.model.ProductInfoInputModel;
import com.wellatix.cft.channel.general.model.ProductInfoReturnModel;
import com.wellatix.cft.channel.general.model.QueryCashInputModel;
import com.wellatix.cft.channel.general.model.QueryCashReturnModel;
import com.wellatix.cft.channel.general.model.RegisterInputModel;
import com.wellatix.cft.channel.general.model.TransferContractInputModel;
import com.wellatix.cft.channel.general.model.TransferContractReturnModel;
import com.wellatix.cft.channel.general.model.ZqInputModel;
import com.wellatix.cft.channel.general.model.ZqReturnModel;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.WeilicaiPeer;

public class WeilicaiQueryCallsTest {

	private static HttpServer peer;
	/**
	 * Counts orders across the class, so each order gets a new user and order number and the tests
	 * stay independent whatever order they run in.
	 */
	private static int orders;
	/**
	 * JUnit creates one instance per test method, so each test gets its own WeilicaiQuery.
	 */
	private final WeilicaiQuery query = new WeilicaiQuery();

	@BeforeClass
	public static void startPeer() throws IOException {
		peer = WeilicaiPeer.startHttp();
	}

	@AfterClass
	public static void stopPeer() {
		peer.stop(0);
	}

	private String register(String userId) {
		RegisterInputModel model = new RegisterInputModel();
		model.setUserId(userId);
		// Registering the same userId again gives the same memberId, which the tests use to find
		// the member behind an earlier order.
		return query.register(model).getMemberId();
	}

	/** Places an order of amount for a new member on day (yyyyMMdd) and returns its orderNo. */
	private String order(String amount, String day) {
		OrderingInputModel model = new OrderingInputModel();
		// ++orders runs first, so the user and the order number share the new count: the third
		// call registers user-3 and places O-3.
		model.setMemberId(register("user-" + ++orders));
		model.setProductId("P002");
		model.setOrderNo("O-" + orders);
		// The time is the day followed by 093000, so a yyyyMMdd day gives a fourteen-digit stamp.
		model.setOrderTime(day + "093000");
		model.setAmount(amount);
		model.setInterestDays("90");
		// Fails the calling test at once if the peer refuses the order, before any later lookup
		// can fail in a less clear way.
		assertEquals("0000", query.ordering(model).getReturnCode());
		return model.getOrderNo();
	}

	private List<CheckBean> check(String day) {
		CheckInputModel model = new CheckInputModel();
		// Using the same day as start and end selects that day's rows only.
		model.setStarttime(day);
		model.setEndtime(day);
		return query.check(model).getResponseDataList();
	}

	@Test
	public void productInfoListsTheProducts() {
		ProductInfoReturnModel reply = query.productInfo(new ProductInfoInputModel());
		assertEquals("0000", reply.getReturnCode());
		// The peer offers three products, and P002, which every order here buys, is the second.
		assertEquals(3, reply.getResponseDataList().size());
		assertEquals("P002", reply.getResponseDataList().get(1).getProductId());
	}

	@Test
	public void registerGivesOneMemberIdPerUser() {
		String memberId = register("alice");
		assertEquals(memberId, register("alice"));
		assertNotEquals(memberId, register("bob"));
	}

	@Test
	public void orderingThenInvestmentFindsTheOrder() {
		String orderNo = order("1000.00", "20261201");
		InvestmentInputModel model = new InvestmentInputModel();
		model.setQuerytype("2");
		model.setOrderNo(orderNo);
		InvestmentBean bean = query.investment(model).getResponseDataList().get(0);
		assertEquals("P002", bean.getProductId());
		assertEquals("1000.00", bean.getAmount());

	}

	@Test
	public void queryCashByMemberGivesItsOrders() {
		String orderNo = order("250.00", "20261203");
		QueryCashInputModel model = new QueryCashInputModel();
		model.setQuerytype("1");
		// orders still holds the count used by order above, so this returns the memberId the order
		// was placed for.
		model.setMemberId(register("user-" + orders));
		QueryCashReturnModel reply = query.queryCash(model);
		assertEquals(1, reply.getResponseDataList().size());
		assertEquals(orderNo, reply.getResponseDataList().get(0).getOrderNo());
		assertEquals("250.00", reply.getResponseDataList().get(0).getAmount());
	}

	@Test
	public void zqByOrderNoGivesTheOrder() {
		String orderNo = order("80.00", "20261204");
		ZqInputModel model = new ZqInputModel();
		model.setOrderNo(orderNo);
		ZqReturnModel reply = query.zq(model);
		assertEquals(register("user-" + orders), reply.getResponseDataList().get(0).getMemberId());
		assertEquals("80.00", reply.getResponseDataList().get(0).getAmount());
	}

	@Test
	public void checkParsesTheDaysRowsWithAnEmptyRemark() {
		String orderNo = order("500.00", "20261105");
		List<CheckBean> rows = check("20261105");
		assertEquals(1, rows.size());
		assertEquals(orderNo, rows.get(0).getOrderNo());
		assertEquals("user-" + orders, rows.get(0).getUserId());
		assertEquals("500.00", rows.get(0).getAmount());
		// An empty remark column comes back as an empty string, not null.
		assertEquals("", rows.get(0).getRemark());
	}

	@Test
	public void idValidateChecksTheIdAndCountsTheTries() {
		IdValidateInputModel model = new IdValidateInputModel();
		model.setUserId("carol");
		model.setIdType("0");
		model.setIdName("张三");
		model.setIdCard("11010519491231002X");
		IdValidateReturnModel reply = query.idValidate(model);
		// The first check for this userId counts as try 1. The second, with a different last
		// digit, is reported as not real and counts as try 2.
		assertEquals("1", reply.getIsReal());
		assertEquals("1", reply.getVerifyNum());
		model.setIdCard("110105194912310021");
		reply = query.idValidate(model);
		assertEquals("0", reply.getIsReal());
		assertEquals("2", reply.getVerifyNum());
	}

	@Test
	public void changeContinueStatusShowsInTheCheckFile() {
		String orderNo = order("700.00", "20261106");
		ChangeContinueStsInputModel model = new ChangeContinueStsInputModel();
		model.setOrderNo(orderNo);
		model.setContinueStatus("2");
		assertEquals("0000", query.changeContinueStatus(model).getReturnCode());
		// continueStatus "2" reappears as exprieProcessMode in that day's check row, and an
		// unknown order number gives 9999.
		assertEquals("2", check("20261106").get(0).getExprieProcessMode());
		model.setOrderNo("no-such-order");
		assertEquals("9999", query.changeContinueStatus(model).getReturnCode());
	}

	@Test
	public void findChildOrderGivesTheOrderItself() {
		String orderNo = order("120.00", "20261205");
		FindChildOrderInputModel model = new FindChildOrderInputModel();
		model.setOrderNo(orderNo);
		FindChildOrderReturnModel reply = query.findChildOrder(model);
		assertEquals(1, reply.getResponseDataList().size());
		assertEquals(orderNo, reply.getResponseDataList().get(0).getOrderNo());
		assertEquals("1", reply.getResponseDataList().get(0).getOrderSts());
	}

	@Test
	public void transferContractLeavesTheContractFile() throws IOException {
		String orderNo = order("900.00", "20261206");
		TransferContractInputModel model = new TransferContractInputModel();
		model.setOrderNo(orderNo);
		model.setContractType("1");
		TransferContractReturnModel reply = query.transferContract(model);
		// getFilePath is appended to wlc_contract_path with no separator added, so one of the two
		// must supply it.
		File file = new File(PropertyUtils.getProperty("wlc_contract_path") + reply.getFilePath());
		String contract = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		// Passing contract as the message shows the file's text if the check fails.
		assertTrue(contract, contract.contains(orderNo) && contract.contains("900.00"));
	}

	@Test
	public void queryCardBinNamesTheBank() {
		CardBinBean card = new CardBinBean();
		card.setCard_no("6222021234567890123");
		card = query.queryCardBin(card);
		assertEquals("中国工商银行", card.getBank_name());
		assertEquals("0000", card.getRet_code());

		CardBinBean unknown = new CardBinBean();
		unknown.setCard_no("9999990000000000");
		// ret_code is preset to show that, for an unknown card number, the returned bean keeps the
		// caller's value.
		unknown.setRet_code("caller");
		assertEquals("caller", query.queryCardBin(unknown).getRet_code());
	}

	@Test
	public void blankRequestOrBadReplySignGivesNull() throws IOException {
		assertNull(query.register(new RegisterInputModel()));

		// HttpServer sends a request to the longest matching context path, so a context at the
		// exact zq path answers ahead of any shorter prefix the peer serves.
		String zqPath = new URL(PropertyUtils.getProperty("wlc_request_url")).getPath() + "zq.html";
		peer.createContext(zqPath, exchange -> {
			// A sign of "bad" is not a 64-digit hex HmacSHA256, so signature checking fails and zq
			// gives null.
			byte[] body = "{\"data\":\"x\",\"sign\":\"bad\"}".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		try {
			ZqInputModel model = new ZqInputModel();
			model.setMemberId("M1");
			assertNull(query.zq(model));
		} finally {
			// Removed in finally, so the peer's own zq handling comes back for other tests even if
			// the assertion fails.
			peer.removeContext(zqPath);
		}
	}
}
