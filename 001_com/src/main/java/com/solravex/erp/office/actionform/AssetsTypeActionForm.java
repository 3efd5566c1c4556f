package com.solravex.erp.office.actionform;

import org.apache.struts.action.ActionForm;

/**
 * Struts form for an asset category. parentId links a category to its parent. typePriority is a
 * String, so compared as text "10" sorts before "9".
 */
public class AssetsTypeActionForm extends ActionForm {

	/**
	 * Same value as in OfficeTypeActionForm. Serialization compares it only within one class name,
	 * so the match has no effect.
	 */
	private static final long serialVersionUID = 1737223182900943661L;
	
	//类别ID
	private String typeId;
	//类别Name
	private String typeName;
	//类别Priority
	private String typePriority;
	//父类Id
	private String parentId;

	
	
	/**
	 * @return the typeId
	 */
	public String getTypeId() {
		return typeId;
	}
	/**
	 * @param typeId the typeId to set
	 */
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
	/**
	 * @return the typeName
	 */
	public String getTypeName() {
		return typeName;
	}
	/**
	 * @param typeName the typeName to set
	 */
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	/**
	 * @return the typePriority
	 */
	public String getTypePriority() {
		return typePriority;
	}
	/**
	 * @param typePriority the typePriority to set
	 */
	public void setTypePriority(String typePriority) {
		this.typePriority = typePriority;
	}
	/**
	 * @return the parentId
	 */
	public String getParentId() {
		return parentId;
	}
	/**
	 * @param parentId the parentId to set
	 */
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}


	
	
	
	public AssetsTypeActionForm() {
		super();
	}
	public AssetsTypeActionForm(String typeId, String typeName,
			String typePriority, String parentId) {
		super();
		this.typeId = typeId;
		this.typeName = typeName;
		this.typePriority = typePriority;
		this.parentId = parentId;
	}

}
