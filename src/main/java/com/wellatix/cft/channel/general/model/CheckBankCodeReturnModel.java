/*
 * Holds the reply to a bank-card check: the echoed charset, version and channel id from the
 * request, a return code and message, and the bank code and bank name found for the card.
 * toSignString joins the filled fields into the text to be signed, and checkBlank requires all
 * seven, the two bank fields included.
 */
package com.wellatix.cft.channel.general.model;

import org.apache.commons.lang3.StringUtils;

public class CheckBankCodeReturnModel {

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

	// 银行编码
	private String bank_code;

	// 银行名称
	private String bank_name;

	/**
	 * Only the three echoed fields are copied; code, message and both bank fields stay null until
	 * set, so checkBlank is false until all four setters have run.
	 */
	public CheckBankCodeReturnModel(CheckBankCodeInputModel req) {
		inputCharset = req.getInputCharset();
		version = req.getVersion();
		channelId = req.getChannelId();
	}

	public CheckBankCodeReturnModel() {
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

	public String getBank_code() {
		return bank_code;
	}

	public void setBank_code(String bank_code) {
		this.bank_code = bank_code;
	}

	public String getBank_name() {
		return bank_name;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	/**
	 * Seven slots in the order charset, version, channel id, code, message, bank code, bank name,
	 * each non-empty one with a trailing bar. An empty bank name drops its slot, so the tail
	 * becomes "<bank code>|_end".
	 */
	public String toSignString() {
		StringBuffer str = new StringBuffer();
		str.append("9fbank_|");
		str.append(StringUtils.isEmpty(inputCharset) ? "" : inputCharset + "|");
		str.append(StringUtils.isEmpty(version) ? "" : version + "|");
		str.append(StringUtils.isEmpty(channelId) ? "" : channelId + "|");
		str.append(StringUtils.isEmpty(returnCode) ? "" : returnCode + "|");
		str.append(StringUtils.isEmpty(returnMessage) ? "" : returnMessage + "|");
		str.append(StringUtils.isEmpty(bank_code) ? "" : bank_code + "|");
		str.append(StringUtils.isEmpty(bank_name) ? "" : bank_name + "|");

		str.append("_end");
		return str.toString();
	}

	/**
	 * Uses isEmpty, so whitespace-only values pass; a reply without bank code or bank name makes
	 * it false.
	 */
	public boolean checkBlank() {
		if (StringUtils.isEmpty(inputCharset) || StringUtils.isEmpty(version)
				|| StringUtils.isEmpty(channelId) || StringUtils.isEmpty(returnCode)
				|| StringUtils.isEmpty(returnMessage) || StringUtils.isEmpty(bank_code)
				|| StringUtils.isEmpty(bank_name)) {
			return false;
		}

		return true;
	}

	@Override
	public String toString() {
		return "CheckBankCodeReturnModel [inputCharset=" + inputCharset + ", version=" + version
				+ ", channelId=" + channelId + ", returnCode=" + returnCode + ", returnMessage="
				+ returnMessage + ", bank_code=" + bank_code + ", bank_name=" + bank_name + "]";
	}

}
