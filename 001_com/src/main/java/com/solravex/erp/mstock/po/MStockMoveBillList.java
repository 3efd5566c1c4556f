/*
 * Holds one detail row of a move bill, tying moveBillId to a materielId with a float amount.
 * Equality, hashing and toString use listId only, so rows that share a listId are interchangeable
 * in sets and maps.
 */
package com.solravex.erp.mstock.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 移库单明细
 */
public class MStockMoveBillList implements Serializable {

	private static final long serialVersionUID = 1934526483946555008L;

	private String listId;
	/**
	 * A primitive float, so an unset amount reads as 0. Values above 16777216 can lose whole
	 * units; for example, 16777217 is kept as 16777216.
	 */
	private float amount;
	private String moveBillId;
	private String materielId;

	public MStockMoveBillList() {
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

	public String getMoveBillId() {
		return moveBillId;
	}

	public void setMoveBillId(String moveBillId) {
		this.moveBillId = moveBillId;
	}

	public String getMaterielId() {
		return materielId;
	}

	public void setMaterielId(String materielId) {
		this.materielId = materielId;
	}

	public String toString() {
		return new ToStringBuilder(this).append("listId", getListId()).toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof MStockMoveBillList))
			return false;
		MStockMoveBillList castOther = (MStockMoveBillList) other;
		// Two rows without a listId compare equal, since EqualsBuilder counts null against null as
		// a match.
		return new EqualsBuilder().append(this.getListId(), castOther.getListId()).isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder().append(getListId()).toHashCode();
	}

}
