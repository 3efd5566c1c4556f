/*
 * Serves the voucher posting screen. doMain shows the business object's posting settings form as
 * setForm. doPostAdd runs the posting with transBean and exposes the returned count as successNum.
 */
package com.solravex.erp.finance.delegate.closeOff;

import com.solravex.erp.finance.actionform.closeOff.FinanceVoucherPostActionForm;
import com.solravex.erp.finance.busi.closeOff.FinanceVoucherPostBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.CheckExistException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

/**设置凭证过账
 */
public class FinanceVoucherPostDelegate extends PublicDelegate {

	public FinanceVoucherPostDelegate() throws Exception {
		super();
	}
	
	/**设置DAO
	 */
	protected void setDAO() throws Exception {
		// Both methods below cast DAOLocal to FinanceVoucherPostBusi, the type assigned here.
		DAOLocal = new FinanceVoucherPostBusi();
	}

	/**主页显示
	 */
	@Override
	public void doMain() throws FindDataException, UpdateDataException,AddDataException, DeleteDataException, Exception {
		super.doMain();
		FinanceVoucherPostActionForm form = ((FinanceVoucherPostBusi)DAOLocal).getToSet();
		request.setAttribute("setForm",form);
	}
	
	/**事件处理*/
	@Override
	public void doPostAdd() throws CheckExistException, FindDataException,UpdateDataException, AddDataException, DeleteDataException,Exception {
		// doPostAdd does not call super, so only the business postAdd runs. Its result is passed
		// through unchanged as successNum.
		Object successNum = ((FinanceVoucherPostBusi)DAOLocal).postAdd(transBean);
		request.setAttribute("successNum",successNum);
	}
	
}
