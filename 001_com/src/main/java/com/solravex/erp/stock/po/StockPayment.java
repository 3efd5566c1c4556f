/*
 * Holds one payment request header keyed by payId: a supplier id, the linked bill and request ids,
 * two status strings, a creation time and three BigDecimal amounts. The class only stores values;
 * nothing in it relates allPay, alreadyPay and needPay to each other or to the detail rows.
 * Identity rests on payId alone: equals, hashCode and toString each read only that field.
 */
package com.solravex.erp.stock.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 付款申请单
 */
public class StockPayment implements Serializable {
	
	/**
	 * Fixed so that serialized instances stay readable while the field layout stays compatible.
	 */
	private static final long serialVersionUID = -12800520082254812L;
	
	//付款申请ID
	private String payId;
	//单据名
	private String billName;
	/**
	 * Kept beside state; both are free strings and neither value is checked here.
	 */
	private String payState;
	//申请流水号
	private String applyGlideNo;
	//单据ID
	private String tableId;
	//付款状态
	private String state;
	//合计付款
	private BigDecimal allPay;
	//创建时间
	private Date inputTime;
	//已付金额
	private BigDecimal alreadyPay;
	//供应商ID
	private String providerId;
	//应付账款
	private BigDecimal needPay;
	//申请单ID
	private String applyBillId;

	// Constructors

	/** full constructor */
	public StockPayment(String payId, String billName, String payState, String applyGlideNo, 
			                    String tableId, String state, BigDecimal allPay, Date inputTime, BigDecimal alreadyPay, 
			                    String providerId, BigDecimal needPay, String applyBillId)
  {
   	 this.payId = payId;
   	 this.billName = billName;
   	 this.payState = payState;
   	 this.applyGlideNo = applyGlideNo;
   	 this.tableId = tableId;
   	 this.state = state;
   	 this.allPay = allPay;
   	 this.inputTime = inputTime;
   	 this.alreadyPay = alreadyPay;
   	 this.providerId = providerId;
   	 this.needPay = needPay;
   	 this.applyBillId = applyBillId;
  }
	/**
	 * Leaves every field null, including the three amounts.
	 */
	public StockPayment()
	{
		//基本构造函数
	}
	
	/**
	 * Sets only the key, which is all that equals and hashCode need.
	 */
	public StockPayment(String payId)
	{
		this.payId = payId;
	}
	
	public String getPayId() {
		return payId;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}

	public String getBillName() {
		return billName;
	}

	public void setBillName(String billName) {
		this.billName = billName;
	}

	public String getPayState() {
		return payState;
	}

	public void setPayState(String payState) {
		this.payState = payState;
	}

	public String getApplyGlideNo() {
		return applyGlideNo;
	}

	public void setApplyGlideNo(String applyGlideNo) {
		this.applyGlideNo = applyGlideNo;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public BigDecimal getAllPay() {
		return allPay;
	}

	public void setAllPay(BigDecimal allPay) {
		this.allPay = allPay;
	}

	public Date getInputTime() {
		return inputTime;
	}

	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}

	public BigDecimal getAlreadyPay() {
		return alreadyPay;
	}

	public void setAlreadyPay(BigDecimal alreadyPay) {
		this.alreadyPay = alreadyPay;
	}

	public String getProviderId() {
		return providerId;
	}

	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}

	public BigDecimal getNeedPay() {
		return needPay;
	}

	public void setNeedPay(BigDecimal needPay) {
		this.needPay = needPay;
	}

	public String getApplyBillId() {
		return applyBillId;
	}

	public void setApplyBillId(String applyBillId) {
		this.applyBillId = applyBillId;
	}

	public String toString() {
		return new ToStringBuilder(this).append("payId", getPayId()).toString();
	}

	/**
	 * Two instances whose payId are both null compare equal, because EqualsBuilder treats a pair
	 * of nulls as equal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof StockPayment))
			return false;
		StockPayment castOther = (StockPayment) other;
		return new EqualsBuilder()
				.append(this.getPayId(), castOther.getPayId()).isEquals();
	}

	/**
	 * Built from payId only so it stays consistent with equals; changing payId on an object
	 * already in a hash set or map leaves it under its old hash.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getPayId()).toHashCode();
	}

}
