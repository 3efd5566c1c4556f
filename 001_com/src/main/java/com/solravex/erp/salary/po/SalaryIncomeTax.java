/*
 * Holds one income-tax row as a serializable bean with an int level and four BigDecimal amounts:
 * start, end, rate and deduction. Values pass in and out untouched, and nothing here checks that
 * startMoney lies below endMoney or that levels are ordered. Equality, hashing and the string form
 * all depend on incomeTaxId alone.
 */
package com.solravex.erp.salary.po;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class SalaryIncomeTax implements Serializable {

	/**
	 * Changing this breaks deserialization of instances serialized with the old value.
	 */
	private static final long serialVersionUID = -7441576374135726766L;
	private String incomeTaxId;
	/**
	 * Defaults to 0 when only the id or no-arg constructor is used.
	 */
	private int level;
	private BigDecimal taxRate;
	private BigDecimal endMoney;
	private String tableId;
	private BigDecimal startMoney;
	private BigDecimal deductMoney;

	/** full constructor */
	public SalaryIncomeTax(String incomeTaxId, int level, BigDecimal taxRate,
			BigDecimal endMoney, String tableId, BigDecimal startMoney,
			BigDecimal deductMoney) {
		// Keeps the BigDecimal references as passed. No scale or rounding is applied, so 0.1 and
		// 0.10 remain distinct values.
		this.incomeTaxId = incomeTaxId;
		this.level = level;
		this.taxRate = taxRate;
		this.endMoney = endMoney;
		this.tableId = tableId;
		this.startMoney = startMoney;
		this.deductMoney = deductMoney;
	}

	/** default constructor */
	public SalaryIncomeTax() {
	}

	/** minimal constructor */
	public SalaryIncomeTax(String incomeTaxId) {
		// Leaves every BigDecimal null, so callers doing arithmetic on these fields must set them
		// first.
		this.incomeTaxId = incomeTaxId;
	}

	public String getIncomeTaxId() {
		return this.incomeTaxId;
	}

	public void setIncomeTaxId(String incomeTaxId) {
		this.incomeTaxId = incomeTaxId;
	}

	public int getLevel() {
		return this.level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public BigDecimal getTaxRate() {
		return this.taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public BigDecimal getEndMoney() {
		return this.endMoney;
	}

	public void setEndMoney(BigDecimal endMoney) {
		this.endMoney = endMoney;
	}

	public String getTableId() {
		return this.tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public BigDecimal getStartMoney() {
		return this.startMoney;
	}

	public void setStartMoney(BigDecimal startMoney) {
		this.startMoney = startMoney;
	}

	public BigDecimal getDeductMoney() {
		return this.deductMoney;
	}

	public void setDeductMoney(BigDecimal deductMoney) {
		this.deductMoney = deductMoney;
	}

	public String toString() {
		return new ToStringBuilder(this).append("incomeTaxId",getIncomeTaxId()).toString();
	}

	/**
	 * Compares only incomeTaxId, so rows "T1" at level 1 and "T1" at level 3 are equal. null or
	 * another type gives false.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof SalaryIncomeTax))
			return false;
		SalaryIncomeTax castOther = (SalaryIncomeTax) other;
		return new EqualsBuilder().append(this.getIncomeTaxId(),
				castOther.getIncomeTaxId()).isEquals();
	}

	/**
	 * Consistent with equals because both read only incomeTaxId. Mutating the id after insertion
	 * into a hashed collection makes it unfindable.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(this.getIncomeTaxId()).toHashCode();
	}

}
