package com.solravex.erp.base.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Supplier record whose identity is providerId alone: equals, hashCode and toString read no other
 * field. All fields can be changed through setters, and no setter checks its input.
 * serialVersionUID has to keep its value so that instances serialized earlier can still be read
 * back.
 */
public class BaseProvider implements Serializable {

	/** 该类的序列化字段 */
	private static final long serialVersionUID = -5411158787579434367L;
	// 供应商ID
	private String providerId;
	// 种类id
	private String kind;
	// 简称
	private String shortName;
	// 助记符
	private String glideNo;
	// 纳税人登记号
	private String taxNum;
	// 地址
	private String addr;
	// 邮政编码
	private String postalcode;
	// 传真号码
	private String fax;
	// 法人或负责人
	private String personNum;
	// 营业执照号码
	private String attestation;
	// 供货周期
	private int provideCycle;
	// 票据要求
	private String billType;
	// 年采购额
	private BigDecimal yearSale;
	// 网址
	private String webUrl;
	// 注册资金
	private BigDecimal regMoney;
	// 公司性质
	private String corporation;
	// 联系人
	private String linkman;
	// 成立日期
	private Date regDate;
	// 联系方式2
	private String phone2;
	// 供应商代码
	private String tableId;
	// 开户银行
	private String dealIn;
	// 银行柜台
	private String bank;
	// 行业
	private String trade;
	// 银行帐号
	private String bankAccount;
	// 地区
	private String area;
	// 付款周期
	private int payCycle;
	// 付款方式
	private String paymentMode;
	// 状态
	private String state;
	// email
	private String email;
	// 开票标准
	private BigDecimal billTax;
	// 全称
	private String fullName;
	// 银行帐号名
	private String bankAccountName;
	// 信用
	private String standing;
	// 联系方式1
	private String phone1;
	// 备用一
	private String bcNum;
	// 备用二
	private String pcNum;
	// 备用三
	private String prcNum;
	// 备用四
	private String tcNum;
	// 备用五
	private String ccNum;
	// 供应商验证码
	private String vdate;

	/**
	 * 最全带参构造方法
	 * 
	 * @param providerId
	 *            供应商ID
	 * @param glideNo
	 *            助记符
	 * @param kind
	 *            种类ID
	 * @param shortName
	 *            简称
	 * @param taxNum
	 *            税号
	 * @param addr
	 *            地址
	 * @param fax
	 *            传真
	 * @param personNum
	 *            法人或负责人
	 * @param attestation
	 *            执照号码
	 * @param provideCycle
	 *            供货周期
	 * @param billType
	 *            发票类型
	 * @param yearSale
	 *            年销售额
	 * @param webUrl
	 *            网址
	 * @param regMoney
	 *            注册资金
	 * @param corporation
	 *            公司性质
	 * @param linkman
	 *            联系人
	 * @param regDate
	 *            注册日期
	 * @param phone2
	 *            联系方式2
	 * @param tableId
	 *            供应商代码
	 * @param postalcode
	 *            邮政编码
	 * @param dealIn
	 *            开户银行
	 * @param bank
	 *            银行柜台
	 * @param trade
	 *            行业
	 * @param billTax
	 *            开单税率
	 * @param fullName
	 *            全称
	 * @param state
	 *            状态
	 * @param payCycle
	 *            付款周期
	 * @param email
	 *            电子邮件
	 * @param bankAccount
	 *            银行账号
	 * @param area
	 *            地区
	 * @param standing
	 *            信用
	 * @param phone1
	 *            电话号码
	 */
	public BaseProvider(String providerId, String glideNo, String kind, String shortName,
			String taxNum, String addr, String fax, String personNum, String attestation,
			int provideCycle, String billType, BigDecimal yearSale, String webUrl,
			BigDecimal regMoney, String corporation, String linkman, Date regDate, String phone2,
			String tableId, String postalcode, String dealIn, String bank, String trade,
			BigDecimal billTax, String fullName, String state, int payCycle, String email,
			String bankAccount, String area, String standing, String phone1) {
		// The parameter order differs from the field declaration order. For example, glideNo comes
		// before kind, and postalcode comes after tableId. Most neighbouring parameters are
		// Strings, so two swapped arguments still compile. bankAccountName, paymentMode, bcNum,
		// pcNum, prcNum, tcNum, ccNum and vdate are not parameters and stay null.
		this.providerId = providerId;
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
		// The Date is kept by reference and Date is mutable. If the caller later changes that
		// object, this provider's regDate changes with it.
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

	/**
	 * 默认构造方法
	 */
	public BaseProvider() {

	}

	/**
	 * 供应商ID构造方法
	 * 
	 * @param providerId
	 *            供应商ID
	 */
	public BaseProvider(String providerId) {
		// Gives a provider that carries only its key. That is enough for equals and hashCode,
		// which look at nothing else.
		this.providerId = providerId;
	}

	/**
	 * @return Returns the providerId.
	 */
	public String getProviderId() {
		return providerId;
	}

	/**
	 * @param providerId
	 *            The providerId to set.
	 */
	public void setProviderId(String providerId) {
		// The hash follows providerId. If a provider is already in a HashSet or is a HashMap key,
		// changing its id leaves the old entry unreachable, so it cannot be found or removed.
		this.providerId = providerId;
	}

	/**
	 * @return Returns the kind.
	 */
	public String getKind() {
		return kind;
	}

	/**
	 * @param kind
	 *            The kind to set.
	 */
	public void setKind(String kind) {
		this.kind = kind;
	}

	/**
	 * @return Returns the shortName.
	 */
	public String getShortName() {
		return shortName;
	}

	/**
	 * @param shortName
	 *            The shortName to set.
	 */
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	/**
	 * @return Returns the taxNum.
	 */
	public String getTaxNum() {
		return taxNum;
	}

	/**
	 * @param taxNum
	 *            The taxNum to set.
	 */
	public void setTaxNum(String taxNum) {
		this.taxNum = taxNum;
	}

	/**
	 * @return Returns the addr.
	 */
	public String getAddr() {
		return addr;
	}

	/**
	 * @param addr
	 *            The addr to set.
	 */
	public void setAddr(String addr) {
		this.addr = addr;
	}

	/**
	 * @return Returns the fax.
	 */
	public String getFax() {
		return fax;
	}

	/**
	 * @param fax
	 *            The fax to set.
	 */
	public void setFax(String fax) {
		this.fax = fax;
	}

	/**
	 * @return Returns the personNum.
	 */
	public String getPersonNum() {
		return personNum;
	}

	/**
	 * @param personNum
	 *            The personNum to set.
	 */
	public void setPersonNum(String personNum) {
		this.personNum = personNum;
	}

	/**
	 * @return Returns the attestation.
	 */
	public String getAttestation() {
		return attestation;
	}

	/**
	 * @param attestation
	 *            The attestation to set.
	 */
	public void setAttestation(String attestation) {
		this.attestation = attestation;
	}

	/**
	 * @return Returns the provideCycle.
	 */
	public int getProvideCycle() {
		// The field is a primitive int, so 0 means both a zero-length cycle and never set.
		return provideCycle;
	}

	/**
	 * @param provideCycle
	 *            The provideCycle to set.
	 */
	public void setProvideCycle(int provideCycle) {
		this.provideCycle = provideCycle;
	}

	/**
	 * @return Returns the billType.
	 */
	public String getBillType() {
		return billType;
	}

	/**
	 * @param billType
	 *            The billType to set.
	 */
	public void setBillType(String billType) {
		this.billType = billType;
	}

	/**
	 * @return Returns the yearSale.
	 */
	public BigDecimal getYearSale() {
		return yearSale;
	}

	/**
	 * @param yearSale
	 *            The yearSale to set.
	 */
	public void setYearSale(BigDecimal yearSale) {
		this.yearSale = yearSale;
	}

	/**
	 * @return Returns the webUrl.
	 */
	public String getWebUrl() {
		return webUrl;
	}

	/**
	 * @param webUrl
	 *            The webUrl to set.
	 */
	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	/**
	 * @return Returns the regMoney.
	 */
	public BigDecimal getRegMoney() {
		return regMoney;
	}

	/**
	 * @param regMoney
	 *            The regMoney to set.
	 */
	public void setRegMoney(BigDecimal regMoney) {
		this.regMoney = regMoney;
	}

	/**
	 * @return Returns the corporation.
	 */
	public String getCorporation() {
		return corporation;
	}

	/**
	 * @param corporation
	 *            The corporation to set.
	 */
	public void setCorporation(String corporation) {
		this.corporation = corporation;
	}

	/**
	 * @return Returns the linkman.
	 */
	public String getLinkman() {
		return linkman;
	}

	/**
	 * @param linkman
	 *            The linkman to set.
	 */
	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	/**
	 * @return Returns the regDate.
	 */
	public Date getRegDate() {
		// Returns the stored Date object itself, so changes made through the returned value alter
		// this provider.
		return regDate;
	}

	/**
	 * @param regDate
	 *            The regDate to set.
	 */
	public void setRegDate(Date regDate) {
		// Keeps the caller's Date object rather than a copy of it.
		this.regDate = regDate;
	}

	/**
	 * @return Returns the phone2.
	 */
	public String getPhone2() {
		return phone2;
	}

	/**
	 * @param phone2
	 *            The phone2 to set.
	 */
	public void setPhone2(String phone2) {
		this.phone2 = phone2;
	}

	/**
	 * @return Returns the tableId.
	 */
	public String getTableId() {
		return tableId;
	}

	/**
	 * @param tableId
	 *            The tableId to set.
	 */
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	/**
	 * @return Returns the postalcode.
	 */
	public String getPostalcode() {
		return postalcode;
	}

	/**
	 * @param postalcode
	 *            The postalcode to set.
	 */
	public void setPostalcode(String postalcode) {
		this.postalcode = postalcode;
	}

	/**
	 * @return Returns the dealIn.
	 */
	public String getDealIn() {
		return dealIn;
	}

	/**
	 * @param dealIn
	 *            The dealIn to set.
	 */
	public void setDealIn(String dealIn) {
		this.dealIn = dealIn;
	}

	/**
	 * @return Returns the bank.
	 */
	public String getBank() {
		return bank;
	}

	/**
	 * @param bank
	 *            The bank to set.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}

	/**
	 * @return Returns the trade.
	 */
	public String getTrade() {
		return trade;
	}

	/**
	 * @param trade
	 *            The trade to set.
	 */
	public void setTrade(String trade) {
		this.trade = trade;
	}

	/**
	 * @return Returns the billTax.
	 */
	public BigDecimal getBillTax() {
		return billTax;
	}

	/**
	 * @param billTax
	 *            The billTax to set.
	 */
	public void setBillTax(BigDecimal billTax) {
		this.billTax = billTax;
	}

	/**
	 * @return Returns the fullName.
	 */
	public String getFullName() {
		return fullName;
	}

	/**
	 * @param fullName
	 *            The fullName to set.
	 */
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	/**
	 * @return Returns the state.
	 */
	public String getState() {
		return state;
	}

	/**
	 * @param state
	 *            The state to set.
	 */
	public void setState(String state) {
		this.state = state;
	}

	/**
	 * @return Returns the payCycle.
	 */
	public int getPayCycle() {
		// The field is a primitive int, so 0 means both a zero-length cycle and never set.
		return payCycle;
	}

	/**
	 * @param payCycle
	 *            The payCycle to set.
	 */
	public void setPayCycle(int payCycle) {
		this.payCycle = payCycle;
	}

	/**
	 * @return Returns the email.
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @param email
	 *            The email to set.
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @return Returns the bankAccount.
	 */
	public String getBankAccount() {
		return bankAccount;
	}

	/**
	 * @param bankAccount
	 *            The bankAccount to set.
	 */
	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	/**
	 * @return Returns the area.
	 */
	public String getArea() {
		return area;
	}

	/**
	 * @param area
	 *            The area to set.
	 */
	public void setArea(String area) {
		this.area = area;
	}

	/**
	 * @return Returns the standing.
	 */
	public String getStanding() {
		return standing;
	}

	/**
	 * @param standing
	 *            The standing to set.
	 */
	public void setStanding(String standing) {
		this.standing = standing;
	}

	/**
	 * @return Returns the phone1.
	 */
	public String getPhone1() {
		return phone1;
	}

	/**
	 * @param phone1
	 *            The phone1 to set.
	 */
	public void setPhone1(String phone1) {
		this.phone1 = phone1;
	}

	/**
	 * @return toString方法
	 */
	@Override
	public String toString() {
		// Prints the class name, the identity hash and [providerId=...] only. Bank and contact
		// fields never show up in the output.
		return new ToStringBuilder(this).append("providerId", getProviderId()).toString();
	}

	/**
	 * Two providers are equal when their providerIds are equal, whatever their names, codes or
	 * bank details hold. Two providers whose ids are both null are also equal, so unsaved
	 * providers collapse into a single entry in a set.
	 */
	@Override
	public boolean equals(Object other) {
		// instanceof is false for null, so equals(null) returns false without a separate check.
		// Subclass instances pass the test and are compared by id as well.
		if (!(other instanceof BaseProvider))
			return false;
		BaseProvider castOther = (BaseProvider) other;
		return new EqualsBuilder().append(this.getProviderId(), castOther.getProviderId())
				.isEquals();
	}

	/**
	 * Must use the same fields as equals, which is providerId only. With the builder's default
	 * constants 17 and 37, a null id hashes to 17 * 37 = 629. A non-null id hashes to 629 +
	 * id.hashCode().
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder().append(getProviderId()).toHashCode();
	}

	/**
	 * @return the glideNo
	 */
	public String getGlideNo() {
		return glideNo;
	}

	/**
	 * @param glideNo
	 *            the glideNo to set
	 */
	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}

	/**
	 * @return the bcNum
	 */
	public String getBcNum() {
		// bcNum, pcNum, prcNum, tcNum, ccNum and vdate are not constructor arguments. They only
		// get a value through their setters.
		return bcNum;
	}

	/**
	 * @param bcNum
	 *            the bcNum to set
	 */
	public void setBcNum(String bcNum) {
		this.bcNum = bcNum;
	}

	/**
	 * @return the pcNum
	 */
	public String getPcNum() {
		return pcNum;
	}

	/**
	 * @param pcNum
	 *            the pcNum to set
	 */
	public void setPcNum(String pcNum) {
		this.pcNum = pcNum;
	}

	/**
	 * @return the prcNum
	 */
	public String getPrcNum() {
		return prcNum;
	}

	/**
	 * @param prcNum
	 *            the prcNum to set
	 */
	public void setPrcNum(String prcNum) {
		this.prcNum = prcNum;
	}

	/**
	 * @return the tcNum
	 */
	public String getTcNum() {
		return tcNum;
	}

	/**
	 * @param tcNum
	 *            the tcNum to set
	 */
	public void setTcNum(String tcNum) {
		this.tcNum = tcNum;
	}

	/**
	 * @return the ccNum
	 */
	public String getCcNum() {
		return ccNum;
	}

	/**
	 * @param ccNum
	 *            the ccNum to set
	 */
	public void setCcNum(String ccNum) {
		this.ccNum = ccNum;
	}

	/**
	 * @return the vdate
	 */
	public String getVdate() {
		return vdate;
	}

	/**
	 * @param vdate
	 *            the vdate to set
	 */
	public void setVdate(String vdate) {
		this.vdate = vdate;
	}

	/**
	 * This field is not a constructor argument. It stays null until setBankAccountName runs.
	 */
	public String getBankAccountName() {
		return bankAccountName;
	}

	public void setBankAccountName(String bankAccountName) {
		this.bankAccountName = bankAccountName;
	}

	/**
	 * This field is not a constructor argument. It stays null until setPaymentMode runs.
	 */
	public String getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

}
