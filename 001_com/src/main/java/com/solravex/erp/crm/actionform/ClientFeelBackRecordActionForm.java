/*
 * Struts ActionForm for one feedback record as it travels between a page and the action: ids with
 * names beside them, the feedback time as text, a type code with its label typeStr and a typeList
 * of options, and free-text content, result and dispose fields. All scalar values are Strings, so
 * feelBackTime and type reach the action unparsed and unchecked; the lists are stored as given and
 * typed List<?>.
 */
package com.solravex.erp.crm.actionform;

import java.util.List;
import org.apache.struts.action.ActionForm;

/**
 * 客户回馈记录Form
 */
public class ClientFeelBackRecordActionForm extends ActionForm
{
    private static final long serialVersionUID = 1L;

    /**
     * Struts binds request parameters to these fields through the setters with matching property
     * names, so each accessor name is part of the page contract.
     */
    private String recordId;
    private String clientId;
    private String clientName;
    private String doctorId;
    private String doctorName;
    /**
     * doctor_datadict and typeList are List<?>, so readers must cast elements to the type placed
     * there; a list left unset is null, not empty.
     */
    private List<?> doctor_datadict;
    private String employeeId;
    private String employeeName;
    /**
     * feelBackTime holds whatever text was submitted; converting it to a Date, and rejecting blank
     * or malformed input, is left to the caller.
     */
    private String feelBackTime;
    private String type;
    /**
     * typeStr sits beside type and is never derived from it here, so setting one leaves the other
     * unchanged and the two can disagree.
     */
    private String typeStr;
    private List<?> typeList;
    private String content;
    private String result;
    private String dispose;
    private String state;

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

    public String getClientName()
    {
        return clientName;
    }

    public void setClientName(String clientName)
    {
        this.clientName = clientName;
    }

    public String getDoctorId()
    {
        return doctorId;
    }

    public void setDoctorId(String doctorId)
    {
        this.doctorId = doctorId;
    }

    public String getDoctorName()
    {
        return doctorName;
    }

    public void setDoctorName(String doctorName)
    {
        this.doctorName = doctorName;
    }

    public List<?> getDoctor_datadict()
    {
        return doctor_datadict;
    }

    public void setDoctor_datadict(List<?> doctor_datadict)
    {
        this.doctor_datadict = doctor_datadict;
    }

    public String getEmployeeId()
    {
        return employeeId;
    }

    public void setEmployeeId(String employeeId)
    {
        this.employeeId = employeeId;
    }

    public String getEmployeeName()
    {
        return employeeName;
    }

    public void setEmployeeName(String employeeName)
    {
        this.employeeName = employeeName;
    }

    public String getFeelBackTime()
    {
        return feelBackTime;
    }

    public void setFeelBackTime(String feelBackTime)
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

    public String getTypeStr()
    {
        return typeStr;
    }

    public void setTypeStr(String typeStr)
    {
        this.typeStr = typeStr;
    }

    public List<?> getTypeList()
    {
        return typeList;
    }

    public void setTypeList(List<?> typeList)
    {
        this.typeList = typeList;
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
