/*
 * Carries one line of a discard bill as a Struts form bean, filled from request parameters by
 * setter name and read back through getters. Every property is a String, so the amount is unparsed
 * text and no validation is done here.
 */
package com.solravex.erp.mstock.actionform;

import org.apache.struts.action.ActionForm;

public class MStockDiscardBillListActionForm extends ActionForm {

	/**
	 * Fixed so that serialized instances stay readable after compatible changes to this class.
	 */
	private static final long serialVersionUID = -4172811974806083798L;
	private String listId ;
	/**
	 * Not checked against curStockInfo or anything else; a negative, empty or non-numeric value is
	 * stored as given.
	 */
	private String amount ;
	private String reason ;
	private String materielId ;
	private String discardBillId ;
	private String tableId ;
	private String disposal ;
	private String materielName ;
	private String unit ;
	private String storageId ;
	/**
	 * Stored as plain text and not recomputed when amount or storageId changes, so it holds
	 * whatever was last set.
	 */
	private String curStockInfo ; 
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getCurStockInfo() {
		return curStockInfo;
	}
	public void setCurStockInfo(String curStockInfo) {
		this.curStockInfo = curStockInfo;
	}
	public String getDiscardBillId() {
		return discardBillId;
	}
	public void setDiscardBillId(String discardBillId) {
		this.discardBillId = discardBillId;
	}
	public String getDisposal() {
		return disposal;
	}
	public void setDisposal(String disposal) {
		this.disposal = disposal;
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
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public String getStorageId() {
		return storageId;
	}
	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}
	public String getTableId() {
		return tableId;
	}
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	} 
}
