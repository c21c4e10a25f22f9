package com.llpay.client.vo;

/**
 * Stand-in for the card BIN bean of the payment SDK, which no registry serves: only the members
 * that WeilicaiQuery.queryCardBin calls.
 */
public class CardBinBean {

	// 银行卡号
	private String card_no;

	// 银行编码
	private String bank_code;

	// 银行名称
	private String bank_name;

	// 返回码
	private String ret_code;

	public String getCard_no() {
		return card_no;
	}

	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}

	public String getBank_code() {
		return bank_code;
	}

	public void setBank_code(String bank_code) {
		this.bank_code = bank_code;
	}

	public String getBank_name() {
		return bank_name;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	public String getRet_code() {
		return ret_code;
	}

	public void setRet_code(String ret_code) {
		this.ret_code = ret_code;
	}

	@Override
	public String toString() {
		return "CardBinBean [card_no=" + card_no + ", bank_code=" + bank_code + ", bank_name="
				+ bank_name + ", ret_code=" + ret_code + "]";
	}

}
