/*
 * Struts form bean holding one row of the monthly business statistics: a year-month key and ten
 * money totals, each a String with its own getter and setter. It does no arithmetic, parsing or
 * validation, so values are set already formatted and read back unchanged.
 */
package com.solravex.erp.report.business.actionform;

import org.apache.struts.action.ActionForm;

public class ReportBusinessStatActionForm extends ActionForm {
	/**
	 * A fixed serialization id keeps stored instances readable after compatible class changes;
	 * changing it makes older serialized forms unreadable.
	 */
	private static final long serialVersionUID = -7026855163511349673L;
	/**
	 * Strings let a total be empty or hold formatted text, so any code that sums these must parse
	 * them first.
	 */
	private String yearMonth;// 年月
	private String businessMoney;// 营业额合计
	private String receivedMoney;// 应收账款合计
	private String realReceivedMoney;// 实际已收合计
	private String noReceivedMoney;// 未收登记信息合计
	private String returnMoney;// 退货金额合计
	private String payedReturnMoney;// 退货已退金额合计
	private String stockMoney;// 进货合计
	private String expenseMoney;// 费用总计
	private String salaryMoney;// 工资总计
	private String payedSalaryMoney;// 已发工资总计

	/**
	 * Accessors follow JavaBeans naming, so the property businessMoney resolves to
	 * getBusinessMoney and setBusinessMoney; renaming a field without its pair breaks lookup by
	 * property name.
	 */
	public String getBusinessMoney() {
		return businessMoney;
	}

	public void setBusinessMoney(String businessMoney) {
		this.businessMoney = businessMoney;
	}

	public String getExpenseMoney() {
		return expenseMoney;
	}

	public void setExpenseMoney(String expenseMoney) {
		this.expenseMoney = expenseMoney;
	}

	public String getNoReceivedMoney() {
		return noReceivedMoney;
	}

	public void setNoReceivedMoney(String noReceivedMoney) {
		this.noReceivedMoney = noReceivedMoney;
	}

	public String getPayedReturnMoney() {
		return payedReturnMoney;
	}

	public void setPayedReturnMoney(String payedReturnMoney) {
		this.payedReturnMoney = payedReturnMoney;
	}

	public String getPayedSalaryMoney() {
		return payedSalaryMoney;
	}

	public void setPayedSalaryMoney(String payedSalaryMoney) {
		this.payedSalaryMoney = payedSalaryMoney;
	}

	public String getRealReceivedMoney() {
		return realReceivedMoney;
	}

	public void setRealReceivedMoney(String realReceivedMoney) {
		this.realReceivedMoney = realReceivedMoney;
	}

	public String getReceivedMoney() {
		return receivedMoney;
	}

	public void setReceivedMoney(String receivedMoney) {
		this.receivedMoney = receivedMoney;
	}

	public String getReturnMoney() {
		return returnMoney;
	}

	public void setReturnMoney(String returnMoney) {
		this.returnMoney = returnMoney;
	}

	public String getSalaryMoney() {
		return salaryMoney;
	}

	public void setSalaryMoney(String salaryMoney) {
		this.salaryMoney = salaryMoney;
	}

	public String getYearMonth() {
		return yearMonth;
	}

	public void setYearMonth(String yearMonth) {
		this.yearMonth = yearMonth;
	}

	public String getStockMoney() {
		return stockMoney;
	}

	public void setStockMoney(String stockMoney) {
		this.stockMoney = stockMoney;
	}
}
