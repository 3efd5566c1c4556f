/*
 * Keeps twenty-four properties as plain mutable state, each with a getter that returns the field
 * as stored and a setter that overwrites it, with no validation, defaults or derived values. Every
 * property is a String except inputTime, which is a java.util.Date, so flags, codes and grades
 * arrive as text whose allowed values are decided outside this class. Instances can be written and
 * read with Java serialization.
 */
package com.solravex.erp.crm.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 客户信息
 */
public class CrmClientInfo implements Serializable
{
    /**
     * Java serialization compares this value with the one in the stream, so changing it makes
     * objects serialized under the old value fail with InvalidClassException. Leaving it at 1L
     * lets old streams load even after fields are added or removed, and fields missing from the
     * stream come back null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field starts as null and stays null until its setter runs, so any caller reading a
     * property must handle null; nothing here requires clientId to be set before the object is
     * used.
     */
    private String clientId;
    private String glideNo;
    private String fullName;
    private String shortName;
    private String quickWord;
    private String area;
    private String addr;
    private String postalcode;
    private String phone;
    private String fax;
    private String email;
    private String webUrl;
    private String dealIn;
    private String reckoningType;
    private String clientGrade;
    private String currency;
    /**
     * isShare, isShowMoney and isAgent are flags kept as String rather than boolean. No value is
     * checked or converted, so null, an empty string and any other text are stored as given, and
     * their meaning is settled by the code that reads them.
     */
    private String isShare;
    private String isShowMoney;
    private String isAgent;
    private String operationer;
    private String sendGoodsBillType;
    private String inputMan;
    /**
     * inputTime is the only non-String field. The setter stores the caller's Date object and the
     * getter hands that same object back, so calling setTime on either reference also changes this
     * record.
     */
    private Date inputTime;
    private String state;

    /**
     * Declared explicitly so a public no-argument constructor still exists if another constructor
     * is added, since Java stops generating the default one in that case.
     */
    public CrmClientInfo()
    {
    }

    public String getClientId()
    {
        return clientId;
    }

    public void setClientId(String clientId)
    {
        this.clientId = clientId;
    }

    public String getGlideNo()
    {
        return glideNo;
    }

    public void setGlideNo(String glideNo)
    {
        this.glideNo = glideNo;
    }

    public String getFullName()
    {
        return fullName;
    }

    public void setFullName(String fullName)
    {
        this.fullName = fullName;
    }

    public String getShortName()
    {
        return shortName;
    }

    public void setShortName(String shortName)
    {
        this.shortName = shortName;
    }

    public String getQuickWord()
    {
        return quickWord;
    }

    public void setQuickWord(String quickWord)
    {
        this.quickWord = quickWord;
    }

    public String getArea()
    {
        return area;
    }

    public void setArea(String area)
    {
        this.area = area;
    }

    public String getAddr()
    {
        return addr;
    }

    public void setAddr(String addr)
    {
        this.addr = addr;
    }

    public String getPostalcode()
    {
        return postalcode;
    }

    public void setPostalcode(String postalcode)
    {
        this.postalcode = postalcode;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getFax()
    {
        return fax;
    }

    public void setFax(String fax)
    {
        this.fax = fax;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getWebUrl()
    {
        return webUrl;
    }

    public void setWebUrl(String webUrl)
    {
        this.webUrl = webUrl;
    }

    public String getDealIn()
    {
        return dealIn;
    }

    public void setDealIn(String dealIn)
    {
        this.dealIn = dealIn;
    }

    public String getReckoningType()
    {
        return reckoningType;
    }

    public void setReckoningType(String reckoningType)
    {
        this.reckoningType = reckoningType;
    }

    public String getClientGrade()
    {
        return clientGrade;
    }

    public void setClientGrade(String clientGrade)
    {
        this.clientGrade = clientGrade;
    }

    public String getCurrency()
    {
        return currency;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    public String getIsShare()
    {
        return isShare;
    }

    public void setIsShare(String isShare)
    {
        this.isShare = isShare;
    }

    public String getIsShowMoney()
    {
        return isShowMoney;
    }

    public void setIsShowMoney(String isShowMoney)
    {
        this.isShowMoney = isShowMoney;
    }

    public String getIsAgent()
    {
        return isAgent;
    }

    public void setIsAgent(String isAgent)
    {
        this.isAgent = isAgent;
    }

    public String getOperationer()
    {
        return operationer;
    }

    public void setOperationer(String operationer)
    {
        this.operationer = operationer;
    }

    public String getSendGoodsBillType()
    {
        return sendGoodsBillType;
    }

    public void setSendGoodsBillType(String sendGoodsBillType)
    {
        this.sendGoodsBillType = sendGoodsBillType;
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

    public String getState()
    {
        return state;
    }

    public void setState(String state)
    {
        this.state = state;
    }
}
