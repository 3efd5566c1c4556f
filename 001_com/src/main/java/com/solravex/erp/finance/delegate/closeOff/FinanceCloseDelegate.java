/*
 * Drives the month-end close screens through FinanceCloseBusi. doMain fills a form with the
 * current year and supplies the list of fiscal years. toClose loads the close form for transBean.
 * postClose closes the posted year and period and then reloads that form, while changeInterval
 * returns the business answer for another period. Both postClose and changeInterval need
 * curFiscalYear and curInterval, and they throw NullPointerException when either is absent.
 */
package com.solravex.erp.finance.delegate.closeOff;

import com.solravex.erp.finance.actionform.closeOff.FinanceCloseActionForm;
import com.solravex.erp.finance.actionform.initSetup.FinanceIntervalActionForm;
import com.solravex.erp.finance.busi.closeOff.FinanceCloseBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.util.Tools;

/**月结代办事件
 */
public class FinanceCloseDelegate extends PublicDelegate {

	public FinanceCloseDelegate() throws Exception {
		super();
	}
	
	/**设置DAO
	 */
	protected void setDAO() throws Exception {
		// Every cast to FinanceCloseBusi in this class relies on the object assigned here.
		DAOLocal = new FinanceCloseBusi();
	}

	/**主页显示
	 */
	@Override
	public void doMain() throws FindDataException, UpdateDataException,AddDataException, DeleteDataException, Exception {
		super.doMain();
		FinanceIntervalActionForm form = new FinanceIntervalActionForm();
		// Sets the default fiscal year to the current year, converted to a string.
		form.setFiscalYear(String.valueOf(Tools.getCurrentYear()));
		request.setAttribute("mainForm",form);
		request.setAttribute("fiscalYearList",((FinanceCloseBusi)DAOLocal).getFiacalYearList());
	}
	
	/**月结数据显示
	 */
	public void toClose() throws FindDataException {
		FinanceCloseActionForm setForm = ((FinanceCloseBusi)DAOLocal).toClose(transBean);
		request.setAttribute("setForm",setForm);
	}
	
	/**确认月结
	 */
	public void postClose() throws FindDataException,AddDataException, ClueOnException {
		String fiscalYear = request.getParameter("curFiscalYear");
		String interval = request.getParameter("curInterval");
		// The close runs only when both parameters are present. On success, saveSuccess is flagged
		// and the form is rebuilt, so the page shows the state after the close.
		if(fiscalYear != null && interval != null) {
			((FinanceCloseBusi)DAOLocal).postClose(fiscalYear,interval);
			request.setAttribute("saveSuccess","true");
			FinanceCloseActionForm setForm = ((FinanceCloseBusi)DAOLocal).toClose(transBean);
			request.setAttribute("setForm",setForm);
		}else
			throw new NullPointerException();
	}
	
	/**切换期间
	 */
	public String changeInterval() throws FindDataException{
		String fiscalYear = request.getParameter("curFiscalYear");
		String interval = request.getParameter("curInterval");
		if(fiscalYear != null && interval != null){
			return ((FinanceCloseBusi)DAOLocal).changeInterval(fiscalYear,interval);
		}else {
			throw new NullPointerException();
		}
	}
	
}
