/*
 * Builds a sales detail statement: getMainData prepares the query screen, and getLstByKey turns
 * the request filters into a BalanceMainBean holding header text, order rows and grand totals.
 * getLstByKey opens one DAO session and passes it down through createOrders, getAllRow, the
 * product-list builders and the place lookups, then closes it in a finally block. getAllRow
 * returns order rows first and, if asked, return-work rows after them. createOrders relies on that
 * order to add per-doctor subtotal rows. Formatting is driven by system config values read through
 * the same session, such as decimal_digits, balance_timeFormat and enable_loseStyle.
 */
package com.solravex.erp.report.sell.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.excel.BalanceBean;
import com.solravex.erp.excel.BalanceMainBean;
import com.solravex.erp.excel.BalanceOrderBean;
import com.solravex.erp.excel.BalanceProductBean;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.erp.report.sell.dao.ReportSellDetailDAO;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOtherPlace;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.erp.sell.po.SellSendGoodsBill;
import com.solravex.erp.sell.po.SellUntreadForm;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.SimpleMoneyFormat;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.actionform.UserSessionForm;
import com.solravex.system.po.SysConfig;
import com.solravex.util.Common;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Business object for the sales detail report; only getMainData, getLstByKey and their private
 * helpers do real work, and the inherited CRUD hooks at the end return null, do nothing or return
 * an empty form.
 */
public class ReportSellDetailBusi extends BusiImpl {

	/**
	 * Builds the initial query form: opens a DAO session, loads the interval choices, sets today
	 * as the default start time, then closes the session. No try/finally guards the close here, so
	 * an exception from getIntervalList leaves the session open.
	 */
	public Object getMainData(TransBean transBean)throws FindDataException, ClueOnException{
		ReportSellTotalMainActionForm mainForm=new ReportSellTotalMainActionForm();
		//创建DAO
		IPublicDAO dao=this.createPublicDAO();
		//创建连接
		dao.createSession();
		// The interval list is read through the session just opened, so it must run before
		// closeSession below.
		mainForm.setIntervalList(ErpCommon.getIntervalList(dao));
		mainForm.setStartTime(Tools.getNowDate());
		//关闭连接
		dao.closeSession();
		return mainForm;
	}
	/**
	 * Entry point for the report; obj must be a TransBean whose business values are keyed by the
	 * strings read below, and any absent key comes back as null and is treated as "no filter".
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean=(TransBean)obj;
		
		// The "dayTime" value travels as startTime: it becomes the statement's pay time and is
		// also passed to every DAO query as a filter.
		String startTime=(String)transBean.getBussObj("dayTime");
		
		String clientId=(String)transBean.getBussObj("clientId");
		String areaId=(String)transBean.getBussObj("areaId");
		UserSessionForm userSeeionForm=(UserSessionForm)transBean.getBussObj("userSeeionForm");
		String acceptTimeStart=(String)transBean.getBussObj("acceptTimeStart");
		String  acceptTimeEnd=(String)transBean.getBussObj("acceptTimeEnd");
		
		String requestDeliverTime_start=(String)transBean.getBussObj("requestDeliverTime_start");
		String requestDeliverTime_end=(String)transBean.getBussObj("requestDeliverTime_end");
		
		
		String sendTimeStart=(String)transBean.getBussObj("sendTimeStart");
		String sendTimeEnd=(String)transBean.getBussObj("sendTimeEnd");
		String operationer=(String)transBean.getBussObj("operationer");
		String doctorId=(String)transBean.getBussObj("doctorId");
		
		String isSended=(String)transBean.getBussObj("isSended");
		
		String isReturn=(String)transBean.getBussObj("isReturn");
		String isUrgent=(String)transBean.getBussObj("isUrgent");		
		String productProperty=(String)transBean.getBussObj("productProperty");
		
		String sortByDoctor=(String)transBean.getBussObj("sortByDoctor");//为"1"时按医生插入小计行
		
		IPublicDAO dao=this.createPublicDAO();
		
		dao.createSession();
		
		try{
		// Scale used for every money string in the report; it stays 0 (whole units) when the
		// decimal_digits config is missing or blank, and a non-numeric value makes parseInt throw.
		int decimal_digits=0;
		
		SysConfig decimal_digits_config=Common.getConfig("decimal_digits", dao);
		
		if(decimal_digits_config!=null&&decimal_digits_config.getValue()!=null&&!decimal_digits_config.getValue().equals("")){
			decimal_digits=Integer.parseInt(decimal_digits_config.getValue());
		}
		
		BalanceMainBean mainBean=new BalanceMainBean();
		mainBean.setAcceptTimeStart(acceptTimeStart);
		mainBean.setAcceptTimeEnd(acceptTimeEnd);
		mainBean.setSendTimeStart(sendTimeStart);
		mainBean.setSendTimeEnd(sendTimeEnd);
		mainBean.setRequestDeliverTimeStart(requestDeliverTime_start);
		mainBean.setRequestDeliverTimeEnd(requestDeliverTime_end);
		BaseCompany company=ErpCommon.getCompayInfo(dao);
		mainBean.setCompanyName(company.getFullName());
		mainBean.setIsCheckMan(Common.isInRole("OrderCheckMan", transBean.getUserId(),dao));
		// Picks which date range drives the query, by the first non-empty start value: accept time
		// gives "1", else send time gives "2", else request-deliver time gives "3". With no start
		// value set the type stays "1"; for example, only sendTimeStart filled gives "2".
		mainBean.setTimeType("1");
		if(acceptTimeStart!=null&&!acceptTimeStart.equals("")){
			mainBean.setTimeType("1");
		}else if(sendTimeStart!=null&&!sendTimeStart.equals("")){
			mainBean.setTimeType("2");
		}else if(requestDeliverTime_start!=null&&!requestDeliverTime_start.equals("")){
			mainBean.setTimeType("3");
		}
		
		// Header client text is the looked-up name for a given clientId, or a fixed label when no
		// client filter is set; the area name falls back to an empty string instead.
		if(clientId!=null&&!clientId.equals("")){
			mainBean.setClientName(ErpCommon.getClientNameByClientId(dao, clientId));
		}else{
			mainBean.setClientName("所有客户");
		}
		if(areaId!=null&&!areaId.equals("")){
			mainBean.setAreaName(ErpCommon.getAreaNameByAreaId(areaId, dao));
		}else{
			mainBean.setAreaName("");
		}
		
		mainBean.setPayTime(startTime);
		// Input man is left unset when the session form or its user id is absent.
		if(userSeeionForm!=null&&userSeeionForm.getUserId()!=null){
			mainBean.setInputMan(Common.getUserNameByUserId(userSeeionForm.getUserId(), dao));
		}
		
		mainBean.setInputTime(Tools.getNowDate());
		
		
		// Returns a two-element array: index 0 is the BigDecimal grand total and index 1 is the
		// list of row beans, subtotal rows included.
		Object[] temp=createOrders(startTime,clientId,areaId,acceptTimeStart,acceptTimeEnd,requestDeliverTime_start,requestDeliverTime_end,sendTimeStart,sendTimeEnd,operationer,doctorId,isSended,isReturn,sortByDoctor,dao,decimal_digits,mainBean.getTimeType(),isUrgent,productProperty);
		BigDecimal allMoney=(BigDecimal)temp[0];
		List orderList=(List)temp[1];
		mainBean.setOrderList(orderList);
		// Example with decimal_digits 2 and HALF_DOWN rounding: 12.345 becomes "12.34" while
		// 12.346 becomes "12.35". The amount in words is formatted from the unrounded double.
		mainBean.setAmountLows(allMoney.setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
		mainBean.setAmountWords(SimpleMoneyFormat.getInstance().format(allMoney.doubleValue()));

		return mainBean;
		}finally{
		// The session is closed even when building the report throws, so every helper above must
		// finish its DAO work before this returns.
		dao.closeSession();
		}
	}
	/**
	 * Walks the rows from getAllRow and turns each one into a BalanceOrderBean, adding order
	 * money, adding return money and subtracting untread money into one running total. All lookups
	 * reuse the caller's open dao.
	 */
	private Object[] createOrders(String startTime,String clientId,String areaId,String  acceptTimeStart,String acceptTimeEnd,String requestDeliverTime_start,String requestDeliverTime_end,String sendTimeStart,String sendTimeEnd,String operationer,String doctorId,String isSended,String isReturn,String sortByDoctor,IPublicDAO dao,int decimal_digits,String timeType,String isUrgent,String productProperty) throws FindDataException{
		//是否显示金额为0的返工单
		boolean isShowReturnFormRecode=false;
		// When this flag is off, return-work forms whose return money is exactly zero are left out
		// of the list and the total.
		SysConfig balance_showReturnFormRecord_Config=Common.getConfig("balance_showReturnFormRecord", dao);
		if(balance_showReturnFormRecord_Config!=null&&balance_showReturnFormRecord_Config.getValue()!=null&&balance_showReturnFormRecord_Config.getValue().equals("1")){
			isShowReturnFormRecode=true;
		}
		//是否显示完整日期（否则只显示月-日）
		boolean  timeFormat=true;
		SysConfig balance_timeFormat_Config=Common.getConfig("balance_timeFormat", dao);
		// Full dates are the default; only the config value "0" switches every accept and send
		// time to the month-day form.
		if(balance_timeFormat_Config!=null&&balance_timeFormat_Config.getValue()!=null&&balance_timeFormat_Config.getValue().equals("0")){
			timeFormat=false;
		}
		boolean isShowLose=false;
		SysConfig enable_loseStyle_Config=Common.getConfig("enable_loseStyle", dao);
		
		// isShowLose is not used in this method itself; it is passed through to the order-form
		// place lookup in getOrderFormPlaceByProductId.
		if(enable_loseStyle_Config!=null&&enable_loseStyle_Config.getValue()!=null&&enable_loseStyle_Config.getValue().equals("1")){
			isShowLose=true;
		}
		
		List orderList=new ArrayList();
		BigDecimal allMoney=new BigDecimal(0);
		Object[] temp=getAllRow(startTime,clientId,areaId,acceptTimeStart,acceptTimeEnd,requestDeliverTime_start,requestDeliverTime_end,sendTimeStart,sendTimeEnd,operationer,doctorId,isSended,isReturn,sortByDoctor,dao,timeType,isUrgent,productProperty);
		BigDecimal doctorSum=new BigDecimal(0);
		// "start" marks that no doctor has been seen yet, so the first order never emits a
		// subtotal row.
		String doctorTempId="start";
		for(int i=0;i<temp.length;i++){
			BalanceBean bean=(BalanceBean) temp[i];
			BalanceOrderBean orderBean=new BalanceOrderBean();
			// Fetched before the form type is checked, using this row's type and id; the untread
			// branch later replaces it with the bill of the underlying order.
			SellSendGoodsBill sendGoodsBill=ErpCommon.getSendGoodsBill(bean.getFormType(),bean.getFormId(), dao);
			if(bean.getFormType().equals("0")){
				SellOrderForm orderForm=(SellOrderForm)bean.getPo();
				if(sortByDoctor!=null&&sortByDoctor.equals("1")){
					// A subtotal row for the previous doctor is emitted only when the doctor id
					// changes to a different non-null value. Example: orders for doctors A, A, B
					// give sum A1, then A1+A2; at B the row for A (A1+A2) is added, the sum is
					// reset, and B1 starts a new sum. A change to a null doctor emits no row at
					// this point.
					if(!doctorTempId.equals("start")&&orderForm.getDoctorId()!=null&&!orderForm.getDoctorId().equals(doctorTempId)){
						BalanceOrderBean sumRowBean=new BalanceOrderBean();
						sumRowBean.setIsSumRow("1");
						sumRowBean.setSumTotal(doctorSum.setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
						sumRowBean.setDoctorName(ErpCommon.getLinkmanNameById(dao, doctorTempId));
						orderList.add(sumRowBean);
						//将小计置0
						doctorSum=new BigDecimal(0);
					}
					doctorSum=doctorSum.add(orderForm.getOrderMoney());
					
					// A null doctor id is stored as "", so a following order with a real doctor id
					// counts as a change.
					if(orderForm.getDoctorId()==null){
						doctorTempId="";
					}else{
						doctorTempId=orderForm.getDoctorId();
					}
				}
				
				
				
				String acceptTime=Tools.changeDateFormatDay(orderForm.getAcceptTime());
				if(timeFormat){
					orderBean.setAcceptTiem(acceptTime);					
				}else{
					// Relies on changeDateFormatDay giving yyyy-MM-dd. Splitting on "-" and keeping
					// fields 1 and 2 turns that into MM-dd.
					String acceptTimeTemp[]=acceptTime.split("-");
					orderBean.setAcceptTiem(acceptTimeTemp[1]+"-"+acceptTimeTemp[2]);
				}
				orderBean.setGlideNo(orderForm.getGlideNo());
				orderBean.setDoctorName(ErpCommon.getLinkmanNameById(dao, orderForm.getDoctorId()));
				orderBean.setSuffererName(orderForm.getSuffererName());
				// Each row total is scaled to decimal_digits, but the doctor subtotal rows are
				// always scaled to 2 places.
				orderBean.setOrderTotal(orderForm.getOrderMoney().setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
				orderBean.setIsChecked(orderForm.getIsChecked());
				orderBean.setIsDoctorChecked(orderForm.getIsDoctorChecked());
				orderBean.setFormType("0");
				orderBean.setFormId(orderForm.getBillId());
				// The client is loaded by primary key for its full name and area; the order form's
				// client id is used with no null check, unlike the return branch.
				CrmClientInfo client = (CrmClientInfo) dao.findByKey(CrmClientInfo.class, orderForm.getClientId(),false);
				orderBean.setClientName(client.getFullName());
				orderBean.setOrderRemark(orderForm.getOtherRemark());
				orderBean.setRequestDeliverTime(Tools.changeDateFormatDay(orderForm.getRequestDeliverTime()));
				orderBean.setOperationerName(Common.getUserNameByUserId(orderForm.getOperationer(), dao));
				orderBean.setAreaName(ErpCommon.getAreaNameByAreaId(client.getArea(), dao));
				// Product lines come from the order's price records, and the precious metal line
				// below is appended after them.
				List  productList=creProductListByOrderForm(orderForm,dao,isShowLose,decimal_digits);
				
				
				//添加贵金属
				if(orderForm.getPreciousMetalId()!=null&&!orderForm.getPreciousMetalId().equals("")
						&&!orderForm.getPreciousMetalId().equals("0")){
					BalanceProductBean productBean = new BalanceProductBean();
					productBean.setProductName(ErpCommon.getPreciousMetalNameById(orderForm.getPreciousMetalId(), dao));
					if(orderForm.getMetalUnitPrice()!=null)
						productBean.setUnitPrice(orderForm.getMetalUnitPrice().toString());
					// Amount is metal weight multiplied by unit wastage, shown in grams; unit
					// price is set only when the metal unit price is non-null.
					productBean.setAmount(String.valueOf(orderForm.getMetalWeight()*orderForm.getMetalUnitWastage()));
					productBean.setUnit("克");
					productBean.setOrderState("贵金属");
					productList.add(productBean);
				}
				orderBean.setProductList(productList);
				// Send time and bill number are filled only when a send-goods bill exists; send
				// time is additionally skipped if the date conversion gives null.
				if(sendGoodsBill!=null){
					String sendTime=Tools.changeDateFormatDay(sendGoodsBill.getSendTime());
					if(sendTime!=null){
						if(timeFormat){
							orderBean.setSendTime(sendTime);					
						}else{
							String sendTimeTemp[]=sendTime.split("-");
							orderBean.setSendTime(sendTimeTemp[1]+"-"+sendTimeTemp[2]);
						}
					}
					orderBean.setBillGlideNo(sendGoodsBill.getBillGlideNo());
				}
				// Order money is added unrounded, so the grand total is rounded once at the end
				// rather than row by row.
				allMoney=allMoney.add(orderForm.getOrderMoney());
				orderList.add(orderBean);
				if(sortByDoctor!=null&&sortByDoctor.equals("1")){
					// Closes the last doctor's subtotal when this is the final row or the next row
					// is not an order. This works because getAllRow lists all orders before any
					// return-work forms; with doctors A, A, B and then a return form, the row for
					// B is added at B.
					if((i+1)==temp.length||!((BalanceBean)temp[i+1]).getFormType().equals("0")){//当循环到最后一张订单时(其后为返工单)
						BalanceOrderBean sumRowBean=new BalanceOrderBean();
						sumRowBean.setIsSumRow("1");
						sumRowBean.setSumTotal(doctorSum.setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
						sumRowBean.setDoctorName(ErpCommon.getLinkmanNameById(dao, doctorTempId));
						
						orderList.add(sumRowBean);
						//将小计置0
						doctorSum=new BigDecimal(0);
					}
				}
			}else if(bean.getFormType().equals("1")){
				SellReturnWorkForm returnForm=(SellReturnWorkForm)bean.getPo();
				// continue skips the rest of this iteration, so a skipped return form adds no row,
				// no money and no products.
				if(!isShowReturnFormRecode&&returnForm.getReturnMoney().doubleValue()==0){
					continue;
				}else{
					String acceptTime=Tools.changeDateFormatDay(returnForm.getAcceptTime());
					if(timeFormat){
						orderBean.setAcceptTiem(acceptTime);					
					}else{
						String acceptTimeTemp[]=acceptTime.split("-");
						orderBean.setAcceptTiem(acceptTimeTemp[1]+"-"+acceptTimeTemp[2]);
					}
					orderBean.setGlideNo(returnForm.getGlideNo());
					orderBean.setDoctorName(ErpCommon.getLinkmanNameById(dao, returnForm.getDoctorId()));
					orderBean.setSuffererName(returnForm.getSuffererName());
					// Return-work rows show return money rather than order money, and their
					// formType "1" with the return id lets the row point back to the return form.
					orderBean.setOrderTotal(returnForm.getReturnMoney().setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
					orderBean.setIsChecked(returnForm.getIsChecked());
					orderBean.setIsDoctorChecked(returnForm.getIsDoctorChecked());
					orderBean.setFormType("1");
					orderBean.setFormId(returnForm.getReturnId());		
					orderBean.setRequestDeliverTime(Tools.changeDateFormatDay(returnForm.getRequestDeliverTime()));
					// Client name and area are left unset when the return form has no client id.
					if(returnForm.getClientId()!=null){
						CrmClientInfo client = (CrmClientInfo) dao.findByKey(CrmClientInfo.class, returnForm.getClientId(),false);
						orderBean.setClientName(client.getFullName());
						orderBean.setAreaName(ErpCommon.getAreaNameByAreaId(client.getArea(), dao));
					}
					orderBean.setOperationerName(Common.getUserNameByUserId(returnForm.getOperationer(), dao));
					if(sendGoodsBill!=null){
						String sendTime=Tools.changeDateFormatDay(sendGoodsBill.getSendTime());
						if(sendTime!=null){
							if(timeFormat){
								orderBean.setSendTime(sendTime);					
							}else{
								String sendTimeTemp[]=sendTime.split("-");
								orderBean.setSendTime(sendTimeTemp[1]+"-"+sendTimeTemp[2]);
							}
						}
						
						
						orderBean.setBillGlideNo(sendGoodsBill.getBillGlideNo());
					}
					orderBean.setProductList(creProductListByReturnForm(returnForm,dao,decimal_digits));
					// Return money is added to the grand total, just like order money.
					allMoney=allMoney.add(returnForm.getReturnMoney());
					orderList.add(orderBean);
				}	
			}else if(bean.getFormType().equals("2")){
				// Untread rows are shown using the original order: the order is loaded by
				// getOrderFormId and supplies dates, people, products and money.
				SellUntreadForm untreadForm=(SellUntreadForm)bean.getPo();
				SellOrderForm orderForm=(SellOrderForm)dao.findByKey(SellOrderForm.class, untreadForm.getOrderFormId(),false);
				String acceptTime=Tools.changeDateFormatDay(orderForm.getAcceptTime());
				if(timeFormat){
					orderBean.setAcceptTiem(acceptTime);					
				}else{
					String acceptTimeTemp[]=acceptTime.split("-");
					orderBean.setAcceptTiem(acceptTimeTemp[1]+"-"+acceptTimeTemp[2]);
				}
				orderBean.setGlideNo(orderForm.getGlideNo());
				orderBean.setDoctorName(ErpCommon.getLinkmanNameById(dao, orderForm.getDoctorId()));
				orderBean.setSuffererName(orderForm.getSuffererName());
				//退货单金额以负值显示
				orderBean.setOrderTotal(orderForm.getOrderMoney().negate().setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
				orderBean.setIsChecked(orderForm.getIsChecked());
				orderBean.setIsDoctorChecked(orderForm.getIsDoctorChecked());
				// The row carries formType "0" and the order's bill id, so it refers to the order
				// rather than the untread form.
				orderBean.setFormType("0");
				orderBean.setFormId(orderForm.getBillId());
				
				CrmClientInfo client = (CrmClientInfo) dao.findByKey(CrmClientInfo.class, orderForm.getClientId(),false);
				orderBean.setClientName(client.getFullName());
				orderBean.setOperationerName(Common.getUserNameByUserId(orderForm.getOperationer(), dao));
				orderBean.setAreaName(ErpCommon.getAreaNameByAreaId(client.getArea(), dao));
				// Replaces the bill fetched at the top of the loop with the send-goods bill of the
				// underlying order.
				sendGoodsBill=ErpCommon.getSendGoodsBill("0", orderForm.getBillId(), dao);
				if(sendGoodsBill!=null){
					String sendTime=Tools.changeDateFormatDay(sendGoodsBill.getSendTime());
					if(sendTime!=null){
						if(timeFormat){
							orderBean.setSendTime(sendTime);					
						}else{
							String sendTimeTemp[]=sendTime.split("-");
							orderBean.setSendTime(sendTimeTemp[1]+"-"+sendTimeTemp[2]);
						}
					}
					
					
					orderBean.setBillGlideNo(sendGoodsBill.getBillGlideNo());
				}
				// Products come from the original order with the same lose-style flag, followed by
				// a fixed remark marking the row as an untread.
				orderBean.setProductList(creProductListByOrderForm(orderForm,dao,isShowLose,decimal_digits));
				orderBean.setOrderRemark("退货");
				//退货金额从合计中扣除
				allMoney=allMoney.subtract(orderForm.getOrderMoney());
				orderList.add(orderBean);
			}
			
		}
		// The result is packed as {total, rows} to match the casts in getLstByKey.
		return new Object[]{allMoney,orderList};
	}
	/**
	 * Gathers the forms to report as BalanceBean wrappers, tagging each with a form type, id,
	 * day-formatted accept time and the loaded entity. Order forms always come first in DAO order,
	 * and return-work forms follow only when requested.
	 */
	private Object[] getAllRow(String startTime,String clientId,String areaId,String  acceptTimeStart,String acceptTimeEnd,String requestDeliverTime_start,String requestDeliverTime_end,String sendTimeStart,String sendTimeEnd,String operationer,String doctorId,String isSended,String isReturn,String sortByDoctor,IPublicDAO dao,String timeType,String isUrgent,String productProperty) throws FindDataException{
		
		// The settle account type defaults to "0" when the config is missing or blank, and it is
		// passed as-is to both DAO queries.
		SysConfig config=Common.getConfig("settleAccountType", dao);
		String settleAccountType="0";
		if(config!=null&&config.getValue()!=null&&!config.getValue().equals("")){
			settleAccountType=config.getValue();
		}
		
		
		List<BalanceBean> billList=new ArrayList<BalanceBean>();
		List orderFormList = new  ReportSellDetailDAO().getOrderFormList(startTime,settleAccountType,clientId,areaId,acceptTimeStart,acceptTimeEnd,requestDeliverTime_start,requestDeliverTime_end,sendTimeStart,sendTimeEnd,operationer,doctorId,isSended,sortByDoctor,dao,timeType,isUrgent,productProperty);
		for(int i=0;i<orderFormList.size();i++){	
				SellOrderForm temp=(SellOrderForm)orderFormList.get(i);
				BalanceBean bean=new BalanceBean();
				bean.setFormType("0");
				bean.setFormId(temp.getBillId());
				bean.setAcceptTime(Tools.changeDateFormatDay(temp.getAcceptTime()));
				bean.setPo(temp);
				
				billList.add(bean);
		}
		// Return-work forms are queried only when isReturn is exactly "1", using the same filters
		// as the order query.
		if(isReturn!=null&&isReturn.equals("1")){
			List returnFormList = new  ReportSellDetailDAO().getReturnFormList(startTime,settleAccountType,clientId,areaId,acceptTimeStart,acceptTimeEnd,requestDeliverTime_start,requestDeliverTime_end,sendTimeStart,sendTimeEnd,operationer,doctorId,isSended,sortByDoctor,dao,timeType,isUrgent,productProperty);		
			for(int i=0;i<returnFormList.size();i++){	
				SellReturnWorkForm temp=(SellReturnWorkForm)returnFormList.get(i);
				BalanceBean bean=new BalanceBean();
				bean.setFormType("1");
				bean.setFormId(temp.getReturnId());
				bean.setAcceptTime(Tools.changeDateFormatDay(temp.getAcceptTime()));
				bean.setPo(temp);
				billList.add(bean);
					
			}
		}
		// toArray gives an Object[] whose entries createOrders casts back to BalanceBean.
		return billList.toArray();
	}
	/**
	 * Compares only the third "-"-separated field of each accept time as an integer. Example:
	 * "x-y-15" against "x-y-09" gives 15 > 9 and returns true; year and month are ignored, and
	 * equal days return false.
	 */
	private boolean compareDate(BalanceBean fristBean,BalanceBean secondBean){
		String firstAry[]=fristBean.getAcceptTime().split("-");
		int firstDay=Integer.parseInt(firstAry[2]);
		String secondAry[]=secondBean.getAcceptTime().split("-");
		int secondDay=Integer.parseInt(secondAry[2]);
		if(firstDay>secondDay){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * Builds one BalanceProductBean per price record of the order (record type "0"), loading each
	 * product for its name and unit dictionary label. Every line is marked as normal.
	 */
	private List creProductListByOrderForm(SellOrderForm orderForm,IPublicDAO dao,boolean isShowLose,int decimal_digits) throws FindDataException{
		List productList=new ArrayList();
		List productPriceList=new ReportSellDetailDAO().getProductPriceList("0",orderForm.getBillId(),dao);
		for(int i=0;i<productPriceList.size();i++){
			SellProductPrice temp= (SellProductPrice)productPriceList.get(i);
			BaseProduct product= (BaseProduct)dao.findByKey(BaseProduct.class, temp.getProductId(), false);
			BalanceProductBean bean=new BalanceProductBean();
			bean.setProductName(product.getProductName());
			bean.setUnit(Common.getDictNameByCode("unit", product.getUnit(), dao));
			// Tooth color and other color are joined by a space. For example, "X" and "Y" give "X
			// Y", a null tooth color with "Y" gives "Y", and a null other color leaves the tooth
			// color as it is.
			String color=orderForm.getToothColor();
			if(orderForm.getOtherColor()!=null){
				color=(color==null?"":color+" ")+orderForm.getOtherColor();
			}
			bean.setColor(color);
			bean.setOrderState("正常");
			bean.setUnitPrice(temp.getPrice().setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
			
			bean.setAmount(String.valueOf(temp.getAmount()));
			// Fills the bean's four position fields in place; nothing is returned.
			getProductPlaceByOrderForm(orderForm,temp.getProductId(),bean,dao,isShowLose);
			productList.add(bean);
		}
		
		return productList;
	}
	/**
	 * Same as the order version, but it reads price records of type "1" for the return id and sets
	 * each line's state from its own return flag.
	 */
	private List creProductListByReturnForm(SellReturnWorkForm returnForm,IPublicDAO dao,int decimal_digits) throws FindDataException{
		List productList=new ArrayList();
		List productPriceList=new ReportSellDetailDAO().getProductPriceList("1",returnForm.getReturnId(),dao);
		for(int i=0;i<productPriceList.size();i++){
			SellProductPrice temp= (SellProductPrice)productPriceList.get(i);
			BaseProduct product= (BaseProduct)dao.findByKey(BaseProduct.class, temp.getProductId(), false);
			BalanceProductBean bean=new BalanceProductBean();
			bean.setProductName(product.getProductName());
			bean.setUnit(Common.getDictNameByCode("unit", product.getUnit(), dao));
			String color=returnForm.getToothColor();
			if(returnForm.getOtherColor()!=null){
				color=(color==null?"":color+" ")+returnForm.getOtherColor();
			}
			bean.setColor(color);
			// Normalises the price record's flag so that only "1" counts as returned; null or any
			// other value counts as "0".
			String isReturn="0";
			if(temp.getIsReturn()!=null&&temp.getIsReturn().equals("1")){
				isReturn="1";
			}
			if(isReturn.equals("1")){
				// Returned lines show the dictionary label of the form's return type, and the rest
				// show the normal state.
				bean.setOrderState(Common.getDictNameByCode("returnType", returnForm.getReturnType(), dao));
			}else{
				bean.setOrderState("正常");
			}
			
			bean.setUnitPrice(temp.getPrice().setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
			bean.setAmount(String.valueOf(temp.getAmount()));
			// The normalised flag is passed on so the place lookup can pick positions for returned
			// or normal lines.
			getProductPlaceByReturnForm(returnForm,temp.getProductId(),isReturn,bean,dao);
			productList.add(bean);
		}
		
		return productList;
	}
	/**
	 * Sets LT, LB, RT and RB on the bean for one product of a return form. If the product id
	 * matches the form's framework or peg id, the positions come from the other-place record with
	 * code "2" or "3". Otherwise they come from the DAO's four-element array, in the order LT, LB,
	 * RT, RB.
	 */
	private void getProductPlaceByReturnForm(SellReturnWorkForm returnForm,String productId,String isReturn, BalanceProductBean bean,IPublicDAO dao) throws FindDataException{
		if(returnForm.getFrameworkId()!=null&&returnForm.getFrameworkId().equals(productId)){
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("1",returnForm.getReturnId(),"2",dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else if(returnForm.getPegId()!=null&&returnForm.getPegId().equals(productId)){
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("1",returnForm.getReturnId(),"3",dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else {
			String temp[]=new ReportSellDetailDAO().getReturnFormPlaceByProductId(returnForm.getReturnId(),productId, isReturn,dao);
			bean.setLT(temp[0]);
			bean.setLB(temp[1]);
			bean.setRT(temp[2]);
			bean.setRB(temp[3]);
		}
	}
	/**
	 * Order-form version of the place lookup: the first matching field among framework, peg,
	 * other1, other2 and other3 selects codes "2" to "6". If none match, the DAO lookup is used
	 * and receives the isShowLose flag.
	 */
	private void getProductPlaceByOrderForm(SellOrderForm orderForm,String productId, BalanceProductBean bean,IPublicDAO dao,boolean isShowLose) throws FindDataException{
		if(orderForm.getFrameworkId()!=null&&orderForm.getFrameworkId().equals(productId)){
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("0",orderForm.getBillId(),"2",dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else if(orderForm.getPegId()!=null&&orderForm.getPegId().equals(productId)){
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("0",orderForm.getBillId(),"3",dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else if(orderForm.getOther1Id()!=null&&orderForm.getOther1Id().equals(productId)){
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("0",orderForm.getBillId(),"4",dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else if(orderForm.getOther2Id()!=null&&orderForm.getOther2Id().equals(productId)){
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("0",orderForm.getBillId(),"5",dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else if(orderForm.getOther3Id()!=null&&orderForm.getOther3Id().equals(productId)){
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("0",orderForm.getBillId(),"6",dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else {
			String temp[]=new ReportSellDetailDAO().getOrderFormPlaceByProductId(orderForm.getBillId(),productId, true,dao,isShowLose);
			bean.setLT(temp[0]);
			bean.setLB(temp[1]);
			bean.setRT(temp[2]);
			bean.setRB(temp[3]);
		}
	}
	/**
	 * Not used by this report; it returns null, and toUpdate below passes that null on.
	 */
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

	/**
	 * Returns a new, empty WorkShopActionForm regardless of the TransBean.
	 */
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
	/**
	 * Builds a range string from an interval prefix: the prefix plus "-1", a colon, then the
	 * prefix plus "-" and whatever Tools.createMaxDay returns for it. For example, a prefix P with
	 * a max day of D gives "P-1:P-D".
	 */
	public String changeInterval(String interval)throws FindDataException{
    	return interval+"-1"+":"+interval+"-"+Tools.createMaxDay(interval);
	}

}
