/*
 * Holds the header fields of an exchange bill as a Struts form bean: request parameters with
 * matching names fill the setters, and the getters feed the views. All properties except the two
 * untyped lists are Strings, so times and flags stay raw text and nothing is parsed or checked
 * here. Unlike the check, discard and in-bill forms in this package, it carries no boolean
 * isAuditMan and no isBalance field. Each value is stored and returned as is, and nothing links
 * paired fields such as reason and reasonStr.
 */
package com.solravex.erp.mstock.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class MStockExchangeBillActionForm extends ActionForm {

	/**
	 * A fixed UID keeps serialized instances readable after compatible changes to this class.
	 */
	private static final long serialVersionUID = -788549556058805554L;
	private String billId ;
	private String applyMan ;
	private String applyManStr ;
	private String auditMan ;
	private String auditManStr ;
	private String inputMan ;
	private String inputManStr ;
	private String tableId ;
	/**
	 * Held as text with providerName beside it; nothing here checks that the two belong together.
	 */
	private String providerId ;
	private String providerName ;
	private String reason ;
	/**
	 * Independent of reason: setReason does not update it, so both must be set when they are meant
	 * to agree.
	 */
	private String reasonStr ;
	private String isAlready ;
	private String glideNo ;
	private String storageId ;
	private String storageName ;
	private String state ;
	private String inputTime ;
	/**
	 * Kept with flowStateStr as two separate strings; neither is derived from the other.
	 */
	private String flowState ; 
	private String flowStateStr ;
	private String transactor ;
	private String transactorStr ;
	/**
	 * A String, not a boolean, so any text or null may be stored.
	 */
	private String isSubmitAudit ;
	private String canDel ;
	private List<?> storage_datadict ;
	/**
	 * A second untyped list next to storage_datadict; both accept lists of any element type and
	 * are null until set.
	 */
	private List<?> reason_datadict ; 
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
	public String getProviderId() {
		return providerId;
	}
	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}
	public String getProviderName() {
		return providerName;
	}
	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}
	public String getReason() {
		return reason;
	} 
	public void setReason(String reason) {
		this.reason = reason;
	}
	/**
	 * Returns the stored reference itself rather than a copy, so changes made through the result
	 * alter the form's list.
	 */
	public List<?> getReason_datadict() {
		return reason_datadict;
	}
	public void setReason_datadict(List<?> reason_datadict) {
		this.reason_datadict = reason_datadict;
	}
	public String getReasonStr() {
		return reasonStr;
	}
	public void setReasonStr(String reasonStr) {
		this.reasonStr = reasonStr;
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
}
