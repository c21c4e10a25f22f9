/*
 * Carries a reconciliation request for a date range, holding charset, version, channel id, start
 * date and end date. toSignString builds the text to be signed from the filled fields in a fixed
 * order, and checkBlank checks that all five are filled.
 */
package com.wellatix.cft.channel.general.model;

import org.apache.commons.lang3.StringUtils;

public class CheckInputModel {

	// 编码
	private String inputCharset;

	// 版本号
	private String version;

	// 商户号
	private String channelId;

	// 对账开始日期
	private String starttime;

	// 对账结束日期
	private String endtime;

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

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	/**
	 * Start date comes before end date in the text, each followed by a bar; an empty one is
	 * skipped with its bar, so with both dates empty the text ends right after the channel id's
	 * bar with "_end".
	 */
	public String toSignString() {
		StringBuffer str = new StringBuffer();
		str.append("9fbank_|");
		str.append(StringUtils.isEmpty(inputCharset) ? "" : inputCharset + "|");
		str.append(StringUtils.isEmpty(version) ? "" : version + "|");
		str.append(StringUtils.isEmpty(channelId) ? "" : channelId + "|");
		str.append(StringUtils.isEmpty(starttime) ? "" : starttime + "|");
		str.append(StringUtils.isEmpty(endtime) ? "" : endtime + "|");
		str.append("_end");
		return str.toString();
	}

	/**
	 * Uses isBlank on all five fields; the dates are only checked for presence, not format or
	 * order.
	 */
	public boolean checkBlank() {
		if (StringUtils.isBlank(inputCharset) || StringUtils.isBlank(version)
				|| StringUtils.isBlank(channelId) || StringUtils.isBlank(starttime)
				|| StringUtils.isBlank(endtime)) {
			return false;
		}

		return true;
	}

	@Override
	public String toString() {
		return "CheckInputModel [inputCharset=" + inputCharset + ", version=" + version
				+ ", channelId=" + channelId + ", starttime=" + starttime + ", endtime=" + endtime
				+ "]";
	}

}
