/*
 * Builds a material-issue detail report. getMainData sets the default query to the current month,
 * from its first day to its last, and adds the list of months to choose from. getLstByKey reads a
 * time range and optional operator and material IDs, and puts the names for those IDs in the
 * report header. It then loads issue rows from ReportWorkMaterielRecDAO and copies each positional
 * Object[] row into a detail form. Each method opens and closes its own session on a public DAO.
 */
package com.solravex.erp.report.work.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.work.actionform.ReportWorkMaterielRecDetailActionForm;
import com.solravex.erp.report.work.actionform.ReportWorkMaterielRecMainActionForm;
import com.solravex.erp.report.work.dao.ReportWorkMaterielRecDAO;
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

public class ReportWorkMaterielRecBusi extends BusiImpl {

	public Object getMainData(TransBean transBean) throws FindDataException,ClueOnException {
		ReportWorkMaterielRecMainActionForm mainForm=new ReportWorkMaterielRecMainActionForm();
		
		IPublicDAO dao=this.createPublicDAO();
		dao.createSession();
		
		//获取系统当前日期
		String[] temp=Tools.getNowDate().split("-");
		// The year-month is taken from the first two '-' separated fields of the current date.
		String yearMonth=temp[0]+"-"+temp[1];
		
		//初始化查询月份
		mainForm.setInterval(yearMonth);
		mainForm.setStartTime(yearMonth+"-1");
		// The end day comes from Tools.createMaxDay, so the default range ends on the last day of
		// the current month.
		mainForm.setEndTime(yearMonth+"-"+Tools.createMaxDay(yearMonth));
		
		//查询月份集合
		mainForm.setIntervalList(ErpCommon.getIntervalList(dao));
		
		dao.closeSession();
		return mainForm;
	}

	@Override
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean=(TransBean)obj;
		String startTime= (String) transBean.getBussObj("startTime");//开始时间
		String endTime=(String) transBean.getBussObj("endTime");//结束时间
		String userId=(String) transBean.getBussObj("userId");//操作员Id
		String materielId=(String) transBean.getBussObj("materielId");//物料Id
		
		ReportWorkMaterielRecMainActionForm mainForm=new ReportWorkMaterielRecMainActionForm();
		
		ReportWorkMaterielRecDAO bomDao=new ReportWorkMaterielRecDAO();
		IPublicDAO dao=this.createPublicDAO();
		dao.createSession();
		try{
		
		mainForm.setStartTime(startTime);
		mainForm.setEndTime(endTime);
		// An empty or "0" operator ID only skips the name lookup for the header; the raw value is
		// still passed to the DAO query below.
		if(userId!=null&&!userId.equals("")&&!userId.equals("0")){
			mainForm.setUserName(Common.getUserNameByUserId(userId, dao));
		}
		// A material name is looked up only for a non-empty material ID; unlike the operator
		// check, "0" is not treated as empty here.
		if(materielId!=null&&!materielId.equals("")){
			mainForm.setMaterielName(ErpCommon.getMaterielNameByMaterileId(dao, materielId));
		}
		//存放信息的列表
		List<ReportWorkMaterielRecDetailActionForm> formList=new ArrayList<ReportWorkMaterielRecDetailActionForm>();
		
		//获取这时间段内领用
		List recList=bomDao.getRecFormByDate(startTime, endTime,userId,materielId, dao);
		
		for(int i=0;i<recList.size();i++){
			// Columns are read by position, so their order must match the DAO query: 0–4 are
			// material and warehouse fields, 5 is a Date, 6–9 are receiver, count, price and work
			// unit, and 13 is the outbound bill number.
			Object[] temp=(Object[])recList.get(i);
			
			ReportWorkMaterielRecDetailActionForm form=new ReportWorkMaterielRecDetailActionForm();
			form.setGlideNo(temp[0].toString());//物料代码
			form.setMaterielName(temp[1].toString());//物料名称
			form.setSpec(temp[2].toString());//规格
			form.setModel(temp[3].toString());//型号
			form.setStorageName(temp[4].toString());//仓库
			form.setDatetime(Tools.changeDateFormatDay((Date)temp[5]));//领用日期
			form.setStockMan(temp[6].toString());//领料人
			form.setCount(Tools.deleteZero(temp[7].toString()));//领用数量
			form.setBillGlideNo(temp[13].toString());//出库单号
			// Only the price column is checked for null; a missing price is shown as "0.00".
			if(temp[8]==null){
				form.setUnitPrice("0.00");
			}else{
				form.setUnitPrice(temp[8].toString());//物料单价
			}
			form.setWorkUnit(temp[9].toString());
			formList.add(form);
		}
		mainForm.setDataList(formList);
		}finally{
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

}
