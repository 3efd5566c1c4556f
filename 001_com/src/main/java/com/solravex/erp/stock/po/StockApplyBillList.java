/*
 * Serializable bean for one purchase-order line: material, delivery time, quantity, unit price,
 * subtotal and the header it belongs to. equals, hashCode and toString use only listId, the same
 * pattern StockApplyBill follows with billId.
 */
package com.solravex.erp.stock.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 采购订单明细
 */
public class StockApplyBillList implements Serializable {

	private static final long serialVersionUID = 2558588388148094742L;

	private String listId;
	private String materielId;
	private Date deliverTime;
	/**
	 * The float quantity allows fractions, keeps about seven significant digits and reads 0.0 when
	 * never set, whereas the prices use BigDecimal.
	 */
	private float amount;
	private BigDecimal unitPrice;
	/**
	 * Stored as given; nothing here derives it from amount times unitPrice.
	 */
	private BigDecimal subtotal;
	/**
	 * Holds the billId of the owning StockApplyBill.
	 */
	private String applyBillId;

	public StockApplyBillList() {
	}

	public String getListId() {
		return listId;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public String getMaterielId() {
		return materielId;
	}

	public void setMaterielId(String materielId) {
		this.materielId = materielId;
	}

	public Date getDeliverTime() {
		return deliverTime;
	}

	public void setDeliverTime(Date deliverTime) {
		this.deliverTime = deliverTime;
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public BigDecimal getSubtotal() {
		return subtotal;
	}

	public void setSubtotal(BigDecimal subtotal) {
		this.subtotal = subtotal;
	}

	public String getApplyBillId() {
		return applyBillId;
	}

	public void setApplyBillId(String applyBillId) {
		this.applyBillId = applyBillId;
	}

	public String toString() {
		return new ToStringBuilder(this).append("listId", getListId()).toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof StockApplyBillList))
			return false;
		StockApplyBillList castOther = (StockApplyBillList) other;
		// Compares listId only, so two lines whose listId is null are equal; ids must be set
		// before lines go into sets.
		return new EqualsBuilder().append(this.getListId(), castOther.getListId()).isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder().append(getListId()).toHashCode();
	}

}
