/*
 * A serializable bean holding one shortcut entry: an id, two key value/name pairs and an action
 * name/value pair, all as strings exposed through getters and setters. Equality, hashing and the
 * text form all rest on keyId alone, so the other six fields never affect comparisons.
 */
package com.solravex.system.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 系统快捷键
 * 
 */
public class BaseShortcutKey implements Serializable {
    
    
     /**
      * Fills every field except keyId, which stays null; since equals compares only keyId, any two
      * objects built this way compare equal and share a hash code until setKeyId is called.
      */
     public BaseShortcutKey(String keyValue1,String keyName1,String keyValue2,String keyName2,String actionName,String actionValue) {
        this.keyValue1=keyValue1;
        this.keyName1=keyName1;
        this.keyValue2=keyValue2;
        this.keyName2=keyName2;
        this.actionName=actionName;
        this.actionValue=actionValue;
    }
    
    public BaseShortcutKey() {
    }
    
    /**
     * Sole identity field; changing it while the object sits in a hash-based collection changes
     * its hash and can make it unfindable there.
     */
    private String keyId;	
	
    private String keyValue1;	
	
    private String keyName1;	
	
    private String keyValue2;	
	
    private String keyName2;	
	
    private String actionName;	
	
    private String actionValue;	

    public String getKeyId() {
        return keyId;
    }
    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }
    public String getKeyValue1() {
        return keyValue1;
    }
    public void setKeyValue1(String keyValue1) {
        this.keyValue1 = keyValue1;
    }
    public String getKeyName1() {
        return keyName1;
    }
    public void setKeyName1(String keyName1) {
        this.keyName1 = keyName1;
    }
    public String getKeyValue2() {
        return keyValue2;
    }
    public void setKeyValue2(String keyValue2) {
        this.keyValue2 = keyValue2;
    }
    public String getKeyName2() {
        return keyName2;
    }
    public void setKeyName2(String keyName2) {
        this.keyName2 = keyName2;
    }
    public String getActionName() {
        return actionName;
    }
    public void setActionName(String actionName) {
        this.actionName = actionName;
    }
    public String getActionValue() {
        return actionValue;
    }
    public void setActionValue(String actionValue) {
        this.actionValue = actionValue;
    }
    
    
    /**
     * Shows only keyId; the other fields are left out of the text.
     */
    public String toString() {
        return new ToStringBuilder(this).append("keyId", getKeyId()).toString();
    }

    /**
     * Any object that is not a BaseShortcutKey, including null, yields false; two null keyIds
     * count as equal.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof BaseShortcutKey) ) return false;
        BaseShortcutKey castOther = (BaseShortcutKey) other;
        return new EqualsBuilder().append(this.getKeyId(), castOther.getKeyId())
                .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder().append(getKeyId()).toHashCode();
    }

}
