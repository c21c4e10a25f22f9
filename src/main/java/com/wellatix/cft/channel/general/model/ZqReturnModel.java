/*
 * Holds one reply from the remote zq endpoint: the charset, version and channel id, a return code
 * and message, and the bill data as a JSON array string. WeilicaiQuery.zq fills it with
 * JSON.parseObject and then calls jsonToList, which turns responseData into responseDataList.
 * toSignString and checkBlank both read the same six string fields and ignore the list.
 */
package com.wellatix.cft.channel.general.model;

import com.alibaba.fastjson.JSONArray;
import com.wellatix.cft.channel.general.bean.ZqBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ZqReturnModel {
	 
	 private String inputCharset;// 编码方式
     private String version;// 版本号 
     private String channelId;// 合作渠道号
     private String returnCode;// 返回代码   
     private String returnMessage;// 返回信息
   
     private String responseData; //新账单数据
     private List<ZqBean> responseDataList;

	/**
	 * Copies the charset, version and channel id from the request, so a reply built locally
	 * carries the same header values; return code, message and data stay null.
	 */
	public ZqReturnModel(ZqInputModel zqInputModel) {
		super();
		this.inputCharset = zqInputModel.getInputCharset();
		this.version = zqInputModel.getVersion();
		this.channelId = zqInputModel.getChannelId();
	}
	/**
	 * fastjson can create instances through this no-argument constructor and then fill fields
	 * through the setters.
	 */
	public ZqReturnModel() {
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

	public List<ZqBean> getResponseDataList() {
		return responseDataList;
	}
	public void setResponseDataList(List<ZqBean> responseDataList) {
		this.responseDataList = responseDataList;
	}




	/**
	 * When responseData is null or empty, responseDataList is left as it was, which is null right
	 * after parsing. Otherwise the string is parsed as a JSON array of ZqBean, and text that is
	 * not such an array makes fastjson throw.
	 */
	public void jsonToList() {
		if(!StringUtils.isEmpty(responseData)){
			List<ZqBean> zqList = JSONArray.parseArray(responseData, ZqBean.class);
			this.setResponseDataList(zqList);
		}
	}
     
	/**
	 * Each non-empty field is followed by "|", and the fields go between the fixed prefix and
	 * "_end" in this order; an empty field is dropped along with its separator. Example: charset
	 * "UTF-8", version "1.0", all others empty gives the prefix, then "UTF-8|1.0|_end". Reordering
	 * the appends changes the resulting string.
	 */
	public String toSignString(){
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
	 * 参数非空校验
	 * @return
	 */
	public boolean checkBlank(){
		// Returns true only when all six string fields are non-empty; responseDataList is not
		// checked.
		if(StringUtils.isEmpty(inputCharset)||StringUtils.isEmpty(version)||StringUtils.isEmpty(channelId)
				||StringUtils.isEmpty(returnCode)||StringUtils.isEmpty(returnMessage)||StringUtils.isEmpty(responseData)){
			return false;
		}else{
			return true;
		}
	}
	
	/**
	 * Prints responseDataList rather than the raw responseData, so before jsonToList runs the data
	 * shows as null.
	 */
	@Override
	public String toString() {
		return "ZqReturnModel [inputCharset=" + inputCharset + ", version="
				+ version + ", channelId=" + channelId + ", returnCode="
				+ returnCode + ", returnMessage=" + returnMessage
				+ ", responseDataList=" + responseDataList + "]";
	}
     
}
