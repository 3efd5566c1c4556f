/*
 * Records a numbering counter: for a voucherWord, fiscalYear, intervalNum and tableId it stores
 * curNum. The class only holds these values; reading the right row and advancing curNum are left
 * to callers. Identity rests on numId alone for equals, hashCode and toString.
 */
package com.solravex.erp.finance.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class FinanceVoucherNum implements Serializable {

    private static final long serialVersionUID = -1386243793856186425L;

    private String numId;

    private String voucherWord;

    private int intervalNum; // 凭证期间

    private String tableId;

    private int fiscalYear; // 会计年度

    /**
     * This primitive starts at 0 when built with the default or minimal constructor, and setCurNum
     * stores any int, negatives included.
     */
    private int curNum; // 流水号

    /** full constructor */
    public FinanceVoucherNum(String numId, String voucherWord,
            int intervalNum, String tableId, int fiscalYear, int curNum) {
        this.numId = numId;
        this.voucherWord = voucherWord;
        this.intervalNum = intervalNum;
        this.tableId = tableId;
        this.fiscalYear = fiscalYear;
        this.curNum = curNum;
    }

    /** default constructor */
    public FinanceVoucherNum() {
    }

    /** minimal constructor */
    public FinanceVoucherNum(String numId) {
        this.numId = numId;
    }

    public String getNumId() {
        return this.numId;
    }

    public void setNumId(String numId) {
        this.numId = numId;
    }

    public String getVoucherWord() {
        return this.voucherWord;
    }

    public void setVoucherWord(String voucherWord) {
        this.voucherWord = voucherWord;
    }

    public int getIntervalNum() {
        return this.intervalNum;
    }

    public void setIntervalNum(int intervalNum) {
        this.intervalNum = intervalNum;
    }

    public String getTableId() {
        return this.tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public int getFiscalYear() {
        return this.fiscalYear;
    }

    public void setFiscalYear(int fiscalYear) {
        this.fiscalYear = fiscalYear;
    }

    public int getCurNum() {
        return this.curNum;
    }

    public void setCurNum(int curNum) {
        this.curNum = curNum;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("numId", getNumId())
                .toString();
    }

    @Override
    public boolean equals(Object other) {
        if ( !(other instanceof FinanceVoucherNum) ) return false;
        FinanceVoucherNum castOther = (FinanceVoucherNum) other;
        // Counters are told apart only by numId: two with the same numId but different
        // voucherWord, period or curNum are equal, and two with a null numId are equal.
        return new EqualsBuilder().append(this.getNumId(),
                castOther.getNumId()).isEquals();
    }

    @Override
    public int hashCode() {
        // This hashes numId only, matching equals; changing numId after the counter is stored as a
        // hash key strands it in its old bucket.
        return new HashCodeBuilder().append(getNumId()).toHashCode();
    }

}
