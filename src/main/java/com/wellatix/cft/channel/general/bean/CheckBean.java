/*
 * Holds one row of reconciliation data. Every value, amounts and dates included, is kept as the
 * text it was given, and setters store what they receive without checks. A column read as empty
 * comes back as "", as the remark does in the tests, while a field never set stays null.
 */
package com.wellatix.cft.channel.general.bean;

/**
 * 对账文件一行
 */
public class CheckBean {

	// 用户标识
	private String userId;

	// 会员号
	private String memberId;

	// 订单号
	private String orderNo;

	// 订单日期
	private String orderDate;

	// 金额
	private String amount;

	// 是否有效
	private String isEnable;

	// 订单状态
	private String status;

	// 到期处理方式
	private String exprieProcessMode;

	// 备注
	private String remark;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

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

	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * isEnable is a String, not a boolean, so its getter is getIsEnable and the bean property is
	 * named isEnable.
	 */
	public String getIsEnable() {
		return isEnable;
	}

	public void setIsEnable(String isEnable) {
		this.isEnable = isEnable;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * The bean property takes its name from this getter, exprieProcessMode. In the tests it
	 * carries the continueStatus that was set on an order, for example "2".
	 */
	public String getExprieProcessMode() {
		return exprieProcessMode;
	}

	public void setExprieProcessMode(String exprieProcessMode) {
		this.exprieProcessMode = exprieProcessMode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// Prints every field, and a null field appears as "null".
		return "CheckBean [userId=" + userId + ", memberId=" + memberId + ", orderNo=" + orderNo + ", orderDate=" + orderDate + ", amount=" + amount + ", isEnable=" + isEnable + ", status=" + status + ", exprieProcessMode=" + exprieProcessMode + ", remark=" + remark + "]";
	}

}
