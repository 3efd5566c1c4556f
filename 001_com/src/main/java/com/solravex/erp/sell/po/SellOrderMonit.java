/*
 * Serializable bean for one monitoring record against an order, holding who made it, its type and
 * when, plus two id fields. Each field has a plain getter and setter with no checks. It declares
 * no constructor, so only the default no-argument one exists, and it keeps Object's identity-based
 * equals and hashCode.
 */
package com.solravex.erp.sell.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 订单监控表
 *
 */
public class SellOrderMonit implements Serializable {
	private static final long serialVersionUID = 6981723637884002551L;
	private String tableId;
	private String monitId;
	private String orderFormId;
	private String monitMan;
	private String monitType;
	private Date monitTime;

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

	public Date getMonitTime() {
		return monitTime;
	}

	public void setMonitTime(Date monitTime) {
		this.monitTime = monitTime;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

}
