/*
 * Serializable pair linking a user id to a process id, with only getters and setters; both values
 * are stored as given.
 */
package com.solravex.erp.work.po;

import java.io.Serializable;

public class WorkCraftUser implements Serializable {

	private String userId;
	private String processId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

}
