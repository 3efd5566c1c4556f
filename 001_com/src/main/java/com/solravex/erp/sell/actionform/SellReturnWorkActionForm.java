/*
 * Holds the values for a return work entry screen as a Struts 1 form bean. Struts fills its fields
 * through the setters by matching request parameter names to property names, and an action or page
 * reads them back through the getters. Every instance field except isCheckMan is a String, a
 * String array, or an untyped List or Map, so whoever reads a value must parse numbers, dates and
 * flags from text. The class builds none of its lists or maps and only stores the references it is
 * given. No accessor reads another field, so no call order is needed, and a getter returns null
 * until its setter has run.
 */
package com.solravex.erp.sell.actionform;

import java.util.List;
import java.util.Map;

import org.apache.struts.action.ActionForm;

/**
 * Extends ActionForm without overriding reset or validate, so the framework defaults apply: reset
 * clears nothing between requests and validate reports no errors. A property whose parameter is
 * missing from a request keeps the value it already had. This matters whenever the same form
 * instance serves more than one request.
 */
public class SellReturnWorkActionForm extends ActionForm {

	/**
	 * ActionForm is Serializable, so a fixed serialVersionUID keeps previously serialized
	 * instances readable after fields are added or removed. Change it only when old serialized
	 * forms must be rejected.
	 */
	private static final long serialVersionUID = -8484262901045218034L;
	/**
	 * Every String field starts as null rather than empty and stays null until a setter or request
	 * binding assigns it, so any comparison on these values must handle null first.
	 */
	private String billId;//任务编号
	private String factDeliverTime;//交货日期
	private String acceptTime;//接收时间
	private String joinType;//加工方式
	private String testTypeStr; //试戴类型
	/**
	 * Money is kept as text, so a value such as 12.50 arrives as the string "12.50". Blank or
	 * non-numeric input is stored unchanged and only fails when some reader parses it.
	 */
	private String factMoney;//到帐金额
	private String isTest;//是否试戴
	private String requestDeliverTime;//要求完成时间
	private String toothAmount;//每咬合齿
	private String sex;//性别
	private String allColor; //多色
	private String age;//年龄
	private String orderFormId;//工作任务编号id
	private String frameworkId;//支架维护id
	private String frameworkName;//支架名称
	private String orderMoney;//费用
	private String glideNo;//滑道规格
	private String responsibleProcess;//责任环节
	/**
	 * Set independently of responsibleProcess: nothing here derives a display string from its code
	 * value. The same holds for every other field ending in Str, so the caller must fill both
	 * halves of such a pair to keep them consistent.
	 */
	private String responsibleProcessStr;//责任环节
	private String inputTime;//录入时间
	private String toothColor;//牙齿颜色
	private String otherColor; //其它颜色
	private String suffererName;//患者姓名
	private String inputMan;//录入人
	private String pegCount;//牙桩数量
	private String tableId;//模型条码
	private String remark;//备注
	private String testEndTime;//试戴结束时间
	/**
	 * Counts are text too, so a count of 3 arrives as "3". Zero, negative and non-numeric counts
	 * are accepted here without any check.
	 */
	private String frameworkCount;//支架数量
	private String testStartTime;//试戴开始时间
	private String workType;//工作类型
	private String operationer;//操作员
	private String pegId;//牙桩维护id
	private String pegName;//牙桩名称
	private String barCode;//条形码
	private String state;//当前环节
	private String doctorId;//医生
	private String clientId;//客户
	private String flowState;//医生确认状态
	private String joinTypeStr;//加工方式
	private String inputManStr;//录入人
	private String sexStr;//性别 
	private String operationerName;//操作员
	private String doctorName;//医生
	private String clientName;//客户
	private String flowStateStr;//医生确认状态
	private String isUrgent;//是否紧急
	private String boxNumber;//盒号
	private String accessory;//附属材料
	private String responsibleParty;//责任方
	private String responsiblePartyStr;//责任方
	private String responsibleMan;//责任人
	private String responsibleManStr;//责任人
	/**
	 * The _datadict fields are untyped List<?>, so any element type can be stored in them. Each
	 * setter keeps the caller's list reference rather than a copy, so later changes to that list
	 * show through the getter.
	 */
	private List<?> responsibleParty_datadict;//责任方
	private List<?> process_datadict;//责任环节
	private String workStateStr;//状态
	private List<?> doctor_datadict;
	private List<?> joinType_datadict;
	private List<?> testType_datadict;
	private List<?> sex_datadict;
	private String canDel;//是否可以删除
	private String canSuperDel; //是否可以删空
	private String returnType;//工作类型
	private String returnTypeStr;//工作类型
	private List<?> returnType_datadict;
	private String placeLT;//长度部位左上
	private String placeRT;//长度部位右上
	private String placeLB;//长度部位左下
	private String placeRB;//长度部位右下
	private String workTaskId;//原工作任务编号
	private String productId;//产品Id
	private String productName;//货品名称
	/**
	 * A String array property receives every value of a multi-valued request parameter; for
	 * example, three checked boxes named tooths give an array of three entries. When none is
	 * checked the parameter is absent, and because reset is not overridden the previous array
	 * stays.
	 */
	private String[] tooths;//用户选定的墩牙部位
	/**
	 * Bound the same way as tooths, but the two arrays are independent. Nothing here checks that
	 * an entry of returnTooths also appears in tooths.
	 */
	private String[] returnTooths;//用户选定的返工部位
	private List<?> toothList;//所有墩过的牙
	/**
	 * Untyped Map<?, ?>, so the key and value types are set only by whoever calls setSameColorMap,
	 * and readers must cast to match.
	 */
	private Map<?, ?> sameColorMap;//同色返回的部位map
	private String returnMoney;//返工赔偿金额
	private String isChecked;//产值是否已核算
	private String frameworkReturnCount;//支架返工数量
	private String canCheckedSet; //是否可以设置支架替换牙桩
	private String pegReturnCount;//牙桩返工数量
	/**
	 * Declares four fields in a single statement, yet each has its own getter and setter below, so
	 * each is a separate bean property.
	 */
	private String frameworkLT,frameworkLB,frameworkRT,frameworkRB;//支架返工部位
	private String pegLT,pegLB,pegRT,pegRB;//牙桩返工部位
	private String returnId;//返工单据编号
	private String isManual;//是否是补录
	private List<?> accessory_datadict;//附属
	private List<?> hotRemark_datadict; //备注
	private List<?> toothColor_datadict; //颜色
	private String returnFormBarCodeAuto; //条码
	/**
	 * Plain text set by the caller, like returnFormBarCodeAuto; nothing in this class generates
	 * either value.
	 */
	private String returnFormGlideNoAuto;
	/**
	 * The client and return prices for tooth, framework and peg are all text, with no link between
	 * them in code. A blank or malformed price is stored as is and is never compared with or
	 * derived from the other.
	 */
	private String toothClientPrice;   //单价
	private String toothReturnPrice;
	private String frameworkClientPrice;
	private String frameworkReturnPrice;
	private String pegClientPrice;
	private String pegReturnPrice;
	
	private String hotRemark;//备注
	private String hotAccessory;//附件
	
	private String isEnterWork; //是否已入账
	
	/**
	 * A raw List, unlike the List<?> fields, so the compiler checks nothing about what is stored
	 * and readers must cast each element.
	 */
	private List productPriceList; //报价list
	private String frameworkFrameType;  //支架类型
	private String pegFrameType; //牙桩类型
	
	/**
	 * Kept apart from glideNo; the form never copies one into the other, so each has to be set on
	 * its own.
	 */
	private String rawGlideNo;
	
	/**
	 * A primitive boolean, so it defaults to false and can never be null, unlike the text flags
	 * such as isTest or isUrgent.
	 */
	private boolean isCheckMan;
	
	/**
	 * Accessors follow the JavaBeans get/set pattern that Struts binding relies on. Renaming one
	 * changes the property name and stops the matching request parameter from binding.
	 */
	public String getAcceptTime() {
		return acceptTime;
	}
	public void setAcceptTime(String acceptTime) {
		this.acceptTime = acceptTime;
	}
	public String getAge() {
		return age;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public String getBarCode() {
		return barCode;
	}
	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}
	public String getBillId() {
		return billId;
	}
	public void setBillId(String billId) {
		this.billId = billId;
	}
	public String getCanDel() {
		return canDel;
	}
	public void setCanDel(String canDel) {
		this.canDel = canDel;
	}
	public String getClientId() {
		return clientId;
	}
	public void setClientId(String clientId) {
		this.clientId = clientId;
	}
	public String getClientName() {
		return clientName;
	}
	public void setClientName(String clientName) {
		this.clientName = clientName;
	}
	/**
	 * The underscore is part of the bean property name, doctor_datadict, and any reference to this
	 * list must use exactly that name.
	 */
	public List<?> getDoctor_datadict() {
		return doctor_datadict;
	}
	public void setDoctor_datadict(List<?> doctor_datadict) {
		this.doctor_datadict = doctor_datadict;
	}
	public String getDoctorId() {
		return doctorId;
	}
	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}
	public String getDoctorName() {
		return doctorName;
	}
	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}
	public String getFactDeliverTime() {
		return factDeliverTime;
	}
	public void setFactDeliverTime(String factDeliverTime) {
		this.factDeliverTime = factDeliverTime;
	}
	public String getFactMoney() {
		return factMoney;
	}
	public void setFactMoney(String factMoney) {
		this.factMoney = factMoney;
	}
	public String getFlowState() {
		return flowState;
	}
	public void setFlowState(String flowState) {
		this.flowState = flowState;
	}
	public String getFlowStateStr() {
		return flowStateStr;
	}
	public void setFlowStateStr(String flowStateStr) {
		this.flowStateStr = flowStateStr;
	}
	public String getFrameworkCount() {
		return frameworkCount;
	}
	public void setFrameworkCount(String frameworkCount) {
		this.frameworkCount = frameworkCount;
	}
	public String getFrameworkId() {
		return frameworkId;
	}
	public void setFrameworkId(String frameworkId) {
		this.frameworkId = frameworkId;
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
	public String getInputManStr() {
		return inputManStr;
	}
	public void setInputManStr(String inputManStr) {
		this.inputManStr = inputManStr;
	}
	public String getInputTime() {
		return inputTime;
	}
	public void setInputTime(String inputTime) {
		this.inputTime = inputTime;
	}
	public String getIsTest() {
		return isTest;
	}
	public void setIsTest(String isTest) {
		this.isTest = isTest;
	}
	public String getJoinType() {
		return joinType;
	}
	public void setJoinType(String joinType) {
		this.joinType = joinType;
	}
	public List<?> getJoinType_datadict() {
		return joinType_datadict;
	}
	public void setJoinType_datadict(List<?> joinType_datadict) {
		this.joinType_datadict = joinType_datadict;
	}
	public String getJoinTypeStr() {
		return joinTypeStr;
	}
	public void setJoinTypeStr(String joinTypeStr) {
		this.joinTypeStr = joinTypeStr;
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
	public String getOrderMoney() {
		return orderMoney;
	}
	public void setOrderMoney(String orderMoney) {
		this.orderMoney = orderMoney;
	}
	public String getPegCount() {
		return pegCount;
	}
	public void setPegCount(String pegCount) {
		this.pegCount = pegCount;
	}
	public String getPegId() {
		return pegId;
	}
	public void setPegId(String pegId) {
		this.pegId = pegId;
	}
	public String getPlaceLB() {
		return placeLB;
	}
	public void setPlaceLB(String placeLB) {
		this.placeLB = placeLB;
	}
	public String getPlaceLT() {
		return placeLT;
	}
	public void setPlaceLT(String placeLT) {
		this.placeLT = placeLT;
	}
	public String getPlaceRB() {
		return placeRB;
	}
	public void setPlaceRB(String placeRB) {
		this.placeRB = placeRB;
	}
	public String getPlaceRT() {
		return placeRT;
	}
	public void setPlaceRT(String placeRT) {
		this.placeRT = placeRT;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getRequestDeliverTime() {
		return requestDeliverTime;
	}
	public void setRequestDeliverTime(String requestDeliverTime) {
		this.requestDeliverTime = requestDeliverTime;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public List<?> getSex_datadict() {
		return sex_datadict;
	}
	public void setSex_datadict(List<?> sex_datadict) {
		this.sex_datadict = sex_datadict;
	}
	public String getSexStr() {
		return sexStr;
	}
	public void setSexStr(String sexStr) {
		this.sexStr = sexStr;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getSuffererName() {
		return suffererName;
	}
	public void setSuffererName(String suffererName) {
		this.suffererName = suffererName;
	}
	public String getTableId() {
		return tableId;
	}
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
	public String getTestEndTime() {
		return testEndTime;
	}
	public void setTestEndTime(String testEndTime) {
		this.testEndTime = testEndTime;
	}
	public String getTestStartTime() {
		return testStartTime;
	}
	public void setTestStartTime(String testStartTime) {
		this.testStartTime = testStartTime;
	}
	public String getToothAmount() {
		return toothAmount;
	}
	public void setToothAmount(String toothAmount) {
		this.toothAmount = toothAmount;
	}
	public String getToothColor() {
		return toothColor;
	}
	public void setToothColor(String toothColor) {
		this.toothColor = toothColor;
	}
	public String getWorkStateStr() {
		return workStateStr;
	}
	public void setWorkStateStr(String workStateStr) {
		this.workStateStr = workStateStr;
	}
	public String getWorkTaskId() {
		return workTaskId;
	}
	public void setWorkTaskId(String workTaskId) {
		this.workTaskId = workTaskId;
	}
	public String getWorkType() {
		return workType;
	}
	public void setWorkType(String workType) {
		this.workType = workType;
	}
	public String getFrameworkName() {
		return frameworkName;
	}
	public void setFrameworkName(String frameworkName) {
		this.frameworkName = frameworkName;
	}
	public String getPegName() {
		return pegName;
	}
	public void setPegName(String pegName) {
		this.pegName = pegName;
	}
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	/**
	 * Returns the stored array itself, not a copy, so a caller that writes into it changes the
	 * form's state.
	 */
	public String[] getTooths() {
		return tooths;
	}
	public void setTooths(String[] tooths) {
		this.tooths = tooths;
	}
	public List<?> getToothList() {
		return toothList;
	}
	public void setToothList(List<?> toothList) {
		this.toothList = toothList;
	}
	public Map<?, ?> getSameColorMap() {
		return sameColorMap;
	}
	public void setSameColorMap(Map<?, ?> sameColorMap) {
		this.sameColorMap = sameColorMap;
	}
	public String getReturnMoney() {
		return returnMoney;
	}
	public void setReturnMoney(String returnMoney) {
		this.returnMoney = returnMoney;
	}
	public String getCanSuperDel() {
		return canSuperDel;
	}
	public void setCanSuperDel(String canSuperDel) {
		this.canSuperDel = canSuperDel;
	}
	public String getFrameworkReturnCount() {
		return frameworkReturnCount;
	}
	public void setFrameworkReturnCount(String frameworkReturnCount) {
		this.frameworkReturnCount = frameworkReturnCount;
	}
	public String getPegReturnCount() {
		return pegReturnCount;
	}
	public void setPegReturnCount(String pegReturnCount) {
		this.pegReturnCount = pegReturnCount;
	}
	/**
	 * Like getTooths, this returns the live array; null means the request carried no returnTooths
	 * parameter and nothing else set it.
	 */
	public String[] getReturnTooths() {
		return returnTooths;
	}
	public void setReturnTooths(String[] returnTooths) {
		this.returnTooths = returnTooths;
	}
	public String getReturnType() {
		return returnType;
	}
	public void setReturnType(String returnType) {
		this.returnType = returnType;
	}
	public String getReturnTypeStr() {
		return returnTypeStr;
	}
	public void setReturnTypeStr(String returnTypeStr) {
		this.returnTypeStr = returnTypeStr;
	}
	public List<?> getReturnType_datadict() {
		return returnType_datadict;
	}
	public void setReturnType_datadict(List<?> returnType_datadict) {
		this.returnType_datadict = returnType_datadict;
	}


	public String getOtherColor() {
		return otherColor;
	}
	public void setOtherColor(String otherColor) {
		this.otherColor = otherColor;
	}
	public String getIsUrgent() {
		return isUrgent;
	}
	public void setIsUrgent(String isUrgent) {
		this.isUrgent = isUrgent;
	}
	public String getBoxNumber() {
		return boxNumber;
	}
	public void setBoxNumber(String boxNumber) {
		this.boxNumber = boxNumber;
	}
	public String getAccessory() {
		return accessory;
	}
	public void setAccessory(String accessory) {
		this.accessory = accessory;
	}
	/**
	 * Each of the four framework part fields and the four peg part fields has its own accessor
	 * pair. A request can therefore set any subset of them, and the rest keep their earlier
	 * values.
	 */
	public String getFrameworkLT() {
		return frameworkLT;
	}
	public void setFrameworkLT(String frameworkLT) {
		this.frameworkLT = frameworkLT;
	}
	public String getFrameworkLB() {
		return frameworkLB;
	}
	public void setFrameworkLB(String frameworkLB) {
		this.frameworkLB = frameworkLB;
	}
	public String getFrameworkRT() {
		return frameworkRT;
	}
	public void setFrameworkRT(String frameworkRT) {
		this.frameworkRT = frameworkRT;
	}
	public String getFrameworkRB() {
		return frameworkRB;
	}
	public void setFrameworkRB(String frameworkRB) {
		this.frameworkRB = frameworkRB;
	}
	public String getPegLT() {
		return pegLT;
	}
	public void setPegLT(String pegLT) {
		this.pegLT = pegLT;
	}
	public String getPegLB() {
		return pegLB;
	}
	public void setPegLB(String pegLB) {
		this.pegLB = pegLB;
	}
	public String getPegRT() {
		return pegRT;
	}
	public void setPegRT(String pegRT) {
		this.pegRT = pegRT;
	}
	public String getPegRB() {
		return pegRB;
	}
	public void setPegRB(String pegRB) {
		this.pegRB = pegRB;
	}
	public String getIsChecked() {
		return isChecked;
	}
	public void setIsChecked(String isChecked) {
		this.isChecked = isChecked;
	}
	public String getCanCheckedSet() {
		return canCheckedSet;
	}
	public void setCanCheckedSet(String canCheckedSet) {
		this.canCheckedSet = canCheckedSet;
	}
	public String getResponsibleParty() {
		return responsibleParty;
	}
	public void setResponsibleParty(String responsibleParty) {
		this.responsibleParty = responsibleParty;
	}
	public String getResponsiblePartyStr() {
		return responsiblePartyStr;
	}
	public void setResponsiblePartyStr(String responsiblePartyStr) {
		this.responsiblePartyStr = responsiblePartyStr;
	}
	public String getResponsibleMan() {
		return responsibleMan;
	}
	public void setResponsibleMan(String responsibleMan) {
		this.responsibleMan = responsibleMan;
	}
	public String getResponsibleManStr() {
		return responsibleManStr;
	}
	public void setResponsibleManStr(String responsibleManStr) {
		this.responsibleManStr = responsibleManStr;
	}
	public List<?> getResponsibleParty_datadict() {
		return responsibleParty_datadict;
	}
	public void setResponsibleParty_datadict(List<?> responsibleParty_datadict) {
		this.responsibleParty_datadict = responsibleParty_datadict;
	}
	public String getOrderFormId() {
		return orderFormId;
	}
	public void setOrderFormId(String orderFormId) {
		this.orderFormId = orderFormId;
	}
	public String getReturnId() {
		return returnId;
	}
	public void setReturnId(String returnId) {
		this.returnId = returnId;
	}
	public String getIsManual() {
		return isManual;
	}
	public void setIsManual(String isManual) {
		this.isManual = isManual;
	}
	public List<?> getAccessory_datadict() {
		return accessory_datadict;
	}
	public void setAccessory_datadict(List<?> accessory_datadict) {
		this.accessory_datadict = accessory_datadict;
	}
	public List<?> getHotRemark_datadict() {
		return hotRemark_datadict;
	}
	public void setHotRemark_datadict(List<?> hotRemark_datadict) {
		this.hotRemark_datadict = hotRemark_datadict;
	}
	public String getReturnFormBarCodeAuto() {
		return returnFormBarCodeAuto;
	}
	public void setReturnFormBarCodeAuto(String returnFormBarCodeAuto) {
		this.returnFormBarCodeAuto = returnFormBarCodeAuto;
	}
	public List<?> getToothColor_datadict() {
		return toothColor_datadict;
	}
	public void setToothColor_datadict(List<?> toothColor_datadict) {
		this.toothColor_datadict = toothColor_datadict;
	}
	public String getToothClientPrice() {
		return toothClientPrice;
	}
	public void setToothClientPrice(String toothClientPrice) {
		this.toothClientPrice = toothClientPrice;
	}
	public String getToothReturnPrice() {
		return toothReturnPrice;
	}
	public void setToothReturnPrice(String toothReturnPrice) {
		this.toothReturnPrice = toothReturnPrice;
	}
	public String getFrameworkClientPrice() {
		return frameworkClientPrice;
	}
	public void setFrameworkClientPrice(String frameworkClientPrice) {
		this.frameworkClientPrice = frameworkClientPrice;
	}
	public String getFrameworkReturnPrice() {
		return frameworkReturnPrice;
	}
	public void setFrameworkReturnPrice(String frameworkReturnPrice) {
		this.frameworkReturnPrice = frameworkReturnPrice;
	}
	public String getPegClientPrice() {
		return pegClientPrice;
	}
	public void setPegClientPrice(String pegClientPrice) {
		this.pegClientPrice = pegClientPrice;
	}
	public String getPegReturnPrice() {
		return pegReturnPrice;
	}
	public void setPegReturnPrice(String pegReturnPrice) {
		this.pegReturnPrice = pegReturnPrice;
	}
	public String getHotRemark() {
		return hotRemark;
	}
	public void setHotRemark(String hotRemark) {
		this.hotRemark = hotRemark;
	}

	public String getHotAccessory() {
		return hotAccessory;
	}
	public void setHotAccessory(String hotAccessory) {
		this.hotAccessory = hotAccessory;
	}
	
	/**
	 * Flag kept as text with no default, so null means the value was never supplied. It does not
	 * mean false, and a reader must decide how to treat that case.
	 */
	public String getIsEnterWork() {
		return isEnterWork;
	}
	public void setIsEnterWork(String isEnterWork) {
		this.isEnterWork = isEnterWork;
	}
	public String getReturnFormGlideNoAuto() {
		return returnFormGlideNoAuto;
	}
	public void setReturnFormGlideNoAuto(String returnFormGlideNoAuto) {
		this.returnFormGlideNoAuto = returnFormGlideNoAuto;
	}
	/**
	 * Returns the raw List exactly as stored; null means no price list was set on this instance.
	 */
	public List getProductPriceList() {
		return productPriceList;
	}
	public void setProductPriceList(List productPriceList) {
		this.productPriceList = productPriceList;
	}
	public String getFrameworkFrameType() {
		return frameworkFrameType;
	}
	public void setFrameworkFrameType(String frameworkFrameType) {
		this.frameworkFrameType = frameworkFrameType;
	}
	public String getPegFrameType() {
		return pegFrameType;
	}
	public void setPegFrameType(String pegFrameType) {
		this.pegFrameType = pegFrameType;
	}
	/**
	 * Test type exists here only as this display string plus testType_datadict; there is no
	 * separate field for its code value.
	 */
	public String getTestTypeStr() {
		return testTypeStr;
	}
	public void setTestTypeStr(String testTypeStr) {
		this.testTypeStr = testTypeStr;
	}
	public List<?> getTestType_datadict() {
		return testType_datadict;
	}
	public void setTestType_datadict(List<?> testType_datadict) {
		this.testType_datadict = testType_datadict;
	}
	public String getAllColor() {
		return allColor;
	}
	public void setAllColor(String allColor) {
		this.allColor = allColor;
	}
	public String getRawGlideNo() {
		return rawGlideNo;
	}
	public void setRawGlideNo(String rawGlideNo) {
		this.rawGlideNo = rawGlideNo;
	}
	/**
	 * Named getIsCheckMan, so the bean property is isCheckMan, and request parameters and property
	 * references must use that name. Request text for it goes through the framework's Boolean
	 * conversion before setIsCheckMan receives it.
	 */
	public boolean getIsCheckMan() {
		return isCheckMan;
	}
	public void setIsCheckMan(boolean isCheckMan) {
		this.isCheckMan = isCheckMan;
	}
	public String getResponsibleProcess() {
		return responsibleProcess;
	}
	public void setResponsibleProcess(String responsibleProcess) {
		this.responsibleProcess = responsibleProcess;
	}
	/**
	 * The property name is process_datadict, not responsibleProcess_datadict, so any reference to
	 * this list must use the shorter name.
	 */
	public List<?> getProcess_datadict() {
		return process_datadict;
	}
	public void setProcess_datadict(List<?> process_datadict) {
		this.process_datadict = process_datadict;
	}
	/**
	 * Display value for responsibleProcess; as with the other Str fields, nothing here keeps the
	 * two in step.
	 */
	public String getResponsibleProcessStr() {
		return responsibleProcessStr;
	}
	public void setResponsibleProcessStr(String responsibleProcessStr) {
		this.responsibleProcessStr = responsibleProcessStr;
	}
	
	
	
}
