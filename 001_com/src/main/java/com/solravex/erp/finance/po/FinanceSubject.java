package com.solravex.erp.finance.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * An account subject. parentSub is kept as a String, not as a linked FinanceSubject, and identity
 * is subjectId alone.
 */
public class FinanceSubject implements Serializable {

	// Fields

	private static final long serialVersionUID = 1576242280961717114L;
	private String subjectId;
	private String parentSub;
	private String subType;
	/**
	 * direction, subType, subSort and state are free Strings. No value is checked here.
	 */
	private String direction;
	private String subName;
	private String tableId;
	private String subSort;
	private String remark;
	private String subNum;
	/**
	 * state, hadListSub and isCashierAffirm are not taken by the minimal constructor and stay null
	 * unless set.
	 */
	private String state;
	private String hadListSub;
	private String isCashierAffirm;
	// Constructors

	/** minimal constructor */
	public FinanceSubject(String subjectId, String parentSub, String subType,
			String direction, String subName, String tableId, String subSort,
			String remark, String subNum) {
		// Every argument is a String, in field declaration order. Swapping, for example, subName
		// and subNum compiles without complaint.
		this.subjectId = subjectId;
		this.parentSub = parentSub;
		this.subType = subType;
		this.direction = direction;
		this.subName = subName;
		this.tableId = tableId;
		this.subSort = subSort;
		this.remark = remark;
		this.subNum = subNum;
	}

	/** default constructor */
	public FinanceSubject() {
	}

	/** constructor with id */
	public FinanceSubject(String subjectId) {
		this.subjectId = subjectId;
	}

	// Property accessors

	/**
	 * @return the subjectId
	 */
	public String getSubjectId() {
		return subjectId;
	}

	/**
	 * @param subjectId the subjectId to set
	 */
	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	/**
	 * @return the parentSub
	 */
	public String getParentSub() {
		return parentSub;
	}

	/**
	 * @param parentSub the parentSub to set
	 */
	public void setParentSub(String parentSub) {
		this.parentSub = parentSub;
	}

	/**
	 * @return the subType
	 */
	public String getSubType() {
		return subType;
	}

	/**
	 * @param subType the subType to set
	 */
	public void setSubType(String subType) {
		this.subType = subType;
	}

	/**
	 * @return the direction
	 */
	public String getDirection() {
		return direction;
	}

	/**
	 * @param direction the direction to set
	 */
	public void setDirection(String direction) {
		this.direction = direction;
	}

	/**
	 * @return the subName
	 */
	public String getSubName() {
		return subName;
	}

	/**
	 * @param subName the subName to set
	 */
	public void setSubName(String subName) {
		this.subName = subName;
	}

	/**
	 * @return the tableId
	 */
	public String getTableId() {
		return tableId;
	}

	/**
	 * @param tableId the tableId to set
	 */
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	/**
	 * @return the subSort
	 */
	public String getSubSort() {
		return subSort;
	}

	/**
	 * @param subSort the subSort to set
	 */
	public void setSubSort(String subSort) {
		this.subSort = subSort;
	}

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param remark the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return the subNum
	 */
	public String getSubNum() {
		return subNum;
	}

	/**
	 * @param subNum the subNum to set
	 */
	public void setSubNum(String subNum) {
		this.subNum = subNum;
	}

	/**
	 * Only subjectId is printed.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("subjectId", getSubjectId())
				.toString();
	}

	/**
	 * Only subjectId is compared. Subjects with null ids are all equal, and subclasses can match
	 * through instanceof.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof FinanceSubject))
			return false;
		FinanceSubject castOther = (FinanceSubject) other;
		return new EqualsBuilder().append(this.getSubjectId(),
				castOther.getSubjectId()).isEquals();
	}

	/**
	 * This must hash the same field that equals compares. Changing subjectId while the object is
	 * in a hash-based collection hides it.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getSubjectId()).toHashCode();
	}

	/**
	 * @return the state
	 */
	public String getState() {
		return state;
	}

	/**
	 * @param state the state to set
	 */
	public void setState(String state) {
		this.state = state;
	}

	/**
	 * @return the hadListSub
	 */
	public String getHadListSub() {
		return hadListSub;
	}

	/**
	 * @param hadListSub the hadListSub to set
	 */
	public void setHadListSub(String hadListSub) {
		this.hadListSub = hadListSub;
	}

	/**
	 * @return the isCashierAffirm
	 */
	public String getIsCashierAffirm() {
		return isCashierAffirm;
	}

	/**
	 * @param isCashierAffirm the isCashierAffirm to set
	 */
	public void setIsCashierAffirm(String isCashierAffirm) {
		this.isCashierAffirm = isCashierAffirm;
	}

}
