/*
 * Carries one bill-of-materials row between a screen and the action handling it, as a Struts form
 * bean whose eight fields are all strings with plain getter and setter pairs.
 */
package com.solravex.erp.work.actionform;

import org.apache.struts.action.ActionForm;

public class WorkBomListActionForm extends ActionForm {

	/**
	 * Amount and waste are text here, while WorkBomList holds them as a float and a BigDecimal, so
	 * any copy between the two has to parse and format them.
	 */
	private String amount;
	private String goodsId;
	private String productId;
	private String unit;
	private String waste;
	private String bomListId;
	private String goodsName;
	private String unitStr;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getWaste() {
		return waste;
	}

	public void setWaste(String waste) {
		this.waste = waste;
	}

	public String getBomListId() {
		return bomListId;
	}

	public void setBomListId(String bomListId) {
		this.bomListId = bomListId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getUnitStr() {
		return unitStr;
	}

	public void setUnitStr(String unitStr) {
		this.unitStr = unitStr;
	}

}
