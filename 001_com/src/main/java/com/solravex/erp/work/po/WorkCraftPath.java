/*
 * Holds one step of a craft line, tying a process (processId) to a craft (craftId) at a position
 * given by serialNum. The end flag, remark, state and piece-work flag are all kept as strings. It
 * defines no equals or hashCode, so instances compare by reference, unlike WorkCraft.
 */
package com.solravex.erp.work.po;

import java.io.Serializable;

public class WorkCraftPath implements Serializable {
	
	/**
	 * Fixed explicitly, so adding or removing fields does not by itself change the serialized
	 * class version.
	 */
	private static final long serialVersionUID = -1556728762432548367L;
	private String pathId; //编号
	private String processId; //流程编号
	/**
	 * Kept as a string rather than a boolean; no value is checked here, so callers decide which
	 * strings mean finished.
	 */
	private String isEnd; //是否结束
	private String tableId; //公司编号
	private String remark; //备注
	private int serialNum; //序号
	private String state; //状态
	private String craftId;
	private String isByJob; //是否计件

	public String getPathId() {
		return pathId;
	}

	public void setPathId(String pathId) {
		this.pathId = pathId;
	}

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}
	
	
	public String getIsEnd() {
		return isEnd;
	}

	public void setIsEnd(String isEnd) {
		this.isEnd = isEnd;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getSerialNum() {
		return serialNum;
	}

	public void setSerialNum(int serialNum) {
		this.serialNum = serialNum;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	/**
	 * Sets every field except isByJob, which stays null until setIsByJob is called.
	 */
	public WorkCraftPath(String pathId, String processId, String isEnd,
			String tableId, String remark, int serialNum, String state,
			String craftId) {
		super();
		this.pathId = pathId;
		this.processId = processId;
		this.isEnd = isEnd;
		this.tableId = tableId;
		this.remark = remark;
		this.serialNum = serialNum;
		this.state = state;
		this.craftId = craftId;
	}

	/** default constructor */
	public WorkCraftPath() {
	}

	public String getCraftId() {
		return craftId;
	}

	public void setCraftId(String craftId) {
		this.craftId = craftId;
	}

	public String getIsByJob() {
		return isByJob;
	}

	public void setIsByJob(String isByJob) {
		this.isByJob = isByJob;
	}

}
