/*
 * Serializable bean holding four corner position strings and one web value for either an order or
 * a model, with the owner named by formType plus formId. Fields are read and written through plain
 * accessors with no checks. Equality is Object's identity, since equals and hashCode are not
 * overridden.
 */
package com.solravex.erp.sell.po;

import java.io.Serializable;

/**
 * 订单/模型 其他位数存储 不属于实体类 用于异步数据传输
 * 
 * 
 */
public class SellOtherPlace implements Serializable {
	private static final long serialVersionUID = -8766483538642377739L;

	private String placeId; // 主键
	private String formType; // 订单类型 00-订单 01-模型
	/**
	 * formId alone does not say what it refers to; read it together with formType to know whether
	 * it names an order or a model.
	 */
	private String formId; // 订单/模型Id
	private String webPlace; // 数字
	private String lt; // 左上
	private String lb; // 左下
	private String rt; // 右上
	private String rb; // 右下

	public SellOtherPlace() {
		super();
	}

	/**
	 * All eight parameters are Strings assigned positionally, so swapping lb and rt, for instance,
	 * compiles and stores each corner in the other's field.
	 */
	public SellOtherPlace(String placeId, String formType, String formId,
			String webPlace, String lt, String lb, String rt, String rb) {
		super();
		this.placeId = placeId;
		this.formType = formType;
		this.formId = formId;
		this.webPlace = webPlace;
		this.lt = lt;
		this.lb = lb;
		this.rt = rt;
		this.rb = rb;
	}

	public String getPlaceId() {
		return placeId;
	}

	public void setPlaceId(String placeId) {
		this.placeId = placeId;
	}

	public String getFormType() {
		return formType;
	}

	public void setFormType(String formType) {
		this.formType = formType;
	}

	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	public String getWebPlace() {
		return webPlace;
	}

	public void setWebPlace(String webPlace) {
		this.webPlace = webPlace;
	}

	public String getLt() {
		return lt;
	}

	public void setLt(String lt) {
		this.lt = lt;
	}

	public String getLb() {
		return lb;
	}

	public void setLb(String lb) {
		this.lb = lb;
	}

	public String getRt() {
		return rt;
	}

	public void setRt(String rt) {
		this.rt = rt;
	}

	public String getRb() {
		return rb;
	}

	public void setRb(String rb) {
		this.rb = rb;
	}

}
