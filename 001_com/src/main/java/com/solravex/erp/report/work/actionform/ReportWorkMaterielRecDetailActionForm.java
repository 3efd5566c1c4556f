/*
 * Stores each report column as a private String with a plain getter and setter, so Struts and the
 * pages bind by property name to the exact text that was set. No value is parsed or checked, and
 * an unset property reads as null.
 */
package com.solravex.erp.report.work.actionform;

import org.apache.struts.action.ActionForm;

/**
 * One row of the materiel receive and materiel total reports.
 */
public class ReportWorkMaterielRecDetailActionForm extends ActionForm {

	/**
	 * Fixed serialization id for this Serializable form; change it only if stored instances should
	 * stop deserializing.
	 */
	private static final long serialVersionUID = 4185814944152356837L;
	private String glideNo;
	private String materielName;
	private String spec;
	private String model;
	private String storageName;
	private String datetime;
	/**
	 * Free text; it is not linked to any user id.
	 */
	private String stockMan;
	private String count;
	private String billGlideNo;
	/**
	 * unit and workUnit are separate texts; nothing converts count from one to the other.
	 */
	private String unit;
	private String unitPrice;
	private String workUnit;
	/**
	 * Uses the "subTotal" spelling. It is not computed from count and unitPrice, so count "4" and
	 * unitPrice "1.5" still leave it at whatever was last set.
	 */
	private String subTotal;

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

	public String getStockMan() {
		return stockMan;
	}

	public void setStockMan(String stockMan) {
		this.stockMan = stockMan;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getBillGlideNo() {
		return billGlideNo;
	}

	public void setBillGlideNo(String billGlideNo) {
		this.billGlideNo = billGlideNo;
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

	public String getWorkUnit() {
		return workUnit;
	}

	public void setWorkUnit(String workUnit) {
		this.workUnit = workUnit;
	}

	public String getSubTotal() {
		return subTotal;
	}

	public void setSubTotal(String subTotal) {
		this.subTotal = subTotal;
	}

}
