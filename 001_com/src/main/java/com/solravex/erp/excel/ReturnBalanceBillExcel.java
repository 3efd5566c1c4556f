/*
 * Builds a monthly statement workbook for one client from a spreadsheet template. toExcel reads
 * the month record named by the monthInfoId request parameter, works out the first and last day of
 * that month, and asks getAllRow for the client's finished order forms and return forms in that
 * range, sorted by day of month. For each order-form entry it looks up teeth per quadrant, product
 * ids, tooth counts and return prices through the private query helpers, which all share the one
 * IPublicDAO session that toExcel opens and closes. Each order fills a two-row block, and the
 * running total then feeds a summary row, a header amount cell and footer rows before the
 * still-open workbook is returned.
 */
package com.solravex.erp.excel;

import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.crm.dao.ClientPriceDAO;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.crm.po.CrmClientPrice;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.sell.po.SellReceiveMoneyMonthInfo;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.ExcelImpl;
import com.solravex.util.Tools;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class ReturnBalanceBillExcel extends ExcelImpl{
	/**
	 * Template file name, resolved through req.getRealPath against the web application root; sheet
	 * 0 of this template is copied and filled in.
	 */
	private static String MODELFILE = "BalanceBill_Model.xls";
	
	/** 获得当前导出Excel的显示名称
	 * @return 返回当前对象导出的To excel显示名称
	 */
	public String getDisplayName(){
		// Fixed escaped file name ending in .xls; it does not depend on the request or the month
		// being exported.
		return "\u8425\u9500\u8d39\u5bf9\u5e10\u5355.xls";
	}
	
	/** 按月对帐信息导出为Excel对帐单。
	 * @param req 页面请求参数
	 * @param os 将Excel作为字节流向指定输出流中写入。
	 * @throws java.io.IOException
	 * @throws jxl.write.biff.RowsExceededException
	 * @throws jxl.write.WriteException
	 * @throws javax.servlet.ServletException
	 * @throws com.solravex.exception.FindDataException
	 * @throws com.solravex.exception.ClueOnException
	 */
	public Object toExcel(HttpServletRequest req,OutputStream os) throws IOException,
                                                    RowsExceededException,
                                                    WriteException,
                                                    ServletException,
                                                    FindDataException, ClueOnException{
		// Id of the SellReceiveMoneyMonthInfo record that picks both the client and the year and
		// month of the statement.
		String monthInfoId = req.getParameter("monthInfoId");
		
		// A missing or blank id throws NullPointerException before the template is read or any DAO
		// session is opened.
		if(monthInfoId == null || monthInfoId.trim().equals("")) {
			throw new NullPointerException();
		}
		
		//读取到指定的路径上创建Excel文件。
		String path = req.getRealPath(MODELFILE);
		// The writable copy is built before the DAO session starts, so a template failure leaves
		// no session to close.
		WritableWorkbook wb = null;
		
		try {
			// jxl copies the read-only template into a new writable workbook whose bytes target
			// os; nothing is written to os until the workbook itself is written.
			wb = Workbook.createWorkbook(os, Workbook.getWorkbook(new File(path)));
		}catch(Exception e) {
			// Any failure to read or copy the template prints a message to standard output and is
			// rethrown wrapped in ServletException.
			System.out.print("\u4e0d\u80fd\u83b7\u53d6\u5bf9\u5e10\u5355\u6a21\u677f\uff01");
			throw new ServletException(e);
		}
		
		ClientPriceDAO priceDAO = new ClientPriceDAO();
		IPublicDAO dao = createPublicDAO();
		// Every helper below runs its queries on this session, so it must stay open until the last
		// lookup; the finally block closes it on success and on any exception.
		dao.createSession();
		try {
		
		//得到发起月对帐的信息
		SellReceiveMoneyMonthInfo monthInfo = (SellReceiveMoneyMonthInfo)dao.findByKey(SellReceiveMoneyMonthInfo.class, monthInfoId, false);
		// The client comes from the month record, so the sheet name, the header name and every
		// query below are scoped to that one client.
		CrmClientInfo client = (CrmClientInfo)dao.findByKey(CrmClientInfo.class,monthInfo.getClientId(), false);
		WritableSheet ws = wb.getSheet(0);
		// The copied first sheet takes the client's full name as its tab name.
		ws.setName(client.getFullName());
		
		//设置格式：表头，列名
		WritableFont titleFont = new WritableFont(WritableFont.ARIAL,18,WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		// Title format: 18 point bold, centred both ways, used for the company heading in cell
		// (0,0).
		WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
		titleFormat.setAlignment(Alignment.CENTRE);
		titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		
		WritableFont columnFont = new WritableFont(WritableFont.ARIAL,12,WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		// Column-heading format; built for the sheet but not placed on any cell in this method.
		WritableCellFormat columnFormat = new WritableCellFormat(columnFont);
		columnFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		columnFormat.setAlignment(Alignment.CENTRE);
		columnFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		columnFormat.setBackground(Colour.ICE_BLUE);
		
		WritableFont bodyFont = new WritableFont(WritableFont.ARIAL,10,WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		WritableFont toothFont = new WritableFont(WritableFont.ARIAL,8,WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		// Bordered 10 point body format used for the date, doctor and patient cells of each
		// record.
		WritableCellFormat bodyFormat = new WritableCellFormat(bodyFont);
		bodyFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		bodyFormat.setBackground(Colour.WHITE);
		bodyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		
		// Same font without borders, for the client name and date range written into header row 2.
		WritableCellFormat noBorderFormat = new WritableCellFormat(bodyFont);
		noBorderFormat.setBackground(Colour.WHITE);
		noBorderFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		
		WritableFont centerFont = new WritableFont(WritableFont.ARIAL,10,WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		WritableCellFormat centerFormat = new WritableCellFormat(centerFont);
		centerFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		centerFormat.setBackground(Colour.WHITE);
		centerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		centerFormat.setAlignment(Alignment.CENTRE);
		
		// Right-aligned, borderless format for the company name and print-time lines in the
		// footer.
		WritableCellFormat rightFormat = new WritableCellFormat(centerFont);
		rightFormat.setBackground(Colour.WHITE);
		rightFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		rightFormat.setAlignment(Alignment.RIGHT);
		
		// Left-aligned, borderless format for the amount-due cell in the header.
		WritableCellFormat leftFormat = new WritableCellFormat(centerFont);
		leftFormat.setBackground(Colour.WHITE);
		leftFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		leftFormat.setAlignment(Alignment.LEFT);
		
		WritableCellFormat moneyFormat = new WritableCellFormat(bodyFont);
		moneyFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		moneyFormat.setBackground(Colour.WHITE);
		moneyFormat.setAlignment(Alignment.RIGHT);
		moneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		
		// The four 8 point tooth formats draw dotted inner lines between the quadrant cells: LT
		// sits upper-left with dotted right and bottom edges, RT upper-right, and LB and RB below
		// with a thin solid bottom edge that closes each record's two-row block.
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
		lbFormat.setBorder(Border.TOP, BorderLineStyle.DOTTED, Colour.BLACK);
		lbFormat.setBorder(Border.RIGHT, BorderLineStyle.DOTTED, Colour.BLACK);
		lbFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);
		
		WritableCellFormat rbFormat = new WritableCellFormat(toothFont);
		rbFormat.setAlignment(Alignment.LEFT);
		rbFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		rbFormat.setBorder(Border.TOP, BorderLineStyle.DOTTED, Colour.BLACK);
		rbFormat.setBorder(Border.LEFT, BorderLineStyle.DOTTED, Colour.BLACK);
		rbFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);
		
		
		// Bordered, right-aligned format for the single merged grand-total row.
		WritableCellFormat allTotalFormat = new WritableCellFormat(centerFont);
		allTotalFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		allTotalFormat.setBackground(Colour.WHITE);
		allTotalFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		allTotalFormat.setAlignment(Alignment.RIGHT);
		
		//对帐的起止日期
		String yearMonth = monthInfo.getReceiveYear()+"-"+monthInfo.getReceiveMonth();
		// With receiveYear Y and receiveMonth M the range runs from "Y-M-1" to "Y-M-" followed by
		// whatever Tools.createMaxDay returns for "Y-M"; the month is not zero-padded here.
		String startTime = yearMonth+"-1";
		String endTime = yearMonth+"-"+Tools.createMaxDay(yearMonth);
		
		
		Label label;
		//写入单位名称、对帐日期
		label = new Label(1,2,client.getFullName(),noBorderFormat);
		ws.addCell(label);
		label = new Label(5,2,yearMonth+"-1\u81f3"+yearMonth+"-"+Tools.createMaxDay(yearMonth),noBorderFormat);
		ws.addCell(label);
		
		// Records start at row 5, after the template's header and column-title rows, and each
		// record advances this by two.
		int beginRow = 5;
		//获得所有顺序下单与退单
		Object[] beans = getAllRow(startTime,endTime,monthInfo.getClientId(),dao);
		
		/*************写入病历列表***************/
		
		BigDecimal allTotal = new BigDecimal(0);
		//写入每一条病例记录
		for(int i=0;i<beans.length;i++){
			BalanceBean bean = (BalanceBean)beans[i];
			// Only entries of type "0" (from getOrderFormList) are written; entries of type "1"
			// take no sheet rows and add nothing to allTotal.
			if(bean.getFormType().equals("0")){//开单信息
				SellOrderForm orderForm = (SellOrderForm)dao.findByKey(SellOrderForm.class,bean.getFormId(),false);
			
				//写入开单时间
				ws.mergeCells(0,beginRow,0,beginRow+1);
				label = new Label(0,beginRow, Tools.changeDateFormatDay(orderForm.getAcceptTime()),bodyFormat);
				ws.addCell(label);
				
				//写入流水号
				ws.mergeCells(1,beginRow,1,beginRow+1);
				label = new Label(1,beginRow,orderForm.getGlideNo(),centerFormat);
				ws.addCell(label);
				
				//写入医生名称
				ws.mergeCells(2,beginRow,2,beginRow+1);
				label = new Label(2,beginRow,ErpCommon.getLinkmanNameById(dao, orderForm.getDoctorId()),bodyFormat);
				ws.addCell(label);
				
				//写入病人名称
				ws.mergeCells(3,beginRow,3,beginRow+1);
				label = new Label(3,beginRow,orderForm.getSuffererName(),bodyFormat);
				ws.addCell(label);
				
				/*********下面为牙齿列表部分******/
				//获取LT
				String lt_place = "";
				// Tooth numbers of a quadrant are joined into one digit string; LT and LB are
				// fetched in descending order and RT and RB in ascending order, so with numbers 1,
				// 2 and 3 in LT the cell shows 321 and in RT it shows 123.
				List place_LT = this.getOrderFormPlace(orderForm.getBillId(),"LT","desc",dao);
				for(int lt=0;lt<place_LT.size();lt++){
					lt_place = lt_place+place_LT.get(lt).toString();
				}
				if(!lt_place.equals("")){
					// The joined digits are parsed and stored as a numeric cell; a joined string
					// beyond int range would make Integer.parseInt throw NumberFormatException and
					// end the export.
					jxl.write.Number lt_number = new jxl.write.Number(5,beginRow,Integer.parseInt(lt_place));
					lt_number.setCellFormat(ltFormat);
					ws.addCell(lt_number);
				}else{
					// A quadrant with no teeth still gets an empty cell so its dotted border lines
					// are drawn.
					label = new Label(5,beginRow,"",ltFormat);
					ws.addCell(label);
				}
				
				//获取RT
				String rt_place = "";
				List place_RT = this.getOrderFormPlace(orderForm.getBillId(),"RT","",dao);
				for(int rt=0;rt<place_RT.size();rt++){
					rt_place = rt_place+place_RT.get(rt).toString();
				}
				if(!rt_place.equals("")){
					jxl.write.Number rt_number = new jxl.write.Number(6,beginRow,Integer.parseInt(rt_place));
					rt_number.setCellFormat(rtFormat);
					ws.addCell(rt_number);
				}else{
					label = new Label(6,beginRow,"",rtFormat);
					ws.addCell(label);
				}
				
				//获取LB
				String lb_place = "";
				List place_LB = this.getOrderFormPlace(orderForm.getBillId(),"LB","desc",dao);
				for(int lb=0;lb<place_LB.size();lb++){
					lb_place = lb_place+place_LB.get(lb).toString();
				}
				if(!lb_place.equals("")){
					// Lower quadrants go one row down (beginRow+1), under their upper counterparts
					// in the same columns.
					jxl.write.Number lb_number = new jxl.write.Number(5,beginRow+1,Integer.parseInt(lb_place));
					lb_number.setCellFormat(lbFormat);
					ws.addCell(lb_number);
				}else{
					label = new Label(5,beginRow+1,"",lbFormat);
					ws.addCell(label);
				}
				
				//获取RB
				String rb_place = "";
				List place_RB = this.getOrderFormPlace(orderForm.getBillId(),"RB","",dao);
				for(int rb=0;rb<place_RB.size();rb++){
					rb_place = rb_place+place_RB.get(rb).toString();
				}
				if(!rb_place.equals("")){
					jxl.write.Number rb_number = new jxl.write.Number(6,beginRow+1,Integer.parseInt(rb_place));
					rb_number.setCellFormat(rbFormat);
					ws.addCell(rb_number);
				}else{
					label = new Label(6,beginRow+1,"",rbFormat);
					ws.addCell(label);
				}
				
				/**********下面为牙材病例项目部分**********/			
				//通过病例的和项目查找牙材
				List toothType = this.getToothType(orderForm.getBillId(), dao);
				String productName = "";
				String 牙数量 = "";
				String 托桩数量 = "";
				String 牙单价 = "";
				String 托桩单价 = "";
				Object itemTemp;
				// Collects products whose isComputeAmount is "0"; they are charged once after the
				// loop instead of price times tooth count.
				Map<String,String> notComputeAmountMap = new HashMap<String,String>();
				
				BigDecimal subTotal = new BigDecimal(0);//每张牙材病例小计
				
				//处理牙类信息
				for(int k=0;k<toothType.size();k++){
					String productId = (String)toothType.get(k);
					BaseProduct product = (BaseProduct)dao.findByKey(BaseProduct.class,productId,false);
					productName = productName+product.getProductName()+"/";
					// Form type "0" with the order's billId asks for the price recorded on this
					// order before falling back to the client's price list.
					BigDecimal unitPrice = getProductReturnUnitPrice(productId,orderForm.getClientId(),dao,"0",orderForm.getBillId());
					//处理单价
					牙单价 = 牙单价+unitPrice.setScale(0,BigDecimal.ROUND_HALF_DOWN).toString()+"/";
					int toothCount = getOrderFormToothCountWithSubject(productId,orderForm.getBillId(),dao);
					if(product.getIsComputeAmount().equals("0")){
						//不按数量计算,在循环后单独加入
						notComputeAmountMap.put(productId,productId);
					}else{
						//需要计算到此病历单总额中
						subTotal = subTotal.add(unitPrice.multiply(new BigDecimal(toothCount)));
					}
					//处理牙的数量
					牙数量 = 牙数量+toothCount+"/";
				}
				
				//不按数量计算的项目只计一次单价
				Iterator<String> iter = notComputeAmountMap.keySet().iterator();
				// Each non-counted product adds its unit price once regardless of tooth count;
				// following the example above, a 50 item on 4 teeth adds 50, giving a subtotal of
				// 410.
				while(iter.hasNext()){
					itemTemp = iter.next();
					BigDecimal unitPrice = getProductReturnUnitPrice(itemTemp.toString(),orderForm.getClientId(),dao,"0",orderForm.getBillId());
					subTotal = subTotal.add(unitPrice);
				}
				//处理框架数量
				String frameworkId = orderForm.getFrameworkId();
				// Framework and peg items come from fields on the order form rather than tooth
				// rows, and are counted only when an id is set and the count is above zero; both
				// share the price column 8 and count column 10.
				if(frameworkId != null && !frameworkId.equals("")==true && orderForm.getFrameworkCount() > 0){//有框架项目
					productName = productName+ErpCommon.getProductNameByProductId(dao,frameworkId)+"/";
					托桩数量 = 托桩数量+orderForm.getFrameworkCount()+"/";//获取数量
					BigDecimal unitPrice = getProductReturnUnitPrice(frameworkId,orderForm.getClientId(),dao,"0",orderForm.getBillId());
					//处理单价
					托桩单价 = 托桩单价+unitPrice.setScale(0,BigDecimal.ROUND_HALF_DOWN).toString()+"/";
					
					// Framework amount is its unit price times the framework count, e.g. 200 times
					// 2 adds 400.
					subTotal = subTotal.add(unitPrice.multiply(new BigDecimal(orderForm.getFrameworkCount())));
				}
				
				//框架和桩用同一列进行显示
				String pegId = orderForm.getPegId();
				if(pegId != null && !pegId.equals("")==true && orderForm.getPegCount() > 0){//有桩项目
					productName = productName+ErpCommon.getProductNameByProductId(dao,pegId)+"/";
					托桩数量 = 托桩数量+orderForm.getPegCount()+"/";
					BigDecimal unitPrice = getProductReturnUnitPrice(pegId,orderForm.getClientId(),dao,"0",orderForm.getBillId());
					//处理单价
					托桩单价 = 托桩单价+unitPrice.setScale(0,BigDecimal.ROUND_HALF_DOWN).toString()+"/";
					
					subTotal = subTotal.add(unitPrice.multiply(new BigDecimal(orderForm.getPegCount())));
				}
				
				//将最后的/去掉
				if(productName.endsWith("/")){
					productName = productName.substring(0,productName.length()-1);
				}
				
				ws.mergeCells(4,beginRow,4,beginRow+1);
				label = new Label(4,beginRow,productName,centerFormat);
				// A new wrapping format is built for each record and replaces centerFormat on the
				// product, price and count labels, so long slash-joined text wraps inside the
				// merged two-row cell.
				WritableCellFormat cellFormat = new WritableCellFormat(bodyFont);
				cellFormat.setAlignment(Alignment.CENTRE);
				cellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
				cellFormat.setBorder(Border.ALL,BorderLineStyle.THIN,Colour.BLACK);
				cellFormat.setWrap(true);
				label.setCellFormat(cellFormat);
				ws.addCell(label);
				
				ws.mergeCells(7,beginRow,7,beginRow+1);
				// Price and count strings keep their trailing slash until written here; an empty
				// string still writes a bordered blank cell.
				if(!牙单价.equals("")){
					if(牙单价.endsWith("/")){
						牙单价 = 牙单价.substring(0,牙单价.length()-1);
					}
					label = new Label(7,beginRow,牙单价,centerFormat);
					label.setCellFormat(cellFormat);
					ws.addCell(label);
				}else{
					label = new Label(7,beginRow,"",centerFormat);
					label.setCellFormat(cellFormat);
					ws.addCell(label);
				}
				
				ws.mergeCells(8,beginRow,8,beginRow+1);
				if(!托桩单价.equals("")){
					if(托桩单价.endsWith("/")){
						托桩单价 = 托桩单价.substring(0,托桩单价.length()-1);
					}
					label = new Label(8,beginRow,托桩单价,centerFormat);
					label.setCellFormat(cellFormat);
					ws.addCell(label);
				}else{
					label = new Label(8,beginRow,"",centerFormat);
					label.setCellFormat(cellFormat);
					ws.addCell(label);
				}
				
				ws.mergeCells(9,beginRow,9,beginRow+1);
				if(!牙数量.equals("")){
					if(牙数量.endsWith("/")){
						牙数量 = 牙数量.substring(0,牙数量.length()-1);
					}
					label = new Label(9,beginRow,牙数量,centerFormat);
					label.setCellFormat(cellFormat);
					ws.addCell(label);
				}else{
					label = new Label(9,beginRow,"",centerFormat);
					label.setCellFormat(cellFormat);
					ws.addCell(label);
				}
				
				ws.mergeCells(10,beginRow,10,beginRow+1);
				if(!托桩数量.equals("")){
					if(托桩数量.endsWith("/")){
						托桩数量 = 托桩数量.substring(0,托桩数量.length()-1);
					}
					label = new Label(10,beginRow,托桩数量,centerFormat);
					label.setCellFormat(cellFormat);
					ws.addCell(label);
				}else{
					label = new Label(10,beginRow,"",centerFormat);
					label.setCellFormat(cellFormat);
					ws.addCell(label);
				}
				
				// Integer-only number pattern for the subtotal cell; it is rebuilt for every
				// record, as is its cell format.
				NumberFormat nf = new jxl.write.NumberFormat("\uffe5#");
				WritableCellFormat wcf = new WritableCellFormat(nf);
				wcf.setAlignment(Alignment.CENTRE);
				wcf.setVerticalAlignment(VerticalAlignment.CENTRE);
				wcf.setBorder(Border.ALL,BorderLineStyle.THIN,Colour.BLACK);
				
				//小计
				ws.mergeCells(11,beginRow,11,beginRow+1);
				// The subtotal cell shows the amount rounded half-down to whole units, while
				// allTotal below adds the unrounded subTotal.
				jxl.write.Number nb = new jxl.write.Number(11,beginRow,subTotal.setScale(0,BigDecimal.ROUND_HALF_DOWN).doubleValue(),wcf);
				ws.addCell(nb);
				//备注
				ws.mergeCells(12,beginRow,12,beginRow+1);
				// Every written record gets the same fixed remark text.
				label = new Label(12,beginRow,"\u5b8c\u6210",centerFormat);
				ws.addCell(label);
				
				// allTotal is rounded to two decimals after each addition, so it can differ by
				// cents from summing the whole-unit subtotals shown in column 11.
				allTotal = allTotal.add(subTotal).setScale(2,BigDecimal.ROUND_HALF_DOWN);
				beginRow += 2;//每条记录占两行
			}
		}
		
		// The amount due is taken equal to the month's total; no earlier balance or payment is
		// added or subtracted.
		BigDecimal needPay = allTotal;//应付金额
		
		// The total row sits directly below the last record block (row 5 when there are no
		// records), is taller, and is merged across all thirteen columns.
		ws.setRowView(beginRow,450);
		ws.mergeCells(0,beginRow,12,beginRow);
		label = new Label(0,beginRow,"\u672c\u6708\u5408\u8ba1\u91d1\u989d\uff08\u4eba\u6c11\u5e01\uff09\uff1a"+allTotal.toString()+" \u5143               ",allTotalFormat);
		ws.addCell(label);

		// The same amount is also written into header row 2 at column 11.
		label = new Label(11,2,needPay.toString()+" \u5143",leftFormat);
		ws.addCell(label);

		//对帐单抬头
		//查询公司名称
		BaseCompany company = ErpCommon.getCompayInfo(dao);
		// The company heading goes into cell (0,0), overwriting whatever the template holds there.
		label = new Label(0,0,company.getFullName()+"\u5bf9\u8d26\u5355",titleFormat);
		ws.addCell(label);
		
		// Leaves one blank row after the total before the footer lines.
		beginRow+=2;
		//表尾单位部分
		ws.mergeCells(8,beginRow,11,beginRow);
		ws.setRowView(beginRow,350);
		label = new Label(8,beginRow,company.getFullName(),rightFormat);
		ws.addCell(label);
		
		beginRow+=1;
		ws.mergeCells(8,beginRow,11,beginRow);
		ws.setRowView(beginRow,350);
		// Print-time line uses whatever Tools.getNowDate returns, placed under the company name in
		// the same merged columns 8 to 11.
		label = new Label(8,beginRow,"\u6253\u5370\u65f6\u95f4\uff1a"+Tools.getNowDate(),rightFormat);
		ws.addCell(label);
		
		// The workbook is returned still open; this method neither writes nor closes it, so the
		// caller must do both for any bytes to reach os.
		return wb;
		} finally {
			dao.closeSession();
		}
	}
	
	/** 得到未结算的月金额清单。
	 * @param monthInfo 月对帐单对象
	 * @param dao DAO访问对象
	 * @return List 结算的月金额清单
	 * @throws com.solravex.exception.FindDataException
	 */
	private List getBeforeMonthInfoList(SellReceiveMoneyMonthInfo monthInfo,IPublicDAO dao) throws FindDataException{
		String query = "from SellReceiveMoneyMonthInfo as po where po.state='0' and po.noReceivedMoney>0" +
				" and po.clientId='"+monthInfo.getClientId()+"' and (po.receiveYear<"+monthInfo.getReceiveYear()+
				" or (po.receiveYear="+monthInfo.getReceiveYear()+" and po.receiveMonth<"+monthInfo.getReceiveMonth()+")) order by po.receiveYear desc,po.receiveMonth desc";
		return dao.find(query,false);
	}
	
	/** 通过对帐日期与客户的Id得到所有的退单与顺下下单的组合。
	 * @param startTime 起始日期
	 * @param endTime 结束日期
	 * @param clientId 客户Id
	 * @param dao DAO访问对象
	 * @return Object[] 所有的退单与顺下下单的组合
	 * @throws com.solravex.exception.FindDataException
	 */
	private Object[] getAllRow(String startTime,String endTime,String clientId,IPublicDAO dao) throws FindDataException{
		// Order forms are added first and return forms after them, and that order matters because
		// the sort below never swaps equal days.
		List<BalanceBean> billList = new ArrayList<BalanceBean>();
		
		List orderFormList = getOrderFormList(startTime, endTime, clientId, dao);
		for(int i=0;i<orderFormList.size();i++){
			Object[] temp = (Object[])orderFormList.get(i);
			BalanceBean bean = new BalanceBean();
			bean.setFormType("0");
			bean.setFormId((String)temp[0]);
			// Accept time is stored as text from Tools.changeDateFormatDay, and compareDate later
			// splits that text on "-".
			bean.setAcceptTime(Tools.changeDateFormatDay((Date)temp[1]));
			billList.add(bean);
		}
		
		List returnFormList = getReturnFormList(startTime, endTime, clientId, dao);
		for(int i=0;i<returnFormList.size();i++){
			Object[] temp = (Object[])returnFormList.get(i);
			BalanceBean bean = new BalanceBean();
			bean.setFormType("1");
			bean.setFormId((String)temp[0]);
			bean.setAcceptTime(Tools.changeDateFormatDay((Date)temp[1]));
			billList.add(bean);
		}
		
		//	按验收日期中的日进行冒泡排序
		Object[] beans = billList.toArray();
		BalanceBean temp = null;
		for(int i=0;i<beans.length;i++){
			for(int j=0;j<beans.length-i-1;j++){
				if(true==compareDate((BalanceBean)beans[j],(BalanceBean)beans[j+1])){
					temp = (BalanceBean)beans[j];
					beans[j] = beans[j+1];
					beans[j+1] = temp;
				}
			}
		}
		
		return beans;
	}
	
	/** 比较两个对象验收日期中的日。
	 * @param fristBean 第一个对象
	 * @param secondBean 第二个对象
	 * @return boolean 	第一个对象的日较大时返回true
	 */
	private boolean compareDate(BalanceBean fristBean,BalanceBean secondBean){
		// Reads the third "-" separated part as the day, so both accept times must format with at
		// least three parts; days 15 and 3 return true and the beans get swapped.
		String firstAry[] = fristBean.getAcceptTime().split("-");
		int firstDay = Integer.parseInt(firstAry[2]);
		String secondAry[] = secondBean.getAcceptTime().split("-");
		int secondDay = Integer.parseInt(secondAry[2]);
		// Equal days return false, which keeps the sort stable.
		if(firstDay>secondDay){
			return true;
		}else{
			return false;
		}
	}
	
	/** 得到病例中指定产品的牙齿数量。
	 * @param productId 产品Id
	 * @param billId 病历Id
	 * @param dao DAO访问对象
	 * @return int 牙齿相关项目的数量
	 * @throws com.solravex.exception.FindDataException
	 */
	private int getOrderFormToothCountWithSubject(String productId,String billId,IPublicDAO dao) throws FindDataException{
		// Counts this order's tooth rows for one product; the first result holds the count, and an
		// empty result gives 0.
		String query = "select count(po) from SellOrderFormToothList as po where po.orderFormId='"+billId+"' and po.productId='"+productId+"'";
		List list = dao.find(query,false);
		if(list.size()>0){
			return Integer.parseInt(list.get(0).toString());
		}
		return 0;
	}
	
	/** 得到退货单中指定产品的牙齿数量。
	 * @param productId 产品Id
	 * @param returnFormId 退货单号
	 * @param dao DAO访问对象
	 * @return int 退货单牙齿相关项目的数量
	 * @throws com.solravex.exception.FindDataException
	 */
	private int getReturnFormToothCountWithSubject(String productId,String returnFormId,IPublicDAO dao) throws FindDataException{
		String query = "select count(po) from SellReturnWorkFormToothList as po where po.returnId = '"+returnFormId+"' and po.productId='"+productId+"'";
		List list = dao.find(query,false);
		if(list.size()>0){
			return Integer.parseInt(list.get(0).toString());
		}
		return 0;
	}
	
	/** 得到退货单清单。
	 * @param startTime 起始日期
	 * @param endTime 结束日期
	 * @param clientId 客户名称Id
	 * @param dao DAO访问对象
	 * @return List 退货单清单
	 * @throws com.solravex.exception.FindDataException
	 */
	private List getReturnFormList(String startTime,String endTime,String clientId,IPublicDAO dao) throws FindDataException{
		// Return forms are tied to the client through their order form, and only those with state
		// "0" and flowState "3" and an accept time in the range count; the bounds compare as
		// strings inside the query.
		String query = "select po.returnId,po.acceptTime from SellOrderForm as orderForm,SellReturnWorkForm as po where orderForm.billId=po.orderFormId and orderForm.clientId='"+clientId+"'" +
		" and po.state='0' and po.flowState='3' and '"+startTime+"'<=po.acceptTime and po.acceptTime<='"+endTime+"' order by po.acceptTime,po.inputTime";
		return dao.find(query,false);
	}
	
	/** 得到开单单清单。
	 * @param startTime 起始日期
	 * @param endTime 结束日期
	 * @param clientId 客户名称Id
	 * @param dao DAO访问对象
	 * @return List 开单单清单
	 * @throws com.solravex.exception.FindDataException
	 */
	private List getOrderFormList(String startTime,String endTime,String clientId,IPublicDAO dao) throws FindDataException{
		// Order forms of the client with state "0" and flowState "3" whose accept time lies
		// between the bounds, giving billId and acceptTime pairs sorted by accept time and then
		// input time.
		String query = "select po.billId,po.acceptTime from SellOrderForm as po where po.state='0' and po.flowState='3'" +
				" and '"+startTime+"'<=po.acceptTime and po.acceptTime<='"+endTime+"' and po.clientId='"+clientId+"' order by po.acceptTime,po.inputTime";
		return dao.find(query,false);
	}
	
	
	/**获得产品的退单价格 */
	private BigDecimal getProductReturnUnitPrice(String productId,String clientId,IPublicDAO dao,String formType,String formId) throws FindDataException{
		// The first price row recorded for this form type, form id and product wins.
		String query = "from SellProductPrice as po where po.formType='"+formType+"' and po.formId='"+formId+"' and po.productId='"+productId+"'";
		List list = dao.find(query,false);
		if(list.size()>0){
			BigDecimal temp = ((SellProductPrice)list.get(0)).getReturnPrice();
			// A recorded row with a null return price gives 0 without checking the client price
			// list.
			if(temp!=null){
				return temp;
			}
		}else{
			// With no recorded row the client's price list is tried, and a missing entry or a null
			// return price falls through to 0.
			CrmClientPrice clientPrice = new ClientPriceDAO().getClientPrice(clientId,productId,dao);
			if(clientPrice!=null && clientPrice.getReturnPrice()!=null){
				return clientPrice.getReturnPrice();
			}
		}
		return new BigDecimal(0);
	}
	
	/**得到牙齿的位置与编号列表
	 * @param billId 病历号
	 * @param location LT,RT,LB,RB
	 * @param isDesc 排序方式，desc或空
	 * @return List 牙齿的位置与编号列表
	 * @throws com.solravex.exception.FindDataException
	 */
	private List getOrderFormPlace(String billId,String location,String isDesc,IPublicDAO dao) throws FindDataException{
		// isDesc is appended straight after the order-by column, so "desc" sorts descending and an
		// empty string leaves the default ascending order.
		String query = "select po.number from SellOrderFormToothList as po where po.orderFormId='"+billId+"' and po.location='"+location+"' order by po.number "+isDesc;
		return dao.find(query,false);
	}
	
	/**根据退单号得到牙齿列表
	 * @param returnId 退单号
	 * @param location LT,RT,LB,RB
	 * @param isDesc 排序方式，desc或空
	 * @return List 牙齿列表
	 * @throws com.solravex.exception.FindDataException
	 */
	private List getReturnFormPlace(String returnId,String location,String isDesc,IPublicDAO dao) throws FindDataException{
		String query = "select po.number from SellReturnWorkFormToothList as po where po.returnId='"+returnId+"' and po.location='"+location+"' order by po.number "+isDesc;
		return dao.find(query,false);
	}
	
	/**根据病例单号得到其中的产品Id列表*/
	private List getToothType(String billId,IPublicDAO dao) throws FindDataException{
		// Grouping by productId returns each product of the order once, however many teeth use it.
		String query = "select po.productId from SellOrderFormToothList as po where po.orderFormId='"+billId+"' group by po.productId ";
		return dao.find(query,false);
	}
	
	/**根据退货单号得到其中的产品Id列表*/
	private List getReturnFormToothType(String returnId,IPublicDAO dao) throws FindDataException{
		String query = "select po.productId from SellReturnWorkFormToothList as po where po.returnId='"+returnId+"' group by po.productId ";
		return dao.find(query,false);
	}
}
