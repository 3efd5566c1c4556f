/*
 * Struts form bean carrying one expense type between page and action: Struts fills the four string
 * properties from request parameters of the same names through the setters, while the list is set
 * in code for the page to read.
 */
package com.solravex.erp.expense.actionform;

import java.util.List;
import org.apache.struts.action.ActionForm;

public class ExpenseTypeActionForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	/**
	 * Raw List with no element type; it stays null until setBigType_datadict is called, since
	 * nothing here creates it.
	 */
	private List bigType_datadict;
	private String typeId;
	private String bigType;
	private String typeName;
	private String bigTypeName;

	public List getBigType_datadict() {
		return bigType_datadict;
	}

	public void setBigType_datadict(List bigType_datadict) {
		this.bigType_datadict = bigType_datadict;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getBigType() {
		return bigType;
	}

	public void setBigType(String bigType) {
		this.bigType = bigType;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getBigTypeName() {
		return bigTypeName;
	}

	public void setBigTypeName(String bigTypeName) {
		this.bigTypeName = bigTypeName;
	}

}
