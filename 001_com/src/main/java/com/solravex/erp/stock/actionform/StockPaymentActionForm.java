/*
 * Struts ActionForm for a supplier payment view. It carries the provider's id and name, the pay
 * state both as a code and as display text, three amounts, the related bill's serial number, id
 * and name, a payment id and a list of rows. The scalar properties are plain Strings that are
 * filled and read through bean accessors, with no parsing or validation.
 */
package com.solravex.erp.stock.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class StockPaymentActionForm extends ActionForm {

	private static final long serialVersionUID = -3372805670665652170L;

	private String providerId;
	private String providerName;
	private String payState;
	/**
	 * Set independently of payState; nothing in this class keeps the display text in step with the
	 * code.
	 */
	private String payStateStr;
	private String allPay;
	private String alreadyPay;
	/**
	 * allPay, alreadyPay and needPay are separate strings, and no relation between them is
	 * computed or checked here.
	 */
	private String needPay;
	private String applyGlideNo;
	private String applyBillId;
	private String billName;
	private String payId;
	/**
	 * Wildcard element type, so readers get Object and must cast. The setter stores whatever list
	 * it is given, null included.
	 */
	private List<?> listForm;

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

	public String getPayState() {
		return payState;
	}

	public void setPayState(String payState) {
		this.payState = payState;
	}

	public String getPayStateStr() {
		return payStateStr;
	}

	public void setPayStateStr(String payStateStr) {
		this.payStateStr = payStateStr;
	}

	public String getAllPay() {
		return allPay;
	}

	public void setAllPay(String allPay) {
		this.allPay = allPay;
	}

	public String getAlreadyPay() {
		return alreadyPay;
	}

	public void setAlreadyPay(String alreadyPay) {
		this.alreadyPay = alreadyPay;
	}

	public String getNeedPay() {
		return needPay;
	}

	public void setNeedPay(String needPay) {
		this.needPay = needPay;
	}

	public String getApplyGlideNo() {
		return applyGlideNo;
	}

	public void setApplyGlideNo(String applyGlideNo) {
		this.applyGlideNo = applyGlideNo;
	}

	public String getApplyBillId() {
		return applyBillId;
	}

	public void setApplyBillId(String applyBillId) {
		this.applyBillId = applyBillId;
	}

	public String getBillName() {
		return billName;
	}

	public void setBillName(String billName) {
		this.billName = billName;
	}

	public String getPayId() {
		return payId;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}

	public List<?> getListForm() {
		return listForm;
	}

	public void setListForm(List<?> listForm) {
		this.listForm = listForm;
	}

}
