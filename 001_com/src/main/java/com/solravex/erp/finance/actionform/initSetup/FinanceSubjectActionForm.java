/*
 * Holds one subject's settings for a Struts form: id, number, name, parent, type, sort, direction,
 * table id, remark and a cashier-affirm flag. Every value is text and each accessor only stores or
 * returns its field, so no format or range rule is enforced here.
 */
package com.solravex.erp.finance.actionform.initSetup;

import org.apache.struts.action.ActionForm;

public class FinanceSubjectActionForm extends ActionForm {

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	/**
	 * Returned exactly as set; this class does not check that it names an existing subject or
	 * differs from subjectId.
	 */
	public String getParentSub() {
		return parentSub;
	}

	public void setParentSub(String parentSub) {
		this.parentSub = parentSub;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public String getSubNum() {
		return subNum;
	}

	public void setSubNum(String subNum) {
		this.subNum = subNum;
	}

	public String getSubSort() {
		return subSort;
	}

	public void setSubSort(String subSort) {
		this.subSort = subSort;
	}

	public String getSubType() {
		return subType;
	}

	public void setSubType(String subType) {
		this.subType = subType;
	}

	public String getSubName() {
		return subName;
	}

	public void setSubName(String subName) {
		this.subName = subName;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	/**
	 * The getter uses the get prefix on a String field, so the bean property keeps the full name
	 * isCashierAffirm.
	 */
	public String getIsCashierAffirm() {
		return isCashierAffirm;
	}

	public void setIsCashierAffirm(String isCashierAffirm) {
		this.isCashierAffirm = isCashierAffirm;
	}

	/**
	 * Fixed version for this Serializable form, so older serialized instances still load after
	 * compatible field changes.
	 */
	private static final long serialVersionUID = -1251060167535826333L;

	private String subjectId;

	private String parentSub;

	private String subType;

	private String direction;

	private String subName;

	private String tableId;

	private String subSort;

	private String remark;

	private String subNum;

	private String isCashierAffirm;


}
