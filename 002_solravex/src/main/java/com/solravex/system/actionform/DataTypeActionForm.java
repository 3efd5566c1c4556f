/*
 * Struts form bean for a data dictionary type. It has the same string fields as SysDataType except
 * state, and every accessor stores or returns its field unchanged, with no validation.
 */
package com.solravex.system.actionform;

import org.apache.struts.action.ActionForm;

/**
 * 数据字典类别表单
 */
public class DataTypeActionForm extends ActionForm {
	/**
	 * typeId is a String, so it stays null whenever the request does not supply it.
	 */
	private String typeId;
	private String dataTypeCode;
	private String dataTypeName;
	private String remark;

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
}
