/*
 * Holds one payment record against an outstanding balance: who paid and when, the amount due and
 * the amount actually paid, the payment mode, the account record, the provider, and who entered it
 * and when. Identity rests on payListId alone. equals, hashCode and toString all read only that
 * field, so the other fields never affect comparison or hashing.
 */
package com.solravex.erp.due.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 欠款支付清单实体
 */
public class DuePayList implements Serializable {
	/** 付款单ID */
	private String payListId;

	/** 支付单号 */
	private String tableId;

	/** 付款人 */
	private String payMan;

	/** 付款时间 */
	private java.util.Date payTime;

	/** 付款金额 */
	private java.math.BigDecimal payMoney;

	/** 实付金额 */
	private java.math.BigDecimal realPayMoney;

	/** 录单人 */
	private String inputMan;

	/** 付款方式 */
	private String paymentMode;

	/** 银行账号 */
	private String recordId;
	
	/**供应商 */
	private String providerId;
	
	/**录入时间**/
	private java.util.Date inputTime;
	
	/**
	 * Sets every field except payListId, providerId and inputTime, which stay null until their
	 * setters are called. payMoney and realPayMoney are stored separately, and no relation between
	 * them is checked.
	 */
	public DuePayList(String tableId, String payMan,
			Date payTime, java.math.BigDecimal payMoney, BigDecimal realPayMoney,
			String inputMan, String paymentMode, String recordId) {
		super();
		this.tableId = tableId;
		this.payMan = payMan;
		this.payTime = payTime;
		this.payMoney = payMoney;
		this.realPayMoney = realPayMoney;
		this.inputMan = inputMan;
		this.paymentMode = paymentMode;
		this.recordId = recordId;
	}

	public DuePayList() {

		super();
	}

	public String getPayListId() {
		return payListId;

	}

	public void setPayListId(String payListId) {
		this.payListId = payListId;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getPayMan() {
		return payMan;
	}

	public void setPayMan(String payMan) {
		this.payMan = payMan;
	}

	public java.util.Date getPayTime() {
		return payTime;
	}

	public void setPayTime(java.util.Date payTime) {
		this.payTime = payTime;
	}

	public java.math.BigDecimal getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(java.math.BigDecimal payMoney) {
		this.payMoney = payMoney;
	}

	public java.math.BigDecimal getRealPayMoney() {
		return realPayMoney;
	}

	public void setRealPayMoney(java.math.BigDecimal realPayMoney) {
		this.realPayMoney = realPayMoney;
	}

	public String getInputMan() {
		return inputMan;
	}

	public void setInputMan(String inputMan) {
		this.inputMan = inputMan;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String toString() {
		return new ToStringBuilder(this).append("payListId", getPayListId())
				.toString();
	}

	/**
	 * Compares only payListId, and EqualsBuilder counts two nulls as equal. Two instances that
	 * have not been given an id therefore compare equal, however their payment fields differ.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof DuePayList))
			return false;
		DuePayList castOther = (DuePayList) other;
		return new EqualsBuilder().append(this.getPayListId(),
				castOther.getPayListId()).isEquals();
	}

	/**
	 * The hash is built from payListId alone, so it changes when setPayListId is called. Assign
	 * the id before the object goes into a hashed set or map.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getPayListId()).toHashCode();
	}

	public String getProviderId() {
		return providerId;
	}

	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}

	public java.util.Date getInputTime() {
		return inputTime;
	}

	public void setInputTime(java.util.Date inputTime) {
		this.inputTime = inputTime;
	}

}
