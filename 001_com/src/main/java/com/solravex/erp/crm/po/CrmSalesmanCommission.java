/*
 * Links a salesman to a client with an integer commission value, held as mutable properties with
 * no validation. Identity is commissionId alone for equals, hashCode and toString.
 */
package com.solravex.erp.crm.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class CrmSalesmanCommission implements Serializable
{
    private static final long serialVersionUID = -5037385073508555105L;

    private String commissionId;

    private String tableId;

    private String salesmanId;

    private String clientId;

    /**
     * This commission is an int, unlike the BigDecimal commission in CrmRealCommission, so it
     * holds whole numbers only and is 0 when unset.
     */
    private int commission;

    /**
     * Assigns all five fields. Four of them are Strings, so swapping salesmanId and clientId at a
     * call site still compiles.
     */
    public CrmSalesmanCommission(String commissionId, String tableId, String salesmanId, String clientId, int commission)
    {
        this.commissionId = commissionId;
        this.tableId = tableId;
        this.salesmanId = salesmanId;
        this.clientId = clientId;
        this.commission = commission;
    }

    public CrmSalesmanCommission()
    {
    }

    /** minimal constructor */
    public CrmSalesmanCommission(String commissionId)
    {
        this.commissionId = commissionId;
    }

    public String getCommissionId()
    {
        return this.commissionId;
    }

    public void setCommissionId(String commissionId)
    {
        this.commissionId = commissionId;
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

    public String getClientId()
    {
        return this.clientId;
    }

    public void setClientId(String clientId)
    {
        this.clientId = clientId;
    }

    public int getCommission()
    {
        return this.commission;
    }

    public void setCommission(int commission)
    {
        this.commission = commission;
    }

    public String toString()
    {
        return new ToStringBuilder(this).append("commissionId", getCommissionId()).toString();
    }

    /**
     * Compares only commissionId. Two links for the same salesman and client with different ids
     * are not equal, but two links with null ids are.
     */
    public boolean equals(Object other)
    {
        if (!(other instanceof CrmSalesmanCommission))
            return false;
        CrmSalesmanCommission castOther = (CrmSalesmanCommission) other;
        return new EqualsBuilder().append(this.getCommissionId(), castOther.getCommissionId()).isEquals();
    }

    /**
     * Hashes the same single field that equals compares, which keeps the two consistent. Changing
     * commissionId while the object is in a hash-based collection leaves it under its old hash.
     */
    public int hashCode()
    {
        return new HashCodeBuilder().append(getCommissionId()).toHashCode();
    }

}
