/*
 * One child order: its number, amount and status, all kept as text with no checks. In the tests a
 * newly placed order is listed here as its own child, with status "1".
 */
package com.wellatix.cft.channel.general.bean;

/**
 * 子订单信息
 */
public class FindChildOrderBean {

	// 订单号
	private String orderNo;

	// 金额
	private String amount;

	// 订单状态
	private String orderSts;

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

	public String getOrderSts() {
		return orderSts;
	}

	public void setOrderSts(String orderSts) {
		this.orderSts = orderSts;
	}

	@Override
	public String toString() {
		return "FindChildOrderBean [orderNo=" + orderNo + ", amount=" + amount + ", orderSts=" + orderSts + "]";
	}

}
