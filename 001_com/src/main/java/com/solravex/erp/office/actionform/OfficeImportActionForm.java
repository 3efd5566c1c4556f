/*
 * Struts form bean for an office-supplies stock-in bill. It holds header strings for the time,
 * handling employee, supplier, invoice number, total paid, state and remark, plus a String array
 * of detail entries filled one element per value of a repeated request parameter. Employee and
 * supplier names are carried alongside their ids. Nothing is parsed or validated here, so
 * importTime and allPay stay text until they are converted to the Date and BigDecimal that
 * OfficeImport holds.
 */
package com.solravex.erp.office.actionform;

import org.apache.struts.action.ActionForm;

public class OfficeImportActionForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	private String importId;
	private String importTime;
	private String employeeId;
	private String state;
	private String remark;
	private String invoiceNumber;
	private String supplierId;
	/**
	 * Stored and returned by reference with no copy; null until set.
	 */
	private String[] detailList;
	private String employeeName;
	/**
	 * For example, "120.00" converts to a BigDecimal of 120.00 for OfficeImport, while a blank
	 * value throws NumberFormatException if passed straight to new BigDecimal.
	 */
	private String allPay;
	/**
	 * supplierName and employeeName have no matching fields on OfficeImport, which keeps only the
	 * ids.
	 */
	private String supplierName;

	public String getImportId() {
		return importId;
	}

	public void setImportId(String importId) {
		this.importId = importId;
	}

	public String getImportTime() {
		return importTime;
	}

	public void setImportTime(String importTime) {
		this.importTime = importTime;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public String getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(String supplierId) {
		this.supplierId = supplierId;
	}

	public String[] getDetailList() {
		return detailList;
	}

	public void setDetailList(String[] detailList) {
		this.detailList = detailList;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getAllPay() {
		return allPay;
	}

	public void setAllPay(String allPay) {
		this.allPay = allPay;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

}
