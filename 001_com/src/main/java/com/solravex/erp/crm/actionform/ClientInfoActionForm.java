/*
 * Holds one customer record as a Struts form bean. Struts fills its properties from request
 * parameters through the setters, and the getters expose them to the view, so each getter and
 * setter pair fixes a property name that requests and pages depend on. Every value except
 * inputTime is kept as a raw String, with no parsing or checking here. Coded fields such as
 * clientGrade, reckoningType, currency and area each sit beside a Str text field and a _datadict
 * list of choices. Nothing in the class links these three, so callers must fill them separately.
 */
package com.solravex.erp.crm.actionform;

import java.util.Date;
import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * 客户基本信息
 */
public class ClientInfoActionForm extends ActionForm {
	/**
	 * ActionForm is Serializable, so this fixed value lets stored instances, for example forms
	 * kept in a session, be read back after the class changes. Altering it makes those stored
	 * copies unreadable.
	 */
	private static final long serialVersionUID = 2842668669893821839L;
	/*
	 * 客户编号
	 */
	private String clientId;
	private String phone;
	/*
	 * 客户简称
	 */
	private String shortName;
	/*
	 * 录入人
	 */
	private String inputMan;
	
	private String tableId;
	/*
	 * 地址
	 */
	private String addr;
	/*
	 * 邮政编码
	 */
	private String postalcode;
	/*
	 * 经销品种
	 */
	private String dealIn;
	/*
	 * 是否到款共享
	 */
	private String isShare;
	/*
	 * 传真
	 */
	private String fax;
	/*
	 * 结算方式
	 */
	private String reckoningType;
	/*
	 * 客户等级
	 */
	private String clientGrade;
	/*
	 * 客户全称
	 */
	private String fullName;
	private String glideNo;
	
	private String glideNoWord;
	/*
	 * 状态
	 */
	private String state;
	/*
	 * E-Mail
	 */
	private String email;
	/*
	 * 录入时间
	 */
	private Date inputTime;
	/*
	 * 所属地区
	 */
	private String area;
	/**
	 * 网址
	 */
	private String webUrl;
	
	/**
	 * 客户等级[字符串型]
	 */
	private String clientGradeStr;
	/**
	 * 结算方式[字符串型]
	 */
	private String reckoningTypeStr;
	/*
	 * 所属地区[字符串型]
	 */
	private String areaStr;
	/**
	 * 联系人列表
	 * */
	private List<?> linkmanList;
	/**
	 * 佣金比例
	 * */
	private String commission;
	/**
	 * 是否显示金额
	 * */
	private String isShowMoney;
	/**
	 * 是否代理
	 * */
	private String isAgent;
	/**
	 * 币别
	 */
	private String currency;
	/**
	 * 币别字符串
	 */
	private String currencyStr;
	/*
	 * 业务员id
	 */
	private String operationer;
	/*
	 * 业务员名称
	 */
	private String operationerName;
	/**
	 * 快捷码
	 */
	private String quickWord;
	/**
	 * 送货单头格式
	 */
	private String sendGoodsBillType;
	
	
	/**
	 * 客户等级[数据字典数据]
	 */
	private List<?> clientGrade_datadict;
	/**
	 * 结算方式[数据字典数据]
	 */
	private List<?> reckoningType_datadict;
	/**
	 * 币别[数据字典数据]
	 */
	private List<?> currency_datadict;
	/*
	 * 所属地区[数据字典数据]
	 */
	private List<?> area_datadict;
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
	 * The underscore is part of the JavaBeans property name, area_datadict, so pages and form
	 * mappings must use that exact spelling. Renaming this getter renames the property.
	 */
	public List<?> getArea_datadict() {
		return area_datadict;
	}
	/**
	 * Keeps the reference it is given rather than a copy, so later changes to the caller's list
	 * show through the form. A null list is stored and returned as null.
	 */
	public void setArea_datadict(List<?> area_datadict) {
		this.area_datadict = area_datadict;
	}
	/**
	 * Nothing here keeps areaStr in step with area. Whoever sets the area code must set this text
	 * too, or the two will disagree.
	 */
	public String getAreaStr() {
		return areaStr;
	}
	public void setAreaStr(String areaStr) {
		this.areaStr = areaStr;
	}
	public String getClientGrade() {
		return clientGrade;
	}
	public void setClientGrade(String clientGrade) {
		this.clientGrade = clientGrade;
	}
	public List<?> getClientGrade_datadict() {
		return clientGrade_datadict;
	}
	public void setClientGrade_datadict(List<?> clientGrade_datadict) {
		this.clientGrade_datadict = clientGrade_datadict;
	}
	/**
	 * Like areaStr, this text is never derived from clientGrade inside the form.
	 */
	public String getClientGradeStr() {
		return clientGradeStr;
	}
	public void setClientGradeStr(String clientGradeStr) {
		this.clientGradeStr = clientGradeStr;
	}
	public String getClientId() {
		return clientId;
	}
	public void setClientId(String clientId) {
		this.clientId = clientId;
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
	public String getInputMan() {
		return inputMan;
	}
	public void setInputMan(String inputMan) {
		this.inputMan = inputMan;
	}
	/**
	 * Returns the stored Date object itself, so a caller that changes it also changes the form's
	 * value.
	 */
	public Date getInputTime() {
		return inputTime;
	}
	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}
	/**
	 * Because the field is a String named isShare, the bean property is isShare, not share. Any
	 * text can be held here, not only a yes or no value.
	 */
	public String getIsShare() {
		return isShare;
	}
	public void setIsShare(String isShare) {
		this.isShare = isShare;
	}
	/**
	 * The list is typed with a wildcard, so readers must cast its elements. The form does not
	 * check what the list holds.
	 */
	public List<?> getLinkmanList() {
		return linkmanList;
	}
	public void setLinkmanList(List<?> linkmanList) {
		this.linkmanList = linkmanList;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getPostalcode() {
		return postalcode;
	}
	public void setPostalcode(String postalcode) {
		this.postalcode = postalcode;
	}
	public String getReckoningType() {
		return reckoningType;
	}
	public void setReckoningType(String reckoningType) {
		this.reckoningType = reckoningType;
	}
	public List<?> getReckoningType_datadict() {
		return reckoningType_datadict;
	}
	public void setReckoningType_datadict(List<?> reckoningType_datadict) {
		this.reckoningType_datadict = reckoningType_datadict;
	}
	public String getReckoningTypeStr() {
		return reckoningTypeStr;
	}
	public void setReckoningTypeStr(String reckoningTypeStr) {
		this.reckoningTypeStr = reckoningTypeStr;
	}
	public String getShortName() {
		return shortName;
	}
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getTableId() {
		return tableId;
	}
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
	public String getWebUrl() {
		return webUrl;
	}
	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}
	public String getGlideNoWord() {
		return glideNoWord;
	}
	public void setGlideNoWord(String glideNoWord) {
		this.glideNoWord = glideNoWord;
	}
	/**
	 * Like isShare and isAgent, this flag is plain text, and its accepted values are decided
	 * outside this class.
	 */
	public String getIsShowMoney() {
		return isShowMoney;
	}
	public void setIsShowMoney(String isShowMoney) {
		this.isShowMoney = isShowMoney;
	}
	public String getOperationer() {
		return operationer;
	}
	public void setOperationer(String operationer) {
		this.operationer = operationer;
	}
	public String getOperationerName() {
		return operationerName;
	}
	public void setOperationerName(String operationerName) {
		this.operationerName = operationerName;
	}
	public String getCommission() {
		return commission;
	}
	/**
	 * The commission is stored as text exactly as given, so an empty or non-numeric value is
	 * accepted. Any conversion to a number or range check must happen before use.
	 */
	public void setCommission(String commission) {
		this.commission = commission;
	}
	
	

	public String getIsAgent() {
		return isAgent;
	}
	public void setIsAgent(String isAgent) {
		this.isAgent = isAgent;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public List<?> getCurrency_datadict() {
		return currency_datadict;
	}
	public void setCurrency_datadict(List<?> currency_datadict) {
		this.currency_datadict = currency_datadict;
	}
	/**
	 * Not derived from currency. The caller supplies both the code and this text.
	 */
	public String getCurrencyStr() {
		return currencyStr;
	}
	public void setCurrencyStr(String currencyStr) {
		this.currencyStr = currencyStr;
	}
	public String getQuickWord() {
		return quickWord;
	}
	public void setQuickWord(String quickWord) {
		this.quickWord = quickWord;
	}
	public String getSendGoodsBillType() {
		return sendGoodsBillType;
	}
	public void setSendGoodsBillType(String sendGoodsBillType) {
		this.sendGoodsBillType = sendGoodsBillType;
	}

}
