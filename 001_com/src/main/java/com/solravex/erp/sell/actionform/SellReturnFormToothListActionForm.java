/*
 * Struts form bean with every property a String, filled from request parameters through setters of
 * matching name. It has the same layout as SellOrderFormToothListActionForm, except that it keys
 * on returnId instead of orderFormId and carries isReturn in place of isLose.
 */
package com.solravex.erp.sell.actionform;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean of one tooth position of a return form.
 */
public class SellReturnFormToothListActionForm extends ActionForm {

	private static final long serialVersionUID = 4366382437492708805L;
	private String listId;
	private String returnId;
	private String productId;
	private String productName;
	private String location;
	private String number;
	private String color;
	/**
	 * The bean property name keeps its prefix as isReturn, so the request parameter must be named
	 * isReturn for Struts to call this setter.
	 */
	private String isReturn;

	public String getListId() {
		return listId;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public String getReturnId() {
		return returnId;
	}

	public void setReturnId(String returnId) {
		this.returnId = returnId;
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

	public String getIsReturn() {
		return isReturn;
	}

	public void setIsReturn(String isReturn) {
		this.isReturn = isReturn;
	}

}
