/*
 * Struts form bean for one month of the expense summary: the month, two totals as Strings, and a
 * map of expense items to amounts.
 */
package com.solravex.erp.report.business.actionform;

import java.util.Map;

import org.apache.struts.action.ActionForm;

public class ReportExpenseTotalDetailActionForm extends ActionForm {
	private static final long serialVersionUID = -4229825131874531977L;
	private String yearMonth;// 年月
	private String dictAmount;// 开支项目合计
	private String subTotal;// 每月费用合计
	/**
	 * With Map<?,?> readers cast keys and values, and nothing but null can be put into the map
	 * through this type.
	 */
	private Map<?,?> dictMap;// 开支项目和金额

	public String getDictAmount() {
		return dictAmount;
	}

	public void setDictAmount(String dictAmount) {
		this.dictAmount = dictAmount;
	}
	
	public Map<?,?> getDictMap() {
		return dictMap;
	}

	public void setDictMap(Map<?,?> dictMap) {
		this.dictMap = dictMap;
	}

	public String getSubTotal() {
		return subTotal;
	}

	public void setSubTotal(String subTotal) {
		this.subTotal = subTotal;
	}

	public String getYearMonth() {
		return yearMonth;
	}

	public void setYearMonth(String yearMonth) {
		this.yearMonth = yearMonth;
	}
}
