/*
 * Carries a product reservation request: the member, product, order number, amount and reservation
 * details, plus optional time, continuation and rate fields. orderSts starts as "1", so it is set
 * even if the caller never touches it. toSignString covers all thirteen fields, and checkBlank
 * enforces the nine that must be present.
 */
package com.wellatix.cft.channel.general.model;

import org.apache.commons.lang3.StringUtils;

/**
 * Description : 产品预约接口输入数据对象
 */
public class OrderingInputModel {

	private String inputCharset; // 1 参数字符集编码 M
	private String version; // 2 接口版本号 M
	private String channelId; // 3 请求来源渠道 M
	private String memberId; // 4 用户在应用平台上的标识 M
	private String productId; // 5 商户系统中的产品编号 M
	private String orderNo; // 6 商户自行生成的订单号 M
	private String orderTime; // 7 格式（YYYYMMDDhhmmss）
	private String continueStatus; // 8 连投状态
	private String amount; // 9 产品认购金额 M
	/**
	 * Because of this default, checkBlank passes on orderSts unless a caller sets it to blank. The
	 * "1" also appears in the signed string.
	 */
	private String orderSts = "1"; // 10 预约状态 M 默认为1
	private String interestDays; //11预期年化起息天数
	private String expandProfit; //12加息利率
	private String profit; //13预期年化收益率
	
	public String getInputCharset() {
		return inputCharset;
	}

	public void setInputCharset(String inputCharset) {
		this.inputCharset = inputCharset;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getContinueStatus() {
		return continueStatus;
	}

	public void setContinueStatus(String continueStatus) {
		this.continueStatus = continueStatus;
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

	public String getInterestDays() {
		return interestDays;
	}

	public void setInterestDays(String interestDays) {
		this.interestDays = interestDays;
	}

	public String getExpandProfit() {
		return expandProfit;
	}

	public void setExpandProfit(String expandProfit) {
		this.expandProfit = expandProfit;
	}

	public String getProfit() {
		return profit;
	}

	public void setProfit(String profit) {
		this.profit = profit;
	}

	/**
	 * Appends the thirteen fields in declaration order and skips empty ones with their separators.
	 * Example: if orderTime, continueStatus, expandProfit and profit are empty, the amount is
	 * followed directly by orderSts, then interestDays, then "_end".
	 */
	public String toSignString() {
		StringBuffer str = new StringBuffer();
		str.append("9fbank_|");
		str.append(StringUtils.isEmpty(inputCharset) ? "" : inputCharset + "|");
		str.append(StringUtils.isEmpty(version) ? "" : version + "|");
		str.append(StringUtils.isEmpty(channelId) ? "" : channelId + "|");
		str.append(StringUtils.isEmpty(memberId) ? "" : memberId + "|");
		str.append(StringUtils.isEmpty(productId) ? "" : productId + "|");
		str.append(StringUtils.isEmpty(orderNo) ? "" : orderNo + "|");
		str.append(StringUtils.isEmpty(orderTime) ? "" : orderTime + "|");
		str.append(StringUtils.isEmpty(continueStatus) ? "" : continueStatus + "|");
		str.append(StringUtils.isEmpty(amount) ? "" : amount + "|");
		str.append(StringUtils.isEmpty(orderSts) ? "" : orderSts + "|");
		str.append(StringUtils.isEmpty(interestDays) ? "" : interestDays + "|");
		str.append(StringUtils.isEmpty(expandProfit) ? "" : expandProfit + "|");
		str.append(StringUtils.isEmpty(profit) ? "" : profit + "|");
		str.append("_end");
		return str.toString();
	}

	/**
	 * The nine required fields are charset, version, channel, memberId, productId, orderNo,
	 * amount, orderSts and interestDays. orderTime, continueStatus, expandProfit and profit may be
	 * null or blank. isBlank makes whitespace-only values fail.
	 */
	public boolean checkBlank() {
		if (StringUtils.isBlank(inputCharset) || StringUtils.isBlank(version)
				|| StringUtils.isBlank(channelId) || StringUtils.isBlank(memberId)
				|| StringUtils.isBlank(productId) || StringUtils.isBlank(orderNo) 
				|| StringUtils.isBlank(amount) || StringUtils.isBlank(orderSts) 
				|| StringUtils.isBlank(interestDays))
		{
			return false;
		}
		return true;
	}

	/**
	 * Prints all thirteen fields.
	 */
	@Override
	public String toString() {
		return "OrderingInputModel [inputCharset=" + inputCharset + ", version=" + version + ", channelId=" + channelId
				+ ", memberId=" + memberId + ", productId=" + productId + ", orderNo=" + orderNo + ", orderTime="
				+ orderTime + ", continueStatus=" + continueStatus + ", amount=" + amount + ", orderSts=" + orderSts
				+ ", interestDays=" + interestDays + ", expandProfit=" + expandProfit + ", profit=" + profit + "]";
	}
	
}
