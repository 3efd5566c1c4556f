/*
 * Sums material issues per material over a range of months, with an optional operator filter.
 * getMainData sets the start and end month to the current month and adds the list of months to
 * choose from. getLstByKey turns the months into a date range and asks ReportWorkMaterielTotalDAO
 * for the materials issued in it. For each material it loads its base record and asks the same DAO
 * for its total count and price, which gives one row with unit, count, price and amount. Each
 * method opens its own session on a public DAO.
 */
package com.solravex.erp.report.work.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.erp.report.work.actionform.ReportWorkMaterielRecDetailActionForm;
import com.solravex.erp.report.work.actionform.ReportWorkMaterielRecMainActionForm;
import com.solravex.erp.report.work.dao.ReportWorkMaterielTotalDAO;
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
import java.util.List;

/**
 * 物料领用汇总
 */
public class ReportWorkMaterielTotalBusi extends BusiImpl {
	/**
	 * Fills the query form only; no report data is read here.
	 */
	public Object getMainData(TransBean transBean) throws FindDataException,
			ClueOnException {
		ReportWorkMaterielRecMainActionForm mainForm=new ReportWorkMaterielRecMainActionForm();
		
		IPublicDAO dao=this.createPublicDAO();
		dao.createSession();
		//获取系统当前日期
		String[] temp=Tools.getNowDate().split("-");
		String yearMonth=temp[0]+"-"+temp[1];
		//初始化查询月份
		mainForm.setStartMonth(yearMonth);
		mainForm.setEndMonth(yearMonth);
		//查询月份集合
		mainForm.setMonthList(ErpCommon.getIntervalList(dao));
		
		dao.closeSession();
		return mainForm;
	}

	@Override
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean=(TransBean)obj;
		
		String startMonth= (String) transBean.getBussObj("startMonth");//开始月份
		String endMonth=(String) transBean.getBussObj("endMonth");//结束月份
		String userId=(String) transBean.getBussObj("userId");//操作员Id
		
		//获取月份的开始时间和结束时间
		String startDate=startMonth+"-1";
		// The range runs from day 1 of the start month to the last day of the end month, found
		// with Tools.createMaxDay.
		String endDate=endMonth+"-"+Tools.createMaxDay(endMonth);
		
		ReportSellTotalMainActionForm mainForm=new ReportSellTotalMainActionForm();
		
		ReportWorkMaterielTotalDAO bomDao=new ReportWorkMaterielTotalDAO();
		IPublicDAO dao=this.createPublicDAO();
		dao.createSession();
		try{
		
		// The header shows the months as entered, while the DAO queries use the expanded dates.
		mainForm.setStartTime(startMonth);
		mainForm.setEndTime(endMonth);
		// Only null or empty skips the operator-name lookup; the same userId, possibly null,
		// filters both DAO queries.
		if(userId!=null&&!userId.equals("")){
			mainForm.setUserName(Common.getUserNameByUserId(userId, dao));
		}
		
		//查询出这时期内领用的所有物料
		List materielList=bomDao.getAllMateriel(startDate,endDate,userId,dao);
		
		//存放信息的列表
		List<ReportWorkMaterielRecDetailActionForm> formList=new ArrayList<ReportWorkMaterielRecDetailActionForm>();
		
		//通过物料id，计算每个物料的时间段内的总领用
		for(int i=0;i<materielList.size();i++){
			// Each material needs its own findByKey and total query, so the work grows with the
			// number of distinct materials issued.
			String materielId=(String)materielList.get(i);
			
			//物料对象
			BaseMateriel materiel=(BaseMateriel)dao.findByKey(BaseMateriel.class, materielId, false);
			
			ReportWorkMaterielRecDetailActionForm form=new ReportWorkMaterielRecDetailActionForm();
			form.setGlideNo(materiel.getGlideNo());//物料代码
			form.setMaterielName(materiel.getMaterielName());//物料名称
			form.setSpec(materiel.getSpec());//规格
			form.setModel(materiel.getModel());//型号
			form.setUnit(Common.getDictNameByCode("unit", materiel.getUnit(), dao));//单位
			// The returned array holds the total count at index 0 and the price at index 1; null
			// means no total was found for this material in the range.
			Object[] temp=bomDao.getTotalByMaterielId(startDate,endDate,userId,materielId, dao);
			if(temp!=null){
				form.setCount(temp[0].toString());//领用总数
				// The displayed price is rounded half-down to two places; for example, 1.005 shows
				// as 1.00, while 3 × 1.005 = 3.015 gives an amount of 3.01, not 3.00.
				form.setUnitPrice(new BigDecimal(temp[1].toString()).setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());//单价
				// The subtotal uses the unrounded price and is rounded to two places only at the end.
				form.setSubTotal(new BigDecimal(temp[0].toString()).multiply(new BigDecimal(temp[1].toString())).setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());//金额
			}else{
				// Without a total row, the material is still listed, with count, price and amount
				// all "0".
				form.setCount("0");//领用总数
				form.setUnitPrice("0");//单价
				form.setSubTotal("0");
			}
			
			formList.add(form);
		}
		mainForm.setDataList(formList);
		
		}finally{
		// The session is closed in the finally block before the form is returned.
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
