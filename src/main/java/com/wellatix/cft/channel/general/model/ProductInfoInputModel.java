/*
 * Holds the product-information request, which carries only the three common request fields.
 * toSignString builds the text to be signed from them, and checkBlank requires each one to be
 * non-blank.
 */
package com.wellatix.cft.channel.general.model;

import org.apache.commons.lang3.StringUtils;

public class ProductInfoInputModel {

	private String inputCharset; //参数字符集编码  M
	private String version; //接口版本号  M
	private String channelId; //请求来源渠道 M
		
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

    /**
     * Example: inputCharset "UTF-8", version "1.0" and an empty channelId give the prefix followed
     * by "UTF-8|1.0|_end". The empty channelId leaves no slot behind.
     */
    public String toSignString() {
    	StringBuffer str = new StringBuffer();
    	str.append("9fbank_|");
    	str.append(StringUtils.isEmpty(inputCharset)?"":inputCharset+"|");
    	str.append(StringUtils.isEmpty(version)?"":version+"|");
    	str.append(StringUtils.isEmpty(channelId)?"":channelId+"|");
    	str.append("_end");
        return str.toString();
    }
    
    /**
     * Null, empty or whitespace-only values in any of the three fields make this return false.
     */
    public boolean checkBlank(){
    	if(StringUtils.isBlank(inputCharset) 
    			|| StringUtils.isBlank(version) 
    			|| StringUtils.isBlank(channelId)
    			){
    		return false;
    	}
    	return true;
    }
    
	@Override
	public String toString() {
		return "ProductInfoInputModel [inputCharset=" + inputCharset + ", version=" + version + ", channelId="
				+ channelId + "]";
	}
    
    
}
