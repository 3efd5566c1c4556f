/*
 * Backs the page for one untread-goods bill as a Struts form bean. Compared with the untread-bill
 * form it adds providerId with providerName and an allPrice total, and its time field is
 * untreadGoodsTime. Each id such as inputMan, transactor, applyMan, auditMan, reason or storageId
 * has a companion display String with the Str or Name suffix. The form never derives one from the
 * other, so whoever fills it sets both. The List<?> fields and the detailList array carry
 * collections and isAuditMan is a primitive flag. Every other value, amounts and times included,
 * stays as the text it was given.
 */
package com.solravex.erp.mstock.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class MStockUntreadGoodsBillActionForm extends ActionForm {

	/**
	 * Fixed version id for the Serializable form. Altering it makes earlier serialized copies
	 * unreadable.
	 */
	private static final long serialVersionUID = 768364941378999883L;

	private String flowState;
	private String auditMan;
	private String auditManStr;
	private String billId;
	private String glideNo;
	private String inputMan;
	private String inputManStr;
	private String storageId;
	private String storageName;
	private String transactor;
	private String transactorStr;
	private String applyMan;
	private String applyManStr;
	private String providerId;
	private String providerName;
	private String reason;
	private String reasonStr;
	private String canDel;
	private String isBalance;
	/**
	 * allPrice is text, and no code here sums the detail rows into it. It holds whatever was last
	 * set, for example "120.50" exactly as entered.
	 */
	private String allPrice;
	/**
	 * With List<?>, elements are read as Object and only null can be added through this type. The
	 * getter hands back the stored reference rather than a copy.
	 */
	private List<?> storage_datadict;
	private List<?> reason_datadict;
	/**
	 * Struts fills this array from every value of a repeated request parameter, one element per
	 * value. It is null on a new form until such a parameter arrives.
	 */
	private String[] detailList;
	private String inputTime;
	private String untreadGoodsTime;
	/**
	 * Defaults to false. The getIsAuditMan and setIsAuditMan pair exposes it as the bean property
	 * isAuditMan, separate from the auditMan String.
	 */
	private boolean isAuditMan;

	public String getFlowState() {
		return flowState;
	}

	public void setFlowState(String flowState) {
		this.flowState = flowState;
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

	public String getReasonStr() {
		return reasonStr;
	}

	public void setReasonStr(String reasonStr) {
		this.reasonStr = reasonStr;
	}

	public String getCanDel() {
		return canDel;
	}

	public void setCanDel(String canDel) {
		this.canDel = canDel;
	}

	public String getIsBalance() {
		return isBalance;
	}

	public void setIsBalance(String isBalance) {
		this.isBalance = isBalance;
	}

	public String getAllPrice() {
		return allPrice;
	}

	public void setAllPrice(String allPrice) {
		this.allPrice = allPrice;
	}

	public List<?> getStorage_datadict() {
		return storage_datadict;
	}

	public void setStorage_datadict(List<?> storage_datadict) {
		this.storage_datadict = storage_datadict;
	}

	public List<?> getReason_datadict() {
		return reason_datadict;
	}

	public void setReason_datadict(List<?> reason_datadict) {
		this.reason_datadict = reason_datadict;
	}

	public String[] getDetailList() {
		return detailList;
	}

	public void setDetailList(String[] detailList) {
		this.detailList = detailList;
	}

	public String getInputTime() {
		return inputTime;
	}

	public void setInputTime(String inputTime) {
		this.inputTime = inputTime;
	}

	public String getUntreadGoodsTime() {
		return untreadGoodsTime;
	}

	public void setUntreadGoodsTime(String untreadGoodsTime) {
		this.untreadGoodsTime = untreadGoodsTime;
	}

	public boolean getIsAuditMan() {
		return isAuditMan;
	}

	public void setIsAuditMan(boolean isAuditMan) {
		this.isAuditMan = isAuditMan;
	}

}
