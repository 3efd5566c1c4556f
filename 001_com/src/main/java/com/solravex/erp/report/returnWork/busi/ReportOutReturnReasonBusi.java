/*
 * Builds the outgoing-return reason report. getMainData defaults the range from month 1 of the
 * current year to the current month and loads the interval options. getLstByKey widens the chosen
 * months into a day range. For every entry in the "outReturnReason" dictionary, it asks
 * ReportOutReturnReasonDAO for a total count and for counts split by product property, giving one
 * detail row per reason in dictionary order. The other BusiImpl methods are stubs.
 */
package com.solravex.erp.report.returnWork.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.returnWork.dao.ReportOutReturnReasonDAO;
import com.solravex.erp.report.sell.actionform.ReportSellMonthTotalMainActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalDetailActionForm;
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

import org.apache.struts.util.LabelValueBean;

public class ReportOutReturnReasonBusi extends BusiImpl {

	public Object getMainData(TransBean bean) throws FindDataException,
			ClueOnException {
		ReportSellMonthTotalMainActionForm form = new ReportSellMonthTotalMainActionForm();
		IPublicDAO pdao = this.createPublicDAO();
		pdao.createSession();
		
		// 获取当前年月
		String[] temp = Tools.getNowDate().split("-");
		String yearMonth = temp[0] + "-" + temp[1];
		// The start month is the current year followed by "-1", the first month of the year, while
		// the end month is the current year-month.
		form.setStartMonth(temp[0] + "-1");
		form.setEndMonth(yearMonth);
		// 初始化日期区间选项
		form.setMonthList(ErpCommon.getIntervalList(pdao));
		pdao.closeSession();
		return form;
	}

	public Object getLstByKey(Object obj) throws FindDataException {
		
		TransBean bean = (TransBean)obj;
		String startMonth = (String) bean.getBussObj("startMonth");
		String endMonth = (String) bean.getBussObj("endMonth");
		ReportSellMonthTotalMainActionForm mainForm = new ReportSellMonthTotalMainActionForm();
		ReportOutReturnReasonDAO rsfdao = new ReportOutReturnReasonDAO();
		IPublicDAO pdao = this.createPublicDAO();
		pdao.createSession();
		
		List allReasonList = Common.getDataDict("outReturnReason",pdao);
		
		// The form echoes the months as submitted, before they are widened into day-level bounds
		// below.
		mainForm.setStartMonth(startMonth);
		mainForm.setEndMonth(endMonth);
		
		// Start becomes day 1 of the start month and end the day Tools.createMaxDay gives for the
		// end month, so both months are fully included.
		startMonth = startMonth +"-1";
		endMonth = endMonth + "-" + Tools.createMaxDay(endMonth);
		
		List<ReportSellTotalDetailActionForm> detailList = new ArrayList<ReportSellTotalDetailActionForm>();
		for(int i = 0; i < allReasonList.size(); i++){
			LabelValueBean lv = (LabelValueBean)allReasonList.get(i);
			ReportSellTotalDetailActionForm f = new ReportSellTotalDetailActionForm();
			
			// The reason's label is carried in the acceptTime field and its dictionary value in
			// reasonType, which is also the key passed to both DAO queries.
			f.setAcceptTime(lv.getLabel());
			f.setReasonType(lv.getValue());
			
			Object temp = rsfdao.getReasonCount(startMonth, endMonth, lv.getValue(), pdao);
			
			// A null count from the DAO means no returns for this reason and is shown as "0".
			if(temp != null){
				f.setAmount(temp.toString());
			}else{
				f.setAmount("0");
			}
			
			String fixedAmount = "0";
			String activeAmount = "0";
			List pList = rsfdao.getProductPropertyList(startMonth, endMonth, lv.getValue(), pdao);
			// Each property row holds a count at index 0 and a property code at index 1. Code "1"
			// fills the fixed amount, "2" the active amount, and other codes are ignored. If a
			// code repeats, the last row wins, and either amount stays "0" when no row carries its
			// code.
			for(int k = 0; k < pList.size(); k++){
				Object[] pTemp = (Object[])pList.get(k);
				if(pTemp[1].equals("1")){
					fixedAmount = pTemp[0].toString();
				}else if(pTemp[1].equals("2")){
					activeAmount = pTemp[0].toString();
				}
			}
			f.setFixedAmount(fixedAmount);
			f.setActiveAmount(activeAmount);
			
			detailList.add(f);
		}
		
		pdao.closeSession();
		mainForm.setDataList(detailList);
		pdao.closeSession();
		return mainForm;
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
