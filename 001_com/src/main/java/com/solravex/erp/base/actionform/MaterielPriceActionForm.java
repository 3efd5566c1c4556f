/*
 * Holds one materiel price entry: the materiel, the provider, the price and its unit, a default
 * flag, and who entered it and when. Every property, including the price, the flag and both times,
 * is a String that Struts copies from same-named request parameters without checks. Parsing and
 * format rules are left to the code that reads the bean.
 */
package com.solravex.erp.base.actionform;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean for the materiel price screens.
 */
public class MaterielPriceActionForm extends ActionForm {

	private static final long serialVersionUID = 27821632302686L;
	private String inputMan;
	private String inputManStr;
	/**
	 * Flag kept as text; any string is accepted and no default is set, so it stays null when the
	 * parameter is absent.
	 */
	private String isDefault;
	private String materielId;
	private String materielGlideNo;
	private String materielName;
	/**
	 * Price as submitted text, not a number; null, empty and non-numeric values all pass through
	 * unchanged.
	 */
	private String price;
	private String priceId;
	private String unit;
	private String providerId;
	private String providerName;
	/**
	 * Both times are plain strings with no format enforced here, so their layout depends on
	 * whatever writes them.
	 */
	private String priceTime;
	private String inputTime;

	public MaterielPriceActionForm() {
	}

	public String getInputMan() {
		return inputMan;
	}

	public void setInputMan(String inputMan) {
		this.inputMan = inputMan;
	}

	public String getInputManStr() {
		return inputManStr;
	}

	public void setInputManStr(String inputManStr) {
		this.inputManStr = inputManStr;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	public String getMaterielId() {
		return materielId;
	}

	public void setMaterielId(String materielId) {
		this.materielId = materielId;
	}

	public String getMaterielGlideNo() {
		return materielGlideNo;
	}

	public void setMaterielGlideNo(String materielGlideNo) {
		this.materielGlideNo = materielGlideNo;
	}

	public String getMaterielName() {
		return materielName;
	}

	public void setMaterielName(String materielName) {
		this.materielName = materielName;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPriceId() {
		return priceId;
	}

	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getProviderId() {
		return providerId;
	}

	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}

	public String getProviderName() {
		return providerName;
	}

	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	public String getPriceTime() {
		return priceTime;
	}

	public void setPriceTime(String priceTime) {
		this.priceTime = priceTime;
	}

	public String getInputTime() {
		return inputTime;
	}

	public void setInputTime(String inputTime) {
		this.inputTime = inputTime;
	}

}
