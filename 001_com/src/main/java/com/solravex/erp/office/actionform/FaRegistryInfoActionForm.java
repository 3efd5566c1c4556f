/*
 * Struts form bean that carries fixed-asset registration data between pages and actions, all of it
 * as strings so request parameters bind without type conversion. It mirrors the properties of
 * FaRegistryInfo, whose price, years, datetime and buytime are BigDecimal, int and Date. Those
 * values must be parsed from the text held here before they can be set on that bean. The class
 * adds display-side values: a type name and type, employee and department names, readable units
 * and status text, and raw lists. It overrides neither validate nor reset, so nothing is checked
 * or cleared here, and a malformed number or date only fails where it is converted.
 */
package com.solravex.erp.office.actionform;

import java.util.List;
import org.apache.struts.action.ActionForm;

public class FaRegistryInfoActionForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	private String typeName;
	private String farId;
	private String name;
	private String norms;
	private String model;
	private String units;
	private String dealer;
	private String location;
	/**
	 * Price is raw text: "12.50" parses to a BigDecimal of 12.50, but an empty string makes new
	 * BigDecimal throw NumberFormatException.
	 */
	private String price;
	private String type;
	private String typeId;
	/**
	 * years is text here but an int on FaRegistryInfo, so "5" becomes 5, and a blank value must be
	 * handled before Integer.parseInt is called on it.
	 */
	private String years;
	private String employeeId;
	private String deptId;
	/**
	 * datetime and buytime are unparsed text; their format is not fixed by this class, so whatever
	 * converts them to Date decides what is accepted.
	 */
	private String datetime;
	private String buytime;
	private String farNumber;
	/**
	 * state and status are separate fields, each mirrored by a field of the same name on
	 * FaRegistryInfo; statusStr holds readable text next to the status code.
	 */
	private String state;
	private String remark;
	private String status;
	/**
	 * These are raw Lists with no element type fixed here, so readers must cast each item. The
	 * underscore passes into the bean property name, so pages refer to status_datadict and
	 * units_datadict exactly.
	 */
	private List status_datadict;
	private List units_datadict;
	private List deptList;
	/**
	 * unitsStr, employeeName, deptName and statusStr, like typeName and deptList, have no matching
	 * field on FaRegistryInfo, so values put here are not carried onto that bean by matching
	 * property names.
	 */
	private String unitsStr;
	private String employeeName;
	private String deptName;
	private String statusStr;

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getFarId() {
		return farId;
	}

	public void setFarId(String farId) {
		this.farId = farId;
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

	public String getUnits() {
		return units;
	}

	public void setUnits(String units) {
		this.units = units;
	}

	public String getDealer() {
		return dealer;
	}

	public void setDealer(String dealer) {
		this.dealer = dealer;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getYears() {
		return years;
	}

	public void setYears(String years) {
		this.years = years;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String getBuytime() {
		return buytime;
	}

	public void setBuytime(String buytime) {
		this.buytime = buytime;
	}

	public String getFarNumber() {
		return farNumber;
	}

	public void setFarNumber(String farNumber) {
		this.farNumber = farNumber;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List getStatus_datadict() {
		return status_datadict;
	}

	public void setStatus_datadict(List status_datadict) {
		this.status_datadict = status_datadict;
	}

	public List getUnits_datadict() {
		return units_datadict;
	}

	public void setUnits_datadict(List units_datadict) {
		this.units_datadict = units_datadict;
	}

	public List getDeptList() {
		return deptList;
	}

	public void setDeptList(List deptList) {
		this.deptList = deptList;
	}

	public String getUnitsStr() {
		return unitsStr;
	}

	public void setUnitsStr(String unitsStr) {
		this.unitsStr = unitsStr;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getStatusStr() {
		return statusStr;
	}

	public void setStatusStr(String statusStr) {
		this.statusStr = statusStr;
	}

}
