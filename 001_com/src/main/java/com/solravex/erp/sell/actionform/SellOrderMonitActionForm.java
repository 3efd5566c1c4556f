/*
 * Holds one order-watch record as plain string properties that Struts fills from request
 * parameters: the record's ids, the watched order, who watched it, its type and time, and
 * clientId, clientName, doctorName, suffererName and glideNo beside them.
 */
package com.solravex.erp.sell.actionform;

import org.apache.struts.action.ActionForm;

/**
 * 订单关注实体
 * 
 *
 */
public class SellOrderMonitActionForm extends ActionForm {
	/**
	 * ActionForm is Serializable; keep this value fixed so serialized instances stay compatible.
	 */
	private static final long serialVersionUID = 5664679490281936327L;
	/**
	 * tableId and monitId are separate identifiers with independent setters, and nothing here
	 * keeps them equal.
	 */
	private String tableId;
	private String monitId;
	private String orderFormId;
	private String monitMan;
	private String monitType;
	private String monitTime;
	/**
	 * clientId and clientName are set independently, so changing clientId does not update the
	 * name.
	 */
	private String clientId;
	private String clientName;
	private String doctorName;
	private String suffererName;
	private String glideNo; //流水号
	
	public String getTableId() {
		return tableId;
	}
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
	public String getMonitId() {
		return monitId;
	}
	public void setMonitId(String monitId) {
		this.monitId = monitId;
	}
	public String getOrderFormId() {
		return orderFormId;
	}
	public void setOrderFormId(String orderFormId) {
		this.orderFormId = orderFormId;
	}
	public String getMonitMan() {
		return monitMan;
	}
	public void setMonitMan(String monitMan) {
		this.monitMan = monitMan;
	}
	public String getMonitType() {
		return monitType;
	}
	public void setMonitType(String monitType) {
		this.monitType = monitType;
	}
	public String getMonitTime() {
		return monitTime;
	}
	public void setMonitTime(String monitTime) {
		this.monitTime = monitTime;
	}
	public String getClientName() {
		return clientName;
	}
	public void setClientName(String clientName) {
		this.clientName = clientName;
	}
	public String getDoctorName() {
		return doctorName;
	}
	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}
	public String getSuffererName() {
		return suffererName;
	}
	public void setSuffererName(String suffererName) {
		this.suffererName = suffererName;
	}
	public String getGlideNo() {
		return glideNo;
	}
	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}
	public String getClientId() {
		return clientId;
	}
	public void setClientId(String clientId) {
		this.clientId = clientId;
	}
	
}
