/*
 * Serializable role record: RoleActionForm's fields plus a state, with accessors that pass values
 * through unchanged.
 */
package com.solravex.system.po;

import java.io.Serializable;

/**
 * 角色
 */
public class SysRole implements Serializable {
	private String roleId;
	private String roleName;
	private String roleDesc;
	/**
	 * systemName is a free String; the class does not limit which systems it may name.
	 */
	private String systemName;
	/**
	 * state is not on RoleActionForm, so it is never filled from that form.
	 */
	private String state;

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleDesc() {
		return roleDesc;
	}

	public void setRoleDesc(String roleDesc) {
		this.roleDesc = roleDesc;
	}

	public String getSystemName() {
		return systemName;
	}

	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
