/*
 * Serializable bean for a goods-receipt header. It copies order details (the order's id and serial
 * number, bill name, supplier, buyer and order time) and adds its own input time and two state
 * codes. Identity is inceptId alone in equals, hashCode and toString, so the copied order fields
 * can change without affecting comparisons.
 */
package com.solravex.erp.stock.po;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 收货单
 */
public class StockInceptGoods implements Serializable {

	private static final long serialVersionUID = 2803406555798784582L;

	private String inceptId;
	/**
	 * inceptState and state are separate String codes. This class neither defines their values nor
	 * keeps them consistent.
	 */
	private String inceptState;
	/**
	 * applyBillId and applyGlideNo are stored independently, so the serial number is not looked up
	 * from the id here.
	 */
	private String applyBillId;
	private String applyGlideNo;
	private String billName;
	/**
	 * The Date fields are mutable objects held by reference, and the getters return them without
	 * copying.
	 */
	private Date inputTime;
	private Date orderTime;
	private String providerId;
	private String stockMan;
	private String state;

	public StockInceptGoods() {
	}

	public String getInceptId() {
		return inceptId;
	}

	public void setInceptId(String inceptId) {
		this.inceptId = inceptId;
	}

	public String getInceptState() {
		return inceptState;
	}

	public void setInceptState(String inceptState) {
		this.inceptState = inceptState;
	}

	public String getApplyBillId() {
		return applyBillId;
	}

	public void setApplyBillId(String applyBillId) {
		this.applyBillId = applyBillId;
	}

	public String getApplyGlideNo() {
		return applyGlideNo;
	}

	public void setApplyGlideNo(String applyGlideNo) {
		this.applyGlideNo = applyGlideNo;
	}

	public String getBillName() {
		return billName;
	}

	public void setBillName(String billName) {
		this.billName = billName;
	}

	public Date getInputTime() {
		return inputTime;
	}

	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}

	public Date getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(Date orderTime) {
		this.orderTime = orderTime;
	}

	public String getProviderId() {
		return providerId;
	}

	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}

	public String getStockMan() {
		return stockMan;
	}

	public void setStockMan(String stockMan) {
		this.stockMan = stockMan;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String toString() {
		return new ToStringBuilder(this).append("inceptId", getInceptId()).toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof StockInceptGoods))
			return false;
		StockInceptGoods castOther = (StockInceptGoods) other;
		// Nulls on both sides count as equal, so receipts that have no inceptId all equal one
		// another.
		return new EqualsBuilder().append(this.getInceptId(), castOther.getInceptId()).isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder().append(getInceptId()).toHashCode();
	}

}
