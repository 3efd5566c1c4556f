package com.solravex.erp.finance.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A sheet design row that holds two sets of name, expressions and row values, suffixed 1 and 2,
 * under one rowNo and tableId. Identity is designId alone.
 */
public class FinanceBalanceSheetDesign implements Serializable {

	// Fields

	private static final long serialVersionUID = -7381645648437812595L;
	private String designId;
	private String expressions2;
	private String row2;
	private String name2;
	/**
	 * Because this is an int, the no-arg and id constructors leave it at 0, not unset.
	 */
	private int rowNo;
	private String tableId;
	private String name1;
	private String expressions1;
	private String row1;

	// Constructors

	/** minimal constructor */
	public FinanceBalanceSheetDesign(String designId, String expressions2,
			String row2, String name2, int rowNo, String tableId, String name1,
			String expressions1, String row1) {
		// Arguments come in field declaration order, not grouped by side. expressions2, row2 and
		// name2 come before name1, expressions1 and row1, and all are Strings, so a swapped pair
		// still compiles.
		this.designId = designId;
		this.expressions2 = expressions2;
		this.row2 = row2;
		this.name2 = name2;
		this.rowNo = rowNo;
		this.tableId = tableId;
		this.name1 = name1;
		this.expressions1 = expressions1;
		this.row1 = row1;
	}

	/** default constructor */
	public FinanceBalanceSheetDesign() {
	}

	/** constructor with id */
	public FinanceBalanceSheetDesign(String designId) {
		this.designId = designId;
	}

	// Property accessors

	/**
	 * @return the designId
	 */
	public String getDesignId() {
		return designId;
	}

	/**
	 * @param designId the designId to set
	 */
	public void setDesignId(String designId) {
		this.designId = designId;
	}

	/**
	 * @return the expressions2
	 */
	public String getExpressions2() {
		return expressions2;
	}

	/**
	 * @param expressions2 the expressions2 to set
	 */
	public void setExpressions2(String expressions2) {
		this.expressions2 = expressions2;
	}

	/**
	 * @return the row2
	 */
	public String getRow2() {
		return row2;
	}

	/**
	 * @param row2 the row2 to set
	 */
	public void setRow2(String row2) {
		this.row2 = row2;
	}

	/**
	 * @return the name2
	 */
	public String getName2() {
		return name2;
	}

	/**
	 * @param name2 the name2 to set
	 */
	public void setName2(String name2) {
		this.name2 = name2;
	}

	/**
	 * @return the rowNo
	 */
	public int getRowNo() {
		return rowNo;
	}

	/**
	 * @param rowNo the rowNo to set
	 */
	public void setRowNo(int rowNo) {
		this.rowNo = rowNo;
	}

	/**
	 * @return the tableId
	 */
	public String getTableId() {
		return tableId;
	}

	/**
	 * @param tableId the tableId to set
	 */
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	/**
	 * @return the name1
	 */
	public String getName1() {
		return name1;
	}

	/**
	 * @param name1 the name1 to set
	 */
	public void setName1(String name1) {
		this.name1 = name1;
	}

	/**
	 * @return the expressions1
	 */
	public String getExpressions1() {
		return expressions1;
	}

	/**
	 * @param expressions1 the expressions1 to set
	 */
	public void setExpressions1(String expressions1) {
		this.expressions1 = expressions1;
	}

	/**
	 * @return the row1
	 */
	public String getRow1() {
		return row1;
	}

	/**
	 * @param row1 the row1 to set
	 */
	public void setRow1(String row1) {
		this.row1 = row1;
	}

	/**
	 * Only designId is printed. Two rows with different content can print the same.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("designId", getDesignId())
				.toString();
	}

	/**
	 * Only designId is compared. Two instances that both have a null designId are equal, and any
	 * subclass instance can match through instanceof.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof FinanceBalanceSheetDesign))
			return false;
		FinanceBalanceSheetDesign castOther = (FinanceBalanceSheetDesign) other;
		return new EqualsBuilder()
				.append(this.getDesignId(), castOther.getDesignId()).isEquals();
	}

	/**
	 * This must hash exactly what equals compares. Changing designId while the object sits in a
	 * hash-based collection makes it unreachable there.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getDesignId()).toHashCode();
	}

}
