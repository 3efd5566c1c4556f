/*
 * Mutable carrier for one stock change, with only getters and setters. It has no equals or
 * hashCode, so instances compare by identity.
 */
package com.solravex.erp.util;

import java.math.BigDecimal;

/**
 * 库存增减的传输对象
 */
public class StockDTO {

	//物品ID（物料或产品）
	private String goodsId;

	//仓库ID
	private String storageId;

	//库存类型
	private String stockType;

	//数量
	private float amount;

	//单位
	private String unit;

	//单位换算率，0表示不换算
	private float conversion;

	//单价
	private BigDecimal price;

	//是否增加库存
	private String isAdd;

	//产品颜色
	private String color;

	//产品尺寸
	private String size;

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getStorageId() {
		return storageId;
	}

	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}

	public String getStockType() {
		return stockType;
	}

	public void setStockType(String stockType) {
		this.stockType = stockType;
	}

	/**
	 * Primitive, so an unset amount reads 0.0.
	 */
	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * Returns the raw rate. 0 is the "no conversion" value, and nothing here applies the rate.
	 */
	public float getConversion() {
		return conversion;
	}

	public void setConversion(float conversion) {
		this.conversion = conversion;
	}

	/**
	 * May be null when never set, unlike the primitive amount and conversion.
	 */
	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	/**
	 * A String flag, not a boolean; its accepted values are not defined here.
	 */
	public String getIsAdd() {
		return isAdd;
	}

	public void setIsAdd(String isAdd) {
		this.isAdd = isAdd;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}
}
