/*
 * Struts form bean for one price line, with every property a String. Compared with
 * SellProductPrice, priceId, productId, amount, price and returnPrice share names. billId and
 * productName have no match there, and formType, formId, subTotal, returnSubTotal and isReturn
 * have none here.
 */
package com.solravex.erp.sell.actionform;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean of one price line of a form.
 */
public class SellProductPriceActionForm extends ActionForm {

	private static final long serialVersionUID = -3768981613748343196L;
	private String priceId;
	private String billId;
	private String productId;
	private String productName;
	/**
	 * Must parse as an int to fill SellProductPrice.amount, so "3" works while "3.5" or a blank
	 * does not.
	 */
	private String amount;
	private String price;
	private String returnPrice;

	public String getPriceId() {
		return priceId;
	}

	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}

	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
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

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getReturnPrice() {
		return returnPrice;
	}

	public void setReturnPrice(String returnPrice) {
		this.returnPrice = returnPrice;
	}

}
