/*
 * Holds a product for the product screens: identity and naming, four prices, unit and sort,
 * subject and property codes, craft, timing values, several flag-like values and a card template
 * id. Apart from four raw Lists, every property is a String that Struts fills from same-named
 * request parameters, so prices, days and flags all arrive as unparsed text. Code fields such as
 * unit, productSubject and productProperty sit beside a _datadict list and a Str property that are
 * set separately. Nothing here derives one of these from another.
 */
package com.solravex.erp.base.actionform;

import java.util.List;
import org.apache.struts.action.ActionForm;

/**
 * Struts form bean for the product screens.
 */
public class ProductActionForm extends ActionForm {

	private static final long serialVersionUID = 25630301510406L;
	private String productId;
	/**
	 * clientPrice, returnPrice and agentPrice, with sellPrice below, are held independently as
	 * text; none is computed from another here, and any may be null, empty or non-numeric.
	 */
	private String clientPrice;
	private String returnPrice;
	private String agentPrice;
	private String glideNo;
	private String productName;
	/**
	 * Stored as text; this class enforces no fixed set of values.
	 */
	private String often;
	private String remark;
	private String spec;
	/**
	 * typeId and sortId are separate properties; setting one does not change the other, and
	 * typeName is set on its own.
	 */
	private String typeId;
	private String unit;
	/**
	 * Only an id is held here, not any uploaded content.
	 */
	private String upLoadId;
	private String sellPrice;
	private String productSubject;
	/**
	 * The is-prefixed values are Strings, not booleans, so any text is accepted and a missing
	 * value is null rather than false. Because the type is String, the bean property is
	 * isFinishedProduct and its getter is getIsFinishedProduct.
	 */
	private String isFinishedProduct;
	private String isComputeAmount;
	private String productSubjectStr;
	/**
	 * timeLimit and processDays are text; no unit or range is checked, and timeLimitTypeName is
	 * stored separately.
	 */
	private String timeLimit;
	/**
	 * craftId, craftName and craft_datadict are set independently, so a name need not match its
	 * id.
	 */
	private String craftId;
	private String craftName;
	private String materiel;
	private String productProperty;
	private String productPropertyStr;
	private String processDays;
	private String isAutoComput;
	private String quickWord;
	private String frameType;
	/**
	 * Template id kept as text and not checked against any template here.
	 */
	private String cardTemplateId;
	/**
	 * Raw Lists stored and returned by reference, without copying or element typing.
	 */
	private List unit_datadict;
	private List productSubject_datadict;
	private List productProperty_datadict;
	private List craft_datadict;
	private String sortId;
	private String typeName;
	/**
	 * unitStr, productSubjectStr and productPropertyStr are plain fields; setting unit does not
	 * update unitStr.
	 */
	private String unitStr;
	private String timeLimitTypeName;

	public ProductActionForm() {
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getClientPrice() {
		return clientPrice;
	}

	public void setClientPrice(String clientPrice) {
		this.clientPrice = clientPrice;
	}

	public String getReturnPrice() {
		return returnPrice;
	}

	public void setReturnPrice(String returnPrice) {
		this.returnPrice = returnPrice;
	}

	public String getAgentPrice() {
		return agentPrice;
	}

	public void setAgentPrice(String agentPrice) {
		this.agentPrice = agentPrice;
	}

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getOften() {
		return often;
	}

	public void setOften(String often) {
		this.often = often;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getUpLoadId() {
		return upLoadId;
	}

	public void setUpLoadId(String upLoadId) {
		this.upLoadId = upLoadId;
	}

	public String getSellPrice() {
		return sellPrice;
	}

	public void setSellPrice(String sellPrice) {
		this.sellPrice = sellPrice;
	}

	public String getProductSubject() {
		return productSubject;
	}

	public void setProductSubject(String productSubject) {
		this.productSubject = productSubject;
	}

	public String getIsFinishedProduct() {
		return isFinishedProduct;
	}

	public void setIsFinishedProduct(String isFinishedProduct) {
		this.isFinishedProduct = isFinishedProduct;
	}

	public String getIsComputeAmount() {
		return isComputeAmount;
	}

	public void setIsComputeAmount(String isComputeAmount) {
		this.isComputeAmount = isComputeAmount;
	}

	public String getProductSubjectStr() {
		return productSubjectStr;
	}

	public void setProductSubjectStr(String productSubjectStr) {
		this.productSubjectStr = productSubjectStr;
	}

	public String getTimeLimit() {
		return timeLimit;
	}

	public void setTimeLimit(String timeLimit) {
		this.timeLimit = timeLimit;
	}

	public String getCraftId() {
		return craftId;
	}

	public void setCraftId(String craftId) {
		this.craftId = craftId;
	}

	public String getCraftName() {
		return craftName;
	}

	public void setCraftName(String craftName) {
		this.craftName = craftName;
	}

	public String getMateriel() {
		return materiel;
	}

	public void setMateriel(String materiel) {
		this.materiel = materiel;
	}

	public String getProductProperty() {
		return productProperty;
	}

	public void setProductProperty(String productProperty) {
		this.productProperty = productProperty;
	}

	public String getProductPropertyStr() {
		return productPropertyStr;
	}

	public void setProductPropertyStr(String productPropertyStr) {
		this.productPropertyStr = productPropertyStr;
	}

	public String getProcessDays() {
		return processDays;
	}

	public void setProcessDays(String processDays) {
		this.processDays = processDays;
	}

	public String getIsAutoComput() {
		return isAutoComput;
	}

	public void setIsAutoComput(String isAutoComput) {
		this.isAutoComput = isAutoComput;
	}

	public String getQuickWord() {
		return quickWord;
	}

	public void setQuickWord(String quickWord) {
		this.quickWord = quickWord;
	}

	public String getFrameType() {
		return frameType;
	}

	public void setFrameType(String frameType) {
		this.frameType = frameType;
	}

	public String getCardTemplateId() {
		return cardTemplateId;
	}

	public void setCardTemplateId(String cardTemplateId) {
		this.cardTemplateId = cardTemplateId;
	}

	/**
	 * The bean property name keeps the underscore, so Struts and page tags see it as
	 * unit_datadict.
	 */
	public List getUnit_datadict() {
		return unit_datadict;
	}

	public void setUnit_datadict(List unit_datadict) {
		this.unit_datadict = unit_datadict;
	}

	public List getProductSubject_datadict() {
		return productSubject_datadict;
	}

	public void setProductSubject_datadict(List productSubject_datadict) {
		this.productSubject_datadict = productSubject_datadict;
	}

	public List getProductProperty_datadict() {
		return productProperty_datadict;
	}

	public void setProductProperty_datadict(List productProperty_datadict) {
		this.productProperty_datadict = productProperty_datadict;
	}

	public List getCraft_datadict() {
		return craft_datadict;
	}

	public void setCraft_datadict(List craft_datadict) {
		this.craft_datadict = craft_datadict;
	}

	public String getSortId() {
		return sortId;
	}

	public void setSortId(String sortId) {
		this.sortId = sortId;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getUnitStr() {
		return unitStr;
	}

	public void setUnitStr(String unitStr) {
		this.unitStr = unitStr;
	}

	public String getTimeLimitTypeName() {
		return timeLimitTypeName;
	}

	/**
	 * Stores the name as given; it is not derived from timeLimit.
	 */
	public void setTimeLimitTypeName(String timeLimitTypeName) {
		this.timeLimitTypeName = timeLimitTypeName;
	}

}
