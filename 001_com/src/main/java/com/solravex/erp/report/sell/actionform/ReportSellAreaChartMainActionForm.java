/*
 * Form bean that holds a month list of unchecked element type and a yearMonth string. Struts binds
 * both by property name through their getter/setter pairs.
 */
package com.solravex.erp.report.sell.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class ReportSellAreaChartMainActionForm extends ActionForm {

	private static final long serialVersionUID = 3726608069124539587L;
	private List<?> monthList;
	private String yearMonth;
	
	public List<?> getMonthList() {
		return monthList;
	}
	public void setMonthList(List<?> monthList) {
		this.monthList = monthList;
	}
	public String getYearMonth() {
		return yearMonth;
	}
	public void setYearMonth(String yearMonth) {
		this.yearMonth = yearMonth;
	}
	
}
