/*
 * Builds a warranty card workbook for one sales order from a two-sheet template. toExcel copies
 * the template onto the output stream, marks the order as card-printed, and inside one DAO
 * transaction writes doctor, patient, serial number, product names, today's date, tooth positions
 * and client name onto sheet 0 and a more compact layout onto sheet 1. Tooth positions come from
 * getOrderFormPlace, which returns the stored numbers for one quadrant code (LT, RT, LB or RB) of
 * the order; each quadrant's numbers are joined into one integer cell. The workbook is returned
 * without being written or closed here.
 */
package com.solravex.erp.excel;

import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.sell.dao.SellOrderFormDAO;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.ExcelImpl;
import com.solravex.util.Tools;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import jxl.Workbook;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class CardExcel extends ExcelImpl {
	private static String MODELFILE = "Card_Model.xls";

	public String getDisplayName() {
		return "保证卡.xls";
	}

	public java.lang.Object toExcel(HttpServletRequest request,
			OutputStream os) throws IOException, RowsExceededException,
			WriteException, ServletException, FindDataException,
			ClueOnException {

		String billId = request.getParameter("billId");
		// A missing or blank billId stops the export with a NullPointerException before the
		// template is read.
		if (billId == null || billId.trim().equals("")) {
			throw new NullPointerException();
		}

		String path = request.getRealPath(MODELFILE);
		WritableWorkbook wb = null;
		try {
			wb = Workbook.createWorkbook(os, Workbook.getWorkbook(new File(path)));
		} catch (Exception e) {
			System.out.print("不能获取收据模板！");
			// Template read failures are rethrown as an IOException with the original exception
			// attached through initCause.
			IOException ioe = new IOException("不能获取收据模板！");
			ioe.initCause(e);
			throw ioe;
		}		

		// billDao is used only for getToothType, which is handed the same dao as every other query
		// here.
		SellOrderFormDAO billDao = new SellOrderFormDAO();
		new SendGoodsBillExcel();

		
		IPublicDAO dao = createPublicDAO();
		// One transaction covers the order lookup, the printed-card flag change and every query
		// below. endTransaction(true) is reached only after both sheets are filled; an
		// exception while filling ends it with endTransaction(false) instead.
		dao.beginTransaction();
		boolean committed = false;
		try {
		SellOrderForm orderForm = (SellOrderForm)dao.findByKey(SellOrderForm.class, billId,false);
		// The flag becomes "1" only when it is null or "0"; any other stored value is left
		// unchanged.
		if(orderForm.getIsPrintedCard() == null || orderForm.getIsPrintedCard().equals("0"))
			orderForm.setIsPrintedCard("1");
		// The client is found by the order's client id; its full name goes at the foot of both
		// sheets.
		CrmClientInfo client = (CrmClientInfo)dao.findByKey(CrmClientInfo.class, orderForm.getClientId(),false);

		// 定义字体
		WritableFont centerFont=new WritableFont(WritableFont.ARIAL,10,WritableFont.BOLD,false, UnderlineStyle.NO_UNDERLINE,jxl.format.Colour.BLACK);
		// 定义牙齿号字体
		WritableFont toothFont=new WritableFont(WritableFont.ARIAL,8,WritableFont.BOLD,false, UnderlineStyle.NO_UNDERLINE,jxl.format.Colour.BLACK);

		// 设置单元格样式
		WritableCellFormat centerFormat = new WritableCellFormat(centerFont);
		centerFormat.setBackground(Colour.WHITE);
		centerFormat.setVerticalAlignment(jxl.format.VerticalAlignment.CENTRE);
		centerFormat.setAlignment(jxl.format.Alignment.CENTRE);

		WritableCellFormat centerBottomFormat = new WritableCellFormat(centerFont);
		centerBottomFormat.setBackground(Colour.WHITE);
		centerBottomFormat.setVerticalAlignment(jxl.format.VerticalAlignment.BOTTOM);
		centerBottomFormat.setAlignment(jxl.format.Alignment.CENTRE);

		WritableCellFormat rightBottomFormat = new WritableCellFormat(centerFont);
		rightBottomFormat.setBackground(Colour.WHITE);
		rightBottomFormat.setVerticalAlignment(jxl.format.VerticalAlignment.BOTTOM);
		rightBottomFormat.setAlignment(jxl.format.Alignment.RIGHT);

		WritableCellFormat rightCenterFormat = new WritableCellFormat(centerFont);
		rightCenterFormat.setBackground(Colour.WHITE);
		rightCenterFormat.setVerticalAlignment(jxl.format.VerticalAlignment.CENTRE);
		rightCenterFormat.setAlignment(jxl.format.Alignment.RIGHT);

		WritableCellFormat rightFormat = new WritableCellFormat(toothFont);
		rightFormat.setBackground(Colour.WHITE);
		rightFormat.setVerticalAlignment(jxl.format.VerticalAlignment.CENTRE);
		rightFormat.setAlignment(jxl.format.Alignment.RIGHT);

		WritableCellFormat leftFormat = new WritableCellFormat(toothFont);
		leftFormat.setBackground(Colour.WHITE);
		leftFormat.setVerticalAlignment(jxl.format.VerticalAlignment.CENTRE);
		leftFormat.setAlignment(jxl.format.Alignment.LEFT);

		//牙齿号样式
		WritableCellFormat ltFormat = new WritableCellFormat(toothFont);
		// The four bordered formats draw the dotted inner lines of a cross: ltFormat right and
		// bottom, rtFormat left and bottom, lbFormat top and right, rbFormat top and left, so the
		// four quadrant cells on sheet 1 meet along dotted lines.
		ltFormat.setAlignment(jxl.format.Alignment.RIGHT);
		ltFormat.setVerticalAlignment(jxl.format.VerticalAlignment.CENTRE);
		ltFormat.setBorder(jxl.format.Border.RIGHT, jxl.format.BorderLineStyle.DOTTED, jxl.format.Colour.BLACK);
		ltFormat.setBorder(jxl.format.Border.BOTTOM, jxl.format.BorderLineStyle.DOTTED, jxl.format.Colour.BLACK);
		
		WritableCellFormat rtFormat = new WritableCellFormat(toothFont);
		rtFormat.setAlignment(jxl.format.Alignment.LEFT);
		rtFormat.setVerticalAlignment(jxl.format.VerticalAlignment.CENTRE);
		rtFormat.setBorder(jxl.format.Border.LEFT, jxl.format.BorderLineStyle.DOTTED, jxl.format.Colour.BLACK);
		rtFormat.setBorder(jxl.format.Border.BOTTOM, jxl.format.BorderLineStyle.DOTTED, jxl.format.Colour.BLACK);
		
		WritableCellFormat lbFormat = new WritableCellFormat(toothFont);
		lbFormat.setAlignment(jxl.format.Alignment.RIGHT);
		lbFormat.setVerticalAlignment(jxl.format.VerticalAlignment.CENTRE);
		lbFormat.setBorder(jxl.format.Border.TOP, jxl.format.BorderLineStyle.DOTTED, jxl.format.Colour.BLACK);
		lbFormat.setBorder(jxl.format.Border.RIGHT, jxl.format.BorderLineStyle.DOTTED, jxl.format.Colour.BLACK);
		
		WritableCellFormat rbFormat = new WritableCellFormat(toothFont);
		rbFormat.setAlignment(jxl.format.Alignment.LEFT);
		rbFormat.setVerticalAlignment(jxl.format.VerticalAlignment.CENTRE);
		rbFormat.setBorder(jxl.format.Border.TOP, jxl.format.BorderLineStyle.DOTTED, jxl.format.Colour.BLACK);
		rbFormat.setBorder(jxl.format.Border.LEFT, jxl.format.BorderLineStyle.DOTTED, jxl.format.Colour.BLACK);

		WritableSheet ws  = wb.getSheet(0);//生成母卡
		// Sheet 0 layout by column and row: doctor at (1,0), patient at (4,0), serial number at
		// (1,2), product names at (4,2), date at (1,4), quadrant numbers in columns 4 and 5 of
		// rows 4 and 5, client at (1,5).
		Label label = new Label(1, 0,ErpCommon.getLinkmanNameById(dao,orderForm.getDoctorId()),centerBottomFormat);
		ws.addCell(label);		
		label = new Label(4, 0,orderForm.getSuffererName(),centerBottomFormat);
		ws.addCell(label);		
		
		label = new Label(1, 2,orderForm.getGlideNo(),centerFormat);
		ws.addCell(label);
		
		StringBuffer productName = new StringBuffer();
		// Each row from getToothType is an Object array whose index 1 is appended with a "/" after
		// it; the trailing slash is then cut, so names A and B give "A/B" and an empty list gives
		// an empty cell.
		List toothType = billDao.getToothType(orderForm.getBillId(), dao);			
		for(int i = 0; i < toothType.size(); i++) {
			Object[] temp = (Object[])toothType.get(i);
			productName.append(temp[1]).append("/");
		}		
		String temp = productName.toString();
		if(temp.endsWith("/")){
			temp = temp.substring(0,temp.length()-1);
		}
		
		label = new Label(4, 2,temp,centerFormat);
		ws.addCell(label);
		
		label = new Label(1, 4,Tools.getNowDate(),centerFormat);
		ws.addCell(label);

		String lt_place = ""; 
		// Left-hand quadrants are fetched in descending order and right-hand ones in ascending
		// order, then joined as digits: LT numbers 1, 3 and 2 come back as 3, 2, 1 and become the
		// number 321 in cell (4,4).
		List place_LT = this.getOrderFormPlace(orderForm.getBillId(),"LT","desc",dao);
		for(int lt=0;lt<place_LT.size();lt++){
			lt_place += place_LT.get(lt).toString();
		}
		// A quadrant with no positions gets no cell on sheet 0; Integer.parseInt throws if the
		// joined text is not a plain integer or exceeds int range, and the transaction then ends
		// without commit.
		if(!lt_place.equals("")){
			jxl.write.Number lt_number = new jxl.write.Number(4, 4, Integer.parseInt(lt_place));
			lt_number.setCellFormat(rightFormat);
			ws.addCell(lt_number);
		}			

		String rt_place = ""; 
		List place_RT = this.getOrderFormPlace(orderForm.getBillId(),"RT","",dao);
		for(int rt=0;rt<place_RT.size();rt++){
			rt_place += place_RT.get(rt).toString();
		}
		if(!rt_place.equals("")){
			jxl.write.Number rt_number = new jxl.write.Number(5, 4, Integer.parseInt(rt_place));
			rt_number.setCellFormat(leftFormat);
			ws.addCell(rt_number);
		}	
		
		String lb_place = ""; 
		List place_LB = this.getOrderFormPlace(orderForm.getBillId(),"LB","desc",dao);
		for(int lb=0;lb<place_LB.size();lb++){
			lb_place += place_LB.get(lb).toString();
		}
		if(!lb_place.equals("")){
			jxl.write.Number lb_number = new jxl.write.Number(4, 5, Integer.parseInt(lb_place));
			lb_number.setCellFormat(rightFormat);
			ws.addCell(lb_number);
		}	
		
		String rb_place = ""; 
		List place_RB = this.getOrderFormPlace(orderForm.getBillId(),"RB","",dao);
		for(int rb=0;rb<place_RB.size();rb++){
			rb_place += place_RB.get(rb).toString();
		}
		if(!rb_place.equals("")){
			jxl.write.Number rb_number = new jxl.write.Number(5, 5, Integer.parseInt(rb_place));
			rb_number.setCellFormat(leftFormat);
			ws.addCell(rb_number);
		}	
		
		label = new Label(1, 5,client.getFullName(),rightBottomFormat);
		ws.addCell(label);

		//生成子卡
		ws  = wb.getSheet(1);			
		// Sheet 1 holds the same data in fewer rows: doctor and patient in row 0, serial and
		// product names in row 1, date at (1,2), quadrants in columns 4 and 5 of rows 2 and 3,
		// client at (1,4); product names and positions are queried again rather than reused.
		label = new Label(1, 0,ErpCommon.getLinkmanNameById(dao,orderForm.getDoctorId()),centerFormat);
		ws.addCell(label);		
		label = new Label(4, 0,orderForm.getSuffererName(),centerFormat);
		ws.addCell(label);		
		
		label = new Label(1, 1,orderForm.getGlideNo(),centerFormat);
		ws.addCell(label);
		
		productName = new StringBuffer();
		toothType = billDao.getToothType(orderForm.getBillId(), dao);			
		for(int i = 0; i < toothType.size(); i++) {
			Object[] toothTemp = (Object[])toothType.get(i);
			productName.append(toothTemp[1]).append("/");
		}		
		temp = productName.toString();
		if(temp.endsWith("/")){
			temp = temp.substring(0,temp.length()-1);
		}
		
		label = new Label(4, 1,temp,centerFormat);
		ws.addCell(label);
		
		label = new Label(1, 2,Tools.getNowDate(),rightCenterFormat);
		ws.addCell(label);
		
		lt_place = ""; 
		place_LT = this.getOrderFormPlace(orderForm.getBillId(),"LT","desc",dao);
		for(int lt=0;lt<place_LT.size();lt++){
			lt_place += place_LT.get(lt).toString();
		}
		if(!lt_place.equals("")){
			jxl.write.Number lt_number = new jxl.write.Number(4, 2, Integer.parseInt(lt_place));
			lt_number.setCellFormat(ltFormat);
			ws.addCell(lt_number);
		}else{
			label = new Label(4, 2,"",ltFormat);
			ws.addCell(label);
		}			

		rt_place = ""; 
		place_RT = this.getOrderFormPlace(orderForm.getBillId(),"RT","",dao);
		for(int rt=0;rt<place_RT.size();rt++){
			rt_place += place_RT.get(rt).toString();
		}
		if(!rt_place.equals("")){
			jxl.write.Number rt_number = new jxl.write.Number(5, 2, Integer.parseInt(rt_place));
			rt_number.setCellFormat(rtFormat);
			ws.addCell(rt_number);
		}else{
			label = new Label(5, 2,"",rtFormat);
			ws.addCell(label);
		}
		
		lb_place = ""; 
		place_LB = this.getOrderFormPlace(orderForm.getBillId(),"LB","desc",dao);
		for(int lb=0;lb<place_LB.size();lb++){
			lb_place += place_LB.get(lb).toString();
		}
		if(!lb_place.equals("")){
			jxl.write.Number lb_number = new jxl.write.Number(4, 3, Integer.parseInt(lb_place));
			lb_number.setCellFormat(lbFormat);
			ws.addCell(lb_number);
		}else{
			label = new Label(4, 3,"",lbFormat);
			ws.addCell(label);
		}
		
		
		rb_place = ""; 
		place_RB = this.getOrderFormPlace(orderForm.getBillId(),"RB","",dao);
		for(int rb=0;rb<place_RB.size();rb++){
			rb_place += place_RB.get(rb).toString();
		}
		if(!rb_place.equals("")){
			jxl.write.Number rb_number = new jxl.write.Number(5, 3, Integer.parseInt(rb_place));
			rb_number.setCellFormat(rbFormat);
			ws.addCell(rb_number);
		}else{
			label = new Label(5, 3,"",rbFormat);
			ws.addCell(label);
		}
		
		label = new Label(1, 4,client.getFullName(),rightCenterFormat);
		ws.addCell(label);		

		// Reached only after every cell on both sheets is added; setting committed keeps the
		// finally block from ending the transaction a second time with false.
		dao.endTransaction(true);
		committed = true;
		} finally {
			if (!committed) {
				dao.endTransaction(false);
			}
		}
		
		return wb;
	}
	
	/**
	 * Returns the number field of each tooth row stored for the order and quadrant code. isDesc
	 * equal to "desc" in any letter case sorts descending; any other value, empty or null
	 * included, leaves the order by with no direction. Both ids are escaped by quoteLiteral before
	 * being placed between single quotes.
	 */
	public List getOrderFormPlace(String billId, String location,String isDesc,IPublicDAO dao) throws FindDataException{
		String query = "select po.number from SellOrderFormToothList as po where po.orderFormId='" + quoteLiteral(billId) + "'";
		query += " and po.location='"+quoteLiteral(location)+"' order by po.number "+("desc".equalsIgnoreCase(isDesc) ? "desc" : "");
		return dao.find(query,false);
	}

	/**
	 * Doubles each single quote so the value stays inside its quoted literal, e.g. it's becomes
	 * it''s; null becomes the empty string.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? "" : value.replace("'", "''");
	}
}
