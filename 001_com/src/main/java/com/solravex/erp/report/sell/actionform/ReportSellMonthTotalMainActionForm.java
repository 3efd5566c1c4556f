/*
 * Form bean for a monthly sales-total view. It holds start and end months, a tooth color, an area
 * name and id, size and cols strings, and six lists, all exposed through plain getter/setter pairs
 * for Struts to bind by property name.
 */
package com.solravex.erp.report.sell.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class ReportSellMonthTotalMainActionForm extends ActionForm {

	private static final long serialVersionUID = 3249091022142324257L;
	
	private List<?> monthList;
	private String startMonth;
	private String endMonth;
	private String toothColor;
	private List<?> toothColorList;
	private String area;
	private String areaId;
	private List<?> areaList;
	/**
	 * productSubjectList and dataList are raw Lists, unlike the List<?> fields above. Their
	 * setters accept any List, and callers get unchecked element access.
	 */
	private List productSubjectList;
	private List dataList;
	/**
	 * size and cols are strings, so any numeric use needs parsing, and this class enforces no
	 * format.
	 */
	private String size;
	private String cols;
	
	/**
	 * No setter validates its argument. Each one simply stores the given reference, including
	 * null.
	 */
	public String getAreaId() {
		return areaId;
	}
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
	public String getEndMonth() {
		return endMonth;
	}
	public void setEndMonth(String endMonth) {
		this.endMonth = endMonth;
	}
	public List<?> getMonthList() {
		return monthList;
	}
	public void setMonthList(List<?> monthList) {
		this.monthList = monthList;
	}
	public String getStartMonth() {
		return startMonth;
	}
	public void setStartMonth(String startMonth) {
		this.startMonth = startMonth;
	}
	public String getToothColor() {
		return toothColor;
	}
	public void setToothColor(String toothColor) {
		this.toothColor = toothColor;
	}
	public List<?> getToothColorList() {
		return toothColorList;
	}
	public void setToothColorList(List<?> toothColorList) {
		this.toothColorList = toothColorList;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public List<?> getAreaList() {
		return areaList;
	}
	public void setAreaList(List<?> areaList) {
		this.areaList = areaList;
	}
	public List getProductSubjectList() {
		return productSubjectList;
	}
	public void setProductSubjectList(List productSubjectList) {
		this.productSubjectList = productSubjectList;
	}
	public List getDataList() {
		return dataList;
	}
	public void setDataList(List dataList) {
		this.dataList = dataList;
	}
	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public String getCols() {
		return cols;
	}
	public void setCols(String cols) {
		this.cols = cols;
	}
	
}
