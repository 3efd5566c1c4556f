/*
 * Persistent record of one tooth entry on a return form, linking a return, a product and a tooth
 * position with its colour and rework flag. equals, hashCode and toString all read listId only, so
 * two entries with the same listId count as one in sets and map keys, whatever their other fields
 * hold.
 */
package com.solravex.erp.sell.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Tooth position of one product on a return form. Its identity is listId alone.
 */
public class SellReturnWorkFormToothList implements Serializable {

	/**
	 * Fixed stream id: serialized copies stay readable across compatible field changes, and
	 * changing this value makes every earlier copy fail to load.
	 */
	private static final long serialVersionUID = 4405843793472883364L;
	private String listId;
	private String returnId;
	private String productId;
	private String location; // 位置 LT LB RT RB
	private String number; // 牙位号码
	private String color;
	private String isReturn; // 是否返工 0-否 1-是

	public String getListId() {
		return listId;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public String getReturnId() {
		return returnId;
	}

	public void setReturnId(String returnId) {
		this.returnId = returnId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getIsReturn() {
		return isReturn;
	}

	public void setIsReturn(String isReturn) {
		this.isReturn = isReturn;
	}

	public String toString() {
		return new ToStringBuilder(this).append("listId", getListId()).toString();
	}

	/**
	 * Two entries whose listId is null compare equal, because EqualsBuilder treats two nulls as
	 * equal. A null argument fails the instanceof test and gives false.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof SellReturnWorkFormToothList)) return false;
		SellReturnWorkFormToothList castOther = (SellReturnWorkFormToothList) other;
		return new EqualsBuilder().append(this.getListId(), castOther.getListId()).isEquals();
	}

	/**
	 * Built from listId alone so it agrees with equals. Changing listId after the entry is in a
	 * hash set or used as a map key moves its hash and leaves it unfindable there.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getListId()).toHashCode();
	}
}
