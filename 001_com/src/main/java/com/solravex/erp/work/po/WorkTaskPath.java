/*
 * Represents one node of a task's path. It records the task (taskId) and process (processId) it
 * belongs to, its position (serialNum), and who finished it and when. It also holds the process
 * settings and quality-check results for that node. Fields named scanType, isWorkAmount, isSplit,
 * qcTemplateId and processObject mirror WorkProcess, and craftId mirrors WorkCraftPath, so the
 * node keeps its own values rather than a reference. There is no equals or hashCode, so two
 * objects with the same taskPathId are distinct in sets and maps.
 */
package com.solravex.erp.work.po;

import java.io.Serializable;
import java.util.Date;

public class WorkTaskPath  implements Serializable{

	private static final long serialVersionUID = -7531198733048383380L;
	private String tableId; //公司编号
	private String taskPathId; //编号
	private String taskId; //任务单编号
	private String processId; //节点编号
	private String processObject;
	private String deptId;//部门id
	/**
	 * An int that defaults to 0, so a node built with the no-argument constructor sits at position
	 * 0 until set.
	 */
	private int serialNum; //节点序号
	private String isEnd; //是否结束
	private String userId; //用户编号
	/**
	 * The getter and setter pass the same Date object, so changing it elsewhere changes this node;
	 * qcTime behaves the same way.
	 */
	private Date successTime; //完成时间
	private String craftId; //工艺线id
	private String scanType; //扫描方式
	private String isWorkAmount; //是否计件
	private String isSplit; //是否拆行
	private String qcTemplateId; //质检模板Id
	private String qcMan; //质检员
	private Date qcTime; //质检时间
	/**
	 * A primitive float, so an unscored node reads 0.0, which cannot be told apart from a real
	 * score of zero.
	 */
	private float qcScore; //质检分数
	private String qcResult; // 质检结果
	private String qcRemark; //质检备注
	private String isQcPath; //该流程节点是否是质检节点
	
	/**
	 * Also a float that defaults to 0.0; float keeps about seven significant digits, so a value
	 * such as 12345.678 is stored only approximately.
	 */
	private float workHour;

	
	
	

	public float getWorkHour() {
		return workHour;
	}

	public void setWorkHour(float workHour) {
		this.workHour = workHour;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getTaskPathId() {
		return taskPathId;
	}

	public void setTaskPathId(String taskPathId) {
		this.taskPathId = taskPathId;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}


	public int getSerialNum() {
		return serialNum;
	}

	public void setSerialNum(int serialNum) {
		this.serialNum = serialNum;
	}

	public String getIsEnd() {
		return isEnd;
	}

	public void setIsEnd(String isEnd) {
		this.isEnd = isEnd;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Date getSuccessTime() {
		return successTime;
	}

	public void setSuccessTime(Date successTime) {
		this.successTime = successTime;
	}

	/**
	 * Sets nine core fields. processObject, craftId, scanType, isWorkAmount, isSplit and all
	 * quality-check fields stay null, while qcScore and workHour stay 0.0.
	 */
	public WorkTaskPath(String tableId, String taskPathId, String taskId,
			String processId,String deptId, int serialNum, String isEnd, String userId,
			Date successTime) {
		super();
		this.tableId = tableId;
		this.taskPathId = taskPathId;
		this.taskId = taskId;
		this.processId = processId;
		this.deptId = deptId;
		this.serialNum = serialNum;
		this.isEnd = isEnd;
		this.userId = userId;
		this.successTime = successTime;
	}

	public WorkTaskPath() {
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getProcessObject() {
		return processObject;
	}

	public void setProcessObject(String processObject) {
		this.processObject = processObject;
	}

	public String getCraftId() {
		return craftId;
	}

	public void setCraftId(String craftId) {
		this.craftId = craftId;
	}

	public String getIsWorkAmount() {
		return isWorkAmount;
	}

	public void setIsWorkAmount(String isWorkAmount) {
		this.isWorkAmount = isWorkAmount;
	}

	public String getScanType() {
		return scanType;
	}

	public void setScanType(String scanType) {
		this.scanType = scanType;
	}

	public String getIsSplit() {
		return isSplit;
	}

	public void setIsSplit(String isSplit) {
		this.isSplit = isSplit;
	}

	public String getQcTemplateId() {
		return qcTemplateId;
	}

	public void setQcTemplateId(String qcTemplateId) {
		this.qcTemplateId = qcTemplateId;
	}

	public String getQcMan() {
		return qcMan;
	}

	public void setQcMan(String qcMan) {
		this.qcMan = qcMan;
	}
	
	public Date getQcTime() {
		return qcTime;
	}

	public void setQcTime(Date qcTime) {
		this.qcTime = qcTime;
	}

	public float getQcScore() {
		return qcScore;
	}

	public void setQcScore(float qcScore) {
		this.qcScore = qcScore;
	}

	public String getQcResult() {
		return qcResult;
	}

	public void setQcResult(String qcResult) {
		this.qcResult = qcResult;
	}

	public String getQcRemark() {
		return qcRemark;
	}

	public void setQcRemark(String qcRemark) {
		this.qcRemark = qcRemark;
	}

	public String getIsQcPath() {
		return isQcPath;
	}

	public void setIsQcPath(String isQcPath) {
		this.isQcPath = isQcPath;
	}

}
