/*
 * Holds one payment entry, with the person paid, amount, time and two related ids held as plain
 * strings, in a serializable bean. There is no logic beyond storage. equals, hashCode and toString
 * consider only payId, so two entries with the same payId but different amounts count as the same
 * object.
 */
package com.solravex.erp.salary.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class SalaryPayList implements Serializable {

	/**
	 * Must stay unchanged for previously serialized instances to keep deserializing.
	 */
	private static final long serialVersionUID = -180612571113871947L;
	private String payId;
	private String payMan;
	private BigDecimal payMoney;
	private String tableId;
	private String payoffId;
	private Date payTime;

	/** full constructor */
	public SalaryPayList(String payId, String payMan, BigDecimal payMoney,
			String tableId, String payoffId, Date payTime) {
		// Stores every argument directly. payTime keeps the caller's Date reference, so later
		// changes to that Date show through this object.
		this.payId = payId;
		this.payMan = payMan;
		this.payMoney = payMoney;
		this.tableId = tableId;
		this.payoffId = payoffId;
		this.payTime = payTime;
	}

	/** default constructor */
	public SalaryPayList() {
	}

	/** minimal constructor */
	public SalaryPayList(String payId) {
		// All other fields remain null after this constructor.
		this.payId = payId;
	}

	public String getPayId() {
		return this.payId;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}

	public String getPayMan() {
		return this.payMan;
	}

	public void setPayMan(String payMan) {
		this.payMan = payMan;
	}

	public BigDecimal getPayMoney() {
		return this.payMoney;
	}

	public void setPayMoney(BigDecimal payMoney) {
		this.payMoney = payMoney;
	}

	public String getTableId() {
		return this.tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getPayoffId() {
		return this.payoffId;
	}

	public void setPayoffId(String payoffId) {
		this.payoffId = payoffId;
	}

	public Date getPayTime() {
		return this.payTime;
	}

	/**
	 * Keeps the passed Date reference rather than a copy.
	 */
	public void setPayTime(Date payTime) {
		this.payTime = payTime;
	}

	public String toString() {
		return new ToStringBuilder(this).append("payId", getPayId()).toString();
	}

	/**
	 * A null argument or another class yields false. Two entries whose payId are both null compare
	 * equal.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof SalaryPayList))
			return false;
		SalaryPayList castOther = (SalaryPayList) other;
		return new EqualsBuilder().append(this.getPayId(), castOther.getPayId())
				.isEquals();
	}

	/**
	 * Tied to payId exactly as equals is. Do not change payId while the object is a key in a
	 * hashed collection.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(this.getPayId()).toHashCode();
	}

}
