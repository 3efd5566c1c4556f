/*
 * Holds the header fields of one out-bill as a serializable bean. storageId, deptId, drawMan and
 * purpose are free Strings, inputTime and outTime are Dates, and flags such as isBalance, state
 * and isAlready are not limited to any set of values here. equals, hashCode and toString depend
 * only on billId, so that field is the whole identity. It must not change while an instance is a
 * key in a hashed collection.
 */
package com.solravex.erp.mstock.po;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 材料出库单
 */
public class MStockOutBill implements Serializable {

	/**
	 * Fixed version id deciding which serialized instances remain readable.
	 */
	private static final long serialVersionUID = -1921838562286191947L;

	private String billId;
	private String flowState;
	private String auditMan;
	private String glideNo;
	private String inputMan;
	private Date inputTime;
	private String purpose;
	private String storageId;
	private String transactor;
	private String drawMan;
	private String deptId;
	private String isBalance;
	private Date outTime;
	private String state;
	private String isAlready;

	/**
	 * Public no-argument constructor for reflection-based bean creation. Every field starts null.
	 */
	public MStockOutBill() {
	}

	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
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

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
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

	public String getPurpose() {
		return purpose;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public String getStorageId() {
		return storageId;
	}

	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}

	public String getTransactor() {
		return transactor;
	}

	public void setTransactor(String transactor) {
		this.transactor = transactor;
	}

	public String getDrawMan() {
		return drawMan;
	}

	public void setDrawMan(String drawMan) {
		this.drawMan = drawMan;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getIsBalance() {
		return isBalance;
	}

	public void setIsBalance(String isBalance) {
		this.isBalance = isBalance;
	}

	public Date getOutTime() {
		return outTime;
	}

	public void setOutTime(Date outTime) {
		this.outTime = outTime;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getIsAlready() {
		return isAlready;
	}

	public void setIsAlready(String isAlready) {
		this.isAlready = isAlready;
	}

	public String toString() {
		// Prints the class name and identity hash followed by [billId=...], with <null> for an
		// unset id.
		return new ToStringBuilder(this).append("billId", getBillId()).toString();
	}

	public boolean equals(Object other) {
		// equals(null) fails the instanceof test and returns false. A subclass instance passes and
		// is compared by billId.
		if (!(other instanceof MStockOutBill))
			return false;
		MStockOutBill castOther = (MStockOutBill) other;
		return new EqualsBuilder().append(this.getBillId(), castOther.getBillId()).isEquals();
	}

	public int hashCode() {
		// With seed 17 and multiplier 37, billId "C" gives 629 + 67 = 696. A null billId gives
		// 629.
		return new HashCodeBuilder().append(getBillId()).toHashCode();
	}

}
