/*
 * Runs list, search, view, add, update and soft-delete operations for DueRecord bills, and each
 * operation opens its own DAO session or transaction. List and search results come back as a
 * CutPageBean. Its page of DueRecord objects is replaced by display forms built in po2form_bill,
 * which needs the session still open because it looks up dictionary, provider and user names. Adds
 * and updates copy form fields through form2po and keep notPayedMoney equal to allPay minus
 * payedMoney. Deleting only marks state "1", which the list queries filter out.
 */
package com.solravex.erp.due.busi;

import com.solravex.erp.due.actionform.DueRecordActionForm;
import com.solravex.erp.due.dao.DueRecordDAO;
import com.solravex.erp.due.po.DueRecord;
import com.solravex.erp.util.BuildErpTree;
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
import com.solravex.util.Tree;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class DueRecordBusi extends BusiImpl {

	/**
	 * The business object carries a provider id, and DueRecordDAO ignores it when it is null,
	 * empty or "0". isSort picks between the default ordering and the caller's sort column.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		DueRecordDAO DueRecordDAO = new DueRecordDAO();

		String providerId= (String)transBean.getBussObj();

		IPublicDAO dao = createPublicDAO();
		dao.createSession();

		CutPageBean cutpage = null;

		if (!transBean.isSort()) {
			cutpage = DueRecordDAO.getAllLst(transBean,providerId, dao);
		} else {
			cutpage = DueRecordDAO.getSortLst(transBean,providerId, dao);
		}

		List<DueRecordActionForm> formlst = new ArrayList<DueRecordActionForm>();

		// Conversion runs before closeSession because po2form_bill resolves names through the same
		// dao.
		for (int i = 0; i < cutpage.getBussDataList().size(); i++) {
			DueRecordActionForm DueRecordActionForm = po2form_bill((DueRecord) cutpage
					.getBussDataList().get(i), dao);
			formlst.add(DueRecordActionForm);
		}

		dao.closeSession();

		// Swapping the list keeps the page bean's paging data, but the list now holds
		// DueRecordActionForm objects, not DueRecord.
		cutpage.setBussDataList(formlst);

		return cutpage;
	}

	/**
	 * Turns amounts into strings, dates into day and minute text, and codes into labels. allPay
	 * must be non-null. The other three amounts are optional and stay unset on the form when null.
	 */
	private DueRecordActionForm po2form_bill(DueRecord po, IPublicDAO dao)
			throws FindDataException {
		DueRecordActionForm form = new DueRecordActionForm();
		form.setAllPay(po.getAllPay().toString());

		if (po.getPayedMoney() != null) {
			form.setPayedMoney(po.getPayedMoney().toString());
		}
		if (po.getNotPayedMoney() != null) {
			form.setNotPayedMoney(po.getNotPayedMoney().toString());
		}
		if (po.getRealPayedMoney() != null) {
			form.setRealPayedMoney(po.getRealPayedMoney().toString());
		}
		form.setBillId(po.getBillId());
		form.setBillRemark(po.getBillRemark());
		form.setBillTime(Tools.changeDateFormatDay(po.getBillTime()));
		form.setBillType(po.getBillType());
		form.setBillTypeStr(Common.getDictNameByCode("dueType", po
				.getBillType(), dao));
		form.setGlideNo(po.getGlideNo());
		form.setInputMan(po.getInputMan());
		form.setInputTime(Tools.changeDateFormatMinute(po.getInputTime()));
		form.setPayState(po.getPayState());
		form.setPayStateStr(getPayStateStr(po.getPayState()));
		form.setProviderId(po.getProviderId());
		form
				.setProviderName(ErpCommon.getProviderFullNameByProviderId(dao,
						po.getProviderId()));
		form.setRecordId(po.getRecordId());
		form.setResponsibler(po.getResponsibler());

		form.setResponsiblerName(Common.getUserNameByUserId(po
				.getResponsibler(), dao));

		return form;
	}

	/**
	 * Returns a label for bill type codes "1" to "4" and null for any other code. A null billType
	 * throws NullPointerException.
	 */
	public String getTypeStr(String billType) {

		if (billType.equals("1")) {
			return "材料采购";
		} else if (billType.equals("2")) {
			return "办公用品";
		} else if (billType.equals("3")) {
			return "固定资产";
		} else if (billType.equals("4")) {
			return "其它";
		}
		return null;
	}

	/**
	 * Labels payment states "0" to "3", and postAdd starts every record at "0". Unknown codes give
	 * null, and a null state throws NullPointerException, so po2form_bill needs payState set.
	 */
	public String getPayStateStr(String receiveState) {
		if (receiveState.equals("0")) {
			return "未付";
		} else if (receiveState.equals("1")) {
			return "部分已付";
		} else if (receiveState.equals("2")) {
			return "已付";
		} else if (receiveState.equals("3")) {
			return "-";
		}
		return null;
	}

	/**
	 * The key is the business object's text form. A failing dictionary lookup is only printed, so
	 * the form is still returned without the type options.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		DueRecordActionForm form = new DueRecordActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		DueRecord po = (DueRecord) dao.findByKey(DueRecord.class, transBean
				.getBussObj().toString(), false);

		form = po2form_bill(po, dao);

		try {
			form.setBillType_datadict(Common.getHtmlDataDict("dueType", dao));
		} catch (FindDataException e) {
			e.printStackTrace();
		}

		dao.closeSession();
		return form;
	}

	public Object postAdd(Object obj) throws AddDataException {

		TransBean transBean = (TransBean) obj;
		DueRecordActionForm form = (DueRecordActionForm) transBean
				.getActionForm();

		IPublicDAO dao = createPublicDAO();
		// This is parsed before the transaction starts, so a malformed or null amount throws
		// before any DAO work. form2po parses the same text again.
		BigDecimal allPay = new BigDecimal(form.getAllPay());
		dao.beginTransaction();

		DueRecord po = new DueRecord();
		form2po(form, po, dao);
		// A new bill is active (state "0"), in pay state "0", and owes its full amount: allPay 500
		// gives notPayedMoney 500, with payedMoney unset.
		po.setState("0");
		po.setPayState("0");
		po.setInputMan(transBean.getUserId());
		po.setInputTime(Tools.getCurrentTime());
		
		po.setNotPayedMoney(allPay);

		dao.save(po, false);

		dao.endTransaction(true);

		return null;
	}

	/**
	 * A bill time that fails to parse is only printed, leaving the previous value on po, which is
	 * null for a new record.
	 */
	private void form2po(DueRecordActionForm form, DueRecord po, IPublicDAO dao) {
		po.setAllPay(new BigDecimal(form.getAllPay()));
		po.setBillRemark(form.getBillRemark());
		try {
			po.setBillTime(Tools.stringToDate(form.getBillTime()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		po.setBillType(form.getBillType());
		po.setGlideNo(form.getGlideNo());

		po.setProviderId(form.getProviderId());
		po.setResponsibler(form.getResponsibler());
	}

	/**
	 * Soft delete: each key in the String array is loaded and marked state "1". The DueRecordDAO
	 * lists and the delegate search only select state "0", so marked bills drop out of them.
	 */
	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {
		TransBean transBean = (TransBean) obj;
		IPublicDAO dao = createPublicDAO();

		String[] keys = (String[]) transBean.getBussObj();

		dao.beginTransaction();

		for (int i = 0; i < keys.length; i++) {

			DueRecord po = (DueRecord) dao.findByKey(DueRecord.class, keys[i],
					false);

			po.setState("1");

		}

		dao.endTransaction(true);

	}

	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {

		TransBean transBean = (TransBean) obj;
		DueRecordActionForm form = (DueRecordActionForm) transBean
				.getActionForm();

		IPublicDAO dao = createPublicDAO();
		BigDecimal allPay = new BigDecimal(form.getAllPay());
		dao.beginTransaction();
		DueRecord po = (DueRecord) dao.findByKey(DueRecord.class, form
				.getRecordId(), false);

		form2po(form, po, dao);
		// Without payments, the whole amount stays owed and payState is left as it was. Otherwise
		// the balance is recomputed: allPay 1000 with payedMoney 300 leaves 700, and payState is
		// derived again from the updated record.
		if (po.getPayedMoney() == null) {
			po.setNotPayedMoney(allPay);
		} else {
			po.setNotPayedMoney(allPay.subtract(po.getPayedMoney()));
			po.setPayState(ErpCommon.computDueRecordState(po));
		}

		dao.endTransaction(true);

	}

	/**
	 * Expects the business object to hold the full query text. reInit runs first, as in the DAO
	 * list methods, before the paged find.
	 */
	public Object postFind(TransBean transBean)
										throws FindDataException, ClassNotFoundException {
		IPublicDAO dao = createPublicDAO();

		dao.createSession();

		dao.reInit(transBean);

		CutPageBean cutpage = dao.findCutPage(transBean.getBussObj().toString(),
				false);
		List<DueRecordActionForm> formlst = new ArrayList<DueRecordActionForm>();

		for (int i = 0; i < cutpage.getBussDataList().size(); i++) {
			DueRecordActionForm DueRecordActionForm = po2form_bill((DueRecord) cutpage
					.getBussDataList().get(i), dao);
			formlst.add(DueRecordActionForm);
		}
		dao.closeSession();
		cutpage.setBussDataList(formlst);

		return cutpage;
	}

	/**
	 * Prepares a blank add form with today's date and the bill type options. A dictionary failure
	 * is only printed.
	 */
	public Object toAdd(TransBean transBean) {
		
		DueRecordActionForm form=new  DueRecordActionForm();
		
		IPublicDAO dao=createPublicDAO();
		dao.createSession();
		
		form.setBillTime(Tools.getNowDate());
		
		try {
			form.setBillType_datadict(Common.getHtmlDataDict("dueType", dao));
		} catch (FindDataException e) {
			e.printStackTrace();
		}
		dao.closeSession();
		
		return form;
	}

	/**
	 * Editing shows the same data as viewing.
	 */
	public Object toUpdate(Object obj) throws FindDataException {

		return this.getViewByKey(obj);
	}

	public Object toFind() throws FindDataException {

		return null;
	}

	public Object toPrint(Object object) throws FindDataException, Exception {

		return null;
	}

	/**
	 * The main page gets an empty form, which the delegate puts in the maindata request attribute.
	 */
	public DueRecordActionForm getMainData(TransBean transBean)
			throws FindDataException {
		return new DueRecordActionForm();
	}


	/*
	 * 创建树
	 */
	public Tree createTree(TransBean transBean) throws FindDataException {
		// The provider tree is built inside its own session, which is closed before returning.
		IPublicDAO dao = createPublicDAO();
		dao.createSession();

		Tree tree = BuildErpTree.buildProviderTree(dao);

		dao.closeSession();
		return tree;
	}


}
