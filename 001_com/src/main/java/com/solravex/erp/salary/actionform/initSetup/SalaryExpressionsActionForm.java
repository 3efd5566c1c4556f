/*
 * Holds ids, an order number, value type, constant and operator text, and two raw Lists as plain
 * bean properties with getters and setters and no logic.
 */
package com.solravex.erp.salary.actionform.initSetup;

import java.util.List;
import org.apache.struts.action.ActionForm;

public class SalaryExpressionsActionForm extends ActionForm {

	/**
	 * Constant serialization id of 1L for this Serializable form.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This raw List and operatorList hold unchecked elements and are stored by reference from
	 * their setters.
	 */
	private List itemList;
	private String valueType;
	/**
	 * Stored as given; nothing parses it as a number.
	 */
	private String constant;
	private String operator;
	private String expressionsId;
	/**
	 * Text, not an int: as strings, "10" orders before "9", so numeric ordering needs parsing.
	 */
	private String orderNum;
	private String itemId;
	private List operatorList;
	private String operItemId;
	/**
	 * Set separately from operItemId; nothing keeps this name matching that id.
	 */
	private String operItemName;

	public List getItemList() {
		return itemList;
	}

	public void setItemList(List itemList) {
		this.itemList = itemList;
	}

	public String getValueType() {
		return valueType;
	}

	public void setValueType(String valueType) {
		this.valueType = valueType;
	}

	public String getConstant() {
		return constant;
	}

	public void setConstant(String constant) {
		this.constant = constant;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getExpressionsId() {
		return expressionsId;
	}

	public void setExpressionsId(String expressionsId) {
		this.expressionsId = expressionsId;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public List getOperatorList() {
		return operatorList;
	}

	public void setOperatorList(List operatorList) {
		this.operatorList = operatorList;
	}

	public String getOperItemId() {
		return operItemId;
	}

	public void setOperItemId(String operItemId) {
		this.operItemId = operItemId;
	}

	public String getOperItemName() {
		return operItemName;
	}

	public void setOperItemName(String operItemName) {
		this.operItemName = operItemName;
	}

}
