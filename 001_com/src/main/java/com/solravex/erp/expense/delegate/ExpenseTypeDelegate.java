/*
 * Binds the shared delegate base to an ExpenseTypeBusi through setDAO. postFind builds no search
 * and returns null.
 */
package com.solravex.erp.expense.delegate;

import com.solravex.erp.expense.busi.ExpenseTypeBusi;
import com.solravex.framework.PublicDelegate;

/**
 * 费用类型
 * */
public class ExpenseTypeDelegate extends PublicDelegate {

	public ExpenseTypeDelegate() throws Exception {}

	protected void setDAO() throws Exception {
		DAOLocal = new ExpenseTypeBusi();
	}

	public Object postFind() throws Exception{

		return null;
	}

}
