/*
 * Holds a request for the latest investment records, selected either by member or by order number
 * according to querytype. toSignString signs every field that has a value. checkBlank always
 * requires the four common fields, then adds member-or-order rules that depend on querytype.
 */
package com.wellatix.cft.channel.general.model;

import org.apache.commons.lang3.StringUtils;

/**
 * Description : 根据订单号或会员号查询最新投资记录
 */
public class InvestmentInputModel {

	private String inputCharset; // 1 参数字符集编码 M
	private String version; // 2 接口版本号 M
	private String channelId; // 3 请求来源渠道 M
	private String querytype; // 4 1：按会员号查询；2：按订单号查询 M
	private String memberId; // 5 QueryType为1时不能为空。根据会员号查询产品信息
	private String orderSts; // 6 QueryType为1时不能为空。1：在投项目；2：退出项目
	private String orderNo; // 7 QueryType为2时不能为空。根据订单号查询产品信息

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

	public String getOrderSts() {
		return orderSts;
	}

	public void setOrderSts(String orderSts) {
		this.orderSts = orderSts;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * Includes memberId, orderSts and orderNo whenever they are non-empty, whatever querytype
	 * says. A querytype "2" request that also carries a memberId therefore signs it.
	 */
	public String toSignString() {
		StringBuffer str = new StringBuffer();
		str.append("9fbank_|");
		str.append(StringUtils.isEmpty(inputCharset) ? "" : inputCharset + "|");
		str.append(StringUtils.isEmpty(version) ? "" : version + "|");
		str.append(StringUtils.isEmpty(channelId) ? "" : channelId + "|");
		str.append(StringUtils.isEmpty(querytype) ? "" : querytype + "|");
		str.append(StringUtils.isEmpty(memberId) ? "" : memberId + "|");
		str.append(StringUtils.isEmpty(orderSts) ? "" : orderSts + "|");
		str.append(StringUtils.isEmpty(orderNo) ? "" : orderNo + "|");
		str.append("_end");
		return str.toString();
	}

	/**
	 * The four common fields must be non-blank before querytype is read. Any querytype other than
	 * exactly "1" or "2" passes on those four alone.
	 */
	public boolean checkBlank() {

		if (StringUtils.isBlank(inputCharset) || StringUtils.isBlank(version)
				|| StringUtils.isBlank(channelId) || StringUtils.isBlank(querytype)) {
			return false;
		}

		// querytype is non-null here because the check above returned false on null. equals is
		// exact, so " 1" does not match.
		if (querytype.equals("1")) {
			if (StringUtils.isBlank(memberId) || StringUtils.isBlank(orderSts)) {
				return false;
			}
		}

		// For an order-number query, only orderNo is required. memberId and orderSts are not
		// checked.
		if (querytype.equals("2")) {
			if (StringUtils.isBlank(orderNo)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public String toString() {
		return "InvestmentInputModel [inputCharset=" + inputCharset + ", version=" + version + ", channelId="
				+ channelId + ", querytype=" + querytype + ", memberId=" + memberId + ", orderSts=" + orderSts
				+ ", orderNo=" + orderNo + "]";
	}

}
