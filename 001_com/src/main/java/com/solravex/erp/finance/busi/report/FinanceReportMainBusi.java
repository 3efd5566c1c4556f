/*
 * Checks, before the finance reports are used, that the "startFinance" system setting marks the
 * account set as started, and throws a ClueOnException carrying a user message when it does not.
 * Its other operations do nothing or return null, except toAdd, which hands back an empty
 * WorkShopActionForm.
 */
package com.solravex.erp.finance.busi.report;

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

public class FinanceReportMainBusi  extends BusiImpl{
	public void getMainData(TransBean transBean) throws FindDataException, ClueOnException {
		IPublicDAO dao = this.createPublicDAO() ;
		dao.createSession();
		SysConfig config = Common.getConfig("startFinance", dao);
		// A missing setting, a null or empty value, or the value "0" all count as not started; any
		// other value passes the check.
		if(config==null||config.getValue()==null||config.getValue().equals("")||config.getValue().equals("0")) {
			// The session is closed before the exception is thrown, so the failing path leaves it
			// closed just as the passing path does.
			dao.closeSession();
			throw new ClueOnException("帐套还没有启用，请先启用！");
		}
		dao.closeSession();
	}
	public Object getLstByKey(Object obj) throws FindDataException, ClueOnException {
		return null;
	}

	public Object getViewByKey(Object obj) throws FindDataException {
		return null;
	}

	public Object postAdd(Object obj) throws AddDataException {
		return null;
	}

	public void delByKey(Object obj) throws DeleteDataException, FindDataException {

	}

	public void postUpdate(Object obj) throws FindDataException, UpdateDataException, DeleteDataException,
			AddDataException {

	}

	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
		return null;
	}

	public Object toAdd(TransBean transBean) {
		return new WorkShopActionForm();
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return getViewByKey(obj);
	}

	public Object toFind() throws FindDataException {
		return null;
	}

	public Object toPrint(Object obj) throws FindDataException, Exception {
		return null;
	}

}
