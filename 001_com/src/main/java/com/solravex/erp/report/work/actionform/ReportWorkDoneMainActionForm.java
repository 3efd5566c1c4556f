/*
 * Holds the interval, a list of unchecked element type, and the start and end time text as four
 * plain bean properties with no logic.
 */
package com.solravex.erp.report.work.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * Main form of the work done report.
 */
public class ReportWorkDoneMainActionForm extends ActionForm {

	private static final long serialVersionUID = 4600347150985898855L;
	private String interval;
	/**
	 * The setter keeps the reference it is given, and no element type is checked, so readers must
	 * cast what they take out.
	 */
	private List<?> intervalList;
	/**
	 * No format or order is enforced.
	 */
	private String startTime;
	private String endTime;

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

}
