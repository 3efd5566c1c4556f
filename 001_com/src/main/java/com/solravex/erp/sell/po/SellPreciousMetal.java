/*
 * Serializable bean for one precious metal with its unit price, wastage rate and validity state.
 * It is filled through the five-argument constructor or the setters, without checks, and keeps
 * Object's identity-based equality.
 */
package com.solravex.erp.sell.po;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 贵金属
 * 
 * 
 */
public class SellPreciousMetal implements Serializable {

	private static final long serialVersionUID = 5444878163900703464L;

	private String metalId; // 主键
	private String metalName; // 名称
	/**
	 * BigDecimal price pairs with a float wastage rate, matching the types of SellOrderForm's
	 * metalUnitPrice and metalUnitWastage; the float holds a rate such as 0.05 only approximately.
	 */
	private BigDecimal price; // 单价
	private float wastage; // 损耗率
	private String state; // 有效状态 0-有效 1-无效

	public SellPreciousMetal(String metalId, String metalName,
			BigDecimal price, float wastage, String state) {
		super();
		this.metalId = metalId;
		this.metalName = metalName;
		this.price = price;
		this.wastage = wastage;
		this.state = state;
	}

	public SellPreciousMetal() {
		super();
	}

	public String getMetalId() {
		return metalId;
	}

	public void setMetalId(String metalId) {
		this.metalId = metalId;
	}

	public String getMetalName() {
		return metalName;
	}

	public void setMetalName(String metalName) {
		this.metalName = metalName;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public float getWastage() {
		return wastage;
	}

	public void setWastage(float wastage) {
		this.wastage = wastage;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

}
