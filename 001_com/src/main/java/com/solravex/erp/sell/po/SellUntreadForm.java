/*
 * Holds one return record that links to an order by order id and glide number, along with the
 * return time, the reason, who entered it, the order state before the return, its own state and
 * whether it is paid. It is a plain serializable bean whose identity rests on untreadId alone:
 * equals, hashCode and toString look only at that key, and the setters do no checks.
 */
package com.solravex.erp.sell.po;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Mutable bean: every field can be set independently and in any order, and nothing ties the state
 * fields or dates to each other.
 */
public class SellUntreadForm implements Serializable {

	/**
	 * Fixed serial version, so serialized forms stay readable as long as the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = -7469564697139967449L;
	private String untreadId;
    private String tableId;
    private String orderFormId;
    private String glideNo;
    private String clientId;
    /**
     * Dates are stored by reference, so later changes to the passed Date change this record as
     * well.
     */
    private Date untreadTime;
    private String reason;
    private String remark;
    private String inputMan;
    private Date inputTime;
    /**
     * Kept as a separate field from state; the class does not set it itself, so any restore logic
     * elsewhere depends on callers filling it in.
     */
    private String beforeOrderState;
    private String state;
    private String isPayed;

    /** full constructor */
    public SellUntreadForm(String untreadId, String tableId, String orderFormId, String glideNo, String clientId,
                           Date untreadTime, String reason, String remark, String inputMan, Date inputTime, String beforeOrderState, String state, String isPayed) {
        // Assigns each argument unchanged, with no null checks or copies.
        this.untreadId = untreadId;
        this.tableId = tableId;
        this.orderFormId = orderFormId;
        this.glideNo = glideNo;
        this.clientId = clientId;
        this.untreadTime = untreadTime;
        this.reason = reason;
        this.remark = remark;
        this.inputMan = inputMan;
        this.inputTime = inputTime;
        this.beforeOrderState = beforeOrderState;
        this.state = state;
        this.isPayed = isPayed;
    }

    /** default constructor */
    public SellUntreadForm() {
    }

    /** minimal constructor */
    public SellUntreadForm(String untreadId) {
        // Sets only the key, and that is enough to make this instance equal to any other with the
        // same untreadId.
        this.untreadId = untreadId;
    }

    public String getUntreadId() {
        return this.untreadId;
    }

    public void setUntreadId(String untreadId) {
        this.untreadId = untreadId;
    }

    public String getTableId() {
        return this.tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getOrderFormId() {
        return this.orderFormId;
    }

    public void setOrderFormId(String orderFormId) {
        this.orderFormId = orderFormId;
    }

    public String getGlideNo() {
        return this.glideNo;
    }

    public void setGlideNo(String glideNo) {
        this.glideNo = glideNo;
    }

    public String getClientId() {
        return this.clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public Date getUntreadTime() {
        return this.untreadTime;
    }

    public void setUntreadTime(Date untreadTime) {
        this.untreadTime = untreadTime;
    }

    public String getReason() {
        return this.reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInputMan() {
        return this.inputMan;
    }

    public void setInputMan(String inputMan) {
        this.inputMan = inputMan;
    }

    public Date getInputTime() {
        return this.inputTime;
    }

    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }

    public String getBeforeOrderState() {
        return this.beforeOrderState;
    }

    public void setBeforeOrderState(String beforeOrderState) {
        this.beforeOrderState = beforeOrderState;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIsPayed() {
        return this.isPayed;
    }

    public void setIsPayed(String isPayed) {
        this.isPayed = isPayed;
    }

    /**
     * Shows only untreadId.
     */
    public String toString() {
        return new ToStringBuilder(this).append("untreadId", getUntreadId()).toString();
    }

    /**
     * Returns false for null or for objects that are not SellUntreadForm instances.
     */
    public boolean equals(Object other) {
        if (!(other instanceof SellUntreadForm)) return false;
        SellUntreadForm castOther = (SellUntreadForm) other;
        // Two null untreadIds compare equal, and null against non-null compares unequal.
        return new EqualsBuilder().append(this.getUntreadId(), castOther.getUntreadId()).isEquals();
    }

    /**
     * Consistent with equals: the hash is 17 * 37 + untreadId.hashCode(), or 629 when the key is
     * null, so changing the key of a hashed instance loses its entry.
     */
    public int hashCode() {
        return new HashCodeBuilder().append(getUntreadId()).toHashCode();
    }

}
