/*
 * Struts form bean carrying the filters and results of the operationer total and commission
 * reports. It holds the interval with its choices, the start and end time, the area list, an
 * operationer name, the product subject list, a size value and the data rows. All lists are
 * wildcard-typed, so readers cast their entries, and each list is null until it is set.
 */
package com.solravex.erp.report.operationer.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * Main form of the operationer total and commission reports.
 */
public class ReportOperationerTotalMainActionForm extends ActionForm {

	private static final long serialVersionUID = 4395842284668774542L;
	private String interval;
	private List<?> intervalList;
	private String startTime;
	private String endTime;
	private List<?> areaList;
	private String operationerName;
	private List<?> productSubjectList;
	/**
	 * size is a String kept apart from dataList. Nothing here keeps it equal to the length of
	 * dataList, so whoever sets dataList must also set size if the two are meant to agree.
	 */
	private String size;
	private List<?> dataList;

	public String getInterval() {
		return interval;
	}

	public void setInterval(String interval) {
		this.interval = interval;
	}

	public List<?> getIntervalList() {
		return intervalList;
	}

	public void setIntervalList(List<?> intervalList) {
		this.intervalList = intervalList;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public List<?> getAreaList() {
		return areaList;
	}

	public void setAreaList(List<?> areaList) {
		this.areaList = areaList;
	}

	public String getOperationerName() {
		return operationerName;
	}

	public void setOperationerName(String operationerName) {
		this.operationerName = operationerName;
	}

	public List<?> getProductSubjectList() {
		return productSubjectList;
	}

	public void setProductSubjectList(List<?> productSubjectList) {
		this.productSubjectList = productSubjectList;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public List<?> getDataList() {
		return dataList;
	}

	public void setDataList(List<?> dataList) {
		this.dataList = dataList;
	}

}
