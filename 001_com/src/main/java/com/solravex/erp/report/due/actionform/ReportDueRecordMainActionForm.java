/*
 * Struts form bean for the due record report. It holds a yearMonth, a start and end time as text,
 * a provider name filter and the list of records found. All values are stored as set; the three
 * time fields are independent, and nothing checks that startTime precedes endTime or that either
 * falls within yearMonth.
 */
package com.solravex.erp.report.due.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * Main form of the due record report: the range, the provider and its records.
 */
public class ReportDueRecordMainActionForm extends ActionForm {

	private static final long serialVersionUID = 6830055221797917587L;
	private String yearMonth;
	private String startTime;
	private String endTime;
	private String providerName;
	private List<?> recordList;

	public String getYearMonth() {
		return yearMonth;
	}

	public void setYearMonth(String yearMonth) {
		this.yearMonth = yearMonth;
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

	public String getProviderName() {
		return providerName;
	}

	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	public List<?> getRecordList() {
		return recordList;
	}

	public void setRecordList(List<?> recordList) {
		this.recordList = recordList;
	}

}
