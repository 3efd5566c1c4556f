/*
 * Holds one income-tax row as a Struts ActionForm: level, startMoney and endMoney amounts,
 * taxRate, deductMoney, and the incomeTaxId and tableId identifiers. Every value is a string as
 * submitted, so no number format and no order between startMoney and endMoney is enforced here.
 */
package com.solravex.erp.salary.actionform.initSetup;

import org.apache.struts.action.ActionForm;

public class SalaryIncomeTaxActionForm extends ActionForm {

	/**
	 * A fixed serial id for the serializable ActionForm, so stored instances stay compatible
	 * across recompiles.
	 */
	private static final long serialVersionUID = 5265750755610499753L;
	private String incomeTaxId;
	private String level;
	private String taxRate;
	private String endMoney;
	private String tableId;
	private String startMoney;
	private String deductMoney;

	public String getDeductMoney() {
		return deductMoney;
	}

	public void setDeductMoney(String deductMoney) {
		this.deductMoney = deductMoney;
	}

	public String getEndMoney() {
		return endMoney;
	}

	public void setEndMoney(String endMoney) {
		this.endMoney = endMoney;
	}

	public String getIncomeTaxId() {
		return incomeTaxId;
	}

	public void setIncomeTaxId(String incomeTaxId) {
		this.incomeTaxId = incomeTaxId;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getStartMoney() {
		return startMoney;
	}

	public void setStartMoney(String startMoney) {
		this.startMoney = startMoney;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(String taxRate) {
		this.taxRate = taxRate;
	}
}
