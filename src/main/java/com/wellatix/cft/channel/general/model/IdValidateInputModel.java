/*
 * Carries the input of an identity-card real-name check: the three common request fields plus the
 * user id, document type, name and card number. toSignString builds the text to be signed from
 * these fields, and checkBlank tells whether every field holds a value.
 */
package com.wellatix.cft.channel.general.model;

import org.apache.commons.lang3.StringUtils;

/**
 * Description : 身份证实名验证接口输入数据对象
 */
public class IdValidateInputModel {

	private String inputCharset; // 1 参数字符集编码 M
	private String version; // 2 接口版本号 M
	private String channelId; // 3 请求来源渠道 M
	private String userId; // 4 用户在应用平台上的标识 M
	private String idType; // 5 证件类型 M
	private String idName; // 6 姓名 M
	private String idCard; // 7 身份证号 M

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

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getIdType() {
		return idType;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public String getIdName() {
		return idName;
	}

	public void setIdName(String idName) {
		this.idName = idName;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	/**
	 * Field order is charset, version, channel, user id, id type, name, card number. An empty
	 * field is skipped along with its "|". Example: with only inputCharset "UTF-8" and version
	 * "1.0" set, the result is the prefix followed by "UTF-8|1.0|_end".
	 */
	public String toSignString() {
		StringBuffer str = new StringBuffer();
		str.append("9fbank_|");
		str.append(StringUtils.isEmpty(inputCharset) ? "" : inputCharset + "|");
		str.append(StringUtils.isEmpty(version) ? "" : version + "|");
		str.append(StringUtils.isEmpty(channelId) ? "" : channelId + "|");
		str.append(StringUtils.isEmpty(userId) ? "" : userId + "|");
		str.append(StringUtils.isEmpty(idType) ? "" : idType + "|");
		str.append(StringUtils.isEmpty(idName) ? "" : idName + "|");
		str.append(StringUtils.isEmpty(idCard) ? "" : idCard + "|");
		str.append("_end");
		return str.toString();
	}

	/**
	 * Uses isBlank, so null, empty and whitespace-only values all fail. All seven fields are
	 * required.
	 */
	public boolean checkBlank() {
		if (StringUtils.isBlank(inputCharset) || StringUtils.isBlank(version)
				|| StringUtils.isBlank(channelId) || StringUtils.isBlank(userId) 
				|| StringUtils.isBlank(idType) || StringUtils.isBlank(idCard) 
				|| StringUtils.isBlank(idName)) 
		{
			return false;
		}
		return true;
	}

	/**
	 * Leaves out idCard, though the signed string includes it.
	 */
	@Override
	public String toString() {
		return "IdValidateReqModel [inputCharset=" + inputCharset + ", version=" + version + ", channelId=" + channelId
				+ ", userId=" + userId + ", idType=" + idType + ", idName=" + idName + "]";
	}


}
