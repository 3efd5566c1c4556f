/*
 * Serializable record of one return form linked to an order form by orderFormId. It holds patient
 * details, schedule dates, classification codes, framework and peg counts, money and several
 * status texts, each exposed through a plain getter and setter. Nothing in the class computes or
 * cross-checks fields: counts, amounts and dates are stored exactly as set, and String flags
 * accept any text. Because only the key field takes part in equals, hashCode and toString, every
 * other field can change freely while the object sits in a hash collection.
 */
package com.solravex.erp.sell.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Return (rework) form raised on an order form. Its identity is returnId alone: equals, hashCode and toString read only that field.
 */
public class SellReturnWorkForm implements Serializable {

	private static final long serialVersionUID = -957258394773072553L;
	/**
	 * The sole key for equality and hashing; setting it after the object has been placed in a
	 * HashSet or used as a HashMap key strands it under its old hash.
	 */
	private String returnId;
	private String orderFormId;
	/**
	 * Kept apart from rawGlideNo; the class never sets either one from the other.
	 */
	private String glideNo;
	private String rawGlideNo; // 原单流水号
	private String returnBarCode;
	private String clientId;
	private String doctorId;
	private String suffererName;
	private String sex;
	/**
	 * Primitive int, so an unset age reads 0, which cannot be told apart from an explicit 0.
	 */
	private int age;
	/**
	 * This Date and the others below are mutable, and their getters return the very instance held
	 * here, so changing a returned Date changes this record.
	 */
	private Date acceptTime;
	private Date requestDeliverTime;
	private Date factDeliverTime;
	/**
	 * testStartTime and testEndTime are independent; nothing here requires the end to follow the
	 * start.
	 */
	private Date testStartTime;
	private Date testEndTime;
	private String returnType; // 返工类型
	private String reasonType; // 返工原因
	private String responsibleParty; // 责任方
	private String responsibleMan;
	private String responsibleProcess;
	private String joinType;
	/**
	 * isTest and the other is-prefixed fields are Strings, not booleans. Their bean property names
	 * keep the prefix, so property paths must say isTest, not test.
	 */
	private String isTest;
	private String isUrgent;
	private String isManual; // 是否手工单 0-否 1-是
	private String toothColor;
	private String otherColor;
	private String frameworkId;
	/**
	 * frameworkCount and frameworkReturnCount are independent ints, each 0 until set. Nothing here
	 * keeps the return count at or below the total, so a pair such as 2 and 3 is stored exactly as
	 * given.
	 */
	private int frameworkCount;
	private int frameworkReturnCount;
	private String isFrameworkNew;
	private String pegId;
	/**
	 * pegCount and pegReturnCount follow the same rule: independent ints, 0 by default, with no
	 * relation between them enforced.
	 */
	private int pegCount;
	private int pegReturnCount;
	private String isPegNew;
	/**
	 * An int that is 0 until set; this class does not derive it from any tooth list.
	 */
	private int toothAmount;
	/**
	 * returnMoney and factMoney are independent BigDecimals that may be null. With returnMoney
	 * 100.00 and factMoney 80.00, both stay as set, since nothing here subtracts or compares them.
	 */
	private BigDecimal returnMoney; // 返工金额
	private BigDecimal factMoney; // 实际金额
	private String accessory;
	private String boxNumber;
	private String photos;
	private String remark;
	private String operationer;
	private String inputMan;
	/**
	 * Stored as given, like the other Dates; no timestamp is filled in when an instance is
	 * constructed.
	 */
	private Date inputTime;
	/**
	 * flowState and state are separate texts, so changing one leaves the other as it was.
	 */
	private String flowState; // 物流状态
	private String isChecked;
	private String isDoctorChecked;
	private String state; // 有效状态 0-生效 1-作废

	public String getReturnId() {
		return returnId;
	}

	public void setReturnId(String returnId) {
		this.returnId = returnId;
	}

	public String getOrderFormId() {
		return orderFormId;
	}

	public void setOrderFormId(String orderFormId) {
		this.orderFormId = orderFormId;
	}

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}

	public String getRawGlideNo() {
		return rawGlideNo;
	}

	public void setRawGlideNo(String rawGlideNo) {
		this.rawGlideNo = rawGlideNo;
	}

	public String getReturnBarCode() {
		return returnBarCode;
	}

	public void setReturnBarCode(String returnBarCode) {
		this.returnBarCode = returnBarCode;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getSuffererName() {
		return suffererName;
	}

	public void setSuffererName(String suffererName) {
		this.suffererName = suffererName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public Date getAcceptTime() {
		return acceptTime;
	}

	public void setAcceptTime(Date acceptTime) {
		this.acceptTime = acceptTime;
	}

	public Date getRequestDeliverTime() {
		return requestDeliverTime;
	}

	public void setRequestDeliverTime(Date requestDeliverTime) {
		this.requestDeliverTime = requestDeliverTime;
	}

	public Date getFactDeliverTime() {
		return factDeliverTime;
	}

	public void setFactDeliverTime(Date factDeliverTime) {
		this.factDeliverTime = factDeliverTime;
	}

	public Date getTestStartTime() {
		return testStartTime;
	}

	public void setTestStartTime(Date testStartTime) {
		this.testStartTime = testStartTime;
	}

	public Date getTestEndTime() {
		return testEndTime;
	}

	public void setTestEndTime(Date testEndTime) {
		this.testEndTime = testEndTime;
	}

	public String getReturnType() {
		return returnType;
	}

	public void setReturnType(String returnType) {
		this.returnType = returnType;
	}

	public String getReasonType() {
		return reasonType;
	}

	public void setReasonType(String reasonType) {
		this.reasonType = reasonType;
	}

	public String getResponsibleParty() {
		return responsibleParty;
	}

	public void setResponsibleParty(String responsibleParty) {
		this.responsibleParty = responsibleParty;
	}

	public String getResponsibleMan() {
		return responsibleMan;
	}

	public void setResponsibleMan(String responsibleMan) {
		this.responsibleMan = responsibleMan;
	}

	public String getResponsibleProcess() {
		return responsibleProcess;
	}

	public void setResponsibleProcess(String responsibleProcess) {
		this.responsibleProcess = responsibleProcess;
	}

	public String getJoinType() {
		return joinType;
	}

	public void setJoinType(String joinType) {
		this.joinType = joinType;
	}

	public String getIsTest() {
		return isTest;
	}

	public void setIsTest(String isTest) {
		this.isTest = isTest;
	}

	public String getIsUrgent() {
		return isUrgent;
	}

	public void setIsUrgent(String isUrgent) {
		this.isUrgent = isUrgent;
	}

	public String getIsManual() {
		return isManual;
	}

	public void setIsManual(String isManual) {
		this.isManual = isManual;
	}

	public String getToothColor() {
		return toothColor;
	}

	public void setToothColor(String toothColor) {
		this.toothColor = toothColor;
	}

	public String getOtherColor() {
		return otherColor;
	}

	public void setOtherColor(String otherColor) {
		this.otherColor = otherColor;
	}

	public String getFrameworkId() {
		return frameworkId;
	}

	public void setFrameworkId(String frameworkId) {
		this.frameworkId = frameworkId;
	}

	public int getFrameworkCount() {
		return frameworkCount;
	}

	public void setFrameworkCount(int frameworkCount) {
		this.frameworkCount = frameworkCount;
	}

	public int getFrameworkReturnCount() {
		return frameworkReturnCount;
	}

	public void setFrameworkReturnCount(int frameworkReturnCount) {
		this.frameworkReturnCount = frameworkReturnCount;
	}

	public String getIsFrameworkNew() {
		return isFrameworkNew;
	}

	public void setIsFrameworkNew(String isFrameworkNew) {
		this.isFrameworkNew = isFrameworkNew;
	}

	public String getPegId() {
		return pegId;
	}

	public void setPegId(String pegId) {
		this.pegId = pegId;
	}

	public int getPegCount() {
		return pegCount;
	}

	public void setPegCount(int pegCount) {
		this.pegCount = pegCount;
	}

	public int getPegReturnCount() {
		return pegReturnCount;
	}

	public void setPegReturnCount(int pegReturnCount) {
		this.pegReturnCount = pegReturnCount;
	}

	public String getIsPegNew() {
		return isPegNew;
	}

	public void setIsPegNew(String isPegNew) {
		this.isPegNew = isPegNew;
	}

	public int getToothAmount() {
		return toothAmount;
	}

	public void setToothAmount(int toothAmount) {
		this.toothAmount = toothAmount;
	}

	public BigDecimal getReturnMoney() {
		return returnMoney;
	}

	public void setReturnMoney(BigDecimal returnMoney) {
		this.returnMoney = returnMoney;
	}

	public BigDecimal getFactMoney() {
		return factMoney;
	}

	public void setFactMoney(BigDecimal factMoney) {
		this.factMoney = factMoney;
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

	public String getPhotos() {
		return photos;
	}

	public void setPhotos(String photos) {
		this.photos = photos;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getOperationer() {
		return operationer;
	}

	public void setOperationer(String operationer) {
		this.operationer = operationer;
	}

	public String getInputMan() {
		return inputMan;
	}

	public void setInputMan(String inputMan) {
		this.inputMan = inputMan;
	}

	public Date getInputTime() {
		return inputTime;
	}

	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}

	public String getFlowState() {
		return flowState;
	}

	public void setFlowState(String flowState) {
		this.flowState = flowState;
	}

	public String getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(String isChecked) {
		this.isChecked = isChecked;
	}

	public String getIsDoctorChecked() {
		return isDoctorChecked;
	}

	public void setIsDoctorChecked(String isDoctorChecked) {
		this.isDoctorChecked = isDoctorChecked;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	/**
	 * The default style prints the class name, the identity hash and only [returnId=...], so
	 * suffererName and the other fields never appear.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("returnId", getReturnId()).toString();
	}

	/**
	 * The instanceof test makes null and other types unequal and lets subclass instances pass; two
	 * forms that both lack a returnId compare equal through EqualsBuilder.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof SellReturnWorkForm)) return false;
		SellReturnWorkForm castOther = (SellReturnWorkForm) other;
		return new EqualsBuilder().append(this.getReturnId(), castOther.getReturnId()).isEquals();
	}

	/**
	 * Hashes returnId alone, matching equals. With HashCodeBuilder's seed 17 and multiplier 37, a
	 * returnId of "R" (String hashCode 82) gives 629 + 82 = 711.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getReturnId()).toHashCode();
	}
}
