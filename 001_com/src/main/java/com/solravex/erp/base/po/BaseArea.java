/*
 * Plain serializable bean for an area with the same properties as BaseAreaActionForm, except that
 * priority is an int rather than a String.
 */
package com.solravex.erp.base.po;

import java.io.Serializable;

/**
 * Area node; parentId "0" marks a top-level area.
 */
public class BaseArea implements Serializable {

	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 22568135955415L;
	private String areaId;
	private String areaName;
	private String areaCode;
	private String parentId;
	private String remark;
	/**
	 * Defaults to 0 until set, so an area built without a priority reads as 0.
	 */
	private int priority;

	public BaseArea() {
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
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
