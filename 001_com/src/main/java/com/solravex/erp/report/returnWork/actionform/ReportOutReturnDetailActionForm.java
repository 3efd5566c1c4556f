/*
 * Struts form bean for one row of the out return detail report. It holds returnId, glideNo, client
 * name, accept time, product, amount, return type and reason, each as display text. The accessors
 * store and return values unchanged, so amount and acceptTime carry whatever format the filling
 * code chose. returnType is not checked against any set of values here.
 */
package com.solravex.erp.report.returnWork.actionform;

import org.apache.struts.action.ActionForm;

/**
 * One row of the out return detail report.
 */
public class ReportOutReturnDetailActionForm extends ActionForm {

	private static final long serialVersionUID = 6086923628238606143L;
	/**
	 * returnId and glideNo are independent values; nothing here makes either of them unique.
	 */
	private String returnId;
	private String glideNo;
	private String clientName;
	private String acceptTime;
	private String productName;
	private String amount;
	private String returnType;
	private String reason;

	public String getReturnId() {
		return returnId;
	}

	public void setReturnId(String returnId) {
		this.returnId = returnId;
	}

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getAcceptTime() {
		return acceptTime;
	}

	public void setAcceptTime(String acceptTime) {
		this.acceptTime = acceptTime;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getReturnType() {
		return returnType;
	}

	public void setReturnType(String returnType) {
		this.returnType = returnType;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

}
