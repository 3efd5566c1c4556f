/*
 * Serializable record granting one function, by funcId, to one user, together with an access level
 * and a role id, under its own relaId.
 */
package com.solravex.system.po;

import java.io.Serializable;

/**
 * 用户功能权限
 */
public class SysUserFunc implements Serializable {
	private String relaId;
	private String userId;
	private String funcId;
	/**
	 * accessLevel is a String whose values are not defined in this class.
	 */
	private String accessLevel;
	private String roleId;

	public String getRelaId() {
		return relaId;
	}

	public void setRelaId(String relaId) {
		this.relaId = relaId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getFuncId() {
		return funcId;
	}

	public void setFuncId(String funcId) {
		this.funcId = funcId;
	}

	public String getAccessLevel() {
		return accessLevel;
	}

	public void setAccessLevel(String accessLevel) {
		this.accessLevel = accessLevel;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
}
