/*
 * Builds the reply to an ordering call. The copying constructor takes the three header values from
 * the request; the caller then sets the result code and message. After that, toSignString gives
 * the text to sign, and checkBlank reports whether all five values are present.
 */
package com.wellatix.cft.channel.general.model;

import org.apache.commons.lang3.StringUtils;

/**
 * Reply to OrderingInputModel. It echoes the request's header fields and adds the result code and
 * message.
 */
public class OrderingReturnModel {

	// 编码
	private String inputCharset;

	// 版本号
	private String version;

	// 商户号
	private String channelId;

	// 返回代码
	private String returnCode;

	// 返回信息
	private String returnMessage;

	public OrderingReturnModel(OrderingInputModel input) {
		this.inputCharset = input.getInputCharset();
		this.version = input.getVersion();
		this.channelId = input.getChannelId();
	}

	/**
	 * Leaves every field null, so setters must fill all five before checkBlank can pass.
	 */
	public OrderingReturnModel() {
		super();
	}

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

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public String getReturnMessage() {
		return returnMessage;
	}

	public void setReturnMessage(String returnMessage) {
		this.returnMessage = returnMessage;
	}

	public String toSignString() {
		StringBuffer str = new StringBuffer();
		// Empty or null fields are skipped along with their separator. A reply with only
		// returnCode "0000" and message "ok" therefore signs as "9fbank_|0000|ok|_end".
		str.append("9fbank_|");
		str.append(StringUtils.isEmpty(inputCharset) ? "" : inputCharset + "|");
		str.append(StringUtils.isEmpty(version) ? "" : version + "|");
		str.append(StringUtils.isEmpty(channelId) ? "" : channelId + "|");
		str.append(StringUtils.isEmpty(returnCode) ? "" : returnCode + "|");
		str.append(StringUtils.isEmpty(returnMessage) ? "" : returnMessage + "|");
		str.append("_end");
		return str.toString();
	}

	public boolean checkBlank() {
		// Uses isEmpty, not isBlank, so a single space passes here even though RegisterInputModel
		// refuses it.
		if (StringUtils.isEmpty(inputCharset) || StringUtils.isEmpty(version)
				|| StringUtils.isEmpty(channelId) || StringUtils.isEmpty(returnCode)
				|| StringUtils.isEmpty(returnMessage)) {
			return false;
		}

		return true;
	}

	@Override
	public String toString() {
		return "OrderingReturnModel [inputCharset=" + inputCharset + ", version=" + version
				+ ", channelId=" + channelId + ", returnCode=" + returnCode + ", returnMessage="
				+ returnMessage + "]";
	}

}
