/*
 * Receives Excel (.xls) workbooks from a logged-in user's multipart upload and saves each one
 * under a per-module upload directory. It then imports the rows of each workbook's first sheet as
 * employees, materials, products, clients, providers or order forms. doPost checks the session and
 * reads moduleDir and isClear. upload checks the target directory, saves each file under a
 * millisecond timestamp name, opens it with jxl and dispatches on moduleDir to one process*Import
 * method. All files of one request share one DAO transaction: it is ended with true after the last
 * file, or with false when saving or reading a file fails. The get*ByName helpers turn cell text
 * into ids or dictionary codes through HQL lookups, passing every value through
 * Common.escapeQuote.
 */
package com.solravex.erp.util;

import com.solravex.util.Common;
import com.solravex.erp.base.po.BaseArea;
import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.base.po.BaseMaterielSort;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.base.po.BaseProductSort;
import com.solravex.erp.base.po.BaseProvider;
import com.solravex.erp.base.po.BaseStorage;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.crm.po.CrmLinkman;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.DAOVisitorImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.system.po.SysDataList;
import com.solravex.system.po.SysDepartment;
import com.solravex.system.po.SysUser;
import com.solravex.util.StaticConfig;
import com.solravex.util.Tools;
import com.jspsmart.upload.File;
import com.jspsmart.upload.Files;
import com.jspsmart.upload.SmartUpload;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import jxl.Cell;
import jxl.Workbook;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * 上传文件，把客户信息或员工信息记录导入到系统中
 */
public class SwfUploadServlet extends HttpServlet {
	private static final long serialVersionUID = 2573247751126527054L;

	/**
	 * Each of these values of the moduleDir request parameter names the subdirectory the file is
	 * saved into and selects the import routine in upload. A moduleDir that matches none of them
	 * still has its file saved, but nothing is imported.
	 */
	private static final String EMPLOYEE_IMPORT = "employeeImport";
	private static final String MATERIEL_IMPORT = "materielImport";
	private static final String PRODUCT_IMPORT = "productImport";
	private static final String CLIENT_IMPORT = "clientImport";
	private static final String PROVIDER_IMPORT = "providerImport";
	private static final String ORDERFORM_IMPORT = "orderFormImport";

	/**
	 * Stored by init and passed to SmartUpload.initialize. The overridden init does not call
	 * super.init, so getServletConfig returns this field.
	 */
	private ServletConfig config;

	@Override
	public void destroy() {
	}

	/**
	 * GET requests get an empty response; uploads are handled only by doPost.
	 */
	@Override
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException {
		// 判断session是否存在
		HttpSession session = request.getSession();
		// request.getSession() creates a session when none exists, so a new visitor reaches this
		// check with no userSessionForm and is rejected.
		if (session.getAttribute("userSessionForm") == null) {
			throw new ServletException("没有登陆系统！");
		}

		// 获得要劈开的模块
		String moduleDir = request.getParameter("moduleDir");
		String isClear = request.getParameter("isClear");// 清空
		// A missing or empty isClear becomes "0". The import routines clear old data only when it
		// is exactly "1".
		if (isClear == null || isClear.equals("")) {
			isClear = "0";
		}

		// Without moduleDir nothing is read from the multipart body and the response stays empty.
		if (moduleDir != null) {
			this.upload(request, response, moduleDir, isClear);
		}
	}

	/**
	 * 把客户信息或员工信息记录导入到系统中
	 * @param request
	 * @param response
	 * @param moduleDir
	 * @param isClear 是否清空原有数据
	 * @throws ServletException
	 */
	private void upload(HttpServletRequest request, HttpServletResponse response, String moduleDir, String isClear) throws ServletException {
		// Example of the path built below: contextRealPath "/srv/app", uploadFileDir "upload" and
		// moduleDir "clientImport" give "/srv/app/upload/clientImport/", with a trailing slash so
		// the file name can be appended directly.
		String contextRealPath = (String) StaticConfig.applicationConfig.get("contextRealPath");// 工程路径
		String uploadFileDir = (String) StaticConfig.applicationConfig.get("uploadFileDir");
		SmartUpload su = new SmartUpload();
		su.initialize(config, request, response);
		StringBuffer path = new StringBuffer();
		path.append(contextRealPath).append("/").append(uploadFileDir).append("/").append(moduleDir).append("/");// 路径

		try {
			String baseDir = new StringBuffer().append(contextRealPath).append("/").append(uploadFileDir).toString();
			// The check runs before the body is received. A moduleDir such as "../x" resolves
			// outside the upload base, so the request is refused before any file is written.
			if (!isInsideDir(new java.io.File(baseDir), new java.io.File(path.toString()))) {
				throw new ServletException("上传目录无效！");
			}
		} catch (IOException e) {
			// getCanonicalPath can throw IOException; it is wrapped so doPost keeps its
			// ServletException-only signature.
			throw new ServletException(e);
		}

		try {
			// Parses the multipart body into SmartUpload's file list; any parse failure is
			// rethrown as a ServletException with the cause attached.
			su.upload();
		} catch (Exception e) {
			e.printStackTrace();
			throw new ServletException(e);
		}

		// **************************上传目录******************************
		this.newTempPath(path.toString());

		// 上传文件
		Files files = su.getFiles();
		// One DAO transaction covers every file in the request. A failure in any file ends it with
		// false, so earlier files of the same request are not committed either.
		IPublicDAO dao = new DAOVisitorImpl();
		dao.beginTransaction();

		for (int i = 0; i < files.getCount(); i++) {
			File file = files.getFile(i);

			// File fields submitted without a file are skipped and import nothing.
			if (!file.isMissing()) {
				String fileExt = file.getFileExt();
				// Any extension other than xls (case-insensitive), including none, is replaced by
				// "xls", so every saved file ends in ".xls".
				if (fileExt == null || !fileExt.trim().equalsIgnoreCase("xls")) {
					fileExt = "xls";
				}

				// 这样名称就不会重复了
				String nowTime = String.valueOf(Tools.getCurrentTime().getTime());

				// Builds e.g. "/srv/app/upload/clientImport/<millis>.xls" from the directory path
				// and the current time in milliseconds.
				String realpath = new StringBuffer().append(path).append(nowTime).append(".").append(fileExt).toString();// 上传文件路径
				WritableWorkbook wb = null;
				Workbook rwb = null;
				try {
					// SAVE_PHYSICAL writes to the absolute file-system path rather than a path
					// relative to the web application.
					file.saveAs(realpath, SmartUpload.SAVE_PHYSICAL);
				} catch (Exception e) {
					e.printStackTrace();
					// The transaction must be ended before throwing; otherwise it stays open after
					// the request fails.
					dao.endTransaction(false);
					throw new ServletException(e);
				}

				try {
					// The saved file is read back from disk. A writable copy is created on the
					// response output stream, and only its first sheet is handed to the import
					// routine.
					rwb = Workbook.getWorkbook(new java.io.File(realpath));
					wb = Workbook.createWorkbook(response.getOutputStream(), rwb);
					WritableSheet[] sheets = wb.getSheets();
					WritableSheet sheet = sheets[0];

					// moduleDir is compared exactly and case-sensitively against the constants;
					// the first match decides which importer runs.
					if (moduleDir.equals(EMPLOYEE_IMPORT)) {
						this.processEmployeeImport(sheet, dao, isClear);
					} else if (moduleDir.equals(MATERIEL_IMPORT)) {
						this.processMaterielImport(sheet, dao, isClear);
					} else if (moduleDir.equals(PRODUCT_IMPORT)) {
						this.processProductImport(sheet, dao, isClear);
					} else if (moduleDir.equals(CLIENT_IMPORT)) {
						this.processClientImport(sheet, dao, isClear);
					} else if (moduleDir.equals(PROVIDER_IMPORT)) {
						this.processProviderImport(sheet, dao, isClear);
					} else if (moduleDir.equals(ORDERFORM_IMPORT)) {
						this.processOrderFormImport(sheet, dao, isClear);
					}
				} catch (Exception e) {
					// Any exception from jxl or from an importer lands here. This includes a
					// NumberFormatException from bad numeric text and the IllegalArgumentException
					// from an unparsable join date. The transaction ends with false and a
					// ServletException is thrown.
					System.out.print("不能获取上传文件！");
					dao.endTransaction(false);
					throw new ServletException();
				} finally {
					// The read-only workbook is closed on both success and failure paths.
					if (rwb != null) {
						rwb.close();
					}
				}

			}
		}

		// Reached only when every file was saved and imported without an exception.
		dao.endTransaction(true);
	}

	/**
	 * 把员工信息记录导入
	 * @param sheet
	 * @param dao
	 * @param isClear 是否清空原有数据
	 * @throws FindDataException
	 * @throws AddDataException
	 * @throws UnsupportedEncodingException
	 * @throws DeleteDataException
	 */
	private void processEmployeeImport(WritableSheet sheet, IPublicDAO dao, String isClear) throws FindDataException, AddDataException,
			UnsupportedEncodingException, DeleteDataException {
		// With isClear "1", every EmployeeBaseInfo whose isSystem is not '1' is deleted through
		// the DAO before the rows are imported.
		if (isClear.equals("1")) {// 清空
			String sql = "from EmployeeBaseInfo as po where po.isSystem != '1'";
			dao.delete(sql, false);
		}
		// jxl rows are zero-based, so reading starts at the third sheet row. Rows 0 and 1 are
		// never imported.
		int startLine = 2;
		// No upper bound is given: the loop stops at the first row whose name cell (column 0) is
		// empty or only whitespace. Rows after that blank row are ignored.
		for (int i = startLine;; i++) {
			Cell employeeName_cell = sheet.getCell(0, i);// 姓名
			if (employeeName_cell.getContents() == null || employeeName_cell.getContents().trim().equals("")) {
				break;
			}
			Cell number_cell = sheet.getCell(1, i);// 工号
			Cell sex_cell = sheet.getCell(2, i);// 性别
			Cell nationality_cell = sheet.getCell(3, i);// 民族
			Cell nativePlace_cell = sheet.getCell(4, i);// 籍贯
			Cell idCard_cell = sheet.getCell(5, i);// 身份证号
			Cell mobilePhone_cell = sheet.getCell(6, i);// 移动电话
			Cell deptId_cell = sheet.getCell(7, i);// 部门
			Cell techTitle_cell = sheet.getCell(8, i);// 技术职称
			Cell joinTime_cell = sheet.getCell(9, i);// 入司时间
			Cell fixedWage_cell = sheet.getCell(10, i);// 保底工资
			Cell isByJob_cell = sheet.getCell(11, i);// 是否计件
			Cell remark_cell = sheet.getCell(12, i);// 备注

			EmployeeBaseInfo po = new EmployeeBaseInfo();
			po.setEmployeeName(employeeName_cell.getContents());
			po.setNumber(number_cell.getContents());
			// 性别 根据导入的名称，得到代码
			po.setSex(getDataCodeByName("sex", sex_cell.getContents(), dao));
			// 民族
			po.setNationality(getDataCodeByName("nationality", nationality_cell.getContents(), dao));
			po.setNativePlace(nativePlace_cell.getContents());
			po.setIdCard(idCard_cell.getContents());
			po.setMobilePhone(mobilePhone_cell.getContents());
			po.setDeptId(getDeptIdByName(deptId_cell.getContents(), dao));
			// Sex, nationality and technical title come from getDataCodeByName, so text with no
			// active dictionary entry is stored as "0". The department id is null when no active
			// department has that name.
			po.setTechTitle(getDataCodeByName("techTitle", techTitle_cell.getContents(), dao));
			try {
				po.setJoinTime(Tools.stringToDate(joinTime_cell.getContents()));
			} catch (ParseException e1) {
				// A blank join date is allowed and leaves joinTime unset. Non-blank text that
				// cannot be parsed aborts the whole import through upload's catch.
				if (joinTime_cell.getContents() != null && !joinTime_cell.getContents().trim().equals("")) {
					throw new IllegalArgumentException(e1);
				}
			}
			if (fixedWage_cell.getContents() != null && !fixedWage_cell.getContents().trim().equals("")) {
				// The wage text must be a plain decimal such as "3500.00"; anything else throws
				// NumberFormatException and aborts the transaction.
				po.setFixedWage(new BigDecimal(fixedWage_cell.getContents()));
			}
			String isByJob = "0";
			// Only the exact text "1" marks piece-rate work. "Y", " 1" or "是" all give "0".
			if (isByJob_cell.getContents() != null && isByJob_cell.getContents().equals("1")) {
				isByJob = "1";
			}
			po.setIsByJob(isByJob);

			po.setRemark(remark_cell.getContents());

			po.setState("0");
			po.setIsSystem("0");
			// save returns the generated employee id. The SysUser below needs it as its foreign
			// key, so the employee must be saved first.
			String employeeId = dao.save(po, false);

			SysUser user = new SysUser();
			user.setEmployeeId(employeeId);
			user.setState("0");
			// Each imported employee gets one locked user whose account is the fixed placeholder
			// text, so several imports produce several users with the same account text.
			user.setUserAccount("未分配");// 用户名
			user.setIsLock("1");
			dao.save(user, false);
		}
	}

	/**
	 * 把客户信息记录导入
	 * @param sheet
	 * @param dao
	 * @param isClear 是否清空原有数据
	 * @throws FindDataException
	 * @throws AddDataException
	 * @throws UnsupportedEncodingException
	 * @throws DeleteDataException
	 */
	private void processClientImport(WritableSheet sheet, IPublicDAO dao, String isClear) throws FindDataException, AddDataException,
			UnsupportedEncodingException, DeleteDataException {
		// With isClear "1", every CrmClientInfo is loaded and set to state "1" instead of being
		// deleted. The lookups elsewhere in this class only match state '0'.
		if (isClear.equals("1")) {// 清空
			String sql = "from CrmClientInfo as po";
			List list = dao.find(sql, false);
			for (int i = 0; i < list.size(); i++) {
				((CrmClientInfo) list.get(i)).setState("1");
			}
		}
		int startLine = 2;
		// Same row rule as the employee import: start at row index 2 and stop at the first blank
		// full name in column 0.
		for (int i = startLine;; i++) {
			Cell fullName_cell = sheet.getCell(0, i);// 诊所全称
			if (fullName_cell.getContents() == null || fullName_cell.getContents().trim().equals("")) {
				break;
			}
			Cell shortName_cell = sheet.getCell(1, i);// 诊所简称
			Cell glideNo_cell = sheet.getCell(2, i);// 诊所编号
			Cell area_cell = sheet.getCell(3, i);// 地区
			Cell phone_cell = sheet.getCell(4, i);// 电话
			Cell fax_cell = sheet.getCell(5, i);// 传真
			Cell addr_cell = sheet.getCell(6, i);// 主要地址
			Cell operationer_cell = sheet.getCell(7, i);// 操作员
			Cell reckoningType_cell = sheet.getCell(8, i);// 结算方式
			Cell isShowMoney_cell = sheet.getCell(9, i);// 是否显示金额
			Cell dealIn_cell = sheet.getCell(10, i);// 备注
			Cell linkmanName_cell = sheet.getCell(11, i);// 联系人
			Cell sex_cell = sheet.getCell(12, i);// 性别
			Cell workPhone_cell = sheet.getCell(13, i);// 办公电话
			Cell mobilePhone_cell = sheet.getCell(14, i);// 移动电话

			CrmClientInfo po = new CrmClientInfo();
			po.setFullName(fullName_cell.getContents());
			po.setShortName(shortName_cell.getContents());
			po.setGlideNo(glideNo_cell.getContents());
			// The area id is null when no BaseArea has that exact name. The operator becomes the
			// user id of the first active employee with that name, or null.
			po.setArea(getAreaIdByName(area_cell.getContents(), dao));
			po.setPhone(phone_cell.getContents());
			po.setFax(fax_cell.getContents());
			po.setAddr(addr_cell.getContents());
			po.setOperationer(getUserIdByName(operationer_cell.getContents(), dao));
			po.setReckoningType(getDataCodeByName("reckoningType", reckoningType_cell.getContents(), dao));
			// The show-money flag is stored verbatim from the cell, with no mapping to a code.
			po.setIsShowMoney(isShowMoney_cell.getContents());
			po.setDealIn(dealIn_cell.getContents());
			po.setState("0");
			po.setIsAgent("0");
			po.setClientGrade("0");

			String clientId = dao.save(po, false);

			// Every client row also creates one linkman from columns 11 to 14, even when the
			// linkman name cell is blank. The linkman's clientId is the id just returned by save.
			CrmLinkman linkman = new CrmLinkman();
			linkman.setClientId(clientId);
			linkman.setLinkmanName(linkmanName_cell.getContents());
			linkman.setSex(getDataCodeByName("sex", sex_cell.getContents(), dao));
			linkman.setWorkPhone(workPhone_cell.getContents());
			linkman.setMobilePhone(mobilePhone_cell.getContents());
			linkman.setState("0");

			dao.save(linkman, false);
		}
	}

	/**
	 * 把供应商信息记录导入
	 * @param sheet
	 * @param dao
	 * @param isClear 是否清空原有数据
	 * @throws FindDataException
	 * @throws AddDataException
	 * @throws UnsupportedEncodingException
	 * @throws DeleteDataException
	 */
	private void processProviderImport(WritableSheet sheet, IPublicDAO dao, String isClear) throws FindDataException, AddDataException,
			UnsupportedEncodingException, DeleteDataException {
		// With isClear "1", every existing provider is set to state "1" rather than deleted.
		if (isClear.equals("1")) {// 清空
			String sql = "from BaseProvider as po";
			List list = dao.find(sql, false);
			for (int i = 0; i < list.size(); i++) {
				((BaseProvider) list.get(i)).setState("1");
			}
		}
		int startLine = 2;
		// Rows are read from index 2 until the first blank provider full name in column 0. Columns
		// 0 to 8 map onto one BaseProvider each.
		for (int i = startLine;; i++) {
			Cell fullName_cell = sheet.getCell(0, i);// 供应商全称
			if (fullName_cell.getContents() == null || fullName_cell.getContents().trim().equals("")) {
				break;
			}
			Cell shortName_cell = sheet.getCell(1, i);// 供应商简称
			Cell glideNo_cell = sheet.getCell(2, i);// 供应商编号
			Cell area_cell = sheet.getCell(3, i);// 地区
			Cell linkman_cell = sheet.getCell(4, i);// 联系人
			Cell phone1_cell = sheet.getCell(5, i);// 电话
			Cell fax_cell = sheet.getCell(6, i);// 传真
			Cell addr_cell = sheet.getCell(7, i);// 收货地址
			Cell dealIn_cell = sheet.getCell(8, i);// 备注

			BaseProvider po = new BaseProvider();
			po.setFullName(fullName_cell.getContents());
			po.setShortName(shortName_cell.getContents());
			po.setGlideNo(glideNo_cell.getContents());
			// The area is stored as an id looked up by name, or null when unmatched; the linkman
			// is stored as plain text.
			po.setArea(getAreaIdByName(area_cell.getContents(), dao));
			po.setLinkman(linkman_cell.getContents());
			po.setPhone1(phone1_cell.getContents());
			po.setFax(fax_cell.getContents());
			po.setAddr(addr_cell.getContents());
			po.setDealIn(dealIn_cell.getContents());
			po.setState("0");

			dao.save(po, false);
		}
	}

	/**
	 * 把诊所订单导入
	 * @param sheet
	 * @param dao
	 * @param isClear 是否清空原有数据
	 * @throws FindDataException
	 * @throws AddDataException
	 * @throws UnsupportedEncodingException
	 * @throws DeleteDataException
	 */
	private void processOrderFormImport(WritableSheet sheet, IPublicDAO dao, String isClear) throws FindDataException, AddDataException,
			UnsupportedEncodingException, DeleteDataException {
		// With isClear "1", every existing SellOrderForm is set to state "1" before importing.
		if (isClear.equals("1")) {// 清空
			String sql = "from SellOrderForm as po";
			List list = dao.find(sql, false);
			for (int i = 0; i < list.size(); i++) {
				((SellOrderForm) list.get(i)).setState("1");
			}
		}
		int startLine = 2;
		// Each order takes two sheet rows, so the index advances by 2. Row i holds the order
		// fields and the upper teeth, row i+1 only the lower teeth in columns 13 and 14. The loop
		// stops when the bar code in column 0 of an order's first row is blank.
		for (int i = startLine;; i = i + 2) {
			Cell barCode_cell = sheet.getCell(0, i);// 订单号
			if (barCode_cell.getContents() == null || barCode_cell.getContents().trim().equals("")) {
				break;
			}
			Cell glideNo_cell = sheet.getCell(1, i);// 送货单号
			Cell operationer_cell = sheet.getCell(2, i);// 操作员
			Cell clientId_cell = sheet.getCell(3, i);// 送货诊所
			Cell doctorId_cell = sheet.getCell(4, i);// 送货医师
			Cell acceptTime_cell = sheet.getCell(5, i);// 送货日期
			Cell suffererName_cell = sheet.getCell(6, i);// 患者姓名
			Cell sex_cell = sheet.getCell(7, i);// 患者性别
			Cell age_cell = sheet.getCell(8, i);// 患者年龄
			Cell toothColor_cell = sheet.getCell(9, i);// 牙色
			Cell otherColor_cell = sheet.getCell(10, i);// 其它颜色
			Cell joinType_cell = sheet.getCell(11, i);// 加工方式
			Cell productName_cell = sheet.getCell(12, i);// 产品名称
			Cell lt_cell = sheet.getCell(13, i);// 左上
			// Columns 13 and 14 are read on both rows: column 13 gives left upper (row i) and left
			// lower (row i+1), column 14 right upper and right lower.
			Cell lb_cell = sheet.getCell(13, i + 1);// 左下
			Cell rt_cell = sheet.getCell(14, i);// 右上
			Cell rb_cell = sheet.getCell(14, i + 1);// 右下
			Cell productPrice_cell = sheet.getCell(15, i);// 产品单价（仅限于颗）
			Cell sumPrice_cell = sheet.getCell(16, i);// 合计金额
			Cell remark_cell = sheet.getCell(17, i);// 送货备注
			Cell accessory_cell = sheet.getCell(18, i);// 备件

			SellOrderForm po = new SellOrderForm();
			po.setBarCode(barCode_cell.getContents());
			po.setGlideNo(glideNo_cell.getContents());
			po.setOperationer(getUserIdByName(operationer_cell.getContents(), dao));
			po.setClientId(getClientIdByName(clientId_cell.getContents(), dao));// 诊所ID
			// Orders whose clinic name matches no active client are skipped before anything is
			// saved. Because the index steps by 2, the next pair of rows is read normally.
			if (po.getClientId() == null || po.getClientId().equals("")) {
				continue;
			}
			// The doctor is looked up only among linkmen of the clinic just found, so the same
			// doctor name under another clinic does not match.
			po.setDoctorId(getDoctorIdByName(doctorId_cell.getContents(), po.getClientId(), dao));// 医师ID
			try {
				// A parse failure is only printed. acceptTime then stays unset, which also
				// suppresses the pay year and month below.
				po.setAcceptTime(Tools.stringToDate(acceptTime_cell.getContents()));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			po.setSuffererName(suffererName_cell.getContents());
			po.setSex(getDataCodeByName("sex", sex_cell.getContents(), dao));
			if (age_cell.getContents() != null && !age_cell.getContents().equals("")) {
				// Age must be integer text; "35.0" or "35岁" throws NumberFormatException and
				// aborts the whole request.
				po.setAge(Integer.parseInt(age_cell.getContents()));
			}
			po.setToothColor(toothColor_cell.getContents());
			po.setOtherColor(otherColor_cell.getContents());
			po.setJoinType(getDataCodeByName("joinType", joinType_cell.getContents(), dao));
			po.setRemark(remark_cell.getContents());
			po.setAccessory(accessory_cell.getContents());

			// 系统默认数据
			po.setState("0");// 单据状态
			po.setFlowState("2");
			po.setIsPrintedCard("0");// 是否已打印标牌
			if (po.getAcceptTime() != null) {// 送货日期为空或无法解析时不设付款年月
				// The date is formatted by Tools.changeDateFormatDay and split on "-". The first
				// two parts are parsed as integers into pay year and pay month.
				String[] payTemp = Tools.changeDateFormatDay(po.getAcceptTime()).split("-");
				po.setPayYear(Integer.parseInt(payTemp[0]));// 付款年份
				po.setPayMonth(Integer.parseInt(payTemp[1]));// 付款月份
			}

			String productId = getProductIdByProductName(productName_cell.getContents(), dao);// 产品ID
			// The product is checked before the order is saved, so an order whose product name
			// matches no active product is never stored.
			if (productId == null) {
				// 没有这个产品，跳过该订单
				continue;
			}

			// The generated order id is the foreign key for the tooth rows, the price row and the
			// send-goods bill created below.
			String orderFormId = dao.save(po, false);

			BigDecimal productPrice = null;
			if (productPrice_cell.getContents() != null && !productPrice_cell.getContents().equals("")) {
				productPrice = new BigDecimal(productPrice_cell.getContents());
			} else {
				// A blank unit price becomes zero rather than null, so the multiplication for the
				// total below always has a value.
				productPrice = new BigDecimal(0);
			}

			String lt = lt_cell.getContents();
			String lb = lb_cell.getContents();
			String rt = rt_cell.getContents();
			String rb = rb_cell.getContents();

			// amount counts the saved tooth rows across all four quadrants. Each character of a
			// quadrant cell becomes one tooth: "123" in left upper saves LT teeth "1", "2" and "3"
			// and adds 3. A two-digit text such as "12" is therefore stored as two teeth, "1" and
			// "2".
			int amount = 0;
			if (lt != null && !lt.equals("") && lt.length() > 0) {
				char[] temp = lt.toCharArray();
				for (int k = 0; k < temp.length; k++) {
					SellOrderFormToothList tooth = new SellOrderFormToothList();
					tooth.setProductId(productId);// 产品Id
					tooth.setLocation("LT");// 位置
					tooth.setNumber(String.valueOf(temp[k]));// 牙位号码
					tooth.setColor("1");// 颜色
					tooth.setOrderFormId(orderFormId);
					dao.save(tooth, false);

					amount++;
				}
			}

			// Left lower uses the same one-character-per-tooth rule, with location "LB".
			if (lb != null && !lb.equals("") && lb.length() > 0) {
				char[] temp = lb.toCharArray();
				for (int k = 0; k < temp.length; k++) {
					SellOrderFormToothList tooth = new SellOrderFormToothList();
					tooth.setProductId(productId);// 产品Id
					tooth.setLocation("LB");// 位置
					tooth.setNumber(String.valueOf(temp[k]));// 牙位号码
					tooth.setColor("1");// 颜色
					tooth.setOrderFormId(orderFormId);
					dao.save(tooth, false);

					amount++;
				}
			}

			// Right upper uses the same rule, with location "RT".
			if (rt != null && !rt.equals("") && rt.length() > 0) {
				char[] temp = rt.toCharArray();
				for (int k = 0; k < temp.length; k++) {
					SellOrderFormToothList tooth = new SellOrderFormToothList();
					tooth.setProductId(productId);// 产品Id
					tooth.setLocation("RT");// 位置
					tooth.setNumber(String.valueOf(temp[k]));// 牙位号码
					tooth.setColor("1");// 颜色
					tooth.setOrderFormId(orderFormId);
					dao.save(tooth, false);

					amount++;
				}
			}

			// Right lower uses the same rule, with location "RB".
			if (rb != null && !rb.equals("") && rb.length() > 0) {
				char[] temp = rb.toCharArray();
				for (int k = 0; k < temp.length; k++) {
					SellOrderFormToothList tooth = new SellOrderFormToothList();
					tooth.setProductId(productId);// 产品Id
					tooth.setLocation("RB");// 位置
					tooth.setNumber(String.valueOf(temp[k]));// 牙位号码
					tooth.setColor("1");// 颜色
					tooth.setOrderFormId(orderFormId);
					dao.save(tooth, false);

					amount++;
				}
			}

			// One price row per order records the unit price for the single product; formType "0"
			// marks it as belonging to an order.
			SellProductPrice sellProductPrice = new SellProductPrice();
			sellProductPrice.setFormType("0");// 订单
			sellProductPrice.setFormId(orderFormId);
			sellProductPrice.setProductId(productId);
			sellProductPrice.setPrice(productPrice);
			dao.save(sellProductPrice, false);

			// 合计金额
			BigDecimal allMoney = null;
			// A non-blank total cell wins. Otherwise the total is unit price times tooth count:
			// price 150 with "12" in left upper and "3" in right lower gives amount 3 and a total
			// of 450.
			if (sumPrice_cell.getContents() != null && !sumPrice_cell.getContents().equals("")) {
				allMoney = new BigDecimal(sumPrice_cell.getContents());
			} else {
				allMoney = productPrice.multiply(new BigDecimal(amount));
			}

			po.setOrderMoney(allMoney);
			po.setFactMoney(allMoney);
			// Creates the send-goods bill for the saved order from its id, glide number, client
			// and bar code using the same DAO, so it shares the request's transaction.
			ErpCommon.createSendGoodsBill("0", orderFormId, po.getGlideNo(), po.getRequestDeliverTime(), dao, po.getClientId(),
					po.getBarCode());

		}
	}

	/**
	 * 判断目标路径是否位于基础目录之下
	 * @param base
	 * @param target
	 * @return
	 * @throws IOException
	 */
	private static boolean isInsideDir(java.io.File base, java.io.File target) throws IOException {
		// Canonical paths resolve "." and ".." segments and symbolic links, so
		// "/srv/app/upload/a/../../etc" is compared as "/srv/app/etc" and rejected.
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		// Appending a separator before the prefix test keeps base "/srv/upload" from accepting
		// "/srv/upload2". The base itself also counts as inside. Backslash is accepted as a
		// separator too, besides the platform one.
		return targetPath.equals(basePath) || targetPath.startsWith(basePath + java.io.File.separator) || targetPath.startsWith(basePath + "\\");
	}

	private String getProductIdByProductName(String name, IPublicDAO dao) throws FindDataException {
		// Returns the id of the first active product (state '0') whose name matches exactly, or
		// null. processOrderFormImport relies on that null to skip the order.
		String query = new StringBuilder().append("FROM BaseProduct as po WHERE (po.state = '").append("0").append("') AND (po.productName = '").append(Common.escapeQuote(name)).append("')")
				.toString();
		List list = dao.find(query, false);
		if (list.size() > 0) {
			BaseProduct po = (BaseProduct) list.get(0);
			return po.getProductId();
		}
		return null;
	}

	private String getDoctorIdByName(String name, String clientId, IPublicDAO dao) throws FindDataException {
		// Matches on both clientId and linkman name, so a doctor is found only within the given
		// clinic. Returns null when there is no active match.
		String query = new StringBuilder().append("FROM CrmLinkman as po WHERE (po.state = '").append("0").append("') AND (po.clientId = '").append(Common.escapeQuote(clientId))
				.append("') AND (po.linkmanName = '").append(Common.escapeQuote(name)).append("')").toString();
		List list = dao.find(query, false);
		if (list.size() > 0) {
			CrmLinkman po = (CrmLinkman) list.get(0);
			return po.getLinkmanId();
		}
		return null;
	}

	private String getClientIdByName(String name, IPublicDAO dao) throws FindDataException {
		// Matches the client's full name exactly among active clients; the first hit wins when
		// names repeat.
		String query = new StringBuilder().append("FROM CrmClientInfo as po WHERE (po.state = '").append("0").append("') AND (po.fullName = '").append(Common.escapeQuote(name)).append("')")
				.toString();
		List list = dao.find(query, false);
		if (list.size() > 0) {
			CrmClientInfo po = (CrmClientInfo) list.get(0);
			return po.getClientId();
		}
		return null;
	}

	private String getUserIdByName(String name, IPublicDAO dao) throws FindDataException {
		// Joins users to employees and matches the active employee's name, returning the first
		// joined user's id. An employee with no user row gives null.
		String query = new StringBuilder().append("SELECT u FROM SysUser as u,EmployeeBaseInfo as e where u.employeeId=e.employeeId and e.state='").append("0")
				.append("'").append(" and e.employeeName='").append(Common.escapeQuote(name)).append("'").toString();
		List list = dao.find(query, false);
		if (list.size() > 0) {
			SysUser po = (SysUser) list.get(0);
			return po.getUserId();
		}
		return null;
	}

	private String getAreaIdByName(String name, IPublicDAO dao) throws FindDataException {
		// 没有状态 所以不需要查询状态
		String query = new StringBuilder().append("FROM BaseArea as po WHERE po.areaName = '").append(Common.escapeQuote(name)).append("'").toString();
		List list = dao.find(query, false);
		if (list.size() > 0) {
			BaseArea po = (BaseArea) list.get(0);
			return po.getAreaId();
		}
		return null;
	}

	private String getDeptIdByName(String name, IPublicDAO dao) throws FindDataException {
		// Only active departments (state '0') are matched; an unknown or blank name gives null.
		String query = new StringBuilder().append("FROM SysDepartment as po WHERE (po.state = '").append("0").append("') AND (po.deptName = '").append(Common.escapeQuote(name)).append("')")
				.toString();
		List list = dao.find(query, false);
		if (list.size() > 0) {
			SysDepartment po = (SysDepartment) list.get(0);
			return po.getDeptId();
		}
		return null;
	}

	/**
	 * 通过name 得到相应的字典表中的值
	 * @param dataTypeCode
	 * 字典表类型
	 * 
	 * @param dataItem
	 * 值
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	private String getDataCodeByName(String dataTypeCode, String dataItem, IPublicDAO dao) throws FindDataException {

		// Matches an active dictionary entry by display text within one dictionary type, e.g. type
		// "sex" and the cell text. Unmatched or blank text falls back to "0" rather than null, so
		// stored codes are never null.
		String query = new StringBuilder().append("FROM SysDataList as po WHERE (po.dataItem = '").append(Common.escapeQuote(dataItem)).append("') AND (po.dataTypeCode = '").append(Common.escapeQuote(dataTypeCode)).append("') AND (po.state = '")
				.append("0").append("')").toString();
		List list = dao.find(query, false);
		if (list.size() > 0) {
			SysDataList po = (SysDataList) list.get(0);
			return po.getDataCode();
		}

		return "0";
	}

	/**
	 * 把物料信息记录导入
	 * @param sheet
	 * @param dao
	 * @param isClear 是否清空原有数据
	 * @throws FindDataException
	 * @throws AddDataException
	 * @throws UnsupportedEncodingException
	 */
	private void processMaterielImport(WritableSheet sheet, IPublicDAO dao, String isClear) throws FindDataException, AddDataException,
			UnsupportedEncodingException {
		// With isClear "1", every existing material is set to state "1" before importing.
		if (isClear.equals("1")) {// 清空
			String sql = "from BaseMateriel as po";
			List list = dao.find(sql, false);
			for (int i = 0; i < list.size(); i++) {
				((BaseMateriel) list.get(i)).setState("1");
			}
		}
		int startLine = 2;
		// Rows are read from index 2 until the first blank material name in column 0; columns 0 to
		// 12 are read per row.
		for (int i = startLine;; i++) {

			Cell materielName_cell = sheet.getCell(0, i);// 物料名称
			if (materielName_cell.getContents() == null || materielName_cell.getContents().trim().equals("")) {
				break;
			}
			Cell glideNo_cell = sheet.getCell(1, i);// 产品编号
			Cell model_cell = sheet.getCell(2, i);// 型号
			Cell spec_cell = sheet.getCell(3, i);// 规格
			Cell unit_cell = sheet.getCell(4, i);// 单位
			Cell price_cell = sheet.getCell(5, i);// 参考成本价
			Cell lowStock_cell = sheet.getCell(6, i);// 最低库存
			Cell leaveAddress_cell = sheet.getCell(7, i);// 默认存放仓库
			Cell typeId_cell_1 = sheet.getCell(8, i);// 类型1
			Cell typeId_cell_2 = sheet.getCell(9, i);// 类型2
			Cell typeId_cell_3 = sheet.getCell(10, i);// 类型3
			Cell remark_cell = sheet.getCell(11, i);// 备注
			Cell amount_cell = sheet.getCell(12, i);// 初始化存量

			BaseMateriel po = new BaseMateriel();
			po.setMaterielName(materielName_cell.getContents());
			po.setGlideNo(glideNo_cell.getContents());
			po.setModel(model_cell.getContents());
			po.setSpec(spec_cell.getContents());
			po.setUnit(this.getDataCodeByName("unit", unit_cell.getContents(), dao));
			if (price_cell.getContents() != null && !price_cell.getContents().equals("")) {
				po.setPrice(new BigDecimal(price_cell.getContents()));
			}

			if (lowStock_cell.getContents() != null && !lowStock_cell.getContents().equals("")) {
				// Minimum stock must be integer text; a blank cell gives zero.
				po.setLowStock(Integer.parseInt(lowStock_cell.getContents()));
			} else {
				po.setLowStock(0.0F);
			}

			// A null storage id, meaning no active storage with that name, leaves the material
			// without a default store and skips the stock entry below.
			String storageId = getStorageIdByName(dao, leaveAddress_cell.getContents());
			po.setLeaveAddress(storageId);
			// The type cells in columns 8 to 10 are resolved as a path through the material sort
			// tree by getMaterielType.
			po.setTypeId(getMaterielType(typeId_cell_1.getContents(), typeId_cell_2.getContents(), typeId_cell_3.getContents(), dao));
			po.setRemark(remark_cell.getContents());
			po.setState("0");// 正常启用
			po.setCostType("1");

			// 添加基础物料信息
			String materielId = dao.save(po, false);

			// 如果有默认仓库 就添加入库记录 以及更改库存清单 可以有数量 也可以没有
			if (storageId != null) {
				int amount = 0;
				// Only the default-store case reads the initial quantity. A blank cell still
				// creates a stock entry, with amount 0; non-integer text throws and aborts the
				// request.
				if (amount_cell.getContents() != null && !amount_cell.getContents().trim().equals("")) {
					amount = Integer.parseInt(amount_cell.getContents());
				}
				StockDTO dto = new StockDTO();
				dto.setAmount(amount);
				dto.setGoodsId(materielId);
				dto.setStorageId(storageId);
				dto.setStockType("materiel");// 物料库存
				StockCommon.addStock(dto, dao);
			}

		}
	}

	/**
	 * Picks the query from which type cells are non-empty. All three filled: find the third name
	 * under a parent with the second name, itself under a parent with the first. Only the first
	 * two filled: find the second name under the first. Any other case looks up the first name as
	 * a root sort (parentId '0').
	 */
	private String getMaterielType(String contents1, String contents2, String contents3, IPublicDAO dao) throws FindDataException {
		boolean flag1 = false;// 是否有类型1
		boolean flag2 = false;// 是否有类型2
		boolean flag3 = false;// 是否有类型3
		if (contents1 != null && !contents1.equals("")) {
			flag1 = true;
		}
		if (contents2 != null && !contents2.equals("")) {
			flag2 = true;
		}
		if (contents3 != null && !contents3.equals("")) {
			flag3 = true;
		}

		String query = "";
		if (flag1 && flag2 && flag3) {
			query = new StringBuilder().append("FROM BaseMaterielSort as po WHERE po.sortName='").append(Common.escapeQuote(contents3))
					.append("' and po.parentId in (select p2.sortId from BaseMaterielSort as p2 where p2.sortName='").append(Common.escapeQuote(contents2))
					.append("' and p2.parentId in(select p3.sortId from BaseMaterielSort as p3 where p3.sortName='").append(Common.escapeQuote(contents1)).append("'))").toString();
		} else if (flag1 && flag2) {
			query = new StringBuilder().append("FROM BaseMaterielSort as po WHERE po.sortName='").append(Common.escapeQuote(contents2))
					.append("' and po.parentId in (select p2.sortId from BaseMaterielSort as p2 where p2.sortName='").append(Common.escapeQuote(contents1)).append("' )").toString();
		} else {
			// The fallback also covers a filled first and third cell with an empty second cell,
			// where the third is ignored, and an empty first cell, which then searches for a root
			// sort with an empty name.
			query = new StringBuilder().append("FROM BaseMaterielSort as po WHERE po.sortName='").append(Common.escapeQuote(contents1)).append("' and po.parentId='0'").toString();
		}

		// The first matching sort id is returned, or null when the path does not exist.
		List list = dao.find(query, false);
		if (list.size() > 0) {
			BaseMaterielSort po = (BaseMaterielSort) list.get(0);
			return po.getSortId();
		}
		return null;
	}

	/**
	 * 把产品信息记录导入
	 * @param sheet
	 * @param dao
	 * @param isClear 是否清空原有数据
	 * @throws FindDataException
	 * @throws AddDataException
	 * @throws UnsupportedEncodingException
	 */
	private void processProductImport(WritableSheet sheet, IPublicDAO dao, String isClear) throws FindDataException, AddDataException,
			UnsupportedEncodingException {
		// With isClear "1", every existing product is set to state "1" before importing. That also
		// keeps them out of the active-product lookup used by the order import.
		if (isClear.equals("1")) {// 清空
			String sql = "from BaseProduct as po";
			List list = dao.find(sql, false);
			for (int i = 0; i < list.size(); i++) {
				((BaseProduct) list.get(i)).setState("1");
			}
		}
		int startLine = 2;
		// Rows are read from index 2 until the first blank product name in column 0.
		for (int i = startLine;; i++) {
			Cell productName_cell = sheet.getCell(0, i);// 产品名称
			if (productName_cell.getContents() == null || productName_cell.getContents().trim().equals("")) {
				break;
			}

			Cell glideNo_cell = sheet.getCell(1, i);// 代码
			Cell spec_cell = sheet.getCell(2, i);// 规格
			Cell unit_cell = sheet.getCell(3, i);// 单位
			Cell costPrice_cell = sheet.getCell(4, i);// 预估成本价
			Cell sellPrice_cell = sheet.getCell(5, i);// 销售价格
			Cell isFinishedProduct_cell = sheet.getCell(6, i);// 是否成品
			Cell typeId_cell = sheet.getCell(7, i);// 分类
			Cell remark_cell = sheet.getCell(8, i);// 备注

			BaseProduct po = new BaseProduct();
			po.setProductName(productName_cell.getContents());
			po.setGlideNo(glideNo_cell.getContents());
			po.setSpec(spec_cell.getContents());
			po.setUnit(this.getDataCodeByName("unit", unit_cell.getContents(), dao));
			// The product subject is looked up in the "productSubject" dictionary by the product's
			// own name, and defaults to "1" when there is no match.
			po.setProductSubject(getProductSubjectByName(dao, productName_cell.getContents()));
			if (sellPrice_cell.getContents() != null && !sellPrice_cell.getContents().trim().equals("")) {
				// A blank sell price becomes zero; other text must be a plain decimal.
				po.setSellPrice(new BigDecimal(sellPrice_cell.getContents()));
			} else {
				po.setSellPrice(new BigDecimal(0));
			}
			po.setIsFinishedProduct(isFinishedProduct_cell.getContents());
			// The type is the first BaseProductSort with that name, with no state filter; null
			// when none matches.
			po.setTypeId(getProductTypeIdByName(dao, typeId_cell.getContents()));
			po.setRemark(remark_cell.getContents());
			po.setState("0");

			dao.save(po, false);
		}
	}

	private String getProductTypeIdByName(IPublicDAO dao, String name) throws FindDataException {
		String query = new StringBuilder().append("FROM BaseProductSort as po WHERE (po.sortName = '").append(Common.escapeQuote(name)).append("')").toString();

		List list = dao.find(query, false);
		if (list.size() > 0) {
			BaseProductSort po = (BaseProductSort) list.get(0);
			return po.getSortId();
		}

		return null;
	}

	private String getProductSubjectByName(IPublicDAO dao, String name) throws FindDataException {
		// Unlike getDataCodeByName, the dictionary type is fixed and the fallback is "1" instead
		// of "0".
		String query = new StringBuilder().append("FROM SysDataList as po WHERE (po.dataItem = '").append(Common.escapeQuote(name)).append("') AND (po.dataTypeCode = 'productSubject') AND (po.state = '")
				.append("0").append("')").toString();

		List list = dao.find(query, false);
		if (list.size() > 0) {
			SysDataList po = (SysDataList) list.get(0);
			return po.getDataCode();
		}
		return "1";
	}

	private String getStorageIdByName(IPublicDAO dao, String name) throws FindDataException {
		// The unqualified storageName and state in the HQL refer to the BaseStorage entity itself.
		// Only active storages (state '0') match; otherwise null.
		String query = new StringBuilder().append("FROM BaseStorage as po WHERE (storageName = '").append(Common.escapeQuote(name)).append("') AND (state = '").append("0").append("')").toString();
		List list = dao.find(query, false);
		if (list.size() > 0) {
			BaseStorage po = (BaseStorage) list.get(0);
			return po.getStorageId();
		}
		return null;
	}

	/**
	 * Returns the config stored by init; it stays null until the container calls init.
	 */
	public ServletConfig getServletConfig() {
		return config;
	}

	@Override
	public void init(ServletConfig config) throws ServletException {
		// The config must be stored before any request arrives, because upload hands it to
		// SmartUpload.initialize.
		this.config = config;
	}

	/**
	 * 创建临时路径
	 * @param path
	 *            路径
	 * @return
	 */
	public boolean newTempPath(String path) {

		// Creates the directory and any missing parents. It returns true only when it created the
		// directory now, and false when it already existed or creation failed.
		java.io.File f = new java.io.File(path);
		if (!f.exists()) {
			return f.mkdirs(); // 路径不存在就创建路径
		}
		return false;
	}

}
