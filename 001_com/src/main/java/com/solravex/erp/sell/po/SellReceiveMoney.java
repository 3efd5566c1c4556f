/*
 * Holds one receivable record for a sale form as a serializable bean, filled through constructors
 * or setters and read back unchanged. Identity rests only on receiveId: equals, hashCode and
 * toString all read that one field and ignore amounts, dates and flags. No method computes or
 * validates anything, so amounts such as allPay, factMoney and realReceivedMoney may each be null
 * or disagree with one another. Callers must keep them consistent and check for null before doing
 * arithmetic.
 */
package com.solravex.erp.sell.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class SellReceiveMoney implements Serializable {

    // Fields    

    private static final long serialVersionUID = -791285488119717717L;
    private String receiveId;
     private String tableId; //销售的公司
     private String glideNo;
     private String formType;
     private String formId;
     private String clientId;
     private BigDecimal allPay; //应收全款.应收金额。
     private Date acceptTime;
     private String monthInfoId;
     private String state;  
    private String isPayed ;

    private String receiveMan ;
    private Date receiveTime ;
    private BigDecimal factMoney;//实收款项
    /**
     * No constructor sets this, so it stays null until setRealReceivedMoney is called.
     */
    private BigDecimal realReceivedMoney;

     // Constructors

    /** full constructor */
    public SellReceiveMoney(String receiveId, String tableId, String glideNo, String formType, String formId, String clientId, BigDecimal allPay, Date acceptTime, String monthInfoId, String state,
                            String isPayed,String receiveMan,Date receiveTime,BigDecimal factMoney) {
        // Copies all fourteen arguments into fields as given, with no null or range checks;
        // realReceivedMoney is not among them and is left null.
        this.receiveId = receiveId;
        this.tableId = tableId;
        this.glideNo = glideNo;
        this.formType = formType;
        this.formId = formId;
        this.clientId = clientId;
        this.allPay = allPay;
        this.acceptTime = acceptTime;
        this.monthInfoId = monthInfoId;
        this.state = state;
        this.isPayed = isPayed  ;
        this.receiveMan = receiveMan ;
        this.receiveTime = receiveTime ;
        this.factMoney = factMoney;
    }

    /** default constructor */
    public SellReceiveMoney() {
    }

    /** minimal constructor */
    public SellReceiveMoney(String receiveId) {
        this.receiveId = receiveId;
    }

    
    // Property accessors

    public String getReceiveId() {
        return this.receiveId;
    }
    
    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getGlideNo() {
        return this.glideNo;
    }
    
    public void setGlideNo(String glideNo) {
        this.glideNo = glideNo;
    }

    public String getFormType() {
        return this.formType;
    }
    
    public void setFormType(String formType) {
        this.formType = formType;
    }

    public String getFormId() {
        return this.formId;
    }
    
    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getClientId() {
        return this.clientId;
    }
    
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public BigDecimal getAllPay() {
        return this.allPay;
    }
    
    public void setAllPay(BigDecimal allPay) {
        this.allPay = allPay;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that mutates it also changes
     * this record; getReceiveTime behaves the same way.
     */
    public Date getAcceptTime() {
        return this.acceptTime;
    }
    
    public void setAcceptTime(Date acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getMonthInfoId() {
        return this.monthInfoId;
    }
    
    public void setMonthInfoId(String monthInfoId) {
        this.monthInfoId = monthInfoId;
    }

    public String getState() {
        return this.state;
    }
    
    public void setState(String state) {
        this.state = state;
    }



    @Override
    public String toString() {
        // Prints only receiveId, so two records that differ only in amounts or state look
        // identical in logs.
        return new ToStringBuilder(this)
            .append("receiveId", getReceiveId())
            .toString();
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null and for other types, so equals(null) returns false before
        // the cast is reached.
        if ( !(other instanceof SellReceiveMoney) ) return false;
        SellReceiveMoney castOther = (SellReceiveMoney) other;
        // Compares only receiveId, and EqualsBuilder treats two nulls as equal, so any two
        // instances whose receiveId is still null count as equal.
        return new EqualsBuilder()
            .append(this.getReceiveId(), castOther.getReceiveId())
            .isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same single field as equals, which keeps the equals/hashCode contract.
        // Changing receiveId through setReceiveId while the object is in a HashSet or is a HashMap
        // key leaves it in the wrong bucket, and lookups then miss it.
        return new HashCodeBuilder()
            .append(getReceiveId())
            .toHashCode();
    }

    public String getIsPayed() {
        return isPayed;
    }

    public void setIsPayed(String isPayed) {
        this.isPayed = isPayed;
    }

    public String getReceiveMan() {
        return receiveMan;
    }

    public void setReceiveMan(String receiveMan) {
        this.receiveMan = receiveMan;
    }

    public Date getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(Date receiveTime) {
        this.receiveTime = receiveTime;
    }

    public BigDecimal getFactMoney() {
        return factMoney;
    }

    public void setFactMoney(BigDecimal factMoney) {
        this.factMoney = factMoney;
    }

    public BigDecimal getRealReceivedMoney() {
        return realReceivedMoney;
    }

    public void setRealReceivedMoney(BigDecimal realReceivedMoney) {
        this.realReceivedMoney = realReceivedMoney;
    }
}
