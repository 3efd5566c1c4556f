/*
 * Builds a multi-sheet factory inspection report workbook from a hyphen-separated list of
 * send-goods bill IDs. toExcel opens a template workbook and, for each bill, copies one of two
 * template sheets and writes a header line into it. It then deletes the two templates and returns
 * the workbook. The private helpers form a separate chain: getBillData fills a WorkFormBean from
 * an order, creProductListByOrderForm builds one product bean per price row, and
 * getProductPlaceByOrderForm fills each bean's four tooth-position strings. Those strings come
 * either from an "other place" record or from getOrderFormPlaceByProductId. Every lookup goes
 * through the IPublicDAO handed in by the caller, and getBarCode separately renders a barcode to
 * PNG bytes.
 */
package com.solravex.erp.excel;

import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.sell.po.SellOtherPlace;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.sell.po.SellSendGoodsBill;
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
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * 出厂检验报告(多页)
 */
public class CheckOutExcel extends ExcelImpl {

	// 表格模板文件
	private static String MODELFILE1 = "出厂检验报告模板.xls";

	/**
	 * Download name of the result; it differs from the template file name in MODELFILE1.
	 */
	public String getDisplayName() {
		return "出厂检验报告.xls";
	}

	/**
	 * 导出Excel
	 * 
	 * @param request
	 * @param os
	 * @return
	 */
	public Object toExcel(HttpServletRequest request, OutputStream os) throws IOException,
			RowsExceededException, WriteException, ServletException, FindDataException,
			ClueOnException {
		// billIds carries one or more send-goods bill IDs joined by "-"; a missing or blank value
		// is rejected before any template or database work starts.
		String billIds = request.getParameter("billIds");
		if (billIds == null || billIds.trim().equals("")) throw new NullPointerException();
		// The template is resolved against the web application's root directory, so it must sit
		// there under exactly MODELFILE1.
		String path = request.getRealPath(MODELFILE1);
		WritableWorkbook wb = null;
		try {
			// jxl builds a writable copy of the template bound to os; data only reaches os when
			// write() is called, which this method does not do, so the returned workbook still has
			// to be written and closed.
			wb = Workbook.createWorkbook(os, Workbook.getWorkbook(new File(path)));
		}
		catch (Exception e) {
			// Any failure to read the template, whether missing or unreadable, ends up as this
			// IOException, and the original cause is not kept.
			System.out.print("不能获取出厂检验报告模板！");
			throw new IOException("不能获取出厂检验报告模板！");
		}
		// 正文格式的Font
		WritableFont bodyFont = new WritableFont(WritableFont.createFont("宋体"), 12,
				WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		// 正文的Bold的Font
		WritableFont bodyBoldFont = new WritableFont(WritableFont.createFont("宋体"), 10,
				WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		// 加急的Font
		WritableFont urgentFont = new WritableFont(WritableFont.createFont("宋体"), 12,
				WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
		// 牙位的Font
		WritableFont toothFont = new WritableFont(WritableFont.ARIAL, 8, WritableFont.NO_BOLD,
				false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		// 大标题格式的Font
		WritableFont titleFont = new WritableFont(WritableFont.createFont("宋体"), 18,
				WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		// 大标题
		WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
		titleFormat.setAlignment(Alignment.CENTRE);
		titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		titleFormat.setBorder(Border.NONE, BorderLineStyle.THIN, Colour.BLACK);
		// 文字内容的格式
		WritableCellFormat leftFormat = new WritableCellFormat(bodyFont);
		leftFormat.setAlignment(Alignment.LEFT);
		leftFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		leftFormat.setWrap(true);
		// 增加金额的格式(只有左下线)
		WritableCellFormat addMoneyFormat = new WritableCellFormat(bodyFont);
		addMoneyFormat.setAlignment(Alignment.LEFT);
		addMoneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		addMoneyFormat.setBorder(Border.LEFT, BorderLineStyle.THIN, Colour.BLACK);
		addMoneyFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);
		// 减少金额的格式(只有下右线)
		WritableCellFormat subMoneyFormat = new WritableCellFormat(bodyFont);
		subMoneyFormat.setAlignment(Alignment.LEFT);
		subMoneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		subMoneyFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);
		subMoneyFormat.setBorder(Border.RIGHT, BorderLineStyle.THIN, Colour.BLACK);
		// 表格内容的格式
		WritableCellFormat gountContentFormat = new WritableCellFormat(bodyFont);
		gountContentFormat.setAlignment(Alignment.CENTRE);
		gountContentFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		gountContentFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		gountContentFormat.setWrap(true);
		// 加急字体样式
		WritableCellFormat urgentFormat = new WritableCellFormat(urgentFont);
		// 居中
		urgentFormat.setAlignment(Alignment.CENTRE);
		urgentFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		// 牙位格式
		WritableCellFormat ltFormat = new WritableCellFormat(toothFont);
		// The four tooth formats form a quadrant cross: thin lines on the outer edges and dotted
		// lines on the inner edges. Left cells are right-aligned and right cells left-aligned, so
		// the digits gather at the centre line.
		ltFormat.setAlignment(Alignment.RIGHT);
		ltFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		ltFormat.setBorder(Border.RIGHT, BorderLineStyle.DOTTED, Colour.BLACK);
		ltFormat.setBorder(Border.BOTTOM, BorderLineStyle.DOTTED, Colour.BLACK);
		ltFormat.setBorder(Border.LEFT, BorderLineStyle.THIN, Colour.BLACK);
		ltFormat.setBorder(Border.TOP, BorderLineStyle.THIN, Colour.BLACK);
		// 牙位格式
		WritableCellFormat rtFormat = new WritableCellFormat(toothFont);
		// Top-right quadrant: dotted on left and bottom, thin on right and top.
		rtFormat.setAlignment(Alignment.LEFT);
		rtFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		rtFormat.setBorder(Border.LEFT, BorderLineStyle.DOTTED, Colour.BLACK);
		rtFormat.setBorder(Border.BOTTOM, BorderLineStyle.DOTTED, Colour.BLACK);
		rtFormat.setBorder(Border.RIGHT, BorderLineStyle.THIN, Colour.BLACK);
		rtFormat.setBorder(Border.TOP, BorderLineStyle.THIN, Colour.BLACK);
		// 牙位格式
		WritableCellFormat lbFormat = new WritableCellFormat(toothFont);
		// Bottom-left quadrant: dotted on right and top, thin on left and bottom.
		lbFormat.setAlignment(Alignment.RIGHT);
		lbFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		lbFormat.setBorder(Border.RIGHT, BorderLineStyle.DOTTED, Colour.BLACK);
		lbFormat.setBorder(Border.TOP, BorderLineStyle.DOTTED, Colour.BLACK);
		lbFormat.setBorder(Border.LEFT, BorderLineStyle.THIN, Colour.BLACK);
		lbFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);
		// 牙位格式
		WritableCellFormat rbFormat = new WritableCellFormat(toothFont);
		// Bottom-right quadrant: dotted on left and top, thin on right and bottom.
		rbFormat.setAlignment(Alignment.LEFT);
		rbFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		rbFormat.setBorder(Border.LEFT, BorderLineStyle.DOTTED, Colour.BLACK);
		rbFormat.setBorder(Border.TOP, BorderLineStyle.DOTTED, Colour.BLACK);
		rbFormat.setBorder(Border.RIGHT, BorderLineStyle.THIN, Colour.BLACK);
		rbFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);
		Label lbl = null;
		// 分解单据ID
		String[] temp = billIds.split("-");
		WritableSheet ws = null;
		// 前两个SHEET是模板, 新页从第三个开始
		int startSheet = 2;
		IPublicDAO dao = createPublicDAO();
		// One session serves every bill's lookups; the finally block below closes it whether the
		// loop finishes or throws.
		dao.createSession();
		try {
		for (int m = 0; m < temp.length; m++) {
			String billId = temp[m];

			SellSendGoodsBill bill = (SellSendGoodsBill) dao.findByKey(SellSendGoodsBill.class,
					billId, false);
			// The bill's formId is the key of its sales order, which supplies the products and the
			// glide number.
			SellOrderForm order = (SellOrderForm) dao.findByKey(SellOrderForm.class, bill
					.getFormId(), false);

			// Only the product IDs of this list are used, to decide which template the bill gets.
			List productsList = ErpCommon.getProductList("0", order.getBillId(), dao);
			boolean isFixed = false;
			for (int n = 0; n < productsList.size(); n++) {
				SellProductPrice price = (SellProductPrice) productsList.get(n);

				BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class, price
						.getProductId(), false);
				// The scan stops at the first product whose property is exactly "1"; a null
				// property counts as not matching.
				if (product.getProductProperty() != null
						&& product.getProductProperty().equals("1")) {
					isFixed = true;
					break;
				}
			}
			// 含产品属性为"1"的产品时用第一个模板, 否则用第二个
			if (isFixed) {
				// copySheet takes the source index, the new name and the target index; template 0
				// is used when such a product exists, template 1 otherwise.
				wb.copySheet(0, String.valueOf(m + 1), m + startSheet);
			} else {
				wb.copySheet(1, String.valueOf(m + 1), m + startSheet);
			}
			// The copy is fetched by the same index it was inserted at, and is named after the
			// bill's 1-based position in billIds.
			ws = wb.getSheet(m + startSheet);
			ws.setName(String.valueOf(m + 1));

			BaseCompany company = ErpCommon.getCompayInfo(dao);

			// The header joins the company's full name, the order's glide number, the send date as
			// formatted by Tools, a blank run of spaces for the job number, and a fixed quantity
			// of "1".
			StringBuffer line1 = new StringBuffer("生产企业名称：").append(company.getFullName()).append(
					"  产品编号：").append(order.getGlideNo()).append("  出厂日期：").append(
					Tools.changeDateFormatDay(bill.getSendTime())).append("  作业单号：").append("       ")
					.append("  检查数量：").append("1");
			// Column 0, row 2 is cell A3 of the copied sheet; leftFormat wraps the long line
			// inside that cell.
			lbl = new Label(0, 2, line1.toString(), leftFormat);
			ws.addCell(lbl);
		}
		// Deleting index 0 twice removes both templates, because the second one moves into index 0
		// after the first removal. This step runs only if every bill was processed; an exception
		// skips it and propagates after the session is closed.
		wb.removeSheet(0);
		wb.removeSheet(0);
		// The session spans all bills and is closed after every sheet is filled or when filling fails.
		} finally {
		dao.closeSession();
		}
		// The WritableWorkbook itself is returned as an Object.
		return wb;
	}

	/**
	 * billId here is a sales order key, not a send-goods bill key. A null or empty ID returns a
	 * bean with nothing filled in.
	 */
	private WorkFormBean getBillData(String billId, String userId, IPublicDAO dao)
			throws FindDataException {
		WorkFormBean mainBean = new WorkFormBean();
		if (billId == null || billId.equals("")) return mainBean;

		// 公司对象
		BaseCompany company = ErpCommon.getCompayInfo(dao);
		mainBean.setCompanyName(company.getShortName());

		SellOrderForm orderForm = (SellOrderForm) dao.findByKey(SellOrderForm.class, billId, false);
		CrmClientInfo client = (CrmClientInfo) dao.findByKey(CrmClientInfo.class, orderForm
				.getClientId(), false);
		mainBean.setGlideNo(orderForm.getGlideNo());
		mainBean.setBoxNumber(orderForm.getBoxNumber());

		// 填制人
		mainBean.setInputMan(Common.getUserNameByUserId(userId, dao));
		// 填制时间
		String timeTemp = Tools.getCurrDateTime().split(" ")[0];
		String[] temp = timeTemp.split("-");
		mainBean.setInputTime(new StringBuilder(temp[1]).append("-").append(temp[2]).toString());
		// 客户单位
		mainBean.setClientName(client.getFullName());
		// 医生
		mainBean.setDoctorName(ErpCommon.getLinkmanNameById(dao, orderForm.getDoctorId()));
		// 患者姓名
		mainBean.setSuffererName(orderForm.getSuffererName());
		// 附件
		mainBean.setAccessory(orderForm.getAccessory());

		// The requested delivery time gets the same trimming to month-day after Tools formats it
		// as a day.
		temp = Tools.changeDateFormatDay(orderForm.getRequestDeliverTime()).split("-");
		mainBean.setRequestDeliverTime(new StringBuilder(temp[1]).append("-").append(temp[2])
				.toString());
		// 操作人
		if (orderForm.getOperationer() != null && !orderForm.getOperationer().equals(""))
			mainBean.setOperationer(Common.getUserNameByUserId(orderForm.getOperationer(), dao));
		// 是否加急
		if (orderForm.getIsUrgent() != null && orderForm.getIsUrgent().equals("1"))
			mainBean.setIsUrgent("加急");
		// 是否试做
		if (orderForm.getIsTest() != null && !orderForm.getIsTest().equals("0"))
			mainBean.setIsTest(Common.getDictNameByCode("testType", orderForm.getIsTest(), dao));
		// 备注
		mainBean.setRemark(orderForm.getRemark());
		// 条码
		mainBean.setBarCode(orderForm.getBarCode());
		// 是否显示缺失Ｘ
		boolean isShowLose = false;
		// Missing teeth are drawn as X only when the enable_loseStyle setting exists and its value
		// is exactly "1".
		SysConfig enable_loseStyle_Config = Common.getConfig("enable_loseStyle", dao);
		if (enable_loseStyle_Config != null && enable_loseStyle_Config.getValue() != null
				&& enable_loseStyle_Config.getValue().equals("1"))
			isShowLose = true;
		// 产品列表
		mainBean.setProductList(creProductListByOrderForm(orderForm, dao, isShowLose));
		return mainBean;
	}

	/**
	 * 根据订单生成要制单产品明细
	 * 
	 * @param orderForm
	 * @param dao
	 * @param isShowLose 是否显示缺牙特殊Ｘ
	 * @return
	 * @throws FindDataException
	 */
	private List creProductListByOrderForm(SellOrderForm orderForm, IPublicDAO dao,
			boolean isShowLose) throws FindDataException {
		List productList = new ArrayList();
		// Reads price rows with form type "0" for this order, the same form type that toExcel uses
		// when choosing a template.
		List productPriceList = getProductPriceList("0", orderForm.getBillId(), dao);
		for (int i = 0; i < productPriceList.size(); i++) {
			SellProductPrice price = (SellProductPrice) productPriceList.get(i);
			SendGoodsBillProductBean bean = new SendGoodsBillProductBean();
			bean.setProductName(ErpCommon.getProductNameByProductId(dao, price.getProductId()));
			// The colour is the tooth colour, a space, and the other colour; a null part prints as
			// the text "null".
			bean.setColor(new StringBuilder(String.valueOf(orderForm.getToothColor())).append(" ")
					.append(orderForm.getOtherColor()).toString());
			bean.setAmount(String.valueOf(price.getAmount()));
			// The bean's LT, LB, RT and RB fields are filled in place by this call, and nothing is
			// returned.
			getProductPlaceByOrderForm(orderForm, price.getProductId(), bean, dao, isShowLose);
			productList.add(bean);
		}
		return productList;
	}

	/**
	 * 获取订单指定的产品的牙位（铸造等特殊产品）
	 * 
	 * @param orderForm
	 * @param productId
	 * @param bean
	 * @param dao
	 * @param isShowLose 是否显示缺牙特殊Ｘ
	 * @throws FindDataException
	 */
	private void getProductPlaceByOrderForm(SellOrderForm orderForm, String productId,
			SendGoodsBillProductBean bean, IPublicDAO dao, boolean isShowLose)
			throws FindDataException {
		// The five special product slots are checked in a fixed order, each mapped to its own
		// place code "2" to "6"; the first matching slot wins. All four quadrants are copied from
		// that one SellOtherPlace record.
		if (orderForm.getFrameworkId() != null && orderForm.getFrameworkId().equals(productId)) {
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "2", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		} else if (orderForm.getPegId() != null && orderForm.getPegId().equals(productId)) {
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "3", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		} else if (orderForm.getOther1Id() != null && orderForm.getOther1Id().equals(productId)) {
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "4", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		} else if (orderForm.getOther2Id() != null && orderForm.getOther2Id().equals(productId)) {
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "5", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		} else if (orderForm.getOther3Id() != null && orderForm.getOther3Id().equals(productId)) {
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "6", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		} else {
			// Ordinary products take their positions from the per-tooth rows instead; the result
			// array is ordered LT, LB, RT, RB.
			String[] temp = getOrderFormPlaceByProductId(orderForm.getBillId(), productId, true,
					dao, isShowLose);
			bean.setLT(temp[0]);
			bean.setLB(temp[1]);
			bean.setRT(temp[2]);
			bean.setRB(temp[3]);
		}
	}

	/**
	 * 获得订单上的牙列
	 * 
	 * @param billId
	 * @param productId
	 * @param isDesc
	 * @param dao
	 * @param isShowLose 是否显示缺牙特殊Ｘ
	 * @return
	 * @throws FindDataException
	 */
	public String[] getOrderFormPlaceByProductId(String billId, String productId, boolean isDesc,
			IPublicDAO dao, boolean isShowLose) throws FindDataException {
		// Rows are fetched for this order and product only, ascending by number, and both IDs are
		// placed directly inside the query text.
		String query = new StringBuilder("select po from SellOrderFormToothList as po where po.orderFormId='")
				.append(billId).append("' and po.productId='").append(productId)
				.append("' order by po.number ").toString();
		List list = dao.find(query, false);
		// 上左
		StringBuffer lt = new StringBuffer("");
		// 下左
		StringBuffer lb = new StringBuffer("");
		// 上右
		StringBuffer rt = new StringBuffer("");
		// 下右
		StringBuffer rb = new StringBuffer("");
		for (int i = 0; i < list.size(); i++) {
			SellOrderFormToothList po = (SellOrderFormToothList) list.get(i);
			boolean toothIsLose = false;
			// Only the value "1" marks a tooth as missing; null or anything else counts as
			// present.
			if (po.getIsLose() != null && po.getIsLose().equals("1"))
				toothIsLose = true;
			String location = po.getLocation();
			String number = po.getNumber();
			// A missing tooth shows as "X" only when isShowLose is also true; otherwise its number
			// is shown even if missing. Rows with any other location are skipped, and a null
			// location throws.
			String loseStyle = "X";
			// Left quadrants prepend while right quadrants append. Ascending numbers 1, 2, 3
			// become "321" on the left and "123" on the right, so the lowest number sits next to
			// the centre line in both halves.
			if (location.equals("LT")) {
				if (isShowLose && toothIsLose)
					lt.insert(0, loseStyle);
				else
					lt.insert(0, number);
			} else if (location.equals("LB")) {
				if (isShowLose && toothIsLose)
					lb.insert(0, loseStyle);
				else
					lb.insert(0, number);
			} else if (location.equals("RT")) {
				if (isShowLose && toothIsLose)
					rt.append(loseStyle);
				else
					rt.append(number);
			} else if (location.equals("RB")) {
				if (isShowLose && toothIsLose)
					rb.append(loseStyle);
				else
					rb.append(number);
			}
		}
		return new String[] { lt.toString(), lb.toString(), rt.toString(), rb.toString() };
	}

	/**
	 * 根据单据类型和单据ID获取其对应的产品列表
	 * 
	 * @param formType 单据类型
	 * @param formId 单据ID
	 * @return
	 * @throws FindDataException
	 */
	private List getProductPriceList(String formType, String formId, IPublicDAO dao)
			throws FindDataException {
		// Selects every price row matching both the form type and the form ID, with both values
		// written directly into the query text.
		String query = new StringBuilder("from SellProductPrice as po where po.formType='")
				.append(formType).append("' and po.formId='").append(formId).append("'").toString();
		return dao.find(query, false);
	}

	/**
	 * 通过条码对象和条码代码获取byte数据
	 * 
	 * @param barcode
	 * @param code
	 * @return
	 */
	private byte[] getBarCode(BarCode barcode, String code) {
		// Any failure while drawing or encoding makes this method print the stack trace and return
		// null instead of throwing.
		try {
			barcode.code = code;
			// With autoSize set, the barcode is first painted onto a throwaway indexed image and
			// then invalidated. getSize() is read again afterwards, so the final image uses
			// whatever size the barcode reports after that pass.
			if (barcode.autoSize) {
				BufferedImage bufferedimage = new BufferedImage(barcode.getSize().width, barcode
						.getSize().height, BufferedImage.TYPE_BYTE_INDEXED);
				Graphics2D graphics2d = bufferedimage.createGraphics();
				barcode.paint(graphics2d);
				barcode.invalidate();
				graphics2d.dispose();
			}
			// The final RGB image is painted and encoded as PNG into memory; the returned bytes
			// are the complete PNG file.
			BufferedImage bufferedimage1 = new BufferedImage(barcode.getSize().width, barcode
					.getSize().height, BufferedImage.TYPE_INT_RGB);
			Graphics2D graphics2d1 = bufferedimage1.createGraphics();
			barcode.paint(graphics2d1);
			byte[] imgbyte = null;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				ImageIO.write(bufferedimage1, "png", out);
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
