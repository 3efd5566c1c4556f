/*
 * Holds eleven String properties for a Struts form, each with a plain getter and setter.
 * Numeric-looking values such as amount, totalPrice and averagePrice stay text, and averagePrice
 * is stored as given rather than computed from the other two. The seven-argument constructor fills
 * id, balanceMonth, materielId, amount, totalPrice, inputTime and averagePrice, leaving
 * materielName, glideNo, typeId and unit null.
 */
package com.solravex.erp.base.actionform;

import org.apache.struts.action.ActionForm;

public class BaseMMonthlyBalanceActionForm extends ActionForm {
	/**
	 * Fixed because ActionForm is Serializable; altering it breaks reading instances serialized
	 * earlier.
	 */
	private static final long serialVersionUID = 1582273513920957591L;
	private String id;
	private String balanceMonth;
	private String materielId;
	private String materielName;
	private String glideNo;			//流水号
	private String typeId;
	private String amount;
	private String totalPrice;
	private String inputTime;		//入库时间
	private String averagePrice;		//平均价格
	private String unit;						//单位
	
	
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getGlideNo() {
		return glideNo;
	}
	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}
	public String getTypeId() {
		return typeId;
	}
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
	public String getMaterielName() {
		return materielName;
	}
	public void setMaterielName(String materielName) {
		this.materielName = materielName;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getBalanceMonth() {
		return balanceMonth;
	}
	public void setBalanceMonth(String balanceMonth) {
		this.balanceMonth = balanceMonth;
	}
	public String getMaterielId() {
		return materielId;
	}
	public void setMaterielId(String materielId) {
		this.materielId = materielId;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
	public String getInputTime() {
		return inputTime;
	}
	public void setInputTime(String inputTime) {
		this.inputTime = inputTime;
	}
	public String getAveragePrice() {
		return averagePrice;
	}
	public void setAveragePrice(String averagePrice) {
		this.averagePrice = averagePrice;
	}
	/**
	 * Needed by Struts, which instantiates forms through a public no-argument constructor; the
	 * seven-argument constructor would otherwise suppress Java's default one.
	 */
	public BaseMMonthlyBalanceActionForm() {
	}
	/**
	 * All seven arguments are Strings taken by position, so swapping amount and totalPrice, for
	 * example, compiles and stores each in the other's field.
	 */
	public BaseMMonthlyBalanceActionForm(String id, String balanceMonth,
			String materielId, String amount, String totalPrice,
			String inputTime, String averagePrice) {
		super();
		this.id = id;
		this.balanceMonth = balanceMonth;
		this.materielId = materielId;
		this.amount = amount;
		this.totalPrice = totalPrice;
		this.inputTime = inputTime;
		this.averagePrice = averagePrice;
	}
}
