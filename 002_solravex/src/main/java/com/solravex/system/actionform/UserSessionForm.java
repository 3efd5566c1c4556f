/*
 * Per-login user profile that LoginAction stores in the session under "userSessionForm" after a
 * successful login. IndexAction treats its presence as proof of a logged-in user. It bundles
 * identity, employee, department and company details, a price-visibility flag, and two raw maps of
 * powers and roles. All of these are filled by setters with no checks.
 */
package com.solravex.system.actionform;

import java.util.HashMap;
import org.apache.struts.action.ActionForm;

/**
 * 登录用户会话信息
 */
public class UserSessionForm extends ActionForm {
	private String userId;
	private String account;
	private String password;
	private String employeeId;
	private String employeeName;
	private String deptId;
	private String deptName;
	private String orgCode;
	private String companyName;
	/**
	 * A boolean here, unlike the String flag on UserActionForm and SysUser. Because the getter is
	 * getIsShowPrice, bean access uses the property name isShowPrice.
	 */
	private boolean isShowPrice;
	/**
	 * Raw HashMap: its key and value types are not fixed by this class, so callers must cast what
	 * they read.
	 */
	private HashMap powerMap;
	/**
	 * Also a raw HashMap, filled only through setRoleMap.
	 */
	private HashMap roleMap;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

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

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public boolean getIsShowPrice() {
		return isShowPrice;
	}

	public void setIsShowPrice(boolean isShowPrice) {
		this.isShowPrice = isShowPrice;
	}

	public HashMap getPowerMap() {
		return powerMap;
	}

	public void setPowerMap(HashMap powerMap) {
		this.powerMap = powerMap;
	}

	public HashMap getRoleMap() {
		return roleMap;
	}

	public void setRoleMap(HashMap roleMap) {
		this.roleMap = roleMap;
	}
}
