/*
 * Struts ActionForm that carries one callback record between an HTML form and the action code.
 * Beside the string fields that mirror the stored record, it holds a name next to each id
 * (clientName, deptName, doctorName, employeeName) and two lists, deptList and doctor_datadict,
 * that a page can use to fill choices. Every scalar value, including callBackTime, is a String, so
 * text reaches the action unparsed and unvalidated.
 */
package com.solravex.erp.crm.actionform;

import java.util.List;
import org.apache.struts.action.ActionForm;

/**
 * 客户回访记录Form
 */
public class ClientCallBackRecordActionForm extends ActionForm
{
    /**
     * ActionForm is Serializable, so this pins the version id of the form's serialized form.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each field is bound by name: Struts copies a request parameter into the setter with the
     * matching property name, so renaming an accessor pair breaks its binding on the page.
     */
    private String recordId;
    private String clientId;
    private String clientName;
    private String deptId;
    private String deptName;
    /**
     * List<?> leaves the element type open, so code reading deptList must cast each element to
     * whatever type was put in; a list never set is null, not empty.
     */
    private List<?> deptList;
    private String doctorId;
    private String doctorName;
    private List<?> doctor_datadict;
    private String employeeId;
    private String employeeName;
    /**
     * callBackTime is raw request text, not a Date; an empty or malformed value is stored as given
     * and only fails when something parses it.
     */
    private String callBackTime;
    private String content;
    private String result;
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

    public String getDeptId()
    {
        return deptId;
    }

    public void setDeptId(String deptId)
    {
        this.deptId = deptId;
    }

    public String getDeptName()
    {
        return deptName;
    }

    public void setDeptName(String deptName)
    {
        this.deptName = deptName;
    }

    public List<?> getDeptList()
    {
        return deptList;
    }

    public void setDeptList(List<?> deptList)
    {
        this.deptList = deptList;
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

    public String getCallBackTime()
    {
        return callBackTime;
    }

    public void setCallBackTime(String callBackTime)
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
