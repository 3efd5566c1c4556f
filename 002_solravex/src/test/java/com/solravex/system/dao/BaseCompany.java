package com.solravex.system.dao;

import java.io.Serializable;

/**
 * Test fixture: the company row that LoginDAO reads lives in 001_com (com.solravex.erp.base.po);
 * 002's own tests map this small class under the same entity name instead.
 */
public class BaseCompany implements Serializable {
	private String companyId;
	private String fullName;
	private String parentId;

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
}
