/*
 * Persistent address-book category: an id, a name, a parent id, a priority and a state, as plain
 * properties with no checks.
 */
package com.solravex.erp.sms.po;

import java.io.Serializable;

public class SmsAddressBookType implements Serializable {

	private String parentId;
	private String typeId;
	private String typeName;
	/**
	 * A primitive int, so an unset priority reads as 0 rather than null and cannot be told apart
	 * from an explicit 0.
	 */
	private int typePriority;
	private String state;

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public int getTypePriority() {
		return typePriority;
	}

	public void setTypePriority(int typePriority) {
		this.typePriority = typePriority;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

}
