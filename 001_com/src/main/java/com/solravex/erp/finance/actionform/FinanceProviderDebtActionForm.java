/*
 * Struts form bean for one provider's debt row; each String property maps by name to a request
 * parameter through its getter and setter, with no conversion or validation.
 */
package com.solravex.erp.finance.actionform;

import org.apache.struts.action.ActionForm;

/**
 * 供应商欠款 ActionForm
 */
public class FinanceProviderDebtActionForm extends ActionForm {

	private static final long serialVersionUID = 1L;
	private String providerId;
	private String providerName;
	private String providerGlideNo;
	/**
	 * providerStanding is free text like the rest; the form checks no allowed values.
	 */
	private String providerStanding;
	/**
	 * allMoney and balanceMoney stay strings, and nothing here ties them together, so a balance
	 * larger than the total passes through unchanged.
	 */
	private String allMoney;
	private String balanceMoney;

	public String getProviderId() {
		return providerId;
	}

	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}

	public String getProviderName() {
		return providerName;
	}

	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	public String getProviderGlideNo() {
		return providerGlideNo;
	}

	public void setProviderGlideNo(String providerGlideNo) {
		this.providerGlideNo = providerGlideNo;
	}

	public String getProviderStanding() {
		return providerStanding;
	}

	public void setProviderStanding(String providerStanding) {
		this.providerStanding = providerStanding;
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
