package com.solravex.erp.finance.po;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * An accounting interval within a fiscal year. Identity is intervalId alone, so dates and flags
 * play no part in equality.
 */
public class FinanceInterval implements Serializable {

	// Fields

	private static final long serialVersionUID = 6879932330215113956L;
	private String intervalId;
	/**
	 * isClose, isForward, isStart and isCur are Strings rather than booleans, so null is a
	 * separate state from any stored value.
	 */
	private String isClose;
	private String isForward;
	/**
	 * intervalNum and fiscalYear are ints and default to 0 under the no-arg and id constructors.
	 */
	private int intervalNum;
	private String tableId;
	private String isStart;
	/**
	 * The Date values are kept and returned by reference. Mutating a Date passed in or read out
	 * changes this object.
	 */
	private Date startTime;
	private int fiscalYear;
	private Date endTime;
	private String isCur;

	// Constructors

	/** minimal constructor */
	public FinanceInterval(String intervalId, String isClose, int intervalNum,
			String tableId, String isStart, Date startTime, int fiscalYear,
			Date endTime) {
		// The minimal constructor leaves isForward and isCur null.
		this.intervalId = intervalId;
		this.isClose = isClose;
		this.intervalNum = intervalNum;
		this.tableId = tableId;
		this.isStart = isStart;
		this.startTime = startTime;
		this.fiscalYear = fiscalYear;
		this.endTime = endTime;
	}

	/** default constructor */
	public FinanceInterval() {
	}

	/** constructor with id */
	public FinanceInterval(String intervalId) {
		this.intervalId = intervalId;
	}

	// Property accessors

	/**
	 * @return the intervalId
	 */
	public String getIntervalId() {
		return intervalId;
	}

	/**
	 * @param intervalId the intervalId to set
	 */
	public void setIntervalId(String intervalId) {
		this.intervalId = intervalId;
	}

	/**
	 * @return the isClose
	 */
	public String getIsClose() {
		return isClose;
	}

	/**
	 * @param isClose the isClose to set
	 */
	public void setIsClose(String isClose) {
		this.isClose = isClose;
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
	 * @return the isStart
	 */
	public String getIsStart() {
		return isStart;
	}

	/**
	 * @param isStart the isStart to set
	 */
	public void setIsStart(String isStart) {
		this.isStart = isStart;
	}

	/**
	 * @return the startTime
	 */
	public Date getStartTime() {
		return startTime;
	}

	/**
	 * @param startTime the startTime to set
	 */
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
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
	 * @return the endTime
	 */
	public Date getEndTime() {
		return endTime;
	}

	/**
	 * @param endTime the endTime to set
	 */
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public String toString() {
		return new ToStringBuilder(this).append("intervalId", getIntervalId())
				.toString();
	}

	/**
	 * Equality ignores every field except intervalId. Two unsaved intervals with null ids are
	 * equal.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof FinanceInterval))
			return false;
		FinanceInterval castOther = (FinanceInterval) other;
		return new EqualsBuilder().append(this.getIntervalId(),
				castOther.getIntervalId()).isEquals();
	}

	/**
	 * This must stay in step with equals, which uses intervalId alone.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getIntervalId()).toHashCode();
	}

	public String getIsCur() {
		return isCur;
	}

	public void setIsCur(String isCur) {
		this.isCur = isCur;
	}

	public String getIsForward() {
		return isForward;
	}

	public void setIsForward(String isForward) {
		this.isForward = isForward;
	}

}
