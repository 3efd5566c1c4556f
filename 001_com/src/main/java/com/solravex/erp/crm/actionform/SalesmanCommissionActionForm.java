/*
 * Holds one salesman commission row as a Struts form bean with six String properties. Each
 * property is stored and returned unchanged by its setter and getter, so the commission amount
 * gets no parsing or checks here.
 */
package com.solravex.erp.crm.actionform;

import org.apache.struts.action.ActionForm;

/**
 * Unlike the other forms in this package, it has no Str fields or data dictionary lists.
 * salesmanName is held beside salesmanId and is never derived from it.
 */
public class SalesmanCommissionActionForm extends ActionForm {
	private static final long serialVersionUID = 613776932708014347L;
	/*
	 * 佣金表ID
	 */
	private String commissionId;
	/*
	 * 来源表ID
	 */
	private String tableId;
	/*
	 * 业务员ID
	 */
	private String salesmanId;
	/*
	 * 业务员名称
	 */
	private String salesmanName;
	/*
	 * 客户ID
	 */
	private String clientId;
	/*
	 * 佣金
	 */
	private String commission;
	public String getClientId() {
		return clientId;
	}
	public void setClientId(String clientId) {
		this.clientId = clientId;
	}
	public String getCommission() {
		return commission;
	}
	/**
	 * Any text is accepted as the commission, including blank values, so numeric checks belong to
	 * the code that uses it.
	 */
	public void setCommission(String commission) {
		this.commission = commission;
	}
	public String getCommissionId() {
		return commissionId;
	}
	public void setCommissionId(String commissionId) {
		this.commissionId = commissionId;
	}
	public String getSalesmanId() {
		return salesmanId;
	}
	public void setSalesmanId(String salesmanId) {
		this.salesmanId = salesmanId;
	}
	public String getSalesmanName() {
		return salesmanName;
	}
	public void setSalesmanName(String salesmanName) {
		this.salesmanName = salesmanName;
	}
	public String getTableId() {
		return tableId;
	}
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
	
	
}
