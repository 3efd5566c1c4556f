/*
 * Holds the values of a sell bill and of its send record as plain JavaBean properties of a Struts
 * form. Struts fills these properties from request parameters by matching each parameter name to a
 * setter, and pages read them back through the getters. Every scalar value is a String, so
 * numbers, times and flags are stored as submitted, with no parsing, formatting or checking.
 * Alongside the input values it carries lookup lists (the _datadict lists, toothList,
 * preciousMetalList) and display strings (the Str and Name fields), which are set through their
 * own setters rather than worked out here. No method reads any other field, so each property is
 * independent and only its name ties it to the request and the page.
 */
package com.solravex.erp.sell.actionform;

import java.util.List;
import java.util.Map;

import org.apache.struts.action.ActionForm;

/**
 * Extends ActionForm without overriding reset or validate, so the inherited defaults apply:
 * nothing is cleared before a request is bound and nothing is checked before the action runs. A
 * property whose parameter is missing from a request keeps its earlier value, which is null on a
 * new instance.
 */
public class SellSendGoodsActionForm extends ActionForm
{
    /**
     * ActionForm is Serializable, and this fixed id lets a serialized instance be read back after
     * compatible changes to the field list.
     */
    private static final long serialVersionUID = 428540973366439016L;

	// SellBill
    private String billId;

    private String orderFormId;
    
    /**
     * Times are kept as text in whatever format the page submits. No date type is used, so
     * comparing or sorting these values is done on strings unless a caller parses them first.
     */
    private String factDeliverTime;

    private String acceptTime;

    /**
     * Raw code value; its label is held separately in joinTypeStr. No setter derives one from the
     * other, so both must be set for a page to show matching values.
     */
    private String joinType;

    /**
     * Flag held as text. The class accepts any value here, including an empty string, and stores
     * exactly what the request sends.
     */
    private String isTest;

    private String requestDeliverTime;

    /**
     * Code value whose label is held in sexStr. Like the other code and Str pairs, the two are set
     * independently.
     */
    private String sex;

    /**
     * Numeric-looking value kept as a String. An empty or non-numeric entry is stored as-is rather
     * than rejected, so any arithmetic must parse it and handle failure.
     */
    private String age;

    private String isCardPrinted;

    /**
     * Pairs with frameworkName. Each has its own setter, so changing the id leaves the name
     * unchanged until it is set too.
     */
    private String frameworkId;

    private String frameworkName;

    private String toothColor;

    private String color;

    private String suffererName;

    /**
     * Count kept as text, like frameworkCount. Neither count is worked out from the LT/LB/RT/RB
     * fields below.
     */
    private String pegCount;

    private String remark;

    private String testEndTime;

    private String frameworkCount;

    private String testStartTime;

    private String operationer;

    /**
     * Id and name pair, like frameworkId/frameworkName; nothing here looks the name up from the
     * id.
     */
    private String pegId;

    private String pegName;

    private String barCode;

    /**
     * doctorId and clientId pair with doctorName and clientName further down; the ids and the
     * names are separate properties.
     */
    private String doctorId;

    private String clientId;

    private String joinTypeStr;

    /**
     * Display counterpart of inputMan in the send section, set independently of it.
     */
    private String inputManStr;

    private String sexStr;

    /**
     * Display counterpart of operationer.
     */
    private String operationerName;

    private String doctorName;

    private String clientName;
    
    /**
     * Display-only text; this form has no matching raw state field.
     */
    private String flowStateStr;
    
    private String canDel;

    /**
     * Multi-valued property. Struts fills it from every request parameter named tooths, one array
     * element per submitted value. If no such parameter is sent, the setter is not called.
     */
    private String[] tooths;

    /**
     * Wildcard-typed list, so its elements come out as Object and need a cast wherever they are
     * used.
     */
    private List<?> toothList;

    /**
     * Wildcard-typed map: keys and values come out as Object, and their types are not checked at
     * compile time.
     */
    private Map<?, ?> sameColorMap;

    // SellBillSend

    private String sendId;

    /**
     * formId and formType are two separate properties; the class does not tie an id to any type
     * value.
     */
    private String formId;
    
    private String formType;

    private String inputMan;

    private String sender;

    private String senderName;

    /**
     * glideNo belongs to the send record and billGlideNo to the bill. They are two distinct
     * properties and nothing copies one into the other.
     */
    private String glideNo;
    
    private String billGlideNo;

    private String inputTime;

    /**
     * sendTime and sendTime2 are separate properties, each with its own accessor pair; nothing
     * here compares or orders them.
     */
    private String sendTime;
    private String sendTime2;

    /**
     * isEnter, isPrinted and isSigned are text flags with no fixed set of values.
     */
    private String isEnter;

    private String isPrinted;
    
    private String isSigned;

    private String trafficType;
    
    /**
     * The underscore is part of the property name. The accessor pair get/setTrafficType_datadict
     * gives the JavaBeans property trafficType_datadict, which is the name a page must use.
     */
    private List<?> trafficType_datadict;

    private String trafficTypeStr;

    /**
     * trafficer and trafficerName are set independently, like the other id and name pairs.
     */
    private String trafficer;

    private String trafficerName;

    private String trafficTime;

    private String expressCompany;
    
    private List<?> expressCompany_datadict;

    private String expressCompanyStr;

    private String billNumber;

    private String serviceTime;
    
    private String productName;
    
    /**
     * Money amount kept as text, so no currency, rounding or decimal handling happens in this
     * class.
     */
    private String allMoney;
    
    private String isUrgent;
    
    private String boxNumber;
    
    private String accessory;
    
    private String processType;
    
    /**
     * Four parallel fields with the suffixes LT, LB, RT and RB, repeated for peg and for each
     * other slot. Each has its own accessor, and none is derived from another field or from a
     * count.
     */
    private String frameworkLT;

    private String frameworkLB;
    
    private String frameworkRT;
    
    private String frameworkRB;
    
    private String pegLT;

    private String pegLB;
    
    private String pegRT;
    
    private String pegRB;

    /**
     * First of three slots of identical shape, other1, other2 and other3, each with Id, Name,
     * Count and the four suffixed fields. No list or index links the slots, so each is read and
     * written only through its own named accessors.
     */
    private String other1Id;
    
    private String other1Name;
    
    private String other1Count;
    
    private String other1LT;

    private String other1LB;

    private String other1RT;

    private String other1RB;
    
    private String other2Id;
    
    private String other2Name;
    
    private String other2Count;
    
    private String other2LT;

    private String other2LB;
    
    private String other2RT;
    
    private String other2RB;

    private String other3Id;
    
    private String other3Name;
    
    private String other3Count;
    
    private String other3LT;

    private String other3LB;
    
    private String other3RT;
    
    private String other3RB;
    
    /**
     * Separate from remark; the two remark properties are stored and read independently.
     */
    private String otherRemark;
    
    /**
     * Metal fields are all plain text. metalSumPrice is stored, not computed from unit price,
     * wastage and weight, so a caller that changes one of those must also set metalSumPrice for
     * the values to agree.
     */
    private String preciousMetalId;
    
    private String metalName;
    
    private String metalUnitPrice;
    
    private String metalUnitWastage;
    
    private String metalWeight;
    
    private String metalSumPrice;
    
    /**
     * Lookup list for the metal choice. preciousMetalList below is a separate list with its own
     * setter.
     */
    private List<?> preciousMetal_datadict;
    
    private List<?> preciousMetalList;
    
    /**
     * Kept under this spelling; the property name used by Struts and by pages is estimatTime.
     */
    private String estimatTime;
    
    /**
     * isChecked and printByChecked are independent text flags; neither setter affects the other.
     */
    private String isChecked;
    
    private String printByChecked;
    
    /**
     * Getter and setter names decide the property name, here printByChecked, that request
     * parameters and pages must match.
     */
    public String getPrintByChecked()
	{
		return printByChecked;
	}

	public void setPrintByChecked(String printByChecked)
	{
		this.printByChecked = printByChecked;
	}

	/**
	 * Because this getter returns String, not boolean, the JavaBeans property is isChecked, not
	 * checked. The same holds for isTest, isPrinted, isSigned and the other is-prefixed fields.
	 */
	public String getIsChecked()
    {
        return isChecked;
    }

    public void setIsChecked(String isChecked)
    {
        this.isChecked = isChecked;
    }

    public String getAcceptTime()
    {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime)
    {
        this.acceptTime = acceptTime;
    }

    public String getAge()
    {
        return age;
    }

    public void setAge(String age)
    {
        this.age = age;
    }

    public String getBarCode()
    {
        return barCode;
    }

    public void setBarCode(String barCode)
    {
        this.barCode = barCode;
    }

    /**
     * Plain accessor: it returns the stored reference and is null until set, with no default.
     */
    public String getBillId()
    {
        return billId;
    }

    public void setBillId(String billId)
    {
        this.billId = billId;
    }

    public String getCanDel()
    {
        return canDel;
    }

    public void setCanDel(String canDel)
    {
        this.canDel = canDel;
    }

    public String getClientId()
    {
        return clientId;
    }

    public void setClientId(String clientId)
    {
        this.clientId = clientId;
    }

    public String getClientName()
    {
        return clientName;
    }

    public void setClientName(String clientName)
    {
        this.clientName = clientName;
    }

    public String getDoctorId()
    {
        return doctorId;
    }

    public void setDoctorId(String doctorId)
    {
        this.doctorId = doctorId;
    }

    public String getDoctorName()
    {
        return doctorName;
    }

    public void setDoctorName(String doctorName)
    {
        this.doctorName = doctorName;
    }

    public String getFactDeliverTime()
    {
        return factDeliverTime;
    }

    public void setFactDeliverTime(String factDeliverTime)
    {
        this.factDeliverTime = factDeliverTime;
    }

    public String getFrameworkCount()
    {
        return frameworkCount;
    }

    public void setFrameworkCount(String frameworkCount)
    {
        this.frameworkCount = frameworkCount;
    }

    public String getFrameworkId()
    {
        return frameworkId;
    }

    public void setFrameworkId(String frameworkId)
    {
        this.frameworkId = frameworkId;
    }

    public String getGlideNo()
    {
        return glideNo;
    }

    public void setGlideNo(String glideNo)
    {
        this.glideNo = glideNo;
    }

    public String getInputMan()
    {
        return inputMan;
    }

    public void setInputMan(String inputMan)
    {
        this.inputMan = inputMan;
    }

    public String getInputManStr()
    {
        return inputManStr;
    }

    public void setInputManStr(String inputManStr)
    {
        this.inputManStr = inputManStr;
    }

    public String getIsTest()
    {
        return isTest;
    }

    public void setIsTest(String isTest)
    {
        this.isTest = isTest;
    }

    public String getJoinType()
    {
        return joinType;
    }

    public void setJoinType(String joinType)
    {
        this.joinType = joinType;
    }

    public String getJoinTypeStr()
    {
        return joinTypeStr;
    }

    public void setJoinTypeStr(String joinTypeStr)
    {
        this.joinTypeStr = joinTypeStr;
    }

    public String getOperationer()
    {
        return operationer;
    }

    public void setOperationer(String operationer)
    {
        this.operationer = operationer;
    }

    public String getOperationerName()
    {
        return operationerName;
    }

    public void setOperationerName(String operationerName)
    {
        this.operationerName = operationerName;
    }

    public String getPegCount()
    {
        return pegCount;
    }

    public void setPegCount(String pegCount)
    {
        this.pegCount = pegCount;
    }

    public String getPegId()
    {
        return pegId;
    }

    public void setPegId(String pegId)
    {
        this.pegId = pegId;
    }

    public String getRemark()
    {
        return remark;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public String getRequestDeliverTime()
    {
        return requestDeliverTime;
    }

    public void setRequestDeliverTime(String requestDeliverTime)
    {
        this.requestDeliverTime = requestDeliverTime;
    }

    public String getSex()
    {
        return sex;
    }

    public void setSex(String sex)
    {
        this.sex = sex;
    }

    public String getSexStr()
    {
        return sexStr;
    }

    public void setSexStr(String sexStr)
    {
        this.sexStr = sexStr;
    }

    public String getSuffererName()
    {
        return suffererName;
    }

    public void setSuffererName(String suffererName)
    {
        this.suffererName = suffererName;
    }

    public String getTestEndTime()
    {
        return testEndTime;
    }

    public void setTestEndTime(String testEndTime)
    {
        this.testEndTime = testEndTime;
    }

    public String getTestStartTime()
    {
        return testStartTime;
    }

    public void setTestStartTime(String testStartTime)
    {
        this.testStartTime = testStartTime;
    }

    public String getToothColor()
    {
        return toothColor;
    }

    public void setToothColor(String toothColor)
    {
        this.toothColor = toothColor;
    }

    public String getFrameworkName()
    {
        return frameworkName;
    }

    public void setFrameworkName(String frameworkName)
    {
        this.frameworkName = frameworkName;
    }

    public String getPegName()
    {
        return pegName;
    }

    public void setPegName(String pegName)
    {
        this.pegName = pegName;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that changes an element changes
     * this form's value.
     */
    public String[] getTooths()
    {
        return tooths;
    }

    /**
     * Keeps the caller's array as given, so later writes to that array by the caller show through
     * this form.
     */
    public void setTooths(String[] tooths)
    {
        this.tooths = tooths;
    }

    /**
     * Returns the same list instance the setter received.
     */
    public List<?> getToothList()
    {
        return toothList;
    }

    public void setToothList(List<?> toothList)
    {
        this.toothList = toothList;
    }

    public Map<?, ?> getSameColorMap()
    {
        return sameColorMap;
    }

    public void setSameColorMap(Map<?, ?> sameColorMap)
    {
        this.sameColorMap = sameColorMap;
    }

    public String getFormId()
    {
        return formId;
    }

    public void setFormId(String formId)
    {
        this.formId = formId;
    }

    public String getFormType()
    {
        return formType;
    }

    public void setFormType(String formType)
    {
        this.formType = formType;
    }

    public String getInputTime()
    {
        return inputTime;
    }

    public void setInputTime(String inputTime)
    {
        this.inputTime = inputTime;
    }

    public String getIsEnter()
    {
        return isEnter;
    }

    public void setIsEnter(String isEnter)
    {
        this.isEnter = isEnter;
    }

    public String getSender()
    {
        return sender;
    }

    public void setSender(String sender)
    {
        this.sender = sender;
    }

    public String getSendId()
    {
        return sendId;
    }

    public void setSendId(String sendId)
    {
        this.sendId = sendId;
    }

    public String getSendTime()
    {
        return sendTime;
    }

    public void setSendTime(String sendTime)
    {
        this.sendTime = sendTime;
    }

    public String getSenderName()
    {
        return senderName;
    }

    public void setSenderName(String senderName)
    {
        this.senderName = senderName;
    }

    public String getIsPrinted()
    {
        return isPrinted;
    }

    public void setIsPrinted(String isPrinted)
    {
        this.isPrinted = isPrinted;
    }

    public String getBillNumber()
    {
        return billNumber;
    }

    public void setBillNumber(String billNumber)
    {
        this.billNumber = billNumber;
    }

    public String getExpressCompany()
    {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany)
    {
        this.expressCompany = expressCompany;
    }

    public String getExpressCompanyStr()
    {
        return expressCompanyStr;
    }

    public void setExpressCompanyStr(String expressCompanyStr)
    {
        this.expressCompanyStr = expressCompanyStr;
    }

    public String getIsSigned()
    {
        return isSigned;
    }

    public void setIsSigned(String isSigned)
    {
        this.isSigned = isSigned;
    }

    public String getServiceTime()
    {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime)
    {
        this.serviceTime = serviceTime;
    }

    public String getTrafficer()
    {
        return trafficer;
    }

    public void setTrafficer(String trafficer)
    {
        this.trafficer = trafficer;
    }

    public String getTrafficerName()
    {
        return trafficerName;
    }

    public void setTrafficerName(String trafficerName)
    {
        this.trafficerName = trafficerName;
    }

    public String getTrafficTime()
    {
        return trafficTime;
    }

    public void setTrafficTime(String trafficTime)
    {
        this.trafficTime = trafficTime;
    }

    public String getTrafficType()
    {
        return trafficType;
    }

    public void setTrafficType(String trafficType)
    {
        this.trafficType = trafficType;
    }

    public String getTrafficTypeStr()
    {
        return trafficTypeStr;
    }

    public void setTrafficTypeStr(String trafficTypeStr)
    {
        this.trafficTypeStr = trafficTypeStr;
    }

	/**
	 * The parameter name differs from the field, so the assignment needs no this prefix. The
	 * property name, expressCompany_datadict, comes from the method name.
	 */
	public void setExpressCompany_datadict(List<?> expressCompanyDatadict)
	{
		expressCompany_datadict = expressCompanyDatadict;
	}

	public void setTrafficType_datadict(List<?> trafficTypeDatadict)
	{
		trafficType_datadict = trafficTypeDatadict;
	}

	/**
	 * No null check: until the setter has run this returns null, and a page iterating over it
	 * would find nothing to show.
	 */
	public List<?> getExpressCompany_datadict()
	{
		return expressCompany_datadict;
	}

	public List<?> getTrafficType_datadict()
	{
		return trafficType_datadict;
	}

	public String getAllMoney()
	{
		return allMoney;
	}

	public void setAllMoney(String allMoney)
	{
		this.allMoney = allMoney;
	}

	public String getProductName()
	{
		return productName;
	}

	public void setProductName(String productName)
	{
		this.productName = productName;
	}

	public String getFlowStateStr()
	{
		return flowStateStr;
	}

	public void setFlowStateStr(String flowStateStr)
	{
		this.flowStateStr = flowStateStr;
	}

	/**
	 * Property orderFormId, bound from the request like every other property; it has no link to
	 * billId in this class.
	 */
	public String getOrderFormId() {
		return orderFormId;
	}

	public void setOrderFormId(String orderFormId) {
		this.orderFormId = orderFormId;
	}

	/**
	 * Property billGlideNo, read and written independently of glideNo.
	 */
	public String getBillGlideNo() {
		return billGlideNo;
	}

	public void setBillGlideNo(String billGlideNo) {
		this.billGlideNo = billGlideNo;
	}

	public String getIsUrgent()
	{
		return isUrgent;
	}

	public void setIsUrgent(String isUrgent)
	{
		this.isUrgent = isUrgent;
	}

	public String getBoxNumber()
	{
		return boxNumber;
	}

	public void setBoxNumber(String boxNumber)
	{
		this.boxNumber = boxNumber;
	}

	public String getAccessory()
	{
		return accessory;
	}

	public void setAccessory(String accessory)
	{
		this.accessory = accessory;
	}

	public String getProcessType()
	{
		return processType;
	}

	public void setProcessType(String processType)
	{
		this.processType = processType;
	}

	public String getFrameworkLT()
	{
		return frameworkLT;
	}

	public void setFrameworkLT(String frameworkLT)
	{
		this.frameworkLT = frameworkLT;
	}

	public String getFrameworkLB()
	{
		return frameworkLB;
	}

	public void setFrameworkLB(String frameworkLB)
	{
		this.frameworkLB = frameworkLB;
	}

	public String getFrameworkRT()
	{
		return frameworkRT;
	}

	public void setFrameworkRT(String frameworkRT)
	{
		this.frameworkRT = frameworkRT;
	}

	public String getFrameworkRB()
	{
		return frameworkRB;
	}

	public void setFrameworkRB(String frameworkRB)
	{
		this.frameworkRB = frameworkRB;
	}

	public String getPegLT()
	{
		return pegLT;
	}

	public void setPegLT(String pegLT)
	{
		this.pegLT = pegLT;
	}

	public String getPegLB()
	{
		return pegLB;
	}

	public void setPegLB(String pegLB)
	{
		this.pegLB = pegLB;
	}

	public String getPegRT()
	{
		return pegRT;
	}

	public void setPegRT(String pegRT)
	{
		this.pegRT = pegRT;
	}

	public String getPegRB()
	{
		return pegRB;
	}

	public void setPegRB(String pegRB)
	{
		this.pegRB = pegRB;
	}

	public String getColor()
	{
		return color;
	}

	public void setColor(String color)
	{
		this.color = color;
	}

	public String getPreciousMetalId()
	{
		return preciousMetalId;
	}

	public void setPreciousMetalId(String preciousMetalId)
	{
		this.preciousMetalId = preciousMetalId;
	}

	public String getMetalName()
	{
		return metalName;
	}

	public void setMetalName(String metalName)
	{
		this.metalName = metalName;
	}

	public String getMetalUnitPrice()
	{
		return metalUnitPrice;
	}

	public void setMetalUnitPrice(String metalUnitPrice)
	{
		this.metalUnitPrice = metalUnitPrice;
	}

	public String getMetalUnitWastage()
	{
		return metalUnitWastage;
	}

	public void setMetalUnitWastage(String metalUnitWastage)
	{
		this.metalUnitWastage = metalUnitWastage;
	}

	public String getMetalWeight()
	{
		return metalWeight;
	}

	public void setMetalWeight(String metalWeight)
	{
		this.metalWeight = metalWeight;
	}

	/**
	 * Returns whatever was last set; no recalculation from the other metal fields happens on read.
	 */
	public String getMetalSumPrice()
	{
		return metalSumPrice;
	}

	public void setMetalSumPrice(String metalSumPrice)
	{
		this.metalSumPrice = metalSumPrice;
	}

	public String getOtherRemark()
	{
		return otherRemark;
	}

	public void setOtherRemark(String otherRemark)
	{
		this.otherRemark = otherRemark;
	}

	public List<?> getPreciousMetal_datadict()
	{
		return preciousMetal_datadict;
	}

	/**
	 * Same underscore naming as the other datadict properties: the bound name is
	 * preciousMetal_datadict.
	 */
	public void setPreciousMetal_datadict(List<?> preciousMetalDatadict)
	{
		preciousMetal_datadict = preciousMetalDatadict;
	}

	public List<?> getPreciousMetalList()
	{
		return preciousMetalList;
	}

	public void setPreciousMetalList(List<?> preciousMetalList)
	{
		this.preciousMetalList = preciousMetalList;
	}

	public String getEstimatTime()
	{
		return estimatTime;
	}

	public void setEstimatTime(String estimatTime)
	{
		this.estimatTime = estimatTime;
	}

	public String getOther1Id() {
		return other1Id;
	}

	public void setOther1Id(String other1Id) {
		this.other1Id = other1Id;
	}

	public String getOther1Name() {
		return other1Name;
	}

	public void setOther1Name(String other1Name) {
		this.other1Name = other1Name;
	}

	public String getOther1Count() {
		return other1Count;
	}

	public void setOther1Count(String other1Count) {
		this.other1Count = other1Count;
	}

	/**
	 * JavaBeans lower-cases only the first letter here, because the second letter is not upper
	 * case, so the property is other1LT. For example, a request parameter named other1LT reaches
	 * setOther1LT.
	 */
	public String getOther1LT() {
		return other1LT;
	}

	/**
	 * The parameter is spelled other1lt, so the field is assigned without a this prefix. The same
	 * pattern appears in the other suffixed other2 and other3 setters.
	 */
	public void setOther1LT(String other1lt) {
		other1LT = other1lt;
	}

	public String getOther1LB() {
		return other1LB;
	}

	public void setOther1LB(String other1lb) {
		other1LB = other1lb;
	}

	public String getOther1RT() {
		return other1RT;
	}

	public void setOther1RT(String other1rt) {
		other1RT = other1rt;
	}

	public String getOther1RB() {
		return other1RB;
	}

	public void setOther1RB(String other1rb) {
		other1RB = other1rb;
	}

	public String getOther2Id() {
		return other2Id;
	}

	public void setOther2Id(String other2Id) {
		this.other2Id = other2Id;
	}

	public String getOther2Name() {
		return other2Name;
	}

	public void setOther2Name(String other2Name) {
		this.other2Name = other2Name;
	}

	public String getOther2Count() {
		return other2Count;
	}

	public void setOther2Count(String other2Count) {
		this.other2Count = other2Count;
	}

	public String getOther2LT() {
		return other2LT;
	}

	public void setOther2LT(String other2lt) {
		other2LT = other2lt;
	}

	public String getOther2LB() {
		return other2LB;
	}

	public void setOther2LB(String other2lb) {
		other2LB = other2lb;
	}

	public String getOther2RT() {
		return other2RT;
	}

	public void setOther2RT(String other2rt) {
		other2RT = other2rt;
	}

	public String getOther2RB() {
		return other2RB;
	}

	public void setOther2RB(String other2rb) {
		other2RB = other2rb;
	}

	public String getOther3Id() {
		return other3Id;
	}

	public void setOther3Id(String other3Id) {
		this.other3Id = other3Id;
	}

	public String getOther3Name() {
		return other3Name;
	}

	public void setOther3Name(String other3Name) {
		this.other3Name = other3Name;
	}

	public String getOther3Count() {
		return other3Count;
	}

	public void setOther3Count(String other3Count) {
		this.other3Count = other3Count;
	}

	public String getOther3LT() {
		return other3LT;
	}

	public void setOther3LT(String other3lt) {
		other3LT = other3lt;
	}

	public String getOther3LB() {
		return other3LB;
	}

	public void setOther3LB(String other3lb) {
		other3LB = other3lb;
	}

	public String getOther3RT() {
		return other3RT;
	}

	public void setOther3RT(String other3rt) {
		other3RT = other3rt;
	}

	public String getOther3RB() {
		return other3RB;
	}

	public void setOther3RB(String other3rb) {
		other3RB = other3rb;
	}

	/**
	 * Property name sendTime2; it is bound separately from sendTime.
	 */
	public String getSendTime2() {
		return sendTime2;
	}

	public void setSendTime2(String sendTime2) {
		this.sendTime2 = sendTime2;
	}

	/**
	 * String-returning is-getter, so the property is isCardPrinted rather than cardPrinted.
	 */
	public String getIsCardPrinted()
	{
		return isCardPrinted;
	}

	public void setIsCardPrinted(String isCardPrinted)
	{
		this.isCardPrinted = isCardPrinted;
	}
}
