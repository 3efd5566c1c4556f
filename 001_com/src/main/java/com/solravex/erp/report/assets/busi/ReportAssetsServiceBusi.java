/*
 * Builds the fixed-asset repair report for a chosen period, plus the initial search form.
 * getLstByKey passes the TransBean's interval value to
 * ReportAssetsServiceDAO.getAssetsServiceList. It turns each 13-column row into a
 * ReportAssetsServiceActionForm and returns the list, in query order, inside a
 * ReportSellTotalMainActionForm. getMainData fills the same form type with current-month defaults
 * and uses the fiscalYear entries of the data dictionary as the period list. The other BusiImpl
 * operations return null or do nothing.
 */
package com.solravex.erp.report.assets.busi;

import com.solravex.erp.report.assets.actionform.ReportAssetsServiceActionForm;
import com.solravex.erp.report.assets.dao.ReportAssetsServiceDAO;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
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

public class ReportAssetsServiceBusi extends BusiImpl {

	public Object getLstByKey(Object key) throws FindDataException,
			ClueOnException {
		TransBean transBean = (TransBean) key;
		// Passed to the DAO unchanged; this method does not check for a null or unexpected period.
		String interval = (String) transBean
				.getBussObj("interval");//期区间
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		ReportAssetsServiceDAO adao = new ReportAssetsServiceDAO();
		IPublicDAO dao = this.createPublicDAO();
		// The session opens before the try, and the finally block closes it both on a normal
		// return and when a row fails.
		dao.createSession();
		try {
		List<ReportAssetsServiceActionForm> listForm = new ArrayList<ReportAssetsServiceActionForm>();
		List<?> dataList = adao.getAssetsServiceList(interval, dao);
		for(int i=0; i<dataList.size(); i++){
			// Columns 0–4, 6, 7, 9, 10 and 12 go through toString, so a null in any of them throws
			// NullPointerException. Columns 5, 8 and 11 are cast to Date for
			// Tools.changeDateFormatDay.
			Object[] temp = (Object[])dataList.get(i);//序号0-固定资产编号,1-固定资产名称,2-固定资产规格,3-固定资产型号,4-固定资产维修查找人
		    //5-固定资产维修日期,6-固定资产维修原因,7-固定资产维修内部送修人,8-固定资产维修内部送修时间,9-固定资产送修单位,10-固定资产送修费用,11-固定资产维修完成日期,12-固定资产维修id
			ReportAssetsServiceActionForm form = new ReportAssetsServiceActionForm();
			form.setFarNumber(temp[0].toString());
			form.setName(temp[1].toString());
			form.setNorms(temp[2].toString());
			form.setModel(temp[3].toString());
			form.setSerFindPerson(temp[4].toString());
			form.setSerTime(Tools.changeDateFormatDay((Date)(temp[5])));
			form.setSerCause(temp[6].toString());
			form.setSerInSendPerson(temp[7].toString());
			form.setSerInSendTime(Tools.changeDateFormatDay((Date)(temp[8])));
			form.setSerUnit(temp[9].toString());
			form.setSerCost(temp[10].toString());
			form.setSerFinishTime(Tools.changeDateFormatDay((Date)(temp[11])));
			form.setServiceId(temp[12].toString());
			listForm.add(form);
		}
		// Unlike the information report, these rows are not sorted; they keep the order the DAO
		// query returns.
		mainForm.setDataList(listForm);
		} finally {
			dao.closeSession();
		}
		// Returned after the finally block, so the session is already closed when the caller gets
		// the form.
		return mainForm;
	}
	
	public Object getMainData(TransBean tb) throws FindDataException,
			ClueOnException {
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		// Same default as the information report: year-month from the current date, start day
		// "-1", end day from Tools.createMaxDay.
		String[] temp = Tools.getNowDate().split("-");
		String yearMonth = temp[0] + "-" + temp[1];
		mainForm.setInterval(yearMonth);
		mainForm.setStartTime(yearMonth + "-1");
		mainForm.setEndTime(yearMonth + "-" + Tools.createMaxDay(yearMonth));
		// Period choices come from the data dictionary key fiscalYear, not from
		// ErpCommon.getIntervalList as in the information report, and no placeholder entry is
		// added.
		mainForm.setIntervalList(Common.getHtmlDataDict("fiscalYear", dao));
		dao.closeSession();
		return mainForm;
	}
	
	@Override
	public Object toFind() throws ClueOnException, FindDataException {
		return null;
	}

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
	public Object toAdd(TransBean arg0) throws ClueOnException,
			FindDataException {
		return null;
	}

	@Override
	public Object toPrint(Object arg0) throws ClueOnException,
			FindDataException, Exception {
		return null;
	}

	@Override
	public Object toUpdate(Object arg0) throws ClueOnException,
			FindDataException {
		return null;
	}

}
