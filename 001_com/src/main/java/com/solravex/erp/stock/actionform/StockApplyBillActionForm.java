/*
 * Struts form bean for a stock application bill. Struts fills its properties from same-named
 * request parameters. The two List fields hold whatever server code places in them, because
 * request text cannot supply list content. Several people and places appear twice, as a plain
 * field and a variant ending in Str or Name; these are independent fields, and nothing here keeps
 * each pair in step.
 */
package com.solravex.erp.stock.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class StockApplyBillActionForm extends ActionForm {

	/**
	 * Fixed stream id. ActionForm is Serializable, so a form kept in the session can be written
	 * out and read back while this value matches.
	 */
	private static final long serialVersionUID = -196433315586654989L;

	private String canUnAudit;
	/**
	 * Wildcard List types accept any element type, so whoever reads them must know the element
	 * type and cast to it.
	 */
	private List<?> stockMan_datadict;
	private List<?> storage_datadict;
	/**
	 * Struts fills a String array with every value of a repeated request parameter, in request
	 * order. reset is not overridden here, so a session-scoped form keeps the previous array when
	 * a later request omits the parameter.
	 */
	private String[] detailList;
	private String auditMan;
	private String stockMan;
	private String glideNo;
	private String inputMan;
	private String inputTime;
	private String providerId;
	private String remark;
	private String billName;
	private String orderTime;
	private String storageId;
	private String isAlready;
	private String payTime;
	private String billId;
	private String inputManStr;
	private String providerName;
	private String stockManStr;
	/**
	 * Text like every other amount here, so any sum or comparison needs a numeric parse first, and
	 * that parse fails on blank input.
	 */
	private String allPay;
	private String flowState;
	private String auditManStr;
	private String storageName;
	private String isBalance;
	/**
	 * Primitive boolean exposed as getIsAuditMan and setIsAuditMan, so its bean property name is
	 * isAuditMan, separate from the auditMan string. It defaults to false.
	 */
	private boolean isAuditMan;

	public String getCanUnAudit() {
		return canUnAudit;
	}

	public void setCanUnAudit(String canUnAudit) {
		this.canUnAudit = canUnAudit;
	}

	public List<?> getStockMan_datadict() {
		return stockMan_datadict;
	}

	public void setStockMan_datadict(List<?> stockMan_datadict) {
		this.stockMan_datadict = stockMan_datadict;
	}

	public List<?> getStorage_datadict() {
		return storage_datadict;
	}

	public void setStorage_datadict(List<?> storage_datadict) {
		this.storage_datadict = storage_datadict;
	}

	/**
	 * Returns the stored array itself, so edits by a caller change this form's contents.
	 */
	public String[] getDetailList() {
		return detailList;
	}

	public void setDetailList(String[] detailList) {
		this.detailList = detailList;
	}

	public String getAuditMan() {
		return auditMan;
	}

	public void setAuditMan(String auditMan) {
		this.auditMan = auditMan;
	}

	public String getStockMan() {
		return stockMan;
	}

	public void setStockMan(String stockMan) {
		this.stockMan = stockMan;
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getBillName() {
		return billName;
	}

	public void setBillName(String billName) {
		this.billName = billName;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getStorageId() {
		return storageId;
	}

	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}

	public String getIsAlready() {
		return isAlready;
	}

	public void setIsAlready(String isAlready) {
		this.isAlready = isAlready;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	public String getInputManStr() {
		return inputManStr;
	}

	public void setInputManStr(String inputManStr) {
		this.inputManStr = inputManStr;
	}

	public String getProviderName() {
		return providerName;
	}

	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	public String getStockManStr() {
		return stockManStr;
	}

	public void setStockManStr(String stockManStr) {
		this.stockManStr = stockManStr;
	}

	public String getAllPay() {
		return allPay;
	}

	public void setAllPay(String allPay) {
		this.allPay = allPay;
	}

	public String getFlowState() {
		return flowState;
	}

	public void setFlowState(String flowState) {
		this.flowState = flowState;
	}

	public String getAuditManStr() {
		return auditManStr;
	}

	public void setAuditManStr(String auditManStr) {
		this.auditManStr = auditManStr;
	}

	public String getStorageName() {
		return storageName;
	}

	public void setStorageName(String storageName) {
		this.storageName = storageName;
	}

	public String getIsBalance() {
		return isBalance;
	}

	public void setIsBalance(String isBalance) {
		this.isBalance = isBalance;
	}

	public boolean getIsAuditMan() {
		return isAuditMan;
	}

	public void setIsAuditMan(boolean isAuditMan) {
		this.isAuditMan = isAuditMan;
	}

}
