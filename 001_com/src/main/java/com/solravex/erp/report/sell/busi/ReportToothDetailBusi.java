/*
 * Produces a per-product breakdown by colour over a date range. getMainData prepares the
 * current-month defaults and the interval list. getLstByKey reads each product row from
 * ReportToothDetailDAO and spreads its amounts across the full list of colours found in the range.
 * Both methods open their own DAO session and close it in a finally block, and the other framework
 * overrides return null, do nothing, or return an empty WorkShopActionForm.
 */
package com.solravex.erp.report.sell.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.sell.actionform.ReportDetailActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.erp.report.sell.dao.ReportToothDetailDAO;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReportToothDetailBusi extends BusiImpl {

	public ReportToothDetailBusi() {
		super();
	}

	public Object getMainData(TransBean transBean) throws FindDataException,
			ClueOnException {
		
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.createSession(); 
		
		try {
		// The year-month comes from today's date, and the range runs from day 1 to the last day
		// createMaxDay gives for that month.
		String[] temp = Tools.getNowDate().split("-");
		String yearMonth = temp[0]+"-"+temp[1];
		mainForm.setInterval(yearMonth);
		mainForm.setStartTime(yearMonth+"-1");
		mainForm.setEndTime(yearMonth+"-"+Tools.createMaxDay(yearMonth));
		
		mainForm.setIntervalList(ErpCommon.getIntervalList(dao));
		} finally {
			dao.closeSession();
		}
		return mainForm;
	}

	/**
	 * Unlike the sales summary, endTime reaches the queries as given, with no widening of a
	 * year-month value; timeType still defaults to "0".
	 */
	@Override
	public Object getLstByKey(Object obj) throws FindDataException {
		
		TransBean transBean = (TransBean)obj;
		
		String startTime = (String)transBean.getBussObj("startTime");
		String endTime =  (String)transBean.getBussObj("endTime");
		String timeType = (String)transBean.getBussObj("timeType");
		
		if(timeType == null || timeType.equals("")){
			timeType = "0";
		}
		
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		ReportToothDetailDAO detailDAO = new ReportToothDetailDAO();
		IPublicDAO dao = createPublicDAO();
		dao.createSession(); 
		
		try {
		mainForm.setStartTime(startTime);
		mainForm.setEndTime(endTime);
		
		List<?> list = detailDAO.getToothDetail(startTime, endTime, dao, timeType);
		List<?> colorList = detailDAO.getAllColor(startTime, endTime, dao, timeType);
		List<ReportDetailActionForm> formList = new ArrayList<ReportDetailActionForm>();
		for(int i = 0 ; i < list.size() ; i++){
			// Row indexes: 0 is the glide number, 1 the product name, 2 the amount, and 3 the key
			// used to fetch this row's amounts per colour.
			Object[] temp =(Object[]) list.get(i);
			ReportDetailActionForm form = new ReportDetailActionForm();
			form.setGlideNo(temp[0].toString());
			form.setProductName(temp[1].toString());
			form.setAmount(temp[2].toString());
			// The LinkedHashMap keeps colorList order, and every colour gets an entry ("0" when
			// tempMap has none), so each row's colorMap lines up with toothColorList; colours X
			// and Y with only Y in tempMap give X="0" and Y its amount.
			Map<String, String> colorMap = new LinkedHashMap<String, String>();
			Map<?, ?> tempMap = detailDAO.getColorDetail(temp[3].toString(), startTime, endTime, dao, timeType);
			for(int k = 0 ; k < colorList.size() ; k++){
				String color = (String)colorList.get(k);
				String productAmount = "0";
				if(tempMap.get(color) != null){
					productAmount = tempMap.get(color).toString();
				}
				colorMap.put(color, productAmount);
			}
			form.setColorMap(colorMap);
			formList.add(form);
		}
		
		// Width grows by 60 per colour column on a base of 350, so 4 colours give 590.
		mainForm.setSize(String.valueOf(colorList.size()*60+350));
		mainForm.setDataList(formList);
		mainForm.setToothColorList(colorList);
		// The finally block still runs after this return, so the session closes once the form is
		// fully built.
		return mainForm;
		} finally {
			dao.closeSession();
		}
	}

	/**
	 * 设置查询日期
	 */
	public String changeInterval(String interval) throws FindDataException {
		// Joins the month's first and last day with a colon, the same way as the sales summary's
		// changeInterval.
		return interval+"-1"+":"+interval+"-"+Tools.createMaxDay(interval);
	}
	
	@Override
	public Object getViewByKey(Object obj) throws FindDataException {
		
		return null;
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
	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {
		
	}

	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
		return null;
	}

	@Override
	public Object toAdd(TransBean transBean) {
		return new WorkShopActionForm();
	}

	@Override
	public Object toUpdate(Object obj) throws FindDataException {
		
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
