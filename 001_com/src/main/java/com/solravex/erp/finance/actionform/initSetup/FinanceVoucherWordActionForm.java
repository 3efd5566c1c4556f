/*
 * Struts form bean for one voucher word, its id, name, color and property held as Strings and
 * filled by Struts from same-named request parameters.
 */
package com.solravex.erp.finance.actionform.initSetup;

import org.apache.struts.action.ActionForm;

/**
 * 凭证字 ActionForm
 */
public class FinanceVoucherWordActionForm extends ActionForm {

	private static final long serialVersionUID = 1L;
	private String wordId;
	private String wordName;
	/**
	 * color is text passed through as given; the form checks no format.
	 */
	private String color;
	private String property;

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

}
