/*
 * Builds the receipts-record report. getMainData and toFind prepare the query page: they set the
 * current year-month as both start and end month and load the month interval list. getLstByKey
 * reads the filters from the TransBean and runs ReportReceiveRecordDAO.getReceiveMoney. It turns
 * each returned row into a SellReceiveMoneyListActionForm, using the same open session for
 * user-name, dictionary, debt and month-info lookups. The other overridden hooks return null or do
 * nothing, because this report only reads data.
 */
package com.solravex.erp.report.client.busi;

import com.solravex.erp.report.client.actionform.ReportClientDebtActionForm;
import com.solravex.erp.report.client.dao.ReportReceiveRecordDAO;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.erp.sell.actionform.SellReceiveMoneyListActionForm;
import com.solravex.erp.sell.po.SellReceiveMoneyMonthInfo;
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
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 收款记录报表
 */
public class ReportReceiveRecordBusi extends BusiImpl {

	@Override
	public Object postAdd(Object actForm) throws FindDataException,ClueOnException, AddDataException, Exception {
		return null;
	}

	@Override
	public Object getViewByKey(Object key) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		return null;
	}

	@Override
	public void delByKey(Object key) throws FindDataException,
			ClueOnException, DeleteDataException, AddDataException, Exception {
	}

	/**
	 * Keeps the first two '-'-separated parts of Tools.getNowDate(), so "YYYY-MM-DD" becomes
	 * "YYYY-MM", and uses that month as both the default start and end. The session is opened only
	 * for ErpCommon.getIntervalList.
	 */
	public Object getMainData(TransBean transBean) throws FindDataException,
			ClueOnException {
		//先获取要查找的年月列表
		ReportClientDebtActionForm mainForm = new ReportClientDebtActionForm();
		IPublicDAO dao=this.createPublicDAO();
		dao.createSession();
		//今天的日期
		String date = Tools.getNowDate();
		String[] temp = date.split("-");
		String yearMonth = temp[0] + "-" + temp[1];
		// 获取月份区间列表
		mainForm.setMonthList(ErpCommon.getIntervalList(dao));
		mainForm.setStartMonth(yearMonth);
		mainForm.setEndMonth(yearMonth);
		dao.closeSession();
		return mainForm;
	}

	/**
	 * Only the month filter, the explicit receive-time bounds and the client, receiver, operator
	 * and area ids are read. Each may be null or empty, and the DAO then skips that condition.
	 */
	public Object getLstByKey(Object object) throws FindDataException, ClueOnException {
		TransBean transBean=(TransBean)object;
		String startMonth=(String)transBean.getBussObj("startMonth");
		String area=(String)transBean.getBussObj("area");
		
		String receiveTime_start=(String)transBean.getBussObj("receiveTime_start");
		String receiveTime_end=(String)transBean.getBussObj("receiveTime_end");
		String clientId=(String)transBean.getBussObj("clientId");
		String receiveMan=(String)transBean.getBussObj("receiveMan");
		String operator=(String)transBean.getBussObj("operator");
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		IPublicDAO dao = this.createPublicDAO();
		ReportReceiveRecordDAO cdao=new ReportReceiveRecordDAO();
		dao.createSession();
		try {
		// The period shown in the header is "start 至 end" only when both explicit bounds are
		// non-empty; otherwise it is startMonth. Both kinds of filter are still passed to the DAO
		// either way.
		if (receiveTime_start != null
				&& !receiveTime_start.equals("")
				&& receiveTime_end != null && !receiveTime_end.equals("")) {
			mainForm.setStartTime(receiveTime_start + " 至 "
					+ receiveTime_end);
		} else {
			mainForm.setStartTime(startMonth);
		}
		List<SellReceiveMoneyListActionForm> listForm = new ArrayList<SellReceiveMoneyListActionForm>();
		// Row columns follow the DAO select order: 0 glideNo, 1 fullName, 2 receiveMan, 3
		// receiveTime, 4 monthInfoId, 5 isCoalescent, 6 receiveMoney, 7 operator, 8 isAdvancePay,
		// 9 clientId, 10 receiveListId, 11 realReceivedMoney, 12 paymentMode.
		List<?> listData=cdao.getReceiveMoney(area, startMonth, receiveTime_start, receiveTime_end, clientId, receiveMan, operator, dao);
		for(int i=0;i<listData.size();i++){
			Object[] temp=(Object[])listData.get(i);
			SellReceiveMoneyListActionForm form=new SellReceiveMoneyListActionForm();
			form.setGlideNo(temp[0].toString());
			form.setClientName(temp[1].toString());
			form.setReceiveManStr(Common.getUserNameByUserId(temp[2].toString(), dao));
			try {
				// The time is parsed at minute precision and reformatted to a day. On a
				// ParseException only the stack trace is printed, receiveTime stays unset and the
				// row is still added.
				form.setReceiveTime(Tools.changeDateFormatDay(Tools.stringToDateMinute(temp[3].toString())));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if(temp[6]==null){
				form.setReceiveMoney("0.00");
			}else{
				form.setReceiveMoney(temp[6].toString());
			}
			form.setOperatorName(Common.getUserNameByUserId(temp[7].toString(), dao));
			form.setIsAdvancePay(temp[8].toString());
			//获取合计欠款
			String noReceiveMoney=cdao.getClinetNoReceiveMoneyByClientId(dao, temp[9].toString());
			if(noReceiveMoney!=null){
				form.setNoReceivedMoney(noReceiveMoney);
			}else{
				form.setNoReceivedMoney("0.00");
			}
			form.setClientId(temp[9].toString());
			form.setReceiveListId(temp[10].toString());
			form.setRealReceivedMoney(temp[11].toString());
			// Payment mode is optional; when the column is null the field is left unset instead of
			// being looked up in the "paymentMode" dictionary.
			if(temp[12]!=null){
				form.setPaymentMode(Common.getDictNameByCode("paymentMode", temp[12].toString(), dao));
			}
			// saleMoney = receiveMoney (null counts as 0.00) minus realReceivedMoney, in
			// BigDecimal so no rounding occurs; e.g. 150.00 - 120.50 gives "29.50".
			form.setSaleMoney(new BigDecimal(temp[6]==null ? "0.00" : temp[6].toString()).subtract(new BigDecimal(temp[11].toString())).toString());
			//获取所属月份
            String isCoalescent=temp[5].toString();
			// When isCoalescent is "1", column 4 holds several month-info ids joined by '#'. Each
			// id is loaded and rendered as year-month, and the results are joined with commas;
			// e.g. two ids for months 11 and 12 of year Y give "Y-11,Y-12". Months are printed as
			// stored, without zero padding.
			if(isCoalescent.equals("1")){
				   String[] ary=temp[4].toString().split("#");
				   StringBuffer yearMonth=new StringBuffer();
				   for(int k=0;k<ary.length;k++){
					 SellReceiveMoneyMonthInfo monthInfo=(SellReceiveMoneyMonthInfo)dao.findByKey(SellReceiveMoneyMonthInfo.class, ary[k].toString(), false);
					 // The comma is appended only when another entry follows, so the string never
					 // ends with a separator.
					 if(k+1<ary.length){
						  yearMonth.append(monthInfo.getReceiveYear())
							  	 .append("-")
							  	 .append(monthInfo.getReceiveMonth())
							  	 .append(",");
					  }else{
						  yearMonth.append(monthInfo.getReceiveYear())
						  	 	   .append("-")
						  	 	   .append(monthInfo.getReceiveMonth());
					  }
				  }
				  form.setYearMonth(yearMonth.toString());
			}else{
				// A non-coalesced receipt has exactly one month-info id in column 4.
				SellReceiveMoneyMonthInfo monthInfo=(SellReceiveMoneyMonthInfo)dao.findByKey(SellReceiveMoneyMonthInfo.class, temp[4].toString(), false);
				form.setYearMonth(monthInfo.getReceiveYear()+"-"+monthInfo.getReceiveMonth());
			}
			 listForm.add(form);
		}
		mainForm.setDataList(listForm);
		} finally {
			dao.closeSession();
		}
		return mainForm;
	}
	/**
	 * Same defaults as getMainData: current year-month as start and end plus the interval list.
	 */
	@Override
	public Object toFind() throws ClueOnException, FindDataException {
		//先获取要查找的年月列表
		ReportClientDebtActionForm mainForm = new ReportClientDebtActionForm();
		IPublicDAO dao=this.createPublicDAO();
		dao.createSession();
		//今天的日期
		String date = Tools.getNowDate();
		String[] temp = date.split("-");
		String yearMonth = temp[0] + "-" + temp[1];
		// 获取月份区间列表
		mainForm.setMonthList(ErpCommon.getIntervalList(dao));
		mainForm.setStartMonth(yearMonth);
		mainForm.setEndMonth(yearMonth);
		dao.closeSession();
		return mainForm;
		
	}



	@Override
	public Object toAdd(TransBean transBean) throws ClueOnException,
			FindDataException {
		return null;
	}

	@Override
	public Object toUpdate(Object actForm) throws ClueOnException,
			FindDataException {
		return null;
	}

	@Override
	public void postUpdate(Object actForm) throws UpdateDataException,
			FindDataException, ClueOnException, Exception {
		
	}

	@Override
	public Object toPrint(Object key) throws ClueOnException,
			FindDataException, Exception {
		return null;
	}
}
