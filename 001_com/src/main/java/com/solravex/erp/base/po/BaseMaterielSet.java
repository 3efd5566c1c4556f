/*
 * Serializable bean holding one materiel id with a float quantity and two BigDecimal values, total
 * and price, each set independently; no method derives one from another.
 */
package com.solravex.erp.base.po;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Opening stock of one materiel (one entry per materiel).
 */
public class BaseMaterielSet implements Serializable {

	private static final long serialVersionUID = 10657892913161L;
	private String materielId;
	/**
	 * Float quantity reads 0 when never set, so an unset entry is indistinguishable from a zero
	 * quantity.
	 */
	private float amount;
	private BigDecimal total;
	private BigDecimal price;

	public BaseMaterielSet() {
	}

	public String getMaterielId() {
		return materielId;
	}

	public void setMaterielId(String materielId) {
		this.materielId = materielId;
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

}
