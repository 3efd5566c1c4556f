/*
 * Holds one detail row of an out-bill for a Struts page. Every property is a String, so Struts
 * copies request parameters into it through the setters of the same names, with no type
 * conversion. Numeric text such as amount or price is never parsed here. Each setter stores its
 * argument as given, including null or an empty string.
 */
package com.solravex.erp.mstock.actionform;

import org.apache.struts.action.ActionForm;

public class MStockOutBillListActionForm extends ActionForm {

	/**
	 * ActionForm is Serializable, so the fixed version id decides which serialized copies of this
	 * form can still be read. Changing it makes earlier copies unreadable.
	 */
	private static final long serialVersionUID = -451377971536993097L;

	private String materielName;
	private String glideNo;
	private String model;
	private String spec;
	private String materielId;
	/**
	 * Amount is kept as text, so "2.5" and "2.50" are different values here, and nothing checks
	 * that either one is a number.
	 */
	private String amount;
	private String units;
	private String workUnit;
	private String unit;
	private String storageId;
	private String outBillId;
	private String listId;
	/**
	 * Price is plain text like amount, and no code here ties it to amount or to any total.
	 */
	private String price;
	private String curStockInfo;

	public String getMaterielName() {
		return materielName;
	}

	public void setMaterielName(String materielName) {
		this.materielName = materielName;
	}

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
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

	public String getUnits() {
		return units;
	}

	public void setUnits(String units) {
		this.units = units;
	}

	public String getWorkUnit() {
		return workUnit;
	}

	public void setWorkUnit(String workUnit) {
		this.workUnit = workUnit;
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

	public String getOutBillId() {
		return outBillId;
	}

	public void setOutBillId(String outBillId) {
		this.outBillId = outBillId;
	}

	public String getListId() {
		return listId;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getCurStockInfo() {
		return curStockInfo;
	}

	public void setCurStockInfo(String curStockInfo) {
		this.curStockInfo = curStockInfo;
	}

}
