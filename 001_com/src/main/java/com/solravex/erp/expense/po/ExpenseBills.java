/*
 * Serializable record of one expense bill whose identity rests on billId alone. Equals, hashCode
 * and toString each read only that field, so two bills with the same billId but different money,
 * dates or state compare equal and hash alike. The other fields are plain properties with no
 * checks between them.
 */
package com.solravex.erp.expense.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**费用申报单 pojo*/

public class ExpenseBills implements Serializable {

    /** identifier field */
    private String billId;

    private String bigType;

    private String expenseType;

    /**
     * Money values are BigDecimal and keep their scale; nothing here derives expenseMoney from
     * unitPrice and amount, so any such total must be set by the caller.
     */
    private BigDecimal expenseMoney;

    /**
     * Dates are stored and returned by reference, so changing a Date obtained from a getter
     * changes this bean too.
     */
    private Date happenTime;

    private BigDecimal unitPrice;

    /**
     * Primitive fields, unlike the object ones, can't be null: an unset amount reads 0.0 and an
     * unset billAmount reads 0.
     */
    private float amount;

    private int billAmount;

    private String billType;

    private String userId;

    private String deptId;

    private String remark1;

    private String remark2;

    private String inputMan;

    private Date inputTime;

    private String state;

    /** default constructor */
    public ExpenseBills() {
    }

    public String getBillId() {
        return this.billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getBigType() {
        return this.bigType;
    }

    public void setBigType(String bigType) {
        this.bigType = bigType;
    }

    public String getExpenseType() {
        return this.expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public BigDecimal getExpenseMoney() {
        return this.expenseMoney;
    }

    public void setExpenseMoney(BigDecimal expenseMoney) {
        this.expenseMoney = expenseMoney;
    }

    public Date getHappenTime() {
        return this.happenTime;
    }

    public void setHappenTime(Date happenTime) {
        this.happenTime = happenTime;
    }

    public BigDecimal getUnitPrice() {
        return this.unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    public float getAmount() {
        return this.amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public int getBillAmount() {
        return this.billAmount;
    }

    public void setBillAmount(int billAmount) {
        this.billAmount = billAmount;
    }

    public String getBillType() {
        return this.billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeptId() {
        return this.deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getRemark1() {
        return this.remark1;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public String getRemark2() {
        return this.remark2;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public String getInputMan() {
        return this.inputMan;
    }

    public void setInputMan(String inputMan) {
        this.inputMan = inputMan;
    }

    public Date getInputTime() {
        return this.inputTime;
    }

    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String toString() {
        return new ToStringBuilder(this)
            .append("billId", getBillId())
            .toString();
    }

    /**
     * The instanceof test rejects null and other types, and lets subclasses compare by billId as
     * well; EqualsBuilder treats two null ids as equal, so two bills with no id yet are equal.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof ExpenseBills) ) return false;
        ExpenseBills castOther = (ExpenseBills) other;
        return new EqualsBuilder()
            .append(this.getBillId(), castOther.getBillId())
            .isEquals();
    }

    /**
     * Built from billId only, in step with equals; changing billId after using the bean in a
     * HashSet or as a HashMap key leaves it in the wrong bucket. With a null id the builder's
     * start value 17 is just multiplied by 37, giving 629 for every such bill.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(getBillId())
            .toHashCode();
    }

}
