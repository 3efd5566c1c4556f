/*
 * Struts ActionForm holding one detail row entirely as text: row, header and material identifiers,
 * the material's serial number, name and unit, and three quantities. Every property is a String
 * with a plain getter and setter, so the framework can fill it from request parameters and pages
 * can read it back.
 */
package com.solravex.erp.stock.actionform;

import org.apache.struts.action.ActionForm;

public class StockInceptGoodsListActionForm extends ActionForm {

	private static final long serialVersionUID = 3754696904983718988L;

	private String listId;
	/**
	 * Quantities stay as the submitted text. Unlike the float fields of StockInceptGoodsList,
	 * nothing here parses them, so empty or non-numeric input is kept unchanged.
	 */
	private String amount;
	private String inceptAmount;
	private String inceptId;
	private String materielId;
	private String materielGlideNo;
	private String materielName;
	private String unit;
	private String needAmount;

	public String getListId() {
		return listId;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getInceptAmount() {
		return inceptAmount;
	}

	public void setInceptAmount(String inceptAmount) {
		this.inceptAmount = inceptAmount;
	}

	public String getInceptId() {
		return inceptId;
	}

	public void setInceptId(String inceptId) {
		this.inceptId = inceptId;
	}

	public String getMaterielId() {
		return materielId;
	}

	public void setMaterielId(String materielId) {
		this.materielId = materielId;
	}

	public String getMaterielGlideNo() {
		return materielGlideNo;
	}

	public void setMaterielGlideNo(String materielGlideNo) {
		this.materielGlideNo = materielGlideNo;
	}

	public String getMaterielName() {
		return materielName;
	}

	public void setMaterielName(String materielName) {
		this.materielName = materielName;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getNeedAmount() {
		return needAmount;
	}

	public void setNeedAmount(String needAmount) {
		this.needAmount = needAmount;
	}

}
