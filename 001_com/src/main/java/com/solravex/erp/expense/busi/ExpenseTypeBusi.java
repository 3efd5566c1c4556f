/*
 * Maps expense type rows to forms and back for listing, searching, viewing, adding, updating and
 * deleting types. po2form copies the id, name and fee category and resolves the category name from
 * the "feeType" dictionary. Most methods open and close their own DAO session. getTypeList instead
 * reuses a DAO the caller has already opened, which is how ExpenseBillBusi fills its type lists.
 * Deleting sets state "1" rather than removing the row, and new types start at state "0".
 */
package com.solravex.erp.expense.busi;

import com.solravex.erp.expense.actionform.ExpenseTypeActionForm;
import com.solravex.erp.expense.dao.ExpenseTypeDAO;
import com.solravex.erp.expense.po.ExpenseType;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 费用类型
 * @function 费用类型
 */
public class ExpenseTypeBusi extends BusiImpl {

	/**
	 * Loads a page sorted or unsorted according to transBean.isSort(), maps each row to a form and
	 * closes the session afterwards.
	 */
	public Object getLstByKey(Object bussObj) throws FindDataException {
		TransBean transBean = (TransBean) bussObj;
		ExpenseTypeDAO dao = new ExpenseTypeDAO();
		IPublicDAO publicDAO = createPublicDAO();
		publicDAO.createSession();
		CutPageBean cutPage = null;
		if (!transBean.isSort()) {
			cutPage = dao.getAllLst(transBean, publicDAO);
		} else {
			cutPage = dao.getSortLst(transBean, publicDAO);
		}
		List<ExpenseTypeActionForm> formList = new ArrayList<ExpenseTypeActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			ExpenseTypeActionForm form = po2form((ExpenseType) cutPage
					.getBussDataList().get(i), publicDAO);
			formList.add(form);
		}
		cutPage.setBussDataList(formList);
		publicDAO.closeSession();
		return cutPage;
	}

	/**
	 * Neither opens nor closes a session, so the caller's dao must already be open. An empty
	 * result gives an empty list.
	 */
	public List<ExpenseTypeActionForm> getTypeList(IPublicDAO dao)
			throws FindDataException {
		ExpenseTypeDAO typeDao = new ExpenseTypeDAO();
		List<?> list = typeDao.getList(dao);
		List<ExpenseTypeActionForm> formList = new ArrayList<ExpenseTypeActionForm>();
		for (int i = 0; i < list.size(); i++) {
			ExpenseTypeActionForm form = po2form((ExpenseType) list.get(i), dao);
			formList.add(form);
		}
		return formList;
	}

	private ExpenseTypeActionForm po2form(ExpenseType po, IPublicDAO dao)
			throws FindDataException {
		ExpenseTypeActionForm form = new ExpenseTypeActionForm();
		form.setBigType(po.getBigType());
		form.setTypeId(po.getTypeId());
		form.setTypeName(po.getTypeName());
		form
				.setBigTypeName(Common.getDictNameByCode("feeType", po
						.getBigType(), dao));
		return form;
	}

	/**
	 * The transBean's bussObj is the type key. The method adds the fee type dictionary for the
	 * edit form.
	 */
	public Object getViewByKey(Object object) throws FindDataException {
		TransBean transBean = (TransBean) object;
		String key = (String) transBean.getBussObj();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		ExpenseType po = (ExpenseType) dao
				.findByKey(ExpenseType.class, key, false);
		ExpenseTypeActionForm form = this.po2form(po, dao);
		form.setBigType_datadict(Common.getDataDict("feeType", dao));
		dao.closeSession();
		return form;
	}

	/**
	 * Saves a new type with state "0" and always returns null rather than the save result.
	 */
	public Object postAdd(Object object) throws AddDataException {
		TransBean transBean = (TransBean) object;
		ExpenseTypeActionForm form = (ExpenseTypeActionForm) transBean
				.getActionForm();
		ExpenseType po = new ExpenseType();
		form2po(form, po);
		po.setState("0");
		IPublicDAO dao = createPublicDAO();
		dao.save(po, true);
		return null;
	}

	/**
	 * Every key in the String[] bussObj gets state "1". A successful run commits with
	 * endTransaction(true). If the loop or that commit throws, committed stays false and the
	 * finally block ends the transaction once with false.
	 */
	public void delByKey(Object object) throws DeleteDataException,
			FindDataException {
		TransBean transBean = (TransBean) object;
		if (transBean.getBussObj() != null) {
			IPublicDAO dao = createPublicDAO();
			dao.beginTransaction();
			boolean committed = false;
			try {
				String[] keys = (String[]) transBean.getBussObj();
				for (int i = 0; i < keys.length; i++) {
					ExpenseType po = (ExpenseType) dao.findByKey(ExpenseType.class,
							keys[i], false);
					po.setState("1");
				}
				dao.endTransaction(true);
				committed = true;
			} finally {
				if (!committed) {
					dao.endTransaction(false);
				}
			}
		}
	}

	/**
	 * Loads the type by the form's typeId and copies name and fee category onto it before ending
	 * the transaction with true.
	 */
	public void postUpdate(Object object) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {
		TransBean transBean = (TransBean) object;
		ExpenseTypeActionForm form = (ExpenseTypeActionForm) transBean
				.getActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		ExpenseType po = (ExpenseType) dao.findByKey(ExpenseType.class, form
				.getTypeId(), false);
		form2po(form, po);
		dao.endTransaction(true);
	}

	/**
	 * Only bigType and typeName are copied, so typeId and state keep their stored values.
	 */
	private void form2po(ExpenseTypeActionForm form, ExpenseType po) {
		po.setBigType(form.getBigType());
		po.setTypeName(form.getTypeName());
	}

	/**
	 * reInit must come before createSession. The bussObj text becomes the query for findCutPage,
	 * and rows are mapped before the session closes.
	 */
	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		IPublicDAO publicDAO = createPublicDAO();
		publicDAO.reInit(transBean);
		publicDAO.createSession();
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj()
				.toString(), false);
		List<ExpenseTypeActionForm> formList = new ArrayList<ExpenseTypeActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			ExpenseTypeActionForm form = po2form((ExpenseType) cutPage
					.getBussDataList().get(i), publicDAO);
			formList.add(form);
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * Ignores transBean and returns an empty form carrying only the fee type dictionary.
	 */
	public Object toAdd(TransBean transBean) throws FindDataException {
		ExpenseTypeActionForm form = new ExpenseTypeActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		form.setBigType_datadict(Common.getDataDict("feeType", dao));
		dao.closeSession();
		return form;
	}

	public Object toUpdate(Object object) throws FindDataException {
		return getViewByKey(object);
	}

	/**
	 * Always returns null.
	 */
	public Object toFind() throws FindDataException {
		return null;
	}

	/**
	 * Always returns null.
	 */
	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}
}
