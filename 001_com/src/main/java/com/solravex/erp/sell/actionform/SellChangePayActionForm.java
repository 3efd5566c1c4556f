/*
 * Struts form bean that carries a receipt's identifying text (receiveId, billNo, client name and
 * amount) together with a target payYear and payMonth, all as unparsed Strings. It also carries
 * two lists to choose the year and month from. Request parameters reach the String properties
 * through setters of matching name; the lists have no single-text form and must be set through
 * their setters before a page reads them.
 */
package com.solravex.erp.sell.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;
import org.apache.struts.util.LabelValueBean;

/**
 * Struts form bean for moving a receipt to another pay month.
 */
public class SellChangePayActionForm extends ActionForm {

	private static final long serialVersionUID = -2986360959204237477L;
	private String receiveId;
	private String billNo;
	private String clientName;
	private String billMoney;
	private String payYear;
	private String payMonth;
	/**
	 * Raw List with no element type, so the compiler checks nothing about what it holds and
	 * readers must cast each element themselves.
	 */
	private List fiscalYearList;
	/**
	 * Each LabelValueBean pairs a label String with a value String, the shape that Struts option
	 * tags read.
	 */
	private List<LabelValueBean> intervalList;

	public String getReceiveId() {
		return receiveId;
	}

	public void setReceiveId(String receiveId) {
		this.receiveId = receiveId;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getBillMoney() {
		return billMoney;
	}

	public void setBillMoney(String billMoney) {
		this.billMoney = billMoney;
	}

	public String getPayYear() {
		return payYear;
	}

	public void setPayYear(String payYear) {
		this.payYear = payYear;
	}

	public String getPayMonth() {
		return payMonth;
	}

	public void setPayMonth(String payMonth) {
		this.payMonth = payMonth;
	}

	public List getFiscalYearList() {
		return fiscalYearList;
	}

	public void setFiscalYearList(List fiscalYearList) {
		this.fiscalYearList = fiscalYearList;
	}

	public List<LabelValueBean> getIntervalList() {
		return intervalList;
	}

	public void setIntervalList(List<LabelValueBean> intervalList) {
		this.intervalList = intervalList;
	}

}
