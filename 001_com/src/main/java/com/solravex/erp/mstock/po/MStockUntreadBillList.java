/*
 * Holds one detail line of a 未领退料单 (报错信息): a quantity of one 物料 under a parent bill id and a 物料分类
 * id. Equality, hash code and the string form all use only listId, so two lines with the same
 * listId count as the same object even when their other fields differ.
 */
package com.solravex.erp.mstock.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 未领退料单明细  报错信息
 */
public class MStockUntreadBillList implements Serializable{
    /**
     * Fixed stream id; keep it unchanged while serialized instances must still be read back.
     */
    private static final long serialVersionUID = -6689418841265070628L;

    //信息明细id
    private String listId;
    //数量
    private float amount ;
    //未领退料单id
    private String untreadBillId;
    //物料id
    private String materielId;
    //物料分类id
    private String tableId;

    /**
     * Sets every field in one call; there is no check, so null ids or a zero or negative amount
     * are stored as given.
     */
    public MStockUntreadBillList(String listId, float amount, String untreadBillId, String materielId, String tableId) {
        this.listId = listId;
        this.amount = amount;
        this.untreadBillId = untreadBillId;
        this.materielId = materielId;
        this.tableId = tableId;
    }

    public MStockUntreadBillList() {
    }

    /**
     * Builds a line that holds only its id, which is enough for equals and hashCode.
     */
    public MStockUntreadBillList(String listId) {
        this.listId = listId;
    }

    public String getListId() {
        return this.listId;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public float getAmount() {
        return this.amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getUntreadBillId() {
        return this.untreadBillId;
    }

    public void setUntreadBillId(String untreadBillId) {
        this.untreadBillId = untreadBillId;
    }

    public String getMaterielId() {
        return this.materielId;
    }

    public void setMaterielId(String materielId) {
        this.materielId = materielId;
    }

    public String getTableId() {
        return this.tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    /**
     * Prints only listId; the amount and the other ids do not appear in the output.
     */
    public String toString() {
        return new ToStringBuilder(this)
            .append("listId", getListId())
            .toString();
    }

    /**
     * Returns false for null and for other types, because instanceof fails for them; two lines
     * that both have a null listId compare equal.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof MStockUntreadBillList) ) return false;
        MStockUntreadBillList castOther = (MStockUntreadBillList) other;
        return new EqualsBuilder()
            .append(this.getListId(), castOther.getListId())
            .isEquals();
    }

    /**
     * Hashes only listId, matching equals, so equal lines fall into the same bucket of a
     * hash-based collection.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(getListId())
            .toHashCode();
    }

}
