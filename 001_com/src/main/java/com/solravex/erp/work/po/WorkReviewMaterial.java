/*
 * A plain record of reviewed incoming material keyed by reviewId, with only getters and setters.
 * It declares no constructor, so the compiler-supplied no-argument one is the only way to build
 * it, and every field starts null. It declares no serialVersionUID, so Java derives the class
 * version from the class shape, and that value shifts whenever fields change.
 */
package com.solravex.erp.work.po;

import java.io.Serializable;

public class WorkReviewMaterial  implements Serializable{
	private String reviewId; //编号
	private String tableId; //公司编号
	private String materialName; //来料名称
	private String manufacturers; //制造商
	private String batchNumber; //批号    
	private String regMode; //检测方式
	private String remark; //备注
	public String getReviewId() {
		return reviewId;
	}
	public void setReviewId(String reviewId) {
		this.reviewId = reviewId;
	}
	public String getTableId() {
		return tableId;
	}
	public void setTableId(String tableId) {
		this.tableId = tableId;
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
