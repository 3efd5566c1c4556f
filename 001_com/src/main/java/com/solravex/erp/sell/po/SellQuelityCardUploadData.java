/*
 * Serializable bean carrying the data for a quality card: order, client, doctor and patient
 * details plus product, colour and tooth location. Every field is a String, dates and age
 * included, so values arrive already formatted and the class never parses them. The long
 * constructor fills everything except uploadId, which is set later through setUploadId, and
 * equals, hashCode and toString read only uploadId. With no declared serialVersionUID, Java
 * derives the stream id from the class structure, so adding or removing members changes it.
 */
package com.solravex.erp.sell.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 质保卡数据 缺记录录入时所需数据
 *
 */
public class SellQuelityCardUploadData implements Serializable {
	/**
	 * Identity for equals and hashCode; it stays null until setUploadId runs, because neither
	 * constructor sets it.
	 */
	private String uploadId; // 主键
	private String url; // 导出链接
	private String glideNo; // 滑道号
	private String barCode; // 条形码
	private String acceptTime; // 收货时间
	private String factDeliverTime; // 送货时间
	private String operationerName; // 操作人
	private String clientName; // 客户名称
	private String doctorName; // 牙医名称
	private String suffererName; // 患者名称
	private String sex; // 患者性别
	private String age; // 患者年龄
	private String productName; // 模型/产品名称
	private String allColor; // 器械颜色
	private String toothLocation; // 牙位
	private String area;// 区域
	private String doctorTel;// 牙医电话
	private String operationerTel;// 操作人电话
	private String car;// 车间

	/**
	 * Parameters follow the field order from url on. All eighteen are Strings, so the compiler
	 * cannot catch two swapped arguments, such as doctorTel and operationerTel.
	 */
	public SellQuelityCardUploadData(String url, String glideNo,
			String barCode, String acceptTime, String factDeliverTime,
			String operationerName, String clientName, String doctorName,
			String suffererName, String sex, String age, String productName,
			String allColor, String toothLocation, String area,
			String doctorTel, String operationerTel, String car) {
		super();
		this.url = url;
		this.glideNo = glideNo;
		this.barCode = barCode;
		this.acceptTime = acceptTime;
		this.factDeliverTime = factDeliverTime;
		this.operationerName = operationerName;
		this.clientName = clientName;
		this.doctorName = doctorName;
		this.suffererName = suffererName;
		this.sex = sex;
		this.age = age;
		this.productName = productName;
		this.allColor = allColor;
		this.toothLocation = toothLocation;
		this.area = area;
		this.doctorTel = doctorTel;
		this.operationerTel = operationerTel;
		this.car = car;
	}

	public SellQuelityCardUploadData() {
		super();
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getDoctorTel() {
		return doctorTel;
	}

	public void setDoctorTel(String doctorTel) {
		this.doctorTel = doctorTel;
	}

	public String getOperationerTel() {
		return operationerTel;
	}

	public void setOperationerTel(String operationerTel) {
		this.operationerTel = operationerTel;
	}

	public String getCar() {
		return car;
	}

	public void setCar(String car) {
		this.car = car;
	}

	public String getUploadId() {
		return this.uploadId;
	}

	public void setUploadId(String uploadId) {
		this.uploadId = uploadId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}

	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	public String getAcceptTime() {
		return acceptTime;
	}

	public void setAcceptTime(String acceptTime) {
		this.acceptTime = acceptTime;
	}

	public String getFactDeliverTime() {
		return factDeliverTime;
	}

	public void setFactDeliverTime(String factDeliverTime) {
		this.factDeliverTime = factDeliverTime;
	}

	public String getOperationerName() {
		return operationerName;
	}

	public void setOperationerName(String operationerName) {
		this.operationerName = operationerName;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getSuffererName() {
		return suffererName;
	}

	public void setSuffererName(String suffererName) {
		this.suffererName = suffererName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getAllColor() {
		return allColor;
	}

	public void setAllColor(String allColor) {
		this.allColor = allColor;
	}

	public String getToothLocation() {
		return toothLocation;
	}

	public void setToothLocation(String toothLocation) {
		this.toothLocation = toothLocation;
	}

	/**
	 * Shows only uploadId, so a card built by the long constructor prints uploadId=<null> until an
	 * id is set.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("uploadId", getUploadId())
				.toString();
	}

	/**
	 * Compares uploadId only. Two cards from the long constructor with different contents are
	 * equal while both ids are still null, and a null argument returns false.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof SellQuelityCardUploadData))
			return false;
		SellQuelityCardUploadData castOther = (SellQuelityCardUploadData) other;
		return new EqualsBuilder().append(this.getUploadId(),
				castOther.getUploadId()).isEquals();
	}

	/**
	 * Hashes uploadId alone with HashCodeBuilder's 17 and 37, so every card with a null id hashes
	 * to 629 and all of them share one bucket in a HashMap.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getUploadId()).toHashCode();
	}
}
