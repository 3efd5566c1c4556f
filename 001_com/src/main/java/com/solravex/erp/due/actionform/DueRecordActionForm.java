/*
 * Holds one payable record as text fields, plus a raw list of bill-type options. It extends the
 * Struts ActionForm and has only getters and setters, so it does no parsing or checks of its own.
 * Money and times are strings here, while the DueRecord rows that DuePayListBusi changes keep
 * payedMoney, realPayedMoney and notPayedMoney as BigDecimal.
 */
package com.solravex.erp.due.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class DueRecordActionForm extends ActionForm {

	/**
	 * The fixed id keeps serialized instances of this ActionForm, which is Serializable,
	 * compatible across class changes.
	 */
	private static final long serialVersionUID = 1410111269567524930L;
	
	/**
	 * recordId is the key DuePayListBusi uses to find a DueRecord. The record's glideNo is copied
	 * onto each payment form by po2form_bill and toPay.
	 */
	private String recordId;
	private String tableId;
	private String glideNo;
	private String billType;
	private String billTypeStr;
	private String billId;
	private String providerId;
	private String providerName;
	private String providerGlideNo;
	private String allPay;
	/**
	 * On the DueRecord totals of these names, DuePayListBusi.postPay works like this: a payment of
	 * 200 with a real payment of 190 turns payedMoney 300, realPayedMoney 290 and notPayedMoney
	 * 500 into 500, 480 and 300. delByKey reverses those same changes.
	 */
	private String payedMoney;
	private String realPayedMoney;
	private String notPayedMoney;
	/**
	 * On the DueRecord, DuePayListBusi recomputes the pay state with
	 * ErpCommon.computDueRecordState each time a payment is added or deleted, and always after the
	 * money totals have changed.
	 */
	private String payState;
	/**
	 * payStateStr, billTypeStr and responsiblerName are separate strings beside the code fields.
	 * The setters keep no link between a code and its text, so each must be set on its own.
	 */
	private String payStateStr;
	private String responsibler;
	private String responsiblerName;
	private String billTime;
	private String billRemark;
	private String state;
	private String inputMan;
	private String inputTime;
	/**
	 * Raw List, so its element type is not checked at compile time.
	 */
	private List billType_datadict;
	
	public String getRecordId() {
		return recordId;
	}
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	
	public String getTableId() {
		return tableId;
	}
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
	
	public String getGlideNo() {
		return glideNo;
	}
	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}
	
	public String getBillType() {
		return billType;
	}
	public void setBillType(String billType) {
		this.billType = billType;
	}
	
	public String getBillId() {
		return billId;
	}
	public void setBillId(String billId) {
		this.billId = billId;
	}
	
	public String getProviderId() {
		return providerId;
	}
	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}
	
	public String getAllPay() {
		return allPay;
	}
	public void setAllPay(String allPay) {
		this.allPay = allPay;
	}
	
	public String getPayedMoney() {
		return payedMoney;
	}
	public void setPayedMoney(String payedMoney) {
		this.payedMoney = payedMoney;
	}
	
	public String getRealPayedMoney() {
		return realPayedMoney;
	}
	public void setRealPayedMoney(String realPayedMoney) {
		this.realPayedMoney = realPayedMoney;
	}
	
	public String getNotPayedMoney() {
		return notPayedMoney;
	}
	public void setNotPayedMoney(String notPayedMoney) {
		this.notPayedMoney = notPayedMoney;
	}
	
	public String getPayState() {
		return payState;
	}
	public void setPayState(String payState) {
		this.payState = payState;
	}
	
	public String getResponsibler() {
		return responsibler;
	}
	public void setResponsibler(String responsibler) {
		this.responsibler = responsibler;
	}
	
	public String getBillTime() {
		return billTime;
	}
	public void setBillTime(String billTime) {
		this.billTime = billTime;
	}
	
	public String getBillRemark() {
		return billRemark;
	}
	public void setBillRemark(String billRemark) {
		this.billRemark = billRemark;
	}
	
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	
	public String getInputMan() {
		return inputMan;
	}
	public void setInputMan(String inputMan) {
		this.inputMan = inputMan;
	}
	
	public String getInputTime() {
		return inputTime;
	}
	public void setInputTime(String inputTime) {
		this.inputTime = inputTime;
	}
	public String getBillTypeStr() {
		return billTypeStr;
	}
	public void setBillTypeStr(String billTypeStr) {
		this.billTypeStr = billTypeStr;
	}
	public String getProviderName() {
		return providerName;
	}
	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}
	public String getPayStateStr() {
		return payStateStr;
	}
	public void setPayStateStr(String payStateStr) {
		this.payStateStr = payStateStr;
	}
	public String getResponsiblerName() {
		return responsiblerName;
	}
	public void setResponsiblerName(String responsiblerName) {
		this.responsiblerName = responsiblerName;
	}
	public String getProviderGlideNo() {
		return providerGlideNo;
	}
	public void setProviderGlideNo(String providerGlideNo) {
		this.providerGlideNo = providerGlideNo;
	}
	public List getBillType_datadict() {
		return billType_datadict;
	}
	public void setBillType_datadict(List billType_datadict) {
		this.billType_datadict = billType_datadict;
	}
}
