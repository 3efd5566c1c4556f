/*
 * Struts form bean for one general ledger line: subject number and name, period, summary, debit
 * and credit amounts, balance direction and amount, and a color, all carried as Strings for
 * display or binding by name.
 */
package com.solravex.erp.finance.actionform.report;

import org.apache.struts.action.ActionForm;

/**
 * 总分类账列表行 ActionForm
 */
public class FinanceGeneralLedgerListActionForm extends ActionForm {

	private static final long serialVersionUID = 1L;
	private String subNum;
	private String subName;
	/**
	 * interval is a plain String; it holds whatever period text the caller sets.
	 */
	private String interval;
	private String summary;
	private String debitMoney;
	private String creditMoney;
	/**
	 * Direction and balance amount are set independently; the form does not derive one from the
	 * other or from debit and credit.
	 */
	private String balanceDirection;
	private String balanceMoney;
	/**
	 * color is text set by the caller and is not tied to any other field here.
	 */
	private String color;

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

	public String getInterval() {
		return interval;
	}

	public void setInterval(String interval) {
		this.interval = interval;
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

	public String getBalanceDirection() {
		return balanceDirection;
	}

	public void setBalanceDirection(String balanceDirection) {
		this.balanceDirection = balanceDirection;
	}

	public String getBalanceMoney() {
		return balanceMoney;
	}

	public void setBalanceMoney(String balanceMoney) {
		this.balanceMoney = balanceMoney;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

}
