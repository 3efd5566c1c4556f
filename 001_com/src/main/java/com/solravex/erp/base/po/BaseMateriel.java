/*
 * Holds one material master record as a mutable bean, with three constructors and a getter and
 * setter for each field. equals, hashCode and toString read only materielId, so two objects with
 * the same id are equal whatever their other fields hold. The class is Serializable with a fixed
 * serialVersionUID; changing that number makes data serialized earlier fail to deserialize.
 */
package com.solravex.erp.base.po;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

	public class BaseMateriel implements Serializable {

	/**
	 *  物料基础表
	 */
	private static final long serialVersionUID = 4195953927849170359L;
	/**
	 * This is the only field used by equals and hashCode. Changing it while the object is in a
	 * HashSet, or is a HashMap key, leaves the object in the wrong bucket.
	 */
	private String materielId;
	private String upLoadId; 	// 上传ID
	private String unit;			// 单位
	private String tableId; 	//制表人
	private String spec; 			//规格
	private String remark; 		// 备注
	/**
	 * Primitive floats default to 0 rather than null, so an unset minimum stock cannot be told
	 * apart from a real 0. The same holds for highStock, lowBuy and conversion.
	 */
	private float lowStock; 	//最低库存
	private String leaveAddress; 	//存放地点
	private String typeId; 		//小类编码
	private float highStock; 	//最高库存
	private float lowBuy; 		//最低采购数
	/**
	 * The BigDecimal fields, price and averagePrice, stay null until they are set.
	 */
	private BigDecimal price; 			//预留
	private String costType; 		//计价方式
	private String glideNo;  	//物料编码
	private String state; 	//预留 
	private String model; 	//型号
	private String provider; //供应商 （暂不使用）
	private String materielName; //物料名称
	private String workUnit; //辅助单位
	private float conversion;//辅助计量单位与主计量单位换算
	private String isVirtual;//是否为虚拟物料
	private BigDecimal averagePrice; //月平均加权价
	private String manufacturer;//厂商
	
	/** full constructor */
	public BaseMateriel(String materielId, String upLoadId, String unit,
			String tableId, String spec, String remark, float lowStock,
			String leaveAddress, String typeId, float highStock, float lowBuy,
			BigDecimal price, String costType, String glideNo, String state, String model,
			String provider, String materielName,String workUnit,float conversion,String isVirtual,BigDecimal averagePrice) {
		// Assigns 22 of the 23 fields in parameter order. manufacturer stays null and can only be
		// set through setManufacturer. Many neighbouring parameters share the type String or
		// float, so swapped arguments compile without error.
		this.materielId = materielId;
		this.upLoadId = upLoadId;
		this.unit = unit;
		this.tableId = tableId;
		this.spec = spec;
		this.remark = remark;
		this.lowStock = lowStock;
		this.leaveAddress = leaveAddress;
		this.typeId = typeId;
		this.highStock = highStock;
		this.lowBuy = lowBuy;
		this.price = price;
		this.costType = costType;
		this.glideNo = glideNo;
		this.state = state;
		this.model = model;
		this.provider = provider;
		this.materielName = materielName;
		this.workUnit = workUnit;
		this.conversion = conversion;
		this.isVirtual = isVirtual;
		this.averagePrice = averagePrice;
	}

	/** default constructor */
	public BaseMateriel() {
	}
	
	/** minimal constructor */
	public BaseMateriel( String materielId) {
		// Every other field keeps its default: null for object fields and 0 for the float fields.
		this.materielId = materielId;
	}
	

	public String getMaterielId() {
		return this.materielId;
	}
	
	public void setMaterielId(String materielId) {
		this.materielId = materielId;
	}
	public String getUpLoadId() {
		return this.upLoadId;
	}
	
	public void setUpLoadId(String upLoadId) {
		this.upLoadId = upLoadId;
	}
	public String getUnit() {
		return this.unit;
	}
	
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getTableId() {
		return this.tableId;
	}
	
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
	public String getSpec() {
		return this.spec;
	}
	
	public void setSpec(String spec) {
		this.spec = spec;
	}
	public String getRemark() {
		return this.remark;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public float getLowStock() {
		return this.lowStock;
	}
	
	public void setLowStock(float lowStock) {
		this.lowStock = lowStock;
	}
	public String getLeaveAddress() {
		return this.leaveAddress;
	}
	
	public void setLeaveAddress(String leaveAddress) {
		this.leaveAddress = leaveAddress;
	}
	public String getTypeId() {
		return this.typeId;
	}
	
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
	public float getHighStock() {
		return this.highStock;
	}
	
	public void setHighStock(float highStock) {
		this.highStock = highStock;
	}
	public float getLowBuy() {
		return this.lowBuy;
	}
	
	public void setLowBuy(float lowBuy) {
		this.lowBuy = lowBuy;
	}
	public BigDecimal getPrice() {
		return this.price;
	}
	
	public void setPrice(BigDecimal price) {
		this.price = price;
	}
	public String getCostType() {
		return this.costType;
	}
	
	public void setCostType(String costType) {
		this.costType = costType;
	}
	public String getGlideNo() {
		return this.glideNo;
	}
	
	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}

	public String getState() {
		return this.state;
	}
	
	public void setState(String state) {
		this.state = state;
	}
	public String getModel() {
		return this.model;
	}
	
	public void setModel(String model) {
		this.model = model;
	}
	public String getProvider() {
		return this.provider;
	}
	
	public void setProvider(String provider) {
		this.provider = provider;
	}	
	public String getMaterielName() {
		return this.materielName;
	}
	
	public void setMaterielName(String materielName) {
		this.materielName = materielName;
	}

	/**
	 * The output holds the class name and materielId only; no other field appears.
	 */
	public String toString() {
		return new ToStringBuilder(this)
			.append("materielId", getMaterielId())
			.toString();
	}
	
	/**
	 * null and any object that is not a BaseMateriel are unequal. Because instanceof is used, a
	 * subclass instance can be equal. Two objects whose materielId are both null compare equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof BaseMateriel) ) return false;
		BaseMateriel castOther = (BaseMateriel) other;
		return new EqualsBuilder()
			.append(this.getMaterielId(), castOther.getMaterielId())
			.isEquals();
	}
	
	/**
	 * Hashes the same single field that equals compares, so equal objects always share a hash
	 * code, and a null id still hashes the same way each time.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getMaterielId())
			.toHashCode();
	}
	public String getWorkUnit() {
		return workUnit;
	}

	public void setWorkUnit(String workUnit) {
		this.workUnit = workUnit;
	}

	public float getConversion() {
		return conversion;
	}

	public void setConversion(float conversion) {
		this.conversion = conversion;
	}
	
	public String getIsVirtual() {
		return isVirtual;
	}

	public void setIsVirtual(String isVirtual) {
		this.isVirtual = isVirtual;
	}
	
	public BigDecimal getAveragePrice() {
		return averagePrice;
	}

	public void setAveragePrice(BigDecimal averagePrice) {
		this.averagePrice = averagePrice;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

}
