/*
 * Fills a receipt template workbook for one monthly receivable record and returns it for the
 * caller to write. toExcel needs the monthInfoId request parameter and copies the template file
 * into a new workbook bound to the output stream. It then opens a DAO session to load the
 * SellReceiveMoneyMonthInfo and its client. It names the sheet after the client and writes the
 * current date, the client name, a year-and-month description and the outstanding amount into
 * fixed template cells. The amount is written both as a number and as SimpleMoneyFormat text, and
 * the session is closed in finally whether or not writing succeeds.
 */
package com.solravex.erp.excel;

import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.sell.po.SellReceiveMoneyMonthInfo;
import com.solravex.erp.util.SimpleMoneyFormat;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.ExcelImpl;
import com.solravex.util.Tools;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import jxl.Workbook;
import jxl.format.Alignment;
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
 * 工作说明：收据开票。
 *
 */
public class ReceiptExcel extends ExcelImpl {

	/**
	 * The template's path is relative to the web application root and is resolved through
	 * request.getRealPath.
	 */
	private static String MODELFILE = "Receipt_Model.xls";

	/**
	 * 设定文件显示在客户端的文件名称。
	 *
	 * @return String 文件名。
	 */
	public String getDisplayName() {
		return "收据.xls";
	}

	/**
	 * 使用 JXL 开源工具包导出指定内容为 Windows Excel 格式。
	 *
	 * @param request 请求对象
	 * @param os 客户端输出流对象
	 * @return Object 生成 Excel 后台对象
	 */
	public Object toExcel(HttpServletRequest request, OutputStream os)
			throws IOException, RowsExceededException, WriteException,
			ServletException, FindDataException, ClueOnException {

		String monthInfoId = request.getParameter("monthInfoId");
		// A missing or blank id is rejected before any file or database access takes place.
		if (monthInfoId == null || monthInfoId.trim().equals("")) {
			throw new NullPointerException();
		}
		String path = request.getRealPath(MODELFILE);
		WritableWorkbook wb = null;
		try {
			// Copies the template's sheets and cells into a new workbook bound to os; any failure
			// in reading it becomes an IOException that keeps the original cause.
			wb = Workbook.createWorkbook(os, Workbook.getWorkbook(new File(path)));
		} catch (Exception e) {
			System.out.print("不能获取收据模板！");
			IOException ioe = new IOException("不能获取收据模板！");
			ioe.initCause(e);
			throw ioe;
		}

		IPublicDAO dao = this.createPublicDAO();
		// A plain session without a transaction is opened, since the method only reads;
		// closeSession in finally releases it on every path.
		dao.createSession();
		try {

		SellReceiveMoneyMonthInfo monthInfo = (SellReceiveMoneyMonthInfo) dao.findByKey(
				SellReceiveMoneyMonthInfo.class, monthInfoId,false);
		CrmClientInfo client = (CrmClientInfo) dao.findByKey(CrmClientInfo.class,
				monthInfo.getClientId(),false);
		WritableSheet ws = wb.getSheet(0);
		// The first template sheet is renamed to the client's full name.
		ws.setName(client.getFullName());

		WritableFont centerFont = null;
		WritableCellFormat centerFormat = null;

		centerFont = new WritableFont(WritableFont.ARIAL, 12,
				WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
				Colour.BLACK);
		centerFormat = new WritableCellFormat(centerFont);
		centerFormat.setBackground(Colour.WHITE);
		centerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		centerFormat.setAlignment(Alignment.CENTRE);
		
		WritableCellFormat rightFormat = new WritableCellFormat(centerFont);
		rightFormat.setBackground(Colour.WHITE);
		rightFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		rightFormat.setAlignment(Alignment.RIGHT);
		
		WritableCellFormat leftFormat = new WritableCellFormat(centerFont);
		leftFormat.setBackground(Colour.WHITE);
		leftFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		leftFormat.setAlignment(Alignment.LEFT);

		new StringBuilder(String.valueOf(monthInfo.getReceiveYear())).append("-").append(
				monthInfo.getReceiveMonth()).toString();
		// The current date is split on '-', and its first three parts become the year, month and
		// day written in Chinese form at column 5, row 6.
		String[] now=Tools.getNowDate().split("-");
		Label label = new Label(5, 6, new StringBuilder(now[0]).append("年").append(
				now[1]).append("月").append(now[2]).append("日").toString(), rightFormat);
		ws.addCell(label);
		label = new Label(2, 7, client.getFullName(), centerFormat);
		ws.addCell(label);
		// Column 3, row 12 describes the charge with the record's year and month.
		label = new Label(3, 12, new StringBuilder(String.valueOf(monthInfo.getReceiveYear())).append("年").append(
				monthInfo.getReceiveMonth()).append("月份义齿设计费.").toString(), centerFormat);
		ws.addCell(label);
		// Row 14 gets the plain toString of the outstanding amount; row 10 gets the same amount
		// formatted by SimpleMoneyFormat after the RMB prefix.
		label = new Label(2, 14, monthInfo.getNoReceivedMoney()
				.toString(), leftFormat);
		ws.addCell(label);
		label = new Label(2, 10, new StringBuilder("人民币：").append(SimpleMoneyFormat
				.getInstance().format(monthInfo.getNoReceivedMoney()))
				.toString(), centerFormat);
		ws.addCell(label);
		return wb;
		} finally {
			dao.closeSession();
		}
	}
}
