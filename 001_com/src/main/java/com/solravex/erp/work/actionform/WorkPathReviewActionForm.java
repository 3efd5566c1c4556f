/*
 * Struts form bean for one review entry: batch number, manufacturers, material name, remark and
 * review id, all strings with plain getter and setter pairs.
 */
package com.solravex.erp.work.actionform;

import org.apache.struts.action.ActionForm;

public class WorkPathReviewActionForm extends ActionForm {

	private String batchNumber;
	private String manufacturers;
	private String materialName;
	private String remark;
	/**
	 * The same five property names exist on WorkPathReview, which adds the form, task and path ids
	 * that this bean does not carry.
	 */
	private String reviewId;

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

}
