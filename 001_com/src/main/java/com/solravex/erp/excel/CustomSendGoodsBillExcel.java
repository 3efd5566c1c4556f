/*
 * Fills a delivery-note Excel template with data from one or more send-goods bills and returns the
 * filled workbook. toExcel loads the template and builds the cell formats. It splits the billIds
 * request parameter into pages and reads three config values, all inside one DAO transaction. For
 * each page it calls getBillData, which reads header data from the first bill and calls
 * createOrders to build per-bill order beans, product rows and a money total. Product rows get
 * their tooth positions from the place helpers, which read either an other-place record or
 * per-tooth rows. createOrders also marks every bill it visits as printed, so the transaction end
 * decides whether that flag is kept.
 */
package com.solravex.erp.excel;

import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.sell.po.SellOtherPlace;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.erp.sell.po.SellReturnWorkFormToothList;
import com.solravex.erp.sell.po.SellSendGoodsBill;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.SimpleMoneyFormat;
import com.solravex.erp.work.po.WorkTaskPath;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.system.po.SysConfig;
import com.solravex.util.Common;
import com.solravex.util.ExcelImpl;
import com.solravex.util.Tools;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * getDisplayName supplies the download name and toExcel builds the workbook; the private methods
 * turn bill ids into SendGoodsBillBean trees, and the two public place methods return tooth
 * quadrants.
 */
public class CustomSendGoodsBillExcel extends ExcelImpl {
	/**
	 * Resolved with request.getRealPath, so the template must sit at the web application root.
	 */
	private static String MODELFILE = "自定义送货单模板.xls";
						
	public String getDisplayName(){
		return "送货单.xls";
	}
	
	/**
	 * Both billIds and type must be present, since split and equals are called on them directly. A
	 * type other than "coalescent" or "batch" leaves pages empty, so no cell is written and the
	 * template comes back unchanged.
	 */
	public Object toExcel(HttpServletRequest request,OutputStream os) throws 
		IOException, RowsExceededException, WriteException, ServletException, FindDataException, ClueOnException {
		
		String path = request.getRealPath(MODELFILE);
		WritableWorkbook wb = null;
		try{
			// Copies the read-only template into a writable workbook bound to os; any failure
			// here, such as a missing file, is rethrown as ServletException.
			wb = Workbook.createWorkbook(os,Workbook.getWorkbook(new File(path)));
		}catch(Exception e){
			System.out.print("不能获取自定义送货单模板！");
			throw new ServletException("不能获取自定义送货单模板！", e);
		}
		
	    // bodyFont (14pt) is for the text cells, and toothFont (10pt) for the four tooth-quadrant
	    // cells.
	    WritableFont bodyFont = new WritableFont(WritableFont.createFont("宋体"),14,WritableFont.NO_BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
	    
	    WritableFont toothFont = new WritableFont(WritableFont.ARIAL,10,WritableFont.NO_BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
	    
	    WritableFont titleFont = new WritableFont(WritableFont.ARIAL,18,WritableFont.NO_BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
	    WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
	    titleFormat.setAlignment(Alignment.CENTRE);
	    titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE); 
	    titleFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);
	    
	    WritableCellFormat leftFormat = new WritableCellFormat(bodyFont);
	    leftFormat.setAlignment(Alignment.LEFT);
	    leftFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
	    leftFormat.setWrap(true);
	    
	    WritableCellFormat highMoneyFormat = new WritableCellFormat(bodyFont);
	    highMoneyFormat.setAlignment(Alignment.LEFT);
	    highMoneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
	    highMoneyFormat.setBorder(Border.LEFT, BorderLineStyle.THIN, Colour.BLACK);
	    highMoneyFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);
	    
	    WritableCellFormat lowMoneyFormat = new WritableCellFormat(bodyFont);
	    lowMoneyFormat.setAlignment(Alignment.LEFT);
	    lowMoneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
	    lowMoneyFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);
	    lowMoneyFormat.setBorder(Border.RIGHT, BorderLineStyle.THIN, Colour.BLACK);
	    
	    WritableCellFormat centerFormat = new WritableCellFormat(bodyFont);
	    centerFormat.setAlignment(Alignment.CENTRE);
	    centerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
	    centerFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
	    centerFormat.setWrap(true);
	    
	    // The four quadrant formats put dotted borders only on their inner edges, so the 2x2 block
	    // at columns 3-4, rows 3-4 is divided by a cross. Left cells are right-aligned and right
	    // cells left-aligned, so the numbers sit against the centre line.
	    WritableCellFormat ltFormat = new WritableCellFormat(toothFont);
	    ltFormat.setAlignment(Alignment.RIGHT);
	    ltFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
	    ltFormat.setBorder(Border.RIGHT, BorderLineStyle.DOTTED, Colour.BLACK);
	   	ltFormat.setBorder(Border.BOTTOM, BorderLineStyle.DOTTED, Colour.BLACK);
	   	
	    WritableCellFormat rtFormat = new WritableCellFormat(toothFont);
	    rtFormat.setAlignment(Alignment.LEFT);
	    rtFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
	    rtFormat.setBorder(Border.LEFT, BorderLineStyle.DOTTED, Colour.BLACK);
	   	rtFormat.setBorder(Border.BOTTOM, BorderLineStyle.DOTTED, Colour.BLACK);
	   	
	    WritableCellFormat lbFormat = new WritableCellFormat(toothFont);
	    lbFormat.setAlignment(Alignment.RIGHT);
	    lbFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
	    lbFormat.setBorder(Border.RIGHT, BorderLineStyle.DOTTED, Colour.BLACK);
	   	lbFormat.setBorder(Border.TOP, BorderLineStyle.DOTTED, Colour.BLACK);
	   	
	    WritableCellFormat rbFormat = new WritableCellFormat(toothFont);
	    rbFormat.setAlignment(Alignment.LEFT);
	    rbFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
	    rbFormat.setBorder(Border.LEFT, BorderLineStyle.DOTTED, Colour.BLACK);
	   	rbFormat.setBorder(Border.TOP, BorderLineStyle.DOTTED, Colour.BLACK);
	    
	   	Label lbl = null;
	   	
		String billIds = request.getParameter("billIds");
		String type = request.getParameter("type");
		// "A-B-C" gives three ids; an empty parameter gives one empty id, not zero ids.
		String[] temp = billIds.split("-");
		List<String[]> pages = new ArrayList<String[]>();
		WritableSheet ws = wb.getSheet(0);
		
		// "coalescent" puts every id on a single page, while "batch" gives each id its own page.
		if(type.equals("coalescent")){//合量
			pages.add(temp);
		}else if(type.equals("batch")){//分开
			for(int i = 0; i < temp.length; i++){
				pages.add(new String[]{temp[i]});
				
				if(i > 0){
					// Copies are taken from sheet 0 while it is still blank, before any cell is
					// filled, so each copy is a clean template. For three ids the sheets end up at
					// indexes 0, 1 and 2.
					wb.copySheet(0, String.valueOf(i + 1), i);
				}
			}
		}
		
		// The transaction covers all reads and the setIsPrinted calls. endTransaction gets false
		// when anything below throws.
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		boolean success = false;
		try{
		
		// Defaults to 0 decimals when unset or empty; a non-numeric value makes parseInt throw,
		// which ends the transaction with false.
		int decimal_digits = 0;
		SysConfig decimal_digits_config = Common.getConfig("decimal_digits", dao);
		if(decimal_digits_config != null && decimal_digits_config.getValue() != null && !decimal_digits_config.getValue().equals("")){
			decimal_digits = Integer.parseInt(decimal_digits_config.getValue());
		}
		
		// Full dates are shown unless the config is exactly "0", in which case createOrders keeps
		// only month and day.
		boolean timeFormat = true;
		SysConfig sendGoodsBill_timeFormat_Config = Common.getConfig("sendGoodsBill_timeFormat", dao);
		if(sendGoodsBill_timeFormat_Config != null && sendGoodsBill_timeFormat_Config.getValue() != null && sendGoodsBill_timeFormat_Config.getValue().equals("0")){
			timeFormat = false;
		}
		
		// Missing teeth are shown as "X" only when the config is exactly "1".
		boolean isShowLose = false;
		SysConfig enable_loseStyle_Config = Common.getConfig("enable_loseStyle", dao);
		if(enable_loseStyle_Config != null && enable_loseStyle_Config.getValue() != null && enable_loseStyle_Config.getValue().equals("1")){
			isShowLose = true;
		}
		
		for(int m = 0; m < pages.size(); m++){
			
			ws = wb.getSheet(m);
			// Renames the sheet to its 1-based page number, so a coalescent export renames the
			// template sheet to "1".
			ws.setName(String.valueOf(m + 1));
			
			SendGoodsBillBean mainBean = this.getBillData(pages.get(m),dao, decimal_digits, timeFormat, isShowLose);
			// Only the first order bean feeds the sheet, so in a coalescent page the doctor,
			// patient, glide number and products come from the first bill alone.
			SendGoodsBillOrderBean orderBean = (SendGoodsBillOrderBean)mainBean.getOrderList().get(0);
			
			// Colour and the four quadrants come from the first product only. The product text
			// lists every product, e.g. Crown with amount 2 and Bridge with amount 1 becomes
			// "Crown(2),Bridge(1)" once the trailing comma is cut.
			String productName = "";
			String color = "";
			String lt = "";
			String rt = "";
			String lb = "";
			String rb = "";
			List productList = orderBean.getProductList();
			if(productList.size() > 0){
				SendGoodsBillProductBean productBean = (SendGoodsBillProductBean)productList.get(0);
				color = productBean.getColor();
				lt = productBean.getLT();
				rt = productBean.getRT();
				lb = productBean.getLB();
				rb = productBean.getRB();
			}
			for(int i = 0; i < productList.size(); i++){
				SendGoodsBillProductBean productBean = (SendGoodsBillProductBean)productList.get(i);
				productName += productBean.getProductName() + "(" + productBean.getAmount() + "),";
			}
			if(productName.endsWith(",")){
				productName = productName.substring(0,productName.length() - 1);
			}
			
			// Label takes zero-based (column, row). These fixed positions must match the
			// template's layout, or values land in the wrong cells.
			lbl = new Label(1,1,mainBean.getClientName(),leftFormat);//单位名称
			ws.addCell(lbl);
			
			lbl = new Label(5,1,orderBean.getDoctorName(),leftFormat);//医生
			ws.addCell(lbl);
			
			lbl = new Label(1,2,orderBean.getSuffererName(),leftFormat);//患者姓名
			ws.addCell(lbl);
			
			lbl = new Label(1,3,orderBean.getGlideNo(),leftFormat);//流水号
			ws.addCell(lbl);
			
			lbl = new Label(1,5,mainBean.getInputTime(),leftFormat);//日期
			ws.addCell(lbl);
			
			lbl = new Label(1,7,color,leftFormat);//颜色
			ws.addCell(lbl);

			//左上角 
			lbl = new Label(3,3,lt,ltFormat);
			ws.addCell(lbl);
			
			//右上角 
			lbl = new Label(4,3,rt,rtFormat);
			ws.addCell(lbl);
			
			//左下角 
			lbl = new Label(3,4,lb,lbFormat);
			ws.addCell(lbl);
			
			//右下角 
			lbl = new Label(4,4,rb,rbFormat);
			ws.addCell(lbl);
			
			lbl = new Label(5,3,productName,leftFormat);//品名(数量)
			ws.addCell(lbl);
			
			lbl = new Label(5,7,mainBean.getInputMan(),leftFormat);//制单员
			ws.addCell(lbl);
		}
		
		// Set only after every sheet is filled, so a failure on any page leaves it false.
		success = true;
		}finally{
			dao.endTransaction(success);
		}
		
		// The workbook was created on os, but it is neither written nor closed here.
		return wb;
	}
	
	/**
	 * Joins the order's task forms with formType '0' to task paths flagged isEnd '1'. It takes the
	 * first row's userId and returns that employee's number, not a name. It returns "" when there
	 * is no row or the userId is blank.
	 */
	private String getIsEndUserNameByOrderForm(SellOrderForm orderForm,IPublicDAO dao) throws FindDataException{
		
		String query = "SELECT taskPath FROM WorkTaskForm as taskForm, SellOrderForm as orderForm,WorkTaskPath as taskPath" +
				" where taskForm.formId = orderForm.billId and taskForm.taskId = taskPath.taskId and taskForm.formType='0'" +
				" and taskPath.isEnd='1' and orderForm.billId='" + orderForm.getBillId() + "'";
		
		List list = dao.find(query,false);
		
		if(list.size() > 0){
			WorkTaskPath taskPath = (WorkTaskPath)list.get(0);
			if(taskPath.getUserId() != null && !taskPath.getUserId().equals("")){
				EmployeeBaseInfo employee = ErpCommon.getEmployeeByUserId(taskPath.getUserId(),dao);
				return employee.getNumber();
			}
		}
		
		return "";
	}
	
	/**
	 * Header fields come from the first bill only, even when several ids share a page. A null or
	 * empty array returns a bean with nothing set.
	 */
	private SendGoodsBillBean getBillData(String[] bills,IPublicDAO dao,int decimal_digits,boolean timeFormat,boolean isShowLose) throws FindDataException{
		SendGoodsBillBean mainBean = new SendGoodsBillBean();
		if (bills == null || bills.length == 0) {
			return mainBean;// 传入表单为空
		}
		
		BaseCompany company = ErpCommon.getCompayInfo(dao);
		mainBean.setCompanyName(company.getFullName());
		
		SellSendGoodsBill bill = (SellSendGoodsBill)dao.findByKey(SellSendGoodsBill.class,bills[0],false);
		// The order form is found by the bill's glide number and the client through the order
		// form, so a bill whose order form is missing cannot be exported.
		SellOrderForm orderForm = ErpCommon.getOrderFormByGlideNo(bill.getGlideNo(),dao);
		CrmClientInfo client = (CrmClientInfo)dao.findByKey(CrmClientInfo.class,orderForm.getClientId(),false);
		
		mainBean.setClientName(client.getFullName());
		mainBean.setReckoningType(Common.getDictNameByCode("reckoningType", client.getReckoningType(),dao));
		mainBean.setArea(ErpCommon.getAreaNameByAreaId(client.getArea(), dao));
		mainBean.setBillGlideNo(bill.getBillGlideNo());
		if(orderForm.getOperationer() != null && !orderForm.getOperationer().equals("")){
			mainBean.setOperationer(Common.getUserNameByUserId(orderForm.getOperationer(), dao));
		}
		
		// Money display is turned on only when the client's flag is exactly "1".
		if(client.getIsShowMoney() != null && client.getIsShowMoney().equals("1")){
			mainBean.setShowMoney(true);
		}
		// Sender priority: the bill's trafficer, then the order's deliverMan, and otherwise a
		// fixed factory-delivery label.
		if(bill.getTrafficer() != null && !bill.getTrafficer().equals("")){
			mainBean.setSender(Common.getUserNameByUserId(bill.getTrafficer(), dao));
		}else if(orderForm.getDeliverMan() != null && !orderForm.getDeliverMan().equals("")){
			mainBean.setSender(Common.getUserNameByUserId(orderForm.getDeliverMan(), dao));
		}else{
			mainBean.setSender("厂务送货");
		}
		
		mainBean.setTester(getIsEndUserNameByOrderForm(orderForm,dao));
		mainBean.setInputMan(Common.getUserNameByUserId(bill.getInputMan(), dao));
		// The input time is the current date at export, not a date stored on the bill.
		mainBean.setInputTime(Tools.getNowDate());
		
		// createOrders returns a pair: index 0 is the order bean list and index 1 is the
		// BigDecimal sum.
		Object[] temp = createOrders(bills,dao, decimal_digits, timeFormat, isShowLose);
		List orderList = (List)temp[0];
		mainBean.setOrderList(orderList);
		
		// The total is rounded only here, after summing unrounded amounts. With ROUND_HALF_DOWN at
		// 2 digits 12.345 becomes 12.34, and at 0 digits 12.5 becomes 12.
		BigDecimal allMoney = ((BigDecimal)temp[1]).setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN);
		mainBean.setAmountLows(allMoney.toString());
		mainBean.setAmountWords(SimpleMoneyFormat.getInstance().format(allMoney.doubleValue()));
		
		return mainBean;
	}
	
	/**
	 * Visits bills in id order and builds one order bean per bill. formType "0" reads the order
	 * form, and any other type reads the return form by the bill's formId.
	 */
	private Object[] createOrders(String[] bills,IPublicDAO dao,int decimal_digits,boolean timeFormat,boolean isShowLose) throws FindDataException{
		List<SendGoodsBillOrderBean> orderList = new ArrayList<SendGoodsBillOrderBean>();
		BigDecimal allMoney = new BigDecimal(0);
		
		for(int i = 0; i < bills.length; i++){
			SellSendGoodsBill bill = (SellSendGoodsBill)dao.findByKey(SellSendGoodsBill.class,bills[i],false);
			SendGoodsBillOrderBean bean = new SendGoodsBillOrderBean();
			
			SellOrderForm orderForm = ErpCommon.getOrderFormByGlideNo(bill.getGlideNo(),dao);
			
			if(bill.getFormType().equals("0")){//代加工
				
				String acceptTime = Tools.changeDateFormatDay(orderForm.getAcceptTime());
				if(timeFormat){
					bean.setAcceptTiem(acceptTime);
				}else{
					// Expects a dash-separated year-month-day string; the last two parts are kept,
					// so a full date becomes "MM-dd".
					String[] acceptTimeTemp = acceptTime.split("-");
					bean.setAcceptTiem(acceptTimeTemp[1] + "-" + acceptTimeTemp[2]);
				}
				
				bean.setGlideNo(orderForm.getGlideNo());
				bean.setDoctorName(ErpCommon.getLinkmanNameById(dao, orderForm.getDoctorId()));
				bean.setSuffererName(orderForm.getSuffererName());
				bean.setOrderTotal(orderForm.getOrderMoney().setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
				
				if(orderForm.getMetalSumPrice() != null){
					// Wastage is metalWeight times metalUnitWastage at 2 places, e.g. 3.2 × 0.15 =
					// 0.48, giving "sumPrice/0.48".
					BigDecimal wastage = new BigDecimal(orderForm.getMetalWeight()).multiply(new BigDecimal(orderForm.getMetalUnitWastage())).setScale(2, BigDecimal.ROUND_HALF_DOWN);
					bean.setPreciousMetalSumPrice(orderForm.getMetalSumPrice().toString() + "/" + wastage.toString());
				}else{
					bean.setPreciousMetalSumPrice("");
				}
				bean.setOrderRemark(orderForm.getOtherRemark());
				
				bean.setProductList(creProductListByOrderForm(orderForm,dao,isShowLose,decimal_digits));
				
				// Adds the unrounded order money to the running total.
				allMoney = allMoney.add(orderForm.getOrderMoney());
				
				orderList.add(bean);
				
			}else{// 退货等加工
				
				SellReturnWorkForm returnForm = (SellReturnWorkForm)dao.findByKey(SellReturnWorkForm.class, bill.getFormId(), false);
				
				String acceptTime = Tools.changeDateFormatDay(returnForm.getAcceptTime());
				if(timeFormat){
					bean.setAcceptTiem(acceptTime);
				}else{
					String[] acceptTimeTemp = acceptTime.split("-");
					bean.setAcceptTiem(acceptTimeTemp[1] + "-" + acceptTimeTemp[2]);
				}
				
				bean.setGlideNo(returnForm.getGlideNo());
				// For return bills, doctor and patient still come from the order form found by
				// glide number, while the number and money come from the return form.
				bean.setDoctorName(ErpCommon.getLinkmanNameById(dao, orderForm.getDoctorId()));
				bean.setSuffererName(orderForm.getSuffererName());
				bean.setOrderTotal(returnForm.getReturnMoney().setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
				
				bean.setProductList(creProductListByReturnForm(returnForm,dao, decimal_digits));
				
				allMoney = allMoney.add(returnForm.getReturnMoney());
				
				orderList.add(bean);
			}
			
			// Runs after the bill's bean is built, so a failure earlier in the same bill leaves
			// this bill unmarked.
			bill.setIsPrinted("1");
		}
		
		return new Object[]{orderList,allMoney};
	}
	
	/**
	 * Builds one product row per price record with formType "0" for the order. The colour joins
	 * tooth colour and other colour with a space.
	 */
	private List creProductListByOrderForm(SellOrderForm orderForm,IPublicDAO dao,boolean isShowLose,int decimal_digits) throws FindDataException{
		List productList = new ArrayList();
		
		List productPriceList = this.getProductPriceList("0", orderForm.getBillId(), dao);
		for(int i = 0; i < productPriceList.size(); i++){
			
			SellProductPrice price = (SellProductPrice)productPriceList.get(i);
			SendGoodsBillProductBean bean = new SendGoodsBillProductBean();
			
			bean.setProductName(ErpCommon.getProductNameByProductId(dao, price.getProductId()));
			bean.setColor(orderForm.getToothColor() + " " + orderForm.getOtherColor());
			
			// A non-null isTest other than "0" ticks the test column; otherwise the success column
			// is ticked.
			if(orderForm.getIsTest() != null && !orderForm.getIsTest().equals("0")){
				bean.setIsTest("√");
			}else{
				bean.setIsSuccess("√");
			}
			
			bean.setOrderState("正常");
			bean.setUnitPrice(price.getPrice().setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
			bean.setAmount(String.valueOf(price.getAmount()));
			
			this.getProductPlaceByOrderForm(orderForm,price.getProductId(),bean,dao,isShowLose);
			
			productList.add(bean);
		}
		
		return productList;
	}
	
	/**
	 * Reads price records with formType "1" for the return. Every row ticks the success column.
	 */
	private List creProductListByReturnForm(SellReturnWorkForm returnForm,IPublicDAO dao,int decimal_digits) throws FindDataException{
		List productList = new ArrayList();
		
		List productPriceList = this.getProductPriceList("1", returnForm.getReturnId(), dao);
		for(int i = 0; i < productPriceList.size(); i++){
			
			SellProductPrice price = (SellProductPrice)productPriceList.get(i);
			SendGoodsBillProductBean bean = new SendGoodsBillProductBean();
			
			bean.setProductName(ErpCommon.getProductNameByProductId(dao, price.getProductId()));
			bean.setColor(returnForm.getToothColor() + " " + returnForm.getOtherColor());
			bean.setIsSuccess("√");
			
			// Normalises isReturn to "0" or "1", since it drives both the state label and the
			// tooth query filter.
			String isReturn = "0";
			if(price.getIsReturn() != null && price.getIsReturn().equals("1")){
				isReturn = "1";
			}
			
			if(isReturn.equals("1")){
				bean.setOrderState(Common.getDictNameByCode("returnType", returnForm.getReturnType(), dao));
			}else{
				bean.setOrderState("正常");
			}
			
			bean.setUnitPrice(price.getPrice().setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
			bean.setAmount(String.valueOf(price.getAmount()));
			
			this.getProductPlaceByReturnForm(returnForm, price.getProductId(), isReturn, bean, dao);
			
			productList.add(bean);
		}
		
		return productList;
	}
	
	/**
	 * A product that is the return's framework takes its quadrants from other-place type "2", and
	 * a peg takes type "3". Anything else uses the per-tooth rows filtered by isReturn. The
	 * framework is checked first, so it wins if the same id is both.
	 */
	private void getProductPlaceByReturnForm(SellReturnWorkForm returnForm,String productId,String isReturn,SendGoodsBillProductBean bean,IPublicDAO dao) throws FindDataException{
		if(returnForm.getFrameworkId() != null && returnForm.getFrameworkId().equals(productId)){// 一条包主要单位是否是产品 ，是的话才从旁栏表取位置
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("1", returnForm.getReturnId(), "2", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else if(returnForm.getPegId() != null && returnForm.getPegId().equals(productId)){
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("1", returnForm.getReturnId(), "3", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else{
			String[] temp = getReturnFormPlaceByProductId(returnForm.getReturnId(),productId,isReturn,dao);
			bean.setLT(temp[0]);
			bean.setLB(temp[1]);
			bean.setRT(temp[2]);
			bean.setRB(temp[3]);
		}
	}
	
	/**
	 * 通过退货单及产品id得到牙位
	 * @param returnId
	 * @param productId
	 * @param isReturn
	 * @param dao
	 * @return String[] 0:左上,1左下,2右上,3右下
	 * @throws FindDataException
	 */
	public String[] getReturnFormPlaceByProductId(String returnId,String productId,String isReturn,IPublicDAO dao) throws FindDataException{
		
		// Rows are sorted by number. Left quadrants are built with insert(0) and right ones with
		// append, so LT teeth 1, 2, 3 give "321" and RT teeth give "123", each reading outward
		// from the midline. Rows with any other location are skipped.
		String query = "select po from SellReturnWorkFormToothList as po where po.returnId='" + returnId + "' and po.productId='" + productId + "'" +
			" and po.isReturn='" + isReturn + "'" + " order by po.number ";
		
		List list = dao.find(query, false);
		
		StringBuffer lt = new StringBuffer("");
		StringBuffer lb = new StringBuffer("");
		StringBuffer rt = new StringBuffer("");
		StringBuffer rb = new StringBuffer("");
		
		for(int i = 0; i < list.size(); i++){
			SellReturnWorkFormToothList po = (SellReturnWorkFormToothList)list.get(i);
			String location = po.getLocation();
			if(location.equals("LT")){
				lt.insert(0,po.getNumber());
			}else if(location.equals("LB")){
				lb.insert(0,po.getNumber());
			}else if(location.equals("RT")){
				rt.append(po.getNumber());
			}else if(location.equals("RB")){
				rb.append(po.getNumber());
			}
		}
		
		return new String[]{lt.toString(),lb.toString(),rt.toString(),rb.toString()};
	}
	
	/**
	 * Same selection as the return-form version, with bill type "0" and the order's billId. Only
	 * the per-tooth branch honours isShowLose.
	 */
	private void getProductPlaceByOrderForm(SellOrderForm orderForm,String productId,SendGoodsBillProductBean bean,IPublicDAO dao,boolean isShowLose) throws FindDataException{
		if(orderForm.getFrameworkId() != null && orderForm.getFrameworkId().equals(productId)){// 一条包主要单位是否是产品 ，是的话才从旁栏表取位置
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "2", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else if(orderForm.getPegId() != null && orderForm.getPegId().equals(productId)){
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "3", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else{
			String[] temp = getOrderFormPlaceByProductId(orderForm.getBillId(),productId,true,dao,isShowLose);
			bean.setLT(temp[0]);
			bean.setLB(temp[1]);
			bean.setRT(temp[2]);
			bean.setRB(temp[3]);
		}
	}
	
	/**
	 * 通过订单及产品id得到牙位
	 * @param billId
	 * @param productId
	 * @param isDesc 未使用
	 * @param dao
	 * @param isShowLose 缺失牙是否以X显示
	 * @return String[] 0:左上,1左下,2右上,3右下
	 * @throws FindDataException
	 */
	public String[] getOrderFormPlaceByProductId(String billId,String productId,boolean isDesc,IPublicDAO dao,boolean isShowLose) throws FindDataException{
		// Unlike the return version, this query does not filter on isReturn, so every tooth row of
		// the product on the order is used.
		String query = "select po from SellOrderFormToothList as po where po.orderFormId='" + billId + "' and po.productId='" + productId + "'" + " order by po.number ";
		
		List list = dao.find(query, false);
		
		StringBuffer lt = new StringBuffer("");
		StringBuffer lb = new StringBuffer("");
		StringBuffer rt = new StringBuffer("");
		StringBuffer rb = new StringBuffer("");
		
		for (int i = 0; i < list.size(); i++) {
			SellOrderFormToothList po = (SellOrderFormToothList) list.get(i);
			
			boolean toothIsLose = false;
			
			if(po.getIsLose() != null && po.getIsLose().equals("1")){
				toothIsLose = true;
			}
			
			String location = po.getLocation();
			String number = po.getNumber();
			
			// When missing-tooth display is on and the row's isLose is "1", "X" takes that tooth's
			// place and keeps the same reversed or appended order.
			String loseStyle = "X";
			
			if (location.equals("LT")) {
				if (isShowLose && toothIsLose) {
					lt.insert(0, loseStyle);
				} else {
					lt.insert(0, number);
				}
			} else if (location.equals("LB")) {
				if (isShowLose && toothIsLose) {
					lb.insert(0, loseStyle);
				} else {
					lb.insert(0, number);
				}
			} else if (location.equals("RT")) {
				if (isShowLose && toothIsLose) {
					rt.append(loseStyle);
				} else {
					rt.append(number);
				}
			} else if (location.equals("RB")) {
				if (isShowLose && toothIsLose) {
					rb.append(loseStyle);
				} else {
					rb.append(number);
				}
			}
		}

		return new String[] { lt.toString(), lb.toString(), rt.toString(),
				rb.toString() };
	}
	
	/**
	 * formType "0" selects order-form prices and "1" selects return-form prices, and formId is the
	 * matching bill or return id.
	 */
	private List getProductPriceList(String formType,String formId,IPublicDAO dao) throws FindDataException{
		String query = "from SellProductPrice as po where po.formType='" + formType + "' and po.formId='" + formId + "'";
		return dao.find(query,false);
	}
}
