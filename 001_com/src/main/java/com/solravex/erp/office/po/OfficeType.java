/*
 * Models an office-supplies category with an id, a name, a string parentId pointing at another
 * entry, and an int priority. It has the same shape as AssetsType but is a separate class, so an
 * OfficeType never equals an AssetsType with the same id. Within the class, typeId alone drives
 * equality, hash and toString.
 */
package com.solravex.erp.office.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**办公用品类别 pojo*/

public class OfficeType implements Serializable {

    /** identifier field */
    private String typeId;

    private String typeName;

    private String parentId;

    /**
     * A primitive int, so a priority that was never set reads as 0, the same as an explicit 0.
     */
    private int typePriority;

    /** default constructor */
    public OfficeType() {
    }

    public String getTypeId() {
        return this.typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getTypePriority() {
        return this.typePriority;
    }

    public void setTypePriority(int typePriority) {
        this.typePriority = typePriority;
    }

    public String toString() {
        return new ToStringBuilder(this)
            .append("typeId", getTypeId())
            .toString();
    }

    public boolean equals(Object other) {
        // The instanceof check returns false for null and for any AssetsType, even one with an
        // identical typeId.
        if ( !(other instanceof OfficeType) ) return false;
        OfficeType castOther = (OfficeType) other;
        return new EqualsBuilder()
            .append(this.getTypeId(), castOther.getTypeId())
            .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder()
            .append(getTypeId())
            .toHashCode();
    }

}
