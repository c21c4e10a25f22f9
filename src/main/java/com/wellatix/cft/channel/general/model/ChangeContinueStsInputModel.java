/*
 * Carries a request to set an order's continue status, holding charset, version, channel id,
 * platform order number and a continue status value. toSignString turns the non-empty fields into
 * the text to be signed, in a fixed order, and checkBlank checks that all five are filled.
 */
package com.wellatix.cft.channel.general.model;

import org.apache.commons.lang3.StringUtils;

public class ChangeContinueStsInputModel {

	// 编码
	private String inputCharset;

	// 版本号
	private String version;

	// 商户号 channelId
	private String channelId;

	// 平台订单号
	private String orderNo;

	// 续约状态
	private String continueStatus;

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

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getContinueStatus() {
		return continueStatus;
	}

	public void setContinueStatus(String continueStatus) {
		this.continueStatus = continueStatus;
	}

	/**
	 * Fields follow the prefix in the order charset, version, channel id, order number, status,
	 * each with a trailing bar, and "_end" closes the text. A null or empty field is dropped with
	 * its bar, so with status empty the text ends "ORD1|_end".
	 */
	public String toSignString() {
		StringBuffer str = new StringBuffer();
		str.append("9fbank_|");
		str.append(StringUtils.isEmpty(inputCharset) ? "" : inputCharset + "|");
		str.append(StringUtils.isEmpty(version) ? "" : version + "|");
		str.append(StringUtils.isEmpty(channelId) ? "" : channelId + "|");
		str.append(StringUtils.isEmpty(orderNo) ? "" : orderNo + "|");
		str.append(StringUtils.isEmpty(continueStatus) ? "" : continueStatus + "|");
		str.append("_end");
		return str.toString();
	}

	/**
	 * Uses isBlank, so a field of only spaces fails here, unlike the isEmpty test in the return
	 * models.
	 */
	public boolean checkBlank() {
		if (StringUtils.isBlank(inputCharset) || StringUtils.isBlank(version)
				|| StringUtils.isBlank(channelId) || StringUtils.isBlank(orderNo)
				|| StringUtils.isBlank(continueStatus)) {
			return false;
		}

		return true;
	}

	@Override
	public String toString() {
		return "ChangeContinueStsInputModel [inputCharset=" + inputCharset + ", version=" + version
				+ ", channelId=" + channelId + ", orderNo=" + orderNo + ", continueStatus="
				+ continueStatus + "]";
	}

}
