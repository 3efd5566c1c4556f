/*
 * Serializable record of one expense type whose identity is typeId alone: equals, hashCode and
 * toString read only that field, while bigType, typeName and state are plain properties.
 */
package com.solravex.erp.expense.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**费用类别 pojo*/

public class ExpenseType implements Serializable {

    /** identifier field */
    private String typeId;

    private String bigType;

    private String typeName;

    private String state;

    /** default constructor */
    public ExpenseType() {
    }

    public String getTypeId() {
        return this.typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getBigType() {
        return this.bigType;
    }

    public void setBigType(String bigType) {
        this.bigType = bigType;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String toString() {
        return new ToStringBuilder(this)
            .append("typeId", getTypeId())
            .toString();
    }

    /**
     * Only typeId is compared, so two types with the same id but different names are equal;
     * instanceof also rejects null, and two instances with null typeId are equal.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof ExpenseType) ) return false;
        ExpenseType castOther = (ExpenseType) other;
        return new EqualsBuilder()
            .append(this.getTypeId(), castOther.getTypeId())
            .isEquals();
    }

    /**
     * Matches equals by hashing typeId alone; every instance with a null typeId gets the same
     * hash, 629.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(getTypeId())
            .toHashCode();
    }

}
