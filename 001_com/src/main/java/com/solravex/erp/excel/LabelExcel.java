/*
 * Builds a label workbook for one or more delivery bills, one sheet per bill. The template
 * workbook is copied onto the output stream, and its first sheet is cloned once for each extra
 * bill id. Each sheet is then filled with the client, the doctor and patient, the joined product
 * names, four tooth-quadrant strings and the order serial number. toExcel runs everything inside
 * one DAO transaction: getBillData and createOrders load the bill, its order or return form and
 * the totals. The product-list builders read price rows, the place helpers turn tooth rows into
 * quadrant strings, and mergeToothPlace reorders them and drops repeats. Every bill loaded along
 * the way has its printed flag set before the transaction ends.
 */
package com.solravex.erp.excel;

import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.sell.po.SellOtherPlace;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.erp.sell.po.SellReturnWorkFormToothList;
import com.solravex.erp.sell.po.SellSendGoodsBill;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.SimpleMoneyFormat;
import com.solravex.erp.work.po.WorkTaskPath;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.system.po.SysConfig;
import com.solravex.util.Common;
import com.solravex.util.ExcelImpl;
import com.solravex.util.Tools;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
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

/**
 * Label export built on ExcelImpl: getDisplayName gives the download name and toExcel returns the
 * filled WritableWorkbook, which this class neither writes nor closes.
 */
public class LabelExcel extends ExcelImpl {
	/**
	 * 
	 * 标签模板
	 */
	private static String MODELFILE = "标签模板.xls";

	/**
	 * Download name for the generated workbook; it is separate from the template file name held in
	 * MODELFILE.
	 */
	public String getDisplayName() {
		return "标签.xls";
	}

	/**
	 * Expects the "billIds" request parameter as dash-separated bill ids, so "a-b-c" yields three
	 * sheets named 1, 2 and 3. If the parameter is absent, getParameter returns null and the split
	 * below throws NullPointerException.
	 */
	public Object toExcel(HttpServletRequest request, OutputStream os) throws IOException, RowsExceededException,
			WriteException, ServletException, FindDataException, ClueOnException {
		// The template is resolved against the web application's real path, so it must be deployed
		// alongside the pages.
		String path = request.getRealPath(MODELFILE);
		WritableWorkbook wb = null;
		try {
			// createWorkbook(os, template) makes a writable copy of the template bound to the
			// output stream, so cells set later keep the template's layout and fixed text; any
			// load failure is printed and rethrown as ServletException.
			wb = Workbook.createWorkbook(os, Workbook.getWorkbook(new File(path)));
		} catch (Exception e) {
			System.out.print("不能获取标签模板！");
			throw new ServletException("不能获取标签模板！", e);
		}

		WritableFont bodyFont = new WritableFont(WritableFont.createFont("宋体"), 8, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
				Colour.BLACK);
		WritableFont toothFont = new WritableFont(WritableFont.ARIAL, 6, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
				Colour.BLACK);

		WritableFont titleFont = new WritableFont(WritableFont.createFont("宋体"), 14, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
				Colour.BLACK);
		WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
		titleFormat.setAlignment(Alignment.LEFT);
		titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);

		WritableCellFormat leftFormat = new WritableCellFormat(bodyFont);
		leftFormat.setAlignment(Alignment.LEFT);
		leftFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		leftFormat.setWrap(true);

		WritableCellFormat highMoneyFormat = new WritableCellFormat(bodyFont);
		highMoneyFormat.setAlignment(Alignment.LEFT);
		highMoneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		highMoneyFormat.setBorder(Border.LEFT, BorderLineStyle.THIN, Colour.BLACK);
		highMoneyFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);

		WritableCellFormat lowMoneyFormat = new WritableCellFormat(bodyFont);
		lowMoneyFormat.setAlignment(Alignment.LEFT);
		lowMoneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		lowMoneyFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);
		lowMoneyFormat.setBorder(Border.RIGHT, BorderLineStyle.THIN, Colour.BLACK);

		WritableCellFormat centerFormat = new WritableCellFormat(bodyFont);
		centerFormat.setAlignment(Alignment.CENTRE);
		centerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		centerFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
		centerFormat.setWrap(true);

		// The four tooth formats border only their inner edges. Top-left has right and bottom,
		// top-right has left and bottom, bottom-left has right and top, and bottom-right has left
		// and top. Together the cells at columns 1-2, rows 3-4 draw a cross that separates the
		// four quadrants.
		WritableCellFormat ltFormat = new WritableCellFormat(toothFont);
		ltFormat.setAlignment(Alignment.CENTRE);
		ltFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		ltFormat.setBorder(Border.RIGHT, BorderLineStyle.THIN, Colour.BLACK);
		ltFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);

		WritableCellFormat rtFormat = new WritableCellFormat(toothFont);
		rtFormat.setAlignment(Alignment.CENTRE);
		rtFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		rtFormat.setBorder(Border.LEFT, BorderLineStyle.THIN, Colour.BLACK);
		rtFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);

		WritableCellFormat lbFormat = new WritableCellFormat(toothFont);
		lbFormat.setAlignment(Alignment.CENTRE);
		lbFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		lbFormat.setBorder(Border.RIGHT, BorderLineStyle.THIN, Colour.BLACK);
		lbFormat.setBorder(Border.TOP, BorderLineStyle.THIN, Colour.BLACK);

		WritableCellFormat rbFormat = new WritableCellFormat(toothFont);
		rbFormat.setAlignment(Alignment.CENTRE);
		rbFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		rbFormat.setBorder(Border.LEFT, BorderLineStyle.THIN, Colour.BLACK);
		rbFormat.setBorder(Border.TOP, BorderLineStyle.THIN, Colour.BLACK);

		Label lbl = null;

		String billIds = request.getParameter("billIds");

		String[] temp = billIds.split("-");

		List<String[]> pages = new ArrayList();

		WritableSheet ws = wb.getSheet(0);

		// Each id becomes its own one-element page, so every sheet shows exactly one bill. Copies
		// of sheet 0 are made here, before any cell is written, so each copy starts from the bare
		// template instead of inheriting the first bill's data.
		for (int i = 0; i < temp.length; i++) {
			pages.add(new String[] { temp[i] });
			if (i > 0) {
				wb.copySheet(0, String.valueOf(i + 1), i);
			}
		}

		// One transaction covers the config reads, every bill lookup and the isPrinted updates.
		// committed turns true only after all sheets are filled, so an exception from any lookup
		// reaches endTransaction with false.
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		boolean committed = false;
		try {
		/**
		 * 数据精度,保留小数多少位
		 */
		int decimal_digits = 0;
		// Precision stays 0 when the config row or its value is missing or empty; a non-numeric
		// value makes parseInt throw inside the try, so the transaction ends uncommitted.
		SysConfig decimal_digits_config = Common.getConfig("decimal_digits", dao);
		if ((decimal_digits_config != null) && (decimal_digits_config.getValue() != null) && (!decimal_digits_config.getValue().equals(""))) {
			decimal_digits = Integer.parseInt(decimal_digits_config.getValue());
		}
		/**
		 * 送货单受理时间格式
		 */
		boolean timeFormat = true;
		// Accept times keep their full form unless the config value is exactly "0"; createOrders
		// then shortens them to month and day.
		SysConfig sendGoodsBill_timeFormat_Config = Common.getConfig("sendGoodsBill_timeFormat", dao);
		if ((sendGoodsBill_timeFormat_Config != null) && (sendGoodsBill_timeFormat_Config.getValue() != null)
				&& (sendGoodsBill_timeFormat_Config.getValue().equals("0"))) {
			timeFormat = false;
		}
		/**
		 * 是否显示缺齿
		 */
		boolean isShowLose = false;
		// isShowLose is fixed to false above, so on this path missing teeth print as their numbers
		// rather than as X.
		for (int m = 0; m < pages.size(); m++) {
			// Renaming sheet m to m+1 gives the template sheet the name "1", matching the names
			// given to the copies.
			ws = wb.getSheet(m);
			ws.setName(String.valueOf(m + 1));
			SendGoodsBillBean mainBean = getBillData(pages.get(m), dao, decimal_digits, timeFormat, isShowLose);

			// Each page holds a single bill id, so createOrders builds exactly one order bean and
			// index 0 is that bill.
			SendGoodsBillOrderBean orderBean = (SendGoodsBillOrderBean) mainBean.getOrderList().get(0);
			String productName = "";
			String color = "";

			String lt = "";
			String rt = "";
			String lb = "";
			String rb = "";
			List productList = orderBean.getProductList();
			// Quadrant strings of all products on the bill are concatenated first. A tooth shared
			// by two products therefore appears twice until mergeToothPlace drops the repeat.
			for (int i = 0; i < productList.size(); i++) {
				SendGoodsBillProductBean productBean = (SendGoodsBillProductBean) productList.get(i);
				if (i == 0) {
					color = productBean.getColor();
				}
				lt += productBean.getLT();
				rt += productBean.getRT();
				lb += productBean.getLB();
				rb += productBean.getRB();
				productName += productBean.getProductName() + ",";
			}

			// Strips the separator left after the last name, e.g. "A,B," becomes "A,B"; with no
			// products the name stays empty.
			if (productName.endsWith(",")) {
				productName = productName.substring(0, productName.length() - 1);

			}

			// Left quadrants are merged in descending digit order and right quadrants in ascending
			// order, which mirrors the prepend/append order used by the place helpers.
			lt = mergeToothPlace(lt, true);
			lb = mergeToothPlace(lb, true);
			rt = mergeToothPlace(rt, false);
			rb = mergeToothPlace(rb, false);

			// jxl's Label takes column then row, so this fills B1; the following cells go to A2,
			// B3, B4/C4 for upper left/right, B5/C5 for lower left/right, and B6.
			lbl = new Label(1, 0, mainBean.getClientName(), leftFormat);
			ws.addCell(lbl);

			String temp2 = "";
			// The doctor prefix is added only when a doctor name exists; the patient part is
			// always written.
			if ((orderBean.getDoctorName() != null) && (!orderBean.getDoctorName().equals(""))) {
				temp2 += "医生：" + orderBean.getDoctorName() + " ";
			}
			lbl = new Label(0, 1, temp2 + "患者：" + orderBean.getSuffererName(), leftFormat);
			ws.addCell(lbl);

			lbl = new Label(1, 2, productName, leftFormat);
			ws.addCell(lbl);

			lbl = new Label(1, 3, lt, ltFormat);
			ws.addCell(lbl);
			lbl = new Label(2, 3, rt, rtFormat);
			ws.addCell(lbl);
			lbl = new Label(1, 4, lb, lbFormat);
			ws.addCell(lbl);
			lbl = new Label(2, 4, rb, rbFormat);
			ws.addCell(lbl);

			lbl = new Label(1, 5, orderBean.getGlideNo(), leftFormat);
			ws.addCell(lbl);
		}
		committed = true;
		} finally {
			dao.endTransaction(committed);
		}

		// The workbook is returned with its cells set but not yet written out or closed.
		return wb;
	}

	/**
	 * Compares every index pair. A character equal to another at a different index is overwritten
	 * with '0' (char 48), and digits are swapped so that left strings end descending and right
	 * strings ascending. Non-digit characters make parseInt throw; the exception is swallowed, so
	 * they keep their place. Traced: "2132" with leftFlag gives "3210", then "321"; "312" without
	 * leftFlag gives "123". Null or empty input returns "".
	 */
	private String mergeToothPlace(String a, boolean leftFlag) {
		if (a == null) {
			a = "";
		}
		String value = a;
		char[] ary = value.toCharArray();
		if ((ary != null) && (ary.length > 0)) {
			for (int i = 0; i < ary.length; i++) {
				for (int k = 0; k < ary.length; k++) {
					if ((i != k) && (ary[i] == ary[k]))
						ary[i] = 48;
					// The swap compares the values after a possible overwrite, so a replaced
					// duplicate behaves as digit 0 during sorting.
					char temp;
					if (leftFlag) {
						try {
							if (Integer.parseInt(String.valueOf(ary[i])) > Integer.parseInt(String.valueOf(ary[k]))) {
								temp = ary[i];
								ary[i] = ary[k];
								ary[k] = temp;
							}
						} catch (Exception localException) {
						}
					} else {
						try {
							if (Integer.parseInt(String.valueOf(ary[i])) < Integer.parseInt(String.valueOf(ary[k]))) {
								temp = ary[i];
								ary[i] = ary[k];
								ary[k] = temp;
							}
						} catch (Exception localException1) {
						}
					}
				}
			}
			String t = "";
			for (int i = 0; i < ary.length; i++) {
				t = t + ary[i];
			}
			// Removing every '0' deletes the duplicate markers; it also removes any real '0'
			// present in the input.
			t = t.replaceAll("0", "");
			return t;
		}
		return "";
	}

	/**
	 * Runs an HQL query for the ending path step (isEnd '1') of the workflow task linked to this
	 * order form (formType '0'). It returns that user's employee number, not a name, taking the
	 * first row when several match. Returns "" when no row is found or the user id is blank. The
	 * bill id is escaped with Common.escapeQuote before being concatenated into the query.
	 */
	private String getIsEndUserNameByOrderForm(SellOrderForm orderForm, IPublicDAO dao) throws FindDataException {
		String query = "SELECT taskPath FROM WorkTaskForm as taskForm, SellOrderForm as orderForm," + "WorkTaskPath as taskPath "
				+ "where taskForm.formId = orderForm.billId and taskForm.taskId = taskPath.taskId "
				+ "and taskForm.formType='0' and taskPath.isEnd='1' and orderForm.billId='" + Common.escapeQuote(orderForm.getBillId()) + "'";
		List list = dao.find(query, false);
		if (list.size() > 0) {
			WorkTaskPath taskPath = (WorkTaskPath) list.get(0);
			if ((taskPath.getUserId() != null) && (!taskPath.getUserId().equals(""))) {
				EmployeeBaseInfo employee = ErpCommon.getEmployeeByUserId(taskPath.getUserId(), dao);
				return employee.getNumber();
			}
		}
		return "";
	}

	
	/**
	 * Header fields (company, client, sender, tester, input man) come only from bills[0], while
	 * createOrders processes every id in bills. A null or empty array returns a bean with nothing
	 * set.
	 */
	private SendGoodsBillBean getBillData(String[] bills, IPublicDAO dao, int decimal_digits, boolean timeFormat, boolean isShowLose)
			throws FindDataException {
		SendGoodsBillBean mainBean = new SendGoodsBillBean();

		if ((bills == null) || (bills.length == 0)) {
			return mainBean;
		}

		String companyName = "";
		/**
		 * 获取公司名称
		 */
		BaseCompany company = ErpCommon.getCompayInfo(dao);
		companyName = company.getFullName();
		mainBean.setCompanyName(companyName);

		SellSendGoodsBill bill = (SellSendGoodsBill) dao.findByKey(SellSendGoodsBill.class, bills[0], false);

		SellOrderForm orderForm = ErpCommon.getOrderFormByGlideNo(bill.getGlideNo(), dao);

		CrmClientInfo client = (CrmClientInfo) dao.findByKey(CrmClientInfo.class, orderForm.getClientId(), false);

		mainBean.setClientName(client.getFullName());
		mainBean.setReckoningType(Common.getDictNameByCode("reckoningType", client.getReckoningType(), dao));

		mainBean.setArea(ErpCommon.getAreaNameByAreaId(client.getArea(), dao));

		mainBean.setBillGlideNo(bill.getBillGlideNo());

		if ((orderForm.getOperationer() != null) && (!orderForm.getOperationer().equals(""))) {
			mainBean.setOperationer(Common.getUserNameByUserId(orderForm.getOperationer(), dao));
		}

		if ((client.getIsShowMoney() != null) && (client.getIsShowMoney().equals("1"))) {
			mainBean.setShowMoney(true);
		}

		// Sender priority: the bill's trafficer, else the order form's deliver man, else the fixed
		// text for factory delivery.
		if ((bill.getTrafficer() != null) && (!bill.getTrafficer().equals(""))) {
			mainBean.setSender(Common.getUserNameByUserId(bill.getTrafficer(), dao));
		} else if ((orderForm.getDeliverMan() != null) && (!orderForm.getDeliverMan().equals(""))) {
			mainBean.setSender(Common.getUserNameByUserId(orderForm.getDeliverMan(), dao));
		} else {
			mainBean.setSender("厂务送货");
		}

		// The tester field receives the employee number returned by getIsEndUserNameByOrderForm.
		mainBean.setTester(getIsEndUserNameByOrderForm(orderForm, dao));

		mainBean.setInputMan(Common.getUserNameByUserId(bill.getInputMan(), dao));
		mainBean.setInputTime(Tools.getNowDate());

		Object[] temp = createOrders(bills, dao, decimal_digits, timeFormat, isShowLose);

		List orderList = (List) temp[0];

		mainBean.setOrderList(orderList);

		// Rounding mode 5 is BigDecimal.ROUND_HALF_DOWN. With 2 digits, 12.345 becomes 12.34 and
		// 12.346 becomes 12.35. createOrders sums unrounded amounts, so rounding is applied once,
		// to the total.
		BigDecimal allMoney = ((BigDecimal) temp[1]).setScale(decimal_digits, 5);
		mainBean.setAmountLows(allMoney.toString());
		mainBean.setAmountWords(SimpleMoneyFormat.getInstance().format(allMoney.doubleValue()));

		return mainBean;
	}

	/**
	 * Returns an Object[] holding the order bean list and the unrounded BigDecimal sum. A bill
	 * with formType "0" is read from its order form. Any other formType reads the return form by
	 * bill.getFormId(), but doctor and patient still come from the order form found by glide
	 * number.
	 */
	private Object[] createOrders(String[] bills, IPublicDAO dao, int decimal_digits, boolean timeFormat, boolean isShowLose)
			throws FindDataException {
		List<SendGoodsBillOrderBean> orderList = new ArrayList();
		BigDecimal allMoney = new BigDecimal(0);

		for (int i = 0; i < bills.length; i++) {
			SellSendGoodsBill bill = (SellSendGoodsBill) dao.findByKey(SellSendGoodsBill.class, bills[i], false);
			SendGoodsBillOrderBean bean = new SendGoodsBillOrderBean();
			SellOrderForm orderForm = ErpCommon.getOrderFormByGlideNo(bill.getGlideNo(), dao);
			if (bill.getFormType().equals("0")) {
				String acceptTime = Tools.changeDateFormatDay(orderForm.getAcceptTime());
				if (timeFormat) {
					bean.setAcceptTiem(acceptTime);
				} else {
					// Splits a "yyyy-MM-dd" style date on dashes and keeps parts 1 and 2, giving
					// "MM-dd"; the formatted date must have at least three dash-separated parts.
					String[] acceptTimeTemp = acceptTime.split("-");
					bean.setAcceptTiem(acceptTimeTemp[1] + "-" + acceptTimeTemp[2]);
				}
				bean.setGlideNo(orderForm.getGlideNo());
				bean.setDoctorName(ErpCommon.getLinkmanNameById(dao, orderForm.getDoctorId()));
				bean.setSuffererName(orderForm.getSuffererName());
				bean.setOrderTotal(orderForm.getOrderMoney().setScale(decimal_digits, 5).toString());
				// Metal text is "sumPrice/wastage" with wastage = weight × unit wastage at 2
				// places, e.g. weight 2 and unit wastage 0.5 give wastage 1.00. It is left empty
				// when there is no metal sum price.
				if (orderForm.getMetalSumPrice() != null) {
					BigDecimal wastage = new BigDecimal(orderForm.getMetalWeight()).multiply(
							new BigDecimal(orderForm.getMetalUnitWastage())).setScale(2, 5);

					bean.setPreciousMetalSumPrice(orderForm.getMetalSumPrice().toString() + "/" + wastage.toString());
				} else {
					bean.setPreciousMetalSumPrice("");
				}

				bean.setOrderRemark(orderForm.getOtherRemark());

				bean.setProductList(creProductListByOrderForm(orderForm, dao, isShowLose, decimal_digits));

				// The unscaled order money is summed; each bean's display total is rounded
				// separately.
				allMoney = allMoney.add(orderForm.getOrderMoney());

				orderList.add(bean);
			} else {
				SellReturnWorkForm returnForm = (SellReturnWorkForm) dao.findByKey(SellReturnWorkForm.class, bill.getFormId(), false);

				String acceptTime = Tools.changeDateFormatDay(returnForm.getAcceptTime());
				if (timeFormat) {
					bean.setAcceptTiem(acceptTime);
				} else {
					String[] acceptTimeTemp = acceptTime.split("-");
					bean.setAcceptTiem(acceptTimeTemp[1] + "-" + acceptTimeTemp[2]);
				}
				bean.setGlideNo(returnForm.getGlideNo());
				bean.setDoctorName(ErpCommon.getLinkmanNameById(dao, orderForm.getDoctorId()));
				bean.setSuffererName(orderForm.getSuffererName());
				bean.setOrderTotal(returnForm.getReturnMoney().setScale(decimal_digits, 5).toString());
				bean.setProductList(creProductListByReturnForm(returnForm, dao, decimal_digits));

				allMoney = allMoney.add(returnForm.getReturnMoney());
				orderList.add(bean);
			}
			// Sets the printed flag on the bill entity loaded within toExcel's transaction.
			bill.setIsPrinted("1");
		}
		return new Object[] { orderList, allMoney };
	}

	/**
	 * Builds one product bean per price row with formType "0". A null or "0" isTest ticks the
	 * success column; any other value ticks the test column.
	 */
	private List creProductListByOrderForm(SellOrderForm orderForm, IPublicDAO dao, boolean isShowLose, int decimal_digits)
			throws FindDataException {
		List productList = new ArrayList();

		List productPriceList = getProductPriceList("0", orderForm.getBillId(), dao);

		for (int i = 0; i < productPriceList.size(); i++) {
			SellProductPrice price = (SellProductPrice) productPriceList.get(i);
			SendGoodsBillProductBean bean = new SendGoodsBillProductBean();
			bean.setProductName(ErpCommon.getProductNameByProductId(dao, price.getProductId()));
			bean.setColor(orderForm.getToothColor() + " " + orderForm.getOtherColor());
			if ((orderForm.getIsTest() == null) || (orderForm.getIsTest().equals("0"))) {
				bean.setIsSuccess("√");
			} else {
				bean.setIsTest("√");
			}
			bean.setOrderState("正常");
			bean.setUnitPrice(price.getPrice().setScale(decimal_digits, 5).toString());
			bean.setAmount(String.valueOf(price.getAmount()));

			getProductPlaceByOrderForm(orderForm, price.getProductId(), bean, dao, isShowLose);
			productList.add(bean);
		}
		return productList;
	}

	/**
	 * Builds one product bean per price row with formType "1", keyed by return id. The success
	 * column is always ticked. The state becomes the returnType dictionary name only when the
	 * price row's isReturn is "1"; otherwise it is normal.
	 */
	private List creProductListByReturnForm(SellReturnWorkForm returnForm, IPublicDAO dao, int decimal_digits) throws FindDataException {
		List productList = new ArrayList();

		List productPriceList = getProductPriceList("1", returnForm.getReturnId(), dao);

		for (int i = 0; i < productPriceList.size(); i++) {
			SellProductPrice price = (SellProductPrice) productPriceList.get(i);
			SendGoodsBillProductBean bean = new SendGoodsBillProductBean();
			bean.setProductName(ErpCommon.getProductNameByProductId(dao, price.getProductId()));
			bean.setColor(returnForm.getToothColor() + " " + returnForm.getOtherColor());
			bean.setIsSuccess("√");
			String isReturn = "0";
			if ((price.getIsReturn() != null) && (price.getIsReturn().equals("1"))) {
				isReturn = "1";
			}
			if (isReturn.equals("1")) {
				bean.setOrderState(Common.getDictNameByCode("returnType", returnForm.getReturnType(), dao));
			} else {
				bean.setOrderState("正常");
			}
			bean.setUnitPrice(price.getPrice().setScale(decimal_digits, 5).toString());
			bean.setAmount(String.valueOf(price.getAmount()));
			getProductPlaceByReturnForm(returnForm, price.getProductId(), isReturn, bean, dao);
			productList.add(bean);
		}
		return productList;
	}

	/**
	 * The framework product reads other-place kind "2" and the peg product kind "3". Any other
	 * product reads tooth rows filtered by isReturn, so returned and kept teeth of one product
	 * stay apart.
	 */
	private void getProductPlaceByReturnForm(SellReturnWorkForm returnForm, String productId, String isReturn, SendGoodsBillProductBean bean,
			IPublicDAO dao) throws FindDataException {
		if ((returnForm.getFrameworkId() != null) && (returnForm.getFrameworkId().equals(productId))) {
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("1", returnForm.getReturnId(), "2", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		} else if ((returnForm.getPegId() != null) && (returnForm.getPegId().equals(productId))) {
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("1", returnForm.getReturnId(), "3", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		} else {
			String[] temp = getReturnFormPlaceByProductId(returnForm.getReturnId(), productId, isReturn, dao);
			bean.setLT(temp[0]);
			bean.setLB(temp[1]);
			bean.setRT(temp[2]);
			bean.setRB(temp[3]);
		}
	}

	/**
	 * Returns the quadrants in the order [LT, LB, RT, RB], which callers map back by index. Left
	 * numbers are prepended and right numbers appended, so rows 1, 2, 3 in query order give "321"
	 * on the left and "123" on the right. Other location values are ignored.
	 */
	public String[] getReturnFormPlaceByProductId(String returnId, String productId, String isReturn, IPublicDAO dao) throws FindDataException {
		String query = "select po from SellReturnWorkFormToothList as po where po.returnId='" + Common.escapeQuote(returnId) + "'" + " and po.productId='"
				+ Common.escapeQuote(productId) + "' and po.isReturn='" + Common.escapeQuote(isReturn) + "' order by po.number ";
		List list = dao.find(query, false);

		StringBuffer lt = new StringBuffer("");
		StringBuffer lb = new StringBuffer("");
		StringBuffer rt = new StringBuffer("");
		StringBuffer rb = new StringBuffer("");
		for (int i = 0; i < list.size(); i++) {
			SellReturnWorkFormToothList po = (SellReturnWorkFormToothList) list.get(i);

			String location = po.getLocation();
			if (location.equals("LT"))
				lt.insert(0, po.getNumber());
			else if (location.equals("LB"))
				lb.insert(0, po.getNumber());
			else if (location.equals("RT"))
				rt.append(po.getNumber());
			else if (location.equals("RB")) {
				rb.append(po.getNumber());
			}
		}
		return new String[] { lt.toString(), lb.toString(), rt.toString(), rb.toString() };
	}

	/**
	 * Checks the framework, peg and other1–other3 ids in turn, mapping them to other-place kinds
	 * "2" to "6". The first match wins, so a product equal to several ids uses the earliest.
	 * Unmatched products fall back to the tooth list.
	 */
	private void getProductPlaceByOrderForm(SellOrderForm orderForm, String productId, SendGoodsBillProductBean bean, IPublicDAO dao,
			boolean isShowLose) throws FindDataException {
		if ((orderForm.getFrameworkId() != null) && (orderForm.getFrameworkId().equals(productId))) {
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "2", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		} else if ((orderForm.getPegId() != null) && (orderForm.getPegId().equals(productId))) {
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "3", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		} else if ((orderForm.getOther1Id() != null) && (orderForm.getOther1Id().equals(productId))) {
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "4", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		} else if ((orderForm.getOther2Id() != null) && (orderForm.getOther2Id().equals(productId))) {
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "5", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		} else if ((orderForm.getOther3Id() != null) && (orderForm.getOther3Id().equals(productId))) {
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "6", dao);
			bean.setLT(otherPlace.getLt());
			bean.setLB(otherPlace.getLb());
			bean.setRT(otherPlace.getRt());
			bean.setRB(otherPlace.getRb());
		} else {
			String[] temp = getOrderFormPlaceByProductId(orderForm.getBillId(), productId, true, dao, isShowLose);

			bean.setLT(temp[0]);
			bean.setLB(temp[1]);
			bean.setRT(temp[2]);
			bean.setRB(temp[3]);
		}
	}

	/**
	 * Builds the four quadrant strings the same way as the return version. When isShowLose is set
	 * and a row's isLose is "1", it writes "X" in place of the tooth number.
	 */
	public String[] getOrderFormPlaceByProductId(String billId, String productId, boolean isDesc, IPublicDAO dao, boolean isShowLose)
			throws FindDataException {
		String query = "select po from SellOrderFormToothList as po where po.orderFormId='" + Common.escapeQuote(billId) + "'" + " and po.productId='"
				+ Common.escapeQuote(productId) + "' order by po.number ";
		List list = dao.find(query, false);
		StringBuffer lt = new StringBuffer("");
		StringBuffer lb = new StringBuffer("");
		StringBuffer rt = new StringBuffer("");
		StringBuffer rb = new StringBuffer("");
		for (int i = 0; i < list.size(); i++) {
			SellOrderFormToothList po = (SellOrderFormToothList) list.get(i);

			boolean toothIsLose = false;
			if ((po.getIsLose() != null) && (po.getIsLose().equals("1"))) {
				toothIsLose = true;
			}
			String location = po.getLocation();
			String number = po.getNumber();
			String loseStyle = "X";
			if (location.equals("LT")) {
				if ((isShowLose) && (toothIsLose))
					lt.insert(0, loseStyle);
				else {
					lt.insert(0, number);
				}
			} else if (location.equals("LB")) {
				if ((isShowLose) && (toothIsLose))
					lb.insert(0, loseStyle);
				else {
					lb.insert(0, number);
				}
			} else if (location.equals("RT")) {
				if ((isShowLose) && (toothIsLose))
					rt.append(loseStyle);
				else {
					rt.append(number);
				}
			} else if (location.equals("RB")) {
				if ((isShowLose) && (toothIsLose))
					rb.append(loseStyle);
				else {
					rb.append(number);
				}
			}

		}

		return new String[] { lt.toString(), lb.toString(), rt.toString(), rb.toString() };
	}

	/**
	 * formType "0" selects order-form prices and "1" return-form prices; both values are
	 * quote-escaped before being concatenated into the HQL.
	 */
	private List getProductPriceList(String formType, String formId, IPublicDAO dao) throws FindDataException {
		String query = "from SellProductPrice as po where po.formType='" + Common.escapeQuote(formType) + "' and po.formId='" + Common.escapeQuote(formId) + "'";

		return dao.find(query, false);
	}

}
