/*
 * Serializable record of one employee's personnel details: identity and contact data, education,
 * employment dates, a fixed wage, household registration, an emergency contact and bookkeeping
 * fields. The class has only fields with plain getters and setters. Dates are java.util.Date, the
 * wage is BigDecimal, and most other attributes, flags included, are Strings. No value is
 * converted or checked here.
 */
package com.solravex.system.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 员工基本信息
 */
public class EmployeeBaseInfo implements Serializable {
	/**
	 * String key of the record; SysUser and UserActionForm carry an employeeId field of the same
	 * type.
	 */
	private String employeeId;
	private String employeeName;
	/**
	 * number is a separate string from employeeId; nothing here relates the two.
	 */
	private String number;
	/**
	 * Department reference held as a String id, the same type as SysDepartment.deptId.
	 */
	private String deptId;
	private String sex;
	private String nationality;
	private String nativePlace;
	/**
	 * Plain string with no format check.
	 */
	private String idCard;
	private String mobilePhone;
	private String phone;
	private String email;
	private String address;
	/**
	 * java.util.Date is mutable. The getter returns the stored object itself and the setter keeps
	 * the reference it receives, so a change made through either side alters this record.
	 */
	private Date birthday;
	private String degree;
	private String gradSchool;
	/**
	 * Also a Date held by reference, like birthday.
	 */
	private Date gradTime;
	private String specialty;
	private String techTitle;
	private String married;
	private String politicalStatus;
	/**
	 * Date held by reference, like birthday.
	 */
	private Date joinTime;
	/**
	 * Date held by reference, like birthday.
	 */
	private Date contractTime;
	private String photoUrl;
	/**
	 * BigDecimal keeps the wage exact, without the rounding a double would bring; it is null until
	 * set.
	 */
	private BigDecimal fixedWage;
	private String isByJob;
	/**
	 * String flag whose allowed values this class does not define.
	 */
	private String socialNumber;
	private String householdType;
	private String householdAddr;
	/**
	 * urgencyLinkMan and urgencyPhone are independent strings; nothing requires both to be set
	 * together.
	 */
	private String urgencyLinkMan;
	private String urgencyPhone;
	/**
	 * Primitive int, so an unset priority is 0 rather than null.
	 */
	private int priority;
	private String remark;
	/**
	 * String flag; its allowed values are not defined in this class.
	 */
	private String isSystem;
	/**
	 * state is a String, as in SysUser, SysRole, SysDepartment and SysDataType; this class does
	 * not fix its values.
	 */
	private String state;

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getNativePlace() {
		return nativePlace;
	}

	public void setNativePlace(String nativePlace) {
		this.nativePlace = nativePlace;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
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

	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public String getDegree() {
		return degree;
	}

	public void setDegree(String degree) {
		this.degree = degree;
	}

	public String getGradSchool() {
		return gradSchool;
	}

	public void setGradSchool(String gradSchool) {
		this.gradSchool = gradSchool;
	}

	public Date getGradTime() {
		return gradTime;
	}

	public void setGradTime(Date gradTime) {
		this.gradTime = gradTime;
	}

	public String getSpecialty() {
		return specialty;
	}

	public void setSpecialty(String specialty) {
		this.specialty = specialty;
	}

	public String getTechTitle() {
		return techTitle;
	}

	public void setTechTitle(String techTitle) {
		this.techTitle = techTitle;
	}

	public String getMarried() {
		return married;
	}

	public void setMarried(String married) {
		this.married = married;
	}

	public String getPoliticalStatus() {
		return politicalStatus;
	}

	public void setPoliticalStatus(String politicalStatus) {
		this.politicalStatus = politicalStatus;
	}

	public Date getJoinTime() {
		return joinTime;
	}

	public void setJoinTime(Date joinTime) {
		this.joinTime = joinTime;
	}

	public Date getContractTime() {
		return contractTime;
	}

	public void setContractTime(Date contractTime) {
		this.contractTime = contractTime;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public BigDecimal getFixedWage() {
		return fixedWage;
	}

	public void setFixedWage(BigDecimal fixedWage) {
		this.fixedWage = fixedWage;
	}

	public String getIsByJob() {
		return isByJob;
	}

	public void setIsByJob(String isByJob) {
		this.isByJob = isByJob;
	}

	public String getSocialNumber() {
		return socialNumber;
	}

	public void setSocialNumber(String socialNumber) {
		this.socialNumber = socialNumber;
	}

	public String getHouseholdType() {
		return householdType;
	}

	public void setHouseholdType(String householdType) {
		this.householdType = householdType;
	}

	public String getHouseholdAddr() {
		return householdAddr;
	}

	public void setHouseholdAddr(String householdAddr) {
		this.householdAddr = householdAddr;
	}

	public String getUrgencyLinkMan() {
		return urgencyLinkMan;
	}

	public void setUrgencyLinkMan(String urgencyLinkMan) {
		this.urgencyLinkMan = urgencyLinkMan;
	}

	public String getUrgencyPhone() {
		return urgencyPhone;
	}

	public void setUrgencyPhone(String urgencyPhone) {
		this.urgencyPhone = urgencyPhone;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getIsSystem() {
		return isSystem;
	}

	public void setIsSystem(String isSystem) {
		this.isSystem = isSystem;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
