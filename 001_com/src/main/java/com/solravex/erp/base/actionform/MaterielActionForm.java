/*
 * Carries one materiel record, its uploaded files and its option lists between Struts request
 * population and page rendering. Stock levels, prices and conversion amounts are Strings, so
 * nothing here checks that they are numeric or that they relate to one another; callers parse and
 * compare them. Coded values such as unit, workUnit, costType, leaveAddress and provider each come
 * with a ...Str text field and a ..._datadict list, and the three are set independently.
 */
package com.solravex.erp.base.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class MaterielActionForm extends ActionForm {

	/**
	 * 物料管理Form
	 */
	private static final long serialVersionUID = -9018503205675738440L;
	//物料ID
	private String materielId;
	//单位
	private String unit;
	/**
	 * Stored apart from unit; setUnit does not update it.
	 */
	private String unitStr;
	//规格
	private String spec;
	//备注
	private String remark;
	//最低库存
	private String lowStock;
	//厂家
	private String manufacturer;
	//上传ID
	private String upLoadId;
	//库存地点
	private String leaveAddress;
	/**
	 * Independent of leaveAddress, so both need setting for a page that shows code and text.
	 */
	private String leaveAddressStr;
	//物料分类ID
	private String typeId;
	//最高库存
	private String highStock;
	//物料最低进价
	private String lowBuy;
	//物料价格
	private String price;
	//物料均价
	private String averagePrice;
	//物料成本类别
	private String costType;
	/**
	 * Text beside costType, null until a caller sets it.
	 */
	private String costTypeStr;
	//流水号
	private String glideNo;
	//物料状态
	private String state;
	//规格型号
	private String model;
	//供应商
	private String provider;
	/**
	 * Not derived from provider; the two can disagree if only one is changed.
	 */
	private String providerStr;
	//物料名称
	private String materielName;
	//物料工作单位
	private String workUnit;
	/**
	 * Separate from workUnit, which has its own list in workUnit_datadict.
	 */
	private String workUnitStr;
	//物料转换关系
	private String conversion;
	//物料转换倍数
	private String conversionAmount;
	//是否虚拟库存
	private String isVirtual;
	//分类等级
	private String types;
	//上传文件路径
	private String filePath;
	//上传的文件list
	private List<?> fileList;
	//单位 数据字典输出
	private List<?> unit_datadict;
	//工作单位  数据字典输出
	private List<?> workUnit_datadict;
	//成本类别  数据字典输出
	private List<?> costType_datadict;
	//库存地点  数据字典输出
	private List<?> leaveAddress_datadict;
	//供应商  数据字典输出
	private List<?> provider_datadict;
	
	//促销单位填入新价格
	private String newPrice;
	
	//物料排序ID
	private String sortId;
	
	//查询库存信息
	private String curStockInfo;
	
	/**
	 * Kept as text next to conversion; nothing here combines them, so any multiplication by this
	 * amount happens in the caller after parsing.
	 */
	public String getConversionAmount() {
		return conversionAmount;
	}
	public void setConversionAmount(String conversionAmount) {
		this.conversionAmount = conversionAmount;
	}
	
	
	public String getCostType() {
		return costType;
	}
	public void setCostType(String costType) {
		this.costType = costType;
	}
	public List<?> getCostType_datadict() {
		return costType_datadict;
	}
	public void setCostType_datadict(List<?> costType_datadict) {
		this.costType_datadict = costType_datadict;
	}
	public String getCostTypeStr() {
		return costTypeStr;
	}
	public void setCostTypeStr(String costTypeStr) {
		this.costTypeStr = costTypeStr;
	}
	public String getGlideNo() {
		return glideNo;
	}
	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}
	/**
	 * No ordering against lowStock is enforced: a high of "5" with a low of "10" is stored exactly
	 * as given.
	 */
	public String getHighStock() {
		return highStock;
	}
	public void setHighStock(String highStock) {
		this.highStock = highStock;
	}
	public String getLeaveAddress() {
		return leaveAddress;
	}
	public void setLeaveAddress(String leaveAddress) {
		this.leaveAddress = leaveAddress;
	}
	public List<?> getLeaveAddress_datadict() {
		return leaveAddress_datadict;
	}
	public void setLeaveAddress_datadict(List<?> leaveAddress_datadict) {
		this.leaveAddress_datadict = leaveAddress_datadict;
	}
	public String getLeaveAddressStr() {
		return leaveAddressStr;
	}
	public void setLeaveAddressStr(String leaveAddressStr) {
		this.leaveAddressStr = leaveAddressStr;
	}
	public String getLowBuy() {
		return lowBuy;
	}
	public void setLowBuy(String lowBuy) {
		this.lowBuy = lowBuy;
	}
	public String getLowStock() {
		return lowStock;
	}
	public void setLowStock(String lowStock) {
		this.lowStock = lowStock;
	}
	
	/**
	 * Null on a fresh form, as the field has no initial value.
	 */
	public String getMaterielId() {
		return materielId;
	}
	
	public void setMaterielId(String materielId) {
		this.materielId = materielId;
	}
	public String getMaterielName() {
		return materielName;
	}
	public void setMaterielName(String materielName) {
		this.materielName = materielName;
	}
	
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
	
	/**
	 * Price, lowBuy, averagePrice and newPrice are four unrelated Strings; setting one never
	 * changes another.
	 */
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getProvider() {
		return provider;
	}
	public void setProvider(String provider) {
		this.provider = provider;
	}
	public List<?> getProvider_datadict() {
		return provider_datadict;
	}
	public void setProvider_datadict(List<?> provider_datadict) {
		this.provider_datadict = provider_datadict;
	}
	public String getProviderStr() {
		return providerStr;
	}
	public void setProviderStr(String providerStr) {
		this.providerStr = providerStr;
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
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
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
	
	public List<?> getUnit_datadict() {
		return unit_datadict;
	}
	public void setUnit_datadict(List<?> unit_datadict) {
		this.unit_datadict = unit_datadict;
	}
	public String getUnitStr() {
		return unitStr;
	}
	public void setUnitStr(String unitStr) {
		this.unitStr = unitStr;
	}
	
	
	
	/**
	 * Independent of filePath and fileList; the form does not tie an id to a path or list entry.
	 */
	public String getUpLoadId() {
		return upLoadId;
	}
	public void setUpLoadId(String upLoadId) {
		this.upLoadId = upLoadId;
	}
	public String getFilePath() {
		return filePath;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	/**
	 * Returns the stored list reference, not a copy; null until set, so readers must handle the
	 * unset case.
	 */
	public List<?> getFileList() {
		return fileList;
	}
	public void setFileList(List<?> fileList) {
		this.fileList = fileList;
	}
	/**
	 * Setting a new price here leaves price unchanged; any replacement is up to the caller.
	 */
	public String getNewPrice() {
		return newPrice;
	}
	public void setNewPrice(String newPrice) {
		this.newPrice = newPrice;
	}
	public String getCurStockInfo() {
		return curStockInfo;
	}
	public void setCurStockInfo(String curStockInfo) {
		this.curStockInfo = curStockInfo;
	}
	
	public String getWorkUnit() {
		return workUnit;
	}
	public void setWorkUnit(String workUnit) {
		this.workUnit = workUnit;
	}
	public String getWorkUnitStr() {
		return workUnitStr;
	}
	public void setWorkUnitStr(String workUnitStr) {
		this.workUnitStr = workUnitStr;
	}
	public String getConversion() {
		return conversion;
	}
	public void setConversion(String conversion) {
		this.conversion = conversion;
	}
	public List<?> getWorkUnit_datadict() {
		return workUnit_datadict;
	}
	public void setWorkUnit_datadict(List<?> workUnit_datadict) {
		this.workUnit_datadict = workUnit_datadict;
	}
	/**
	 * A String rather than a boolean, so any text is accepted and callers decide what counts as
	 * true.
	 */
	public String getIsVirtual() {
		return isVirtual;
	}
	public void setIsVirtual(String isVirtual) {
		this.isVirtual = isVirtual;
	}
	public String getTypes() {
		return types;
	}
	public void setTypes(String types) {
		this.types = types;
	}
	/**
	 * Plain text; no numeric ordering is applied here, so "10" sorts before "9" if compared as
	 * strings.
	 */
	public String getSortId() {
		return sortId;
	}
	public void setSortId(String sortId) {
		this.sortId = sortId;
	}
	public String getAveragePrice() {
		return averagePrice;
	}
	public void setAveragePrice(String averagePrice) {
		this.averagePrice = averagePrice;
	}
	/**
	 * Last of the plain text properties; stored and returned unchanged.
	 */
	public String getManufacturer() {
		return manufacturer;
	}
	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}
	
}
