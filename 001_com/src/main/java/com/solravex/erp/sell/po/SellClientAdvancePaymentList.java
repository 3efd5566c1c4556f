/*
 * Serializable record of one client advance payment, holding the amount as a BigDecimal, the time
 * as a Date, and bank, transactor and remark details as text; getters and setters read and write
 * each field directly. Equality and hashing ignore every field but the key. Changing the amount or
 * state of an object already in a HashSet therefore leaves it findable, while changing listId does
 * not.
 */
package com.solravex.erp.sell.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * One advance payment of a client. Its identity is listId alone: equals, hashCode and toString read only that field.
 */
public class SellClientAdvancePaymentList implements Serializable {

	private static final long serialVersionUID = -3125439412777020266L;
	private String listId;
	private String clientId;
	private String clientName;
	private BigDecimal advanceMoney; // 预付金额
	/**
	 * Date is mutable and the getter returns the very instance held here, so a caller that
	 * modifies the returned Date changes this record too.
	 */
	private Date advanceTime; // 预付时间
	private String bank;
	private String bankAccount;
	private String bankBillNo;
	private String transactor; // 经办人
	private String remark;
	private String state; // 0-有效 1-作废

	public String getListId() {
		return listId;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public BigDecimal getAdvanceMoney() {
		return advanceMoney;
	}

	public void setAdvanceMoney(BigDecimal advanceMoney) {
		this.advanceMoney = advanceMoney;
	}

	public Date getAdvanceTime() {
		return advanceTime;
	}

	public void setAdvanceTime(Date advanceTime) {
		this.advanceTime = advanceTime;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getBankBillNo() {
		return bankBillNo;
	}

	public void setBankBillNo(String bankBillNo) {
		this.bankBillNo = bankBillNo;
	}

	public String getTransactor() {
		return transactor;
	}

	public void setTransactor(String transactor) {
		this.transactor = transactor;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	/**
	 * The default ToStringBuilder style prints the class name, the identity hash and only
	 * [listId=...], so amounts and bank details never appear in logs.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("listId", getListId()).toString();
	}

	/**
	 * Null or another type gives false; EqualsBuilder treats two null listIds as equal, so two
	 * records still lacking a key compare equal.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof SellClientAdvancePaymentList)) return false;
		SellClientAdvancePaymentList castOther = (SellClientAdvancePaymentList) other;
		return new EqualsBuilder().append(this.getListId(), castOther.getListId()).isEquals();
	}

	/**
	 * Consistent with equals because it hashes only listId: a listId of "A" (String hashCode 65)
	 * gives 17 × 37 + 65 = 694, and a null listId gives 629.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getListId()).toHashCode();
	}
}
