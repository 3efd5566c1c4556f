/*
 * Holds the settings of one item as String bean properties, four of them flag fields, plus two raw
 * Lists, each with a plain getter and setter.
 */
package com.solravex.erp.salary.actionform.initSetup;

import java.util.List;
import org.apache.struts.action.ActionForm;

public class SalaryItemDesignActionForm extends ActionForm {

	/**
	 * Constant serialization id of 1L for this Serializable form.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Raw List held by reference; like expressionsList, its elements are unchecked Objects.
	 */
	private List valueTypeList;
	private String itemId;
	/**
	 * The flags are Strings, not booleans, so the bean property names keep the "is" prefix
	 * (isCompute, isShow, isPrint, isDefault), and any value, including null, is stored unchanged.
	 */
	private String isCompute;
	private String isShow;
	private String itemName;
	/**
	 * Text, so parse it before ordering numerically; as strings, "10" precedes "9".
	 */
	private String orderNum;
	private String isPrint;
	private String valueType;
	private String codeName;
	private List expressionsList;
	private String isDefault;

	public List getValueTypeList() {
		return valueTypeList;
	}

	public void setValueTypeList(List valueTypeList) {
		this.valueTypeList = valueTypeList;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getIsCompute() {
		return isCompute;
	}

	public void setIsCompute(String isCompute) {
		this.isCompute = isCompute;
	}

	public String getIsShow() {
		return isShow;
	}

	public void setIsShow(String isShow) {
		this.isShow = isShow;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public String getIsPrint() {
		return isPrint;
	}

	public void setIsPrint(String isPrint) {
		this.isPrint = isPrint;
	}

	public String getValueType() {
		return valueType;
	}

	public void setValueType(String valueType) {
		this.valueType = valueType;
	}

	public String getCodeName() {
		return codeName;
	}

	public void setCodeName(String codeName) {
		this.codeName = codeName;
	}

	public List getExpressionsList() {
		return expressionsList;
	}

	public void setExpressionsList(List expressionsList) {
		this.expressionsList = expressionsList;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

}
