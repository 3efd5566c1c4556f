/*
 * Carries one audit task: who submitted it and when, the audit and auditor it belongs to, its
 * state with a separate state text, the recorded idea and a title. Every property is a String that
 * Struts fills from same-named request parameters, and this class adds no checks of its own.
 */
package com.solravex.erp.base.actionform;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean for the audit task screens.
 */
public class TaskActionForm extends ActionForm {

	private static final long serialVersionUID = 6728446983176L;
	private String submitUserId;
	/**
	 * state and stateStr are independent fields; changing state leaves stateStr as it was.
	 */
	private String state;
	private String auditId;
	private String auditName;
	private String glideNo;
	/**
	 * Stored as given, including empty text.
	 */
	private String idea;
	private String submitUserName;
	private String taskId;
	/**
	 * Separate from submitUserId, so the form can hold two different user ids at once.
	 */
	private String userId;
	private String title;
	private String stateStr;
	/**
	 * Both times are free-form strings; no order between audit and submit time is enforced here.
	 */
	private String auditTime;
	private String submitTime;

	public TaskActionForm() {
	}

	public String getSubmitUserId() {
		return submitUserId;
	}

	public void setSubmitUserId(String submitUserId) {
		this.submitUserId = submitUserId;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getAuditId() {
		return auditId;
	}

	public void setAuditId(String auditId) {
		this.auditId = auditId;
	}

	public String getAuditName() {
		return auditName;
	}

	public void setAuditName(String auditName) {
		this.auditName = auditName;
	}

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}

	public String getIdea() {
		return idea;
	}

	public void setIdea(String idea) {
		this.idea = idea;
	}

	public String getSubmitUserName() {
		return submitUserName;
	}

	public void setSubmitUserName(String submitUserName) {
		this.submitUserName = submitUserName;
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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getStateStr() {
		return stateStr;
	}

	public void setStateStr(String stateStr) {
		this.stateStr = stateStr;
	}

	public String getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(String auditTime) {
		this.auditTime = auditTime;
	}

	public String getSubmitTime() {
		return submitTime;
	}

	public void setSubmitTime(String submitTime) {
		this.submitTime = submitTime;
	}

}
