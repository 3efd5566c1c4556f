/*
 * Struts form bean carrying the filter of the client reports: an interval value with its list of
 * choices, a start and end time as text, and the area list. The lists have a wildcard element
 * type, so callers cast their entries. Nothing in this class derives startTime and endTime from
 * interval or checks their order.
 */
package com.solravex.erp.report.client.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * Main form of the client reports: the chosen interval and the area list.
 */
public class ReportClientTotalMainActionForm extends ActionForm {

	private static final long serialVersionUID = 5220769743889571344L;
	private String interval;
	private List<?> intervalList;
	private String startTime;
	private String endTime;
	private List<?> areaList;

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

}
