/*
 * Struts form bean for one line of a stock move bill: material id and name, unit, storage,
 * quantity, the owning bill and line ids, and current stock text, all Strings bound to request
 * parameters by name.
 */
package com.solravex.erp.mstock.actionform;

import org.apache.struts.action.ActionForm;

public class MStockMoveBillListActionForm extends ActionForm {

	private static final long serialVersionUID = 2875106771004174415L;

	private String materielId;
	/**
	 * amount stays text; nothing here parses it or checks it against curStockInfo.
	 */
	private String amount;
	private String materielName;
	private String unit;
	/**
	 * Each line carries its own storageId, set independently of any storage on the bill.
	 */
	private String storageId;
	private String moveBillId;
	private String listId;
	/**
	 * curStockInfo is text set by the caller and is not recomputed when amount or storageId
	 * change.
	 */
	private String curStockInfo;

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

	public String getStorageId() {
		return storageId;
	}

	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}

	public String getMoveBillId() {
		return moveBillId;
	}

	public void setMoveBillId(String moveBillId) {
		this.moveBillId = moveBillId;
	}

	public String getListId() {
		return listId;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public String getCurStockInfo() {
		return curStockInfo;
	}

	public void setCurStockInfo(String curStockInfo) {
		this.curStockInfo = curStockInfo;
	}

}
