/*
 * Holds one detail row of an untread bill for a Struts page, with untreadBillId naming its bill.
 * Amount, unit and workUnit arrive as raw request text, which Struts copies in through the setters
 * by property name. Nothing here converts or checks the values, so on a new form a parameter that
 * is never sent leaves its field null.
 */
package com.solravex.erp.mstock.actionform;

import org.apache.struts.action.ActionForm;

public class MStockUntreadBillListActionForm extends ActionForm {

	/**
	 * Fixed serialization id inherited from the Serializable ActionForm contract.
	 */
	private static final long serialVersionUID = -4562428527662624020L;

	private String amount;
	private String untreadBillId;
	private String listId;
	private String materielId;
	private String materielName;
	private String unit;
	private String workUnit;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getUntreadBillId() {
		return untreadBillId;
	}

	public void setUntreadBillId(String untreadBillId) {
		this.untreadBillId = untreadBillId;
	}

	public String getListId() {
		return listId;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public String getMaterielId() {
		return materielId;
	}

	public void setMaterielId(String materielId) {
		this.materielId = materielId;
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

	public String getWorkUnit() {
		return workUnit;
	}

	public void setWorkUnit(String workUnit) {
		this.workUnit = workUnit;
	}

}
