/*
 * Runs the base add and update flows for history-clean settings, then replaces the form the page
 * sees. After an update the page gets an empty form and an updateSuccess flag. After an add it
 * gets a fresh form with every time field set to the current date, plus an addSuccess flag.
 * postFind returns null, so no search query is built.
 */
package com.solravex.erp.base.delegate;

import com.solravex.erp.base.actionform.BaseCleanHistoryActionForm;
import com.solravex.erp.base.busi.BaseCleanHistoryBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.CheckExistException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.util.Tools;

public class BaseCleanHistoryDelegate extends PublicDelegate {
	
	public BaseCleanHistoryDelegate() throws Exception{
	}
	
	@Override
	protected void setDAO() throws Exception {
		DAOLocal = new BaseCleanHistoryBusi();
	}
	
	@Override
	public Object postFind() throws Exception {
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.solravex.framework.PublicDelegate#doPostUpdate()
	 */
	@Override
	public void doPostUpdate() throws CheckExistException, FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		// The base update has to finish first, because the lines below overwrite updatedata with a
		// blank form instead of the saved record.
		super.doPostUpdate();
		
		BaseCleanHistoryActionForm form = new BaseCleanHistoryActionForm();
		request.setAttribute("updatedata",form);
		request.setAttribute("updateSuccess","true");		
	}
	
	@Override
	public void doPostAdd() throws CheckExistException, FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		super.doPostAdd();
		
		// Tools.getNowDate() is called again for each field rather than once, so the values may
		// differ if the clock ticks between calls.
		BaseCleanHistoryActionForm form = new BaseCleanHistoryActionForm();
		form.setOfficeExportTime(Tools.getNowDate());
		form.setOfficeImportTime(Tools.getNowDate());
		form.setOfficeRegistryTime(Tools.getNowDate());
		form.setOfficeServiceTime(Tools.getNowDate());
		
		form.setSellOrderTime(Tools.getNowDate());
		form.setSellReturnWorkTime(Tools.getNowDate());
		form.setSellSendGoodsBillTime(Tools.getNowDate());
		form.setSellUntreadTime(Tools.getNowDate());
		form.setWorkTaskTime(Tools.getNowDate());
		form.setSellReceiveMoneyTime(Tools.getNowDate());
		
		form.setExpenseBillTime(Tools.getNowDate());
		form.setStockApplyBillTime(Tools.getNowDate());
		form.setStockPaymentTime(Tools.getNowDate());
		
		form.setmStockInBillTime(Tools.getNowDate());
		form.setmStockOutBillTime(Tools.getNowDate());
		form.setmStockUntreadBillTime(Tools.getNowDate());
		form.setmStockUntreadGoodsBillTime(Tools.getNowDate());
		form.setmStockDiscardBillTime(Tools.getNowDate());
		form.setmStockExchangeBillTime(Tools.getNowDate());
		form.setmStockMoveBillTime(Tools.getNowDate());
		form.setmStockCheckBillTime(Tools.getNowDate());
		
		request.setAttribute("adddata",form);
		request.setAttribute("addSuccess","true");		
	}
}
