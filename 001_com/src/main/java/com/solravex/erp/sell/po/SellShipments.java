/*
 * Persistent shipment record: one dispatch with its tracking number, carrier, operator, dispatch
 * time, transport details and a count of the bills it carries. Identity, hashing and text output
 * all use sid only, as in the other sell records.
 */
package com.solravex.erp.sell.po;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * One shipment that carries several send-goods bills. Its identity is sid alone.
 */
public class SellShipments implements Serializable {

	/**
	 * Fixed stream id; changing it makes previously serialized shipments unreadable.
	 */
	private static final long serialVersionUID = -3932426189138190279L;
	private String sid;
	private String billNumber;
	private String expressCompany;
	private String operationer;
	private Date trafficTime; // 发货时间
	private String trafficType;
	private String trafficer;
	/**
	 * Plain int that starts at 0. Nothing in this class ties it to an actual set of bills, so it
	 * is only as accurate as the callers keep it.
	 */
	private int amount; // 发货单数

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getBillNumber() {
		return billNumber;
	}

	public void setBillNumber(String billNumber) {
		this.billNumber = billNumber;
	}

	public String getExpressCompany() {
		return expressCompany;
	}

	public void setExpressCompany(String expressCompany) {
		this.expressCompany = expressCompany;
	}

	public String getOperationer() {
		return operationer;
	}

	public void setOperationer(String operationer) {
		this.operationer = operationer;
	}

	/**
	 * Returns the stored Date itself, so a caller that mutates it changes this shipment.
	 */
	public Date getTrafficTime() {
		return trafficTime;
	}

	public void setTrafficTime(Date trafficTime) {
		this.trafficTime = trafficTime;
	}

	public String getTrafficType() {
		return trafficType;
	}

	public void setTrafficType(String trafficType) {
		this.trafficType = trafficType;
	}

	public String getTrafficer() {
		return trafficer;
	}

	public void setTrafficer(String trafficer) {
		this.trafficer = trafficer;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String toString() {
		return new ToStringBuilder(this).append("sid", getSid()).toString();
	}

	/**
	 * Two shipments with null sids compare equal, since EqualsBuilder treats two nulls as equal.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof SellShipments)) return false;
		SellShipments castOther = (SellShipments) other;
		return new EqualsBuilder().append(this.getSid(), castOther.getSid()).isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder().append(getSid()).toHashCode();
	}
}
