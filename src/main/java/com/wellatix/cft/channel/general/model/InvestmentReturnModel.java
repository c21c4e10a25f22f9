/*
 * Holds the response to an investment-record query: the echoed request fields, a return code and
 * message, the memberId used for the query, and the records as a raw JSON string. jsonToList turns
 * that string into InvestmentBean objects. toSignString and checkBlank use the seven string
 * fields. The parsed list is kept apart from them and shows only in toString.
 */
package com.wellatix.cft.channel.general.model;

import com.alibaba.fastjson.JSONArray;
import com.wellatix.cft.channel.general.bean.InvestmentBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Description : 根据订单号或会员号查询最新投资信息返回数据
 */
public class InvestmentReturnModel {

	private String inputCharset; // 1 参数字符集编码 M
	private String version; // 2 接口版本号 M
	private String channelId; // 3 请求来源渠道 M
	private String returnCode; // 4 返回码 M
	private String returnMessage; // 5 返回码描述 M
	private String memberId; // 6 查询时所用的会员号 M
	private String responseData; // 7 响应内容 M
	/**
	 * Filled from responseData by jsonToList, or directly through the setter. It is null by
	 * default.
	 */
	private List<InvestmentBean> responseDataList;

	/**
	 * Copies the three echo fields from the request. memberId is not taken from the request and
	 * has to be set separately.
	 */
	public InvestmentReturnModel(InvestmentInputModel req) {
		this.inputCharset = req.getInputCharset();
		this.version = req.getVersion();
		this.channelId = req.getChannelId();
	}

	public InvestmentReturnModel() {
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

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getResponseData() {
		return responseData;
	}

	public void setResponseData(String responseData) {
		this.responseData = responseData;
	}

	public List<InvestmentBean> getResponseDataList() {
		return responseDataList;
	}

	public void setResponseDataList(List<InvestmentBean> responseDataList) {
		this.responseDataList = responseDataList;
	}

	/**
	 * fastjson parseArray reads responseData as a JSON array and maps each element to
	 * InvestmentBean. When responseData is null or empty, responseDataList is left unchanged.
	 */
	public void jsonToList() {
		if (!StringUtils.isEmpty(responseData)) {

			List<InvestmentBean> list = JSONArray.parseArray(responseData, InvestmentBean.class);

			this.setResponseDataList(list);
		}

	}

	/**
	 * The order is charset, version, channel, return code, message, memberId, responseData. Each
	 * non-empty value gets a trailing "|", and the whole is wrapped by the fixed prefix and
	 * "_end".
	 */
	public String toSignString() {
		StringBuffer str = new StringBuffer();
		str.append("9fbank_|");
		str.append(StringUtils.isEmpty(inputCharset) ? "" : inputCharset + "|");
		str.append(StringUtils.isEmpty(version) ? "" : version + "|");
		str.append(StringUtils.isEmpty(channelId) ? "" : channelId + "|");
		str.append(StringUtils.isEmpty(returnCode) ? "" : returnCode + "|");
		str.append(StringUtils.isEmpty(returnMessage) ? "" : returnMessage + "|");
		str.append(StringUtils.isEmpty(memberId) ? "" : memberId + "|");
		str.append(StringUtils.isEmpty(responseData) ? "" : responseData + "|");	
		str.append("_end");
		return str.toString();
	}

	/**
	 * Returns true only if all seven string fields are non-null and non-empty. responseDataList is
	 * not checked.
	 */
	public boolean checkBlank() {
		if (StringUtils.isEmpty(inputCharset) || StringUtils.isEmpty(version)
				|| StringUtils.isEmpty(channelId) || StringUtils.isEmpty(returnCode) 
				|| StringUtils.isEmpty(returnMessage) || StringUtils.isEmpty(memberId) 
				|| StringUtils.isEmpty(responseData)) {

			return false;
		}
		return true;
	}

	/**
	 * Shows responseDataList rather than the raw JSON.
	 */
	@Override
	public String toString() {
		return "InvestmentReturnModel [inputCharset=" + inputCharset + ", version=" + version + ", channelId="
				+ channelId + ", returnCode=" + returnCode + ", returnMessage=" + returnMessage + ", memberId="
				+ memberId + ", responseDataList=" + responseDataList + "]";
	}

}
