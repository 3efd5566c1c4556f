/*
 * Struts form bean for one accounting period, holding year, number, start and end times and two
 * flags, all as Strings filled from request parameters by name.
 */
package com.solravex.erp.finance.actionform.initSetup;

import org.apache.struts.action.ActionForm;

/**
 * 会计期间 ActionForm
 */
public class FinanceIntervalActionForm extends ActionForm {

	private static final long serialVersionUID = 1L;
	private String intervalId;
	private String fiscalYear;
	private String intervalNum;
	/**
	 * Times are text; nothing here parses them or checks that startTime comes before endTime.
	 */
	private String startTime;
	private String endTime;
	/**
	 * isClose and isStart are Strings, not booleans, so whatever flag values the page submits pass
	 * through unchanged.
	 */
	private String isClose;
	private String isStart;

	public String getIntervalId() {
		return intervalId;
	}

	public void setIntervalId(String intervalId) {
		this.intervalId = intervalId;
	}

	public String getFiscalYear() {
		return fiscalYear;
	}

	public void setFiscalYear(String fiscalYear) {
		this.fiscalYear = fiscalYear;
	}

	public String getIntervalNum() {
		return intervalNum;
	}

	public void setIntervalNum(String intervalNum) {
		this.intervalNum = intervalNum;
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

	public String getIsClose() {
		return isClose;
	}

	public void setIsClose(String isClose) {
		this.isClose = isClose;
	}

	public String getIsStart() {
		return isStart;
	}

	public void setIsStart(String isStart) {
		this.isStart = isStart;
	}

}
