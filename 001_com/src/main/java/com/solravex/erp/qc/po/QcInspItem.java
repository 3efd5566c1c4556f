/*
 * Persistent bean for one item of an inspection template. It carries a templateId, a name, a float
 * score, an int sort position, a remark and a state string. Identity rests on itemId alone:
 * equals, hashCode and toString read no other field, so two items with the same id but different
 * names compare equal.
 */
package com.solravex.erp.qc.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**质检模板项目 pojo*/

public class QcInspItem implements Serializable {

    /** identifier field */
    private String itemId;

    /**
     * Holds the same kind of key that QcInspTemplate uses as its identity; nothing here checks
     * that such a template exists.
     */
    private String templateId;

    private String itemName;

    private float score;

    private int sortNum;

    private String remark;

    private String state;

    /** default constructor */
    public QcInspItem() {
    }

    public String getItemId() {
        return this.itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTemplateId() {
        return this.templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getItemName() {
        return this.itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public float getScore() {
        return this.score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getSortNum() {
        return this.sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String toString() {
        return new ToStringBuilder(this)
            .append("itemId", getItemId())
            .toString();
    }

    /**
     * Two items that both have a null itemId are equal, because EqualsBuilder treats null against
     * null as a match. A null argument fails the instanceof test and gives false.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof QcInspItem) ) return false;
        QcInspItem castOther = (QcInspItem) other;
        return new EqualsBuilder()
            .append(this.getItemId(), castOther.getItemId())
            .isEquals();
    }

    /**
     * Hashes only itemId to stay consistent with equals. If the id of an item already held in a
     * HashSet, or used as a HashMap key, is changed, the item stays filed under its old hash.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(getItemId())
            .toHashCode();
    }

}
