/*
 * A serializable bean joining a roleId and a funcId under its own relaId, with an accessLevel and
 * tableId kept as strings. Identity rests on relaId only, so two rows naming the same role and
 * function but different relaIds are unequal, and two rows sharing a relaId are equal whatever
 * they name.
 */
package com.solravex.system.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 角色功能约定
 * 
 */
public class SysRoleFunc implements Serializable {
    
    /**
     * Parameter order is relaId, funcId, accessLevel, tableId, roleId; since all are Strings,
     * swapping two of them still compiles.
     */
    public SysRoleFunc(String relaId,String funcId,String accessLevel,String tableId,String roleId) {
        this.relaId=relaId;
        this.funcId=funcId;
        this.accessLevel=accessLevel;
        this.tableId=tableId;
        this.roleId=roleId;
    }

    public SysRoleFunc() {
    }
    /**
     * Sets only relaId, which is all equals and hashCode read.
     */
    public SysRoleFunc(String relaId) {
        this.relaId=relaId;
    }
    
    private String relaId;	
	
    private String funcId;	
	
    /**
     * Held as a String; this class places no limit on its values.
     */
    private String accessLevel;	
	
    private String tableId;	
	
    private String roleId;	

    public String getRelaId() {
        return relaId;
    }

    public void setRelaId(String relaId) {
        this.relaId = relaId;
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

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    
    public String toString() {
        return new ToStringBuilder(this).append("relaId", getRelaId()).toString();
    }

    /**
     * Null or other types give false; relaId is the only field compared.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof SysRoleFunc) ) return false;
        SysRoleFunc castOther = (SysRoleFunc) other;
        return new EqualsBuilder().append(this.getRelaId(), castOther.getRelaId())
                .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder().append(getRelaId()).toHashCode();
    }

}
