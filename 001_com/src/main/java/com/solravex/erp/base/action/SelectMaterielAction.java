/*
 * Reuses MaterielDelegate for a materiel picker. Unlike MaterielAction, it handles no extra act
 * values.
 */
package com.solravex.erp.base.action;

import com.solravex.erp.base.delegate.MaterielDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** 
 * 选择物料树Action
 *
 * 此Action继承于PublicMainControl 
 *
 */
public class SelectMaterielAction extends PublicMainControl{

	@Override
	protected Object setDelegate() throws Exception {
		return new MaterielDelegate();
	}

	
	/**
	 * Every act that reaches doOther returns "error", so no tree or XML branch exists here.
	 */
	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		return "error";
	}
}
