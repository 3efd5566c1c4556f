/*
 * Serializable bean for one storage location: id, name, address, remark and a state code, each
 * exposed through a plain getter and setter.
 */
package com.solravex.erp.base.po;

import java.io.Serializable;

/**
 * Storage (warehouse); state "0" active, "1" removed.
 */
public class BaseStorage implements Serializable {

	private static final long serialVersionUID = 18604808267170L;
	private String storageId;
	private String storageName;
	private String addr;
	private String remark;
	/**
	 * state is a free string that the bean never checks or restricts.
	 */
	private String state;

	public BaseStorage() {
	}

	public String getStorageId() {
		return storageId;
	}

	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}

	public String getStorageName() {
		return storageName;
	}

	public void setStorageName(String storageName) {
		this.storageName = storageName;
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

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

}
