/*
 * Handles accounting-period requests. Each action reads a fiscal year or period from request
 * parameters and hands it to FinanceIntervalBusi, either in the shared transBean or as plain
 * arguments. It then publishes the outcome as request attributes for the page. setDAO installs
 * FinanceIntervalBusi as DAOLocal, and the actions cast DAOLocal back to that type, so setDAO must
 * have run before any of them. A missing required parameter raises NullPointerException rather
 * than one of the checked data exceptions.
 */
package com.solravex.erp.finance.delegate.initSetup;

import com.solravex.erp.finance.actionform.initSetup.FinanceIntervalActionForm;
import com.solravex.erp.finance.actionform.initSetup.FinanceIntervalSetStartActionForm;
import com.solravex.erp.finance.busi.initSetup.FinanceIntervalBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.CheckExistException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.util.Tools;

/**
 * 会计期间
 */
public class FinanceIntervalDelegate extends PublicDelegate {

	public FinanceIntervalDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		// The actions below cast DAOLocal to FinanceIntervalBusi, so installing another type here
		// makes them fail with ClassCastException.
		DAOLocal = new FinanceIntervalBusi();
	}

	/**
	 * @throws Exception
	 * @throws DeleteDataException
	 * @throws AddDataException
	 * @throws UpdateDataException
	 * @throws FindDataException
	 */
	public void doMain() throws FindDataException, UpdateDataException,
			AddDataException, DeleteDataException, Exception {
		super.doMain();
		// A fresh form pre-set to the current year, as a string from Tools.getCurrentYear(), so
		// the page opens on that year.
		FinanceIntervalActionForm form = new FinanceIntervalActionForm();
		form.setFiscalYear(String.valueOf(Tools.getCurrentYear()));
		request.setAttribute("mainForm", form);

		// The years the page offers for selection come from the business object, independent of
		// the form's default year.
		request.setAttribute("fiscalYearList",
				((FinanceIntervalBusi) DAOLocal).getFiacalYearList());
	}

	/**
	 * 添加会计期间
	 * 
	 * @throws Exception
	 * @throws DeleteDataException
	 * @throws AddDataException
	 * @throws UpdateDataException
	 * @throws FindDataException
	 * @throws CheckExistException
	 */
	public void doPostAdd() throws CheckExistException, FindDataException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		String fiscalYear = request.getParameter("fiscalYear");
		// A missing year fails fast, before transBean or the business object is touched.
		if (fiscalYear == null)
			throw new NullPointerException();
		// The year reaches postAdd through transBean, not as an argument, so postAdd reads it back
		// from there.
		transBean.setBussObj(fiscalYear);
		((FinanceIntervalBusi) DAOLocal).postAdd(transBean);
		// This is set only after postAdd returns normally, so the page sees isCreated only for an
		// add that did not throw.
		request.setAttribute("isCreated", fiscalYear);
	}

	/**
	 * @return java.lang.Object
	 * @throws DeleteDataException
	 * @throws AddDataException
	 * @throws UpdateDataException
	 * @throws FindDataException
	 */
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.setDoLstData();
		// There is no null check here, so whatever the fiscalYear parameter holds, null included,
		// becomes the list filter in transBean.
		transBean.setBussObj(request.getParameter("fiscalYear"));
		return transBean;
	}

	/**
	 * 删除会计期间
	 */
	public void delInterval() throws FindDataException, DeleteDataException,
			ClueOnException {
		String fiscalYear = request.getParameter("fiscalYear");
		if (fiscalYear == null) {
			throw new NullPointerException();
		}

		transBean.setBussObj(fiscalYear);
		// delInterval reports success as a boolean. On true the year is echoed as delSuccess. On
		// false no attribute is set and no exception is raised.
		boolean flag = ((FinanceIntervalBusi) DAOLocal).delInterval(transBean);
		if (flag) {
			request.setAttribute("delSuccess", fiscalYear);
		}
	}

	/**
	 * 起始设置
	 * 
	 * @throws FindDataException
	 */
	public void toSetStart() throws FindDataException {
		// transBean is passed as it stands, and no request parameter is read for this view.
		FinanceIntervalSetStartActionForm setForm = ((FinanceIntervalBusi) DAOLocal)
				.toSetStart(transBean);
		request.setAttribute("setForm", setForm);
	}

	/**
	 * 保存起始期间设置
	 * 
	 * @throws FindDataException
	 */
	public void postSetStart() throws FindDataException {
		String fiscalYear = request.getParameter("curFiscalYear");
		String interval = request.getParameter("curInterval");
		// Both the current year and the current period are required, and either one missing stops
		// the save before anything is stored.
		if (fiscalYear == null || interval == null) {
			throw new NullPointerException();
		}

		((FinanceIntervalBusi) DAOLocal).postSetStart(fiscalYear, interval);

		// This is reached only when postSetStart returns normally, so a thrown FindDataException
		// leaves saveSuccess unset.
		request.setAttribute("saveSuccess", "true");

		// The form is rebuilt after the save, so the page shows the start settings as they are
		// once postSetStart has run.
		FinanceIntervalSetStartActionForm setForm = ((FinanceIntervalBusi) DAOLocal)
				.toSetStart(transBean);
		request.setAttribute("setForm", setForm);
	}
}
