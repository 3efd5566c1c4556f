/*
 * Struts form bean for one detail row, holding glideNo, product name and amount as text, plus
 * colorMap, a map from String to String.
 */
package com.solravex.erp.report.sell.actionform;

import java.util.Map;

import org.apache.struts.action.ActionForm;

/**
 * One detail row of the tooth and framework reports: order, product, amount and the amount per colour.
 */
public class ReportDetailActionForm extends ActionForm {

	private static final long serialVersionUID = 2128753149080267110L;
	private String glideNo;
	private String productName;
	private String amount;
	/**
	 * Kept by reference exactly as passed in, with no copy. A row whose map was never set returns
	 * null instead of an empty map. Keys and values are both text, so numeric entries need
	 * parsing.
	 */
	private Map<String, String> colorMap;

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public Map<String, String> getColorMap() {
		return colorMap;
	}

	public void setColorMap(Map<String, String> colorMap) {
		this.colorMap = colorMap;
	}

}
