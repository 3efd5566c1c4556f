/*
 * Struts form bean carrying one client's id, name, glideNo, money and advancePayment as Strings,
 * set from request parameters by its setters and read out by its getters. It parses nothing, so
 * money and advancePayment reach callers as raw text that may be blank or not numeric.
 */
package com.solravex.erp.sell.actionform;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean of a client account: balance and advance payment.
 */
public class SellClientAccountantActionForm extends ActionForm {

	private static final long serialVersionUID = 3222633803992457977L;
	private String clientId;
	private String clientName;
	private String glideNo;
	private String money;
	private String advancePayment;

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

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getAdvancePayment() {
		return advancePayment;
	}

	public void setAdvancePayment(String advancePayment) {
		this.advancePayment = advancePayment;
	}

}
