/*
 * Holds one sales record as a serializable bean with several dozen fields covering order,
 * delivery, payment, test-period and precious-metal data. Each field is read and written through a
 * plain getter and setter that does no checks. Identity rests on billId alone: equals, hashCode
 * and toString look only at that field, so two instances with the same billId count as the same
 * record whatever else differs. Three constructors fill the fields to different degrees, and none
 * of them validate input.
 */
package com.solravex.erp.sell.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Mutable bean with no invariants between fields: any setter can be called at any time and in any
 * order, and nothing keeps related values such as the money amounts or the metal figures
 * consistent with each other.
 */
public class SellStoreRoom implements Serializable {

	/**
	 * Fixed serial version, so Java serialization accepts streams written by builds whose field
	 * layout stays compatible; changing a field's type without changing this value makes old
	 * streams fail on read.
	 */
	private static final long serialVersionUID = 2088438240763019000L;
	/**
	 * Sole identity key: equals, hashCode and toString use only this field, so changing it on an
	 * instance already held in a HashSet or used as a HashMap key makes that entry unreachable.
	 */
	private String billId;
    /**
     * Dates are stored by reference, not copied; a caller that mutates a Date after passing it in,
     * or after getting it back, changes this record too.
     */
    private Date factDeliverTime;
    private Date acceptTime;
    private String joinType;
    /**
     * Money amounts use BigDecimal, so they keep their exact decimal scale; a null here stays
     * null, because no constructor or setter puts in a zero.
     */
    private BigDecimal factMoney;
    /**
     * Yes/no style flags such as this one are plain Strings, not booleans; the class neither
     * restricts nor checks their values, and they default to null.
     */
    private String isTest;
    private Date requestDeliverTime;
    /**
     * Counts such as this one are primitive ints, so an unset count reads as 0 and cannot be told
     * apart from an explicit zero; negative values are not rejected.
     */
    private int toothAmount;
    private String sex;
    private int age;
    private String frameworkId;
    private BigDecimal orderMoney;
    private String glideNo;
    private Date inputTime;
    private String toothColor;
    private String suffererName;
    private String inputMan;
    private int pegCount;
    private String tableId;
    private String remark;
    private Date testEndTime;
    private int frameworkCount;
    private Date testStartTime;
    private String workType;
    private String operationer;
    private String pegId;
    private String barCode;
    private String state;
    private String doctorId;
    private String clientId;
    private String flowState;
    private String photos;
    private String isPrintedCard; //是否打印病卡
    private String acceptMan;
    private String deliverMan;
    private String otherColor;
    /**
     * Payment year and month are separate ints with no range check, so a month of 13 or 0 is
     * stored as given.
     */
    private int payYear;
    private int payMonth;
    private String outState;
    private String outerId;
    private String isInteriorDemand;
    private String accessory;
    private String boxNumber;
    private String isUrgent;
    private String otherRemark;
    private String isChecked;
    private String againModelState;
    private String isDoctorChecked;
    private String isUpload;
    private String preciousMetalId;
    /**
     * Metal unit price and sum price are BigDecimal, while unit wastage and weight are float.
     */
    private BigDecimal metalUnitPrice;
    /**
     * A float keeps only about seven significant digits, so a weight of 12.345678 g may come back
     * slightly different; arithmetic that mixes these with the BigDecimal prices needs an explicit
     * conversion.
     */
    private float metalUnitWastage;
    private float metalWeight;
    /**
     * Stored independently: nothing in this class computes it from unit price, wastage or weight,
     * so callers must keep it in step themselves.
     */
    private BigDecimal metalSumPrice;
    private String isStress;

    /**
     * Three fixed id/count slots rather than a collection; an id without a count, or a count
     * without an id, is not prevented.
     */
    private String other1Id;
    private int other1Count;
    private String other2Id;
    private int other2Count;
    private String other3Id;
    private int other3Count;

	/**
	 * Not covered by any constructor, so it starts as null and can only be set through setIsStop.
	 */
	private String isStop;
	
    /**
     * Copies each argument into the field of the same name without checks or defensive copies.
     * isStress, the three other id/count pairs and isStop are not parameters, so they keep their
     * defaults (null or 0) and must be filled through setters afterwards.
     */
    public SellStoreRoom(String billId, Date factDeliverTime, Date acceptTime, String joinType, BigDecimal factMoney,
			String isTest, Date requestDeliverTime, int toothAmount, String sex, int age, String frameworkId,
			BigDecimal orderMoney, String glideNo, Date inputTime, String toothColor, String suffererName,
			String inputMan, int pegCount, String tableId, String remark, Date testEndTime, int frameworkCount,
			Date testStartTime, String workType, String operationer, String pegId, String barCode, String state,
			String doctorId, String clientId, String flowState, String photos, String isPrintedCard, String acceptMan,
			String deliverMan, String otherColor, int payYear, int payMonth, String outState, String outerId,
			String isInteriorDemand, String accessory, String boxNumber, String isUrgent, String otherRemark,
			String isChecked, String againModelState, String isDoctorChecked,String isUpload, String preciousMetalId,
			BigDecimal metalUnitPrice, float metalUnitWastage, float metalWeight, BigDecimal metalSumPrice) {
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
	 * Leaves every field at its default, so all object fields are null and all numeric fields are
	 * 0; this suits frameworks that build the bean first and then call the setters.
	 */
	public SellStoreRoom() {
		super();
	}

	/**
	 * Accessors for isUpload, placed ahead of the other accessors but behaving like them: a direct
	 * read and write of the field.
	 */
	public String getIsUpload() {
		return isUpload;
	}

	public void setIsUpload(String isUpload) {
		this.isUpload = isUpload;
	}

	/**
	 * Sets only the identity key and leaves everything else at its default. Two instances built
	 * this way with the same billId already compare equal.
	 */
	public SellStoreRoom(String billId) {
		this.billId = billId;
	}

	public String getBillId() {
		return this.billId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	/**
	 * Returns the stored Date itself, not a copy, so changes made through the returned object show
	 * up in this record.
	 */
	public Date getFactDeliverTime() {
		return this.factDeliverTime;
	}

	public void setFactDeliverTime(Date factDeliverTime) {
		this.factDeliverTime = factDeliverTime;
	}

	public Date getAcceptTime() {
		return this.acceptTime;
	}

	public void setAcceptTime(Date acceptTime) {
		this.acceptTime = acceptTime;
	}

	public String getJoinType() {
		return this.joinType;
	}

	public void setJoinType(String joinType) {
		this.joinType = joinType;
	}

	public BigDecimal getFactMoney() {
		return this.factMoney;
	}

	public void setFactMoney(BigDecimal factMoney) {
		this.factMoney = factMoney;
	}

	public String getIsTest() {
		return this.isTest;
	}

	public void setIsTest(String isTest) {
		this.isTest = isTest;
	}

	public Date getRequestDeliverTime() {
		return this.requestDeliverTime;
	}

	public void setRequestDeliverTime(Date requestDeliverTime) {
		this.requestDeliverTime = requestDeliverTime;
	}

	public int getToothAmount() {
		return this.toothAmount;
	}

	public void setToothAmount(int toothAmount) {
		this.toothAmount = toothAmount;
	}

	public String getSex() {
		return this.sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public int getAge() {
		return this.age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getFrameworkId() {
		return this.frameworkId;
	}

	public void setFrameworkId(String frameworkId) {
		this.frameworkId = frameworkId;
	}

	public BigDecimal getOrderMoney() {
		return this.orderMoney;
	}

	public void setOrderMoney(BigDecimal orderMoney) {
		this.orderMoney = orderMoney;
	}

	public String getGlideNo() {
		return this.glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}

	public Date getInputTime() {
		return this.inputTime;
	}

	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}

	public String getToothColor() {
		return this.toothColor;
	}

	public void setToothColor(String toothColor) {
		this.toothColor = toothColor;
	}

	public String getSuffererName() {
		return this.suffererName;
	}

	public void setSuffererName(String suffererName) {
		this.suffererName = suffererName;
	}

	public String getInputMan() {
		return this.inputMan;
	}

	public void setInputMan(String inputMan) {
		this.inputMan = inputMan;
	}

	public int getPegCount() {
		return this.pegCount;
	}

	public void setPegCount(int pegCount) {
		this.pegCount = pegCount;
	}

	public String getTableId() {
		return this.tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getRemark() {
		return this.remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Date getTestEndTime() {
		return this.testEndTime;
	}

	public void setTestEndTime(Date testEndTime) {
		this.testEndTime = testEndTime;
	}

	public int getFrameworkCount() {
		return this.frameworkCount;
	}

	public void setFrameworkCount(int frameworkCount) {
		this.frameworkCount = frameworkCount;
	}

	public Date getTestStartTime() {
		return this.testStartTime;
	}

	public void setTestStartTime(Date testStartTime) {
		this.testStartTime = testStartTime;
	}

	public String getWorkType() {
		return this.workType;
	}

	public void setWorkType(String workType) {
		this.workType = workType;
	}

	public String getOperationer() {
		return this.operationer;
	}

	public void setOperationer(String operationer) {
		this.operationer = operationer;
	}

	public String getPegId() {
		return this.pegId;
	}

	public void setPegId(String pegId) {
		this.pegId = pegId;
	}

	public String getBarCode() {
		return this.barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	public String getState() {
		return this.state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getDoctorId() {
		return this.doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getClientId() {
		return this.clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getFlowState() {
		return this.flowState;
	}

	public void setFlowState(String flowState) {
		this.flowState = flowState;
	}

	/**
	 * Prints only billId, so log output does not reveal the other fields; two different records
	 * with the same billId print identically.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("billId", getBillId())
				.toString();
	}

	/**
	 * Returns false for null or for any object that is not a SellStoreRoom. A subclass instance
	 * passes the instanceof test, and a matching billId then makes it equal.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof SellStoreRoom))
			return false;
		SellStoreRoom castOther = (SellStoreRoom) other;
		// EqualsBuilder compares the two billIds with null handled: two null billIds count as
		// equal, and null versus non-null counts as unequal. For example, two records with billId
		// "A1" but different amounts are equal.
		return new EqualsBuilder().append(getBillId(), castOther.getBillId())
				.isEquals();
	}

	/**
	 * Matches equals by hashing only billId. With HashCodeBuilder's default seeds the result is 17
	 * * 37 + billId.hashCode(), and a null billId gives 629, so records that are equal always
	 * share a hash.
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

	/**
	 * Unit wastage is a float with no range check, so negative or very large values are stored
	 * unchanged.
	 */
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

	/**
	 * Returns whatever was last stored; it is not recalculated from the unit price or weight on
	 * each read.
	 */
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

	/**
	 * The other-item slots are independent getter/setter pairs; each one clears nothing and checks
	 * nothing in the others.
	 */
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
	 * Flag that only setIsStop can set; no constructor touches it.
	 */
	public String getIsStop() {
		return isStop;
	}

	public void setIsStop(String isStop) {
		this.isStop = isStop;
	}

}
