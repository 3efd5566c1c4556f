/*
 * Carries the header of a return bill for material not yet issued. It records who entered, applied
 * for, handled and audited the bill, the storage it concerns, the input and return times, a
 * reason, a glide number, and the string-coded flags flowState, state, isBalance and isAlready. No
 * allowed values for these flags are checked here. It is a plain serializable JavaBean with a
 * no-argument constructor and get/set pairs. Its equals, hashCode and toString depend on billId
 * alone, so a bill with a null billId equals any other bill whose billId is also null.
 */
package com.solravex.erp.mstock.po;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 未领退料单
 */
public class MStockUntreadBill implements Serializable {

	/**
	 * Keeps serialized bills readable across compatible changes only while this value stays the
	 * same.
	 */
	private static final long serialVersionUID = 4521246854168448290L;

	private String billId;
	private String flowState;
	private String auditMan;
	private String glideNo;
	private String inputMan;
	/**
	 * Both Date fields are returned by reference, so a caller that mutates the returned Date
	 * changes this bill's time.
	 */
	private Date inputTime;
	private String reason;
	private String storageId;
	private String transactor;
	private String applyMan;
	/**
	 * isBalance and isAlready are strings, not booleans, so code testing them must compare against
	 * the exact stored codes rather than true or false.
	 */
	private String isBalance;
	private Date untreadTime;
	private String state;
	private String isAlready;

	public MStockUntreadBill() {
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

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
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

	public String getApplyMan() {
		return applyMan;
	}

	public void setApplyMan(String applyMan) {
		this.applyMan = applyMan;
	}

	public String getIsBalance() {
		return isBalance;
	}

	public void setIsBalance(String isBalance) {
		this.isBalance = isBalance;
	}

	public Date getUntreadTime() {
		return untreadTime;
	}

	public void setUntreadTime(Date untreadTime) {
		this.untreadTime = untreadTime;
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
		// Prints only billId, so logs show none of the people, times or flags.
		return new ToStringBuilder(this).append("billId", getBillId()).toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof MStockUntreadBill))
			return false;
		MStockUntreadBill castOther = (MStockUntreadBill) other;
		// Only billId is compared, so an edited copy of a bill still equals the stored one.
		// Changing billId while the bill is a HashSet element or HashMap key strands it, because
		// hashCode moves with the id.
		return new EqualsBuilder().append(this.getBillId(), castOther.getBillId()).isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder().append(getBillId()).toHashCode();
	}

}
