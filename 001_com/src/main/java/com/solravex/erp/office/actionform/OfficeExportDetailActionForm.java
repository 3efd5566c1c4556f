package com.solravex.erp.office.actionform;

import org.apache.struts.action.ActionForm;

/**
 * Struts form for one line of an outbound stock slip. exportId ties it to its slip and infoId to
 * the item.
 */
public class OfficeExportDetailActionForm extends ActionForm {

	/** 出库的类 */
	private static final long serialVersionUID = 6815421941949836837L;
	
	private String detailId;
	//出库单ID
	private String exportId;
	//物品ID
	private String infoId;
	//出库数量
	private int number;
	//物品单价
	private String infoPrice;
	//合计价格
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
	 * @return the exportId
	 */
	public String getExportId() {
		return exportId;
	}
	/**
	 * @param exportId the exportId to set
	 */
	public void setExportId(String exportId) {
		this.exportId = exportId;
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
		// number is an int, so it never holds null. Left unset it is 0, the same as an entered
		// zero.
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
		// Stored as given; nothing here derives it from number and infoPrice. With number 3 and
		// infoPrice "2.50", totalPrice stays whatever the caller set, not "7.50".
		this.totalPrice = totalPrice;
	}
	
	
	
	
	
	/**
	 * Needed by Struts to create the form, since the other constructor removes the implicit one.
	 */
	public OfficeExportDetailActionForm() {
		super();
	}
	/**
	 * infoUnit and infoName are not parameters and stay null when this constructor is used.
	 */
	public OfficeExportDetailActionForm(String detailId, String exportId,
			String infoId, int number, String infoPrice, String totalPrice) {
		super();
		this.detailId = detailId;
		this.exportId = exportId;
		this.infoId = infoId;
		this.number = number;
		this.infoPrice = infoPrice;
		this.totalPrice = totalPrice;
	}
	
	
	
	
	
	
	

}
