/*
 * Builds the monthly interior return summary as a cross table, with one row per employee who has
 * returns in the chosen month and one column per product from that month. getLstByKey first loads
 * the full product list, which fixes both the column headers and the order of every row's dynamic
 * cells. It then loads the employees and, for each one with a positive count, loads that
 * employee's per-product amounts and lays them out against the full list. getMainData only
 * supplies the default month and the month list. Each method closes the DAO session it opened
 * before returning.
 */
package com.solravex.erp.report.returnWork.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.returnWork.actionform.ReportInteriorReturnTotalDetailActionForm;
import com.solravex.erp.report.returnWork.dao.ReportInteriorReturnTotalDAO;
import com.solravex.erp.report.sell.actionform.ReportSellMonthTotalMainActionForm;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 交客户退货汇总
 * 
 */
public class ReportInteriorReturnTotalBusi extends BusiImpl {

	public Object getMainData(TransBean transBean) throws FindDataException,
			ClueOnException {
		ReportSellMonthTotalMainActionForm mainForm = new ReportSellMonthTotalMainActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		String[] temp = Tools.getNowDate().split("-");
		String yearMonth = temp[0] + "-" + temp[1];
		mainForm.setStartMonth(yearMonth);
		// 获取时间间隔列表
		mainForm.setMonthList(ErpCommon.getIntervalList(dao));
		dao.closeSession();
		return mainForm;
	}

	@Override
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		String startMonth = (String) transBean.getBussObj("startMonth");
		ReportSellMonthTotalMainActionForm mainForm = new ReportSellMonthTotalMainActionForm();
		ReportInteriorReturnTotalDAO totalDAO = new ReportInteriorReturnTotalDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		try {
		// 获取产品类型
		List allProductList = totalDAO.getAllProductList(startMonth, dao);
		List dynProductSubjectNameList = new ArrayList();
		for (int i = 0; i < allProductList.size(); i++) {
			Object[] aTemp = (Object[]) allProductList.get(i);
			dynProductSubjectNameList.add(aTemp[0]);
		}
		mainForm.setProductSubjectList(dynProductSubjectNameList);

		mainForm.setStartMonth(startMonth);
		// There are four fixed columns plus one per product, at 70 units each: with 3 products,
		// cols is 7 and size is 490.
		mainForm.setSize((allProductList.size() + 4) * 70 + "");
		mainForm.setCols((allProductList.size() + 4) + "");
		List<ReportInteriorReturnTotalDetailActionForm> formList = new ArrayList<ReportInteriorReturnTotalDetailActionForm>();
		List userList = totalDAO.getUserList(startMonth, dao);
		for (int i = 0; i < userList.size(); i++) {
			// User rows are (name, department, count, user id, employee id); null rows and rows
			// whose count is not above zero are left out.
			Object[] temp = (Object[]) userList.get(i);
			if (temp != null) {
				ReportInteriorReturnTotalDetailActionForm form = new ReportInteriorReturnTotalDetailActionForm();
				form.setYearMonth(startMonth);
				int count = Integer.parseInt(temp[2].toString());
				if (count > 0) {
					// The row number is the list index plus one, so a skipped row leaves a gap in
					// the numbering.
					form.setRowNo(String.valueOf(i + 1));
					form.setEmployeeName(temp[0].toString());
					form.setDeptName(temp[1].toString());
					form.setAmount(count + "");
					form.setEmployeeId(temp[4].toString());
					String userId = temp[3].toString();
					List productList = totalDAO.getProductList(startMonth,
							userId, dao);
					List dynList = new ArrayList();
					// For each product in header order, the first of this user's rows with the
					// same key at index 2 supplies its amount from index 1. A product the user has
					// none of gets "0", so every dynList has exactly as many entries as there are
					// products.
					for (int k = 0; k < allProductList.size(); k++) {
						boolean flag = false;
						Object[] aTemp = (Object[]) allProductList.get(k);
						for (int n = 0; n < productList.size(); n++) {
							Object[] pTemp = (Object[]) productList.get(n);
							if (pTemp[2].equals(aTemp[2])) {
								flag = true;
								dynList.add(pTemp[1].toString());
								break;
							}
						}
						if (!flag) {
							dynList.add("0");
						}
					}
					form.setDynList(dynList);
					formList.add(form);
				}
			}
		}
		mainForm.setDataList(formList);
		return mainForm;
		} finally {
			dao.closeSession();
		}
	}

	@Override
	public Object getViewByKey(Object obj) throws FindDataException {
		return null;
	}

	@Override
	public Object toPrint(Object obj) throws FindDataException, Exception {
		return null;
	}

	@Override
	public Object toAdd(TransBean transBean) {
		return new WorkShopActionForm();
	}

	@Override
	public Object postAdd(Object obj) throws AddDataException {
		return null;
	}

	@Override
	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {
	}

	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		return null;
	}

	@Override
	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {
	}

	@Override
	public Object toFind() throws FindDataException {
		return null;
	}

	@Override
	public Object toUpdate(Object obj) throws FindDataException {
		// Delegates to getViewByKey and so returns null.
		return getViewByKey(obj);
	}

}
