/*
 * Struts form bean that matches SellOrderFormToothList property by property, but with every value
 * as a String and one extra productName that the entity has no field for. Values arrive through
 * setters from request parameters of the same name. A page field must therefore use the exact
 * property name, for example isLose for setIsLose.
 */
package com.solravex.erp.sell.actionform;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean of one tooth position of an order form.
 */
public class SellOrderFormToothListActionForm extends ActionForm {

	private static final long serialVersionUID = 8977498717432141L;
	private String listId;
	private String orderFormId;
	private String productId;
	private String productName;
	private String location;
	/**
	 * Stays a String here as it does in the entity, so leading zeros or letters pass through
	 * unchanged.
	 */
	private String number;
	private String color;
	private String isLose;

	public String getListId() {
		return listId;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public String getOrderFormId() {
		return orderFormId;
	}

	public void setOrderFormId(String orderFormId) {
		this.orderFormId = orderFormId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getIsLose() {
		return isLose;
	}

	public void setIsLose(String isLose) {
		this.isLose = isLose;
	}

}
