/*
 * Struts form bean for a work task screen: thirty text fields describing the task, its client,
 * current path, form, product, times and flags, plus three raw lists for products, paths and
 * reviews. Every field is a String or an untyped List reached through a plain getter and setter;
 * nothing is validated, parsed or defaulted here. Flags such as isSuccessed, isQcChecked,
 * isInnerReturn, isException, isUrgent and canDel are held as text, so their values are whatever
 * the caller writes.
 */
package com.solravex.erp.work.actionform;

import java.util.List;
import org.apache.struts.action.ActionForm;

public class WorkTaskActionForm extends ActionForm {

	/**
	 * The client appears as both clientName and clientId; the bean keeps them independent, so
	 * setting one never updates the other.
	 */
	private String clientName;
	/**
	 * curPathId and curPathStr are separate values; nothing here ties the text to the id.
	 */
	private String curPathId;
	private String curPathStr;
	/**
	 * formId and formType carry the same property names as on WorkPathReview and WorkUserScan, so
	 * they can be copied across by name.
	 */
	private String formId;
	private String formType;
	/**
	 * glideNo and barCode also appear under the same names on QcReportActionForm, so values can be
	 * copied between the two by property name.
	 */
	private String glideNo;
	private String barCode;
	/**
	 * happenTime, successTime, acceptTime and requestDeliverTime are stored exactly as entered,
	 * with no date parsing or format check, so ordering or comparing them needs a conversion
	 * elsewhere.
	 */
	private String happenTime;
	/**
	 * The is-prefixed fields are strings rather than booleans, so their getters are getIsX, not
	 * isX; JavaBean tools and Struts tags address them as the properties isSuccessed, isQcChecked
	 * and so on.
	 */
	private String isSuccessed;
	private String remark;
	private String successTime;
	private String taskId;
	private String isQcChecked;
	private String isInnerReturn;
	private String isException;
	private String suffererName;
	private String doctorName;
	private String canDel;
	private String productName;
	/**
	 * allMoney is text; any sum or comparison needs parsing to a number first, and a blank value
	 * is stored as it is.
	 */
	private String allMoney;
	private String acceptTime;
	private String isUrgent;
	private String accessory;
	private String boxNumber;
	private String processType;
	private String clientId;
	private String workType;
	private String joinTypeStr;
	private String requestDeliverTime;
	private String color;
	/**
	 * The three lists are raw and stay null until set; readers must check for null and cast their
	 * elements.
	 */
	private List productList;
	private List pathList;
	private List reviewList;

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getCurPathId() {
		return curPathId;
	}

	public void setCurPathId(String curPathId) {
		this.curPathId = curPathId;
	}

	public String getCurPathStr() {
		return curPathStr;
	}

	public void setCurPathStr(String curPathStr) {
		this.curPathStr = curPathStr;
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

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}

	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	public String getHappenTime() {
		return happenTime;
	}

	public void setHappenTime(String happenTime) {
		this.happenTime = happenTime;
	}

	public String getIsSuccessed() {
		return isSuccessed;
	}

	public void setIsSuccessed(String isSuccessed) {
		this.isSuccessed = isSuccessed;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSuccessTime() {
		return successTime;
	}

	public void setSuccessTime(String successTime) {
		this.successTime = successTime;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getIsQcChecked() {
		return isQcChecked;
	}

	public void setIsQcChecked(String isQcChecked) {
		this.isQcChecked = isQcChecked;
	}

	public String getIsInnerReturn() {
		return isInnerReturn;
	}

	public void setIsInnerReturn(String isInnerReturn) {
		this.isInnerReturn = isInnerReturn;
	}

	public String getIsException() {
		return isException;
	}

	public void setIsException(String isException) {
		this.isException = isException;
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

	public String getCanDel() {
		return canDel;
	}

	public void setCanDel(String canDel) {
		this.canDel = canDel;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getAllMoney() {
		return allMoney;
	}

	public void setAllMoney(String allMoney) {
		this.allMoney = allMoney;
	}

	public String getAcceptTime() {
		return acceptTime;
	}

	public void setAcceptTime(String acceptTime) {
		this.acceptTime = acceptTime;
	}

	public String getIsUrgent() {
		return isUrgent;
	}

	public void setIsUrgent(String isUrgent) {
		this.isUrgent = isUrgent;
	}

	public String getAccessory() {
		return accessory;
	}

	public void setAccessory(String accessory) {
		this.accessory = accessory;
	}

	public String getBoxNumber() {
		return boxNumber;
	}

	public void setBoxNumber(String boxNumber) {
		this.boxNumber = boxNumber;
	}

	public String getProcessType() {
		return processType;
	}

	public void setProcessType(String processType) {
		this.processType = processType;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getWorkType() {
		return workType;
	}

	public void setWorkType(String workType) {
		this.workType = workType;
	}

	public String getJoinTypeStr() {
		return joinTypeStr;
	}

	public void setJoinTypeStr(String joinTypeStr) {
		this.joinTypeStr = joinTypeStr;
	}

	public String getRequestDeliverTime() {
		return requestDeliverTime;
	}

	public void setRequestDeliverTime(String requestDeliverTime) {
		this.requestDeliverTime = requestDeliverTime;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public List getProductList() {
		return productList;
	}

	public void setProductList(List productList) {
		this.productList = productList;
	}

	public List getPathList() {
		return pathList;
	}

	public void setPathList(List pathList) {
		this.pathList = pathList;
	}

	public List getReviewList() {
		return reviewList;
	}

	public void setReviewList(List reviewList) {
		this.reviewList = reviewList;
	}

}
