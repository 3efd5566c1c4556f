/*
 * Builds a per-area sales summary for a date range. getMainData fills the form with the current
 * month's first and last day plus the list of months to choose from. getLstByKey then fills one
 * detail row for each area that has sales in the chosen range. Both open a session on a public DAO
 * and close it in a finally block, and every query in getLstByKey shares that one session. The
 * product subject list fetched first fixes both the column headers and the order of each row's
 * dynList, so the two stay aligned by position.
 */
package com.solravex.erp.report.sell.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalDetailActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.erp.report.sell.dao.ReportAreaTotalDAO;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportAreaTotalBusi extends BusiImpl {
	public Object getMainData(TransBean transBean) throws FindDataException,
			ClueOnException {
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		try {
		// 根据系统时间确定月份
		String[] temp = Tools.getNowDate().split("-");
		// Keeps the first two "-"-separated parts of the current date as year-month; the start day
		// is appended as a plain "-1", not zero-padded.
		String yearMonth = temp[0] + "-" + temp[1];
		mainForm.setInterval(yearMonth);
		mainForm.setStartTime(yearMonth + "-1");
		mainForm.setEndTime(yearMonth + "-" + Tools.createMaxDay(yearMonth));

		// 月份列表
		mainForm.setIntervalList(ErpCommon.getIntervalList(dao));
		return mainForm;
		} finally {
			dao.closeSession();
		}
	}

	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		String startTime = (String) transBean.getBussObj("startTime");
		String endTime = (String) transBean.getBussObj("endTime");
		String timeType = (String) transBean.getBussObj("timeType");
		// A missing or empty timeType falls back to "0", and that value is passed unchanged to
		// every DAO query below.
		if(timeType == null || timeType.equals("")){
			timeType = "0";
		}
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		ReportAreaTotalDAO totalDAO = new ReportAreaTotalDAO();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		try {
		List allProductSubjectList = totalDAO.getAllProductSubjectList(
				startTime, endTime, dao, timeType);
		List dynProductSubjectNameList = new ArrayList();
		for (int i = 0; i < allProductSubjectList.size(); i++) {
			Object[] aTemp = (Object[]) allProductSubjectList.get(i);

			// Index 1 of each subject row is the header name; index 2 is the key that per-area
			// rows are matched on further down.
			dynProductSubjectNameList.add(aTemp[1]);
		}
		mainForm.setProductSubjectList(dynProductSubjectNameList);
		mainForm.setStartTime(startTime);
		mainForm.setEndTime(endTime);
		// Width grows by 60 per subject column over a base of 480, e.g. 5 subjects give 5 * 60 +
		// 480 = 780.
		mainForm.setSize(String.valueOf(allProductSubjectList.size() * 60 + 480));
		List formList = new ArrayList();
		// 获取一段时间内,有销售记录的区域
		List areaList = totalDAO.getAreaList(startTime, endTime, dao, timeType);
		for (int i = 0; i < areaList.size(); i++) {
			Object[] temp = (Object[]) areaList.get(i);
			if (temp != null) {
				ReportSellTotalDetailActionForm form = new ReportSellTotalDetailActionForm();
				form.setAreaId(temp[0].toString());
				form.setAreaName(temp[1].toString());

				// An area is listed only when its count parses to a positive int; rows with zero
				// or less are dropped entirely, and a non-integer value throws
				// NumberFormatException.
				int count = Integer.parseInt(temp[2].toString());
				if (count > 0) {
					form.setAmount(String.valueOf(count));

					// A missing total counts as zero. The return total is total minus fact
					// total, e.g. 1000 - 850 = 150.
					BigDecimal total = temp[3] != null ? (BigDecimal) temp[3] : BigDecimal.ZERO;
					BigDecimal factTotal = temp[4] != null ? (BigDecimal) temp[4] : BigDecimal.ZERO;
					form.setSubTotal(total.toString());
					form.setSubFactTotal(factTotal.toString());
					form.setReturnTotal(total.subtract(factTotal)
							.toString());

					// 获取各产品特性的金额与数量,并取各特性的金额
					String fixedAmount = "0";
					String activeAmount = "0";
					String fixedMoney = "0";
					String activeMoney = "0";
					List productPropertyList = totalDAO
							.getProductPropertyList(startTime, endTime, temp[0]
									.toString(), dao, timeType);
					// Property rows hold amount, property code and money at indexes 0, 1 and 2.
					// Code "1" fills the fixed pair and "2" the active pair, and any other code is
					// ignored. A repeated code keeps its last row, and an absent code leaves "0".
					for (int k = 0; k < productPropertyList.size(); k++) {
						Object[] pTemp = (Object[]) productPropertyList.get(k);
						if (pTemp[1].equals("1")) {
							fixedAmount = pTemp[0].toString();
							fixedMoney = pTemp[2].toString();
						} else if (pTemp[1].equals("2")) {
							activeAmount = pTemp[0].toString();
							activeMoney = pTemp[2].toString();
						}

					}
					form.setFixedAmount(fixedAmount);
					form.setActiveAmount(activeAmount);
					form.setFixedMoney(fixedMoney);
					form.setActiveMoney(activeMoney);

					List productSubjectList = totalDAO.getProductSubjectList(
							startTime, endTime, temp[0].toString(), dao, timeType);

					List dynList = new ArrayList();
					// Walks the subject columns in header order and looks for this area's row with
					// the same key at index 2, taking amount from index 0 and money from index 3.
					// The break keeps only the first match. A column with no match gets "0"/"0",
					// so dynList always has one entry per header.
					for (int k = 0; k < allProductSubjectList.size(); k++) {
						boolean flag = false;
						Object[] aTemp = (Object[]) allProductSubjectList
								.get(k);
						for (int n = 0; n < productSubjectList.size(); n++) {
							Object[] pTemp = (Object[]) productSubjectList
									.get(n);

							if (pTemp[2].equals(aTemp[2])) {
								flag = true;
								Map map = new HashMap();
								map.put("amount", pTemp[0].toString());
								map.put("money", pTemp[3].toString());
								dynList.add(map);
								break;
							}
						}
						if (!flag) {
							Map map = new HashMap();
							map.put("amount", "0");
							map.put("money", "0");
							dynList.add(map);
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

	/**
	 * Turns a year-month into a "start:end" pair, e.g. interval M gives "M-1:M-" followed by
	 * createMaxDay(M).
	 */
	public String changeInterval(String interval) throws FindDataException {
		return interval + "-1" + ":" + interval + "-"
				+ Tools.createMaxDay(interval);
	}

	/**
	 * The remaining operations return null or do nothing. The exceptions are toAdd, which returns
	 * a new empty WorkShopActionForm, and toUpdate, which returns null because it delegates to
	 * getViewByKey.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		return null;
	}

	public Object postAdd(Object obj) throws AddDataException {
		return null;
	}

	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {

	}

	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {

	}

	public Object postFind(TransBean obj) throws FindDataException,
			ClassNotFoundException {
		return null;
	}

	public Object toAdd(TransBean obj) {
		return new WorkShopActionForm();
	}

	public Object toUpdate(Object object) throws FindDataException {
		return getViewByKey(object);
	}

	public Object toFind() throws FindDataException {
		return null;
	}

	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}
}
