/*
 * Struts form bean for a stock out bill: the bill's fields as Strings bound to request parameters
 * by name, lists for the page's choice boxes set in code, an array of detail entries, and display
 * companions for ids. No method links an id to its display text or checks one field against
 * another, so callers must keep them in step.
 */
package com.solravex.erp.mstock.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class MStockOutBillActionForm extends ActionForm {

	/**
	 * Fixed id keeps serialized forms compatible after recompiling.
	 */
	private static final long serialVersionUID = 1965257057733770087L;

	private String purpose;
	private String canDel;
	/**
	 * The lists start null and are wildcard-typed, so callers read elements only as Object.
	 */
	private List<?> storage_datadict;
	private List<?> deptList;
	/**
	 * An array property: Struts fills it from all values of a repeated parameter of this name, and
	 * the getter hands back the stored array itself, so changes to it change the form.
	 */
	private String[] detailList;
	private String drawMan;
	private String deptId;
	/**
	 * glideNo sits beside outBillGlideNoAuto; the form holds both without choosing between them.
	 */
	private String glideNo;
	private String inputMan;
	private String inputTime;
	private String storageId;
	private String transactor;
	private String outTime;
	private String billId;
	/**
	 * The Str and Name fields (inputManStr, transactorStr, auditManStr, storageName, drawManStr,
	 * deptName) hold text for ids set elsewhere and are not derived here.
	 */
	private String inputManStr;
	private String transactorStr;
	/**
	 * flowState is a plain String; no transition rules are kept here.
	 */
	private String flowState;
	private String auditMan;
	private String auditManStr;
	private String storageName;
	private String drawManStr;
	private String deptName;
	/**
	 * isBalance is a String, while isAuditMan below is a primitive boolean that reads false until
	 * set.
	 */
	private String isBalance;
	private boolean isAuditMan;
	private String outBillGlideNoAuto;

	public String getPurpose() {
		return purpose;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public String getCanDel() {
		return canDel;
	}

	public void setCanDel(String canDel) {
		this.canDel = canDel;
	}

	public List<?> getStorage_datadict() {
		return storage_datadict;
	}

	public void setStorage_datadict(List<?> storage_datadict) {
		this.storage_datadict = storage_datadict;
	}

	public List<?> getDeptList() {
		return deptList;
	}

	public void setDeptList(List<?> deptList) {
		this.deptList = deptList;
	}

	public String[] getDetailList() {
		return detailList;
	}

	public void setDetailList(String[] detailList) {
		this.detailList = detailList;
	}

	public String getDrawMan() {
		return drawMan;
	}

	public void setDrawMan(String drawMan) {
		this.drawMan = drawMan;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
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

	public String getStorageId() {
		return storageId;
	}

	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}

	public String getTransactor() {
		return transactor;
	}

	public void setTransactor(String transactor) {
		this.transactor = transactor;
	}

	public String getOutTime() {
		return outTime;
	}

	public void setOutTime(String outTime) {
		this.outTime = outTime;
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

	public String getTransactorStr() {
		return transactorStr;
	}

	public void setTransactorStr(String transactorStr) {
		this.transactorStr = transactorStr;
	}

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

	public String getStorageName() {
		return storageName;
	}

	public void setStorageName(String storageName) {
		this.storageName = storageName;
	}

	public String getDrawManStr() {
		return drawManStr;
	}

	public void setDrawManStr(String drawManStr) {
		this.drawManStr = drawManStr;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getIsBalance() {
		return isBalance;
	}

	public void setIsBalance(String isBalance) {
		this.isBalance = isBalance;
	}

	/**
	 * Named getIsAuditMan, not isIsAuditMan; bean introspection maps this pair to a property named
	 * isAuditMan.
	 */
	public boolean getIsAuditMan() {
		return isAuditMan;
	}

	public void setIsAuditMan(boolean isAuditMan) {
		this.isAuditMan = isAuditMan;
	}

	public String getOutBillGlideNoAuto() {
		return outBillGlideNoAuto;
	}

	public void setOutBillGlideNoAuto(String outBillGlideNoAuto) {
		this.outBillGlideNoAuto = outBillGlideNoAuto;
	}

}
