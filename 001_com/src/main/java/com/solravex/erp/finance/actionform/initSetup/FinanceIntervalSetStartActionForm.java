/*
 * Holds the current fiscal year and interval, their option lists and a canReset switch for a
 * Struts form, each accessor only storing or returning its field.
 */
package com.solravex.erp.finance.actionform.initSetup;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class FinanceIntervalSetStartActionForm extends ActionForm {

	/**
	 * A boolean getter may use the is prefix, so the bean property is still named canReset and
	 * pairs with setCanReset.
	 */
	public boolean isCanReset() {
		return canReset;
	}

	public void setCanReset(boolean canReset) {
		this.canReset = canReset;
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

	private static final long serialVersionUID = -6374962372815028789L;

	private String curFiscalYear;

	private String curInterval;

	private List<?> fiscalYearList;

	private List<?> intervalList;
	
	/**
	 * A primitive boolean, so it reads false until set, unlike the String and List fields, which
	 * read null.
	 */
	private boolean canReset;


}
