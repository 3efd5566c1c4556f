/*
 * Holds one goods-receiving entry as a plain Struts bean for request binding and page display.
 * Every scalar value is held as text, dates and states included, so parsing and formatting happen
 * elsewhere. The two List fields carry ready-made rows. Nothing here validates input: any setter
 * accepts null or an empty string, and each getter returns exactly what was last set.
 */
package com.solravex.erp.stock.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class StockInceptGoodsActionForm extends ActionForm {
    /**
	 * 序列化ID
	 */
	private static final long serialVersionUID = -3045058739745243930L;
	private String applyBillId;
	private String applyGlideNo;
	private String billName;
	private String inceptId;
	/**
	 * On the StockInceptGoods record that StockApplyBillBusi.addInceptAndPayment creates, this
	 * value starts at "0". doUnAudit voids that record only while it is still "0". Since it is
	 * held as text, compare it with equals.
	 */
	private String inceptState;
	private String inceptStateStr;
	private String inputTime;
	private String orderTime;
	/**
	 * The wildcard type accepts any list, so whoever fills it decides the element type. On the
	 * bill form, StockApplyBillBusi fills the same-named list with LabelValueBean users of the
	 * "buyer" role, with a "0" placeholder at index 0.
	 */
	private List<?> stockMan_datadict;
	private String providerId;
	private String providerName;
	/**
	 * On the record from addInceptAndPayment this starts at "0". doUnAudit sets it to "1" to void
	 * the record.
	 */
	private String state;
	private String stockMan;
	private String stockManStr;
	private String tableId;
	
	/**
	 * The getter returns this field itself, not a copy, so edits made through it change the form's
	 * rows.
	 */
	private List<?> goodsList;


    public String getApplyBillId() {
        return applyBillId;
    }
    public void setApplyBillId(String applyBillId) {
        this.applyBillId = applyBillId;
    }

    
    public String getApplyGlideNo() {
        return applyGlideNo;
    }

    
    public void setApplyGlideNo(String applyGlideNo) {
        this.applyGlideNo = applyGlideNo;
    }

    
    public String getBillName() {
        return billName;
    }
    public void setBillName(String billName) {
        this.billName = billName;
    }
	public String getInceptId() {
        return inceptId;
    }

    
    public void setInceptId(String inceptId) {
        this.inceptId = inceptId;
    }

    public String getInceptState() {
		return inceptState;
	}
	public void setInceptState(String inceptState) {
		this.inceptState = inceptState;
	}
	public String getInceptStateStr() {
		return inceptStateStr;
	}
	public void setInceptStateStr(String inceptStateStr) {
		this.inceptStateStr = inceptStateStr;
	}
	public String getInputTime() {
		return inputTime;
	}
	public void setInputTime(String inputTime) {
		this.inputTime = inputTime;
	}
	public String getOrderTime() {
		return orderTime;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	public String getProviderId() {
		return providerId;
	}
	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}
	public String getProviderName() {
		return providerName;
	}
	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getStockMan() {
		return stockMan;
	}
	public void setStockMan(String stockMan) {
		this.stockMan = stockMan;
	}
	public String getStockManStr() {
		return stockManStr;
	}
	public void setStockManStr(String stockManStr) {
		this.stockManStr = stockManStr;
	}
	public String getTableId() {
		return tableId;
	}
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

    
    public List<?> getGoodsList() {
        return goodsList;
    }

    
    public void setGoodsList(List<?> goodsList) {
        this.goodsList = goodsList;
    }

    
    public List<?> getStockMan_datadict() {
        return stockMan_datadict;
    }

    
    public void setStockMan_datadict(List<?> stockMan_datadict) {
        this.stockMan_datadict = stockMan_datadict;
    }
}
