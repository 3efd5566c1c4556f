/*
 * Serializable bean for one month's balance summary: an id, a month key kept as a string, a float
 * quantity, an exact BigDecimal total and the time the entry was recorded.
 */
package com.solravex.erp.base.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Monthly materiel balance totals of one month.
 */
public class BaseMBalance implements Serializable {

	private static final long serialVersionUID = 15129526505823L;
	private String id;
	private String month;
	/**
	 * amount is a primitive float, so it reads 0 rather than null when unset and carries binary
	 * rounding, unlike the BigDecimal total.
	 */
	private float amount;
	private BigDecimal total;
	private Date inputTime;

	public BaseMBalance() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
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

	public Date getInputTime() {
		return inputTime;
	}

	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}

}
