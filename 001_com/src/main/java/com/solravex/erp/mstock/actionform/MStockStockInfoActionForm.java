/*
 * Carries one material's stock figures between a Struts page and the code that reads the form.
 * Names and ids travel as Strings, and so do numbers such as averagePrice, cost, conversionAmount
 * and lowStock. Struts fills each one from the request parameter of the same property name.
 * Nothing here parses, rounds or compares them, and each setter keeps its argument as given, null
 * included.
 */
package com.solravex.erp.mstock.actionform;

import org.apache.struts.action.ActionForm;

public class MStockStockInfoActionForm extends ActionForm {

	/**
	 * Fixed version id for ActionForm serialization. Changing it stops forms serialized under the
	 * old value from being read back.
	 */
	private static final long serialVersionUID = 2322642328971936871L;

	private String glideNo;
	private String materielId;
	private String materielName;
	private String unit;
	private String averagePrice;
	private String model;
	private String spec;
	private String types;
	private String stockInfo;
	private String cost;
	private String workUnit;
	/**
	 * Held as plain text next to unit and workUnit, and the form applies no conversion between
	 * those units.
	 */
	private String conversionAmount;
	/**
	 * Because lowStock and stockInfo are both Strings, comparing them without parsing compares
	 * text. For example, "9" sorts after "10" as a string.
	 */
	private String lowStock;

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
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

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getAveragePrice() {
		return averagePrice;
	}

	public void setAveragePrice(String averagePrice) {
		this.averagePrice = averagePrice;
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

	public String getTypes() {
		return types;
	}

	public void setTypes(String types) {
		this.types = types;
	}

	public String getStockInfo() {
		return stockInfo;
	}

	public void setStockInfo(String stockInfo) {
		this.stockInfo = stockInfo;
	}

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getWorkUnit() {
		return workUnit;
	}

	public void setWorkUnit(String workUnit) {
		this.workUnit = workUnit;
	}

	public String getConversionAmount() {
		return conversionAmount;
	}

	public void setConversionAmount(String conversionAmount) {
		this.conversionAmount = conversionAmount;
	}

	public String getLowStock() {
		return lowStock;
	}

	public void setLowStock(String lowStock) {
		this.lowStock = lowStock;
	}

}
