/*
 * Holds one payment entry against a purchase bill as strings for Struts form binding: amounts,
 * payer, time and state. No arithmetic or checking happens here, so needPay and payMoney are never
 * compared with each other and must be parsed by the caller.
 */
package com.solravex.erp.stock.actionform;

import org.apache.struts.action.ActionForm;

public class StockPaymentListActionForm extends ActionForm {
    /**
	 * 序列化ID
	 */
	private static final long serialVersionUID = -1789694776938126422L;
	private String listId;
	/**
	 * On the StockPayment record that StockApplyBillBusi.addInceptAndPayment creates, needPay
	 * starts equal to the bill's allPay and alreadyPay starts at zero.
	 */
	private String needPay;
	private String isBefore;
	private String payId;
	private String payMan;
	/**
	 * Display text beside the payMan id; setting payMan does not fill this.
	 */
	private String payManStr;
	private String payMoney;
	private String payTime;
	/**
	 * On the StockPayment record from addInceptAndPayment, state starts at "0". doUnAudit sets it
	 * to "1" only while payState is still "0".
	 */
	private String state;
	private String tableId;

    public String getListId() {
        return listId;
    }

    
    public void setListId(String listId) {
        this.listId = listId;
    }

    
    public String getPayId() {
        return payId;
    }

    
    public void setPayId(String payId) {
        this.payId = payId;
    }

    
    public String getPayMan() {
        return payMan;
    }

    
    public void setPayMan(String payMan) {
        this.payMan = payMan;
    }

    
    public String getPayManStr() {
        return payManStr;
    }

    
    public void setPayManStr(String payManStr) {
        this.payManStr = payManStr;
    }

    
    public String getPayMoney() {
        return payMoney;
    }

    
    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    
    public String getPayTime() {
        return payTime;
    }

    
    public void setPayTime(String payTime) {
        this.payTime = payTime;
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
    
    public String getNeedPay() {
        return needPay;
    }
    
    public void setNeedPay(String needPay) {
        this.needPay = needPay;
    }

	public String getIsBefore() {
		return isBefore;
	}

	public void setIsBefore(String isBefore) {
		this.isBefore = isBefore;
	}
}
