/*
 * Carries a contract-transfer reply whose responseData is the contract content as a string. After
 * the fields are set, jsonToFile hands responseData to FileUtil to write a .gz file under the
 * configured contract folder, unpacks it with GzipFileUtil, and records the relative path in
 * filePath. isInsideFolder guards that write so orderNo cannot place the file outside the folder.
 * toSignString and checkBlank cover the string fields but not filePath.
 */
package com.wellatix.cft.channel.general.model;

import com.wellatix.cft.channel.common.util.FileUtil;
import com.wellatix.cft.channel.common.util.GzipFileUtil;
import com.wellatix.cft.channel.common.util.PropertyUtils;

import java.io.File;
import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

public class TransferContractReturnModel {

	/**
	 * Copies the three echo fields; orderNo is not copied from the request and must be set before
	 * jsonToFile, which builds the file name from it.
	 */
	public TransferContractReturnModel(TransferContractInputModel req) {
		this.inputCharset = req.getInputCharset();
		this.version = req.getVersion();
		this.channelId = req.getChannelId();
	}

	public TransferContractReturnModel() {
	}

	//输入参数编码
	private String inputCharset;
	
	//版本
	private String version;
	
	//渠道标识
	private String channelId;
	
	//渠道订单号
	private String orderNo;

	//返回码
	private String returnCode;
	
	//返回码描述
	private String returnMessage;
	
	//合同类型
	private String contractType;
	
	//合同数据
	private String responseData;
	
	//合同文件路径
	private String filePath;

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

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getResponseData() {
		return responseData;
	}

	public void setResponseData(String responseData) {
		this.responseData = responseData;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * Always sets filePath, even with no data: when responseData is null or empty, name stays ""
	 * and filePath becomes /contract/ with nothing written.
	 */
	public void jsonToFile() {
		String path = "";
		String name = "";
		if(!StringUtils.isEmpty(responseData)) {
			// The folder is the wlc_contract_path property with /contract/ appended; the same
			// suffix is the prefix of filePath.
			path = PropertyUtils.getProperty("wlc_contract_path")+"/contract/";
			// A null orderNo becomes the text null here, giving null.pdf.
			name = orderNo+".pdf";
			// Checks the compressed name actually written (name plus .gz). Example: orderNo ../x
			// resolves outside the folder and throws before any file is touched.
			if(!isInsideFolder(path, name+".gz")) {
				throw new IllegalArgumentException("invalid orderNo: "+orderNo);
			}
			// The .gz file is written first and then unpacked; the path kept in filePath is the
			// .pdf name without .gz.
			GzipFileUtil.deCompress(FileUtil.getFileByBaseStr(path, name+".gz", responseData));
		}
		// Example: orderNo A1 gives name A1.pdf and filePath /contract/A1.pdf.
		setFilePath("/contract/"+name);
	}

	/**
	 * Returns true only when fileName, resolved against folder, lies strictly inside it; any
	 * IOException during resolution returns false, which makes jsonToFile throw.
	 */
	private static boolean isInsideFolder(String folder, String fileName) {
		try {
			// Canonical forms resolve .. segments and symbolic links, so the prefix comparison
			// below works on real locations.
			File base = new File(folder).getCanonicalFile();
			File target = new File(base, fileName).getCanonicalFile();
			// Path.startsWith compares whole name elements, so a sibling such as contract2 does
			// not match contract; the equality test rejects a name that resolves to the folder
			// itself.
			return !target.equals(base) && target.toPath().startsWith(base.toPath());
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * Eight fields in declared order, each non-empty one followed by a pipe, between the prefix
	 * and end marker; filePath is not included.
	 */
	public String toSignString() {
		StringBuffer str = new StringBuffer();
		str.append("9fbank_|");
		str.append(StringUtils.isEmpty(inputCharset)?"":inputCharset+"|");
		str.append(StringUtils.isEmpty(version)?"":version+"|");
		str.append(StringUtils.isEmpty(channelId)?"":channelId+"|");
		str.append(StringUtils.isEmpty(orderNo)?"":orderNo+"|");
		str.append(StringUtils.isEmpty(returnCode)?"":returnCode+"|");
		str.append(StringUtils.isEmpty(returnMessage)?"":returnMessage+"|");
		str.append(StringUtils.isEmpty(contractType)?"":contractType+"|");
		str.append(StringUtils.isEmpty(responseData)?"":responseData+"|");
		str.append("_end");
		return str.toString();
	}

	/**
	 * All eight string fields must be non-empty; filePath is not checked.
	 */
	public boolean checkBlank() {
		if(StringUtils.isEmpty(inputCharset)
				||StringUtils.isEmpty(version)
				||StringUtils.isEmpty(channelId)
				||StringUtils.isEmpty(orderNo)
				||StringUtils.isEmpty(returnCode)
				||StringUtils.isEmpty(returnMessage)
				||StringUtils.isEmpty(contractType)
				||StringUtils.isEmpty(responseData)) {
			return false;
		}
		return true;
	}

	/**
	 * Prints filePath but not responseData, keeping the contract content out of the text.
	 */
	@Override
	public String toString() {
		return "TransferContractReturnModel [inputCharset=" + inputCharset
				+ ", version=" + version + ", channelId=" + channelId
				+ ", orderNo=" + orderNo + ", returnCode=" + returnCode
				+ ", returnMessage=" + returnMessage + ", contractType="
				+ contractType + ", filePath=" + filePath + "]";
	}
}
