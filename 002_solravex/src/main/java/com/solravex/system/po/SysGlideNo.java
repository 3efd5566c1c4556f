/*
 * A serializable bean for one serial-number record: id, name, a date string, a name key, table id,
 * two int limits, a prefix, a remark and a separate glideDateNow string. The nine-argument
 * constructor fills everything except glideDateNow, which is set only through its setter. As in
 * the other beans here, equals, hashCode and toString use glideNoId alone, so counters and dates
 * can change without altering identity.
 */
package com.solravex.system.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 流水号
 * 
 */
public class SysGlideNo implements Serializable {
    /**
     * Arguments map one to one onto fields in this order; glideKeyMax and glideMax are ints and
     * default to 0 when another constructor is used.
     */
    public SysGlideNo(String glideNoId,String glideName,String glideDate,String glideNameKey,String tableId,int glideKeyMax,String glidePrefix,String remark,int glideMax) {
        this.glideNoId=glideNoId;
        this.glideName=glideName;
        this.glideDate=glideDate;
        this.glideNameKey=glideNameKey;
        this.tableId=tableId;
        this.glideKeyMax=glideKeyMax;
        this.glidePrefix=glidePrefix;
        this.remark=remark;
        this.glideMax=glideMax;
    }

    public SysGlideNo() {
    }
    /**
     * Sets only glideNoId, enough for equality and hash lookups.
     */
    public SysGlideNo(String glideNoId) {
        this.glideNoId=glideNoId;
    }
    
    private String glideNoId;	
	
    private String glideName;	
	
    /**
     * Both date fields are plain Strings; no parsing or format check happens in this class.
     */
    private String glideDate;	
	
    private String glideNameKey;	
	
    private String tableId;	
    
    private int glideKeyMax;	
	
    private String glidePrefix;	
	
    private String remark;	
	
    private int glideMax;

    /**
     * Not part of any constructor or of equals, hashCode or toString, so two records differing
     * only here compare equal.
     */
    private String glideDateNow;


    public String getGlideNoId() {
        return glideNoId;
    }
    public void setGlideNoId(String glideNoId) {
        this.glideNoId = glideNoId;
    }
    public String getGlideName() {
        return glideName;
    }
    public void setGlideName(String glideName) {
        this.glideName = glideName;
    }
    public String getGlideDate() {
        return glideDate;
    }
    public void setGlideDate(String glideDate) {
        this.glideDate = glideDate;
    }
    public String getGlideNameKey() {
        return glideNameKey;
    }
    public void setGlideNameKey(String glideNameKey) {
        this.glideNameKey = glideNameKey;
    }
    public String getTableId() {
        return tableId;
    }
    public void setTableId(String tableId) {
        this.tableId = tableId;
    }
    public int getGlideKeyMax() {
        return glideKeyMax;
    }
    public void setGlideKeyMax(int glideKeyMax) {
        this.glideKeyMax = glideKeyMax;
    }
    public String getGlidePrefix() {
        return glidePrefix;
    }
    public void setGlidePrefix(String glidePrefix) {
        this.glidePrefix = glidePrefix;
    }
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public int getGlideMax() {
        return glideMax;
    }
    public void setGlideMax(int glideMax) {
        this.glideMax = glideMax;
    }
    
    
    
    public String toString() {
        return new ToStringBuilder(this).append("glideNoId", getGlideNoId()).toString();
    }

    /**
     * Returns false for null or foreign types; equal glideNoId values, including both null, mean
     * equal objects.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof SysGlideNo) ) return false;
        SysGlideNo castOther = (SysGlideNo) other;
        return new EqualsBuilder().append(this.getGlideNoId(), castOther.getGlideNoId())
                .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder().append(getGlideNoId()).toHashCode();
    }

    public String getGlideDateNow() {
        return glideDateNow;
    }

    public void setGlideDateNow(String glideDateNow) {
        this.glideDateNow = glideDateNow;
    }

}
