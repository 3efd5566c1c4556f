/*
 * Serializable bean for one audit task: it ties glideNo and title to an audit flow identified by
 * auditId and auditName, to the user who must act (userId) and to the user who submitted it
 * (submitUserId). Two timestamps, submitTime and auditTime, plus the state code and the idea text
 * record how far the task has gone; the class sets none of them itself, so callers fill each in as
 * the task moves on.
 */
package com.solravex.erp.base.po;

import java.io.Serializable;
import java.util.Date;

/**
 * Audit task waiting for a user.
 */
public class BaseTask implements Serializable {

	private static final long serialVersionUID = 5874562230202L;
	private String taskId;
	private String auditId;
	private String auditName;
	/**
	 * auditTime and submitTime are mutable Dates held by reference; auditTime stays null until
	 * some caller sets it.
	 */
	private Date auditTime;
	private String glideNo;
	private String idea;
	/**
	 * state is stored as given; this class enforces no order of transitions between its values.
	 */
	private String state;
	private Date submitTime;
	private String submitUserId;
	private String userId;
	private String title;

	public BaseTask() {
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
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

	public Date getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(Date auditTime) {
		this.auditTime = auditTime;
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

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Date getSubmitTime() {
		return submitTime;
	}

	public void setSubmitTime(Date submitTime) {
		this.submitTime = submitTime;
	}

	public String getSubmitUserId() {
		return submitUserId;
	}

	public void setSubmitUserId(String submitUserId) {
		this.submitUserId = submitUserId;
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

}
