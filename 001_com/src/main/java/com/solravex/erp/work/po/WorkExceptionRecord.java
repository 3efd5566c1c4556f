/*
 * Serializable record of one exception raised on a task: which task, path step, process, product
 * and user, when it happened, its type, its remark and its solution. It shares most property names
 * with WorkExceptionRecordActionForm, but holds exceptionTime as a Date and adds an exceptionType
 * that the form does not carry.
 */
package com.solravex.erp.work.po;

import java.io.Serializable;
import java.util.Date;

public class WorkExceptionRecord implements Serializable {

	/**
	 * A java.util.Date, so it carries both date and time; it stays null until set, and the getter
	 * returns the same mutable object held here.
	 */
	private Date exceptionTime;
	private String processId;
	private String userId;
	private String exceptionId;
	private String exceptionRemark;
	private String taskPathId;
	private String taskId;
	private String productId;
	private String exceptionType;
	private String solution;

	public Date getExceptionTime() {
		return exceptionTime;
	}

	public void setExceptionTime(Date exceptionTime) {
		this.exceptionTime = exceptionTime;
	}

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getExceptionId() {
		return exceptionId;
	}

	public void setExceptionId(String exceptionId) {
		this.exceptionId = exceptionId;
	}

	public String getExceptionRemark() {
		return exceptionRemark;
	}

	public void setExceptionRemark(String exceptionRemark) {
		this.exceptionRemark = exceptionRemark;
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

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getExceptionType() {
		return exceptionType;
	}

	public void setExceptionType(String exceptionType) {
		this.exceptionType = exceptionType;
	}

	public String getSolution() {
		return solution;
	}

	public void setSolution(String solution) {
		this.solution = solution;
	}

}
