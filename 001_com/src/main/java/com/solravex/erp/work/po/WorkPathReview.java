/*
 * Serializable review entry holding a batch number, manufacturers, a material name and a remark,
 * tied by ids to a form (formId, formType), a task and a path step. It carries the five fields of
 * WorkPathReviewActionForm under the same names and adds the four link ids, so a copy from that
 * form leaves them for the caller to set.
 */
package com.solravex.erp.work.po;

import java.io.Serializable;

public class WorkPathReview implements Serializable {

	private String batchNumber;
	private String manufacturers;
	private String materialName;
	private String remark;
	private String reviewId;
	/**
	 * The same pair of names, formId and formType, appears on WorkUserScan and WorkTaskActionForm.
	 */
	private String formId;
	private String formType;
	private String taskId;
	private String taskPathId;

	public String getBatchNumber() {
		return batchNumber;
	}

	public void setBatchNumber(String batchNumber) {
		this.batchNumber = batchNumber;
	}

	public String getManufacturers() {
		return manufacturers;
	}

	public void setManufacturers(String manufacturers) {
		this.manufacturers = manufacturers;
	}

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getReviewId() {
		return reviewId;
	}

	public void setReviewId(String reviewId) {
		this.reviewId = reviewId;
	}

	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	public String getFormType() {
		return formType;
	}

	public void setFormType(String formType) {
		this.formType = formType;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getTaskPathId() {
		return taskPathId;
	}

	public void setTaskPathId(String taskPathId) {
		this.taskPathId = taskPathId;
	}

}
