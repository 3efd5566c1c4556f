/*
 * Keeps ten String properties with plain getters and setters and no validation; each is null until
 * set, and instances can be written with Java serialization.
 */
package com.solravex.erp.crm.po;

import java.io.Serializable;

/**
 * 客户联系人
 */
public class CrmLinkman implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String linkmanId;
    /**
     * clientId has the same name and type as the field in CrmClientInfo, but nothing here checks
     * that it matches an existing record, and null or an empty string is accepted.
     */
    private String clientId;
    private String linkmanName;
    /**
     * sex is free text like every other field here, with no set of allowed values enforced.
     */
    private String sex;
    private String mobilePhone;
    private String workPhone;
    private String workFax;
    private String email;
    private String remark;
    /**
     * state has no default, so a freshly constructed instance has a null state rather than any
     * initial value.
     */
    private String state;

    public CrmLinkman()
    {
    }

    public String getLinkmanId()
    {
        return linkmanId;
    }

    public void setLinkmanId(String linkmanId)
    {
        this.linkmanId = linkmanId;
    }

    public String getClientId()
    {
        return clientId;
    }

    public void setClientId(String clientId)
    {
        this.clientId = clientId;
    }

    public String getLinkmanName()
    {
        return linkmanName;
    }

    public void setLinkmanName(String linkmanName)
    {
        this.linkmanName = linkmanName;
    }

    public String getSex()
    {
        return sex;
    }

    public void setSex(String sex)
    {
        this.sex = sex;
    }

    public String getMobilePhone()
    {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone)
    {
        this.mobilePhone = mobilePhone;
    }

    public String getWorkPhone()
    {
        return workPhone;
    }

    public void setWorkPhone(String workPhone)
    {
        this.workPhone = workPhone;
    }

    public String getWorkFax()
    {
        return workFax;
    }

    public void setWorkFax(String workFax)
    {
        this.workFax = workFax;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getRemark()
    {
        return remark;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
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
