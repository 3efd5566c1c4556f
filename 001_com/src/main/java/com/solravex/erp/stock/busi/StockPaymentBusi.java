/*
 * Business layer for supplier payment bills and their payment lines. List and view calls open a
 * read session and load StockPayment rows, or one payment with its active StockPaymentList lines,
 * through StockPaymentDAO. They turn the rows into action forms while the session is still open,
 * because the provider and user name lookups reuse that session. Adding, updating or deleting a
 * payment line runs in a transaction that also moves the amount between the parent payment's
 * already-paid and still-owed totals and recomputes its pay state, so the totals stay in step with
 * the lines.
 */
package com.solravex.erp.stock.busi;

import com.solravex.erp.stock.actionform.StockPaymentActionForm;
import com.solravex.erp.stock.actionform.StockPaymentListActionForm;
import com.solravex.erp.stock.dao.StockPaymentDAO;
import com.solravex.erp.stock.po.StockPayment;
import com.solravex.erp.stock.po.StockPaymentList;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class StockPaymentBusi extends BusiImpl {

	@Override
	public Object getLstByKey(Object obj) throws FindDataException {

		TransBean transBean = (TransBean) obj;
		// The business object carries the list filter; a null filter is treated as "0".
		String filterType = (String) transBean.getBussObj();
		String filter = null;
		if (filterType == null) {
			filterType = "0";
		}
		// "0" selects payments in pay state 0 or 1, meaning nothing or only part is paid; any
		// other value selects state 2, fully paid. The filter is an HQL in-list that the DAO
		// splices into its query.
		if (filterType.equals("0")) {
			filter = "('0','1')";
		} else {
			filter = "('2')";
		}
		StockPaymentDAO payDao = new StockPaymentDAO();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		CutPageBean cutPage = null;
		// Without a sort request the DAO orders by input time, newest first; otherwise it orders
		// by the column and direction carried in transBean.
		if (!transBean.isSort()) {
			cutPage = payDao.getAllLst(transBean, filter, dao);
		} else {
			cutPage = payDao.getSortLst(transBean, filter, dao);
		}
		List<StockPaymentActionForm> formList = new ArrayList<StockPaymentActionForm>();
		// Each row is replaced by its form before closeSession, because po2form_bill needs the
		// open dao to look up the provider name.
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			StockPaymentActionForm form = po2form_bill(
					(StockPayment) cutPage.getBussDataList().get(i), dao);
			formList.add(form);
		}
		dao.closeSession();
		cutPage.setBussDataList(formList);

		return cutPage;
	}

	/**
	 * Copies a payment to its form. Each of the three money fields becomes a string only when it
	 * is set, so a null amount leaves that form field untouched. The provider name and the state
	 * label are looked up here.
	 */
	private StockPaymentActionForm po2form_bill(StockPayment po, IPublicDAO dao)
			throws FindDataException {
		StockPaymentActionForm form = new StockPaymentActionForm();
		/** 填充字段 */
		form.setProviderId(po.getProviderId());
		form.setProviderName(ErpCommon.getProviderFullNameByProviderId(dao, po
				.getProviderId()));
		form.setPayState(po.getPayState());
		form.setPayStateStr(getStateName(po.getPayState()));
		if (po.getAllPay() != null) {
			form.setAllPay(po.getAllPay().toString());
		}
		if (po.getAlreadyPay() != null) {
			form.setAlreadyPay(po.getAlreadyPay().toString());
		}
		if (po.getNeedPay() != null) {
			form.setNeedPay(po.getNeedPay().toString());
		}
		form.setApplyGlideNo(po.getApplyGlideNo());
		form.setApplyBillId(po.getApplyBillId());
		form.setBillName(po.getBillName());
		form.setPayId(po.getPayId());
		return form;
	}

	/**
	 * Copies one payment line to its form. The payer's user name is looked up only when payMan is
	 * set, and the pay time is formatted to a day.
	 */
	private StockPaymentListActionForm po2form_List(StockPaymentList po,
			IPublicDAO dao) throws FindDataException {
		StockPaymentListActionForm form = new StockPaymentListActionForm();
		/** 填充字段 */

		form.setListId(po.getListId());
		form.setIsBefore(po.getIsBefore());
		form.setPayId(po.getPayId());
		form.setPayMan(po.getPayMan());
		if (po.getPayMan() != null) {
			form.setPayManStr(Common.getUserNameByUserId(po.getPayMan(), dao));
		}
		if (po.getPayMoney() != null) {
			form.setPayMoney(po.getPayMoney().toString());
		}
		form.setPayTime(Tools.changeDateFormatDay(po.getPayTime()));
		return form;
	}

	@Override
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		String key = (String) transBean.getBussObj();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		// Loads the payment by key, then loads only its lines with state '0', ordered by pay time,
		// and attaches them as the form's list.
		StockPayment bill = (StockPayment) dao.findByKey(StockPayment.class,
				key, false);
		StockPaymentActionForm billActionForm = this.po2form_bill(bill, dao);
		List<?> poList = new StockPaymentDAO().getFormListByBillId(bill
				.getPayId(), dao);
		List<StockPaymentListActionForm> formList = new ArrayList<StockPaymentListActionForm>();
		for (int i = 0; i < poList.size(); i++) {
			StockPaymentList temp = (StockPaymentList) poList.get(i);
			StockPaymentListActionForm form = this.po2form_List(temp, dao);
			formList.add(form);
		}
		billActionForm.setListForm(formList);
		dao.closeSession();
		return billActionForm;
	}

	@Override
	public Object postAdd(Object obj) throws Exception {
		TransBean transBean = (TransBean) obj;
		StockPaymentListActionForm form = (StockPaymentListActionForm) transBean
				.getActionForm();
		StockPaymentList po = new StockPaymentList();
		this.form2po_list(form, po);
		// A new line is stored with state "0", the value the line queries select; delByKey marks
		// lines "1" instead of removing them.
		po.setState("0");
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		// done is set just before the commit, so if any earlier step throws, the finally block
		// ends the transaction with false instead.
		boolean done = false;
		try {
		dao.save(po, false);
		StockPayment payment = (StockPayment) dao.findByKey(StockPayment.class,
				po.getPayId(), false);
		// payMoney must be set at this point, so the form needs a non-blank amount. Example: with
		// alreadyPay 30, needPay 70 and allPay 100, a line of 70 gives alreadyPay 100.00 and
		// needPay 0.00, and the state below becomes "2".
		payment.setAlreadyPay(new BigDecimal(payment.getAlreadyPay()
				.doubleValue()
				+ po.getPayMoney().doubleValue()).setScale(2,
				BigDecimal.ROUND_HALF_DOWN));
		payment.setNeedPay(new BigDecimal(payment.getNeedPay().doubleValue()
				- po.getPayMoney().doubleValue()).setScale(2,
				BigDecimal.ROUND_HALF_DOWN));

		// This state rule is shared by add, update and delete. Nothing owed gives "2", owing the
		// full amount gives "0", and anything in between gives "1".
		if (payment.getNeedPay().doubleValue() == 0) {
			payment.setPayState("2");
		} else if (payment.getNeedPay().doubleValue() == payment.getAllPay()
				.doubleValue()) {
			payment.setPayState("0");
		} else {
			payment.setPayState("1");
		}

		done = true;
		dao.endTransaction(true);
		} finally {
			if (!done) {
				dao.endTransaction(false);
			}
		}
		return null;
	}

	/**
	 * Fills po from the form and returns the same object. A blank pay money leaves po's current
	 * amount in place. Amounts are rounded to two places half down, so 12.345 becomes 12.34. A
	 * null isBefore becomes "0".
	 */
	private StockPaymentList form2po_list(StockPaymentListActionForm form,
			StockPaymentList po) throws Exception {
		if (form.getPayMoney() != null && !form.getPayMoney().trim().equals("")) {
			po.setPayMoney(new BigDecimal(form.getPayMoney()).setScale(2,
					BigDecimal.ROUND_HALF_DOWN));
		}
		po.setIsBefore(form.getIsBefore());
		if (po.getIsBefore() == null) {
			po.setIsBefore("0");
		}
		po.setPayId(form.getPayId());
		po.setPayMan(form.getPayMan());
		po.setPayTime(Tools.stringToDate(form.getPayTime()));
		return po;
	}

	@Override
	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {
		TransBean transBean = (TransBean) obj;
		if (transBean.getBussObj() != null) {
			IPublicDAO dao = createPublicDAO();
			dao.beginTransaction();
			boolean done = false;
			try {
			String payId=null;
			double delMoney=0;
			// Each key is a payment line id. Every line is marked state "1" and its amount is
			// added to delMoney. payId keeps the pay id of the last line read, and only that
			// payment's totals are adjusted.
			String[] keys = (String[]) transBean.getBussObj();
			for (int i = 0; i < keys.length; i++) {
				StockPaymentList po = (StockPaymentList) dao.findByKey(StockPaymentList.class, keys[i], false);
				payId=po.getPayId();
				delMoney+=po.getPayMoney().doubleValue();
				po.setState("1");
				
			}
			// With an empty key array payId stays null and no payment is touched.
			if(payId!=null){
				// 增加付款单的未付金额，减少其已付金额
				StockPayment payment = (StockPayment) dao.findByKey(
						StockPayment.class, payId, false);
				// Reverses the removed amounts. Example: removing 50 from alreadyPay 100 and
				// needPay 0 gives 50.00 and 50.00, and the state becomes "1" when allPay is 100.
				payment.setAlreadyPay(new BigDecimal(payment.getAlreadyPay()
						.doubleValue()
						- delMoney).setScale(2, BigDecimal.ROUND_HALF_DOWN));
				payment.setNeedPay(new BigDecimal(payment.getNeedPay()
						.doubleValue()
						+ delMoney).setScale(2, BigDecimal.ROUND_HALF_DOWN));

				if (payment.getNeedPay().doubleValue() == 0) {
					payment.setPayState("2");
				} else if (payment.getNeedPay().doubleValue() == payment
						.getAllPay().doubleValue()) {
					payment.setPayState("0");
				} else {
					payment.setPayState("1");
				}
			}
			done = true;
			dao.endTransaction(true);
			} finally {
				if (!done) {
					dao.endTransaction(false);
				}
			}
		}
	}

	@Override
	public void postUpdate(Object obj) throws Exception {
		TransBean transBean = (TransBean) obj;
		StockPaymentListActionForm form = (StockPaymentListActionForm) transBean
				.getActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		boolean done = false;
		try {
		// The line is loaded first because subMoney uses its stored amount. The new pay money is
		// parsed with Double.valueOf, so it must be set. Example: a stored amount of 50 and a new
		// amount of 40 give subMoney 10, so alreadyPay drops by 10 and needPay rises by 10.
		StockPaymentList po = (StockPaymentList) dao.findByKey(
				StockPaymentList.class, form.getListId(), false);
		// 原付款金额与新付款金额的差值
		double subMoney = po.getPayMoney().doubleValue()
				- Double.valueOf(form.getPayMoney()).doubleValue();
		StockPayment payment = (StockPayment) dao.findByKey(StockPayment.class,
				po.getPayId(), false);
		payment.setAlreadyPay(new BigDecimal(payment.getAlreadyPay()
				.doubleValue()
				- subMoney).setScale(2, BigDecimal.ROUND_HALF_DOWN));
		payment.setNeedPay(new BigDecimal(payment.getNeedPay().doubleValue()
				+ subMoney).setScale(2, BigDecimal.ROUND_HALF_DOWN));
		if (payment.getNeedPay().doubleValue() == 0) {
			payment.setPayState("2");
		} else if (payment.getNeedPay().doubleValue() == payment.getAllPay()
				.doubleValue()) {
			payment.setPayState("0");
		} else {
			payment.setPayState("1");
		}
		// This must stay after subMoney is computed; copying the form first would make the
		// difference zero and leave the totals unchanged.
		form2po_list(form, po);

		done = true;
		dao.endTransaction(true);
		} finally {
			if (!done) {
				dao.endTransaction(false);
			}
		}
	}

	/**
	 * Runs the query string carried as the business object through findCutPage after reInit, then
	 * converts each StockPayment to a form, as getLstByKey does.
	 */
	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		IPublicDAO publicDAO = createPublicDAO();
		publicDAO.createSession();
		publicDAO.reInit(transBean);
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj()
				.toString(), false);
		List<StockPaymentActionForm> formList = new ArrayList<StockPaymentActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			StockPaymentActionForm form = po2form_bill(
					(StockPayment) cutPage.getBussDataList().get(i), publicDAO);
			formList.add(form);
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	@Override
	public Object toAdd(TransBean obj) throws FindDataException {
		return null;
	}

	@Override
	public Object toUpdate(Object obj) throws FindDataException {
		return null;
	}

	@Override
	public Object toPrint(Object object) throws FindDataException, Exception {
		// Printing shows the same data as the detail view.
		return this.getViewByKey(object);
	}

	@Override
	public Object toFind() throws FindDataException {
		return new StockPaymentActionForm();
	}

	/**
	 * Prepares a blank line form: the payer is the current user, shown with their display name,
	 * and the pay time is now.
	 */
	public Object detailToAdd(TransBean transBean) throws FindDataException {
		StockPaymentListActionForm form = new StockPaymentListActionForm();
		form.setPayMan(transBean.getUserId());
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		form.setPayManStr(Common.getUserNameByUserId(transBean.getUserId(), dao));

		dao.closeSession();
		form.setPayTime(Tools.getNowDate());
		return form;
	}

	public Object detailToUpdate(TransBean transBean) throws FindDataException {
		String key = (String) transBean.getBussObj();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		StockPaymentList po = (StockPaymentList) dao.findByKey(
				StockPaymentList.class, key, false);
		StockPaymentListActionForm form = this.po2form_List(po, dao);
		
		StockPayment payment = (StockPayment) dao.findByKey(
				StockPayment.class, po.getPayId(), false);
		// needPay on the form is the amount still owed plus this line's own amount, which is the
		// most the line could cover when edited. Example: 20 owed and a line of 50 give 70.00.
		form.setNeedPay(payment.getNeedPay().add(po.getPayMoney()).setScale(2,
				BigDecimal.ROUND_HALF_DOWN).toString());
		dao.closeSession();
		return form;
	}

	/**
	 * Maps pay states "0", "1" and "2" to their display labels and returns null for any other
	 * value; state must not be null.
	 */
	public String getStateName(String state) {
		if (state.equals("0")) {
			return "未付";
		}
		if (state.equals("1")) {
			return "部分已付";
		}
		if (state.equals("2")) {
			return "已付完";
		}
		return null;
	}
}
