/*
 * Serializable bean recording one receipt event: the receipt it belongs to, who received the
 * goods, the supplier's representative and the time. Identity is logId alone in equals, hashCode
 * and toString, so several entries for the same inceptId stay distinct.
 */
package com.solravex.erp.stock.po;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 收货记录
 */
public class StockInceptLog implements Serializable {

	private static final long serialVersionUID = -3213962696133995501L;

	private String logId;
	/**
	 * Links the entry to a StockInceptGoods. The field is plain text, so nothing checks that such
	 * a receipt exists.
	 */
	private String inceptId;
	private String inceptMan;
	private String providerDelegate;
	/**
	 * Stored and returned by reference, so a caller that mutates the Date changes this entry.
	 */
	private Date inceptTime;

	public StockInceptLog() {
	}

	public String getLogId() {
		return logId;
	}

	public void setLogId(String logId) {
		this.logId = logId;
	}

	public String getInceptId() {
		return inceptId;
	}

	public void setInceptId(String inceptId) {
		this.inceptId = inceptId;
	}

	public String getInceptMan() {
		return inceptMan;
	}

	public void setInceptMan(String inceptMan) {
		this.inceptMan = inceptMan;
	}

	public String getProviderDelegate() {
		return providerDelegate;
	}

	public void setProviderDelegate(String providerDelegate) {
		this.providerDelegate = providerDelegate;
	}

	public Date getInceptTime() {
		return inceptTime;
	}

	public void setInceptTime(Date inceptTime) {
		this.inceptTime = inceptTime;
	}

	public String toString() {
		return new ToStringBuilder(this).append("logId", getLogId()).toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof StockInceptLog))
			return false;
		StockInceptLog castOther = (StockInceptLog) other;
		return new EqualsBuilder().append(this.getLogId(), castOther.getLogId()).isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder().append(getLogId()).toHashCode();
	}

}
