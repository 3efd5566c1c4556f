/*
 * Serializable price line that holds amount as an int and price, subTotal, returnPrice and
 * returnSubTotal as BigDecimals, each set and read directly. The class never derives subTotal from
 * amount and price, or returnSubTotal from amount and returnPrice. A caller that changes amount or
 * a price has to set the matching subtotal itself if the two should agree.
 */
package com.solravex.erp.sell.po;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Price line of one product on an order form (formType 0) or return form (formType 1). Its identity is priceId alone.
 */
public class SellProductPrice implements Serializable {

	private static final long serialVersionUID = 1279939632070881329L;
	private String priceId;
	private String formType; // 0-订单 1-返工单
	private String formId;
	private String productId;
	/**
	 * Primitive int, so an unset amount reads 0 rather than null.
	 */
	private int amount;
	private BigDecimal price;
	/**
	 * No arithmetic happens here: with amount 3 and price 12.50, subTotal keeps whatever was last
	 * set rather than becoming 37.50.
	 */
	private BigDecimal subTotal;
	private BigDecimal returnPrice; // 反点价格
	private BigDecimal returnSubTotal;
	private String isReturn; // 是否返工 0-否 1-是

	public String getPriceId() {
		return priceId;
	}

	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}

	public String getFormType() {
		return formType;
	}

	public void setFormType(String formType) {
		this.formType = formType;
	}

	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getSubTotal() {
		return subTotal;
	}

	public void setSubTotal(BigDecimal subTotal) {
		this.subTotal = subTotal;
	}

	public BigDecimal getReturnPrice() {
		return returnPrice;
	}

	public void setReturnPrice(BigDecimal returnPrice) {
		this.returnPrice = returnPrice;
	}

	public BigDecimal getReturnSubTotal() {
		return returnSubTotal;
	}

	public void setReturnSubTotal(BigDecimal returnSubTotal) {
		this.returnSubTotal = returnSubTotal;
	}

	public String getIsReturn() {
		return isReturn;
	}

	public void setIsReturn(String isReturn) {
		this.isReturn = isReturn;
	}

	public String toString() {
		return new ToStringBuilder(this).append("priceId", getPriceId()).toString();
	}

	/**
	 * Matches on priceId only, so two lines with the same formId and productId but different
	 * priceId values are unequal, while two lines that both lack a priceId compare equal.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof SellProductPrice)) return false;
		SellProductPrice castOther = (SellProductPrice) other;
		return new EqualsBuilder().append(this.getPriceId(), castOther.getPriceId()).isEquals();
	}

	/**
	 * Hashes priceId alone, matching equals.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getPriceId()).toHashCode();
	}
}
