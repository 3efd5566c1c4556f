/*
 * Produces the stock purchase detail report: the apply bill lines for a materiel within a date
 * range. getMainData seeds the period selector with the current month. getLstByKey reads
 * startTime, endTime and materielId from the TransBean and loads the lines through
 * ReportStockDetailDAO. It turns each line into a ReportStockDetailActionForm, resolving provider,
 * materiel name, spec, model and unit through the same open session, and getMaterielByProviderId
 * supplies spec and model.
 */
package com.solravex.erp.report.stock.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.erp.report.stock.actionform.ReportStockDetailActionForm;
import com.solravex.erp.report.stock.actionform.ReportStockDetailMainActionForm;
import com.solravex.erp.report.stock.dao.ReportStockDetailDAO;
import com.solravex.erp.stock.po.StockApplyBillList;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReportStockDetailBusi extends BusiImpl{

	/**
	 * This uses the same current-month seeding as the other stock reports: day 1 through the day
	 * number from Tools.createMaxDay.
	 */
	public Object getMainData(TransBean transBean) throws FindDataException,
			ClueOnException {
		ReportStockDetailMainActionForm mainForm = new ReportStockDetailMainActionForm();
		
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.createSession();
		//初始化时间选择框
		String[] temp=Tools.getNowDate().split("-");
		String yearMonth =temp[0]+"-"+temp[1];//当前年月
		
		mainForm.setInterval(yearMonth);
		mainForm.setStartTime(yearMonth+"-1");
		mainForm.setEndTime(yearMonth+"-"+Tools.createMaxDay(yearMonth));
		mainForm.setIntervalList(ErpCommon.getIntervalList(publicDAO));
		
		publicDAO.closeSession();
		return mainForm;
	}

	@Override
	public Object getViewByKey(Object obj) throws FindDataException {
		return null;
	}

	@Override
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean)obj;
		String startTime=(String)transBean.getBussObj("startTime");
		String endTime=(String)transBean.getBussObj("endTime");
		String materielId = (String)transBean.getBussObj("materielId");
		// The result is a ReportSellTotalMainActionForm that carries the raw start and end strings
		// and the list of row forms.
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		ReportStockDetailDAO dao = new ReportStockDetailDAO();
		
		IPublicDAO publicDAO=this.createPublicDAO();
		publicDAO.createSession();
		// The finally block closes the session on every exit, including a ClassCastException from
		// a row of the wrong shape or an exception from a lookup.
		try{
		
		mainForm.setStartTime(startTime);
		mainForm.setEndTime(endTime);
		
		List<?> list = dao.getApplyBillList(startTime, endTime,materielId,publicDAO);
		List<ReportStockDetailActionForm> formList = new ArrayList<ReportStockDetailActionForm>();
		
		BigDecimal orderMoneyTotal = new BigDecimal(0);
		for(int i=0;i<list.size();i++){
			// Each row is an Object[] holding the glide number, the provider id, the order time as
			// a Date, and the StockApplyBillList line.
			Object[] temp = (Object[])list.get(i);
			String glideNo = (String)temp[0];
			String providerId = (String)temp[1];
			Date orderTime = (Date)temp[2];
			StockApplyBillList applyBillList = (StockApplyBillList)temp[3];
			
			ReportStockDetailActionForm form = new ReportStockDetailActionForm();
			form.setGlideNo(glideNo);
			form.setProviderName(ErpCommon.getProviderFullNameByProviderId(publicDAO, providerId));
			form.setOrderTime(Tools.changeDateFormatDay(orderTime));
			form.setMaterielName(ErpCommon.getMaterielNameByMaterileId(publicDAO, applyBillList.getMaterielId()));
			// Spec and model each call getMaterielByProviderId, so every row loads the same
			// materiel by key twice.
			form.setSpec(getMaterielByProviderId(publicDAO, applyBillList.getMaterielId()).getSpec());
			form.setModel(getMaterielByProviderId(publicDAO, applyBillList.getMaterielId()).getModel());
			form.setDeliverTime(Tools.changeDateFormatDay(applyBillList.getDeliverTime()));
			form.setUnit(ErpCommon.getMaterielUnit(applyBillList.getMaterielId(), publicDAO));
			form.setAmount(String.valueOf(applyBillList.getAmount()));
			// Unit price and subtotal are set only when present. A null value leaves that form
			// field unset rather than filling in zero.
			if(applyBillList.getUnitPrice()!=null)
				form.setUnitPrice(applyBillList.getUnitPrice().setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
			if(applyBillList.getSubtotal()!=null){
				// The rounded subtotal is what gets added to orderMoneyTotal. For example, 10.005
				// and 20.005 round half-down to 10.00 and 20.00, giving 30.00.
				BigDecimal total = applyBillList.getSubtotal().setScale(2, BigDecimal.ROUND_HALF_DOWN);
				form.setSubtotal(total.toString());
				orderMoneyTotal = orderMoneyTotal.add(total);
			}
			
			formList.add(form);
		}
		
		mainForm.setDataList(formList);
		return mainForm;
		}finally{
		publicDAO.closeSession();
		}
	}
	
	/**
	 * Looks up the BaseMateriel whose key is the given materiel id. A null id throws
	 * NullPointerException before any query. A FindDataException from findByKey is caught, and
	 * null is returned in its place.
	 */
	private BaseMateriel getMaterielByProviderId(IPublicDAO dao,String MaterielId){
		if(MaterielId==null){
			throw new NullPointerException();
		}
		try{
			return (BaseMateriel)dao.findByKey(BaseMateriel.class, MaterielId, false);
		}catch(FindDataException e){
			return null;
		}
	}
	
	/**
	 * Builds "<interval>-1:<interval>-<day from Tools.createMaxDay>", the same start:end pair the
	 * chart report builds.
	 */
	public String changeInterval(String interval) throws FindDataException{
		return 	interval+"-"+"1"+":"+interval+"-"+Tools.createMaxDay(interval);
	}

	@Override
	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {
	}

	@Override
	public Object postAdd(Object obj) throws AddDataException {
		return null;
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
		// This delegates to getViewByKey, which returns null in this class.
		return getViewByKey(obj);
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
