/*
 * Struts form bean for one step of a task's path: display text for the process, client, sufferer,
 * doctor, product and user, the glideNo, the form id and type, the path, scan and task ids, and
 * the success time. All thirteen fields are strings with plain getters and setters and no checks.
 */
package com.solravex.erp.work.actionform;

import org.apache.struts.action.ActionForm;

public class WorkTaskPathActionForm extends ActionForm {

	private String processName;
	private String glideNo;
	private String clientName;
	private String suffererName;
	private String doctorName;
	private String formType;
	private String formId;
	private String productName;
	/**
	 * taskPathId, scanId and taskId match property names on WorkUserScan, which also carries
	 * formId and formType, so a scan record's ids can be copied to this bean by name.
	 */
	private String taskPathId;
	private String scanId;
	private String taskId;
	private String userName;
	/**
	 * successTime is text, stored as entered with no date check.
	 */
	private String successTime;

	public String getProcessName() {
		return processName;
	}

	public void setProcessName(String processName) {
		this.processName = processName;
	}

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getSuffererName() {
		return suffererName;
	}

	public void setSuffererName(String suffererName) {
		this.suffererName = suffererName;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getFormType() {
		return formType;
	}

	public void setFormType(String formType) {
		this.formType = formType;
	}

	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getTaskPathId() {
		return taskPathId;
	}

	public void setTaskPathId(String taskPathId) {
		this.taskPathId = taskPathId;
	}

	public String getScanId() {
		return scanId;
	}

	public void setScanId(String scanId) {
		this.scanId = scanId;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getSuccessTime() {
		return successTime;
	}

	public void setSuccessTime(String successTime) {
		this.successTime = successTime;
	}

}
