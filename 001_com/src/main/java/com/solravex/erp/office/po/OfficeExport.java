/*
 * Holds one requisition form as a Serializable bean: time, department, employee, remark, state and
 * total amount, each with a plain getter and setter. exportId is the identity and is the only
 * field equals, hashCode and toString look at, using commons-lang builders. The full constructor
 * does not take the id.
 */
package com.solravex.erp.office.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**领用单*/

public class OfficeExport implements Serializable {


    /** identifier field */
 private String exportId;

    private Date exportTime;

    private String deptId;

    private String employeeId;

    private String remark;

    private String state;

    /**
     * A BigDecimal total that stays null unless set; nothing here ties it to any other field.
     */
    private BigDecimal allPay;
 
    /**
     * Maps the columns that are not part of the identifier/natural-id POJO.
     */
    public OfficeExport(
		Date exportTime,
		String deptId,
		String employeeId,
		String remark,
		String state,
		BigDecimal allPay
    ) {
        // exportId is left null, so forms built this way are all equal to each other until their
        // ids are assigned.
        this.exportTime = exportTime;
        this.deptId = deptId;
        this.employeeId = employeeId;
        this.remark = remark;
        this.state = state;
        this.allPay = allPay;
    }

    /** default constructor */
    public OfficeExport() {
    }

    public String getExportId() {
        return this.exportId;
    }

    /**
     * Reassigning the id changes equality and hash, which breaks lookups if the form already sits
     * in a hashed collection.
     */
    public void setExportId(String exportId) {
        this.exportId = exportId;
    }

    public Date getExportTime() {
        return this.exportTime;
    }

    /**
     * The Date is stored and returned by reference, with no copy.
     */
    public void setExportTime(Date exportTime) {
        this.exportTime = exportTime;
    }

    public String getDeptId() {
        return this.deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public BigDecimal getAllPay() {
        return this.allPay;
    }

    public void setAllPay(BigDecimal allPay) {
        this.allPay = allPay;
    }



    public String toString() {
        // Prints only exportId.
        return new ToStringBuilder(this)
            .append("exportId", getExportId())
            .toString();
    }

    public boolean equals(Object other) {
        // Returns false for null or for objects that are not OfficeExport instances.
        if ( !(other instanceof OfficeExport) ) return false;
        OfficeExport castOther = (OfficeExport) other;
        return new EqualsBuilder()
            .append(this.getExportId(), castOther.getExportId())
            .isEquals();
    }

    public int hashCode() {
        // Hashes only exportId, matching equals; forms with a null id share one hash.
        return new HashCodeBuilder()
            .append(getExportId())
            .toHashCode();
    }


}
