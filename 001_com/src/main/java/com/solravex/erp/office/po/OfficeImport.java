/*
 * Stores the header of an office-supplies stock-in bill: when it was entered, by which employee,
 * from which supplier, the invoice number, the total paid, a remark and a state code. Detail lines
 * (OfficeImportDetail) point back to it through their own importId field, and this class holds no
 * collection of them, so an OfficeImport object carries no lines. equals, hashCode and toString
 * depend on importId alone.
 */
package com.solravex.erp.office.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**办公用品入库单 pojo*/

public class OfficeImport implements Serializable {

    /** identifier field */
    private String importId;

    /**
     * Returned by reference; mutating the Date from getImportTime changes this bill's time.
     */
    private Date importTime;

    private String employeeId;

    private String supplierId;

    private String invoiceNumber;

    /**
     * allPay is held as its own value. Nothing here sums the detail lines' totalPrice into it, so
     * it reflects only what was last set.
     */
    private BigDecimal allPay;

    private String remark;

    /**
     * state accepts any string; no allowed codes are checked here.
     */
    private String state;

    /** default constructor */
    public OfficeImport() {
    }

    public String getImportId() {
        return this.importId;
    }

    public void setImportId(String importId) {
        this.importId = importId;
    }

    public Date getImportTime() {
        return this.importTime;
    }

    public void setImportTime(Date importTime) {
        this.importTime = importTime;
    }

    public String getEmployeeId() {
        return this.employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getSupplierId() {
        return this.supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getInvoiceNumber() {
        return this.invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public BigDecimal getAllPay() {
        return this.allPay;
    }

    public void setAllPay(BigDecimal allPay) {
        this.allPay = allPay;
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

    public String toString() {
        return new ToStringBuilder(this)
            .append("importId", getImportId())
            .toString();
    }

    public boolean equals(Object other) {
        if ( !(other instanceof OfficeImport) ) return false;
        OfficeImport castOther = (OfficeImport) other;
        // Two null importIds count as equal, so two new bills not yet given ids compare equal.
        return new EqualsBuilder()
            .append(this.getImportId(), castOther.getImportId())
            .isEquals();
    }

    public int hashCode() {
        // Hashes importId only, consistent with equals; changing importId while the bill is held
        // in a hash-based collection leaves it unreachable there.
        return new HashCodeBuilder()
            .append(getImportId())
            .toHashCode();
    }

}
