/*
 * A serializable bean describing one system function: ids for itself and a parent function, a
 * name, table id, description, int priority, code, an isFrame flag kept as a string, and a state.
 * The parentFuncId field lets instances refer to one another by id, but this class holds no object
 * references and does no lookup. Equality, hashing and the text form depend only on funcId.
 */
package com.solravex.system.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 系统功能
 * 
 */
public class SysFunc implements Serializable {
    
    /**
     * Takes all nine fields in declared order; priority is the only argument that is not a String.
     */
    public SysFunc(String funcId,String parentFuncId,String funcName,String tableId,String funcDesc,int priority,String funcCode,String isFrame,String state) {
        this.funcId=funcId;
        this.parentFuncId=parentFuncId;
        this.funcName=funcName;
        this.tableId=tableId;
        this.funcDesc=funcDesc;
        this.priority=priority;
        this.funcCode=funcCode;
        this.isFrame=isFrame;
        this.state=state;
        
    }

    public SysFunc() {
    }
    /**
     * Sets funcId alone, giving an object usable as a comparison or lookup key while every other
     * field stays null and priority stays 0.
     */
    public SysFunc(String funcId) {
        this.funcId=funcId;
    }

    private String funcId;	
	
    /**
     * Holds another function's funcId as a plain string; nothing here checks that it exists or
     * that the chain of parents ends.
     */
    private String parentFuncId;	
	
    private String funcName;		
	
    private String tableId;	
	
    private String funcDesc;	
	
    private int priority;	
    
    private String funcCode;
    
    /**
     * Kept as a String, so no set of allowed values is enforced here.
     */
    private String isFrame;
    
    private String state;

    public String getFuncId() {
        return funcId;
    }

    public void setFuncId(String funcId) {
        this.funcId = funcId;
    }

    public String getParentFuncId() {
        return parentFuncId;
    }

    public void setParentFuncId(String parentFuncId) {
        this.parentFuncId = parentFuncId;
    }

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getFuncDesc() {
        return funcDesc;
    }

    public void setFuncDesc(String funcDesc) {
        this.funcDesc = funcDesc;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    
    public String getIsFrame() {
        return isFrame;
    }

    public void setIsFrame(String isFrame) {
        this.isFrame = isFrame;
    }
    
    public String getFuncCode() {
        return funcCode;
    }

    public void setFuncCode(String funcCode) {
        this.funcCode = funcCode;
    }
    
    
    public String toString() {
        return new ToStringBuilder(this).append("funcId", getFuncId()).toString();
    }

    /**
     * Compares funcId only; null or a different type gives false, and two null funcIds count as
     * equal.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof SysFunc) ) return false;
        SysFunc castOther = (SysFunc) other;
        return new EqualsBuilder().append(this.getFuncId(), castOther.getFuncId())
                .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder().append(getFuncId()).toHashCode();
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

}
