/*
 * Serializable pair of a process id and a remark text, with plain getters and setters and no
 * checks on either value.
 */
package com.solravex.erp.work.po;

import java.io.Serializable;

public class WorkException implements Serializable {

	private String processId;
	private String remark;

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
