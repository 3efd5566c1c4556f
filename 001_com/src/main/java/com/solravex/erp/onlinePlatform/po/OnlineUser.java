/*
 * Holds one online platform user as a mutable bean: identity, login name and password, area,
 * remark and two separate string flags, status and state. Every accessor stores and returns its
 * String unchanged, with no validation or conversion, and each property is null after the
 * no-argument constructor. Equality is object identity, since equals and hashCode are not
 * overridden.
 */
package com.solravex.erp.onlinePlatform.po;

import java.io.Serializable;

/**
 * 在线平台用户
 */
public class OnlineUser implements Serializable
{
    /**
     * Version of the serialized form; changing it makes instances serialized under the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String userId;
    private String userName;
    private String loginName;
    /**
     * Kept exactly as passed to setLoginPass; nothing in this class hashes or masks it.
     */
    private String loginPass;
    private String status;
    private String areaId;
    private String remark;
    private String state;

    public OnlineUser()
    {
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getLoginName()
    {
        return loginName;
    }

    public void setLoginName(String loginName)
    {
        this.loginName = loginName;
    }

    public String getLoginPass()
    {
        return loginPass;
    }

    public void setLoginPass(String loginPass)
    {
        this.loginPass = loginPass;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getAreaId()
    {
        return areaId;
    }

    public void setAreaId(String areaId)
    {
        this.areaId = areaId;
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
