/*
 * Holds one line of a stock-exchange bill as a serializable bean: the parent bill id, a material
 * id, a quantity and a table id. The class only stores and returns values. Identity rests on
 * listId alone, shared by equals, hashCode and toString.
 */
package com.solravex.erp.mstock.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/********************************************************
 * 类 名 称：MStockExchangeBillList       
 * 类 描 述：这是一个实体类，主要用于封装查询出来的一个表的所有数据    
 ********************************************************/
public class MStockExchangeBillList implements Serializable {
	/**
	 * Fixed stream version for Java serialization; changing it prevents reading earlier serialized
	 * lines.
	 */
	private static final long serialVersionUID = -2083311121374927986L;
	/**
	 * 换货单号
	 */
	private String listId;
	/**
	 * 换货单ID
	 */
	private String exchangeBillId;
	/**
	 * 换货数量
	 */
	private float amount;
	/**
	 * 材料ID
	 */
	private String materielId;
	/**
	 * 表ID
	 */
	private String tableId;

	/** default constructor */
	public MStockExchangeBillList() {
	}

	/** full constructor */
	public MStockExchangeBillList(String listId, String exchangeBillId,
			float amount, String materielId, String tableId) {
		// Stores the five arguments as given. The constructor takes exchangeBillId second and
		// amount third, a different order from the field order in the other line classes.
		this.listId = listId;
		this.exchangeBillId = exchangeBillId;
		this.amount = amount;
		this.materielId = materielId;
		this.tableId = tableId;
	}

	public MStockExchangeBillList(String listId) {
		// Sets only listId; the strings stay null and amount stays 0.0.
		this.listId = listId;
	}

	// Property accessors

	public String getListId() {
		return listId;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public String getExchangeBillId() {
		return exchangeBillId;
	}

	public void setExchangeBillId(String exchangeBillId) {
		this.exchangeBillId = exchangeBillId;
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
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

	public boolean equals(Object other) {
		// instanceof returns false for null and for other types.
		if (!(other instanceof MStockExchangeBillList))
			return false;
		MStockExchangeBillList castOther = (MStockExchangeBillList) other;
		// Only listId is compared, so lines with equal ids are equal even when their amounts
		// differ.
		return new EqualsBuilder().append(this.getListId(),
				castOther.getListId()).isEquals();
	}

	public int hashCode() {
		// 17 * 37 plus the hash of listId. A null id hashes to 629.
		return new HashCodeBuilder().append(getListId()).toHashCode();
	}

}
