/*
 * Serializable bean for one product sort node: id, name, parent id, remark and an int priority,
 * each with a plain getter and setter.
 */
package com.solravex.erp.base.po;

import java.io.Serializable;

/**
 * Product sort node; parentId "0" marks a top-level sort.
 */
public class BaseProductSort implements Serializable {

	private static final long serialVersionUID = 21653132534659L;
	private String sortId;
	private String sortName;
	private String parentId;
	private String remark;
	/**
	 * priority is a primitive int, so unset nodes get 0; any ordering by it, and how ties are
	 * broken, is left to the code that reads it.
	 */
	private int priority;

	public BaseProductSort() {
	}

	public String getSortId() {
		return sortId;
	}

	public void setSortId(String sortId) {
		this.sortId = sortId;
	}

	public String getSortName() {
		return sortName;
	}

	public void setSortName(String sortName) {
		this.sortName = sortName;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

}
