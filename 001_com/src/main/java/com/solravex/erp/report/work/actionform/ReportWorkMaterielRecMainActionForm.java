/*
 * Holds two independent range pairs, startTime/endTime and startMonth/endMonth, alongside
 * interval, user and materiel name text and three lists of unchecked element type, all as plain
 * bean properties. Nothing chooses which range applies or keeps the pairs consistent; that is left
 * to the code that reads the form.
 */
package com.solravex.erp.report.work.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * Main form of the materiel receive and materiel total reports.
 */
public class ReportWorkMaterielRecMainActionForm extends ActionForm {

	/**
	 * Fixed serialization id for this Serializable form.
	 */
	private static final long serialVersionUID = 2508199457421643925L;
	private String interval;
	private List<?> intervalList;
	private String startTime;
	private String endTime;
	private String startMonth;
	private String endMonth;
	/**
	 * Stored by reference like the other lists; the form does not require startMonth or endMonth
	 * to be one of its entries.
	 */
	private List<?> monthList;
	private String userName;
	private String materielName;
	/**
	 * The setter stores the reference it is given; the field is null until that call.
	 */
	private List<?> dataList;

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

	public String getStartMonth() {
		return startMonth;
	}

	public void setStartMonth(String startMonth) {
		this.startMonth = startMonth;
	}

	public String getEndMonth() {
		return endMonth;
	}

	public void setEndMonth(String endMonth) {
		this.endMonth = endMonth;
	}

	public List<?> getMonthList() {
		return monthList;
	}

	public void setMonthList(List<?> monthList) {
		this.monthList = monthList;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMaterielName() {
		return materielName;
	}

	public void setMaterielName(String materielName) {
		this.materielName = materielName;
	}

	public List<?> getDataList() {
		return dataList;
	}

	public void setDataList(List<?> dataList) {
		this.dataList = dataList;
	}

}
