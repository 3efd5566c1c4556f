/*
 * Serializable record of one voucher word with plain getters and setters and no equals or
 * hashCode, so two instances with the same wordId stay distinct in sets and as map keys, unlike
 * ExpenseType.
 */
package com.solravex.erp.finance.po;

import java.io.Serializable;

/**
 * 凭证字
 */
public class FinanceVoucherWord implements Serializable {

	private static final long serialVersionUID = 1L;
	private String wordId;
	private String wordName;
	private String color;
	private String property;
	/**
	 * state and tableId are plain Strings with no values fixed here.
	 */
	private String state;
	private String tableId;

	public String getWordId() {
		return wordId;
	}

	public void setWordId(String wordId) {
		this.wordId = wordId;
	}

	public String getWordName() {
		return wordName;
	}

	public void setWordName(String wordName) {
		this.wordName = wordName;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

}
