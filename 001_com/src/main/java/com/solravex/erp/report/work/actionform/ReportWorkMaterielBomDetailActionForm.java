/*
 * Stores one materiel bom report row as private String properties, each with a plain getter and
 * setter; every value is a String, numeric-looking or not. Nothing is computed here, and every
 * value is exactly what the filling code set.
 */
package com.solravex.erp.report.work.actionform;

import org.apache.struts.action.ActionForm;

/**
 * One row of the materiel bom report.
 */
public class ReportWorkMaterielBomDetailActionForm extends ActionForm {

	/**
	 * Fixed serialization id for this Serializable form; keep it unless stored instances should
	 * stop deserializing.
	 */
	private static final long serialVersionUID = 5136828094151039103L;
	/**
	 * Kept beside glideNo and materielName; the three are set separately and are not
	 * cross-checked.
	 */
	private String materielId;
	private String glideNo;
	private String materielName;
	private String spec;
	private String model;
	private String conversionStr;
	/**
	 * The stock quantity is text, so parse it before comparing: as strings, "9" sorts after "10".
	 */
	private String curStockAmount;
	private String workStr;
	private String stockStr;
	private String unitPrice;
	/**
	 * Not derived from unitPrice or any amount here; it stays null until it is set.
	 */
	private String subPrice;

	public String getMaterielId() {
		return materielId;
	}

	public void setMaterielId(String materielId) {
		this.materielId = materielId;
	}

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

	public String getConversionStr() {
		return conversionStr;
	}

	public void setConversionStr(String conversionStr) {
		this.conversionStr = conversionStr;
	}

	public String getCurStockAmount() {
		return curStockAmount;
	}

	public void setCurStockAmount(String curStockAmount) {
		this.curStockAmount = curStockAmount;
	}

	public String getWorkStr() {
		return workStr;
	}

	public void setWorkStr(String workStr) {
		this.workStr = workStr;
	}

	public String getStockStr() {
		return stockStr;
	}

	public void setStockStr(String stockStr) {
		this.stockStr = stockStr;
	}

	public String getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}

	public String getSubPrice() {
		return subPrice;
	}

	public void setSubPrice(String subPrice) {
		this.subPrice = subPrice;
	}

}
