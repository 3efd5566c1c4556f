/*
 * Serializable record of one scan by a user on a task's path step: who scanned and when, for which
 * process, task, path step and form, with the user's department and a state text.
 */
package com.solravex.erp.work.po;

import java.io.Serializable;
import java.util.Date;

public class WorkUserScan implements Serializable {

	private String scanId;
	private String taskPathId;
	private String taskId;
	private String userId;
	/**
	 * scanTime stays null until set, and the getter hands back the stored object itself, so
	 * changing that Date changes this record.
	 */
	private Date scanTime;
	private String processId;
	/**
	 * state is free text; nothing here restricts its values.
	 */
	private String state;
	private String formId;
	private String formType;
	/**
	 * userDeptId is stored on the scan itself rather than derived from userId here.
	 */
	private String userDeptId;

	public String getScanId() {
		return scanId;
	}

	public void setScanId(String scanId) {
		this.scanId = scanId;
	}

	public String getTaskPathId() {
		return taskPathId;
	}

	public void setTaskPathId(String taskPathId) {
		this.taskPathId = taskPathId;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Date getScanTime() {
		return scanTime;
	}

	public void setScanTime(Date scanTime) {
		this.scanTime = scanTime;
	}

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	public String getFormType() {
		return formType;
	}

	public void setFormType(String formType) {
		this.formType = formType;
	}

	public String getUserDeptId() {
		return userDeptId;
	}

	public void setUserDeptId(String userDeptId) {
		this.userDeptId = userDeptId;
	}

}
