/*
 * Holds the values for the send-goods bill template as a plain bean. It carries header strings
 * such as company, client, bill number and amounts in words, a showMoney flag and a raw orderList.
 * Each setter stores its argument as given and each getter returns it, with no checks or
 * conversion, so every field stays null until it is set.
 */
package com.solravex.erp.excel;

import java.util.List;

/**
 * 《送货单》模板bean
 * 
 */
public class SendGoodsBillBean {

	// 配置信息，公司名称
	private String companyName;

	// 客户名称
	private String clientName;

	// 结算类型
	private String ReckoningType;

	// 单据号
	private String billGlideNo;

	// 送货地址
	private String area;

	// 业务员
	private String operationer;

	/**
	 * The accessors are isShowMoney and setShowMoney, so property lookups see this flag as
	 * showMoney rather than isShowMoney; it starts as false.
	 */
	private boolean isShowMoney;

	// 经手人
	private String tester;

	// 送货人
	private String sender;

	// 金额汇总（大写）
	private String AmountWords;

	// 金额尾差
	private String AmountLows;

	// 制单人
	private String inputMan;

	// 制单时间
	private String inputTime;

	// 备注
	private String remark;

	private String suffererName;

	private String doctorName;

	private String licenseNumber;

	private String registerNumber;

	/**
	 * Raw List with no element type. setOrderList keeps the caller's list itself, not a copy, so
	 * later changes to that list show through getOrderList.
	 */
	private List orderList;

	/**
	 * Stored apart from clientName; the bean sets neither field from the other.
	 */
	private String allClientName;

	/**
	 * Kept as its own string; nothing in the bean fills it from the other time or order fields.
	 */
	private String allAcceptTime;

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getReckoningType() {
		return ReckoningType;
	}

	/**
	 * The field name starts with a capital letter, so the unqualified assignment needs no this.
	 * The property is still reckoningType through its getter and setter.
	 */
	public void setReckoningType(String reckoningType) {
		ReckoningType = reckoningType;
	}

	public String getBillGlideNo() {
		return billGlideNo;
	}

	public void setBillGlideNo(String billGlideNo) {
		this.billGlideNo = billGlideNo;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getOperationer() {
		return operationer;
	}

	public void setOperationer(String operationer) {
		this.operationer = operationer;
	}

	public String getTester() {
		return tester;
	}

	public void setTester(String tester) {
		this.tester = tester;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String getAmountWords() {
		return AmountWords;
	}

	/**
	 * As with ReckoningType, the capitalised field is assigned without this, and the property name
	 * stays amountWords.
	 */
	public void setAmountWords(String amountWords) {
		AmountWords = amountWords;
	}

	public String getAmountLows() {
		return AmountLows;
	}

	public void setAmountLows(String amountLows) {
		AmountLows = amountLows;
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public List getOrderList() {
		return orderList;
	}

	public void setOrderList(List orderList) {
		this.orderList = orderList;
	}

	public boolean isShowMoney() {
		return isShowMoney;
	}

	public void setShowMoney(boolean isShowMoney) {
		this.isShowMoney = isShowMoney;
	}

	public String getLicenseNumber() {
		return licenseNumber;
	}

	public void setLicenseNumber(String licenseNumber) {
		this.licenseNumber = licenseNumber;
	}

	public String getRegisterNumber() {
		return registerNumber;
	}

	public void setRegisterNumber(String registerNumber) {
		this.registerNumber = registerNumber;
	}

	public String getAllClientName() {
		return allClientName;
	}

	public void setAllClientName(String allClientName) {
		this.allClientName = allClientName;
	}

	public String getAllAcceptTime() {
		return allAcceptTime;
	}

	public void setAllAcceptTime(String allAcceptTime) {
		this.allAcceptTime = allAcceptTime;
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

}
