/*
 * Struts form bean for a user account. It lines up with SysUser but adds userName and has no
 * state. It also keeps startTime and endTime as Strings where SysUser holds Dates, so moving
 * values between the two needs a date conversion.
 */
package com.solravex.system.actionform;

import org.apache.struts.action.ActionForm;

/**
 * 用户表单
 */
public class UserActionForm extends ActionForm {
	private String userId;
	private String employeeId;
	private String userName;
	private String userAccount;
	/**
	 * Held exactly as it was set; the form itself does nothing with it.
	 */
	private String userPassword;
	/**
	 * isLock, isShowPrice and isTimeLimit are String flags here, whereas UserSessionForm keeps
	 * isShowPrice as a boolean.
	 */
	private String isLock;
	private String isShowPrice;
	private String isTimeLimit;
	/**
	 * Date text as submitted; nothing here checks that it parses or that it comes before endTime.
	 */
	private String startTime;
	private String endTime;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserAccount() {
		return userAccount;
	}

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	public String getIsLock() {
		return isLock;
	}

	public void setIsLock(String isLock) {
		this.isLock = isLock;
	}

	public String getIsShowPrice() {
		return isShowPrice;
	}

	public void setIsShowPrice(String isShowPrice) {
		this.isShowPrice = isShowPrice;
	}

	public String getIsTimeLimit() {
		return isTimeLimit;
	}

	public void setIsTimeLimit(String isTimeLimit) {
		this.isTimeLimit = isTimeLimit;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
