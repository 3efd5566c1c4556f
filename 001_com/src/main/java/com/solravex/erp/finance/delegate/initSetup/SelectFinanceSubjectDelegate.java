/*
 * Backs a subject picker. It reuses FinanceSubjectBusi, the same business class as subject
 * maintenance, to load the tree for the category in subSort into treedata. doMain runs the
 * inherited main handling and then passes the nameInput and valueInput parameters through as
 * request attributes of the same names.
 */
package com.solravex.erp.finance.delegate.initSetup;

import com.solravex.erp.finance.busi.initSetup.FinanceSubjectBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

/**
 * 选择科目的
 */
public class SelectFinanceSubjectDelegate extends PublicDelegate {

	public SelectFinanceSubjectDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		DAOLocal = new FinanceSubjectBusi();

	}

	/**
	 * @param lstType
	 * @throws Exception
	 * @throws DeleteDataException
	 * @throws AddDataException
	 * @throws UpdateDataException
	 * @throws FindDataException
	 */
	public void doLst(int lstType) throws FindDataException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		String subSort = request.getParameter("subSort");

		// A missing category aborts the request before any lookup.
		if (subSort == null) {
			throw new NullPointerException();
		}

		transBean.setBussObj(subSort);
		Object treedata = ((FinanceSubjectBusi) DAOLocal).getLstByKey(transBean);
		request.setAttribute("treedata", treedata);
		// The category is echoed back with the tree so the picker page knows which category it is
		// showing.
		request.setAttribute("subSort", subSort);
	}
	public void doMain() throws FindDataException, UpdateDataException,
	AddDataException, DeleteDataException, Exception {
		super.doMain();
		// Both values are copied as-is, null included, and only after super.doMain completes
		// without throwing.
		request.setAttribute("nameInput", request.getParameter("nameInput"));
		request.setAttribute("valueInput", request.getParameter("valueInput"));
	}
}
