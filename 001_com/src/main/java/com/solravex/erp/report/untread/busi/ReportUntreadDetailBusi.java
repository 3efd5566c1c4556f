/*
 * Builds a read-only sales detail report over a date range, grouped as one row per document with
 * its product lines, tooth positions, a grand total and the total in words. getMainData fills the
 * query form with the current month. getLstByKey reads the filters from the TransBean, opens one
 * DAO session and builds the report header. It then calls createOrders, which pulls rows from
 * getAllRow and turns each into a BalanceOrderBean, filling product lines through
 * creProductListByOrderForm or creProductListByReturnForm and their tooth-place helpers. The same
 * open IPublicDAO is passed down the whole chain, so every helper must run between createSession
 * and closeSession in the public method.
 */
package com.solravex.erp.report.untread.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.excel.BalanceBean;
import com.solravex.erp.excel.BalanceMainBean;
import com.solravex.erp.excel.BalanceOrderBean;
import com.solravex.erp.excel.BalanceProductBean;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.erp.report.untread.dao.ReportUntreadDetailDAO;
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
 * Only getMainData and getLstByKey do report work; the inherited CRUD entry points below are stubs
 * returning null or an empty form.
 */
public class ReportUntreadDetailBusi extends BusiImpl{

	/**
	 * Builds the default query form: the interval is the current year-month, the start is its
	 * first day, and the end is the last day from Tools.createMaxDay. The interval list is read
	 * while the session is open, which is why the session is closed only afterwards.
	 */
	public Object getMainData(TransBean trans_inVO) throws FindDataException,ClueOnException{
		ReportSellTotalMainActionForm mainForm = new ReportSellTotalMainActionForm();
		//创建DAO
		IPublicDAO dao_inPublic = createPublicDAO();
		//创建会话
		dao_inPublic.createSession();
		
		//判断当前时间，默认为当前月份
		String temp[]=Tools.getNowDate().split("-");
		// Keeps only the first two dash-separated parts of the current date, so "yyyy-MM-dd"
		// becomes "yyyy-MM". The start time is then built as "yyyy-MM-1", without zero padding of
		// the day.
		String yearMonth=temp[0]+"-"+temp[1];
		mainForm.setInterval(yearMonth);
		mainForm.setStartTime(yearMonth+"-1");
		mainForm.setEndTime(yearMonth+"-"+Tools.createMaxDay(yearMonth));

		//获取区间列表
		mainForm.setIntervalList(ErpCommon.getIntervalList(dao_inPublic));
		//关闭会话
		dao_inPublic.closeSession();


		return mainForm;
	}
	/**
	 * 获取未制作报表
	 * 
	 * @param obj
	 * @return
	 * @throws FindDataException
	 */
	public Object getLstByKey(Object obj) throws FindDataException{
		// Expects obj to be a TransBean whose business objects carry the filter strings under the
		// keys read below; any missing key gives null, and null is treated like an empty filter
		// for client and area.
		TransBean trans_inVO = (TransBean) obj;
		//获取查询内容
		String clientId=(String) trans_inVO.getBussObj("clientId");
		String areaId=(String) trans_inVO.getBussObj("areaId");
		UserSessionForm userSeeionForm=(UserSessionForm) trans_inVO.getBussObj("userSeeionForm");
		String startTime=(String) trans_inVO.getBussObj("startTime");
		String endTime=(String) trans_inVO.getBussObj("endTime");
		String operationer=(String) trans_inVO.getBussObj("operationer");
		String doctorId=(String) trans_inVO.getBussObj("doctorId");
		String sortByDoctor=(String) trans_inVO.getBussObj("sortByDoctor");
		//创建DAO
		IPublicDAO dao_inPublic = createPublicDAO();
		//创建会话
		dao_inPublic.createSession();
		
		//获取小数点后的位数
		int decimal_digits=0;
		// decimal_digits stays 0 when the config row or its value is missing or empty; a
		// non-numeric value makes Integer.parseInt throw NumberFormatException.
		SysConfig decimal_digits_config=Common.getConfig("decimal_digits", dao_inPublic);
		if(decimal_digits_config!=null&&decimal_digits_config.getValue()!=null&&!decimal_digits_config.getValue().equals("")){
			decimal_digits=Integer.parseInt(decimal_digits_config.getValue());
		}
		
		//创建最外层信息
		BalanceMainBean main_inVO = new BalanceMainBean();
		//设置公司信息
		BaseCompany company=ErpCommon.getCompayInfo(dao_inPublic);
		// The company full name heads the report; getCompayInfo's result is dereferenced directly,
		// so a company record is required.
		main_inVO.setCompanyName(company.getFullName());
		//设置客户
		if(clientId!=null&&!clientId.equals("")){		
			main_inVO.setClientName(ErpCommon.getClientNameByClientId(dao_inPublic, clientId));
		}
		else{
			// With no client filter the header shows the "all clients" label instead of a name.
			main_inVO.setClientName("所有客户");//客户名称
		}
		//获取区域名称
		if(areaId!=null&&!areaId.equals("")){
			main_inVO.setAreaName(ErpCommon.getAreaNameByAreaId(areaId, dao_inPublic));
		}
		else{
			// With no area filter the area name is left as an empty string rather than null.
			main_inVO.setAreaName("");//区域名称
		}
		//设置完成时间
		main_inVO.setPayTime(startTime+"   至   "+endTime);
		//录入员
		if(userSeeionForm!=null&&userSeeionForm.getUserId()!=null){
			// The input man is set only when a session user with a user id was passed; otherwise
			// the field stays unset.
			main_inVO.setInputMan(Common.getUserNameByUserId(userSeeionForm.getUserId(), dao_inPublic));
		}	
		main_inVO.setInputTime(Tools.getNowDate());
		//获取所有订单及总金额
		Object[] temp=createOrders(startTime,endTime,clientId,areaId,operationer,doctorId,sortByDoctor,dao_inPublic,decimal_digits);
		// createOrders returns a two-element array: index 0 is the BigDecimal grand total, index 1
		// is the row list; these casts depend on that order.
		BigDecimal allMoney=(BigDecimal) temp[0];
		List orderList=(List) temp[1];
		main_inVO.setOrderList(orderList);
		// HALF_DOWN rounds an exact half toward zero: with 2 digits, 12.345 becomes 12.34 while
		// 12.346 becomes 12.35.
		main_inVO.setAmountLows(allMoney.setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
		// The amount in words is formatted from the unrounded total as a double, so it can differ
		// from the rounded figure in its last places.
		main_inVO.setAmountWords(SimpleMoneyFormat.getInstance().format(allMoney.doubleValue()));
		
		//关闭会话
		dao_inPublic.closeSession();

		return main_inVO;
	}
	
	
	/**
	 * 创建订单信息
	 * 
	 * @param startTime
	 * @param endTime
	 * @param clientId
	 * @param areaId
	 * @param operationer
	 * @param doctorId
	 * @param sortByDoctor
	 * @param dao_inPublic
	 * @param decimal_digits
	 * @return 总金额和订单列表
	 * @throws FindDataException 
	 */
	private Object[] createOrders(String startTime,String endTime,String clientId,String areaId,String operationer,String doctorId,String sortByDoctor,IPublicDAO dao_inPublic,int decimal_digits) throws FindDataException{
		//是否显示退货金额为0的退货单
		boolean isShowReturnFormRecode=false;
		// Three display switches are read per call. Zero-money return rows show only when the
		// config value is "1". Full dates are shown unless the value is "0". Loss quantity is
		// passed to the place lookup only when the value is "1".
		SysConfig balance_showReturnFormRecord_Config=Common.getConfig("balance_showReturnFormRecord", dao_inPublic);
		if(balance_showReturnFormRecord_Config!=null&&balance_showReturnFormRecord_Config.getValue()!=null&&balance_showReturnFormRecord_Config.getValue().equals("1")){
			isShowReturnFormRecode=true;
		}
		//获取时间格式
		boolean timeFormat=true;
		SysConfig balance_timeFormat_Config=Common.getConfig("balance_timeFormat", dao_inPublic);
		if(balance_timeFormat_Config!=null&&balance_timeFormat_Config.getValue()!=null&&balance_timeFormat_Config.getValue().equals("0")){
			timeFormat=false;
		}
		//获取是否显示损耗量
		boolean isShowLose=false;
		SysConfig enable_loseStyle_Config=Common.getConfig("enable_loseStyle", dao_inPublic);
		if(enable_loseStyle_Config!=null&&enable_loseStyle_Config.getValue()!=null&&enable_loseStyle_Config.getValue().equals("1")){
			isShowLose=true;
		}
		
		ReportUntreadDetailDAO untreadDAO=new ReportUntreadDetailDAO();
		
		List orderList=new ArrayList();//创建订单列表
		
		BigDecimal allMoney=new BigDecimal(0);//订单金额
		// Rows come back in the DAO's query order; the doctor subtotal logic below relies on that
		// order grouping orders of the same doctor together.
		Object[] temp=getAllRow(startTime,endTime,clientId,areaId,operationer,doctorId,sortByDoctor,dao_inPublic);
		
		//当前医生的订单总额
		BigDecimal doctorSum=new BigDecimal(0);
		// The sentinel "start" keeps the first order from emitting a subtotal row. With doctors A,
		// A, B the rows become A, A, subtotal A, B, subtotal B: a subtotal is added when the
		// doctor changes, before the new order's row.
		String doctorTempId="start";//当前医生的ID
		//遍历
		for(int i=0;i<temp.length;i++){
		    BalanceBean bean = (BalanceBean) temp[i];
		    //创建订单
		    BalanceOrderBean orderBean=new BalanceOrderBean();
		    //获取配送单
            SellSendGoodsBill sendGoodsBill=ErpCommon.getSendGoodsBill(bean.getFormType(), bean.getFormId(), dao_inPublic);
			    
			// Type "0" rows carry a SellOrderForm as their po.
			if(bean.getFormType().equals("0")){
				
				SellOrderForm orderForm = (SellOrderForm) bean.getPo();
				
				//获取未制作单
                SellUntreadForm untread=(SellUntreadForm) untreadDAO.getUntreadByBillId(dao_inPublic, orderForm.getBillId());
                // The untread form linked to this order's bill id supplies the untread time shown
                // on the row.
                orderBean.setUntreadTime(Tools.changeDateFormatDay(untread.getUntreadTime()));
				//适用于需按医生排序的情况下
				if(sortByDoctor!=null&&sortByDoctor.equals("1")){
					//此处需要判断doctorId是否为空，不为空时再做下面的处理
					if(!doctorTempId.equals("start")&&orderForm.getDoctorId()!=null&&!orderForm.getDoctorId().equals(doctorTempId)){
						//创建合计行
						BalanceOrderBean sumRowBean=new BalanceOrderBean();
						sumRowBean.setIsSumRow("1");
						// Doctor subtotals are rounded to a fixed 2 places, independent of
						// decimal_digits.
						sumRowBean.setSumTotal(doctorSum.setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
						sumRowBean.setDoctorName(ErpCommon.getLinkmanNameById(dao_inPublic, doctorTempId));
						orderList.add(sumRowBean);
						doctorSum=new BigDecimal(0);
					}
					
					//累加
					doctorSum=doctorSum.add(orderForm.getOrderMoney());
					// An order with a null doctor id never triggers a subtotal, because the check
					// above requires a non-null id. Its money joins the running group, and the
					// remembered id becomes "" for the next comparison.
					if(orderForm.getDoctorId()==null){
						doctorTempId="";
					}
					else{
						doctorTempId=orderForm.getDoctorId();
					}
				}
			    // acceptTime is in "yyyy-MM-dd" day form; when the short format is chosen, parts 1
			    // and 2 give "MM-dd".
			    String acceptTime=Tools.changeDateFormatDay(orderForm.getAcceptTime());
			    //设置接单时间
			    if(timeFormat){
			    	orderBean.setAcceptTiem(acceptTime);
			    }
			    else{
			    	String[] acceptTimeTemp=acceptTime.split("-");
			    	orderBean.setAcceptTiem(acceptTimeTemp[1]+"-"+acceptTimeTemp[2]);
			    }
			    //设置病历号
			    orderBean.setGlideNo(orderForm.getGlideNo());
			    //设置医生姓名
			    orderBean.setDoctorName(ErpCommon.getLinkmanNameById(dao_inPublic, orderForm.getDoctorId()));
			    //设置病人姓名
			    orderBean.setSuffererName(orderForm.getSuffererName());
			    //设置订单金额
			    orderBean.setOrderTotal(orderForm.getOrderMoney().setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
			    //设置是否已核单
			    orderBean.setIsChecked(orderForm.getIsChecked());
			    //设置是否医生已核单
			    orderBean.setIsDoctorChecked(orderForm.getIsDoctorChecked());
			    //设置订单类型
			    orderBean.setFormType("0");
			    //设置订单id
			    orderBean.setFormId(orderForm.getBillId());
			    //设置客户名称
			    orderBean.setClientName(ErpCommon.getClientNameByClientId(dao_inPublic, orderForm.getClientId()));
			    //设置带贵金属的单台价格
			    if(orderForm.getMetalSumPrice()!=null){
			    	// The precious-metal total is set only when the order has one; otherwise the
			    	// bean keeps its default.
			    	orderBean.setPreciousMetalSumPrice(orderForm.getMetalSumPrice().toString());
			    }		    
			    //设置配送时间
				if(sendGoodsBill!=null){
					String sendTime=Tools.changeDateFormatDay(sendGoodsBill.getSendTime());
					
					// A delivery bill with no send time still supplies its glide number below.
					if(sendTime!=null){
						if(timeFormat){
					    	orderBean.setSendTime(sendTime);
					    }
					    else{
					    	String[] sendTimeTemp=sendTime.split("-");
					    	orderBean.setSendTime(sendTimeTemp[1]+"-"+sendTimeTemp[2]);
					    }
					}
					
					orderBean.setBillGlideNo(sendGoodsBill.getBillGlideNo());
				}
			    //获取订单产品列表
			    orderBean.setProductList(creProductListByOrderForm(orderForm,dao_inPublic,isShowLose,decimal_digits));
			    
			    //累加订单总额
			    allMoney=allMoney.add(orderForm.getOrderMoney());
			    //添加到订单列表里面去
			    orderList.add(orderBean);
			    
				//最后一个层处理结束后，添加合计行
				if(sortByDoctor!=null&&sortByDoctor.equals("1")&&i+1==temp.length){
					//创建合计行
					BalanceOrderBean sumRowBean=new BalanceOrderBean();
					// The closing subtotal is added only when the last row is a type "0" order; a
					// last row of another type adds no final subtotal.
					sumRowBean.setIsSumRow("1");
					sumRowBean.setSumTotal(doctorSum.setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
					sumRowBean.setDoctorName(ErpCommon.getLinkmanNameById(dao_inPublic, doctorTempId));
					orderList.add(sumRowBean);
					doctorSum=new BigDecimal(0);
				}
			}
			else if(bean.getFormType().equals("1")){
				//退货单
				SellReturnWorkForm returnForm=(SellReturnWorkForm) bean.getPo();
				//如果没有开启显示0的退货单的配置或者退货单的退货金额不为0，则显示此条记录，否则跳过
				if(isShowReturnFormRecode||returnForm.getReturnMoney().doubleValue()!=0d){
					//获取销售单
				    SellOrderForm orderForm=(SellOrderForm) dao_inPublic.findByKey(SellOrderForm.class, returnForm.getOrderFormId(), false);
					// For a return row, the accept time, glide number, money and check flags come
					// from the return form, while the doctor and patient come from the sell order
					// it points to.
					String acceptTime=Tools.changeDateFormatDay(returnForm.getAcceptTime());
				    //设置接单时间
					if(timeFormat){
				    	orderBean.setAcceptTiem(acceptTime);
				    }
				    else{
				    	String[] acceptTimeTemp=acceptTime.split("-");
				    	orderBean.setAcceptTiem(acceptTimeTemp[1]+"-"+acceptTimeTemp[2]);
				    }
				    //设置病历号
				    orderBean.setGlideNo(returnForm.getGlideNo());
				    //设置医生姓名
				    orderBean.setDoctorName(ErpCommon.getLinkmanNameById(dao_inPublic, orderForm.getDoctorId()));
				    //设置病人姓名
				    orderBean.setSuffererName(orderForm.getSuffererName());
				    //设置订单金额
				    orderBean.setOrderTotal(returnForm.getReturnMoney().setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
				    //设置是否已核单
				    orderBean.setIsChecked(returnForm.getIsChecked());
				    //设置是否医生已核单
				    orderBean.setIsDoctorChecked(returnForm.getIsDoctorChecked());
				    //设置订单类型
				    orderBean.setFormType("1");
				    //设置订单id
				    orderBean.setFormId(returnForm.getReturnId());
				    //设置配送时间
					if(sendGoodsBill!=null){
						String sendTime=Tools.changeDateFormatDay(sendGoodsBill.getSendTime());
						
						if(sendTime!=null){
							if(timeFormat){
						    	orderBean.setSendTime(sendTime);
						    }
						    else{
						    	String[] sendTimeTemp=sendTime.split("-");
						    	orderBean.setSendTime(sendTimeTemp[1]+"-"+sendTimeTemp[2]);
						    }
						}
						// The glide number is copied even when the send time is null, matching the
						// sell order branch.
						orderBean.setBillGlideNo(sendGoodsBill.getBillGlideNo());
					}
				    //获取退货单产品列表
				    orderBean.setProductList(creProductListByReturnForm(returnForm,dao_inPublic,decimal_digits));
				    
				    //累加订单总额
				    allMoney=allMoney.add(returnForm.getReturnMoney());
				    //添加到订单列表里面去
				    orderList.add(orderBean);
				}
			}
			else if(bean.getFormType().equals("2")){
				// Type "2" rows carry a SellUntreadForm. They are shown as the linked sell order
				// with its money negated and are tagged as form type "0" with the order's bill id.
				SellUntreadForm untreadForm=(SellUntreadForm) bean.getPo();
				SellOrderForm orderForm=(SellOrderForm) dao_inPublic.findByKey(SellOrderForm.class, untreadForm.getOrderFormId(), false);
				
				// Dates, glide number, doctor, patient and check flags are all taken from the sell
				// order the untread form points to, not from the untread form itself.
				String acceptTime=Tools.changeDateFormatDay(orderForm.getAcceptTime());
			    //设置接单时间
			    if(timeFormat){
			    	orderBean.setAcceptTiem(acceptTime);
			    }
			    else{
			    	String[] acceptTimeTemp=acceptTime.split("-");
			    	orderBean.setAcceptTiem(acceptTimeTemp[1]+"-"+acceptTimeTemp[2]);
			    }
			    //设置病历号
			    orderBean.setGlideNo(orderForm.getGlideNo());
			    //设置医生姓名
			    orderBean.setDoctorName(ErpCommon.getLinkmanNameById(dao_inPublic, orderForm.getDoctorId()));
			    //设置病人姓名
			    orderBean.setSuffererName(orderForm.getSuffererName());
			    //设置订单金额
			    orderBean.setOrderTotal(orderForm.getOrderMoney().negate().setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
			    //设置是否已核单
			    orderBean.setIsChecked(orderForm.getIsChecked());
			    //设置是否医生已核单
			    orderBean.setIsDoctorChecked(orderForm.getIsDoctorChecked());
			    //设置订单类型
			    orderBean.setFormType("0");
			    //设置订单id
			    orderBean.setFormId(orderForm.getBillId());
			    //设置配送时间
			    //获取配送单
				sendGoodsBill=ErpCommon.getSendGoodsBill("0", orderForm.getBillId(), dao_inPublic);
			    
				// The delivery bill here is the one fetched just above for the linked sell order
				// as type "0".
				if(sendGoodsBill!=null){
					String sendTime=Tools.changeDateFormatDay(sendGoodsBill.getSendTime());
					
					if(sendTime!=null){
						if(timeFormat){
					    	orderBean.setSendTime(sendTime);
					    }
					    else{
					    	String[] sendTimeTemp=sendTime.split("-");
					    	orderBean.setSendTime(sendTimeTemp[1]+"-"+sendTimeTemp[2]);
					    }
					}
					// The glide number comes from that order's delivery bill whenever one exists.
					orderBean.setBillGlideNo(sendGoodsBill.getBillGlideNo());
				}
			    //获取订单产品列表
			    orderBean.setProductList(creProductListByOrderForm(orderForm,dao_inPublic,isShowLose,decimal_digits));
			    
			    // The remark marks the row as a deduction. The grand total subtracts the order
			    // money, so an order of 100 and its untread row net to 0.
			    orderBean.setOrderRemark("退货");
			    //扣减订单总额
			    allMoney=allMoney.subtract(orderForm.getOrderMoney());
			    //添加到订单列表里面去
			    orderList.add(orderBean);
			}
		    
							
		}
		
		// Money first, list second; getLstByKey reads the array in this order.
		return new Object[]{allMoney,orderList};
	}
	
	/**
	 * 获取所有交易行
	 * 
	 * @param startTime
	 * @param endTime
	 * @param clientId
	 * @param areaId
	 * @param operationer
	 * @param doctorId
	 * @param sortByDoctor
	 * @param dao_inPublic
	 * @return
	 * @throws FindDataException 
	 */
	@SuppressWarnings("unchecked")
	private Object[] getAllRow(String startTime,String endTime,String clientId,String areaId,String operationer,String doctorId,String sortByDoctor,IPublicDAO dao_inPublic) throws FindDataException{
		//获取结算方式
		SysConfig config=Common.getConfig("settleAccountType", dao_inPublic);
		// The settle account type defaults to "0" when the config row or value is missing or
		// empty, and is passed straight into the order query.
		String settleAccountType="0";
		if(config!=null&&config.getValue()!=null&&!config.getValue().equals("")){
		    settleAccountType=config.getValue();
		}

		//创建交易行列表
		List<BalanceBean> billList=new ArrayList<BalanceBean>();
		//遍历所有销售单
		List orderFormList=new ReportUntreadDetailDAO().getOrderFormList(startTime,endTime,settleAccountType,clientId,areaId,operationer,doctorId,sortByDoctor,dao_inPublic);
		// Each sell order becomes a BalanceBean with type "0", its bill id, its day-formatted
		// accept time and the order itself as po, keeping the DAO's order.
		for(int i=0;i<orderFormList.size();i++){
			SellOrderForm temp = (SellOrderForm) orderFormList.get(i);
			BalanceBean bean=new BalanceBean();
			bean.setFormType("0");
			bean.setFormId(temp.getBillId());
			bean.setAcceptTime(Tools.changeDateFormatDay(temp.getAcceptTime()));
			bean.setPo(temp);
			
			billList.add(bean);
		}
		
		//转为数组返回
        Object beans[]=billList.toArray();
		
		// Returned as Object[] so createOrders can index rows directly and test i+1 against the
		// length.
		return beans;		
	}
	
	/**
	 * 比较两个日期
	 * 
	 * @param fristBean
	 * @param secondBean
	 * @return fristBean的日期>secondBean的日期=true
	 */
	private boolean compareDate(BalanceBean fristBean,BalanceBean secondBean){

		// Only the third dash-separated field, the day of month, is parsed from each accept time;
		// equal days return false, so the result is true only when the first day is strictly
		// greater.
		String[] firstAry=fristBean.getAcceptTime().split("-");
		
		int firstDay=Integer.parseInt(firstAry[2]);
		
		String[] secondAry=secondBean.getAcceptTime().split("-");
		
		int secondDay=Integer.parseInt(secondAry[2]);
		
		if(firstDay>secondDay){
			return true;
		}
		else{
			return false;
		}
	}
	/**
	 * 根据订单创建产品列表
	 * 
	 * @param orderForm
	 * @param dao_inPublic
	 * @param isShowLose
	 * @param decimal_digits 
	 * @return
	 * @throws FindDataException 
	 */
	private List<?> creProductListByOrderForm(SellOrderForm orderForm,IPublicDAO dao_inPublic,boolean isShowLose,int decimal_digits) throws FindDataException{
		// One BalanceProductBean is built per price row of the sell order, queried with type "0"
		// and the order's bill id.
		List<BalanceProductBean> productList=new ArrayList<BalanceProductBean>();
		
		List productPriceList=new ReportUntreadDetailDAO().getProductPriceList("0", orderForm.getBillId(), dao_inPublic);
		//遍历productPriceList
		for(int i=0;i<productPriceList.size();i++){
			SellProductPrice price=(SellProductPrice) productPriceList.get(i);
			BalanceProductBean bean=new BalanceProductBean();
			
			//设置产品名称
			bean.setProductName(ErpCommon.getProductNameByProductId(dao_inPublic, price.getProductId()));
			
			//设置牙色
			String color=orderForm.getToothColor();
			// The colour joins the tooth colour and the other colour with a space, e.g. "A2" and
			// "B1" give "A2 B1". A null tooth colour gives just the other colour, and a null other
			// colour leaves the tooth colour as is.
			if(orderForm.getOtherColor()!=null){
				color=(color==null?"":color+" ")+orderForm.getOtherColor();
			}
			bean.setColor(color);
			//设置状态
			bean.setOrderState("正常");
			
			// Unit prices use the same decimal_digits and HALF_DOWN rounding as order totals; the
			// amount is written as the plain string of the stored number.
			bean.setUnitPrice(price.getPrice().setScale(decimal_digits,BigDecimal.ROUND_HALF_DOWN).toString());
			bean.setAmount(String.valueOf(price.getAmount()));
			
			//获取产品的牙位
			getProductPlaceByOrderForm(orderForm,price.getProductId(),bean,dao_inPublic,isShowLose);
			
			//添加到列表中
			productList.add(bean);
		}
		return productList;
	}
	
	/**
	 * 根据退货单获取产品信息
	 * 
	 * @param returnForm
	 * @param dao_inPublic
	 * @param decimal_digits 
	 * @return
	 * @throws FindDataException
	 */
	private List<?> creProductListByReturnForm(SellReturnWorkForm returnForm,
			IPublicDAO dao_inPublic,int decimal_digits) throws FindDataException {
		List<BalanceProductBean> productList=new ArrayList<BalanceProductBean>();
		// Price rows of a return are queried with type "1" and the return id instead of a bill id.
		List productPriceList=new ReportUntreadDetailDAO().getProductPriceList("1", returnForm.getReturnId(), dao_inPublic);
		//遍历productPriceList
		for(int i=0;i<productPriceList.size();i++){
			SellProductPrice price=(SellProductPrice) productPriceList.get(i);
			BalanceProductBean bean=new BalanceProductBean();
			
			//设置产品名称
			bean.setProductName(ErpCommon.getProductNameByProductId(dao_inPublic, price.getProductId()));
			
			//设置牙色
			String color=returnForm.getToothColor();
			if(returnForm.getOtherColor()!=null){
				color=(color==null?"":color+" ")+returnForm.getOtherColor();
			}
			bean.setColor(color);
			
			//产品是否退回，默认为否
			String isReturn="0";
			// isReturn becomes "1" only for an exact "1" flag; null or any other value counts as
			// not returned.
			if(price.getIsReturn()!=null&&price.getIsReturn().equals("1")){
				isReturn="1";
			}
			//设置状态
			if(isReturn.equals("1")){
				// Returned lines show the dictionary name of the return form's return type under
				// the "returnType" dictionary; other lines show the normal state.
				bean.setOrderState(Common.getDictNameByCode("returnType", returnForm.getReturnType(), dao_inPublic));
			}
			else{
				bean.setOrderState("正常");
			}
			
			bean.setUnitPrice(price.getPrice().setScale(decimal_digits,BigDecimal.ROUND_HALF_DOWN).toString());
			bean.setAmount(String.valueOf(price.getAmount()));
			
			//获取产品的牙位
			getProductPlaceByReturnForm(returnForm,price.getProductId(),isReturn,bean,dao_inPublic);
			
			//添加到列表中
			productList.add(bean);
		}
		return productList;
	}
	
	/**
	 * 根据退货单获取产品牙位信息
	 * 
	 * @param returnForm
	 * @param productId
	 * @param isReturn
	 * @param bean
	 * @param dao_inPublic
	 * @throws FindDataException 
	 */
	private void getProductPlaceByReturnForm(SellReturnWorkForm returnForm,
			String productId, String isReturn, BalanceProductBean bean,
			IPublicDAO dao_inPublic) throws FindDataException {
		// Framework and peg products read their four quadrants from the other-place record of the
		// return (category "2" or "3"). All other products read them from the DAO, filtered by the
		// isReturn flag.
		if(returnForm.getFrameworkId()!=null&&returnForm.getFrameworkId().equals(productId)){
			//此处查询other place表记录
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("1", returnForm.getReturnId(),"2",dao_inPublic);
			// The four quadrant fields are copied straight from the other-place record, which is
			// dereferenced without a null check, so such a record must exist for a framework or
			// peg product.
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());		
		}
		else if(returnForm.getPegId()!=null&&returnForm.getPegId().equals(productId)){
			//此处查询other place表记录
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("1", returnForm.getReturnId(),"3",dao_inPublic);	
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());	
		}
		else{
			String[] temp=new ReportUntreadDetailDAO().getReturnFormPlaceByProductId(returnForm.getReturnId(), productId, isReturn, dao_inPublic);
			// The DAO result is read as four quadrants in the order LT, LB, RT, RB.
			bean.setLT(temp[0]);
			bean.setLB(temp[1]);
			bean.setRT(temp[2]);
			bean.setRB(temp[3]);
		}
	}

	/**
	 * 根据销售单获取产品牙位信息
	 * 
	 * @param orderForm
	 * @param productId
	 * @param bean
	 * @param dao_inPublic
	 * @param isShowLose
	 * @throws FindDataException 
	 */
	private void getProductPlaceByOrderForm(SellOrderForm orderForm, String productId,BalanceProductBean bean, IPublicDAO dao_inPublic,boolean isShowLose) throws FindDataException {
		// The checks run in a fixed order and the first id matching productId wins. Framework, peg
		// and the three "other" products map to other-place categories "2" to "6" under document
		// type "0".
		if(orderForm.getFrameworkId()!=null&&orderForm.getFrameworkId().equals(productId)){
			//此处查询other place表记录
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("0", orderForm.getBillId(),"2",dao_inPublic);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());		
		}
		else if(orderForm.getPegId()!=null&&orderForm.getPegId().equals(productId)){
			//此处查询other place表记录
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("0", orderForm.getBillId(),"3",dao_inPublic);	
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());	
		}
		else if(orderForm.getOther1Id()!=null&&orderForm.getOther1Id().equals(productId)){
			//此处查询other place表记录
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("0", orderForm.getBillId(),"4",dao_inPublic);	
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());	
		}
		else if(orderForm.getOther2Id()!=null&&orderForm.getOther2Id().equals(productId)){
			//此处查询other place表记录
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("0", orderForm.getBillId(),"5",dao_inPublic);	
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());	
		}
		else if(orderForm.getOther3Id()!=null&&orderForm.getOther3Id().equals(productId)){
			//此处查询other place表记录
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("0", orderForm.getBillId(),"6",dao_inPublic);	
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());	
		}
		else{
			// Products matching none of the special ids take their quadrants from the DAO, which
			// also receives isShowLose so loss quantities are included only when enabled.
			String[] temp=new ReportUntreadDetailDAO().getOrderFormPlaceByProductId(orderForm.getBillId(),productId,true,dao_inPublic,isShowLose);
			bean.setLT(temp[0]);
			bean.setLB(temp[1]);
			bean.setRT(temp[2]);
			bean.setRB(temp[3]);
		}		
	}

	/**
	 * 改变区间
	 */
	public String changeInterval(String interval) throws FindDataException{
		//对开始时间和结束时间进行赋值
		return interval+"-1"+":"+interval+"-"+Tools.createMaxDay(interval);
	}
	
	
	/**
	 * Returns null, so toUpdate also yields null.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		return null;
	}

	public Object postAdd(Object obj) throws AddDataException {
		return null;
	}

	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {
	}

	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {

	}

	public Object postFind(TransBean trans_inVO) throws FindDataException,
			ClassNotFoundException {
		return null;
	}

	public Object toAdd(TransBean trans_inVO) {
		// Returns a fresh, empty WorkShopActionForm rather than a report form.
		return new WorkShopActionForm();
	}

	public Object toUpdate(Object obj) throws FindDataException {
		// Delegates to getViewByKey, which returns null here.
		return this.getViewByKey(obj);
	}

	public Object toFind() throws FindDataException {
		return null;
	}
	/**
	 * Printing is not handled here and returns null.
	 */
	public Object toPrint(Object object)throws FindDataException,Exception{
		return null;
	}


}
