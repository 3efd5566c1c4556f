/*
 * Holds one detail line of a 未领退货单 (报错信息): a float quantity and a BigDecimal amount for one 物料,
 * linked to its parent bill through untreadGoodsBillId. The line is identified by listId alone.
 * equals, hashCode and toString read only that field, so the quantity, amount and links play no
 * part in comparison or printing.
 */
package com.solravex.erp.mstock.po;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 未领退货单明细  报错信息
 */
public class MStockUntreadGoodsBillList implements Serializable{
    /**
     * Fixed stream id; keep it so that serialized lines stay readable.
     */
    private static final long serialVersionUID = 7207296893260596709L;


    //信息明细id
    private String listId;
    //数量
    private float amount ;
    //金额
    private java.math.BigDecimal price;
    //未领退货单id
    private String untreadGoodsBillId;
    //物料id
    private String materielId;
    //物料分类id
    private String tableId;

    /**
     * Assigns all six fields as given, without validation; a null price stays null.
     */
    public MStockUntreadGoodsBillList(String listId, float amount, BigDecimal price, String untreadGoodsBillId, String materielId, String tableId) {
        this.listId = listId;
        this.amount = amount;
        this.price = price;
        this.untreadGoodsBillId = untreadGoodsBillId;
        this.materielId = materielId;
        this.tableId = tableId;
    }

    public MStockUntreadGoodsBillList() {
    }

    /**
     * Builds a line that holds only its id, which is enough for equals and hashCode.
     */
    public MStockUntreadGoodsBillList(String listId) {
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

    public java.math.BigDecimal getPrice() {
        return this.price;
    }

    public void setPrice(java.math.BigDecimal price) {
        this.price = price;
    }

    public String getUntreadGoodsBillId() {
        return this.untreadGoodsBillId;
    }

    public void setUntreadGoodsBillId(String untreadGoodsBillId) {
        this.untreadGoodsBillId = untreadGoodsBillId;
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
     * Prints only listId; the amount and the price do not appear.
     */
    public String toString() {
        return new ToStringBuilder(this)
            .append("listId", getListId())
            .toString();
    }

    /**
     * Returns false for null and for other types; two lines with the same listId are equal even
     * when their prices differ.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof MStockUntreadGoodsBillList) ) return false;
        MStockUntreadGoodsBillList castOther = (MStockUntreadGoodsBillList) other;
        return new EqualsBuilder()
            .append(this.getListId(), castOther.getListId())
            .isEquals();
    }

    /**
     * Built from listId only, matching equals.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(getListId())
            .toHashCode();
    }

}
