/*
 * One investment record: order, product, subscribed amount and status, all as text. Because the
 * amount is never parsed, "1000.00" reads back with both decimals.
 */
package com.wellatix.cft.channel.general.bean;

/**
 * 投资记录
 */
public class InvestmentBean {

	// 订单号
	private String orderNo;

	// 产品编号
	private String productId;

	// 认购金额
	private String amount;

	// 订单状态
	private String orderSts;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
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
		return "InvestmentBean [orderNo=" + orderNo + ", productId=" + productId + ", amount=" + amount + ", orderSts=" + orderSts + "]";
	}

}
