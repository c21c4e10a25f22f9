/*
 * Carries a registration reply: the request's charset, version and channel id echoed back, a
 * return code and message, and the member id. It has no payload field; memberId is the last value
 * in the signing string and is required by checkBlank.
 */
package com.wellatix.cft.channel.general.model;

import org.apache.commons.lang3.StringUtils;

public class RegisterReturnModel {
	private String channelId;

	private String inputCharset;

	private String memberId;
	private String returnCode;
	private String returnMessage;

	private String version;

	/**
	 * Copies only the three echo fields; memberId, returnCode and returnMessage must be set
	 * afterwards.
	 */
	public RegisterReturnModel(RegisterInputModel req) {
		this.inputCharset = req.getInputCharset();
		this.version = req.getVersion();
		this.channelId = req.getChannelId();
	}
	
	public RegisterReturnModel() {
		
	}
	
	public String getChannelId() {
		return channelId;
	}

	public String getInputCharset() {
		return inputCharset;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getReturnCode() {
		return returnCode;
	}

	public String getReturnMessage() {
		return returnMessage;
	}

	public String getVersion() {
		return version;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setInputCharset(String inputCharset) {
		this.inputCharset = inputCharset;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public void setReturnMessage(String returnMessage) {
		this.returnMessage = returnMessage;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Uses isBlank, so a whitespace-only field is dropped here even though checkBlank, which uses
	 * isEmpty, counts it as present. Example: UTF-8, 1.0, C1, 0000, ok, M9 gives the prefix
	 * followed by UTF-8|1.0|C1|0000|ok|M9|_end.
	 */
	public String toSignString() {
		StringBuffer str = new StringBuffer();
		str.append("9fbank_|");
		str.append(StringUtils.isBlank(inputCharset)?"":inputCharset+"|");
		str.append(StringUtils.isBlank(version)?"":version+"|");
		str.append(StringUtils.isBlank(channelId)?"":channelId+"|");
		str.append(StringUtils.isBlank(returnCode)?"":returnCode+"|");
		str.append(StringUtils.isBlank(returnMessage)?"":returnMessage+"|");
		str.append(StringUtils.isBlank(memberId)?"":memberId+"|");
		str.append("_end");
		return str.toString();
	}

	/**
	 * True only when all six fields are non-empty.
	 */
	public boolean checkBlank() {
		if(StringUtils.isEmpty(inputCharset)
				||StringUtils.isEmpty(version)
				||StringUtils.isEmpty(channelId)
				||StringUtils.isEmpty(returnCode)
				||StringUtils.isEmpty(returnMessage)
				||StringUtils.isEmpty(memberId)
				){
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "RegisterReturnModel [inputCharset=" + inputCharset + ", version="
				+ version + ", channelId=" + channelId + ", returnCode="
				+ returnCode + ", returnMessage=" + returnMessage
				+ ", memberId=" + memberId + "]";
	}
}
