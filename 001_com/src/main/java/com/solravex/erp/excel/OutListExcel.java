/*
 * Fills a delivery list workbook from a template file. toExcel copies the template into a writable
 * workbook on the output stream, builds the cell formats, reads three system settings, and fetches
 * the bill data through SendGoodsBillExcel.getBillData. Orders are then written from row 6
 * downward by inserting rows into the template. Order-level columns are merged across all of an
 * order's product rows, and each product takes two rows. A totals line and a signature line follow
 * the last order. All DAO reads run in one transaction, which is ended in a finally block.
 */
package com.solravex.erp.excel;

import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.SysConfig;
import com.solravex.util.Common;
import com.solravex.util.ExcelImpl;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import jxl.Workbook;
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

public class OutListExcel extends ExcelImpl {
	/**
	 * The template file name, resolved against the web application's real path at export time.
	 */
	private static String MODELFILE = "出货清单模板.xls";

	/*
	 * (非 Javadoc)
	 * 
	 * @see com.solravex.util.ExcelImpl#getDisplayName()
	 */
	public String getDisplayName() {
		return "出货清单.xls";
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see com.solravex.util.ExcelImpl#toExcel(javax.servlet.http.HttpServletRequest,
	 *      java.io.OutputStream)
	 */
	@SuppressWarnings("unchecked")
	public Object toExcel(HttpServletRequest request, OutputStream os)
			throws IOException, RowsExceededException, WriteException,
			ServletException, FindDataException, ClueOnException {
		String path = request.getRealPath(MODELFILE);
		WritableWorkbook wb = null;
		try {
			// The template is read from disk and copied into a new workbook bound to os, so edits
			// go to the copy and not to the template file. Any failure to read or copy it is
			// rethrown as an IOException with a fixed message. This happens before the transaction
			// is opened.
			wb = Workbook.createWorkbook(os, Workbook.getWorkbook(new File(
					path)));
		} catch (Exception e) {
			throw new IOException("不能获取出货清单模板！");
		}
		WritableFont bodyFont = new WritableFont(WritableFont.createFont("宋体"),
				10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
				Colour.BLACK);
		WritableFont toothFont = new WritableFont(WritableFont.ARIAL, 8,
				WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
				Colour.BLACK);
		WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 18,
				WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
				Colour.BLACK);

		// titleFormat/////////////////////////////////
		WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
		titleFormat.setAlignment(jxl.format.Alignment.CENTRE);
		titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);

		// left format //////////////////////////////////
		WritableCellFormat leftFormat = new WritableCellFormat(bodyFont);
		leftFormat.setAlignment(jxl.format.Alignment.LEFT);
		leftFormat.setVerticalAlignment(VerticalAlignment.CENTRE);

		// 大写 format //////////////////////////////////
		WritableCellFormat highMoneyFormat = new WritableCellFormat(bodyFont);
		highMoneyFormat.setAlignment(jxl.format.Alignment.LEFT);
		highMoneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		highMoneyFormat.setBorder(Border.LEFT, BorderLineStyle.THIN,
				Colour.BLACK);
		highMoneyFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN,
				Colour.BLACK);

		// 小写 format //////////////////////////////////
		WritableCellFormat lowMoneyFormat = new WritableCellFormat(bodyFont);
		lowMoneyFormat.setAlignment(jxl.format.Alignment.LEFT);
		lowMoneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		lowMoneyFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN,
				Colour.BLACK);
		lowMoneyFormat.setBorder(Border.RIGHT, BorderLineStyle.THIN,
				Colour.BLACK);
		// centerFormat
		WritableCellFormat centerFormat = new WritableCellFormat(bodyFont);
		centerFormat.setAlignment(jxl.format.Alignment.CENTRE);
		centerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		centerFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		centerFormat.setWrap(true);

		// lt
		WritableCellFormat ltFormat = new WritableCellFormat(toothFont);
		ltFormat.setAlignment(jxl.format.Alignment.RIGHT);
		ltFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		ltFormat.setBorder(Border.RIGHT, BorderLineStyle.DOTTED, Colour.BLACK);
		ltFormat.setBorder(Border.BOTTOM, BorderLineStyle.DOTTED, Colour.BLACK);
		ltFormat.setBorder(Border.LEFT, BorderLineStyle.THIN, Colour.BLACK);
		ltFormat.setBorder(Border.TOP, BorderLineStyle.THIN, Colour.BLACK);
		// rt
		WritableCellFormat rtFormat = new WritableCellFormat(toothFont);
		rtFormat.setAlignment(jxl.format.Alignment.LEFT);
		rtFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		rtFormat.setBorder(Border.LEFT, BorderLineStyle.DOTTED, Colour.BLACK);
		rtFormat.setBorder(Border.BOTTOM, BorderLineStyle.DOTTED, Colour.BLACK);
		rtFormat.setBorder(Border.RIGHT, BorderLineStyle.THIN, Colour.BLACK);
		rtFormat.setBorder(Border.TOP, BorderLineStyle.THIN, Colour.BLACK);
		// lb
		WritableCellFormat lbFormat = new WritableCellFormat(toothFont);
		lbFormat.setAlignment(jxl.format.Alignment.RIGHT);
		lbFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		lbFormat.setBorder(Border.RIGHT, BorderLineStyle.DOTTED, Colour.BLACK);
		lbFormat.setBorder(Border.TOP, BorderLineStyle.DOTTED, Colour.BLACK);
		lbFormat.setBorder(Border.LEFT, BorderLineStyle.THIN, Colour.BLACK);
		lbFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);
		// rb
		WritableCellFormat rbFormat = new WritableCellFormat(toothFont);
		rbFormat.setAlignment(jxl.format.Alignment.LEFT);
		rbFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		rbFormat.setBorder(Border.LEFT, BorderLineStyle.DOTTED, Colour.BLACK);
		rbFormat.setBorder(Border.TOP, BorderLineStyle.DOTTED, Colour.BLACK);
		rbFormat.setBorder(Border.RIGHT, BorderLineStyle.THIN, Colour.BLACK);
		rbFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);

		Label lbl = null;
		String billIds = request.getParameter("billIds");
		// billIds is a dash-separated list of ids. The whole array becomes a single page, so pages
		// holds one entry and only sheet 0 is filled.
		String[] temp = billIds.split("-");
		List<String[]> pages = new ArrayList<String[]>();
		WritableSheet ws = wb.getSheet(0);
		pages.add(temp);
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		// ok stays false until every page is written, so a failure part-way ends the transaction
		// with false.
		boolean ok = false;
		try {
		// 小数位数
		int decimal_digits = 0;
		SysConfig decimal_digits_config = Common.getConfig("decimal_digits",
				dao);
		if (decimal_digits_config != null
				&& decimal_digits_config.getValue() != null
				&& !decimal_digits_config.getValue().equals("")) {
			// A non-numeric setting makes parseInt throw, which aborts the export and ends the
			// transaction with false.
			decimal_digits = Integer.parseInt(decimal_digits_config.getValue());
		}
		// 是否显示时分
		boolean timeFormat = true;
		SysConfig sendGoodsBill_timeFormat_Config = Common.getConfig(
				"sendGoodsBill_timeFormat", dao);
		if (sendGoodsBill_timeFormat_Config != null
				&& sendGoodsBill_timeFormat_Config.getValue() != null
				&& sendGoodsBill_timeFormat_Config.getValue().equals("0")) {
			timeFormat = false;
		}

		// 是否按客户显示同品种颜色分开显示
		boolean isShowLose = false;
		SysConfig enable_loseStyle_Config = Common.getConfig(
				"enable_loseStyle", dao);
		if (enable_loseStyle_Config != null
				&& enable_loseStyle_Config.getValue() != null
				&& enable_loseStyle_Config.getValue().equals("1")) {
			isShowLose = true;
		}
		SendGoodsBillExcel sendBillExcel = new SendGoodsBillExcel();
		for (int m = 0; m < pages.size(); m++) {
			ws = wb.getSheet(m);
			// Sheets are renamed by page number starting at 1, so the one filled sheet becomes
			// "1".
			ws.setName(String.valueOf(m + 1));
			// The three settings are passed into getBillData, whose result supplies the header
			// fields, the order list and the totals used below.
			SendGoodsBillBean mainBean = sendBillExcel.getBillData(pages
					.get(m), dao, decimal_digits, timeFormat, isShowLose, request);
			// 标题
			lbl = new Label(0, 0, mainBean.getCompanyName(), titleFormat);
			ws.addCell(lbl);
			// 客户
			lbl = new Label(0, 2, "客户：" + mainBean.getAllClientName(),
					leftFormat);
			ws.addCell(lbl);
			// 地区
			lbl = new Label(0, 3, "地区：" + mainBean.getArea(), leftFormat);
			ws.addCell(lbl);
			// 业务员
			lbl = new Label(3, 3, "业务员：" + mainBean.getOperationer(), leftFormat);
			ws.addCell(lbl);
			// 份数
			lbl = new Label(7, 3, "份数：" + mainBean.getOrderList().size(),
					leftFormat);
			ws.addCell(lbl);

			// 单列开始 行
			int startLine = 6;
			// 单据的订单
			List orderList = mainBean.getOrderList();
			for (int k = 0; k < orderList.size(); k++) {
				// 一个订单
				SendGoodsBillOrderBean orderBean = (SendGoodsBillOrderBean) orderList
						.get(k);
				// 订单的产品
				List productList = orderBean.getProductList();
				int psize = productList.size();
				boolean notProdut = false;
				// An order with no products still gets one product slot (two rows), so its
				// order-level cells have rows to merge over.
				if (psize == 0) {
					notProdut = true;
					psize = 1;
				}
				// 每个产品占两行
				for (int i = 0; i < psize * 2; i++) {
					// Each insert at startLine pushes everything the template has at and below
					// that row further down. The rows written next are therefore always fresh,
					// empty rows.
					ws.insertRow(startLine);
				}
				// An empty order gets one extra row beyond its two. The advance at the end of this
				// loop counts that row.
				if (notProdut) {
					ws
							.insertRow(startLine);
				}

				// Three products give six inserted rows, so with startLine 6 the order cells are
				// merged over rows 6 to 11.
				int endRow = startLine + psize * 2 - 1;
				// ////订单数据合并, merge//////////////////////////////////
				// 受理时间
				ws.mergeCells(0, startLine, 0, endRow);
				lbl = new Label(0, startLine, orderBean.getAcceptTiem(),
						centerFormat);
				ws.addCell(lbl);
				// 送货单号
				ws.mergeCells(1, startLine, 1, endRow);
				lbl = new Label(1, startLine, orderBean.getGlideNo(),
						centerFormat);
				ws.addCell(lbl);
				// 客户
				ws.mergeCells(2, startLine, 2, endRow);
				lbl = new Label(2, startLine, orderBean.getClientName(),
						centerFormat);
				ws.addCell(lbl);
				// 医生
				ws.mergeCells(3, startLine, 3, endRow);
				lbl = new Label(3, startLine, orderBean.getDoctorName(),
						centerFormat);
				ws.addCell(lbl);
				// 病人
				ws.mergeCells(4, startLine, 4, endRow);
				lbl = new Label(4, startLine, orderBean.getSuffererName(),
						centerFormat);
				ws.addCell(lbl);
				// 贵金属
				ws.mergeCells(11, startLine, 12, endRow);
				lbl = new Label(11, startLine, orderBean
						.getPreciousMetalSumPrice(), centerFormat);
				ws.addCell(lbl);
				// 总计
				ws.mergeCells(16, startLine, 16, endRow);
				// When isShowMoney is false, the merged total cell still gets an empty label, so
				// its bordered format is applied.
				if (mainBean.isShowMoney()) {
					lbl = new Label(16, startLine, orderBean.getOrderTotal(),
							centerFormat);
					ws.addCell(lbl);
				} else {
					lbl = new Label(16, startLine, "", centerFormat);
					ws.addCell(lbl);
				}
				// 备注
				ws.mergeCells(17, startLine, 17, endRow);
				lbl = new Label(17, startLine, orderBean.getOrderRemark(),
						centerFormat);
				ws.addCell(lbl);
				// 订单的产品
				for (int i = 0; i < productList.size(); i++) {
					SendGoodsBillProductBean productBean = (SendGoodsBillProductBean) productList
							.get(i);
					// 项目名称
					ws.mergeCells(5, startLine + i * 2, 6, startLine + i * 2
							+ 1);
					lbl = new Label(5, startLine + i * 2, productBean
							.getProductName(), centerFormat);
					ws.addCell(lbl);
					// 色号
					ws.mergeCells(9, startLine + i * 2, 9, startLine + i * 2
							+ 1);
					lbl = new Label(9, startLine + i * 2, productBean.getColor(),
							centerFormat);
					ws.addCell(lbl);
					// 试比
					ws.mergeCells(10, startLine + i * 2, 10, startLine + i * 2
							+ 1);
					lbl = new Label(10, startLine + i * 2, productBean
							.getIsTest(), centerFormat);
					ws.addCell(lbl);
					// 单位
					ws.mergeCells(13, startLine + i * 2, 13, startLine + i * 2
							+ 1);
					lbl = new Label(13, startLine + i * 2,
							productBean.getUnit(), centerFormat);
					ws.addCell(lbl);
					// 单价
					ws.mergeCells(14, startLine + i * 2, 14, startLine + i * 2
							+ 1);
					if (mainBean.isShowMoney()) {
						lbl = new Label(14, startLine + i * 2, productBean
								.getUnitPrice(), centerFormat);
						ws.addCell(lbl);
					} else {
						lbl = new Label(14, startLine + i * 2, "", centerFormat);
						ws.addCell(lbl);
					}
					// 数量
					ws.mergeCells(15, startLine + i * 2, 15, startLine + i * 2
							+ 1);
					lbl = new Label(15, startLine + i * 2, productBean
							.getAmount(), centerFormat);
					ws.addCell(lbl);
					// 齿
					lbl = new Label(7, startLine + i * 2,
							productBean.getLT(), ltFormat);
					ws.addCell(lbl);
					lbl = new Label(8, startLine + i * 2,
							productBean.getRT(), rtFormat);
					ws.addCell(lbl);
					lbl = new Label(7, startLine + i * 2 + 1, productBean
							.getLB(), lbFormat);
					ws.addCell(lbl);
					lbl = new Label(8, startLine + i * 2 + 1, productBean
							.getRB(), rbFormat);
					ws.addCell(lbl);

				}
				// Moves past this order: two rows per product slot, plus the extra row for an
				// empty order. For example, three products move startLine from 6 to 12, and an
				// empty order moves it from 6 to 9.
				startLine += psize * 2 + (notProdut ? 1 : 0);
			}
			// 大写 ，小写
			if (mainBean.isShowMoney()) {
				lbl = new Label(0, startLine, "合计人民币(大写)："
						+ mainBean.getAmountWords(), highMoneyFormat);
				ws.addCell(lbl);
				// 合计小写
				lbl = new Label(12, startLine, "合计(小写)：￥"
						+ mainBean.getAmountLows(), lowMoneyFormat);
				ws.addCell(lbl);
			} else {
				lbl = new Label(0, startLine, "合计人民币(大写)：", highMoneyFormat);
				ws.addCell(lbl);
				// 合计小写
				lbl = new Label(12, startLine, "合计(小写)：", lowMoneyFormat);
				ws.addCell(lbl);
			}
			// One row is left between the totals line and the signature line.
			startLine += 2;

			// 制单人 日期 业务员签收
			lbl = new Label(0, startLine, "制单人：" + mainBean.getInputMan()
					+ "        制单日期：" + mainBean.getInputTime()
					+ "        业务员签收： ", leftFormat);
			ws.addCell(lbl);
		}// 分页
		ok = true;
		} finally {
			dao.endTransaction(ok);
		}
		// The workbook is returned after the transaction has ended. Nothing here calls write or
		// close on it.
		return wb;
	}
}
