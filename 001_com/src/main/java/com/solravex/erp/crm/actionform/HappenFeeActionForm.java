/*
 * Carries one customer expense entry as a Struts form bean whose properties are filled and read
 * through its setters and getters. The amount, time and coded fields are all plain Strings, left
 * unparsed and unchecked here. The happenObject and feeType codes each have a Str text field and a
 * _datadict list of choices beside them, and the form does nothing to keep the three consistent.
 */
package com.solravex.erp.crm.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 *客户费用发生
 */
public class HappenFeeActionForm extends ActionForm {
	/**
	 * Fixes the serialized form of this Serializable bean, so stored instances stay readable only
	 * while this value is unchanged.
	 */
	private static final long serialVersionUID = -3888091476019350941L;
	/**
	 * 费用发生表ID
	 */
	private String happenId;
	/**
	 * 发生对象
	 */
	private String happenObject;
	private String happenObjectStr;
	/**
	 * 发生时间
	 */
	private String happenTime;
	/**
	 * 费用类型
	 */
	private String feeType;
	private String feeTypeStr;
	/**
	 * 金额
	 */
	private String money;
	/**
	 * 来源表ID
	 */
	private String tableId;
	/**
	 * 来源地址
	 */
	private String addr;
	/**
	 * 客户编号
	 */
	private String clientId;
	/**
	 * 备注
	 */
	private String remark;
	
	/**
	 * 走款方式
	 */
	private String fashion;
	//发生对象数据字典数据
	private List<?> happenObject_datadict;
	//费用类型
	private List<?> feeType_datadict;
	public String getAddr() {
		return addr;
	}
	public void setAddr(String addr) {
		this.addr = addr;
	}
	public String getClientId() {
		return clientId;
	}
	public void setClientId(String clientId) {
		this.clientId = clientId;
	}
	public String getFashion() {
		return fashion;
	}
	public void setFashion(String fashion) {
		this.fashion = fashion;
	}
	public String getFeeType() {
		return feeType;
	}
	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}
	/**
	 * The bean property is named feeType_datadict, underscore included. The setter keeps the
	 * caller's list reference as is.
	 */
	public List<?> getFeeType_datadict() {
		return feeType_datadict;
	}
	public void setFeeType_datadict(List<?> feeType_datadict) {
		this.feeType_datadict = feeType_datadict;
	}
	public String getFeeTypeStr() {
		return feeTypeStr;
	}
	public void setFeeTypeStr(String feeTypeStr) {
		this.feeTypeStr = feeTypeStr;
	}
	public String getHappenId() {
		return happenId;
	}
	public void setHappenId(String happenId) {
		this.happenId = happenId;
	}
	public String getHappenObject() {
		return happenObject;
	}
	public void setHappenObject(String happenObject) {
		this.happenObject = happenObject;
	}
	public List<?> getHappenObject_datadict() {
		return happenObject_datadict;
	}
	public void setHappenObject_datadict(List<?> happenObject_datadict) {
		this.happenObject_datadict = happenObject_datadict;
	}
	public String getHappenObjectStr() {
		return happenObjectStr;
	}
	public void setHappenObjectStr(String happenObjectStr) {
		this.happenObjectStr = happenObjectStr;
	}
	public String getHappenTime() {
		return happenTime;
	}
	/**
	 * The time is held as a String, not a Date, so its format is whatever the request or caller
	 * supplies.
	 */
	public void setHappenTime(String happenTime) {
		this.happenTime = happenTime;
	}
	public String getMoney() {
		return money;
	}
	/**
	 * Stores the amount text unchanged, so blank or non-numeric input passes through. It must be
	 * parsed and checked before any calculation.
	 */
	public void setMoney(String money) {
		this.money = money;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getTableId() {
		return tableId;
	}
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
}
