/*
 * Holds one customer record as text fields so a Struts action can move it between a request and a
 * page. Struts fills the properties through the setters by matching request parameter names to
 * property names, and a page reads them back through the getters. Most values, money and counts
 * included, are plain Strings stored with no parsing or checks, so empty or malformed text passes
 * straight through to whoever uses it. Coded fields such as kind, trade, area, personNum, billType
 * and standing each have a separate ...Str string and a ..._datadict list, and these are
 * independent fields that whoever fills the form must set one by one.
 */
package com.solravex.erp.base.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class CompanyActionForm extends ActionForm{
		
	/**
	 * ActionForm is Serializable, so a fixed value lets serialized instances, such as a form kept
	 * in the session, still load after fields are added; changing it makes earlier serialized
	 * copies fail to read back.
	 */
	private static final long serialVersionUID = -1497193534562681937L;
		
    //客户ID
    private String companyId;
    //客户类别
    private String kind;
    /**
     * Stored apart from kind: setKind never touches it, so a page showing this text relies on the
     * caller setting it too.
     */
    private String kindStr;
    //客户简称
    private String shortName;
    //纳税登记号
    private String taxNum;
    //联系地址
    private String addr;
    //传真
    private String fax;
    //员工人数
    private String personNum;
    /**
     * Not derived from personNum; changing the code leaves the old text here until this setter is
     * called as well.
     */
    private String personNumStr;
    //证书
    private String attestation;
    //提供周期
    private int provideCycle;
    //开票类型
    private String billType;
    /**
     * Independent of billType, so the two can disagree if only one is updated.
     */
    private String billTypeStr;
    //年采购额
    private String yearSale;
    //公司网址
    private String webUrl;
    //注册资金
    private String regMoney;
    //法人
    private String corporation ;
    //联系人
    private String linkman;
    //所属客户
    private String parentId;
    //注册日期
    private String regDate;
    //手机
    private String phone2;
    //邮编
    private String postalcode;
    //主营业务
    private String dealIn;
    //开户银行
    private String bank;
    //所属行业
    private String trade;
    /**
     * Filled separately from trade; nothing in the form keeps the code and its text in step.
     */
    private String tradeStr;
    //开票税号
    private String billTax;
    //企业全称
    private String fullName;
    //状况
    private String state;
    //付款周期
    private int payCycle;
    //E-mail
    private String email;
    //银行账号
    private String bankAccount;
    //所在地区
    private String area;
    /**
     * Only the text beside area; setArea leaves it unchanged.
     */
    private String areaStr;
    //信誉度
    private String standing;
    /**
     * Text beside standing; like the other ...Str fields it stays null until set.
     */
    private String standingStr;
    //联系电话
    private String phone1;
    //营业执照编号
    private String licenseNumber;
    //注册号
    private String registerNumber;
    //客户类别 数据字典输出
    private List<?> kind_datadict;
    //所属行业 数据字典输出
    private List<?> trade_datadict;
    //所在地区 数据字典输出
    private List<?> area_datadict;
    //员工人数 数据字典输出
    private List<?> personNum_datadict;
    //开票类型 数据字典输出
    private List<?> billType_datadict;
    //信誉度 = 信用等级
    private List<?> standing_datadict;
    //结算类型
    private String settleAccountType;
    //p卡前缀
    private String pCardPrefix;
    //期限类型
    private String timeLimitType;
    
    
    
    
    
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
	/**
	 * Returns null on a form that was never populated, since the field has no initial value.
	 */
	public String getCompanyId() {
		return companyId;
	}
	public void setCompanyId(String companyId) {
		this.companyId = companyId;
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
	public String getParentId() {
		return parentId;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	/**
	 * An int, so an unset payment cycle reads as 0 and cannot be told apart from an explicit 0.
	 */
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
	/**
	 * Struts converts the request text to int when it populates this property; a form that never
	 * received it reports 0.
	 */
	public int getProvideCycle() {
		return provideCycle;
	}
	public void setProvideCycle(int provideCycle) {
		this.provideCycle = provideCycle;
	}
	public String getRegDate() {
		return regDate;
	}
	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}
	/**
	 * Registered capital is kept as text, so a value like "1,000" is stored as given and only
	 * fails where a caller parses it.
	 */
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
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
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
	/**
	 * Text with no numeric check, like regMoney; arithmetic needs parsing first.
	 */
	public String getYearSale() {
		return yearSale;
	}
	public void setYearSale(String yearSale) {
		this.yearSale = yearSale;
	}
	//==============数据字典关系 输出值================

	public String getAreaStr() {
		// Returns only the stored text; it is never looked up from area here.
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
	public void setStandingStr(String standingStr) {
		this.standingStr = standingStr;
	}
	public String getTradeStr() {
		return tradeStr;
	}
	public void setTradeStr(String tradeStr) {
		this.tradeStr = tradeStr;
	}
	
	/**
	 * Returns the stored list itself, not a copy, so adding to the result changes what the form
	 * holds; null until set.
	 */
	public List<?> getArea_datadict() {
		return area_datadict;
	}
	/**
	 * Keeps the caller's list reference as is, so later changes made through that reference show
	 * up in the form.
	 */
	public void setArea_datadict(List<?> area_datadict) {
		this.area_datadict = area_datadict;
	}
	public List<?> getBillType_datadict() {
		return billType_datadict;
	}
	public void setBillType_datadict(List<?> billType_datadict) {
		this.billType_datadict = billType_datadict;
	}
	/**
	 * The wildcard type gives elements back only as Object, so a reader casts them to whatever
	 * type the filler put in.
	 */
	public List<?> getKind_datadict() {
		return kind_datadict;
	}
	public void setKind_datadict(List<?> kind_datadict) {
		this.kind_datadict = kind_datadict;
	}
	public List<?> getPersonNum_datadict() {
		return personNum_datadict;
	}
	public void setPersonNum_datadict(List<?> personNum_datadict) {
		this.personNum_datadict = personNum_datadict;
	}
	
	public List<?> getStanding_datadict() {
		return standing_datadict;
	}
	public void setStanding_datadict(List<?> standing_datadict) {
		this.standing_datadict = standing_datadict;
	}
	public List<?> getTrade_datadict() {
		return trade_datadict;
	}
	public void setTrade_datadict(List<?> trade_datadict) {
		this.trade_datadict = trade_datadict;
	}
	/**
	 * Plain text with no value range enforced here.
	 */
	public String getSettleAccountType() {
		return settleAccountType;
	}
	public void setSettleAccountType(String settleAccountType) {
		this.settleAccountType = settleAccountType;
	}
	/**
	 * The lowercase p after get matters: JavaBeans introspection turns "pCardPrefix" into the
	 * property name pCardPrefix, so a parameter of that name binds here; getPCardPrefix would
	 * yield "PCardPrefix" because its first two letters are capitals, and the binding would stop
	 * matching.
	 */
	public String getpCardPrefix() {
		return pCardPrefix;
	}
	/**
	 * Must keep the same spelling as the getter so the pair forms one bean property.
	 */
	public void setpCardPrefix(String pCardPrefix) {
		this.pCardPrefix = pCardPrefix;
	}
	public String getTimeLimitType() {
		return timeLimitType;
	}
	public void setTimeLimitType(String timeLimitType) {
		this.timeLimitType = timeLimitType;
	}
	/**
	 * Separate from registerNumber; nothing here links or compares the two.
	 */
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
    
    
}
