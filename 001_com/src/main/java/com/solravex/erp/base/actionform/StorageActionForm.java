/*
 * Holds a storage's id, name, address and remark as String properties that Struts fills from
 * same-named request parameters. The bean defines no validation, so any text, empty or null, is
 * kept as given.
 */
package com.solravex.erp.base.actionform;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean for the storage screens.
 */
public class StorageActionForm extends ActionForm {

	private static final long serialVersionUID = 9342856083812L;
	private String storageId;
	private String addr;
	private String remark;
	private String storageName;

	public StorageActionForm() {
	}

	public String getStorageId() {
		return storageId;
	}

	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getStorageName() {
		return storageName;
	}

	public void setStorageName(String storageName) {
		this.storageName = storageName;
	}

}
