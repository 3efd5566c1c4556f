/*
 * Holds one detail row keyed by listId, with a float quantity, a material id, a parent request id
 * in logId and a string flag for whether an inbound bill exists. Identity rests on listId alone:
 * equals, hashCode and toString each read only that field. Two instances with the same listId
 * therefore compare equal whatever their other values.
 */
package com.solravex.erp.stock.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 进货申请单/调拨申请单明细
 */
public class StockInceptLogList implements Serializable {
	
	/**
	 * Fixed so that serialized instances stay readable while the field layout stays compatible.
	 */
	private static final long serialVersionUID = -6906786424752164830L;
	
	//列表ID
	private String listId;
	//合同数量
	private float amount;
	//是否产生入库单
	private String isInBill;
	//采购申请ID
	private String logId;
	//物料ID
	private String materielId;
	//在途库单据ID
	private String tableId;

	// Constructors

	/** full constructor */
	public StockInceptLogList(String listId, float amount, String isInBill, String logId, 
			                    String materielId, String tableId)
  {
   	 this.listId = listId;
   	 this.amount = amount;
   	 this.isInBill = isInBill;
   	 this.logId = logId;
   	 this.materielId = materielId;
   	 this.tableId = tableId;
  }
	/**
	 * Leaves every String field null and amount at 0.0.
	 */
	public StockInceptLogList()
	{
		//基本构造函数
	}
	
	/**
	 * Sets only the key, which is all that equals and hashCode need.
	 */
	public StockInceptLogList(String listId)
	{
		this.listId = listId;
	}
	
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

	public String getIsInBill() {
		return isInBill;
	}

	public void setIsInBill(String isInBill) {
		this.isInBill = isInBill;
	}

	public String getLogId() {
		return logId;
	}

	public void setLogId(String logId) {
		this.logId = logId;
	}

	public String getMaterielId() {
		return materielId;
	}

	public void setMaterielId(String materielId) {
		this.materielId = materielId;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String toString() {
		return new ToStringBuilder(this).append("listId", getListId())
				.toString();
	}

	/**
	 * Two instances whose listId are both null also compare equal, because EqualsBuilder treats a
	 * pair of nulls as equal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof StockInceptLogList))
			return false;
		StockInceptLogList castOther = (StockInceptLogList) other;
		return new EqualsBuilder().append(this.getListId(),
				castOther.getListId()).isEquals();
	}

	/**
	 * Built from listId only so it stays consistent with equals; changing listId on an object
	 * already in a hash set or map leaves it under its old hash.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getListId()).toHashCode();
	}

}
