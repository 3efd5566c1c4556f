/*
 * Carries one supplier payment between the pages and DuePayListBusi. That class fills it from a
 * DuePayList row in po2form_bill, or from a DueRecord when a payment starts in toPay, and reads it
 * back in postPay. Every value is text: when a payment is saved, money is parsed with new
 * BigDecimal and payTime with Tools.stringToDate. The Str fields and providerName hold looked-up
 * display names beside the stored codes and ids.
 */
package com.solravex.erp.due.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class DuePayListActionForm extends ActionForm {

	/**
	 * ActionForm is serializable, so a fixed id keeps stored instances readable after the class
	 * changes.
	 */
	private static final long serialVersionUID = 4574085066654809213L;
	
	private String payListId;
	private String tableId;
	private String glideNo;
	private String payMan;
	private String payManStr;
	private String payTime;
	/**
	 * Only toPay sets this, to the record's outstanding amount; po2form_bill leaves it null.
	 */
	private String notPayMoney;
	/**
	 * postPay subtracts payMoney from the record's notPayedMoney and adds it to payedMoney.
	 * realPayMoney is added only to realPayedMoney, so the two amounts may differ.
	 */
	private String payMoney;
	private String realPayMoney;
	private String inputMan;
	private String inputManStr;
	private String inputTime;
	private String paymentMode;
	private String paymentModeStr;
	private String recordId;
	private String providerId;
	private String providerName;
	/**
	 * Raw list of payment-mode options, set by toPay from Common.getHtmlDataDict("paymentMode").
	 */
	private List paymentMode_datadict;
	
	public String getPayListId() {
		return payListId;
	}
	public void setPayListId(String payListId) {
		this.payListId = payListId;
	}
	
	public String getTableId() {
		return tableId;
	}
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
	
	public String getPayMan() {
		return payMan;
	}
	public void setPayMan(String payMan) {
		this.payMan = payMan;
	}
	
	public String getPayTime() {
		return payTime;
	}
	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
	
	public String getPayMoney() {
		return payMoney;
	}
	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}
	
	public String getRealPayMoney() {
		return realPayMoney;
	}
	public void setRealPayMoney(String realPayMoney) {
		this.realPayMoney = realPayMoney;
	}
	
	public String getInputMan() {
		return inputMan;
	}
	public void setInputMan(String inputMan) {
		this.inputMan = inputMan;
	}
	
	public String getPaymentMode() {
		return paymentMode;
	}
	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}
	
	public String getRecordId() {
		return recordId;
	}
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	
	public String getPayManStr() {
		return payManStr;
	}
	public void setPayManStr(String payManStr) {
		this.payManStr = payManStr;
	}
	
	public String getInputManStr() {
		return inputManStr;
	}
	public void setInputManStr(String inputManStr) {
		this.inputManStr = inputManStr;
	}
	
	public String getPaymentModeStr() {
		return paymentModeStr;
	}
	public void setPaymentModeStr(String paymentModeStr) {
		this.paymentModeStr = paymentModeStr;
	}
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
	public String getNotPayMoney() {
		return notPayMoney;
	}
	public void setNotPayMoney(String notPayMoney) {
		this.notPayMoney = notPayMoney;
	}
	public List getPaymentMode_datadict() {
		return paymentMode_datadict;
	}
	public void setPaymentMode_datadict(List paymentMode_datadict) {
		this.paymentMode_datadict = paymentMode_datadict;
	}
	public String getGlideNo() {
		return glideNo;
	}
	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}
	public String getInputTime() {
		return inputTime;
	}
	public void setInputTime(String inputTime) {
		this.inputTime = inputTime;
	}
}
