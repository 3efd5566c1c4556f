/*
 * Struts form bean for one address-book contact, filled from request parameters whose names match
 * its properties. Everything here is text, including inputTime, while SmsAddressBook keeps
 * inputTime as a Date and adds a state field this form lacks. Copying between the two therefore
 * has to parse the time and cannot take state from the form.
 */
package com.solravex.erp.sms.actionform;

import org.apache.struts.action.ActionForm;

public class SmsAddressBookActionForm extends ActionForm {

	private String id;
	private String name;
	private String sex;
	private String unit;
	private String officePhone;
	private String movePhone;
	private String qq;
	private String email;
	private String address;
	private String typeId;
	private String inputPerson;
	/**
	 * Kept exactly as entered. A blank or malformed value only fails when something parses it into
	 * a Date.
	 */
	private String inputTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getOfficePhone() {
		return officePhone;
	}

	public void setOfficePhone(String officePhone) {
		this.officePhone = officePhone;
	}

	public String getMovePhone() {
		return movePhone;
	}

	public void setMovePhone(String movePhone) {
		this.movePhone = movePhone;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getInputPerson() {
		return inputPerson;
	}

	public void setInputPerson(String inputPerson) {
		this.inputPerson = inputPerson;
	}

	public String getInputTime() {
		return inputTime;
	}

	public void setInputTime(String inputTime) {
		this.inputTime = inputTime;
	}

}
