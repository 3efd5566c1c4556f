/*
 * Counts, for each user who has work in a date range, the product amounts they completed per
 * process. getMainData fills the search page with the current month and the month list.
 * getLstByKey gets the user ids from ReportWorkDoneDAO and builds one detail form per user, whose
 * map totals SellProductPrice amounts by process name. All of these lookups share one IPublicDAO
 * session that is opened at the start and closed in a finally block.
 */
package com.solravex.erp.report.work.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.work.actionform.ReportWorkDoneDetailActionForm;
import com.solravex.erp.report.work.actionform.ReportWorkDoneMainActionForm;
import com.solravex.erp.report.work.dao.ReportWorkDoneDAO;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.work.po.WorkProcess;
import com.solravex.erp.work.po.WorkTaskForm;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 统计天数内工作量已完成的工作量
 *
 */
public class ReportWorkDoneBusi extends BusiImpl{
	/**
	 * Defaults the range to the first day of the current month through the day that
	 * Tools.createMaxDay gives. The month comes from the first two "-"-separated parts of the
	 * current date.
	 */
	public Object getMainData(TransBean transBean) throws FindDataException,ClueOnException {
		ReportWorkDoneMainActionForm form = new ReportWorkDoneMainActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		//当前月
		String nowDate = Tools.getNowDate();
		String[] temp = nowDate.split("-");
		String interval  = temp[0]+"-"+temp[1];
		form.setInterval(interval);
		form.setStartTime(interval+"-"+"1");
		form.setEndTime(interval+"-"+Tools.createMaxDay(interval));
		//月列表
		List<?> intervalList = ErpCommon.getIntervalList(dao);
		form.setIntervalList(intervalList);
		dao.closeSession();
		return form;
	}
	@Override
	public Object getLstByKey(Object key) throws FindDataException{
		TransBean trans = (TransBean)key;
		String startTime = (String) trans.getBussObj("startTime");
		String endTime = (String) trans.getBussObj("endTime");
		ReportWorkDoneDAO dao = new ReportWorkDoneDAO();
		IPublicDAO pDao = createPublicDAO();
		pDao.createSession();
		List<ReportWorkDoneDetailActionForm> returnList = new ArrayList<ReportWorkDoneDetailActionForm>();
		try{
		// Each element is taken to be a user id string and is cast directly.
		List<?> userList = dao.getUserList(startTime, endTime, pDao);
		if(userList.size() > 0){
			for(int i=0;i<userList.size();i++){
				String userId = (String) userList.get(i);
				// The employee record supplies the name and number shown on this user's row.
				EmployeeBaseInfo employee = ErpCommon.getEmployeeByUserId(userId, pDao);
				
				ReportWorkDoneDetailActionForm form = new ReportWorkDoneDetailActionForm();
				form.setUserName(employee.getEmployeeName());
				form.setNumber(employee.getNumber());
				
				// Keyed by process name, so two processes that share a name add into one total.
				Map<String,Integer> processMap = new HashMap<String,Integer>();
				List<?> taskList = dao.getTaskListByUserId(userId, startTime, endTime, pDao);
				for(int k=0;k<taskList.size();k++){
					// Each task row holds the task form, the process id and an end flag, in
					// elements 0, 1 and 2.
					Object[] temp = (Object[])taskList.get(k);
					
					WorkTaskForm task = (WorkTaskForm) temp[0];
					String processId = (String) temp[1];
					String isEnd = (String) temp[2];
					
					WorkProcess process = (WorkProcess)pDao.findByKey(WorkProcess.class, processId, false);
					
					int amount = 0;
					
					// The first task for a process starts its total at 0, and later tasks continue
					// from the stored sum.
					if(processMap.get(process.getProcessName()) == null){
						processMap.put(process.getProcessName(), amount);
					}else{
						amount = processMap.get(process.getProcessName());
					}
					String processObject = process.getProcessObject();
					SellOrderForm orderForm = (SellOrderForm)pDao.findByKey(SellOrderForm.class,task.getFormId(), false);
					
					// Adds up the price-line amounts of the task's form for this process object.
					// Two tasks for one process, with lines of 3 and 2, give a total of 5.
					List list = dao.getProductPriceList(task.getFormType(), task.getFormId(), processObject, pDao);
					for(int n=0;n<list.size();n++){
						SellProductPrice t = (SellProductPrice) list.get(n);
						amount = amount + t.getAmount();
					}
					
					processMap.put(process.getProcessName(), amount);
					
				}
				form.setProcessMap(processMap);
				
				returnList.add(form);
			}
		}
		
		// The session is closed whether or not an exception occurs.
		} finally {
			pDao.closeSession();
		}
		return returnList;
	}
	/**
	 * Same result as ReportWorkAmountTotalBusi.changeInterval: "YYYY-MM" becomes
	 * "YYYY-MM-1:YYYY-MM-N".
	 */
	public String changeInterval(String interval) throws FindDataException{
		return interval+"-"+1+":"+interval+"-"+Tools.createMaxDay(interval);
	}
	@Override
	public Object getViewByKey(Object key) throws FindDataException {
		return null;
	}
	@Override
	public Object postAdd(Object key) throws AddDataException {
		return null;
	}
	@Override
	public void delByKey(Object key) throws DeleteDataException,FindDataException{

	}
	@Override
	public void postUpdate(Object key) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {

	}
	public Object postFind(TransBean key) throws FindDataException,
			ClassNotFoundException {
		return null;
	}
	@Override
	public Object toAdd(TransBean transBean) {
		return new WorkShopActionForm();
	}
	@Override
	public Object toUpdate(Object key) throws FindDataException {
		// Delegates to getViewByKey, which returns null.
		return getViewByKey(key);
	}
	@Override
	public Object toFind() throws FindDataException {
		return null;
	}
	@Override
	public Object toPrint(Object key) throws FindDataException, Exception {
		return null;
	}
}
