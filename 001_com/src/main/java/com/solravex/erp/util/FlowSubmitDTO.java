/*
 * Carries the values that FlowCommon.sumbitAudit and applyEdit need. Audit name and audit id
 * locate the task, and submit user, user id and glide number are copied onto a newly created task.
 */
package com.solravex.erp.util;

public class FlowSubmitDTO
{
	private String auditName;
	private String submitUserId;
	private String auditId;
	private String userId;
	private String glideNo;	//流水号
	
	public String getGlideNo()
	{
		return glideNo;
	}
	public void setGlideNo(String glideNo)
	{
		this.glideNo = glideNo;
	}
	public String getAuditName()
	{
		return auditName;
	}
	public void setAuditName(String auditName)
	{
		this.auditName = auditName;
	}
	public String getSubmitUserId()
	{
		return submitUserId;
	}
	public void setSubmitUserId(String submitUserId)
	{
		this.submitUserId = submitUserId;
	}
	public String getAuditId()
	{
		return auditId;
	}
	public void setAuditId(String auditId)
	{
		this.auditId = auditId;
	}
	public String getUserId()
	{
		return userId;
	}
	public void setUserId(String userId)
	{
		this.userId = userId;
	}
}
