/*
 * Struts form bean for one line of an inbound stock bill, holding material, unit, quantity, unit
 * price and total as Strings filled from same-named request parameters.
 */
package com.solravex.erp.mstock.actionform;

import org.apache.struts.action.ActionForm;

public class MStockInBillListActionForm extends ActionForm {

	private static final long serialVersionUID = -1499157464488920072L;

	private String materielId;
	/**
	 * amount, unitPrice and sumPrice are stored independently: nothing here multiplies amount by
	 * unitPrice, so for 3 at 2.50 the caller must set sumPrice to 7.50 itself or the three
	 * disagree.
	 */
	private String amount;
	private String sumPrice;
	private String unitPrice;
	private String unit;
	private String materielName;
	private String inBillId;
	private String listId;
	/**
	 * materielGlideNo is kept alongside materielId; the form does not look one up from the other.
	 */
	private String materielGlideNo;

	public String getMaterielId() {
		return materielId;
	}

	public void setMaterielId(String materielId) {
		this.materielId = materielId;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getSumPrice() {
		return sumPrice;
	}

	public void setSumPrice(String sumPrice) {
		this.sumPrice = sumPrice;
	}

	public String getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getMaterielName() {
		return materielName;
	}

	public void setMaterielName(String materielName) {
		this.materielName = materielName;
	}

	public String getInBillId() {
		return inBillId;
	}

	public void setInBillId(String inBillId) {
		this.inBillId = inBillId;
	}

	public String getListId() {
		return listId;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public String getMaterielGlideNo() {
		return materielGlideNo;
	}

	public void setMaterielGlideNo(String materielGlideNo) {
		this.materielGlideNo = materielGlideNo;
	}

}
