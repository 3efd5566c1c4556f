/*
 * Struts form bean for one row of the interior return total report. It holds a yearMonth, a row
 * number, employee id and name, department, an amount, and dynList, a wildcard-typed list of
 * further values for the row. amount and dynList are set independently, so no sum over dynList is
 * computed or checked here.
 */
package com.solravex.erp.report.returnWork.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * One row of the interior return total report: an employee and the amount per product.
 */
public class ReportInteriorReturnTotalDetailActionForm extends ActionForm {

	private static final long serialVersionUID = 5495661424885099293L;
	private String yearMonth;
	private String rowNo;
	private String employeeId;
	private String employeeName;
	private String deptName;
	private String amount;
	/**
	 * Null until set rather than empty, so code that reads it must handle null.
	 */
	private List<?> dynList;

	public String getYearMonth() {
		return yearMonth;
	}

	public void setYearMonth(String yearMonth) {
		this.yearMonth = yearMonth;
	}

	public String getRowNo() {
		return rowNo;
	}

	public void setRowNo(String rowNo) {
		this.rowNo = rowNo;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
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

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public List<?> getDynList() {
		return dynList;
	}

	public void setDynList(List<?> dynList) {
		this.dynList = dynList;
	}

}
