/*
 * Serializable bean for one line of a purchase stock-in bill: owning header id, material,
 * subtotal, unit price, two quantities, delivery time and a batch number. As with the other line
 * beans, listId alone drives equals, hashCode and toString.
 */
package com.solravex.erp.stock.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 采购入库单明细
 */
public class StockApplyInBillList implements Serializable {

	private static final long serialVersionUID = -4134337859825328501L;

	private String listId;
	/**
	 * Holds the billId of the owning StockApplyInBill.
	 */
	private String applyBillId;
	private String materielId;
	/**
	 * Stored value only; nothing here recomputes it from amount and unitPrice.
	 */
	private BigDecimal subtotal;
	private BigDecimal unitPrice;
	/**
	 * amount and applyAmount are both float primitives. An unset quantity reads 0.0 rather than
	 * null, and cannot be told apart from a real zero.
	 */
	private float amount;
	private Date deliverTime;
	private float applyAmount;
	/**
	 * Free text. Only listId identifies a line, so nothing stops one material from appearing on
	 * several lines with different batch numbers.
	 */
	private String batchNumber;

	public StockApplyInBillList() {
	}

	public String getListId() {
		return listId;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public String getApplyBillId() {
		return applyBillId;
	}

	public void setApplyBillId(String applyBillId) {
		this.applyBillId = applyBillId;
	}

	public String getMaterielId() {
		return materielId;
	}

	public void setMaterielId(String materielId) {
		this.materielId = materielId;
	}

	public BigDecimal getSubtotal() {
		return subtotal;
	}

	public void setSubtotal(BigDecimal subtotal) {
		this.subtotal = subtotal;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public Date getDeliverTime() {
		return deliverTime;
	}

	public void setDeliverTime(Date deliverTime) {
		this.deliverTime = deliverTime;
	}

	public float getApplyAmount() {
		return applyAmount;
	}

	public void setApplyAmount(float applyAmount) {
		this.applyAmount = applyAmount;
	}

	public String getBatchNumber() {
		return batchNumber;
	}

	public void setBatchNumber(String batchNumber) {
		this.batchNumber = batchNumber;
	}

	public String toString() {
		return new ToStringBuilder(this).append("listId", getListId()).toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof StockApplyInBillList))
			return false;
		StockApplyInBillList castOther = (StockApplyInBillList) other;
		// Lines whose listId is null compare equal through EqualsBuilder.
		return new EqualsBuilder().append(this.getListId(), castOther.getListId()).isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder().append(getListId()).toHashCode();
	}

}
