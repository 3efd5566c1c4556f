/*
 * Profit-statement layout design. toAdd takes the selected row's key from the pk parameter, lets
 * FinanceProfitSheetDesignBusi build the edit form for it, and exposes that form as adddata.
 */
package com.solravex.erp.finance.delegate.report;

import com.solravex.erp.finance.actionform.report.FinanceProfitSheetDesignActionForm;
import com.solravex.erp.finance.busi.report.FinanceProfitSheetDesignBusi;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.PublicDelegate;

/**
 * 利润表设计
 */
public class FinanceProfitSheetDesignDelegate extends PublicDelegate {

	public FinanceProfitSheetDesignDelegate() throws Exception{
		super();
	}

	protected void setDAO() throws Exception {
		DAOLocal = new FinanceProfitSheetDesignBusi();
	}
	
	/**
	 * 指定修改项
	 * @throws Exception 
	 * @throws FindDataException 
	 */
	public void toAdd() throws FindDataException, ClueOnException, Exception {
		String selctedRowId = request.getParameter("pk");
		// pk is passed unchecked, so a missing key reaches toAdd as null. The result must be a
		// FinanceProfitSheetDesignActionForm or the cast fails.
		transBean.setBussObj(selctedRowId);
		FinanceProfitSheetDesignActionForm form = (FinanceProfitSheetDesignActionForm)(((FinanceProfitSheetDesignBusi ) DAOLocal).toAdd(transBean));
		request.setAttribute("adddata", form);
	}

}
