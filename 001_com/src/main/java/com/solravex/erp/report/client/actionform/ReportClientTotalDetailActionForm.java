/*
 * Holds one row of the client sales summary as text fields. ReportClientTotalBusi.getLstByKey
 * creates one per client whose order count is above zero. It fills the order count, the tooth
 * counts per product subject, the framework and peg counts, and the money columns.
 */
package com.solravex.erp.report.client.actionform;

import org.apache.struts.action.ActionForm;

/**
 * 客户销售明细表-
 */
public class ReportClientTotalDetailActionForm extends ActionForm {
	
	private static final long serialVersionUID = -9093399027862074620L;
	private String glideNo;
	private String clientName;
	/**
	 * Order count for the period; rows with a count of zero or less never get a form.
	 */
	private String amount;
	/**
	 * subTotal and subFactTotal are filled only when both source columns are non-null; otherwise
	 * both stay null, and so does returnPrice.
	 */
	private String subTotal;
	private String subFactTotal;
	private String toothCount;
	private String frameworkCount;
	private String pegCount;
	/**
	 * The three per-subject counts come from separate queries with subject codes "1", "2" and "3"
	 * respectively.
	 */
	private String porcelainToothCount;
	private String steelToothCount;
	private String glueToothCount;
	/**
	 * subTotal minus subFactTotal as BigDecimal text, e.g. 120.00 minus 100.50 gives 19.50.
	 */
	private String returnPrice;
	
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getSubFactTotal() {
		return subFactTotal;
	}
	public void setSubFactTotal(String subFactTotal) {
		this.subFactTotal = subFactTotal;
	}
	public String getSubTotal() {
		return subTotal;
	}
	public void setSubTotal(String subTotal) {
		this.subTotal = subTotal;
	}
	public String getFrameworkCount() {
		return frameworkCount;
	}
	public void setFrameworkCount(String frameworkCount) {
		this.frameworkCount = frameworkCount;
	}
	public String getPegCount() {
		return pegCount;
	}
	public void setPegCount(String pegCount) {
		this.pegCount = pegCount;
	}
	public String getToothCount() {
		return toothCount;
	}
	public void setToothCount(String toothCount) {
		this.toothCount = toothCount;
	}
	public String getGlueToothCount() {
		return glueToothCount;
	}
	public void setGlueToothCount(String glueToothCount) {
		this.glueToothCount = glueToothCount;
	}
	public String getPorcelainToothCount() {
		return porcelainToothCount;
	}
	public void setPorcelainToothCount(String porcelainToothCount) {
		this.porcelainToothCount = porcelainToothCount;
	}
	public String getSteelToothCount() {
		return steelToothCount;
	}
	public void setSteelToothCount(String steelToothCount) {
		this.steelToothCount = steelToothCount;
	}
	public String getClientName() {
		return clientName;
	}
	public void setClientName(String clientName) {
		this.clientName = clientName;
	}
	public String getGlideNo() {
		return glideNo;
	}
	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}
	public String getReturnPrice() {
		return returnPrice;
	}
	public void setReturnPrice(String returnPrice) {
		this.returnPrice = returnPrice;
	}
}
