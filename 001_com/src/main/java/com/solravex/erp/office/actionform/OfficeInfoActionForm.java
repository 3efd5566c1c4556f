package com.solravex.erp.office.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * Struts form for a stock item. infoUnit holds the stored unit value, infoUnitStr its Chinese
 * text, and infoUnit_datadict the list of choices. All three are set separately, and no setter
 * updates the others.
 */
public class OfficeInfoActionForm extends ActionForm {
	
	
	/**
	 * ActionForm is Serializable, so changing this value breaks reading forms serialized under the
	 * old value.
	 */
	private static final long serialVersionUID = -4135279921950666593L;
	//信息ID
	private String infoId;			
	//信息编号
	private String infoNumber;
	//信息名称
	private String infoName;	
	//实体规格
	private String infoNorms;
	//实体型号
	private String infoModel;
	//实体单价
	private String infoPrice;
	//实体单位
	private String infoUnit;
	
	//信息单位汉字
	private String infoUnitStr;
	//信息最大库存
	private String infoMaxStock;
	//信息最小库存
	private String infoMinStock;
	//信息助记码
	private String infoMnemonicCode;
	//信息类别ID
	private String typeId;
	private String type;
	private String typeName;
	private String infoStockNumber;
	
	private String state;
	
	private List<?> infoUnit_datadict ;

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
	


	/**
	 * @return the typeName
	 */
	public String getTypeName() {
		return typeName;
	}
	/**
	 * @param typeName the typeName to set
	 */
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	/**
	 * @return the infoUnit
	 */
	public String getInfoUnit() {
		return infoUnit;
	}
	/**
	 * @param infoUnit the infoUnit to set
	 */
	public void setInfoUnit(String infoUnit) {
		this.infoUnit = infoUnit;
	}
	/**
	 * @return the infoUnitStr
	 */
	public String getInfoUnitStr() {
		return infoUnitStr;
	}
	/**
	 * @param infoUnitStr the infoUnitStr to set
	 */
	public void setInfoUnitStr(String infoUnitStr) {
		this.infoUnitStr = infoUnitStr;
	}
	

	/**
	 * @return the infoUnit_datadict
	 */
	public List<?> getInfoUnit_datadict() {
		return infoUnit_datadict;
	}
	/**
	 * @param infoUnitDatadict the infoUnit_datadict to set
	 */
	public void setInfoUnit_datadict(List<?> infoUnitDatadict) {
		// Stores the caller's list reference rather than a copy.
		infoUnit_datadict = infoUnitDatadict;
	}

	/**
	 * @return the infoId
	 */
	public String getInfoId() {
		return infoId;
	}
	/**
	 * @param infoId the infoId to set
	 */
	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}
	/**
	 * @return the infoNumber
	 */
	public String getInfoNumber() {
		return infoNumber;
	}
	/**
	 * @param infoNumber the infoNumber to set
	 */
	public void setInfoNumber(String infoNumber) {
		this.infoNumber = infoNumber;
	}
	/**
	 * @return the infoName
	 */
	public String getInfoName() {
		return infoName;
	}
	/**
	 * @param infoName the infoName to set
	 */
	public void setInfoName(String infoName) {
		this.infoName = infoName;
	}
	/**
	 * @return the infoNorms
	 */
	public String getInfoNorms() {
		return infoNorms;
	}
	/**
	 * @param infoNorms the infoNorms to set
	 */
	public void setInfoNorms(String infoNorms) {
		this.infoNorms = infoNorms;
	}
	/**
	 * @return the infoModel
	 */
	public String getInfoModel() {
		return infoModel;
	}
	/**
	 * @param infoModel the infoModel to set
	 */
	public void setInfoModel(String infoModel) {
		this.infoModel = infoModel;
	}
	/**
	 * @return the infoPrice
	 */
	public String getInfoPrice() {
		return infoPrice;
	}
	/**
	 * @param infoPrice the infoPrice to set
	 */
	public void setInfoPrice(String infoPrice) {
		this.infoPrice = infoPrice;
	}

	/**
	 * @return the infoMaxStock
	 */
	public String getInfoMaxStock() {
		return infoMaxStock;
	}
	/**
	 * @param infoMaxStock the infoMaxStock to set
	 */
	public void setInfoMaxStock(String infoMaxStock) {
		// Max and min stock are both Strings. Nothing here checks that either is numeric or that
		// min does not exceed max.
		this.infoMaxStock = infoMaxStock;
	}
	/**
	 * @return the infoMinStock
	 */
	public String getInfoMinStock() {
		return infoMinStock;
	}
	/**
	 * @param infoMinStock the infoMinStock to set
	 */
	public void setInfoMinStock(String infoMinStock) {
		this.infoMinStock = infoMinStock;
	}
	/**
	 * @return the infoMnemonicCode
	 */
	public String getInfoMnemonicCode() {
		return infoMnemonicCode;
	}
	/**
	 * @param infoMnemonicCode the infoMnemonicCode to set
	 */
	public void setInfoMnemonicCode(String infoMnemonicCode) {
		this.infoMnemonicCode = infoMnemonicCode;
	}
	/**
	 * @return the typeId
	 */
	public String getTypeId() {
		return typeId;
	}
	/**
	 * @param typeId the typeId to set
	 */
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
	
	public String getInfoStockNumber() {
		// Stock count is text like the other quantities, so any arithmetic on it needs parsing
		// first.
		return infoStockNumber;
	}

	public void setInfoStockNumber(String infoStockNumber) {
		this.infoStockNumber = infoStockNumber;
	}

	/**
	 * @return the state
	 */
	public String getState() {
		return state;
	}
	/**
	 * @param state the state to set
	 */
	public void setState(String state) {
		this.state = state;
	}
	
	/**
	 * Struts instantiates forms through this constructor, which must remain now that another is
	 * declared.
	 */
	public OfficeInfoActionForm() {
		super();
	}
	
	/**
	 * Parameter order differs from field order: infoNorms and infoUnit come before infoModel and
	 * infoPrice. Every parameter is a String, so a call written in field order still compiles and
	 * fills the wrong fields. type, typeName, infoUnitStr and infoUnit_datadict are not parameters
	 * and stay null.
	 */
	public OfficeInfoActionForm(String infoId, String infoNumber,
			String infoName, String infoNorms, String infoUnit,
			String infoModel, String infoPrice, String infoMaxStock,
			String infoMinStock, String infoMnemonicCode, String typeId,
			String infoStockNumber, String state) {
		super();
		this.infoId = infoId;
		this.infoNumber = infoNumber;
		this.infoName = infoName;
		this.infoUnit = infoUnit;
		this.infoNorms = infoNorms;
		this.infoModel = infoModel;
		this.infoPrice = infoPrice;
		this.infoMaxStock = infoMaxStock;
		this.infoMinStock = infoMinStock;
		this.infoMnemonicCode = infoMnemonicCode;
		this.typeId = typeId;
		this.infoStockNumber = infoStockNumber;
		this.state = state;
	}
	
	
	
}
