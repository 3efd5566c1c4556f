/*
 * Holds one contact record with a client as mutable text fields, a time and linking ids, none of
 * them validated. Only intercourseId takes part in equals, hashCode and toString, so records are
 * matched by id and their other fields never show in log output.
 */
package com.solravex.erp.crm.po;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class CrmIntercourse implements Serializable
{
    /**
     * Pinned so that serialized instances stay compatible after recompiling; changing it causes
     * instances serialized under the old value to be rejected.
     */
    private static final long serialVersionUID = 2265435311098806318L;

    private String intercourseId;

    private String summarize;

    private String clientDelegate; //客户代表

    private String thing; //事情

    private String title;//议题

    private String result;//结果

    private String tableId; //录入人

    private String clientId; //客户ID

    /**
     * The constructor, setter and getter all pass the same Date reference through, so later
     * changes to that Date object show up in this record.
     */
    private Date courseTime; //时间

    /**
     * Nine arguments are assigned by position. Eight of them are Strings, so reordering them at a
     * call site compiles and stores the values in the wrong fields.
     */
    public CrmIntercourse(String intercourseId, String summarize, String clientDelegate, String thing, String title,
            String result, String tableId, String clientId, Date courseTime)
    {
        this.intercourseId = intercourseId;
        this.summarize = summarize;
        this.clientDelegate = clientDelegate;
        this.thing = thing;
        this.title = title;
        this.result = result;
        this.tableId = tableId;
        this.clientId = clientId;
        this.courseTime = courseTime;
    }

    public CrmIntercourse()
    {
    }

    /** minimal constructor */
    public CrmIntercourse(String intercourseId)
    {
        this.intercourseId = intercourseId;
    }

    public String getIntercourseId()
    {
        return this.intercourseId;
    }

    public void setIntercourseId(String intercourseId)
    {
        this.intercourseId = intercourseId;
    }

    public String getSummarize()
    {
        return this.summarize;
    }

    public void setSummarize(String summarize)
    {
        this.summarize = summarize;
    }

    public String getClientDelegate()
    {
        return this.clientDelegate;
    }

    public void setClientDelegate(String clientDelegate)
    {
        this.clientDelegate = clientDelegate;
    }

    public String getThing()
    {
        return this.thing;
    }

    public void setThing(String thing)
    {
        this.thing = thing;
    }

    public String getTitle()
    {
        return this.title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getResult()
    {
        return this.result;
    }

    public void setResult(String result)
    {
        this.result = result;
    }

    public String getTableId()
    {
        return this.tableId;
    }

    public void setTableId(String tableId)
    {
        this.tableId = tableId;
    }

    public String getClientId()
    {
        return this.clientId;
    }

    public void setClientId(String clientId)
    {
        this.clientId = clientId;
    }

    public Date getCourseTime()
    {
        return this.courseTime;
    }

    public void setCourseTime(Date courseTime)
    {
        this.courseTime = courseTime;
    }

    /**
     * ToStringBuilder's default style prints the class name, the identity hash and intercourseId
     * only, so content fields never appear in logs.
     */
    public String toString()
    {
        return new ToStringBuilder(this).append("intercourseId", getIntercourseId()).toString();
    }

    /**
     * Equality is by intercourseId alone, and two null ids count as equal. The hashCode below
     * hashes the same field, so the two methods stay consistent.
     */
    public boolean equals(Object other)
    {
        if (!(other instanceof CrmIntercourse))
            return false;
        CrmIntercourse castOther = (CrmIntercourse) other;
        return new EqualsBuilder().append(this.getIntercourseId(), castOther.getIntercourseId()).isEquals();
    }

    public int hashCode()
    {
        return new HashCodeBuilder().append(getIntercourseId()).toHashCode();
    }

}
