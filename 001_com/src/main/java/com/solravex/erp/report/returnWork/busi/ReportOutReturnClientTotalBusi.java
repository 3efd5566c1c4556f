/*
 * Builds a return summary by client for a date range and area. Each client with returns gets one
 * row holding fixed and active totals plus one cell per product subject. getLstByKey loads the
 * full subject list first, which sets the column headers and the order of every client's cells. It
 * then loads the clients and, for each with a positive count, runs two further queries for that
 * client: its totals by product property and its amounts by subject. getMainData supplies the
 * default range for the current interval and the interval list, and changeInterval turns one
 * interval into a "start:end" pair.
 */
package com.solravex.erp.report.returnWork.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.returnWork.dao.ReportOutReturnClientTotalDAO;
import com.solravex.erp.report.sell.actionform.ReportSellTotalDetailActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 前端退货客户汇总
 * 
 */
public class ReportOutReturnClientTotalBusi extends BusiImpl {

	public Object getMainData(TransBean transBean) throws FindDataException,
			ClueOnException {
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		String[] temp = Tools.getNowDate().split("-");
		String yearMonth = temp[0] + "-" + temp[1];
		mainForm.setInterval(yearMonth);
		mainForm.setStartTime(yearMonth + "-1");
		mainForm.setEndTime(yearMonth + "-" + Tools.createMaxDay(yearMonth));
		// 获取时间间隔列表
		mainForm.setIntervalList(ErpCommon.getIntervalList(dao));
		dao.closeSession();
		return mainForm;
	}

	@Override
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		String startTime = (String) transBean.getBussObj("startTime");
		String endTime = (String) transBean.getBussObj("endTime");
		String area = (String) transBean.getBussObj("area");
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		ReportOutReturnClientTotalDAO totalDAO = new ReportOutReturnClientTotalDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		try {
		// 获取产品类型
		List allProductSubjectList = totalDAO.getAllProductSubjectList(
				startTime, endTime,area,dao);
		List dynProductSubjectNameList = new ArrayList();
		for (int i = 0; i < allProductSubjectList.size(); i++) {
			Object[] aTemp = (Object[]) allProductSubjectList.get(i);
			dynProductSubjectNameList.add(aTemp[1]);
		}
		mainForm.setProductSubjectList(dynProductSubjectNameList);

		mainForm.setStartTime(startTime);
		mainForm.setEndTime(endTime);
		
		// 获取地区名称
		String areaName = ErpCommon.getAreaNameByAreaId(area, dao);
		if (areaName.equals("")) {
			areaName = "所有地区";
		}
		mainForm.setArea(areaName);
		
		// A base width of 560 plus 60 per subject column: with 5 subjects the size is 860.
		mainForm.setSize(560 + (allProductSubjectList.size() * 60) + "");
		List<ReportSellTotalDetailActionForm> formList = new ArrayList<ReportSellTotalDetailActionForm>();
		List clientList = totalDAO.getClientList(startTime, endTime,area, dao);
		for (int i = 0; i < clientList.size(); i++) {
			// Client rows are (client id, glide number, name, count); null rows and rows with a
			// count not above zero produce no line in the report.
			Object[] temp = (Object[]) clientList.get(i);
			if (temp != null) {
				ReportSellTotalDetailActionForm form = new ReportSellTotalDetailActionForm();
				form.setClientId(temp[0].toString());
				form.setClientGlideNo(temp[1].toString());
				form.setClientName(temp[2].toString());
				int count = Integer.parseInt(temp[3].toString());
				if (count > 0) {
					form.setAmount(count + "");
					// 固定的数量
					String fixedAmount = "0";
					// 活络的数量
					String activeAmount = "0";
					// 固定、活络的数量
					List productPropertyList = totalDAO.getProductPropertyList(
							startTime, endTime, temp[0].toString(), dao);
					// Rows are (count, property code). Code "1" sets the fixed amount and "2" the
					// active amount, a repeated code replaces the earlier value, and codes that
					// are missing stay "0".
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
					List productSubjectList = totalDAO.getProductSubjectList(
							startTime, endTime, temp[0].toString(), dao);
					List dynList = new ArrayList();
					// For each subject in header order, the first of this client's rows whose
					// index 2 matches gives the amount at index 0, wrapped in a map under "amount"
					// for the page. An unmatched subject gets a map holding "0", so each dynList
					// lines up one to one with the header list.
					for (int k = 0; k < allProductSubjectList.size(); k++) {
						boolean flag = false;
						Object[] aTemp = (Object[]) allProductSubjectList.get(k);
						for (int n = 0; n < productSubjectList.size(); n++) {
							Object[] pTemp = (Object[]) productSubjectList
									.get(n);
							if (pTemp[2].equals(aTemp[2])) {
								flag = true;
								Map map = new HashMap();
								map.put("amount", pTemp[0].toString());
								dynList.add(map);
								break;
							}
						}
						if (!flag) {
							Map map = new HashMap();
							map.put("amount", "0");
							dynList.add(map);
						}
					}
					form.setDynList(dynList);
					formList.add(form);
				}
			}
		}
		mainForm.setDataList(formList);
		} finally {
			dao.closeSession();
		}
		return mainForm;
	}

	// 转换时间间隔
	public String changeInterval(String interval) throws FindDataException {
		// Produces the same range shape that getMainData sets up: for interval I, "I-1:I-"
		// followed by Tools.createMaxDay(I).
		return interval + "-1" + ":" + interval + "-"
				+ Tools.createMaxDay(interval);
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
