/*
 * Records a single login by an online-platform user: the user's id, the user name and the time as
 * a java.util.Date. Unlike the office beans, it keeps Object's identity-based equals and hashCode,
 * so two log objects are equal only when they are the same instance.
 */
package com.solravex.erp.onlinePlatform.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 在线平台用户登录日志
 * Queries name the last two properties UserName and LogDate; the accessors below serve both.
 */
public class OnlineLoginLog implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String logId;
    private String userId;
    private String userName;
    /**
     * Returned by reference, so changing the Date obtained from getLogDate changes this entry.
     */
    private Date logDate;

    public OnlineLoginLog()
    {
    }

    public String getLogId()
    {
        return logId;
    }

    public void setLogId(String logId)
    {
        this.logId = logId;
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

    public Date getLogDate()
    {
        return logDate;
    }

    public void setLogDate(Date logDate)
    {
        this.logDate = logDate;
    }
}
