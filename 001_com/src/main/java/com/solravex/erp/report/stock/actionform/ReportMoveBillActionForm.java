/*
 * Stores each column of a move bill report row as a private String with a plain getter and setter.
 * Struts and the pages bind by property name and read back exactly the text that was set. Nothing
 * is parsed or validated, and an unset property reads as null.
 */
package com.solravex.erp.report.stock.actionform;

import org.apache.struts.action.ActionForm;

/**
 * One row of the move bill report.
 */
public class ReportMoveBillActionForm extends ActionForm {

	/**
	 * Fixed id for the Serializable ActionForm, so a recompile does not by itself break
	 * deserialization of stored instances.
	 */
	private static final long serialVersionUID = 6712647369606492306L;
	private String glideNo;
	private String materielName;
	private String spec;
	private String model;
	/**
	 * One of three storage names in the row, with outStorageName and inStorageName; the form does
	 * not require them to differ or to match.
	 */
	private String storageName;
	private String applyMan;
	private String transactor;
	private String inputTime;
	/**
	 * Text, not a number: parse it where arithmetic is needed and expect null or empty values.
	 */
	private String amount;
	private String outStorageName;
	private String inStorageName;
	private String unit;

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

	public String getApplyMan() {
		return applyMan;
	}

	public void setApplyMan(String applyMan) {
		this.applyMan = applyMan;
	}

	public String getTransactor() {
		return transactor;
	}

	public void setTransactor(String transactor) {
		this.transactor = transactor;
	}

	public String getInputTime() {
		return inputTime;
	}

	public void setInputTime(String inputTime) {
		this.inputTime = inputTime;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getOutStorageName() {
		return outStorageName;
	}

	public void setOutStorageName(String outStorageName) {
		this.outStorageName = outStorageName;
	}

	public String getInStorageName() {
		return inStorageName;
	}

	public void setInStorageName(String inStorageName) {
		this.inStorageName = inStorageName;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

}
