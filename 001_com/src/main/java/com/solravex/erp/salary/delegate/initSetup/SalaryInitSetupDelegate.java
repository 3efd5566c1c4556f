/*
 * Salary initial-setup delegate whose setDAO assigns no business object to DAOLocal.
 */
package com.solravex.erp.salary.delegate.initSetup;

import com.solravex.framework.PublicDelegate;

/** 
 * <li>描	  述：薪资初始化设置Delegate。</li>
 */
public class SalaryInitSetupDelegate extends PublicDelegate {

	public SalaryInitSetupDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		
	}

}
