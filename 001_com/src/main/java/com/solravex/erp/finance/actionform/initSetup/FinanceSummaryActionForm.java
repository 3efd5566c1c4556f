/*
 * Struts form bean carrying one common summary entry, an id and its text, both Strings that Struts
 * copies from request parameters of the same names.
 */
package com.solravex.erp.finance.actionform.initSetup;

import org.apache.struts.action.ActionForm;

/**
 * 常用摘要 ActionForm
 */
public class FinanceSummaryActionForm extends ActionForm {

	private static final long serialVersionUID = 1L;
	private String summaryId;
	private String summary;

	public String getSummaryId() {
		return summaryId;
	}

	public void setSummaryId(String summaryId) {
		this.summaryId = summaryId;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

}
