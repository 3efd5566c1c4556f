/*
 * Holds the header of one stock-exchange bill as a serializable bean: applicant, entry and audit
 * users, handler, provider, reason, storage, status strings and an entry time. The class keeps no
 * rules between fields. Values pass in through the constructors or setters and out through getters
 * unchanged. Identity rests on billId alone, which equals, hashCode and toString read through
 * getBillId.
 */
package com.solravex.erp.mstock.po;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/********************************************************
 * 类 名 称：MStockExchangeBill       
 * 类 描 述：这是一个实体类，主要用于封装查询出来的一个表的所有数据    
 ********************************************************/
public class MStockExchangeBill implements Serializable {
	/**
	 * Fixed stream version for Java serialization. A different value makes previously serialized
	 * exchange bills unreadable.
	 */
	private static final long serialVersionUID = -5574743287878071386L;
	/**
	 * 单号
	 */
	private String billId;
	/**
	 * 申请人
	 */
	private String applyMan;
	/**
	 * 审核人
	 */
	private String auditMan;
	/**
	 * 录入人
	 */
	private String inputMan;
	/**
	 * 表
	 */
	private String tableId;
	/**
	 * 供应商
	 */
	private String providerId;
	/**
	 * 换货原因
	 */
	private String reason;
	/**
	 * 是否最后处理0:否1:是
	 */
	private String isAlready;
	/**
	 * 其它字段
	 */
	private String glideNo;
	/**
	 * 仓库
	 */
	private String storageId;
	/**
	 * 单据状态
	 */
	private String state;
	/**
	 * 录入时间
	 */
	private Date inputTime;
	/**
	 * 流程状态
	 */
	private String flowState;
	/**
	 * 经手人
	 */
	private String transactor;

	/** default constructor */
	public MStockExchangeBill() {
	}

	/** full constructor */
	public MStockExchangeBill(String billId, String applyMan, String auditMan,
			String inputMan, String tableId, String providerId, String reason,
			String isAlready, String glideNo, String storageId, String state,
			Date inputTime, String flowState, String transactor) {
		// Copies fourteen arguments with no checks. Thirteen are Strings and only inputTime is a
		// Date, so swapping, for example, providerId and reason compiles and silently stores them
		// in the wrong fields.
		this.billId = billId;
		this.applyMan = applyMan;
		this.auditMan = auditMan;
		this.inputMan = inputMan;
		this.tableId = tableId;
		this.providerId = providerId;
		this.reason = reason;
		this.isAlready = isAlready;
		this.glideNo = glideNo;
		this.storageId = storageId;
		this.state = state;
		this.inputTime = inputTime;
		this.flowState = flowState;
		this.transactor = transactor;
	}

	public MStockExchangeBill(String billId) {
		// Sets only billId; every other field stays null. This is enough for equals and hashCode.
		this.billId = billId;
	}

	// Property accessors

	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		// billId feeds equals and hashCode, so it should not change while the bean is a HashMap
		// key or a HashSet element.
		this.billId = billId;
	}

	public String getApplyMan() {
		return applyMan;
	}

	public void setApplyMan(String applyMan) {
		this.applyMan = applyMan;
	}

	public String getAuditMan() {
		return auditMan;
	}

	public void setAuditMan(String auditMan) {
		this.auditMan = auditMan;
	}

	public String getInputMan() {
		return inputMan;
	}

	public void setInputMan(String inputMan) {
		this.inputMan = inputMan;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getProviderId() {
		return providerId;
	}

	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getIsAlready() {
		return isAlready;
	}

	public void setIsAlready(String isAlready) {
		this.isAlready = isAlready;
	}

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}

	public String getStorageId() {
		return storageId;
	}

	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Date getInputTime() {
		// Returns the stored Date object, so changes made to it by a caller show up in this bean.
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

	public String getTransactor() {
		return transactor;
	}

	public void setTransactor(String transactor) {
		this.transactor = transactor;
	}

	public String toString() {
		return new ToStringBuilder(this).append("billId", getBillId())
				.toString();
	}

	public boolean equals(Object other) {
		// instanceof is false for null, so equals(null) returns false.
		if (!(other instanceof MStockExchangeBill))
			return false;
		MStockExchangeBill castOther = (MStockExchangeBill) other;
		// EqualsBuilder matches null with null, so two beans from the default constructor are
		// equal until billId is set.
		return new EqualsBuilder().append(this.getBillId(),
				castOther.getBillId()).isEquals();
	}

	public int hashCode() {
		// Starts at 17, multiplies by 37 and adds the id's hash. A null billId gives 629.
		return new HashCodeBuilder().append(getBillId()).toHashCode();
	}

}
