/*
 * Holds one subject's starting balance figures for a fiscal year and interval: initial debit and
 * credit balances, nonce and year debit and credit amounts, a direction and subject details. Every
 * value is kept as text and each accessor only stores or returns its field, so no arithmetic,
 * range check or debit-credit balancing happens in this class. Struts binds each property to the
 * request parameter of the same name.
 */
package com.solravex.erp.finance.actionform.initSetup;

import org.apache.struts.action.ActionForm;

public class FinanceStartBalanceActionForm extends ActionForm {

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public String getFiscalYear() {
		return fiscalYear;
	}

	public void setFiscalYear(String fiscalYear) {
		this.fiscalYear = fiscalYear;
	}

	public String getInitCreditBalance() {
		return initCreditBalance;
	}

	public void setInitCreditBalance(String initCreditBalance) {
		this.initCreditBalance = initCreditBalance;
	}

	public String getInitDebitBalance() {
		return initDebitBalance;
	}

	public void setInitDebitBalance(String initDebitBalance) {
		this.initDebitBalance = initDebitBalance;
	}

	public String getIntervalNum() {
		return intervalNum;
	}

	public void setIntervalNum(String intervalNum) {
		this.intervalNum = intervalNum;
	}

	public String getNonceCreditHappen() {
		return nonceCreditHappen;
	}

	public void setNonceCreditHappen(String nonceCreditHappen) {
		this.nonceCreditHappen = nonceCreditHappen;
	}

	public String getNonceDebitHappen() {
		return nonceDebitHappen;
	}

	public void setNonceDebitHappen(String nonceDebitHappen) {
		this.nonceDebitHappen = nonceDebitHappen;
	}

	public String getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public String getSubName() {
		return subName;
	}

	public void setSubName(String subName) {
		this.subName = subName;
	}

	public String getSubNum() {
		return subNum;
	}

	public void setSubNum(String subNum) {
		this.subNum = subNum;
	}

	public String getYearCreditHappen() {
		return yearCreditHappen;
	}

	public void setYearCreditHappen(String yearCreditHappen) {
		this.yearCreditHappen = yearCreditHappen;
	}

	public String getYearDebitHappen() {
		return yearDebitHappen;
	}

	public void setYearDebitHappen(String yearDebitHappen) {
		this.yearDebitHappen = yearDebitHappen;
	}


	private static final long serialVersionUID = 6778304233631267961L;

	/**
	 * Debit and credit are separate fields for each of the init, nonce and year figures; none is
	 * derived from another, so each must be set on its own, and an unset one reads as null, not
	 * zero.
	 */
	private String initDebitBalance;

	private String initCreditBalance;

	private String nonceDebitHappen;

	private String nonceCreditHappen;

	private String yearDebitHappen;

	private String yearCreditHappen;

	private String subjectId;

	private String intervalNum;

	private String fiscalYear;
	
	/**
	 * Free text; this class does not tie it to which of the debit or credit fields holds a value.
	 */
	private String direction; 
	
	/**
	 * subNum and subName are stored beside subjectId without any check that they describe the same
	 * subject.
	 */
	private String subNum;
	
	private String subName;



	/**
	 * Declared after the other fields, but declaration order has no effect on binding, which goes
	 * by the getter and setter names alone.
	 */
	private String hadListSub;

	private String parentSub;

	/**
	 * Returns null until setHadListSub is called, as with every other property here.
	 */
	public String getHadListSub() {
		return hadListSub;
	}

	public void setHadListSub(String hadListSub) {
		this.hadListSub = hadListSub;
	}

	public String getParentSub() {
		return parentSub;
	}

	public void setParentSub(String parentSub) {
		this.parentSub = parentSub;
	}
}
