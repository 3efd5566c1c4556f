/*
 * Keeps twelve String properties with plain getters and setters: the same ten as
 * BalanceProductBean plus isTest and isSuccess. Nothing is parsed or validated, and each value is
 * null until set.
 */
package com.solravex.erp.excel;

/**
 * 送货单、生产单等单据中的一行产品
 */
public class SendGoodsBillProductBean {

	//产品名称
	private String productName;

	//数量
	private String amount;

	//单位
	private String unit;

	//单价
	private String unitPrice;

	//颜色
	private String color;

	//左上牙位
	private String LT;

	//左下牙位
	private String LB;

	//右上牙位
	private String RT;

	//右下牙位
	private String RB;

	//单据状态
	private String orderState;

	//试戴类型
	private String isTest;

	//是否完成
	private String isSuccess;

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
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

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	/**
	 * JavaBeans introspection keeps this property name as LT, and likewise LB, RT and RB, because
	 * each name begins with two capitals; a page that refers to lT would not find it.
	 */
	public String getLT() {
		return LT;
	}

	public void setLT(String LT) {
		this.LT = LT;
	}

	public String getLB() {
		return LB;
	}

	public void setLB(String LB) {
		this.LB = LB;
	}

	public String getRT() {
		return RT;
	}

	public void setRT(String RT) {
		this.RT = RT;
	}

	public String getRB() {
		return RB;
	}

	public void setRB(String RB) {
		this.RB = RB;
	}

	public String getOrderState() {
		return orderState;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public String getIsTest() {
		return isTest;
	}

	public void setIsTest(String isTest) {
		this.isTest = isTest;
	}

	/**
	 * isSuccess and isTest are Strings, so their accessors are getIsSuccess and getIsTest rather
	 * than boolean-style isSuccess(), and the property names remain isSuccess and isTest.
	 */
	public String getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}
}
