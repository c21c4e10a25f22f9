/*
 * One redemption entry: member, order and amount, all kept as text. A query by member lists each
 * of that member's orders, with the amount as ordered, for example "250.00".
 */
package com.wellatix.cft.channel.general.bean;

/**
 * 赎回信息
 */
public class QueryCashBean {

	// 会员号
	private String memberId;

	// 订单号
	private String orderNo;

	// 金额
	private String amount;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	@Override
	public String toString() {
		return "QueryCashBean [memberId=" + memberId + ", orderNo=" + orderNo + ", amount=" + amount + "]";
	}

}
