/*
 * Holds the header fields of a check bill as a Struts form bean. The framework fills it from
 * request parameters whose names match the setters, and views read it back through the getters.
 * All but one property are plain Strings, so times, prices and flags arrive as raw text, and any
 * parsing or checking falls to the code that uses the form. An untyped list and a single primitive
 * boolean sit beside the text fields. Neither validate nor reset is overridden, so the form
 * accepts any value, including null.
 */
package com.solravex.erp.mstock.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class MStockCheckBillActionForm extends ActionForm {

	/**
	 * ActionForm is serializable, and a fixed UID lets a stored instance, such as one held in a
	 * session, still deserialize after compatible changes to this class.
	 */
	private static final long serialVersionUID = 8042015478827706990L;
	private String billId ;
	private String checkMan ;
	private String checkManStr ;
	private String auditMan ;
	private String auditManStr ;
	private String inputMan ;
	private String inputManStr ;
	private String tableId ;
	/**
	 * Kept as text like inputTime and allPrice; nothing here checks its format, so an empty or
	 * malformed value is stored unchanged.
	 */
	private String checkTime ;
	private String checkState ;
	private String isAlready ;
	private String glideNo ;
	private String storageId ;
	private String storageName ;
	private String state ;
	private String inputTime ;
	private String flowState ;
	private String flowStateStr ;
	private String isSubmitAudit ;
	private String canDel ;
	/**
	 * The wildcard type accepts a list of any element type, and the getter returns this same
	 * reference, so changes made through it stay visible in the form.
	 */
	private List<?> storage_datadict ; 
	private String allPrice ; 
	private String isBalance ;
	/**
	 * The only primitive field: it starts false and stays false unless setIsAuditMan runs, for
	 * example when the framework converts a request value of true.
	 */
	private boolean isAuditMan ; 
	private String amountWords ;
	/**
	 * Unlike isAuditMan this flag is a String, so it may hold any text and is null until set.
	 */
	public String getIsBalance() {
		return isBalance;
	}
	public void setIsBalance(String isBalance) {
		this.isBalance = isBalance;
	}
	public String getAuditMan() {
		return auditMan;
	}
	public void setAuditMan(String auditMan) {
		this.auditMan = auditMan;
	}
	public String getAuditManStr() {
		return auditManStr;
	}
	public void setAuditManStr(String auditManStr) {
		this.auditManStr = auditManStr;
	}
	public String getBillId() {
		return billId;
	}
	public void setBillId(String billId) {
		this.billId = billId;
	}
	public String getCanDel() {
		return canDel;
	}
	public void setCanDel(String canDel) {
		this.canDel = canDel;
	}
	public String getCheckMan() {
		return checkMan;
	}
	public void setCheckMan(String checkMan) {
		this.checkMan = checkMan;
	}
	public String getCheckManStr() {
		return checkManStr;
	}
	public void setCheckManStr(String checkManStr) {
		this.checkManStr = checkManStr;
	}
	public String getCheckState() {
		return checkState;
	}
	public void setCheckState(String checkState) {
		this.checkState = checkState;
	}
	public String getCheckTime() {
		return checkTime;
	}
	public void setCheckTime(String checkTime) {
		this.checkTime = checkTime;
	}
	public String getFlowState() {
		return flowState;
	}
	public void setFlowState(String flowState) {
		this.flowState = flowState;
	}
	public String getFlowStateStr() {
		return flowStateStr;
	}
	public void setFlowStateStr(String flowStateStr) {
		this.flowStateStr = flowStateStr;
	}
	public String getGlideNo() {
		return glideNo;
	}
	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}
	public String getInputMan() {
		return inputMan;
	}
	public void setInputMan(String inputMan) {
		this.inputMan = inputMan;
	}
	public String getInputManStr() {
		return inputManStr;
	}
	public void setInputManStr(String inputManStr) {
		this.inputManStr = inputManStr;
	}
	public String getInputTime() {
		return inputTime;
	}
	public void setInputTime(String inputTime) {
		this.inputTime = inputTime;
	}
	public String getIsAlready() {
		return isAlready;
	}
	public void setIsAlready(String isAlready) {
		this.isAlready = isAlready;
	}
	public String getIsSubmitAudit() {
		return isSubmitAudit;
	}
	public void setIsSubmitAudit(String isSubmitAudit) {
		this.isSubmitAudit = isSubmitAudit;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public List<?> getStorage_datadict() {
		return storage_datadict;
	}
	public void setStorage_datadict(List<?> storage_datadict) {
		this.storage_datadict = storage_datadict;
	}
	public String getStorageId() {
		return storageId;
	}
	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}
	public String getStorageName() {
		return storageName;
	}
	public void setStorageName(String storageName) {
		this.storageName = storageName;
	}
	public String getTableId() {
		return tableId;
	}
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
	public String getAllPrice() {
		return allPrice;
	}
	public void setAllPrice(String allPrice) {
		this.allPrice = allPrice;
	}
	/**
	 * The name getIsAuditMan makes the bean property isAuditMan, which stays distinct from the
	 * String property auditMan read by getAuditMan.
	 */
	public boolean getIsAuditMan() {
		return isAuditMan;
	}
	public void setIsAuditMan(boolean isAuditMan) {
		this.isAuditMan = isAuditMan;
	}
	public String getAmountWords() {
		return amountWords;
	}
	public void setAmountWords(String amountWords) {
		this.amountWords = amountWords;
	}
	
}
