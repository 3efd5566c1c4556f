/*
 * Persistent bean for one inspection item recorded against a work task. It carries taskId and
 * taskPathId, a templateItemId alongside its own itemId, a name, the item's score and the achieved
 * resultScore, a sort position, a qcResult string, a remark and a state. Only itemId counts for
 * identity: equals, hashCode and toString ignore every other field, templateItemId included.
 */
package com.solravex.erp.qc.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**生产工序质检项目 pojo*/

public class QcWorkInspItem implements Serializable {

    /** identifier field */
    private String itemId;

    private String taskId;

    private String taskPathId;

    private String templateItemId;

    private String itemName;

    /**
     * score and resultScore are independent floats. Nothing here caps resultScore at score, and
     * both read 0.0 until they are set.
     */
    private float score;

    private float resultScore;

    private int sortNum;

    /**
     * qcResult is free text; no set of allowed values is checked in this class.
     */
    private String qcResult;

    private String remark;

    private String state;

    /** default constructor */
    public QcWorkInspItem() {
    }

    public String getItemId() {
        return this.itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskPathId() {
        return this.taskPathId;
    }

    public void setTaskPathId(String taskPathId) {
        this.taskPathId = taskPathId;
    }

    public String getTemplateItemId() {
        return this.templateItemId;
    }

    public void setTemplateItemId(String templateItemId) {
        this.templateItemId = templateItemId;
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

    public float getResultScore() {
        return this.resultScore;
    }

    public void setResultScore(float resultScore) {
        this.resultScore = resultScore;
    }

    public int getSortNum() {
        return this.sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getQcResult() {
        return this.qcResult;
    }

    public void setQcResult(String qcResult) {
        this.qcResult = qcResult;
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
     * Compares only itemId, so two records with different results or tasks are equal when their
     * ids match. Records whose ids are all null are also equal to one another.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof QcWorkInspItem) ) return false;
        QcWorkInspItem castOther = (QcWorkInspItem) other;
        return new EqualsBuilder()
            .append(this.getItemId(), castOther.getItemId())
            .isEquals();
    }

    /**
     * Hashes only itemId, matching equals; set the id before placing the object in a hash-based
     * collection, because changing it afterwards strands the entry.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(getItemId())
            .toHashCode();
    }

}
