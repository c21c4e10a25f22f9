/*
 * Holds the result of an identity-card real-name check: the echoed request fields, a return code
 * and message, the verification count and the match flag. The constructor that takes an
 * IdValidateInputModel copies the echo fields. The caller fills the rest before calling
 * toSignString or checkBlank.
 */
package com.wellatix.cft.channel.general.model;

import org.apache.commons.lang3.StringUtils;

/**
 * Description : 身份证实名验证接口返回数据对象
 */
public class IdValidateReturnModel {
	private String inputCharset; // 1 参数字符集编码 M
	private String version; // 2 接口版本号 M
	private String channelId; // 3 请求来源渠道 M
	private String returnCode; // 4 返回码 M
	private String returnMessage; // 5 返回码描述 M
	private String verifyNum; // 6 认证次数 M
	private String isReal; // 7 用户匹配标识 M

	/**
	 * Takes inputCharset, version and channelId from the request. The four result fields stay null
	 * until their setters run.
	 */
	public IdValidateReturnModel(IdValidateInputModel req) {
		this.inputCharset = req.getInputCharset();
		this.version = req.getVersion();
		this.channelId = req.getChannelId();
	}

	public IdValidateReturnModel() {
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

	public String getVerifyNum() {
		return verifyNum;
	}

	public void setVerifyNum(String verifyNum) {
		this.verifyNum = verifyNum;
	}

	public String getIsReal() {
		return isReal;
	}

	public void setIsReal(String isReal) {
		this.isReal = isReal;
	}

	/**
	 * Signs the seven fields in declaration order. An empty one is left out entirely, with no
	 * empty slot between separators, so two replies differing only in which field is empty can
	 * produce the same text.
	 */
	public String toSignString() {
		StringBuffer str = new StringBuffer();
		str.append("9fbank_|");
		str.append(StringUtils.isEmpty(inputCharset) ? "" : inputCharset + "|");
		str.append(StringUtils.isEmpty(version) ? "" : version + "|");
		str.append(StringUtils.isEmpty(channelId) ? "" : channelId + "|");
		str.append(StringUtils.isEmpty(returnCode) ? "" : returnCode + "|");
		str.append(StringUtils.isEmpty(returnMessage) ? "" : returnMessage + "|");
		str.append(StringUtils.isEmpty(verifyNum) ? "" : verifyNum + "|");
		str.append(StringUtils.isEmpty(isReal) ? "" : isReal + "|");
		str.append("_end");
		return str.toString();
	}

	/**
	 * Every field, verifyNum and isReal included, must be non-null and non-empty. It uses isEmpty
	 * rather than isBlank, so a value of only spaces is accepted here.
	 */
	public boolean checkBlank() {
		if (StringUtils.isEmpty(inputCharset) || StringUtils.isEmpty(version) || StringUtils.isEmpty(channelId)
				|| StringUtils.isEmpty(returnCode) || StringUtils.isEmpty(returnMessage) || StringUtils.isEmpty(verifyNum)
				|| StringUtils.isEmpty(isReal)) 
		{

			return false;
		}
		return true;
	}

	/**
	 * Lists all seven fields.
	 */
	@Override
	public String toString() {
		return "IdValidateReqModel [inputCharset=" + inputCharset + ", version=" + version + ", channelId=" + channelId
				+ ", returnCode=" + returnCode + ", returnMessage=" + returnMessage + ", verifyNum=" + verifyNum
				+ ", isReal=" + isReal + "]";
	}

}
