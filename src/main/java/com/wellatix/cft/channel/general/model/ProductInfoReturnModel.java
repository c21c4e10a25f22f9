/*
 * Carries a product-information reply: charset, version and channel id echoed from the request, a
 * return code and message, and the product list held both as a raw JSON array string and as parsed
 * beans. The request-taking constructor fills the echo fields, the caller sets the rest, and
 * jsonToList then turns responseData into responseDataList. toSignString and checkBlank read only
 * the string fields, so the parsed list never affects either.
 */
package com.wellatix.cft.channel.general.model;

import com.alibaba.fastjson.JSONArray;
import com.wellatix.cft.channel.general.bean.ProductInfoBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ProductInfoReturnModel {
	
	/**
	 * Copies only charset, version and channel id from the request; return code, message and data
	 * stay null until set.
	 */
	public ProductInfoReturnModel(ProductInfoInputModel req) {
		this.inputCharset = req.getInputCharset();
		this.version = req.getVersion();
		this.channelId = req.getChannelId();
	}

	public ProductInfoReturnModel() {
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
	
	//产品信息JSON数组
	private String responseData;
	
	//产品信息实体列表
	private List<ProductInfoBean> responseDataList;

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

	public List<ProductInfoBean> getResponseDataList() {
		return responseDataList;
	}

	public void setResponseDataList(List<ProductInfoBean> responseDataList) {
		this.responseDataList = responseDataList;
	}

	/**
	 * Parses responseData with fastjson as a JSON array of ProductInfoBean; when responseData is
	 * null or empty the list is left untouched, so it can remain null.
	 */
	public void jsonToList() {
		if(!StringUtils.isEmpty(responseData)) {
			List<ProductInfoBean> list = JSONArray.parseArray(responseData, ProductInfoBean.class);
			setResponseDataList(list);
		}
	}
	
	/**
	 * Emits the fixed prefix, then each non-empty string field in declared order with a trailing
	 * pipe, then the end marker; a null or empty field adds nothing, not even its pipe. Example:
	 * UTF-8, 1.0, C1, 0000, ok, [] gives the prefix followed by UTF-8|1.0|C1|0000|ok|[]|_end.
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
	 * True only when all six string fields are non-empty; isEmpty counts whitespace-only values as
	 * present.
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
	 * Shows the parsed list rather than the raw responseData, so output taken before jsonToList
	 * reads responseDataList=null.
	 */
	@Override
	public String toString() {
		return "ProductInfoReturnModel [inputCharset=" + inputCharset
				+ ", version=" + version + ", channelId=" + channelId
				+ ", returnCode=" + returnCode + ", returnMessage="
				+ returnMessage + ", responseDataList=" + responseDataList + "]";
	}

	

}
