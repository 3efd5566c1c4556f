/*
 * Maintains the tree of accounting subjects for one subject category, named by the subSort request
 * parameter. doLst loads that category's tree into treedata. getToAddData pre-fills a new-subject
 * form with the category and parent taken from the request. delSubject removes a subject by its
 * primarykey parameter. All three go through the FinanceSubjectBusi that setDAO installs as
 * DAOLocal.
 */
package com.solravex.erp.finance.delegate.initSetup;

import com.solravex.erp.finance.actionform.initSetup.FinanceSubjectActionForm;
import com.solravex.erp.finance.busi.initSetup.FinanceSubjectBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

/**
 * 科目
 */
public class FinanceSubjectDelegate extends PublicDelegate {

	public FinanceSubjectDelegate() throws Exception {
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

		// subSort is mandatory: without it there is no category to load, so NullPointerException
		// is thrown before the business call.
		if (subSort == null) {
			throw new NullPointerException();
		}

		transBean.setBussObj(subSort);
		Object treedata = ((FinanceSubjectBusi) DAOLocal).getLstByKey(transBean);
		request.setAttribute("treedata", treedata);
		// The category is echoed back so the page knows which category the tree belongs to.
		request.setAttribute("subSort", subSort);
	}

	/**
	 * @return java.lang.Object
	 * @throws Exception
	 * @throws FindDataException
	 */
	protected Object getToAddData() throws FindDataException, Exception {
		// toAdd's result must be a FinanceSubjectActionForm or the cast fails. subSort and
		// parentSub are then overwritten from the request, so an absent parameter sets null on the
		// form.
		FinanceSubjectActionForm form = (FinanceSubjectActionForm) (((FinanceSubjectBusi) (DAOLocal))
				.toAdd(this.transBean));
		form.setSubSort(request.getParameter("subSort"));
		form.setParentSub(request.getParameter("parentSub"));
		return form;
	}

	/**
	 * @throws FindDataException
	 */
	public void delSubject() throws DeleteDataException, FindDataException {
		String primarykey = request.getParameter("primarykey");
		// primarykey goes into transBean unchecked, so an absent parameter reaches delByKey as
		// null.
		transBean.setBussObj(primarykey);
		((FinanceSubjectBusi) DAOLocal).delByKey(transBean);
	}

}
