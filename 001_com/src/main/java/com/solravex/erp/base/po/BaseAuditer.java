/*
 * Serializable bean holding one auditor entry as four string fields, each read and written through
 * a plain getter and setter pair with no checks, so any field may be null until a caller sets it.
 */
package com.solravex.erp.base.po;

import java.io.Serializable;

/**
 * Auditor of one audit flow: the user who audits documents named by auditName.
 */
public class BaseAuditer implements Serializable {

	/**
	 * Fixed serial version id; changing it makes instances serialized with the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 31465691901089L;
	private String auditerId;
	private String auditName;
	private String auditRemark;
	private String userId;

	public BaseAuditer() {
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

}
