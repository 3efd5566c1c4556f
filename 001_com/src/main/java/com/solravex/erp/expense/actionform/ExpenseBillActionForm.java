/*
 * Carries the fields of an expense bill as a Struts 1 form bean whose only behaviour is getters
 * and setters. Coded fields come with a separate name field and a list of choices, for example
 * bigType with bigTypeName and bigType_datadict, and deptId with deptStr and dept_datadict; none
 * is derived from another here. Money, price and quantity values are all kept as text.
 */
package com.solravex.erp.expense.actionform;

import java.util.ArrayList;
import java.util.List;
import org.apache.struts.action.ActionForm;

public class ExpenseBillActionForm extends ActionForm {

	/**
	 * ActionForm is Serializable, and this id decides whether serialized instances still
	 * deserialize after the class changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * These lists use raw types, so any element type is accepted, readers get Object elements, and
	 * assigning them to typed lists raises unchecked warnings.
	 */
	private List bigType_datadict;
	private List billType_datadict;
	/**
	 * expenseType_datadict is declared as ArrayList rather than List, so its setter rejects other
	 * List implementations, such as the one Arrays.asList returns or Collections.emptyList().
	 * expenseTypeList beside it is a plain List with no link to it.
	 */
	private ArrayList expenseType_datadict;
	private List expenseTypeList;
	private List dept_datadict;
	private String billId;
	private String bigType;
	/**
	 * expenseMoney, unitPrice, amount and billAmount are independent Strings. expenseMoney is not
	 * computed from unitPrice and amount, so 3 at 2.50 does not make it 7.50 unless a caller sets
	 * it.
	 */
	private String expenseMoney;
	private String expenseType;
	private String happenTime;
	/**
	 * remark1 and remark2 are two free-text fields with no length limit or default here.
	 */
	private String remark1;
	private String remark2;
	private String userId;
	private String unitPrice;
	private String amount;
	private String billAmount;
	private String billType;
	private String deptId;
	private String bigTypeName;
	private String expenseTypeName;
	/**
	 * userName is not looked up from userId, nor billTypeName from billType; each name field holds
	 * only what was last set.
	 */
	private String userName;
	private String billTypeName;
	private String deptStr;

	public List getBigType_datadict() {
		return bigType_datadict;
	}

	public void setBigType_datadict(List bigType_datadict) {
		this.bigType_datadict = bigType_datadict;
	}

	public List getBillType_datadict() {
		return billType_datadict;
	}

	public void setBillType_datadict(List billType_datadict) {
		this.billType_datadict = billType_datadict;
	}

	public ArrayList getExpenseType_datadict() {
		return expenseType_datadict;
	}

	public void setExpenseType_datadict(ArrayList expenseType_datadict) {
		this.expenseType_datadict = expenseType_datadict;
	}

	public List getExpenseTypeList() {
		return expenseTypeList;
	}

	public void setExpenseTypeList(List expenseTypeList) {
		this.expenseTypeList = expenseTypeList;
	}

	public List getDept_datadict() {
		return dept_datadict;
	}

	public void setDept_datadict(List dept_datadict) {
		this.dept_datadict = dept_datadict;
	}

	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	public String getBigType() {
		return bigType;
	}

	public void setBigType(String bigType) {
		this.bigType = bigType;
	}

	public String getExpenseMoney() {
		return expenseMoney;
	}

	public void setExpenseMoney(String expenseMoney) {
		this.expenseMoney = expenseMoney;
	}

	public String getExpenseType() {
		return expenseType;
	}

	public void setExpenseType(String expenseType) {
		this.expenseType = expenseType;
	}

	public String getHappenTime() {
		return happenTime;
	}

	public void setHappenTime(String happenTime) {
		this.happenTime = happenTime;
	}

	public String getRemark1() {
		return remark1;
	}

	public void setRemark1(String remark1) {
		this.remark1 = remark1;
	}

	public String getRemark2() {
		return remark2;
	}

	public void setRemark2(String remark2) {
		this.remark2 = remark2;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getBillAmount() {
		return billAmount;
	}

	public void setBillAmount(String billAmount) {
		this.billAmount = billAmount;
	}

	public String getBillType() {
		return billType;
	}

	public void setBillType(String billType) {
		this.billType = billType;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getBigTypeName() {
		return bigTypeName;
	}

	public void setBigTypeName(String bigTypeName) {
		this.bigTypeName = bigTypeName;
	}

	public String getExpenseTypeName() {
		return expenseTypeName;
	}

	public void setExpenseTypeName(String expenseTypeName) {
		this.expenseTypeName = expenseTypeName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getBillTypeName() {
		return billTypeName;
	}

	public void setBillTypeName(String billTypeName) {
		this.billTypeName = billTypeName;
	}

	public String getDeptStr() {
		return deptStr;
	}

	public void setDeptStr(String deptStr) {
		this.deptStr = deptStr;
	}

}
