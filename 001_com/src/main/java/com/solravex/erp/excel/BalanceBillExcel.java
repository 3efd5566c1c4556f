/*
 * Builds a client's monthly statement workbook from an Excel template using JExcelApi, writing
 * three sheets for each client month record named in the request: a detailed statement, a product
 * summary and a salesman statement. toExcel copies the template sheets once per record, then calls
 * getBillData, which opens its own DAO session, reads the system settings and the month record,
 * and calls createOrders. createOrders uses getAllRow to collect the month's order, rework and
 * return forms, sorted by date, and turns each into an order bean with product beans whose
 * tooth-quadrant strings come from the tooth-list queries. toExcel writes those beans into the
 * sheets at indexes n*3, n*3+1 and n*3+2 for the n-th record, and fills the summary sheet from a
 * per-client product map. The template must therefore hold those three sheets at indexes 0 to 2.
 */
package com.solravex.erp.excel;

import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.crm.dao.ClientPriceDAO;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.sell.dao.SellReceiveMoneyDAO;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.sell.po.SellOtherPlace;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.sell.po.SellReceiveMoney;
import com.solravex.erp.sell.po.SellReceiveMoneyMonthInfo;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.erp.sell.po.SellReturnWorkFormToothList;
import com.solravex.erp.sell.po.SellSendGoodsBill;
import com.solravex.erp.sell.po.SellUntreadForm;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.SimpleMoneyFormat;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.actionform.UserSessionForm;
import com.solravex.system.po.SysConfig;
import com.solravex.util.Common;
import com.solravex.util.ExcelImpl;
import com.solravex.util.Tools;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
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

/**
 * 客户对帐单
 */
public class BalanceBillExcel extends ExcelImpl{
	/**
	 * The template is resolved against the web application's real path in toExcel, and its first
	 * three sheets are the ones copied for every extra month record.
	 */
	private static String MODELFILE="对账单模板.xls";
	

	public String getDisplayName() {

		return "客户对帐单.xls";
	}

	/**
	 * 根据模板生成对帐单、汇总表和业务员对账单
	 */
	public Object toExcel(HttpServletRequest request, OutputStream os) throws IOException, RowsExceededException, WriteException, ServletException, FindDataException, ClueOnException {
		// The parameter may carry several month record ids joined by "-"; for example "a-b" yields
		// two clients and six sheets.
		String monthInfoId=request.getParameter("monthInfoId");
		
		// A missing or blank id is rejected before the template is opened, so no output is
		// started.
		if(monthInfoId==null||monthInfoId.trim().equals("")){
			throw new NullPointerException();
		}
		
		// getRealPath resolves the template against the deployed web application directory.
		String path=request.getRealPath(MODELFILE);
		WritableWorkbook wb=null;
    	try{
    		// createWorkbook makes a writable copy of the template whose output is bound to os;
    		// this method returns wb without calling write or close, so writing the bytes is left
    		// to the caller.
    		wb = Workbook.createWorkbook(os, Workbook.getWorkbook(new File(path)));
    	}catch(Exception e){
    		System.out.print("不能获取对帐单模板！");
    		// Any failure to read the template, such as a missing file or an unreadable format,
    		// surfaces as an IOException that keeps the original exception as its cause.
    		throw (IOException)new IOException("不能获取对帐单模板！").initCause(e);
    	}
		//公司标题样式
		WritableFont titleFont=new WritableFont(WritableFont.createFont("宋体"), 18, 
				WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		// The 18-point bold centred style is used only for the company title in cell A1 of each
		// statement sheet.
		WritableCellFormat titleFormat=new WritableCellFormat(titleFont);
		titleFormat.setAlignment(Alignment.CENTRE);//水平居中
		titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);//垂直居中
		
		//列标题样式
		WritableFont columnFont=new WritableFont(WritableFont.createFont("宋体"), 12, 
				WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		WritableCellFormat columnFormat=new WritableCellFormat(columnFont);
		columnFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		columnFormat.setAlignment(Alignment.LEFT);//水平居左
		columnFormat.setVerticalAlignment(VerticalAlignment.CENTRE);//垂直居中
		columnFormat.setBackground(Colour.ICE_BLUE);
		
		//主体样式
		WritableFont bodyFont=new WritableFont(WritableFont.createFont("宋体"), 10, 
				WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);//正文
		WritableFont toothFont=new WritableFont(WritableFont.createFont("宋体"), 9, 
				WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);//矩形
		
		WritableCellFormat bodyFormat=new WritableCellFormat(bodyFont);
		bodyFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		bodyFormat.setBackground(Colour.WHITE);
		bodyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);//垂直居中
		bodyFormat.setWrap(true);//自动换行
		
		WritableCellFormat noBorderFormat=new WritableCellFormat(bodyFont);
		noBorderFormat.setBackground(Colour.WHITE);
		noBorderFormat.setVerticalAlignment(VerticalAlignment.CENTRE);//垂直居中
		
		WritableFont centerFont=new WritableFont(WritableFont.createFont("宋体"), 10, 
				WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		WritableCellFormat centerFormat=new WritableCellFormat(centerFont);
		centerFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		centerFormat.setBackground(Colour.WHITE);
		centerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);//垂直居中
		centerFormat.setAlignment(Alignment.CENTRE);//水平居中
		centerFormat.setWrap(true);//自动换行
		
		// Order totals are written as numeric cells shown with two decimals, whatever
		// decimal_digits is; the cell keeps the full double value.
		NumberFormat nf = new NumberFormat("0.00");//小数位数
		WritableCellFormat numberFormat=new WritableCellFormat(nf);
		numberFormat.setFont(centerFont);
		numberFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		numberFormat.setBackground(Colour.WHITE);
		numberFormat.setVerticalAlignment(VerticalAlignment.CENTRE);//垂直居中
		numberFormat.setAlignment(Alignment.CENTRE);//水平居中
		numberFormat.setWrap(true);//自动换行
		
		WritableCellFormat rightFormat=new WritableCellFormat(centerFont);
		rightFormat.setBackground(Colour.WHITE);
		rightFormat.setVerticalAlignment(VerticalAlignment.CENTRE);//垂直居中
		rightFormat.setAlignment(Alignment.RIGHT);//水平居右
		
		WritableCellFormat leftFormat=new WritableCellFormat(centerFont);
		leftFormat.setBackground(Colour.WHITE);
		leftFormat.setVerticalAlignment(VerticalAlignment.CENTRE);//垂直居中
		leftFormat.setAlignment(Alignment.LEFT);//水平居左
		
		WritableCellFormat moneyFormat=new WritableCellFormat(bodyFont);
		moneyFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		moneyFormat.setBackground(Colour.WHITE);
		moneyFormat.setAlignment(Alignment.RIGHT);//水平居右
		moneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);//垂直居中

		
		// The four tooth-quadrant styles draw a dotted cross inside the 2x2 block of columns 7 and
		// 8 for each product: the top cells get dotted right or left and bottom edges, and the
		// bottom cells add a thin bottom border that closes the product's block.
		WritableCellFormat ltFormat=new WritableCellFormat(toothFont);
		ltFormat.setAlignment(Alignment.RIGHT);//水平居右
		ltFormat.setVerticalAlignment(VerticalAlignment.CENTRE);//垂直居中
		ltFormat.setBorder(Border.RIGHT, BorderLineStyle.DOTTED, Colour.BLACK);
		ltFormat.setBorder(Border.BOTTOM, BorderLineStyle.DOTTED, Colour.BLACK);
		WritableCellFormat rtFormat=new WritableCellFormat(toothFont);
		rtFormat.setAlignment(Alignment.LEFT);//水平居左
		rtFormat.setVerticalAlignment(VerticalAlignment.CENTRE);//垂直居中
		rtFormat.setBorder(Border.LEFT, BorderLineStyle.DOTTED, Colour.BLACK);
		rtFormat.setBorder(Border.BOTTOM, BorderLineStyle.DOTTED, Colour.BLACK);
		
		WritableCellFormat lbFormat=new WritableCellFormat(toothFont);
		lbFormat.setAlignment(Alignment.RIGHT);//水平居右
		lbFormat.setVerticalAlignment(VerticalAlignment.CENTRE);//垂直居中
		lbFormat.setBorder(Border.TOP, BorderLineStyle.DOTTED, Colour.BLACK);
		lbFormat.setBorder(Border.RIGHT, BorderLineStyle.DOTTED, Colour.BLACK);
		lbFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);
		WritableCellFormat rbFormat=new WritableCellFormat(toothFont);
		rbFormat.setAlignment(Alignment.LEFT);//水平居左
		rbFormat.setVerticalAlignment(VerticalAlignment.CENTRE);//垂直居中
		rbFormat.setBorder(Border.TOP, BorderLineStyle.DOTTED, Colour.BLACK);
		rbFormat.setBorder(Border.LEFT, BorderLineStyle.DOTTED, Colour.BLACK);
		rbFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);
		
		// Right-aligned bordered style for the single merged totals line under the order rows.
		WritableCellFormat allTotalFormat=new WritableCellFormat(centerFont);
		allTotalFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		allTotalFormat.setBackground(Colour.WHITE);
		allTotalFormat.setVerticalAlignment(VerticalAlignment.CENTRE);//垂直居中
		allTotalFormat.setAlignment(Alignment.RIGHT);//水平居右
		
		
		// One Label reference is reused for every text cell; each addCell call takes the current
		// object, so reassigning it afterwards is harmless.
		Label lbl=null;
		/**
		 * 分解monthInfoId，分别处理每个医院
		 */
		String[] temps=monthInfoId.split("-");
		//先复制模板
		for(int n=0;n<temps.length;n++){
			if(n>0){
				wb.copySheet(0, String.valueOf(n*3), n*3);
				wb.copySheet(1, String.valueOf(n*3+1), n*3+1);
				wb.copySheet(2, String.valueOf(n*3+2), n*3+2);
			}
		}
		
		WritableSheet ws=null;
		
		for(int n=0;n<temps.length;n++){
			monthInfoId=temps[n];
			
			/**
			 * 用来保存汇总表产品
			 */
			Map pmap = new HashMap();
			
			// getBillData opens and closes its own DAO session on each call, so every id is read
			// independently.
			BalanceMainBean mainBean=getBillData(monthInfoId,request);
			
			/**
			 * 处理对帐单部份
			 */
			
			ws=wb.getSheet(n*3);
			// Each sheet gets the client name plus a suffix; the index names given by the copy
			// loop are replaced here.
			ws.setName(mainBean.getClientName()+"_对账单");
			
			
			lbl=new Label(0, 0,mainBean.getCompanyName()+"客户对账单", titleFormat);
			ws.addCell(lbl);
			
			lbl=new Label(0, 2, "客户："+mainBean.getClientName()+"     业务员："+mainBean.getSalesman()+"     结算日期："+mainBean.getPayTime(), leftFormat);
			ws.addCell(lbl);
			
			
			// Template rows 0 to 4 form the header. Data rows are inserted from index 5, which
			// pushes any template rows below, such as a footer, further down.
			int startLine=5;//从第5行开始插入数据
			List orderList=mainBean.getOrderList();
			for(int k=0;k<orderList.size();k++){
				BalanceOrderBean orderBean=(BalanceOrderBean)orderList.get(k);
				List productList=orderBean.getProductList();
				int psize=productList.size();
				// Each product takes two rows, one for the upper quadrants and one for the lower.
				// An order with no products still gets two rows so that the vertical merges below
				// span a valid range. For example, 3 products give 6 rows, and with startLine 5
				// the block ends at row 10.
				int rows=Math.max(psize,1)*2;
				//每个产品占两行
				for(int i=0;i<rows;i++){
					// All rows for the order are inserted before anything is merged or written, so
					// the template content below moves down once, by the whole block.
					ws.insertRow(startLine);
				}
				int endRow=startLine+rows-1;
				
				// Columns 0 to 5 and 14 to 16 hold order-level values and are merged down the
				// whole block; the value sits in the top cell of each merge.
				ws.mergeCells(0, startLine , 0, endRow);
				lbl=new Label(0, startLine,orderBean.getBillGlideNo(), centerFormat);
				ws.addCell(lbl);
				
				ws.mergeCells(1, startLine , 1, endRow);
				lbl=new Label(1, startLine,orderBean.getAcceptTiem(), centerFormat);
				ws.addCell(lbl);
				
				ws.mergeCells(2, startLine , 2, endRow);
				lbl=new Label(2, startLine,orderBean.getSendTime(), centerFormat);
				ws.addCell(lbl);
				
				ws.mergeCells(3, startLine , 3, endRow);
				lbl=new Label(3, startLine,orderBean.getGlideNo(), centerFormat);
				ws.addCell(lbl);
				
				ws.mergeCells(4, startLine , 4, endRow);
				lbl=new Label(4, startLine,orderBean.getDoctorName(), centerFormat);
				ws.addCell(lbl);
				
				ws.mergeCells(5, startLine , 5, endRow);
				lbl=new Label(5, startLine,orderBean.getSuffererName(), centerFormat);
				ws.addCell(lbl);
				
				ws.mergeCells(14, startLine , 14, endRow);
				// orderTotal is the scaled BigDecimal string set by createOrders and is parsed
				// back to a double so the cell stays numeric.
				jxl.write.Number labelNF = new jxl.write.Number(14, startLine, Double.valueOf(orderBean.getOrderTotal()).doubleValue(), numberFormat);
				ws.addCell(labelNF);
				
				ws.mergeCells(15, startLine , 15, endRow);
				// Only an isPayed of "1" gets the tick mark; null or any other value writes a
				// blank cell, so the border style still applies.
				if(orderBean.getIsPayed()!=null&&orderBean.getIsPayed().equals("1")){
					lbl=new Label(15, startLine,"√", centerFormat);
					ws.addCell(lbl);
				}else{
					lbl=new Label(15, startLine," ", centerFormat);
					ws.addCell(lbl);
				}
				
				
				ws.mergeCells(16, startLine , 16, endRow);
				lbl=new Label(16, startLine,orderBean.getOrderRemark(), centerFormat);
				ws.addCell(lbl);
				
				/**
				 * 根据每一个产品，循环
				 */
				for(int i=0;i<psize;i++){
					BalanceProductBean productBean=(BalanceProductBean)productList.get(i);
					// Product i uses rows startLine+2i and startLine+2i+1. Columns 6 and 9 to 13
					// are merged over both rows, while columns 7 and 8 stay unmerged for the four
					// quadrant strings.
					ws.mergeCells(6, startLine+i*2, 6, startLine+i*2+1);
					lbl=new Label(6, startLine+i*2, productBean.getProductName(), centerFormat);
					ws.addCell(lbl);
					
					ws.mergeCells(9, startLine+i*2, 9, startLine+i*2+1);
					lbl=new Label(9, startLine+i*2, productBean.getColor(), centerFormat);
					ws.addCell(lbl);
					
					ws.mergeCells(10, startLine+i*2, 10, startLine+i*2+1);
					lbl=new Label(10, startLine+i*2, productBean.getOrderState(), centerFormat);
					ws.addCell(lbl);
					
					ws.mergeCells(11, startLine+i*2, 11, startLine+i*2+1);
					lbl=new Label(11, startLine+i*2, productBean.getUnit(), centerFormat);
					ws.addCell(lbl);
					
					ws.mergeCells(12, startLine+i*2, 12, startLine+i*2+1);
					lbl=new Label(12, startLine+i*2, productBean.getAmount(), centerFormat);
					ws.addCell(lbl);
					
					ws.mergeCells(13, startLine+i*2, 13, startLine+i*2+1);
					lbl=new Label(13, startLine+i*2, productBean.getUnitPrice(), centerFormat);
					ws.addCell(lbl);
					
					// LT and RT go on the product's upper row and LB and RB on its lower row,
					// which matches the dotted-cross styles defined above.
					lbl=new Label(7, startLine+i*2, productBean.getLT(), ltFormat);
					ws.addCell(lbl);
					lbl=new Label(8, startLine+i*2, productBean.getRT(), rtFormat);
					ws.addCell(lbl);
					lbl=new Label(7, startLine+i*2+1, productBean.getLB(), lbFormat);
					ws.addCell(lbl);
					lbl=new Label(8, startLine+i*2+1, productBean.getRB(), rbFormat);
					ws.addCell(lbl);
					
					/**
					 * 处理汇总表的数据
					 */
					if(orderBean.getFormType().equals("0")){//如果是订单
						if(pmap.get(productBean.getProductName())!=null){
							PBean pbean=(PBean)pmap.get(productBean.getProductName());
							// When a product name repeats, only the amount is summed; the unit and
							// unit price of the first occurrence are kept. Amounts are parsed as
							// float, so a non-numeric amount throws NumberFormatException.
							pbean.setAmount(pbean.getAmount()+Float.parseFloat(productBean.getAmount()));
						}else{
							PBean pbean=new PBean();
							pbean.setAmount(Float.parseFloat(productBean.getAmount()));
							pbean.setUnitPrice(productBean.getUnitPrice());
							pbean.setUnit(productBean.getUnit());
							pmap.put(productBean.getProductName(), pbean);
						}
					}
				}
				// The next order block starts directly below this one, so blocks never overlap.
				startLine+=rows;
			}
			
			//插入总计行
			ws.insertRow(startLine);
			// The row inserted just above, directly after the last order block, becomes the totals
			// line, merged across all 17 columns.
			ws.setRowView(startLine, 450);
			ws.mergeCells(0, startLine, 16, startLine);
			// A positive amount received this month selects the long form: the month total, the
			// amount received, and the outstanding amount in words and in figures. Zero or
			// negative received money falls back to the month total alone, in words and in
			// figures.
			if(Float.parseFloat(mainBean.getReceivedMoney())>0){
					lbl=new Label(0, startLine, "本月合计："+mainBean.getAmountLows()+"元    本月已付："+mainBean.getReceivedMoney()+"元    本月应付（大写）："+SimpleMoneyFormat.getInstance().format(mainBean.getNoReceivedMoney())+"    (小写)："+mainBean.getNoReceivedMoney()+" 元  ", allTotalFormat);
				ws.addCell(lbl);
			}else{
				lbl=new Label(0, startLine, "本月合计应付（大写）："+mainBean.getAmountWords()+"     (小写)："+mainBean.getAmountLows()+" 元               ", allTotalFormat);
				ws.addCell(lbl);
			}
			
			// Prior balances start on the row right after the totals line.
			startLine++;
			//插入历史结余
			List beforeList=mainBean.getOldList();
			// One row is inserted for each earlier month that still has an outstanding amount, and
			// this happens before any merge over those rows.
			for(int i=0;i<beforeList.size();i++){
				ws.insertRow(startLine);
			}
			if(beforeList.size()>0){
				// The label spans columns 0 to 4 down all balance rows, and each row's own text
				// spans columns 5 to 16. For example, two earlier months give a label merged over
				// two rows.
				ws.mergeCells(0, startLine, 4, startLine+beforeList.size()-1);
				lbl=new Label(0, startLine, "历史结余", centerFormat);
				ws.addCell(lbl);
				for(int i=0;i<beforeList.size();i++){
					SellReceiveMoneyMonthInfo temp=(SellReceiveMoneyMonthInfo)beforeList.get(i);
					ws.setRowView(startLine+i, 400);
					ws.mergeCells(5, startLine+i, 16, startLine+i);
					lbl=new Label(5, startLine+i, temp.getReceiveYear()+"年"+temp.getReceiveMonth()+"月 结余 "+temp.getNoReceivedMoney()+"元.", centerFormat);
					ws.addCell(lbl);
				}
				// The total-payable row is added only when earlier balances exist; otherwise the
				// header cell at (13,2) is the only place needPay appears.
				startLine+=beforeList.size();
				
				//插入合计应付
				ws.insertRow(startLine);
				// The total-payable row shows needPay, meaning this month's outstanding amount
				// plus every earlier balance, in words and in figures.
				ws.mergeCells(0, startLine, 4, startLine);
				lbl=new Label(0, startLine, "合计应付", centerFormat);
				ws.addCell(lbl);
				ws.setRowView(startLine, 400);
				ws.mergeCells(5, startLine, 16, startLine);
				lbl=new Label(5, startLine, "(大写)："+SimpleMoneyFormat.getInstance().format(mainBean.getNeedPay())+"   (小写)："+mainBean.getNeedPay()+"元.", centerFormat);
				ws.addCell(lbl);
			}
			// This header cell is written for every client, whether or not earlier balances exist.
			lbl=new Label(13, 2, "合计应付款："+mainBean.getNeedPay()+"元", leftFormat);
			ws.addCell(lbl);
			
			/**
			 * 处理汇总表
			 */
			WritableSheet ws1=wb.getSheet(n*3+1);
			ws1.setName(mainBean.getClientName()+"_汇总表");
			
			// The summary sheet's template header rows 0 to 2 stay in place; the client line goes
			// in row 1 and product rows start at index 3.
			lbl=new Label(0, 1, "客户："+mainBean.getClientName(), leftFormat);
			ws1.addCell(lbl);
			// Rows follow HashMap iteration order, so product order on the summary is not sorted
			// and can differ between runs. The sequence numbers start at 1 in that order.
			Iterator temp=pmap.keySet().iterator();
			int sline=3;
			int xuhao=1;
			while(temp.hasNext()){
				String pName=(String)temp.next();
				PBean pbean=(PBean)pmap.get(pName);
				lbl=new Label(0, sline, String.valueOf(xuhao), centerFormat);
				ws1.addCell(lbl);
				lbl=new Label(1, sline, pName, centerFormat);
				ws1.addCell(lbl);
				lbl=new Label(2, sline, pbean.getUnit(), centerFormat);
				ws1.addCell(lbl);
				lbl=new Label(3, sline, Tools.deleteZero(pbean.getAmount()), centerFormat);
				ws1.addCell(lbl);
				lbl=new Label(4, sline, pbean.getUnitPrice(), centerFormat);
				ws1.addCell(lbl);
				// The line total is unit price times summed amount, rounded HALF_DOWN to two
				// places; for example, "120.00" × 2.0 gives 240.00. A null unit price, as on a
				// metal row without a price, leaves the cell empty.
				BigDecimal sTotal=pbean.getUnitPrice()==null?null:new BigDecimal(pbean.getUnitPrice()).multiply(new BigDecimal(pbean.getAmount())).setScale(2, BigDecimal.ROUND_HALF_DOWN);
				lbl=new Label(5, sline, sTotal==null?"":sTotal.toString(), centerFormat);
				ws1.addCell(lbl);
				sline++;
				xuhao++;
				
			}
			
			/**
			 * 处理业务员对账单
			 */
			WritableSheet ws2=wb.getSheet(n*3+2);
			ws2.setName(mainBean.getClientName()+"_业务员对账单");
			// The salesman statement is filled only for agent clients (isAgent "1"), by
			// HospitalBalanceBillExcel writing into ws2 for the same id. For other clients the
			// sheet keeps its template content under the new name.
			if(mainBean.getIsAgent()!=null&&mainBean.getIsAgent().equals("1")){
				HospitalBalanceBillExcel sheet=new HospitalBalanceBillExcel();
				sheet.getSheet(ws2, request, monthInfoId);
			}
		}
		//结束对对帐单明细的设置
		return wb;
	}

	/**
	 * 获取相对于本次前的几次结余
	 * @param monthInfo
	 * @return
	 * @throws FindDataException 
	 */
	private List<?> getBeforeMonthInfoList(SellReceiveMoneyMonthInfo monthInfo,IPublicDAO dao) throws FindDataException {
		/**
		 * 先得到本次之前的历史结余
		 */
		String query="from SellReceiveMoneyMonthInfo as po where po.state='0' and po.noReceivedMoney>0 and po.clientId='"+monthInfo.getClientId()+"' and (po.receiveYear<"+monthInfo.getReceiveYear()+" or " +
				"(po.receiveYear="+monthInfo.getReceiveYear()+" and po.receiveMonth<"+monthInfo.getReceiveMonth()+")) order by po.receiveYear desc,po.receiveMonth desc";
		
		// The query selects this client's month records with state '0' and a positive outstanding
		// amount that fall strictly before the current year and month, newest first. For month 3
		// of year Y, it matches every month of earlier years and months 1 and 2 of Y.
		return dao.find(query,false);
	}

	/**
	 * 比较两张单据的日期，默认按受理时间，balanceOrder为"2"时按发货时间
	 * @param fristBean
	 * @param secondBean
	 * @param balanceOrder
	 * @return 第二张单据没有该时间时返回false，第一张没有时返回true，否则第一张晚于第二张时返回true
	 */
	private boolean compareDate(BalanceBean fristBean, BalanceBean secondBean,String balanceOrder) {
		// Accept time is the default key; only a balanceOrder of "2" switches to send time, and
		// any other value keeps accept time. getAllRow always passes a non-null value.
		String fristTime=fristBean.getAcceptTime();
		String secendTime=secondBean.getAcceptTime();
		if(balanceOrder.equals("2")){//根据发货时间排序
			fristTime=fristBean.getSendTime();
			secendTime=secondBean.getSendTime();
		}
		
		//没有时间的单据排在后面
		if(secendTime==null||secendTime.equals("")){
			// A missing time on the second bean returns false, so the pair is never swapped; a
			// missing time on the first bean returns true, so that bean moves later. Both missing
			// gives false.
			return false;
		}else if(fristTime==null||fristTime.equals("")){
			return true;
		}
		// With both times present, the result is the negation of Tools.compareDate(second, first),
		// and true means the pair is swapped during sorting.
		return !Tools.compareDate(secendTime, fristTime);
	}

	/**
	 * 主要业务处理部分，用来创建对帐单
	 * @param monthInfoId
	 * @return
	 * @throws FindDataException 
	 */
	public BalanceMainBean getBillData(String monthInfoId,HttpServletRequest request) throws FindDataException{
		// The session opened here is closed in the finally block on every exit, including
		// exceptions from the lookups below.
		IPublicDAO dao=createPublicDAO();
		dao.createSession();
		try{
		/**
		 * 取得小数位数的系统设置
		 */
		int decimal_digits=0;
		// decimal_digits defaults to 0 when the setting is missing or blank, and a non-numeric
		// value throws NumberFormatException. It is the scale for the totals, so at 0, 123.45
		// becomes 123, and HALF_DOWN also turns 123.5 into 123.
		SysConfig decimal_digits_config=Common.getConfig("decimal_digits",dao);
		if(decimal_digits_config!=null&&decimal_digits_config.getValue()!=null&&!decimal_digits_config.getValue().equals("")){
			decimal_digits=Integer.parseInt(decimal_digits_config.getValue());
		}
		
		BalanceMainBean mainBean=new BalanceMainBean();//根对帐单bean
		ClientPriceDAO clientPriceDAO=new ClientPriceDAO();//客户特价dao辅助类
		// The month record supplies the client id, the year and month, and the money already
		// received.
		SellReceiveMoneyMonthInfo monthInfo=(SellReceiveMoneyMonthInfo)dao.findByKey(SellReceiveMoneyMonthInfo.class, monthInfoId,false);
		CrmClientInfo client=(CrmClientInfo)dao.findByKey(CrmClientInfo.class, monthInfo.getClientId(),false);//根据客户id获取客户实体信息
		
		// The month is not zero-padded. For month 3 of year Y, the bounds become "Y-3-1" and
		// "Y-3-" plus the day returned by Tools.createMaxDay.
		String yearMonth=monthInfo.getReceiveYear()+"-"+monthInfo.getReceiveMonth();
		
		String startTime=yearMonth+"-1";
		String endTime=yearMonth+"-"+Tools.createMaxDay(yearMonth);
		
		/**
		 * 取得当前的公司信息
		 */
		BaseCompany company=ErpCommon.getCompayInfo(dao);
		mainBean.setCompanyName(company.getFullName());
		mainBean.setClientName(client.getFullName());
		if(client.getOperationer()!=null&&!client.getOperationer().equals("")){
			mainBean.setSalesman(Common.getUserNameByUserId(client.getOperationer(),dao));
		}
		mainBean.setIsAgent(client.getIsAgent());
		
		mainBean.setPayTime(startTime+" 至 "+endTime);
		
		// The session user is optional; without it, the input person and the checker flag are left
		// unset.
		UserSessionForm userSeeionForm=(UserSessionForm)request.getSession().getAttribute("userSessionForm");
		if(userSeeionForm!=null&&userSeeionForm.getUserId()!=null){
			mainBean.setInputMan(Common.getUserNameByUserId(userSeeionForm.getUserId(),dao));
		}
		mainBean.setInputTime(Tools.getNowDate());
		
		/**
		 * 从受理单，发货单中取得当月的订单，同时重新获取以前的结余账单
		 */
		Object[] temp=createOrders(startTime, endTime, monthInfo, dao,decimal_digits);
		
		// createOrders returns the unrounded month total at index 0 and the order bean list at
		// index 1.
		BigDecimal allMoney=(BigDecimal)temp[0];
		List orderList=(List)temp[1];
		mainBean.setReceivedMoney(monthInfo.getReceivedMoney().toString());
		// The outstanding amount is the unrounded total minus the received money. For example, a
		// total of 1000.456 with 200 received gives "800.456", while amountLows with 2 digits
		// gives "1000.46".
		mainBean.setNoReceivedMoney(allMoney.subtract(monthInfo.getReceivedMoney()).toString());
		mainBean.setOrderList(orderList);
		
		// amountLows is the rounded total, shown in the totals line and written in words from the
		// unrounded double just below.
		mainBean.setAmountLows(allMoney.setScale(decimal_digits,BigDecimal.ROUND_HALF_DOWN).toString());
		
		/**
		 * 货币转大写
		 */
		mainBean.setAmountWords(SimpleMoneyFormat.getInstance().format(allMoney.doubleValue()));
		
		/**
		 * 取得历史结余
		 */
		List beforeList=getBeforeMonthInfoList(monthInfo,dao);
		// The same earlier-balance list is shown on the sheet and summed into needPay, so both
		// always agree.
		mainBean.setOldList(beforeList);
		//合计应付款
		BigDecimal needPay=new BigDecimal(0).add(allMoney).subtract(monthInfo.getReceivedMoney());
		for(int i=0;i<beforeList.size();i++){
			SellReceiveMoneyMonthInfo receiveMoneyMonthInfo=(SellReceiveMoneyMonthInfo) beforeList.get(i);
			needPay=needPay.add(receiveMoneyMonthInfo.getNoReceivedMoney());
		}
		mainBean.setNeedPay(needPay.setScale(decimal_digits,BigDecimal.ROUND_HALF_DOWN).toString());
		if(userSeeionForm!=null){
			mainBean.setIsCheckMan(Common.isInRole("OrderCheckMan", userSeeionForm.getUserId(), dao));
		}
		
		return mainBean;
		}finally{
			dao.closeSession();
		}
	}

	/**
	 * 从受理单，发货单中取得当月的订单
	 * @param startTime
	 * @param endTime
	 * @param monthInfo
	 * @param dao
	 * @param decimal_digits 
	 * @return
	 * @throws FindDataException
	 */
	private Object[] createOrders(String startTime, String endTime, SellReceiveMoneyMonthInfo monthInfo, IPublicDAO dao, int decimal_digits) throws FindDataException {
		/**
		 * "退单是否显示退单备注"系统设置
		 */
		boolean isShowReturnFormRecode=false;
		// When this setting is not "1", rework forms with zero money are dropped from the
		// statement entirely.
		SysConfig balance_showReturnFormRecord_Config=Common.getConfig("balance_showReturnFormRecord",dao);
		if(balance_showReturnFormRecord_Config!=null&&balance_showReturnFormRecord_Config.getValue()!=null&&balance_showReturnFormRecord_Config.getValue().equals("1")){
			isShowReturnFormRecode=true;
		}
		
		/**
		 * 单据创建日期是否只显示“月-日”
		 */
		boolean timeFormat=true;
		// Dates are shown in full by default; a value of "0" keeps only the month and day by
		// splitting the formatted date on "-" and taking parts 1 and 2. This needs a three-part
		// date string.
		SysConfig balance_timeFormat_Config=Common.getConfig("balance_timeFormat",dao);
		if(balance_timeFormat_Config!=null&&balance_timeFormat_Config.getValue()!=null&&balance_timeFormat_Config.getValue().equals("0")){
			timeFormat=false;
		}
		
		/**
		 * "是否启用失样样式"系统设置
		 */
		boolean isShowLose=false;
		// With the setting at "1", teeth flagged as lost are printed as X in the quadrant strings
		// of order forms.
		SysConfig enable_loseStyle_Config=Common.getConfig("enable_loseStyle",dao);
		if(enable_loseStyle_Config!=null&&enable_loseStyle_Config.getValue()!=null&&enable_loseStyle_Config.getValue().equals("1")){
			isShowLose=true;
		}
		
		SellReceiveMoneyDAO receiveMoneyDao=new SellReceiveMoneyDAO();
		List orderList=new ArrayList();
		BigDecimal allMoney=new BigDecimal(0);//此次对帐单的总额
		// The beans arrive already sorted by getAllRow, and the order list keeps that order.
		Object[] temp=getAllRow(startTime,endTime,monthInfo.getClientId(),dao);
		for(int i=0;i<temp.length;i++){
			BalanceBean bean=(BalanceBean)temp[i];
			BalanceOrderBean orderBean=new BalanceOrderBean();
			// The delivery bill is looked up by the form's own type and id. For return forms, it
			// is replaced by the original order's bill further down.
			SellSendGoodsBill sendGoodsBill=ErpCommon.getSendGoodsBill(bean.getFormType(),bean.getFormId(),dao);
			// Form types are "0" order, "1" rework and "2" return; any other type is skipped
			// without a row or amount.
			if(bean.getFormType().equals("0")){//订单
				SellOrderForm orderForm=(SellOrderForm)bean.getPo();
				String acceptTime=Tools.changeDateFormatDay(orderForm.getAcceptTime());
				if(timeFormat){
					orderBean.setAcceptTiem(acceptTime);	
				}else{
					String[] acceptTimeTemp=acceptTime.split("-");
					// In month-day mode, for example, "Y-3-15" becomes "3-15".
					orderBean.setAcceptTiem(acceptTimeTemp[1]+"-"+acceptTimeTemp[2]);
				}
				
				orderBean.setGlideNo(orderForm.getGlideNo());
				orderBean.setDoctorName(ErpCommon.getLinkmanNameById(dao, orderForm.getDoctorId()));
				orderBean.setSuffererName(orderForm.getSuffererName());
				orderBean.setOrderTotal(orderForm.getOrderMoney().setScale(decimal_digits,BigDecimal.ROUND_HALF_DOWN).toString());
				orderBean.setIsChecked(orderForm.getIsChecked());
				orderBean.setIsDoctorChecked(orderForm.getIsDoctorChecked());
				orderBean.setFormType("0");
				orderBean.setFormId(orderForm.getBillId());
				orderBean.setOrderRemark(orderForm.getOtherRemark());
				/**
				 * 取得所有产品
				 */
				List productList=creProductListByOrderForm(orderForm,dao,isShowLose,decimal_digits);
				
				//把贵金属加为产品
				if(orderForm.getPreciousMetalId()!=null&&(!orderForm.getPreciousMetalId().equals(""))&&(!orderForm.getPreciousMetalId().equals("0"))){
					// A precious metal id that is not null, "", or "0" adds an extra product row
					// with the metal name, the unit grams and a metal state label. Its price is
					// set only when the metal unit price exists, and it does not change allMoney.
					BalanceProductBean productBean=new BalanceProductBean();
					productBean.setProductName(ErpCommon.getPreciousMetalNameById(orderForm.getPreciousMetalId(),dao));
					if(orderForm.getMetalUnitPrice()!=null){
						productBean.setUnitPrice(orderForm.getMetalUnitPrice().toString());	
					}
					// The metal quantity is the weight multiplied by the unit wastage, formatted
					// with String.valueOf.
					productBean.setAmount(String.valueOf(orderForm.getMetalWeight()*orderForm.getMetalUnitWastage()));
					productBean.setUnit("克");//贵金属的单位
					productBean.setOrderState("贵金属");
					productList.add(productBean);
				}
				
				orderBean.setProductList(productList);
				
				if(sendGoodsBill!=null){
					String sendTime=Tools.changeDateFormatDay(sendGoodsBill.getSendTime());
					if(sendTime!=null){
						if(timeFormat){
							orderBean.setSendTime(sendTime);
						}else{
							String[] sendTimeTemp=sendTime.split("-");
							orderBean.setSendTime(sendTimeTemp[1]+"-"+sendTimeTemp[2]);
						}
					}
					orderBean.setBillGlideNo(sendGoodsBill.getBillGlideNo());
				}
				
				// A receive-money record marks the order as paid only when its isPayed is "1", and
				// it supplies the paid amount. Without a record, the paid amount falls back to the
				// full order money.
				SellReceiveMoney receiveMoney=receiveMoneyDao.getReceiveMoney("0", orderForm.getBillId(),dao);
				if(receiveMoney!=null){
					if(receiveMoney.getIsPayed()!=null&&receiveMoney.getIsPayed().equals("1")){
						orderBean.setIsPayed("1");
					}
					orderBean.setPayedMoney((receiveMoney.getAllPay()).toString());
				}else{
					orderBean.setPayedMoney(orderForm.getOrderMoney().toString());
				}
				
				allMoney=allMoney.add(orderForm.getOrderMoney());
				orderList.add(orderBean);
			}else if(bean.getFormType().equals("1")){//返工单
				SellReturnWorkForm returnForm=(SellReturnWorkForm)bean.getPo();
				// Zero-money rework forms are skipped only while the remark setting is off; with
				// it on, they are listed with a total of 0.
				if(!isShowReturnFormRecode&&returnForm.getReturnMoney().doubleValue()==0){//判断“退单是否显示退单备注”系统设置
					continue;
				}
				
				//手工单需要单独判断
				if(returnForm.getIsManual()!=null&&returnForm.getIsManual().equals("1")){
					// Manual rework forms carry the doctor and patient themselves; other rework
					// forms take them from the linked order form.
					orderBean.setDoctorName(ErpCommon.getLinkmanNameById(dao, returnForm.getDoctorId()));
					orderBean.setSuffererName(returnForm.getSuffererName());
				}else{
					SellOrderForm orderForm=(SellOrderForm)dao.findByKey(SellOrderForm.class, returnForm.getOrderFormId(),false);
					orderBean.setDoctorName(ErpCommon.getLinkmanNameById(dao, orderForm.getDoctorId()));
					orderBean.setSuffererName(orderForm.getSuffererName());
				}
				
				
				String acceptTime=Tools.changeDateFormatDay(returnForm.getAcceptTime());
				if(timeFormat){
					orderBean.setAcceptTiem(acceptTime);
				}else{
					String[] acceptTimeTemp=acceptTime.split("-");
					orderBean.setAcceptTiem(acceptTimeTemp[1]+"-"+acceptTimeTemp[2]);
				}
				
				orderBean.setGlideNo(returnForm.getGlideNo());
				// Rework money counts as a positive charge, both in the row total and in allMoney.
				orderBean.setOrderTotal(returnForm.getReturnMoney().setScale(decimal_digits,BigDecimal.ROUND_HALF_DOWN).toString());
				orderBean.setIsChecked(returnForm.getIsChecked());
				orderBean.setIsDoctorChecked(returnForm.getIsDoctorChecked());
				orderBean.setFormType("1");
				orderBean.setFormId(returnForm.getReturnId());
				
				if(sendGoodsBill!=null){
					String sendTime=Tools.changeDateFormatDay(sendGoodsBill.getSendTime());
					if(sendTime!=null){
						if(timeFormat){
							orderBean.setSendTime(sendTime);
						}else{
							String[] sendTimeTemp=sendTime.split("-");
							orderBean.setSendTime(sendTimeTemp[1]+"-"+sendTimeTemp[2]);
						}
					}
					orderBean.setBillGlideNo(sendGoodsBill.getBillGlideNo());
				}
				SellReceiveMoney receiveMoney=receiveMoneyDao.getReceiveMoney("1", returnForm.getReturnId(),dao);
				if(receiveMoney!=null){
					if(receiveMoney.getIsPayed()!=null&&receiveMoney.getIsPayed().equals("1")){
						orderBean.setIsPayed("1");
					}
					orderBean.setPayedMoney((receiveMoney.getAllPay()).toString());
				}else{
					orderBean.setPayedMoney(returnForm.getReturnMoney().toString());
				}
				List list=creProductListByReturnForm(returnForm,dao,decimal_digits);
				orderBean.setProductList(list);
				// The unscaled rework money is added, so rounding happens only once, on the final
				// total.
				allMoney=allMoney.add(returnForm.getReturnMoney());
				orderList.add(orderBean);
			}else if(bean.getFormType().equals("2")){//退货单
				SellUntreadForm untreadForm=(SellUntreadForm)bean.getPo();
				// A return is shown through its original order, using that order's accept time,
				// number, doctor, patient and products.
				SellOrderForm orderForm=(SellOrderForm)dao.findByKey(SellOrderForm.class, untreadForm.getOrderFormId(),false);
				String acceptTime=Tools.changeDateFormatDay(orderForm.getAcceptTime());
				if(timeFormat){
					orderBean.setAcceptTiem(acceptTime);
				}else{
					String[] acceptTimeTemp=acceptTime.split("-");
					orderBean.setAcceptTiem(acceptTimeTemp[1]+"-"+acceptTimeTemp[2]);
				}
				orderBean.setGlideNo(orderForm.getGlideNo());
				orderBean.setDoctorName(ErpCommon.getLinkmanNameById(dao, orderForm.getDoctorId()));
				orderBean.setSuffererName(orderForm.getSuffererName());
				// The order money is negated for display; for example, an order of 300 shows as
				// -300 at the configured scale.
				orderBean.setOrderTotal(orderForm.getOrderMoney().negate().setScale(decimal_digits,BigDecimal.ROUND_HALF_DOWN).toString());
				orderBean.setIsChecked(orderForm.getIsChecked());
				orderBean.setIsDoctorChecked(orderForm.getIsDoctorChecked());
				orderBean.setFormType("2");
				orderBean.setFormId(orderForm.getBillId());
				// The return uses the original order's delivery bill, replacing the one looked up
				// from its own type and id.
				sendGoodsBill=ErpCommon.getSendGoodsBill("0",orderForm.getBillId(),dao);
				if(sendGoodsBill!=null){
					String sendTime=Tools.changeDateFormatDay(sendGoodsBill.getSendTime());
					if(sendTime!=null){
						if(timeFormat){
							orderBean.setSendTime(sendTime);
						}else{
							String[] sendTimeTemp=sendTime.split("-");
							orderBean.setSendTime(sendTimeTemp[1]+"-"+sendTimeTemp[2]);
						}
					}
					orderBean.setBillGlideNo(sendGoodsBill.getBillGlideNo());
				}
				orderBean.setProductList(creProductListByOrderForm(orderForm,dao,isShowLose,decimal_digits));
				
				orderBean.setOrderRemark("退货");
				
				// The full order money is subtracted from the month total, which offsets the
				// original charge.
				allMoney=allMoney.subtract(orderForm.getOrderMoney());
				orderList.add(orderBean);
			}
		}
		
		// The unrounded total and the ordered rows are returned together for getBillData to
		// unpack.
		return new Object[]{allMoney,orderList};
	}

	/**
	 * 根据返工单中的价格获取产品列表
	 * @param returnForm
	 * @return
	 * @throws FindDataException 
	 */
	private List creProductListByReturnForm(SellReturnWorkForm returnForm, IPublicDAO dao, int decimal_digits) throws FindDataException {
		// One product bean is built per price row of form type "1". Colour joins the tooth colour
		// and the other colour with a space, using only the other colour when the tooth colour is
		// null.
		List productList=new ArrayList();
		/**
		 * 取得所有产品价格
		 */
		List productPriceList=getProductPriceList("1",returnForm.getReturnId(),dao);
		// Each price row's product is loaded by id to get the name and the unit dictionary code.
		for(int i=0;i<productPriceList.size();i++){
			SellProductPrice price=(SellProductPrice)productPriceList.get(i);
			BaseProduct product=(BaseProduct)dao.findByKey(BaseProduct.class, price.getProductId(),false);
			BalanceProductBean bean=new BalanceProductBean();
			bean.setProductName(product.getProductName());
			bean.setUnit(Common.getDictNameByCode("unit",product.getUnit(),dao));//产品单位
			String color=returnForm.getToothColor();
			if(returnForm.getOtherColor()!=null){
				color=(color==null?"":color+" ")+returnForm.getOtherColor();
			}
			bean.setColor(color);//颜色
			String isReturn="0";
			// Price rows flagged as returned show the rework form's return type name, and all
			// other rows show a normal state. The same flag filters the tooth list used for the
			// quadrants.
			if(price.getIsReturn()!=null&&price.getIsReturn().equals("1")){
				isReturn="1";
			}
			if(isReturn.equals("1")){
				bean.setOrderState(Common.getDictNameByCode("returnType",returnForm.getReturnType(),dao));
			}else{
				bean.setOrderState("正常");
			}
			// The unit price is scaled to decimal_digits with HALF_DOWN, and the amount is kept as
			// its plain string form.
			bean.setUnitPrice(price.getPrice().setScale(decimal_digits,BigDecimal.ROUND_HALF_DOWN).toString());
			bean.setAmount(String.valueOf(price.getAmount()));
			getProductPlaceByReturnForm(returnForm, price.getProductId(),isReturn, bean, dao);
			productList.add(bean);
		}
		return productList;
	}
	
	/**
	 * 根据产品id获取齿位
	 * @param returnForm
	 * @param productId
	 * @param isReturn
	 * @param bean
	 * @param dao 
	 * @throws FindDataException 
	 */
	private void getProductPlaceByReturnForm(SellReturnWorkForm returnForm, String productId, String isReturn, BalanceProductBean bean, IPublicDAO dao) throws FindDataException {
		// Framework and peg products read their four quadrant strings from SellOtherPlace, with
		// kinds "2" and "3" under form type "1". Every other product builds them from the rework
		// tooth list.
		if(returnForm.getFrameworkId()!=null&&returnForm.getFrameworkId().equals(productId)){//如果为架子
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("1", returnForm.getReturnId(), "2", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else if(returnForm.getPegId()!=null&&returnForm.getPegId().equals(productId)){//如果是销钉
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("1", returnForm.getReturnId(), "3",dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else{
			// The array order is LT, LB, RT, RB, which matches the indexes returned by
			// getReturnFormPlaceByProductId.
			String[] temp=getReturnFormPlaceByProductId(returnForm.getReturnId(),productId,isReturn,dao);
			bean.setLT(temp[0]);
			bean.setLB(temp[1]);
			bean.setRT(temp[2]);
			bean.setRB(temp[3]);
		}
	}
	
	/**
	 * 根据产品Id获取各个象限中的齿位数字
	 * @param returnId
	 * @param productId
	 * @param isReturn
	 * @return
	 * @throws FindDataException 
	 */
	public String[] getReturnFormPlaceByProductId(String returnId,String productId,String isReturn,IPublicDAO dao) throws FindDataException{
		
		
		// Rows come back ordered by number. Left quadrants prepend, so they read in reverse order,
		// and right quadrants append. For example, LT numbers 1, 2, 3 give "321", while RT 1, 2, 3
		// gives "123". Locations other than the four are ignored.
		String query="select po from SellReturnWorkFormToothList as po where po.returnId='"+returnId+"' and po.productId='"+productId+"' and po.isReturn='"+isReturn+"' order by po.number ";
		List list=dao.find(query,false);
		
		StringBuffer lt=new StringBuffer("");
		StringBuffer lb=new StringBuffer("");
		StringBuffer rt=new StringBuffer("");
		StringBuffer rb=new StringBuffer("");
		for(int i=0;i<list.size();i++){
			SellReturnWorkFormToothList po=(SellReturnWorkFormToothList)list.get(i);
			String location=po.getLocation();
			if(location.equals("LT")){
				lt.insert(0, po.getNumber());
			}else if(location.equals("LB")){
				lb.insert(0, po.getNumber());
			}else if(location.equals("RT")){
				rt.append(po.getNumber());
			}else if(location.equals("RB")){
				rb.append(po.getNumber());
			}
		}
		return new String[]{lt.toString(),lb.toString(),rt.toString(),rb.toString()};
	}

	/**
	 * 根据受理单中的所有产品价格来获得所有产品的bean
	 * @param orderForm
	 * @param dao
	 * @return
	 * @throws FindDataException 
	 */
	private List creProductListByOrderForm(SellOrderForm orderForm, IPublicDAO dao, boolean isShowLose, int decimal_digits) throws FindDataException {
		// This mirrors the rework version for form type "0", except that every row shows a normal
		// state and tooth placement can mark lost teeth.
		List productList=new ArrayList();
		/**
		 * 取得所有产品价格
		 */
		List productPriceList=getProductPriceList("0",orderForm.getBillId(),dao);
		for(int i=0;i<productPriceList.size();i++){
			SellProductPrice price=(SellProductPrice)productPriceList.get(i);
			BaseProduct product=(BaseProduct)dao.findByKey(BaseProduct.class, price.getProductId(),false);
			BalanceProductBean bean=new BalanceProductBean();
			bean.setProductName(product.getProductName());
			bean.setUnit(Common.getDictNameByCode("unit",product.getUnit(),dao));//产品单位
			String color=orderForm.getToothColor();
			if(orderForm.getOtherColor()!=null){
				color=(color==null?"":color+" ")+orderForm.getOtherColor();
			}
			bean.setColor(color);//颜色
			// Order-form products always show the normal state; only rework rows use a return type
			// name.
			bean.setOrderState("正常");
			bean.setUnitPrice(price.getPrice().setScale(decimal_digits,BigDecimal.ROUND_HALF_DOWN).toString());
			bean.setAmount(String.valueOf(price.getAmount()));
			getProductPlaceByOrderForm(orderForm, price.getProductId(), bean, dao,isShowLose);
			productList.add(bean);
		}
		return productList;
	}

	/**
	 * 根据产品id获取齿位
	 * @param orderForm
	 * @param productId
	 * @param bean
	 * @param dao 
	 * @param isShowLose
	 * @throws FindDataException 
	 */
	private void getProductPlaceByOrderForm(SellOrderForm orderForm, String productId, BalanceProductBean bean, IPublicDAO dao, boolean isShowLose) throws FindDataException {
		// The product id is matched against the framework, peg and three other ids in that order,
		// and the first match decides the SellOtherPlace kind, "2" to "6". No match falls through
		// to the tooth list.
		if(orderForm.getFrameworkId()!=null&&orderForm.getFrameworkId().equals(productId)){//如果为架子
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("0", orderForm.getBillId(), "2", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());	
		}else if(orderForm.getPegId()!=null&&orderForm.getPegId().equals(productId)){//如果是销钉
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("0", orderForm.getBillId(), "3",dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());	
		}else if(orderForm.getOther1Id()!=null&&orderForm.getOther1Id().equals(productId)){//如果是製作方式1
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("0", orderForm.getBillId(), "4",dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());	
		}else if(orderForm.getOther2Id()!=null&&orderForm.getOther2Id().equals(productId)){//如果是製作方式2
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("0", orderForm.getBillId(), "5",dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());	
		}else if(orderForm.getOther3Id()!=null&&orderForm.getOther3Id().equals(productId)){//如果是製作方式3
			SellOtherPlace otherPlace=ErpCommon.getOtherPlace("0", orderForm.getBillId(), "6",dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());	
		}else{
			// The order form's tooth list is used for every product that matched none of the
			// special ids.
			String[] temp=getOrderFormPlaceByProductId(orderForm.getBillId(),productId,true,dao,isShowLose);
			bean.setLT(temp[0]);
			bean.setLB(temp[1]);
			bean.setRT(temp[2]);
			bean.setRB(temp[3]);
		}
	}

	/**
	 * 根据产品Id获取各个象限中的齿位数字
	 * @param billId
	 * @param productId
	 * @return
	 * @throws FindDataException 
	 */
	public String[] getOrderFormPlaceByProductId(String billId,String productId,boolean isDesc,IPublicDAO dao,boolean isShowLose) throws FindDataException{

		
		// This query does not filter on the return flag, so every tooth row of the product on the
		// order is included, sorted by number.
		String query="select po from SellOrderFormToothList as po where po.orderFormId='"+billId+"' and po.productId='"+productId+"' order by po.number ";
		List list=dao.find(query,false);
		
		StringBuffer lt=new StringBuffer("");
		StringBuffer lb=new StringBuffer("");
		StringBuffer rt=new StringBuffer("");
		StringBuffer rb=new StringBuffer("");
		for(int i=0;i<list.size();i++){
			SellOrderFormToothList po=(SellOrderFormToothList)list.get(i);
			
			//判断当前齿位是否失样样式
			boolean toothIsLose=false;
			// A tooth counts as lost only when isLose is "1"; it is drawn as X only when the lose
			// style setting is also on.
			if(po.getIsLose()!=null&&po.getIsLose().equals("1")){
				toothIsLose=true;
			}
			
			String location=po.getLocation();
			String number=po.getNumber();
			// The X keeps the tooth's slot in the string. For example, LT numbers 1, 2 (lost), 3
			// give "3X1".
			String loseStyle="X";
			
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
		return new String[]{lt.toString(),lb.toString(),rt.toString(),rb.toString()};
	}

	/**
	 * 获取所有相关的受理单，返工单，退货单
	 * @param startTime
	 * @param endTime
	 * @param clientId 
	 * @param dao
	 * @return
	 * @throws FindDataException 
	 */
	private Object[] getAllRow(String startTime, String endTime, String clientId, IPublicDAO dao) throws FindDataException {
		/**
		 * "月结算单是按发货时间还是按受理时间来计算"系统设置
		 */
		String settleAccountType="0";
		// The settlement basis defaults to "0", which is accept date; any other non-blank value
		// selects delivery date for order and rework forms.
		SysConfig config=Common.getConfig("settleAccountType",dao);
		if(config!=null&&config.getValue()!=null&&!config.getValue().equals("")){
			settleAccountType=config.getValue();
		}
		/**
		 * 订单的排列顺序
		 */
		String balanceOrder="1";
		// The sort key defaults to "1", accept time; compareDate switches to send time only for
		// "2".
		SysConfig orderConfig=Common.getConfig("balance_order",dao);
		if(orderConfig!=null&&orderConfig.getValue()!=null&&!orderConfig.getValue().equals("")){
			balanceOrder=orderConfig.getValue();
		}
		
		List<BalanceBean> billList=new ArrayList<BalanceBean>();
		
		// Beans for order forms take their accept and actual delivery times as sort keys.
		List orderFormList=getOrderFormList(startTime,endTime,settleAccountType,clientId,dao);
		for(int i=0;i<orderFormList.size();i++){
			SellOrderForm temp=(SellOrderForm)orderFormList.get(i);
			BalanceBean bean=new BalanceBean();
			bean.setFormType("0");//订单类型
			bean.setFormId(temp.getBillId());
			bean.setAcceptTime(Tools.changeDateFormatDay(temp.getAcceptTime()));
			bean.setSendTime(Tools.changeDateFormatDay(temp.getFactDeliverTime()));
			bean.setPo(temp);
			billList.add(bean);
		}	
		
		List returnFormList=getReturnFormList(startTime,endTime,settleAccountType,clientId,dao);
		for(int i=0;i<returnFormList.size();i++){
			SellReturnWorkForm temp=(SellReturnWorkForm)returnFormList.get(i);
			BalanceBean bean=new BalanceBean();
			bean.setFormType("1");//返工单类型
			bean.setFormId(temp.getReturnId());
			bean.setAcceptTime(Tools.changeDateFormatDay(temp.getAcceptTime()));
			bean.setSendTime(Tools.changeDateFormatDay(temp.getFactDeliverTime()));
			bean.setPo(temp);
			billList.add(bean);
		}	
		
		// Returns are always selected by return date, whatever the settlement basis.
		List untreadFormList=getUntreadFormList(startTime,endTime,clientId,dao);
		for(int i=0;i<untreadFormList.size();i++){
			SellUntreadForm temp=(SellUntreadForm)untreadFormList.get(i);
			BalanceBean bean=new BalanceBean();
			bean.setFormType("2");//退货单类型
			bean.setFormId(temp.getUntreadId());
			// The return time fills both keys, so returns sort by it under either sort setting.
			bean.setAcceptTime(Tools.changeDateFormatDay(temp.getUntreadTime()));
			bean.setSendTime(Tools.changeDateFormatDay(temp.getUntreadTime()));
			bean.setPo(temp);
			billList.add(bean);
		}
		
		// Bubble sort over all three form types: adjacent beans swap only when compareDate returns
		// true. Beans missing the compared time drift to the end, and pairs that do not swap keep
		// their query order.
		Object[] beans= billList.toArray();
		
		BalanceBean temp=null;
		for(int i=0;i<beans.length;i++){
			for(int j=0;j<beans.length-i-1;j++){
				if(compareDate((BalanceBean)beans[j],(BalanceBean)beans[j+1],balanceOrder)){
					temp=(BalanceBean)beans[j];
					beans[j]=beans[j+1];
					beans[j+1]=temp;
				}
			}
		}
		
		return beans;
	}
	

	/**
	 * 取得指定月份的退货单
	 * @param startTime
	 * @param endTime
	 * @param clientId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	private List<?> getUntreadFormList(String startTime, String endTime, String clientId, IPublicDAO dao) throws FindDataException {
		// The query selects returns with state '0' for the client whose return time lies between
		// the month's first and last day bounds, ordered by return time and then input time.
		String query="select po from SellUntreadForm as po where po.state='0'  and po.untreadTime>='"+startTime+"' and po.untreadTime <= '"+endTime+"' and po.clientId='"+clientId+"' order by po.untreadTime,po.inputTime";
		return dao.find(query,false);
	}

	

	/**
	 * 支取指定日期的订单
	 * 
	 * @param startTime
	 * @param endTime
	 * @param settleAccountType
	 * @param clientId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	private List<?> getOrderFormList(String startTime, String endTime,
			String settleAccountType, String clientId, IPublicDAO dao)
			throws FindDataException {
		String query = null;
		// Order forms are chosen by their payYear and payMonth, parsed from the start bound; for
		// "Y-3-1" that is year Y, month 3. The endTime argument is not used in either query.
		String[] temp = startTime.split("-");
		int payYear = Integer.parseInt(temp[0]);
		int payMonth = Integer.parseInt(temp[1]);
		// Accept-date mode selects orders with state '0' in flow states 1 to 6. Delivery-date mode
		// also requires an actual delivery time and sorts by it instead of by accept time.
		if (settleAccountType.equals("0")) {//按受理日期计算
			query = "select po from SellOrderForm as po where po.state='0' and po.flowState in ('1','2','3','4','5','6') and po.payYear="+payYear+" and po.payMonth = "+payMonth
					+ " and po.clientId='"+clientId+"' order by po.acceptTime,po.glideNo,po.inputTime";
		} else {
			query = "select po from SellOrderForm as po where po.state='0' and po.flowState in ('1','2','3','4','5','6') and po.payYear="+payYear+" and po.payMonth = "+payMonth
					+ " and po.factDeliverTime is not null and po.clientId='"
					+ clientId
					+ "' order by po.factDeliverTime,po.glideNo,po.inputTime";
		}
		return dao.find(query,false);
	}

	/**
	 * 取的指定日期的返工单
	 * @param startTime
	 * @param endTime
	 * @param settleAccountType
	 * @param clientId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	private List<?> getReturnFormList(String startTime, String endTime,
			String settleAccountType, String clientId, IPublicDAO dao) throws FindDataException {
		// Unlike order forms, rework forms are filtered by the date range itself, on accept time
		// or actual delivery time, and only flow states 1 to 3 are included.
		String query=null;
		if(settleAccountType.equals("0")){//按受理日期计算
			query="select po from SellReturnWorkForm as po where po.clientId='"+clientId+"' and po.state='0' and po.flowState in ('1','2','3') and '"+startTime+"'<=po.acceptTime and po.acceptTime<='"+endTime+"' order by po.acceptTime,po.inputTime";
		}else{//按发货日期计算
			query="select po from SellReturnWorkForm as po where po.clientId='"+clientId+"' and po.state='0' and po.flowState in ('1','2','3') and '"+startTime+"'<=po.factDeliverTime and po.factDeliverTime<='"+endTime+"' order by po.factDeliverTime,po.inputTime";
		}
		return dao.find(query,false);
	}
	
	/**
	 * 根据指定的formId和formType取得产品价格
	 * @param formId
	 * @param formType
	 * @return
	 * @throws FindDataException 
	 */
	private List getProductPriceList(String formType,String formId,IPublicDAO dao) throws FindDataException {
		// Callers pass form type "0" for order forms and "1" for rework forms. The result holds
		// every price row for that form, in no specified order.
		String query="from SellProductPrice as po where po.formType='"+formType+"' and po.formId='"+formId+"'";
		return dao.find(query,false);
	}

	
}
