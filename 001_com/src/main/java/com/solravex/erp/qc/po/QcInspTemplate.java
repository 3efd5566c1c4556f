/*
 * Persistent bean for an inspection template: a name, two int point values totalPoints and
 * qualifiedPoint, an int sort position, a remark and a state string. No relation between the point
 * values is enforced, so a qualifiedPoint above totalPoints is stored as given. Identity rests on
 * templateId only: equals, hashCode and toString ignore every other field.
 */
package com.solravex.erp.qc.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**质检模板 pojo*/

public class QcInspTemplate implements Serializable {

    /** identifier field */
    private String templateId;

    private String templateName;

    /**
     * The int fields read 0 after the no-argument constructor, so an unset total cannot be told
     * apart from a real 0.
     */
    private int totalPoints;

    private int qualifiedPoint;

    private int sortNum;

    private String remark;

    private String state;

    /** default constructor */
    public QcInspTemplate() {
    }

    public String getTemplateId() {
        return this.templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return this.templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public int getTotalPoints() {
        return this.totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public int getQualifiedPoint() {
        return this.qualifiedPoint;
    }

    public void setQualifiedPoint(int qualifiedPoint) {
        this.qualifiedPoint = qualifiedPoint;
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
            .append("templateId", getTemplateId())
            .toString();
    }

    /**
     * Equal when both templateIds match, including when both are null. Any object that is not a
     * QcInspTemplate, null among them, gives false.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof QcInspTemplate) ) return false;
        QcInspTemplate castOther = (QcInspTemplate) other;
        return new EqualsBuilder()
            .append(this.getTemplateId(), castOther.getTemplateId())
            .isEquals();
    }

    /**
     * With a null templateId, the builder's starting values give 17 times 37, which is 629, for
     * every such template, so all templates without an id share one hash bucket.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(getTemplateId())
            .toHashCode();
    }

}
