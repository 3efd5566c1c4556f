/*
 * Holds one sales order as a serializable bean: dates, patient details, tooth and framework
 * counts, status codes, billing period and precious-metal pricing. Each value is read and written
 * through a plain getter and setter, with no checks. Three constructors fill it: an empty one, one
 * taking only billId, and a long positional one that sets most fields. Identity rests on billId
 * alone, since equals, hashCode and toString each read only that field. Status flags are Strings
 * holding code values rather than booleans or enums, so they must be compared by exact text.
 */
package com.solravex.erp.sell.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 订单表
 * 
 */
public class SellOrderForm implements Serializable {

	/**
	 * Fixed stream id for Java serialization; changing it makes instances written under the old
	 * value fail to read back with InvalidClassException.
	 */
	private static final long serialVersionUID = 987464451515863045L;

	/**
	 * Key for equals, hashCode and toString. Changing it on an instance already stored in a
	 * HashSet or used as a HashMap key leaves that entry under its old hash, where lookups no
	 * longer find it.
	 */
	private String billId; // 订单编号
	/**
	 * Date fields keep the reference passed to the setter or constructor, so a caller that later
	 * changes that Date object also changes the value seen here.
	 */
	private Date factDeliverTime; // 送货时间
	private Date acceptTime; // 收货时间
	private String joinType;// 联模类型
	/**
	 * Money fields use BigDecimal so decimal amounts stay exact; compare them with compareTo,
	 * because BigDecimal.equals treats 10.0 and 10.00 as different.
	 */
	private BigDecimal factMoney;// 实际金额
	/**
	 * Coded flags are plain text, so "1" and "01" are different values and the padded
	 * two-character form has to be kept.
	 */
	private String isTest; // 是否试戴 00-不试戴 01-试戴
	private Date requestDeliverTime; // 要求剩货时间
	/**
	 * Primitive counts start at 0 when never set, so 0 here cannot tell an empty count from one
	 * that was not filled in.
	 */
	private int toothAmount; // 牙位数
	private String sex; // 患者性别 00男 01女
	private int age; // 患者年龄
	private String frameworkId; // 架构类型 01-正式架,02-体验架
	private BigDecimal orderMoney; // 订单金额
	private String glideNo; // 滑道号
	private Date inputTime;// 录入时间
	private String toothColor; // 牙色代码
	private String suffererName; // 患者姓名
	private String inputMan; // 录入人
	private int pegCount;// 塑胶钉数
	private String isBreakoff;// 滑道是否中断 00-不中断 01-中断
	private String tableId; // 台面
	private String remark; // 订单备注
	private Date testEndTime; // 试戴结束时间
	private int frameworkCount; // 架构数量
	private Date testStartTime; // 试戴开始时间
	private String workType; // 工作类型
	private String operationer; // 操作人
	private String pegId; // 定位钉编号
	private String barCode; // 条形码
	/**
	 * Unlike the two-character flags, state and outState use single-character codes per their
	 * notes.
	 */
	private String state; // 有效状态 0-生效 1-作废
	private String doctorId; // 牙医编号
	private String clientId; // 客户编号
	private String flowState;// 物流状态 00待出库 01已出库
	private String photos;// 照片
	private String isPrintedCard;// 是否已打印质保卡
	private String acceptMan; // 接货人
	private String deliverMan; // 送货人
	private String otherColor; // 其他颜色
	/**
	 * Billing period is split into two ints that default to 0 when not set; nothing in this class
	 * limits payMonth to 1 through 12.
	 */
	private int payYear; // 账期年
	private int payMonth; // 账期月
	private String outState; // 出库状态 0-已出库 1-作废 2-待出库(事业部)

	private String outerId; // 外协类型
	private String isInteriorDemand; // 是否为内销 0-非内销 1-内销
	private String accessory;// 附件
	private String boxNumber; // 箱号
	private String isUrgent;// 紧急程度
	private String otherRemark; // 特殊备注
	private String isChecked; // 是否审核 00-未审核 01-已审核
	private String againModelState;// 补模状态
	private String isDoctorChecked;// 是否审核 00-未审核 01-已审核

	private String isUpload; // 是否已上传处理

	// 贵金属相关字段
	private String preciousMetalId; // 贵金属ID
	/**
	 * Precious-metal unit price is BigDecimal while wastage and weight are float, the same split
	 * as SellPreciousMetal's price and wastage; a float cannot hold most decimal fractions
	 * exactly, so 0.1f is stored as a nearby binary value.
	 */
	private BigDecimal metalUnitPrice; // 贵金属单价
	private float metalUnitWastage; // 贵金属损耗
	private float metalWeight; // 贵金属重量
	/**
	 * Stored as given; the class never derives it from unit price, wastage or weight, so changing
	 * those leaves this total as it was until it is set too.
	 */
	private BigDecimal metalSumPrice;// 贵金属总金额

	/**
	 * This field and every one after it, plus isBreakoff, are not parameters of the long
	 * constructor and stay null or 0 until their setters run.
	 */
	private String isStress; // 是否压力
	/**
	 * Three fixed id and count pairs rather than a list; an unused slot keeps a null id and a 0
	 * count.
	 */
	private String other1Id;// 其他1
	private int other1Count;// 其他1 -数量
	private String other2Id;// 其他2
	private int other2Count;// 其他2 -数量
	private String other3Id;// 其他3
	private int other3Count;// 其他3 -数量
	private String isStop; // 是否中断 -不中断 00 -中断 01

	private BigDecimal oprice; // 外协单价(事业部数据)
	/**
	 * Held as float, so a factor such as 0.95f is stored as a close binary value rather than
	 * exactly 0.95.
	 */
	private float discount;// 折扣

	// 模型等级
	private String modelGrade;

	// 模型备注

	private String modelRemark;

	/**
	 * Assigns each of its 54 parameters straight to the field of the same name, with no null
	 * checks. Many neighbouring parameters share a type (String, Date, int), so passing two of
	 * them in swapped order still compiles and silently stores each in the other's field.
	 */
	public SellOrderForm(String billId, Date factDeliverTime, Date acceptTime,
			String joinType, BigDecimal factMoney, String isTest,
			Date requestDeliverTime, int toothAmount, String sex, int age,
			String frameworkId, BigDecimal orderMoney, String glideNo,
			Date inputTime, String toothColor, String suffererName,
			String inputMan, int pegCount, String tableId, String remark,
			Date testEndTime, int frameworkCount, Date testStartTime,
			String workType, String operationer, String pegId, String barCode,
			String state, String doctorId, String clientId, String flowState,
			String photos, String isPrintedCard, String acceptMan,
			String deliverMan, String otherColor, int payYear, int payMonth,
			String outState, String outerId, String isInteriorDemand,
			String accessory, String boxNumber, String isUrgent,
			String otherRemark, String isChecked, String againModelState,
			String isDoctorChecked, String isUpload, String preciousMetalId,
			BigDecimal metalUnitPrice, float metalUnitWastage,
			float metalWeight, BigDecimal metalSumPrice) {
		super();
		this.billId = billId;
		this.factDeliverTime = factDeliverTime;
		this.acceptTime = acceptTime;
		this.joinType = joinType;
		this.factMoney = factMoney;
		this.isTest = isTest;
		this.requestDeliverTime = requestDeliverTime;
		this.toothAmount = toothAmount;
		this.sex = sex;
		this.age = age;
		this.frameworkId = frameworkId;
		this.orderMoney = orderMoney;
		this.glideNo = glideNo;
		this.inputTime = inputTime;
		this.toothColor = toothColor;
		this.suffererName = suffererName;
		this.inputMan = inputMan;
		this.pegCount = pegCount;
		this.tableId = tableId;
		this.remark = remark;
		this.testEndTime = testEndTime;
		this.frameworkCount = frameworkCount;
		this.testStartTime = testStartTime;
		this.workType = workType;
		this.operationer = operationer;
		this.pegId = pegId;
		this.barCode = barCode;
		this.state = state;
		this.doctorId = doctorId;
		this.clientId = clientId;
		this.flowState = flowState;
		this.photos = photos;
		this.isPrintedCard = isPrintedCard;
		this.acceptMan = acceptMan;
		this.deliverMan = deliverMan;
		this.otherColor = otherColor;
		this.payYear = payYear;
		this.payMonth = payMonth;
		this.outState = outState;
		this.outerId = outerId;
		this.isInteriorDemand = isInteriorDemand;
		this.accessory = accessory;
		this.boxNumber = boxNumber;
		this.isUrgent = isUrgent;
		this.otherRemark = otherRemark;
		this.isChecked = isChecked;
		this.againModelState = againModelState;
		this.isDoctorChecked = isDoctorChecked;
		this.isUpload = isUpload;
		this.preciousMetalId = preciousMetalId;
		this.metalUnitPrice = metalUnitPrice;
		this.metalUnitWastage = metalUnitWastage;
		this.metalWeight = metalWeight;
		this.metalSumPrice = metalSumPrice;
	}

	/**
	 * Leaves every field at its default: null for objects and 0 for int and float. Two such
	 * instances compare equal, since both billIds are null.
	 */
	public SellOrderForm() {
		super();
	}

	public String getIsUpload() {
		return isUpload;
	}

	public void setIsUpload(String isUpload) {
		this.isUpload = isUpload;
	}

	/**
	 * Sets only billId, which is all that equals and hashCode read, so an instance made this way
	 * equals any fully filled instance with the same billId.
	 */
	public SellOrderForm(String billId) {
		this.billId = billId;
	}

	public String getBillId() {
		return this.billId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	public Date getFactDeliverTime() {
		return factDeliverTime;
	}

	public void setFactDeliverTime(Date factDeliverTime) {
		this.factDeliverTime = factDeliverTime;
	}

	public Date getAcceptTime() {
		return acceptTime;
	}

	public void setAcceptTime(Date acceptTime) {
		this.acceptTime = acceptTime;
	}

	public String getJoinType() {
		return joinType;
	}

	public void setJoinType(String joinType) {
		this.joinType = joinType;
	}

	public BigDecimal getFactMoney() {
		return factMoney;
	}

	public void setFactMoney(BigDecimal factMoney) {
		this.factMoney = factMoney;
	}

	public String getIsTest() {
		return isTest;
	}

	public void setIsTest(String isTest) {
		this.isTest = isTest;
	}

	public Date getRequestDeliverTime() {
		return requestDeliverTime;
	}

	public void setRequestDeliverTime(Date requestDeliverTime) {
		this.requestDeliverTime = requestDeliverTime;
	}

	public int getToothAmount() {
		return toothAmount;
	}

	public void setToothAmount(int toothAmount) {
		this.toothAmount = toothAmount;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getFrameworkId() {
		return frameworkId;
	}

	public void setFrameworkId(String frameworkId) {
		this.frameworkId = frameworkId;
	}

	public BigDecimal getOrderMoney() {
		return orderMoney;
	}

	public void setOrderMoney(BigDecimal orderMoney) {
		this.orderMoney = orderMoney;
	}

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}

	public Date getInputTime() {
		return inputTime;
	}

	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}

	public String getToothColor() {
		return toothColor;
	}

	public void setToothColor(String toothColor) {
		this.toothColor = toothColor;
	}

	public String getSuffererName() {
		return suffererName;
	}

	public void setSuffererName(String suffererName) {
		this.suffererName = suffererName;
	}

	public String getInputMan() {
		return inputMan;
	}

	public void setInputMan(String inputMan) {
		this.inputMan = inputMan;
	}

	public int getPegCount() {
		return pegCount;
	}

	public void setPegCount(int pegCount) {
		this.pegCount = pegCount;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Date getTestEndTime() {
		return testEndTime;
	}

	public void setTestEndTime(Date testEndTime) {
		this.testEndTime = testEndTime;
	}

	public int getFrameworkCount() {
		return frameworkCount;
	}

	public void setFrameworkCount(int frameworkCount) {
		this.frameworkCount = frameworkCount;
	}

	public Date getTestStartTime() {
		return testStartTime;
	}

	public void setTestStartTime(Date testStartTime) {
		this.testStartTime = testStartTime;
	}

	public String getWorkType() {
		return workType;
	}

	public void setWorkType(String workType) {
		this.workType = workType;
	}

	public String getOperationer() {
		return operationer;
	}

	public void setOperationer(String operationer) {
		this.operationer = operationer;
	}

	public String getPegId() {
		return pegId;
	}

	public void setPegId(String pegId) {
		this.pegId = pegId;
	}

	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getFlowState() {
		return flowState;
	}

	public void setFlowState(String flowState) {
		this.flowState = flowState;
	}

	/**
	 * Prints only billId, in ToStringBuilder's default style of class name, identity hash and
	 * bracketed fields, so the patient name and other fields never appear in the output.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("billId", getBillId())
				.toString();
	}

	/**
	 * Two forms are equal when their billIds are equal Strings, whatever their other fields hold.
	 * A null argument or any other type fails the instanceof test and returns false, and two null
	 * billIds count as equal.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof SellOrderForm))
			return false;
		SellOrderForm castOther = (SellOrderForm) other;
		return new EqualsBuilder().append(this.getBillId(),
				castOther.getBillId()).isEquals();
	}

	/**
	 * Matches equals by hashing billId alone. HashCodeBuilder starts at 17 and multiplies by 37,
	 * so a null billId gives 17 x 37 = 629 and a non-null one gives 629 plus its String hash,
	 * wrapping on int overflow.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getBillId()).toHashCode();
	}

	public String getPhotos() {
		return photos;
	}

	public void setPhotos(String photos) {
		this.photos = photos;
	}

	public String getIsPrintedCard() {
		return isPrintedCard;
	}

	public void setIsPrintedCard(String isPrintedCard) {
		this.isPrintedCard = isPrintedCard;
	}

	public String getAcceptMan() {
		return acceptMan;
	}

	public void setAcceptMan(String acceptMan) {
		this.acceptMan = acceptMan;
	}

	public String getDeliverMan() {
		return deliverMan;
	}

	public void setDeliverMan(String deliverMan) {
		this.deliverMan = deliverMan;
	}

	public String getOtherColor() {
		return otherColor;
	}

	public void setOtherColor(String otherColor) {
		this.otherColor = otherColor;
	}

	public int getPayMonth() {
		return payMonth;
	}

	public void setPayMonth(int payMonth) {
		this.payMonth = payMonth;
	}

	public int getPayYear() {
		return payYear;
	}

	public void setPayYear(int payYear) {
		this.payYear = payYear;
	}

	public String getOuterId() {
		return outerId;
	}

	public void setOuterId(String outerId) {
		this.outerId = outerId;
	}

	public String getOutState() {
		return outState;
	}

	public void setOutState(String outState) {
		this.outState = outState;
	}

	public String getIsInteriorDemand() {
		return isInteriorDemand;
	}

	public void setIsInteriorDemand(String isInteriorDemand) {
		this.isInteriorDemand = isInteriorDemand;
	}

	public String getAccessory() {
		return accessory;
	}

	public void setAccessory(String accessory) {
		this.accessory = accessory;
	}

	public String getBoxNumber() {
		return boxNumber;
	}

	public void setBoxNumber(String boxNumber) {
		this.boxNumber = boxNumber;
	}

	public String getIsUrgent() {
		return isUrgent;
	}

	public void setIsUrgent(String isUrgent) {
		this.isUrgent = isUrgent;
	}

	public String getOtherRemark() {
		return otherRemark;
	}

	public void setOtherRemark(String otherRemark) {
		this.otherRemark = otherRemark;
	}

	public String getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(String isChecked) {
		this.isChecked = isChecked;
	}

	public String getAgainModelState() {
		return againModelState;
	}

	public void setAgainModelState(String againModelState) {
		this.againModelState = againModelState;
	}

	public String getIsDoctorChecked() {
		return isDoctorChecked;
	}

	public void setIsDoctorChecked(String isDoctorChecked) {
		this.isDoctorChecked = isDoctorChecked;
	}

	public String getPreciousMetalId() {
		return preciousMetalId;
	}

	public void setPreciousMetalId(String preciousMetalId) {
		this.preciousMetalId = preciousMetalId;
	}

	public BigDecimal getMetalUnitPrice() {
		return metalUnitPrice;
	}

	public void setMetalUnitPrice(BigDecimal metalUnitPrice) {
		this.metalUnitPrice = metalUnitPrice;
	}

	public float getMetalUnitWastage() {
		return metalUnitWastage;
	}

	public void setMetalUnitWastage(float metalUnitWastage) {
		this.metalUnitWastage = metalUnitWastage;
	}

	public float getMetalWeight() {
		return metalWeight;
	}

	public void setMetalWeight(float metalWeight) {
		this.metalWeight = metalWeight;
	}

	public BigDecimal getMetalSumPrice() {
		return metalSumPrice;
	}

	public void setMetalSumPrice(BigDecimal metalSumPrice) {
		this.metalSumPrice = metalSumPrice;
	}

	public String getIsStress() {
		return isStress;
	}

	public void setIsStress(String isStress) {
		this.isStress = isStress;
	}

	public String getOther1Id() {
		return other1Id;
	}

	public void setOther1Id(String other1Id) {
		this.other1Id = other1Id;
	}

	public int getOther1Count() {
		return other1Count;
	}

	public void setOther1Count(int other1Count) {
		this.other1Count = other1Count;
	}

	public String getOther2Id() {
		return other2Id;
	}

	public void setOther2Id(String other2Id) {
		this.other2Id = other2Id;
	}

	public int getOther2Count() {
		return other2Count;
	}

	public void setOther2Count(int other2Count) {
		this.other2Count = other2Count;
	}

	public String getOther3Id() {
		return other3Id;
	}

	public void setOther3Id(String other3Id) {
		this.other3Id = other3Id;
	}

	public int getOther3Count() {
		return other3Count;
	}

	public void setOther3Count(int other3Count) {
		this.other3Count = other3Count;
	}

	/**
	 * isStop and isBreakoff both hold 00/01 interruption codes per their notes, but the class
	 * keeps them as separate fields with no link between them.
	 */
	public String getIsStop() {
		return isStop;
	}

	public void setIsStop(String isStop) {
		this.isStop = isStop;
	}

	public BigDecimal getOprice() {
		return oprice;
	}

	public void setOprice(BigDecimal oprice) {
		this.oprice = oprice;
	}

	public float getDiscount() {
		return discount;
	}

	/**
	 * Accepts any float, including negatives, NaN or values above 1; no range is enforced here.
	 */
	public void setDiscount(float discount) {
		this.discount = discount;
	}

	public String getModelGrade() {
		return modelGrade;
	}

	public void setModelGrade(String modelGrade) {
		this.modelGrade = modelGrade;
	}

	public String getModelRemark() {
		return modelRemark;
	}

	public void setModelRemark(String modelRemark) {
		this.modelRemark = modelRemark;
	}

	public String getIsBreakoff() {
		return isBreakoff;
	}

	public void setIsBreakoff(String isBreakoff) {
		this.isBreakoff = isBreakoff;
	}

}
