/*
 * Carries one employee's line in a salary payoff, linked to the payoff by payoffId, as a Struts
 * ActionForm whose setters Struts fills from request parameters with matching names. The fixed
 * columns are strings, while the variable salary items travel in dynItemList, with itemSize stored
 * beside it.
 */
package com.solravex.erp.salary.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class SalaryPayoffDetailActionForm extends ActionForm {

	private static final long serialVersionUID = -6874332507848655850L;
	private String detailId;
	private String isPayed;
	private String readSalary;
	private String employeeId;
	private String payoffId;
	private String employeeName;
	private String payMan;
	private String payTime;
	private String employeeNum; // 人员代码
	/**
	 * The element type is unknown, so readers cast each entry; the getter returns the stored list,
	 * not a copy.
	 */
	private List<?> dynItemList;
	/**
	 * An int, so it reads 0 until set; setItemSize does not look at dynItemList, and keeping the
	 * two in step is up to the caller.
	 */
	private int itemSize;

	public String getDetailId() {
		return detailId;
	}

	public void setDetailId(String detailId) {
		this.detailId = detailId;
	}

	public List<?> getDynItemList() {
		return dynItemList;
	}

	public void setDynItemList(List<?> dynItemList) {
		this.dynItemList = dynItemList;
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

	public String getEmployeeNum() {
		return employeeNum;
	}

	public void setEmployeeNum(String employeeNum) {
		this.employeeNum = employeeNum;
	}

	public String getIsPayed() {
		return isPayed;
	}

	public void setIsPayed(String isPayed) {
		this.isPayed = isPayed;
	}

	public String getPayoffId() {
		return payoffId;
	}

	public void setPayoffId(String payoffId) {
		this.payoffId = payoffId;
	}

	public String getReadSalary() {
		return readSalary;
	}

	public void setReadSalary(String readSalary) {
		this.readSalary = readSalary;
	}

	public int getItemSize() {
		return itemSize;
	}

	public void setItemSize(int itemSize) {
		this.itemSize = itemSize;
	}

	public String getPayMan() {
		return payMan;
	}

	public void setPayMan(String payMan) {
		this.payMan = payMan;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
}
