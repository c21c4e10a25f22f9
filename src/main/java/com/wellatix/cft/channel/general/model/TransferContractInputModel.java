/*
 * Holds a contract-transfer request naming a channel order and a contract type. checkBlank
 * requires all five fields, and toSignString joins the same five in declared order between the
 * fixed prefix and end marker.
 */
package com.wellatix.cft.channel.general.model;

import org.apache.commons.lang3.StringUtils;

public class TransferContractInputModel {
	//输入参数编码
	private String inputCharset;
	
	//版本
	private String version;
	
	//渠道标识
	private String channelId;
	
	//渠道订单号
	private String orderNo;
	
	//合同类型
	private String contractType;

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

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}
	
	/**
	 * Each non-empty field is followed by a pipe and empty ones are skipped. Example: UTF-8, 1.0,
	 * C1, A1, 01 gives the prefix followed by UTF-8|1.0|C1|A1|01|_end.
	 */
	public String toSignString() {
		StringBuffer str = new StringBuffer();
		str.append("9fbank_|");
		str.append(StringUtils.isEmpty(inputCharset)?"":inputCharset+"|");
		str.append(StringUtils.isEmpty(version)?"":version+"|");
		str.append(StringUtils.isEmpty(channelId)?"":channelId+"|");
		str.append(StringUtils.isEmpty(orderNo)?"":orderNo+"|");
		str.append(StringUtils.isEmpty(contractType)?"":contractType+"|");
		str.append("_end");
		return str.toString();
	}

	/**
	 * Uses isBlank, so whitespace-only values count as missing; all five fields are required.
	 */
	public boolean checkBlank() {
		if(StringUtils.isBlank(inputCharset)
				||StringUtils.isBlank(version)
				||StringUtils.isBlank(channelId)
				||StringUtils.isBlank(orderNo)
				||StringUtils.isBlank(contractType)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "TransferContractInputModel [inputCharset=" + inputCharset
				+ ", version=" + version + ", channelId=" + channelId
				+ ", orderNo=" + orderNo + ", contractType=" + contractType
				+ "]";
	}

	
}
