package com.solravex.erp.office.actionform;

import org.apache.struts.action.ActionForm;

/**
 * Struts form for one line of an inbound stock slip. importId ties it to its slip and infoId to
 * the stock item.
 */
public class OfficeImportDetailActionForm extends ActionForm {

	private static final long serialVersionUID = -8111292203783309107L;
	
	//入库明细ID
	private String detailId;
	//入库单ID
	private String importId;
	//库存信息ID
	private String infoId;
	//库存数量
	private int number;
	//单价
	private String infoPrice;
	//合计
	private String totalPrice;
	//实体单位
	private String infoUnit;
	//实体名称
	private String infoName;
	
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
	 * @return the detailId
	 */
	public String getDetailId() {
		return detailId;
	}
	/**
	 * @param detailId the detailId to set
	 */
	public void setDetailId(String detailId) {
		this.detailId = detailId;
	}
	/**
	 * @return the importId
	 */
	public String getImportId() {
		return importId;
	}
	/**
	 * @param importId the importId to set
	 */
	public void setImportId(String importId) {
		this.importId = importId;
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
	 * @return the number
	 */
	public int getNumber() {
		return number;
	}
	/**
	 * @param number the number to set
	 */
	public void setNumber(int number) {
		// An int cannot be null. An unset quantity reads as 0, just like an entered zero.
		this.number = number;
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
	 * @return the totalPrice
	 */
	public String getTotalPrice() {
		return totalPrice;
	}
	/**
	 * @param totalPrice the totalPrice to set
	 */
	public void setTotalPrice(String totalPrice) {
		// Kept as text and not recomputed. Changing number or infoPrice leaves this value as it
		// was.
		this.totalPrice = totalPrice;
	}
	/**
	 * Required by Struts for reflective creation alongside the constructor below.
	 */
	public OfficeImportDetailActionForm() {
		super();
	}
	/**
	 * infoUnit and infoName are left null by this constructor.
	 */
	public OfficeImportDetailActionForm(String detailId, String importId,
			String infoId, int number, String infoPrice, String totalPrice) {
		super();
		this.detailId = detailId;
		this.importId = importId;
		this.infoId = infoId;
		this.number = number;
		this.infoPrice = infoPrice;
		this.totalPrice = totalPrice;
	}

}
