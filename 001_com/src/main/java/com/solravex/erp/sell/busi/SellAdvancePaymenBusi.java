/*
 * Records client advance payments and keeps each client's advance balance in step through
 * ClientAccountantCommon. List and search calls load SellClientAdvancePaymentList rows in a
 * session and turn each into an action form through po2form. Add, update and delete each run in
 * one transaction that changes the record and the client balance together. Delete marks state "1"
 * and keeps the row; every save through form2po sets state "0". Update subtracts the stored
 * amount, copies the form values, then adds the new amount.
 */
package com.solravex.erp.sell.busi;

import com.solravex.erp.sell.actionform.SellClientAdvancePaymentActionForm;
import com.solravex.erp.sell.dao.SellAdvancePaymenDAO;
import com.solravex.erp.sell.po.SellClientAdvancePaymentList;
import com.solravex.erp.util.ClientAccountantCommon;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 预收款登记
 *
 */
public class SellAdvancePaymenBusi extends BusiImpl {
	/**
	 * Uses SellAdvancePaymenDAO.getSortLst when transBean asks for sorting and getAllLst
	 * otherwise. It then swaps the page's records for action forms and keeps the page itself.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		SellAdvancePaymenDAO dao = new SellAdvancePaymenDAO();
		IPublicDAO publicDao = createPublicDAO();
		publicDao.createSession();
		CutPageBean cutPage = null;

		if (!transBean.isSort())
			cutPage = dao.getAllLst(transBean, publicDao);
		else
			cutPage = dao.getSortLst(transBean, publicDao);

		List<SellClientAdvancePaymentActionForm> formList = new ArrayList<SellClientAdvancePaymentActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			SellClientAdvancePaymentList po = (SellClientAdvancePaymentList) cutPage
					.getBussDataList().get(i);
			// po2form is called while the session is still open, because it looks up the
			// transactor's name with the same dao.
			SellClientAdvancePaymentActionForm form = po2form(po, publicDao);
			formList.add(form);
		}
		cutPage.setBussDataList(formList);
		publicDao.closeSession();
		return cutPage;
	}

	/**
	 * Copies a record into a form, formatting the amount with toString and the date with
	 * Tools.changeDateFormatDay, and runs one user-name lookup per call.
	 */
	private SellClientAdvancePaymentActionForm po2form(
			SellClientAdvancePaymentList po, IPublicDAO dao)
			throws FindDataException {
		SellClientAdvancePaymentActionForm form = new SellClientAdvancePaymentActionForm();
		form.setAdvanceMoney(po.getAdvanceMoney().toString());
		form.setAdvanceTime(Tools.changeDateFormatDay(po.getAdvanceTime()));
		form.setBank(po.getBank());
		form.setBankAccount(po.getBankAccount());
		form.setBankBillNo(po.getBankBillNo());
		form.setClientId(po.getClientId());
		form.setClientName(po.getClientName());
		form.setListId(po.getListId());
		form.setRemark(po.getRemark());
		form.setTransactor(po.getTransactor());
		form.setTransactorName(Common.getUserNameByUserId(po.getTransactor(),
				dao));
		return form;
	}

	/**
	 * 
	 * param - ID String
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		// Here bussObj is the record key itself, not a map of named values.
		String key = (String) transBean.getBussObj();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		SellClientAdvancePaymentList po = (SellClientAdvancePaymentList) dao
				.findByKey(SellClientAdvancePaymentList.class, key, false);
		SellClientAdvancePaymentActionForm form = po2form(po, dao);
		dao.closeSession();
		return form;
	}

	/**
	 * 加入预收款,增加客户的预收款金额
	 */
	public Object postAdd(Object obj) throws AddDataException, ParseException,
			FindDataException {

		TransBean transBean = (TransBean) obj;

		SellClientAdvancePaymentActionForm form = (SellClientAdvancePaymentActionForm) transBean
				.getActionForm();
		SellClientAdvancePaymentList po = new SellClientAdvancePaymentList();
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		// form2po runs before save so the amount and client name are set, and the balance is then
		// raised by the saved amount.
		form2po(form, po, dao);
		dao.save(po, false);
		// 客户预收款增加
		ClientAccountantCommon.addAdvanceMoney(po.getClientId(), po.getAdvanceMoney(), dao);

		dao.endTransaction(true);
		return null;
	}

	/**
	 * 删除，客户预收款减少
	 */
	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException, AddDataException {
		TransBean transBean = (TransBean) obj;
		// A null bussObj does nothing and opens no transaction.
		if (transBean.getBussObj() != null) {
			IPublicDAO dao = createPublicDAO();
			dao.beginTransaction();
			String[] keys = (String[]) transBean.getBussObj();
			for (int i = 0; i < keys.length; i++) {
				SellClientAdvancePaymentList po = (SellClientAdvancePaymentList) dao
						.findByKey(SellClientAdvancePaymentList.class,
								keys[i], false);
				// A soft delete: the row stays and only its state changes.
				po.setState("1");
				// 客户预收款减少
				ClientAccountantCommon
						.reduceAdvanceMoney(po.getClientId(), po.getAdvanceMoney(), dao);
			}
			dao.endTransaction(true);
		}
	}

	/**
	 * 修改，原客户预收款减少，加上修改后的预收款，客户预收款增加
	 */
	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException,
			ParseException {
		TransBean transBean = (TransBean) obj;
		SellClientAdvancePaymentActionForm form = (SellClientAdvancePaymentActionForm) transBean
				.getActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		SellClientAdvancePaymentList po = (SellClientAdvancePaymentList) dao
				.findByKey(SellClientAdvancePaymentList.class,
						form.getListId(), false);
		// 减去原来的金额
		ClientAccountantCommon.reduceAdvanceMoney(po.getClientId(), po
				.getAdvanceMoney(), dao);
		form2po(form, po, dao);
		// 加上新的金额
		ClientAccountantCommon.addAdvanceMoney(po.getClientId(), po.getAdvanceMoney(),
				dao);
		dao.endTransaction(true);
	}

	private void form2po(SellClientAdvancePaymentActionForm form,
			SellClientAdvancePaymentList po, IPublicDAO dao)
			throws ParseException, FindDataException {
		// Every save resets state to "0", so updating a deleted record marks it active again.
		po.setState("0");
		// A blank amount leaves the row's previous amount in place on update; on add it is
		// zero.
		if (form.getAdvanceMoney() != null && !form.getAdvanceMoney().equals(""))
			po.setAdvanceMoney(new BigDecimal(form.getAdvanceMoney()));
		else if (po.getAdvanceMoney() == null)
			po.setAdvanceMoney(BigDecimal.ZERO);
		// Tools.stringToDate may throw ParseException, which the caller declares.
		po.setAdvanceTime(Tools.stringToDate(form.getAdvanceTime()));
		po.setBank(form.getBank());
		po.setBankAccount(form.getBankAccount());
		po.setBankBillNo(form.getBankBillNo());
		po.setClientId(form.getClientId());
		po.setRemark(form.getRemark());
		po.setTransactor(form.getTransactor());
		// The client name is read from the client record by id, not taken from the form.
		po.setClientName(ErpCommon.getClientNameByClientId(dao,
				form.getClientId()));
	}

	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		IPublicDAO publicDAO = createPublicDAO();
		// reInit configures the DAO from transBean before the query; bussObj's string form is the
		// query passed to findCutPage.
		publicDAO.reInit(transBean);
		publicDAO.createSession();
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj()
				.toString(), false);
		List<SellClientAdvancePaymentActionForm> formList = new ArrayList<SellClientAdvancePaymentActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			SellClientAdvancePaymentList po = (SellClientAdvancePaymentList) cutPage
					.getBussDataList().get(i);
			SellClientAdvancePaymentActionForm form = po2form(po, publicDAO);
			formList.add(form);
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	public Object toAdd(TransBean transBean) {
		return new SellClientAdvancePaymentActionForm();
	}

	public Object toUpdate(Object obj) throws FindDataException {
		// Editing starts from the same form that getViewByKey builds.
		return getViewByKey(obj);
	}

	public Object toFind() throws FindDataException {
		return null;
	}

	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}

}
