/*
 * Struts form bean for one line of a stock application bill: material details, quantities, price,
 * subtotal, delivery time, batch and the ids of the line and its bill. Every field, numbers
 * included, is request text. Nothing here checks that values are numeric or links the subtotal to
 * the amount and unit price.
 */
package com.solravex.erp.stock.actionform;

import org.apache.struts.action.ActionForm;

public class StockApplyBillListActionForm extends ActionForm {

	/**
	 * Fixed stream id for the Serializable ActionForm; changing it makes earlier serialized copies
	 * unreadable.
	 */
	private static final long serialVersionUID = 724059538726786715L;

	private String model;
	private String spec;
	private String materielName;
	private String unit;
	private String amount;
	private String unitPrice;
	private String subtotal;
	private String materielId;
	private String deliverTime;
	private String batchNumber;
	private String applyBillId;
	private String listId;
	/**
	 * applyAmount and amount are separate fields with no rule between them in this class, so the
	 * result depends on which quantity a caller reads.
	 */
	private String applyAmount;

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getMaterielName() {
		return materielName;
	}

	public void setMaterielName(String materielName) {
		this.materielName = materielName;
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

	public String getMaterielId() {
		return materielId;
	}

	public void setMaterielId(String materielId) {
		this.materielId = materielId;
	}

	public String getDeliverTime() {
		return deliverTime;
	}

	public void setDeliverTime(String deliverTime) {
		this.deliverTime = deliverTime;
	}

	public String getBatchNumber() {
		return batchNumber;
	}

	public void setBatchNumber(String batchNumber) {
		this.batchNumber = batchNumber;
	}

	public String getApplyBillId() {
		return applyBillId;
	}

	public void setApplyBillId(String applyBillId) {
		this.applyBillId = applyBillId;
	}

	public String getListId() {
		return listId;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public String getApplyAmount() {
		return applyAmount;
	}

	public void setApplyAmount(String applyAmount) {
		this.applyAmount = applyAmount;
	}

}
