/*
 * Struts form bean for one row of a balance sheet layout: a row number plus two parallel groups of
 * name, row and expression fields, suffixed 1 and 2, all Strings bound to request parameters by
 * name.
 */
package com.solravex.erp.finance.actionform.report;

import org.apache.struts.action.ActionForm;

/**
 * 资产负债表设计 ActionForm
 */
public class FinanceBalanceSheetDesignActionForm extends ActionForm {

	private static final long serialVersionUID = 1L;
	private String designId;
	/**
	 * rowNo is separate from row1 and row2; the form does not relate them.
	 */
	private String rowNo;
	private String name1;
	private String row1;
	/**
	 * Expressions are stored as raw text; nothing here parses or evaluates them.
	 */
	private String expressions1;
	private String name2;
	private String row2;
	private String expressions2;

	public String getDesignId() {
		return designId;
	}

	public void setDesignId(String designId) {
		this.designId = designId;
	}

	public String getRowNo() {
		return rowNo;
	}

	public void setRowNo(String rowNo) {
		this.rowNo = rowNo;
	}

	public String getName1() {
		return name1;
	}

	public void setName1(String name1) {
		this.name1 = name1;
	}

	public String getRow1() {
		return row1;
	}

	public void setRow1(String row1) {
		this.row1 = row1;
	}

	public String getExpressions1() {
		return expressions1;
	}

	public void setExpressions1(String expressions1) {
		this.expressions1 = expressions1;
	}

	public String getName2() {
		return name2;
	}

	public void setName2(String name2) {
		this.name2 = name2;
	}

	public String getRow2() {
		return row2;
	}

	public void setRow2(String row2) {
		this.row2 = row2;
	}

	public String getExpressions2() {
		return expressions2;
	}

	public void setExpressions2(String expressions2) {
		this.expressions2 = expressions2;
	}

}
