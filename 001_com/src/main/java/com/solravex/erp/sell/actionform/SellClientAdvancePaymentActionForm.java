/*
 * Struts form bean for one advance payment, filled from request parameters through setters named
 * after each property. Most of its property names match SellClientAdvancePaymentList. That class,
 * however, holds the amount as a BigDecimal and the time as a Date, so moving values between the
 * two needs a parse or format step for those fields.
 */
package com.solravex.erp.sell.actionform;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean of a client advance payment. Amounts and dates stay unparsed text.
 */
public class SellClientAdvancePaymentActionForm extends ActionForm {

	private static final long serialVersionUID = 2068628598601263910L;
	private String listId;
	private String clientId;
	private String clientName;
	/**
	 * Text such as "1200.50" must be parsed into a BigDecimal before it can fill
	 * SellClientAdvancePaymentList.advanceMoney; blank or non-numeric text fails that parse.
	 */
	private String advanceMoney;
	private String advanceTime;
	private String bank;
	private String bankAccount;
	private String bankBillNo;
	private String transactor;
	/**
	 * Has no counterpart in SellClientAdvancePaymentList, which keeps only transactor; that class
	 * in turn has a state field this form lacks.
	 */
	private String transactorName;
	private String remark;

	public String getListId() {
		return listId;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getAdvanceMoney() {
		return advanceMoney;
	}

	public void setAdvanceMoney(String advanceMoney) {
		this.advanceMoney = advanceMoney;
	}

	public String getAdvanceTime() {
		return advanceTime;
	}

	public void setAdvanceTime(String advanceTime) {
		this.advanceTime = advanceTime;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getBankBillNo() {
		return bankBillNo;
	}

	public void setBankBillNo(String bankBillNo) {
		this.bankBillNo = bankBillNo;
	}

	public String getTransactor() {
		return transactor;
	}

	public void setTransactor(String transactor) {
		this.transactor = transactor;
	}

	public String getTransactorName() {
		return transactorName;
	}

	public void setTransactorName(String transactorName) {
		this.transactorName = transactorName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
