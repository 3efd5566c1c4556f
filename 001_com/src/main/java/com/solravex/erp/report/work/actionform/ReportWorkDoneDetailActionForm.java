/*
 * Stores a user name, a number, and a Map from String keys to Integer values as plain bean
 * properties.
 */
package com.solravex.erp.report.work.actionform;

import java.util.Map;

import org.apache.struts.action.ActionForm;

/**
 * One row of the work done report: an employee and the amount per process.
 */
public class ReportWorkDoneDetailActionForm extends ActionForm {

	private static final long serialVersionUID = 5277595308879788141L;
	private String userName;
	private String number;
	/**
	 * Map.get returns null for an absent key, so unboxing that result into an int throws
	 * NullPointerException.
	 */
	private Map<String, Integer> processMap;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public Map<String, Integer> getProcessMap() {
		return processMap;
	}

	public void setProcessMap(Map<String, Integer> processMap) {
		this.processMap = processMap;
	}

}
