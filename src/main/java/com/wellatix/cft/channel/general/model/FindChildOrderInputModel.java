/*
 * Carries a request to look up the child orders of a main order, holding charset, version, channel
 * id and main order number. toSignString builds the text to be signed from the filled fields in a
 * fixed order, and checkBlank checks that all four are filled.
 */
package com.wellatix.cft.channel.general.model;

import org.apache.commons.lang3.StringUtils;

public class FindChildOrderInputModel {

	// 编码
	private String inputCharset;

	// 版本号
	private String version;

	// 商户号
	private String channelId;

	// 主订单号
	private String orderNo;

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

	/**
	 * Charset, version, channel id and order number follow the fixed prefix, each non-empty one
	 * with a bar; empty ones vanish, so with all fields set the tail is "<orderNo>|_end".
	 */
	public String toSignString() {
		StringBuffer str = new StringBuffer();
		str.append("9fbank_|");
		str.append(StringUtils.isEmpty(inputCharset) ? "" : inputCharset + "|");
		str.append(StringUtils.isEmpty(version) ? "" : version + "|");
		str.append(StringUtils.isEmpty(channelId) ? "" : channelId + "|");
		str.append(StringUtils.isEmpty(orderNo) ? "" : orderNo + "|");
		str.append("_end");
		return str.toString();
	}

	/**
	 * Uses isBlank, so whitespace-only values fail; it returns true only if all four fields have
	 * text.
	 */
	public boolean checkBlank() {
		if (StringUtils.isBlank(inputCharset) || StringUtils.isBlank(version)
				|| StringUtils.isBlank(channelId) || StringUtils.isBlank(orderNo)) {
			return false;
		}

		return true;
	}

	@Override
	public String toString() {
		return "FindChildOrderInputModel [inputCharset=" + inputCharset + ", version=" + version
				+ ", channelId=" + channelId + ", orderNo=" + orderNo + "]";
	}

}
