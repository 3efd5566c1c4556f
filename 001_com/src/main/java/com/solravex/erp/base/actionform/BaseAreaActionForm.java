/*
 * Carries the area screen's fields as raw String properties that Struts fills from same-named
 * request parameters. It has the same properties as BaseArea, but here every one is text, so
 * moving priority into BaseArea needs an explicit parse to int.
 */
package com.solravex.erp.base.actionform;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean for the area screens.
 */
public class BaseAreaActionForm extends ActionForm {

	private static final long serialVersionUID = 21572700589970L;
	private String parentId;
	private String areaId;
	private String remark;
	private String areaName;
	private String areaCode;
	/**
	 * Held as text, not int, so blank or non-numeric input is stored unchanged and fails only
	 * where something parses it.
	 */
	private String priority;

	public BaseAreaActionForm() {
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

}
