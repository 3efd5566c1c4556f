/*
 * Builds the operationer achievement report, either grouped by area or per user under an
 * operationer subject. getMainData fills the search form with the current month, the interval list
 * and the area dictionary. getLstByKey chooses a branch from the type parameter and runs all
 * ReportOperationerAchievementDAO queries inside one DAO session. It turns each row with a
 * positive count into a ReportOperationerTotalDetailActionForm. The finished list is wrapped in a
 * CutPageBean after the session is closed.
 */
package com.solravex.erp.report.operationer.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.base.po.BaseOperationerSubject;
import com.solravex.erp.report.operationer.actionform.ReportOperationerTotalDetailActionForm;
import com.solravex.erp.report.operationer.actionform.ReportOperationerTotalMainActionForm;
import com.solravex.erp.report.operationer.dao.ReportOperationerAchievementDAO;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

public class ReportOperationerAchievementBusi extends BusiImpl{

	public Object getMainData(TransBean transBean) throws FindDataException,ClueOnException {
		ReportOperationerAchievementDAO totalDAO = new ReportOperationerAchievementDAO();
		ReportOperationerTotalMainActionForm mainForm = new ReportOperationerTotalMainActionForm();
		
		IPublicDAO dao = createPublicDAO();
		dao.createSession();

		// Keeps only the year and month of the dash-separated current date; the start day is
		// written as "-1".
		String[] temp = Tools.getNowDate().split("-");
		String yearMonth = temp[0]+"-"+temp[1];
		
		mainForm.setInterval(yearMonth);
		//默认的统计时间是当前的月
		mainForm.setStartTime(yearMonth + "-1");
		mainForm.setEndTime(yearMonth + "-" + Tools.createMaxDay(yearMonth));
		
		mainForm.setIntervalList(ErpCommon.getIntervalList(dao));
		
		// Area choices come from the data dictionary entry named "area".
		mainForm.setAreaList(Common.getHtmlDataDict("area", dao));
		
		
		dao.closeSession();
		return mainForm;
	}

	@SuppressWarnings("unchecked")
	public Object getLstByKey(Object obj) throws FindDataException {
		
		TransBean transBean = (TransBean)obj;
		String startTime = (String) transBean.getBussObj("startTime");
		String endTime = (String) transBean.getBussObj("endTime");
		String subjectId = (String) transBean.getBussObj("subjectId");
		String type = (String) transBean.getBussObj("type");
		
		ReportOperationerAchievementDAO totalDAO = new ReportOperationerAchievementDAO();
		
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		
		List<ReportOperationerTotalDetailActionForm> formList = new ArrayList<ReportOperationerTotalDetailActionForm>();
		try {
		
		// An empty or missing type gives per-area statistics, "area" and "user" give per-user
		// rows, and any other value leaves formList empty.
		if(type == null || type.equals("")){
			
			List list = totalDAO.getAreaStat(startTime, endTime, dao);
			
			
			for(int i=0 ; i < list.size() ; i++){
				
				// Area rows hold number, area key, name, count, framework count, peg count, total
				// and fact total at indexes 0 to 7.
				Object[] temp = (Object[]) list.get(i);
				ReportOperationerTotalDetailActionForm form = new ReportOperationerTotalDetailActionForm();
				//序号
				form.setNumber(temp[0].toString());
				
				String area = temp[1].toString();
				
				//操作人姓名
				form.setEmployeeName(temp[2].toString());
				//销售总量
				int count = Integer.parseInt(temp[3].toString());
				// Areas with a count of zero or less are left out of the list; a count that is not
				// an integer throws NumberFormatException.
				if(count > 0){
					form.setAmount(String.valueOf(count));
					form.setToothCount(totalDAO.getToothCountByArea(startTime, endTime,area,dao));
					form.setFrameworkCount(temp[4].toString());
					form.setPegCount(temp[5].toString());
					
					if(temp[6] != null){
						form.setSubTotal(temp[6].toString());
					}
					
					if(temp[7] != null){
						form.setSubFactTotal(temp[7].toString());
					}
					
					// Codes "1", "2" and "3" are passed to fill the porcelain, steel and glue
					// counts.
					form.setPorcelainToothCount(totalDAO.getToothCountByProductSubjectByArea(startTime, endTime, area,"1",dao));
					form.setSteelToothCount(totalDAO.getToothCountByProductSubjectByArea(startTime, endTime, area,"2",dao));
					form.setGlueToothCount(totalDAO.getToothCountByProductSubjectByArea(startTime, endTime, area,"3",dao));
					
					formList.add(form);
				}
			}
			
			
		}else if(type.equals("area") || type.equals("user")){
			
			List<String> userList = new ArrayList<String>();
			
			// For "user", the subject's own user id is put into userList before its sub-users are
			// fetched; for "area" the list starts empty.
			if(type.equals("user")){
				BaseOperationerSubject subject = (BaseOperationerSubject)dao.findByKey(BaseOperationerSubject.class, subjectId, false);
				userList.add(subject.getUserId());
			}
			
			// Returns user id strings, and each one is queried on its own below.
			List subUserList = totalDAO.getSubUserByOperationerSubject(subjectId, userList, dao);
			
			for(int i=0 ; i< subUserList.size() ; i++){
				
				String userTemp = (String)subUserList.get(i);
				
				// Returns one row in the area row layout, with the user id at index 1 in place of
				// the area key, or null, in which case that user is skipped.
				Object[] temp = totalDAO.getOrderFormCount(startTime, endTime, userTemp, dao);
				
				if(temp != null){
					
					ReportOperationerTotalDetailActionForm form = new ReportOperationerTotalDetailActionForm();
					//序号
					form.setNumber(temp[0].toString());
					
					String userId = temp[1].toString();
					//操作人姓名
					form.setEmployeeName(temp[2].toString());
					//销售总量
					int count = Integer.parseInt(temp[3].toString());
					// Users with a count of zero or less are dropped, just like areas.
					if(count > 0){
						form.setAmount(String.valueOf(count));
						form.setToothCount(totalDAO.getToothCount(startTime, endTime, userId,dao));
						form.setFrameworkCount(temp[4].toString());
						form.setPegCount(temp[5].toString());
						
						if(temp[6] != null){
							form.setSubTotal(temp[6].toString());
						}
						
						if(temp[7] != null){
							form.setSubFactTotal(temp[7].toString());
						}
						
						form.setPorcelainToothCount(totalDAO.getToothCountByProductSubject(startTime, endTime, userId,"1",dao));
						form.setSteelToothCount(totalDAO.getToothCountByProductSubject(startTime, endTime, userId,"2",dao));
						form.setGlueToothCount(totalDAO.getToothCountByProductSubject(startTime, endTime, userId,"3",dao));
						
						formList.add(form);
					}
					
				}
				
			}
			
		}
		
		} finally {
			// The session is closed before the page bean is built; formList is already complete by
			// then.
			dao.closeSession();
		}
		
		CutPageBean bean = new CutPageBean();
		bean.setBussDataList(formList);
		
		return bean;
	}
	
	
	public Object getViewByKey(Object obj) throws FindDataException {
		return null;
	}

	public Object postAdd(Object obj) throws AddDataException {
		
		return null;
	}

	public void delByKey(Object obj) throws DeleteDataException,FindDataException {
		
		
	}
	
	public void postUpdate(Object obj) throws FindDataException,UpdateDataException, DeleteDataException, AddDataException {
	
	}

	public Object postFind(TransBean transBean) throws FindDataException,ClassNotFoundException {

		return null;
	}

	public Object toAdd(TransBean transBean) {
		return new WorkShopActionForm();
	}

	/**
	 * Returns whatever getViewByKey returns, which here is null.
	 */
	public Object toUpdate(Object obj) throws FindDataException {
		return this.getViewByKey(obj);
	}

	public Object toFind() throws FindDataException {
		return null;
	}

	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}
	
	
	
	/**
	 * 转换时间
	 * @param interval
	 * @return
	 * @throws FindDataException
	 */
	public String changeInterval(String interval) throws FindDataException{
		
		// Turns "yyyy-MM" into "yyyy-MM-1:yyyy-MM-" followed by the day Tools.createMaxDay returns
		// for that month.
		return interval + "-1" + ":" + interval + "-" + Tools.createMaxDay(interval);
	}
	

}
