/*
 * Stores the record of one registered fixed asset. It holds a number, name, norms, model, category
 * key, units, dealer, location, price, service years, responsible employee and department, two
 * dates, a remark, and two separate string codes, status and state. FaRegistryInfoActionForm
 * carries the same properties as strings, while here they are typed: price is BigDecimal, years an
 * int and both dates java.util.Date. Identity is farId alone. Because equals, hashCode and
 * toString ignore every other field, an edited copy still equals the stored asset.
 */
package com.solravex.erp.office.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**固定资产登记信息 pojo*/

public class FaRegistryInfo implements Serializable {

    /** identifier field */
    private String farId;

    private String farNumber;

    private String name;

    private String norms;

    private String model;

    /**
     * The category is a bare string key rather than an AssetsType object, so no category is loaded
     * with the asset.
     */
    private String typeId;

    private String units;

    private String dealer;

    private String location;

    /**
     * BigDecimal keeps decimal prices exact, so 1999.99 stays 1999.99 rather than a nearby binary
     * fraction; it is null until set.
     */
    private BigDecimal price;

    /**
     * A primitive int, so an unset service life reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int years;

    private String employeeId;

    private String deptId;

    /**
     * Both Date fields are returned by reference, so calling setTime on a returned Date changes
     * this asset.
     */
    private Date datetime;

    private Date buytime;

    private String remark;

    /**
     * status and state accept any string; no allowed codes are checked here.
     */
    private String status;

    private String state;

    /** default constructor */
    public FaRegistryInfo() {
    }

    public String getFarId() {
        return this.farId;
    }

    public void setFarId(String farId) {
        this.farId = farId;
    }

    public String getFarNumber() {
        return this.farNumber;
    }

    public void setFarNumber(String farNumber) {
        this.farNumber = farNumber;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNorms() {
        return this.norms;
    }

    public void setNorms(String norms) {
        this.norms = norms;
    }

    public String getModel() {
        return this.model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getTypeId() {
        return this.typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getUnits() {
        return this.units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getDealer() {
        return this.dealer;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public BigDecimal getPrice() {
        return this.price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getYears() {
        return this.years;
    }

    public void setYears(int years) {
        this.years = years;
    }

    public String getEmployeeId() {
        return this.employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getDeptId() {
        return this.deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public Date getDatetime() {
        return this.datetime;
    }

    public void setDatetime(Date datetime) {
        this.datetime = datetime;
    }

    public Date getBuytime() {
        return this.buytime;
    }

    public void setBuytime(Date buytime) {
        this.buytime = buytime;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String toString() {
        return new ToStringBuilder(this)
            .append("farId", getFarId())
            .toString();
    }

    public boolean equals(Object other) {
        // Rejects null and unrelated types; subclass instances with an equal farId compare equal.
        if ( !(other instanceof FaRegistryInfo) ) return false;
        FaRegistryInfo castOther = (FaRegistryInfo) other;
        return new EqualsBuilder()
            .append(this.getFarId(), castOther.getFarId())
            .isEquals();
    }

    public int hashCode() {
        // Hashes farId only, matching equals; changing farId while the asset is stored in a
        // hash-based collection leaves it unreachable there.
        return new HashCodeBuilder()
            .append(getFarId())
            .toHashCode();
    }

}
