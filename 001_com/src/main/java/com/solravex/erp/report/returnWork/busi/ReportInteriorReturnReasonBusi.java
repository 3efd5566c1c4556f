/*
 * Builds the interior return-reason report. getMainData fills default start and end months and the
 * interval list. getLstByKey walks every reason in the "interiorReturnReason" data dictionary and
 * asks the DAO, for each one, for the total returned count and for the counts split by product
 * property over the chosen months. Each reason always becomes one row, so reasons with no returns
 * appear with zeros instead of being dropped. Both methods share one DAO session that is opened at
 * the start and closed at the end.
 */
package com.solravex.erp.report.returnWork.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.returnWork.dao.ReportInteriorReturnReasonDAO;
import com.solravex.erp.report.sell.actionform.ReportSellMonthTotalMainActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalDetailActionForm;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

/**
 *
 * 交客户退货原因
 *
 */
public class ReportInteriorReturnReasonBusi extends BusiImpl {

	public Object getMainData(TransBean transBean) throws FindDataException,
			ClueOnException {
		ReportSellMonthTotalMainActionForm mainForm = new ReportSellMonthTotalMainActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		String[] temp = Tools.getNowDate().split("-");
		String yearMonth = temp[0] + "-" + temp[1];
		// The default start is the first field of Tools.getNowDate() followed by "-1", while the
		// default end keeps the first two fields.
		mainForm.setStartMonth(temp[0] + "-1");
		mainForm.setEndMonth(yearMonth);
		// 获取时间间隔列表
		mainForm.setMonthList(ErpCommon.getIntervalList(dao));
		dao.closeSession();
		return mainForm;
	}

	@Override
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		String startMonth = (String) transBean.getBussObj("startMonth");
		String endMonth = (String) transBean.getBussObj("endMonth");
		ReportSellMonthTotalMainActionForm mainForm = new ReportSellMonthTotalMainActionForm();
		ReportInteriorReturnReasonDAO totalDAO = new ReportInteriorReturnReasonDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		try {
		// 获得退货原因列表
		List allReasonList = Common.getDataDict("interiorReturnReason", dao);
		mainForm.setStartMonth(startMonth);
		mainForm.setEndMonth(endMonth);
		// Months are widened to dates: the start gets day 1 and the end gets the day from
		// Tools.createMaxDay, so both boundary months are included whole.
		String startTime = startMonth + "-1";
		String endTime = endMonth + "-" + Tools.createMaxDay(endMonth);
		List<ReportSellTotalDetailActionForm> formList = new ArrayList<ReportSellTotalDetailActionForm>();
		for (int i = 0; i < allReasonList.size(); i++) {
			LabelValueBean reasonBean = (LabelValueBean) allReasonList.get(i);
			ReportSellTotalDetailActionForm form = new ReportSellTotalDetailActionForm();
			// The reason label is stored in acceptTime and its dictionary value in reasonType,
			// reusing fields of the sales detail form for display.
			form.setAcceptTime(reasonBean.getLabel());
			form.setReasonType(reasonBean.getValue());
			// 总数量
			Object countTemp = totalDAO.getReasonCount(startTime, endTime,
					reasonBean.getValue(), dao);
			// A null count from the DAO is shown as "0".
			if (countTemp != null) {
				form.setAmount(countTemp.toString());
			} else {
				form.setAmount("0");
			}
			String fixedAmount = "0";
			String activeAmount = "0";
			// 固定、活络的数量
			List productPropertyList = totalDAO.getProductPropertyList(
					startTime, endTime, reasonBean.getValue(), dao);
			// Rows are (count, property code). Code "1" fills the fixed amount and "2" the active
			// amount, and other codes are ignored. A later row with the same code replaces an
			// earlier one, and codes that never appear stay "0".
			for (int k = 0; k < productPropertyList.size(); k++) {
				Object[] pTemp = (Object[]) productPropertyList.get(k);
				if (pTemp[1].equals("1")) {
					fixedAmount = pTemp[0].toString();
				} else if (pTemp[1].equals("2")) {
					activeAmount = pTemp[0].toString();
				}
			}
			form.setFixedAmount(fixedAmount);
			form.setActiveAmount(activeAmount);
			formList.add(form);
		}
		mainForm.setDataList(formList);
		// Returning inside the try still runs the finally block, so the session is closed after
		// the form is fully built.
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
