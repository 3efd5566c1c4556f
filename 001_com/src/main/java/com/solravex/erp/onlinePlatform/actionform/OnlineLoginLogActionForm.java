/*
 * Struts form bean that carries one online-platform login-log entry as strings, including logDate
 * as text and a loginName. It has no behaviour beyond its get/set pairs. OnlineLoginLog stores the
 * date as java.util.Date and has no loginName field, so that value exists only on the form side.
 */
package com.solravex.erp.onlinePlatform.actionform;

import org.apache.struts.action.ActionForm;

/**
 * 在线平台用户登录日志Form
 */
public class OnlineLoginLogActionForm extends ActionForm
{
    private static final long serialVersionUID = 1L;

    private String logId;
    private String userId;
    private String userName;
    private String loginName;
    /**
     * logDate is unparsed text and has to be converted before it can fill OnlineLoginLog's Date
     * field; a blank or malformed value fails only at that conversion.
     */
    private String logDate;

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

    public String getLoginName()
    {
        return loginName;
    }

    public void setLoginName(String loginName)
    {
        this.loginName = loginName;
    }

    public String getLogDate()
    {
        return logDate;
    }

    public void setLogDate(String logDate)
    {
        this.logDate = logDate;
    }
}
