/*
 * Serializable triple that ties a process id and a product id to a review id; reviewId matches a
 * property name on WorkPathReview.
 */
package com.solravex.erp.work.po;

import java.io.Serializable;

public class WorkMaterial implements Serializable {

	private String processId;
	private String productId;
	private String reviewId;

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getReviewId() {
		return reviewId;
	}

	public void setReviewId(String reviewId) {
		this.reviewId = reviewId;
	}

}
