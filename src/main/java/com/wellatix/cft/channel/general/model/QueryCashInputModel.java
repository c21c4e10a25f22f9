/*
 * Holds a withdrawal-query request whose querytype selects the lookup key: 1 means query by member
 * number, 2 by channel order number. checkBlank checks that the key matching querytype is present,
 * and toSignString builds the pipe-joined string from the same six fields.
 */
package com.wellatix.cft.channel.general.model;

import org.apache.commons.lang3.StringUtils;

public class QueryCashInputModel {

	//输入参数编码
	private String inputCharset;
	
	//版本
	private String version;
	
	//渠道标识
	private String channelId;
	
	//查询类型 1:按会员号查询 2:按订单号查询
	private String querytype;
	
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

	public String getQuerytype() {
		return querytype;
	}

	public void setQuerytype(String querytype) {
		this.querytype = querytype;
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
	 * Prefix, then each non-empty field with a trailing pipe in declared order, then the end
	 * marker; memberId and orderNo are both included whenever set, whatever querytype says.
	 */
	public String toSignString() {
		StringBuffer str = new StringBuffer();
		str.append("9fbank_|");
		str.append(StringUtils.isEmpty(inputCharset)?"":inputCharset+"|");
		str.append(StringUtils.isEmpty(version)?"":version+"|");
		str.append(StringUtils.isEmpty(channelId)?"":channelId+"|");
		str.append(StringUtils.isEmpty(querytype)?"":querytype+"|");
		str.append(StringUtils.isEmpty(memberId)?"":memberId+"|");
		str.append(StringUtils.isEmpty(orderNo)?"":orderNo+"|");
		str.append("_end");
		return str.toString();
	}

	/**
	 * isBlank treats whitespace-only as missing. The type match is exact, so a querytype other
	 * than 1 or 2 (for example 3, or " 1") passes with neither key set.
	 */
	public boolean checkBlank() {
		if(StringUtils.isBlank(inputCharset)
				||StringUtils.isBlank(version)
				||StringUtils.isBlank(channelId)
				||StringUtils.isBlank(querytype)) {
			return false;
		} else if(querytype.equals("1")&&StringUtils.isBlank(memberId)) {
			return false;
		} else if(querytype.equals("2")&&StringUtils.isBlank(orderNo)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "QueryCashInputModel [inputCharset=" + inputCharset
				+ ", version=" + version + ", channelId=" + channelId
				+ ", querytype=" + querytype + ", memberId=" + memberId
				+ ", orderNo=" + orderNo + "]";
	}
	
	

}
