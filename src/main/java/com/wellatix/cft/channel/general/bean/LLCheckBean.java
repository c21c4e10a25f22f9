/*
 * One parsed row of the clearing file. Unlike the other beans it holds typed values: the
 * completion time as a Date and the amount as a double, so "100.50" reads back as 100.5 and "8" as
 * 8.0.
 */
package com.wellatix.cft.channel.general.bean;

import java.util.Date;

/**
 * 连连清算文件分账数据
 */
public class LLCheckBean {

	// 订单号
	private String orderNo;

	// 支付完成时间
	private Date payFinTime;

	// 金额
	private double amount;

	// 付款或退款标识
	private String payOrRepay;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public Date getPayFinTime() {
		return payFinTime;
	}

	public void setPayFinTime(Date payFinTime) {
		// The Date is stored by reference, so a caller that changes it later also changes this
		// bean.
		this.payFinTime = payFinTime;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getPayOrRepay() {
		return payOrRepay;
	}

	public void setPayOrRepay(String payOrRepay) {
		this.payOrRepay = payOrRepay;
	}

	@Override
	public String toString() {
		return "LLCheckBean [orderNo=" + orderNo + ", payFinTime=" + payFinTime + ", amount=" + amount + ", payOrRepay=" + payOrRepay + "]";
	}

}
