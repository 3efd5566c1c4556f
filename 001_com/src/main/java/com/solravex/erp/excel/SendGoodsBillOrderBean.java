/*
 * Carries one order's fields for a send-goods bill as strings plus a raw productList. Its getters
 * and setters store and return the values unchanged.
 */
package com.solravex.erp.excel;

import java.util.List;

public class SendGoodsBillOrderBean {
	
	//接收日期
	private String acceptTiem;
	//送货编号
	private String glideNo;
	//医生
	private String doctorName;
	//病人
	private String suffererName;
	//贵金属计价
    private String preciousMetalSumPrice;
    //合计
    private String orderTotal;
    //备注
    private String orderRemark;
    //客户名字
    private String clientName;
    
    /**
     * Kept separately from acceptTiem; the bean keeps both strings and derives neither from the
     * other.
     */
    private String fullAcceptTime;
	
	/**
	 * Raw List whose element type this bean does not fix; the setter keeps the caller's list
	 * itself.
	 */
	private List productList;

	/**
	 * The property name follows the field spelling, acceptTiem, so anything that reads it by
	 * property name must use that spelling.
	 */
	public String getAcceptTiem() {
		return acceptTiem;
	}

	public void setAcceptTiem(String acceptTiem) {
		this.acceptTiem = acceptTiem;
	}

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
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

	public String getOrderTotal() {
		return orderTotal;
	}

	public void setOrderTotal(String orderTotal) {
		this.orderTotal = orderTotal;
	}

	public String getOrderRemark() {
		return orderRemark;
	}

	public void setOrderRemark(String orderRemark) {
		this.orderRemark = orderRemark;
	}

	public List getProductList() {
		return productList;
	}

	public void setProductList(List productList) {
		this.productList = productList;
	}

	public String getPreciousMetalSumPrice() {
		return preciousMetalSumPrice;
	}

	public void setPreciousMetalSumPrice(String preciousMetalSumPrice) {
		this.preciousMetalSumPrice = preciousMetalSumPrice;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getFullAcceptTime() {
		return fullAcceptTime;
	}

	public void setFullAcceptTime(String fullAcceptTime) {
		this.fullAcceptTime = fullAcceptTime;
	}
}
