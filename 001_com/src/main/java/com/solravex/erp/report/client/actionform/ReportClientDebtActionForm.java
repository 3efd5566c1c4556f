/*
 * Carries the filter and one result row of the client debt report as a Struts form bean, with
 * every amount held as text. ReportClientDebtBusi.getMainData fills monthList, startMonth and
 * endMonth for the query page. getLstByKey creates one instance per query row and fills the
 * client, period, money, state, record id and operator fields.
 */
package com.solravex.erp.report.client.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * @function 客户欠款明细表
 */
public class ReportClientDebtActionForm extends ActionForm {
	private static final long serialVersionUID = -4979547217612083246L;
	private String clientName;
	private String receiveYear;
	private String receiveMonth;
	private String allMoney;
	private String receivedMoney;
	/**
	 * The busi code sets this to "0.00" when the real received column comes back null, so it is
	 * never left null for a row.
	 */
	private String realReceivedMoney;
	private String noReceivedMoney;
	/**
	 * Holds display text rather than the raw code: the busi code maps code "0" to 未收, "1" to 已收部分
	 * and anything else to 已收.
	 */
	private String receiveStateStr;
	private String returnMoney;
	
	/**
	 * Holds the month choices from ErpCommon.getIntervalList; the element type is not fixed here,
	 * hence the wildcard.
	 */
	private List<?> monthList;
	/**
	 * getMainData fills this with the first two dash-separated parts of the current date, so start
	 * and end both default to the current month.
	 */
	private String startMonth;
	private String endMonth;
	
	private String monthInfoId;//当前明细记录id
	/**
	 * In report rows this holds the user name looked up from the row's user id, not the id itself.
	 */
	private String operationer;//操作人
	
	public String getMonthInfoId() {
		return monthInfoId;
	}
	public void setMonthInfoId(String monthInfoId) {
		this.monthInfoId = monthInfoId;
	}
	public String getOperationer() {
		return operationer;
	}
	public void setOperationer(String operationer) {
		this.operationer = operationer;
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
	public String getEndMonth() {
		return endMonth;
	}
	public void setEndMonth(String endMonth) {
		this.endMonth = endMonth;
	}
	public String getClientName() {
		return clientName;
	}
	public void setClientName(String clientName) {
		this.clientName = clientName;
	}
	public String getReceiveYear() {
		return receiveYear;
	}
	public void setReceiveYear(String receiveYear) {
		this.receiveYear = receiveYear;
	}
	public String getReceiveMonth() {
		return receiveMonth;
	}
	public void setReceiveMonth(String receiveMonth) {
		this.receiveMonth = receiveMonth;
	}
	public String getAllMoney() {
		return allMoney;
	}
	public void setAllMoney(String allMoney) {
		this.allMoney = allMoney;
	}
	public String getReceivedMoney() {
		return receivedMoney;
	}
	public void setReceivedMoney(String receivedMoney) {
		this.receivedMoney = receivedMoney;
	}
	public String getRealReceivedMoney() {
		return realReceivedMoney;
	}
	public void setRealReceivedMoney(String realReceivedMoney) {
		this.realReceivedMoney = realReceivedMoney;
	}
	public String getNoReceivedMoney() {
		return noReceivedMoney;
	}
	public void setNoReceivedMoney(String noReceivedMoney) {
		this.noReceivedMoney = noReceivedMoney;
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
}
