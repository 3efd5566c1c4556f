/*
 * Holds the header of a 未领退货单 (报错信息): the people who applied, audited, entered and handled it, its
 * provider, storage, reason, state fields, input and return dates, and a BigDecimal total. The
 * full constructor fills every field except allPrice, which can be set only through its setter.
 * Identity rests on billId alone: equals, hashCode and toString read no other field. Detail lines
 * (MStockUntreadGoodsBillList) point back to a bill through untreadGoodsBillId.
 */
package com.solravex.erp.mstock.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 未领退货单  报错信息
 */
public class MStockUntreadGoodsBill implements Serializable{

    /**
     * Fixed stream id; changing it stops older serialized bills from being read back.
     */
    private static final long serialVersionUID = -3856565392867470592L;


    private String billId;
    private String applyMan;

    private String auditMan;

    private String inputMan;

    private String tableId;

    private String providerId;

    private String reason;

    /**
     * Kept as a String flag rather than a boolean, so any value, null included, can be stored
     * here.
     */
    private String isAlready;

    private String glideNo;
    //退货日期
    private java.util.Date untreadGoodsTime;

    /**
     * Returns the same Date object that the bill holds, so changing it through the caller's
     * reference also changes this bill.
     */
    public java.util.Date getUntreadGoodsTime() {
        return untreadGoodsTime;
    }

    public void setUntreadGoodsTime(java.util.Date untreadGoodsTime) {
        this.untreadGoodsTime = untreadGoodsTime;
    }

    /**
     * Takes sixteen values in the order billId through untreadGoodsTime and assigns each one to
     * its field; allPrice is not a parameter and stays null. Nothing is validated, so null or
     * empty values are stored unchanged.
     */
    public MStockUntreadGoodsBill(String billId, String applyMan, String auditMan, String inputMan, String tableId, String providerId, String reason, String isAlready, String glideNo, String storageId, String state, Date inputTime, String flowState, String transactor, String isBalance, Date untreadGoodsTime) {
        this.billId = billId;
        this.applyMan = applyMan;
        this.auditMan = auditMan;
        this.inputMan = inputMan;
        this.tableId = tableId;
        this.providerId = providerId;
        this.reason = reason;
        this.isAlready = isAlready;
        this.glideNo = glideNo;
        this.storageId = storageId;
        this.state = state;
        this.inputTime = inputTime;
        this.flowState = flowState;
        this.transactor = transactor;
        this.isBalance = isBalance;
        this.untreadGoodsTime = untreadGoodsTime;
    }

    public MStockUntreadGoodsBill() {
    }

    /**
     * Leaves every field except billId at its default, which is still enough for equals and
     * hashCode to work.
     */
    public MStockUntreadGoodsBill(String billId) {
        this.billId = billId;
    }
    /**
     * Declared after the constructors, but these are ordinary instance fields with no
     * initializers, so the values the constructor assigns are kept.
     */
    private String storageId;

    private String state;

    private Date inputTime;

    private String flowState;

    private String transactor;

    /**
     * Total amount as a BigDecimal, so no binary rounding happens; it is null until setAllPrice is
     * called.
     */
    private java.math.BigDecimal allPrice;

    /**
     * String flag like isAlready; this class gives its values no meaning.
     */
    private String isBalance;

    public String getIsBalance() {
        return this.isBalance;
    }

    public void setIsBalance(String isBalance) {
        this.isBalance = isBalance;
    }

    public String getBillId() {
        return this.billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getApplyMan() {
        return this.applyMan;
    }

    public void setApplyMan(String applyMan) {
        this.applyMan = applyMan;
    }

    public String getAuditMan() {
        return this.auditMan;
    }

    public void setAuditMan(String auditMan) {
        this.auditMan = auditMan;
    }

    public String getInputMan() {
        return this.inputMan;
    }

    public void setInputMan(String inputMan) {
        this.inputMan = inputMan;
    }

    public String getTableId() {
        return this.tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getProviderId() {
        return this.providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getReason() {
        return this.reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getIsAlready() {
        return this.isAlready;
    }

    public void setIsAlready(String isAlready) {
        this.isAlready = isAlready;
    }

    public String getGlideNo() {
        return this.glideNo;
    }

    public void setGlideNo(String glideNo) {
        this.glideNo = glideNo;
    }

    public String getStorageId() {
        return this.storageId;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Date getInputTime() {
        return this.inputTime;
    }

    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }

    public String getFlowState() {
        return this.flowState;
    }

    public void setFlowState(String flowState) {
        this.flowState = flowState;
    }

    public String getTransactor() {
        return this.transactor;
    }

    public void setTransactor(String transactor) {
        this.transactor = transactor;
    }

    /**
     * Prints only billId, so two bills with the same id look the same in logs.
     */
    public String toString() {
        return new ToStringBuilder(this)
            .append("billId", getBillId())
            .toString();
    }

    /**
     * Compares billId only; null and objects of other types return false, and two bills that both
     * have a null billId are equal.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof MStockUntreadGoodsBill) ) return false;
        MStockUntreadGoodsBill castOther = (MStockUntreadGoodsBill) other;
        return new EqualsBuilder()
            .append(this.getBillId(), castOther.getBillId())
            .isEquals();
    }

    /**
     * Built from billId only, so it agrees with equals; changing billId while the bill sits in a
     * HashSet or is a HashMap key leaves it in the wrong bucket.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(getBillId())
            .toHashCode();
    }

    /**
     * Can be null when the bill was built with any of the constructors and the setter was never
     * called.
     */
    public java.math.BigDecimal getAllPrice() {
        return this.allPrice;
    }

    public void setAllPrice(java.math.BigDecimal allPrice) {
        this.allPrice = allPrice;
    }

}
