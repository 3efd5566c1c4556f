/*
 * Produces the returned-goods report over a span of whole months, filtered by the userId and
 * materielId from the TransBean. getMainData sets both the start and end month to the current
 * month and fills the month list. getLstByKey expands the months into a day range and queries
 * ReportUntreadGoodsBillDAO. It copies each twelve-column row into a
 * ReportUntreadGoodsBillActionForm, looking up the applicant and transactor names through the same
 * session. The other overrides return null, do nothing, or return a new WorkShopActionForm.
 */
package com.solravex.erp.report.stock.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.erp.report.stock.actionform.ReportUntreadGoodsBillActionForm;
import com.solravex.erp.report.stock.dao.ReportUntreadGoodsBillDAO;
import com.solravex.erp.report.work.actionform.ReportWorkMaterielRecMainActionForm;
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
import java.util.Date;
import java.util.List;

public class ReportUntreadGoodsBillBusi extends BusiImpl{

	public Object getMainData(TransBean transBean) throws FindDataException,
			ClueOnException {
		// This uses a month-based form: start and end month both hold the current year-month, and
		// the interval list from ErpCommon serves as the month list.
		ReportWorkMaterielRecMainActionForm mainForm = new ReportWorkMaterielRecMainActionForm();
		IPublicDAO publicDAO=this.createPublicDAO();
		publicDAO.createSession();
		//初始化时间选择框
		String[] temp=Tools.getNowDate().split("-");
		String yearMonth =temp[0]+"-"+temp[1];//当前年月
		
		mainForm.setStartMonth(yearMonth);
		mainForm.setEndMonth(yearMonth);
		mainForm.setMonthList(ErpCommon.getIntervalList(publicDAO));
		
		publicDAO.closeSession();
		return mainForm;
	}

	@Override
	public Object getViewByKey(Object obj) throws FindDataException {
		return null;
	}

	@Override
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean)obj;
		String startTime=(String)transBean.getBussObj("startMonth");
		String endTime=(String)transBean.getBussObj("endMonth");
		String userId = (String)transBean.getBussObj("userId");
		String materielId = (String)transBean.getBussObj("materielId");
		// The start month gains "-1" and the end month gains its day number from
		// Tools.createMaxDay. A single selected month therefore spans from its first day to that
		// day.
		String startDate = startTime+"-"+"1";
		String endDate = endTime+"-"+Tools.createMaxDay(endTime);
		
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		ReportUntreadGoodsBillDAO ugbdao = new ReportUntreadGoodsBillDAO();
		List<ReportUntreadGoodsBillActionForm> formList = new ArrayList<ReportUntreadGoodsBillActionForm>();
		
		IPublicDAO publicDAO=this.createPublicDAO();
		publicDAO.createSession();
		
		// The finally block closes the session even when a cast, a toString on a null column, or
		// an employee lookup throws.
		try {
		// The form keeps the month strings, not the expanded dates passed to the DAO.
		mainForm.setStartTime(startTime);
		mainForm.setEndTime(endTime);
		
		List<?> recList = ugbdao.getUntreadGoodsBillFormByDate(startDate, endDate,userId,materielId,publicDAO);
		for(int i=0;i<recList.size();i++){
			// The columns are, in order: glide number, materiel name, spec, model, storage name,
			// applicant id, transactor id, input time as a Date, amount, unit price, provider name
			// and unit. Every column except the input time is read through toString, so each must
			// be non-null.
			Object[] temp = (Object[])recList.get(i);
			
			ReportUntreadGoodsBillActionForm form = new ReportUntreadGoodsBillActionForm();
			form.setGlideNo(temp[0].toString());
			form.setMaterielName(temp[1].toString());
			form.setSpec(temp[2].toString());
			form.setModel(temp[3].toString());
			form.setStorageName(temp[4].toString());
			// The applicant and transactor ids are resolved to employee records by the DAO, with
			// one lookup each per row.
			form.setApplyMan(ugbdao.getEmployeeNameById(temp[5].toString(),publicDAO).getEmployeeName());
			form.setTransactor(ugbdao.getEmployeeNameById(temp[6].toString(),publicDAO).getEmployeeName());
			form.setInputTime(Tools.changeDateFormatDay((Date)temp[7]));
			form.setAmount(temp[8].toString());
			form.setUnitPrice(temp[9].toString());
			form.setProviderName(temp[10].toString());
			form.setUnit(temp[11].toString());
			formList.add(form);
		}
		
		mainForm.setDataList(formList);
		} finally {
			publicDAO.closeSession();
		}
		return mainForm;
	}

	@Override
	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {

	}

	@Override
	public Object postAdd(Object obj) throws AddDataException {
		return null;
	}

	@Override
	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {

	}

	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		return null;
	}

	@Override
	public Object toAdd(TransBean transBean) {
		return new WorkShopActionForm();
	}

	@Override
	public Object toUpdate(Object obj) throws FindDataException {
		// This delegates to getViewByKey, which returns null in this class.
		return getViewByKey(obj);
	}

	@Override
	public Object toFind() throws FindDataException {
		return null;
	}

	@Override
	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}

}
