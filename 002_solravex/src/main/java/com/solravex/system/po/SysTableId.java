/*
 * A serializable pair of table name and int nextId with no equals or hashCode override, so
 * instances compare by reference.
 */
package com.solravex.system.po;

import java.io.Serializable;

/**
 * 表名及ID记录
 * 
 */
public class SysTableId implements Serializable {
	private String tableName;
	private int nextId;

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public int getNextId() {
		return nextId;
	}

	public void setNextId(int nextId) {
		this.nextId = nextId;
	}

}
