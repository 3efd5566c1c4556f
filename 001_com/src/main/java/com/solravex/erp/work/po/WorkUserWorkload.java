/*
 * Serializable row giving how many units of a product a user worked on under one scan, linked by
 * scanId to the property of the same name on WorkUserScan.
 */
package com.solravex.erp.work.po;

import java.io.Serializable;

public class WorkUserWorkload implements Serializable {

	private String productId;
	/**
	 * An int that reads 0 when never set.
	 */
	private int workAmount;
	private String scanId;
	private String userId;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public int getWorkAmount() {
		return workAmount;
	}

	public void setWorkAmount(int workAmount) {
		this.workAmount = workAmount;
	}

	public String getScanId() {
		return scanId;
	}

	public void setScanId(String scanId) {
		this.scanId = scanId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
