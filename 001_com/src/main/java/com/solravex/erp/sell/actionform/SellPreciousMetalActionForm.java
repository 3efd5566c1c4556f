/*
 * Struts form bean that moves a metal's id, name, price and wastage between request parameters and
 * callers as Strings. Price and wastage arrive unparsed, so readers must convert them and handle
 * blank input themselves.
 */
package com.solravex.erp.sell.actionform;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean of a precious metal: name, unit price and wastage.
 */
public class SellPreciousMetalActionForm extends ActionForm {

	private static final long serialVersionUID = -2812189132123864696L;
	private String metalId;
	private String metalName;
	private String price;
	private String wastage;

	public String getMetalId() {
		return metalId;
	}

	public void setMetalId(String metalId) {
		this.metalId = metalId;
	}

	public String getMetalName() {
		return metalName;
	}

	public void setMetalName(String metalName) {
		this.metalName = metalName;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getWastage() {
		return wastage;
	}

	public void setWastage(String wastage) {
		this.wastage = wastage;
	}

}
