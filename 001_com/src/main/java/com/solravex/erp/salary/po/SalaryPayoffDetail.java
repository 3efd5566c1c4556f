/*
 * Holds one per-employee payout line as a serializable bean. It links to other records through
 * plain string ids and records an amount, a paid flag held as a String, who paid and when. Values
 * are stored and returned without validation or conversion. equals, hashCode and toString all use
 * detailId only, so lines differing in any other field but sharing detailId are treated as one.
 */
package com.solravex.erp.salary.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class SalaryPayoffDetail implements Serializable {

	/**
	 * Changing this invalidates previously serialized instances.
	 */
	private static final long serialVersionUID = -5155867339469231336L;
	private String detailId;
	private String tableId;
	private String employeeId;
	private BigDecimal readSalary;
	/**
	 * A String, not a boolean, so any text can be stored. Nothing here restricts it to particular
	 * values.
	 */
	private String isPayed;
	private String payMan;
	private Date payTime;
	private String payoffId;

	/** full constructor */
	public SalaryPayoffDetail(String detailId, String tableId,
			String employeeId, BigDecimal readSalary, String isPayed,
			String payMan, Date payTime, String payoffId) {
		// Assigns all eight arguments as given. payTime keeps the caller's Date reference, not a
		// copy.
		this.detailId = detailId;
		this.tableId = tableId;
		this.employeeId = employeeId;
		this.readSalary = readSalary;
		this.isPayed = isPayed;
		this.payMan = payMan;
		this.payTime = payTime;
		this.payoffId = payoffId;
	}

	/** default constructor */
	public SalaryPayoffDetail() {
	}

	/** minimal constructor */
	public SalaryPayoffDetail(String detailId) {
		// Every field except detailId is left null.
		this.detailId = detailId;
	}

	public String getDetailId() {
		return this.detailId;
	}

	public void setDetailId(String detailId) {
		this.detailId = detailId;
	}

	public String getTableId() {
		return this.tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getEmployeeId() {
		return this.employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public BigDecimal getReadSalary() {
		return this.readSalary;
	}

	public void setReadSalary(BigDecimal readSalary) {
		this.readSalary = readSalary;
	}

	public String getIsPayed() {
		return this.isPayed;
	}

	public void setIsPayed(String isPayed) {
		this.isPayed = isPayed;
	}

	public String getPayMan() {
		return this.payMan;
	}

	public void setPayMan(String payMan) {
		this.payMan = payMan;
	}

	public Date getPayTime() {
		return this.payTime;
	}

	/**
	 * Stores the caller's Date reference, so mutating that Date afterwards changes this line's
	 * payTime.
	 */
	public void setPayTime(Date payTime) {
		this.payTime = payTime;
	}

	public String getPayoffId() {
		return this.payoffId;
	}

	public void setPayoffId(String payoffId) {
		this.payoffId = payoffId;
	}

	public String toString() {
		return new ToStringBuilder(this).append("detailId",getDetailId()).toString();
	}

	/**
	 * Returns false for null or another type. Two lines with the same detailId, or both with null
	 * detailId, are equal regardless of readSalary or isPayed.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof SalaryPayoffDetail))
			return false;
		SalaryPayoffDetail castOther = (SalaryPayoffDetail) other;
		return new EqualsBuilder().append(this.getDetailId(),
				castOther.getDetailId()).isEquals();
	}

	/**
	 * Uses the same sole field as equals. Keep detailId fixed while the object is in a HashSet or
	 * is a HashMap key.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(this.getDetailId()).toHashCode();
	}

}
