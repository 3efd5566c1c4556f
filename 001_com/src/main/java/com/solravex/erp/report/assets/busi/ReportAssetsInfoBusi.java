/*
 * Builds the fixed-asset ledger report for one department, plus the initial search form.
 * getLstByKey reads deptId from the TransBean and scans every registry entry. If any entry has no
 * employee, it first adds the department's unassigned assets, then always adds the rows of
 * getAssetsList. It sorts the combined list by card creation date and returns it inside a
 * ReportSellTotalMainActionForm. getMainData fills the same form type with current-month defaults,
 * the department list and the period list; the other BusiImpl operations return null or do
 * nothing.
 */
package com.solravex.erp.report.assets.busi;

import com.solravex.erp.office.po.FaRegistryInfo;
import com.solravex.erp.report.assets.actionform.ReportAssetsInfoActionForm;
import com.solravex.erp.report.assets.dao.ReportAssetsInfoDAO;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class ReportAssetsInfoBusi extends BusiImpl {

	public Object getLstByKey(Object key) throws FindDataException,
			ClueOnException {
		// The key must be a TransBean; any other type throws ClassCastException here.
		TransBean transBean = (TransBean) key;
		String deptId = (String)transBean
				.getBussObj("deptId");//部门ID
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		ReportAssetsInfoDAO adao = new ReportAssetsInfoDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		try {
		mainForm.setDeptId(deptId);
		List<ReportAssetsInfoActionForm> listForm = new ArrayList<ReportAssetsInfoActionForm>();
		List<?> listfar = adao.getFaRegistryInfo(dao);
		// Set when at least one registry entry has a null or empty employee id. The loop never
		// breaks, so the flag only says whether such an entry exists. Example: ids "E1" and null
		// give true.
		boolean employeeId = false;
		for(int i=0; i<listfar.size(); i++){
			FaRegistryInfo temp = (FaRegistryInfo)listfar.get(i);
			if(temp.getEmployeeId() == null || temp.getEmployeeId().equals("")){
				employeeId = true;
			}
		}
		if(employeeId){
			// These rows have 14 columns and no employee name, so the dealer is at index 10 here
			// but at 11 in the second query.
			List<?> dataList = adao.getAssetsListByEmployeeIdIsNull(deptId, dao);
			for(int i=0; i<dataList.size(); i++){
				Object[] temp = (Object[])dataList.get(i);//序号0-固定资产编号,1-固定资产名称,2-固定资产规格,3-固定资产型号
			//,4-固定资产购置日期,5-固定资产种类,6-固定资产原值,7-固定资产数据项,8-固定资产已使用年数,9-部门名称,10-供货单位
			//,11-固定资产存放地点,12-固定资产id,13-固定资产实体卡片创建日期
			ReportAssetsInfoActionForm form = new ReportAssetsInfoActionForm();
			form.setFarNumber(temp[0].toString());
			form.setName(temp[1].toString());
			form.setNorms(temp[2].toString());
			form.setModel(temp[3].toString());
			form.setBuytime(Tools.changeDateFormatDay((Date)(temp[4])));
			form.setTypeName(temp[5].toString());
			// Price is the only column checked for null; every other non-date column goes through
			// toString and throws NullPointerException on null.
			if(temp[6] != null)
				form.setPrice(temp[6].toString());
			form.setDataItem(temp[7].toString());
			form.setYears(temp[8].toString());
			form.setDeptName(temp[9].toString());
			form.setDealer(temp[10].toString());
			form.setLocation(temp[11].toString());
			form.setFarId(temp[12].toString());
			form.setDatetime(Tools.changeDateFormatDay((Date)(temp[13])));
			listForm.add(form);
			}
		}
		// Runs whatever the flag says, so the unassigned rows from the first query sit ahead of
		// these in listForm until sorting reorders them.
		List<?> dataList = adao.getAssetsList(deptId, dao);
		for(int i=0; i<dataList.size(); i++){
			Object[] temp = (Object[])dataList.get(i);//序号0-固定资产编号,1-固定资产名称,2-固定资产规格,3-固定资产型号,4-固定资产购置日期
		//,5-固定资产种类,6-固定资产原值,7-固定资产数据项,8-固定资产已使用年数,9-部门名称,10-员工姓名
		//,11-供货单位,12-固定资产存放地点,13-固定资产id,14-固定资产实体卡片创建日期
		ReportAssetsInfoActionForm form = new ReportAssetsInfoActionForm();
		form.setFarNumber(temp[0].toString());
		form.setName(temp[1].toString());
		form.setNorms(temp[2].toString());
		form.setModel(temp[3].toString());
		form.setBuytime(Tools.changeDateFormatDay((Date)(temp[4])));
		form.setTypeName(temp[5].toString());
		// Price may be null from this query too, so it is only set when present.
		if(temp[6] != null)
			form.setPrice(temp[6].toString());
		form.setDataItem(temp[7].toString());
		form.setYears(temp[8].toString());
		form.setDeptName(temp[9].toString());
		// The employee name at index 10 moves dealer, location, id and creation date one place
		// later than in the first query.
		form.setEmployeeName(temp[10].toString());
		form.setDealer(temp[11].toString());
		form.setLocation(temp[12].toString());
		form.setFarId(temp[13].toString());
		form.setDatetime(Tools.changeDateFormatDay((Date)(temp[14])));
		listForm.add(form);
		}
		// toArray gives a new Object[]; SortByTime reorders it in place and then copies it into a
		// fresh list.
		mainForm.setDataList(SortByTime(listForm.toArray()));
		return mainForm;
		} finally {
			dao.closeSession();
		}
	}
	
	
	
	// 按卡片创建日期冒泡排序
	private List<?> SortByTime(Object[] object){
		ReportAssetsInfoActionForm temp = null;
		for(int i=0;i < object.length;i++){ 
            for(int j=0;j < object.length-i-1;j ++){ 
                ReportAssetsInfoActionForm form1 = (ReportAssetsInfoActionForm)object[j];
                ReportAssetsInfoActionForm form2 = (ReportAssetsInfoActionForm)object[j+1];
                if(!Tools.compareDate(form2.getDatetime(), form1.getDatetime())){ 
                	temp = form1; 
                	object[j] = object[j+1]; 
                	object[j+1] = temp; 
                } 
            } 
        } 
		List<ReportAssetsInfoActionForm> listform = new ArrayList<ReportAssetsInfoActionForm>();
		for(Object obj : object){
			listform.add((ReportAssetsInfoActionForm)obj);
		}
		return listform;
	}
	
	public Object getMainData(TransBean tb) throws FindDataException,
			ClueOnException {
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		// The first two dash-separated parts of the current date make the year-month. The start
		// day is an unpadded "-1", and the end day comes from Tools.createMaxDay for that month.
		String[] temp = Tools.getNowDate().split("-");
		String yearMonth = temp[0] + "-" + temp[1];
		mainForm.setInterval(yearMonth);
		mainForm.setStartTime(yearMonth + "-1");
		mainForm.setEndTime(yearMonth + "-" + Tools.createMaxDay(yearMonth));
		List<LabelValueBean> deptList = Common.getDeptList(dao, false);
		// Placeholder entry with value "0", placed ahead of the real departments.
		deptList.add(0, new LabelValueBean("请选择", "0"));
		mainForm.setDeptList(deptList);
		mainForm.setIntervalList(ErpCommon.getIntervalList(dao));
		dao.closeSession();
		return mainForm;
	}
	
	@Override
	public Object toFind() throws ClueOnException, FindDataException {
		return null;
	}

	@Override
	public void delByKey(Object arg0) throws FindDataException,
			ClueOnException, DeleteDataException, AddDataException, Exception {

	}

	@Override
	public Object getViewByKey(Object arg0) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		return null;
	}

	@Override
	public Object postAdd(Object arg0) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		return null;
	}

	@Override
	public void postUpdate(Object arg0) throws UpdateDataException,
			FindDataException, ClueOnException, Exception {

	}

	@Override
	public Object toAdd(TransBean arg0) throws ClueOnException,
			FindDataException {
		return null;
	}

	@Override
	public Object toPrint(Object arg0) throws ClueOnException,
			FindDataException, Exception {
		return null;
	}

	@Override
	public Object toUpdate(Object arg0) throws ClueOnException,
			FindDataException {
		return null;
	}

}
