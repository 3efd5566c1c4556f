/*
 * Struts form bean for one client's debt row, every property a String that Struts copies from or
 * renders to same-named request parameters.
 */
package com.solravex.erp.finance.actionform;

import org.apache.struts.action.ActionForm;

/**
 * 客户欠款 ActionForm
 */
public class FinanceClientDebtActionForm extends ActionForm {

	/**
	 * ActionForm is Serializable, and the fixed id keeps serialized forms readable after
	 * recompiling.
	 */
	private static final long serialVersionUID = 1L;
	private String clientId;
	private String clientName;
	private String clientGlideNo;
	private String clientGrade;
	/**
	 * Amounts are held as text and never parsed here, so number formatting and validation fall to
	 * whatever code reads them.
	 */
	private String allMoney;
	private String balanceMoney;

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

	public String getClientGlideNo() {
		return clientGlideNo;
	}

	public void setClientGlideNo(String clientGlideNo) {
		this.clientGlideNo = clientGlideNo;
	}

	public String getClientGrade() {
		return clientGrade;
	}

	public void setClientGrade(String clientGrade) {
		this.clientGrade = clientGrade;
	}

	public String getAllMoney() {
		return allMoney;
	}

	public void setAllMoney(String allMoney) {
		this.allMoney = allMoney;
	}

	public String getBalanceMoney() {
		return balanceMoney;
	}

	public void setBalanceMoney(String balanceMoney) {
		this.balanceMoney = balanceMoney;
	}

}
