/*
 * Holds the text fields of one material review entry, identified by reviewId. Struts sets and
 * reads each field by property name, and every value is kept exactly as given, null until set.
 */
package com.solravex.erp.work.actionform;

import org.apache.struts.action.ActionForm;

public class WorkReviewMaterialActionForm extends ActionForm{
	
	/**
	 * Fixes the serialized version of this Serializable ActionForm; changing it stops previously
	 * serialized instances from loading.
	 */
	private static final long serialVersionUID = -6808828537424378215L;
	
	private String reviewId;
	private String materialName;
	private String manufacturers;
	/**
	 * Kept as text, so any leading zeros in a batch number are preserved.
	 */
	private String batchNumber;
	private String regMode;
	private String remark;
	public String getReviewId() {
		return reviewId;
	}
	public void setReviewId(String reviewId) {
		this.reviewId = reviewId;
	}
	public String getMaterialName() {
		return materialName;
	}
	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}
	public String getManufacturers() {
		return manufacturers;
	}
	public void setManufacturers(String manufacturers) {
		this.manufacturers = manufacturers;
	}
	public String getBatchNumber() {
		return batchNumber;
	}
	public void setBatchNumber(String batchNumber) {
		this.batchNumber = batchNumber;
	}
	public String getRegMode() {
		return regMode;
	}
	public void setRegMode(String regMode) {
		this.regMode = regMode;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	
	
}
