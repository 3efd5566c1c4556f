/*
 * Struts form bean for a process-time report that holds the selected interval, the list of
 * intervals to choose from, the start and end times and the result rows.
 */
package com.solravex.erp.report.work.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class ReportWorkProcessTimeMainActionForm extends ActionForm{
	private static final long serialVersionUID = -7091065622714897614L;
	private String interval;
	private List<?> intervalList;
	private String startTime;
	private String endTime;
	/**
	 * Raw List, so any row type can be stored; callers must cast the elements themselves.
	 */
	private List dataList;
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
	public List getDataList() {
		return dataList;
	}
	public void setDataList(List dataList) {
		this.dataList = dataList;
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
}
