/*
 * Struts form bean for the expense summary selection: the month choices, the start and end month,
 * and the expense item list, each with a getter and setter.
 */
package com.solravex.erp.report.business.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class ReportExpenseTotalMainActionForm extends ActionForm {
	private static final long serialVersionUID = -1147629882752243694L;
	/**
	 * Wildcard lists give elements back only as Object, so code reading them must know and cast to
	 * the stored type.
	 */
	private List<?> monthList;//年月列表
	private String startMonth;//起始月
	private String endMonth;//终止月
	private List<?> dictList;//开支项目列表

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

	public List<?> getDictList() {
		return dictList;
	}

	public void setDictList(List<?> dictList) {
		this.dictList = dictList;
	};
}
