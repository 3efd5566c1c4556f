/*
 * Holds one payout header as a serializable bean: two ints, a payment mode, the handling person,
 * total and paid amounts, a state string, a remark and a commission month. No method derives one
 * field from another, so payedMoney is not kept at or below totalMoney here. Identity in equals,
 * hashCode and toString is payoffId alone.
 */
package com.solravex.erp.salary.po;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class SalaryPayoff implements Serializable {

	/**
	 * Altering this value makes streams written with the old one fail to load.
	 */
	private static final long serialVersionUID = 6884357391330103280L;
	
	private String payoffId;
	private String tableId;
	/**
	 * Both ints default to 0 unless the full constructor or their setters assign them.
	 */
	private int fiscalYear;
	private int intervalNum;
	private String payMode;
	private String transactor;
	private BigDecimal totalMoney;
	private BigDecimal payedMoney;
	private String payState;
	private String remark;
	/**
	 * Not among the full constructor's parameters, so it stays null until setCommissionMonth is
	 * called.
	 */
	private String commissionMonth;

	/** full constructor */
	public SalaryPayoff(String payoffId, String tableId, int fiscalYear,
			int intervalNum, String payMode, String transactor,
			BigDecimal totalMoney, BigDecimal payedMoney, String payState,String remark) {
		// Copies ten arguments directly, without checks. commissionMonth is not touched here.
		this.payoffId = payoffId;
		this.tableId = tableId;
		this.fiscalYear = fiscalYear;
		this.intervalNum = intervalNum;
		this.payMode = payMode;
		this.transactor = transactor;
		this.totalMoney = totalMoney;
		this.payedMoney = payedMoney;
		this.payState = payState;
		this.remark=remark;
	}

	/** default constructor */
	public SalaryPayoff() {
	}

	/** minimal constructor */
	public SalaryPayoff(String payoffId) {
		// Sets the id only. The BigDecimal fields are null afterwards, so arithmetic on them needs
		// a prior setter call.
		this.payoffId = payoffId;
	}

	public String getPayoffId() {
		return this.payoffId;
	}

	public void setPayoffId(String payoffId) {
		this.payoffId = payoffId;
	}

	public String getTableId() {
		return this.tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public int getFiscalYear() {
		return this.fiscalYear;
	}

	public void setFiscalYear(int fiscalYear) {
		this.fiscalYear = fiscalYear;
	}

	public int getIntervalNum() {
		return this.intervalNum;
	}

	public void setIntervalNum(int intervalNum) {
		this.intervalNum = intervalNum;
	}

	public String getPayMode() {
		return this.payMode;
	}

	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}

	public String getTransactor() {
		return this.transactor;
	}

	public void setTransactor(String transactor) {
		this.transactor = transactor;
	}

	public BigDecimal getTotalMoney() {
		return this.totalMoney;
	}

	public void setTotalMoney(BigDecimal totalMoney) {
		this.totalMoney = totalMoney;
	}

	public BigDecimal getPayedMoney() {
		return this.payedMoney;
	}

	public void setPayedMoney(BigDecimal payedMoney) {
		this.payedMoney = payedMoney;
	}

	public String getPayState() {
		return this.payState;
	}

	public void setPayState(String payState) {
		this.payState = payState;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String toString() {
		return new ToStringBuilder(this).append("payoffId",getPayoffId()).toString();
	}

	/**
	 * Only payoffId decides equality. Payoffs "P1" with totalMoney 100 and "P1" with totalMoney
	 * 200 are equal, and null input gives false.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof SalaryPayoff))
			return false;
		SalaryPayoff castOther = (SalaryPayoff) other;
		return new EqualsBuilder().append(this.getPayoffId(),
				castOther.getPayoffId()).isEquals();
	}

	/**
	 * Matches equals by hashing payoffId alone. Changing the id of an object already in a hashed
	 * collection strands it.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(this.getPayoffId()).toHashCode();
	}

	public String getCommissionMonth() {
		return commissionMonth;
	}

	public void setCommissionMonth(String commissionMonth) {
		this.commissionMonth = commissionMonth;
	}

}
