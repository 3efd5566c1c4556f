/*
 * Holds one row of the operationer achievement report as display strings.
 * ReportOperationerAchievementBusi.getLstByKey builds one for each area or user whose order count
 * is above zero and collects them into the CutPageBean it returns. That business class formats
 * every value before storing it, so the form only carries text to the view.
 */
package com.solravex.erp.report.operationer.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class ReportOperationerTotalDetailActionForm extends ActionForm {
	
	private static final long serialVersionUID = 6354048247051870904L;
	
	/**
	 * Sequence value taken from the first column of the query row.
	 */
	private String number;
	/**
	 * Third query column, read from the same position for area rows and for user rows.
	 */
	private String employeeName;
	private String amount;
	/**
	 * subTotal and subFactTotal are set only when the matching query column is non-null, so they
	 * stay null for rows without totals.
	 */
	private String subTotal;
	private String subFactTotal;
	
	
	private  String toothCount;
	private  String frameworkCount;
	private  String pegCount;
	/**
	 * The business class fills the porcelain, steel and glue counts by passing product subject
	 * codes "1", "2" and "3" to its DAO.
	 */
	private  String porcelainToothCount;
	private  String steelToothCount;
	private  String glueToothCount;
	
	private String  commission;
	
	private String  fixedAmount;
	private String  activeAmount;
	
	private List<?> dynList;
	
	private String operationerId;
	
	
	
	public String getOperationerId() {
		return operationerId;
	}

	public void setOperationerId(String operationerId) {
		this.operationerId = operationerId;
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

	public String getGlueToothCount() {
		return glueToothCount;
	}

	public void setGlueToothCount(String glueToothCount) {
		this.glueToothCount = glueToothCount;
	}

	public List<?> getDynList() {
		return dynList;
	}

	public void setDynList(List<?> dynList) {
		this.dynList = dynList;
	}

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

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getCommission() {
		return commission;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}
	
	
	
	
	
	

}
