/*
 * Converts expense bill rows to display forms and back, for listing, searching, viewing, adding,
 * updating and deleting bills. Read paths open a session on a public DAO and load ExpenseBills
 * rows. Each row goes through po2form, which looks up dictionary, expense type, user and
 * department names with that same DAO, so the session must stay open until mapping ends. Write
 * paths copy form fields onto a row through form2po. A new row gets state "0" and a deleted row
 * gets state "1". Expense type choices come from ExpenseTypeBusi.getTypeList, which shares the
 * caller's open DAO.
 */
package com.solravex.erp.expense.busi;

import com.solravex.erp.expense.actionform.ExpenseBillActionForm;
import com.solravex.erp.expense.dao.ExpenseBillDAO;
import com.solravex.erp.expense.po.ExpenseBills;
import com.solravex.erp.expense.po.ExpenseType;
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

import org.apache.struts.util.LabelValueBean;

/**
 * @description 费用申报
 * @function 费用申报
 */
public class ExpenseBillBusi extends BusiImpl {

	/**
	 * Uses getSortLst when transBean.isSort() is set and getAllLst otherwise. It then swaps the
	 * page's row list for forms. The finally block closes the session even when loading or mapping
	 * throws, but a page is returned only on success.
	 */
	public Object getLstByKey(Object bussObj) throws FindDataException {
		TransBean transBean = (TransBean) bussObj;
		ExpenseBillDAO dao = new ExpenseBillDAO();
		IPublicDAO publicDAO = createPublicDAO();
		publicDAO.createSession();
		CutPageBean cutPage = null;
		try {
		if (!transBean.isSort()) {
			cutPage = dao.getAllLst(transBean, publicDAO);
		} else {
			cutPage = dao.getSortLst(transBean, publicDAO);
		}
		List<ExpenseBillActionForm> formList = new ArrayList<ExpenseBillActionForm>();
		// Mapping happens inside the session because po2form runs further queries through
		// publicDAO.
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			ExpenseBillActionForm form = po2form((ExpenseBills) cutPage
					.getBussDataList().get(i), publicDAO);
			formList.add(form);
		}
		// Callers get ExpenseBillActionForm objects in the page, not ExpenseBills.
		cutPage.setBussDataList(formList);
		} finally {
			publicDAO.closeSession();
		}
		return cutPage;
	}

	/**
	 * Builds a display form by copying raw codes and resolving each to a name. Codes are looked up
	 * in the "feeType" and "billType" dictionaries, and the expense type, user and department
	 * names are read through dao.
	 */
	private ExpenseBillActionForm po2form(ExpenseBills po, IPublicDAO dao)
			throws FindDataException {
		ExpenseBillActionForm form = new ExpenseBillActionForm();
		form.setBigType(po.getBigType());
		form
				.setBigTypeName(Common.getDictNameByCode("feeType", po
						.getBigType(), dao));
		form.setBillId(po.getBillId());
		// A row with no expense money throws NullPointerException here.
		form.setExpenseMoney(po.getExpenseMoney().toString());
		form.setExpenseType(po.getExpenseType());
		// The type name is looked up only when a type id is stored, otherwise expenseTypeName
		// stays unset.
		if (po.getExpenseType() != null) {
			ExpenseType expenseType = (ExpenseType) dao.findByKey(
					ExpenseType.class, po.getExpenseType(), false);
			form.setExpenseTypeName(expenseType.getTypeName());
		}
		form.setHappenTime(Tools.changeDateFormatDay(po.getHappenTime()));
		form.setRemark1(po.getRemark1());
		form.setRemark2(po.getRemark2());
		form.setUserId(po.getUserId());
		form.setUserName(Common.getUserNameByUserId(po.getUserId(), dao));
		if (po.getUnitPrice() != null)
			form.setUnitPrice(po.getUnitPrice().toString());
		// An amount of 0 leaves the form field unset. form2po stores 0 for a blank amount, so a
		// blank input shows blank again.
		if (po.getAmount() != 0)
			form.setAmount(Tools.deleteZero(po.getAmount()));
		form.setBillType(po.getBillType());
		// billAmount is always written, so 0 shows as "0", unlike amount.
		form.setBillAmount(String.valueOf(po.getBillAmount()));
		form
				.setBillTypeName(Common.getDictNameByCode("billType", po
						.getBillType(), dao));
		form.setDeptId(po.getDeptId());
		form.setDeptStr(Common.getDeptNameByDeptId(po.getDeptId(), dao));
		return form;
	}

	/**
	 * The transBean's bussObj is the bill key. The method returns the mapped form plus the
	 * dropdown data for editing: fee and bill type dictionaries, an empty expense type choice
	 * list, the full type list and departments.
	 */
	public Object getViewByKey(Object object) throws FindDataException {
		TransBean transBean = (TransBean) object;
		String key = (String) transBean.getBussObj();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		ExpenseBills po = (ExpenseBills) dao.findByKey(ExpenseBills.class, key,
				false);
		ExpenseBillActionForm form = this.po2form(po, dao);
		form.setBigType_datadict(Common.getDataDict("feeType", dao));
		form.setBillType_datadict(Common.getDataDict("billType", dao));
		form.setExpenseType_datadict(new ArrayList<LabelValueBean>());
		form.setExpenseTypeList(new ExpenseTypeBusi().getTypeList(dao));
		List<LabelValueBean> deptList = Common.getDeptList(dao, false);
		// The placeholder option has value "0", which form2po turns back into a null department.
		deptList.add(0, new LabelValueBean("请选择", "0"));
		form.setDept_datadict(deptList);
		dao.closeSession();
		return form;
	}

	/**
	 * A new bill starts with state "0" and is stamped with the requesting user id and the current
	 * time. The result of dao.save is passed back.
	 */
	public Object postAdd(Object object) throws AddDataException, ParseException {
		TransBean transBean = (TransBean) object;
		ExpenseBillActionForm form = (ExpenseBillActionForm) transBean
				.getActionForm();
		ExpenseBills po = new ExpenseBills();
		form2po(form, po);
		po.setState("0");
		po.setInputMan(transBean.getUserId());
		po.setInputTime(Tools.getCurrentTime());
		IPublicDAO dao = createPublicDAO();
		return dao.save(po, true);
	}

	/**
	 * Soft delete: every key in the String[] bussObj gets state "1" inside one transaction, with
	 * no explicit save call. done becomes true only after the whole loop, so a failure on any key
	 * ends the transaction with false for all of them.
	 */
	public void delByKey(Object object) throws DeleteDataException,
			FindDataException {
		TransBean transBean = (TransBean) object;
		if (transBean.getBussObj() != null) {
			IPublicDAO dao = createPublicDAO();
			dao.beginTransaction();
			boolean done = false;
			try {
			String[] keys = (String[]) transBean.getBussObj();
			for (int i = 0; i < keys.length; i++) {
				ExpenseBills po = (ExpenseBills) dao.findByKey(
						ExpenseBills.class, keys[i], false);
				po.setState("1");
			}
			done = true;
			} finally {
				dao.endTransaction(done);
			}
		}
	}

	/**
	 * Loads the bill by the form's billId and copies the form over it inside a transaction. State,
	 * input man and input time are left as stored because form2po does not touch them.
	 */
	public void postUpdate(Object object) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException, ParseException {
		TransBean transBean = (TransBean) object;
		ExpenseBillActionForm form = (ExpenseBillActionForm) transBean
				.getActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		boolean done = false;
		try {
		ExpenseBills po = (ExpenseBills) dao.findByKey(ExpenseBills.class, form
				.getBillId(), false);
		form2po(form, po);
		done = true;
		} finally {
			dao.endTransaction(done);
		}
	}

	/**
	 * expenseMoney is required: a blank or non-numeric value makes new BigDecimal throw. A blank
	 * unit price becomes null, and a blank amount becomes 0 (for example "2.5" becomes 2.5f). A
	 * blank billAmount keeps the row's existing value.
	 */
	private void form2po(ExpenseBillActionForm form, ExpenseBills po) throws ParseException {
		po.setBigType(form.getBigType());
		po.setExpenseMoney(new BigDecimal(form.getExpenseMoney()));
		po.setExpenseType(form.getExpenseType());
		po.setHappenTime(Tools.stringToDate(form.getHappenTime()));
		po.setRemark1(form.getRemark1());
		po.setRemark2(form.getRemark2());
		po.setUserId(form.getUserId());
		if (form.getUnitPrice() != null && !form.getUnitPrice().trim().equals("")) {
			po.setUnitPrice(new BigDecimal(form.getUnitPrice()));
		}else{
			po.setUnitPrice(null);
		}
		if (form.getAmount() != null && !form.getAmount().trim().equals(""))
			po.setAmount(Float.parseFloat(form.getAmount()));
		else
			po.setAmount(0);
		if(form.getBillAmount()!=null && !form.getBillAmount().trim().equals("")){
			po.setBillAmount(Integer.parseInt(form.getBillAmount()));
		}
		po.setBillType(form.getBillType());
		// A null department id, "" or the placeholder "0" is stored as null.
		if (form.getDeptId() != null && !form.getDeptId().equals("") && !form.getDeptId().equals("0")) {
			po.setDeptId(form.getDeptId());
		}else{
			po.setDeptId(null);
		}
	}

	/**
	 * reInit must run before createSession. The bussObj text is then passed to findCutPage as the
	 * query, and each row is mapped before the session closes.
	 */
	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		IPublicDAO publicDAO = createPublicDAO();
		publicDAO.reInit(transBean);
		publicDAO.createSession();
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj()
				.toString(), false);
		List<ExpenseBillActionForm> formList = new ArrayList<ExpenseBillActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			ExpenseBillActionForm form = po2form((ExpenseBills)cutPage.getBussDataList()
					.get(i), publicDAO);
			formList.add(form);
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * When bussObj holds a bill key, that bill becomes a template. The date resets to today and
	 * the count to "1", and amounts, money, unit price and remarks are cleared. Otherwise the
	 * method builds an empty form with the same dropdowns.
	 */
	public Object toAdd(TransBean transBean) throws FindDataException {
		ExpenseBillActionForm form = new ExpenseBillActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		if (transBean.getBussObj() != null && !transBean.getBussObj().equals("")) {
			form = (ExpenseBillActionForm) this.getViewByKey(transBean);
			form.setHappenTime(Tools.getNowDate());
			form.setBillAmount("1");
			form.setAmount("");
			form.setExpenseMoney("");
			form.setUnitPrice("");
			form.setRemark1("");
			form.setRemark2("");
		}else{
			form.setBigType_datadict(Common.getDataDict("feeType", dao));
			form.setBillType_datadict(Common.getDataDict("billType", dao));
			form.setExpenseType_datadict(new ArrayList<LabelValueBean>());
			form.setExpenseTypeList(new ExpenseTypeBusi().getTypeList(dao));
			form.setHappenTime(Tools.getNowDate());
			form.setBillAmount("1");
		}
		// Both branches end here, so this department list replaces the one getViewByKey built.
		List<LabelValueBean> deptList = Common.getDeptList(dao, false);
		deptList.add(0, new LabelValueBean("请选择", "0"));
		form.setDept_datadict(deptList);
		dao.closeSession();
		return form;
	}

	public Object toUpdate(Object object) throws FindDataException {
		return getViewByKey(object);
	}

	/**
	 * The search form carries only the fee type dictionary and the expense type lists, with no
	 * bill type or department choices.
	 */
	public Object toFind() throws FindDataException {
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		ExpenseBillActionForm form = new ExpenseBillActionForm();
		form.setBigType_datadict(Common.getDataDict("feeType", dao));
		form.setExpenseType_datadict(new ArrayList<LabelValueBean>());
		form.setExpenseTypeList(new ExpenseTypeBusi().getTypeList(dao));
		dao.closeSession();
		return form;
	}

	/**
	 * Always returns null.
	 */
	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}

}
