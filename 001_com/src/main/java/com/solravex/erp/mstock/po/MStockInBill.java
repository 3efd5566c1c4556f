/*
 * Holds the header fields of one in-bill as a serializable bean. inputTime and inTime are Dates,
 * and flags such as isBalance, state and isAlready are Strings whose values this class does not
 * limit. equals, hashCode and toString read only billId through its getter. Two instances with the
 * same billId are therefore equal and hash alike, whatever their other fields hold. Changing
 * billId while an instance sits in a HashSet or serves as a HashMap key changes its hash, and the
 * collection can no longer find it.
 */
package com.solravex.erp.mstock.po;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 材料入库单
 */
public class MStockInBill implements Serializable {

	/**
	 * Fixed version id, so serialized instances stay readable as long as this value is unchanged.
	 */
	private static final long serialVersionUID = -54916540199099848L;

	private String billId;
	private String flowState;
	private String auditMan;
	private String buyer;
	private String checkMan;
	private String glideNo;
	private String inputMan;
	private Date inputTime;
	private String providerId;
	private String remark;
	private String storageId;
	private String transactor;
	private String isBalance;
	private Date inTime;
	private String state;
	private String isAlready;
	private String stockApplyBillId;

	/**
	 * Public no-argument constructor, so reflection-based JavaBean tools can create instances.
	 * Every field starts null.
	 */
	public MStockInBill() {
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

	public String getBuyer() {
		return buyer;
	}

	public void setBuyer(String buyer) {
		this.buyer = buyer;
	}

	public String getCheckMan() {
		return checkMan;
	}

	public void setCheckMan(String checkMan) {
		this.checkMan = checkMan;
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

	public String getProviderId() {
		return providerId;
	}

	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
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

	public String getIsBalance() {
		return isBalance;
	}

	public void setIsBalance(String isBalance) {
		this.isBalance = isBalance;
	}

	public Date getInTime() {
		return inTime;
	}

	public void setInTime(Date inTime) {
		this.inTime = inTime;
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

	public String getStockApplyBillId() {
		return stockApplyBillId;
	}

	public void setStockApplyBillId(String stockApplyBillId) {
		this.stockApplyBillId = stockApplyBillId;
	}

	public String toString() {
		// The default ToStringBuilder style prints the class name and identity hash followed by
		// [billId=...], or <null> when billId is unset.
		return new ToStringBuilder(this).append("billId", getBillId()).toString();
	}

	public boolean equals(Object other) {
		// instanceof is false for null, so equals(null) returns false. A subclass instance passes
		// the check and is compared by billId as well.
		if (!(other instanceof MStockInBill))
			return false;
		MStockInBill castOther = (MStockInBill) other;
		// EqualsBuilder treats two null values as equal, so two instances that both lack a billId
		// compare equal.
		return new EqualsBuilder().append(this.getBillId(), castOther.getBillId()).isEquals();
	}

	public int hashCode() {
		// HashCodeBuilder's defaults are seed 17 and multiplier 37, so the result is 17*37 plus
		// the id's hash. For billId "A" that is 629 + 65 = 694; a null billId gives 629.
		return new HashCodeBuilder().append(getBillId()).toHashCode();
	}

}
