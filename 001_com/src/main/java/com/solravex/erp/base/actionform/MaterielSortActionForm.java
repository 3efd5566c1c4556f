/*
 * Carries a materiel sort node's id, name, remark and parent id as String properties that Struts
 * fills from request parameters. Unlike ProductSortActionForm it has no priority property.
 */
package com.solravex.erp.base.actionform;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean for the materiel sort screens.
 */
public class MaterielSortActionForm extends ActionForm {

	private static final long serialVersionUID = 33059516444404L;
	/**
	 * Stored as given; nothing here checks it against sortId.
	 */
	private String parentId;
	private String sortId;
	private String remark;
	private String sortName;

	public MaterielSortActionForm() {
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

}
