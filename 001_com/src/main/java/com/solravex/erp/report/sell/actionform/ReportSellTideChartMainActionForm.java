/*
 * Form bean that holds a year string with its year list, and a start and end interval with their
 * interval list. Each field is read and written through a getter/setter pair.
 */
package com.solravex.erp.report.sell.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class ReportSellTideChartMainActionForm extends ActionForm {

	private static final long serialVersionUID = 6873920741886444322L;
	
	/**
	 * year, startInterval and endInterval are strings. Nothing here checks that start comes before
	 * end or that a value appears in its list.
	 */
	private String year;
	private List<?> intervalList;
	private String startInterval;
	private String endInterval;
	private List<?> yearList;
	
	public String getEndInterval() {
		return endInterval;
	}
	public void setEndInterval(String endInterval) {
		this.endInterval = endInterval;
	}
	public List<?> getIntervalList() {
		return intervalList;
	}
	public void setIntervalList(List<?> intervalList) {
		this.intervalList = intervalList;
	}
	public String getStartInterval() {
		return startInterval;
	}
	public void setStartInterval(String startInterval) {
		this.startInterval = startInterval;
	}
	public String getYear() {
		return year;
	}
	public void setYear(String year) {
		this.year = year;
	}
	public List<?> getYearList() {
		return yearList;
	}
	public void setYearList(List<?> yearList) {
		this.yearList = yearList;
	}
	
}
