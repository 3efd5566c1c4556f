/*
 * Serializable bean that places one user in a hierarchy: parentType says what kind of node
 * parentId points to, so the two fields are read as a pair and neither means much alone.
 */
package com.solravex.erp.base.po;

import java.io.Serializable;

/**
 * Operator subject node: a user placed under an area or another user (parentType "area" or "user").
 */
public class BaseOperationerSubject implements Serializable {

	private static final long serialVersionUID = 26018204943235L;
	private String subjectId;
	private String userId;
	/**
	 * Stored without validation; a value outside the expected kinds passes through unchanged.
	 */
	private String parentType;
	private String parentId;

	public BaseOperationerSubject() {
	}

	public String getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getParentType() {
		return parentType;
	}

	public void setParentType(String parentType) {
		this.parentType = parentType;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

}
