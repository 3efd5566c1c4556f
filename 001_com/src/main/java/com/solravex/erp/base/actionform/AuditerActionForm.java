/*
 * Holds the auditor screen's request data as plain String properties that Struts fills through the
 * setters, matching each request parameter to the property of the same name. No validation or
 * reset logic is defined here, so every value arrives as raw text and stays null until its
 * parameter is submitted.
 */
package com.solravex.erp.base.actionform;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean for the auditor screens.
 */
public class AuditerActionForm extends ActionForm {

	/**
	 * Fixed version for Java serialization, since ActionForm is serializable.
	 */
	private static final long serialVersionUID = 4114069415998L;
	private String auditerId;
	private String auditName;
	private String auditRemark;
	private String userId;
	private String userName;

	public AuditerActionForm() {
	}

	public String getAuditerId() {
		return auditerId;
	}

	public void setAuditerId(String auditerId) {
		this.auditerId = auditerId;
	}

	public String getAuditName() {
		return auditName;
	}

	public void setAuditName(String auditName) {
		this.auditName = auditName;
	}

	public String getAuditRemark() {
		return auditRemark;
	}

	public void setAuditRemark(String auditRemark) {
		this.auditRemark = auditRemark;
	}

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

}
