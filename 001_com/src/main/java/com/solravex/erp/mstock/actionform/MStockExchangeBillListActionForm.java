/*
 * Struts form bean for one line of an exchange bill: the bill and line ids, material id and name,
 * storage, unit, amount and current stock text, all Strings bound to request parameters by name.
 */
package com.solravex.erp.mstock.actionform;

import org.apache.struts.action.ActionForm;

public class MStockExchangeBillListActionForm extends ActionForm {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after recompiling.
	 */
	private static final long serialVersionUID = 4509074197739408723L;

	/**
	 * amount is text and is not compared with curStockInfo here, so any stock check lies outside
	 * this form.
	 */
	private String amount;
	private String exchangeBillId;
	private String listId;
	private String materielId;
	private String materielName;
	private String storageId;
	private String unit;
	/**
	 * curStockInfo is display text set by the caller, not computed here.
	 */
	private String curStockInfo;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getExchangeBillId() {
		return exchangeBillId;
	}

	public void setExchangeBillId(String exchangeBillId) {
		this.exchangeBillId = exchangeBillId;
	}

	public String getListId() {
		return listId;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public String getMaterielId() {
		return materielId;
	}

	public void setMaterielId(String materielId) {
		this.materielId = materielId;
	}

	public String getMaterielName() {
		return materielName;
	}

	public void setMaterielName(String materielName) {
		this.materielName = materielName;
	}

	public String getStorageId() {
		return storageId;
	}

	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getCurStockInfo() {
		return curStockInfo;
	}

	public void setCurStockInfo(String curStockInfo) {
		this.curStockInfo = curStockInfo;
	}

}
