/*
 * Pairs a product's id and name with two untyped review lists that are set and read through the
 * accessors. The two lists are independent, so setting one never changes the other, and each stays
 * null until set.
 */
package com.solravex.erp.work.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class WorkMaterialActionForm extends ActionForm{
	private String productId;
	private String productName;
	private List reviewList;
	private List allReviewList;
	
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public List getReviewList() {
		return reviewList;
	}
	public void setReviewList(List reviewList) {
		this.reviewList = reviewList;
	}
	public List getAllReviewList() {
		return allReviewList;
	}
	public void setAllReviewList(List allReviewList) {
		this.allReviewList = allReviewList;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	
	
}
