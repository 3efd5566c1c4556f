/*
 * Serializable record of one salary item's design: a name, a code name, a value type, a display
 * order, four flag Strings and a state, each with a plain getter and setter. Nothing here derives
 * or checks any field. equals, hashCode and toString all read itemId alone, so two instances with
 * the same itemId count as the same item whatever their other values.
 */
package com.solravex.erp.salary.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**工资项目设计 pojo*/

public class SalaryItemDesign implements Serializable {

    /** identifier field */
    private String itemId;

    private String itemName;

    private String codeName;

    private String valueType;

    /**
     * Primitive int, so an instance whose order was never set reports 0, not null, and sorts
     * alongside any item set to 0 on purpose.
     */
    private int orderNum;

    /**
     * This flag and the three below it are Strings, not booleans, so callers compare text; the
     * class accepts any value, and each is null until set.
     */
    private String isCompute;

    private String isDefault;

    private String isShow;

    private String isPrint;

    private String state;

    /** default constructor */
    public SalaryItemDesign() {
    }

    public String getItemId() {
        return this.itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return this.itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getCodeName() {
        return this.codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getValueType() {
        return this.valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public int getOrderNum() {
        return this.orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getIsCompute() {
        return this.isCompute;
    }

    public void setIsCompute(String isCompute) {
        this.isCompute = isCompute;
    }

    public String getIsDefault() {
        return this.isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getIsShow() {
        return this.isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getIsPrint() {
        return this.isPrint;
    }

    public void setIsPrint(String isPrint) {
        this.isPrint = isPrint;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * ToStringBuilder's default style prints the class name, the identity hash and only
     * [itemId=...], so no other field shows in logs.
     */
    public String toString() {
        return new ToStringBuilder(this)
            .append("itemId", getItemId())
            .toString();
    }

    /**
     * The instanceof test makes null and any other type unequal. EqualsBuilder treats two null
     * itemIds as equal, so two instances that have no itemId yet compare equal.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof SalaryItemDesign) ) return false;
        SalaryItemDesign castOther = (SalaryItemDesign) other;
        return new EqualsBuilder()
            .append(this.getItemId(), castOther.getItemId())
            .isEquals();
    }

    /**
     * Hashes the same single field that equals compares. With HashCodeBuilder's seed 17 and
     * multiplier 37, a null itemId gives 17 × 37 = 629. Changing itemId while the object is in a
     * hash set or used as a map key strands it under its old hash.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(getItemId())
            .toHashCode();
    }

}
