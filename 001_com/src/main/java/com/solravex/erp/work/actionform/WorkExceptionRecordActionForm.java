/*
 * Struts form bean for recording an exception on a task's path step. It carries the task, path,
 * process, product and user ids, display names, the remark, the solution and the time as text,
 * plus a list for hotRemark_datadict. Every field is a String or a raw List with a plain getter
 * and setter, and nothing is checked or converted here.
 */
package com.solravex.erp.work.actionform;

import java.util.List;
import org.apache.struts.action.ActionForm;

public class WorkExceptionRecordActionForm extends ActionForm {

	private String taskPathId;
	private String taskId;
	private String processId;
	private String processName;
	private String userId;
	private String userName;
	/**
	 * Raw list with no element type; it stays null until a caller sets it, so readers must check
	 * for null and cast each element.
	 */
	private List hotRemark_datadict;
	private String exceptionRemark;
	private String solution;
	private String productId;
	private String exceptionId;
	private String hotRemark;
	/**
	 * Kept as text, while WorkExceptionRecord holds exceptionTime as a Date, so moving a value
	 * between them needs parsing and formatting.
	 */
	private String exceptionTime;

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

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

	public String getProcessName() {
		return processName;
	}

	public void setProcessName(String processName) {
		this.processName = processName;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public List getHotRemark_datadict() {
		return hotRemark_datadict;
	}

	public void setHotRemark_datadict(List hotRemark_datadict) {
		this.hotRemark_datadict = hotRemark_datadict;
	}

	public String getExceptionRemark() {
		return exceptionRemark;
	}

	public void setExceptionRemark(String exceptionRemark) {
		this.exceptionRemark = exceptionRemark;
	}

	public String getSolution() {
		return solution;
	}

	public void setSolution(String solution) {
		this.solution = solution;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getExceptionId() {
		return exceptionId;
	}

	public void setExceptionId(String exceptionId) {
		this.exceptionId = exceptionId;
	}

	public String getHotRemark() {
		return hotRemark;
	}

	public void setHotRemark(String hotRemark) {
		this.hotRemark = hotRemark;
	}

	public String getExceptionTime() {
		return exceptionTime;
	}

	public void setExceptionTime(String exceptionTime) {
		this.exceptionTime = exceptionTime;
	}

}
