/*
 * Holds one work amount report row as String bean properties plus one List<?> of unchecked element
 * type, each with a plain getter and setter. Ids, names and amounts are stored independently, so
 * nothing keeps userName matching userId or processName matching processId.
 */
package com.solravex.erp.report.work.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * One row of the work amount report: a user's process, copies, amounts and the amount per product subject.
 */
public class ReportWorkAmountTotalDetailActionForm extends ActionForm {

	/**
	 * Fixed serialization id for this Serializable form.
	 */
	private static final long serialVersionUID = 3156406747200237538L;
	private String userId;
	private String userName;
	private String userNumber;
	private String deptName;
	private String processId;
	private String processName;
	/**
	 * copies and both amounts are text, so any arithmetic must parse them and deal with null or
	 * empty values.
	 */
	private String copies;
	private String fixedAmount;
	private String activeAmount;
	/**
	 * The row's only list; the setter stores the given reference, so the row shares the caller's
	 * list rather than copying it.
	 */
	private List<?> dynList;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserNumber() {
		return userNumber;
	}

	public void setUserNumber(String userNumber) {
		this.userNumber = userNumber;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

	public String getProcessName() {
		return processName;
	}

	public void setProcessName(String processName) {
		this.processName = processName;
	}

	public String getCopies() {
		return copies;
	}

	public void setCopies(String copies) {
		this.copies = copies;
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

	public List<?> getDynList() {
		return dynList;
	}

	public void setDynList(List<?> dynList) {
		this.dynList = dynList;
	}

}
