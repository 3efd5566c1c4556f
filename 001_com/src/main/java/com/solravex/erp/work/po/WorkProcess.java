/*
 * Describes one process definition. It holds a name, an owning department and a sort order, plus a
 * set of string settings for scanning, piece counting, splitting and quality checks. Fields named
 * processObject, scanType, isWorkAmount, isSplit and qcTemplateId also appear on WorkTaskPath, so
 * values set here may need matching there. There is no equals or hashCode, so instances compare by
 * reference.
 */
package com.solravex.erp.work.po;

import java.io.Serializable;

public class WorkProcess implements Serializable  {
	private static final long serialVersionUID = -1420231708544638299L;
	private String processId; //编号
	private String tableId; //公司编号
	private String processName; //名称
	private String deptId; //部门编号
	private String state; //状态
	/**
	 * An int sort key that defaults to 0, so records built without the six-argument constructor
	 * all tie at 0 unless set.
	 */
	private int orderNum; //排序号
	private String processObject;
	private String standard;
	/**
	 * The settings strings from here down are stored as given, with no check of their values.
	 */
	private String scanType;
	private String isWorkAmount;
	private String computeMode;
	private String isSplit;
	private String qcTemplateId;
	private String isQcProcess;

	/**
	 * Covers only the six core fields; processObject, standard, scanType, isWorkAmount,
	 * computeMode, isSplit, qcTemplateId and isQcProcess stay null until their setters run.
	 */
	public WorkProcess(String processId, String tableId, String processName,
			String deptId, String state, int orderNum) {
		super();
		this.processId = processId;
		this.tableId = tableId;
		this.processName = processName;
		this.deptId = deptId;
		this.state = state;
		this.orderNum = orderNum;
	}

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getProcessName() {
		return processName;
	}

	public void setProcessName(String processName) {
		this.processName = processName;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	/** default constructor */
	public WorkProcess() {
	}

	public int getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getProcessObject() {
		return processObject;
	}

	public void setProcessObject(String processObject) {
		this.processObject = processObject;
	}

	public String getStandard() {
		return standard;
	}

	public void setStandard(String standard) {
		this.standard = standard;
	}

	public String getScanType() {
		return scanType;
	}

	public void setScanType(String scanType) {
		this.scanType = scanType;
	}

	public String getIsWorkAmount() {
		return isWorkAmount;
	}

	public void setIsWorkAmount(String isWorkAmount) {
		this.isWorkAmount = isWorkAmount;
	}

	public String getComputeMode() {
		return computeMode;
	}

	public void setComputeMode(String computeMode) {
		this.computeMode = computeMode;
	}

	public String getIsSplit() {
		return isSplit;
	}

	public void setIsSplit(String isSplit) {
		this.isSplit = isSplit;
	}

	public String getQcTemplateId() {
		return qcTemplateId;
	}

	public void setQcTemplateId(String qcTemplateId) {
		this.qcTemplateId = qcTemplateId;
	}

	public String getIsQcProcess() {
		return isQcProcess;
	}

	public void setIsQcProcess(String isQcProcess) {
		this.isQcProcess = isQcProcess;
	}
}
