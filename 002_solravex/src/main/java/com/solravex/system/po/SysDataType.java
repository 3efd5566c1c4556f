/*
 * Serializable record of a data dictionary type; DataTypeActionForm carries the same fields except
 * state. All values are Strings, stored and returned without checks.
 */
package com.solravex.system.po;

import java.io.Serializable;

/**
 * 数据字典类别
 */
public class SysDataType implements Serializable {
	private String typeId;
	private String dataTypeCode;
	private String dataTypeName;
	private String remark;
	/**
	 * state exists only on this record, so it cannot come from a DataTypeActionForm.
	 */
	private String state;

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getDataTypeCode() {
		return dataTypeCode;
	}

	public void setDataTypeCode(String dataTypeCode) {
		this.dataTypeCode = dataTypeCode;
	}

	public String getDataTypeName() {
		return dataTypeName;
	}

	public void setDataTypeName(String dataTypeName) {
		this.dataTypeName = dataTypeName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
