/*
 * Serializable user account record, the stored side of UserActionForm. It links an account to an
 * employee through employeeId and keeps its flags as Strings. It holds startTime and endTime as
 * Dates, where the form keeps them as text.
 */
package com.solravex.system.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 系统用户
 */
public class SysUser implements Serializable {
	private String userId;
	private String employeeId;
	private String userAccount;
	private String userPassword;
	/**
	 * isLock, isShowPrice and isTimeLimit are String flags whose values this class does not
	 * define; UserSessionForm keeps show-price as a boolean instead.
	 */
	private String isLock;
	private String isShowPrice;
	private String isTimeLimit;
	/**
	 * startTime and endTime are mutable Dates held by reference; no check here ties them to
	 * isTimeLimit or orders them.
	 */
	private Date startTime;
	private Date endTime;
	/**
	 * state exists here but not on UserActionForm.
	 */
	private String state;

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

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
