/*
 * Links one online-platform user to one client by their string ids, with purviewId as the record's
 * own key. It does not override equals or hashCode, so two records holding the same three ids
 * remain distinct objects in sets and comparisons.
 */
package com.solravex.erp.onlinePlatform.po;

import java.io.Serializable;

/**
 * 在线平台用户对客户的访问权限
 */
public class OnlineAccessPurview implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String purviewId;
    private String userId;
    private String clientId;

    public OnlineAccessPurview()
    {
    }

    public String getPurviewId()
    {
        return purviewId;
    }

    public void setPurviewId(String purviewId)
    {
        this.purviewId = purviewId;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getClientId()
    {
        return clientId;
    }

    public void setClientId(String clientId)
    {
        this.clientId = clientId;
    }
}
