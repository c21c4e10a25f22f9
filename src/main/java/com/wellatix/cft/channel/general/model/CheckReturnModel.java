/*
 * Holds the reconciliation reply: echoed request fields, a return code and message, the packed
 * record data as text, and the rows parsed from it. gzipToList turns responseData into CheckBean
 * rows using the charset code, toSignString signs over the packed text rather than the parsed
 * rows, and checkBlank requires every string field, responseData included.
 */
package com.wellatix.cft.channel.general.model;

import com.wellatix.cft.channel.common.util.FileUtil;
import com.wellatix.cft.channel.general.bean.CheckBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CheckReturnModel {

	// 编码
	private String inputCharset;

	// 版本号
	private String version;

	// 商户号
	private String channelId;

	// 返回代码
	private String returnCode;

	// 返回信息
	private String returnMessage;

	// 压缩编码后的结果
	private String responseData;

	// 解压解析后的结果
	private List<CheckBean> responseDataList;

	/**
	 * Copies only the three echoed fields; responseDataList stays null until gzipToList runs with
	 * data.
	 */
	public CheckReturnModel(CheckInputModel input) {
		this.inputCharset = input.getInputCharset();
		this.version = input.getVersion();
		this.channelId = input.getChannelId();
	}

	public CheckReturnModel() {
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

	public List<CheckBean> getResponseDataList() {
		return responseDataList;
	}

	public void setResponseDataList(List<CheckBean> responseDataList) {
		this.responseDataList = responseDataList;
	}

	/**
	 * With responseData null or empty, it returns at once and leaves responseDataList as it was,
	 * which is null on a new object.
	 */
	public void gzipToList() {
		if (StringUtils.isEmpty(responseData)) {
			return;
		}

		List<CheckBean> list = new ArrayList<CheckBean>();
		String encoding = "";
		// 1 UTF-8 2 GBK 3 GB2312
		if (inputCharset.equals("1")) {
			encoding = "UTF-8";
		} else if (inputCharset.equals("2")) {
			encoding = "GBK";
		} else if (inputCharset.equals("3")) {
			encoding = "GB2312";
		}

		// Turns the packed text into one string using the charset name chosen above.
		String responseStr = FileUtil.uncompressToString(responseData, encoding);

		// 第一行为表头，从第二行开始解析
		String[] response = responseStr.split("\r\n");
		for (int i = 1; i < response.length; i++) {
			// Each row needs nine comma-separated columns. The limit -1 keeps trailing empty
			// columns, so a row with an empty remark still has nine.
			String[] data = response[i].split(",", -1);
			CheckBean checkBean = new CheckBean();
			checkBean.setUserId(data[0]);
			checkBean.setMemberId(data[1]);
			checkBean.setOrderNo(data[2]);
			checkBean.setOrderDate(data[3]);
			checkBean.setAmount(data[4]);
			checkBean.setIsEnable(data[5]);
			checkBean.setStatus(data[6]);
			checkBean.setExprieProcessMode(data[7]);
			checkBean.setRemark(data[8]);
			list.add(checkBean);
		}

		// Each call replaces the list with a new one rather than adding to it.
		this.setResponseDataList(list);
	}

	/**
	 * Signs over the packed responseData, not the parsed list, after code and message, each
	 * non-empty field with a trailing bar.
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

	public boolean checkBlank() {
		if (StringUtils.isEmpty(inputCharset) || StringUtils.isEmpty(version)
				|| StringUtils.isEmpty(channelId) || StringUtils.isEmpty(returnCode)
				|| StringUtils.isEmpty(returnMessage) || StringUtils.isEmpty(responseData)) {
			return false;
		}

		return true;
	}

	/**
	 * Prints the parsed list, not the packed text, so before gzipToList the list shows as null.
	 */
	@Override
	public String toString() {
		return "CheckReturnModel [inputCharset=" + inputCharset + ", version=" + version
				+ ", channelId=" + channelId + ", returnCode=" + returnCode + ", returnMessage="
				+ returnMessage + ", responseDataList=" + responseDataList + "]";
	}

}
