/*
 * Serializable bean for one sort node: its own id and name, the id of its parent node, and a free
 * remark.
 */
package com.solravex.erp.base.po;

import java.io.Serializable;

/**
 * Materiel sort node; parentId "0" marks a top-level sort.
 */
public class BaseMaterielSort implements Serializable {

	private static final long serialVersionUID = 26738345380530L;
	private String sortId;
	private String sortName;
	/**
	 * parentId holds another node's id as a plain string and is not checked here, so code that
	 * walks up the tree has to guard against cycles and dangling ids itself.
	 */
	private String parentId;
	private String remark;

	public BaseMaterielSort() {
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

}
