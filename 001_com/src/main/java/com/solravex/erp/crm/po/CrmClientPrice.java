/*
 * Holds one product price record for a client, with base, return, agent, raised-price and
 * starting-price amounts as plain mutable properties. The class checks no values and derives none,
 * so every field is exactly what a constructor or setter stored. Identity is priceId alone:
 * equals, hashCode and toString read only that field. Two records with the same id but different
 * prices therefore compare equal and print alike.
 */
package com.solravex.erp.crm.po;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class CrmClientPrice implements Serializable
{
    /**
     * Fixed serialization id: serialized instances stay readable after fields are added only while
     * this value is unchanged, and changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = -7448107962418955160L;

    private String priceId;

    private BigDecimal price;// 客户价格

    private BigDecimal returnPrice;// 返利

    private String productId;// 物料ID

    private String tableId;

    private String clientId;

    private BigDecimal agentPrice; // 代理商价

    /**
     * This count is an int, so an unset count reads as 0 and cannot be told apart from an explicit
     * zero, while the BigDecimal price fields read as null when unset.
     */
    private int topAmount;// 提高价格的件数

    private BigDecimal topPrice;// 提高价格后的价格

    private int agentTopAmount;// 代理价提高价格的件数

    private BigDecimal agentTopPrice;// 代理价提高价格后的价格
    
    private BigDecimal startPrice;  //高级客户起步价
    
    private BigDecimal agentStartPrice;  //代理商起步价

    /**
     * Fills only six fields. The agent, raised-price and start-price fields keep their defaults
     * (null for the BigDecimal fields, 0 for the int counts) until their setters are called.
     */
    public CrmClientPrice(String priceId, BigDecimal price, String productId, String tableId, String clientId,
            BigDecimal returnPrice)
    {
        this.priceId = priceId;
        this.price = price;
        this.productId = productId;
        this.tableId = tableId;
        this.clientId = clientId;
        this.returnPrice = returnPrice;
    }

    public CrmClientPrice()
    {
    }

    /** minimal constructor */
    public CrmClientPrice(String priceId)
    {
        this.priceId = priceId;
    }

    public String getPriceId()
    {
        return this.priceId;
    }

    public void setPriceId(String priceId)
    {
        this.priceId = priceId;
    }

    public BigDecimal getPrice()
    {
        return this.price;
    }

    public void setPrice(BigDecimal price)
    {
        this.price = price;
    }

    public String getProductId()
    {
        return this.productId;
    }

    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    public String getTableId()
    {
        return this.tableId;
    }

    public void setTableId(String tableId)
    {
        this.tableId = tableId;
    }

    public String getClientId()
    {
        return this.clientId;
    }

    public void setClientId(String clientId)
    {
        this.clientId = clientId;
    }

    public String toString()
    {
        return new ToStringBuilder(this).append("priceId", getPriceId()).toString();
    }

    /**
     * Compares only priceId through EqualsBuilder, so two instances whose ids are both null count
     * as equal. The instanceof check also lets a subclass instance equal a base instance with the
     * same id.
     */
    public boolean equals(Object other)
    {
        if (!(other instanceof CrmClientPrice))
            return false;
        CrmClientPrice castOther = (CrmClientPrice) other;
        return new EqualsBuilder().append(this.getPriceId(), castOther.getPriceId()).isEquals();
    }

    /**
     * Hashes only priceId, which keeps it consistent with equals. Changing the id of an instance
     * already stored in a HashSet, or used as a HashMap key, leaves it filed under the old hash.
     */
    public int hashCode()
    {
        return new HashCodeBuilder().append(getPriceId()).toHashCode();
    }

    public BigDecimal getReturnPrice()
    {
        return returnPrice;
    }

    public void setReturnPrice(BigDecimal returnPrice)
    {
        this.returnPrice = returnPrice;
    }

    public BigDecimal getAgentPrice()
    {
        return agentPrice;
    }

    public void setAgentPrice(BigDecimal agentPrice)
    {
        this.agentPrice = agentPrice;
    }

    public int getTopAmount()
    {
        return topAmount;
    }

    public void setTopAmount(int topAmount)
    {
        this.topAmount = topAmount;
    }

    public BigDecimal getTopPrice()
    {
        return topPrice;
    }

    public void setTopPrice(BigDecimal topPrice)
    {
        this.topPrice = topPrice;
    }

    public int getAgentTopAmount()
    {
        return agentTopAmount;
    }

    public void setAgentTopAmount(int agentTopAmount)
    {
        this.agentTopAmount = agentTopAmount;
    }

    public BigDecimal getAgentTopPrice()
    {
        return agentTopPrice;
    }

    public void setAgentTopPrice(BigDecimal agentTopPrice)
    {
        this.agentTopPrice = agentTopPrice;
    }

	public BigDecimal getStartPrice() {
		return startPrice;
	}

	public void setStartPrice(BigDecimal startPrice) {
		this.startPrice = startPrice;
	}

	public BigDecimal getAgentStartPrice() {
		return agentStartPrice;
	}

	public void setAgentStartPrice(BigDecimal agentStartPrice) {
		this.agentStartPrice = agentStartPrice;
	}

}
