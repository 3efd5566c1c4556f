/*
 * Holds a workshop's id, name, remark and principal as String properties that Struts fills from
 * same-named request parameters.
 */
package com.solravex.erp.base.actionform;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean for the workshop screens.
 */
public class WorkShopActionForm extends ActionForm {

	private static final long serialVersionUID = 30683113205528L;
	private String shopId;
	private String remark;
	private String shopName;
	/**
	 * principal and principalStr are set separately; nothing here derives the second from the
	 * first, so they match only if the caller sets both.
	 */
	private String principal;
	private String principalStr;

	public WorkShopActionForm() {
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getPrincipal() {
		return principal;
	}

	public void setPrincipal(String principal) {
		this.principal = principal;
	}

	public String getPrincipalStr() {
		return principalStr;
	}

	public void setPrincipalStr(String principalStr) {
		this.principalStr = principalStr;
	}

}
