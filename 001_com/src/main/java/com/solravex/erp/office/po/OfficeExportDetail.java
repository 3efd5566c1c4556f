/*
 * Represents one line of an office-supplies issue bill, keyed to its bill by exportId and to an
 * item by infoId, with a quantity, a unit price and a line total. Equality, hash and toString rest
 * on detailId only. Two lines with the same detailId compare equal even when they name different
 * items or quantities.
 */
package com.solravex.erp.office.po;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**办公用品领用明细 pojo*/

public class OfficeExportDetail implements Serializable {

    /** identifier field */
    private String detailId;

    private String exportId;

    private String infoId;

    /**
     * A primitive int, so a line whose quantity was never set reads as 0 items; nothing here
     * rejects negative counts.
     */
    private int number;

    private BigDecimal infoPrice;

    /**
     * totalPrice is stored independently. No code here derives it from number and infoPrice, so
     * for 3 items at 2.50 it holds 7.50 only if a caller sets that value, and setNumber or
     * setInfoPrice never updates it.
     */
    private BigDecimal totalPrice;

    /** default constructor */
    public OfficeExportDetail() {
    }

    public String getDetailId() {
        return this.detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getExportId() {
        return this.exportId;
    }

    public void setExportId(String exportId) {
        this.exportId = exportId;
    }

    public String getInfoId() {
        return this.infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public int getNumber() {
        return this.number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public BigDecimal getInfoPrice() {
        return this.infoPrice;
    }

    public void setInfoPrice(BigDecimal infoPrice) {
        this.infoPrice = infoPrice;
    }

    public BigDecimal getTotalPrice() {
        return this.totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String toString() {
        return new ToStringBuilder(this)
            .append("detailId", getDetailId())
            .toString();
    }

    public boolean equals(Object other) {
        if ( !(other instanceof OfficeExportDetail) ) return false;
        // EqualsBuilder treats two null detailIds as equal, so unsaved lines without ids equal one
        // another.
        OfficeExportDetail castOther = (OfficeExportDetail) other;
        return new EqualsBuilder()
            .append(this.getDetailId(), castOther.getDetailId())
            .isEquals();
    }

    public int hashCode() {
        // Hashes detailId only, matching equals; every line with a null detailId gets the same
        // constant hash.
        return new HashCodeBuilder()
            .append(getDetailId())
            .toHashCode();
    }

}
