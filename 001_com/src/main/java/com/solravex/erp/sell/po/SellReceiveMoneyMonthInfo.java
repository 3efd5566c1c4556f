/*
 * Serializable bean for a receivable summary that holds a client key, a year and month, total,
 * received and outstanding amounts, and state, payment and print flags. Each accessor only reads
 * or writes its own field, so the three amounts are not kept in step: setting receivedMoney does
 * not update noReceivedMoney. It overrides neither equals nor hashCode, so two instances with the
 * same monthInfoId are still distinct objects in collections.
 */
package com.solravex.erp.sell.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SellReceiveMoneyMonthInfo implements Serializable {

    // Fields    

	private static final long serialVersionUID = 5319856807220361931L;
	private String monthInfoId;
     private String tableId;
     private String clientId;
     /**
      * A primitive int, so it reads 0 under the default or minimal constructor; receiveMonth is
      * likewise any int, with 0 or 13 accepted unchanged.
      */
     private int receiveYear;
     private int receiveMonth;
     private BigDecimal allMoney;
     private BigDecimal receivedMoney;
     private BigDecimal noReceivedMoney;
     private String receiveState;
     private String state;  
    
     /**
      * isPayedReturn through isPrinted are filled only through setters; no constructor takes them,
      * so they start null.
      */
     private String isPayedReturn;
	 private String payMan;
	 private Date    payTime;
	 private BigDecimal realReceivedMoney;
	 private BigDecimal payMoney;
	private String isPrinted;

     // Constructors

    /** full constructor */
    public SellReceiveMoneyMonthInfo(String monthInfoId, String tableId, String clientId, 
									 int receiveYear, int receiveMonth,BigDecimal allMoney, 
									 BigDecimal receivedMoney, BigDecimal noReceivedMoney, 
									 String receiveState, String state) {
        // Stores the ten arguments without checks. For example, allMoney 100, receivedMoney 30 and
        // noReceivedMoney 50 are all kept as given even though 30 + 50 is not 100.
        this.monthInfoId = monthInfoId;
        this.tableId = tableId;
        this.clientId = clientId;
        this.receiveYear = receiveYear;
        this.receiveMonth = receiveMonth;
        this.allMoney = allMoney;
        this.receivedMoney = receivedMoney;
        this.noReceivedMoney = noReceivedMoney;
        this.receiveState = receiveState;
        this.state = state;
    }

    /** default constructor */
    public SellReceiveMoneyMonthInfo() {
    }

    /** minimal constructor */
    public SellReceiveMoneyMonthInfo(String monthInfoId) {
        this.monthInfoId = monthInfoId;
    }

    
    // Property accessors



    public String getTableId() {
        return this.tableId;
    }
    
    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getClientId() {
        return this.clientId;
    }
    
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Returns 0 rather than null when no year has been set, so 0 is the only sign of an unset
     * value.
     */
    public int getReceiveYear() {
        return this.receiveYear;
    }
    
    public void setReceiveYear(int receiveYear) {
        this.receiveYear = receiveYear;
    }

    public int getReceiveMonth() {
        return this.receiveMonth;
    }
    
    public void setReceiveMonth(int receiveMonth) {
        this.receiveMonth = receiveMonth;
    }

    public BigDecimal getAllMoney() {
        return this.allMoney;
    }
    
    public void setAllMoney(BigDecimal allMoney) {
        this.allMoney = allMoney;
    }

    public BigDecimal getReceivedMoney() {
        return this.receivedMoney;
    }
    
    public void setReceivedMoney(BigDecimal receivedMoney) {
        this.receivedMoney = receivedMoney;
    }

    public BigDecimal getNoReceivedMoney() {
        return this.noReceivedMoney;
    }
    
    public void setNoReceivedMoney(BigDecimal noReceivedMoney) {
        this.noReceivedMoney = noReceivedMoney;
    }

    public String getReceiveState() {
        return this.receiveState;
    }
    
    public void setReceiveState(String receiveState) {
        this.receiveState = receiveState;
    }


    public String getState() {
        return this.state;
    }
    
    public void setState(String state) {
        this.state = state;
    }

    public String getMonthInfoId() {
        return monthInfoId;
    }

    public void setMonthInfoId(String monthInfoId) {
        this.monthInfoId = monthInfoId;
    }
	public String getIsPayedReturn() {
		return isPayedReturn;
	}
	public void setIsPayedReturn(String isPayedReturn) {
		this.isPayedReturn = isPayedReturn;
	}
	public String getPayMan() {
		return payMan;
	}
	public void setPayMan(String payMan) {
		this.payMan = payMan;
	}
	/**
	 * Returns the same mutable Date held in the field, so changes a caller makes to it show up
	 * here.
	 */
	public Date getPayTime() {
		return payTime;
	}
	public void setPayTime(Date payTime) {
		this.payTime = payTime;
	}
	public BigDecimal getPayMoney() {
		return payMoney;
	}
	public void setPayMoney(BigDecimal payMoney) {
		this.payMoney = payMoney;
	}
	public BigDecimal getRealReceivedMoney() {
		return realReceivedMoney;
	}
	public void setRealReceivedMoney(BigDecimal realReceivedMoney) {
		this.realReceivedMoney = realReceivedMoney;
	}

	/**
	 * A String flag with no values defined in this class; callers decide what marks a summary as
	 * printed.
	 */
	public String getIsPrinted() {
		return isPrinted;
	}

	public void setIsPrinted(String isPrinted) {
		this.isPrinted = isPrinted;
	}
}
