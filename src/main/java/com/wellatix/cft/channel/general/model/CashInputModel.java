/*
 * Carries the three header fields of a cash request, charset, version and channel id. It has no
 * checks and no signing of its own.
 */
package com.wellatix.cft.channel.general.model;

/**
 * Cash request header, echoed by CashReturnModel.
 */
public class CashInputModel {

	// 编码
	private String inputCharset;

	// 版本号
	private String version;

	// 商户号
	private String channelId;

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

}
