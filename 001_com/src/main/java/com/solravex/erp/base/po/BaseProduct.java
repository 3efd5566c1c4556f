package com.solravex.erp.base.po;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Product record whose identity is productId alone: equals, hashCode and toString read no other
 * field. Every field can be changed through its setter, and no setter checks its input.
 * serialVersionUID has to keep its value so that instances serialized earlier can still be read
 * back.
 */
public class BaseProduct implements Serializable {

	/** 该类的序列化字段 */
	private static final long serialVersionUID = -3439092577320973077L;
	// 商品ID
	private String productId;
	// 上传ID
	private String upLoadId;
	// 单位
	private String unit;
	// 商品名称
	private String productName;
	// 商品代码
	private String tableId;
	// 规格
	private String spec;
	// 状态
	private String state;
	// 商品描述
	private String remark;
	// 种类结构
	private String typeId;
	// 助记符
	private String glideNo;
	// 销售价
	private BigDecimal sellPrice;
	// 商品科目
	private String productSubject;
	// 是否成品
	private String isFinishedProduct;
	// 是否计算工价
	private String isComputeAmount;
	// 材料
	private String materiel;
	// 自定义属性
	private String productProperty;
	// 加工时限
	private int timeLimit;
	// 加工天数
	private int processDays;
	// 是否底架
	private String isBaseFrame;
	// 是否排牙
	private String isArrangingTeeth;
	// 是否自动生成成本
	private String isAutoComput;
	// 快速订单
	private String quickWord;
	// 工艺要求
	private String craftId;
	// 常用
	private String often;
	// 进销存工艺卡模板
	private String cardTemplateId;

	/**
	 * 带参构造方法
	 * 
	 * @param productId
	 *            商品ID
	 * @param upLoadId
	 *            上传ID
	 * @param unit
	 *            单位
	 * @param productName
	 *            商品名称
	 * @param tableId
	 *            商品代码
	 * @param spec
	 *            规格
	 * @param remark
	 *            商品描述
	 * @param typeId
	 *            种类结构
	 * @param glideNo
	 *            助记符
	 * @param state
	 *            状态
	 * @param sellPrice
	 *            销售价
	 * @param productSubject
	 *            商品科目
	 * @param isFinishedProduct
	 *            是否成品
	 */
	public BaseProduct(String productId, String upLoadId, String unit, String productName,
			String tableId, String spec, String remark, String typeId, String glideNo, String state,
			BigDecimal sellPrice, String productSubject, String isFinishedProduct) {
		// Fields outside this list stay null until their setters run: isComputeAmount, materiel,
		// productProperty, isBaseFrame, isArrangingTeeth, isAutoComput, quickWord, craftId, often
		// and cardTemplateId. The int fields timeLimit and processDays stay 0.
		this.productId = productId;
		this.upLoadId = upLoadId;
		this.unit = unit;
		this.productName = productName;
		this.tableId = tableId;
		this.spec = spec;
		this.remark = remark;
		this.typeId = typeId;
		this.glideNo = glideNo;
		this.state = state;
		this.sellPrice = sellPrice;
		this.productSubject = productSubject;
		this.isFinishedProduct = isFinishedProduct;
	}

	/**
	 * 默认构造方法
	 */
	public BaseProduct() {

	}

	/**
	 * 带参构造方法(限productId使用)
	 * 
	 * @param productId
	 *            商品ID
	 */
	public BaseProduct(String productId) {
		// Gives a product that carries only its key. That is enough for equals and hashCode, which
		// look at nothing else.
		this.productId = productId;
	}

	/**
	 * @return Returns the productId.
	 */
	public String getProductId() {
		return productId;
	}

	/**
	 * @param productId
	 *            The productId to set.
	 */
	public void setProductId(String productId) {
		// The hash follows productId. If a product is already in a HashSet or is a HashMap key,
		// changing its id leaves the old entry unreachable, so it cannot be found or removed.
		this.productId = productId;
	}

	/**
	 * @return Returns the upLoadId.
	 */
	public String getUpLoadId() {
		return upLoadId;
	}

	/**
	 * @param upLoadId
	 *            The upLoadId to set.
	 */
	public void setUpLoadId(String upLoadId) {
		this.upLoadId = upLoadId;
	}

	/**
	 * @return Returns the unit.
	 */
	public String getUnit() {
		return unit;
	}

	/**
	 * @param unit
	 *            The unit to set.
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * @return Returns the productName.
	 */
	public String getProductName() {
		return productName;
	}

	/**
	 * @param productName
	 *            The productName to set.
	 */
	public void setProductName(String productName) {
		this.productName = productName;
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
	 * @return Returns the spec.
	 */
	public String getSpec() {
		return spec;
	}

	/**
	 * @param spec
	 *            The spec to set.
	 */
	public void setSpec(String spec) {
		this.spec = spec;
	}

	/**
	 * @return Returns the remark.
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param remark
	 *            The remark to set.
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return Returns the typeId.
	 */
	public String getTypeId() {
		return typeId;
	}

	/**
	 * @param typeId
	 *            The typeId to set.
	 */
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	/**
	 * @return Returns the glideNo.
	 */
	public String getGlideNo() {
		return glideNo;
	}

	/**
	 * @param glideNo
	 *            The glideNo to set.
	 */
	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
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
	 * @return Returns the sellPrice.
	 */
	public BigDecimal getSellPrice() {
		return sellPrice;
	}

	/**
	 * @param sellPrice
	 *            The sellPrice to set.
	 */
	public void setSellPrice(BigDecimal sellPrice) {
		// null is accepted and kept as is. BigDecimal is immutable, so holding the caller's
		// reference cannot change the stored price.
		this.sellPrice = sellPrice;
	}

	/**
	 * 
	 * @return toString方法
	 */
	@Override
	public String toString() {
		// Prints the class name, the identity hash and [productId=...] only. The other fields
		// never show up in logs.
		return new ToStringBuilder(this).append("productId", getProductId()).toString();
	}

	/**
	 * Two products are equal when their productIds are equal, whatever their other fields hold.
	 * Two products whose ids are both null are also equal, so unsaved products collapse into a
	 * single entry in a set.
	 */
	@Override
	public boolean equals(Object other) {
		// instanceof is false for null, so equals(null) returns false without a separate check.
		// Subclass instances pass the test and are compared by id as well.
		if (!(other instanceof BaseProduct))
			return false;
		BaseProduct castOther = (BaseProduct) other;
		return new EqualsBuilder().append(this.getProductId(), castOther.getProductId()).isEquals();
	}

	/**
	 * Must use the same fields as equals, which is productId only. With the builder's default
	 * constants 17 and 37, a null id hashes to 17 * 37 = 629. A non-null id hashes to 629 +
	 * id.hashCode().
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder().append(getProductId()).toHashCode();
	}

	/**
	 * @return the isFinishedProduct
	 */
	public String getIsFinishedProduct() {
		return isFinishedProduct;
	}

	/**
	 * @param isFinishedProduct
	 *            the isFinishedProduct to set
	 */
	public void setIsFinishedProduct(String isFinishedProduct) {
		this.isFinishedProduct = isFinishedProduct;
	}

	/**
	 * @return the productSubject
	 */
	public String getProductSubject() {
		return productSubject;
	}

	/**
	 * @param productSubject
	 *            the productSubject to set
	 */
	public void setProductSubject(String productSubject) {
		this.productSubject = productSubject;
	}

	/**
	 * @return the isComputeAmount
	 */
	public String getIsComputeAmount() {
		return isComputeAmount;
	}

	/**
	 * @param isComputeAmount
	 *            the isComputeAmount to set
	 */
	public void setIsComputeAmount(String isComputeAmount) {
		this.isComputeAmount = isComputeAmount;
	}

	/**
	 * @return the timeLimit
	 */
	public int getTimeLimit() {
		// The field is a primitive int, so 0 means both zero and never set.
		return timeLimit;
	}

	/**
	 * @param timeLimit
	 *            the timeLimit to set
	 */
	public void setTimeLimit(int timeLimit) {
		this.timeLimit = timeLimit;
	}

	/**
	 * @return the materiel
	 */
	public String getMateriel() {
		return materiel;
	}

	/**
	 * @param materiel
	 *            the materiel to set
	 */
	public void setMateriel(String materiel) {
		this.materiel = materiel;
	}

	/**
	 * @return the productProperty
	 */
	public String getProductProperty() {
		return productProperty;
	}

	/**
	 * @param productProperty
	 *            the productProperty to set
	 */
	public void setProductProperty(String productProperty) {
		this.productProperty = productProperty;
	}

	/**
	 * @return the processDays
	 */
	public int getProcessDays() {
		// The field is a primitive int, so 0 means both zero and never set.
		return processDays;
	}

	/**
	 * @param processDays
	 *            the processDays to set
	 */
	public void setProcessDays(int processDays) {
		this.processDays = processDays;
	}

	/**
	 * @return the isBaseFrame
	 */
	public String getIsBaseFrame() {
		return isBaseFrame;
	}

	/**
	 * @param isBaseFrame
	 *            the isBaseFrame to set
	 */
	public void setIsBaseFrame(String isBaseFrame) {
		this.isBaseFrame = isBaseFrame;
	}

	/**
	 * @return the isArrangingTeeth
	 */
	public String getIsArrangingTeeth() {
		return isArrangingTeeth;
	}

	/**
	 * @param isArrangingTeeth
	 *            the isArrangingTeeth to set
	 */
	public void setIsArrangingTeeth(String isArrangingTeeth) {
		this.isArrangingTeeth = isArrangingTeeth;
	}

	/**
	 * @return the isAutoComput
	 */
	public String getIsAutoComput() {
		return isAutoComput;
	}

	/**
	 * @param isAutoComput
	 *            the isAutoComput to set
	 */
	public void setIsAutoComput(String isAutoComput) {
		this.isAutoComput = isAutoComput;
	}

	/**
	 * @return the quickWord
	 */
	public String getQuickWord() {
		return quickWord;
	}

	/**
	 * @param quickWord
	 *            the quickWord to set
	 */
	public void setQuickWord(String quickWord) {
		this.quickWord = quickWord;
	}

	/**
	 * @return the craftId
	 */
	public String getCraftId() {
		return craftId;
	}

	/**
	 * @param craftId
	 *            the craftId to set
	 */
	public void setCraftId(String craftId) {
		this.craftId = craftId;
	}

	/**
	 * @return the often
	 */
	public String getOften() {
		return often;
	}

	/**
	 * @param often
	 *            the often to set
	 */
	public void setOften(String often) {
		this.often = often;
	}

	/**
	 * @return the cardTemplateId
	 */
	public String getCardTemplateId() {
		return cardTemplateId;
	}

	/**
	 * @param cardTemplateId
	 *            the cardTemplateId to set
	 */
	public void setCardTemplateId(String cardTemplateId) {
		this.cardTemplateId = cardTemplateId;
	}

}
