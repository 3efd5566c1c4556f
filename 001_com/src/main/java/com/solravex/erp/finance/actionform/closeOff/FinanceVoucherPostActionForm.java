/*
 * Holds a fiscal year, an interval, that interval's start and end times and a select value for a
 * Struts form, together with two option lists. Every accessor only stores or returns its field, so
 * no value is parsed, range-checked or copied here.
 */
package com.solravex.erp.finance.actionform.closeOff;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class FinanceVoucherPostActionForm extends ActionForm {

	public String getCurFiscalYear() {
		return curFiscalYear;
	}

	public void setCurFiscalYear(String curFiscalYear) {
		this.curFiscalYear = curFiscalYear;
	}

	public String getCurInterval() {
		return curInterval;
	}

	public void setCurInterval(String curInterval) {
		this.curInterval = curInterval;
	}

	public List<?> getFiscalYearList() {
		return fiscalYearList;
	}

	public void setFiscalYearList(List<?> fiscalYearList) {
		this.fiscalYearList = fiscalYearList;
	}

	public List<?> getIntervalList() {
		return intervalList;
	}

	public void setIntervalList(List<?> intervalList) {
		this.intervalList = intervalList;
	}

	/**
	 * The end time is returned as the same text it was given; nothing here relates it to the start
	 * time.
	 */
	public String getCurIntervalEndTime() {
		return curIntervalEndTime;
	}

	public void setCurIntervalEndTime(String curIntervalEndTime) {
		this.curIntervalEndTime = curIntervalEndTime;
	}

	public String getCurIntervalStartTime() {
		return curIntervalStartTime;
	}

	public void setCurIntervalStartTime(String curIntervalStartTime) {
		this.curIntervalStartTime = curIntervalStartTime;
	}

	public String getSelect() {
		return select;
	}

	public void setSelect(String select) {
		this.select = select;
	}

	private static final long serialVersionUID = -3719531120151077809L;

	private String curFiscalYear;

	private String curInterval;

	private List<?> fiscalYearList;

	private List<?> intervalList;

	/**
	 * Start and end times are separate text fields; this class neither parses them nor checks that
	 * the start comes before the end.
	 */
	private String curIntervalStartTime;

	private String curIntervalEndTime;

	/**
	 * Free text bound through getSelect and setSelect; it reads null until set and no allowed
	 * values are enforced here.
	 */
	private String select;
}
