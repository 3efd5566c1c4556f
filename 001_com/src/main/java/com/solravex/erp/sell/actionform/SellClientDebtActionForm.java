/*
 * Carries one client's debt figures for a month between request parameters and the sales views.
 * Struts fills the properties through the setters by matching parameter names, and the getters
 * expose them again. Every amount, date and flag is kept as text, so parsing, and any arithmetic
 * between allMoney, receivedMoney and noReceivedMoney, happens outside this class. No setter
 * checks or converts its input.
 */
package com.solravex.erp.sell.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * 销售客户欠款
 * 
 *
 */

public class SellClientDebtActionForm extends ActionForm {

	/**
	 * ActionForm is Serializable; this fixed value keeps serialized instances compatible as long
	 * as it is not changed.
	 */
	private static final long serialVersionUID = -3358952525908738060L;
	private String clientId;
	private String clientName;
	private String monthInfoId;
	private String receiveYear;
	private String receiveMonth;
	private String allMoney;
	private String receivedMoney;
	private String noReceivedMoney;
	private String receiveState;
	/**
	 * Held alongside receiveState; nothing here derives one from the other, so both must be set
	 * separately.
	 */
	private String receiveStateStr;
	private String returnMoney;
	private String isPayedReturn;
	private String payMan;
	private String payManName;
	private String payTime;
	private String payMoney;
	/**
	 * Combined year-month text, stored apart from receiveYear and receiveMonth with no consistency
	 * check between them.
	 */
	private String yearMonth;
	private String realReceivedMoney;
	
	/**
	 * 查询区间
	 */
	private String interval;
	/**
	 * The wildcard element type means code reading this list gets Object elements and must cast
	 * them itself.
	 */
	private List<?> intervalList;  //区间下拉列表
	/**
	 * 是否是已付款
	 */
	private String isChecked;  
	/**
	 * 客户优惠
	 */
	private String discountPrice;  

	public String getAllMoney() {
		return allMoney;
	}
	public void setAllMoney(String allMoney) {
		this.allMoney = allMoney;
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
	public String getReceivedMoney() {
		return receivedMoney;
	}
	public void setReceivedMoney(String receivedMoney) {
		this.receivedMoney = receivedMoney;
	}
	public String getReceiveMonth() {
		return receiveMonth;
	}
	public void setReceiveMonth(String receiveMonth) {
		this.receiveMonth = receiveMonth;
	}
	public String getReceiveState() {
		return receiveState;
	}
	public void setReceiveState(String receiveState) {
		this.receiveState = receiveState;
	}
	public String getReceiveYear() {
		return receiveYear;
	}
	public void setReceiveYear(String receiveYear) {
		this.receiveYear = receiveYear;
	}
	public String getReceiveStateStr() {
		return receiveStateStr;
	}
	public void setReceiveStateStr(String receiveStateStr) {
		this.receiveStateStr = receiveStateStr;
	}
	public String getReturnMoney() {
		return returnMoney;
	}
	public void setReturnMoney(String returnMoney) {
		this.returnMoney = returnMoney;
	}
	public String getIsPayedReturn() {
		return isPayedReturn;
	}
	public void setIsPayedReturn(String isPayedReturn) {
		this.isPayedReturn = isPayedReturn;
	}
	public String getPayMan() {
		return payMan;
	}
	public void setPayMan(String payMan) {
		this.payMan = payMan;
	}
	public String getPayManName() {
		return payManName;
	}
	public void setPayManName(String payManName) {
		this.payManName = payManName;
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
	public String getYearMonth() {
		return yearMonth;
	}
	public void setYearMonth(String yearMonth) {
		this.yearMonth = yearMonth;
	}
	public String getRealReceivedMoney() {
		return realReceivedMoney;
	}
	public void setRealReceivedMoney(String realReceivedMoney) {
		this.realReceivedMoney = realReceivedMoney;
	}
	/**
	 * setInterval does not check that the value appears in intervalList.
	 */
	public String getInterval() {
		return interval;
	}
	public void setInterval(String interval) {
		this.interval = interval;
	}
	/**
	 * Returns the stored list itself, not a copy, so a caller that changes it changes the form's
	 * list.
	 */
	public List<?> getIntervalList() {
		return intervalList;
	}
	public void setIntervalList(List<?> intervalList) {
		this.intervalList = intervalList;
	}
	public String getIsChecked() {
		return isChecked;
	}
	public void setIsChecked(String isChecked) {
		this.isChecked = isChecked;
	}
	public String getDiscountPrice() {
		return discountPrice;
	}
	public void setDiscountPrice(String discountPrice) {
		this.discountPrice = discountPrice;
	}
	
	
	
	
}
