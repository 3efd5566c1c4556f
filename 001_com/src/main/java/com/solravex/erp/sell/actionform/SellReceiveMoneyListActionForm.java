/*
 * Holds one received-payment entry as Struts-bound string properties. It covers the entry id and
 * glideNo, who received it and when, the client and yearMonth, and the money figures receiveMoney,
 * realReceivedMoney, noReceivedMoney, advancePayMoney and saleMoney. Flags such as isCoalescent
 * and isAdvancePay are kept as text, so the code that reads the form must interpret them. The
 * class only stores values; no setter validates, parses or derives one property from another.
 */
package com.solravex.erp.sell.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * 验收单　实体
 * 
 *
 */
public class SellReceiveMoneyListActionForm extends ActionForm {

	/**
	 * ActionForm is Serializable; keep this value fixed so serialized instances stay compatible.
	 */
	private static final long serialVersionUID = -4258608427454863143L;
	private String receiveListId;
	private String receiveMan;
	/**
	 * Name text kept apart from receiveMan; setting receiveMan leaves it unchanged.
	 */
	private String receiveManStr;
	private String receiveTime;
	private String receiveMoney;
	private String monthInfoId;
	private String isCoalescent;
	private String clientId;
	private String clientName;
	private String yearMonth;
	/**
	 * isAdvancePay and advancePayMoney are independent: setting the flag neither clears nor
	 * requires the amount.
	 */
	private String isAdvancePay;
	private String noReceivedMoney;
	private String realReceivedMoney;
	private String advancePayMoney;
	private String operator;
	/**
	 * operator and operatorName are paired the same way, each with its own setter.
	 */
	private String operatorName;
	private String glideNo;
	private String saleMoney;   		//销售额
	private String paymentMode;   //付款方式
	/**
	 * Raw List with no enforced element type; whatever list is set is returned as is.
	 */
	private List paymentMode_datadict;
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
	public String getIsCoalescent() {
		return isCoalescent;
	}
	public void setIsCoalescent(String isCoalescent) {
		this.isCoalescent = isCoalescent;
	}
	public String getMonthInfoId() {
		return monthInfoId;
	}
	public void setMonthInfoId(String monthInfoId) {
		this.monthInfoId = monthInfoId;
	}
	public String getNoReceivedMoney() {
		return noReceivedMoney;
	}
	public void setNoReceivedMoney(String noReceivedMoney) {
		this.noReceivedMoney = noReceivedMoney;
	}
	public String getReceiveListId() {
		return receiveListId;
	}
	public void setReceiveListId(String receiveListId) {
		this.receiveListId = receiveListId;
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
	public String getReceiveMoney() {
		return receiveMoney;
	}
	public void setReceiveMoney(String receiveMoney) {
		this.receiveMoney = receiveMoney;
	}
	public String getReceiveTime() {
		return receiveTime;
	}
	public void setReceiveTime(String receiveTime) {
		this.receiveTime = receiveTime;
	}
	public String getYearMonth() {
		return yearMonth;
	}
	public void setYearMonth(String yearMonth) {
		this.yearMonth = yearMonth;
	}
	public String getAdvancePayMoney() {
		return advancePayMoney;
	}
	public void setAdvancePayMoney(String advancePayMoney) {
		this.advancePayMoney = advancePayMoney;
	}
	public String getIsAdvancePay() {
		return isAdvancePay;
	}
	public void setIsAdvancePay(String isAdvancePay) {
		this.isAdvancePay = isAdvancePay;
	}
	public String getRealReceivedMoney() {
		return realReceivedMoney;
	}
	public void setRealReceivedMoney(String realReceivedMoney) {
		this.realReceivedMoney = realReceivedMoney;
	}
	public String getOperator() {
		return operator;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public String getOperatorName() {
		return operatorName;
	}
	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}
	public String getGlideNo() {
		return glideNo;
	}
	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}
	public String getPaymentMode() {
		return paymentMode;
	}
	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}
	/**
	 * Hands back the same list reference that was set, not a copy.
	 */
	public List getPaymentMode_datadict() {
		return paymentMode_datadict;
	}
	public void setPaymentMode_datadict(List paymentMode_datadict) {
		this.paymentMode_datadict = paymentMode_datadict;
	}
	public String getSaleMoney() {
		return saleMoney;
	}
	public void setSaleMoney(String saleMoney) {
		this.saleMoney = saleMoney;
	}
	
}
