/*
 * Holds one payment detail row keyed by listId, with a payer, an amount, an advance-payment flag,
 * a status string, a pay time and a payId, the same field name StockPayment uses as its key.
 * Identity rests on listId alone: equals, hashCode and toString each read only that field, so rows
 * with equal listId match even when their amounts differ.
 */
package com.solravex.erp.stock.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 付款申请单明细
 */
public class StockPaymentList implements Serializable {
	
	/**
	 * Fixed so that serialized instances stay readable while the field layout stays compatible.
	 */
	private static final long serialVersionUID = 6658745142666089428L;
	
	//列表ID
	private String listId;
	//支付人
	private String payMan;
	//支付金额
	private BigDecimal payMoney;
	//是否预付款
	private String isBefore;
	//列表表ID
	private String tableId;
	//已付状态
	private String state;
	//总单ID
	private String payId;
	//支付时间
	private Date payTime;

	// Constructors

	/** full constructor */
	public StockPaymentList(String listId, String payMan, BigDecimal payMoney, String isBefore, 
			                    String tableId, String state, String payId, Date payTime)
  {
   	 this.listId = listId;
   	 this.payMan = payMan;
   	 this.payMoney = payMoney;
   	 this.isBefore = isBefore;
   	 this.tableId = tableId;
   	 this.state = state;
   	 this.payId = payId;
   	 this.payTime = payTime;
  }
	/**
	 * Leaves every field null, including payMoney.
	 */
	public StockPaymentList()
	{
		//基本构造函数
	}
	
	/**
	 * Sets only the key, which is all that equals and hashCode need.
	 */
	public StockPaymentList(String listId)
	{
		this.listId = listId;
	}
	
	public String getListId() {
		return listId;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public String getPayMan() {
		return payMan;
	}

	public void setPayMan(String payMan) {
		this.payMan = payMan;
	}

	public BigDecimal getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(BigDecimal payMoney) {
		this.payMoney = payMoney;
	}

	public String getIsBefore() {
		return isBefore;
	}

	public void setIsBefore(String isBefore) {
		this.isBefore = isBefore;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getPayId() {
		return payId;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}

	public Date getPayTime() {
		return payTime;
	}

	public void setPayTime(Date payTime) {
		this.payTime = payTime;
	}

	public String toString() {
		return new ToStringBuilder(this).append("listId", getListId())
				.toString();
	}

	/**
	 * Two rows whose listId are both null compare equal, because EqualsBuilder treats a pair of
	 * nulls as equal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof StockPaymentList))
			return false;
		StockPaymentList castOther = (StockPaymentList) other;
		return new EqualsBuilder().append(this.getListId(),
				castOther.getListId()).isEquals();
	}

	/**
	 * Built from listId only so it matches equals; changing listId while the row sits in a hash
	 * set leaves it under its old hash.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getListId()).toHashCode();
	}

}
