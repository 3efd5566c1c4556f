/*
 * A serializable bean for an uploaded file record with only the implicit no-argument constructor,
 * so every field starts null and is filled through setters. It keeps Object's equals and hashCode,
 * so two instances with the same upLoadFileId are still distinct.
 */
package com.solravex.system.po;

import java.io.Serializable;

/**
 * 上传文件
 * 
 */
public class SysUploadFile implements Serializable {
	
	private String upLoadFileId;	
    private String tableId;	
	 private String accessory;	
	 private String oldFileName;	
	 /**
	  * Two free-form string slots; nothing in this class gives them a meaning.
	  */
	 private String extField1;		
	 private String extField2;	
	 
	public String getUpLoadFileId() {
		return upLoadFileId;
	}
	public void setUpLoadFileId(String upLoadFileId) {
		this.upLoadFileId = upLoadFileId;
	}
	public String getTableId() {
		return tableId;
	}
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
	public String getAccessory() {
		return accessory;
	}
	public void setAccessory(String accessory) {
		this.accessory = accessory;
	}
	public String getOldFileName() {
		return oldFileName;
	}
	public void setOldFileName(String oldFileName) {
		this.oldFileName = oldFileName;
	}
	public String getExtField1() {
		return extField1;
	}
	public void setExtField1(String extField1) {
		this.extField1 = extField1;
	}
	public String getExtField2() {
		return extField2;
	}
	public void setExtField2(String extField2) {
		this.extField2 = extField2;
	}

}
