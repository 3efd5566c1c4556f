/*
 * Serializable login log entry holding its own id, the user id and the Date of the login. The Date
 * is kept by reference, so later changes to the object passed in show here.
 */
package com.solravex.system.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 登录日志
 */
public class SysLoginLog implements Serializable {
	private String logId;
	private String userId;
	private Date logDate;

	public String getLogId() {
		return logId;
	}

	public void setLogId(String logId) {
		this.logId = logId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Date getLogDate() {
		return logDate;
	}

	public void setLogDate(Date logDate) {
		this.logDate = logDate;
	}
}
