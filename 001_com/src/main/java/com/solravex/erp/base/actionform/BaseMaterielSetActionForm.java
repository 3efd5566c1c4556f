/*
 * Holds the materiel opening stock screen's data: one materiel's descriptive fields, its count,
 * amount, price and total as text, a raw List and a String array used for selection. Struts fills
 * the scalar properties from same-named request parameters. The List and array setters keep the
 * reference they are given, so anyone holding the same object sees later changes.
 */
package com.solravex.erp.base.actionform;

import java.util.List;
import org.apache.struts.action.ActionForm;

/**
 * Struts form bean for the materiel opening stock screens.
 */
public class BaseMaterielSetActionForm extends ActionForm {

	private static final long serialVersionUID = 17152707263529L;
	private String materielId;
	private String materielName;
	private String glideNo;
	private String spec;
	private String model;
	private String unit;
	/**
	 * Numbers stay as submitted text; this form computes nothing, so total is not derived here
	 * from amount and price.
	 */
	private String count;
	private List listform;
	/**
	 * Struts fills this from every request parameter with this name, so three checked boxes give
	 * an array of length 3; it stays null when none is sent.
	 */
	private String[] materielSelect;
	private String amount;
	private String price;
	private String total;

	public BaseMaterielSetActionForm() {
	}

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

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public List getListform() {
		return listform;
	}

	public void setListform(List listform) {
		this.listform = listform;
	}

	public String[] getMaterielSelect() {
		return materielSelect;
	}

	public void setMaterielSelect(String[] materielSelect) {
		this.materielSelect = materielSelect;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

}
