/*
 * Struts form bean that holds a list of selectable months and the chosen start and end month for a
 * materiel BOM report page, so a view can fill and read them.
 */
package com.solravex.erp.report.work.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class ReportWorkMaterielBomMainActionForm extends ActionForm{
	private static final long serialVersionUID = -9106575174409432215L;
	private List<?> monthList;
	private String startMonth;
	private String endMonth;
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
	public String getEndMonth() {
		return endMonth;
	}
	public void setEndMonth(String endMonth) {
		this.endMonth = endMonth;
	}
	/**
	 * Sets all three fields at once; the no-argument constructor below leaves them null, which is
	 * the state Struts starts from before it populates the form.
	 */
	public ReportWorkMaterielBomMainActionForm(List<?> monthList,
			String startMonth, String endMonth) {
		super();
		this.monthList = monthList;
		this.startMonth = startMonth;
		this.endMonth = endMonth;
	}
	public ReportWorkMaterielBomMainActionForm() {
		super();
	}
	
}
