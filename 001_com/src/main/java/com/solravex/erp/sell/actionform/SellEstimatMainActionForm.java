/*
 * Struts form bean holding an estimatTime with its week and count as Strings, plus a dataList of
 * results. The list is untyped, so whatever fills it and whatever renders it must agree on the
 * element type.
 */
package com.solravex.erp.sell.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean of the estimated-delivery search: the day, its week day and the bills due.
 */
public class SellEstimatMainActionForm extends ActionForm {

	private static final long serialVersionUID = 2950462048378508299L;
	private String estimatTime;
	private String week;
	private String count;
	private List dataList;

	public String getEstimatTime() {
		return estimatTime;
	}

	public void setEstimatTime(String estimatTime) {
		this.estimatTime = estimatTime;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public List getDataList() {
		return dataList;
	}

	public void setDataList(List dataList) {
		this.dataList = dataList;
	}

}
