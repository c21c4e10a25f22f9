/*
 * Holds a request that names a member number or a channel order number, exactly one of the two.
 * checkBlank enforces that choice along with the header fields, and toSignString joins whichever
 * fields are set.
 */
package com.wellatix.cft.channel.general.model;

import org.apache.commons.lang3.StringUtils;

public class ZqInputModel {
	//输入参数编码
	private String inputCharset;
	
	//版本
	private String version;
	
	//渠道标识
	private String channelId;
	
	//会员号
	private String memberId;
	
	//渠道订单号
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

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	
	/**
	 * Prefix, then charset, version, channel, memberId and orderNo, each only when non-empty and
	 * each followed by a pipe, then the end marker. Example: UTF-8, 1.0, C1 and member M9 gives
	 * the prefix followed by UTF-8|1.0|C1|M9|_end.
	 */
	public String toSignString() {
		StringBuffer str = new StringBuffer();
		str.append("9fbank_|");
		str.append(StringUtils.isEmpty(inputCharset)?"":inputCharset+"|");
		str.append(StringUtils.isEmpty(version)?"":version+"|");
		str.append(StringUtils.isEmpty(channelId)?"":channelId+"|");
		str.append(StringUtils.isEmpty(memberId)?"":memberId+"|");
		str.append(StringUtils.isEmpty(orderNo)?"":orderNo+"|");
		str.append("_end");
		return str.toString();
	}

	/**
	 * Whitespace-only values count as missing.
	 */
	public boolean checkBlank() {
		if(StringUtils.isBlank(inputCharset)
				||StringUtils.isBlank(version)
				||StringUtils.isBlank(channelId)) {
			return false;
		} else if(StringUtils.isBlank(memberId)&&StringUtils.isBlank(orderNo)) {
			return false;
		} else if(!StringUtils.isBlank(memberId)&&!StringUtils.isBlank(orderNo)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "ZqInputModel [inputCharset=" + inputCharset + ", version="
				+ version + ", channelId=" + channelId + ", memberId="
				+ memberId + ", orderNo=" + orderNo + "]";
	}
	
}
