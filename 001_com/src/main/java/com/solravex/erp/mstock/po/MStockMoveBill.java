/*
 * Holds the header fields of one move bill as a serializable bean. outStorageId and inStorageId
 * are two separate storage ids, moveTime and inputTime are Dates, and flags such as isBalance,
 * state and isAlready are free Strings. The class checks nothing, so the two storage ids may be
 * equal or null. equals, hashCode and toString read only billId, which makes it the whole identity
 * of an instance. Keep billId fixed while the object is held in a hashed collection.
 */
package com.solravex.erp.mstock.po;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 移库单
 */
public class MStockMoveBill implements Serializable {

	/**
	 * Fixed version id governing which serialized copies can be read back.
	 */
	private static final long serialVersionUID = -81696776793668465L;

	private String billId;
	private String flowState;
	private String auditMan;
	private String glideNo;
	private String inputMan;
	private Date inputTime;
	private String outStorageId;
	private String inStorageId;
	private String transactor;
	private String applyMan;
	private String reason;
	private String trafficType;
	private String isBalance;
	private Date moveTime;
	private String state;
	private String isAlready;

	/**
	 * No-argument constructor for reflection-based bean creation. All fields start null.
	 */
	public MStockMoveBill() {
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

	public String getOutStorageId() {
		return outStorageId;
	}

	public void setOutStorageId(String outStorageId) {
		this.outStorageId = outStorageId;
	}

	public String getInStorageId() {
		return inStorageId;
	}

	public void setInStorageId(String inStorageId) {
		this.inStorageId = inStorageId;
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

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getTrafficType() {
		return trafficType;
	}

	public void setTrafficType(String trafficType) {
		this.trafficType = trafficType;
	}

	public String getIsBalance() {
		return isBalance;
	}

	public void setIsBalance(String isBalance) {
		this.isBalance = isBalance;
	}

	public Date getMoveTime() {
		return moveTime;
	}

	public void setMoveTime(Date moveTime) {
		this.moveTime = moveTime;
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
		// Prints the class name and identity hash followed by [billId=...], using <null> when no
		// id is set.
		return new ToStringBuilder(this).append("billId", getBillId()).toString();
	}

	public boolean equals(Object other) {
		// A null argument fails instanceof, so equals(null) is false. Subclass instances pass and
		// compare by billId.
		if (!(other instanceof MStockMoveBill))
			return false;
		MStockMoveBill castOther = (MStockMoveBill) other;
		// Two instances with null billIds match, because EqualsBuilder treats null against null as
		// equal.
		return new EqualsBuilder().append(this.getBillId(), castOther.getBillId()).isEquals();
	}

	public int hashCode() {
		// For billId "B" the result is 629 + 66 = 695. A null id yields 629, the same as every
		// other instance without an id.
		return new HashCodeBuilder().append(getBillId()).toHashCode();
	}

}
