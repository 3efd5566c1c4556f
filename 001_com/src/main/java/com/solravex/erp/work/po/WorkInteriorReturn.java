/*
 * Serializable record of one interior return on a task: the task, path step, process, product and
 * user, the returned amount, the time, the reason and a reason type. It shares property names with
 * WorkInteriorReturnActionForm, but stores amount as an int and returnTime as a Date, and adds
 * reasonType.
 */
package com.solravex.erp.work.po;

import java.io.Serializable;
import java.util.Date;

public class WorkInteriorReturn implements Serializable {

	/**
	 * An int, so it reads 0 when never set and cannot tell an unset amount from a zero one.
	 */
	private int amount;
	private Date returnTime;
	private String processId;
	private String userId;
	private String returnId;
	private String returnReason;
	private String taskPathId;
	private String taskId;
	private String productId;
	private String reasonType;

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public Date getReturnTime() {
		return returnTime;
	}

	public void setReturnTime(Date returnTime) {
		this.returnTime = returnTime;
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

	public String getReturnId() {
		return returnId;
	}

	public void setReturnId(String returnId) {
		this.returnId = returnId;
	}

	public String getReturnReason() {
		return returnReason;
	}

	public void setReturnReason(String returnReason) {
		this.returnReason = returnReason;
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

	public String getReasonType() {
		return reasonType;
	}

	public void setReasonType(String reasonType) {
		this.reasonType = reasonType;
	}

}
