/*
 * Builds the per-customer summary of unreturned sales for a date range, optionally limited to one
 * area. getLstByKey reads range and area from the TransBean and runs every query on one DAO
 * session, closing it in a finally block. It fills a ReportSellTotalMainActionForm with one row
 * per customer whose count is above zero, plus area label, totals, part figures and dynamic cells
 * aligned with the subject names. getMainData seeds the current month, the interval list and the
 * area choices, and changeInterval builds a start:end string.
 */
package com.solravex.erp.report.untread.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalDetailActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.erp.report.untread.dao.ReportUntreadTotalDAO;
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
import java.util.Map;

public class ReportUntreadTotalBusi extends BusiImpl {

	@Override
	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {
		
	}

	@Override
	public Object getLstByKey(Object obj) throws FindDataException {

		TransBean transBean = (TransBean)obj;
		String startTime = (String) transBean.getBussObj("startTime");
		String endTime = (String) transBean.getBussObj("endTime");
		// The area may be null or empty and is passed to the DAO calls as given.
		String area = (String) transBean.getBussObj("area");
		
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		ReportUntreadTotalDAO	totalDAO = new ReportUntreadTotalDAO();
		IPublicDAO  dao = this.createPublicDAO();
		dao.createSession();
		try {
		
		//下面是获取动态列的值
		List allProductSubjectList = totalDAO.getAllProductSubjectList(startTime, endTime, area, dao);
		List  dynProductSubjectNameList = new ArrayList();   //产品物料的种类名称的集合
		for(int i=0;i<allProductSubjectList.size();i++){
			Object[] aTemp =(Object[])allProductSubjectList.get(i);
			dynProductSubjectNameList.add(aTemp[1]);
			
		}
		mainForm.setProductSubjectList(dynProductSubjectNameList);  //设置产品物料名称的集合
		mainForm.setStartTime(startTime);
		mainForm.setEndTime(endTime);
		String areaName = ErpCommon.getAreaNameByAreaId(area, dao);
		// An empty name from the lookup is replaced by the all-areas label.
		if(areaName.equals(""))
			areaName = "所有地区";
		mainForm.setArea(areaName);
		// Null and empty area both become an empty area id on the form.
		if(area==null||area.equals("")){
			mainForm.setAreaId("");
		}else mainForm.setAreaId(area);
		// Width is 640 plus 60 per dynamic column, so 3 subjects give 640 + 180 = 820.
		int size = 640+allProductSubjectList.size()*60;
		mainForm.setSize(String.valueOf(size));//设置动态列的宽度
		/**
		 * 动态列结束
		 */
		List<ReportSellTotalDetailActionForm> formList = new ArrayList<ReportSellTotalDetailActionForm>();
		// Customer rows: index 0 id, 1 code, 2 name, 3 count, 4 sale total, 5 returned total.
		List clientList = totalDAO.getClientList(startTime, endTime, area, dao);
		for(int i=0;i<clientList.size();i++){
			Object[] temp =(Object[])clientList.get(i);
			if(temp!=null){
				ReportSellTotalDetailActionForm form = new ReportSellTotalDetailActionForm();
				//设置客户ID
				form.setClientId(temp[0].toString());
				//设置客户编码
				form.setClientGlideNo(temp[1].toString());
				//设置客户名称
				form.setClientName(temp[2].toString());
				int count = Integer.parseInt(temp[3].toString());  //客户的销售数量
				
				// Customers whose count is zero or less are left out of the data list.
				if(count > 0){   //只显示没有回笼的客户
					form.setAmount(String.valueOf(count));
				    // If either total is null, the money fields stay unset. A total of 500.00 with
				    // 120.00 returned gives 380.00 still owed.
				    if(temp[4]!=null&&temp[5]!=null){
				    	//销售总额subTotal   
						BigDecimal total = (BigDecimal)temp[4];
						//实回总额subFactTotal
						BigDecimal factTotal = (BigDecimal)temp[5];
						form.setSubTotal(total.toString());
						//设置实回总额
						form.setSubFactTotal(factTotal.toString());	
						//应回总额 = 销售总额-实回总额
						BigDecimal returnTotal = total.subtract(factTotal);
						form.setReturnTotal(returnTotal.toString());
				    }
					//以下内容是查出处于并弃性质的产品物料的数量和成本总价，
					//若数量总和为0，则设置为0
					String fixedAmount = "0";
				    String activeAmount = "0";
				    String fixedMoney = "0";
				    String activeMoney = "0";
					// Queried by customer id, not by area.
					List productPropertyList = totalDAO.getProductPropertyList(startTime,endTime,temp[0].toString(),dao);
					// Rows hold amount at 0, code at 1 and money at 2. Other codes are ignored,
					// and a later row with the same code overwrites an earlier one.
					for(int k=0;k<productPropertyList.size();k++){
						Object[] pTemp =(Object[])productPropertyList.get(k);
						if(pTemp[1].equals("1")){  //1表示为并装件的编码
							fixedAmount = pTemp[0].toString();
							fixedMoney = pTemp[2].toString();
						}
						else if(pTemp[1].equals("2")){  //2表示弃装件的编码
							activeAmount = pTemp[0].toString();
							activeMoney = pTemp[2].toString();
						}
					}
					form.setFixedAmount(fixedAmount);  //设并装件数量
					form.setActiveAmount(activeAmount);  //设弃装件数量
					form.setFixedMoney(fixedMoney);  //设并装件的价钱
					form.setActiveMoney(activeMoney);  //设弃装件的价钱
					
					/**
					 * 以下操作是设置该上级产品物料中子产品物料值。
					 * 因为不同的产品一般不会有完全相同的子产品物料，
					 * 所以列表中就会出现数据不全，现在是利用所有
					 * 的子产品物料和上一级物料子产品的比对，有的设为
					 * 该子产品物料的销售数量以及实回总额，名称，
					 * 若没有找到，就设数量和实回总额为零
					 */
					List productSubjectList = totalDAO.getProductSubjectList(startTime, endTime, temp[0].toString(), dao);
					// Holds one map per entry of allProductSubjectList, in that order, so each
					// cell matches its column name.
					List dynList = new ArrayList();
					for(int k=0;k<allProductSubjectList.size();k++){
						boolean flag = false;
						Object[] aTemp =(Object[])allProductSubjectList.get(k);
						for(int n=0;n<productSubjectList.size();n++){
							Object[]  pTemp = (Object[])productSubjectList.get(n);
							// Matches on the key at index 2 and takes the first hit. The
							// customer's amount is at index 0 and its money at index 3.
							if(pTemp[2].equals(aTemp[2])){
								flag = true;
								Map map = new HashMap();
								map.put("amount", pTemp[0].toString());
								map.put("money", pTemp[3].toString());
								dynList.add(map);
								break;
							}
						}
						// A missing subject gets a zero cell so the row width stays equal to the
						// column count.
						if(flag!=true){
							Map map  = new HashMap();
							map.put("amount", "0");
							map.put("money", "0");
							dynList.add(map);
						}
					}
					form.setDynList(dynList);
					formList.add(form);
				}
			}
		}
		//设置动态列表值
		mainForm.setDataList(formList);
		} finally {
			// Runs even when a query throws, so the session never stays open.
			dao.closeSession();
		}
		return mainForm;
	
	
	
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
	public Object toFind() throws FindDataException {
		return null;
	}

	@Override
	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}

	@Override
	public Object toUpdate(Object obj) throws FindDataException {
		return this.getViewByKey(obj);
	}

	public Object getMainData(TransBean transBean) throws FindDataException,
			ClueOnException {
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		try {
		// Keeps the first two dash-separated parts of the current date as the year-month interval.
		String[] temp = Tools.getNowDate().split("-");
		String yearMonth = temp[0] + "-" + temp[1];
		mainForm.setInterval(yearMonth);
		// The start day is a bare 1, with no zero padding.
		mainForm.setStartTime(yearMonth + "-" + "1");
		mainForm.setEndTime(yearMonth + "-" + Tools.createMaxDay(yearMonth));
		mainForm.setIntervalList(ErpCommon.getIntervalList(dao)); // 获得时间区间列表
		// The area choices for the page are read on the same session as the interval list.
		mainForm.setAreaList(Common.getHtmlDataDict("area", dao));
		} finally {
			dao.closeSession();
		}
		return mainForm;
	}

	public String changeInterval(String interval) throws FindDataException {

		// Joins start and end with a colon, and the end day comes from Tools.createMaxDay for the
		// same interval.
		return interval + "-" + "1" + ":" + interval + "-"
				+ Tools.createMaxDay(interval);
	}

}
