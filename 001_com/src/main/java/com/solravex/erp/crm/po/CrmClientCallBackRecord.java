/*
 * Serializable bean for one stored callback entry: the client, department, doctor and employee ids
 * it refers to, the time as a Date, and content, result and state text. It matches
 * ClientCallBackRecordActionForm field for field, except that it keeps only ids, not names or
 * lists, and holds the time as a Date rather than text.
 */
package com.solravex.erp.crm.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 客户回访记录
 */
public class CrmClientCallBackRecord implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String recordId;
    private String clientId;
    private String deptId;
    private String doctorId;
    private String employeeId;
    /**
     * callBackTime is a mutable Date shared by reference with whoever passed it in or reads it;
     * copy it before changing it in place.
     */
    private Date callBackTime;
    private String content;
    private String result;
    /**
     * state is a free string with no checks in this bean.
     */
    private String state;

    public CrmClientCallBackRecord()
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

    public String getClientId()
    {
        return clientId;
    }

    public void setClientId(String clientId)
    {
        this.clientId = clientId;
    }

    public String getDeptId()
    {
        return deptId;
    }

    public void setDeptId(String deptId)
    {
        this.deptId = deptId;
    }

    public String getDoctorId()
    {
        return doctorId;
    }

    public void setDoctorId(String doctorId)
    {
        this.doctorId = doctorId;
    }

    public String getEmployeeId()
    {
        return employeeId;
    }

    public void setEmployeeId(String employeeId)
    {
        this.employeeId = employeeId;
    }

    public Date getCallBackTime()
    {
        return callBackTime;
    }

    public void setCallBackTime(Date callBackTime)
    {
        this.callBackTime = callBackTime;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getResult()
    {
        return result;
    }

    public void setResult(String result)
    {
        this.result = result;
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
