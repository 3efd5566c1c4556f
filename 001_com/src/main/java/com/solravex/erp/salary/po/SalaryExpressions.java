/*
 * Holds one expression record as a serializable bean. Its fields are filled by a constructor or by
 * setters and returned unchanged, with no validation. equals, hashCode and toString read only
 * expressionsId, so the other six fields never affect comparison, hashing or printed form.
 */
package com.solravex.erp.salary.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class SalaryExpressions implements Serializable {

	/**
	 * Fixes the serialized class version; changing it makes data serialized under the old value
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 7582798675028860722L;
	private String expressionsId;
	private String valueType;
	private String withValue;
	private String itemId;
	private String tableId;
	private String operator;
	/**
	 * Being a primitive, this is 0 rather than null unless the full constructor or setOrderNum
	 * supplies a value.
	 */
	private int orderNum;

	/** full constructor */
	public SalaryExpressions(String expressionsId, String valueType,
			String withValue, String itemId, String tableId, String operator,
			int orderNum) {
		// Stores each argument as given, with no null or range checks.
		this.expressionsId = expressionsId;
		this.valueType = valueType;
		this.withValue = withValue;
		this.itemId = itemId;
		this.tableId = tableId;
		this.operator = operator;
		this.orderNum = orderNum;
	}

	/** default constructor */
	public SalaryExpressions() {
	}

	/** minimal constructor */
	public SalaryExpressions(String expressionsId) {
		// Only the id is set, so every String field stays null and orderNum stays 0 until set.
		this.expressionsId = expressionsId;
	}

	public String getExpressionsId() {
		return this.expressionsId;
	}

	public void setExpressionsId(String expressionsId) {
		this.expressionsId = expressionsId;
	}

	public String getValueType() {
		return this.valueType;
	}

	public void setValueType(String valueType) {
		this.valueType = valueType;
	}

	public String getWithValue() {
		return this.withValue;
	}

	public void setWithValue(String withValue) {
		this.withValue = withValue;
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

	public String getOperator() {
		return this.operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public int getOrderNum() {
		return this.orderNum;
	}

	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}

	public String toString() {
		return new ToStringBuilder(this).append("expressionsId",getExpressionsId()).toString();
	}

	/**
	 * Returns false for null or any non-SalaryExpressions. Two instances with null ids are equal,
	 * and so are two with id "A" but orderNum 1 and 2.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof SalaryExpressions))
			return false;
		SalaryExpressions castOther = (SalaryExpressions) other;
		return new EqualsBuilder().append( this.getExpressionsId(),
				castOther.getExpressionsId()).isEquals();
	}

	/**
	 * Hashes the same single field as equals. Changing expressionsId while the object is in a
	 * HashSet or is a HashMap key leaves it under its old hash.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(this.getExpressionsId()).toHashCode();
	}

}
