/*
 * Records one fee occurrence for a client: what it concerned, when and where it happened, its
 * type, amount, remark and a free-text fashion field, all held as mutable properties with no
 * checks. Equality, hashing and the printed form depend only on happenId, so the other fields
 * never affect whether two records match.
 */
package com.solravex.erp.crm.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class CrmHappenFee implements Serializable
{
    private static final long serialVersionUID = -248823742483909865L;

    private String happenId;

    private String happenObject;// 发生对象（客户）

    /**
     * The constructor and setter store the Date reference that is passed in, and the getter
     * returns that same reference, so changing that Date object afterwards also changes this
     * record's time.
     */
    private Date happenTime;// 发生时间

    private String feeType;// 费用类型

    private BigDecimal money;// 发生金额

    private String tableId;// 录入人

    private String addr;// 发生位置

    private String clientId;// 客户ID

    private String remark;// 说明

    private String fashion;// 谈论方式

    /**
     * Assigns all ten fields by position. Eight of the parameters are Strings, so if two of them
     * are swapped at a call site it still compiles and the values land in the wrong fields.
     */
    public CrmHappenFee(String happenId, String happenObject, Date happenTime, String feeType, BigDecimal money,
            String tableId, String addr, String clientId, String remark, String fashion)
    {
        this.happenId = happenId;
        this.happenObject = happenObject;
        this.happenTime = happenTime;
        this.feeType = feeType;
        this.money = money;
        this.tableId = tableId;
        this.addr = addr;
        this.clientId = clientId;
        this.remark = remark;
        this.fashion = fashion;
    }

    public CrmHappenFee()
    {
    }

    /** minimal constructor */
    public CrmHappenFee(String happenId)
    {
        this.happenId = happenId;
    }

    public String getHappenId()
    {
        return this.happenId;
    }

    public void setHappenId(String happenId)
    {
        this.happenId = happenId;
    }

    public String getHappenObject()
    {
        return this.happenObject;
    }

    public void setHappenObject(String happenObject)
    {
        this.happenObject = happenObject;
    }

    public Date getHappenTime()
    {
        return this.happenTime;
    }

    public void setHappenTime(Date happenTime)
    {
        this.happenTime = happenTime;
    }

    public String getFeeType()
    {
        return this.feeType;
    }

    public void setFeeType(String feeType)
    {
        this.feeType = feeType;
    }

    public BigDecimal getMoney()
    {
        return this.money;
    }

    public void setMoney(BigDecimal money)
    {
        this.money = money;
    }

    public String getTableId()
    {
        return this.tableId;
    }

    public void setTableId(String tableId)
    {
        this.tableId = tableId;
    }

    public String getAddr()
    {
        return this.addr;
    }

    public void setAddr(String addr)
    {
        this.addr = addr;
    }

    public String getClientId()
    {
        return this.clientId;
    }

    public void setClientId(String clientId)
    {
        this.clientId = clientId;
    }

    public String getRemark()
    {
        return this.remark;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public String getFashion()
    {
        return fashion;
    }

    public void setFashion(String fashion)
    {
        this.fashion = fashion;
    }

    public String toString()
    {
        return new ToStringBuilder(this).append("happenId", getHappenId()).toString();
    }

    /**
     * Matches on happenId alone. Two records with equal ids compare equal even if their money or
     * time differ, and two records with null ids also compare equal.
     */
    public boolean equals(Object other)
    {
        if (!(other instanceof CrmHappenFee))
            return false;
        CrmHappenFee castOther = (CrmHappenFee) other;
        return new EqualsBuilder().append(this.getHappenId(), castOther.getHappenId()).isEquals();
    }

    public int hashCode()
    {
        return new HashCodeBuilder().append(getHappenId()).toHashCode();
    }

}
