/*
 * Struts form bean for one row of the interior return detail report, holding each column as
 * display text. The columns are a row number, the return time, employee and department, glideNo,
 * product, amount and reason, plus a taskId. The accessors store and return values unchanged, with
 * no parsing or checks.
 */
package com.solravex.erp.report.returnWork.actionform;

import org.apache.struts.action.ActionForm;

/**
 * One row of the interior return detail report.
 */
public class ReportInteriorReturnDetailActionForm extends ActionForm {

	private static final long serialVersionUID = 1838241272425690259L;
	/**
	 * rowNo is text, so numeric ordering needs parsing: compared as strings, "10" sorts before
	 * "9".
	 */
	private String rowNo;
	private String returnTime;
	private String employeeName;
	private String deptName;
	private String glideNo;
	private String productName;
	/**
	 * amount is text as well, so totals must parse it first.
	 */
	private String amount;
	private String returnReason;
	private String taskId;

	public String getRowNo() {
		return rowNo;
	}

	public void setRowNo(String rowNo) {
		this.rowNo = rowNo;
	}

	public String getReturnTime() {
		return returnTime;
	}

	public void setReturnTime(String returnTime) {
		this.returnTime = returnTime;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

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

	public String getReturnReason() {
		return returnReason;
	}

	public void setReturnReason(String returnReason) {
		this.returnReason = returnReason;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

}
