/*
 * Builds the operationer business summary report: getMainData fills the search form with the
 * current month and the interval and area pick lists, and getLstByKey turns a start/end date range
 * into one row per operationer. Each row holds order counts and totals, fixed versus active
 * product amounts, a commission total and one amount per product subject. The subject columns come
 * from one range-wide query, and each operationer's amounts are lined up to that column order. The
 * settleAccountType config picks whether every query filters on acceptance time or on actual
 * delivery time. The remaining framework methods return null or an empty form.
 */
package com.solravex.erp.report.operationer.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.operationer.actionform.ReportOperationerTotalDetailActionForm;
import com.solravex.erp.report.operationer.actionform.ReportOperationerTotalMainActionForm;
import com.solravex.erp.report.operationer.dao.ReportOperationerTotalDAO;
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

/**
 * 
 *         业务员业务汇总表
 */
public class ReportOperationerTotalBusi extends BusiImpl {

    public Object getMainData(TransBean transBean) throws FindDataException,ClueOnException {

        ReportOperationerTotalMainActionForm mainForm = new ReportOperationerTotalMainActionForm();
        IPublicDAO dao = createPublicDAO();
        dao.createSession();
        // Tools.getNowDate() is split on "-" so its first two parts give a "yyyy-MM" key for the
        // current month; the default range runs from day 1 to the day from Tools.createMaxDay.
        String[] temp = Tools.getNowDate().split("-");
        String yearMonth = temp[0]+"-"+temp[1];
        mainForm.setInterval(yearMonth);
        mainForm.setStartTime(yearMonth + "-1");
        mainForm.setEndTime(yearMonth + "-" + Tools.createMaxDay(yearMonth));
        mainForm.setIntervalList(ErpCommon.getIntervalList(dao));
        mainForm.setAreaList(Common.getHtmlDataDict("area",dao));
        dao.closeSession();
        return mainForm;
    }

    public Object getLstByKey(Object obj) throws FindDataException {
    	TransBean transBean = (TransBean) obj;
    	String startTime = (String)transBean.getBussObj("startTime");
    	String endTime = (String)transBean.getBussObj("endTime");
        ReportOperationerTotalDAO totalDAO = new ReportOperationerTotalDAO();
        IPublicDAO dao = createPublicDAO();
        
        ReportOperationerTotalMainActionForm mainform = new ReportOperationerTotalMainActionForm();
        
        dao.createSession();
        try {
        // The settlement mode is read once and passed to every DAO query below, so all columns of
        // a row use the same date field.
        SysConfig config = Common.getConfig("settleAccountType",dao);
        //0为 销售结算    即 以工单受理日期为条件的业务汇总；1对应 发货结算即 以工单的实际交货为条件的业务汇总
        String settleAccountType = "0";
        // A missing config, a null value or an empty value all keep the default "0"; any other
        // value is passed through unchanged.
        if(config!=null&&config.getValue()!=null&&!config.getValue().equals("")){
        	settleAccountType = config.getValue();
        }

        mainform.setStartTime(startTime);
        mainform.setEndTime(endTime);
        

        // Index 1 of each row is the subject's display name and index 2 is its code; the code
        // later matches per-operationer rows to these columns.
        List<?> allProductSubjectList =  totalDAO.getAllProductSubjectList(startTime,endTime, dao,settleAccountType);   
        List dynProductSubjectNameList = new ArrayList();
        for(int i=0;i<allProductSubjectList.size();i++){
        	Object temp[] =(Object[])allProductSubjectList.get(i);
        	dynProductSubjectNameList.add(temp[1]);
        }
        
        mainform.setProductSubjectList(dynProductSubjectNameList);
        // The table width grows by 60 per subject column on top of a 900 base, so 3 subjects give
        // "1080".
        mainform.setSize(String.valueOf(allProductSubjectList.size()*60+900));
        List<ReportOperationerTotalDetailActionForm> formList = new ArrayList<ReportOperationerTotalDetailActionForm>();
        List<?> list = totalDAO.getOrderFormCount(startTime,endTime, dao,settleAccountType);
        for (int n = 0; n < list.size(); n++) {
        	ReportOperationerTotalDetailActionForm form = new ReportOperationerTotalDetailActionForm(); 
        	Object[] temp = (Object[])list.get(n);
        	
        	// Row layout: 0 number, 1 user id, 2 employee name, 3 order count, 4 order money sum,
        	// 5 fact money sum; 4 and 5 may be null and then stay unset.
        	form.setNumber(temp[0].toString());
        	String userId = temp[1].toString();
        	form.setEmployeeName(temp[2].toString());
        	form.setOperationerId(userId);
        	int count = Integer.parseInt(temp[3].toString());
        	// Operationers with a count of zero get no row at all, and none of the per-operationer
        	// queries run for them.
        	if(count>0){
        		form.setAmount(String.valueOf(count));
        		if(temp[4]!=null){
        			form.setSubTotal(temp[4].toString());
        		}
        		if(temp[5]!=null){
        			form.setSubFactTotal(temp[5].toString());
        		}
        		List<?> productPropertyList =  totalDAO.getProductPropertyList(startTime, endTime, userId, dao,settleAccountType);
        		String fixedAmount = "0";
        		String activeAmount = "0";
        		for(int i=0;i<productPropertyList.size();i++){
        			Object[] pTemp = (Object[])productPropertyList.get(i);
        			// Property "1" fills the fixed amount and "2" the active amount; other
        			// property codes are ignored, and a property with no row stays "0".
        			if(pTemp[1].equals("1")){
        				fixedAmount = pTemp[0].toString();
        			}else if(pTemp[1].equals("2")){
        				activeAmount = pTemp[0].toString();
        			}
        		}
        		form.setFixedAmount(fixedAmount);
        		form.setActiveAmount(activeAmount);
        		form.setCommission(this.getCommission(startTime, endTime, userId, dao, totalDAO,settleAccountType).toString());
        		List<?> productSubjectList = totalDAO.getProductSubjectList(startTime, endTime, userId, dao,settleAccountType);
        		List dynList = new ArrayList();
        		// The outer loop walks the range-wide subject order so each dynList entry sits
        		// under the matching column header; a subject this operationer did not sell is
        		// written as "0", keeping dynList the same length as the header list.
        		for(int i=0;i<allProductSubjectList.size();i++){
                	boolean flag = false;
                	Object aTemp[] =(Object[])allProductSubjectList.get(i);
                	for(int k=0;k<productSubjectList.size();k++){
                		Object[] pTemp = (Object[])productSubjectList.get(k);
                		if(pTemp[2].equals(aTemp[2])){
                			flag=true;
                			dynList.add(pTemp[0].toString());
                			break;
                		}
                	}
                	if(!flag){
                		dynList.add("0");
                	}
                }
        		form.setDynList(dynList);
        		formList.add(form);
            }
        }
        mainform.setDataList(formList);
        } finally {
            // The session is closed even when a query throws, so a failed report does not leave it
            // open.
            dao.closeSession();
        }
        return mainform;
    }

    /**
     * Each order's fact money is multiplied by its commission percentage and divided by 100, and
     * the sum is rounded once at the end to 2 places, half down. Example: 1234.50 at 5 gives
     * 61.725, and with nothing else added the result is 61.72. Dividing by 100 always ends in a
     * finite decimal, so the exact divide cannot throw.
     */
    public BigDecimal getCommission(String startTime,String endTime,String userId,IPublicDAO dao,ReportOperationerTotalDAO totalDAO,String settleAccountType) throws FindDataException{
		BigDecimal commission = new BigDecimal(0);
		List<?> list = totalDAO.getClientCommission(startTime, endTime, userId, dao,settleAccountType);
		for (int i = 0; i < list.size(); i++) {
			Object[] temp = (Object[])list.get(i);
			BigDecimal factMoney = (BigDecimal)temp[0];
			BigDecimal cmsPer = new BigDecimal(temp[1].toString());
			commission = commission.add(factMoney.multiply(cmsPer).divide(new BigDecimal(100)));
		}
		return commission.setScale(2, BigDecimal.ROUND_HALF_DOWN);
	}
    
    /**
     * Turns a "yyyy-MM" interval into "yyyy-MM-1:yyyy-MM-<last day>", which is the same start and
     * end form getMainData builds.
     */
    public String changeInterval(String interval) throws FindDataException{
    	return interval+"-1"+":"+interval+"-"+Tools.createMaxDay(interval);
    }

    public Object getViewByKey(Object obj) throws FindDataException {
        return null;
    }

    public Object postAdd(Object obj) throws AddDataException {
        return null;
    }

    public void delByKey(Object obj) throws DeleteDataException, FindDataException {
        return;
    }

    public void postUpdate(Object obj) throws FindDataException, UpdateDataException, DeleteDataException, AddDataException {
        return;
    }

    public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
        return null;
    }

    public Object toAdd(TransBean transBean) {
        return new WorkShopActionForm();
    }

    /**
     * Delegates to getViewByKey, so it also returns null.
     */
    public Object toUpdate(Object obj) throws FindDataException {
        return getViewByKey(obj);
    }

    public Object toFind() throws FindDataException {
        return null;
    }

    public Object toPrint(Object object) throws FindDataException, Exception {
        return null;
    }
}
