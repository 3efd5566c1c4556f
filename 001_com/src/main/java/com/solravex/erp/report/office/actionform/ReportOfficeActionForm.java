/*
 * Struts form bean for one row of the office report, with every column as display text that the
 * accessors store and return unchanged. The quantity and money columns (number, infoPrice, allPay
 * and totalPrice) are Strings too. So no arithmetic relation among them, such as totalPrice being
 * number times infoPrice, is computed or checked here.
 */
package com.solravex.erp.report.office.actionform;

import org.apache.struts.action.ActionForm;

/**
 * One row of the office report.
 */
public class ReportOfficeActionForm extends ActionForm {

	private static final long serialVersionUID = 1841301876331700347L;
	private String infoId;
	private String infoName;
	private String number;
	private String infoPrice;
	private String allPay;
	private String time;
	private String deptName;
	private String employeeName;
	/**
	 * Summing these text values needs parsing first: "12.5" and "7" concatenate to "12.57" instead
	 * of adding up to 19.5. allPay and totalPrice are set independently of each other.
	 */
	private String totalPrice;
	private String norms;
	private String model;
	/**
	 * type is free text; no set of allowed values is checked here.
	 */
	private String type;

	public String getInfoId() {
		return infoId;
	}

	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}

	public String getInfoName() {
		return infoName;
	}

	public void setInfoName(String infoName) {
		this.infoName = infoName;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getInfoPrice() {
		return infoPrice;
	}

	public void setInfoPrice(String infoPrice) {
		this.infoPrice = infoPrice;
	}

	public String getAllPay() {
		return allPay;
	}

	public void setAllPay(String allPay) {
		this.allPay = allPay;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getNorms() {
		return norms;
	}

	public void setNorms(String norms) {
		this.norms = norms;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
