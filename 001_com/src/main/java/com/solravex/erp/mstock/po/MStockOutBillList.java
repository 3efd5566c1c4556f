/*
 * Holds one detail line of a material stock-out bill as a serializable bean: a quantity, a unit
 * price, a unit, and string keys linking it to its bill and to a material. Identity rests on
 * listId alone, because equals, hashCode and toString all read only that field. Two lines with the
 * same listId therefore compare equal whatever their amount, price or units.
 */
package com.solravex.erp.mstock.po;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 材料出库单明细
 */
public class MStockOutBillList implements Serializable {

	/**
	 * Serialized lines stay readable after compatible field changes only as long as this explicit
	 * serial id is left unchanged.
	 */
	private static final long serialVersionUID = -3746074125760635918L;

	private String listId;
	/**
	 * amount is a float, so quantities are binary approximations (0.1 is not stored exactly),
	 * unlike the BigDecimal price beside it.
	 */
	private float amount;
	private String outBillId;
	private String materielId;
	private BigDecimal price;
	private String units;

	public MStockOutBillList() {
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

	public String getOutBillId() {
		return outBillId;
	}

	public void setOutBillId(String outBillId) {
		this.outBillId = outBillId;
	}

	public String getMaterielId() {
		return materielId;
	}

	public void setMaterielId(String materielId) {
		this.materielId = materielId;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public String getUnits() {
		return units;
	}

	public void setUnits(String units) {
		this.units = units;
	}

	public String toString() {
		// Prints only listId, so a logged line shows no quantity, price or material.
		return new ToStringBuilder(this).append("listId", getListId()).toString();
	}

	public boolean equals(Object other) {
		// Also returns false for null, since null is never an instance; a subclass instance with
		// the same listId counts as equal.
		if (!(other instanceof MStockOutBillList))
			return false;
		MStockOutBillList castOther = (MStockOutBillList) other;
		// EqualsBuilder treats two null listIds as equal, so two lines not yet given ids are equal
		// to each other.
		return new EqualsBuilder().append(this.getListId(), castOther.getListId()).isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder().append(getListId()).toHashCode();
	}

}
