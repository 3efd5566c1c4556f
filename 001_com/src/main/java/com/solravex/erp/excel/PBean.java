/*
 * Holds a float amount next to String unit and unitPrice. amount starts at 0.0f, and float cannot
 * store every large integer exactly: for example, 16777217 becomes 16777216.
 */
package com.solravex.erp.excel;

/**
 * 按产品汇总的数量、单位和单价
 */
public class PBean {

	//数量合计
	private float amount;

	//单位
	private String unit;

	//单价
	private String unitPrice;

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

	public String getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}
}
