/*
 * Holds the header of one stock-check bill as a serializable bean. It records who counted, entered
 * and audited the bill, the storage it covers, two dates, several status strings and a summed
 * amount. Values go in through the constructors or setters and come out through getters, and the
 * class links no field to another. Identity rests on billId alone, because equals, hashCode and
 * toString all read it through getBillId. Two beans with the same billId are therefore equal
 * whatever their other fields hold.
 */
package com.solravex.erp.mstock.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/********************************************************
 * 类 名 称：MStockCheckBill       
 * 类 描 述：这是一个实体类，主要用于封装查询出来的一个表的所有数据    
 ********************************************************/
public class MStockCheckBill implements Serializable {
	/**
	 * Fixed stream version for Java serialization. If this number changes, previously serialized
	 * instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1250399996474886871L;
	/**
	 * 单号
	 */
	private String billId;
	/**
	 * 盘点人
	 */
	private String checkMan;
	/**
	 * 审核人
	 */
	private String auditMan;
	/**
	 * 录入人
	 */
	private String inputMan;
	/**
	 * 表Id
	 */
	private String tableId;
	/**
	 * 盘点时间
	 */
	private Date checkTime;
	/**
	 * 盘点状态
	 */
	private String checkState;
	/**
	 * 是否最后处理0:否1:是
	 */
	private String isAlready;
	/**
	 * 其它字段
	 */
	private String glideNo;
	/**
	 * 仓库ID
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
	 * 金额汇总
	 * */
	private BigDecimal allPrice;
	/**
	 * 是否已结算 0：否 ，1：是
	 */
	private String isBalance;

	public String getIsBalance() {
		return isBalance;
	}

	public void setIsBalance(String isBalance) {
		this.isBalance = isBalance;
	}

	/** default constructor */
	public MStockCheckBill() {
	}

	/** full constructor */
	public MStockCheckBill(String billId, String checkMan, String auditMan,
			String inputMan, String tableId, Date checkTime, String checkState,
			String isAlready, String glideNo, String storageId, String state,
			Date inputTime, String flowState, String isBalance) {
		// Copies the fourteen arguments straight into fields with no checks, so nulls stay as
		// given. Twelve of them are Strings, so swapping two string arguments still compiles.
		// allPrice is not a parameter and stays null until setAllPrice is called.
		this.billId = billId;
		this.checkMan = checkMan;
		this.auditMan = auditMan;
		this.inputMan = inputMan;
		this.tableId = tableId;
		this.checkTime = checkTime;
		this.checkState = checkState;
		this.isAlready = isAlready;
		this.glideNo = glideNo;
		this.storageId = storageId;
		this.state = state;
		this.inputTime = inputTime;
		this.flowState = flowState;
		this.isBalance = isBalance;
	}

	public MStockCheckBill(String billId) {
		// Sets only the billId, which is all that equals and hashCode need; every other field
		// stays null.
		this.billId = billId;
	}

	// Property accessors
	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		// Changing billId changes both equals and hashCode. A bean held in a HashSet, or used as a
		// HashMap key, must not have its id changed while it is stored there, or lookups will no
		// longer find it.
		this.billId = billId;
	}

	public String getCheckMan() {
		return checkMan;
	}

	public void setCheckMan(String checkMan) {
		this.checkMan = checkMan;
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

	public Date getCheckTime() {
		// Returns the stored Date object itself, so a caller that mutates it also changes this
		// bean's checkTime.
		return checkTime;
	}

	public void setCheckTime(Date checkTime) {
		this.checkTime = checkTime;
	}

	public String getCheckState() {
		return checkState;
	}

	public void setCheckState(String checkState) {
		this.checkState = checkState;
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

	public String toString() {
		return new ToStringBuilder(this).append("billId", getBillId())
				.toString();
	}

	public boolean equals(Object other) {
		// instanceof is false for null, so equals(null) returns false. A subclass instance with
		// the same billId still counts as equal.
		if (!(other instanceof MStockCheckBill))
			return false;
		MStockCheckBill castOther = (MStockCheckBill) other;
		// EqualsBuilder treats two null ids as equal, so two beans made with the default
		// constructor compare equal until billId is set.
		return new EqualsBuilder().append(this.getBillId(),
				castOther.getBillId()).isEquals();
	}

	public int hashCode() {
		// HashCodeBuilder starts at 17 and multiplies by 37 before adding the id's hash. A null
		// billId adds nothing and gives 17 * 37 = 629. Equal ids give equal hashes, matching
		// equals.
		return new HashCodeBuilder().append(getBillId()).toHashCode();
	}

	public BigDecimal getAllPrice() {
		return allPrice;
	}

	public void setAllPrice(BigDecimal allPrice) {
		this.allPrice = allPrice;
	}

}
