/*
 * Holds the current fiscal year and interval, their option lists and a canForward flag as bean
 * properties for a Struts form; no accessor converts, checks or copies a value.
 */
package com.solravex.erp.finance.actionform.closeOff;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class FinanceForwardActionForm extends ActionForm {

	public String getCanForward() {
		return canForward;
	}

	public void setCanForward(String canForward) {
		this.canForward = canForward;
	}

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

	/**
	 * The list is returned as the same reference that was set, so changes made through it alter
	 * what this form holds.
	 */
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

	private static final long serialVersionUID = 323081883956163356L;

	private String curFiscalYear;

	private String curInterval;

	private List<?> fiscalYearList;

	private List<?> intervalList;

	/**
	 * A String rather than a boolean, so any text binds and an unset value reads as null.
	 */
	private String canForward;
}
