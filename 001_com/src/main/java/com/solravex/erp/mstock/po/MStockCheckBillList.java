/*
 * Holds one line of a stock-check bill as a serializable bean: a material id, unit, counted, book
 * and result quantities, two unit prices and two amounts. The class only stores what callers set.
 * It never derives checkPrice or resultPrice from the quantities and prices, and it never resolves
 * checkBillId or materielId to other objects. Identity rests on listId alone, which equals,
 * hashCode and toString read through getListId.
 */
package com.solravex.erp.mstock.po;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/********************************************************
 * 类 名 称：MStockCheckBillList       
 * 类 描 述：这是一个实体类，主要用于封装查询出来的一个表的所有数据    
 ********************************************************/
public class MStockCheckBillList implements Serializable {
	/**
	 * Fixed stream version for Java serialization. If it changes, previously serialized line beans
	 * can no longer be read back.
	 */
	private static final long serialVersionUID = -1528643147183145600L;
	/**
	 * 盘点单号
	 */
	private String listId;
	/**
	 * 盘点数量
	 */
	private float checkAmount;
	/**
	 * 成本单价
	 */
	private BigDecimal checkUnitPrice;
	/**
	 * 账售单价
	 */
	private BigDecimal storagePrice;
	/**
	 * 计量单位
	 */
	private String units;
	/**
	 * 盘存金额
	 */
	private BigDecimal checkPrice;
	/**
	 * 盘存单号
	 */
	private String checkBillId;
	/**
	 * 材料
	 */
	private String materielId;
	/**
	 * 盘点结果
	 */
	private float resultAmount;
	/**
	 * 账簿数量
	 */
	private float storageAmount;
	/**
	 * 表Id
	 */
	private String tableId;
	/**
	 * 盘点结果金额
	 */
	private BigDecimal resultPrice;

	// Constructors
	/** default constructor */
	public MStockCheckBillList() {
	}

	/** full constructor */
	public MStockCheckBillList(String listId, float checkAmount,
			BigDecimal checkUnitPrice, BigDecimal storagePrice, String units,
			BigDecimal checkPrice, String checkBillId, String materielId,
			float resultAmount, float storageAmount, String tableId,
			BigDecimal resultPrice) {
		// Stores all twelve arguments as given, with no checks. The three quantities are primitive
		// float, so they can never be null, unlike the BigDecimal price fields, which may be.
		this.listId = listId;
		this.checkAmount = checkAmount;
		this.checkUnitPrice = checkUnitPrice;
		this.storagePrice = storagePrice;
		this.units = units;
		this.checkPrice = checkPrice;
		this.checkBillId = checkBillId;
		this.materielId = materielId;
		this.resultAmount = resultAmount;
		this.storageAmount = storageAmount;
		this.tableId = tableId;
		this.resultPrice = resultPrice;
	}

	public String getUnits() {
		return units;
	}

	public void setUnits(String units) {
		this.units = units;
	}

	public MStockCheckBillList(String listId) {
		// Sets only listId. The String and BigDecimal fields stay null and the three float
		// quantities stay 0.0.
		this.listId = listId;
	}

	// Property accessors
	public String getListId() {
		return listId;
	}

	public void setListId(String listId) {
		// listId drives equals and hashCode, so it must not change while the bean sits in a
		// hash-based collection.
		this.listId = listId;
	}

	public float getCheckAmount() {
		// A float keeps about seven significant digits. Mixing it with the BigDecimal prices means
		// converting its binary value, for example new BigDecimal(0.1f) gives
		// 0.100000001490116119384765625.
		return checkAmount;
	}

	public void setCheckAmount(float checkAmount) {
		this.checkAmount = checkAmount;
	}

	public BigDecimal getCheckUnitPrice() {
		return checkUnitPrice;
	}

	public void setCheckUnitPrice(BigDecimal checkUnitPrice) {
		this.checkUnitPrice = checkUnitPrice;
	}

	public BigDecimal getStoragePrice() {
		return storagePrice;
	}

	public void setStoragePrice(BigDecimal storagePrice) {
		this.storagePrice = storagePrice;
	}

	public BigDecimal getCheckPrice() {
		return checkPrice;
	}

	public void setCheckPrice(BigDecimal checkPrice) {
		this.checkPrice = checkPrice;
	}

	public String getCheckBillId() {
		return checkBillId;
	}

	public void setCheckBillId(String checkBillId) {
		this.checkBillId = checkBillId;
	}

	public String getMaterielId() {
		return materielId;
	}

	public void setMaterielId(String materielId) {
		this.materielId = materielId;
	}

	public float getResultAmount() {
		return resultAmount;
	}

	public void setResultAmount(float resultAmount) {
		this.resultAmount = resultAmount;
	}

	public float getStorageAmount() {
		return storageAmount;
	}

	public void setStorageAmount(float storageAmount) {
		this.storageAmount = storageAmount;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public BigDecimal getResultPrice() {
		return resultPrice;
	}

	public void setResultPrice(BigDecimal resultPrice) {
		this.resultPrice = resultPrice;
	}

	public String toString() {
		return new ToStringBuilder(this).append("listId", getListId())
				.toString();
	}

	public boolean equals(Object other) {
		// instanceof is false for null, so comparing with null returns false rather than throwing.
		if (!(other instanceof MStockCheckBillList))
			return false;
		MStockCheckBillList castOther = (MStockCheckBillList) other;
		// Two lines with null listId compare equal, because EqualsBuilder matches null with null.
		return new EqualsBuilder().append(this.getListId(),
				castOther.getListId()).isEquals();
	}

	public int hashCode() {
		// Same recipe as equals: 17 times 37 plus the id's hash. A null listId yields 629.
		return new HashCodeBuilder().append(getListId()).toHashCode();
	}

}
