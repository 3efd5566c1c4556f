/*
 * Serializable bean holding one merged receipt amount together with the string keys tableId,
 * monthInfoId and receiveListId, all stored exactly as given. Equality, hashing and toString
 * depend only on coalescentId, and no method checks or derives any value.
 */
package com.solravex.erp.sell.po;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class SellReceiveMoneyCoalescent implements Serializable {

    // Fields    

    private static final long serialVersionUID = 6059780985725044272L;
    private String coalescentId;
     private String tableId;
     private String monthInfoId;
     private BigDecimal receiveMoney;
     private String receiveListId;

    /**
     * Every constructor leaves this null; only setRealReceivedMoney sets it, and nothing here
     * relates it to receiveMoney.
     */
    private BigDecimal realReceivedMoney;
     // Constructors

    /** full constructor */
    public SellReceiveMoneyCoalescent(String coalescentId, String tableId, String monthInfoId, BigDecimal receiveMoney, String receiveListId) {
        // Stores the five arguments without checks; realReceivedMoney is not part of this
        // constructor.
        this.coalescentId = coalescentId;
        this.tableId = tableId;
        this.monthInfoId = monthInfoId;
        this.receiveMoney = receiveMoney;
        this.receiveListId = receiveListId;
    }

    /** default constructor */
    public SellReceiveMoneyCoalescent() {
    }

    /** minimal constructor */
    public SellReceiveMoneyCoalescent(String coalescentId) {
        this.coalescentId = coalescentId;
    }

    
    // Property accessors

    public String getCoalescentId() {
        return this.coalescentId;
    }
    
    public void setCoalescentId(String coalescentId) {
        this.coalescentId = coalescentId;
    }

    public String getTableId() {
        return this.tableId;
    }
    
    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getMonthInfoId() {
        return this.monthInfoId;
    }
    
    public void setMonthInfoId(String monthInfoId) {
        this.monthInfoId = monthInfoId;
    }

    public BigDecimal getReceiveMoney() {
        return this.receiveMoney;
    }
    
    public void setReceiveMoney(BigDecimal receiveMoney) {
        this.receiveMoney = receiveMoney;
    }

    public String getReceiveListId() {
        return this.receiveListId;
    }
    
    public void setReceiveListId(String receiveListId) {
        this.receiveListId = receiveListId;
    }



    @Override
    public String toString() {
        return new ToStringBuilder(this)
            .append("coalescentId", getCoalescentId())
            .toString();
    }

    @Override
    public boolean equals(Object other) {
        if ( !(other instanceof SellReceiveMoneyCoalescent) ) return false;
        SellReceiveMoneyCoalescent castOther = (SellReceiveMoneyCoalescent) other;
        // Only coalescentId is compared, and two null ids count as equal, so several instances
        // that have no id yet collapse into one entry in a hash set.
        return new EqualsBuilder()
            .append(this.getCoalescentId(), castOther.getCoalescentId())
            .isEquals();
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals, so equal objects always hash alike; mutating coalescentId
        // while the object is in a hashed collection breaks later lookups.
        return new HashCodeBuilder()
            .append(getCoalescentId())
            .toHashCode();
    }

    public BigDecimal getRealReceivedMoney() {
        return realReceivedMoney;
    }

    public void setRealReceivedMoney(BigDecimal realReceivedMoney) {
        this.realReceivedMoney = realReceivedMoney;
    }
}
