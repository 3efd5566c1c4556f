/*
 * Struts form bean for a stock move bill between two storages. It carries the bill's own fields as
 * Strings for binding by name, lists set in code for the page's choice boxes, and display
 * companions for ids (the Str and Name fields) that the form never fills from the ids itself. The
 * flags canDel, isBalance and isAuditMan are plain values set from outside; no method here
 * computes them.
 */
package com.solravex.erp.mstock.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class MStockMoveBillActionForm extends ActionForm {

	/**
	 * Fixed id so serialized forms stay compatible after recompiling.
	 */
	private static final long serialVersionUID = 3527391346662750253L;

	/**
	 * canDel is a String flag; its values are whatever the caller sets.
	 */
	private String canDel;
	/**
	 * Lists for the page are wildcard-typed and start null; callers read their elements only as
	 * Object.
	 */
	private List<?> storage_datadict;
	private List<?> reason_datadict;
	private List<?> trafficType_datadict;
	private String glideNo;
	private String inputMan;
	private String inputTime;
	/**
	 * Out and in storage ids are separate fields, and the form checks no relation between them.
	 */
	private String outStorageId;
	private String inStorageId;
	private String transactor;
	private String applyMan;
	private String reason;
	private String trafficType;
	/**
	 * moveTime and inputTime are text and are never parsed here.
	 */
	private String moveTime;
	private String billId;
	/**
	 * Each Str field sits beside an id field (inputMan, transactor, auditMan, applyMan, reason,
	 * trafficType) and must be set separately; changing an id leaves its text as it was.
	 */
	private String inputManStr;
	private String transactorStr;
	private String auditMan;
	private String auditManStr;
	/**
	 * flowState is a plain String; the form enforces no transitions.
	 */
	private String flowState;
	/**
	 * Storage names pair with outStorageId and inStorageId in the same way and are not looked up
	 * here.
	 */
	private String outStorageName;
	private String inStorageName;
	private String applyManStr;
	private String reasonStr;
	private String trafficTypeStr;
	/**
	 * isBalance is a String while isAuditMan is a boolean, so the two flags bind differently.
	 */
	private String isBalance;
	/**
	 * Primitive, so it reads false until set.
	 */
	private boolean isAuditMan;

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

	public List<?> getReason_datadict() {
		return reason_datadict;
	}

	public void setReason_datadict(List<?> reason_datadict) {
		this.reason_datadict = reason_datadict;
	}

	public List<?> getTrafficType_datadict() {
		return trafficType_datadict;
	}

	public void setTrafficType_datadict(List<?> trafficType_datadict) {
		this.trafficType_datadict = trafficType_datadict;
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

	public String getOutStorageId() {
		return outStorageId;
	}

	public void setOutStorageId(String outStorageId) {
		this.outStorageId = outStorageId;
	}

	public String getInStorageId() {
		return inStorageId;
	}

	public void setInStorageId(String inStorageId) {
		this.inStorageId = inStorageId;
	}

	public String getTransactor() {
		return transactor;
	}

	public void setTransactor(String transactor) {
		this.transactor = transactor;
	}

	public String getApplyMan() {
		return applyMan;
	}

	public void setApplyMan(String applyMan) {
		this.applyMan = applyMan;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getTrafficType() {
		return trafficType;
	}

	public void setTrafficType(String trafficType) {
		this.trafficType = trafficType;
	}

	public String getMoveTime() {
		return moveTime;
	}

	public void setMoveTime(String moveTime) {
		this.moveTime = moveTime;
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

	public String getFlowState() {
		return flowState;
	}

	public void setFlowState(String flowState) {
		this.flowState = flowState;
	}

	public String getOutStorageName() {
		return outStorageName;
	}

	public void setOutStorageName(String outStorageName) {
		this.outStorageName = outStorageName;
	}

	public String getInStorageName() {
		return inStorageName;
	}

	public void setInStorageName(String inStorageName) {
		this.inStorageName = inStorageName;
	}

	public String getApplyManStr() {
		return applyManStr;
	}

	public void setApplyManStr(String applyManStr) {
		this.applyManStr = applyManStr;
	}

	public String getReasonStr() {
		return reasonStr;
	}

	public void setReasonStr(String reasonStr) {
		this.reasonStr = reasonStr;
	}

	public String getTrafficTypeStr() {
		return trafficTypeStr;
	}

	public void setTrafficTypeStr(String trafficTypeStr) {
		this.trafficTypeStr = trafficTypeStr;
	}

	public String getIsBalance() {
		return isBalance;
	}

	public void setIsBalance(String isBalance) {
		this.isBalance = isBalance;
	}

	/**
	 * Named getIsAuditMan rather than isIsAuditMan; JavaBeans introspection still maps this pair
	 * to a property called isAuditMan.
	 */
	public boolean getIsAuditMan() {
		return isAuditMan;
	}

	public void setIsAuditMan(boolean isAuditMan) {
		this.isAuditMan = isAuditMan;
	}

}
