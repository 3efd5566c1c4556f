/*
 * Carries one line of a check bill as a Struts form bean, filled from request parameters by setter
 * name and read back through getters. Every property is a String, so amounts and prices travel as
 * unparsed text, and any arithmetic between them needs a conversion first. The class only stores
 * and returns values; it overrides neither validate nor reset.
 */
package com.solravex.erp.mstock.actionform;

import org.apache.struts.action.ActionForm;

public class MStockCheckBillListActionForm extends ActionForm {

	/**
	 * Fixed so that a serialized instance stays readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = -4060117200325820997L;
	private String listId ; 
	private String checkAmount ; 
	private String units ; 
	private String checkUnitPrice;
	private String storagePrice ;  
	private String checkPrice ; 
	/**
	 * Stored as given; nothing here checks that it refers to an existing bill, and null is
	 * allowed.
	 */
	private String checkBillId ; 
	private String materielId ;  
	private String materielName ;
	private String glideNo ;
	private String model ; 
	private String spec ;
	/**
	 * Held as text alongside storageAmount and checkAmount; no relation between the three is
	 * computed or enforced here.
	 */
	private String resultAmount ;  
	private String storageAmount ;  
	private String tableId ; 
	private String resultPrice ; 
	private String unit ; 
	private String storageId ;
	public String getCheckAmount() {
		return checkAmount;
	}
	public String getUnits() {
		return units;
	}
	/**
	 * Writes only units, even though its parameter is called unit; the separate unit property
	 * changes only through setUnit, so a request value for one never reaches the other.
	 */
	public void setUnits(String unit) {
		this.units = unit;
	}
	public void setCheckAmount(String checkAmount) {
		this.checkAmount = checkAmount;
	}
	public String getCheckBillId() {
		return checkBillId;
	}
	public void setCheckBillId(String checkBillId) {
		this.checkBillId = checkBillId;
	}
	public String getCheckPrice() {
		return checkPrice;
	}
	public void setCheckPrice(String checkPrice) {
		this.checkPrice = checkPrice;
	}
	public String getCheckUnitPrice() {
		return checkUnitPrice;
	}
	public void setCheckUnitPrice(String checkUnitPrice) {
		this.checkUnitPrice = checkUnitPrice;
	}
	public String getGlideNo() {
		return glideNo;
	}
	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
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
	public String getResultAmount() {
		return resultAmount;
	}
	public void setResultAmount(String resultAmount) {
		this.resultAmount = resultAmount;
	}
	public String getResultPrice() {
		return resultPrice;
	}
	public void setResultPrice(String resultPrice) {
		this.resultPrice = resultPrice;
	}
	public String getStorageAmount() {
		return storageAmount;
	}
	public void setStorageAmount(String storageAmount) {
		this.storageAmount = storageAmount;
	}
	public String getStorageId() {
		return storageId;
	}
	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}
	public String getStoragePrice() {
		return storagePrice;
	}
	public void setStoragePrice(String storagePrice) {
		this.storagePrice = storagePrice;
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
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public String getSpec() {
		return spec;
	}
	public void setSpec(String spec) {
		this.spec = spec;
	}
}
