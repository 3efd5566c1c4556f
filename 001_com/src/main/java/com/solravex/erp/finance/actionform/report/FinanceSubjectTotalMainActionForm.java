/*
 * Struts form bean for a report's selection page: the chosen period and a start and end time as
 * Strings, plus a list of periods set in code for the page to offer.
 */
package com.solravex.erp.finance.actionform.report;

import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * 科目汇总表/凭证序时表 主页 ActionForm
 */
public class FinanceSubjectTotalMainActionForm extends ActionForm {

	private static final long serialVersionUID = 1L;
	private String interval;
	/**
	 * The wildcard type lets any list be stored, but callers reading it get elements only as
	 * Object.
	 */
	private List<?> intervalList;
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
