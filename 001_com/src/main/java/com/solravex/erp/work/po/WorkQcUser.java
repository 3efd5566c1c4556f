/*
 * Links one user to one process by id within a company table, under its own key qcUserId. The
 * four-argument constructor fills every field. The class has no equals or hashCode, so identity is
 * by reference.
 */
package com.solravex.erp.work.po;

import java.io.Serializable;

public class WorkQcUser implements Serializable {


	private static final long serialVersionUID = -6797574796123129714L;

	private String qcUserId;   //编号 
	
	private String processId;
	
	private String userId;   //人员编号
	
	private String tableId;  //表
	

	public String getQcUserId() {
		return qcUserId;
	}

	public void setQcUserId(String qcUserId) {
		this.qcUserId = qcUserId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public WorkQcUser(String qcUserId, String processId, String userId,
			String tableId) {
		super();
		this.qcUserId = qcUserId;
		this.processId = processId;
		this.userId = userId;
		this.tableId = tableId;
	}

	/**
	 * Leaves all four ids null; each must be set before the link means anything.
	 */
	public WorkQcUser() {
		super();
	}

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}
}
