/*
 * Struts form bean holding one row of the assets info report, with every column held as a String.
 * The accessors store and return values unchanged. So price, buytime, years and datetime carry
 * whatever text the filling code formatted, and nothing here parses or checks them. Every field is
 * null until it is set.
 */
package com.solravex.erp.report.assets.actionform;

import org.apache.struts.action.ActionForm;

/**
 * One row of the assets info report.
 */
public class ReportAssetsInfoActionForm extends ActionForm {

	/**
	 * Fixed version id of the serialized form; keep it unless rows serialized under it should be
	 * rejected.
	 */
	private static final long serialVersionUID = 8010490418628250327L;
	/**
	 * farId and farNumber are two separate values; nothing here ties one to the other.
	 */
	private String farId;
	private String farNumber;
	private String name;
	private String norms;
	private String model;
	private String buytime;
	private String typeName;
	/**
	 * price is text, so sorting or summing it needs parsing first: compared as strings, "100"
	 * comes before "20".
	 */
	private String price;
	private String dataItem;
	private String years;
	private String deptName;
	private String dealer;
	private String employeeName;
	private String location;
	/**
	 * datetime is separate from buytime; both are plain text, and no format is enforced here.
	 */
	private String datetime;

	public String getFarId() {
		return farId;
	}

	public void setFarId(String farId) {
		this.farId = farId;
	}

	public String getFarNumber() {
		return farNumber;
	}

	public void setFarNumber(String farNumber) {
		this.farNumber = farNumber;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNorms() {
		return norms;
	}

	public void setNorms(String norms) {
		this.norms = norms;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getBuytime() {
		return buytime;
	}

	public void setBuytime(String buytime) {
		this.buytime = buytime;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getDataItem() {
		return dataItem;
	}

	public void setDataItem(String dataItem) {
		this.dataItem = dataItem;
	}

	public String getYears() {
		return years;
	}

	public void setYears(String years) {
		this.years = years;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getDealer() {
		return dealer;
	}

	public void setDealer(String dealer) {
		this.dealer = dealer;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

}
