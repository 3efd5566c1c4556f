/*
 * Holds one craft record with a company table id, a name, a state string and a sort number, all
 * keyed by craftId. The convenience constructor fills everything except craftId, so the key must
 * be assigned afterwards through setCraftId. Equality, hashing and the string form all read
 * craftId alone, so two records with the same id but different names compare equal.
 */
package com.solravex.erp.work.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class WorkCraft implements Serializable  {
	private String craftId; //编号
	private String tableId; //公司编号
	private String craftName; //名称
	private String state;
	private int sortNum; //排序号

	/**
	 * Leaves craftId null; until it is set, this object equals every other WorkCraft whose craftId
	 * is also null.
	 */
	public WorkCraft(String tableId, String craftName, String state,
			int sortNum) {
		super();
		this.tableId = tableId;
		this.craftName = craftName;
		this.state = state;
		this.sortNum = sortNum;
	}

	/** default constructor */
	public WorkCraft() {
	}

	public String getCraftId() {
		return craftId;
	}

	public void setCraftId(String craftId) {
		this.craftId = craftId;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getCraftName() {
		return craftName;
	}

	public void setCraftName(String craftName) {
		this.craftName = craftName;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public int getSortNum() {
		return sortNum;
	}

	public void setSortNum(int sortNum) {
		this.sortNum = sortNum;
	}

	public String toString() {
		return new ToStringBuilder(this).append("craftId", getCraftId())
				.toString();
	}

	/**
	 * Compares only craftId, and a null id on both sides counts as equal.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof WorkCraft)) {
			return false;
		}
		WorkCraft castOther = (WorkCraft) other;
		return new EqualsBuilder().append(this.getCraftId(),
				castOther.getCraftId()).isEquals();
	}

	/**
	 * Built from craftId alone so it agrees with equals; changing craftId while the object sits in
	 * a hash-based set or map makes it unfindable there.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getCraftId()).toHashCode();
	}
}
