/*
 * Carries a product sort node's id, name, remark, parent id and priority as String properties that
 * Struts fills from same-named request parameters.
 */
package com.solravex.erp.base.actionform;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean for the product sort screens.
 */
public class ProductSortActionForm extends ActionForm {

	private static final long serialVersionUID = 30998330663518L;
	private String parentId;
	private String sortId;
	private String remark;
	private String sortName;
	/**
	 * Priority is text here, so comparing it as a string puts "10" before "9"; numeric ordering
	 * needs a parse first.
	 */
	private String priority;

	public ProductSortActionForm() {
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getSortId() {
		return sortId;
	}

	public void setSortId(String sortId) {
		this.sortId = sortId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSortName() {
		return sortName;
	}

	public void setSortName(String sortName) {
		this.sortName = sortName;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

}
