/*
 * Holds one step of an order's production schedule: its position, route and product names, a user
 * name and completion time, the ids linking it to a task path, process and user, an end flag, and
 * two lists of related records. Struts and pages move every value through the accessors by
 * property name. Nothing is converted, so times and flags stay strings and anything never set is
 * null.
 */
package com.solravex.erp.work.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class WorkScheduleActionForm extends ActionForm{
	
	/**
	 * Fixes the serialized version of this Serializable ActionForm; changing it stops previously
	 * serialized instances from loading.
	 */
	private static final long serialVersionUID = 5448477561529049283L;
	
	/**
	 * Held as text, so if it is compared as a string, "10" sorts before "2".
	 */
	private String serialNum;
	private String pathName;
	private String userName;
	private String successedTime;
	private String productName; //产品名称
	private String taskPathId;
	private String processId;
	private String userId; //用户
	private String isEnd;
	
	/**
	 * Both lists are untyped and are set and read as whole references. A caller that changes a
	 * returned list therefore changes what this form holds.
	 */
	private List interiorReturnList;
	private List exceptionRecordList;
	public String getPathName() {
		return pathName;
	}
	public void setPathName(String pathName) {
		this.pathName = pathName;
	}
	public String getSerialNum() {
		return serialNum;
	}
	public void setSerialNum(String serialNum) {
		this.serialNum = serialNum;
	}
	public String getSuccessedTime() {
		return successedTime;
	}
	public void setSuccessedTime(String successedTime) {
		this.successedTime = successedTime;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getTaskPathId() {
		return taskPathId;
	}
	public void setTaskPathId(String taskPathId) {
		this.taskPathId = taskPathId;
	}
	public List getInteriorReturnList() {
		return interiorReturnList;
	}
	public void setInteriorReturnList(List interiorReturnList) {
		this.interiorReturnList = interiorReturnList;
	}
	public String getIsEnd() {
		return isEnd;
	}
	public void setIsEnd(String isEnd) {
		this.isEnd = isEnd;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public List getExceptionRecordList() {
		return exceptionRecordList;
	}
	public void setExceptionRecordList(List exceptionRecordList) {
		this.exceptionRecordList = exceptionRecordList;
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
	
	
}
