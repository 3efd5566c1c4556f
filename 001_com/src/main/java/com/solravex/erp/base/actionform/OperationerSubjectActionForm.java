/*
 * Holds the operator subject screen's data: a subject id, a parent id with its parent type, and a
 * user's id, name, number, mobile phone and sex. All values are Strings that Struts fills from
 * same-named request parameters, and the class adds no validation or reset logic of its own.
 */
package com.solravex.erp.base.actionform;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean for the operator subject screens.
 */
public class OperationerSubjectActionForm extends ActionForm {

	private static final long serialVersionUID = 32746822771714L;
	private String subjectId;
	/**
	 * parentId and parentType are stored separately, and nothing checks that both are present.
	 */
	private String parentId;
	private String parentType;
	private String userId;
	private String userName;
	private String number;
	/**
	 * Kept as text, so leading zeros and symbols survive as entered.
	 */
	private String mobilePhone;
	private String sex;

	public OperationerSubjectActionForm() {
	}

	public String getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getParentType() {
		return parentType;
	}

	public void setParentType(String parentType) {
		this.parentType = parentType;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

}
