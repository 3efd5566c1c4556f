/*
 * Holds one fixed-asset repair record as a Serializable bean: people, cause, times, unit, cost and
 * status fields, each with a plain getter and setter. Identity rests on serviceId alone: equals,
 * hashCode and toString are built with commons-lang builders from that one field. The full
 * constructor leaves serviceId unset, so it has to be assigned separately.
 */
package com.solravex.erp.office.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**固定资产维修 pojo*/

public class AssetsService implements Serializable {

  
    /** identifier field */
   private String serviceId;

    private String serFindPerson;

    private String serCause;

    private String serPhemonena;

    private String serIdea;

    /**
     * The Date fields are mutable and their getters return the stored object itself, so a caller
     * changing a returned Date changes this record.
     */
    private Date serTime;

    private Date serInSendTime;

    private String serInSendPerson;

    private Date serPmTime;

    private String farId;

    private String serUnit;

    private String serPerson;

    private Date serFinishTime;

    /**
     * A BigDecimal that stays null unless set; nothing here checks its sign or scale.
     */
    private BigDecimal serCost;

    private String serStatus;

    private String state;

    /**
     * Maps the columns that are not part of the identifier/natural-id POJO.
     */
    public AssetsService(
		String serFindPerson,
		String serCause,
		String serPhemonena,
		String serIdea,
		Date serTime,
		Date serInSendTime,
		String serInSendPerson,
		Date serPmTime,
		String farId,
		String serUnit,
		String serPerson,
		Date serFinishTime,
		BigDecimal serCost,
		String serStatus,
		String state
		
    ) {
        // serviceId stays null here, and because equals compares only serviceId, any two records
        // built this way count as equal until ids are set.
        this.serFindPerson = serFindPerson;
        this.serCause = serCause;
        this.serPhemonena = serPhemonena;
        this.serIdea = serIdea;
        this.serTime = serTime;
        this.serInSendTime = serInSendTime;
        this.serInSendPerson = serInSendPerson;
        this.serPmTime = serPmTime;
        this.farId = farId;
        this.serUnit = serUnit;
        this.serPerson = serPerson;
        this.serFinishTime = serFinishTime;
        this.serCost = serCost;
        this.serStatus = serStatus;
        this.state = state;
    }

    /** default constructor */
    public AssetsService() {
    }

    public String getServiceId() {
        return this.serviceId;
    }

    /**
     * Changing the id changes equals and hashCode, so a record already kept in a HashSet or used
     * as a HashMap key can no longer be found after this call.
     */
    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }


    public String getSerFindPerson() {
        return this.serFindPerson;
    }

    public void setSerFindPerson(String serFindPerson) {
        this.serFindPerson = serFindPerson;
    }

    public String getSerCause() {
        return this.serCause;
    }

    public void setSerCause(String serCause) {
        this.serCause = serCause;
    }

    public String getSerPhemonena() {
        return this.serPhemonena;
    }

    public void setSerPhemonena(String serPhemonena) {
        this.serPhemonena = serPhemonena;
    }

    public String getSerIdea() {
        return this.serIdea;
    }

    public void setSerIdea(String serIdea) {
        this.serIdea = serIdea;
    }

    public Date getSerTime() {
        return this.serTime;
    }

    public void setSerTime(Date serTime) {
        this.serTime = serTime;
    }

    public Date getSerInSendTime() {
        return this.serInSendTime;
    }

    public void setSerInSendTime(Date serInSendTime) {
        this.serInSendTime = serInSendTime;
    }

    public String getSerInSendPerson() {
        return this.serInSendPerson;
    }

    public void setSerInSendPerson(String serInSendPerson) {
        this.serInSendPerson = serInSendPerson;
    }

    public Date getSerPmTime() {
        return this.serPmTime;
    }

    public void setSerPmTime(Date serPmTime) {
        this.serPmTime = serPmTime;
    }

    public String getFarId() {
        return this.farId;
    }

    public void setFarId(String farId) {
        this.farId = farId;
    }

    public String getSerUnit() {
        return this.serUnit;
    }

    public void setSerUnit(String serUnit) {
        this.serUnit = serUnit;
    }

    public String getSerPerson() {
        return this.serPerson;
    }

    public void setSerPerson(String serPerson) {
        this.serPerson = serPerson;
    }

    public Date getSerFinishTime() {
        return this.serFinishTime;
    }

    public void setSerFinishTime(Date serFinishTime) {
        this.serFinishTime = serFinishTime;
    }

    public BigDecimal getSerCost() {
        return this.serCost;
    }

    public void setSerCost(BigDecimal serCost) {
        this.serCost = serCost;
    }

    public String getSerStatus() {
        return this.serStatus;
    }

    public void setSerStatus(String serStatus) {
        this.serStatus = serStatus;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String toString() {
        // Only serviceId is printed, so records differing in every other field show the same text.
        return new ToStringBuilder(this)
            .append("serviceId", getServiceId())
            .toString();
    }

    public boolean equals(Object other) {
        // Also false for null; a subclass instance passes the instanceof test and can equal this
        // one.
        if ( !(other instanceof AssetsService) ) return false;
        AssetsService castOther = (AssetsService) other;
        return new EqualsBuilder()
            .append(this.getServiceId(), castOther.getServiceId())
            .isEquals();
    }

    public int hashCode() {
        // Uses the same single field as equals, which keeps the two consistent; every record with
        // a null id gets the same hash.
        return new HashCodeBuilder()
            .append(getServiceId())
            .toHashCode();
    }

   
}
