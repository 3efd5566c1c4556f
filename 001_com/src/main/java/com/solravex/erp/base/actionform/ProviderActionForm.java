/*
 * Carries one supplier record between Struts request population and the pages that show or edit
 * it. Struts sets each property through its setter by matching parameter names, and pages read
 * them through the getters, with no checks or conversions inside this class beyond Struts turning
 * text into the two int cycles. Coded fields such as kind, personNum, billType, trade, standing
 * and paymentMode keep a code, a ...Str text and a ..._datadict list as separate fields that a
 * caller must fill one by one. Record counts and the last update time are held as text for
 * display.
 */
package com.solravex.erp.base.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * 
 * 供应商  ActionForm
 */
public class ProviderActionForm extends ActionForm {

	/**
	 * Fixed so serialized instances, such as a form held in the session, still read back after
	 * fields change; altering it breaks loading of earlier copies.
	 */
	private static final long serialVersionUID = -9119226799568374184L;
		//供应商ID
	    private String providerId;
	   //供应商类别
	    private String kind;
	    /**
	     * Stored apart from kind; setKind leaves it untouched.
	     */
	    private String kindStr;
		//供应商简称
	    private String shortName;
	    //流水号
	    private String glideNo;
	   //纳税登记号
	    private String taxNum;
	    //联系地址
	    private String addr;
	    //传真
	    private String fax;
	  //员工人数
	    private String personNum;
	    /**
	     * Independent of personNum, so a stale text remains if only the code changes.
	     */
	    private String personNumStr;
	    /**
	     * Plain text with nothing constraining its content.
	     */
	    private String attestation;
	  //提供周期
	    private int provideCycle;
	  //开票类型
	    private String billType;
	    /**
	     * Text beside billType, null until a caller sets it.
	     */
	    private String billTypeStr;
	    //年采购额
	    private String yearSale;
	    //公司网址
	    private String webUrl;
	    //注册资金
	   private String regMoney;
	   //法人
	   private String corporation;
	   //联系人
	   private String linkman;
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
	     * Not looked up from trade here; the caller supplies it.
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
	 //信誉度
	    private String standing;
	    /**
	     * Separate from standing and its standing_datadict list.
	     */
	    private String standingStr;
	    //电话
	    private String phone1;
	    
	    //保存记录数
	    private String bcNum;
	    //提交记录数
	    private String pcNum;
	    //审核通过记录数
	    private String prcNum;
	    //驳回修改次数
	    private String ccNum;
	    //待修改记录数
	    private String tcNum;
	    //最后更新时间
	    private String vdate;
	    
	    /**
	     * Held apart from bank and bankAccount; nothing here keeps the three consistent.
	     */
	    private String bankAccountName;
	    
	   //所在地区 数据字典输出
	   private List<?> area_datadict;
	    //开票类型 数据字典输出
	   private List<?> billType_datadict;
	   //供应商类别 数据字典输出
	   private List<?> kind_datadict;
	   //员工人数 数据字典输出
	   private List<?> personNum_datadict;
	   //所属行业 数据字典输出
	   private List<?> trade_datadict;
	   //信誉度 = 信用等级
	   private List<?> standing_datadict;
	   
	   //付款方式
	   private String paymentMode;
	   /**
	    * Text beside paymentMode, which has its own list in paymentMode_datadict.
	    */
	   private String paymentModeStr;
	   //付款方式 数据字典输出
	   private List<?> paymentMode_datadict;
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
	
	/**
	 * Area has a code and this list but no ...Str field in this form, so only the code and list
	 * travel with it.
	 */
	public List<?> getArea_datadict() {
		return area_datadict;
	}
	/**
	 * Stores the caller's list reference as given, not a copy.
	 */
	public void setArea_datadict(List<?> area_datadict) {
		this.area_datadict = area_datadict;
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
	
	public List<?> getBillType_datadict() {
		return billType_datadict;
	}
	public void setBillType_datadict(List<?> billType_datadict) {
		this.billType_datadict = billType_datadict;
	}
	public String getBillTypeStr() {
		return billTypeStr;
	}
	public void setBillTypeStr(String billTypeStr) {
		this.billTypeStr = billTypeStr;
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
	public List<?> getKind_datadict() {
		return kind_datadict;
	}
	public void setKind_datadict(List<?> kind_datadict) {
		this.kind_datadict = kind_datadict;
	}
	public String getKindStr() {
		return kindStr;
	}
	public void setKindStr(String kindStr) {
		this.kindStr = kindStr;
	}
	public String getLinkman() {
		return linkman;
	}
	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}
	
	/**
	 * An int, so an unset payment cycle reads as 0, the same as an explicit 0.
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
	
	public List<?> getPersonNum_datadict() {
		return personNum_datadict;
	}
	public void setPersonNum_datadict(List<?> personNum_datadict) {
		this.personNum_datadict = personNum_datadict;
	}
	public String getPersonNumStr() {
		return personNumStr;
	}
	public void setPersonNumStr(String personNumStr) {
		this.personNumStr = personNumStr;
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
	 * Struts converts the submitted text to int on population; a form that never received it
	 * reports 0.
	 */
	public int getProvideCycle() {
		return provideCycle;
	}
	public void setProvideCycle(int provideCycle) {
		this.provideCycle = provideCycle;
	}
	 
	/**
	 * Null on a fresh form, as the field has no initial value.
	 */
	public String getProviderId() {
		return providerId;
	}
	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}
	public String getRegDate() {
		return regDate;
	}
	public void setRegDate(String regDate) {
		this.regDate = regDate;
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
	public List<?> getStanding_datadict() {
		return standing_datadict;
	}
	public void setStanding_datadict(List<?> standing_datadict) {
		this.standing_datadict = standing_datadict;
	}
	public String getStandingStr() {
		return standingStr;
	}
	public void setStandingStr(String standingStr) {
		this.standingStr = standingStr;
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
	public List<?> getTrade_datadict() {
		return trade_datadict;
	}
	public void setTrade_datadict(List<?> trade_datadict) {
		this.trade_datadict = trade_datadict;
	}
	public String getTradeStr() {
		return tradeStr;
	}
	public void setTradeStr(String tradeStr) {
		this.tradeStr = tradeStr;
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
	/**
	 * Counts are Strings, so joining "3" and "2" as text gives "32" rather than 5; parse them
	 * before adding.
	 */
	public String getBcNum() {
		return bcNum;
	}
	public void setBcNum(String bcNum) {
		this.bcNum = bcNum;
	}
	public String getPcNum() {
		return pcNum;
	}
	public void setPcNum(String pcNum) {
		this.pcNum = pcNum;
	}
	public String getPrcNum() {
		return prcNum;
	}
	public void setPrcNum(String prcNum) {
		this.prcNum = prcNum;
	}
	/**
	 * Like the other counters, returned exactly as it was set, with no range check.
	 */
	public String getTcNum() {
		return tcNum;
	}
	public void setTcNum(String tcNum) {
		this.tcNum = tcNum;
	}
	public String getCcNum() {
		return ccNum;
	}
	public void setCcNum(String ccNum) {
		this.ccNum = ccNum;
	}
	/**
	 * The time is plain text; no date format is enforced or parsed here.
	 */
	public String getVdate() {
		return vdate;
	}
	public void setVdate(String vdate) {
		this.vdate = vdate;
	}
	/**
	 * Independent of bankAccount; setting one leaves the other as it was.
	 */
	public String getBankAccountName() {
		return bankAccountName;
	}
	public void setBankAccountName(String bankAccountName) {
		this.bankAccountName = bankAccountName;
	}
	public String getPaymentMode() {
		return paymentMode;
	}
	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}
	/**
	 * Returns only the stored text, never derived from paymentMode.
	 */
	public String getPaymentModeStr() {
		return paymentModeStr;
	}
	public void setPaymentModeStr(String paymentModeStr) {
		this.paymentModeStr = paymentModeStr;
	}
	/**
	 * Returns the same list object that was set, so changes made through it reach the form; null
	 * until set.
	 */
	public List<?> getPaymentMode_datadict() {
		return paymentMode_datadict;
	}
	public void setPaymentMode_datadict(List<?> paymentMode_datadict) {
		this.paymentMode_datadict = paymentMode_datadict;
	}
	
}
