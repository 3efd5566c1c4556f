/*
 * Builds a production-sheet spreadsheet for one return-for-rework form from a template. toExcel
 * copies the template into a writable workbook bound to the output stream, then calls getBillData,
 * which opens a DAO session, gathers header fields and the product list, and closes the session.
 * The product list comes from creProductListByOrderForm, which takes each price row of the form
 * and fills its four tooth-position quadrants through getProductPlaceByOrderForm. toExcel then
 * inserts two sheet rows per product and writes each one, and getBarCode renders the form's
 * barcode as PNG bytes for an image anchored at the top right.
 */
package com.solravex.erp.excel;

import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOtherPlace;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.erp.sell.po.SellReturnWorkFormToothList;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.barCode.BarCode;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.actionform.UserSessionForm;
import com.solravex.util.Common;
import com.solravex.util.ExcelImpl;
import com.solravex.util.Tools;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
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
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class ReturnWorkFormExcel extends ExcelImpl {

	/**
	 * Template file name, resolved against the web application root by getRealPath in toExcel; the
	 * template's first sheet supplies the fixed layout that the cells below are written into.
	 */
	private static String MODELFILE="生产单模板.xls";
	
	public String getDisplayName() {
		return "生产单.xls";
	}

	public Object toExcel(HttpServletRequest request, OutputStream os) throws IOException,
		RowsExceededException, WriteException, ServletException,
		FindDataException, ClueOnException {
		String returnId = request.getParameter("returnId");
		// A missing or blank returnId stops the export before any template or database work is
		// done.
		if (returnId == null || returnId.trim().equals("")) throw new NullPointerException();
		String path = request.getRealPath(MODELFILE);
		WritableWorkbook wb = null;
		try{
			// Reads the template and creates a writable copy bound to os, so the template file
			// itself is never changed; any failure is rethrown as an IOException that keeps its
			// cause.
			wb = Workbook.createWorkbook(os,Workbook.getWorkbook(new File(path)));
		}catch(Exception e){
			System.out.print("不能获取送货单模板！");
			throw new IOException("不能获取送货单模板！", e);
		}
		WritableSheet ws = wb.getSheet(0);
		// 定义格式
		WritableFont bodyFont = new WritableFont(WritableFont.createFont("宋体"), 10,
				WritableFont.NO_BOLD, false,
				UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		WritableFont urgentFont = new WritableFont(WritableFont.createFont("宋体"), 12,
				WritableFont.BOLD, false,
				UnderlineStyle.NO_UNDERLINE, Colour.RED);
		WritableFont toothFont = new WritableFont(WritableFont.ARIAL, 8,
				WritableFont.NO_BOLD, false,
				UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		WritableFont titleFont = new WritableFont(WritableFont.createFont("宋体"), 18,
				WritableFont.BOLD, false,
				UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
		titleFormat.setAlignment(Alignment.CENTRE);
		titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		titleFormat.setBorder(Border.NONE,BorderLineStyle.THIN, Colour.BLACK);
		WritableCellFormat leftFormat = new WritableCellFormat(bodyFont);
		leftFormat.setAlignment(Alignment.LEFT);
		leftFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		WritableCellFormat highMoneyFormat = new WritableCellFormat(bodyFont);
		highMoneyFormat.setAlignment(Alignment.LEFT);
		highMoneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		highMoneyFormat.setBorder(Border.LEFT,BorderLineStyle.THIN, Colour.BLACK);
		highMoneyFormat.setBorder(Border.BOTTOM,BorderLineStyle.THIN, Colour.BLACK);
		WritableCellFormat lowMoneyFormat = new WritableCellFormat(bodyFont);
		lowMoneyFormat.setAlignment(Alignment.LEFT);
		lowMoneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		lowMoneyFormat.setBorder(Border.BOTTOM,BorderLineStyle.THIN, Colour.BLACK);
		lowMoneyFormat.setBorder(Border.RIGHT,BorderLineStyle.THIN, Colour.BLACK);
		WritableCellFormat centerFormat = new WritableCellFormat(bodyFont);
		centerFormat.setAlignment(Alignment.CENTRE);
		centerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		centerFormat.setBorder(Border.ALL,BorderLineStyle.THIN, Colour.BLACK);
		centerFormat.setWrap(true);
		WritableCellFormat urgentFormat = new WritableCellFormat(urgentFont);
		urgentFormat.setAlignment(Alignment.CENTRE);
		urgentFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		// The four tooth formats form a cross: thin outer borders and dotted inner borders. lt and
		// rt cover the upper row of a product, lb and rb the lower row, and the left pair is
		// right-aligned so its digits sit against the central divide.
		WritableCellFormat ltFormat = new WritableCellFormat(toothFont);
		ltFormat.setAlignment(Alignment.RIGHT);
		ltFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		ltFormat.setBorder(Border.RIGHT, BorderLineStyle.DOTTED, Colour.BLACK);
		ltFormat.setBorder(Border.BOTTOM, BorderLineStyle.DOTTED, Colour.BLACK);
		ltFormat.setBorder(Border.LEFT, BorderLineStyle.THIN, Colour.BLACK);
		ltFormat.setBorder(Border.TOP, BorderLineStyle.THIN, Colour.BLACK);
		WritableCellFormat rtFormat = new WritableCellFormat(toothFont);
		rtFormat.setAlignment(Alignment.LEFT);
		rtFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		rtFormat.setBorder(Border.LEFT, BorderLineStyle.DOTTED, Colour.BLACK);
		rtFormat.setBorder(Border.BOTTOM, BorderLineStyle.DOTTED, Colour.BLACK);
		rtFormat.setBorder(Border.RIGHT, BorderLineStyle.THIN, Colour.BLACK);
		rtFormat.setBorder(Border.TOP, BorderLineStyle.THIN, Colour.BLACK);
		WritableCellFormat lbFormat = new WritableCellFormat(toothFont);
		lbFormat.setAlignment(Alignment.RIGHT);
		lbFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		lbFormat.setBorder(Border.RIGHT, BorderLineStyle.DOTTED, Colour.BLACK);
		lbFormat.setBorder(Border.TOP, BorderLineStyle.DOTTED, Colour.BLACK);
		lbFormat.setBorder(Border.LEFT, BorderLineStyle.THIN, Colour.BLACK);
		lbFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);
		WritableCellFormat rbFormat = new WritableCellFormat(toothFont);
		rbFormat.setAlignment(Alignment.LEFT);
		rbFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		rbFormat.setBorder(Border.LEFT, BorderLineStyle.DOTTED, Colour.BLACK);
		rbFormat.setBorder(Border.TOP, BorderLineStyle.DOTTED, Colour.BLACK);
		rbFormat.setBorder(Border.RIGHT, BorderLineStyle.THIN, Colour.BLACK);
		rbFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);
		
		// 客户数据写入
		Label lbl = null;
		// All database reads happen here before any cell is written, so a lookup failure stops the
		// export before the sheet is filled.
		WorkFormBean mainBean = getBillData(returnId,request);
			
		// Headers go into fixed template positions: title at column 1 row 0, two info lines in
		// rows 1 and 2, and the urgent marker at column 7 row 1, which stays empty unless the form
		// is urgent.
		lbl = new Label(1, 0, mainBean.getCompanyName()+"设计单 ", titleFormat);
		ws.addCell(lbl);
		// other info
		StringBuffer line1 = new StringBuffer("编号：").append(mainBean.getGlideNo())
				.append("  盒号：").append(mainBean.getBoxNumber())
				.append(" 下单时间：").append(mainBean.getInputTime())
				.append(" 预出货：").append(mainBean.getRequestDeliverTime());
		lbl = new Label(0, 1, line1.toString(), leftFormat);
		ws.addCell(lbl);
		StringBuffer line2 = new StringBuffer("客户：").append(mainBean.getClientName())
			.append("   医生：").append(mainBean.getDoctorName())
			.append("   患者：").append(mainBean.getSuffererName())
			.append("   业务员：").append(mainBean.getOperationer());
		lbl = new Label(0, 2, line2.toString(), leftFormat);
		ws.addCell(lbl);
		
		lbl = new Label(7, 1, mainBean.getIsUrgent(), urgentFormat);
		ws.addCell(lbl);
		// The remark is written to row 4 before the product rows are inserted there, so it is
		// pushed down by the insertion; with three products (six rows) it ends up in row 10.
		lbl = new Label(1, 4, new StringBuilder("  ").append(mainBean.getRemark()).toString(), leftFormat);
		ws.addCell(lbl);
		
		// draw barcode picture
		BarCode barcode = new BarCode();
		// Anchors the barcode at column 6.1, row 0, 1.8 columns wide and one row high; the PNG
		// bytes come from getBarCode.
		barcode.setSize(1, 1);
		WritableImage ri = new WritableImage(6.1, 0, 1.8, 1, getBarCode(barcode,mainBean.getBarCode()));
		ws.addImage(ri);
		
		int startLine = 4;
		// 添加product 行
		List<?> productList = mainBean.getProductList();
		int psize = productList.size();
		int rows = Math.max(psize, 1) * 2;
		for (int i = 0; i<rows; i++){
			// Each insert at the same index pushes everything from startLine downward, giving a
			// block of rows blank cells directly under the header.
			ws.insertRow(startLine);
		}
		// Last row of the product block, e.g. 4 + 3*2 - 1 = 9. An empty product list still takes
		// two rows.
		int endRow = startLine+rows-1;
		// Column 5 (test flag) and columns 6 to 7 (accessory) are merged over the whole product
		// block, so they show once however many products follow.
		ws.mergeCells(5, startLine, 5, endRow);
		lbl = new Label(5, startLine, mainBean.getIsTest(),centerFormat);
		ws.addCell(lbl);
		ws.mergeCells(6, startLine, 7, endRow);
		lbl = new Label(6, startLine, mainBean.getAccessory(),centerFormat);
		ws.addCell(lbl);
		// Product i takes rows startLine+2i and startLine+2i+1. Name, amount and colour are merged
		// across both rows, while columns 1 and 2 hold the four tooth quadrants: LT and RT above,
		// LB and RB below.
		for (int i=0; i<psize; i++){
			SendGoodsBillProductBean productBean = (SendGoodsBillProductBean)productList.get(i);
			ws.mergeCells(0, startLine+i*2, 0, startLine+i*2+1);
			lbl = new Label(0, startLine+i*2, productBean.getProductName(),centerFormat);
			ws.addCell(lbl);
			lbl = new Label(1, startLine+i*2, productBean.getLT(),ltFormat);
			ws.addCell(lbl);
			lbl = new Label(2, startLine+i*2, productBean.getRT(),rtFormat);
			ws.addCell(lbl);
			lbl = new Label(1, startLine+i*2+1, productBean.getLB(),lbFormat);
			ws.addCell(lbl);
			lbl = new Label(2, startLine+i*2+1, productBean.getRB(),rbFormat);
			ws.addCell(lbl);
			ws.mergeCells(3, startLine+i*2, 3, startLine+i*2+1);
			lbl = new Label(3, startLine+i*2, productBean.getAmount(),centerFormat);
			ws.addCell(lbl);
			ws.mergeCells(4, startLine+i*2, 4, startLine+i*2+1);
			lbl = new Label(4, startLine+i*2, productBean.getColor(),centerFormat);
			ws.addCell(lbl);
		}
		// The workbook is returned without write or close being called in this method.
		return wb;
	}
	/**
	 * Returns an empty bean when there is no user session or no returnId, so toExcel then writes
	 * the template with empty fields. The DAO session opened here is closed in the finally block
	 * on every path, including exceptions from the lookups.
	 */
	private WorkFormBean getBillData(String returnId,HttpServletRequest request) throws FindDataException{
		IPublicDAO dao = super.createPublicDAO();
		dao.createSession();
		try {
		WorkFormBean mainBean = new WorkFormBean();
		if (returnId != null && !returnId.equals("")) {
			UserSessionForm sessionForm = (UserSessionForm)request.getSession().getAttribute("userSessionForm");
			if (sessionForm == null) return mainBean;
			// 获取公司信息
			BaseCompany company = ErpCommon.getCompayInfo(dao);
			mainBean.setCompanyName(company.getShortName());
			SellReturnWorkForm returnForm = 
					(SellReturnWorkForm)dao.findByKey(SellReturnWorkForm.class, returnId, false);
			CrmClientInfo client = (CrmClientInfo)dao.findByKey(CrmClientInfo.class, returnForm.getClientId(), false);
			mainBean.setGlideNo(returnForm.getGlideNo());
			mainBean.setBoxNumber(returnForm.getBoxNumber());
			mainBean.setInputMan(Common.getUserNameByUserId(sessionForm.getUserId(), dao));
			// Keeps only the date part of the current time and then the two fields after the first
			// dash; a value of the form A-B-C becomes B-C. The requested delivery date is cut the
			// same way below.
			String timeTemp = Tools.getCurrDateTime().split(" ")[0];
			String[] temp = timeTemp.split("-");
			mainBean.setInputTime(new StringBuilder( temp[1]).append("-").append(temp[2]).toString());
			mainBean.setClientName(client.getFullName());
			temp = Tools.changeDateFormatDay(returnForm.getRequestDeliverTime()).split("-");
			mainBean.setRequestDeliverTime(new StringBuilder( temp[1]).append("-").append(temp[2]).toString());
			// 手工下单取返修单的医生和患者，否则取订单的
			if (returnForm.getIsManual() != null && returnForm.getIsManual().equals("1")){
				mainBean.setDoctorName(ErpCommon.getLinkmanNameById(dao, returnForm.getDoctorId()));
				mainBean.setSuffererName(returnForm.getSuffererName());
			}else{
				SellOrderForm orderForm = 
					(SellOrderForm)dao.findByKey(SellOrderForm.class, returnForm.getOrderFormId(), false);
				mainBean.setDoctorName(ErpCommon.getLinkmanNameById(dao, orderForm.getDoctorId()));
				mainBean.setSuffererName(orderForm.getSuffererName());
			}
			mainBean.setAccessory(returnForm.getAccessory());
			// The operator and urgent fields are set only when present, so the bean keeps its own
			// default for them otherwise.
			if (returnForm.getOperationer()!=null && !returnForm.getOperationer().equals(""))
				mainBean.setOperationer(Common.getUserNameByUserId(returnForm.getOperationer(), dao));
			if (returnForm.getIsUrgent()!=null && returnForm.getIsUrgent().equals("1"))
				mainBean.setIsUrgent("加急");
			mainBean.setRemark(returnForm.getRemark());
			mainBean.setBarCode(returnForm.getReturnBarCode());// 添加barcode
			// 添加产品列表
			boolean isShowLose = false;
			mainBean.setProductList(creProductListByOrderForm(returnForm, dao,isShowLose));
			return mainBean;
		}
		return mainBean;
		} finally {
			dao.closeSession();
		}
	}
	
	/**
	 * Builds one bean per price row of the form, in the order the query returns them. The colour
	 * is tooth colour and other colour joined by a space; String.valueOf turns a null into the
	 * text "null". An empty price list gives an empty list, and toExcel then still reserves two
	 * blank rows.
	 */
	private List<?> creProductListByOrderForm(SellReturnWorkForm returnForm, IPublicDAO dao,boolean isShowLose) throws FindDataException{
		List productList = new ArrayList();
		// Form type "1" selects price rows belonging to return forms, keyed by the return id.
		List<?> productPriceList = getProductPriceList("1", returnForm.getReturnId(), dao);
		for (int i=0; i<productPriceList.size(); i++){
			SellProductPrice price = (SellProductPrice)productPriceList.get(i);
			SendGoodsBillProductBean bean = new SendGoodsBillProductBean();
			bean.setProductName(ErpCommon.getProductNameByProductId(dao,price.getProductId()));
			bean.setColor(new StringBuilder(String.valueOf(returnForm.getToothColor())).append(" ").append(returnForm.getOtherColor()).toString());
			bean.setAmount(String.valueOf(price.getAmount()));
			getProductPlaceByOrderForm(returnForm, price.getProductId(), bean, dao,isShowLose);
			productList.add(bean);
		}
		return productList;
	}
	
	/**
	 * Fills the four quadrant strings of bean for one product. The framework product reads an
	 * other-place record of kind "2", the peg product one of kind "3", and any other product reads
	 * its tooth rows. The framework id is checked first, so a product equal to both ids is treated
	 * as the framework.
	 */
	private void getProductPlaceByOrderForm(SellReturnWorkForm returnForm,String productId,
			SendGoodsBillProductBean bean,IPublicDAO dao,boolean isShowLose)
		throws FindDataException{
		// 判断产品是否是支架或简单加工
		if (returnForm.getFrameworkId()!=null && returnForm.getFrameworkId().equals(productId)){
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("1", returnForm.getReturnId(), "2", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else if (returnForm.getPegId()!=null && returnForm.getPegId().equals(productId)){
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("1", returnForm.getReturnId(), "3", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else{
			String[] temp = getOrderFormPlaceByProductId(returnForm.getReturnId(), productId, true, dao,isShowLose);
			bean.setLT(temp[0]);
			bean.setLB(temp[1]);
			bean.setRT(temp[2]);
			bean.setRB(temp[3]);
		}
	}
	/*
	 * 获取 某个返修 产品的  的牙齿位置
	 */
	public String[] getOrderFormPlaceByProductId(String returnId,
			String productId, boolean isDesc, IPublicDAO dao,boolean isShowLose) throws FindDataException {
		// Loads the tooth rows of one product on one return form, sorted by number. The ids are
		// quote-escaped before being placed inside the query literals.
		String query = new StringBuilder(
				"select po from SellReturnWorkFormToothList as po where po.returnId='")
				.append(Common.escapeQuote(returnId)).append("' and po.productId='").append(
						Common.escapeQuote(productId)).append("' order by po.number ").toString();
		List list = dao.find(query, false);
		// 结果四个位置
		StringBuffer lt = new StringBuffer("");
		StringBuffer lb = new StringBuffer("");
		StringBuffer rt = new StringBuffer("");
		StringBuffer rb = new StringBuffer("");
		// Left quadrants prepend and right quadrants append, so the numbers on each side run
		// outward from the centre line. Rows numbered 1, 2, 3 give "321" in LT and "123" in RT.
		// Rows with any other location are skipped.
		for (int i = 0; i < list.size(); i++) {
			SellReturnWorkFormToothList po = (SellReturnWorkFormToothList) list.get(i);
			// 失联牙齿标记
			boolean toothIsLose = false;
			String location = po.getLocation();
			String number = po.getNumber();
			String loseStyle = "X";
			if (location.equals("LT")) {
				if(isShowLose && toothIsLose )//含有失联写为X
					lt.insert(0, loseStyle);
				else
					lt.insert(0, number);
			} else if (location.equals("LB")) {
				if(isShowLose && toothIsLose )//含有失联写为X
					lb.insert(0, loseStyle);
				else
					lb.insert(0, number);
			} else if (location.equals("RT")) {
				if(isShowLose && toothIsLose )//含有失联写为X
					rt.append(loseStyle);
				else
					rt.append(number);
			} else if (location.equals("RB")) {
				if(isShowLose && toothIsLose )//含有失联写为X
					rb.append(loseStyle);
				else
					rb.append(number);
			}
		}
		// The order is LT, LB, RT, RB, and getProductPlaceByOrderForm depends on it when it reads
		// temp[0] to temp[3].
		return new String[] { lt.toString(), lb.toString(), rt.toString(),
				rb.toString() };
	}
	
	/**
	 * Returns every SellProductPrice row whose formType and formId match, with both values
	 * quote-escaped into the query; no rows gives an empty list.
	 */
	private List getProductPriceList(String formType,String formId,IPublicDAO dao) throws FindDataException{
		String query = new StringBuilder("from SellProductPrice as po where po.formType='").
			append(Common.escapeQuote(formType)).append("' and po.formId='").append(Common.escapeQuote(formId)).append("'").toString();
		return dao.find(query, false);
	}
	
	// 产生barcode图片 转换
	private byte[] getBarCode(BarCode barcode,String code) {
		try {
			barcode.code = code;
			// With autoSize on, the barcode is first painted onto a throwaway image and
			// invalidated, so the size used for the real image below is whatever getSize reports
			// after that pass.
			if (barcode.autoSize) {
				BufferedImage bufferedimage = new BufferedImage(barcode
						.getSize().width, barcode.getSize().height, 13);
				Graphics2D graphics2d = bufferedimage.createGraphics();
				barcode.paint(graphics2d);
				barcode.invalidate();
				graphics2d.dispose();
			}
			// Any failure while drawing or encoding is thrown with its cause.
			BufferedImage bufferedimage1 = new BufferedImage(barcode.getSize().width,
					barcode.getSize().height, 1);
			Graphics2D graphics2d1 = bufferedimage1.createGraphics();
			barcode.paint(graphics2d1);
			
			byte[] imgbyte = (byte[]) null;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// 编码为PNG格式
			try {
				ImageIO.write(bufferedimage1, "png", out);
				imgbyte = out.toByteArray();
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
			return imgbyte;
		} catch (Exception exception) {
			exception.printStackTrace();
			// Every failure is wrapped in an unchecked exception carrying the cause, so toExcel
			// never receives a null image.
			throw new IllegalStateException("不能生成条形码！", exception);
		}
	}
}
