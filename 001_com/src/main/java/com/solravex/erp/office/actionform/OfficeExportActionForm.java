/*
 * Struts form bean for an office-supplies issue bill. It carries the bill's header fields as
 * strings, plus a raw department list and a String array of detail entries. A repeated request
 * parameter binds one array element per submitted value. The form parses nothing, so allPay and
 * exportTime remain text, and each detailList element remains an unparsed string until code
 * elsewhere builds OfficeExportDetail records from it.
 */
package com.solravex.erp.office.actionform;

import java.util.List;
import org.apache.struts.action.ActionForm;

public class OfficeExportActionForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	private String exportId;
	private String exportTime;
	private String deptId;
	private String deptName;
	private String employeeId;
	private String employeeName;
	private String state;
	/**
	 * allPay is text: "" or a non-number fails only when it is parsed, so the total has to be
	 * checked before it is converted to a BigDecimal.
	 */
	private String allPay;
	private String remark;
	/**
	 * Raw List: the element type is not fixed here, so readers cast each item.
	 */
	private List deptList;
	/**
	 * The array is stored and returned without copying, so changes made through either reference
	 * show through the other; it stays null until set.
	 */
	private String[] detailList;

	public String getExportId() {
		return exportId;
	}

	public void setExportId(String exportId) {
		this.exportId = exportId;
	}

	public String getExportTime() {
		return exportTime;
	}

	public void setExportTime(String exportTime) {
		this.exportTime = exportTime;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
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

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getAllPay() {
		return allPay;
	}

	public void setAllPay(String allPay) {
		this.allPay = allPay;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public List getDeptList() {
		return deptList;
	}

	public void setDeptList(List deptList) {
		this.deptList = deptList;
	}

	public String[] getDetailList() {
		return detailList;
	}

	public void setDetailList(String[] detailList) {
		this.detailList = detailList;
	}

}
