/*
 * Fills a production-order Excel template, one sheet per bill id taken from the "-"-separated
 * billIds request parameter. toExcel copies the template's first sheet once for each extra bill
 * and opens one DAO session for all bills. For each sheet it loads a WorkFormBean through
 * getBillData, writes the header lines, urgent mark, remark and a barcode image, then inserts two
 * rows per product for the tooth-position cross. getBillData reads the order, client and
 * configuration. creProductListByOrderForm and getProductPlaceByOrderForm turn the order's price
 * rows into product beans with quadrant strings. The workbook is returned bound to the request's
 * output stream, and this class never calls write or close on it.
 */
package com.solravex.erp.excel;

import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.sell.po.SellOtherPlace;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.barCode.BarCode;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.SysConfig;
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

public class WorkFormExcel extends ExcelImpl{
	/**
	 * Template path, resolved against the web application root; its first sheet is the layout
	 * copied for every bill.
	 */
	private static String MODELFILE = "生产单模板.xls";

	/**
	 * Download file name offered to the client, separate from the template name.
	 */
	public String getDisplayName() {
		return "生产单.xls";
	}
	//可以导出多份生产单，用“-“分隔开。
	public Object toExcel(HttpServletRequest request, OutputStream os)
			throws IOException, RowsExceededException, WriteException,
			ServletException, FindDataException, ClueOnException {
		// For example "A1-B2" produces two sheets named "1" and "2". A missing or blank value
		// throws before the template is opened.
		String billIds = request.getParameter("billIds");
		// Used only to look up the input person's name in getBillData.
		String userId = request.getParameter("userId");
		if(billIds==null||billIds.trim().equals(""))
			throw new NullPointerException();
		String path = request.getRealPath(MODELFILE);
		WritableWorkbook wb = null;
		try {
			// The writable workbook is a copy of the template bound to os. Any read failure, such
			// as a missing file or a bad format, is rethrown as IOException with the cause
			// attached.
			wb = Workbook.createWorkbook(os,Workbook.getWorkbook(new File(path)));
		} catch (Exception e) {
			System.out.print("不能获取生产单模板！");
			throw new IOException("不能获取生产单模板！", e);
		}
		// Fonts and formats are built once and shared by every sheet in the loop below.
		WritableFont bodyFont = new WritableFont(
				WritableFont.createFont("宋体"), 10, WritableFont.NO_BOLD, false,
				UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		WritableFont tFont = new WritableFont(
				WritableFont.createFont("宋体"), 10, WritableFont.BOLD, false,
				UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		WritableFont urgentFont = new WritableFont(
				WritableFont.createFont("宋体"), 12, WritableFont.BOLD, false,
				UnderlineStyle.NO_UNDERLINE, Colour.RED);
		WritableFont toothFont = new WritableFont(WritableFont.ARIAL, 8,
				WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
				Colour.BLACK);
		WritableFont titleFont = new WritableFont(
				WritableFont.createFont("宋体"), 18, WritableFont.BOLD, false,
				UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		
		WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
		titleFormat.setAlignment(Alignment.CENTRE);
		titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		// Border.NONE is passed, so the title cell gets no visible border.
		titleFormat.setBorder(Border.NONE, BorderLineStyle.THIN, Colour.BLACK);
		
		WritableCellFormat leftFormat = new WritableCellFormat(bodyFont);
		leftFormat.setAlignment(Alignment.LEFT);
		leftFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		leftFormat.setWrap(true);
		
		WritableCellFormat highMoneyFormat = new WritableCellFormat(bodyFont);
		highMoneyFormat.setAlignment(Alignment.LEFT);
		highMoneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		highMoneyFormat.setBorder(Border.LEFT, BorderLineStyle.THIN,
				Colour.BLACK);
		highMoneyFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN,
				Colour.BLACK);

		WritableCellFormat lowMoneyFormat = new WritableCellFormat(bodyFont);
		lowMoneyFormat.setAlignment(Alignment.LEFT);
		lowMoneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		lowMoneyFormat
				.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);
		lowMoneyFormat
				.setBorder(Border.RIGHT, BorderLineStyle.THIN, Colour.BLACK);
		
		WritableCellFormat centerFormat = new WritableCellFormat(bodyFont);
		centerFormat.setAlignment(Alignment.CENTRE);
		centerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		centerFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		centerFormat.setWrap(true);
		
		WritableCellFormat urgentFormat = new WritableCellFormat(urgentFont);
		urgentFormat.setAlignment(Alignment.CENTRE);
		urgentFormat.setVerticalAlignment(VerticalAlignment.CENTRE);

		// The four tooth formats draw solid outer borders and dotted inner ones, so the 2x2 block
		// in columns 1-2 over two rows shows a dotted cross. Left-side quadrants are right-aligned
		// so their digits sit against the centre line.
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
		
		Label lbl = null;
		//按“-”分割出各单号，每张单据一个工作表
		String[] temp = billIds.split("-");
		List<String> pages = new ArrayList<String>();
		WritableSheet ws = wb.getSheet(0);
		// Copies are made before any sheet is filled, so each copy is a blank template.
		// copySheet(0, name, i) places copy i at index i, which keeps sheet order equal to bill
		// order. Index 0 reuses the template sheet itself.
		for (int i = 0; i < temp.length; i++) {
			pages.add(temp[i]);
			if(i>0)
				wb.copySheet(0, String.valueOf(i+1), i);
		}
		//打开连接
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		try {
		for (int m = 0; m < pages.size(); m++) {
			ws = wb.getSheet(m);
			// Renames the template sheet too, so all sheets are numbered from "1".
			ws.setName(String.valueOf(m+1));
			String billId = pages.get(m);
			
			//获取单据信息
			WorkFormBean mainBean = getBillData(billId,userId,dao);
			//公司名称
			lbl = new Label(1, 0, mainBean.getCompanyName()+"设计单 ",titleFormat);
			ws.addCell(lbl);
			//绘制第二行
			StringBuffer line1 = new StringBuffer("编号：");
			line1.append(mainBean.getGlideNo()).append("   ");
			line1.append("盒号：").append(mainBean.getBoxNumber()).append("   ");
			line1.append("下单时间：").append(mainBean.getInputTime()).append("   ");
			line1.append("预出货：").append(mainBean.getRequestDeliverTime());
			lbl = new Label(0, 1, line1.toString(),leftFormat);
			ws.addCell(lbl);
			//绘制第三行
			StringBuffer line2 = new StringBuffer("客户：");
			line2.append(mainBean.getClientName()).append("   ");
			line2.append("医生：").append(mainBean.getDoctorName()).append("   ");
			line2.append("患者：").append(mainBean.getSuffererName()).append("   ");
			line2.append("业务员：").append(mainBean.getOperationer());
			lbl = new Label(0, 2, line2.toString(),leftFormat);
			ws.addCell(lbl);
			
			//绘制加急
			lbl = new Label(7, 1, mainBean.getIsUrgent(),urgentFormat);
			ws.addCell(lbl);
			//绘制备注
			lbl = new Label(1, 4, ("  " + mainBean.getRemark()),leftFormat);
			ws.addCell(lbl);
			
			//绘制备注框
			WritableCellFormat format2 = new WritableCellFormat(bodyFont);
			format2.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
			format2.setAlignment(Alignment.LEFT);
			format2.setVerticalAlignment(VerticalAlignment.CENTRE);
			// Cells (0,4) and (6,3) must already be text cells in the template, because the cast
			// to Label fails for any other cell type.
			lbl = (Label) ws.getCell(1, 4);
			lbl.setCellFormat(format2);
			//绘制备注框左上角
			WritableCellFormat format3 = new WritableCellFormat(tFont);
			format3.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
			format3.setAlignment(Alignment.CENTRE);
			format3.setVerticalAlignment(VerticalAlignment.CENTRE);
			lbl = (Label) ws.getCell(0, 4);
			lbl.setCellFormat(format3);
			lbl = (Label) ws.getCell(6, 3);
			lbl.setCellFormat(format3);
			//绘制条形码
			BarCode barcode1 = new BarCode();
			barcode1.setSize(1,1);
			// Anchored at column 5.5, row 0 and spanning 2.2 columns by 1 row, so it sits to the
			// right of the title.
			WritableImage ri = new WritableImage(5.5, 0, 2.2, 1, getBarCode(barcode1, mainBean.getBarCode()));
			ws.addImage(ri);

			// Inserting at row 4 shifts the remark row and everything below it. With 3 products, 6
			// rows are inserted, products fill rows 4-9, and the remark moves to row 10.
			int startLine = 4;
			List<?> productList = mainBean.getProductList();
			int psize = productList.size();
			for (int i = 0; i < psize * 2; i++)
				ws.insertRow(startLine); 
			// Last product row. With 3 products it is 4 + 6 - 1 = 9.
			int endRow = startLine + psize * 2 - 1;
			
			// Column 5 holds the test type and columns 6-7 the accessories, each merged across the
			// whole product block.
			ws.mergeCells(5, startLine, 5, endRow);
			lbl = new Label(5, startLine, mainBean.getIsTest(), centerFormat);
			ws.addCell(lbl);
			ws.mergeCells(6, startLine, 7, endRow);
			lbl = new Label(6, startLine, mainBean.getAccessory(),
					centerFormat);
			ws.addCell(lbl);
			for (int i = 0; i < psize; i++) {
				SendGoodsBillProductBean productBean = (SendGoodsBillProductBean) productList
						.get(i);
				// Product i uses rows startLine+2i and startLine+2i+1, so i=1 takes rows 6 and 7.
				// Name, amount and colour are merged over both rows. The four tooth quadrants fill
				// columns 1-2 as top-left, top-right, bottom-left and bottom-right.
				ws.mergeCells(0, startLine + i * 2, 0, startLine + i * 2 + 1);
				lbl = new Label(0, startLine + i * 2, productBean
						.getProductName(), centerFormat);
				ws.addCell(lbl);
				lbl = new Label(1, startLine + i * 2, productBean.getLT(), ltFormat);
				ws.addCell(lbl);
				lbl = new Label(2, startLine + i * 2, productBean.getRT(), rtFormat);
				ws.addCell(lbl);
				lbl = new Label(1, startLine + i * 2 + 1, productBean.getLB(), lbFormat);
				ws.addCell(lbl);
				lbl = new Label(2, startLine + i * 2 + 1, productBean.getRB(), rbFormat);
				ws.addCell(lbl);
				ws.mergeCells(3, startLine + i * 2, 3, startLine + i * 2 + 1);
				lbl = new Label(3, startLine + i * 2, productBean.getAmount(),
						centerFormat);
				ws.addCell(lbl);
				ws.mergeCells(4, startLine + i * 2, 4, startLine + i * 2 + 1);
				lbl = new Label(4, startLine + i * 2, productBean.getColor(),
						centerFormat);
				ws.addCell(lbl);
			}
		}
		} finally {
		//关闭连接
		dao.closeSession();
		}
		// Returns the filled workbook bound to os.
		return wb;
	}
	
	/**
	 * Collects every value the sheet prints for one bill. A null or empty id returns a bean with
	 * no fields set.
	 */
	private WorkFormBean getBillData(String billId, String userId, IPublicDAO dao)
		throws FindDataException {
		WorkFormBean mainBean = new WorkFormBean();
		if (billId == null || billId.equals("")) {
			return mainBean;
		}
		BaseCompany company = ErpCommon.getCompayInfo(dao);
		mainBean.setCompanyName(company.getShortName());
		//获取销售订货单信息
		SellOrderForm orderForm = (SellOrderForm) dao.findByKey(SellOrderForm.class,billId, false);
		// Order and client are loaded by primary key. The client comes from the order's clientId.
		CrmClientInfo client = (CrmClientInfo) dao.findByKey(CrmClientInfo.class,orderForm.getClientId(), false);
		mainBean.setGlideNo(orderForm.getGlideNo());
		mainBean.setBoxNumber(orderForm.getBoxNumber());
		mainBean.setInputMan(Common.getUserNameByUserId(userId, dao));
		//转换时间格式
		String timeTemp = Tools.getCurrDateTime().split(" ")[0];
		String[] temp = timeTemp.split("-");
		mainBean.setInputTime(temp[1] + "-" + temp[2]);
		mainBean.setClientName(client.getFullName());
		mainBean.setDoctorName(ErpCommon.getLinkmanNameById(dao, orderForm.getDoctorId()));
		mainBean.setSuffererName(orderForm.getSuffererName());
		mainBean.setAccessory(orderForm.getAccessory());
		// Same month-day reduction, applied to the order's requested delivery date.
		temp = Tools.changeDateFormatDay(orderForm.getRequestDeliverTime()).split("-");
		mainBean.setRequestDeliverTime(temp[1] + "-" + temp[2]);
		// Without an operator id the bean keeps its default operator value.
		if (orderForm.getOperationer() != null && !orderForm.getOperationer().equals(""))
			mainBean.setOperationer(Common.getUserNameByUserId(orderForm.getOperationer(), dao));
		if(orderForm.getIsUrgent()!=null&&orderForm.getIsUrgent().equals("1"))
			mainBean.setIsUrgent("加急");
		// A null or "0" flag means no test. Any other code is turned into its display name from
		// the "testType" dictionary.
		if(orderForm.getIsTest()!=null&&!orderForm.getIsTest().equals("0"))
			mainBean.setIsTest(Common.getDictNameByCode("testType", orderForm.getIsTest(), dao));
		mainBean.setRemark(orderForm.getRemark());
		mainBean.setBarCode(orderForm.getBarCode());
		//获取是否缺失的配置
		boolean isShowLose = false;
		// Missing teeth are shown as "X" only when this setting exists and equals "1".
		SysConfig enable_loseStyle_Config = Common.getConfig("enable_loseStyle", dao);
		if(enable_loseStyle_Config!=null&&enable_loseStyle_Config.getValue()!=null&&enable_loseStyle_Config.getValue().equals("1")){
			isShowLose=true;
		}
		mainBean.setProductList(creProductListByOrderForm(orderForm, dao, isShowLose));
		return mainBean;
	}
	
	/**
	 * Builds one bean per price row with form type "0" for this bill. Every product shares the
	 * order's tooth colour and other colour joined by one space.
	 */
	private List creProductListByOrderForm(SellOrderForm orderForm,
			IPublicDAO dao,boolean isShowLose) throws FindDataException {
		List productList = new ArrayList();
		List productPriceList = getProductPriceList("0", orderForm.getBillId(),
				dao);
		for (int i = 0; i < productPriceList.size(); i++) {
			SellProductPrice price = (SellProductPrice) productPriceList.get(i);
			SendGoodsBillProductBean bean = new SendGoodsBillProductBean();
			bean.setProductName(ErpCommon.getProductNameByProductId(dao, price
					.getProductId()));
			bean.setColor(orderForm.getToothColor() + " "
					+ orderForm.getOtherColor());
			bean.setAmount(String.valueOf(price.getAmount()));
			getProductPlaceByOrderForm(orderForm, price.getProductId(), bean,
					dao,isShowLose);
			productList.add(bean);
		}
		return productList;
	}

	/**
	 * Checks the product against the order's framework, peg and other1-3 slots in that order, and
	 * the first match wins. A match reads a SellOtherPlace with type "2" to "6". Any other product
	 * builds its quadrants from the order's tooth rows.
	 */
	private void getProductPlaceByOrderForm(SellOrderForm orderForm,String productId, SendGoodsBillProductBean bean,IPublicDAO dao,boolean isShowLose) throws FindDataException{
		//支架牙位
		if(orderForm.getFrameworkId()!=null&&orderForm.getFrameworkId().equals(productId)){
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "2", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
			
		}else if(orderForm.getPegId()!=null&&orderForm.getPegId().equals(productId)){
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "3", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
			
		}else if(orderForm.getOther1Id()!=null&&orderForm.getOther1Id().equals(productId)){
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "4", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else if(orderForm.getOther2Id()!=null&&orderForm.getOther2Id().equals(productId)){
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "5", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else if(orderForm.getOther3Id()!=null&&orderForm.getOther3Id().equals(productId)){
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "6", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else{
			//牙位
			String[] temp = getOrderFormPlaceByProductId(orderForm.getBillId(),productId,true,dao,isShowLose);
			bean.setLT(temp[0]);
			bean.setLB(temp[1]);
			bean.setRT(temp[2]);
			bean.setRB(temp[3]);
		}
	}
	
	/**
	 * 获取array{lt,lb,rt,rb}
	 * @param billId
	 * @param productId
	 */
	public String[] getOrderFormPlaceByProductId(String billId,String productId,boolean isDesc,IPublicDAO dao,boolean isShowLose) throws FindDataException{
		// Tooth rows for this order and product, sorted by number so that the insert-or-append
		// steps below give a fixed order.
		String query = "select po from SellOrderFormToothList as po where po.orderFormId='"+billId+
		"' and po.productId='"+productId+"' order by po.number ";
		List list = dao.find(query, false);
		StringBuffer lt = new StringBuffer("");
		StringBuffer lb = new StringBuffer("");
		StringBuffer rt = new StringBuffer("");
		StringBuffer rb = new StringBuffer("");
		// Left quadrants insert at the front and right quadrants append. Rows numbered 1, 2, 3
		// give "321" for LT but "123" for RT, so numbers read outward from the centre line. Other
		// location values are ignored.
		for(int i = 0 ; i< list.size();i++){
			SellOrderFormToothList po = (SellOrderFormToothList) list.get(i);
			boolean toothIsLose = false;
			if(po.getIsLose()!=null&&po.getIsLose().equals("1")){
				toothIsLose = true;
			}
			String location = po.getLocation();
			String number = po.getNumber();
			// Replaces the tooth number only when both the setting is on and the row's isLose is
			// "1".
			String loseStyle = "X";
			if(location.equals("LT")){
				if(isShowLose&&toothIsLose){
					lt.insert(0, loseStyle);
				}else{
					lt.insert(0, number);
				}
			}else if(location.equals("LB")){
				if(isShowLose&&toothIsLose){
					lb.insert(0, loseStyle);
				}else{
					lb.insert(0, number);
				}
			}else if(location.equals("RT")){
				if(isShowLose&&toothIsLose){
					rt.append(loseStyle);
				}else{
					rt.append(number);
				}
			}else if(location.equals("RB")){
				if(isShowLose&&toothIsLose){
					rb.append(loseStyle);
				}else{
					rb.append(number);
				}
			}
		}
		// The order is lt, lb, rt, rb. getProductPlaceByOrderForm reads indexes 0-3 in exactly
		// this order.
		return new String[]{lt.toString(),lb.toString(),rt.toString(),rb.toString()};
	}
	
	/**
	 * Price rows are selected by form type and form id, with both values placed directly into the
	 * query text.
	 */
	private List getProductPriceList(String formType,String formId,IPublicDAO dao) throws FindDataException{
		String query = "from SellProductPrice as po where po.formType='"+formType+"' and po.formId='"+formId+"'";
		return dao.find(query, false);
	}

	/**
	 * Renders the code as PNG bytes for WritableImage. Any failure is printed and rethrown as
	 * IllegalStateException, which aborts the whole export.
	 */
	private byte[] getBarCode(BarCode barcode,String code) {
		try {
			barcode.code=code;
			if (barcode.autoSize) {
				// With autoSize, a first paint on a scratch image lets the barcode work out its
				// size, and invalidate then marks that size for recalculation before the real
				// image is made.
				BufferedImage bufferedimage = new BufferedImage(barcode.getSize().width,barcode.getSize().height, 13);
				Graphics2D graphics2d = bufferedimage.createGraphics();
				barcode.paint(graphics2d);
				barcode.invalidate();
				graphics2d.dispose();
			}
			// The final image uses the size from getSize after any sizing pass, so the PNG matches
			// the barcode's dimensions.
			BufferedImage bufferedimage1 = new BufferedImage(barcode.getSize().width,barcode.getSize().height, 1);
			Graphics2D graphics2d1 = bufferedimage1.createGraphics();
			barcode.paint(graphics2d1);
			byte imgbyte[] = (byte[]) null;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				ImageIO.write(bufferedimage1, "png",out);
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}			
			imgbyte = out.toByteArray();
			return imgbyte;
		} catch (Exception exception) {
			exception.printStackTrace();
			throw new IllegalStateException("不能生成条形码！", exception);
		}
	}
	
}
