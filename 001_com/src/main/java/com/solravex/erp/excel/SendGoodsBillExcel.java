/*
 * Builds delivery-bill spreadsheets by copying a template workbook onto the output stream and
 * filling one sheet per page. Each page gets header fields, one merged block of rows per order or
 * return form, and a money total. toExcel reads the bill ids and the page mode from the request
 * and loads three display settings. It calls getBillData for each page inside one DAO transaction.
 * getBillData takes header data from the first bill and hands all bills to createOrders, which
 * builds product lines, sums money and marks each bill printed; tooth positions come from the
 * place lookup helpers.
 */
package com.solravex.erp.excel;

import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.crm.dao.ClientPriceDAO;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.crm.po.CrmClientPrice;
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
import com.solravex.util.StaticConfig;
import com.solravex.util.Tools;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

public class SendGoodsBillExcel extends ExcelImpl {

	/**
	 * Template workbook name, resolved against the web application's real path in toExcel;
	 * getDisplayName supplies the separate name used for the produced file.
	 */
	private static String MODELFILE = "送货单模板.xls"; 
	@Override
	public String getDisplayName() {
		return "送货单.xls";
	}

	/**
	 * Returns the filled WritableWorkbook that was created on os. Nothing here calls write or
	 * close on it, so output reaches os only when the returned workbook is written by whoever
	 * receives it.
	 */
	@Override
	public Object toExcel(HttpServletRequest request, OutputStream os)
			throws IOException, RowsExceededException, WriteException,
			ServletException, FindDataException, ClueOnException {
		
		/**根据后台配置，调用不同的类生成送货单**/
		Map appConfig=StaticConfig.applicationConfig;
		// Only the exact string "true" switches generators; the custom class then does all the
		// work and its result is returned unchanged, skipping every step below.
		if(appConfig.get("isCustomSendGoodsBill")!=null && appConfig.get("isCustomSendGoodsBill").equals("true")){
			CustomSendGoodsBillExcel custom=new CustomSendGoodsBillExcel();
			return custom.toExcel(request,os);
		}

		String path = request.getRealPath(MODELFILE);
		WritableWorkbook wb = null;
		
		try {
			// getWorkbook reads the template and createWorkbook copies it into a writable workbook
			// bound to os. Every sheet therefore starts with the template's layout, including
			// sheet 0, which batch mode copies below; any read failure is rethrown as IOException
			// with the cause kept.
			wb = Workbook.createWorkbook(os, Workbook.getWorkbook(new File(path)));
		} catch (Exception e) {
			System.out.print("不能获取送货单模板！");
			throw new IOException("不能获取送货单模板！", e);
			
		}
		
		
		// Fonts and formats are built once and reused for every cell on every sheet this call
		// writes.
		WritableFont bodyFont=new WritableFont(WritableFont.createFont("宋体"),10,WritableFont.NO_BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
		WritableFont font12=new WritableFont(WritableFont.createFont("宋体"),10,WritableFont.NO_BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
		WritableFont toothFont=new WritableFont(WritableFont.ARIAL,8,WritableFont.NO_BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
		WritableFont titleFont=new WritableFont(WritableFont.ARIAL,18,WritableFont.NO_BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
		
		WritableCellFormat titleFormat=new WritableCellFormat(titleFont);
		titleFormat.setAlignment(Alignment.CENTRE);
		titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		titleFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);
		
		WritableCellFormat leftFormat=new WritableCellFormat(font12);
		leftFormat.setAlignment(Alignment.LEFT);
		leftFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		
		WritableCellFormat left10Format=new WritableCellFormat(bodyFont);
		left10Format.setAlignment(Alignment.LEFT);
		left10Format.setVerticalAlignment(VerticalAlignment.CENTRE);

		WritableCellFormat highMoneyFormat=new WritableCellFormat(bodyFont);
		highMoneyFormat.setAlignment(Alignment.LEFT);
		highMoneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		highMoneyFormat.setBorder(Border.LEFT, BorderLineStyle.THIN, Colour.BLACK);
		highMoneyFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);
		
		WritableCellFormat lowMoneyFormat=new WritableCellFormat(bodyFont);
		lowMoneyFormat.setAlignment(Alignment.LEFT);
		lowMoneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		lowMoneyFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);
		lowMoneyFormat.setBorder(Border.RIGHT, BorderLineStyle.THIN, Colour.BLACK);
		
		WritableCellFormat centerFormat=new WritableCellFormat(bodyFont);
		centerFormat.setAlignment(Alignment.CENTRE);
		centerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		centerFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		centerFormat.setWrap(true);
		
		// The four tooth formats together draw a 2x2 box: a thin outer border with dotted inner
		// lines. The left cells are right-aligned and the right cells left-aligned, so the numbers
		// sit against the dotted centre line.
		WritableCellFormat ltFormat=new WritableCellFormat(toothFont);
		ltFormat.setAlignment(Alignment.RIGHT);
		ltFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		ltFormat.setBorder(Border.RIGHT, BorderLineStyle.DOTTED, Colour.BLACK);
		ltFormat.setBorder(Border.BOTTOM, BorderLineStyle.DOTTED, Colour.BLACK);
		ltFormat.setBorder(Border.LEFT, BorderLineStyle.THIN, Colour.BLACK);
		ltFormat.setBorder(Border.TOP, BorderLineStyle.THIN, Colour.BLACK);
		
		WritableCellFormat rtFormat=new WritableCellFormat(toothFont);
		rtFormat.setAlignment(Alignment.LEFT);
		rtFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		rtFormat.setBorder(Border.LEFT, BorderLineStyle.DOTTED, Colour.BLACK);
		rtFormat.setBorder(Border.BOTTOM, BorderLineStyle.DOTTED, Colour.BLACK);
		rtFormat.setBorder(Border.RIGHT, BorderLineStyle.THIN, Colour.BLACK);
		rtFormat.setBorder(Border.TOP, BorderLineStyle.THIN, Colour.BLACK);
		
		WritableCellFormat lbFormat=new WritableCellFormat(toothFont);
		lbFormat.setAlignment(Alignment.RIGHT);
		lbFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		lbFormat.setBorder(Border.RIGHT, BorderLineStyle.DOTTED, Colour.BLACK);
		lbFormat.setBorder(Border.TOP, BorderLineStyle.DOTTED, Colour.BLACK);
		lbFormat.setBorder(Border.LEFT, BorderLineStyle.THIN, Colour.BLACK);
		lbFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);
		
		WritableCellFormat rbFormat=new WritableCellFormat(toothFont);
		rbFormat.setAlignment(Alignment.LEFT);
		rbFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		rbFormat.setBorder(Border.LEFT, BorderLineStyle.DOTTED, Colour.BLACK);
		rbFormat.setBorder(Border.TOP, BorderLineStyle.DOTTED, Colour.BLACK);
		rbFormat.setBorder(Border.RIGHT, BorderLineStyle.THIN, Colour.BLACK);
		rbFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);
		
		Label lbl=null;
		
		// billIds is a dash-separated list of bill keys. Both parameters are dereferenced
		// directly, so each must be present.
		String billIds=request.getParameter("billIds");
		String type=request.getParameter("type");
		String[] temp=billIds.split("-");
		List pages=new ArrayList();
		WritableSheet ws=wb.getSheet(0);
		// "coalescent" puts all bills on one page; "batch" gives each bill its own sheet. For
		// example, "a-b-c" in batch mode yields pages [a], [b] and [c], plus copies of sheet 0 at
		// indexes 1 and 2. Any other type leaves pages empty, so the template copy is returned
		// unfilled.
		if(type.equals("coalescent")){
			pages.add(temp);
		}else if(type.equals("batch")){
			for(int i=0;i<temp.length;i++){
				pages.add(new String[]{temp[i]});
				// Copies are taken from sheet 0 while it is still blank, before the page loop
				// writes anything, so every batch sheet starts from the untouched template. The
				// names given here are reset in the page loop.
				if(i>0) wb.copySheet(0,String.valueOf(i+1),i);
			}
		}
		
		// All lookups run between beginTransaction and endTransaction(true). The same transaction
		// covers the changes made to loaded bills, such as a generated glide number and the
		// printed flag.
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		// Defaults to 0 decimal places; a non-numeric config value makes parseInt throw
		// NumberFormatException.
		int decimal_digits = 0;
		SysConfig decimal_digits_config = Common.getConfig("decimal_digits", dao);
		if(decimal_digits_config != null && decimal_digits_config.getValue() != null
				&& !decimal_digits_config.getValue().equals("")){
			decimal_digits = Integer.parseInt(decimal_digits_config.getValue());
		}
		
		// Full dates are kept unless the setting is exactly "0"; in that case createOrders shows
		// only month and day.
		boolean timeFormat = true;
		SysConfig sendGoodsBill_timeFormat_Config = Common.getConfig("sendGoodsBill_timeFormat", dao);
		if(sendGoodsBill_timeFormat_Config != null && sendGoodsBill_timeFormat_Config.getValue() != null
				&& sendGoodsBill_timeFormat_Config.getValue().equals("0")){
			timeFormat = false;
		}
		
		// Lost teeth are drawn as "X" only when this setting is exactly "1"; otherwise they print
		// their tooth number like any other tooth.
		boolean isShowLose = false;
		SysConfig enable_loseStyle_Config = Common.getConfig("enable_loseStyle", dao);
		if(enable_loseStyle_Config != null && enable_loseStyle_Config.getValue() != null
				&& enable_loseStyle_Config.getValue().equals("1")){
			isShowLose = true;
		}
		
		// Sheet m holds page m and is renamed to m+1, so the single coalescent sheet is named "1".
		for(int m=0;m<pages.size();m++){
			ws=wb.getSheet(m);
			ws.setName(String.valueOf(m+1));
			SendGoodsBillBean mainBean=getBillData((String[])pages.get(m),dao,decimal_digits,timeFormat,isShowLose, request);	
			// Header cells go to fixed template positions: the title in row 0, and client,
			// settlement type and bill number in row 1. Area, salesperson, inspector and sender go
			// in row 2.
			lbl=new Label(0,0,mainBean.getCompanyName()+"送货单 ",titleFormat);
			ws.addCell(lbl);
			
			lbl=new Label(0,1,"客户："+mainBean.getClientName(),leftFormat);
			ws.addCell(lbl);
			
			lbl=new Label(5,1,"客户性质："+mainBean.getReckoningType(),leftFormat);
			ws.addCell(lbl);
			
			lbl=new Label(8,1,"送货单号："+mainBean.getBillGlideNo(),leftFormat);
			ws.addCell(lbl);
			
			lbl=new Label(0,2,"地区："+mainBean.getArea(),leftFormat);
			ws.addCell(lbl);
			
			lbl=new Label(5,2,"业务员："+mainBean.getOperationer(),leftFormat);
			ws.addCell(lbl);
			
			lbl=new Label(8,2,"质检员："+mainBean.getTester(),leftFormat);
			ws.addCell(lbl);
			
			lbl=new Label(14,2,"送货员："+mainBean.getSender(),leftFormat);
			ws.addCell(lbl);
			
			// Order blocks begin at row 5, and each insertion pushes the template rows below
			// further down. For example, with one order of two products and one with none: the
			// first block is rows 5-8 and startLine becomes 9. The second inserts three rows,
			// merges 9-10, leaves 11 blank and ends with startLine 12.
			int startLine=5;
			List orderList=mainBean.getOrderList();
			for(int k=0;k<orderList.size();k++){
				SendGoodsBillOrderBean orderBean=(SendGoodsBillOrderBean)orderList.get(k);
				List productList=orderBean.getProductList();
				int psize=productList.size();
				boolean notProdut=false;
				if(psize==0){
					notProdut=true;
					psize=1;
				}
				
				// Every insert happens at the same index and shifts earlier inserted rows down, so
				// the net result is psize*2 blank rows from startLine to endRow.
				for(int i=0;i<psize*2;i++){
					ws.insertRow(startLine);

				}
				// Adds one further row at startLine. startLine also advances past it, so this
				// row stays blank below the order's block.
				if(notProdut){
					ws.insertRow(startLine);
				}
				int endRow=startLine+psize*2-1;
				
				// Order-level values are merged down the whole block: columns 0-3 singly, 10-11
				// together, then 15 and 16.
				ws.mergeCells(0, startLine, 0, endRow);
				lbl=new Label(0,startLine,orderBean.getAcceptTiem(),centerFormat);
				ws.addCell(lbl);
				
				ws.mergeCells(1, startLine, 1, endRow);
				lbl=new Label(1,startLine,orderBean.getGlideNo(),centerFormat);
				ws.addCell(lbl);
				
				ws.mergeCells(2, startLine, 2, endRow);
				lbl=new Label(2,startLine,orderBean.getDoctorName(),centerFormat);
				ws.addCell(lbl);
				
				ws.mergeCells(3, startLine, 3, endRow);
				lbl=new Label(3,startLine,orderBean.getSuffererName(),centerFormat);
				ws.addCell(lbl);
				
				ws.mergeCells(10, startLine, 11, endRow);
				// Holds the "metal sum price/wastage" text built in createOrders, or an empty
				// string when the order has no metal price.
				lbl=new Label(10,startLine,orderBean.getPreciousMetalSumPrice(),centerFormat);
				ws.addCell(lbl);
				
				ws.mergeCells(15, startLine, 15, endRow);
				// Column 15 always receives a cell, blank when money is hidden, so the bordered
				// format still fills the merged area.
				if(mainBean.isShowMoney()){
					lbl=new Label(15,startLine,orderBean.getOrderTotal(),centerFormat);
					ws.addCell(lbl);
				}else{
					lbl=new Label(15,startLine,"",centerFormat);
					ws.addCell(lbl);
				}
				
				ws.mergeCells(16, startLine, 16, endRow);
				lbl=new Label(16,startLine,orderBean.getOrderRemark(),centerFormat);
				ws.addCell(lbl);
				
				
				// Iterates over the real list size, not psize, so an order with no products writes
				// only its order-level cells. Product i uses rows startLine+2i and startLine+2i+1.
				// Columns 4-5, 8, 9, 12, 13 and 14 are merged across both rows, while columns 6
				// and 7 hold the unmerged tooth quadrants: LT/RT above and LB/RB below.
				for(int i=0;i<productList.size();i++){
					SendGoodsBillProductBean productBean=(SendGoodsBillProductBean)productList.get(i);
					ws.mergeCells(4, startLine+i*2, 5, startLine+i*2+1);
					lbl=new Label(4,startLine+i*2,productBean.getProductName(),centerFormat);
					ws.addCell(lbl);
					
					ws.mergeCells(8, startLine+i*2, 8, startLine+i*2+1);
					lbl=new Label(8,startLine+i*2,productBean.getColor(),centerFormat);
					ws.addCell(lbl);
					
					ws.mergeCells(9, startLine+i*2, 9, startLine+i*2+1);
					lbl=new Label(9,startLine+i*2,productBean.getIsTest(),centerFormat);
					ws.addCell(lbl);
					
					ws.mergeCells(12, startLine+i*2, 12, startLine+i*2+1);
					lbl=new Label(12,startLine+i*2,productBean.getUnit(),centerFormat);
					ws.addCell(lbl);
					
					ws.mergeCells(13, startLine+i*2, 13, startLine+i*2+1);
					if(mainBean.isShowMoney()){
						lbl=new Label(13,startLine+i*2,productBean.getUnitPrice(),centerFormat);
						ws.addCell(lbl);
					}else{
						lbl=new Label(13,startLine+i*2,"",centerFormat);
						ws.addCell(lbl);
					}

					ws.mergeCells(14, startLine+i*2, 14, startLine+i*2+1);
					lbl=new Label(14,startLine+i*2,productBean.getAmount(),centerFormat);
					ws.addCell(lbl);
					
					lbl=new Label(6,startLine+i*2,productBean.getLT(),ltFormat);
					ws.addCell(lbl);
					
					lbl=new Label(7,startLine+i*2,productBean.getRT(),rtFormat);
					ws.addCell(lbl);
					
					lbl=new Label(6,startLine+i*2+1,productBean.getLB(),lbFormat);
					ws.addCell(lbl);
					
					lbl=new Label(7,startLine+i*2+1,productBean.getRB(),rbFormat);
					ws.addCell(lbl);
				}
				// The extra 1 skips the additional row inserted for an order without products,
				// keeping startLine on the first row after everything inserted for this order.
				startLine=startLine+psize*2+(notProdut?1:0);
			}
			
			// Totals go on the first row after the last block; with money hidden, only the
			// captions are written.
			if(mainBean.isShowMoney()){
				lbl=new Label(0,startLine,"合计人民币(大写)："+mainBean.getAmountWords(),highMoneyFormat);
				ws.addCell(lbl);
				
				lbl=new Label(11,startLine,"合计(小写)：￥"+mainBean.getAmountLows(),lowMoneyFormat);
				ws.addCell(lbl);
			}else{
				lbl=new Label(0,startLine,"合计人民币(大写)：",highMoneyFormat);
				ws.addCell(lbl);
				
				lbl=new Label(11,startLine,"合计(小写)：",lowMoneyFormat);
				ws.addCell(lbl);
			}
			

	        // The footer goes two rows below the totals row. Its input time comes from
	        // getBillData's current date, not from the bill.
	        startLine=startLine+2;
	        lbl=new Label(0,startLine,"制单人："+mainBean.getInputMan()+"        制单日期："+mainBean.getInputTime()+"        业务员签收： ",left10Format);
	        ws.addCell(lbl);
	        
	        
	        // Row 3 lies above the insertion point, so its position never moves. The template must
	        // hold a label at column 16, row 3, or the cast throws ClassCastException; it is given
	        // the centred, bordered format.
	        lbl=(Label)ws.getCell(16, 3);
	        lbl.setCellFormat(centerFormat);
		}
        // Reached only after every page has been built; the flag passed is true.
        dao.endTransaction(true);
        
		return wb;
	}
	
	private void insertSingleRow(WritableSheet ws,int startLine,int psize) throws RowsExceededException, WriteException{
		for(int i=0;i<psize*2;i++){
			ws.insertRow(startLine);

		}
		int endRow=startLine+psize*2-1;
		
		ws.mergeCells(0, startLine, 0, endRow);
		
		ws.mergeCells(1, startLine, 1, endRow);
		
		ws.mergeCells(2, startLine, 2, endRow);
		
		ws.mergeCells(3, startLine, 3, endRow);
		
		ws.mergeCells(14, startLine, 14, endRow);
		
		ws.mergeCells(15, startLine, 15, endRow);
		
		
		for(int i=0;i<psize;i++){
			ws.mergeCells(4, startLine+i*2, 5, startLine+i*2+1);

			ws.mergeCells(4, startLine+i*2, 5, startLine+i*2+1);
			
			ws.mergeCells(8, startLine+i*2, 8, startLine+i*2+1);
			
			ws.mergeCells(9, startLine+i*2, 9, startLine+i*2+1);
			
			ws.mergeCells(10, startLine+i*2, 10, startLine+i*2+1);
			
			ws.mergeCells(11, startLine+i*2, 11, startLine+i*2+1);
			 
			ws.mergeCells(12, startLine+i*2, 12, startLine+i*2+1);

			ws.mergeCells(13, startLine+i*2, 13, startLine+i*2+1);
		}
	}
	
	/**
	 * Returns the employee number (not a name) of the user on the order's task path marked isEnd
	 * '1', using task forms of type '0'. Only the first row found is used. An empty string comes
	 * back when there is no such path, the path's user id is empty, or no employee matches.
	 * getBillData shows the result as the inspector.
	 */
	private String getIsEndUserNameByOrderForm(SellOrderForm orderForm, IPublicDAO dao) throws FindDataException{
		String query = "SELECT taskPath FROM WorkTaskForm as taskForm, SellOrderForm as orderForm," +
				"WorkTaskPath as taskPath where taskForm.formId = orderForm.billId " +
				"and taskForm.taskId = taskPath.taskId " +
				"and taskForm.formType='0' and taskPath.isEnd='1' and orderForm.billId='"+orderForm.getBillId()+"'";
		List list = dao.find(query, false);
		WorkTaskPath taskPath;
		if(list.size() > 0){
			taskPath = (WorkTaskPath)list.get(0);
			if(taskPath.getUserId() != null && !taskPath.getUserId().equals("")){
				EmployeeBaseInfo employee = ErpCommon.getEmployeeByUserId(taskPath.getUserId(), dao);
				if(employee != null){
					return employee.getNumber();
				}
			}
		}
		return "";
	}
	
	/**
	 * Same lookup for a return form, using task form type '1' and the return id. Here the user id
	 * goes to the employee lookup without an emptiness check, and an empty string is returned when
	 * no path or employee is found.
	 */
	private String getIsEndUserNameByReturnForm(SellReturnWorkForm returnForm, IPublicDAO dao) throws FindDataException{
		String query = "SELECT taskPath FROM WorkTaskForm as taskForm, SellReturnWorkForm as returnForm," +
				"WorkTaskPath as taskPath where taskForm.formId = returnForm.returnId " +
				"and taskForm.taskId = taskPath.taskId " +
				"and taskForm.formType='1' and taskPath.isEnd='1' and returnForm.returnId='"+returnForm.getReturnId()+"'";
		List list = dao.find(query, false);
		WorkTaskPath taskPath;
		if(list.size() > 0){
			taskPath = (WorkTaskPath)list.get(0);
			EmployeeBaseInfo employee = ErpCommon.getEmployeeByUserId(taskPath.getUserId(), dao);
			if(employee != null){
				return employee.getNumber();
			}
		}
		return "";
	}
	
	/**
	 * Header data comes from bills[0] alone: the client, salesperson, sender, inspector and bill
	 * number. Line data and the total come from all bills via createOrders. A null or empty array
	 * returns an empty bean before any lookup. The sender is chosen in this order: the bill's
	 * trafficer, then the order's deliverMan (or the return form's operationer), and otherwise a
	 * fixed label.
	 */
	public SendGoodsBillBean getBillData(String[] bills,IPublicDAO dao,
			int decimal_digits, boolean timeFormat, boolean isShowLose, HttpServletRequest request)
			throws FindDataException {
		SendGoodsBillBean mainBean=new SendGoodsBillBean();
		if(bills==null || bills.length==0) return mainBean;
		
		BaseCompany company=ErpCommon.getCompayInfo(dao);
		mainBean.setCompanyName(company.getFullName());
		

		SellSendGoodsBill bill=(SellSendGoodsBill)dao.findByKey(SellSendGoodsBill.class, bills[0], false);
		// A missing bill number is generated and set on the loaded bill, so the header always
		// shows one.
		if(bill.getBillGlideNo()==null || bill.getBillGlideNo().equals("")){
			bill.setBillGlideNo(Common.createGlideNo("sellSendGoodsBill",dao));
		}
		CrmClientInfo client=(CrmClientInfo)dao.findByKey(CrmClientInfo.class, bill.getClientId(), false);
		if(bill.getFormType().equals("0")){
			SellOrderForm orderForm=ErpCommon.getOrderFormByGlideNo(bill.getGlideNo(),dao);
			
			if(orderForm.getOperationer()!=null && !orderForm.getOperationer().equals("")){
				mainBean.setOperationer(Common.getUserNameByUserId(orderForm.getOperationer(),dao));
			}
			if(bill.getTrafficer()!=null && !bill.getTrafficer().equals("")){
				mainBean.setSender(Common.getUserNameByUserId(bill.getTrafficer(),dao));
			}else if(orderForm.getDeliverMan() != null && !orderForm.getDeliverMan().equals("")){
				mainBean.setSender(Common.getUserNameByUserId(orderForm.getDeliverMan(),dao));
			}else{
				mainBean.setSender("厂务送货");
			}
			
			mainBean.setTester(getIsEndUserNameByOrderForm(orderForm, dao));
		}else{
			SellReturnWorkForm returnForm=(SellReturnWorkForm)dao.findByKey(SellReturnWorkForm.class, bill.getFormId(), false);
			
			if(returnForm.getOperationer()!=null && !returnForm.getOperationer().equals("")){
				mainBean.setOperationer(Common.getUserNameByUserId(returnForm.getOperationer(),dao));
			}
			
			if(bill.getTrafficer()!=null && !bill.getTrafficer().equals("")){
				mainBean.setSender(Common.getUserNameByUserId(bill.getTrafficer(),dao));
			}else if(returnForm.getOperationer() != null && !returnForm.getOperationer().equals("")){
				mainBean.setSender(Common.getUserNameByUserId(returnForm.getOperationer(),dao));
			}else{
				mainBean.setSender("厂务送货");
			}
			
			mainBean.setTester(getIsEndUserNameByReturnForm(returnForm, dao));
		}
		mainBean.setClientName(client.getFullName());
		mainBean.setReckoningType(Common.getDictNameByCode("reckoningType",client.getReckoningType(),dao));
		
		mainBean.setArea(ErpCommon.getAreaNameByAreaId(client.getArea(), dao));
		mainBean.setBillGlideNo(bill.getBillGlideNo());
		
		// Money columns are shown only when the client's isShowMoney is exactly "1"; otherwise the
		// bean keeps its default.
		if(client.getIsShowMoney()!=null && client.getIsShowMoney().equals("1")){
			mainBean.setShowMoney(true);
		}
		
		String inputMan = bill.getInputMan();
		// The user id from the request is used only when the bill records no input man.
		if(inputMan == null || inputMan.equals("")){
			inputMan = request.getParameter("inputMan");
		}
		mainBean.setInputMan(Common.getUserNameByUserId(inputMan, dao));
		mainBean.setInputTime(Tools.getNowDate());
		
		Object[] temp=createOrders(bills,dao,decimal_digits,timeFormat,isShowLose);
		List orderList=(List)temp[0];
		mainBean.setOrderList(orderList);
		
		// createOrders sums unrounded order totals, and the result is rounded once here with
		// ROUND_HALF_DOWN. With 2 digits, 12.345 becomes 12.34 and 12.346 becomes 12.35. The
		// amount in words is formatted from the double value of the rounded figure.
		BigDecimal allMoney=((BigDecimal)temp[1]).setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN);
		mainBean.setAmountLows(allMoney.toString());
		mainBean.setAmountWords(SimpleMoneyFormat.getInstance().format(allMoney.doubleValue()));
		
		mainBean.setAllClientName((String)temp[2]);
		
		mainBean.setAllAcceptTime((String)temp[3]);
		
		return mainBean;
	}
	
	/**
	 * Returns a positional array: [0] the order bean list, [1] the BigDecimal sum, [2] the
	 * comma-joined client names and [3] a String. getBillData casts by these indexes, so their
	 * order must stay fixed. Each bill is loaded by key and its bean is added in the order of the
	 * ids.
	 */
	private Object[] createOrders(String[] bills,IPublicDAO dao,
			int decimal_digits, boolean timeFormat, boolean isShowLose) throws FindDataException{
		List orderList=new ArrayList();
		String allClientName="";
		String allAcceptTime="";
		BigDecimal allMoney=new BigDecimal(0);
		
		
		for(int i=0;i<bills.length;i++){
			SellSendGoodsBill bill=(SellSendGoodsBill)dao.findByKey(SellSendGoodsBill.class, bills[i], false);
			SendGoodsBillOrderBean bean=new SendGoodsBillOrderBean();
			
			String clientName = ErpCommon.getClientNameByClientId(dao,bill.getClientId());
			bean.setClientName(clientName);
			// indexOf tests for a substring of the joined text. A name already contained in it,
			// even as part of a longer name, is not appended again.
			if(allClientName.indexOf(clientName)==-1){
				allClientName=allClientName+clientName+",";
			}
			
			// Form type "0" links the bill to an order form through its glide number. Any other
			// value loads a return form by the bill's formId.
			if(bill.getFormType().equals("0")){
				SellOrderForm orderForm=ErpCommon.getOrderFormByGlideNo(bill.getGlideNo(), dao);
				String acceptTime=Tools.changeDateFormatDay(orderForm.getAcceptTime());
				bean.setFullAcceptTime(acceptTime);
				if(timeFormat){
					bean.setAcceptTiem(acceptTime);
				}else{
					// Assumes a three-part dash-separated date from changeDateFormatDay:
					// "YYYY-MM-DD" becomes "MM-DD". fullAcceptTime keeps the full form.
					String[] acceptTimeTemp=acceptTime.split("-");
					acceptTime=acceptTimeTemp[1]+"-"+acceptTimeTemp[2];
					bean.setAcceptTiem(acceptTime);
				}
				
				bean.setGlideNo(orderForm.getGlideNo());
				bean.setDoctorName(ErpCommon.getLinkmanNameById(dao, orderForm.getDoctorId()));
				bean.setSuffererName(orderForm.getSuffererName());
				if(orderForm.getMetalSumPrice()!=null){
					// Wastage is metal weight times unit wastage, rounded to 2 places half-down;
					// for example 3.5 × 0.125 = 0.4375 becomes 0.44. The cell then reads "metal
					// sum price/0.44".
					BigDecimal wastage=new BigDecimal(orderForm.getMetalWeight()).multiply(new BigDecimal(orderForm.getMetalUnitWastage())).setScale(2, BigDecimal.ROUND_HALF_DOWN);
					
					bean.setPreciousMetalSumPrice(orderForm.getMetalSumPrice().toString()+"/"+wastage.toString());
				}else{
					bean.setPreciousMetalSumPrice("");
				}
				bean.setOrderRemark(orderForm.getOtherRemark());
				Object[] temp=creProductListByOrderForm(orderForm,dao,isShowLose,decimal_digits);
				bean.setProductList((List)temp[1]);
				// temp[0] is the order's money from creProductListByOrderForm. It is shown rounded
				// but added to allMoney unrounded.
				bean.setOrderTotal(((BigDecimal)temp[0]).setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
				allMoney=allMoney.add((BigDecimal)temp[0]);
				
				orderList.add(bean);
			}else {
				SellReturnWorkForm returnForm=(SellReturnWorkForm)dao.findByKey(SellReturnWorkForm.class, bill.getFormId(), false);
				String acceptTime=Tools.changeDateFormatDay(returnForm.getAcceptTime());
				bean.setFullAcceptTime(acceptTime);
				if(timeFormat){
					bean.setAcceptTiem(acceptTime);
				}else{
					String[] acceptTimeTemp=acceptTime.split("-");
					acceptTime=acceptTimeTemp[1]+"-"+acceptTimeTemp[2];
					bean.setAcceptTiem(acceptTime);
				}
				bean.setOrderRemark(Common.getDictNameByCode("returnType",returnForm.getReturnType(),dao));
				bean.setGlideNo(returnForm.getGlideNo());
				
				// Manual returns carry their own doctor and patient. Other returns take both from
				// the linked order form, loaded by orderFormId.
				if(returnForm.getIsManual()!=null && returnForm.getIsManual().equals("1")){
					bean.setDoctorName(ErpCommon.getLinkmanNameById(dao, returnForm.getDoctorId()));
					bean.setSuffererName(returnForm.getSuffererName());
				}else{
					SellOrderForm orderForm=(SellOrderForm)dao.findByKey(SellOrderForm.class, returnForm.getOrderFormId(), false);
					bean.setDoctorName(ErpCommon.getLinkmanNameById(dao, orderForm.getDoctorId()));
					bean.setSuffererName(orderForm.getSuffererName());
				}
				
				// For returns, the stored return money is both the displayed order total and the
				// amount added to allMoney; product prices are listed but not summed.
				bean.setOrderTotal(returnForm.getReturnMoney().setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
				bean.setProductList(creProductListByReturnForm(returnForm,dao,decimal_digits));
				allMoney=allMoney.add(returnForm.getReturnMoney());
				
				orderList.add(bean);
			}
			
			// Sets the printed flag on the loaded bill inside the caller's transaction.
			bill.setIsPrinted("1");
		}
		
		
		// Drops the trailing separator, so "A,B," becomes "A,B".
		if(allClientName.endsWith(",")){
			allClientName=allClientName.substring(0, allClientName.length()-1);
		}
		
		return new Object[]{orderList,allMoney,allClientName,allAcceptTime};
	}
	
	/**
	 * 根据接单时间比较两个订单orderBean的先后顺序；第一个接单时间为空时返回true，第二个为空时返回false
	 */
	private boolean compareDate(SendGoodsBillOrderBean fristBean, SendGoodsBillOrderBean secondBean){
		String fristTime = fristBean.getFullAcceptTime();
		String secendTime = secondBean.getFullAcceptTime();
		if(fristTime == null || fristTime.equals("")){
			return true;
		}
		if(secendTime == null || secendTime.equals("")){
			return false;
		}
		return Tools.compareDate(fristTime, secendTime);
	}
	
	/**
	 * Returns [total, product beans]. If the client's sendGoodsBillType is null or "0", the total
	 * is the order's stored orderMoney and unit prices come from SellProductPrice. Otherwise, each
	 * unit price is replaced by the client's agent price (0 when none exists). The total then
	 * starts at 0 and adds each product's computed subtotal.
	 */
	private Object[] creProductListByOrderForm(SellOrderForm orderForm,IPublicDAO dao, 
			boolean isShowLose, int decimal_digits) throws FindDataException{
		List productList=new ArrayList();
		List productPriceList= getProductPriceList("0",orderForm.getBillId(),dao);
		BigDecimal allPrice=new BigDecimal(0);
		CrmClientInfo clientInfo=(CrmClientInfo)dao.findByKey(CrmClientInfo.class, orderForm.getClientId(), false);
		boolean flag=true;
		if(clientInfo.getSendGoodsBillType()==null || clientInfo.getSendGoodsBillType().equals("0")){
			flag=false;
			allPrice=orderForm.getOrderMoney();
		}
		for(int i=0;i<productPriceList.size();i++){
			SellProductPrice price=(SellProductPrice)productPriceList.get(i);
			SendGoodsBillProductBean bean=new SendGoodsBillProductBean();
			BaseProduct product=(BaseProduct)dao.findByKey(BaseProduct.class, price.getProductId(), false);
			bean.setProductName(product.getProductName());
			bean.setUnit(Common.getDictNameByCode("unit",product.getUnit(),dao));
			bean.setColor(orderForm.getToothColor()+" "+orderForm.getOtherColor());
			
			// A null or "0" isTest sets the success mark; any other value sets the test mark,
			// which is what column 9 of the sheet shows.
			if(orderForm.getIsTest()==null || orderForm.getIsTest().equals("0")){
				bean.setIsSuccess("√");
			}else{
				bean.setIsTest("√");
			}
			
			bean.setOrderState("正常");
			bean.setUnitPrice(price.getPrice().setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
			bean.setAmount(String.valueOf(price.getAmount()));
			
			// The quadrant strings must be filled before pricing, because the tooth-count
			// calculation below reads their lengths.
			getProductPlaceByOrderForm(orderForm, price.getProductId(),bean,dao,isShowLose);
			
			if(flag){
				CrmClientPrice clientPrice=getClientPrice(orderForm.getClientId(),price.getProductId(),dao);
				BigDecimal unitPrice=new BigDecimal(0);
				if(clientPrice!=null && clientPrice.getAgentPrice()!=null){
					unitPrice=clientPrice.getAgentPrice();
				}
				bean.setUnitPrice(unitPrice.setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
				
				BigDecimal productSubTotal=new BigDecimal(0);
				// isComputeAmount "0" charges the unit price once, whatever the quantity.
				if(product.getIsComputeAmount()!=null && product.getIsComputeAmount().equals("0")){
					productSubTotal=unitPrice;
				}else{
					BigDecimal subTotal=new BigDecimal(0);
					BigDecimal total=new BigDecimal(0);
					
					// For auto-computed arranged-teeth products, the upper arch is charged by the
					// characters in LT+RT and the lower arch by LB+RB. For example, LT "21" and RT
					// "123" give a topLength of 5. With agentTopAmount 4, 5 > 4, so agentTopPrice
					// replaces 5 × unit price. With agentTopAmount 0, the cap is off and 5 × unit
					// price is charged. Both arches use the same top amount and price, and a
					// missing clientPrice leaves the subtotal at 0.
					if(product.getIsArrangingTeeth()!=null && product.getIsArrangingTeeth().equals("1") && product.getIsAutoComput()!=null && product.getIsAutoComput().equals("1")){
						if(clientPrice!=null){
							int topLength=bean.getLT().length()+bean.getRT().length();
							int bottomLength=bean.getLB().length()+bean.getRB().length();
							
							if(clientPrice.getAgentTopAmount()>0 && topLength>clientPrice.getAgentTopAmount()){
								if(clientPrice.getAgentTopPrice()!=null){
									subTotal=subTotal.add(clientPrice.getAgentTopPrice());
								}
							}else{
								subTotal=subTotal.add(unitPrice.multiply(new BigDecimal(topLength)));
							}
							
							if(clientPrice.getAgentTopAmount()>0 && bottomLength > clientPrice.getAgentTopAmount()){
								if(clientPrice.getAgentTopPrice()!=null){
									subTotal=subTotal.add(clientPrice.getAgentTopPrice());
								}
							}else{
								subTotal=subTotal.add(unitPrice.multiply(new BigDecimal(bottomLength)));
							}
							
						}
					}else{
						// All other computed products are charged unit price times the recorded
						// quantity.
						subTotal=unitPrice.multiply(new BigDecimal(price.getAmount()));
					}
					productSubTotal=subTotal;
				}
				allPrice=allPrice.add(productSubTotal);
			}
			
			productList.add(bean);
		}
		return new Object[]{allPrice,productList};
	}
	
	/**
	 * Lists the return form's priced products (form type '1') with their stored unit prices; there
	 * is no agent repricing and no total. Each line gets the success mark. The state shows the
	 * return type name only when the price row's isReturn is "1".
	 */
	private List creProductListByReturnForm(SellReturnWorkForm returnForm,IPublicDAO dao,
			int decimal_digits) throws FindDataException{
		List productList=new ArrayList();
		List productPriceList= getProductPriceList("1",returnForm.getReturnId(),dao);
		
		for(int i=0;i<productPriceList.size();i++){
			SellProductPrice price=(SellProductPrice)productPriceList.get(i);
			SendGoodsBillProductBean bean=new SendGoodsBillProductBean();
			BaseProduct product=(BaseProduct)dao.findByKey(BaseProduct.class, price.getProductId(), false);
			bean.setProductName(product.getProductName());
			bean.setUnit(Common.getDictNameByCode("unit",product.getUnit(),dao));
			bean.setColor(returnForm.getToothColor()+" "+returnForm.getOtherColor());
			
			bean.setIsSuccess("√");
			
			String isReturn="0";
			if(price.getIsReturn()!=null && price.getIsReturn().equals("1")){
				isReturn="1";
			}
			if(isReturn.equals("1")){
				bean.setOrderState(Common.getDictNameByCode("returnType",returnForm.getReturnType(),dao));
			}else{
				bean.setOrderState("正常");
			}
			
			bean.setUnitPrice(price.getPrice().setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
			bean.setAmount(String.valueOf(price.getAmount()));
			// isReturn is passed on so that only tooth rows with the same return flag are listed
			// for this product.
			getProductPlaceByReturnForm(returnForm, price.getProductId(),isReturn,bean,dao);
			productList.add(bean);
		}
		return productList;
	}
	
	
	/**
	 * If the product is the return's framework, quadrants come from other-place type "2"; if it is
	 * the peg, from type "3". Both use form type "1". Otherwise the return's tooth list is read.
	 * The framework is checked first, so it wins if both ids match.
	 */
	private void getProductPlaceByReturnForm(SellReturnWorkForm returnForm, String productId, 
					String isReturn,SendGoodsBillProductBean bean,IPublicDAO dao) throws FindDataException{
		if(returnForm.getFrameworkId()!=null && returnForm.getFrameworkId().equals(productId)){
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("1", returnForm.getReturnId(), "2", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else if(returnForm.getPegId()!=null && returnForm.getPegId().equals(productId)){
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("1", returnForm.getReturnId(), "3", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else{
			String[] temp=getReturnFormPlaceByProductId(returnForm.getReturnId(),productId,isReturn,dao);
			bean.setLT(temp[0]);
			bean.setLB(temp[1]);
			bean.setRT(temp[2]);
			bean.setRB(temp[3]);
		}
	}
	
	/**
	 * Rows are read in number order. Left quadrants are built by inserting at the front, so they
	 * read toward the centre line; right quadrants are appended. For example, LT numbers 1, 2, 3
	 * give "321" and RT numbers 1, 2, 3 give "123". Locations other than the four are ignored. The
	 * result order is [LT, LB, RT, RB], which callers map by index.
	 */
	public String[] getReturnFormPlaceByProductId(String returnId,
			String productId, String isReturn,IPublicDAO dao) throws FindDataException {
		String query="select po from SellReturnWorkFormToothList as po where po.returnId='"+returnId
		+"' and po.productId='"+productId+"' and po.isReturn='"+isReturn+"' order by po.number ";
		List list=dao.find(query,false);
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
		
		return new String[]{lt.toString(), lb.toString(), rt.toString(), rb.toString()};
	}
	
	
	/**
	 * Special products are checked in a fixed order: framework, peg, then other1-3, using
	 * other-place types "2" to "6" for form type "0". Only when none matches is the order's tooth
	 * list read for this product.
	 */
	private void getProductPlaceByOrderForm(SellOrderForm orderForm, String productId,
			SendGoodsBillProductBean bean, IPublicDAO dao, boolean isShowLose) throws FindDataException {
		if(orderForm.getFrameworkId() != null && orderForm.getFrameworkId().equals(productId)){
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
		}else if(orderForm.getOther1Id() != null && orderForm.getOther1Id().equals(productId)){
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "4", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else if(orderForm.getOther2Id() != null && orderForm.getOther2Id().equals(productId)){
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "5", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else if(orderForm.getOther3Id() != null && orderForm.getOther3Id().equals(productId)){
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "6", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else{
			String[] temp=getOrderFormPlaceByProductId(orderForm.getBillId(),
					productId, true,dao,isShowLose);
			bean.setLT(temp[0]);
			bean.setLB(temp[1]);
			bean.setRT(temp[2]);
			bean.setRB(temp[3]);
		}		
	}
	

	/**
	 * Builds the same mirrored quadrant strings as the return version, but over all tooth rows of
	 * the order and product. A tooth whose isLose is "1" is written as "X" only when isShowLose is
	 * set. An "X" counts as one character in the tooth-count pricing.
	 */
	public String[] getOrderFormPlaceByProductId(String billId, String productId, 
			boolean isDesc, IPublicDAO dao, boolean isShowLose) throws FindDataException {
		String query = "select po from SellOrderFormToothList as po where po.orderFormId='"+billId
		+"' and po.productId='"+productId+"' order by po.number ";
		List list = dao.find(query,false);
		StringBuffer lt = new StringBuffer("");
		StringBuffer lb = new StringBuffer("");
		StringBuffer rt = new StringBuffer("");
		StringBuffer rb = new StringBuffer("");
		for(int i = 0; i < list.size(); i++){
			SellOrderFormToothList po = (SellOrderFormToothList)list.get(i);
			boolean toothIsLose = false;
			if(po.getIsLose() != null && po.getIsLose().equals("1")){
				toothIsLose = true;
			}
			
			String location = po.getLocation();
			String number = po.getNumber();
			String loseStyle = "X";
			if(location.equals("LT")){
				if(isShowLose && toothIsLose){
					lt.insert(0,loseStyle);
				}else{
					lt.insert(0,number);
				}
			}else if(location.equals("LB")){
				if(isShowLose && toothIsLose){
					lb.insert(0,loseStyle);
				}else{
					lb.insert(0,number);
				}
			}else if(location.equals("RT")){
				if(isShowLose && toothIsLose){
					rt.append(loseStyle);
				}else{
					rt.append(number);
				}
			}else if(location.equals("RB")){
				if(isShowLose && toothIsLose){
					rb.append(loseStyle);
				}else{
					rb.append(number);
				}
			}
		}
		
		return new String[]{lt.toString(), lb.toString(), rt.toString(), rb.toString()};
	}
	
	/**
	 * Fetches all price rows for the given form type ('0' for orders, '1' for returns) and form
	 * id. The query has no ordering, so products appear in whatever order the DAO returns them.
	 */
	private List getProductPriceList(String formType,String formId,IPublicDAO dao) throws FindDataException{
		String query="from SellProductPrice as po where po.formType='"+formType
		+"' and po.formId='"+formId+"'";
		return dao.find(query,false);
	}
	
	/**
	 * Delegates to ClientPriceDAO. The result may be null, which creProductListByOrderForm handles
	 * by pricing at 0.
	 */
	private CrmClientPrice getClientPrice(String clientId,String productId,IPublicDAO dao) throws FindDataException{
		return new ClientPriceDAO().getClientPrice(clientId, productId, dao);
	}

}
