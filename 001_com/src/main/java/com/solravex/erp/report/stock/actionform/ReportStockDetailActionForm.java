/*
 * Stores each column of a stock detail report row as a private String with a plain getter and
 * setter. Struts and the pages bind by property name and read back exactly the text that was set.
 */
package com.solravex.erp.report.stock.actionform;

import org.apache.struts.action.ActionForm;

/**
 * One row of the stock detail report.
 */
public class ReportStockDetailActionForm extends ActionForm {

	/**
	 * Fixed serialization id for this Serializable form; change it only if stored instances should
	 * stop deserializing.
	 */
	private static final long serialVersionUID = 8030617611906236015L;
	private String glideNo;
	private String providerName;
	private String orderTime;
	private String materielName;
	private String spec;
	private String model;
	/**
	 * Stored as text; no date format is checked, and nothing orders it against orderTime.
	 */
	private String deliverTime;
	private String unit;
	private String amount;
	private String unitPrice;
	/**
	 * The bean property is "subtotal" in lower case, unlike the "subTotal" of the other row forms,
	 * so pages must use this spelling. It is not computed from amount and unitPrice.
	 */
	private String subtotal;

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}

	public String getProviderName() {
		return providerName;
	}

	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getMaterielName() {
		return materielName;
	}

	public void setMaterielName(String materielName) {
		this.materielName = materielName;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getDeliverTime() {
		return deliverTime;
	}

	public void setDeliverTime(String deliverTime) {
		this.deliverTime = deliverTime;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}

	public String getSubtotal() {
		return subtotal;
	}

	public void setSubtotal(String subtotal) {
		this.subtotal = subtotal;
	}

}
