/*
 * Balance-sheet layout design. toAdd takes the selected row's key from the pk parameter, lets
 * FinanceBalanceSheetDesignBusi build the edit form for that row, and exposes the form as adddata.
 */
package com.solravex.erp.finance.delegate.report;

import com.solravex.erp.finance.actionform.report.FinanceBalanceSheetDesignActionForm;
import com.solravex.erp.finance.busi.report.FinanceBalanceSheetDesignBusi;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.PublicDelegate;

/**
 * 资产负债表设计
 */
public class FinanceBalanceSheetDesignDelegate extends PublicDelegate {

	public FinanceBalanceSheetDesignDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		DAOLocal = new FinanceBalanceSheetDesignBusi();
	}

	/**
	 * 指定修改项
	 * 
	 * @throws Exception
	 * @throws FindDataException
	 */
	public void toAdd() throws FindDataException, ClueOnException, Exception {
		String selctedRowId = request.getParameter("pk");
		// pk is not checked, so a missing key reaches toAdd as null. The returned object must be a
		// FinanceBalanceSheetDesignActionForm or the cast below fails.
		transBean.setBussObj(selctedRowId);
		FinanceBalanceSheetDesignActionForm form = (FinanceBalanceSheetDesignActionForm) (((FinanceBalanceSheetDesignBusi) DAOLocal)
				.toAdd(transBean));
		request.setAttribute("adddata", form);
	}

}
