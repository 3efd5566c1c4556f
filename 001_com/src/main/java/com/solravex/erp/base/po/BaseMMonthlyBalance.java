/*
 * Serializable bean for one materiel's balance in one month, linking materielId and balanceMonth
 * to a float quantity, a total price and an average price. The average is stored, not computed, so
 * no code here keeps averagePrice in step with totalPrice and amount; each is set on its own.
 */
package com.solravex.erp.base.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Balance of one materiel at the end of one month.
 */
public class BaseMMonthlyBalance implements Serializable {

	private static final long serialVersionUID = 27225544813842L;
	private String id;
	/**
	 * Primitive float: it reads 0 when unset, and values such as 0.1 are not held exactly in
	 * binary.
	 */
	private float amount;
	private BigDecimal totalPrice;
	private String materielId;
	private String balanceMonth;
	private BigDecimal averagePrice;
	private Date inputTime;

	public BaseMMonthlyBalance() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getMaterielId() {
		return materielId;
	}

	public void setMaterielId(String materielId) {
		this.materielId = materielId;
	}

	public String getBalanceMonth() {
		return balanceMonth;
	}

	public void setBalanceMonth(String balanceMonth) {
		this.balanceMonth = balanceMonth;
	}

	public BigDecimal getAveragePrice() {
		return averagePrice;
	}

	public void setAveragePrice(BigDecimal averagePrice) {
		this.averagePrice = averagePrice;
	}

	public Date getInputTime() {
		return inputTime;
	}

	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}

}
