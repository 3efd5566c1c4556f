/*
 * Builds the outgoing-return responsibility report, one row per month. getMainData sets the same
 * defaults as the reason report. getLstByKey loads the "responsibleParty" dictionary, whose labels
 * become the column headers. It then walks month by month from start to end, asking
 * ReportOutReturnResponsibleDAO for each month's return count and per-party counts. Each kept
 * row's dynamic list has one entry per dictionary party, in header order, so columns and values
 * stay aligned.
 */
package com.solravex.erp.report.returnWork.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.returnWork.dao.ReportOutReturnResponsibleDAO;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class ReportOutReturnResponsibleBusi extends BusiImpl {

	public Object getMainData(TransBean bean) throws FindDataException,
			ClueOnException {
		ReportSellMonthTotalMainActionForm form = new ReportSellMonthTotalMainActionForm();
		IPublicDAO pdao = this.createPublicDAO();
		pdao.createSession();
		
		// 获取当前年月
		String[] temp = Tools.getNowDate().split("-");
		String yearMonth = temp[0] + "-" + temp[1];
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
		ReportOutReturnResponsibleDAO rsfdao = new ReportOutReturnResponsibleDAO();
		IPublicDAO pdao = this.createPublicDAO();
		pdao.createSession();
		
		List allResponsiblePartyList = Common.getDataDict("responsibleParty",pdao);
		
		//组装责任方名称 for 前台显示
		List dynProductSubjectNameList = new ArrayList();
		for(int i=0;i<allResponsiblePartyList.size();i++){
			LabelValueBean aTemp = (LabelValueBean) allResponsiblePartyList.get(i);
			dynProductSubjectNameList.add(aTemp.getLabel());
		}
		mainForm.setProductSubjectList(dynProductSubjectNameList);
		mainForm.setStartMonth(startMonth);
		mainForm.setEndMonth(endMonth);
		// The width allows 80 per column, two columns per party plus two fixed ones; for example,
		// three parties give (3*2+2)*80 = 640.
		mainForm.setSize(String.valueOf((dynProductSubjectNameList.size()*2+2)*80));
		
		List<ReportSellTotalDetailActionForm> detailList = new ArrayList<ReportSellTotalDetailActionForm>();
		
		// Each month is queried before the end check, so the start month is always processed. The
		// loop stops once Tools.compareDate returns true for the first days of the current and end
		// months; otherwise it steps forward one month.
		while(true){
			Object temp = rsfdao.getReturnCount( startMonth, pdao);
			if(temp != null){
				ReportSellTotalDetailActionForm f = new ReportSellTotalDetailActionForm();
				
				f.setYearMonth(startMonth);
				int count = Integer.parseInt(temp.toString());
				// A month whose count is null or zero gets no row at all.
				if(count>0){
					f.setAmount(String.valueOf(count));
					
					List responsiblePartyList = rsfdao.getResponsiblePartyList(startMonth, pdao);
					List dynList = new ArrayList();
					for(int i=0;i<allResponsiblePartyList.size();i++){
						boolean flag = false;
						LabelValueBean aTemp = (LabelValueBean) allResponsiblePartyList.get(i);
						for(int k=0;k<responsiblePartyList.size();k++){
							Object[] pTemp = (Object[])responsiblePartyList.get(k);
							// Each party row holds its count at index 0 and its party code at
							// index 2; the first row whose code matches the dictionary value is
							// used.
							if(pTemp[2].equals(aTemp.getValue())){
								flag = true;
								HashMap map = new HashMap();
								map.put("amount", pTemp[0].toString());
								// The percent is the party count over the month total, rounded
								// half-down (mode 5) to two decimals, multiplied by 100 and set to
								// scale 0; for example, 1 of 3 gives 0.33, then 33.
								map.put("percent",new BigDecimal(pTemp[0].toString()).divide(new BigDecimal(count),2,5).multiply(new BigDecimal(100)).setScale(0, 5));
								dynList.add(map);
								break;
							}
						}
						// A party with no row still gets an entry, with zero amount and percent,
						// so the list stays aligned with the headers.
						if(!flag){
							HashMap map = new HashMap();
							map.put("amount", 0);
							map.put("percent",0);
							dynList.add(map);
						}
					}
					f.setDynList(dynList);
					detailList.add(f);
				}
			}
			if(Tools.compareDate(startMonth +"-1", endMonth + "-1"))
				break;
			else{
				startMonth = moveMonth(startMonth);
			}
		}
		
		pdao.closeSession();
		mainForm.setDataList(detailList);
		pdao.closeSession();
		return mainForm;
	}
	
	/**
	 * Advances a year-month by one; month 12 rolls over to month 1 of the next year. The result is
	 * not zero-padded, so a month is written as "3" rather than "03".
	 */
	private String moveMonth(String startMonth) {
		String[] temp = startMonth.split("-");
		int year = Integer.parseInt(temp[0]);
		int month = Integer.parseInt(temp[1]);
		if(month+1 == 13){
			year += 1;
			month = 1;
		}else{
			month += 1;
		}
		return year + "-" + month;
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
