/*
 * Holds one summary text keyed by summaryId, plus a tableId string, as a serializable bean with
 * getters and setters. Equality, hash code and toString all read only summaryId, so two instances
 * with the same id are equal whatever their text.
 */
package com.solravex.erp.finance.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class FinanceSummary implements Serializable {

    /**
     * Keep this value fixed while the fields stay compatible; changing it makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 8655717989624950097L;

    private String summaryId;

    private String summary;

    private String tableId;

    /** full constructor */
    public FinanceSummary(String summaryId, String summary, String tableId) {
        this.summaryId = summaryId;
        this.summary = summary;
        this.tableId = tableId;
    }

    /** default constructor */
    public FinanceSummary() {
    }

    /** minimal constructor */
    public FinanceSummary(String summaryId) {
        this.summaryId = summaryId;
    }

    public String getSummaryId() {
        return this.summaryId;
    }

    public void setSummaryId(String summaryId) {
        this.summaryId = summaryId;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTableId() {
        return this.tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("summaryId", getSummaryId())
                .toString();
    }

    @Override
    public boolean equals(Object other) {
        if ( !(other instanceof FinanceSummary) ) return false;
        FinanceSummary castOther = (FinanceSummary) other;
        // Two instances whose summaryId is null compare equal, because EqualsBuilder treats a pair
        // of nulls as equal.
        return new EqualsBuilder().append(this.getSummaryId(),
                castOther.getSummaryId()).isEquals();
    }

    @Override
    public int hashCode() {
        // This uses the same field as equals, so changing summaryId while the object is a hash key
        // leaves it in the wrong bucket.
        return new HashCodeBuilder().append(getSummaryId()).toHashCode();
    }

}
