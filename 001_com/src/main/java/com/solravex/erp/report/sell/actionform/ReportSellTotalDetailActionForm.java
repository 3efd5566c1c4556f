/*
 * Form bean that carries sales detail values: times, area and client names and ids, amounts,
 * totals, fixed and active figures, a precent value and a reasonType, all as strings, plus one raw
 * dynList. Every property has a plain getter and setter, so Struts can fill and read it by
 * property name.
 */
package com.solravex.erp.report.sell.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class ReportSellTotalDetailActionForm extends ActionForm {

	/**
	 * The value is fixed because ActionForm is serializable. Changing it stops earlier serialized
	 * instances from deserializing.
	 */
	private static final long serialVersionUID = 5804302185806073124L;
	
	private String acceptTime;
	private String yearMonth;
	private String areaName;
	/**
	 * areaId and clientId are separate strings beside areaName and clientName. Nothing ties an id
	 * to its name, so setting one does not update the other.
	 */
	private String areaId;
	private String clientName;
	private String clientGlideNo;
	private String clientId;
	/**
	 * All numeric-looking fields are held as strings. Sums such as subTotal or returnTotal are
	 * never computed or checked here; callers set and read them as text.
	 */
	private String amount;
	private String subTotal;
	private String subFactTotal;
	private String returnTotal;
	/**
	 * dynList is a raw List, so any element type is accepted, and callers must cast the elements
	 * themselves.
	 */
	private List dynList;
	private String fixedAmount;
	private String activeAmount;
	private String fixedMoney;
	private String activeMoney;
	/**
	 * The property name is precent, so a Struts request parameter or tag must use that exact
	 * spelling to bind it.
	 */
	private String precent;
	private String reasonType;
	
	/**
	 * Getters return the stored reference, which stays null until its setter is called.
	 */
	public String getReasonType() {
		return reasonType;
	}
	public void setReasonType(String reasonType) {
		this.reasonType = reasonType;
	}
	public String getAreaId() {
		return areaId;
	}
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
	public String getAcceptTime() {
		return acceptTime;
	}
	public void setAcceptTime(String acceptTime) {
		this.acceptTime = acceptTime;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getSubFactTotal() {
		return subFactTotal;
	}
	public void setSubFactTotal(String subFactTotal) {
		this.subFactTotal = subFactTotal;
	}
	public String getSubTotal() {
		return subTotal;
	}
	public void setSubTotal(String subTotal) {
		this.subTotal = subTotal;
	}
	public String getYearMonth() {
		return yearMonth;
	}
	public void setYearMonth(String yearMonth) {
		this.yearMonth = yearMonth;
	}
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public String getReturnTotal() {
		return returnTotal;
	}
	public void setReturnTotal(String returnTotal) {
		this.returnTotal = returnTotal;
	}
	public List getDynList() {
		return dynList;
	}
	public void setDynList(List dynList) {
		this.dynList = dynList;
	}
	public String getFixedAmount() {
		return fixedAmount;
	}
	public void setFixedAmount(String fixedAmount) {
		this.fixedAmount = fixedAmount;
	}
	public String getActiveAmount() {
		return activeAmount;
	}
	public void setActiveAmount(String activeAmount) {
		this.activeAmount = activeAmount;
	}
	public String getFixedMoney() {
		return fixedMoney;
	}
	public void setFixedMoney(String fixedMoney) {
		this.fixedMoney = fixedMoney;
	}
	public String getActiveMoney() {
		return activeMoney;
	}
	public void setActiveMoney(String activeMoney) {
		this.activeMoney = activeMoney;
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
	public String getClientId() {
		return clientId;
	}
	public void setClientId(String clientId) {
		this.clientId = clientId;
	}
	public String getPrecent() {
		return precent;
	}
	public void setPrecent(String precent) {
		this.precent = precent;
	}
}
