/*
 * Struts form bean for an address-book category with a parent id, name, state and priority, filled
 * from same-named request parameters.
 */
package com.solravex.erp.sms.actionform;

import org.apache.struts.action.ActionForm;

public class SmsAddressBookTypeActionForm extends ActionForm {

	private String parentId;
	private String typeName;
	private String state;
	private String typeId;
	/**
	 * Text here but an int in SmsAddressBookType, so any copy needs a numeric parse, and that
	 * parse fails on empty or non-numeric input.
	 */
	private String typePriority;

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getTypePriority() {
		return typePriority;
	}

	public void setTypePriority(String typePriority) {
		this.typePriority = typePriority;
	}

}
