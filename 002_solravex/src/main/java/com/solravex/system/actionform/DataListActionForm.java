/*
 * Struts form bean that carries one data-list item between pages and DataBusi, holding every value
 * as a plain String with get/set pairs and no validation. DataBusi fills it from SysDataList rows
 * and reads it back when adding or updating a data type.
 */
package com.solravex.system.actionform;

import org.apache.struts.action.ActionForm;

public class DataListActionForm extends ActionForm{

	private String listId;
	
	private String dataCode;
	
	private String tableId;
	
	private String dataItem;
	
	/**
	 * Kept as text: DataBusi writes it with String.valueOf and parses it with Integer.parseInt
	 * only when it is non-null and non-empty.
	 */
	private String priority;
	
	private String dataTypeCode;
	
	public String getDataCode() {
		return dataCode;
	}

	public void setDataCode(String dataCode) {
		this.dataCode = dataCode;
	}

	public String getDataItem() {
		return dataItem;
	}

	public void setDataItem(String dataItem) {
		this.dataItem = dataItem;
	}

	

	public String getDataTypeCode() {
		return dataTypeCode;
	}

	public void setDataTypeCode(String dataTypeCode) {
		this.dataTypeCode = dataTypeCode;
	}

	public String getListId() {
		return listId;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	
	
}
