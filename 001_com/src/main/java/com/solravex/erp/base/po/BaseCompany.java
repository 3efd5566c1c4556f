/*
 * Serializable bean carrying one company record: identity and names, contact details, banking,
 * registration, tax and trade data, plus status, parent link and numbering fields. Every field is
 * private and exposed through an unchecked getter and setter pair, so values pass through as
 * given, nulls included. No field is computed from another, and no setter changes more than its
 * own field.
 */
package com.solravex.erp.base.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The own company record; the one with parentId "0" is the head company. state "0" active, "1" removed.
 */
public class BaseCompany implements Serializable {

	/**
	 * Fixed serial version id; changing it makes instances serialized with the old value fail to
	 * deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 20168457967801L;
	/**
	 * companyId is a String key that the bean neither generates nor checks, so a new instance has
	 * a null id until a caller sets one.
	 */
	private String companyId;
	private String fullName;
	private String shortName;
	private String addr;
	private String area;
	private String attestation;
	private String bank;
	private String bankAccount;
	private String corporation;
	private String dealIn;
	private String email;
	private String fax;
	private String kind;
	private String linkman;
	/**
	 * personNum is held as text rather than a number, so it is never parsed, totalled or
	 * range-checked here.
	 */
	private String personNum;
	private String phone1;
	private String phone2;
	private String postalcode;
	/**
	 * regDate is a mutable java.util.Date kept by reference: setRegDate stores the caller's object
	 * and getRegDate hands that same object back, so changing it in place changes this record too.
	 */
	private Date regDate;
	/**
	 * regMoney and yearSale are BigDecimal, keeping exact decimal amounts; compare them with
	 * compareTo, because equals also checks scale, so 2.0 and 2.00 are not equal.
	 */
	private BigDecimal regMoney;
	private String taxNum;
	private String trade;
	private String webUrl;
	private BigDecimal yearSale;
	private String licenseNumber;
	private String registerNumber;
	/**
	 * state, parentId, glideNo and billType are free strings; the bean enforces no allowed codes
	 * and no link between parentId and any other record's companyId.
	 */
	private String state;
	private String parentId;
	private String glideNo;
	private String billType;

	/**
	 * No-argument constructor leaves every field null, so frameworks can create the bean first and
	 * then fill it through the setters.
	 */
	public BaseCompany() {
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAttestation() {
		return attestation;
	}

	public void setAttestation(String attestation) {
		this.attestation = attestation;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getCorporation() {
		return corporation;
	}

	public void setCorporation(String corporation) {
		this.corporation = corporation;
	}

	public String getDealIn() {
		return dealIn;
	}

	public void setDealIn(String dealIn) {
		this.dealIn = dealIn;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getLinkman() {
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public String getPersonNum() {
		return personNum;
	}

	public void setPersonNum(String personNum) {
		this.personNum = personNum;
	}

	public String getPhone1() {
		return phone1;
	}

	public void setPhone1(String phone1) {
		this.phone1 = phone1;
	}

	public String getPhone2() {
		return phone2;
	}

	public void setPhone2(String phone2) {
		this.phone2 = phone2;
	}

	public String getPostalcode() {
		return postalcode;
	}

	public void setPostalcode(String postalcode) {
		this.postalcode = postalcode;
	}

	public Date getRegDate() {
		return regDate;
	}

	public void setRegDate(Date regDate) {
		this.regDate = regDate;
	}

	public BigDecimal getRegMoney() {
		return regMoney;
	}

	public void setRegMoney(BigDecimal regMoney) {
		this.regMoney = regMoney;
	}

	public String getTaxNum() {
		return taxNum;
	}

	public void setTaxNum(String taxNum) {
		this.taxNum = taxNum;
	}

	public String getTrade() {
		return trade;
	}

	public void setTrade(String trade) {
		this.trade = trade;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	public BigDecimal getYearSale() {
		return yearSale;
	}

	public void setYearSale(BigDecimal yearSale) {
		this.yearSale = yearSale;
	}

	public String getLicenseNumber() {
		return licenseNumber;
	}

	public void setLicenseNumber(String licenseNumber) {
		this.licenseNumber = licenseNumber;
	}

	public String getRegisterNumber() {
		return registerNumber;
	}

	public void setRegisterNumber(String registerNumber) {
		this.registerNumber = registerNumber;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}

	public String getBillType() {
		return billType;
	}

	public void setBillType(String billType) {
		this.billType = billType;
	}

}
