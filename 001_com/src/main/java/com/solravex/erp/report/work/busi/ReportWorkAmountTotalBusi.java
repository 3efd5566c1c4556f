/*
 * Builds a per-person workload report in three steps. getMainData fills the search page with the
 * current month's range, the month list and the department list. getLstByKey then produces one row
 * per user and process, with columns for each product classification. workList drills into a
 * single user and process and lists each scan with its order data and products. Every query method
 * opens a session on an IPublicDAO and passes it to ReportWorkAmountTotalDAO calls, so all reads
 * share that one session until it is closed.
 */
package com.solravex.erp.report.work.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.report.work.actionform.ReportWorkAmountTotalDetailActionForm;
import com.solravex.erp.report.work.actionform.ReportWorkAmountTotalMainActionForm;
import com.solravex.erp.work.actionform.ReportWorkListActionForm;
import com.solravex.erp.report.work.dao.ReportWorkAmountTotalDAO;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.work.po.WorkProcess;
import com.solravex.erp.work.po.WorkUserScan;
import com.solravex.erp.work.po.WorkUserWorkload;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.struts.util.LabelValueBean;

/**
 * 个人工作量明细表
 * 
 *
 */

public class ReportWorkAmountTotalBusi extends BusiImpl{

	/**
	 * Prepares the search page. The default range runs from the first day of the current month to
	 * the day that Tools.createMaxDay returns for it.
	 */
	public Object getMainData(TransBean transBean) throws FindDataException, ClueOnException{
		ReportWorkAmountTotalMainActionForm form = new ReportWorkAmountTotalMainActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		//当前月
		String nowDate = Tools.getNowDate();
		// The first two "-"-separated parts of the current date are taken as year and month, so
		// "YYYY-MM-DD" becomes the interval "YYYY-MM".
		String[] temp = nowDate.split("-");
		String interval  = temp[0]+"-"+temp[1];
		form.setInterval(interval);
		form.setStartTime(interval+"-"+"1");
		form.setEndTime(interval+"-"+Tools.createMaxDay(interval));
		//月列表
		List<?> intervalList = ErpCommon.getIntervalList(dao);
		form.setIntervalList(intervalList);
		//部门列表
		List<LabelValueBean> deptList = Common.getDeptList(dao, true);
		// Adds value "0" as the all-departments choice; getLstByKey treats "0", an empty string or
		// null the same way.
		deptList.add(new LabelValueBean("查询全部", "0"));
		form.setDept_datadict(deptList);
		dao.closeSession();
		return form;
	}

	/**
	 * Builds the summary table. Each user, process and classification gets its own count, so
	 * column k of every row matches header column k.
	 */
	@Override
	public Object getLstByKey(Object key) throws FindDataException{
		TransBean trans = (TransBean)key;
		String startTime = (String) trans.getBussObj("startTime");
		String endTime = (String) trans.getBussObj("endTime");
		String deptId = (String) trans.getBussObj("deptId");
		String isReturn = (String) trans.getBussObj("isReturn");
		// A missing or blank return flag defaults to "0" before it goes to every DAO query in this
		// method.
		if(isReturn == null || isReturn.trim().equals("")){
			isReturn = "0";
		}
		ReportWorkAmountTotalMainActionForm mainForm = new ReportWorkAmountTotalMainActionForm();
		ReportWorkAmountTotalDAO dao = new ReportWorkAmountTotalDAO();
		IPublicDAO pDao = createPublicDAO();
		pDao.createSession();
		try{
		
		//获取时间区间内所有的工作产品产品归类
		List allProductSubjectList = dao.getAllProductSubjectList(startTime, endTime, deptId, pDao,isReturn);
		//产品归类名称集合
		List dynProductSubjectNameList = new ArrayList();
		// Element 1 of each classification row is its display name and becomes the dynamic column
		// header.
		for(int h=0;h<allProductSubjectList.size();h++){
			Object[] aTemp=(Object[])allProductSubjectList.get(h);
			dynProductSubjectNameList.add(aTemp[1]);
		}
		mainForm.setProductSubjectList(dynProductSubjectNameList);
		mainForm.setStartTime(startTime);
		mainForm.setEndTime(endTime);
		if(deptId!=null&&!deptId.equals("")&&!deptId.equals("0")){
			mainForm.setDeptId(deptId);
			mainForm.setDeptName(Common.getDeptNameByDeptId(deptId, pDao));
		}else{
			mainForm.setDeptId("0");
			mainForm.setDeptName("全部");
		}
		// The table width grows by 60 per classification on top of a base of 400. With 3
		// classifications the width is 400 + 180 = 580.
		int dynColSize = allProductSubjectList.size()*60;
		mainForm.setSize(String.valueOf(400+dynColSize));
		List<ReportWorkAmountTotalDetailActionForm> formList = new ArrayList<ReportWorkAmountTotalDetailActionForm>();
		List userList = dao.getUserList(startTime, endTime, deptId, pDao);
		for(int i=0;i<userList.size();i++){
			Object[] temp = (Object[])userList.get(i);
			if(temp!=null){
				// Element 1 of the user row is the user id. Each returned row gives the process
				// id, the process name and the copies count in elements 0, 1 and 2.
				List copiesList = dao.getCopiesList(startTime, endTime, temp[1].toString(), pDao,isReturn);
				for(int copiesNumber= 0;copiesNumber<copiesList.size();copiesNumber++){
					Object[] copiesTemp = (Object[])copiesList.get(copiesNumber);
					String processId = copiesTemp[0].toString();
					String processName = copiesTemp[1].toString();
					ReportWorkAmountTotalDetailActionForm form = new ReportWorkAmountTotalDetailActionForm();
					form.setUserId(temp[1].toString());
					form.setUserName(temp[2].toString());
					form.setUserNumber(temp[3].toString());
					form.setDeptName(temp[4].toString());
					form.setProcessName(processName);
					form.setProcessId(processId);
					form.setCopies(String.valueOf(copiesTemp[2]));
					//工作总量
					String fixedAmount = "0";
					String activeAmount = "0";
					List productPropertyList = dao.getProductPropertyList(startTime, endTime, form.getUserId(), processId, pDao,isReturn);
					for(int k=0;k<productPropertyList.size();k++){
						Object[] pTemp = (Object[])productPropertyList.get(k);
						// Property type "1" fills the fixed amount and "2" the active amount. If
						// several rows share a type, the last one wins, and any other type is
						// ignored.
						if(pTemp[1].equals("1")){
							fixedAmount = pTemp[0].toString();
						}else if(pTemp[1].equals("2")){
							activeAmount = pTemp[0].toString();
						}
					}
					form.setFixedAmount(fixedAmount);
					form.setActiveAmount(activeAmount);
					//获取每道工序中每个归类的工作产品数量
					List productSubjectList = dao.getProductSubjectList(startTime, endTime, form.getUserId(), processId, pDao,isReturn);
					//产品归类工作量列表
					List dynList = new ArrayList();
					// Goes through all classifications in header order and matches them on element
					// 2 against this user and process's counts. A match adds its amount, and no
					// match adds "0", so every row has the same number of cells as the header.
					for(int j =0;j<allProductSubjectList.size();j++){
						boolean flag = false;
						Object[] aTemp=(Object[])allProductSubjectList.get(j);
						for(int k=0;k<productSubjectList.size();k++){
							Object[] pTemp = (Object[])productSubjectList.get(k);
							if(pTemp[2].equals(aTemp[2])){
								flag=true;
								Map map = new HashMap();
								map.put("amount",pTemp[0].toString());
								dynList.add(map);
								// Stops at the first match, so a duplicate classification row in
								// productSubjectList is never added twice.
								break;
							}
						}
						if(!flag){
							Map map = new HashMap();
							map.put("amount","0");
							dynList.add(map);
						}
					}
					form.setDynList(dynList);
					formList.add(form);
				}
			}
		}
		mainForm.setDataList(formList);
		}finally{
			// The session is closed even when a lookup throws, and since it is shared by every DAO
			// call above, it must stay open until the loop ends.
			pDao.closeSession();
		}
		return mainForm;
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
	/**
	 * Drill-down for one user and process. Each scan becomes one row with its order details,
	 * process name, scan time and products.
	 */
	public Object workList(TransBean trans) throws FindDataException{
		String startTime = (String) trans.getBussObj("startTime");
		String endTime = (String) trans.getBussObj("endTime");
		String userId = (String) trans.getBussObj("userId");
		String processId = (String) trans.getBussObj("processId");
		String isReturn = (String) trans.getBussObj("isReturn");
		if(isReturn == null || isReturn.trim().equals("")){
			isReturn = "0";
		}
		ReportWorkAmountTotalMainActionForm mainForm = new ReportWorkAmountTotalMainActionForm();
		ReportWorkAmountTotalDAO dao = new ReportWorkAmountTotalDAO();
		IPublicDAO pDao = createPublicDAO();
		pDao.createSession();
		try{
		String userName = Common.getUserNameByUserId(userId, pDao);
		mainForm.setUserName(userName);
		mainForm.setStartTime(startTime);
		mainForm.setEndTime(endTime);
		//查询数据
		List formList = new ArrayList();
		List workList = dao.getWorkList(startTime,endTime,userId,processId,pDao,isReturn);
		for(int i=0;i<workList.size();i++){
			WorkUserScan scan = (WorkUserScan)workList.get(i);
			//生产产品
			List productList = ErpCommon.getUserScanProducts(scan.getScanId(), pDao);
			WorkProcess process = (WorkProcess)pDao.findByKey(
					WorkProcess.class, scan.getProcessId(), false);
			ReportWorkListActionForm form = new ReportWorkListActionForm();
			//Form的对应类型
			if(scan.getFormType().equals("0")){
				//销售订单	
				SellOrderForm of = (SellOrderForm)pDao.findByKey(
							SellOrderForm.class, scan.getFormId(), false);
				form.setAcceptTime(Tools.changeDateFormatDay(of.getAcceptTime()));
				form.setClientName(ErpCommon.getClientNameByClientId(pDao,of.getClientId()));
				form.setDoctorName(ErpCommon.getLinkmanNameById(pDao,of.getDoctorId()));
				form.setGlideNo(of.getGlideNo());
				form.setProcessName(process.getProcessName());
				form.setSuffererName(of.getSuffererName());
				form.setWorkTime(Tools.changeDateFormatMinute(scan.getScanTime()));
				form.setFormType("0");
				form.setFormId(of.getBillId());
				
			}else if(scan.getFormType().equals("1")){
				//外协收货处理单
				SellReturnWorkForm rf = (SellReturnWorkForm)pDao.findByKey(
						SellReturnWorkForm.class, scan.getFormId(), false);
				form.setAcceptTime(Tools.changeDateFormatDay(rf.getAcceptTime()));
				form.setClientName(ErpCommon.getClientNameByClientId(pDao,rf.getClientId()));
				form.setDoctorName(ErpCommon.getLinkmanNameById(pDao,rf.getDoctorId()));
				form.setGlideNo(rf.getGlideNo());
				form.setProcessName(process.getProcessName());
				form.setSuffererName(rf.getSuffererName());
				form.setWorkTime(Tools.changeDateFormatMinute(scan.getScanTime()));
				form.setFormType("1");
				form.setFormId(rf.getReturnId());
			}
			String productName = "";
			// Joins the products as name(amount) with "/" between them, for example "A(2)/B(1)",
			// and adds no trailing slash after the last one.
			for(int k=0;k<productList.size();k++){
				WorkUserWorkload userWork = (WorkUserWorkload)productList.get(k);
				BaseProduct product = (BaseProduct)pDao.findByKey(BaseProduct.class, userWork.getProductId(), false);
				productName = productName +product.getProductName()+"("+userWork.getWorkAmount()+")";
				if(k+1<productList.size()){
					productName = productName+"/";
				}
			}
			form.setProductName(productName);
			formList.add(form);
		}
		mainForm.setDataList(formList);
		}finally{
			// The session is closed whether or not an exception occurs.
			pDao.closeSession();
		}
		return mainForm;
	}
	/**
	 * Turns "YYYY-MM" into "YYYY-MM-1:YYYY-MM-N", where N is the day that Tools.createMaxDay
	 * returns for that month.
	 */
	public String changeInterval(String interval){
		
		return interval+"-"+1+":"+interval+"-"+Tools.createMaxDay(interval);
	}
}
