/*
 * Stores the three columns of a process time row as plain String bean properties with no
 * conversion.
 */
package com.solravex.erp.report.work.actionform;

import org.apache.struts.action.ActionForm;

/**
 * One row of the process time report.
 */
public class ReportWorkProcessTimeDetailActionForm extends ActionForm {

	private static final long serialVersionUID = 1220829110169047982L;
	private String processName;
	/**
	 * Kept as text, not a number.
	 */
	private String orderNumber;
	/**
	 * Any value, including an empty string or null, is kept exactly as given.
	 */
	private String processTime;

	public String getProcessName() {
		return processName;
	}

	public void setProcessName(String processName) {
		this.processName = processName;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getProcessTime() {
		return processTime;
	}

	public void setProcessTime(String processTime) {
		this.processTime = processTime;
	}

}
