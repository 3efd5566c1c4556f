/*
 * Holds the values for the work-form template as a plain bean. It carries header strings such as
 * company, bill number, times, client and remarks, two yes/no markers kept as text, a bar code
 * path string and a raw product list. Every setter stores its argument unchanged and every getter
 * returns it, so unset fields read as null.
 */
package com.solravex.erp.excel;

import java.util.List;

/**
 * 《加工单》模板bean
 * 
 */
public class WorkFormBean {

	// 配置信息，公司名称
	private String companyName;

	// 送货编号
	private String glideNo;

	// 盒数
	private String boxNumber;

	// 制单人
	private String inputMan;

	// 制单时间
	private String inputTime; 
	
	// 接收时间
	private String acceptTime; 
	// 要求送货时间
	private String requestDeliverTime;

	// 所属客户
	private String clientName;

	// 医生
	private String doctorName;

	// 病人
	private String suffererName;

	// 操作员
	private String operationer;

	// 附加说明
	private String accessory;

	// 备注
	private String remark;

	// 是否加急
	private String isUrgent;

	// 此单是否为试单
	private String isTest;

	// 条形码路径
	private String barCode;

	/**
	 * Raw List with no element type. setProductList keeps the caller's list itself rather than a
	 * copy, so later edits to that list are seen through getProductList.
	 */
	private List productList;

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}

	public String getBoxNumber() {
		return boxNumber;
	}

	public void setBoxNumber(String boxNumber) {
		this.boxNumber = boxNumber;
	}

	public String getInputMan() {
		return inputMan;
	}

	public void setInputMan(String inputMan) {
		this.inputMan = inputMan;
	}

	public String getInputTime() {
		return inputTime;
	}

	public void setInputTime(String inputTime) {
		this.inputTime = inputTime;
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

	public String getOperationer() {
		return operationer;
	}

	public void setOperationer(String operationer) {
		this.operationer = operationer;
	}

	public String getAccessory() {
		return accessory;
	}

	public void setAccessory(String accessory) {
		this.accessory = accessory;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public List getProductList() {
		return productList;
	}

	public void setProductList(List productList) {
		this.productList = productList;
	}

	/**
	 * isUrgent is a String, not a boolean, so it starts as null and a template must compare its
	 * text. The getter name makes the property isUrgent, unlike the boolean showMoney in
	 * SendGoodsBillBean.
	 */
	public String getIsUrgent() {
		return isUrgent;
	}

	public void setIsUrgent(String isUrgent) {
		this.isUrgent = isUrgent;
	}

	/**
	 * Same as isUrgent: the property is isTest, and it holds text, not a boolean.
	 */
	public String getIsTest() {
		return isTest;
	}

	public void setIsTest(String isTest) {
		this.isTest = isTest;
	}

	/**
	 * Only the path text is stored; the bean does not read or check the file it names.
	 */
	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	/**
	 * The getter and setter keep the requested time as the caller's string, with no parsing or
	 * format check.
	 */
	public String getRequestDeliverTime() {
		return requestDeliverTime;
	}

	public void setRequestDeliverTime(String requestDeliverTime) {
		this.requestDeliverTime = requestDeliverTime;
	}
	
	

	public String getAcceptTime() {
		return acceptTime;
	}

	public void setAcceptTime(String acceptTime) {
		this.acceptTime = acceptTime;
	}

}
