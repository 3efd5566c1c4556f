/*
 * Salary item design delegate that relies on inherited PublicDelegate behaviour, with setDAO
 * supplying a SalaryItemDesignBusi as DAOLocal.
 */
package com.solravex.erp.salary.delegate.initSetup;

import com.solravex.erp.salary.busi.initSetup.SalaryItemDesignBusi;
import com.solravex.framework.PublicDelegate;

/** 
 * <li>描	  述：薪资项目设计Delegate。</li>
 */
public class SalaryItemDesignDelegate extends PublicDelegate {

	public SalaryItemDesignDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		DAOLocal = new SalaryItemDesignBusi();
	}

}
