/*
 * Serializable bean for a purchase-order header: serial number, name, supplier, buyer, order and
 * input times, total, several state fields, auditor, remark, pay time and storage. Identity rests
 * on billId alone. equals, hashCode and toString each read only that field through Commons Lang
 * builders, so two instances with the same billId are equal whatever else they hold. The public
 * no-argument constructor and the getter/setter pairs let frameworks build and fill instances by
 * reflection.
 */
package com.solravex.erp.stock.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 采购订单
 */
public class StockApplyBill implements Serializable {

	private static final long serialVersionUID = -2798566696706713548L;

	/**
	 * Key of the record. Because hashCode depends on it, changing billId on an instance already
	 * held in a HashSet, or used as a HashMap key, leaves the entry unreachable there.
	 */
	private String billId;
	private String glideNo;
	private String billName;
	private String providerId;
	private String stockMan;
	private Date orderTime;
	/**
	 * BigDecimal keeps the decimal total exact; it is null until set.
	 */
	private BigDecimal allPay;
	private String isBalance;
	private String inputMan;
	private Date inputTime;
	private String flowState;
	private String auditMan;
	private String remark;
	private String isAlready;
	private Date payTime;
	/**
	 * This and the other flag and state Strings hold codes whose allowed values are not listed in
	 * this class.
	 */
	private String state;
	private String storageId;

	public StockApplyBill() {
	}

	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}

	public String getBillName() {
		return billName;
	}

	public void setBillName(String billName) {
		this.billName = billName;
	}

	public String getProviderId() {
		return providerId;
	}

	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}

	public String getStockMan() {
		return stockMan;
	}

	public void setStockMan(String stockMan) {
		this.stockMan = stockMan;
	}

	public Date getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(Date orderTime) {
		this.orderTime = orderTime;
	}

	public BigDecimal getAllPay() {
		return allPay;
	}

	public void setAllPay(BigDecimal allPay) {
		this.allPay = allPay;
	}

	public String getIsBalance() {
		return isBalance;
	}

	public void setIsBalance(String isBalance) {
		this.isBalance = isBalance;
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

	public String getAuditMan() {
		return auditMan;
	}

	public void setAuditMan(String auditMan) {
		this.auditMan = auditMan;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getIsAlready() {
		return isAlready;
	}

	public void setIsAlready(String isAlready) {
		this.isAlready = isAlready;
	}

	public Date getPayTime() {
		return payTime;
	}

	public void setPayTime(Date payTime) {
		this.payTime = payTime;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getStorageId() {
		return storageId;
	}

	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}

	/**
	 * Prints only billId, so log output stays short whatever the other fields contain.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("billId", getBillId()).toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof StockApplyBill))
			return false;
		StockApplyBill castOther = (StockApplyBill) other;
		// EqualsBuilder treats two nulls as equal, so two headers whose billId is null compare
		// equal. The instanceof test also lets a subclass instance equal a base one.
		return new EqualsBuilder().append(this.getBillId(), castOther.getBillId()).isEquals();
	}

	public int hashCode() {
		// Hashes billId only, matching equals. A null billId gives a fixed hash rather than an
		// exception.
		return new HashCodeBuilder().append(getBillId()).toHashCode();
	}

}
