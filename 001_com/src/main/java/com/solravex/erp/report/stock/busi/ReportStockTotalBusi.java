/*
 * Produces the stock purchase total report: the purchase bills between two dates. getMainData
 * seeds the period selector with the current month. getLstByKey reads startTime and endTime from
 * the TransBean, loads StockApplyBill entities through ReportStockTotalDAO and copies each into a
 * StockApplyBillActionForm. The provider's full name and the stock man's user name are resolved
 * through the same open session. changeInterval turns a month into a start:end pair, and the other
 * overrides return null, do nothing, or return a new WorkShopActionForm.
 */
package com.solravex.erp.report.stock.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.erp.report.stock.actionform.ReportStockTotalMainActionForm;
import com.solravex.erp.report.stock.dao.ReportStockTotalDAO;
import com.solravex.erp.stock.actionform.StockApplyBillActionForm;
import com.solravex.erp.stock.po.StockApplyBill;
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

public class ReportStockTotalBusi extends BusiImpl{

	/**
	 * The range runs from day 1 of the current month to the day number from Tools.createMaxDay,
	 * and the interval list is loaded in a short-lived session.
	 */
	public Object getMainData(TransBean transBean) throws FindDataException,
			ClueOnException {
		ReportStockTotalMainActionForm mainForm = new ReportStockTotalMainActionForm();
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
		
		// The result is returned as a ReportSellTotalMainActionForm that holds the raw start and
		// end strings and the bill rows.
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();//这里用不太当了
		ReportStockTotalDAO dao = new ReportStockTotalDAO();
		
		IPublicDAO publicDAO=this.createPublicDAO();
		// The session must stay open for the whole loop, because each row resolves the provider
		// and user names through it.
		publicDAO.createSession();
		
		mainForm.setStartTime(startTime);
		mainForm.setEndTime(endTime);
		
		List<?> list = dao.getOrderFormList(startTime, endTime,publicDAO);
		List<StockApplyBillActionForm> formList = new ArrayList<StockApplyBillActionForm>();
		BigDecimal allPayTotal = new BigDecimal(0);
		for(int i=0;i<list.size();i++){
			// Each list element is cast to StockApplyBill, so a row of any other type throws
			// ClassCastException.
			StockApplyBill po = (StockApplyBill)list.get(i);
			
			StockApplyBillActionForm form = new StockApplyBillActionForm();
			form.setBillId(po.getBillId());
			form.setGlideNo(po.getGlideNo());
			form.setBillName(po.getBillName());
			form.setProviderName(ErpCommon.getProviderFullNameByProviderId(publicDAO,po.getProviderId()));
			form.setStockManStr(Common.getUserNameByUserId(po.getStockMan(), publicDAO));
			form.setOrderTime(Tools.changeDateFormatDay(po.getOrderTime()));
			// A null allPay leaves the form field unset and adds nothing to allPayTotal. The
			// displayed value is rounded half-down to two places, but the unrounded amount is
			// summed. So 1.005 and 2.005 show as 1.00 and 2.00, while the sum is 3.010.
			if(po.getAllPay()!=null){
				form.setAllPay(po.getAllPay().setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
				allPayTotal = allPayTotal.add(po.getAllPay());
			}
			
			formList.add(form);
		}
		
		publicDAO.closeSession();
		mainForm.setDataList(formList);
		return mainForm;
	}
	
	/**
	 * Builds "<interval>-1:<interval>-<day from Tools.createMaxDay>" as a start:end pair.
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
