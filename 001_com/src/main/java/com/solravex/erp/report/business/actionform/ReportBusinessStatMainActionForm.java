/*
 * Struts form bean for the business statistics selection. It holds the month choices with a start
 * and end month, and the area choices with the chosen area.
 */
package com.solravex.erp.report.business.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class ReportBusinessStatMainActionForm extends ActionForm {
	private static final long serialVersionUID = 6400249670281160245L;
	/**
	 * Wildcard lists accept any element type, so readers get elements as Object and must cast them
	 * to whatever the filling code stored.
	 */
	private List<?> monthList;// 月列表
	private String startMonth;// 开始月份
	private String endMonth; // 结束月份
	private String area;// 省份/地区
	private List<?> areaList;//省份/地区列表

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

	public String getStartMonth() {
		return startMonth;
	}

	public void setStartMonth(String startMonth) {
		this.startMonth = startMonth;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public List<?> getAreaList() {
		return areaList;
	}

	public void setAreaList(List<?> areaList) {
		this.areaList = areaList;
	}
}
