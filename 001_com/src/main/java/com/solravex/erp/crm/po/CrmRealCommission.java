/*
 * Holds a salesman's commission amount for one year and month, together with a paid flag and a
 * payment time, as mutable properties. Identity rests on realId only: equals, hashCode and
 * toString ignore the period, the amount and the payment fields. Two rows for the same salesman
 * and month with different ids are therefore distinct.
 */
package com.solravex.erp.crm.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class CrmRealCommission implements Serializable
{
    private static final long serialVersionUID = 745961847441890541L;

    private String realId;

    private String tableId;

    private String salesmanId;

    /**
     * realYear and realMonth are ints, so a record built with the no-argument or id-only
     * constructor reads 0 for both until they are set. Nothing here checks the month's range.
     */
    private int realYear;

    private int realMonth;

    private BigDecimal commission;//应该发工资的数额
    
    /**
     * This flag is a String rather than a boolean. The class gives its values no meaning and never
     * compares it.
     */
    private String isPay; //是否已发
    
    private Date payTime;

    /**
     * Assigns all eight fields as given. isPay and payTime are stored separately, and nothing here
     * keeps them in agreement.
     */
    public CrmRealCommission(String realId, String tableId, String salesmanId, int realYear, int realMonth,
            BigDecimal commission,String isPay,Date payTime)
    {
        this.realId = realId;
        this.tableId = tableId;
        this.salesmanId = salesmanId;
        this.realYear = realYear;
        this.realMonth = realMonth;
        this.commission = commission;
        this.isPay = isPay;
        this.payTime = payTime;
    }

    public CrmRealCommission()
    {
    }

    /** minimal constructor */
    public CrmRealCommission(String realId)
    {
        this.realId = realId;
    }

    public String getRealId()
    {
        return this.realId;
    }

    public void setRealId(String realId)
    {
        this.realId = realId;
    }

    public String getTableId()
    {
        return this.tableId;
    }

    public void setTableId(String tableId)
    {
        this.tableId = tableId;
    }

    public String getSalesmanId()
    {
        return this.salesmanId;
    }

    public void setSalesmanId(String salesmanId)
    {
        this.salesmanId = salesmanId;
    }

    public int getRealYear()
    {
        return this.realYear;
    }

    public void setRealYear(int realYear)
    {
        this.realYear = realYear;
    }

    public int getRealMonth()
    {
        return this.realMonth;
    }

    public void setRealMonth(int realMonth)
    {
        this.realMonth = realMonth;
    }

    public BigDecimal getCommission()
    {
        return this.commission;
    }

    public void setCommission(BigDecimal commission)
    {
        this.commission = commission;
    }

    public String getIsPay()
    {
        return isPay;
    }

    public void setIsPay(String isPay)
    {
        this.isPay = isPay;
    }

    public Date getPayTime()
    {
        return payTime;
    }

    public void setPayTime(Date payTime)
    {
        this.payTime = payTime;
    }

    public String toString()
    {
        return new ToStringBuilder(this).append("realId", getRealId()).toString();
    }

    /**
     * Compares realId only, and two null ids count as equal.
     */
    public boolean equals(Object other)
    {
        if (!(other instanceof CrmRealCommission))
            return false;
        CrmRealCommission castOther = (CrmRealCommission) other;
        return new EqualsBuilder().append(this.getRealId(), castOther.getRealId()).isEquals();
    }

    /**
     * Hashes realId only, matching equals.
     */
    public int hashCode()
    {
        return new HashCodeBuilder().append(getRealId()).toHashCode();
    }

}
