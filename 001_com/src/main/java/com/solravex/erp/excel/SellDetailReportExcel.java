/*
 * Builds a client's order-detail spreadsheet from an .xls template, and separately gathers the
 * data such a sheet shows. getBillData loads one monthly receivable record and derives that
 * month's date range. It collects the client's order forms (type "0"), rework forms ("1") and
 * return forms ("2") through getAllRow, and createOrders turns them into row beans and a running
 * money total inside a BalanceMainBean. toExcel reads a BalanceMainBean from the session attribute
 * "SellDetailReport_Session" and writes it out: a block of rows per order on sheet 0, then
 * per-product quantity totals on sheet 1. Each product's tooth positions are split into four
 * quadrant strings (LT, RT, LB, RB), taken either from tooth-list rows or from SellOtherPlace
 * records.
 */
package com.solravex.erp.excel;

import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.crm.dao.ClientPriceDAO;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.sell.po.SellOtherPlace;
import com.solravex.erp.sell.po.SellProductPrice;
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
 * 订单明细表 Excel 导出
 */
public class SellDetailReportExcel extends ExcelImpl {
	/** 模版文件 **/
	private static String MODELFILE = "订单明细表模板.xls";

	/* 获取Excel文件名
	 * @return 
	 */
	public String getDisplayName() {
		// The name shown for the download; it is distinct from MODELFILE, which is only read as
		// the template.
		return "订单明细表.xls";
	}

	/* 生成符合条件的Excel
	 * @param request
	 * @param os
	 * @throws IOException
	 * @throws RowsExceededException
	 * @throws WriteException
	 * @throws ServletException 
	 * @throws FindDataException 
	 * @throws ClueOnException 
	 */
	public Object toExcel(HttpServletRequest request, OutputStream os) throws IOException, RowsExceededException, WriteException, ServletException, FindDataException, ClueOnException {
		// Resolves the template name against the web application's root directory, so the .xls
		// file must sit there for the copy below to work.
		String path = request.getRealPath(MODELFILE);
		WritableWorkbook wb = null;
		try {
			// Copies the template into a writable workbook bound to os. The workbook is returned
			// at the end without write or close being called here, so nothing reaches os unless
			// the caller does that.
			wb = Workbook.createWorkbook(os, Workbook.getWorkbook(new File(path)));
		} catch (Exception e) {
			// Any failure to read or copy the template becomes an IOException, with the original
			// exception kept as its cause.
			IOException ioe = new IOException("不能获取订单明细表模板！");
			ioe.initCause(e);
			throw ioe;
		}
		// Sheet 0 receives the order rows and sheet 1 (fetched near the end) the product summary,
		// so the template must contain at least two sheets.
		WritableSheet ws = wb.getSheet(0);
		//title Format
		WritableFont titleFont = new WritableFont(WritableFont.createFont("宋体"), 18, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
		titleFormat.setAlignment(Alignment.CENTRE);
		titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);

		//Column Format
		WritableFont columnFont = new WritableFont(WritableFont.createFont("宋体"), 12, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		WritableCellFormat columnFormat = new WritableCellFormat(columnFont);
		columnFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		columnFormat.setAlignment(Alignment.LEFT);
		columnFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		columnFormat.setBackground(Colour.ICE_BLUE);

		//内容字体格式 -- 初始化
		WritableFont bodyFont = new WritableFont(WritableFont.createFont("宋体"), 9, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		//位置字体格式
		WritableFont toothFont = new WritableFont(WritableFont.createFont("宋体"), 9, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		//body Format
		WritableCellFormat bodyFormat = new WritableCellFormat(bodyFont);
		bodyFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		bodyFormat.setBackground(Colour.WHITE);//设置背景色
		bodyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);//设置内容垂直居中显示
		bodyFormat.setWrap(true);//设自动换行

		//body Format
		WritableCellFormat noBorderFormat = new WritableCellFormat(bodyFont);
		noBorderFormat.setBackground(Colour.WHITE);//设置背景色
		noBorderFormat.setVerticalAlignment(VerticalAlignment.CENTRE);//设置内容垂直居中显示

		WritableFont centerFont = new WritableFont(WritableFont.createFont("宋体"), 9, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		//center Format
		WritableCellFormat centerFormat = new WritableCellFormat(centerFont);
		centerFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		centerFormat.setBackground(Colour.WHITE);//设置背景色
		centerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);//设置内容垂直居中显示
		centerFormat.setAlignment(Alignment.CENTRE);
		centerFormat.setWrap(true);//设自动换行

		// Cells using this pattern show two decimals whatever decimal_digits was when the totals
		// were built; it is used for the order-total column 13.
		NumberFormat nf = new NumberFormat("0.00");
		//center format
		WritableCellFormat numberFormat = new WritableCellFormat(nf);
		numberFormat.setFont(centerFont);
		numberFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		numberFormat.setBackground(Colour.WHITE);//设置背景色
		numberFormat.setVerticalAlignment(VerticalAlignment.CENTRE);//设置内容垂直居中显示
		numberFormat.setAlignment(Alignment.CENTRE);
		numberFormat.setWrap(true);//设自动换行

		//right align
		WritableCellFormat rightFormat = new WritableCellFormat(centerFont);
		rightFormat.setBackground(Colour.WHITE);//设置背景色
		rightFormat.setVerticalAlignment(VerticalAlignment.CENTRE);//设置内容垂直居中显示
		rightFormat.setAlignment(Alignment.RIGHT);

		//left align
		WritableCellFormat leftFormat = new WritableCellFormat(centerFont);
		leftFormat.setBackground(Colour.WHITE);//设置背景色
		leftFormat.setVerticalAlignment(VerticalAlignment.CENTRE);//设置内容垂直居中显示
		leftFormat.setAlignment(Alignment.LEFT);

		//内容带金额的
		WritableCellFormat moneyFormat = new WritableCellFormat(bodyFont);
		moneyFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		moneyFormat.setBackground(Colour.WHITE);//设置背景色
		moneyFormat.setAlignment(Alignment.RIGHT);//设置内容设置居右显示
		moneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);

		/**位置式样（排列式样 Locate Style）**/
		//左上
		WritableCellFormat ltFormat = new WritableCellFormat(toothFont);
		ltFormat.setAlignment(Alignment.RIGHT);//设置内容设置居右显示
		ltFormat.setVerticalAlignment(VerticalAlignment.CENTRE);//设置内容垂直居中显示
		ltFormat.setBorder(Border.RIGHT, BorderLineStyle.DOTTED, Colour.BLACK);
		ltFormat.setBorder(Border.BOTTOM, BorderLineStyle.DOTTED, Colour.BLACK);

		//右上
		WritableCellFormat rtFormat = new WritableCellFormat(toothFont);
		rtFormat.setAlignment(Alignment.LEFT);//设置内容设置居左显示
		rtFormat.setVerticalAlignment(VerticalAlignment.CENTRE);//设置内容垂直居中显示
		rtFormat.setBorder(Border.LEFT, BorderLineStyle.DOTTED, Colour.BLACK);
		rtFormat.setBorder(Border.BOTTOM, BorderLineStyle.DOTTED, Colour.BLACK);

		//左下
		WritableCellFormat lbFormat = new WritableCellFormat(toothFont);
		lbFormat.setAlignment(Alignment.RIGHT);//设置内容设置居右显示
		lbFormat.setVerticalAlignment(VerticalAlignment.CENTRE);//设置内容垂直居中显示
		lbFormat.setBorder(Border.TOP, BorderLineStyle.DOTTED, Colour.BLACK);
		lbFormat.setBorder(Border.RIGHT, BorderLineStyle.DOTTED, Colour.BLACK);
		lbFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);

		//右下
		WritableCellFormat rbFormat = new WritableCellFormat(toothFont);
		rbFormat.setAlignment(Alignment.LEFT);//设置内容设置居左显示
		rbFormat.setVerticalAlignment(VerticalAlignment.CENTRE);//设置内容垂直居中显示
		rbFormat.setBorder(Border.TOP, BorderLineStyle.DOTTED, Colour.BLACK);
		rbFormat.setBorder(Border.LEFT, BorderLineStyle.DOTTED, Colour.BLACK);
		rbFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);
		//合计式样
		WritableCellFormat allTotalFormat = new WritableCellFormat(centerFont);
		allTotalFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		allTotalFormat.setBackground(Colour.WHITE);//设置背景色
		allTotalFormat.setVerticalAlignment(VerticalAlignment.CENTRE);//设置内容垂直居中显示
		allTotalFormat.setAlignment(Alignment.RIGHT);
		Label lbl = null;
		//保存产品的：数量
		Map pmap = new HashMap();
		
		// The bean must already be in the session under this key; when it is missing, mainBean is
		// null and the first getter call below throws a NullPointerException.
		BalanceMainBean mainBean = (BalanceMainBean) request.getSession().getAttribute("SellDetailReport_Session");
		//标题 开始
		lbl = new Label(0, 0, mainBean.getCompanyName(), titleFormat);
		ws.addCell(lbl);
		//标题 结束  
		//日期  开始
		//客户信息
		lbl = new Label(0, 2, "客户：" + mainBean.getClientName(), leftFormat);
		ws.addCell(lbl);


		// The date range is assembled piece by piece, so a missing start or end still leaves the "
		// 至 " separator with one side empty.
		String showTime = "";

		// timeType picks which date range is printed at column 4 of row 2 and which header goes
		// into column 2 of row 3. Values other than "1", "2" and "3" print neither, and a null
		// timeType throws here.
		if (mainBean.getTimeType().equals("1")) {
			if (mainBean.getAcceptTimeStart() != null) {
				showTime += mainBean.getAcceptTimeStart();
			}
			showTime += " 至 ";
			if (mainBean.getAcceptTimeEnd() != null) {
				showTime += mainBean.getAcceptTimeEnd();
			}
			lbl = new Label(4, 2, "收件日期：" + showTime, leftFormat);
			ws.addCell(lbl);

			lbl = new Label(2, 3, "收件日期", centerFormat);
			ws.addCell(lbl);
		} else if (mainBean.getTimeType().equals("2")) {
			if (mainBean.getSendTimeStart() != null) {
				showTime += mainBean.getSendTimeStart();
			}
			showTime += " 至 ";
			if (mainBean.getSendTimeEnd() != null) {
				showTime += mainBean.getSendTimeEnd();
			}
			lbl = new Label(4, 2, "出货日期：" + showTime, leftFormat);
			ws.addCell(lbl);

			lbl = new Label(2, 3, "出货日期", centerFormat);
			ws.addCell(lbl);
		} else if (mainBean.getTimeType().equals("3")) {
			if (mainBean.getRequestDeliverTimeStart() != null) {
				showTime += mainBean.getRequestDeliverTimeStart();
			}
			showTime += " 至 ";
			if (mainBean.getRequestDeliverTimeEnd() != null) {
				showTime += mainBean.getRequestDeliverTimeEnd();
			}
			lbl = new Label(4, 2, "预出件日期：" + showTime, leftFormat);
			ws.addCell(lbl);

			lbl = new Label(2, 3, "预出件日期", centerFormat);
			ws.addCell(lbl);
		}
		//日期  结束

		//主体
		int startLine = 5;
		// Rows are inserted starting at row 5, so any template rows at or below that point (for
		// example a footer) are pushed further down as orders are added.
		List<?> orderList = mainBean.getOrderList();
		for (int k = 0; k < orderList.size(); k++) {
			BalanceOrderBean orderBean = (BalanceOrderBean) orderList.get(k);

			//主体
			//订单部分  开始
			if (orderBean.getIsSumRow() == null || !orderBean.getIsSumRow().equals("1")) {
				// Each order block is two rows per product. For example, three products give rows
				// = 6, while an order with no products still gets 2 rows so its merged order cells
				// span a pair.
				List<?> productList = orderBean.getProductList();
				int psize = productList.size();
				int rows = Math.max(psize, 1) * 2;
				for (int i = 0; i < rows; i++) {
					// Inserting repeatedly at the same index pushes the newly created blank rows
					// and everything beneath them down. The full block therefore exists before any
					// cell is written or merged.
					ws.insertRow(startLine);
				}
				// Last row of this block. For example, startLine 5 with rows 6 gives endRow 10,
				// and the order-level columns are merged from 5 through 10.
				int endRow = startLine + rows - 1;
				//合并单元格  先合并第一行就可以了
				ws.mergeCells(0, startLine, 0, endRow);
				// The serial number is k + 1 over the whole list, so sum rows also use up numbers.
				lbl = new Label(0, startLine, (k + 1) + "",centerFormat);
				ws.addCell(lbl);

				ws.mergeCells(1, startLine, 1, endRow);
				lbl = new Label(1, startLine, orderBean.getGlideNo(),centerFormat);
				ws.addCell(lbl);

				ws.mergeCells(2, startLine, 2, endRow);
				// The per-order date column follows the same timeType choice as the header written
				// at column 2 of row 3.
				if (mainBean.getTimeType().equals("1")) {
					lbl = new Label(2, startLine, orderBean.getAcceptTiem(),centerFormat);
				} else if (mainBean.getTimeType().equals("2")) {
					lbl = new Label(2, startLine, orderBean.getSendTime(),centerFormat);
				} else if (mainBean.getTimeType().equals("3")) {
					lbl = new Label(2, startLine, orderBean.getRequestDeliverTime(),centerFormat);
				}
				ws.addCell(lbl);

				ws.mergeCells(3, startLine, 3, endRow);
				lbl = new Label(3, startLine, orderBean.getClientName(),centerFormat);
				ws.addCell(lbl);

				ws.mergeCells(4, startLine, 4, endRow);
				lbl = new Label(4, startLine, orderBean.getDoctorName(),centerFormat);
				ws.addCell(lbl);

				ws.mergeCells(5, startLine, 5, endRow);
				lbl = new Label(5, startLine, orderBean.getSuffererName(),centerFormat);
				ws.addCell(lbl);

				ws.mergeCells(13, startLine, 13, endRow);
				// The total string is parsed as a double so the cell is numeric. A non-numeric
				// string throws NumberFormatException, and a null one throws NullPointerException.
				jxl.write.Number labelNF = new jxl.write.Number(13, startLine, Double.valueOf(orderBean.getOrderTotal()).doubleValue(), numberFormat);
				ws.addCell(labelNF);

				ws.mergeCells(14, startLine, 14, endRow);
				lbl = new Label(14, startLine, orderBean.getBillGlideNo(),centerFormat);
				ws.addCell(lbl);

				ws.mergeCells(15, startLine, 15, endRow);
				// Form type becomes the status text: "0" normal, "1" rework, "2" returned.
				if (orderBean.getFormType().equals("0")) {
					lbl = new Label(15, startLine, "正常",centerFormat);
				} else if (orderBean.getFormType().equals("1")) {
					lbl = new Label(15, startLine, "返工",centerFormat);
				} else if (orderBean.getFormType().equals("2")) {
					lbl = new Label(15, startLine, "退货",centerFormat);
				}
				ws.addCell(lbl);

				ws.mergeCells(16, startLine, 16, endRow);
				lbl = new Label(16, startLine, orderBean.getOperationerName(),centerFormat);
				ws.addCell(lbl);

				ws.mergeCells(17, startLine, 17, endRow);
				lbl = new Label(17, startLine, orderBean.getAreaName(),centerFormat);
				ws.addCell(lbl);

				ws.mergeCells(18, startLine, 18, endRow);
				lbl = new Label(18, startLine, orderBean.getOrderRemark(),centerFormat);
				ws.addCell(lbl);

				//产品 开始
				for (int i = 0; i < psize; i++) {
					// Product i occupies rows startLine + 2i and startLine + 2i + 1. For example,
					// with startLine 5, product 1 uses rows 7 and 8.
					BalanceProductBean productBean = (BalanceProductBean) productList.get(i);
					// Columns 6 and 9–12 (name, colour, unit, amount, unit price) are merged
					// across the product's two rows, while columns 7 and 8 stay split for the four
					// quadrants.
					ws.mergeCells(6, startLine + i * 2, 6, startLine + i * 2 + 1);
					lbl = new Label(6, startLine + i * 2, productBean.getProductName(),centerFormat);
					ws.addCell(lbl);

					ws.mergeCells(9, startLine + i * 2, 9, startLine + i * 2 + 1);
					lbl = new Label(9, startLine + i * 2, productBean.getColor(),centerFormat);
					ws.addCell(lbl);

					ws.mergeCells(10, startLine + i * 2, 10, startLine + i * 2 + 1);
					lbl = new Label(10, startLine + i * 2, productBean.getUnit(),centerFormat);
					ws.addCell(lbl);

					ws.mergeCells(11, startLine + i * 2, 11, startLine + i * 2 + 1);
					lbl = new Label(11, startLine + i * 2, productBean.getAmount(),centerFormat);
					ws.addCell(lbl);

					ws.mergeCells(12, startLine + i * 2, 12, startLine + i * 2 + 1);
					lbl = new Label(12, startLine + i * 2, productBean.getUnitPrice(),centerFormat);
					ws.addCell(lbl);

					// The upper row takes LT and RT, and the lower row takes LB and RB, matching
					// the dotted-cross formats above.
					lbl = new Label(7, startLine + i * 2, productBean.getLT(),ltFormat);
					ws.addCell(lbl);

					lbl = new Label(8, startLine + i * 2, productBean.getRT(),rtFormat);
					ws.addCell(lbl);

					lbl = new Label(7, startLine + i * 2 + 1, productBean.getLB(),lbFormat);
					ws.addCell(lbl);

					lbl = new Label(8, startLine + i * 2 + 1, productBean.getRB(),rbFormat);
					ws.addCell(lbl);

					// Only normal order forms feed the sheet-1 summary, so rework and returned
					// forms do not change the product quantities there.
					if (orderBean.getFormType().equals("0")) {
						// Products are grouped by name. The first occurrence fixes the unit price
						// and unit, and later ones only add to the amount. For example, 2 units at
						// 100 followed by 3 units at 120 gives amount 5 with price 100.
						if (pmap.get(productBean.getProductName()) != null) {
							PBean pbean = (PBean) pmap.get(productBean.getProductName());
							// The amount string comes from String.valueOf of the price row's
							// amount. It is summed as a float and throws NumberFormatException if
							// the string is not numeric.
							pbean.setAmount(pbean.getAmount() + Float.parseFloat(productBean.getAmount()));
						} else {
							PBean pbean = new PBean();
							pbean.setAmount(Float.parseFloat(productBean.getAmount()));
							pbean.setUnitPrice(productBean.getUnitPrice());
							pbean.setUnit(productBean.getUnit());
							pmap.put(productBean.getProductName(), pbean);
						}
					}
				}

				// Move past the rows just filled, so the next order starts directly
				// below.
				startLine = startLine + rows;
			} else {
				// A sum row takes a single inserted row. Columns 1–16 are merged to hold the
				// doctor name and that doctor's sum total, and the row is given a fixed height of
				// 500.
				ws.insertRow(startLine);
				ws.mergeCells(0, startLine, 0, startLine);
				lbl = new Label(0, startLine, (k + 1) + "",centerFormat);
				ws.addCell(lbl); //序号
				ws.mergeCells(1, startLine, 16, startLine);
				lbl = new Label(1, startLine, orderBean.getDoctorName() + "   合计：" + orderBean.getSumTotal(),centerFormat);
				ws.addCell(lbl);
				ws.setRowView(startLine, 500, false);
				startLine++;
			}
			//订单部分  结束
		}
		//主体 结束


		//合计部分 开始
		//合计金额
		lbl = new Label(10, 2, "合计金额：" + mainBean.getAmountLows() + "元", leftFormat);
		// The overall amount is written into row 2 after the loop, so it does not depend on how
		// many rows were inserted.
		ws.addCell(lbl);

		// Sheet 1 is the product summary; its client line is at row 1, and product rows start at
		// row 3.
		WritableSheet ws1 = wb.getSheet(1);
		//客户信息
		lbl = new Label(0, 1, "客户：" + mainBean.getClientName(), leftFormat);
		ws1.addCell(lbl);
		// HashMap iteration order is unspecified, so the summary rows appear neither in insertion
		// order nor sorted by name.
		Iterator temp = pmap.keySet().iterator();
		int sline = 3;
		int xuhao = 1;
		while (temp.hasNext()) {
			String pName = (String) temp.next();
			PBean pbean = (PBean) pmap.get(pName);

			lbl = new Label(0, sline, String.valueOf(xuhao),centerFormat);
			ws1.addCell(lbl);

			lbl = new Label(1, sline, pName,centerFormat);
			ws1.addCell(lbl);

			lbl = new Label(2, sline, pbean.getUnit(),centerFormat);
			ws1.addCell(lbl);

			lbl = new Label(3, sline, Tools.deleteZero(pbean.getAmount()),centerFormat);
			ws1.addCell(lbl);

			lbl = new Label(4, sline, pbean.getUnitPrice(),centerFormat);
			ws1.addCell(lbl);

			// Line total = unit price × summed amount, rounded to 2 places with HALF_DOWN. The
			// float amount is converted to its exact binary value: 2.1f becomes 2.09999990463...,
			// and at price 100 the product 209.999990463... rounds to 210.00. A unit price string
			// that BigDecimal cannot parse throws NumberFormatException.
			BigDecimal sTotal = new BigDecimal(pbean.getUnitPrice()).multiply(new BigDecimal(pbean.getAmount())).setScale(2, BigDecimal.ROUND_HALF_DOWN);
			lbl = new Label(5, sline, sTotal.toString(),centerFormat);
			ws1.addCell(lbl);

			sline++;
			xuhao++;
		}
		// The caller receives the populated, unwritten workbook as an Object.
		return wb;
	}

	/**
	 * 获取该客户之前月份未结清的结账信息
	 * @param monthInfo
	 * @param dao
	 * @return
	 * @throws FindDataException 
	 */
	@SuppressWarnings("unused")
	private List<?> getBeforeMonthInfoList(SellReceiveMoneyMonthInfo monthInfo, IPublicDAO dao) throws FindDataException {
		// Selects this client's open months (state '0' with money still owed) that fall strictly
		// before the given month: an earlier year, or the same year with a smaller month. For
		// example, month 3 matches months 1–2 of that year and every month of earlier years.
		// Results are newest first.
		String query = "from SellReceiveMoneyMonthInfo as po where po.state='0' and po.noReceivedMoney>0 and po.clientId='" + monthInfo.getClientId() + "' and (po.receiveYear<" + monthInfo.getReceiveYear() + " or (po.receiveYear=" + monthInfo.getReceiveYear() + " and po.receiveMonth<" + monthInfo.getReceiveMonth() + ")) order by po.receiveYear desc,po.receiveMonth desc";
		// The returned list feeds the carried-over amount in getBillData.
		return dao.find(query, false);
	}

	//按时间比较两张单据
	private boolean compareDate(BalanceBean fristBean, BalanceBean secondBean, String balanceOrder) {
		// An empty or missing first accept time returns true, and an empty or missing second one
		// returns false. Both checks use accept times even when balanceOrder is "2" and send times
		// are compared afterwards.
		String fristTime = fristBean.getAcceptTime();
		String secendTime = secondBean.getAcceptTime();
		if (fristTime == null || fristTime.equals("")) {
			return true;
		}
		if (secendTime == null || secendTime.equals("")) {
			return false;
		}
		// With balanceOrder "2", the comparison switches to send times; any other value compares
		// accept times.
		if (balanceOrder.equals("2")) {
			fristTime = fristBean.getSendTime();
			secendTime = secondBean.getSendTime();
		}
		return Tools.compareDate(fristTime, secendTime);
	}

	/**
	 * Opens one DAO session for every lookup below, and the finally block closes it even when a
	 * lookup or parse throws.
	 */
	public BalanceMainBean getBillData(String monthInfoId, HttpServletRequest request) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		try {
		//decimal_digits
		int decimal_digits = 0;
		// Number of decimal places used for every rounded amount. It defaults to 0 when the
		// setting is missing or empty, and a non-integer value throws NumberFormatException.
		SysConfig decimal_digits_config = Common.getConfig("decimal_digits", dao);
		if (decimal_digits_config != null && decimal_digits_config.getValue() != null && !decimal_digits_config.getValue().equals("")) {
			decimal_digits = Integer.parseInt(decimal_digits_config.getValue());
		}
		BalanceMainBean mainBean = new BalanceMainBean();
		new ClientPriceDAO();
		// If no month record exists for monthInfoId, the client lookup on the next line throws a
		// NullPointerException.
		SellReceiveMoneyMonthInfo monthInfo = (SellReceiveMoneyMonthInfo) dao.findByKey(SellReceiveMoneyMonthInfo.class, monthInfoId, false);
		CrmClientInfo client = (CrmClientInfo) dao.findByKey(CrmClientInfo.class, monthInfo.getClientId(), false);
		//获得时间段
		String yearMonth = monthInfo.getReceiveYear() + "-" + monthInfo.getReceiveMonth();
		// The range strings are built without zero padding. For month 2 the start is "year-2-1",
		// and the end day comes from Tools.createMaxDay for that year and month.
		String startTime = yearMonth + "-1";
		String endTime = yearMonth + "-" + Tools.createMaxDay(yearMonth);
		//banner
		BaseCompany company = ErpCommon.getCompayInfo(dao);
		mainBean.setCompanyName(company.getFullName());
		//客户信息
		mainBean.setClientName(client.getFullName());
		mainBean.setIsAgent(client.getIsAgent());

		//结算时间段
		mainBean.setPayTime(startTime + " 至 " + endTime);
		//loading info man and create time
		UserSessionForm userSeeionForm = (UserSessionForm) request.getSession().getAttribute("userSessionForm");
		if (userSeeionForm != null && userSeeionForm.getUserId() != null) {
			mainBean.setInputMan(Common.getUserNameByUserId(userSeeionForm.getUserId(), dao));
		}
		mainBean.setInputTime(Tools.getNowDate());
		// createOrders returns a two-element array: element 0 is the BigDecimal total and element
		// 1 is the list of row beans.
		Object[] temp = createOrders(startTime, endTime, monthInfo, dao, decimal_digits);

		BigDecimal allMoney = (BigDecimal) temp[0];
		List orderList = (List) temp[1];

		//已结金额
		mainBean.setReceivedMoney(monthInfo.getReceivedMoney().toString());
		//未结金额
		mainBean.setNoReceivedMoney(allMoney.subtract(monthInfo.getReceivedMoney()).toString());
		//加载数据
		mainBean.setOrderList(orderList);
		//合计金额 
		mainBean.setAmountLows(allMoney.setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
		// The amount in words is built from the unrounded total, while amountLows above is rounded
		// to decimal_digits.
		mainBean.setAmountWords(SimpleMoneyFormat.getInstance().format(allMoney.doubleValue()));
		List<?> beforeList = getBeforeMonthInfoList(monthInfo, dao);
		mainBean.setOldList(beforeList);
		//总合计金额
		BigDecimal needPay = new BigDecimal(0);
		// Amount due = this month's outstanding amount plus the noReceivedMoney of every earlier
		// open month. For example, total 1000 with 400 received, plus earlier months owing 250 and
		// 100, gives 950.
		needPay = needPay.add(allMoney).subtract(monthInfo.getReceivedMoney());
		for (int i = 0; i < beforeList.size(); i++) {
			SellReceiveMoneyMonthInfo receiveMoneyMonthInfo = (SellReceiveMoneyMonthInfo) beforeList.get(i);
			needPay = needPay.add(receiveMoneyMonthInfo.getNoReceivedMoney());
		}
		// Only the final figure is rounded; the sums above keep full precision.
		mainBean.setNeedPay(needPay.setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());

		return mainBean;
		} finally {
			dao.closeSession();
		}
	}

	//订单创建
	private Object[] createOrders(String startTime, String endTime, SellReceiveMoneyMonthInfo monthInfo, IPublicDAO dao, int decimal_digits) throws FindDataException {
//		显示退折记录:balance_showReturnFormRecord 
		boolean isShowReturnFormRecode = false;
		// With balance_showReturnFormRecord set to "1", rework forms with zero money are listed
		// too; otherwise they are dropped.
		SysConfig balance_showReturnFormRecord_Config = Common.getConfig("balance_showReturnFormRecord", dao);
		if (balance_showReturnFormRecord_Config != null && balance_showReturnFormRecord_Config.getValue() != null && balance_showReturnFormRecord_Config.getValue().equals("1")) {
			isShowReturnFormRecode = true;
		}
//		显示时间格式：balance_timeFormat 0: 01-01  其他：2000-1-1 
		boolean timeFormat = true;//显示全格式  
		// balance_timeFormat "0" switches dates to month-day only; any other value or a missing
		// setting keeps the full date.
		SysConfig balance_timeFormat_Config = Common.getConfig("balance_timeFormat", dao);
		if (balance_timeFormat_Config != null && balance_timeFormat_Config.getValue() != null && balance_timeFormat_Config.getValue().equals("0")) {
			timeFormat = false;//显示缩写格式
		}
//		缺失牙齿显示为X:enable_loseStyle 
		boolean isShowLose = false;
		// With enable_loseStyle "1", missing teeth are printed as X in the quadrant strings.
		SysConfig enable_loseStyle_Config = Common.getConfig("enable_loseStyle", dao);
		if (enable_loseStyle_Config != null && enable_loseStyle_Config.getValue() != null && enable_loseStyle_Config.getValue().equals("1")) {
			isShowLose = true;
		}
		List orderList = new ArrayList();//单据列表
		BigDecimal allMoney = new BigDecimal(0);
		// getAllRow returns order forms first, then rework forms, then return forms, and this loop
		// keeps that order in orderList.
		Object[]temp = getAllRow(startTime, endTime, monthInfo.getClientId(), dao);
		for(int i =0;i<temp.length;i++){
			BalanceBean bean = (BalanceBean) temp[i];
			BalanceOrderBean orderBean = new BalanceOrderBean();
			// The delivery bill is looked up by the form's own type and id. For return forms it is
			// replaced further down by the original order's bill.
			SellSendGoodsBill sendGoodsBill = ErpCommon.getSendGoodsBill(bean.getFormType(), bean.getFormId(),dao);
			if(bean.getFormType().equals("0")){
				SellOrderForm orderForm = (SellOrderForm) bean.getPo();

				//												日期格式
				String acceptTime = Tools.changeDateFormatDay(orderForm.getAcceptTime());
				if(timeFormat){
					orderBean.setAcceptTiem(acceptTime);
				}else{
					// The short format keeps the second and third "-"-separated parts, so
					// "yyyy-MM-dd" becomes "MM-dd". A null or undivided date fails here.
					String[] acceptTimeTemp = acceptTime.split("-");
					orderBean.setAcceptTiem(acceptTimeTemp[1]+"-"+acceptTimeTemp[2]);
				}
				//												流水号
				orderBean.setGlideNo(orderForm.getGlideNo());
				//												送货医生名字
				orderBean.setDoctorName(ErpCommon.getLinkmanNameById(dao,orderForm.getDoctorId()));
				//												病人名字 Sufferer Name
				orderBean.setSuffererName(orderForm.getSuffererName());
				//												items Total：
				orderBean.setOrderTotal(orderForm.getOrderMoney().setScale(decimal_digits,BigDecimal.ROUND_HALF_DOWN).toString());
				//												审核标志：
				orderBean.setIsChecked(orderForm.getIsChecked());
				orderBean.setIsDoctorChecked(orderForm.getIsDoctorChecked());
				//												单据类型:
				orderBean.setFormType("0");
				//												单据ID：
				orderBean.setFormId(orderForm.getBillId());
				//												贵金属总工价
				if(orderForm.getMetalSumPrice()!=null){//总克重*单位损耗
					// Wastage = metal weight × unit wastage, rounded to 2 places; for example, 2
					// and 0.25 give 0.50, and the cell reads "sumPrice/0.50".
					BigDecimal wastage = new BigDecimal(orderForm.getMetalWeight()).multiply(new BigDecimal(orderForm.getMetalUnitWastage())).setScale(2,BigDecimal.ROUND_HALF_DOWN);
					orderBean.setPreciousMetalSumPrice(orderForm.getMetalSumPrice().toString()+"/"+wastage.toString());
				}else{
					orderBean.setPreciousMetalSumPrice("");
				}
				//												出货单单据：
				if(sendGoodsBill != null){
					//日期格式
					String sendTime = Tools.changeDateFormatDay(sendGoodsBill.getSendTime());
					// Without a send time the order keeps no send date, but the bill's glide
					// number is still recorded.
					if(sendTime!=null){
						if(timeFormat){
							orderBean.setSendTime(sendTime);
						}else{
							String[] sendTimeTemp = sendTime.split("-");
							orderBean.setSendTime(sendTimeTemp[1]+"-"+sendTimeTemp[2]);
						}	
					}
					orderBean.setBillGlideNo(sendGoodsBill.getBillGlideNo());
				}
				//												products by order form to create
				orderBean.setProductList(creProductListByOrderForm(orderForm, dao, isShowLose, decimal_digits));

				// Order money is added unrounded, so the grand total can differ from the sum of
				// the rounded per-row totals.
				allMoney = allMoney.add(orderForm.getOrderMoney());
				orderList.add(orderBean);
			}else if(bean.getFormType().equals("1")){
				SellReturnWorkForm returnForm = (SellReturnWorkForm) bean.getPo();
				//								是否显示金额为零的返工单
				if (isShowReturnFormRecode || returnForm.getReturnMoney().doubleValue()!=0) {
					//												Get Order Form
					SellOrderForm orderForm = (SellOrderForm) dao.findByKey(SellOrderForm.class,returnForm.getOrderFormId() , false);
					//												日期格式
					String acceptTime = Tools.changeDateFormatDay(returnForm.getAcceptTime());
					if(timeFormat){
						orderBean.setAcceptTiem(acceptTime);
					}else{
						String[] acceptTimeTemp = acceptTime.split("-");
						orderBean.setAcceptTiem(acceptTimeTemp[1]+"-"+acceptTimeTemp[2]);
					}
					//												流水号
					orderBean.setGlideNo(returnForm.getGlideNo());
					//												送货医生名字 
					orderBean.setDoctorName(ErpCommon.getLinkmanNameById(dao,orderForm.getDoctorId()));
					//												病人名字
					orderBean.setSuffererName(orderForm.getSuffererName());
					//												items Total：
					orderBean.setOrderTotal(returnForm.getReturnMoney().setScale(decimal_digits,BigDecimal.ROUND_HALF_DOWN).toString());
					//												审核标志：
					orderBean.setIsChecked(returnForm.getIsChecked());
					orderBean.setIsDoctorChecked(returnForm.getIsDoctorChecked());
					//												单据类型:
					orderBean.setFormType("1");
					//												单据ID：
					orderBean.setFormId(returnForm.getReturnId());
//					出货单单据：
					if(sendGoodsBill != null){
						//日期格式
						String sendTime = Tools.changeDateFormatDay(sendGoodsBill.getSendTime());
						if(sendTime!=null){
							if(timeFormat){
								orderBean.setSendTime(sendTime);
							}else{
								String[] sendTimeTemp = sendTime.split("-");
								orderBean.setSendTime(sendTimeTemp[1]+"-"+sendTimeTemp[2]);
							}	
						}
						orderBean.setBillGlideNo(sendGoodsBill.getBillGlideNo());
					}
					//												products by work return form 
					orderBean.setProductList(creProductListByReturnForm(returnForm, dao,decimal_digits));
					allMoney = allMoney.add(returnForm.getReturnMoney());
					orderList.add(orderBean);
				}
			}else if(bean.getFormType().equals("2")){
				// A return form supplies only the id of its original order. The row shows that
				// order's glide number, accept date, products and delivery bill, with the money
				// negated.
				SellUntreadForm untreadForm = (SellUntreadForm) bean.getPo();	
//												Get Order Form
				SellOrderForm orderForm = (SellOrderForm) dao.findByKey(SellOrderForm.class,untreadForm.getOrderFormId() , false);
				//												日期格式
					String acceptTime = Tools.changeDateFormatDay(orderForm.getAcceptTime());
					if(timeFormat){
						orderBean.setAcceptTiem(acceptTime);
					}else{
						String[] acceptTimeTemp = acceptTime.split("-");
						orderBean.setAcceptTiem(acceptTimeTemp[1]+"-"+acceptTimeTemp[2]);
					}
					//												流水号
					orderBean.setGlideNo(orderForm.getGlideNo());
					//												送货医生名字 
					orderBean.setDoctorName(ErpCommon.getLinkmanNameById(dao,orderForm.getDoctorId()));
					//												病人名字
					orderBean.setSuffererName(orderForm.getSuffererName());
					//												items Total：
					orderBean.setOrderTotal(orderForm.getOrderMoney().negate().setScale(decimal_digits,BigDecimal.ROUND_HALF_DOWN).toString());
					//												审核标志：
					orderBean.setIsChecked(orderForm.getIsChecked());
					orderBean.setIsDoctorChecked(orderForm.getIsDoctorChecked());
					//												单据类型:
					orderBean.setFormType("2");
					//												单据ID：
					orderBean.setFormId(orderForm.getBillId());
//					出货单单据：（获取订单的送货单，只获取一张）
					sendGoodsBill=ErpCommon.getSendGoodsBill("0", orderForm.getBillId(), dao);
					if(sendGoodsBill != null){
						//日期格式
						String sendTime = Tools.changeDateFormatDay(sendGoodsBill.getSendTime());
						if(sendTime!=null){
							if(timeFormat){
								orderBean.setSendTime(sendTime);
							}else{
								String[] sendTimeTemp = sendTime.split("-");
								orderBean.setSendTime(sendTimeTemp[1]+"-"+sendTimeTemp[2]);
							}	
						}
						orderBean.setBillGlideNo(sendGoodsBill.getBillGlideNo());
					}
					//												products by order form to create
					orderBean.setProductList(creProductListByOrderForm(orderForm, dao, isShowLose, decimal_digits));
					//												订单备注
					orderBean.setOrderRemark("退货");
					// The full order amount is subtracted from the grand total, matching the
					// negated row total.
					allMoney = allMoney.subtract(orderForm.getOrderMoney());
					orderList.add(orderBean);
			}
		}
		// Callers must cast the elements in this order: total first, list second.
		return new Object[] { allMoney, orderList };
	}

	private List creProductListByReturnForm(SellReturnWorkForm returnForm, IPublicDAO dao,int decimal_digits) throws FindDataException {
		List productList = new ArrayList();
		// Price rows are fetched with form type "1" and the rework id, giving one product bean per
		// price row.
		List productPriceList = this.getProductPriceList("1", returnForm.getReturnId(), dao);
		for(int i=0;i<productPriceList.size();i++){
			SellProductPrice price = (SellProductPrice) productPriceList.get(i);
			BalanceProductBean bean = new BalanceProductBean();
			bean.setProductName(ErpCommon.getProductNameByProductId(dao,price.getProductId()));
			String color = returnForm.getToothColor();
			// Colour joins the tooth colour and the other colour with a space. For example, "A2"
			// and "B1" give "A2 B1"; a null tooth colour gives just "B1"; a null other colour
			// keeps the tooth colour as it is.
			if(returnForm.getOtherColor()!=null){
				color=(color==null?"":color+" ")+returnForm.getOtherColor();
			}
			bean.setColor(color);
			String isReturn = "0";
			// A price row flagged "1" takes its state text from the returnType dictionary entry
			// for the form's return type; every other row shows normal. The same flag also selects
			// which tooth rows are read.
			if(price.getIsReturn()!=null&&price.getIsReturn().equals("1")){
				isReturn = "1";
			}
			if(isReturn.equals("1")){
				bean.setOrderState(Common.getDictNameByCode("returnType", returnForm.getReturnType(), dao));
			}else{
				bean.setOrderState("正常");	
			}
			bean.setUnitPrice(price.getPrice().setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
			bean.setAmount(String.valueOf(price.getAmount()));

			// Fills the bean's four quadrant strings in place rather than returning them.
			this.getProductPlaceByReturnForm(returnForm, price.getProductId(), isReturn, bean, dao);

			productList.add(bean);
		}

		return productList;
	}

	private void getProductPlaceByReturnForm(SellReturnWorkForm returnForm, String productId, String isReturn, BalanceProductBean bean, IPublicDAO dao) throws FindDataException {
		// A product matching the framework id takes positions from the other-place record of kind
		// "2", and one matching the peg id from kind "3". Any other product falls back to the
		// rework tooth list.
		if(returnForm.getFrameworkId()!=null&&returnForm.getFrameworkId().equals(productId)){
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("1", returnForm.getReturnId(), "2", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else if(returnForm.getPegId()!=null&&returnForm.getPegId().equals(productId)){
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("1", returnForm.getReturnId(), "3", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else{
			String[] temp = getReturnFormPlaceByProductId(returnForm.getReturnId(), productId, isReturn, dao);
			bean.setLT(temp[0]);
			bean.setLB(temp[1]);
			bean.setRT(temp[2]);
			bean.setRB(temp[3]);
		}

	}


	/**
	 * Builds the four quadrant strings for one product of a rework form, reading only tooth rows
	 * whose isReturn matches.
	 */
	public String[] getReturnFormPlaceByProductId(String returnId, String productId, String isReturn, IPublicDAO dao) throws FindDataException {
		// Rows arrive ordered by number. Left quadrants prepend and right quadrants append, so
		// numbers 1, 2, 3 read "321" in LT and "123" in RT. Locations other than the four codes
		// are ignored.
		String query = "select po from SellReturnWorkFormToothList as po where po.returnId='" + returnId + "' and po.productId='" + productId + "' and po.isReturn='" + isReturn + "' order by po.number ";
		List list = dao.find(query, false);
		StringBuffer lt = new StringBuffer("");
		StringBuffer lb = new StringBuffer("");
		StringBuffer rt = new StringBuffer("");
		StringBuffer rb = new StringBuffer("");

		for (int i = 0; i < list.size(); i++) {
			SellReturnWorkFormToothList po = (SellReturnWorkFormToothList) list.get(i);
			String location = po.getLocation();
			if (location.equals("LT")) {
				lt.insert(0, po.getNumber());
			} else if (location.equals("LB")) {
				lb.insert(0, po.getNumber());
			} else if (location.equals("RT")) {
				rt.append(po.getNumber());
			} else if (location.equals("RB")) {
				rb.append(po.getNumber());
			}
		}

		return new String[] { lt.toString(), lb.toString(), rt.toString(), rb.toString() };
	}

	/**
	 * Same construction as the rework version, but with form type "0", the order's id and a fixed
	 * normal state.
	 */
	private List creProductListByOrderForm(SellOrderForm orderForm, IPublicDAO dao, boolean isShowLose, int decimal_digits) throws FindDataException {
		List productList = new ArrayList();
		List productPriceList = this.getProductPriceList("0", orderForm.getBillId(), dao);
		for(int i=0;i<productPriceList.size();i++){
			SellProductPrice price = (SellProductPrice) productPriceList.get(i);
			BalanceProductBean bean = new BalanceProductBean();
			bean.setProductName(ErpCommon.getProductNameByProductId(dao,price.getProductId()));
			String color = orderForm.getToothColor();
			if(orderForm.getOtherColor()!=null){
				color=(color==null?"":color+" ")+orderForm.getOtherColor();
			}
			bean.setColor(color);
			bean.setOrderState("正常");	
			bean.setUnitPrice(price.getPrice().setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
			bean.setAmount(String.valueOf(price.getAmount()));
			this.getProductPlaceByOrderForm(orderForm, price.getProductId(), bean, dao,isShowLose);
			productList.add(bean);
		}
		return productList;
	}

	private void getProductPlaceByOrderForm(SellOrderForm orderForm, String productId, BalanceProductBean bean, IPublicDAO dao,boolean isShowLose) throws FindDataException {
		// Special products are checked in a fixed order: framework (kind "2"), peg ("3"), then
		// three extra product slots ("4", "5", "6"). The first matching id decides the source, and
		// anything else uses the tooth list.
		if(orderForm.getFrameworkId()!=null&&orderForm.getFrameworkId().equals(productId)){
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "2", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else if(orderForm.getPegId()!=null&&orderForm.getPegId().equals(productId)){
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",orderForm.getBillId(), "3", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else if(orderForm.getOther1Id()!=null&&orderForm.getOther1Id().equals(productId)){
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",orderForm.getBillId(), "4", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else if(orderForm.getOther2Id()!=null&&orderForm.getOther2Id().equals(productId)){
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",orderForm.getBillId(), "5", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else if(orderForm.getOther3Id()!=null&&orderForm.getOther3Id().equals(productId)){
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",orderForm.getBillId(), "6", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		}else{//tooth place
			String[] temp = getOrderFormPlaceByProductId(orderForm.getBillId(), productId, true, dao,isShowLose);
			bean.setLT(temp[0]);
			bean.setLB(temp[1]);
			bean.setRT(temp[2]);
			bean.setRB(temp[3]);
		}

	}

	/**
	 * Builds the four quadrant strings for one product on an order, optionally replacing missing
	 * teeth with X.
	 */
	public String[] getOrderFormPlaceByProductId(String billId, String productId, boolean isDesc, IPublicDAO dao,boolean isShowLose) throws FindDataException {
		// Reads every tooth row of the product ordered by number, so quadrant text is built from
		// lowest number outward.
		String query = "select po from SellOrderFormToothList as po where po.orderFormId='" + billId + "' and po.productId='" + productId + "' order by po.number ";
		List list = dao.find(query, false);
		StringBuffer lt = new StringBuffer("");
		StringBuffer lb = new StringBuffer("");
		StringBuffer rt = new StringBuffer("");
		StringBuffer rb = new StringBuffer("");

		for (int i = 0; i < list.size(); i++) {
			SellOrderFormToothList po = (SellOrderFormToothList) list.get(i);
			boolean toothIsLose = false;//表示是否缺失牙齿
			// A tooth counts as missing only when isLose is "1".
			if(po.getIsLose()!=null&&po.getIsLose().equals("1")){
				toothIsLose = true;
			}
			String location = po.getLocation();
			String number = po.getNumber();
			// X replaces the number only when the config flag and the tooth's missing mark are
			// both set. For example, LT teeth 1, 2 (missing), 3 give "3X1".
			String loseStyle="X";
			if (location.equals("LT")) {
				if(isShowLose&&toothIsLose){
					lt.insert(0,loseStyle);
				}else{					
					lt.insert(0, number);
				}
			} else if (location.equals("LB")) {
				if(isShowLose&&toothIsLose){
					lb.insert(0,loseStyle);
				}else{					
					lb.insert(0, number);
				}
			} else if (location.equals("RT")) {
				if(isShowLose&&toothIsLose){
					rt.append(loseStyle);
				}else{					
					rt.append(number);
				}
			} else if (location.equals("RB")) {
				if(isShowLose&&toothIsLose){
					rb.append(loseStyle);
				}else{					
					rb.append(number);
				}
			}
		}
		return new String[] { lt.toString(), lb.toString(), rt.toString(), rb.toString() };
	}

	/**
	 * 获取结算期间内的订单、返工单和退货单
	 * 
	 * @param startTime
	 * @param endTime
	 * @param clientId
	 * @param dao
	 * @return 单据数组
	 * @throws FindDataException
	 */
	private Object[] getAllRow(String startTime, String endTime, String clientId, IPublicDAO dao) throws FindDataException {
		// settleAccountType "0" (the default) selects forms by accept time; any other value
		// selects by actual delivery time.
		SysConfig config = Common.getConfig("settleAccountType", dao);
		String settleAccountType = "0";//0为按收件时间计算订单，否则按出货时间
		if (config != null && config.getValue() != null && !config.getValue().equals("")) {
			settleAccountType = config.getValue();
		}
		SysConfig orderConfig = Common.getConfig("balance_order", dao);
		String balanceOrder = "1";//默认按照收件日期进行排序
		if (orderConfig != null && orderConfig.getValue() != null && !orderConfig.getValue().equals("")) {
			balanceOrder = orderConfig.getValue();
		}

		List<BalanceBean>billList= new ArrayList<BalanceBean>();
//		get all data row
//		销售订单
		List<?> orderFormList = getOrderFormList(startTime, endTime, settleAccountType, clientId, dao);
		//								将其装配到一个类中
		for (int i = 0; i < orderFormList.size(); i++) {
			SellOrderForm temp = (SellOrderForm) orderFormList.get(i);
			BalanceBean bean = new BalanceBean();
			bean.setFormType("0");
			bean.setFormId(temp.getBillId());
			bean.setAcceptTime(Tools.changeDateFormatDay(temp.getAcceptTime()));
			// The bean's send time is the form's actual delivery time, formatted to a day.
			bean.setSendTime(Tools.changeDateFormatDay(temp.getFactDeliverTime()));
			bean.setPo(temp);
			billList.add(bean);
		}
//		返工订单
		List<?> returnFormList = getReturnFormList(startTime, endTime, settleAccountType, clientId, dao);
		//								将其装配到一个类中
		for (int i = 0; i < returnFormList.size(); i++) {
			SellReturnWorkForm temp = (SellReturnWorkForm) returnFormList.get(i);
			BalanceBean bean = new BalanceBean();
			bean.setFormType("1");
			bean.setFormId(temp.getReturnId());
			bean.setAcceptTime(Tools.changeDateFormatDay(temp.getAcceptTime()));
			bean.setSendTime(Tools.changeDateFormatDay(temp.getFactDeliverTime()));
			bean.setPo(temp);
			billList.add(bean);
		}
//		退货订单
		List<?> untreadFormList = getUntreadFormList(startTime, endTime, clientId, dao);
		//								将其装配到一个类中
		for (int i = 0; i < untreadFormList.size(); i++) {
			SellUntreadForm temp = (SellUntreadForm) untreadFormList.get(i);
			BalanceBean bean = new BalanceBean();
			bean.setFormType("2");
			bean.setFormId(temp.getUntreadId());
			bean.setAcceptTime(Tools.changeDateFormatDay(temp.getUntreadTime()));
			bean.setSendTime(Tools.changeDateFormatDay(temp.getUntreadTime()));
			bean.setPo(temp);
			billList.add(bean);
		}
		// The array keeps the order in which bills were added: orders, then reworks, then returns.
		Object[] beans = billList.toArray();// 将源数据变成一维数组输出
		BalanceBean temp = null;
		return beans;
	}

	/**
	 * 获取退货单记录
	 * 
	 * @param startTime
	 * @param endTime
	 * @param clientId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	private List<?> getUntreadFormList(String startTime, String endTime, String clientId, IPublicDAO dao) throws FindDataException {
		// Open return forms (state '0') of this client whose return time lies inside the range,
		// compared as strings. They are ordered by return time and then by input time.
		String query = "select po from SellUntreadForm as po where po.state='0' "+" and po.untreadTime>='" + startTime + "' and po.untreadTime <= '" + endTime + "' and po.clientId='" + clientId + "' order by po.untreadTime,po.inputTime";
		return dao.find(query, false);
	}

	private List<?> getOrderFormList(String startTime, String endTime, String settleAccountType, String clientId, IPublicDAO dao) throws FindDataException {
		String query = null;
		// Year and month are parsed from the "year-month-day" start string; a malformed string
		// throws here.
		String[] temp =startTime.split("-");
		int payYear = Integer.parseInt(temp[0]);
		int payMonth = Integer.parseInt(temp[1]);
		if (settleAccountType.equals("0")) {
			// Includes open orders in flow states 1–6 whose pay period matches, ordered by accept
			// time, glide number and input time.
			query = "select po from SellOrderForm as po where po.state='0' and po.flowState in ('1','2','3','4','5','6') and po.payYear="+payYear+" and po.payMonth = "+payMonth+" and po.clientId='" + clientId + "' order by po.acceptTime,po.glideNo,po.inputTime";
		} else {
			// The delivery-time variant also requires an actual delivery time and orders by it.
			query = "select po from SellOrderForm as po where po.state='0' and po.flowState in ('1','2','3','4','5','6') and po.payYear="+payYear+" and po.payMonth = "+payMonth+" and po.factDeliverTime is not null and po.clientId='" + clientId + "' order by po.factDeliverTime,po.glideNo,po.inputTime";
		}
		return dao.find(query, false);
	}

	//	返工订单
	private List<?> getReturnFormList(String startTime, String endTime, String settleAccountType, String clientId, IPublicDAO dao) throws FindDataException {
		String query = null;
		if (settleAccountType.equals("0")) {
			// Rework forms carry no client of their own, so they are joined to their order form to
			// filter by client. They must be open and in flow states 1–3, within the range on
			// accept time (or actual delivery time in the other branch).
			query = "select po from SellOrderForm as orderForm,SellReturnWorkForm as po where orderForm.billId=po.orderFormId and orderForm.clientId='" + clientId + "' and po.state='0' and po.flowState in ('1','2','3') and '" + startTime + "'<=po.acceptTime and po.acceptTime<='" + endTime + "' order by po.acceptTime,po.inputTime";
		} else {
			query = "select po from SellOrderForm as orderForm,SellReturnWorkForm as po where orderForm.billId=po.orderFormId and orderForm.clientId='" + clientId + "' and po.state='0' and po.flowState in ('1','2','3') and '" + startTime + "'<=po.factDeliverTime and po.factDeliverTime<='" + endTime + "' order by po.factDeliverTime,po.inputTime";
		}
		return dao.find(query, false);
	}

	@SuppressWarnings("rawtypes")
	private List getProductPriceList(String formType, String formId, IPublicDAO dao) throws FindDataException {
		// Price rows for one form, matched by form type ("0" order, "1" rework) and id. With no
		// order-by clause, product order follows what the database returns.
		String query = "from SellProductPrice as po where po.formType='" + formType + "' and po.formId='" + formId + "'";
		return dao.find(query, false);
	}
}
