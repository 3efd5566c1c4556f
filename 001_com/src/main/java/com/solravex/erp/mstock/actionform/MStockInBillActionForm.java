/*
 * Holds the header of an in-bill as a Struts form bean, filled from request parameters through its
 * setters and read by views through its getters. Most properties are Strings carried as raw text.
 * Four untyped lists, a String array and one primitive boolean sit beside them. The array can be
 * bound from a request parameter that repeats, so a whole set of values arrives in one call.
 * Nothing is validated or reset here; each value is stored and handed back unchanged.
 */
package com.solravex.erp.mstock.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class MStockInBillActionForm extends ActionForm {

	/**
	 * A fixed UID keeps serialized instances readable after compatible changes to this class.
	 */
	private static final long serialVersionUID = -8137512680147960347L;
	private String billId ;
	private String checkMan ;
	private String checkManStr ;
	private String auditMan ;
	private String auditManStr ;
	private String inputMan ;
	private String inputManStr ;
	private String tableId ;
	private String remark ;
	private String buyer ; 
	private String buyerStr ; 
	private String providerId ;
	private String providerName ;
	private String glideNo ;
	private String storageId ;
	private String storageName ;
	private String state ;
	private String inputTime ;
	private String flowState ;
	private String flowStateStr ;
	/**
	 * Unlike buyer or checkMan, it has no Str companion; only this raw value is kept.
	 */
	private String storageMan ; 
	private String isSubmitAudit ;
	private String canDel ;
	private String transactor ;
	private String transactorStr ;
	/**
	 * These three datadict lists and formList accept lists of any element type and are null until
	 * their setters run.
	 */
	private List<?> storage_datadict ;
	private List<?> storageMan_datadict ;
	private List<?> buyer_datadict ;
	private List<?> formList ;
	/**
	 * Bound from repeated request parameters: a request carrying detailList=a and detailList=b
	 * yields an array of length 2 holding a then b, and with no such parameter the field stays
	 * null.
	 */
	private String[] detailList ;
	private String isBalance ;
	/**
	 * Text only, like inputTime; no format is checked, so an empty or malformed value is stored as
	 * given.
	 */
	private String inTime ;
	private boolean isAuditMan ;
	public String getInTime() {
		return inTime;
	}
	public void setInTime(String inTime) {
		this.inTime = inTime;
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
	public String getBuyer() {
		return buyer;
	}
	public void setBuyer(String buyer) {
		this.buyer = buyer;
	}
	public String getBuyerStr() {
		return buyerStr;
	}
	public void setBuyerStr(String buyerStr) {
		this.buyerStr = buyerStr;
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
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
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
	public String getIsSubmitAudit() {
		return isSubmitAudit;
	}
	public void setIsSubmitAudit(String isSubmitAudit) {
		this.isSubmitAudit = isSubmitAudit;
	}
	public String getCanDel() {
		return canDel;
	}
	public void setCanDel(String canDel) {
		this.canDel = canDel;
	}
	public List<?> getBuyer_datadict() {
		return buyer_datadict;
	}
	public void setBuyer_datadict(List<?> buyer_datadict) {
		this.buyer_datadict = buyer_datadict;
	}
	/**
	 * Returns the stored list reference rather than a copy, so callers can change the form's list
	 * through it.
	 */
	public List<?> getFormList() {
		return formList;
	}
	public void setFormList(List<?> formList) {
		this.formList = formList;
	}
	public List<?> getStorageMan_datadict() {
		return storageMan_datadict;
	}
	public void setStorageMan_datadict(List<?> storageMan_datadict) {
		this.storageMan_datadict = storageMan_datadict;
	}
	public String getStorageMan() {
		return storageMan;
	}
	public void setStorageMan(String storageMan) {
		this.storageMan = storageMan;
	}
	/**
	 * Returns the stored array itself, so writing into its elements changes the form's contents
	 * directly.
	 */
	public String[] getDetailList() {
		return detailList;
	}
	/**
	 * Keeps the caller's array rather than copying it, so later changes to that array show up
	 * here.
	 */
	public void setDetailList(String[] detailList) {
		this.detailList = detailList;
	}
	/**
	 * The name getIsAuditMan makes the bean property isAuditMan, separate from the String
	 * auditMan, and the primitive reads false until setIsAuditMan runs.
	 */
	public boolean getIsAuditMan() {
		return isAuditMan;
	}
	public void setIsAuditMan(boolean isAuditMan) {
		this.isAuditMan = isAuditMan;
	}
}
