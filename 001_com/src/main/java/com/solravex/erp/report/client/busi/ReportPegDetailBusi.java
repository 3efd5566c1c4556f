/*
 * Produces the peg detail report with the same flow as the framework detail report. getMainData
 * preloads the current month, its day range and the interval list. getLstByKey builds an optional
 * client condition, queries ReportPegDetailDAO and wraps one ReportDetailActionForm per row in a
 * CutPageBean, and the other hooks do no work.
 */
package com.solravex.erp.report.client.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.client.actionform.ReportClientTotalMainActionForm;
import com.solravex.erp.report.sell.actionform.ReportDetailActionForm;
import com.solravex.erp.report.client.dao.ReportPegDetailDAO;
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

public class ReportPegDetailBusi extends BusiImpl {
	public Object getMainData(TransBean bean) throws FindDataException,ClueOnException {
		ReportClientTotalMainActionForm mainForm = new ReportClientTotalMainActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		String now = Tools.getNowDate();
		String [] temp = now.split("-");
		// Takes year-month from the first two dash-separated parts of the current date; the range
		// defaults to that month's first and last day.
		String startMonth = temp[0] + "-" + temp[1];
		mainForm.setInterval(startMonth);
		mainForm.setStartTime(startMonth + "-1");
		mainForm.setEndTime(startMonth + "-" + Tools.createMaxDay(startMonth));
		mainForm.setIntervalList(ErpCommon.getIntervalList(dao));
		dao.closeSession();
		return mainForm;
	}
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean bean = (TransBean)obj;
		String startTime = (String)bean.getBussObj("startTime");
		String endTime = (String)bean.getBussObj("endTime");
		String clientId = (String)bean.getBussObj("clientId");
		String clientIdSql = null;
		// null, "" and "0" give no condition; any other id is quoted with its single quotes
		// doubled, e.g. A'1 becomes 'A''1'.
		if(clientId==null||clientId.equals("0")||clientId.equals("")){
			clientIdSql = "";
		}else{
			// quotes are doubled so the id cannot break out of the literal
			clientIdSql = new StringBuilder()
				.append(" AND (orderForm.clientId = '")
				.append(clientId.replace("'", "''"))
				.append("') ")
				.toString();
		}
		ReportPegDetailDAO detailDAO = new ReportPegDetailDAO();
		IPublicDAO dao = this.createPublicDAO();			
		dao.createSession();
		// The peg DAO's query method is named getFrameworkDetail; it receives the range and the
		// condition fragment.
		List<?> list = detailDAO.getFrameworkDetail(startTime, endTime, clientIdSql, dao);
		List<ReportDetailActionForm> formList = new ArrayList<ReportDetailActionForm>();
		String acceptTime = startTime;
		for(int i=0;i<list.size();i++){
			Object [] temp = (Object[])list.get(i);
			ReportDetailActionForm form = 
				new ReportDetailActionForm();
			// Columns 0 to 2 are glide no, product name and amount, and each must be non-null for
			// toString.
			form.setGlideNo(temp[0].toString());
			form.setProductName(temp[1].toString());
			form.setAmount(temp[2].toString());
			formList.add(form);
		}
		// Runs before the page bean is built; by then every row has already been copied into a
		// form.
		dao.closeSession();	
		CutPageBean cp = new CutPageBean();
		cp.setBussDataList(formList);			
		return cp;
	}
	public String changeInterval(String interval) throws FindDataException{
		// Gives "<interval>-1:<interval>-<day from Tools.createMaxDay>".
		return interval  + "-" + "1" + ":" + interval + "-" + Tools.createMaxDay(interval);
	}
	/**
	 * This hook and the view, update, add-posting, find and print hooks are empty or return null.
	 */
	public void delByKey(Object obj) throws DeleteDataException, FindDataException {}
	public Object getViewByKey(Object obj) throws FindDataException {
		return null;
	}
	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {}
	public Object postAdd(Object obj) throws AddDataException {return null;}
	public Object postFind(TransBean transBean) throws FindDataException,ClassNotFoundException {
		return null;
	}
    /** 新增前赋值 */
	public Object toAdd(TransBean transBean) {
		// Returns a new, empty WorkShopActionForm.
		return new WorkShopActionForm();
	}
	/** 执行更新前赋值 */
	public Object toUpdate(Object deleteId) throws FindDataException {
		// getViewByKey returns null here, so this does too.
		return this.getViewByKey(deleteId);
	}
	/** 查询前赋值 */
	public Object toFind() throws FindDataException {
		return null;
	}
	public Object toPrint(Object arg0) throws FindDataException, Exception {return null;}
}
