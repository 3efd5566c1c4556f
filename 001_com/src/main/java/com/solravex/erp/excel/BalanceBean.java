/*
 * Pairs one document object, held as Object, with its type, id and two time strings, so documents
 * of different classes can share one list; every property is a plain field.
 */
package com.solravex.erp.excel;

/**
 * 对账单、订单明细表中的一张单据：订单、返工单或退货单，按受理时间排序
 */
public class BalanceBean {

	//单据对象：SellOrderForm、SellReturnWorkForm 或 SellUntreadForm
	private Object po;

	//单据类型
	private String formType;

	//单据ID
	private String formId;

	//受理时间
	private String acceptTime;

	//寄出日期
	private String sendTime;

	/**
	 * Returns the object exactly as set, typed as Object, so callers must cast it; nothing ties
	 * its class to formType.
	 */
	public Object getPo() {
		return po;
	}

	public void setPo(Object po) {
		this.po = po;
	}

	public String getFormType() {
		return formType;
	}

	public void setFormType(String formType) {
		this.formType = formType;
	}

	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	public String getAcceptTime() {
		return acceptTime;
	}

	public void setAcceptTime(String acceptTime) {
		this.acceptTime = acceptTime;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}
}
