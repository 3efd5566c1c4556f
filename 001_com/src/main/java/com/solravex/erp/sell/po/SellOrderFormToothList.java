/*
 * Serializable record tying one product on one order form to a tooth position, with the location,
 * number, color and missing flag all kept as text. Getters and setters pass values straight
 * through without checks. Records sharing orderFormId and productId but holding different listId
 * values stay distinct in a set.
 */
package com.solravex.erp.sell.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Tooth position of one product on an order form. Its identity is listId alone.
 */
public class SellOrderFormToothList implements Serializable {

	private static final long serialVersionUID = -4207890502962912647L;
	private String listId;
	private String orderFormId;
	private String productId;
	private String location; // 位置 LT LB RT RB
	private String number; // 牙位号码
	private String color;
	/**
	 * Held as a String, not a boolean, so callers compare text; it is null until set.
	 */
	private String isLose; // 是否缺牙

	public String getListId() {
		return listId;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public String getOrderFormId() {
		return orderFormId;
	}

	public void setOrderFormId(String orderFormId) {
		this.orderFormId = orderFormId;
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

	public String getIsLose() {
		return isLose;
	}

	public void setIsLose(String isLose) {
		this.isLose = isLose;
	}

	/**
	 * The default style prints the class name, the identity hash and only [listId=...].
	 */
	public String toString() {
		return new ToStringBuilder(this).append("listId", getListId()).toString();
	}

	/**
	 * EqualsBuilder treats two null listIds as equal, so several new records without keys collapse
	 * into one entry of a HashSet.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof SellOrderFormToothList)) return false;
		SellOrderFormToothList castOther = (SellOrderFormToothList) other;
		return new EqualsBuilder().append(this.getListId(), castOther.getListId()).isEquals();
	}

	/**
	 * Hashes listId alone to stay consistent with equals; changing listId after insertion into a
	 * hashed collection strands the record under its old hash.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getListId()).toHashCode();
	}
}
