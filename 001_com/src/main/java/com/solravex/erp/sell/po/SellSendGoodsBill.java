/*
 * Persistent send-goods bill recording which form is shipped, the client, the planned and recorded
 * times, carrier and tracking details, and flags for confirmation, printing, signing and voiding.
 * Every field is a plain property with unchecked setters, so any value rules live in the callers.
 * equals, hashCode and toString read sendId only. They agree with one another, but a voided bill
 * still equals a live one that has the same sendId.
 */
package com.solravex.erp.sell.po;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Send-goods bill of one order form (formType 0) or return form (formType 1). Its identity is sendId alone.
 */
public class SellSendGoodsBill implements Serializable {

	/**
	 * Fixed stream id: serialized bills stay readable while the fields change compatibly, and
	 * changing it makes earlier copies unreadable.
	 */
	private static final long serialVersionUID = -1926245660628247928L;
	private String sendId;
	/**
	 * formId only makes sense together with this code. The same id text could name an order or a
	 * return form, so any lookup needs both fields.
	 */
	private String formType; // 0-订单 1-返工单
	private String formId;
	private String glideNo;
	private String billGlideNo;
	private String barCode;
	private String clientId;
	private Date estimatTime; // 预计发货时间
	private Date sendTime;
	private Date trafficTime;
	private Date serviceTime;
	private String trafficType;
	private String trafficer;
	private String sender;
	private String expressCompany;
	private String billNumber;
	private String shipmentsId;
	/**
	 * These flags are strings, not booleans. An unset flag is null rather than a default of no, so
	 * tests must allow for null and compare text.
	 */
	private String isEnter; // 是否确认发货 0-否 1-是
	private String isPrinted; // 是否已打印
	private String isSigned; // 是否签收
	private String inputMan;
	private Date inputTime;
	/**
	 * Voiding is a value change, not a removal. Because equality ignores state, a set of bills
	 * keeps either the live copy or the voided one for a sendId, never both.
	 */
	private String state; // 0-有效 1-作废

	public String getSendId() {
		return sendId;
	}

	public void setSendId(String sendId) {
		this.sendId = sendId;
	}

	public String getFormType() {
		return formType;
	}

	public void setFormType(String formType) {
		this.formType = formType;
	}

	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}

	public String getBillGlideNo() {
		return billGlideNo;
	}

	public void setBillGlideNo(String billGlideNo) {
		this.billGlideNo = billGlideNo;
	}

	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	/**
	 * The Date getters and setters hand over the stored object itself. A caller that mutates a
	 * returned Date changes this bill too.
	 */
	public Date getEstimatTime() {
		return estimatTime;
	}

	public void setEstimatTime(Date estimatTime) {
		this.estimatTime = estimatTime;
	}

	public Date getSendTime() {
		return sendTime;
	}

	public void setSendTime(Date sendTime) {
		this.sendTime = sendTime;
	}

	public Date getTrafficTime() {
		return trafficTime;
	}

	public void setTrafficTime(Date trafficTime) {
		this.trafficTime = trafficTime;
	}

	public Date getServiceTime() {
		return serviceTime;
	}

	public void setServiceTime(Date serviceTime) {
		this.serviceTime = serviceTime;
	}

	public String getTrafficType() {
		return trafficType;
	}

	public void setTrafficType(String trafficType) {
		this.trafficType = trafficType;
	}

	public String getTrafficer() {
		return trafficer;
	}

	public void setTrafficer(String trafficer) {
		this.trafficer = trafficer;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String getExpressCompany() {
		return expressCompany;
	}

	public void setExpressCompany(String expressCompany) {
		this.expressCompany = expressCompany;
	}

	public String getBillNumber() {
		return billNumber;
	}

	public void setBillNumber(String billNumber) {
		this.billNumber = billNumber;
	}

	public String getShipmentsId() {
		return shipmentsId;
	}

	public void setShipmentsId(String shipmentsId) {
		this.shipmentsId = shipmentsId;
	}

	public String getIsEnter() {
		return isEnter;
	}

	public void setIsEnter(String isEnter) {
		this.isEnter = isEnter;
	}

	public String getIsPrinted() {
		return isPrinted;
	}

	public void setIsPrinted(String isPrinted) {
		this.isPrinted = isPrinted;
	}

	public String getIsSigned() {
		return isSigned;
	}

	public void setIsSigned(String isSigned) {
		this.isSigned = isSigned;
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

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String toString() {
		return new ToStringBuilder(this).append("sendId", getSendId()).toString();
	}

	/**
	 * Two bills with a null sendId compare equal, because EqualsBuilder treats two nulls as equal.
	 * A null argument fails instanceof and returns false.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof SellSendGoodsBill)) return false;
		SellSendGoodsBill castOther = (SellSendGoodsBill) other;
		return new EqualsBuilder().append(this.getSendId(), castOther.getSendId()).isEquals();
	}

	/**
	 * Derived from sendId alone to match equals. Altering sendId after the bill sits in a hash set
	 * or map key strands it there.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getSendId()).toHashCode();
	}
}
