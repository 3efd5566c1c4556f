/*
 * Represents one voucher line: a subjectId, summary text, debit and credit amounts, an order given
 * by serialNum, and the fiscal year and interval it belongs to. The parent voucher is referenced
 * only by the voucherId string, so no object link or consistency check ties the line to a
 * FinanceVoucher. Identity rests on listId alone for equals, hashCode and toString.
 */
package com.solravex.erp.finance.po;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class FinanceVoucherList implements Serializable {

    private static final long serialVersionUID = -8510986243490084280L;

    private String listId;

    private String subjectId;

    private String summary;

    /**
     * A line may hold both creditMoney and debitMoney; nothing here requires either one to be zero
     * or non-null.
     */
    private BigDecimal creditMoney;

    private String tableId;

    /**
     * This plain id string matches FinanceVoucher.voucherId by value only.
     */
    private String voucherId;

    private BigDecimal debitMoney;

    /**
     * It is a primitive, so it defaults to 0 when unset, and nothing here checks that it is unique
     * within a voucher.
     */
    private int serialNum;

    private int fiscalYear; // 会计年度

    private int intervalNum; // 会计期间

    /**
     * fiscalYear and intervalNum are not parameters here, so a line built this way reports 0 for
     * both until their setters are called.
     */
    public FinanceVoucherList(String listId, String subjectId, String summary,
            BigDecimal creditMoney, String tableId, String voucherId,
            BigDecimal debitMoney, int serialNum) {
        this.listId = listId;
        this.subjectId = subjectId;
        this.summary = summary;
        this.creditMoney = creditMoney;
        this.tableId = tableId;
        this.voucherId = voucherId;
        this.debitMoney = debitMoney;
        this.serialNum = serialNum;
    }

    /** default constructor */
    public FinanceVoucherList() {
    }

    /** minimal constructor */
    public FinanceVoucherList(String listId) {
        this.listId = listId;
    }

    public String getListId() {
        return this.listId;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public String getSubjectId() {
        return this.subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public BigDecimal getCreditMoney() {
        return this.creditMoney;
    }

    public void setCreditMoney(BigDecimal creditMoney) {
        this.creditMoney = creditMoney;
    }

    public String getTableId() {
        return this.tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getVoucherId() {
        return this.voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public BigDecimal getDebitMoney() {
        return this.debitMoney;
    }

    public void setDebitMoney(BigDecimal debitMoney) {
        this.debitMoney = debitMoney;
    }

    public int getSerialNum() {
        return this.serialNum;
    }

    public void setSerialNum(int serialNum) {
        this.serialNum = serialNum;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("listId", getListId())
                .toString();
    }

    @Override
    public boolean equals(Object other) {
        if ( !(other instanceof FinanceVoucherList) ) return false;
        FinanceVoucherList castOther = (FinanceVoucherList) other;
        // Lines with the same listId are equal even when their amounts differ, and two lines with
        // a null listId are also equal.
        return new EqualsBuilder().append(this.getListId(),
                castOther.getListId()).isEquals();
    }

    @Override
    public int hashCode() {
        // This matches equals by hashing listId only; changing listId on a line stored in a hash
        // set or used as a map key loses it there.
        return new HashCodeBuilder().append(getListId()).toHashCode();
    }

    public int getFiscalYear() {
        return fiscalYear;
    }

    public void setFiscalYear(int fiscalYear) {
        this.fiscalYear = fiscalYear;
    }

    public int getIntervalNum() {
        return intervalNum;
    }

    public void setIntervalNum(int intervalNum) {
        this.intervalNum = intervalNum;
    }

}
