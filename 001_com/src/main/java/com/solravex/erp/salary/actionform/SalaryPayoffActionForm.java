/*
 * Holds the fields of a salary payoff record plus the choices offered on its form, as a Struts
 * ActionForm whose setters Struts fills from request parameters with matching names. Amounts,
 * states, years and months are all kept as strings exactly as submitted, so any parsing or
 * checking falls to the code that reads them. The three lists carry selectable values with no
 * declared element type, so readers must cast what they take out.
 */
package com.solravex.erp.salary.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class SalaryPayoffActionForm extends ActionForm {

	/**
	 * ActionForm is serializable; a fixed id keeps stored or transmitted instances readable after
	 * this class is recompiled.
	 */
	private static final long serialVersionUID = 3742407752192745237L;
	private String payoffId;
	private String payedMoney; 
	private String payState;
	/**
	 * A separate property from payState, so setting one never changes the other; whoever fills
	 * them must keep the two in step.
	 */
	private String payStateStr;
	private String payMode;
	private String remark;
	private String fiscalYear;
	private String totalMoney; 
	private String intervalNum;
	
	private String transactor;
	private String transactorStr;
	
	/**
	 * Held as a string, not a boolean, so any flag test is a text comparison done by the reader.
	 */
	private String canDel;

	/**
	 * Kept apart from fiscalYear and intervalNum; no setter here copies between the current values
	 * and the chosen ones.
	 */
	private String curFiscalYear;
	private String curInterval;
	
	/**
	 * These start as null and stay null until set; each getter returns the stored list itself, so
	 * changes made through it show in the form.
	 */
	private List<?> fiscalYearList;
	private List<?> intervalList;
	private List<?> monthList;
	
	/**
	 * The two ends of a month range are not checked here: nothing stops endMonth from preceding
	 * startMonth, or either from being empty.
	 */
	private String startMonth;
	private String endMonth;
	
	private String isCommission;
	private String commissionMonth;


	
	public String getCanDel() {
		return canDel;
	}
	public void setCanDel(String canDel) {
		this.canDel = canDel;
	}
	public String getCurFiscalYear() {
		return curFiscalYear;
	}
	public void setCurFiscalYear(String curFiscalYear) {
		this.curFiscalYear = curFiscalYear;
	}
	public String getCurInterval() {
		return curInterval;
	}
	public void setCurInterval(String curInterval) {
		this.curInterval = curInterval;
	}
	public String getFiscalYear() {
		return fiscalYear;
	}
	public void setFiscalYear(String fiscalYear) {
		this.fiscalYear = fiscalYear;
	}
	public List<?> getFiscalYearList() {
		return fiscalYearList;
	}
	public void setFiscalYearList(List<?> fiscalYearList) {
		this.fiscalYearList = fiscalYearList;
	}
	public List<?> getIntervalList() {
		return intervalList;
	}
	public void setIntervalList(List<?> intervalList) {
		this.intervalList = intervalList;
	}
	public String getIntervalNum() {
		return intervalNum;
	}
	public void setIntervalNum(String intervalNum) {
		this.intervalNum = intervalNum;
	}
	public String getPayedMoney() {
		return payedMoney;
	}
	public void setPayedMoney(String payedMoney) {
		this.payedMoney = payedMoney;
	}
	public String getPayMode() {
		return payMode;
	}
	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}
	public String getPayoffId() {
		return payoffId;
	}
	public void setPayoffId(String payoffId) {
		this.payoffId = payoffId;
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
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getTotalMoney() {
		return totalMoney;
	}
	public void setTotalMoney(String totalMoney) {
		this.totalMoney = totalMoney;
	}
	public String getTransactor() {
		return transactor;
	}
	public void setTransactor(String transactor) {
		this.transactor = transactor;
	}
	public String getTransactorStr() {
		return transactorStr;
	}
	public void setTransactorStr(String transactorStr) {
		this.transactorStr = transactorStr;
	}
	public String getEndMonth() {
		return endMonth;
	}
	public void setEndMonth(String endMonth) {
		this.endMonth = endMonth;
	}
	public List<?> getMonthList() {
		return monthList;
	}
	public void setMonthList(List<?> monthList) {
		this.monthList = monthList;
	}
	public String getStartMonth() {
		return startMonth;
	}
	public void setStartMonth(String startMonth) {
		this.startMonth = startMonth;
	}
	public String getIsCommission() {
		return isCommission;
	}
	public void setIsCommission(String isCommission) {
		this.isCommission = isCommission;
	}
	public String getCommissionMonth() {
		return commissionMonth;
	}
	public void setCommissionMonth(String commissionMonth) {
		this.commissionMonth = commissionMonth;
	}

}
