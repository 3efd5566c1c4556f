/*
 * Serializable record of one bill-of-materials row that links a product id to a goods id with an
 * amount, a unit and a waste figure, exposed through plain getters and setters.
 */
package com.solravex.erp.work.po;

import java.io.Serializable;
import java.math.BigDecimal;

public class WorkBomList implements Serializable {

	/**
	 * amount is a float, so it cannot hold most decimal fractions exactly, while waste is a
	 * BigDecimal; a float field also reads 0 rather than null when never set.
	 */
	private float amount;
	private String bomListId;
	private String goodsId;
	private String productId;
	private String unit;
	private BigDecimal waste;

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public String getBomListId() {
		return bomListId;
	}

	public void setBomListId(String bomListId) {
		this.bomListId = bomListId;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public BigDecimal getWaste() {
		return waste;
	}

	public void setWaste(BigDecimal waste) {
		this.waste = waste;
	}

}
