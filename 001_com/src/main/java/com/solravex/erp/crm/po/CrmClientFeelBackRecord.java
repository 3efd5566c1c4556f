/*
 * Serializable bean for one stored feedback entry: client, doctor and employee ids, the feedback
 * time as a Date, a type code, and content, result, dispose and state text. It matches
 * ClientFeelBackRecordActionForm's fields but keeps only the type code, not typeStr or typeList,
 * and the time as a Date instead of text.
 */
package com.solravex.erp.crm.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 客户回馈记录（投诉）
 */
public class CrmClientFeelBackRecord implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String recordId;
    private String clientId;
    private String doctorId;
    private String employeeId;
    /**
     * feelBackTime is a mutable Date held by reference, so the setter stores the caller's object
     * and the getter returns that same object.
     */
    private Date feelBackTime;
    /**
     * type is stored as a bare code; its label exists only on the form side as typeStr.
     */
    private String type;
    private String content;
    private String result;
    /**
     * dispose and result are separate free-text fields; neither is checked or derived from the
     * other.
     */
    private String dispose;
    private String state;

    public CrmClientFeelBackRecord()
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

    public Date getFeelBackTime()
    {
        return feelBackTime;
    }

    public void setFeelBackTime(Date feelBackTime)
    {
        this.feelBackTime = feelBackTime;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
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

    public String getDispose()
    {
        return dispose;
    }

    public void setDispose(String dispose)
    {
        this.dispose = dispose;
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
