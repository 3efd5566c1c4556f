/*
 * Holds one price entry for a material as a mutable bean, linked to the material and the supplier
 * by the plain strings materielId and providerId. equals, hashCode and toString use priceId alone,
 * so entries are told apart only by that key.
 */
package com.solravex.erp.base.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

	public class BaseMaterielPrice  implements Serializable {

	 
	//物料价格表

	private static final long serialVersionUID = 3205069312630174463L;
	/**
	 * This is the identity key for equals and hashCode. Changing it while the object is in a
	 * hashed collection leaves the object in the wrong bucket.
	 */
	private String priceId;
	private String isDefault; 	//是否为默认
	private String inputMan; 	//录入人ID
	private BigDecimal price;		//价格
	private String materielId; 	//物料ID
	private String tableId;		//录入人姓名
	/**
	 * The Date fields are stored and returned by reference, so changing a Date obtained from a
	 * getter also changes this entry.
	 */
	private java.util.Date inputTime; 	//录入时间
	private java.util.Date priceTime; //价格时间
	private String providerId; // 供应商Id
	

	// Constructors

	/** full constructor */
	public BaseMaterielPrice(String priceId, String isDefault, String inputMan,
			BigDecimal price, String materielId, String tableId,  java.util.Date inputTime,
			java.util.Date priceTime ) {
		// Sets eight of the nine fields; providerId stays null until setProviderId is called.
		this.priceId = priceId;
		this.isDefault = isDefault;
		this.inputMan = inputMan;
		this.price = price;
		this.materielId = materielId;
		this.tableId = tableId;
		this.inputTime = inputTime;
		this.priceTime = priceTime;
	}

	/** default constructor */
	public BaseMaterielPrice() {
	}
	
	/** minimal constructor */
	public BaseMaterielPrice( String priceId) {
		// Only priceId is set; every other field stays null.
		this.priceId = priceId;
	}
	

	// Property accessors
	
	public String getPriceId() {
		return this.priceId;
	}
	
	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}

	public String getIsDefault() {
		return this.isDefault;
	}
	
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
	public String getInputMan() {
		return this.inputMan;
	}
	
	public void setInputMan(String inputMan) {
		this.inputMan = inputMan;
	}
	public BigDecimal getPrice() {
		return this.price;
	}
	
	public void setPrice(BigDecimal price) {
		this.price = price;
	}
	public String getMaterielId() {
		return this.materielId;
	}
	
	public void setMaterielId(String materielId) {
		this.materielId = materielId;
	}
	public String getTableId() {
		return this.tableId;
	}
	
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
	public java.util.Date getInputTime() {
		return this.inputTime;
	}
	
	public void setInputTime(java.util.Date inputTime) {
		this.inputTime = inputTime;
	}
	
	public java.util.Date getPriceTime() {
		return this.priceTime;
	}
	
	public void setPriceTime(java.util.Date priceTime) {
		this.priceTime = priceTime;
	}
	
	public String toString() {
		return new ToStringBuilder(this)
			.append("priceId", getPriceId())
			.toString();
	}
	
	/**
	 * null and any object that is not a BaseMaterielPrice are unequal. Two entries whose priceId
	 * are both null compare equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof BaseMaterielPrice) ) return false;
		BaseMaterielPrice castOther = (BaseMaterielPrice) other;
		return new EqualsBuilder()
			.append(this.getPriceId(), castOther.getPriceId())
			.isEquals();
	}
	
	/**
	 * Hashes only priceId, the field equals compares, so equal entries share a hash code.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPriceId())
			.toHashCode();
	}
	public String getProviderId() {
		return providerId;
	}

	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}


}
