/*
 * Holds the header fields of a discard bill as a Struts form bean, populated from request
 * parameters through its setters and read by views through its getters. Apart from one untyped
 * list and one primitive boolean, every property is a String, so times and flags pass as raw text
 * with no parsing or checking here. Values are simply stored and returned. Nothing derives one
 * field from another, so the caller must set each field of a related pair.
 */
package com.solravex.erp.mstock.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class MStockDiscardBillActionForm extends ActionForm {

	/**
	 * A fixed UID keeps serialized instances, for example ones held in a session, readable after
	 * compatible changes to this class.
	 */
	private static final long serialVersionUID = 3815108189715416664L;
	private String billId ;
	private String applyMan ;
	private String applyManStr ;
	private String isAlready ;
	private String inputMan ;
	private String inputManStr ;
	private String auditMan ;
	private String auditManStr ;
	private String glideNo ;
	private String tableId ;
	private String state ;
	private String storageId ;
	private String storageName ;
	private String flowState ;
	private String flowStateStr ;
	private String inputTime ;
	private String transactor ;
	/**
	 * Kept separately from transactor; setting one leaves the other untouched.
	 */
	private String transactorStr ;
	private String isSubmitAudit ;
	private String canDel ;
	/**
	 * Any list is accepted, and the getter returns this same reference rather than a copy, so
	 * edits made through it change what the form holds.
	 */
	private List<?> storage_datadict ;
	private String isBalance ;
	/**
	 * Text only; an empty or malformed time is stored as given.
	 */
	private String discardTime ;
	/**
	 * Primitive, so it reads false until setIsAuditMan is called.
	 */
	private boolean isAuditMan ;
	public String getDiscardTime() {
		return discardTime;
	}
	public void setDiscardTime(String discardTime) {
		this.discardTime = discardTime;
	}
	/**
	 * A String flag, unlike isAuditMan, so any text or null is possible.
	 */
	public String getIsBalance() {
		return isBalance;
	}
	public void setIsBalance(String isBalance) {
		this.isBalance = isBalance;
	}
	public String getApplyMan() {
		return applyMan;
	}
	public void setApplyMan(String applyMan) {
		this.applyMan = applyMan;
	}
	public String getApplyManStr() {
		return applyManStr;
	}
	public void setApplyManStr(String applyManStr) {
		this.applyManStr = applyManStr;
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
	public String getTransactor() {
		return transactor;
	}
	public void setTransactor(String transactor) {
		this.transactor = transactor;
	}
	public String getTransactorStr() {
		return transactorStr;
	}
	public void setTransactorStr(String transactorStr) {
		this.transactorStr = transactorStr;
	}
	/**
	 * The name getIsAuditMan makes the bean property isAuditMan, which keeps it apart from the
	 * String auditMan property.
	 */
	public boolean getIsAuditMan() {
		return isAuditMan;
	}
	public void setIsAuditMan(boolean isAuditMan) {
		this.isAuditMan = isAuditMan;
	}
}
