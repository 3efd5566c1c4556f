/*
 * Struts form bean for one subject total line, carrying the subject's id, number, name, direction
 * and the current period's debit and credit sums as Strings.
 */
package com.solravex.erp.finance.actionform.report;

import org.apache.struts.action.ActionForm;

/**
 * 科目汇总表列表行 ActionForm
 */
public class FinanceSubjectTotalListActionForm extends ActionForm {

	private static final long serialVersionUID = 1L;
	/**
	 * subjectId sits beside subNum; the form holds both without checking they match.
	 */
	private String subjectId;
	private String subNum;
	private String subName;
	/**
	 * direction is text; nothing here checks it against the sums.
	 */
	private String direction;
	/**
	 * The two sums are kept separately and never added or netted in this form.
	 */
	private String nonceDebitHappen;
	private String nonceCreditHappen;

	public String getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public String getSubNum() {
		return subNum;
	}

	public void setSubNum(String subNum) {
		this.subNum = subNum;
	}

	public String getSubName() {
		return subName;
	}

	public void setSubName(String subName) {
		this.subName = subName;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public String getNonceDebitHappen() {
		return nonceDebitHappen;
	}

	public void setNonceDebitHappen(String nonceDebitHappen) {
		this.nonceDebitHappen = nonceDebitHappen;
	}

	public String getNonceCreditHappen() {
		return nonceCreditHappen;
	}

	public void setNonceCreditHappen(String nonceCreditHappen) {
		this.nonceCreditHappen = nonceCreditHappen;
	}

}
