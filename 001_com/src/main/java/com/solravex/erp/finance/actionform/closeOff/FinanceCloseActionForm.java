/*
 * Holds the current fiscal year and interval, the lists to pick them from and a canClose flag as
 * plain Struts form properties, each accessor only storing or returning its field.
 */
package com.solravex.erp.finance.actionform.closeOff;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class FinanceCloseActionForm extends ActionForm {

	public String getCanClose() {
		return canClose;
	}

	public void setCanClose(String canClose) {
		this.canClose = canClose;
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
	 * Returns the stored list reference itself, or null when no list was set.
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

	private static final long serialVersionUID = 5131721047508567221L;

	private String curFiscalYear;

	private String curInterval;

	private List<?> fiscalYearList;

	private List<?> intervalList;
	
	/**
	 * Kept as text, so any value binds and this class attaches no meaning to it.
	 */
	private String canClose;


}
