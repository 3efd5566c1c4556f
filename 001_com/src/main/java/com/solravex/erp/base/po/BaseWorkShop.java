/*
 * Serializable bean for one workshop: id, name, remark, a principal string and a state code, all
 * plain strings with unchecked getters and setters.
 */
package com.solravex.erp.base.po;

import java.io.Serializable;

/**
 * Workshop; state "0" active, "1" removed.
 */
public class BaseWorkShop implements Serializable {

	private static final long serialVersionUID = 20504001321066L;
	private String shopId;
	private String shopName;
	private String remark;
	/**
	 * principal is a bare string; nothing here checks that it names an existing user or record.
	 */
	private String principal;
	private String state;

	public BaseWorkShop() {
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPrincipal() {
		return principal;
	}

	public void setPrincipal(String principal) {
		this.principal = principal;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

}
