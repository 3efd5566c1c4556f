/*
 * Carries one voucher's values between a Struts request and its page as a plain bean, with every
 * property a private field whose getter and setter only store and return it, with no conversion,
 * check or side effect. Struts binds request parameters to these setters by property name, so
 * renaming an accessor changes the parameter or page property it matches. Flags, totals, dates and
 * ids are all kept as text, so nothing here parses or validates them. Any property never set reads
 * as null.
 */
package com.solravex.erp.finance.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * Overrides neither reset nor validate from ActionForm, so this class itself clears no property
 * between uses and checks no value.
 */
public class FinanceVoucherActionForm extends ActionForm {
	public String getFlowStateStr() {
		return flowStateStr;
	}

	public void setFlowStateStr(String flowStateStr) {
		this.flowStateStr = flowStateStr;
	}

	public String getAccNum() {
		return accNum;
	}

	public void setAccNum(String accNum) {
		this.accNum = accNum;
	}

	public String getAuditMan() {
		return auditMan;
	}

	public void setAuditMan(String auditMan) {
		this.auditMan = auditMan;
	}

	public String getCanDel() {
		return canDel;
	}

	public void setCanDel(String canDel) {
		this.canDel = canDel;
	}

	public String getCashier() {
		return cashier;
	}

	public void setCashier(String cashier) {
		this.cashier = cashier;
	}

	public String getCreditAll() {
		return creditAll;
	}

	public void setCreditAll(String creditAll) {
		this.creditAll = creditAll;
	}

	public String getDebitAll() {
		return debitAll;
	}

	public void setDebitAll(String debitAll) {
		this.debitAll = debitAll;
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

	public String getIsPost() {
		return isPost;
	}

	public void setIsPost(String isPost) {
		this.isPost = isPost;
	}

	public String getIsSignature() {
		return isSignature;
	}

	public void setIsSignature(String isSignature) {
		this.isSignature = isSignature;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getVoucherGlideNo() {
		return voucherGlideNo;
	}

	public void setVoucherGlideNo(String voucherGlideNo) {
		this.voucherGlideNo = voucherGlideNo;
	}

	public String getVoucherId() {
		return voucherId;
	}

	public void setVoucherId(String voucherId) {
		this.voucherId = voucherId;
	}

	public String getVoucherNum() {
		return voucherNum;
	}

	public void setVoucherNum(String voucherNum) {
		this.voucherNum = voucherNum;
	}

	public String getVoucherWord() {
		return voucherWord;
	}

	public void setVoucherWord(String voucherWord) {
		this.voucherWord = voucherWord;
	}

	public String getWeaveDate() {
		return weaveDate;
	}

	public void setWeaveDate(String weaveDate) {
		this.weaveDate = weaveDate;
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

	public String getInputManStr() {
		return inputManStr;
	}

	public void setInputManStr(String inputManStr) {
		this.inputManStr = inputManStr;
	}

	public String getIsSubmitAudit() {
		return isSubmitAudit;
	}

	public void setIsSubmitAudit(String isSubmitAudit) {
		this.isSubmitAudit = isSubmitAudit;
	}

	/**
	 * Introspection takes the property name from this getter, so the bean property is
	 * voucherWord_datadict with the underscore; the stored list reference is returned itself, not
	 * a copy.
	 */
	public List<?> getVoucherWord_datadict() {
		return voucherWord_datadict;
	}

	/**
	 * Keeps the caller's reference, so later changes to that list show through this form, and any
	 * element type is accepted.
	 */
	public void setVoucherWord_datadict(List<?> voucherWord_datadict) {
		this.voucherWord_datadict = voucherWord_datadict;
	}

	public String getVoucherWordName() {
		return voucherWordName;
	}

	public void setVoucherWordName(String voucherWordName) {
		this.voucherWordName = voucherWordName;
	}

	public String getTitleColor() {
		return titleColor;
	}

	public void setTitleColor(String titleColor) {
		this.titleColor = titleColor;
	}

	public String getIsCanEdit() {
		return isCanEdit;
	}

	public void setIsCanEdit(String isCanEdit) {
		this.isCanEdit = isCanEdit;
	}

	public String getInterval() {
		return interval;
	}

	public void setInterval(String interval) {
		this.interval = interval;
	}

	public String getIsForwardVoucher() {
		return isForwardVoucher;
	}

	public void setIsForwardVoucher(String isForwardVoucher) {
		this.isForwardVoucher = isForwardVoucher;
	}

	public String getCashierName() {
		return cashierName;
	}

	public void setCashierName(String cashierName) {
		this.cashierName = cashierName;
	}

	public String getPostMan() {
		return postMan;
	}

	public void setPostMan(String postMan) {
		this.postMan = postMan;
	}

	public String getPostManStr() {
		return postManStr;
	}

	public void setPostManStr(String postManStr) {
		this.postManStr = postManStr;
	}

	/**
	 * ActionForm is Serializable, and a fixed value here lets stored instances still deserialize
	 * after compatible edits to the fields.
	 */
	private static final long serialVersionUID = -6232208201289199164L;

	private String voucherId;

	/**
	 * creditAll and debitAll are plain text; this class computes neither total and never checks
	 * that the two agree.
	 */
	private String creditAll;

	private String voucherGlideNo;

	/**
	 * isSignature, isPost, isSubmitAudit, isCanEdit, isForwardVoucher and canDel are String flags,
	 * not booleans, so any text binds and this class gives no meaning to particular values.
	 */
	private String isSignature;

	/**
	 * Each code field and its Str or Name partner (auditMan, inputMan, cashier, voucherWord,
	 * flowState, postMan) is a separate field: setting one never updates the other, so both must
	 * be filled by whoever sets the form.
	 */
	private String auditMan;
	private String auditManStr;

	private String inputMan;
	private String inputManStr;

	private String cashier;
	private String cashierName ;

	private String tableId;

	private String weaveDate;

	private String accNum;

	private String voucherWord;
	private String voucherWordName;

	private String voucherNum;

	private String state;

	private String isPost;

	private String inputTime;

	private String debitAll;

	private String titleColor;

	private String canDel;

	private String flowState;
	private String flowStateStr;

	private String isSubmitAudit;

	/**
	 * The only property that is not a String; it stays null until its setter runs, so code that
	 * reads it must handle null before iterating.
	 */
	private List<?> voucherWord_datadict;
	
	private String isCanEdit;
	
	private String interval;
	
	private String isForwardVoucher;


	private String postMan;
	private String postManStr;

}
