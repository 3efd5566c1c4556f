/*
 * Exports the sell orders visible to the current user as a one-sheet JXL workbook with one row per
 * product priced on each order, and sets each exported order's upload flag in the same DAO
 * transaction. toExcel opens the transaction and writes an 18-column header row. It asks
 * getOrderForm for the orders that match the request filters. For each order it lists the priced
 * products and looks up the client, doctor, product and tooth positions, the last through
 * getProductPlaceByOrderForm. The commit happens only after all rows are written; any exception
 * before it leaves committed false, so the finally block rolls back, and the workbook is returned
 * without write or close being called on it.
 */
package com.solravex.erp.excel;

import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.crm.po.CrmLinkman;
import com.solravex.erp.report.sell.dao.ReportSellDetailDAO;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOtherPlace;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.actionform.UserSessionForm;
import com.solravex.system.po.SysConfig;
import com.solravex.util.Common;
import com.solravex.util.ExcelImpl;
import com.solravex.util.Tools;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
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

public class QualityCardExcel extends ExcelImpl {

	/**
	 * 设定文件显示在客户端的文件名称。
	 *
	 * @return String 文件名。
	 */
	public String getDisplayName() {
		// Prefixes the current date from Tools.getNowDate, so exports from different days get
		// different names ending in teeth.xls.
		return Tools.getNowDate() + "teeth.xls";
	}

	/**
	 * 使用 JXL 开源工具包导出指定内容为 Windows Excel 格式。
	 *
	 * @param request 请求对象
	 * @param os      客户端输出流对象
	 * @return Object 生成 Excel 后台对象
	 */
	public Object toExcel(HttpServletRequest request,OutputStream os)
			throws IOException, RowsExceededException, WriteException,
			ServletException, FindDataException, ClueOnException {
		// One DAO is created here and passed to every helper, so all lookups and the upload-flag
		// updates run inside this one transaction.
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		// Set only after the commit succeeds; the finally block reads it to roll back when
		// anything threw earlier.
		boolean committed = false;
		try {
		WritableWorkbook wb = Workbook.createWorkbook(os);
		WritableSheet ws = wb.createSheet("Sheet1", 0);

		// Print margins for the sheet, in inches.
		ws.getSettings().setTopMargin(0.3);
		ws.getSettings().setBottomMargin(0.2);
		ws.getSettings().setLeftMargin(0);
		ws.getSettings().setRightMargin(0);

		WritableFont titleFont = null;
		WritableCellFormat titleFormat = null;
		WritableFont columnFont = null;
		WritableCellFormat columnFormat = null;
		WritableFont bodyFont = null;
		WritableCellFormat bodyFormat = null;
		WritableFont centerFont = null;
		WritableCellFormat centerFormat = null;

		titleFont = new WritableFont(WritableFont.ARIAL, 22,
				WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
				Colour.BLACK);
		titleFormat = new WritableCellFormat(titleFont);
		titleFormat.setAlignment(Alignment.CENTRE);
		titleFormat.setVerticalAlignment(VerticalAlignment.TOP);

		// Header cells are bold 11pt, with a thin black border on all sides, centred both ways.
		columnFont = new WritableFont(WritableFont.ARIAL, 11,
				WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
				Colour.BLACK);
		columnFormat = new WritableCellFormat(columnFont);
		columnFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		columnFormat.setAlignment(Alignment.CENTRE);
		columnFormat.setVerticalAlignment(VerticalAlignment.CENTRE);

		bodyFont = new WritableFont(WritableFont.ARIAL, 10,
				WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
				Colour.BLACK);
		bodyFormat = new WritableCellFormat(bodyFont);
		bodyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);

		// Every data cell uses this format: 10pt, bordered, white background, centred both ways.
		centerFont = new WritableFont(WritableFont.ARIAL, 10,
				WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
				Colour.BLACK);
		centerFormat = new WritableCellFormat(centerFont);
		centerFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		centerFormat.setBackground(Colour.WHITE);
		centerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		centerFormat.setAlignment(Alignment.CENTRE);

		// Row 0 holds the column headings; data rows start at row 1, and startLine advances once
		// per product row.
		int startLine = 0;
		Label label = new Label(0, startLine, "编号", columnFormat);
		ws.addCell(label);
		label = new Label(1, startLine, "操作", columnFormat);
		ws.addCell(label);
		label = new Label(2, startLine, "牙模编号", columnFormat);
		ws.addCell(label);
		label = new Label(3, startLine, "单位名称", columnFormat);
		ws.addCell(label);
		label = new Label(4, startLine, "医生姓名", columnFormat);
		ws.addCell(label);
		label = new Label(5, startLine, "患者姓名", columnFormat);
		ws.addCell(label);
		label = new Label(6, startLine, "产品名称", columnFormat);
		ws.addCell(label);
		label = new Label(7, startLine, "材料名称", columnFormat);
		ws.addCell(label);
		label = new Label(8, startLine, "牙位A", columnFormat);
		ws.addCell(label);
		label = new Label(9, startLine, "牙位B", columnFormat);
		ws.addCell(label);
		label = new Label(10, startLine, "牙位C", columnFormat);
		ws.addCell(label);
		label = new Label(11, startLine, "牙位D", columnFormat);
		ws.addCell(label);
		label = new Label(12, startLine, "数量", columnFormat);
		ws.addCell(label);
		label = new Label(13, startLine, "备注", columnFormat);
		ws.addCell(label);
		label = new Label(14, startLine, "备注2", columnFormat);
		ws.addCell(label);
		label = new Label(15, startLine, "出货日期", columnFormat);
		ws.addCell(label);
		label = new Label(16, startLine, "保质期", columnFormat);
		ws.addCell(label);
		label = new Label(17, startLine, "密码", columnFormat);
		ws.addCell(label);
		startLine = 1;

		List list = this.getOrderForm(request,dao);
		// count numbers the data rows from 1 across all orders, so it keeps running past order
		// boundaries; with two orders of three and two products it writes 1 to 5.
		int count=1;
		String glideNo="";
		for(int i=0;i<list.size();i++){
			SellOrderForm orderForm = (SellOrderForm)list.get(i);
			// Each order yields one row per SellProductPrice returned for its bill id; an order
			// with no products produces no row but still has its upload flag set below.
			List productList = ErpCommon.getProductList("0", orderForm.getBillId(),dao);
			for(int j = 0; j<productList.size();j++){
				label = new Label(0, startLine, String.valueOf(count), centerFormat);
				ws.addCell(label);
				label = new Label(1, startLine, "add", centerFormat);
				ws.addCell(label);
				label = new Label(2, startLine, orderForm.getGlideNo(), centerFormat);
				ws.addCell(label);
				// The client and doctor depend only on the order, so these lookups are repeated
				// for every product row of the same order.
				CrmClientInfo client =(CrmClientInfo) dao.findByKey(CrmClientInfo.class, orderForm.getClientId(),false);
				label = new Label(3, startLine, client.getFullName(), centerFormat);
				ws.addCell(label);
				// A doctor id that is null, empty or "0" means no doctor, and column 4 gets an
				// empty cell instead of a lookup.
				if(orderForm.getDoctorId()!=null&&!orderForm.getDoctorId().equals("0")&&!orderForm.getDoctorId().equals("")){
					CrmLinkman linkman = (CrmLinkman)dao.findByKey(CrmLinkman.class, orderForm.getDoctorId(),false);
					label = new Label(4, startLine, linkman.getLinkmanName(), centerFormat);
					ws.addCell(label);
				}else{
					label = new Label(4, startLine, "", centerFormat);
					ws.addCell(label);
				}
				label = new Label(5, startLine, orderForm.getSuffererName(), centerFormat);
				ws.addCell(label);
				SellProductPrice price=(SellProductPrice)productList.get(j);
				BaseProduct product=(BaseProduct)dao.findByKey(BaseProduct.class, price.getProductId(),false);
				label = new Label(6, startLine, product.getProductName(), centerFormat);
				ws.addCell(label);

				label = new Label(7, startLine, product.getMateriel(), centerFormat);
				ws.addCell(label);

				// place holds four tooth-position strings, written to columns 8 to 11 in array
				// order.
				String[] place=this.getProductPlaceByOrderForm(orderForm, product.getProductId(),dao,false);
				label = new Label(8, startLine, place[0], centerFormat);
				ws.addCell(label);
				label = new Label(9, startLine, place[1], centerFormat);
				ws.addCell(label);
				label = new Label(10, startLine, place[2], centerFormat);
				ws.addCell(label);
				label = new Label(11, startLine, place[3], centerFormat);
				ws.addCell(label);

				label = new Label(12, startLine, String.valueOf(price.getAmount()), centerFormat);
				ws.addCell(label);
				label = new Label(13, startLine, orderForm.getRemark(), centerFormat);
				ws.addCell(label);
				label = new Label(14, startLine, "", centerFormat);
				ws.addCell(label);
				// The actual delivery time is reduced to a day-only date by
				// Tools.changeDateFormatDay.
				label = new Label(15, startLine, Tools.changeDateFormatDay(orderForm.getFactDeliverTime()), centerFormat);
				ws.addCell(label);
				
				// The timeLimitType config value is appended as a unit after the product's time
				// limit, so a limit of 12 and a value U give "12 U"; without that config, column
				// 16 gets no cell at all rather than an empty one.
				SysConfig config = Common.getConfig("timeLimitType", dao);
				if(config!=null&&config.getValue()!=null){
					label = new Label(16, startLine, product.getTimeLimit()+" "+config.getValue(), centerFormat);
					ws.addCell(label);
				}
				label = new Label(17, startLine, "", centerFormat);
				ws.addCell(label);

				startLine++;
				count++;
			}
			// After the order's rows are written, its upload flag is set once if not already set;
			// a failed update is only printed, so the export and the commit still go ahead.
			if(!orderForm.getIsUpload().equals("√")){
				orderForm.setIsUpload("√");
				try {
					dao.update(orderForm,false);
				} catch (UpdateDataException e) {
					e.printStackTrace();
				}
			}
		}
		// Commits the reads and the flag updates together; committed is set only after this call
		// returns, so the finally block skips the rollback.
		dao.endTransaction(true);
		committed = true;
		return wb;
		} finally {
			if (!committed) {
				dao.endTransaction(false);
			}
		}
	}

	/**
	 * 获取指定的产品对应的牙位信息集合。
	 *
	 * @param orderForm 订单对象
	 * @param productId 产品标识
	 * @return String[] 订单详情对应的牙位信息集合
	 * @throws com.solravex.exception.FindDataException
	 */
	private String[] getProductPlaceByOrderForm(SellOrderForm orderForm, String productId, IPublicDAO dao,boolean isShowLose)
			throws FindDataException{
		// The order has five dedicated product slots: framework, peg and other1 to other3. They
		// are checked in that order and the first whose id equals productId wins. Its positions
		// come from the SellOtherPlace record fetched with that slot's code, in lt, rt, lb, rb
		// order.
		if (orderForm.getFrameworkId() != null
				&& orderForm.getFrameworkId().equals(productId)) {
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "2",dao);
			return new String[] { otherPlace.getLt(), otherPlace.getRt(),
					otherPlace.getLb(), otherPlace.getRb() };
		} else if (orderForm.getPegId() != null
				&& orderForm.getPegId().equals(productId)) {
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "3",dao);
			return new String[] { otherPlace.getLt(), otherPlace.getRt(),
					otherPlace.getLb(), otherPlace.getRb() };
		} else if (orderForm.getOther1Id() != null
				&& orderForm.getOther1Id().equals(productId)) {
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "4",dao);
			return new String[] { otherPlace.getLt(), otherPlace.getRt(),
					otherPlace.getLb(), otherPlace.getRb() };
		} else if (orderForm.getOther2Id() != null
				&& orderForm.getOther2Id().equals(productId)) {
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "5",dao);
			return new String[] { otherPlace.getLt(), otherPlace.getRt(),
					otherPlace.getLb(), otherPlace.getRb() };
		} else if (orderForm.getOther3Id() != null
				&& orderForm.getOther3Id().equals(productId)) {
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "6",dao);
			return new String[] { otherPlace.getLt(), otherPlace.getRt(),
					otherPlace.getLb(), otherPlace.getRb() };
		}

		// Products that match no slot take their positions from the report DAO, with isShowLose
		// passed through; toExcel always passes false.
		ReportSellDetailDAO reportDAO = new ReportSellDetailDAO();
		String[] temp = reportDAO.getOrderFormPlaceByProductId(orderForm
				.getBillId(), productId, true,dao,isShowLose);
		// The report DAO's array is reordered as 0, 2, 1, 3, so temp[2] lands in column 9 and
		// temp[1] in column 10.
		return new String[] { temp[0], temp[2], temp[1], temp[3] };
	}

	/**
	 * 获取查询后的订单表记录集合。
	 *
	 * @param request 请求对象
	 * @return List 满足条件的订单对象集合
	 */
	private List getOrderForm(HttpServletRequest request,IPublicDAO dao)
			throws UnsupportedEncodingException, FindDataException {

		// Every filter is an optional request parameter; a null parameter adds no condition, while
		// an empty string still adds one that compares against ''.
		String acceptTime_start = request.getParameter("acceptTime_start");
		String acceptTime_end = request.getParameter("acceptTime_end");
		String sendTime_start = request.getParameter("sendTime_start");
		String sendTime_end = request.getParameter("sendTime_end");
		String operationer = request.getParameter("operationer");
		String clientId = request.getParameter("clientId");
		String doctorName = request.getParameter("doctorName");
		// The session user's id limits results to clients linked to that user through
		// CrmAccessPurview; the userSessionForm attribute must be present, or this line throws
		// NullPointerException.
		String userId = ((UserSessionForm) request.getSession().getAttribute("userSessionForm")).getUserId();

		StringBuffer findBuf = new StringBuffer();
		// The join condition already opens the where clause, so each filter is joined with sub,
		// which starts as " and ".
		findBuf.append("select po from SellOrderForm as po ,CrmAccessPurview as access where po.clientId=access.clientId and access.userId='"+quoteLiteral(userId)+"' ");
		String sub = " and ";

		// Every user-supplied value passes through quoteLiteral before it is placed inside single
		// quotes.
		if (acceptTime_start != null) {
			findBuf.append(sub).append(" po.acceptTime >= '").append(
					quoteLiteral(acceptTime_start)).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}

		if (acceptTime_end != null) {
			findBuf.append(sub).append(" po.acceptTime <= '").append(
					quoteLiteral(acceptTime_end)).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}

		if (sendTime_start != null) {
			findBuf.append(sub).append(" po.factDeliverTime >= '").append(
					quoteLiteral(sendTime_start)).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}

		// A time of 23:59:59 is appended to the end date, so a day-only end date includes
		// deliveries made at any time on that day.
		if (sendTime_end != null) {
			findBuf.append(sub).append(" po.factDeliverTime <= '").append(
					quoteLiteral(sendTime_end) + " 23:59:59").append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}

		if (operationer != null) {
			findBuf.append(sub).append(" po.operationer = '").append(
					quoteLiteral(operationer)).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}

		if (clientId != null) {
			findBuf.append(sub).append(" po.clientId = '")
					.append(quoteLiteral(clientId)).append("' ");
			if (sub.equals(" where ")) {
				sub = " and ";
			}
		}

		if (doctorName != null) {
			// The parameter's ISO8859_1 bytes are decoded again as GBK, which recovers Chinese
			// text that was read with the wrong charset; the name is then matched as a substring
			// through like.
			doctorName = new String(doctorName.getBytes("ISO8859_1"), "GBK");
			findBuf
					.append(
							sub).append(
							" po.doctorId in (select linkman.linkmanId from CrmLinkman as linkman where linkman.linkmanName like '%").append(
							quoteLiteral(doctorName)).append("%' )");
			sub = " and ";
		}

		// Only orders in state '0' are kept; sub is still " and " here, so the else branch adds
		// the condition.
		if (sub.equals(" where ")) {
			findBuf.append(" where po.state='0' ");
		} else {
			findBuf.append(" and po.state='0' ");
		}

		// Only flow states '3' and '4' are exported, newest accept time first.
		findBuf.append(sub).append(" po.flowState in ").append("('3','4')");
		findBuf.append(" order by po.acceptTime desc");
		return dao.find(findBuf.toString(),false);
	}

	/**
	 * Escapes backslashes before doubling single quotes so the added backslashes are not altered
	 * again; for example a'b becomes a''b and a\b becomes a\\b, and null stays null.
	 */
	private static String quoteLiteral(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "''");
	}
}
