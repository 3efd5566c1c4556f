/*
 * Holds one low-value consumable item as a Serializable bean: number, name, norms, model, unit,
 * price, stock limits, stock count, category and state. Its property names infoName, infoNumber,
 * infoNorms and state are the ones OfficeInfoDelegate's search string filters and orders on.
 * Identity rests only on infoId, used by equals, hashCode and toString through commons-lang
 * builders.
 */
package com.solravex.erp.office.po;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class OfficeInfo implements Serializable {
	/**
	 * A fixed value keeps serialized instances readable across recompiles as long as the fields
	 * stay compatible; the other beans here declare none.
	 */
	private static final long serialVersionUID = 8218181223186938731L;
    /** identifier field */
    private String infoId;
	private String infoNumber;
    private String infoName;
    private String infoNorms;
    private String infoModel;
    /**
     * Price may be null; no range is enforced here.
     */
    private BigDecimal infoPrice;
    /**
     * The stock limits and count are primitive ints, so they default to 0 and cannot be null;
     * nothing here checks that the minimum does not exceed the maximum or that the count stays in
     * range.
     */
    private int infoMaxStock;
    private int infoMinStock;
    private String infoMnemonicCode;
    private String typeId;
    private int infoStockNumber;
    /**
     * OfficeInfoDelegate's search returns only items whose state is '0'.
     */
    private String state;
    private String infoUnit;

    /**
     * infoUnit is the fourth argument, after infoNorms, although its field is declared last;
     * callers must follow this parameter order, since several neighbouring arguments share a type
     * and a swap would still compile.
     */
    public OfficeInfo(
		String infoNumber,
		String infoName,
		String infoNorms,
		String infoUnit,
		String infoModel,
		BigDecimal infoPrice,
		int infoMaxStock,
		int infoMinStock,
		String infoMnemonicCode,
		String typeId,
		int infoStockNumber,
		String state
    ) {
        // infoId stays null here, so items built this way compare equal until an id is assigned.
        this.infoNumber = infoNumber;
        this.infoName = infoName;
        this.infoNorms = infoNorms;
        this.infoUnit = infoUnit;
        this.infoModel = infoModel;
        this.infoPrice = infoPrice;
        this.infoMaxStock = infoMaxStock;
        this.infoMinStock = infoMinStock;
        this.infoMnemonicCode = infoMnemonicCode;
        this.typeId = typeId;
        this.infoStockNumber = infoStockNumber;
        this.state = state;
    }
    
    public String getInfoUnit() {
		return infoUnit;
	}

	public void setInfoUnit(String infoUnit) {
		this.infoUnit = infoUnit;
	}

	/** default constructor */
    public OfficeInfo() {
    }
    
    public String getInfoId() {
        return this.infoId;
    }

    /**
     * Reassigning the id changes equality and hash for an item already held in a hashed
     * collection.
     */
    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }


	public String getInfoNumber() {
        return this.infoNumber;
    }

    public void setInfoNumber(String infoNumber) {
        this.infoNumber = infoNumber;
    }

    public String getInfoName() {
        return this.infoName;
    }

    public void setInfoName(String infoName) {
        this.infoName = infoName;
    }

    public String getInfoNorms() {
        return this.infoNorms;
    }

    public void setInfoNorms(String infoNorms) {
        this.infoNorms = infoNorms;
    }

    public String getInfoModel() {
        return this.infoModel;
    }

    public void setInfoModel(String infoModel) {
        this.infoModel = infoModel;
    }

    public BigDecimal getInfoPrice() {
        return this.infoPrice;
    }

    public void setInfoPrice(BigDecimal infoPrice) {
        this.infoPrice = infoPrice;
    }

    public int getInfoMaxStock() {
        return this.infoMaxStock;
    }

    public void setInfoMaxStock(int infoMaxStock) {
        this.infoMaxStock = infoMaxStock;
    }

    public int getInfoMinStock() {
        return this.infoMinStock;
    }

    public void setInfoMinStock(int infoMinStock) {
        this.infoMinStock = infoMinStock;
    }

    public String getInfoMnemonicCode() {
        return this.infoMnemonicCode;
    }

    public void setInfoMnemonicCode(String infoMnemonicCode) {
        this.infoMnemonicCode = infoMnemonicCode;
    }

    public String getTypeId() {
        return this.typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public int getInfoStockNumber() {
        return this.infoStockNumber;
    }

    public void setInfoStockNumber(int infoStockNumber) {
        this.infoStockNumber = infoStockNumber;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String toString() {
        // Prints only infoId.
        return new ToStringBuilder(this)
            .append("infoId", getInfoId())
            .toString();
    }

    public boolean equals(Object other) {
        // Returns false for null or for non-OfficeInfo objects.
        if ( !(other instanceof OfficeInfo) ) return false;
        OfficeInfo castOther = (OfficeInfo) other;
        return new EqualsBuilder()
            .append(this.getInfoId(), castOther.getInfoId())
            .isEquals();
    }

    public int hashCode() {
        // Hashes only infoId, matching equals; every item with a null id gets the same hash.
        return new HashCodeBuilder()
            .append(getInfoId())
            .toHashCode();
    }
}
