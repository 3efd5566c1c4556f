/*
 * Struts form bean for a role, holding the same fields as SysRole except state; accessors pass
 * values through without checks.
 */
package com.solravex.system.actionform;

import org.apache.struts.action.ActionForm;

/**
 * 角色表单
 */
public class RoleActionForm extends ActionForm {
	private String roleId;
	private String roleName;
	private String roleDesc;
	/**
	 * systemName is a plain string; the form places no limit on it.
	 */
	private String systemName;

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
}
