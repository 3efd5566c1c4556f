/*
 * Builds the outgoing-return detail report. getMainData sets the search page defaults: the current
 * month as the interval and date range, plus the interval and area option lists. getLstByKey reads
 * the submitted filters from the TransBean, lets a chosen client override the area, and completes
 * an end date that has only a month. It then turns each ReportOutReturnDetailDAO row into a detail
 * form under one ReportSellTotalMainActionForm. Each of these methods opens its own public DAO
 * session and closes it before returning.
 */
package com.solravex.erp.report.returnWork.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.report.returnWork.actionform.ReportOutReturnDetailActionForm;
import com.solravex.erp.report.returnWork.dao.ReportOutReturnDetailDAO;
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

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReportOutReturnDetailBusi extends BusiImpl {

	public Object getMainData(TransBean bean) throws FindDataException,
			ClueOnException {
		ReportSellTotalMainActionForm form = new ReportSellTotalMainActionForm();
		IPublicDAO pdao = this.createPublicDAO();
		pdao.createSession();
		
		// 获取当前年月
		String[] temp = Tools.getNowDate().split("-");
		// Only year and month of the current date are kept; the range runs from day 1 to the day
		// Tools.createMaxDay gives for that month, so the default search covers the whole current
		// month.
		String yearMonth = temp[0] + "-" + temp[1];
		form.setInterval(yearMonth);
		form.setStartTime(yearMonth + "-1");
		form.setEndTime(yearMonth + "-" + Tools.createMaxDay(yearMonth));
		// 初始化日期区间选项
		form.setIntervalList(ErpCommon.getIntervalList(pdao));
		// 初始化地区选项
		form.setAreaList(Common.getHtmlDataDict("area", pdao));
		pdao.closeSession();
		return form;
	}

	public Object getLstByKey(Object obj) throws FindDataException {
		
		TransBean bean = (TransBean)obj;
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		ReportOutReturnDetailDAO rsfdao = new ReportOutReturnDetailDAO();
		IPublicDAO pdao = this.createPublicDAO();
		pdao.createSession();
		// The finally block closes the session whether the lookups and row mapping succeed or
		// throw.
		try {
		
		String startTime = (String) bean.getBussObj("startTime");
		String endTime = (String) bean.getBussObj("endTime");
		String area = (String) bean.getBussObj("area");
		String clientId = (String) bean.getBussObj("clientId");
		String reason = (String) bean.getBussObj("reason");
		String productProperty = (String) bean.getBussObj("productProperty");
		
		// When a client is chosen, that client's stored area replaces the submitted area, so it
		// drives both the shown area label and the query.
		if (clientId != null && !clientId.equals("")) {
			// 客户查询
			CrmClientInfo cci = (CrmClientInfo) pdao.findByKey(CrmClientInfo.class, clientId, false);
			area = cci.getArea();
			mainForm.setClientName(ErpCommon.getClientNameByClientId(pdao, clientId));
			mainForm.setClientId(clientId);
		}
		
		// An end date with only two dash-separated parts is a year-month; it gets the month's last
		// day appended so the range includes that whole month.
		if (endTime.split("-").length == 2) {
			endTime += "-" + Tools.createMaxDay(endTime);
		}
		
		String areaName = ErpCommon.getAreaNameByAreaId(area, pdao);
		// An empty area name, as when no area is set, is shown as the fixed all-areas label
		// instead.
		if(areaName.equals("")){areaName="所有地区";}
		
		mainForm.setArea(areaName);
		mainForm.setStartTime(startTime);
		mainForm.setEndTime(endTime);
		
		List<ReportOutReturnDetailActionForm> detailList = new ArrayList<ReportOutReturnDetailActionForm>();
		List<?> list = null;
		try {
			list = rsfdao.getReturnDetailList(area, clientId, startTime, endTime, reason, productProperty, pdao);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Each row is an Object array read by position: flow number, client name, accept date (a
		// Date), product name, amount, return type, reason and return id; every column goes
		// through toString, so none may be null.
		for(int i = 0; i < list.size(); i++){
			Object[] temp = (Object[])list.get(i);
			ReportOutReturnDetailActionForm f = new ReportOutReturnDetailActionForm();
			
			f.setGlideNo(temp[0].toString());
			f.setClientName(temp[1].toString());
			f.setAcceptTime(Tools.changeDateFormatDay((Date)temp[2]));
			f.setProductName(temp[3].toString());
			f.setAmount(temp[4].toString());
			f.setReturnType(temp[5].toString());
			f.setReason(temp[6].toString());
			f.setReturnId(temp[7].toString());
			
			detailList.add(f);
		}
		
		mainForm.setDataList(detailList);
		
		} finally {
			pdao.closeSession();
		}
		return mainForm;
	}
	
	public String changeInterval(String interval) throws FindDataException {
		// The result joins start and end with a colon: day 1 of the month, then the day
		// Tools.createMaxDay gives for it.
		String date = interval + "-1" +":" +
				interval + "-" + Tools.createMaxDay(interval);
		return date;
	}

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

	public Object postFind(TransBean bean) throws FindDataException,
			ClassNotFoundException {
		return null;
	}

	public Object toAdd(TransBean transBean) {
		return new WorkShopActionForm();
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return this.getViewByKey(obj);
	}

	public Object toFind() throws FindDataException {
		return null;
	}

	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}

}
