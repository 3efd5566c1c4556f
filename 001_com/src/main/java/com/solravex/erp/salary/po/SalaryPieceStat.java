/*
 * Holds one piece-count record as a serializable bean: machining time, unit price, total price, an
 * int count, a path id, employee data, remark and input details. Nothing here computes sumPrice
 * from unitPrice and pieceAmount, so a record with unitPrice 2.5, pieceAmount 4 and sumPrice 9 is
 * stored as-is. The callers keep those values consistent. equals, hashCode and toString use statId
 * only.
 */
package com.solravex.erp.salary.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class SalaryPieceStat implements Serializable {

	/**
	 * Changing this breaks deserialization of data written with the current value.
	 */
	private static final long serialVersionUID = -1378507995841561974L;

	private String statId;
	private Date machiningTime;
	private BigDecimal unitPrice;
	private BigDecimal sumPrice;
	/**
	 * A primitive defaulting to 0 when not set by the full constructor or setPieceAmount.
	 */
	private int pieceAmount;
	private String craftPathId;	
	private String tableId;
	private String employeeId;
	private String remark;
	/**
	 * employeeNum, inputMan and inputTime are outside the full constructor and stay null until
	 * their setters run.
	 */
	private String employeeNum;
	private String inputMan;
	
	private Date inputTime;

	public String getInputMan() {
		return inputMan;
	}

	public void setInputMan(String inputMan) {
		this.inputMan = inputMan;
	}

	public Date getInputTime() {
		return inputTime;
	}

	/**
	 * Stores the caller's Date reference. Changes made later to that Date are visible here.
	 */
	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}

	/** full constructor */
	public SalaryPieceStat(String statId, Date machiningTime,
			BigDecimal unitPrice, BigDecimal sumPrice, int pieceAmount,
			String craftPathId, String tableId,
			String employeeId, String remark) {
		// Sets nine fields as given. employeeNum, inputMan and inputTime are left null.
		this.statId = statId;
		this.machiningTime = machiningTime;
		this.unitPrice = unitPrice;
		this.sumPrice = sumPrice;
		this.pieceAmount = pieceAmount;
		this.craftPathId = craftPathId;
		this.tableId = tableId;
		this.employeeId = employeeId;
		this.remark = remark;
	}

	/** default constructor */
	public SalaryPieceStat() {
	}

	/** minimal constructor */
	public SalaryPieceStat(String statId) {
		// Only statId is set; prices are null and pieceAmount is 0 afterwards.
		this.statId = statId;
	}

	public String getStatId() {
		return this.statId;
	}

	public void setStatId(String statId) {
		this.statId = statId;
	}

	public Date getMachiningTime() {
		return this.machiningTime;
	}

	/**
	 * Keeps the passed Date object itself rather than a copy.
	 */
	public void setMachiningTime(Date machiningTime) {
		this.machiningTime = machiningTime;
	}

	public BigDecimal getUnitPrice() {
		return this.unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public BigDecimal getSumPrice() {
		return this.sumPrice;
	}

	public void setSumPrice(BigDecimal sumPrice) {
		this.sumPrice = sumPrice;
	}

	public int getPieceAmount() {
		return this.pieceAmount;
	}

	public void setPieceAmount(int pieceAmount) {
		this.pieceAmount = pieceAmount;
	}

	

	public String getCraftPathId() {
		return craftPathId;
	}

	public void setCraftPathId(String craftPathId) {
		this.craftPathId = craftPathId;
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

	public String getRemark() {
		return this.remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String toString() {
		return new ToStringBuilder(this).append("statId", getStatId())
				.toString();
	}

	/**
	 * Equality is statId alone, so two records "S1" with pieceAmount 3 and 7 are equal. null input
	 * returns false.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof SalaryPieceStat))
			return false;
		SalaryPieceStat castOther = (SalaryPieceStat) other;
		return new EqualsBuilder().append(this.getStatId(),
				castOther.getStatId()).isEquals();
	}

	/**
	 * Hashes the same single field as equals. Do not change statId while the object is in a hashed
	 * collection.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(this.getStatId()).toHashCode();
	}

	
	public String getEmployeeNum() {
		return employeeNum;
	}

	public void setEmployeeNum(String employeeNum) {
		this.employeeNum = employeeNum;
	}

	

}
