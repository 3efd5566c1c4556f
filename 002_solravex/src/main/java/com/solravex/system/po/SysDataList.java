/*
 * A serializable bean for one data list row: a list id, a data code, a table id, a data item, an
 * int priority, a data type code and a state. Identity is the listId alone: equals, hashCode and
 * toString read nothing else, so rows with the same listId but different contents compare equal.
 */
package com.solravex.system.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 数据列表
 * 
 */
public class SysDataList implements Serializable {

    private String state;
    
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
    
    /**
     * Sets all seven fields, including listId, so objects made here are ready for equality checks.
     */
    public SysDataList(String listId,String dataCode,String tableId,String dataItem,int priority,String dataTypeCode,String state) {
        this.listId=listId;
        this.dataCode=dataCode;
        this.tableId=tableId;
        this.dataItem=dataItem;
        this.priority=priority;
        this.dataTypeCode=dataTypeCode;
        this.state=state;
        
    }
    

    /**
     * Leaves every String null and priority at 0 until setters run.
     */
    public SysDataList() {
    }
    /**
     * Sets only the identity field, which is enough for equals and hashCode when an object is
     * needed just to compare or look up by listId.
     */
    public SysDataList(String listId) {
        this.listId=listId;
    }
    private String listId;	
    
    private String dataCode;	
	
    private String tableId;	
	
    private String dataItem;	
	
    /**
     * A primitive int, so it can never be null and reads 0 when unset.
     */
    private int priority;	

    private String dataTypeCode;	

    public String getListId() {
        return listId;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public String getDataCode() {
        return dataCode;
    }

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getDataItem() {
        return dataItem;
    }

    public void setDataItem(String dataItem) {
        this.dataItem = dataItem;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getDataTypeCode() {
        return dataTypeCode;
    }

    public void setDataTypeCode(String dataTypeCode) {
        this.dataTypeCode = dataTypeCode;
    }

    

    public String toString() {
        return new ToStringBuilder(this).append("listId", getListId()).toString();
    }

    /**
     * Returns false for null or other types; a subclass instance with the same listId is treated
     * as equal.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof SysDataList) ) return false;
        SysDataList castOther = (SysDataList) other;
        return new EqualsBuilder().append(this.getListId(), castOther.getListId())
                .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder().append(getListId()).toHashCode();
    }

}
