/*
 * Builds the client debt report. getMainData prepares the query page with the month list and the
 * current month as both range ends. getLstByKey runs the debt query for a month range, area and
 * operator, turning each row into a ReportClientDebtActionForm collected in a
 * ReportSellTotalMainActionForm that also carries the range and the operator's display name. Each
 * method opens its own DAO session and closes it before returning, and the other framework hooks
 * do no work.
 */
package com.solravex.erp.report.client.busi;

import com.solravex.erp.report.client.actionform.ReportClientDebtActionForm;
import com.solravex.erp.report.client.dao.ReportClientDebtDAO;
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
import java.util.List;

/**
 * @function 客户欠款明细表
 */
public class ReportClientDebtBusi extends BusiImpl {

	public Object getMainData(TransBean bean) throws FindDataException,ClueOnException {
		ReportClientDebtActionForm mainForm = new ReportClientDebtActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		
		String now = Tools.getNowDate();
		// Keeps the first two dash-separated parts of the date text, so a year-month-day value
		// becomes year-month; text with fewer than two parts throws
		// ArrayIndexOutOfBoundsException.
		String [] temp = now.split("-");
		String startMonth = temp[0] + "-" + temp[1];
		
		mainForm.setMonthList(ErpCommon.getIntervalList(dao));
		mainForm.setStartMonth(startMonth);
		mainForm.setEndMonth(startMonth);
		
		dao.closeSession();
		
		return mainForm;
	}

	@Override
	public Object getLstByKey(Object arg0) throws FindDataException,
			ClueOnException {
		// The bean keys here are startMonth and endMonth, not the startTime and endTime keys the
		// other report busi classes read.
		TransBean bean = (TransBean)arg0;
		String startTime = (String)bean.getBussObj("startMonth");
		String endTime = (String)bean.getBussObj("endMonth");
		String area = (String)bean.getBussObj("area");
		String operationer = (String)bean.getBussObj("operationer");
		
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		IPublicDAO dao = this.createPublicDAO();
		ReportClientDebtDAO cdao = new ReportClientDebtDAO();
		dao.createSession();
		try {
		mainForm.setStartTime(startTime);
		mainForm.setEndTime(endTime);
		//操作人
		if(operationer!=null&&!operationer.equals("")){
			mainForm.setUserName(Common.getUserNameByUserId(operationer, dao));
		}
			
		List<ReportClientDebtActionForm> listForm = new ArrayList<ReportClientDebtActionForm>();
		// Each row is an Object array of client name, year, month, total, received, real received,
		// unreceived, state code, detail record id and operator id; columns 0 to 4, 6 and 8 get
		// toString without a null check, so they must be non-null.
		List<?> listData = cdao.getClientDebt(area, operationer, startTime, endTime, dao);
		for(int i=0;i<listData.size();i++){
			Object [] temp = (Object[])listData.get(i);
			ReportClientDebtActionForm form = new ReportClientDebtActionForm();
			form.setClientName(temp[0].toString());
			form.setReceiveYear(temp[1].toString());
			form.setReceiveMonth(temp[2].toString());
			form.setAllMoney(temp[3].toString());
			form.setReceivedMoney(temp[4].toString());
			if(temp[5]==null){//实收金额为null
				form.setRealReceivedMoney("0.00");
			}else{
				form.setRealReceivedMoney(temp[5].toString());
			}
			form.setNoReceivedMoney(temp[6].toString());
			// The state code is compared with String literals, so it must arrive as a String to
			// match "0" or "1"; null or any other value yields 已收.
			if("0".equals(temp[7])) form.setReceiveStateStr("未收");
			else if("1".equals(temp[7])) form.setReceiveStateStr("已收部分");
			else form.setReceiveStateStr("已收");
			
			form.setMonthInfoId(temp[8].toString());
			// Does one user-name lookup per row through the same open session.
			if(temp[9]!=null&&!temp[9].equals(""))
				form.setOperationer(Common.getUserNameByUserId(temp[9].toString(), dao));//操作人
			listForm.add(form);
		}
		mainForm.setDataList(listForm);
		} finally {
			dao.closeSession();
		}
		return mainForm;
	}

	/**
	 * The report is read-only: this hook and every one after it is empty or returns null.
	 */
	@Override
	public void delByKey(Object arg0) throws FindDataException,
			ClueOnException, DeleteDataException, AddDataException, Exception {
	}

	@Override
	public Object getViewByKey(Object arg0) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		return null;
	}

	@Override
	public Object postAdd(Object arg0) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		return null;
	}

	@Override
	public void postUpdate(Object arg0) throws UpdateDataException,
			FindDataException, ClueOnException, Exception {
	}

	@Override
	public Object toAdd(TransBean arg0) throws ClueOnException, FindDataException {
		return null;
	}

	@Override
	public Object toFind() throws ClueOnException, FindDataException {
		return null;
	}

	@Override
	public Object toPrint(Object arg0) throws ClueOnException, FindDataException, Exception {
		return null;
	}

	@Override
	public Object toUpdate(Object arg0) throws ClueOnException, FindDataException {
		return null;
	}

}
