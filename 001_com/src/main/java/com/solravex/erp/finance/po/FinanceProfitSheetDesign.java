package com.solravex.erp.finance.po;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A one-column sheet design row with a single name, expressions and row. Identity is designId
 * alone.
 */
public class FinanceProfitSheetDesign implements Serializable {

	// Fields

	private static final long serialVersionUID = 7242271299420543577L;
	private String designId;
	private String expressions;
	private String row;
	/**
	 * rowNo defaults to 0 under the no-arg and id constructors.
	 */
	private int rowNo;
	private String tableId;
	private String name;

	// Constructors

	/** minimal constructor */
	public FinanceProfitSheetDesign(String designId, String expressions,
			String row, int rowNo, String tableId, String name) {
		// The order is designId, expressions, row, rowNo, tableId, name. The three leading Strings
		// can be swapped without a compile error.
		this.designId = designId;
		this.expressions = expressions;
		this.row = row;
		this.rowNo = rowNo;
		this.tableId = tableId;
		this.name = name;
	}

	/** default constructor */
	public FinanceProfitSheetDesign() {
	}

	/** constructor with id */
	public FinanceProfitSheetDesign(String designId) {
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
	 * @return the expressions
	 */
	public String getExpressions() {
		return expressions;
	}

	/**
	 * @param expressions the expressions to set
	 */
	public void setExpressions(String expressions) {
		this.expressions = expressions;
	}

	/**
	 * @return the row
	 */
	public String getRow() {
		return row;
	}

	/**
	 * @param row the row to set
	 */
	public void setRow(String row) {
		this.row = row;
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
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String toString() {
		return new ToStringBuilder(this).append("designId", getDesignId())
				.toString();
	}

	/**
	 * Only designId is compared. Rows with null ids are all equal, and subclasses can match
	 * through instanceof.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof FinanceProfitSheetDesign))
			return false;
		FinanceProfitSheetDesign castOther = (FinanceProfitSheetDesign) other;
		return new EqualsBuilder()
				.append(this.getDesignId(), castOther.getDesignId()).isEquals();
	}

	/**
	 * This must hash the same field that equals compares. Changing designId inside a hash-based
	 * collection hides the entry.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getDesignId()).toHashCode();
	}

}
