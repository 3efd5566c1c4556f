/*
 * Holds ids, employee text, amounts and a remark as String bean properties plus one raw List, each
 * with a plain getter and setter. Struts binds them by name, and nothing is parsed, checked or
 * derived.
 */
package com.solravex.erp.salary.actionform;

import java.util.List;
import org.apache.struts.action.ActionForm;

public class SalaryPieceStatActionForm extends ActionForm {

	/**
	 * A constant id of 1L for the Serializable form; it stays the same when fields change, so
	 * whether stored forms stay compatible depends on the fields alone.
	 */
	private static final long serialVersionUID = 1L;

	private String craftPathId;
	private String employeeId;
	private String employeeName;
	private String employeeNum;
	private String machiningTime;
	private String pieceAmount;
	private String remark;
	private String statId;
	/**
	 * Not computed: with unitPrice "2.5" and pieceAmount "4", this stays at whatever was set
	 * rather than becoming "10".
	 */
	private String sumPrice;
	private String unitPrice;
	/**
	 * Raw List, so elements come out as Object and the compiler checks no element type.
	 */
	private List craftPathList;

	public String getCraftPathId() {
		return craftPathId;
	}

	public void setCraftPathId(String craftPathId) {
		this.craftPathId = craftPathId;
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

	public String getMachiningTime() {
		return machiningTime;
	}

	public void setMachiningTime(String machiningTime) {
		this.machiningTime = machiningTime;
	}

	public String getPieceAmount() {
		return pieceAmount;
	}

	public void setPieceAmount(String pieceAmount) {
		this.pieceAmount = pieceAmount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getStatId() {
		return statId;
	}

	public void setStatId(String statId) {
		this.statId = statId;
	}

	public String getSumPrice() {
		return sumPrice;
	}

	public void setSumPrice(String sumPrice) {
		this.sumPrice = sumPrice;
	}

	public String getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}

	public List getCraftPathList() {
		return craftPathList;
	}

	public void setCraftPathList(List craftPathList) {
		this.craftPathList = craftPathList;
	}

}
