/*
 * Holds the header of one stock-discard bill as a serializable bean: applicant, entry and audit
 * users, handler, storage, status strings, an entry time and a discard time. The class does no
 * computation or validation; fields are filled through the constructors or setters and read back
 * unchanged. Identity rests on billId alone, which equals, hashCode and toString all read through
 * getBillId.
 */
package com.solravex.erp.mstock.po;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/********************************************************
 * 类 名 称：MStockDiscardBill       
 * 类 描 述：这是一个实体类，主要用于封装查询出来的一个表的所有数据    
 ********************************************************/
public class MStockDiscardBill implements Serializable {
	/**
	 * Fixed stream version for Java serialization. Altering it breaks reading instances serialized
	 * under the current value.
	 */
	private static final long serialVersionUID = -3186176747358918811L;
	/**
	 * 单号
	 */
	private String billId;
	/**
	 * 申请人
	 */
	private String applyMan;
	/**
	 * 是否最后处理0:否1:是
	 */
	private String isAlready;
	/**
	 * 录入人
	 */
	private String inputMan;
	/**
	 * 审核人
	 */
	private String auditMan;
	/**
	 * 其它字段
	 */
	private String glideNo;
	/**
	 * 表Id
	 */
	private String tableId;
	/**
	 * 单据状态
	 */
	private String state;
	/**
	 * 仓库Id
	 */
	private String storageId;
	/**
	 * 流程状态
	 */
	private String flowState;
	/**
	 * 录入时间
	 */
	private Date inputTime;
	/**
	 * 经手人
	 */
	private String transactor;
	/**
	 * 0:否1、是
	 * */
	private String isBalance;

	private Date discardTime;

	public Date getDiscardTime() {
		// Returns the stored Date itself rather than a copy, so mutating the result changes this
		// bean's discard time.
		return discardTime;
	}

	public void setDiscardTime(Date discardTime) {
		this.discardTime = discardTime;
	}

	public String getIsBalance() {
		return isBalance;
	}

	public void setIsBalance(String isBalance) {
		this.isBalance = isBalance;
	}

	/** default constructor */
	public MStockDiscardBill() {
	}

	/** full constructor */
	public MStockDiscardBill(String billId, String applyMan, String isAlready,
			String inputMan, String auditMan, String glideNo, String tableId,
			String state, String storageId, String flowState, Date inputTime,
			String transactor, String isBalance, Date discardTime) {
		// Copies fourteen arguments without checks. Their order differs from the stock-check bill:
		// isAlready comes third and storageId ninth. Twelve are Strings, so a misplaced string
		// argument still compiles. discardTime is taken last.
		this.billId = billId;
		this.applyMan = applyMan;
		this.isAlready = isAlready;
		this.inputMan = inputMan;
		this.auditMan = auditMan;
		this.glideNo = glideNo;
		this.tableId = tableId;
		this.state = state;
		this.storageId = storageId;
		this.flowState = flowState;
		this.inputTime = inputTime;
		this.transactor = transactor;
		this.isBalance = isBalance;
		this.discardTime = discardTime;
	}

	public MStockDiscardBill(String billId) {
		// Sets only billId; enough for equality and hashing, with every other field null.
		this.billId = billId;
	}

	// Property accessors
	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		// Changing billId while the bean is stored in a HashSet or used as a HashMap key changes
		// its hash and hides it from lookups.
		this.billId = billId;
	}

	public String getApplyMan() {
		return applyMan;
	}

	public void setApplyMan(String applyMan) {
		this.applyMan = applyMan;
	}

	public String getIsAlready() {
		return isAlready;
	}

	public void setIsAlready(String isAlready) {
		this.isAlready = isAlready;
	}

	public String getInputMan() {
		return inputMan;
	}

	public void setInputMan(String inputMan) {
		this.inputMan = inputMan;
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

	public String getStorageId() {
		return storageId;
	}

	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}

	public String getFlowState() {
		return flowState;
	}

	public void setFlowState(String flowState) {
		this.flowState = flowState;
	}

	public Date getInputTime() {
		return inputTime;
	}

	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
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
		// instanceof rejects null and other types, so both return false.
		if (!(other instanceof MStockDiscardBill))
			return false;
		MStockDiscardBill castOther = (MStockDiscardBill) other;
		// Only billId is compared. Two beans with null ids are equal, and beans that differ only
		// in state or times are also equal.
		return new EqualsBuilder().append(this.getBillId(),
				castOther.getBillId()).isEquals();
	}

	public int hashCode() {
		// Builds the hash as 17 * 37 + hash of billId. A null id gives 629, which stays consistent
		// with equals.
		return new HashCodeBuilder().append(getBillId()).toHashCode();
	}

}
