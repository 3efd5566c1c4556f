/*
 * Produces the client sales summary report. getMainData preloads the query page with the current
 * month as interval, its first and last day as the range, and the interval and area lists.
 * getLstByKey runs the order count query for a date range and area and builds one detail form per
 * client with a positive order count, issuing four more per-client count queries for each kept
 * row. changeInterval recomputes the range text when another month is picked, and the other hooks
 * do no work.
 */
package com.solravex.erp.report.client.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.client.actionform.ReportClientTotalDetailActionForm;
import com.solravex.erp.report.client.actionform.ReportClientTotalMainActionForm;
import com.solravex.erp.report.client.dao.ReportClientTotalDAO;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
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
import java.util.ArrayList;
import java.util.List;

public class ReportClientTotalBusi extends BusiImpl {

	public Object getMainData(TransBean bean) throws FindDataException,ClueOnException {
		ReportClientTotalDAO totalDAO = new ReportClientTotalDAO();
		ReportClientTotalMainActionForm mainForm = new ReportClientTotalMainActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		String now = Tools.getNowDate();
		String [] temp = now.split("-");
		String startMonth = temp[0] + "-" + temp[1];
		mainForm.setInterval(startMonth);
		// The range runs from day "1" of the month, with no zero padding, to the day text that
		// Tools.createMaxDay returns for that month.
		mainForm.setStartTime(startMonth + "-1");
		mainForm.setEndTime(startMonth + "-" + Tools.createMaxDay(startMonth));
		mainForm.setIntervalList(ErpCommon.getIntervalList(dao));
		// Area choices come from the data dictionary under the key "area".
		mainForm.setAreaList(Common.getHtmlDataDict("area", dao));
		dao.closeSession();
		return mainForm;
	}

	@Override
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean bean = (TransBean)obj;
		String startTime = (String)bean.getBussObj("startTime");
		String endTime = (String)bean.getBussObj("endTime");
		String area = (String)bean.getBussObj("area");
		ReportClientTotalDAO totalDAO = new ReportClientTotalDAO();
		IPublicDAO dao = this.createPublicDAO();			
		dao.createSession();
		try {
		// Each row holds glide no, client id, client name, order count, framework count, peg
		// count, total and fact total.
		List<?> list = totalDAO.getOrderFormCount(startTime, endTime, area, dao);
		List<ReportClientTotalDetailActionForm> formList = new ArrayList<ReportClientTotalDetailActionForm>();
		for(int i=0;i<list.size();i++){
			Object [] temp = (Object[])list.get(i);
			ReportClientTotalDetailActionForm form = 
				new ReportClientTotalDetailActionForm();
			form.setGlideNo(temp[0].toString());
			String clientId = temp[1].toString();
			form.setClientName(temp[2].toString());
			// parseInt throws NumberFormatException if the count column is not plain integer text.
			int count = Integer.parseInt(temp[3].toString());
			// Clients with zero orders are dropped, and each kept row costs four extra queries;
			// ten kept clients mean forty more queries on the open session.
			if(count>0){
				form.setAmount(String.valueOf(count));
				form.setToothCount(totalDAO.getToothCount(startTime, endTime,clientId , dao));
				form.setFrameworkCount(temp[4].toString());
				form.setPegCount(temp[5].toString());
				if(temp[6]!=null&&temp[7]!=null){
					// Both casts need the columns to be BigDecimal; any other numeric type throws
					// ClassCastException.
					BigDecimal total = (BigDecimal)temp[6];
					BigDecimal factTotal = (BigDecimal)temp[7];
					form.setSubTotal(temp[6].toString());
					form.setSubFactTotal(temp[7].toString());
					form.setReturnPrice(total.subtract(factTotal).toString());
				}
				//保瓷齿
				form.setPorcelainToothCount(totalDAO.getToothCountByProductSubject(startTime, endTime, clientId, "1", dao));
				//钢牙
				form.setSteelToothCount(totalDAO.getToothCountByProductSubject(startTime, endTime, clientId, "2", dao));
				//胶牙
				form.setGlueToothCount(totalDAO.getToothCountByProductSubject(startTime, endTime, clientId, "3", dao));
				formList.add(form);
			}
		}
		// Only the data list is set on the page bean; the finally block closes the session after
		// the return value is fixed.
		CutPageBean cp = new CutPageBean();
		cp.setBussDataList(formList);			
		return cp;
		} finally {
			dao.closeSession();
		}
	}
	
	/**
	 * 更改当前选择的期间
	 * @param interval
	 * @return
	 * @throws FindDataException
	 */
	public String changeInterval(String interval) throws FindDataException{
		// Joins start and end with a colon, e.g. interval "YYYY-MM" gives "YYYY-MM-1:YYYY-MM-"
		// followed by the result of Tools.createMaxDay.
		return interval  + "-" + "1" + ":" + interval + "-" + Tools.createMaxDay(interval);
	}

	/**
	 * This hook and the view, update, add-posting, find and print hooks are empty or return null.
	 */
	@Override
	public void delByKey(Object obj) throws DeleteDataException, FindDataException {}

	@Override
	public Object getViewByKey(Object obj) throws FindDataException {
		return null;
	}

	@Override
	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {}

	@Override
	public Object postAdd(Object obj) throws AddDataException {return null;}

	public Object postFind(TransBean transBean) throws FindDataException,ClassNotFoundException {
		return null;
	}

    /**
     * 新增前赋值
     * @param transBean 传输对象
     * @return Object //ActionForm对象
     */
	public Object toAdd(TransBean transBean) {
		// Returns a fresh, empty WorkShopActionForm with nothing prefilled.
		return new WorkShopActionForm();
	}

	/**
	 * 执行更新前赋值
	 * @param deleteId
	 * @return
	 * @throws FindDataException
	 */
	public Object toUpdate(Object deleteId) throws FindDataException {
		// getViewByKey in this class returns null, so this always returns null.
		return this.getViewByKey(deleteId);
	}

	/**
	 * 查询前赋值
	 */
	public Object toFind() throws FindDataException {
		return null;
	}

	@Override
	public Object toPrint(Object arg0) throws FindDataException, Exception {
		return null;
	}
}
