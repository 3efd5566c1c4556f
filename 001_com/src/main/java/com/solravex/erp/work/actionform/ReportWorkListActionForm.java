/*
 * Carries one row of the production-flow report: the order's identifiers, its timing, the people
 * and product involved, and the process it is currently in. Struts writes and reads each value
 * through the matching setter and getter by property name. Nothing is converted or validated, so
 * times and durations stay exactly the strings that were given, and any property never set is
 * null.
 */
package com.solravex.erp.work.actionform;

import org.apache.struts.action.ActionForm;

/**
 * 生产流程报表Form
 */
public class ReportWorkListActionForm extends ActionForm{

	/**
	 * Fixes the serialized version of this Serializable ActionForm; changing it stops previously
	 * serialized instances from loading.
	 */
	private static final long serialVersionUID = -6506931771318123769L;
	
	/**
	 * Stored independently of formId; nothing here keeps the two in step.
	 */
	private String orderFormId; //TableId
	private String glideNo; //生产单号
	private String acceptTime; //接单时间
	private String clientName; //客户单位
	private String doctorName; //医生
	private String suffererName; //患者名称
	private String productName; //产品名称
	/**
	 * Held as text, so the unit and format of the duration are whatever the setter received.
	 */
	private String workTime; //所花时长
	private String processName;//当前流程名称
	private String formId;
	private String formType;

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
	public String getAcceptTime() {
		return acceptTime;
	}
	public void setAcceptTime(String acceptTime) {
		this.acceptTime = acceptTime;
	}
	public String getClientName() {
		return clientName;
	}
	public void setClientName(String clientName) {
		this.clientName = clientName;
	}
	public String getDoctorName() {
		return doctorName;
	}
	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}
	public String getSuffererName() {
		return suffererName;
	}
	public void setSuffererName(String suffererName) {
		this.suffererName = suffererName;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getWorkTime() {
		return workTime;
	}
	public void setWorkTime(String workTime) {
		this.workTime = workTime;
	}
	public String getProcessName() {
		return processName;
	}
	public void setProcessName(String processName) {
		this.processName = processName;
	}
	public String getOrderFormId() {
		return orderFormId;
	}
	public void setOrderFormId(String orderFormId) {
		this.orderFormId = orderFormId;
	}
	
	
}
