/*
 * Carries an outer company record: names, contact and bank details, tax and registration data, and
 * two cycle counts. Most properties are Strings that Struts fills from same-named request
 * parameters; payCycle and provideCycle are ints. Six coded fields each have a raw List named with
 * a _datadict suffix and a String property named with a Str suffix. Each setter stores only its
 * own value, so the lists and Str properties match their codes only if whoever sets them makes
 * them match.
 */
package com.solravex.erp.base.actionform;

import java.util.List;
import org.apache.struts.action.ActionForm;

/**
 * Struts form bean for the outer company screens.
 */
public class OuterActionForm extends ActionForm {

	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 13469724014189L;
	/**
	 * trade, area, billType, kind, personNum and standing each have a matching _datadict list and
	 * Str property further down; all three are set independently.
	 */
	private String trade;
	private String addr;
	private String area;
	private String attestation;
	private String bank;
	private String bankAccount;
	private String billTax;
	private String billType;
	private String corporation;
	private String dealIn;
	private String email;
	private String fax;
	private String fullName;
	private String glideNo;
	private String kind;
	private String linkman;
	/**
	 * An int rather than a String, so it starts at 0, and an explicit 0 cannot be told apart from
	 * a cycle that was never set.
	 */
	private int payCycle;
	private String personNum;
	private String phone1;
	private String phone2;
	private String postalcode;
	/**
	 * Like payCycle, an int that reads 0 until set.
	 */
	private int provideCycle;
	private String outerId;
	/**
	 * Money, yearly sales and staff count stay as submitted text; no range or number check happens
	 * here.
	 */
	private String regMoney;
	private String shortName;
	private String standing;
	/**
	 * Tax number and bank account are Strings, so leading zeros and non-digit characters are kept
	 * as entered.
	 */
	private String taxNum;
	private String webUrl;
	private String yearSale;
	/**
	 * Registration date kept as a String; this class imposes no date format.
	 */
	private String regDate;
	/**
	 * Raw Lists with no element type. Each setter stores the reference it receives and each getter
	 * returns it, so changes made through a getter show up in the form.
	 */
	private List billType_datadict;
	private List kind_datadict;
	private List personNum_datadict;
	private List standing_datadict;
	private List trade_datadict;
	private List area_datadict;
	/**
	 * These are separate fields, not computed from their codes: setting trade leaves tradeStr
	 * unchanged, and the reverse holds too.
	 */
	private String tradeStr;
	private String areaStr;
	private String billTypeStr;
	private String kindStr;
	private String personNumStr;
	private String standingStr;

	public OuterActionForm() {
	}

	public String getTrade() {
		return trade;
	}

	public void setTrade(String trade) {
		this.trade = trade;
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

	public String getBillTax() {
		return billTax;
	}

	public void setBillTax(String billTax) {
		this.billTax = billTax;
	}

	public String getBillType() {
		return billType;
	}

	public void setBillType(String billType) {
		this.billType = billType;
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

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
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

	public int getPayCycle() {
		return payCycle;
	}

	public void setPayCycle(int payCycle) {
		this.payCycle = payCycle;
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

	public int getProvideCycle() {
		return provideCycle;
	}

	public void setProvideCycle(int provideCycle) {
		this.provideCycle = provideCycle;
	}

	public String getOuterId() {
		return outerId;
	}

	public void setOuterId(String outerId) {
		this.outerId = outerId;
	}

	public String getRegMoney() {
		return regMoney;
	}

	public void setRegMoney(String regMoney) {
		this.regMoney = regMoney;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getStanding() {
		return standing;
	}

	public void setStanding(String standing) {
		this.standing = standing;
	}

	public String getTaxNum() {
		return taxNum;
	}

	public void setTaxNum(String taxNum) {
		this.taxNum = taxNum;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	public String getYearSale() {
		return yearSale;
	}

	public void setYearSale(String yearSale) {
		this.yearSale = yearSale;
	}

	public String getRegDate() {
		return regDate;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	/**
	 * The bean property name keeps the underscore, so pages refer to it as billType_datadict.
	 */
	public List getBillType_datadict() {
		return billType_datadict;
	}

	/**
	 * Stores the list reference as given; passing null clears it.
	 */
	public void setBillType_datadict(List billType_datadict) {
		this.billType_datadict = billType_datadict;
	}

	public List getKind_datadict() {
		return kind_datadict;
	}

	public void setKind_datadict(List kind_datadict) {
		this.kind_datadict = kind_datadict;
	}

	public List getPersonNum_datadict() {
		return personNum_datadict;
	}

	public void setPersonNum_datadict(List personNum_datadict) {
		this.personNum_datadict = personNum_datadict;
	}

	public List getStanding_datadict() {
		return standing_datadict;
	}

	public void setStanding_datadict(List standing_datadict) {
		this.standing_datadict = standing_datadict;
	}

	public List getTrade_datadict() {
		return trade_datadict;
	}

	public void setTrade_datadict(List trade_datadict) {
		this.trade_datadict = trade_datadict;
	}

	public List getArea_datadict() {
		return area_datadict;
	}

	public void setArea_datadict(List area_datadict) {
		this.area_datadict = area_datadict;
	}

	/**
	 * Returns only what setTradeStr stored; it does not look up trade in trade_datadict.
	 */
	public String getTradeStr() {
		return tradeStr;
	}

	public void setTradeStr(String tradeStr) {
		this.tradeStr = tradeStr;
	}

	public String getAreaStr() {
		return areaStr;
	}

	public void setAreaStr(String areaStr) {
		this.areaStr = areaStr;
	}

	public String getBillTypeStr() {
		return billTypeStr;
	}

	public void setBillTypeStr(String billTypeStr) {
		this.billTypeStr = billTypeStr;
	}

	public String getKindStr() {
		return kindStr;
	}

	public void setKindStr(String kindStr) {
		this.kindStr = kindStr;
	}

	public String getPersonNumStr() {
		return personNumStr;
	}

	public void setPersonNumStr(String personNumStr) {
		this.personNumStr = personNumStr;
	}

	public String getStandingStr() {
		return standingStr;
	}

	/**
	 * Last of the six Str properties; like the others it stays null until set explicitly.
	 */
	public void setStandingStr(String standingStr) {
		this.standingStr = standingStr;
	}

}
