/*
 * Holds one dynamic item value as a serializable bean: a string value keyed by item, detail and
 * table ids. Values pass through the constructors and setters unchanged, with no parsing of
 * itemValue. equals, hashCode and toString depend only on dynId.
 */
package com.solravex.erp.salary.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class SalaryPayoffDyn implements Serializable {

	/**
	 * Must stay fixed for old serialized data to deserialize.
	 */
	private static final long serialVersionUID = 955466312712172905L;
	private String dynId;
	private String detailId;
	private String itemId;
	private String tableId;
	/**
	 * Kept as raw text. Any numeric use requires conversion by the caller.
	 */
	private String itemValue;

	/** full constructor */
	public SalaryPayoffDyn(String dynId, String detailId, String itemId,
			String tableId, String itemValue) {
		// Assigns the five arguments directly, without checks.
		this.dynId = dynId;
		this.detailId = detailId;
		this.itemId = itemId;
		this.tableId = tableId;
		this.itemValue = itemValue;
	}

	/** default constructor */
	public SalaryPayoffDyn() {
	}

	/** minimal constructor */
	public SalaryPayoffDyn(String dynId) {
		// Leaves the four other fields null.
		this.dynId = dynId;
	}

	public String getDynId() {
		return this.dynId;
	}

	public void setDynId(String dynId) {
		this.dynId = dynId;
	}

	public String getDetailId() {
		return this.detailId;
	}

	public void setDetailId(String detailId) {
		this.detailId = detailId;
	}

	public String getItemId() {
		return this.itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getTableId() {
		return this.tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getItemValue() {
		return this.itemValue;
	}

	public void setItemValue(String itemValue) {
		this.itemValue = itemValue;
	}

	public String toString() {
		return new ToStringBuilder(this).append("dynId",getDynId()).toString();
	}

	/**
	 * Only dynId matters: "D1" with itemValue "5" equals "D1" with itemValue "9". null or a
	 * foreign type returns false.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof SalaryPayoffDyn))
			return false;
		SalaryPayoffDyn castOther = (SalaryPayoffDyn) other;
		return new EqualsBuilder().append(this.getDynId(),
				castOther.getDynId()).isEquals();
	}

	/**
	 * Agrees with equals via dynId alone. Changing dynId after hashing strands the object in its
	 * collection.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(this.getDynId()).toHashCode();
	}

}
