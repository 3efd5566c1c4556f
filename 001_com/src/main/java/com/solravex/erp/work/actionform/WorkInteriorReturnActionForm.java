/*
 * Struts form bean for an interior return on a task's path step: the ids of task, path, process,
 * user and product, display names, and the amount, reason, remark and time as text, plus two raw
 * lists. It shares most property names with WorkInteriorReturn but holds every scalar as a String,
 * and productName has no match there.
 */
package com.solravex.erp.work.actionform;

import java.util.List;
import org.apache.struts.action.ActionForm;

public class WorkInteriorReturnActionForm extends ActionForm {

	private String taskPathId;
	private String taskId;
	private String processId;
	private String processName;
	private String userId;
	private String userName;
	/**
	 * Both lists are untyped and stay null until set; whoever reads them must cast their elements.
	 */
	private List hotRemark_datadict;
	private List productList;
	/**
	 * Text here, while WorkInteriorReturn stores amount as an int, so a blank or non-numeric entry
	 * has to be handled wherever it is parsed.
	 */
	private String amount;
	private String returnReason;
	private String hotRemark;
	private String productId;
	private String returnId;
	/**
	 * Held as text, while WorkInteriorReturn keeps returnTime as a Date.
	 */
	private String returnTime;
	private String productName;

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

	public List getProductList() {
		return productList;
	}

	public void setProductList(List productList) {
		this.productList = productList;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getReturnReason() {
		return returnReason;
	}

	public void setReturnReason(String returnReason) {
		this.returnReason = returnReason;
	}

	public String getHotRemark() {
		return hotRemark;
	}

	public void setHotRemark(String hotRemark) {
		this.hotRemark = hotRemark;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getReturnId() {
		return returnId;
	}

	public void setReturnId(String returnId) {
		this.returnId = returnId;
	}

	public String getReturnTime() {
		return returnTime;
	}

	public void setReturnTime(String returnTime) {
		this.returnTime = returnTime;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

}
