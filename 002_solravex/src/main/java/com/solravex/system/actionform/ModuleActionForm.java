/*
 * Struts form bean holding one function module's fields; every accessor stores or returns its
 * field unchanged, with no validation.
 */
package com.solravex.system.actionform;

import org.apache.struts.action.ActionForm;

/**
 * 功能模块表单
 */
public class ModuleActionForm extends ActionForm {
	private String funcId;
	/**
	 * Id of the parent module, linking a module upward to its parent.
	 */
	private String parentFuncId;
	private String funcName;
	private String funcDesc;
	private String funcCode;
	/**
	 * Kept as a String flag rather than a boolean, so any submitted text is accepted as is.
	 */
	private String isFrame;
	/**
	 * Primitive int, so it is 0 when never set.
	 */
	private int priority;

	public String getFuncId() {
		return funcId;
	}

	public void setFuncId(String funcId) {
		this.funcId = funcId;
	}

	public String getParentFuncId() {
		return parentFuncId;
	}

	public void setParentFuncId(String parentFuncId) {
		this.parentFuncId = parentFuncId;
	}

	public String getFuncName() {
		return funcName;
	}

	public void setFuncName(String funcName) {
		this.funcName = funcName;
	}

	public String getFuncDesc() {
		return funcDesc;
	}

	public void setFuncDesc(String funcDesc) {
		this.funcDesc = funcDesc;
	}

	public String getFuncCode() {
		return funcCode;
	}

	public void setFuncCode(String funcCode) {
		this.funcCode = funcCode;
	}

	public String getIsFrame() {
		return isFrame;
	}

	public void setIsFrame(String isFrame) {
		this.isFrame = isFrame;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}
}
