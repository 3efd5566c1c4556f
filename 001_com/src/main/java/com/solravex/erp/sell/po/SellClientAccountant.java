/*
 * Serializable holder for a client account entry: an account id, a table id, a client id and two
 * BigDecimal amounts, clientMoney and advanceMoney, each with a getter and setter. Identity rests
 * on accountId alone, because equals, hashCode and toString read only that field. Two entries with
 * the same id but different amounts therefore compare equal and hash alike.
 */
package com.solravex.erp.sell.po;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class SellClientAccountant implements Serializable{

	private static final long serialVersionUID = 7528402213872102407L;
	private String accountId;
	private String tableId;
	private String clientId;
	private BigDecimal clientMoney;
	private BigDecimal advanceMoney;;
	
	/**
	 * Fills every field and stores the amounts as given, which may be null.
	 */
	public SellClientAccountant(String accountId,String tableId,String clientId,BigDecimal clientMoney,BigDecimal advanceMoney){
		this.accountId=accountId;
		this.tableId=tableId;
		this.clientId=clientId;
		this.clientMoney=clientMoney;
		this.advanceMoney=advanceMoney;
	}
	
	public SellClientAccountant(){
		
	}
	
	/**
	 * Sets only the id; every other field stays null until its setter is called.
	 */
	public SellClientAccountant(
            String accountId 
            ) {
        this.accountId = accountId;
    }

	public String getAccountId() {
		return this.accountId;
	}
	
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	
	public String getTableId() {
		return this.tableId;
	}
	
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
	
	public String getClientId() {
		return this.clientId;
	}
	
	public void setClientId(String clientId) {
		this.clientId = clientId;
	}
	
	public BigDecimal getClientMoney() {
		return this.clientMoney;
	}
	
	public void setClientMoney(BigDecimal clientMoney) {
		this.clientMoney = clientMoney;
	}
	
	public String toString() {
		return new ToStringBuilder(this)
			.append("accountId", getAccountId())
			.toString();
	}
		
	/**
	 * Two instances whose accountId is null on both sides count as equal, since EqualsBuilder
	 * treats two nulls as equal; null or an object of another type gives false.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof SellClientAccountant) ) return false;
		SellClientAccountant castOther = (SellClientAccountant) other;
		return new EqualsBuilder()
			.append(this.getAccountId(), castOther.getAccountId())
			.isEquals();
	}
	
	/**
	 * Hashes the same single field that equals compares, so equal entries share a hash code.
	 */
	public int hashCode() {
        return new HashCodeBuilder()
            .append(getAccountId()).toHashCode();
    }

	public BigDecimal getAdvanceMoney() {
		return advanceMoney;
	}

	public void setAdvanceMoney(BigDecimal advanceMoney) {
		this.advanceMoney = advanceMoney;
	}

}
