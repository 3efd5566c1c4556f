/*
 * Serializable link record joining one role id to one user id under its own relaId. A user in
 * several roles therefore needs several records, and nothing here prevents duplicate pairs.
 */
package com.solravex.system.po;

import java.io.Serializable;

/**
 * 角色用户
 */
public class SysRoleUser implements Serializable {
	private String relaId;
	private String roleId;
	private String userId;

	public String getRelaId() {
		return relaId;
	}

	public void setRelaId(String relaId) {
		this.relaId = relaId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
