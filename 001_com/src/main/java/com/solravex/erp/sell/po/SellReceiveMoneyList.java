/*
 * Serializable bean for a single receipt entry: the amount received, who received it and when,
 * plus string flags and keys such as monthInfoId and receiveId. Values pass through constructors
 * and setters unchanged, and none is computed or validated. Equality, hashing and toString use
 * only receiveListId, so two entries with the same id are interchangeable in collections whatever
 * their amounts.
 */
package com.solravex.erp.sell.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class SellReceiveMoneyList implements Serializable {

    // Fields    

	private static final long serialVersionUID = 9176752368350801305L;
	private String receiveListId;
     private String tableId;
     private String receiveMan;
     private Date receiveTime;
     private BigDecimal receiveMoney;//每次收款金额
     private String monthInfoId;
     
     /**
      * Both this flag and isAdvancePay are Strings rather than booleans, and this class defines no
      * allowed values, so their encoding is decided entirely by callers.
      */
     private String isCoalescent ;//是否参与合并
     private String  isAdvancePay;//是否是预付金
     private String clientId;
     /**
      * Not set by any constructor, and nothing here ties it to receiveMoney.
      */
     private BigDecimal realReceivedMoney;

    /**
     * Together with receiveType, receiveId and paymentMode, this can be set only through setters.
     */
    private String operator;
    private String receiveType;//收款类型
    private String receiveId;
    private String paymentMode; //付款方式

     // Constructors

    /** full constructor */
    public SellReceiveMoneyList(String receiveListId, String tableId, String receiveMan, 
								Date receiveTime, BigDecimal receiveMoney, String monthInfoId,String isCoalescent,
								String isAdvancePay) {
        // Copies eight arguments with no checks; clientId, realReceivedMoney, operator,
        // receiveType, receiveId and paymentMode remain null until their setters are called.
        this.receiveListId = receiveListId;
        this.tableId = tableId;
        this.receiveMan = receiveMan;
        this.receiveTime = receiveTime;
        this.receiveMoney = receiveMoney;
        this.monthInfoId = monthInfoId;
        this.isCoalescent=isCoalescent;
        this.isAdvancePay=isAdvancePay;
    }
    /** default constructor */
    public SellReceiveMoneyList() {
    }

    /** minimal constructor */
    public SellReceiveMoneyList(String receiveListId) {
        this.receiveListId = receiveListId;
    }

    
    // Property accessors

    public String getReceiveListId() {
        return this.receiveListId;
    }
    
    public void setReceiveListId(String receiveListId) {
        this.receiveListId = receiveListId;
    }

    public String getTableId() {
        return this.tableId;
    }
    
    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getReceiveMan() {
        return this.receiveMan;
    }
    
    public void setReceiveMan(String receiveMan) {
        this.receiveMan = receiveMan;
    }

    /**
     * Hands out the stored Date object directly, so mutating the result changes this entry's
     * receive time.
     */
    public Date getReceiveTime() {
        return this.receiveTime;
    }
    
    public void setReceiveTime(Date receiveTime) {
        this.receiveTime = receiveTime;
    }

    public BigDecimal getReceiveMoney() {
        return this.receiveMoney;
    }
    
    public void setReceiveMoney(BigDecimal receiveMoney) {
        this.receiveMoney = receiveMoney;
    }

    public String getMonthInfoId() {
        return this.monthInfoId;
    }
    
    public void setMonthInfoId(String monthInfoId) {
        this.monthInfoId = monthInfoId;
    }



    @Override
    public String toString() {
        return new ToStringBuilder(this)
            .append("receiveListId", getReceiveListId())
            .toString();
    }

    @Override
    public boolean equals(Object other) {
        if ( !(other instanceof SellReceiveMoneyList) ) return false;
        SellReceiveMoneyList castOther = (SellReceiveMoneyList) other;
        // Compares receiveListId alone; two entries whose id is still null are treated as equal.
        return new EqualsBuilder()
            .append(this.getReceiveListId(), castOther.getReceiveListId())
            .isEquals();
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only receiveListId; changing that id while the entry sits in a
        // HashSet or is a map key strands it in the wrong bucket.
        return new HashCodeBuilder()
            .append(getReceiveListId())
            .toHashCode();
    }
	public String getIsCoalescent() {
		return isCoalescent;
	}
	public void setIsCoalescent(String isCoalescent) {
		this.isCoalescent = isCoalescent;
	}
	public String getIsAdvancePay() {
		return isAdvancePay;
	}
	public void setIsAdvancePay(String isAdvancePay) {
		this.isAdvancePay = isAdvancePay;
	}
	public String getClientId() {
		return clientId;
	}
	public void setClientId(String clientId) {
		this.clientId = clientId;
	}
	public BigDecimal getRealReceivedMoney() {
		return realReceivedMoney;
	}
	public void setRealReceivedMoney(BigDecimal realReceivedMoney) {
		this.realReceivedMoney = realReceivedMoney;
	}

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(String receiveType) {
        this.receiveType = receiveType;
    }

    /**
     * This receiveId is an ordinary field and takes no part in equals or hashCode, which rely on
     * receiveListId.
     */
    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }
}
