/*
 * Stores each column as a private String with a plain getter and setter. Struts and the pages bind
 * by property name and read back exactly the text that was set. Nothing here parses, validates or
 * relates the values.
 */
package com.solravex.erp.report.stock.actionform;

import org.apache.struts.action.ActionForm;

/**
 * One row of the materiel in detail and apply in detail reports.
 */
public class ReportMaterielInDetailActionForm extends ActionForm {

	/**
	 * Fixed serialization id for this Serializable form; change it only if stored instances should
	 * stop deserializing.
	 */
	private static final long serialVersionUID = 4873006359508499652L;
	private String glideNo;
	private String materielName;
	private String spec;
	private String model;
	private String storageName;
	/**
	 * Stored as given; no date format is checked.
	 */
	private String datetime;
	private String count;
	private String unit;
	private String unitPrice;
	/**
	 * Not derived here: setting count to "3" and unitPrice to "2.00" leaves subTotal null until it
	 * is set separately, and nothing checks that it equals their product.
	 */
	private String subTotal;
	/**
	 * Kept apart from glideNo; neither value is checked against the other.
	 */
	private String billGlideNo;
	private String providerName;

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}

	public String getMaterielName() {
		return materielName;
	}

	public void setMaterielName(String materielName) {
		this.materielName = materielName;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getStorageName() {
		return storageName;
	}

	public void setStorageName(String storageName) {
		this.storageName = storageName;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}

	public String getSubTotal() {
		return subTotal;
	}

	public void setSubTotal(String subTotal) {
		this.subTotal = subTotal;
	}

	public String getBillGlideNo() {
		return billGlideNo;
	}

	public void setBillGlideNo(String billGlideNo) {
		this.billGlideNo = billGlideNo;
	}

	public String getProviderName() {
		return providerName;
	}

	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

}
