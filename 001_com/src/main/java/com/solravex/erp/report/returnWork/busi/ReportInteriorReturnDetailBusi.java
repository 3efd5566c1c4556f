/*
 * Builds the detail report of interior returns. getMainData prepares the default query form for
 * the current interval, along with the interval and area choice lists. getLstByKey reads the
 * chosen range, employee and reason from the TransBean, runs one DAO query and turns each returned
 * row into a numbered form. Both methods open a session on one public DAO, hand it to every helper
 * that reads data and close it before returning. changeInterval turns one interval value into a
 * "start:end" string, and the remaining overrides are stubs.
 */
package com.solravex.erp.report.returnWork.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.returnWork.actionform.ReportInteriorReturnDetailActionForm;
import com.solravex.erp.report.returnWork.dao.ReportInteriorReturnDetailDAO;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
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
import java.util.Date;
import java.util.List;

/**
 * 
 * 交客户退货明细
 * 
 */
public class ReportInteriorReturnDetailBusi extends BusiImpl {

	public Object getMainData(TransBean transBean) throws FindDataException,
			ClueOnException {
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		// The session has to be open before the list lookups below, because both helpers read
		// through this DAO.
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		// The first two dash-separated fields of Tools.getNowDate() form the default interval, and
		// the range runs from day 1 to the day Tools.createMaxDay returns for that interval.
		String[] temp = Tools.getNowDate().split("-");
		String yearMonth = temp[0] + "-" + temp[1];
		mainForm.setInterval(yearMonth);
		mainForm.setStartTime(yearMonth + "-1");
		mainForm.setEndTime(yearMonth + "-" + Tools.createMaxDay(yearMonth));
		// 获取时间间隔列表
		mainForm.setIntervalList(ErpCommon.getIntervalList(dao));
		// 获取地区列表
		mainForm.setAreaList(Common.getHtmlDataDict("area", dao));
		dao.closeSession();
		return mainForm;
	}

	@Override
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		String startTime = (String) transBean.getBussObj("startTime");
		String endTime = (String) transBean.getBussObj("endTime");
		String employeeId = (String) transBean.getBussObj("employeeId");
		String returnReason = (String) transBean.getBussObj("returnReason");
		// An end time with only two fields, such as "yyyy-MM", is widened with the day from
		// Tools.createMaxDay so the query covers the whole interval; a three-field date passes
		// through unchanged.
		String[] temp = endTime.split("-");
		if (temp.length == 2) {
			endTime = endTime + "-" + Tools.createMaxDay(endTime);
		}
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		ReportInteriorReturnDetailDAO totalDAO = new ReportInteriorReturnDetailDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		try {
		mainForm.setStartTime(startTime);
		mainForm.setEndTime(endTime);

		List<ReportInteriorReturnDetailActionForm> formList = new ArrayList<ReportInteriorReturnDetailActionForm>();
		List dataList = null;
		// A DAO failure is printed and rethrown unchecked, so the finally block still closes the
		// session and the loop never runs on a null list.
		try {
			dataList = totalDAO.getInteriorReturnDetailList(startTime, endTime,
					employeeId, returnReason, dao);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		for (int i = 0; i < dataList.size(); i++) {
			// Each row is read by position: 0 return date, 1 employee, 2 department, 3 glide
			// number, 4 product, 5 amount, 6 reason, 7 task id; columns 1 to 7 must be non-null
			// for toString to succeed.
			Object[] tempObj = (Object[]) dataList.get(i);
			ReportInteriorReturnDetailActionForm form = new ReportInteriorReturnDetailActionForm();
			// Row numbers start at 1 and follow the order the DAO returns.
			form.setRowNo(String.valueOf(i + 1));
			form.setReturnTime(Tools.changeDateFormatDay((Date) tempObj[0]));
			form.setEmployeeName(tempObj[1].toString());
			form.setDeptName(tempObj[2].toString());
			form.setGlideNo(tempObj[3].toString());
			form.setProductName(tempObj[4].toString());
			form.setAmount(tempObj[5].toString());
			form.setReturnReason(tempObj[6].toString());
			form.setTaskId(tempObj[7].toString());
			formList.add(form);
		}
		mainForm.setDataList(formList);
		} finally {
			dao.closeSession();
		}
		return mainForm;
	}

	// 转换时间间隔
	public String changeInterval(String interval) throws FindDataException {
		return interval + "-1" + ":" + interval + "-"
				+ Tools.createMaxDay(interval);
	}

	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		return null;
	}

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

	@Override
	public Object getViewByKey(Object obj) throws FindDataException {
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
	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}

	@Override
	public Object toUpdate(Object obj) throws FindDataException {
		// Delegates to getViewByKey, so it returns null as well.
		return getViewByKey(obj);
	}

}
