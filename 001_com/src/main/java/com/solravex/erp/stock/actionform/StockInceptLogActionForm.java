/*
 * Holds one receiving-log entry as text fields that Struts fills from request parameters and pages
 * read back, plus logList for the rows shown with it. It does no parsing or checking, so
 * inceptTime stays whatever string was posted and the caller must convert it.
 */
package com.solravex.erp.stock.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class StockInceptLogActionForm extends ActionForm {
    /**
	 * 序列化ID
	 */
	private static final long serialVersionUID = 1803222413950841310L;
	private String inceptId;
	private String inceptMan;
	private String inceptTime;
	/**
	 * Kept apart from inceptMan so a display name can sit beside the stored id, as po2form_bill
	 * does for stockMan in StockApplyBillBusi. Neither setter fills the other.
	 */
	private String inceptManStr;
	private String logId;
	private String providerDelegate;
	private String tableId;
	/**
	 * The getter returns the stored list itself, so edits through it reach this form.
	 */
	private List<?> logList;

    public String getInceptId() {
        return inceptId;
    }
    public void setInceptId(String inceptId) {
        this.inceptId = inceptId;
    }
    public String getInceptMan() {
        return inceptMan;
    }
    public void setInceptMan(String inceptMan) {
        this.inceptMan = inceptMan;
    }

    
    public String getInceptTime() {
        return inceptTime;
    }
    public void setInceptTime(String inceptTime) {
        this.inceptTime = inceptTime;
    }
    public String getLogId() {
        return logId;
    }

    
    public void setLogId(String logId) {
        this.logId = logId;
    }

    
    public String getProviderDelegate() {
        return providerDelegate;
    }

    
    public void setProviderDelegate(String providerDelegate) {
        this.providerDelegate = providerDelegate;
    }

    
    public String getTableId() {
        return tableId;
    }

    
    public void setTableId(String tableId) {
        this.tableId = tableId;
    }
	public List<?> getLogList() {
		return logList;
	}
	public void setLogList(List<?> logList) {
		this.logList = logList;
	}
	public String getInceptManStr() {
		return inceptManStr;
	}
	public void setInceptManStr(String inceptManStr) {
		this.inceptManStr = inceptManStr;
	}
}
