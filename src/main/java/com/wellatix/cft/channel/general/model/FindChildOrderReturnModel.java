/*
 * Holds the response to a query for child orders, looked up by a master order number or a product
 * id. Construction from a FindChildOrderInputModel copies the three echo fields, and the caller
 * then sets returnCode, returnMessage and the raw responseData JSON. jsonToList turns that JSON
 * into responseDataList. toSignString and checkBlank work only on the six string fields, so the
 * parsed list plays no part in signing or validation.
 */
package com.wellatix.cft.channel.general.model;

import com.alibaba.fastjson.JSONArray;
import com.wellatix.cft.channel.general.bean.FindChildOrderBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Description : 通过总订单号或者产品Id 查询子订单信息返回数据
 */
public class FindChildOrderReturnModel {

	private String inputCharset; // 1 参数字符集编码 M
	private String version; // 2 接口版本号 M
	private String channelId; // 3 请求来源渠道 M
	private String returnCode; // 4 返回码 M
	private String returnMessage; // 5 返回码描述 M
	private String responseData; // 6 响应内容 M
	/**
	 * Parsed form of responseData. It stays null until jsonToList or the setter fills it.
	 */
	private List<FindChildOrderBean> responseDataList; 

	/**
	 * Copies only inputCharset, version and channelId from the request, so the reply echoes them.
	 * returnCode, returnMessage and responseData stay null until set.
	 */
	public FindChildOrderReturnModel(FindChildOrderInputModel req) {
		this.inputCharset = req.getInputCharset();
		this.version = req.getVersion();
		this.channelId = req.getChannelId();
	}

	public FindChildOrderReturnModel() {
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

	public String getResponseData() {
		return responseData;
	}

	public void setResponseData(String responseData) {
		this.responseData = responseData;
	}

	public List<FindChildOrderBean> getResponseDataList() {
		return responseDataList;
	}

	public void setResponseDataList(List<FindChildOrderBean> responseDataList) {
		this.responseDataList = responseDataList;
	}

	/**
	 * Parses responseData as a JSON array of FindChildOrderBean with fastjson. When responseData
	 * is null or empty, nothing is assigned and any earlier list is kept. Call it after
	 * setResponseData, since it reads the current string.
	 */
	public void jsonToList() {
		if (!StringUtils.isEmpty(responseData)) {
			
			List<FindChildOrderBean> list = JSONArray.parseArray(responseData, FindChildOrderBean.class);		
		
			this.setResponseDataList(list);	
		}
				
	}

	/**
	 * Joins the non-empty fields in a fixed order, each followed by "|", between a fixed prefix
	 * and "_end". An empty field drops out together with its separator, so later values move left.
	 */
	public String toSignString() {
		StringBuffer str = new StringBuffer();
		str.append("9fbank_|");
		str.append(StringUtils.isEmpty(inputCharset) ? "" : inputCharset + "|");
		str.append(StringUtils.isEmpty(version) ? "" : version + "|");
		str.append(StringUtils.isEmpty(channelId) ? "" : channelId + "|");
		str.append(StringUtils.isEmpty(returnCode) ? "" : returnCode + "|");
		str.append(StringUtils.isEmpty(returnMessage) ? "" : returnMessage + "|");
		str.append(StringUtils.isEmpty(responseData) ? "" : responseData + "|");	
		str.append("_end");
		return str.toString();
	}

	/**
	 * Returns false if any of the six string fields is null or empty. It uses isEmpty, so a
	 * whitespace-only value still passes.
	 */
	public boolean checkBlank() {
		if (StringUtils.isEmpty(inputCharset) || StringUtils.isEmpty(version)
				|| StringUtils.isEmpty(channelId) || StringUtils.isEmpty(returnCode) 
				|| StringUtils.isEmpty(returnMessage) || StringUtils.isEmpty(responseData)) {

			return false;
		}
		return true;
	}

	/**
	 * Prints responseDataList in place of the raw responseData string.
	 */
	@Override
	public String toString() {
		return "FindChildOrderReturnModel [inputCharset=" + inputCharset + ", version=" + version + ", channelId="
				+ channelId + ", returnCode=" + returnCode + ", returnMessage=" + returnMessage + ", responseDataList="
				+ responseDataList + "]";
	}
	
	
	
	
}
