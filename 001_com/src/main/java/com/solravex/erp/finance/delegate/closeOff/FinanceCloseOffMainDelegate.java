/*
 * Serves the main screen that links carry-forward and month-end close. setDAO installs
 * FinanceCloseOffMainBusi, and doMain only asks it for main data with transBean. doMain does not
 * call the inherited doMain and sets no request attributes.
 */
package com.solravex.erp.finance.delegate.closeOff;

import com.solravex.erp.finance.busi.closeOff.FinanceCloseOffMainBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

/**结转与月结的交互流程
 */
public class FinanceCloseOffMainDelegate extends PublicDelegate {
	public FinanceCloseOffMainDelegate() throws Exception {
		super();
		
	}
	
	/**设置dao
	 */
	protected void setDAO() throws Exception {
		// The cast in doMain depends on the type assigned here.
		DAOLocal = new FinanceCloseOffMainBusi();
	}

	/**获取主要数据
	 */
	public void doMain() throws FindDataException, ClueOnException,UpdateDataException, AddDataException, DeleteDataException, Exception {
		((FinanceCloseOffMainBusi)DAOLocal).getMainData(transBean);
	}

}
