/*
 * Lists every work process with an hour figure over a date range. getMainData defaults the range
 * to the current month, from its first day to its last, and adds the list of months to choose
 * from. getLstByKey takes all processes from WorkCommon.getAllProcess and asks
 * ReportWorkProcessTimeDAO.getProcessAvgHour for each one within the given dates. Each process
 * gives one row with its name, order number and that hour string. changeInterval turns a
 * year-month into a "start:end" date pair using the same day rules.
 */
package com.solravex.erp.report.work.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.work.actionform.ReportWorkProcessTimeDetailActionForm;
import com.solravex.erp.report.work.actionform.ReportWorkProcessTimeMainActionForm;
import com.solravex.erp.report.work.dao.ReportWorkProcessTimeDAO;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.WorkCommon;
import com.solravex.erp.work.po.WorkProcess;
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
import java.util.List;

public class ReportWorkProcessTimeBusi extends BusiImpl {

	public Object getMainData(TransBean transBean) throws FindDataException,
			ClueOnException {
		ReportWorkProcessTimeMainActionForm mainForm=new ReportWorkProcessTimeMainActionForm();
		
		IPublicDAO dao=this.createPublicDAO();
		dao.createSession();
		
		//获取系统当前日期
		String[] temp=Tools.getNowDate().split("-");
		// The year-month is the first two '-' separated fields of the current date.
		String yearMonth=temp[0]+"-"+temp[1];
		
		//初始化查询月份
		mainForm.setInterval(yearMonth);
		mainForm.setStartTime(yearMonth+"-1");
		// The last day comes from Tools.createMaxDay, which matches the range that changeInterval
		// builds.
		mainForm.setEndTime(yearMonth+"-"+Tools.createMaxDay(yearMonth));
		
		//查询月份集合
		mainForm.setIntervalList(ErpCommon.getIntervalList(dao));
		
		dao.closeSession();
		return mainForm;
	}

	@Override
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean=(TransBean)obj;
		
		// The start and end times are passed to the DAO as given, without being expanded from
		// months.
		String startTime= (String) transBean.getBussObj("startTime");//开始时间
		String endTime=(String) transBean.getBussObj("endTime");//结束时间
		
		ReportWorkProcessTimeMainActionForm mainForm=new ReportWorkProcessTimeMainActionForm();
		
		ReportWorkProcessTimeDAO totalDAO=new ReportWorkProcessTimeDAO();
		IPublicDAO dao=this.createPublicDAO();
		dao.createSession();
		
		mainForm.setStartTime(startTime);
		mainForm.setEndTime(endTime);
				
		//存放信息的列表
		List<ReportWorkProcessTimeDetailActionForm> formList=new ArrayList<ReportWorkProcessTimeDetailActionForm>();
		
		//列出所有工序
		List processList=WorkCommon.getAllProcess(dao, false);
		for(int i=0;i<processList.size();i++){
			WorkProcess process=(WorkProcess)processList.get(i);
			// Makes one DAO call per process, and the hour string it returns is shown unchanged.
			String hour=totalDAO.getProcessAvgHour(process,startTime,endTime,dao);
			ReportWorkProcessTimeDetailActionForm form=new ReportWorkProcessTimeDetailActionForm();
			form.setProcessName(process.getProcessName());//工序名字
			// The process order number is turned into a string so the row holds only text fields.
			form.setOrderNumber(String.valueOf(process.getOrderNum()));//工序顺序号
			form.setProcessTime(hour);//工序处理小时数
			formList.add(form);
		}
		mainForm.setDataList(formList);

		dao.closeSession();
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
	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {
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
		return this.getViewByKey(obj);
	}

	@Override
	public Object toFind() throws FindDataException {
		return null;
	}

	@Override
	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}
	
	/**
	 * For a year-month m, returns "m-1:m-N", where N is the last day of that month from
	 * Tools.createMaxDay; the day 1 is not zero-padded.
	 */
	public String changeInterval(String interval){
		return interval+"-1"+":"+interval+"-"+Tools.createMaxDay(interval);
	}

}
