/*
 * Struts form bean gathering an order form's identifiers, its client, a product name, a total, a
 * time, a reason, a remark, an input person and two status texts into thirteen String properties.
 * Request parameters fill it through setters of matching name, and callers read it through
 * getters. Nothing here parses allMoney or untreadTime or requires orderFormId to be present.
 */
package com.solravex.erp.sell.actionform;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean of an untread (cancelled) order form.
 */
public class SellUntreadFormActionForm extends ActionForm {

	private static final long serialVersionUID = -1038127118051591709L;
	private String untreadId;
	private String orderFormId;
	private String glideNo;
	private String clientId;
	private String clientName;
	private String productName;
	/**
	 * Raw text; it must be parsed before any arithmetic, and it is null until a setter runs.
	 */
	private String allMoney;
	private String untreadTime;
	private String reason;
	private String remark;
	private String inputMan;
	private String beforeOrderState;
	/**
	 * A String rather than a boolean, so callers compare its text; no default is assigned, so it
	 * reads null until set.
	 */
	private String isPayed;

	public String getUntreadId() {
		return untreadId;
	}

	public void setUntreadId(String untreadId) {
		this.untreadId = untreadId;
	}

	public String getOrderFormId() {
		return orderFormId;
	}

	public void setOrderFormId(String orderFormId) {
		this.orderFormId = orderFormId;
	}

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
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

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getAllMoney() {
		return allMoney;
	}

	public void setAllMoney(String allMoney) {
		this.allMoney = allMoney;
	}

	public String getUntreadTime() {
		return untreadTime;
	}

	public void setUntreadTime(String untreadTime) {
		this.untreadTime = untreadTime;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getInputMan() {
		return inputMan;
	}

	public void setInputMan(String inputMan) {
		this.inputMan = inputMan;
	}

	public String getBeforeOrderState() {
		return beforeOrderState;
	}

	public void setBeforeOrderState(String beforeOrderState) {
		this.beforeOrderState = beforeOrderState;
	}

	public String getIsPayed() {
		return isPayed;
	}

	public void setIsPayed(String isPayed) {
		this.isPayed = isPayed;
	}

}
