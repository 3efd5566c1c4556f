/*
 * Holds one external company record as a mutable bean of 32 fields covering registration, banking,
 * contact and delivery terms. The full constructor sets every field, and the id constructor sets
 * only the key. equals, hashCode and toString use outerId alone. Choice fields such as kind,
 * personNum and billType hold short code strings, not labels.
 */
package com.solravex.erp.base.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

	public class BaseOuter implements Serializable {

	 
	/**
	 * Serialized BaseOuter data carries this number; changing it makes instances serialized
	 * earlier fail to deserialize.
	 */
	private static final long serialVersionUID = -4397346735205415194L;
	/**
	 * This is the only field behind equals and hashCode, so it should not change while the object
	 * is a key in a hashed collection.
	 */
	private String outerId; //主键
	private String kind; //类型--选择 0：附近;其他_
	private String shortName;	//简称
	private String glideNo;	//编号
	private String taxNum;	//税号
	private String addr;	//地址
	private String fax;	//传真
	private String personNum;	//人员规模--选择 0：10-20；1：20-50；2：50-100；3：100以上_
	private String attestation;	//资质 (文字描述)
	/**
	 * As a primitive int, an unset cycle reads as 0, which under the code list above is the same
	 * as immediate delivery.
	 */
	private int provideCycle;	//送货周期(天) -- 0：立即送货;5:5天内;10:10天内
	/**
	 * This is a String code, so compare it with "0" or "1"; an Integer never equals it.
	 */
	private String billType;	//发票种类--选择 0：增值税;1：一般
	private BigDecimal yearSale;	//年销售额
	private String webUrl;	 //网址
	/**
	 * For example, a stored 500 means 500 thousand yuan.
	 */
	private BigDecimal regMoney;	//注册资金--千元
	private String corporation;	//企业法人
	private String linkman;	//联系人
	/**
	 * Stored and returned by reference, so changing the Date returned by getRegDate changes this
	 * record.
	 */
	private Date regDate;	//注册时间
	/**
	 * Phone numbers are Strings, so a leading zero such as the 0 in an area prefix is kept.
	 */
	private String phone2;	//手机
	private String tableId;	//制表人
	private String postalcode;	//邮政编码
	private String dealIn;	 //经营范围
	private String bank;	//开户行
	private String trade;	//行业 (文字描述)
	private BigDecimal billTax;	//发票税率
	private String fullName;	//公司名称
	private String state;	//状态
	/**
	 * Also a primitive int, so it reads as 0 days when it was never set.
	 */
	private int payCycle;	//付款周期 (天)
	private String email;	//邮箱
	private String bankAccount;	//开户帐号
	private String area;	//省份--按中国1-31编码
	private String standing;  //企业信誉
	private String phone1;	  //固话
	
	/** full constructor */
	public BaseOuter(String outerId,String glideNo, String kind, String shortName,
			String taxNum, String addr, String fax, String personNum,
			String attestation, int provideCycle, String billType,
			BigDecimal yearSale, String webUrl, BigDecimal regMoney,
			String corporation, String linkman, Date regDate, String phone2,
			String tableId, String postalcode,  String dealIn,
			String bank, String trade, BigDecimal billTax, String fullName,
			String state, int payCycle,  String email,
			String bankAccount, String area, String standing, String phone1) {
		// The parameter order differs from the field order: glideNo comes second, before kind.
		// Because most of the 32 parameters are Strings, a swapped argument compiles and quietly
		// lands in the wrong field.
		super();
		this.outerId = outerId;
		this.glideNo = glideNo;
		this.kind = kind;
		this.shortName = shortName;
		this.taxNum = taxNum;
		this.addr = addr;
		this.fax = fax;
		this.personNum = personNum;
		this.attestation = attestation;
		this.provideCycle = provideCycle;
		this.billType = billType;
		this.yearSale = yearSale;
		this.webUrl = webUrl;
		this.regMoney = regMoney;
		this.corporation = corporation;
		this.linkman = linkman;
		this.regDate = regDate;
		this.phone2 = phone2;
		this.tableId = tableId;
		this.postalcode = postalcode;
		this.dealIn = dealIn;
		this.bank = bank;
		this.trade = trade;
		this.billTax = billTax;
		this.fullName = fullName;
		this.state = state;
		this.payCycle = payCycle;
		this.email = email;
		this.bankAccount = bankAccount;
		this.area = area;
		this.standing = standing;
		this.phone1 = phone1;
		
	}

	/** default constructor */
	public BaseOuter() {
	}
	
	/** minimal constructor */
	public BaseOuter( String outerId) {
		// Every other field keeps its default: null for object fields and 0 for provideCycle and
		// payCycle.
		this.outerId = outerId;
	}
	

	// Property accessors
	
	public String getOuterId() {
		return this.outerId;
	}
	
	public void setOuterId(String outerId) {
		this.outerId = outerId;
	}
	public String getKind() {
		return this.kind;
	}
	
	public void setKind(String kind) {
		this.kind = kind;
	}
	public String getShortName() {
		return this.shortName;
	}
	
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	public String getTaxNum() {
		return this.taxNum;
	}
	
	public void setTaxNum(String taxNum) {
		this.taxNum = taxNum;
	}
	public String getAddr() {
		return this.addr;
	}
	
	public void setAddr(String addr) {
		this.addr = addr;
	}
	public String getFax() {
		return this.fax;
	}
	
	public void setFax(String fax) {
		this.fax = fax;
	}
	public String getPersonNum() {
		return this.personNum;
	}
	
	public void setPersonNum(String personNum) {
		this.personNum = personNum;
	}
	public String getAttestation() {
		return this.attestation;
	}
	
	public void setAttestation(String attestation) {
		this.attestation = attestation;
	}
	public int getProvideCycle() {
		return this.provideCycle;
	}
	
	public void setProvideCycle(int provideCycle) {
		this.provideCycle = provideCycle;
	}
	public String getBillType() {
		return this.billType;
	}
	
	public void setBillType(String billType) {
		this.billType = billType;
	}
	public BigDecimal getYearSale() {
		return this.yearSale;
	}
	
	public void setYearSale(BigDecimal yearSale) {
		this.yearSale = yearSale;
	}
	public String getWebUrl() {
		return this.webUrl;
	}
	
	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}
	public BigDecimal getRegMoney() {
		return this.regMoney;
	}
	
	public void setRegMoney(BigDecimal regMoney) {
		this.regMoney = regMoney;
	}
	public String getCorporation() {
		return this.corporation;
	}
	
	public void setCorporation(String corporation) {
		this.corporation = corporation;
	}
	public String getLinkman() {
		return this.linkman;
	}
	
	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}
	public Date getRegDate() {
		return this.regDate;
	}
	
	public void setRegDate(Date regDate) {
		this.regDate = regDate;
	}
	public String getPhone2() {
		return this.phone2;
	}
	
	public void setPhone2(String phone2) {
		this.phone2 = phone2;
	}
	public String getTableId() {
		return this.tableId;
	}
	
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
	public String getPostalcode() {
		return this.postalcode;
	}
	
	public void setPostalcode(String postalcode) {
		this.postalcode = postalcode;
	}
	public String getDealIn() {
		return this.dealIn;
	}
	
	public void setDealIn(String dealIn) {
		this.dealIn = dealIn;
	}
	public String getBank() {
		return this.bank;
	}
	
	public void setBank(String bank) {
		this.bank = bank;
	}
	public String getTrade() {
		return this.trade;
	}
	
	public void setTrade(String trade) {
		this.trade = trade;
	}
	public BigDecimal getBillTax() {
		return this.billTax;
	}
	
	public void setBillTax(BigDecimal billTax) {
		this.billTax = billTax;
	}
	public String getFullName() {
		return this.fullName;
	}
	
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
	public String getState() {
		return this.state;
	}
	
	public void setState(String state) {
		this.state = state;
	}
	public int getPayCycle() {
		return this.payCycle;
	}
	
	public void setPayCycle(int payCycle) {
		this.payCycle = payCycle;
	}

	public String getEmail() {
		return this.email;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
	public String getBankAccount() {
		return this.bankAccount;
	}
	
	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}
	public String getArea() {
		return this.area;
	}
	
	public void setArea(String area) {
		this.area = area;
	}
	public String getStanding() {
		return this.standing;
	}
	
	public void setStanding(String standing) {
		this.standing = standing;
	}
	public String getPhone1() {
		return this.phone1;
	}
	
	public void setPhone1(String phone1) {
		this.phone1 = phone1;
	}

	/**
	 * The output holds the class name and outerId only; no other field appears.
	 */
	public String toString() {
		return new ToStringBuilder(this)
			.append("outerId", getOuterId())
			.toString();
	}
	
	/**
	 * null and any object that is not a BaseOuter are unequal. A subclass instance can be equal,
	 * and two records whose outerId are both null compare equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof BaseOuter) ) return false;
		BaseOuter castOther = (BaseOuter) other;
		return new EqualsBuilder()
			.append(this.getOuterId(), castOther.getOuterId())
			.isEquals();
	}
	
	/**
	 * Hashes only outerId, the field equals compares, so equal records share a hash code.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getOuterId())
			.toHashCode();
	}

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}

}
