/*
 * Struts form bean for the department page. Its fields match SysDepartment except that state is
 * absent and the start time is the String startTimeStr rather than a Date. The two therefore
 * cannot be copied field for field without converting the start time. Accessors store and return
 * values unchanged.
 */
package com.solravex.system.actionform;

import org.apache.struts.action.ActionForm;

/**
 * 部门表单
 */
public class DeptActionForm extends ActionForm {
	private String deptId;
	private String deptCode;
	private String deptName;
	/**
	 * Id of the parent department; a department points upward to its parent by this value.
	 */
	private String parentDeptId;
	private String deptLeader;
	private String deptTel;
	private String fax;
	private String address;
	private String deptFunc;
	private String remark;
	/**
	 * Primitive int, so an unset priority reads as 0, never null.
	 */
	private int priority;
	/**
	 * Start time kept as raw text; this form does no parsing or validation of it.
	 */
	private String startTimeStr;
	/**
	 * String flag; the form does not check which value it holds.
	 */
	private String isWork;

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getParentDeptId() {
		return parentDeptId;
	}

	public void setParentDeptId(String parentDeptId) {
		this.parentDeptId = parentDeptId;
	}

	public String getDeptLeader() {
		return deptLeader;
	}

	public void setDeptLeader(String deptLeader) {
		this.deptLeader = deptLeader;
	}

	public String getDeptTel() {
		return deptTel;
	}

	public void setDeptTel(String deptTel) {
		this.deptTel = deptTel;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDeptFunc() {
		return deptFunc;
	}

	public void setDeptFunc(String deptFunc) {
		this.deptFunc = deptFunc;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public String getStartTimeStr() {
		return startTimeStr;
	}

	public void setStartTimeStr(String startTimeStr) {
		this.startTimeStr = startTimeStr;
	}

	public String getIsWork() {
		return isWork;
	}

	public void setIsWork(String isWork) {
		this.isWork = isWork;
	}
}
