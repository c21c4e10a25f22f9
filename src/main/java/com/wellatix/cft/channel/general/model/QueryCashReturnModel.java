/*
 * Carries a withdrawal-query reply: charset, version and channel id echoed from the request, a
 * return code and message, and the result rows as a raw JSON array string plus a parsed
 * QueryCashBean list. The caller sets the reply fields, then calls jsonToList to fill the list.
 * Signing and completeness checks use only the string fields.
 */
package com.wellatix.cft.channel.general.model;

import com.alibaba.fastjson.JSONArray;
import com.wellatix.cft.channel.general.bean.QueryCashBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class QueryCashReturnModel {

	/**
	 * Copies the three echo fields from the request; everything else starts null.
	 */
	public QueryCashReturnModel(QueryCashInputModel req) {
		this.inputCharset = req.getInputCharset();
		this.version = req.getVersion();
		this.channelId = req.getChannelId();
	}

	public QueryCashReturnModel() {
	}

	//输入参数编码
	private String inputCharset;
	
	//版本
	private String version;
	
	//渠道标识
	private String channelId;

	//返回码
	private String returnCode;
	
	//返回码描述
	private String returnMessage;
	
	//提现查询信息JSON数组
	private String responseData;
	
	//提现查询信息实体列表
	private List<QueryCashBean> responseDataList;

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

	public List<QueryCashBean> getResponseDataList() {
		return responseDataList;
	}

	public void setResponseDataList(List<QueryCashBean> responseDataList) {
		this.responseDataList = responseDataList;
	}

	/**
	 * Parses responseData as a JSON array of QueryCashBean and stores the result; null or empty
	 * data leaves the existing list, possibly null, in place.
	 */
	public void jsonToList() {
		if(!StringUtils.isEmpty(responseData)) {
			List<QueryCashBean> list = JSONArray.parseArray(responseData, QueryCashBean.class);
			setResponseDataList(list);
		}
	}
	
	/**
	 * Prefix, each non-empty string field plus a pipe in declared order, then the end marker.
	 * Example: UTF-8, 1.0, C1, 0000, ok and an empty responseData give the prefix followed by
	 * UTF-8|1.0|C1|0000|ok|_end, because the empty data field is skipped whole.
	 */
	public String toSignString() {
		StringBuffer str = new StringBuffer();
		str.append("9fbank_|");
		str.append(StringUtils.isEmpty(inputCharset)?"":inputCharset+"|");
		str.append(StringUtils.isEmpty(version)?"":version+"|");
		str.append(StringUtils.isEmpty(channelId)?"":channelId+"|");
		str.append(StringUtils.isEmpty(returnCode)?"":returnCode+"|");
		str.append(StringUtils.isEmpty(returnMessage)?"":returnMessage+"|");
		str.append(StringUtils.isEmpty(responseData)?"":responseData+"|");
		str.append("_end");
		return str.toString();
	}

	/**
	 * Fails if any of the six string fields is null or empty; whitespace-only values pass.
	 */
	public boolean checkBlank() {
		if(StringUtils.isEmpty(inputCharset)
				||StringUtils.isEmpty(version)
				||StringUtils.isEmpty(channelId)
				||StringUtils.isEmpty(returnCode)
				||StringUtils.isEmpty(returnMessage)
				||StringUtils.isEmpty(responseData)) {
			return false;
		}
		return true;
	}

	/**
	 * Lists the parsed rows, not responseData, so the raw JSON never appears here.
	 */
	@Override
	public String toString() {
		return "QueryCashReturnModel [inputCharset=" + inputCharset
				+ ", version=" + version + ", channelId=" + channelId
				+ ", returnCode=" + returnCode + ", returnMessage="
				+ returnMessage + ", responseDataList=" + responseDataList + "]";
	}
	

}
