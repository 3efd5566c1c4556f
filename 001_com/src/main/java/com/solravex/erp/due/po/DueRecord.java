/*
 * Keeps identifiers as Strings, four BigDecimal amounts, two java.util.Date timestamps and text
 * status fields, each with a getter that returns the field as stored and a setter that replaces
 * it. The class does no arithmetic, so allPay, payedMoney, realPayedMoney and notPayedMoney are
 * not kept consistent with each other or with payState. Whoever sets them owns that rule.
 */
package com.solravex.erp.due.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 应付款记录
 */
public class DueRecord implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String recordId;
    private String glideNo;
    private String billType;
    private String billId;
    private String providerId;
    /**
     * The amounts are null until set, not zero, so code that sums them must check for null first.
     * BigDecimal.equals also compares scale: new BigDecimal("2.0").equals(new BigDecimal("2.00"))
     * is false while compareTo returns 0, which matters when testing whether notPayedMoney has
     * reached zero.
     */
    private BigDecimal allPay;
    private BigDecimal payedMoney;
    private BigDecimal realPayedMoney;
    private BigDecimal notPayedMoney;
    /**
     * payState is stored as given and is not derived from notPayedMoney, so setting an amount
     * leaves it unchanged.
     */
    private String payState;
    private String responsibler;
    /**
     * billTime and inputTime keep the caller's Date object itself, so later changes to that object
     * show through these getters.
     */
    private Date billTime;
    private String billRemark;
    private String state;
    private String inputMan;
    private Date inputTime;

    public DueRecord()
    {
    }

    public String getRecordId()
    {
        return recordId;
    }

    public void setRecordId(String recordId)
    {
        this.recordId = recordId;
    }

    public String getGlideNo()
    {
        return glideNo;
    }

    public void setGlideNo(String glideNo)
    {
        this.glideNo = glideNo;
    }

    public String getBillType()
    {
        return billType;
    }

    public void setBillType(String billType)
    {
        this.billType = billType;
    }

    public String getBillId()
    {
        return billId;
    }

    public void setBillId(String billId)
    {
        this.billId = billId;
    }

    public String getProviderId()
    {
        return providerId;
    }

    public void setProviderId(String providerId)
    {
        this.providerId = providerId;
    }

    public BigDecimal getAllPay()
    {
        return allPay;
    }

    public void setAllPay(BigDecimal allPay)
    {
        this.allPay = allPay;
    }

    public BigDecimal getPayedMoney()
    {
        return payedMoney;
    }

    public void setPayedMoney(BigDecimal payedMoney)
    {
        this.payedMoney = payedMoney;
    }

    public BigDecimal getRealPayedMoney()
    {
        return realPayedMoney;
    }

    public void setRealPayedMoney(BigDecimal realPayedMoney)
    {
        this.realPayedMoney = realPayedMoney;
    }

    public BigDecimal getNotPayedMoney()
    {
        return notPayedMoney;
    }

    public void setNotPayedMoney(BigDecimal notPayedMoney)
    {
        this.notPayedMoney = notPayedMoney;
    }

    public String getPayState()
    {
        return payState;
    }

    public void setPayState(String payState)
    {
        this.payState = payState;
    }

    public String getResponsibler()
    {
        return responsibler;
    }

    public void setResponsibler(String responsibler)
    {
        this.responsibler = responsibler;
    }

    public Date getBillTime()
    {
        return billTime;
    }

    public void setBillTime(Date billTime)
    {
        this.billTime = billTime;
    }

    public String getBillRemark()
    {
        return billRemark;
    }

    public void setBillRemark(String billRemark)
    {
        this.billRemark = billRemark;
    }

    public String getState()
    {
        return state;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public String getInputMan()
    {
        return inputMan;
    }

    public void setInputMan(String inputMan)
    {
        this.inputMan = inputMan;
    }

    public Date getInputTime()
    {
        return inputTime;
    }

    public void setInputTime(Date inputTime)
    {
        this.inputTime = inputTime;
    }
}
