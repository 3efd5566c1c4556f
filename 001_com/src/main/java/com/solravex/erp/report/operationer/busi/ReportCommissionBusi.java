/*
 * Builds the commission detail report for one operationer over a date range. getMainData prepares
 * the search form with the current month as its default range. getLstByKey reads the range and the
 * operationer from the TransBean, opens one DAO session for all its queries, and turns each client
 * row from ReportCommissionDAO into a ReportCommissionDetailActionForm. getCommission runs inside
 * that session and relies on its caller to open and close it. The settleAccountType config value
 * is read once per request and passed down to the ReportCommissionDAO queries.
 */
package com.solravex.erp.report.operationer.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.client.actionform.ReportClientTotalMainActionForm;
import com.solravex.erp.report.operationer.actionform.ReportCommissionDetailActionForm;
import com.solravex.erp.report.operationer.actionform.ReportOperationerTotalMainActionForm;
import com.solravex.erp.report.operationer.dao.ReportCommissionDAO;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.SysConfig;
import com.solravex.util.Common;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ReportCommissionBusi extends BusiImpl{

	public Object getMainData(TransBean transBean) throws FindDataException,ClueOnException {
		ReportClientTotalMainActionForm mainForm = new ReportClientTotalMainActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		try {
		
		// Assumes the current date is a dash-separated string that begins with year and month;
		// only those two parts are kept to form yearMonth.
		String[] temp = Tools.getNowDate().split("-");
		String yearMonth = temp[0]+"-"+temp[1];
		
		mainForm.setInterval(yearMonth);
		//默认的统计时间是当前的月
		mainForm.setStartTime(yearMonth + "-1");
		// The start day is written as "-1" with no leading zero; the end day is whatever
		// Tools.createMaxDay returns for the same month.
		mainForm.setEndTime(yearMonth + "-" + Tools.createMaxDay(yearMonth));
		
		mainForm.setIntervalList(ErpCommon.getIntervalList(dao));
		return mainForm;
		} finally {
			// Closed in finally so the session is released even when a lookup throws.
			dao.closeSession();
		}
	}

	@SuppressWarnings("unchecked")
	public Object getLstByKey(Object obj) throws FindDataException {
		
		TransBean transBean = (TransBean)obj;
		String startTime = (String) transBean.getBussObj("startTime");
		String endTime = (String) transBean.getBussObj("endTime");
		String operationerId = (String) transBean.getBussObj("operationerId");
		
		ReportCommissionDAO totalDAO = new ReportCommissionDAO();
		ReportOperationerTotalMainActionForm mainform = new ReportOperationerTotalMainActionForm();
		
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		try {
		
		SysConfig config = Common.getConfig("settleAccountType", dao);
		String settleAccountType = "0";
		//未配置时默认为0
		if(config != null && config.getValue() != null && !config.getValue().equals("")){
			settleAccountType = config.getValue();
		}
		
		// The name lookup runs only for a non-empty operationer id; with none, the name stays
		// unset while the DAO queries still receive the empty or null id.
		if(!(operationerId == null || operationerId.equals(""))){
			mainform.setOperationerName(ErpCommon.getEmployeeByUserId(operationerId, dao).getEmployeeName());
		}
		
		mainform.setStartTime(startTime);
		mainform.setEndTime(endTime);
		
		List allProductSubjectList = totalDAO.getAllProductSubjectList(operationerId, startTime, endTime, dao,settleAccountType);
		
		List dynProductSubjectNameList = new ArrayList();
		
		// The header width set below is 60 for each subject plus 800, so three subjects give 980.
		for(int i = 0 ; i < allProductSubjectList.size() ; i ++){
			
			// Each subject row carries the column title at index 1 and, at index 2, the key that
			// the per-client rows are matched against.
			Object aTemp[] = (Object[])allProductSubjectList.get(i);
			dynProductSubjectNameList.add(aTemp[1]);
			
		}
		
		//设置动态栏目
		mainform.setProductSubjectList(dynProductSubjectNameList);
		//每个动态占60px  , 静态栏目占800px
		mainform.setSize(String.valueOf(allProductSubjectList.size() * 60 + 800));
		
		// Rows give glide number, client id, client name, amount, total and fact total at indexes
		// 0 to 5.
		List list = totalDAO.getOrderFormCount(startTime, endTime, operationerId, dao,settleAccountType);
		List<ReportCommissionDetailActionForm> formList = new ArrayList<ReportCommissionDetailActionForm>();
		for(int n=0 ; n < list.size() ; n++){
			
			Object[] temp = (Object[]) list.get(n);
			
			ReportCommissionDetailActionForm form = new ReportCommissionDetailActionForm();
			form.setGlideNo(temp[0].toString());
			
			String clientId = temp[1].toString();
			
			form.setClientName(temp[2].toString());
			//销售总量
			int amount = Integer.parseInt(temp[3].toString());
			// A client whose amount parses to zero or less produces no form at all; an amount that
			// is not an integer throws NumberFormatException.
			if(amount > 0){
				form.setAmount(String.valueOf(amount));
				form.setToothCount(totalDAO.getToothCount(startTime, endTime, clientId, dao,settleAccountType));
				
				// Totals are set only when both sums are present. The fact total is rounded
				// half-down to two places, while the return price is the raw difference: total
				// 100.00 and fact 87.455 give 87.45 and 12.545.
				if(temp[4] != null &&  temp[5] != null){
					
					BigDecimal total = (BigDecimal)temp[4];
					BigDecimal factTotal = (BigDecimal)temp[5];
					
					form.setSubTotal(temp[4].toString());
					form.setSubFactTotal(factTotal.setScale(2,BigDecimal.ROUND_HALF_DOWN).toString());
					form.setReturnPrice(total.subtract(factTotal).toString());
				}
				
				String fixedAmount = "0";
				String activeAmount  = "0";
				List productPropertyList = totalDAO.getProductPropertyList(startTime, endTime, operationerId,clientId ,dao,settleAccountType);
				
				for(int i = 0 ; i < productPropertyList.size() ; i ++){
					
					Object[] pTemp = (Object[])productPropertyList.get(i);
					
					// Code "1" fills the fixed amount and code "2" the active amount. If several
					// rows share a code the last one wins, and other codes are ignored.
					if(pTemp[1].equals("1")){
						fixedAmount = pTemp[0].toString();
					}else if(pTemp[1].equals("2")){
						activeAmount = pTemp[0].toString();
					}
				}
				
				
				
				form.setFixedAmount(fixedAmount);
				form.setActiveAmount(activeAmount);
				
				int comm = totalDAO.getOperatonerCommission(clientId, operationerId, dao);
				
				form.setCommProrate(String.valueOf(comm));
				
				form.setCommission(getCommission(startTime,endTime,operationerId,clientId,dao,totalDAO,settleAccountType).toString());
				
				//动态栏目
				 List productSubjectList = totalDAO.getProductSubjectList(startTime, endTime, operationerId, clientId, dao,settleAccountType);
				 
				 List dynList = new ArrayList();
				 
				 //双循环
				 for(int i = 0; i< allProductSubjectList.size() ; i++){
					 
					// Walks the header subjects in order and takes the first per-client row with
					// the same key, so dynList gets exactly one entry for each header column.
					boolean flag = false;
					 
					Object[] aTemp = (Object[]) allProductSubjectList.get(i);
					for(int k =0 ; k < productSubjectList.size() ; k++){
						
						Object[] pTemp = (Object[])productSubjectList.get(k);
						
						if(pTemp[2].equals(aTemp[2])){
							flag = true;
							dynList.add(pTemp[0].toString());
							break;
						}
					}
					
					// A subject the client has no row for gets "0", which keeps the columns
					// aligned.
					if(!flag){
						dynList.add("0");
					}
					 
				 }
				 form.setDynList(dynList);
				 
				formList.add(form);
			}
		}
		mainform.setDataList(formList);
		
		return mainform;
		} finally {
			dao.closeSession();
		}
	}
	
	/**
	 * Adds amount times rate divided by 100 for each row the DAO returns, then rounds half-down to
	 * two places. Rows (200.00, 5) and (150.00, 10) give 10 plus 15, which is 25.00; no rows give
	 * 0.00. Index 0 is cast to BigDecimal, so that column must hold one.
	 */
	public BigDecimal getCommission(String startTime ,String endTime ,String userId ,String clientId ,IPublicDAO dao ,ReportCommissionDAO totalDAO,String settleAccountType) throws FindDataException{
		
		BigDecimal commission = new BigDecimal(0);
		List list = totalDAO.getClientCommission(startTime, endTime, userId, clientId, dao,settleAccountType);
		
		for(int i = 0 ; i < list.size() ; i ++){
			
			Object[] temp = (Object[])list.get(i);
			commission = commission.add(((BigDecimal)temp[0]).multiply(new BigDecimal(temp[1].toString())).divide(new BigDecimal(100)));
		}
		
		return commission.setScale(2,BigDecimal.ROUND_HALF_DOWN);
		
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
		
		// Turns a year-month "yyyy-MM" into "yyyy-MM-1:yyyy-MM-" followed by the day
		// Tools.createMaxDay returns, the same start and end form that getMainData builds.
		return interval + "-1" + ":" + interval + "-" + Tools.createMaxDay(interval);
	}
	

}
