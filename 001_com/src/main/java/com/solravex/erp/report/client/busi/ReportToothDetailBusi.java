/*
 * Builds the tooth detail report. getMainData fills the query form with the current month as the
 * default interval, giving day 1 through the day from Tools.createMaxDay. getLstByKey turns the
 * time range and optional client into a query through ReportToothDetailDAO.getToothDetail, maps
 * each row to a ReportDetailActionForm and wraps the list in a CutPageBean. changeInterval turns a
 * year-month into a "start:end" range string. The remaining hooks are stubs.
 */
package com.solravex.erp.report.client.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.client.actionform.ReportClientTotalMainActionForm;
import com.solravex.erp.report.sell.actionform.ReportDetailActionForm;
import com.solravex.erp.report.client.dao.ReportToothDetailDAO;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 牙齿详细报表
 */

public class ReportToothDetailBusi extends BusiImpl{

	public void delByKey(Object key) throws DeleteDataException,
			FindDataException {
	}
	
	/**
	 * 获取数据显示页面的主要数据
	 */
	public Object getMainData(TransBean transBean) throws FindDataException,
			ClueOnException {
		ReportClientTotalMainActionForm mainForm = new ReportClientTotalMainActionForm();
		IPublicDAO dao=this.createPublicDAO();
		dao.createSession();
		// 默认时间为当前月
		String date = Tools.getNowDate();
		String[] temp = date.split("-");
		String yearMonth = temp[0] + "-" + temp[1];
		mainForm.setInterval(yearMonth);
		// The first day is written as "-1", not zero-padded, so a month "YYYY-MM" gives start
		// "YYYY-MM-1".
		mainForm.setStartTime(yearMonth + "-1");
		mainForm.setEndTime(yearMonth + "-" + Tools.createMaxDay(yearMonth));
		mainForm.setIntervalList(ErpCommon.getIntervalList(dao));
		dao.closeSession();
		return mainForm;
	}


	/**
	 * 查找牙齿明细数据
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		String startTime = (String)transBean.getBussObj("startTime");
		String endTime = (String)transBean.getBussObj("endTime");
		String clientId = (String)transBean.getBussObj("clientId");
        String clientIdSql=null;
		// A null, "" or "0" client id means every client. Otherwise the id has its single quotes
		// doubled and is wrapped in a fragment that starts with AND, which the DAO receives as raw
		// query text.
		if (clientId != null && !clientId.equals("0")&&!clientId.equals("")) {
			clientIdSql = " AND (orderForm.clientId = '" + clientId.replace("'", "''") + "') ";
		} else {
			clientIdSql = "";
		}
		ReportToothDetailDAO detailDAO=new ReportToothDetailDAO();
		IPublicDAO dao=this.createPublicDAO();
		dao.createSession();
		List<ReportDetailActionForm> formList=new  ArrayList<ReportDetailActionForm>();
		try {
		List<?> list=detailDAO.getToothDetail(startTime, endTime, clientIdSql, dao);
		String acceptTime=startTime;
		// Each row supplies glideNo, productName and amount in columns 0 to 2; each is converted
		// with toString, so a null column throws.
		for(int i=0;i<list.size();i++){
			Object[] temp=(Object[])list.get(i);
			ReportDetailActionForm form=new ReportDetailActionForm();
			form.setGlideNo(temp[0].toString());
			form.setProductName(temp[1].toString());
			form.setAmount(temp[2].toString());
			formList.add(form);
		}
		} finally {
		dao.closeSession();
		}
		// The complete list is put on the bean; no page size or page number is set here.
		CutPageBean bean=new CutPageBean();
		bean.setBussDataList(formList);
		return bean;
	}

	/**
	 * 转换时间段
	 */
	public String changeInterval(String interval) throws FindDataException {
		// For "YYYY-MM" this returns "YYYY-MM-1:YYYY-MM-" followed by the day from
		// Tools.createMaxDay, with ':' separating the two bounds.
		return interval + "-1" + ":" + interval + "-"
				+ Tools.createMaxDay(interval);
	}


	public Object postAdd(Object obj) throws AddDataException {
		return null;
	}

	public void postUpdate(Object obj) throws FindDataException,UpdateDataException, DeleteDataException, AddDataException {
	}

	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		return null;
	}

	/**
	 * Returns a new, empty WorkShopActionForm rather than null.
	 */
	public Object toAdd(TransBean transBean) {
		return new WorkShopActionForm();
	}

	public Object toFind() throws FindDataException {
		return null;
	}

	/**
	 * Delegates to getViewByKey, so the result is always null.
	 */
	public Object toUpdate(Object obj) throws FindDataException {
		return getViewByKey(obj);
	}
	
	public Object getViewByKey(Object obj) throws FindDataException {
		return null;
	}
	
	public Object toPrint(Object key) throws FindDataException, Exception {
		return null;
	}
}
