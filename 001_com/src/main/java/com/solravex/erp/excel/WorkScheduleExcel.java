/*
 * Builds a production-process workbook from a template, with one sheet per work task bill. toExcel
 * splits the dash-separated billIds parameter and clones the template's first sheet once for each
 * extra bill. For each sheet it calls getBillData to gather the company, order or rework details
 * and the schedule steps, then writes a title, a header line and one inserted row per step. Every
 * lookup goes through one DAO session, which toExcel opens before the loop and closes in a finally
 * block. The remaining helpers build tooth-quadrant strings from order tooth records and render a
 * barcode to PNG bytes.
 */
package com.solravex.erp.excel;

import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.sell.po.SellOtherPlace;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.WorkCommon;
import com.solravex.erp.util.barCode.BarCode;
import com.solravex.erp.work.actionform.WorkScheduleActionForm;
import com.solravex.erp.work.po.WorkTaskForm;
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
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * @功能说明 生产过程单Excel实现类
 */
public class WorkScheduleExcel extends ExcelImpl {

	/**
	 * Template workbook name, resolved against the web application's real path in toExcel; if the
	 * file is missing or unreadable there, export fails with an IOException.
	 */
	private static String MODELFILE = "生产过程模板.xls";

	@Override
	public String getDisplayName() {
		return "生产过程单.xls";
	}

	@SuppressWarnings({ "cast", "unchecked" })
	@Override
	public Object toExcel(HttpServletRequest request, OutputStream os) throws IOException, RowsExceededException, WriteException, ServletException, FindDataException, ClueOnException {
		// 获取表单的数据
		String billIds = request.getParameter("billIds");
		String userId = request.getParameter("userId");
		// A missing or blank billIds rejects the request with a bare NullPointerException before
		// any template work; userId may be null and is passed on as is.
		if (billIds == null || billIds.trim().equals("")) {
			throw new NullPointerException();
		}

		String path = request.getRealPath(MODELFILE);
		WritableWorkbook wb = null;
		try {
			// jxl's createWorkbook(os, template) makes a writable copy of the template bound to
			// the output stream, so the template file on disk is left unchanged.
			wb = Workbook.createWorkbook(os, Workbook.getWorkbook(new File(path)));
		} catch (Exception e) {
			// Any failure to read the template is printed to stdout and rethrown as an IOException
			// with the cause attached.
			System.out.print("不能获取生产过程单模板！");
			throw new IOException("不能获取生产过程单模板！", e);
		}

		// Four fonts: 10pt body text, 12pt bold red for the urgent marker, 8pt Arial for tooth
		// quadrants and 16pt bold for the title.
		WritableFont bodyFont = new WritableFont(WritableFont.createFont("宋体"), 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		WritableFont urgentFont = new WritableFont(WritableFont.createFont("宋体"), 12, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
		WritableFont toothFont = new WritableFont(WritableFont.ARIAL, 8, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		WritableFont titleFont = new WritableFont(WritableFont.createFont("宋体"), 16, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);

		// 标题格式(粗体，16号，居中)
		WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
		titleFormat.setAlignment(Alignment.CENTRE);
		titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		titleFormat.setBorder(Border.NONE, BorderLineStyle.THIN, Colour.BLACK);

		// 基本格式(左对齐)
		WritableCellFormat leftFormat = new WritableCellFormat(bodyFont);
		leftFormat.setAlignment(Alignment.LEFT);
		leftFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		leftFormat.setWrap(true);

		// 基本格式(左对齐,顶行)
		WritableCellFormat leftTopFormat = new WritableCellFormat(bodyFont);
		leftTopFormat.setAlignment(Alignment.LEFT);
		leftTopFormat.setVerticalAlignment(VerticalAlignment.TOP);
		leftTopFormat.setWrap(true);

		// 基本格式(左对齐,细Bottom,细Left)
		WritableCellFormat highMoneyFormat = new WritableCellFormat(bodyFont);
		highMoneyFormat.setAlignment(Alignment.LEFT);
		highMoneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		highMoneyFormat.setBorder(Border.LEFT, BorderLineStyle.THIN, Colour.BLACK);
		highMoneyFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);

		// 基本格式(左对齐,细Bottom,细Right)
		WritableCellFormat lowMoneyFormat = new WritableCellFormat(bodyFont);
		lowMoneyFormat.setAlignment(Alignment.LEFT);
		lowMoneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		lowMoneyFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);
		lowMoneyFormat.setBorder(Border.RIGHT, BorderLineStyle.THIN, Colour.BLACK);

		// 基本格式(居中对齐)
		WritableCellFormat centerFormat = new WritableCellFormat(bodyFont);
		centerFormat.setAlignment(Alignment.CENTRE);
		centerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		centerFormat.setWrap(true);
		centerFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);

		// 加急字体
		WritableCellFormat urgentFormat = new WritableCellFormat(urgentFont);
		urgentFormat.setAlignment(Alignment.CENTRE);
		urgentFormat.setVerticalAlignment(VerticalAlignment.CENTRE);

		// 牙位字体格式(左上)
		WritableCellFormat ltFormat = new WritableCellFormat(toothFont);
		ltFormat.setAlignment(Alignment.RIGHT);
		ltFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		ltFormat.setBorder(Border.RIGHT, BorderLineStyle.DOTTED, Colour.BLACK);
		ltFormat.setBorder(Border.BOTTOM, BorderLineStyle.DOTTED, Colour.BLACK);

		// 牙位字体格式(右上)
		WritableCellFormat rtFormat = new WritableCellFormat(toothFont);
		rtFormat.setAlignment(Alignment.LEFT);
		rtFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		rtFormat.setBorder(Border.LEFT, BorderLineStyle.DOTTED, Colour.BLACK);
		rtFormat.setBorder(Border.BOTTOM, BorderLineStyle.DOTTED, Colour.BLACK);

		// 牙位字体格式(左下)
		WritableCellFormat lbFormat = new WritableCellFormat(toothFont);
		lbFormat.setAlignment(Alignment.RIGHT);
		lbFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		lbFormat.setBorder(Border.RIGHT, BorderLineStyle.DOTTED, Colour.BLACK);
		lbFormat.setBorder(Border.TOP, BorderLineStyle.DOTTED, Colour.BLACK);

		// 牙位字体格式(右下)
		WritableCellFormat rbFormat = new WritableCellFormat(toothFont);
		rbFormat.setAlignment(Alignment.LEFT);
		rbFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		rbFormat.setBorder(Border.LEFT, BorderLineStyle.DOTTED, Colour.BLACK);
		rbFormat.setBorder(Border.TOP, BorderLineStyle.DOTTED, Colour.BLACK);

		Label lbl = null;
		// Bill IDs are joined with '-'; for example "a-b-c" gives three entries, and therefore
		// three pages.
		String[] temp = billIds.split("-");
		List<String> pages = new ArrayList<String>();

		WritableSheet ws = wb.getSheet(0);
		// Sheet 0 is the template page. For each bill after the first, copySheet clones sheet 0
		// into index i, so sheet m matches pages[m]. All copies are made before any cell is
		// written, so every page starts from the unfilled template.
		for (int i = 0; i < temp.length; i++) {
			pages.add(temp[i]);
			if (i > 0) {
				wb.copySheet(0, String.valueOf(i + 1), i);
			}
		}

		// One DAO session serves all bills. If a lookup throws midway, the finally block still
		// closes it, and the partly filled workbook is not returned.
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		try {

		for (int m = 0; m < pages.size(); m++) {
			// 当前工作页
			ws = wb.getSheet(m);
			// Copies were created with names "2", "3" and so on; renaming every sheet, sheet 0
			// included, keeps the names running 1..n in page order.
			ws.setName(String.valueOf(m + 1));

			// 单据ID
			String billId = (String) pages.get(m);

			// 获取打印数据
			WorkFormBean mainBean = getBillData(billId, userId, dao);

			// 公司名称
			lbl = new Label(0, 0, mainBean.getCompanyName(), titleFormat);
			ws.addCell(lbl);

			// 第二行的公共数据
			lbl = new Label(0, 2, "订单编号：" + mainBean.getGlideNo() + "       客户：" + mainBean.getClientName() + "       医生：" + mainBean.getDoctorName() + "       收件日期："
					+ mainBean.getAcceptTime(), leftFormat);
			// Row 2 gets one string that joins order number, client, doctor and accept date with
			// runs of spaces; through string concatenation, a null value prints as the text null.
			ws.addCell(lbl);

			// 品名列表的处理起始行
			int startLine = 4;

			// 产品信息行
			List productList = (List) mainBean.getProductList();
			// Each element is cast to WorkScheduleActionForm below, so the schedule list must hold
			// only that type.
			int psize = productList.size();

			// k is the 1-based sequence number in column 0 and moves in step with startLine; with
			// three steps, rows 4, 5 and 6 get numbers 1, 2 and 3.
			int k = 1;
			for (int i = 0; i < psize; i++) {
				// Inserting at startLine pushes template content at and below that row down one
				// row per step before the cells are filled. setRowView height 400 is in jxl's
				// twentieths of a point, so each detail row is 20pt high.
				ws.insertRow(startLine);
				ws.setRowView(startLine, 400);
				WorkScheduleActionForm form = (WorkScheduleActionForm) productList.get(i);

				// 序号
				lbl = new Label(0, startLine, String.valueOf(k), centerFormat);
				ws.addCell(lbl);

				// 流程名称
				lbl = new Label(1, startLine, form.getPathName(), centerFormat);
				ws.addCell(lbl);

				// 品名
				lbl = new Label(2, startLine, form.getProductName(), centerFormat);
				ws.addCell(lbl);

				// 完成人
				lbl = new Label(3, startLine, form.getUserName(), centerFormat);
				ws.addCell(lbl);

				// 完成日期
				lbl = new Label(4, startLine, form.getSuccessedTime(), centerFormat);
				ws.addCell(lbl);

				// 备注
				lbl = new Label(5, startLine, "", centerFormat);
				ws.addCell(lbl);
				startLine++;
				k++;
			}

		}

		} finally {
			dao.closeSession();
		}
		// Nothing here calls write or close on the workbook, so with jxl no bytes reach os until
		// whoever receives the returned workbook does.
		return (WritableWorkbook) wb;

	}

	/**
	 * 获取打印表单数据
	 */
	private WorkFormBean getBillData(String billId, String userId, IPublicDAO dao) throws FindDataException {
		// When billId is null or empty, the bean comes back with every field left at its default.
		WorkFormBean mainBean = new WorkFormBean();
		if (billId == null || billId.equals("")) {
			return mainBean;
		}

		// 获取公司
		BaseCompany company = ErpCommon.getCompayInfo(dao);
		// The company name is looked up first. Then the task, its client and its source form are
		// each loaded by key, and the branch on the task's form type decides whether a sell order
		// or a rework form supplies the shared fields.
		mainBean.setCompanyName(company.getFullName());

		// 获取向上单据
		WorkTaskForm task = (WorkTaskForm) dao.findByKey(WorkTaskForm.class, billId, false);
		// 获取客户
		CrmClientInfo client = (CrmClientInfo) dao.findByKey(CrmClientInfo.class, task.getClientId(), false);

		// 客户委托派工
		if (task.getFormType().equals("0")) {
			// 获取主表信息
			SellOrderForm orderForm = (SellOrderForm) dao.findByKey(SellOrderForm.class, task.getFormId(), false);

			// Form type "0" takes this branch: the sell order with id task.getFormId() supplies
			// box number, doctor, patient, accessory and the delivery and accept dates, the dates
			// trimmed to day precision.
			mainBean.setBoxNumber(orderForm.getBoxNumber());
			mainBean.setDoctorName(ErpCommon.getLinkmanNameById(dao, orderForm.getDoctorId()));
			mainBean.setSuffererName(orderForm.getSuffererName());
			mainBean.setAccessory(orderForm.getAccessory());
			mainBean.setRequestDeliverTime(Tools.changeDateFormatDay(orderForm.getRequestDeliverTime()));
			// The operator name is looked up only for a non-empty operator id; otherwise the field
			// stays unset.
			if (orderForm.getOperationer() != null && !orderForm.getOperationer().equals(""))
				mainBean.setOperationer(Common.getUserNameByUserId(orderForm.getOperationer(), dao));

			// Only "1" marks the order urgent; null or any other value leaves isUrgent unset.
			if (orderForm.getIsUrgent() != null && orderForm.getIsUrgent().equals("1")) {
				mainBean.setIsUrgent("加急");
			}

			// 获取送测类型
			if (orderForm.getIsTest() != null && !orderForm.getIsTest().equals("0")) {
				// A null test type or "0" means no test; any other code is translated through the
				// testType dictionary.
				mainBean.setIsTest(Common.getDictNameByCode("testType", orderForm.getIsTest(), dao));
			}

			mainBean.setRemark(orderForm.getRemark());// 备注
			mainBean.setBarCode(orderForm.getBarCode());// 条形码
			mainBean.setAcceptTime(Tools.changeDateFormatDay(orderForm.getAcceptTime()));

		}
		// 客户返工派工
		else {
			SellReturnWorkForm returnForm = (SellReturnWorkForm) dao.findByKey(SellReturnWorkForm.class, task.getFormId(), false);

			// Any form type other than "0", unknown values included, lands here. The rework form
			// mirrors the order branch field by field, except that the bar code comes from
			// getReturnBarCode.
			mainBean.setBoxNumber(returnForm.getBoxNumber());
			mainBean.setDoctorName(ErpCommon.getLinkmanNameById(dao, returnForm.getDoctorId()));
			mainBean.setSuffererName(returnForm.getSuffererName());
			mainBean.setAccessory(returnForm.getAccessory());
			mainBean.setRequestDeliverTime(Tools.changeDateFormatDay(returnForm.getRequestDeliverTime()));
			if (returnForm.getOperationer() != null && !returnForm.getOperationer().equals(""))
				mainBean.setOperationer(Common.getUserNameByUserId(returnForm.getOperationer(), dao));

			if (returnForm.getIsUrgent() != null && returnForm.getIsUrgent().equals("1")) {
				mainBean.setIsUrgent("加急");
			}

			// 获取送测类型
			if (returnForm.getIsTest() != null && !returnForm.getIsTest().equals("0")) {
				mainBean.setIsTest(Common.getDictNameByCode("testType", returnForm.getIsTest(), dao));
			}

			mainBean.setRemark(returnForm.getRemark());// 备注
			mainBean.setBarCode(returnForm.getReturnBarCode());// 条形码
			mainBean.setAcceptTime(Tools.changeDateFormatDay(returnForm.getAcceptTime()));
		}

		// The flow number, printing user and client name come from the task, userId and client, so
		// they are set the same way for both branches.
		mainBean.setGlideNo(task.getGlideNo());
		mainBean.setInputMan(Common.getUserNameByUserId(userId, dao));

		// 打印日期
		String timeTemp = Tools.getCurrDateTime().split(" ")[0];
		// Only month and day of the current date are kept: the date part before the space is split
		// on '-', so a year-month-day value prints as month-day.
		String[] temp = timeTemp.split("-");
		mainBean.setInputTime(new StringBuilder(String.valueOf(temp[1])).append("-").append(temp[2]).toString());

		mainBean.setClientName(client.getFullName());

		// 是否开启缺牙输出
		boolean isShowLose = false;
		// The enable_loseStyle setting turns isShowLose on only when its value is "1"; a missing
		// config, a null value or any other value keeps it false.
		SysConfig enable_loseStyle_Config = Common.getConfig("enable_loseStyle", dao);
		if (enable_loseStyle_Config != null && enable_loseStyle_Config.getValue() != null && enable_loseStyle_Config.getValue().equals("1")) {
			isShowLose = true;
		}

		// The schedule rows come from WorkCommon.getWorkScheduleList for the whole task, not from
		// the order's product prices.
		mainBean.setProductList(WorkCommon.getWorkScheduleList(task, dao, false, false));

		return mainBean;
	}

	/**
	 * 根据生产表单来生成品名列表
	 */
	private List creProductListByOrderForm(SellOrderForm orderForm, IPublicDAO dao, boolean isShowLose) throws FindDataException {
		// 结果集
		List productList = new ArrayList();
		// 获取该表单下的所有品名数量的集合
		List productPriceList = getProductPriceList("0", orderForm.getBillId(), dao);

		// 生成品名列表
		for (int i = 0; i < productPriceList.size(); i++) {
			// Each SellProductPrice row of the order (form type "0") becomes one bean. The product
			// name is loaded by id, the colour joins tooth colour and other colour with a space (a
			// null prints as null), and the amount is turned into a string.
			SellProductPrice price = (SellProductPrice) productPriceList.get(i);
			SendGoodsBillProductBean bean = new SendGoodsBillProductBean();

			// 品名和数量
			BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class, price.getProductId(), false);
			bean.setProductName(product.getProductName());
			bean.setColor(orderForm.getToothColor() + " " + orderForm.getOtherColor());
			bean.setAmount(String.valueOf(price.getAmount()));

			// 位置
			getProductPlaceByOrderForm(orderForm, price.getProductId(), bean, dao, isShowLose);

			// getProductPlaceByOrderForm has already filled the four quadrant fields on the bean
			// before it is added.
			productList.add(bean);
		}
		return productList;
	}

	/**
	 * 根据订单表单，产品ID获取产品所在位置
	 */
	private void getProductPlaceByOrderForm(SellOrderForm orderForm, String productId, SendGoodsBillProductBean bean, IPublicDAO dao, boolean isShowLose)
			throws FindDataException {
		// Framework and peg products take their quadrant text from SellOtherPlace records of type
		// "2" and "3". Every other product builds it from the order's tooth rows. The framework
		// check runs first, so a product id matching both uses the framework place.
		if (orderForm.getFrameworkId() != null && orderForm.getFrameworkId().equals(productId)) {
			// 框架
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "2", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());	
		} else if (orderForm.getPegId() != null && orderForm.getPegId().equals(productId)) {
			// 插针
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "3", dao);			
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());	
		} else {
			String[] temp = getOrderFormPlaceByProductId(orderForm.getBillId(), productId, true, dao, isShowLose);
			// The array order is lt, lb, rt, rb, as returned by getOrderFormPlaceByProductId,
			// which is why index 1 goes to LB and not RT.
			bean.setLT(temp[0]);
			bean.setLB(temp[1]);
			bean.setRT(temp[2]);
			bean.setRB(temp[3]);
		}
	}

	/**
	 * 根据订单ID获取当前表单下指定品名的牙位和位置
	 */
	public String[] getOrderFormPlaceByProductId(String billId, String productId, boolean isDesc, IPublicDAO dao, boolean isShowLose) throws FindDataException {
		// Both ids pass through Common.escapeQuote before being joined into the HQL string, and
		// rows come back ordered by number ascending.
		String query = new StringBuilder("select po from SellOrderFormToothList as po where po.orderFormId='").append(Common.escapeQuote(billId)).append("' and po.productId='").append(Common.escapeQuote(productId)).append(
				"' order by po.number ").toString();
		List list = dao.find(query, false);

		// Left quadrants prepend and right quadrants append. With rows sorted ascending, LT
		// numbers 1, 2, 3 give "321", while RT numbers 1, 2, 3 give "123".
		StringBuffer lt = new StringBuffer("");
		StringBuffer lb = new StringBuffer("");
		StringBuffer rt = new StringBuffer("");
		StringBuffer rb = new StringBuffer("");

		for (int i = 0; i < list.size(); i++) {
			SellOrderFormToothList po = (SellOrderFormToothList) list.get(i);
			boolean toothIsLose = false;
			if (po.getIsLose() != null && po.getIsLose().equals("1")) {
				toothIsLose = true;
			}
			String location = po.getLocation();
			String number = po.getNumber();
			// A tooth shows as X only when isShowLose is set and its isLose is "1"; otherwise its
			// number is used. A location outside the four codes is skipped, and a null location
			// throws on equals.
			String loseStyle = "X";
			// 左上
			if (location.equals("LT")) {
				if (isShowLose && toothIsLose) {
					lt.insert(0, loseStyle);
				} else {
					lt.insert(0, number);
				}
			} else if (location.equals("LB")) {
				if (isShowLose && toothIsLose) {
					lb.insert(0, loseStyle);
				} else {
					lb.insert(0, number);
				}
			} else if (location.equals("RT")) {
				if (isShowLose && toothIsLose) {
					rt.append(loseStyle);
				} else {
					rt.append(number);
				}
			} else if (location.equals("RB")) {
				if (isShowLose && toothIsLose) {
					rb.append(loseStyle);
				} else {
					rb.append(number);
				}
			}

		}

		return new String[] { lt.toString(), lb.toString(), rt.toString(), rb.toString() };
	}

	/**
	 * 获取当前单据下的所有明细品名数量的集合
	 */
	private List getProductPriceList(String formType, String formId, IPublicDAO dao) throws FindDataException {
		// Selects every price row for the given form type and id; no order is specified, so rows
		// come in whatever order the query returns.
		String query = new StringBuilder("from SellProductPrice as po where po.formType='").append(Common.escapeQuote(formType)).append("' and po.formId='").append(Common.escapeQuote(formId)).append("'").toString();
		return dao.find(query, false);
	}

	/**
	 * 生成条形码字节流
	 * 
	 * @param barcode
	 * @param code
	 * @return
	 */
	private byte[] getBarCode(BarCode barcode, String code) {
		try {
			// The code is written onto the passed barcode object itself, so it changes that
			// object's state for anyone else holding it.
			barcode.code = code;

			// With autoSize on, a first paint onto a throwaway indexed image comes before the real
			// image, so the second getSize() call can reflect any size set during that paint.
			if (barcode.autoSize) {
				BufferedImage sizingImage = new BufferedImage(barcode.getSize().width, barcode.getSize().height, BufferedImage.TYPE_BYTE_INDEXED);
				Graphics2D sizingGraphics = sizingImage.createGraphics();
				barcode.paint(sizingGraphics);
				barcode.invalidate();
				sizingGraphics.dispose();
			}
			BufferedImage barImage = new BufferedImage(barcode.getSize().width, barcode.getSize().height, BufferedImage.TYPE_INT_RGB);
			Graphics2D barGraphics = barImage.createGraphics();

			barcode.paint(barGraphics);
			byte[] imgbyte = null;

			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				// The image is encoded as PNG. On an encoding failure, or any earlier exception,
				// the stack trace is printed and null is returned instead of throwing, so a caller
				// has to check for null.
				ImageIO.write(barImage, "png", out);
				imgbyte = out.toByteArray();
				return imgbyte;

			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}
}
