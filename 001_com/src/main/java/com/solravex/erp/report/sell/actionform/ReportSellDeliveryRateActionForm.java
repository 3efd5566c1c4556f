/*
 * Form bean that carries seven string properties: a send time, a weekday, three amounts and two
 * rates. Each one is exposed through a plain getter/setter pair.
 */
package com.solravex.erp.report.sell.actionform;

import org.apache.struts.action.ActionForm;

public class ReportSellDeliveryRateActionForm extends ActionForm {
	
	/**
	 * The value is fixed because ActionForm is serializable. Changing it stops earlier serialized
	 * instances from deserializing.
	 */
	private static final long serialVersionUID = -3644986709361407541L;
	private String sendTime;
	private String weekday;
	/**
	 * Amounts and rates are kept as strings, so this class does no numeric parsing, rounding or
	 * range checking. Any arithmetic must parse them first.
	 */
	private String allAmount;
	private String alreadyAmount;
	private String notAmount;
	private String alreadyRate;
	private String notRate;
	public String getSendTime() {
		return sendTime;
	}
	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}
	public String getWeekday() {
		return weekday;
	}
	public void setWeekday(String weekday) {
		this.weekday = weekday;
	}
	public String getAllAmount() {
		return allAmount;
	}
	public void setAllAmount(String allAmount) {
		this.allAmount = allAmount;
	}
	public String getAlreadyAmount() {
		return alreadyAmount;
	}
	public void setAlreadyAmount(String alreadyAmount) {
		this.alreadyAmount = alreadyAmount;
	}
	public String getNotAmount() {
		return notAmount;
	}
	public void setNotAmount(String notAmount) {
		this.notAmount = notAmount;
	}
	public String getAlreadyRate() {
		return alreadyRate;
	}
	public void setAlreadyRate(String alreadyRate) {
		this.alreadyRate = alreadyRate;
	}
	public String getNotRate() {
		return notRate;
	}
	public void setNotRate(String notRate) {
		this.notRate = notRate;
	}
	
	
	
}
