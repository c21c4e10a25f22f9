/*
 * One product from the product list: id, name, expected yield and interest-start days. Each is
 * kept as text, so the bean never rounds the yield.
 */
package com.wellatix.cft.channel.general.bean;

/**
 * 理财产品信息
 */
public class ProductInfoBean {

	// 产品编号
	private String productId;

	// 产品名称
	private String productName;

	// 预期年化收益率
	private String profit;

	// 起息天数
	private String interestDays;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProfit() {
		return profit;
	}

	public void setProfit(String profit) {
		this.profit = profit;
	}

	public String getInterestDays() {
		return interestDays;
	}

	public void setInterestDays(String interestDays) {
		// interestDays is text here, like the value of the same name in OrderingInputModel, which
		// the tests set to "30" or "90".
		this.interestDays = interestDays;
	}

	@Override
	public String toString() {
		return "ProductInfoBean [productId=" + productId + ", productName=" + productName + ", profit=" + profit + ", interestDays=" + interestDays + "]";
	}

}
