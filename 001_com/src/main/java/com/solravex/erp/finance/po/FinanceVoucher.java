/*
 * Carries one voucher header: debit and credit totals, numbering by voucherWord and voucherNum,
 * and the inputMan, auditMan, cashier and postMan names. It also holds string flags for signature,
 * posting, forwarding, state and flowState. Its only behavior is identity: equals, hashCode and
 * toString read voucherId alone, so the other fields can change without affecting hashing. Voucher
 * lines in FinanceVoucherList point back to a header only through a matching voucherId string.
 */
package com.solravex.erp.finance.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class FinanceVoucher implements Serializable {

    private static final long serialVersionUID = -1051039768023680870L;

    private String voucherId;

    /**
     * The value is stored exactly as given; nothing here sums line amounts into it or compares it
     * with debitAll.
     */
    private BigDecimal creditAll; // 贷方合计

    private String voucherGlideNo;

    /**
     * This flag, like isPost and isForwardVoucher, is a plain string, and this class enforces no
     * set of allowed values.
     */
    private String isSignature;

    private String auditMan;

    private String inputMan;

    private String cashier;

    private String tableId;

    private Date weaveDate;

    /**
     * accNum and voucherNum are primitives, so a voucher built with the default or minimal
     * constructor reports 0 for both rather than null.
     */
    private int accNum;

    private String voucherWord;

    private int voucherNum;

    private String state;

    private String flowState;

    private String isPost;

    private String isForwardVoucher;

    private Date inputTime;

    private BigDecimal debitAll;

    private String postMan;

    /**
     * Sets sixteen fields; flowState, isForwardVoucher and postMan are not parameters and stay
     * null until their setters run.
     */
    public FinanceVoucher(String voucherId, BigDecimal creditAll,
            String voucherGlideNo, String isSignature, String auditMan,
            String inputMan, String cashier, String tableId, Date weaveDate,
            int accNum, String voucherWord, int voucherNum, String state,
            String isPost, Date inputTime, BigDecimal debitAll) {
        this.voucherId = voucherId;
        this.creditAll = creditAll;
        this.voucherGlideNo = voucherGlideNo;
        this.isSignature = isSignature;
        this.auditMan = auditMan;
        this.inputMan = inputMan;
        this.cashier = cashier;
        this.tableId = tableId;
        this.weaveDate = weaveDate;
        this.accNum = accNum;
        this.voucherWord = voucherWord;
        this.voucherNum = voucherNum;
        this.state = state;
        this.isPost = isPost;
        this.inputTime = inputTime;
        this.debitAll = debitAll;
    }

    /** default constructor */
    public FinanceVoucher() {

    }

    /** minimal constructor */
    public FinanceVoucher(String voucherId) {
        // Only the id is set, which is enough for equals and hashCode; the object fields are null
        // and the int fields are 0.
        this.voucherId = voucherId;
    }

    public String getVoucherId() {
        return this.voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public BigDecimal getCreditAll() {
        return this.creditAll;
    }

    public void setCreditAll(BigDecimal creditAll) {
        this.creditAll = creditAll;
    }

    public String getVoucherGlideNo() {
        return this.voucherGlideNo;
    }

    public void setVoucherGlideNo(String voucherGlideNo) {
        this.voucherGlideNo = voucherGlideNo;
    }

    public String getIsSignature() {
        return this.isSignature;
    }

    public void setIsSignature(String isSignature) {
        this.isSignature = isSignature;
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

    public String getCashier() {
        return this.cashier;
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    public String getTableId() {
        return this.tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public Date getWeaveDate() {
        return this.weaveDate;
    }

    public void setWeaveDate(Date weaveDate) {
        this.weaveDate = weaveDate;
    }

    public int getAccNum() {
        return this.accNum;
    }

    public void setAccNum(int accNum) {
        this.accNum = accNum;
    }

    public String getVoucherWord() {
        return this.voucherWord;
    }

    public void setVoucherWord(String voucherWord) {
        this.voucherWord = voucherWord;
    }

    public int getVoucherNum() {
        return this.voucherNum;
    }

    public void setVoucherNum(int voucherNum) {
        this.voucherNum = voucherNum;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIsPost() {
        return this.isPost;
    }

    public void setIsPost(String isPost) {
        this.isPost = isPost;
    }

    public Date getInputTime() {
        return this.inputTime;
    }

    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }

    public BigDecimal getDebitAll() {
        return this.debitAll;
    }

    public void setDebitAll(BigDecimal debitAll) {
        this.debitAll = debitAll;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("voucherId", getVoucherId())
                .toString();
    }

    @Override
    public boolean equals(Object other) {
        // Because the check uses instanceof, a subclass instance can equal a FinanceVoucher with
        // the same voucherId, and a null argument returns false.
        if ( !(other instanceof FinanceVoucher) ) return false;
        FinanceVoucher castOther = (FinanceVoucher) other;
        // Two vouchers that both have a null voucherId compare equal, so vouchers without ids
        // collide in sets.
        return new EqualsBuilder().append(this.getVoucherId(),
                castOther.getVoucherId()).isEquals();
    }

    @Override
    public int hashCode() {
        // This stays on voucherId to match equals; altering the id of a voucher already used as a
        // hash key strands it in its old bucket.
        return new HashCodeBuilder().append(getVoucherId()).toHashCode();
    }

    public String getFlowState() {
        return flowState;
    }

    public void setFlowState(String flowState) {
        this.flowState = flowState;
    }

    public String getIsForwardVoucher() {
        return isForwardVoucher;
    }

    public void setIsForwardVoucher(String isForwardVoucher) {
        this.isForwardVoucher = isForwardVoucher;
    }

    public String getPostMan() {
        return postMan;
    }

    public void setPostMan(String postMan) {
        this.postMan = postMan;
    }

}
