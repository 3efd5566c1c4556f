/*
 * Holds one detail row of an in-bill, with inBillId naming its bill, amount as a primitive float
 * and the two prices as BigDecimal. Like the bill headers here, it uses listId alone for equality,
 * hashing and toString.
 */
package com.solravex.erp.mstock.po;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 材料入库单明细
 */
public class MStockInBillList implements Serializable {

	private static final long serialVersionUID = -1076800571243654038L;

	private String listId;
	/**
	 * A float keeps about seven significant digits and defaults to 0, so an unset amount reads as
	 * 0 rather than null. A value such as 16777217 is stored as 16777216.
	 */
	private float amount;
	private String inBillId;
	private String materielId;
	/**
	 * Unlike amount, both prices can be null, and the class never computes sumPrice from amount
	 * and unitPrice.
	 */
	private BigDecimal sumPrice;
	private BigDecimal unitPrice;

	public MStockInBillList() {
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

	public String getInBillId() {
		return inBillId;
	}

	public void setInBillId(String inBillId) {
		this.inBillId = inBillId;
	}

	public String getMaterielId() {
		return materielId;
	}

	public void setMaterielId(String materielId) {
		this.materielId = materielId;
	}

	public BigDecimal getSumPrice() {
		return sumPrice;
	}

	public void setSumPrice(BigDecimal sumPrice) {
		this.sumPrice = sumPrice;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public String toString() {
		return new ToStringBuilder(this).append("listId", getListId()).toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof MStockInBillList))
			return false;
		MStockInBillList castOther = (MStockInBillList) other;
		return new EqualsBuilder().append(this.getListId(), castOther.getListId()).isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder().append(getListId()).toHashCode();
	}

}
