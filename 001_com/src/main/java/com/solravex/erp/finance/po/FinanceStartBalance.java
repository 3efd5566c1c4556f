package com.solravex.erp.finance.po;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Carries the same fields as FinanceSubjectBalance. The two types are unrelated, though, so
 * instanceof keeps one from ever equalling the other even when balanceId matches.
 */
public class FinanceStartBalance implements Serializable {

	// Fields

	private static final long serialVersionUID = -4140639715140240971L;
	private String balanceId;
	/**
	 * Every amount is a BigDecimal and starts null under the no-arg and id constructors. Code that
	 * adds these values has to handle null, not assume zero.
	 */
	private BigDecimal nonceDebitBalance;
	private BigDecimal nonceCreditBalance;
	private BigDecimal initCreditBalance;
	private BigDecimal yearCreditHappen;
	private BigDecimal nonceDebitHappen;
	private String tableId;
	private BigDecimal yearDebitHappen;
	private BigDecimal initDebitBalance;
	private String subjectId;
	/**
	 * intervalNum and fiscalYear are ints, so they read 0 when never set, not null.
	 */
	private int intervalNum;
	private int fiscalYear;
	private BigDecimal nonceCreditHappen;

	// Constructors

	/** minimal constructor */
	public FinanceStartBalance(String balanceId, BigDecimal nonceDebitBalance,
			BigDecimal nonceCreditBalance, BigDecimal initCreditBalance,
			BigDecimal yearCreditHappen, BigDecimal nonceDebitHappen,
			String tableId, BigDecimal yearDebitHappen,
			BigDecimal initDebitBalance, String subjectId, int intervalNum,
			int fiscalYear, BigDecimal nonceCreditHappen) {
		// Parameters follow field declaration order, which interleaves debit and credit. Nine
		// BigDecimal arguments sit close together, so swapping two of them, for example
		// yearCreditHappen and nonceDebitHappen, still compiles and silently misplaces amounts.
		this.balanceId = balanceId;
		this.nonceDebitBalance = nonceDebitBalance;
		this.nonceCreditBalance = nonceCreditBalance;
		this.initCreditBalance = initCreditBalance;
		this.yearCreditHappen = yearCreditHappen;
		this.nonceDebitHappen = nonceDebitHappen;
		this.tableId = tableId;
		this.yearDebitHappen = yearDebitHappen;
		this.initDebitBalance = initDebitBalance;
		this.subjectId = subjectId;
		this.intervalNum = intervalNum;
		this.fiscalYear = fiscalYear;
		this.nonceCreditHappen = nonceCreditHappen;
	}

	/** default constructor */
	public FinanceStartBalance() {
	}

	/** constructor with id */
	public FinanceStartBalance(String balanceId) {
		this.balanceId = balanceId;
	}

	// Property accessors

	/**
	 * @return the balanceId
	 */
	public String getBalanceId() {
		return balanceId;
	}

	/**
	 * @param balanceId the balanceId to set
	 */
	public void setBalanceId(String balanceId) {
		this.balanceId = balanceId;
	}

	/**
	 * @return the nonceDebitBalance
	 */
	public BigDecimal getNonceDebitBalance() {
		return nonceDebitBalance;
	}

	/**
	 * @param nonceDebitBalance the nonceDebitBalance to set
	 */
	public void setNonceDebitBalance(BigDecimal nonceDebitBalance) {
		this.nonceDebitBalance = nonceDebitBalance;
	}

	/**
	 * @return the nonceCreditBalance
	 */
	public BigDecimal getNonceCreditBalance() {
		return nonceCreditBalance;
	}

	/**
	 * @param nonceCreditBalance the nonceCreditBalance to set
	 */
	public void setNonceCreditBalance(BigDecimal nonceCreditBalance) {
		this.nonceCreditBalance = nonceCreditBalance;
	}

	/**
	 * @return the initCreditBalance
	 */
	public BigDecimal getInitCreditBalance() {
		return initCreditBalance;
	}

	/**
	 * @param initCreditBalance the initCreditBalance to set
	 */
	public void setInitCreditBalance(BigDecimal initCreditBalance) {
		this.initCreditBalance = initCreditBalance;
	}

	/**
	 * @return the yearCreditHappen
	 */
	public BigDecimal getYearCreditHappen() {
		return yearCreditHappen;
	}

	/**
	 * @param yearCreditHappen the yearCreditHappen to set
	 */
	public void setYearCreditHappen(BigDecimal yearCreditHappen) {
		this.yearCreditHappen = yearCreditHappen;
	}

	/**
	 * @return the nonceDebitHappen
	 */
	public BigDecimal getNonceDebitHappen() {
		return nonceDebitHappen;
	}

	/**
	 * @param nonceDebitHappen the nonceDebitHappen to set
	 */
	public void setNonceDebitHappen(BigDecimal nonceDebitHappen) {
		this.nonceDebitHappen = nonceDebitHappen;
	}

	/**
	 * @return the tableId
	 */
	public String getTableId() {
		return tableId;
	}

	/**
	 * @param tableId the tableId to set
	 */
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	/**
	 * @return the yearDebitHappen
	 */
	public BigDecimal getYearDebitHappen() {
		return yearDebitHappen;
	}

	/**
	 * @param yearDebitHappen the yearDebitHappen to set
	 */
	public void setYearDebitHappen(BigDecimal yearDebitHappen) {
		this.yearDebitHappen = yearDebitHappen;
	}

	/**
	 * @return the initDebitBalance
	 */
	public BigDecimal getInitDebitBalance() {
		return initDebitBalance;
	}

	/**
	 * @param initDebitBalance the initDebitBalance to set
	 */
	public void setInitDebitBalance(BigDecimal initDebitBalance) {
		this.initDebitBalance = initDebitBalance;
	}

	/**
	 * @return the subjectId
	 */
	public String getSubjectId() {
		return subjectId;
	}

	/**
	 * @param subjectId the subjectId to set
	 */
	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	/**
	 * @return the intervalNum
	 */
	public int getIntervalNum() {
		return intervalNum;
	}

	/**
	 * @param intervalNum the intervalNum to set
	 */
	public void setIntervalNum(int intervalNum) {
		this.intervalNum = intervalNum;
	}

	/**
	 * @return the fiscalYear
	 */
	public int getFiscalYear() {
		return fiscalYear;
	}

	/**
	 * @param fiscalYear the fiscalYear to set
	 */
	public void setFiscalYear(int fiscalYear) {
		this.fiscalYear = fiscalYear;
	}

	/**
	 * @return the nonceCreditHappen
	 */
	public BigDecimal getNonceCreditHappen() {
		return nonceCreditHappen;
	}

	/**
	 * @param nonceCreditHappen the nonceCreditHappen to set
	 */
	public void setNonceCreditHappen(BigDecimal nonceCreditHappen) {
		this.nonceCreditHappen = nonceCreditHappen;
	}

	/**
	 * Only balanceId is printed. Amounts do not appear.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("balanceId", getBalanceId())
				.toString();
	}

	/**
	 * Equality looks at balanceId only. Two instances of the same record with different amounts
	 * are equal, and all instances with a null balanceId are equal to each other.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof FinanceStartBalance))
			return false;
		FinanceStartBalance castOther = (FinanceStartBalance) other;
		return new EqualsBuilder().append(this.getBalanceId(),
				castOther.getBalanceId()).isEquals();
	}

	/**
	 * This must hash exactly the field equals compares. Changing balanceId while the object is in
	 * a hash-based collection makes it unreachable.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getBalanceId()).toHashCode();
	}

}
