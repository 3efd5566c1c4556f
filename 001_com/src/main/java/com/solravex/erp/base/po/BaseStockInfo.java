/*
 * Serializable bean for one stock entry, keyed by goodsId and storageId, with a type code saying
 * which kind of goods the id refers to. It carries two float quantities, amount and
 * conversionAmount, a BigDecimal cost, a unit string, and color and size strings. No method
 * relates the quantities or the cost, so callers keep them consistent when they update one.
 */
package com.solravex.erp.base.po;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Stock of one goods (type "materiel" or "product") in one storage.
 */
public class BaseStockInfo implements Serializable {

	private static final long serialVersionUID = 677848969484L;
	private String stockId;
	/**
	 * Both quantities are primitive floats: they start at 0, cannot be null, and gather binary
	 * rounding error when summed repeatedly.
	 */
	private float conversionAmount;
	private float amount;
	/**
	 * cost is a BigDecimal and stays null when never set, unlike the float quantities.
	 */
	private BigDecimal cost;
	private String type;
	private String storageId;
	private String goodsId;
	private String unit;
	private String productColor;
	private String productSize;

	public BaseStockInfo() {
	}

	public String getStockId() {
		return stockId;
	}

	public void setStockId(String stockId) {
		this.stockId = stockId;
	}

	public float getConversionAmount() {
		return conversionAmount;
	}

	public void setConversionAmount(float conversionAmount) {
		this.conversionAmount = conversionAmount;
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public BigDecimal getCost() {
		return cost;
	}

	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStorageId() {
		return storageId;
	}

	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getProductColor() {
		return productColor;
	}

	public void setProductColor(String productColor) {
		this.productColor = productColor;
	}

	public String getProductSize() {
		return productSize;
	}

	public void setProductSize(String productSize) {
		this.productSize = productSize;
	}

}
