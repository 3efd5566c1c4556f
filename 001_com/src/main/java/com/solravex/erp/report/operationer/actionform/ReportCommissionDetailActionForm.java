/*
 * Holds one client row of the commission detail report as display-ready strings.
 * ReportCommissionBusi.getLstByKey creates one for each client whose sales amount is above zero,
 * fills it from its query results and adds it to the main form's data list. Numbers arrive already
 * formatted, so the form does no parsing or arithmetic of its own. dynList carries the per-subject
 * columns, in the same order as the main form's product subject header.
 */
package com.solravex.erp.report.operationer.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class ReportCommissionDetailActionForm extends ActionForm {
	
	private static final long serialVersionUID = -2359243733542326403L;
	
	private String glideNo;
	private String clientName;
	private String amount;
	private String subTotal;
	private String subFactTotal;
	
	
	private  String toothCount;
	private  String frameworkCount;
	private  String pegCount;
	private  String porcelainToothCount;
	private  String steelToothCount;
	private  String glueToothCount;
	/**
	 * Total minus fact total, as ReportCommissionBusi sets it; the difference is not rounded, so
	 * 100.00 minus 87.455 is stored as 12.545.
	 */
	private String  returnPrice;
	/**
	 * Sum, over the client's commission rows, of amount times rate divided by 100, rounded
	 * half-down to two places by ReportCommissionBusi.getCommission.
	 */
	private String  commission;
	/**
	 * The integer rate returned for this client and operationer, stored as its decimal string.
	 */
	private String  commProrate;
	/**
	 * Amount from the product property row with code "1", or "0" when the client has no such row;
	 * activeAmount uses code "2" the same way.
	 */
	private String  fixedAmount;
	private String  activeAmount;
	
	/**
	 * One string for each product subject in the report header, in header order, with "0" where
	 * this client has no matching subject, so that the columns line up.
	 */
	private List<?> dynList;

	public String getFixedAmount() {
		return fixedAmount;
	}

	public void setFixedAmount(String fixedAmount) {
		this.fixedAmount = fixedAmount;
	}

	public String getActiveAmount() {
		return activeAmount;
	}

	public void setActiveAmount(String activeAmount) {
		this.activeAmount = activeAmount;
	}

	public List<?> getDynList() {
		return dynList;
	}

	public void setDynList(List<?> dynList) {
		this.dynList = dynList;
	}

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

	public String getCommission() {
		return commission;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}

	public String getCommProrate() {
		return commProrate;
	}

	public void setCommProrate(String commProrate) {
		this.commProrate = commProrate;
	}
	
	
	
	

}
