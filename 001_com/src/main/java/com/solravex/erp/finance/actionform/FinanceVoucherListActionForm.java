/*
 * Struts form bean for one voucher detail line: it carries the line's ids, subject and summary
 * text and its debit and credit amounts as Strings, copied to and from request parameters by
 * property name.
 */
package com.solravex.erp.finance.actionform;

import org.apache.struts.action.ActionForm;

/**
 * 凭证明细 ActionForm
 */
public class FinanceVoucherListActionForm extends ActionForm {

	private static final long serialVersionUID = 1L;
	private String listId;
	/**
	 * voucherId and listId are independent strings; the form does not check that they belong
	 * together.
	 */
	private String voucherId;
	private String serialNum;
	private String subjectId;
	private String subjectName;
	private String summary;
	/**
	 * Debit and credit are separate text fields with no check here that only one is filled or that
	 * they balance across lines.
	 */
	private String debitMoney;
	private String creditMoney;

	public String getListId() {
		return listId;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public String getVoucherId() {
		return voucherId;
	}

	public void setVoucherId(String voucherId) {
		this.voucherId = voucherId;
	}

	public String getSerialNum() {
		return serialNum;
	}

	public void setSerialNum(String serialNum) {
		this.serialNum = serialNum;
	}

	public String getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getDebitMoney() {
		return debitMoney;
	}

	public void setDebitMoney(String debitMoney) {
		this.debitMoney = debitMoney;
	}

	public String getCreditMoney() {
		return creditMoney;
	}

	public void setCreditMoney(String creditMoney) {
		this.creditMoney = creditMoney;
	}

}
