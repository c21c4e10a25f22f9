/*
 * Carries a registration request and offers the two steps a caller runs before sending it:
 * checkBlank to refuse missing values, and toSignString to build the pipe-joined text that gets
 * signed.
 */
package com.wellatix.cft.channel.general.model;

import org.apache.commons.lang3.StringUtils;

/**
 * Registration request. All four fields are required and signed.
 */
public class RegisterInputModel {

	private String inputCharset; // 1 参数字符集编码 M
	private String version; // 2 接口版本号 M
	private String channelId; // 3 请求来源渠道 M
	private String userId; // 4 用户在应用平台上的标识 M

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

	/**
	 * Example: "1", "1.0", "C01", "U01" gives "9fbank_|1|1.0|C01|U01|_end".
	 */
	public String toSignString() {
		StringBuffer str = new StringBuffer();
		str.append("9fbank_|");
		// A null or empty field drops out together with its separator, so the example without a
		// version becomes "9fbank_|1|C01|U01|_end". A whitespace-only value is kept, because
		// isEmpty treats it as present.
		str.append(StringUtils.isEmpty(inputCharset) ? "" : inputCharset + "|");
		str.append(StringUtils.isEmpty(version) ? "" : version + "|");
		str.append(StringUtils.isEmpty(channelId) ? "" : channelId + "|");
		str.append(StringUtils.isEmpty(userId) ? "" : userId + "|");
		str.append("_end");
		return str.toString();
	}

	/**
	 * isBlank makes whitespace-only values fail the check.
	 */
	public boolean checkBlank() {
		// A request that passes this check always signs all four fields, because no non-blank
		// field can drop out of toSignString.
		if (StringUtils.isBlank(inputCharset) || StringUtils.isBlank(version)
				|| StringUtils.isBlank(channelId) || StringUtils.isBlank(userId)) {
			return false;
		}

		return true;
	}

	@Override
	public String toString() {
		return "RegisterInputModel [inputCharset=" + inputCharset + ", version=" + version
				+ ", channelId=" + channelId + ", userId=" + userId + "]";
	}

}
