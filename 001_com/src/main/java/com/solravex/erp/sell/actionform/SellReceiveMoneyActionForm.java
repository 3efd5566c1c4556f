/*
 * Holds one receivable record as string properties bound by Struts from request parameters. It
 * covers the amounts, the paying client, the source form as formType plus formId, the payment
 * flags, and who received it and when. paymentMode holds a single value while paymentMode_datadict
 * is a separate list with its own accessors; no code here checks one against the other.
 */
package com.solravex.erp.sell.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * 应收款实体
 * 
 *
 */
public class SellReceiveMoneyActionForm extends ActionForm {
	
	/**
	 * ActionForm is Serializable; keep this value fixed so serialized instances stay compatible.
	 */
	private static final long serialVersionUID = -2806221983998542908L;
	
	private String receiveId;
	private String glideNo;
	private String allPay;
	private String clientId;
	private String clientName;
	private String acceptTime;
	private String formType;
	private String formId;
	/**
	 * isPayed and isMonthPayed are independent text flags; no code here limits them to particular
	 * values.
	 */
	private String isPayed;
	private String receiveMan;
	/**
	 * Stored separately from receiveMan; neither setter fills the other.
	 */
	private String receiveManStr;
	private String receiveTime;
	private String payYearMonth;
	private String realReceivedMoney;
	private String paymentMode;   //付款方式
	/**
	 * Raw List type, so elements come back as Object and use as a typed list draws unchecked
	 * warnings.
	 */
	private List paymentMode_datadict;
	private String isMonthPayed;  //是否是月度并款单
	
	
	public String getAcceptTime() {
		return acceptTime;
	}
	public void setAcceptTime(String acceptTime) {
		this.acceptTime = acceptTime;
	}
	public String getAllPay() {
		return allPay;
	}
	public void setAllPay(String allPay) {
		this.allPay = allPay;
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
	public String getFormId() {
		return formId;
	}
	public void setFormId(String formId) {
		this.formId = formId;
	}
	public String getFormType() {
		return formType;
	}
	public void setFormType(String formType) {
		this.formType = formType;
	}
	public String getGlideNo() {
		return glideNo;
	}
	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}
	public String getIsPayed() {
		return isPayed;
	}
	public void setIsPayed(String isPayed) {
		this.isPayed = isPayed;
	}
	public String getReceiveId() {
		return receiveId;
	}
	public void setReceiveId(String receiveId) {
		this.receiveId = receiveId;
	}
	public String getReceiveMan() {
		return receiveMan;
	}
	public void setReceiveMan(String receiveMan) {
		this.receiveMan = receiveMan;
	}
	public String getReceiveManStr() {
		return receiveManStr;
	}
	public void setReceiveManStr(String receiveManStr) {
		this.receiveManStr = receiveManStr;
	}
	public String getReceiveTime() {
		return receiveTime;
	}
	public void setReceiveTime(String receiveTime) {
		this.receiveTime = receiveTime;
	}
	public String getPayYearMonth() {
		return payYearMonth;
	}
	public void setPayYearMonth(String payYearMonth) {
		this.payYearMonth = payYearMonth;
	}
	public String getRealReceivedMoney() {
		return realReceivedMoney;
	}
	public void setRealReceivedMoney(String realReceivedMoney) {
		this.realReceivedMoney = realReceivedMoney;
	}
	public String getPaymentMode() {
		return paymentMode;
	}
	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}
	/**
	 * Returns the stored list itself, so changes made through the returned reference are seen by
	 * the form.
	 */
	public List getPaymentMode_datadict() {
		return paymentMode_datadict;
	}
	public void setPaymentMode_datadict(List paymentMode_datadict) {
		this.paymentMode_datadict = paymentMode_datadict;
	}

	public String getIsMonthPayed() {
		return isMonthPayed;
	}
	public void setIsMonthPayed(String isMonthPayed) {
		this.isMonthPayed = isMonthPayed;
	}
	
}
