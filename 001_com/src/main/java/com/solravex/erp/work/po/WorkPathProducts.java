/*
 * Records how many units of one product belong to one task node, keyed by pathProductId, next to
 * how many of them are done. The constructor sets the target amount but never successAmount, so a
 * new record starts at zero completed. Nothing here keeps successAmount at or below productAmount.
 */
package com.solravex.erp.work.po;

import java.io.Serializable;

public class WorkPathProducts implements Serializable {
	private String pathProductId; //编号
	private String tableId; //公司编号
	private String taskPathId; //任务节点编号
	private String productId; //产品编号
	/**
	 * Plain int, so it is 0 after the no-argument constructor, and it accepts negative values if a
	 * caller sets one.
	 */
	private int productAmount; //数量
	private int successAmount; //完成数量
    
	public WorkPathProducts(String pathProductId, String tableId,
			String taskPathId, String productId, int productAmount) {
		super();
		this.pathProductId = pathProductId;
		this.tableId = tableId;
		this.taskPathId = taskPathId;
		this.productId = productId;
		this.productAmount = productAmount;
	}

	/** default constructor */
	public WorkPathProducts() {
	}

	public String getPathProductId() {
		return pathProductId;
	}

	public void setPathProductId(String pathProductId) {
		this.pathProductId = pathProductId;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getTaskPathId() {
		return taskPathId;
	}

	public void setTaskPathId(String taskPathId) {
		this.taskPathId = taskPathId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public int getProductAmount() {
		return productAmount;
	}

	public void setProductAmount(int productAmount) {
		this.productAmount = productAmount;
	}

	public int getSuccessAmount() {
		return successAmount;
	}

	public void setSuccessAmount(int successAmount) {
		this.successAmount = successAmount;
	}

	
}
