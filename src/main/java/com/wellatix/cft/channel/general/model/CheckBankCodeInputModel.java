/*
 * Carries a bank-card check request with charset, version, channel id and card number.
 * toSignString builds the text to be signed from the filled fields in a fixed order, and
 * checkBlank checks that all four are filled.
 */
package com.wellatix.cft.channel.general.model;

import org.apache.commons.lang3.StringUtils;

public class CheckBankCodeInputModel {

	// 编码
	private String inputCharset;

	// 版本号
	private String version;

	// 商户号
	private String channelId;

	// 银行卡号
	private String bankCode;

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

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	/**
	 * Each non-empty field adds its value and a bar after the fixed prefix; a null or empty one
	 * adds nothing, and "_end" always closes the text.
	 */
	public String toSignString() {
		StringBuffer str = new StringBuffer();
		str.append("9fbank_|");
		str.append(StringUtils.isEmpty(inputCharset) ? "" : inputCharset + "|");
		str.append(StringUtils.isEmpty(version) ? "" : version + "|");
		str.append(StringUtils.isEmpty(channelId) ? "" : channelId + "|");
		str.append(StringUtils.isEmpty(bankCode) ? "" : bankCode + "|");
		str.append("_end");
		return str.toString();
	}

	/**
	 * Uses isBlank, so a card number of only spaces fails the check.
	 */
	public boolean checkBlank() {
		if (StringUtils.isBlank(inputCharset) || StringUtils.isBlank(version)
				|| StringUtils.isBlank(channelId) || StringUtils.isBlank(bankCode)) {
			return false;
		}

		return true;
	}

	@Override
	public String toString() {
		return "CheckBankCodeInputModel [inputCharset=" + inputCharset + ", version=" + version
				+ ", channelId=" + channelId + ", bankCode=" + bankCode + "]";
	}

}
