/*
 * Represents one task form. It holds an order reference, a product, timestamps, the node it
 * currently sits at, a barcode, a flow number and a state, plus a block of quality-check fields.
 * Identity rests on taskId only: equals, hashCode and toString all read it. The one-argument
 * constructor builds an object carrying just that key, which is enough for it to match a fully
 * loaded form with the same taskId. The wide constructor sets fifteen fields but not estimatTime,
 * clientId or the quality-check fields.
 */
package com.solravex.erp.work.po;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class WorkTaskForm  implements Serializable{

	private static final long serialVersionUID = -1709323441390144968L;
	private String taskId; //编号
	private String formId; //订单编号
	/**
	 * The getter and setter pass the same Date object in and out, so changing that Date elsewhere
	 * changes this form too; the same holds for every Date field here.
	 */
	private Date happenTime; //发生时间
	private String productId; //产品编号
	private String formType; //任务表类型
	private String isSuccessed; //是否已经完成
	private String tableId; //所属单位
	private Date successTime; //完成时间
	/**
	 * curPathId and curPathName are set independently, and nothing here keeps the name in step
	 * with the id.
	 */
	private String curPathId; //当前节点
	private String curPathName; //当前节点名称
	private String remark; //备注
	private String workType;
	private String glideNo;
	private String barCode;
	private String state;
	private Date estimatTime;
	private String clientId;
	
	/**
	 * This quality-check block is filled only through setters, since no constructor touches it.
	 */
	private String isQcCheck;
	private String qcCheckMan;
	private String qcCheckResult;
	private Date qcCheckTime;

	/**
	 * Leaves estimatTime, clientId, isQcCheck, qcCheckMan, qcCheckResult and qcCheckTime null.
	 */
	public WorkTaskForm(String taskId, String formId, Date happenTime,
			String productId, String formType, String isSuccessed,
			String tableId, Date successTime, String curPathId, 
			String curPathName, String remark, String workType,
			String glideNo, String barCode, String state) {
		super();
		this.taskId = taskId;
		this.formId = formId;
		this.happenTime = happenTime;
		this.productId = productId;
		this.formType = formType;
		this.isSuccessed = isSuccessed;
		this.tableId = tableId;
		this.successTime = successTime;
		this.curPathId = curPathId;
		this.curPathName = curPathName;
		this.remark = remark;
		this.workType = workType;
		this.glideNo = glideNo;
		this.barCode = barCode;
		this.state = state;
	}

	public WorkTaskForm() {
	}

	/**
	 * Key-only instance: because equals and hashCode look only at taskId, new WorkTaskForm("T1")
	 * equals any loaded form whose taskId is "T1".
	 */
	public WorkTaskForm(String taskId) {
		super();
		this.taskId = taskId;
	}


	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	public Date getHappenTime() {
		return happenTime;
	}

	public void setHappenTime(Date happenTime) {
		this.happenTime = happenTime;
	}


	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getFormType() {
		return formType;
	}

	public void setFormType(String formType) {
		this.formType = formType;
	}

	public String getIsSuccessed() {
		return isSuccessed;
	}

	public void setIsSuccessed(String isSuccessed) {
		this.isSuccessed = isSuccessed;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public Date getSuccessTime() {
		return successTime;
	}

	public void setSuccessTime(Date successTime) {
		this.successTime = successTime;
	}

	public String getCurPathId() {
		return curPathId;
	}

	public void setCurPathId(String curPathId) {
		this.curPathId = curPathId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}


	public String getWorkType() {
		return workType;
	}

	public void setWorkType(String workType) {
		this.workType = workType;
	}

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}

	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}


	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	/**
	 * The result shows only the class name, the identity hash and taskId; no other field appears
	 * in it.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("taskId", getTaskId())
				.toString();
	}

	/**
	 * Rejects anything that is not a WorkTaskForm and then compares taskId only; two forms with
	 * null taskId compare equal.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof WorkTaskForm)) {
			return false;
		}
		WorkTaskForm castOther = (WorkTaskForm) other;
		return new EqualsBuilder().append(this.getTaskId(),
				castOther.getTaskId()).isEquals();
	}

	/**
	 * Hashes taskId alone so it agrees with equals, which means the hash changes if setTaskId is
	 * called. Do not change the key while the form is in a HashSet or used as a HashMap key.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getTaskId()).toHashCode();
	}

	public String getCurPathName() {
		return curPathName;
	}

	public void setCurPathName(String curPathName) {
		this.curPathName = curPathName;
	}

	public Date getEstimatTime() {
		return estimatTime;
	}

	public void setEstimatTime(Date estimatTime) {
		this.estimatTime = estimatTime;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getIsQcCheck() {
		return isQcCheck;
	}

	public void setIsQcCheck(String isQcCheck) {
		this.isQcCheck = isQcCheck;
	}

	public String getQcCheckMan() {
		return qcCheckMan;
	}

	public void setQcCheckMan(String qcCheckMan) {
		this.qcCheckMan = qcCheckMan;
	}

	public String getQcCheckResult() {
		return qcCheckResult;
	}

	public void setQcCheckResult(String qcCheckResult) {
		this.qcCheckResult = qcCheckResult;
	}

	public Date getQcCheckTime() {
		return qcCheckTime;
	}

	public void setQcCheckTime(Date qcCheckTime) {
		this.qcCheckTime = qcCheckTime;
	}
	


}
