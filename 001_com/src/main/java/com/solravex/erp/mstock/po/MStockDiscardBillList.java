/*
 * Holds one line of a stock-discard bill as a serializable bean: a material id, a quantity, a
 * reason, a disposal note and the parent bill id. Nothing is derived or checked here; callers set
 * and read each field directly. Identity rests on listId alone, used by equals, hashCode and
 * toString.
 */
package com.solravex.erp.mstock.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/********************************************************
 * 类 名 称：MStockDiscardBillList       
 * 类 描 述：这是一个实体类，主要用于封装查询出来的一个表的所有数据    
 ********************************************************/
public class MStockDiscardBillList implements Serializable {
	/**
	 * Fixed stream version for Java serialization; changing it stops earlier serialized lines from
	 * deserializing.
	 */
	private static final long serialVersionUID = 2346053091966058085L;
	/**
	 * 报废单号
	 */
	private String listId;
	/**
	 * 报废数量
	 */
	private float amount;
	/**
	 * 原因
	 */
	private String reason;
	/**
	 * 材料ID
	 */
	private String materielId;
	/**
	 * 材料报废单号
	 */
	private String discardBillId;
	/**
	 * 表ID
	 */
	private String tableId;
	/**
	 * 处置
	 */
	private String disposal;

	/** default constructor */
	public MStockDiscardBillList() {
	}

	/** full constructor */
	public MStockDiscardBillList(String listId, float amount, String reason,
			String materielId, String discardBillId, String tableId,
			String disposal) {
		// Stores the seven arguments as given. amount is a primitive float, so it defaults to 0.0
		// instead of null when a bean is built by the other constructors.
		this.listId = listId;
		this.amount = amount;
		this.reason = reason;
		this.materielId = materielId;
		this.discardBillId = discardBillId;
		this.tableId = tableId;
		this.disposal = disposal;
	}

	public MStockDiscardBillList(String listId) {
		// Sets only listId, leaving the strings null and amount at 0.0.
		this.listId = listId;
	}

	// Property accessors
	public String getListId() {
		return listId;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getMaterielId() {
		return materielId;
	}

	public void setMaterielId(String materielId) {
		this.materielId = materielId;
	}

	public String getDiscardBillId() {
		return discardBillId;
	}

	public void setDiscardBillId(String discardBillId) {
		this.discardBillId = discardBillId;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getDisposal() {
		return disposal;
	}

	public void setDisposal(String disposal) {
		this.disposal = disposal;
	}

	public String toString() {
		return new ToStringBuilder(this).append("listId", getListId())
				.toString();
	}

	public boolean equals(Object other) {
		// instanceof also handles null, returning false.
		if (!(other instanceof MStockDiscardBillList))
			return false;
		MStockDiscardBillList castOther = (MStockDiscardBillList) other;
		// Compares listId only. Two lines with null ids are equal, however their materials or
		// amounts differ.
		return new EqualsBuilder().append(this.getListId(),
				castOther.getListId()).isEquals();
	}

	public int hashCode() {
		// 17 * 37 plus the hash of listId. A null listId gives 629.
		return new HashCodeBuilder().append(getListId()).toHashCode();
	}

}
