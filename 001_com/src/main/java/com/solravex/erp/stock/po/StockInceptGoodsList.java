/*
 * Serializable bean for one goods-receipt line: the header it belongs to, the material, and three
 * float quantities. listId is the only field used by equals, hashCode and toString.
 * StockInceptGoodsListActionForm carries amount and inceptAmount as Strings instead.
 */
package com.solravex.erp.stock.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 收货单明细
 */
public class StockInceptGoodsList implements Serializable {

	private static final long serialVersionUID = 3541813140791026820L;

	private String listId;
	/**
	 * amount, inceptAmount and inStorageAmount are primitives that default to 0.0, and no relation
	 * between them is enforced here.
	 */
	private float amount;
	private float inceptAmount;
	/**
	 * Holds the inceptId of the owning StockInceptGoods.
	 */
	private String inceptId;
	private String materielId;
	private float inStorageAmount;

	public StockInceptGoodsList() {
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

	public float getInceptAmount() {
		return inceptAmount;
	}

	public void setInceptAmount(float inceptAmount) {
		this.inceptAmount = inceptAmount;
	}

	public String getInceptId() {
		return inceptId;
	}

	public void setInceptId(String inceptId) {
		this.inceptId = inceptId;
	}

	public String getMaterielId() {
		return materielId;
	}

	public void setMaterielId(String materielId) {
		this.materielId = materielId;
	}

	public float getInStorageAmount() {
		return inStorageAmount;
	}

	public void setInStorageAmount(float inStorageAmount) {
		this.inStorageAmount = inStorageAmount;
	}

	public String toString() {
		return new ToStringBuilder(this).append("listId", getListId()).toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof StockInceptGoodsList))
			return false;
		StockInceptGoodsList castOther = (StockInceptGoodsList) other;
		// Compares listId only; null ids compare equal.
		return new EqualsBuilder().append(this.getListId(), castOther.getListId()).isEquals();
	}

	public int hashCode() {
		// Agrees with equals by hashing listId alone.
		return new HashCodeBuilder().append(getListId()).toHashCode();
	}

}
