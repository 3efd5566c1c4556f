/*
 * Guards entry to the closing and reopening screen. getMainData reads the startFinance system
 * setting and refuses with a ClueOnException unless the ledger has been started. The other
 * framework methods return null, do nothing, or return a new WorkShopActionForm.
 */
package com.solravex.erp.finance.busi.closeOff;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.SysConfig;
import com.solravex.util.Common;
import com.solravex.util.TransBean;

/**
 * 结账反结账
 */
public class FinanceCloseOffMainBusi extends BusiImpl{
	
	/**
	 * 结账反结账界面
	 */
	public void getMainData(TransBean transBean)
			throws FindDataException, ClueOnException {
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		// The ledger counts as not started when the setting is missing, has a null or empty value,
		// or equals "0". Any other value lets the call return normally.
		SysConfig sc = Common.getConfig("startFinance", dao);
		if (sc == null || sc.getValue() == null || sc.getValue().equals("") || sc.getValue().equals("0")) {
			// The session is closed on both branches, and on the refusal path this happens before
			// the exception is thrown.
			dao.closeSession();			
			throw new ClueOnException("帐套还没有启用，请先启用！");
		} else {
			dao.closeSession();
		}
	}

	@Override
	public Object getLstByKey(Object key) throws FindDataException,
			ClueOnException {
		return null;
	}

	@Override
	public Object getViewByKey(Object key) throws FindDataException {
		return null;
	}

	@Override
	public Object postAdd(Object obj) throws AddDataException {
		return null;
	}

	@Override
	public void delByKey(Object key) throws DeleteDataException,
			FindDataException {

	}

	@Override
	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {

	}

	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		return null;
	}

	@Override
	public Object toAdd(TransBean transBean) {
		return new WorkShopActionForm();
	}

	@Override
	public Object toUpdate(Object key) throws FindDataException {
		// Delegates to getViewByKey, which here returns null.
		return this.getViewByKey(key);
	}

	@Override
	public Object toFind() throws FindDataException {
		return null;
	}

	@Override
	public Object toPrint(Object key) throws FindDataException, Exception {
		return null;
	}

}
