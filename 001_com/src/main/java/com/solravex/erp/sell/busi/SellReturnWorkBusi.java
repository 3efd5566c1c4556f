/*
 * Manages outside return-work bills: it turns stored bills into screen forms and screen forms back
 * into bills, and runs each bill from creation through workshop entry, try-in testing and
 * deletion. Each public entry point creates its own IPublicDAO and opens either a read session or
 * a transaction, which it ends before returning. The private helpers (po2form_bill, form2po_bill,
 * otherHandel and the placement helpers) receive that DAO and never open or end it themselves.
 * Saving runs form2po_bill, then saves the bill, then runs otherHandel, which writes tooth rows,
 * frame and peg position rows and one price row per product, and puts the money totals on the
 * bill. The flowState codes "0" to "3" are named by getFlowStateName, and enterWork moves a new
 * bill from "0" to "1" or "2".
 */
package com.solravex.erp.sell.busi;

import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.crm.dao.ClientPriceDAO;
import com.solravex.erp.sell.actionform.SellProductPriceActionForm;
import com.solravex.erp.sell.actionform.SellReturnFormToothListActionForm;
import com.solravex.erp.sell.actionform.SellReturnWorkActionForm;
import com.solravex.erp.sell.dao.SellOrderFormDAO;
import com.solravex.erp.sell.dao.SellReceiveMoneyDAO;
import com.solravex.erp.sell.dao.SellReturnWorkDAO;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOtherPlace;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.sell.po.SellReceiveMoney;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.erp.sell.po.SellReturnWorkFormToothList;
import com.solravex.erp.sell.po.SellSendGoodsBill;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.WorkCommon;
import com.solravex.erp.work.actionform.WorkScheduleActionForm;
import com.solravex.erp.work.po.WorkProcess;
import com.solravex.erp.work.po.WorkTaskForm;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.exception.UploadFileException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.SysConfig;
import com.solravex.util.Common;
import com.solravex.util.Constant;
import com.solravex.util.CutPageBean;
import com.solravex.util.StaticConfig;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;
import com.solravex.util.uploadfile.UploadFileDTO;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.util.LabelValueBean;

/**
 * 销售业务 外返工业务订单
 */
public class SellReturnWorkBusi extends BusiImpl {

	/**
	 * Written to only in otherHandel, when a product's client price is blank and is replaced by
	 * zero.
	 */
	private static Log log = LogFactory.getLog(SellReturnWorkBusi.class);
	
	/**
	 * Folder name passed to Common.uploadFile for camera photos attached to a bill.
	 */
	private static String FILEPATH = "returnForm";

	/**
	 * bussObj holds one flowState code, or nothing; the result is a page of rows whose bills have
	 * been replaced by SellReturnWorkActionForm objects.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {

		TransBean transBean = (TransBean) obj;
		String filter = (String) transBean.getBussObj();

		// The code is wrapped as a parenthesised quoted list with backslashes and single quotes
		// doubled, so "1" becomes ('1'). A null or blank filter selects all four flow states,
		// ('0','1','2','3').
		if (filter != null && !filter.trim().equals("")) {
			filter = "('" + filter.replace("\\", "\\\\").replace("'", "''") + "')";
		} else {
			filter = "('0','1','2','3')";
		}

		SellReturnWorkDAO billDao = new SellReturnWorkDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		CutPageBean cutPage = null;
		// The same filter goes to both DAO queries; transBean.isSort() only chooses which one
		// runs.
		if (!transBean.isSort()) {
			cutPage = billDao.getAllLst(transBean, filter, dao);
		} else {
			cutPage = billDao.getSortLst(transBean, filter, dao);
		}
		List<SellReturnWorkActionForm> formList = new ArrayList<SellReturnWorkActionForm>();

		// The session stays open through the loop because po2form_bill does several lookups per
		// row; it is closed only after every row is converted.
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			SellReturnWorkActionForm form = po2form_bill(transBean,
					(SellReturnWorkForm) cutPage.getBussDataList().get(i), dao,
					billDao);
			formList.add(form);
		}
		dao.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * Builds the display form for one bill. The patient, client, doctor and join-type fields come
	 * from the bill itself when it is manual, and otherwise from its linked SellOrderForm. All
	 * other fields come from the bill, with dictionary, user and product lookups turning codes
	 * into display names.
	 */
	private SellReturnWorkActionForm po2form_bill(TransBean transBean,
			SellReturnWorkForm po, IPublicDAO dao, SellReturnWorkDAO billDao)
			throws FindDataException {
		SellReturnWorkActionForm form = new SellReturnWorkActionForm();

		// isManual "1" marks a hand-entered bill (postAdd always sets it) that carries its own
		// patient data. Any other value, including null, reads those fields from the order found
		// by orderFormId, which must then exist.
		if (po.getIsManual() != null && po.getIsManual().equals("1")) {
			form.setSex(po.getSex());
			form.setSexStr(Common.getDictNameByCode("sex", po.getSex(), dao));
			form.setAge(String.valueOf(po.getAge()));
			form.setClientId(po.getClientId());
			form.setClientName(ErpCommon.getClientNameByClientId(dao, po
					.getClientId()));
			form.setDoctorId(po.getDoctorId());
			form.setDoctorName(ErpCommon.getLinkmanNameById(dao, po
					.getDoctorId()));
			form.setJoinType(po.getJoinType());
			form.setJoinTypeStr(Common.getDictNameByCode("joinType", po
					.getJoinType(), dao));
			form.setSuffererName(po.getSuffererName());
		} else {
			// 找到订单
			SellOrderForm orderForm = (SellOrderForm) dao.findByKey(
					SellOrderForm.class, po.getOrderFormId(), false);
			form.setSex(orderForm.getSex());
			form
					.setSexStr(Common.getDictNameByCode("sex", orderForm
							.getSex(), dao));
			form.setAge(String.valueOf(orderForm.getAge()));
			form.setClientId(orderForm.getClientId());
			form.setClientName(ErpCommon.getClientNameByClientId(dao,
					orderForm.getClientId()));
			form.setDoctorId(orderForm.getDoctorId());
			form.setDoctorName(ErpCommon.getLinkmanNameById(dao, orderForm
					.getDoctorId()));
			form.setJoinType(orderForm.getJoinType());
			form.setJoinTypeStr(Common.getDictNameByCode("joinType",
					orderForm.getJoinType(), dao));
			form.setSuffererName(orderForm.getSuffererName());
		}
		form.setIsTest(po.getIsTest());
		form.setTestTypeStr(Common.getDictNameByCode("testType", po
				.getIsTest(), dao));
		// The return id fills both returnId and billId on the form.
		form.setReturnId(po.getReturnId());
		form.setAcceptTime(Tools.changeDateFormatDay(po.getAcceptTime()));
		form.setIsManual(po.getIsManual());
		form.setBarCode(po.getReturnBarCode());
		form.setBillId(po.getReturnId());
		form.setResponsibleProcess(po.getResponsibleProcess());
		// "0" is the value of the "请选择" placeholder in the process dropdown built by getViewByKey
		// and toAdd, so it and an empty id leave the process name unset.
		if (po.getResponsibleProcess() != null
				&& !po.getResponsibleProcess().equals("")
				&& !po.getResponsibleProcess().equals("0")) {
			form.setResponsibleProcessStr(WorkCommon.getProcessNameById(po
					.getResponsibleProcess(), dao));
		}
		form.setToothColor(po.getToothColor());
		form.setOtherColor(po.getOtherColor());
		form.setBoxNumber(po.getBoxNumber());

		form.setAccessory(po.getAccessory());
		form.setIsUrgent(po.getIsUrgent());
		form.setOrderFormId(po.getOrderFormId());
		form.setFactDeliverTime(Tools.changeDateFormatDay(po.getFactDeliverTime()));
		form.setFlowState(po.getFlowState());
		form.setFlowStateStr(getFlowStateName(po.getFlowState()));
		form.setGlideNo(po.getGlideNo());
		form.setRawGlideNo(po.getRawGlideNo());
		form.setInputMan(po.getInputMan());
		form.setInputManStr(Common.getUserNameByUserId(po.getInputMan(), dao));
		form.setInputTime(Tools.changeDateFormatMinute(po.getInputTime()));
		form.setOperationer(po.getOperationer());
		form.setOperationerName(Common.getUserNameByUserId(po.getOperationer(),
				dao));
		form.setRemark(po.getRemark());
		form.setHotRemark(po.getReasonType());
		form.setRequestDeliverTime(Tools.changeDateFormatDay(po
				.getRequestDeliverTime()));
		form.setReturnType(po.getReturnType());
		form.setReturnTypeStr(Common.getDictNameByCode("returnType", po
				.getReturnType(), dao));
		form.setResponsibleMan(po.getResponsibleMan());
		form.setResponsibleManStr(Common.getUserNameByUserId(po
				.getResponsibleMan(), dao));
		form.setResponsibleParty(po.getResponsibleParty());
		form.setResponsiblePartyStr(Common.getDictNameByCode(
				"responsibleParty", po.getResponsibleParty(), dao));
		form.setFrameworkCount(String.valueOf(po.getFrameworkCount()));
		form.setPegCount(String.valueOf(po.getPegCount()));
		form.setFrameworkReturnCount(String.valueOf(po
				.getFrameworkReturnCount()));
		form.setPegReturnCount(String.valueOf(po.getPegReturnCount()));
		form.setIsChecked(po.getIsChecked());
		if (po.getFrameworkId() != null && !po.getFrameworkId().trim().equals("")) {
			form.setFrameworkName(ErpCommon.getProductNameByProductId(dao, po
					.getFrameworkId()));
		}
		if (po.getPegId() != null && !po.getPegId().trim().equals("")) {
			form.setPegName(ErpCommon.getProductNameByProductId(dao, po
					.getPegId()));
		}
		// Only bills still at flowState "0" are offered for ordinary deletion. flowState must be
		// non-null here and in getFlowStateName.
		if (po.getFlowState().equals("0")) {
			form.setCanDel("1");
		} else {
			form.setCanDel("0");
		}
		// Only the manager user id gets canCheckedSet "1"; roles are not consulted for this flag.
		String canCheckedSet = "0";
		if (transBean.getUserId().equals(Constant.MANAGER_USERID)) {// admin用户有集合权限
			canCheckedSet = "1";
		}
		form.setCanCheckedSet(canCheckedSet);

		// For a bill in production, the workshop task for form type "1" supplies the task id and
		// its current path name. A blank path name shows "进入车间"; when no task exists, both fields
		// stay unset.
		if (po.getFlowState().equals("1")) {
			// 生产中
			WorkTaskForm task = WorkCommon.getWorkTaskByBillId("1",
					po.getReturnId(), dao);
			if (task != null) {
				form.setWorkTaskId(task.getTaskId());
				if (task.getCurPathName() != null
						&& !task.getCurPathName().equals("")) {
					form.setWorkStateStr(task.getCurPathName());
				} else {
					form.setWorkStateStr("进入车间");
				}
			}
		}

		// 获取产品价格
		List<?> productList = ErpCommon.getProductList("1", po.getReturnId(),
				dao);
		StringBuffer productName = new StringBuffer();
		for (int i = 0; i < productList.size(); i++) {
			SellProductPrice price = (SellProductPrice) productList.get(i);
			BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class,
					price.getProductId(), false);
			productName.append(product.getProductName()).append("(").append(
					price.getAmount()).append(")/");

		}
		String temp = productName.toString();
		if (temp.endsWith("/")) {
			temp = temp.substring(0, temp.length() - 1);
		}
		form.setProductName(temp);

		// A null returnMoney leaves the form field at its default instead of writing "null".
		if (po.getReturnMoney() != null) {
			form.setReturnMoney(po.getReturnMoney().toString());
		}

		return form;

	}

	/**
	 * Builds the full detail form used by view, print (toPrint) and edit (toUpdate). It starts
	 * from po2form_bill and adds teeth, frame and peg details with their positions, the
	 * super-delete right, price rows, combined colors and every dropdown list, all within one read
	 * session.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		String key = (String) transBean.getBussObj();
		SellReturnWorkDAO returnWorkDao = new SellReturnWorkDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		SellReturnWorkForm bill = (SellReturnWorkForm) dao.findByKey(
				SellReturnWorkForm.class, key, false);
		SellReturnWorkActionForm billActionForm = po2form_bill(transBean, bill,
				dao, returnWorkDao);
		billActionForm.setTestStartTime(Tools.changeDateFormatDay(bill
				.getTestStartTime()));
		billActionForm
				.setTestEndTime(Tools.changeDateFormatDay(bill.getTestEndTime()));

		// joinType is taken from the bill even for non-manual bills, so it replaces the order's
		// value that po2form_bill set.
		billActionForm.setJoinType(bill.getJoinType());
		billActionForm.setJoinTypeStr(Common.getDictNameByCode("joinType",
				bill.getJoinType(), dao));
		billActionForm.setIsCheckMan(Common.isInRole("OrderCheckMan", transBean
				.getUserId(), dao));

		List<?> toothList = returnWorkDao.getToothList(bill.getReturnId(), dao);
		List<SellReturnFormToothListActionForm> formList = new ArrayList<SellReturnFormToothListActionForm>();
		// The map is keyed by color, so when several teeth share a color the product name of the
		// last such tooth in the list wins.
		Map<String, String> sameColorMap = new HashMap<String, String>();

		for (int i = 0; i < toothList.size(); i++) {
			SellReturnWorkFormToothList tooth = (SellReturnWorkFormToothList) toothList
					.get(i);
			SellReturnFormToothListActionForm toothForm = po2form_tooth(tooth,
					dao);
			sameColorMap.put(toothForm.getColor(), toothForm.getProductName());
			formList.add(toothForm);
		}

		billActionForm.setToothList(formList);
		billActionForm.setSameColorMap(sameColorMap);

		billActionForm.setFrameworkId(bill.getFrameworkId());
		billActionForm.setPegCount(String.valueOf(bill.getFrameworkCount()));
		if (bill.getFrameworkId() != null
				&& !bill.getFrameworkId().trim().equals("")) {
			BaseProduct product = (BaseProduct) dao.findByKey(
					BaseProduct.class, bill.getFrameworkId(), false);
			billActionForm.setFrameworkName(product.getProductName());
			// Frame type "1" means the product is a base frame and "2" means it arranges teeth.
			// The base-frame test is checked first, and neither flag leaves the type unset.
			if (product.getIsBaseFrame() != null
					&& !product.getIsBaseFrame().equals("")
					&& product.getIsBaseFrame().equals("1")) {
				billActionForm.setFrameworkFrameType("1");
			} else if (product.getIsArrangingTeeth() != null
					&& !product.getIsArrangingTeeth().equals("")
					&& product.getIsArrangingTeeth().equals("1")) {
				billActionForm.setFrameworkFrameType("2");
			}
			// 查询架子位置
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("1",
					bill.getReturnId(), "2", dao);
			if (otherPlace != null) {
				billActionForm.setFrameworkLT(otherPlace.getLt());
				billActionForm.setFrameworkLB(otherPlace.getLb());
				billActionForm.setFrameworkRT(otherPlace.getRt());
				billActionForm.setFrameworkRB(otherPlace.getRb());
			}
		}
		billActionForm.setPegId(bill.getPegId());
		billActionForm.setPegCount(String.valueOf(bill.getPegCount()));
		if (bill.getPegId() != null && !bill.getPegId().trim().equals("")) {
			BaseProduct product = (BaseProduct) dao.findByKey(
					BaseProduct.class, bill.getPegId(), false);
			billActionForm.setPegName(product.getProductName());
			if (product.getIsBaseFrame() != null
					&& !product.getIsBaseFrame().equals("")
					&& product.getIsBaseFrame().equals("1")) {
				billActionForm.setPegFrameType("1");
			} else if (product.getIsArrangingTeeth() != null
					&& !product.getIsArrangingTeeth().equals("")
					&& product.getIsArrangingTeeth().equals("1")) {
				billActionForm.setPegFrameType("2");
			}
			// 查询架子位置
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("1",
					bill.getReturnId(), "3", dao);
			if (otherPlace != null) {
				billActionForm.setPegLT(otherPlace.getLt());
				billActionForm.setPegLB(otherPlace.getLb());
				billActionForm.setPegRT(otherPlace.getRt());
				billActionForm.setPegRB(otherPlace.getRb());
			}
		}
		// Super delete needs both conditions: the manager user or the OrderSuperDel role, and
		// flowState 1, 2 or 3. A bill at "0" gets only the ordinary canDel right.
		String canSuperDel = "0";
		if ((transBean.getUserId().equals(Constant.MANAGER_USERID) || Common.isInRole(
				"OrderSuperDel", transBean.getUserId(), dao))
				&& (bill.getFlowState().equals("1")
						|| bill.getFlowState().equals(
								"2") || bill
						.getFlowState().equals("3"))) {

			canSuperDel = "1";
		}
		billActionForm.setCanSuperDel(canSuperDel);

		// 获取产品价格
		List productsList = ErpCommon
				.getProductList("1", bill.getReturnId(), dao);
		List productPriceList = new ArrayList();
		for (int i = 0; i < productsList.size(); i++) {
			SellProductPrice productPrice = (SellProductPrice) productsList.get(i);
			SellProductPriceActionForm priceForm = new SellProductPriceActionForm();
			priceForm.setAmount(String.valueOf(productPrice.getAmount()));
			priceForm.setBillId(bill.getReturnId());
			if (productPrice.getPrice() != null) {
				priceForm.setPrice(productPrice.getPrice().toString());
			}
			if (productPrice.getReturnPrice() != null) {
				priceForm.setReturnPrice(productPrice.getReturnPrice().toString());
			}
			priceForm.setPriceId(productPrice.getPriceId());
			priceForm.setProductId(productPrice.getProductId());
			priceForm.setProductName(ErpCommon.getProductNameByProductId(dao,
					productPrice.getProductId()));
			productPriceList.add(priceForm);
		}
		billActionForm.setProductPriceList(productPriceList);

		// allColor is set only when toothColor is non-empty; toothColor X with otherColor Y gives
		// "X , Y", and X alone gives "X".
		if (billActionForm.getToothColor() != null
				&& !billActionForm.getToothColor().equals("")) {
			String color = "";
			color = billActionForm.getToothColor();
			if (billActionForm.getOtherColor() != null
					&& !billActionForm.getOtherColor().equals("")) {
				color += " , " + billActionForm.getOtherColor();
			}
			billActionForm.setAllColor(color);
		}
		// This replaces the "name(amount)" summary from po2form_bill with the first tooth's
		// product name, or "" when there are no teeth.
		if (formList.size() > 0) {
			billActionForm.setProductName(formList.get(0).getProductName());
		} else {
			billActionForm.setProductName("");
		}

		billActionForm.setDoctor_datadict(new ArrayList<Object>());
		billActionForm.setSex_datadict(Common.getHtmlDataDict("sex", dao));
		billActionForm.setJoinType_datadict(Common.getHtmlDataDict(
				"joinType", dao));
		billActionForm.setTestType_datadict(Common.getHtmlDataDict(
				"testType", dao));
		billActionForm.setHotRemark_datadict(Common.getHtmlDataDict(
				"outReturnReason", dao));

		billActionForm.setAccessory_datadict(Common.getHtmlDataDict(
				"hotAccessory", dao));
		billActionForm.setReturnType_datadict(Common.getDataDict(
				"returnType", dao));
		billActionForm.setToothColor_datadict(Common.getHtmlDataDict(
				"color", dao));
		billActionForm.setResponsibleParty_datadict(Common.getDataDict(
				"responsibleParty", dao));
		// The doctor choices are the contact people of the bill's own client id.
		billActionForm.setDoctor_datadict(ErpCommon.getLinkmanListByClientId(
				dao, bill.getClientId()));

		// The list starts with the "请选择" entry valued "0", which po2form_bill treats as meaning no
		// responsible process; every process follows as a name and id pair.
		List processList = WorkCommon.getAllProcess(dao, false);
		List processDatadict = new ArrayList();
		processDatadict.add(new LabelValueBean("请选择", "0"));
		for (int i = 0; i < processList.size(); i++) {
			WorkProcess temp = (WorkProcess) processList.get(i);
			processDatadict.add(new LabelValueBean(temp.getProcessName(), temp
					.getProcessId()));
		}
		billActionForm.setProcess_datadict(processDatadict);

		dao.closeSession();
		return billActionForm;
	}

	/**
	 * Copies one tooth row to its form, with one product-name lookup per tooth.
	 */
	private SellReturnFormToothListActionForm po2form_tooth(
			SellReturnWorkFormToothList tooth, IPublicDAO dao) {
		SellReturnFormToothListActionForm toothForm = new SellReturnFormToothListActionForm();

		toothForm.setColor(tooth.getColor());
		toothForm.setListId(tooth.getListId());
		toothForm.setLocation(tooth.getLocation());
		toothForm.setNumber(tooth.getNumber());
		toothForm.setReturnId(tooth.getReturnId());
		toothForm.setProductId(tooth.getProductId());
		toothForm.setProductName(ErpCommon.getProductNameByProductId(dao, tooth
				.getProductId()));
		toothForm.setIsReturn(tooth.getIsReturn());
		return toothForm;
	}

	/**
	 * Creates a manual bill in one transaction: map the form, force state "0", flowState "0" and
	 * isManual "1", link an order by raw glide number, generate a barcode and glide number when
	 * configured, save, write child rows, optionally enter the workshop, store camera photos, then
	 * commit. Returns the new id and the submitted form.
	 */
	public Object postAdd(Object obj) throws Exception {
		TransBean transBean = (TransBean) obj;
		SellReturnWorkActionForm form = (SellReturnWorkActionForm) transBean
				.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		SellReturnWorkForm bill = new SellReturnWorkForm();
		bill = form2po_bill(form, bill, dao);
		bill.setState("0");
		bill.setFlowState("0");
		bill.setIsManual("1");

		// A non-blank rawGlideNo links the bill to the order with that glide number. When no order
		// matches, orderFormId is left unset, because form2po_bill never writes it.
		if (bill.getRawGlideNo() != null
				&& !bill.getRawGlideNo().trim().equals("")) {
			SellOrderForm rawOrderForm = ErpCommon.getOrderFormByGlideNo(bill
					.getRawGlideNo(), dao);
			if (rawOrderForm != null) {
				bill.setOrderFormId(rawOrderForm.getBillId());
			}
		}
		// 看是否配置了需要自动生成条码
		SysConfig returnFormBarCodeAutoConfig = Common.getConfig(
				"returnFormBarCode_auto", dao);
		// Only the config value "1" replaces the typed barcode with a number from the "barCode"
		// sequence.
		if (returnFormBarCodeAutoConfig != null
				&& returnFormBarCodeAutoConfig.getValue() != null
				&& returnFormBarCodeAutoConfig.getValue().equals("1")) {
			// 生成条码
			bill.setReturnBarCode(Common.createGlideNo("barCode", dao));
		}
		SysConfig returnFormGlideNoAutoConfig = Common.getConfig(
				"returnFormGlideNo_auto", dao);
		SysConfig returnFormGlideNoContinueConfig = Common.getConfig(
				"returnFormGlideNo_continue", dao);
		// The glide number is generated only when returnFormGlideNo_auto is "1"; otherwise the
		// typed value from form2po_bill is kept. With returnFormGlideNo_continue also "1", the
		// number comes from the sell-order sequence so return bills and orders share one
		// numbering; otherwise it comes from the "sellReturnForm" sequence.
		if (returnFormGlideNoAutoConfig != null
				&& returnFormGlideNoAutoConfig.getValue() != null
				&& returnFormGlideNoAutoConfig.getValue().equals("1")) {
			// 自动生成单号情况下 看是否与订单单号保持连续
			if (returnFormGlideNoContinueConfig != null
					&& returnFormGlideNoContinueConfig.getValue() != null
					&& returnFormGlideNoContinueConfig.getValue().equals("1")) {

				bill.setGlideNo(Common.createGlideNo("sellOrderForm", dao));

			} else {
				bill.setGlideNo(Common.createGlideNo("sellReturnForm", dao));
			}
		}

		// otherHandel reads bill.getReturnId() for every child row and sets the money totals on
		// the bill, so it runs after this save inside the same transaction.
		String billId = dao.save(bill, false);

		otherHandel(bill, form, dao);

		// The flag arrives as the string "true". bussObj is replaced by the new id because
		// enterWork reads the bill id from there, and the shared dao keeps the workshop step in
		// this transaction.
		if (form.getIsEnterWork() != null && form.getIsEnterWork().equals("true")) {
			// 应该进入车间
			transBean.setBussObj(billId);
			enterWork(transBean, dao);
		}

		// Camera photos are optional; when cameraMap is present, each entry is uploaded before the
		// commit.
		if (transBean.getBussObj("cameraMap") != null) {
			this.handleCameraUpload((TreeMap) transBean.getBussObj("cameraMap"),
					bill, dao);
		}

		dao.endTransaction(true);
		return new Object[] { billId, form };

	}

	/**
	 * 处理摄像头上传的文件
	 */
	public void handleCameraUpload(TreeMap fileNameMap, SellReturnWorkForm bill,
			IPublicDAO dao) {
		// TreeMap keys come in sorted order, so file ids are appended in key order, each followed
		// by "#": ids a and b give "a#b#". A failed upload rolls the caller's transaction back and
		// throws an unchecked exception, so the caller does not reach its commit.
		Iterator iterator = fileNameMap.keySet().iterator();
		while (iterator.hasNext()) {
			// Each key is one file path, wrapped in a one-element array as Common.uploadFile
			// expects.
			String[] filePath = { (String) iterator.next() };
			try {
				if (filePath != null) {
					UploadFileDTO uploadFileDTO = Common.uploadFile(filePath,
							FILEPATH, null, dao);
					// photos starts as the first id plus "#" when empty; each further id is
					// appended after the existing text.
					if (bill.getPhotos() == null) {
						bill.setPhotos(uploadFileDTO.getUpLoadFileId() + "#");
					} else
						bill.setPhotos(bill.getPhotos()
								+ uploadFileDTO.getUpLoadFileId() + "#");
				}
			} catch (FindDataException e) {
				dao.endTransaction(false);
				throw new RuntimeException(e);
			} catch (AddDataException e) {
				dao.endTransaction(false);
				throw new RuntimeException(e);
			} catch (UpdateDataException e) {
				dao.endTransaction(false);
				throw new RuntimeException(e);
			} catch (UploadFileException e) {
				// 文件上传失败的异常
				dao.endTransaction(false);
				throw new RuntimeException(e);
			}
		}
	}


	/**
	 * Copies form fields onto the given bill (new in postAdd, loaded in postUpdate) and returns
	 * the same object. Numeric fields use Integer.parseInt, so non-blank text that is not a number
	 * throws NumberFormatException.
	 */
	private SellReturnWorkForm form2po_bill(SellReturnWorkActionForm form,
			SellReturnWorkForm po, IPublicDAO dao) {

		// A date that fails to parse is printed and the field keeps its previous value: null on a
		// new bill, the stored date on an update.
		try {
			po.setAcceptTime(Tools.stringToDate(form.getAcceptTime()));
		} catch (ParseException e2) {
			e2.printStackTrace();
		}

		// A blank age leaves the existing age untouched instead of resetting it.
		if (form.getAge() != null && !form.getAge().trim().equals("")) {
			po.setAge(Integer.parseInt(form.getAge()));
		}

		po.setReturnBarCode(form.getBarCode());
		po.setClientId(form.getClientId());
		po.setToothColor(form.getToothColor());
		po.setOtherColor(form.getOtherColor());
		po.setDoctorId(form.getDoctorId());
		po.setGlideNo(form.getGlideNo());
		po.setJoinType(form.getJoinType());
		po.setOperationer(form.getOperationer());

		po.setResponsibleParty(form.getResponsibleParty());
		po.setResponsibleMan(form.getResponsibleMan());
		po.setBoxNumber(form.getBoxNumber());

		po.setReturnType(form.getReturnType());
		po.setRemark(form.getRemark());
		po.setReasonType(form.getHotRemark());
		po.setAccessory(form.getAccessory());
		po.setResponsibleProcess(form.getResponsibleProcess());
		po.setRawGlideNo(form.getRawGlideNo());

		try {
			po.setRequestDeliverTime(Tools.stringToDate(form
					.getRequestDeliverTime()));
		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		po.setSex(form.getSex());
		po.setSuffererName(form.getSuffererName());

		po.setInputMan(form.getInputMan());
		// A failed inputTime parse is ignored silently, keeping the previous value.
		try {
			po.setInputTime(Tools.stringToDateTime(form.getInputTime()));
		} catch (ParseException e) {
		}

		po.setFrameworkId(form.getFrameworkId());
		// A blank count becomes 0, which later stops otherHandel from adding a price row for the
		// frame or peg.
		if (form.getFrameworkCount() != null
				&& !form.getFrameworkCount().trim().equals("")) {
			po.setFrameworkCount(Integer.parseInt(form.getFrameworkCount()));
		} else {
			po.setFrameworkCount(0);
		}

		po.setPegId(form.getPegId());
		if (form.getPegCount() != null
				&& !form.getPegCount().trim().equals("")) {
			po.setPegCount(Integer.parseInt(form.getPegCount()));
		} else {
			po.setPegCount(0);
		}
		// Blank or null isTest and isUrgent default to "0".
		if (form.getIsTest() != null && !form.getIsTest().equals("")) {
			po.setIsTest(form.getIsTest());
		} else {
			po.setIsTest("0");
		}
		if (form.getIsUrgent() != null && !form.getIsUrgent().equals("")) {
			po.setIsUrgent(form.getIsUrgent());
		} else {
			po.setIsUrgent("0");
		}
		// toothAmount counts the raw tooth strings, so repeated products and base-frame entries
		// each add one; a null array leaves the previous amount.
		if (form.getTooths() != null) {
			po.setToothAmount(form.getTooths().length);
		}

		return po;
	}

	/**
	 * Writes every child row of a saved bill and totals its money: frame and peg position rows,
	 * one tooth row per tooth string, and one SellProductPrice per distinct product. It does not
	 * delete old rows, so postUpdate removes them first. Finally it sets returnMoney and factMoney
	 * on the bill.
	 */
	private void otherHandel(SellReturnWorkForm bill,
			SellReturnWorkActionForm form, IPublicDAO dao)
			throws AddDataException, FindDataException {
		// 处理其它位置数据
		if (form.getFrameworkId() != null && !form.getFrameworkId().equals("")) {
			// frame
			SellOtherPlace frameworkOtherPlace = new SellOtherPlace();
			frameworkOtherPlace.setFormId(bill.getReturnId());
			frameworkOtherPlace.setFormType("1");
			frameworkOtherPlace.setWebPlace("2");
			frameworkOtherPlace.setLt(form.getFrameworkLT());
			frameworkOtherPlace.setLb(form.getFrameworkLB());
			frameworkOtherPlace.setRt(form.getFrameworkRT());
			frameworkOtherPlace.setRb(form.getFrameworkRB());
			dao.save(frameworkOtherPlace, false);
		}

		if (form.getPegId() != null && !form.getPegId().equals("")) {
			// peg
			SellOtherPlace pegOtherPlace = new SellOtherPlace();
			pegOtherPlace.setFormId(bill.getReturnId());
			pegOtherPlace.setFormType("1");
			pegOtherPlace.setWebPlace("3");
			pegOtherPlace.setLt(form.getPegLT());
			pegOtherPlace.setLb(form.getPegLB());
			pegOtherPlace.setRt(form.getPegRT());
			pegOtherPlace.setRb(form.getPegRB());
			dao.save(pegOtherPlace, false);
		}

		// priceMap maps a product id to {client price, return price, amount}, all held as strings.
		// Being a HashMap, its price rows are saved in no fixed order.
		Map<String, Object[]> priceMap = new HashMap<String, Object[]>();
		List<String> toothList = new ArrayList<String>();
		// 处理牙数据
		if (form.getTooths() != null) {
			String[] tooths = form.getTooths();
			for (int i = 0; i < tooths.length; i++) {
				// Each tooth string has six "#"-separated fields, as listed in the comment below;
				// fewer fields throw ArrayIndexOutOfBoundsException. For example
				// "P1#11#2#X#120#30" gives product P1, location "11", number "2", color X, client
				// price 120 and return price 30.
				String[] temp = tooths[i].split("#");
				// productId+"#"+place+"#"+webPlace+"#"+color+"#"+clientPrice+"#"+returnPrice
				SellReturnWorkFormToothList tooth = new SellReturnWorkFormToothList();
				tooth.setProductId(temp[0]);
				tooth.setLocation(temp[1]);
				tooth.setNumber(temp[2]);
				tooth.setColor(temp[3]);
				tooth.setReturnId(bill.getReturnId());
				// A client price above zero marks the tooth as charged (isReturn "0"); zero or
				// negative marks it "1". A blank price field throws NumberFormatException.
				if (Double.valueOf(temp[4]) > 0) {
					tooth.setIsReturn("0");
				} else {
					tooth.setIsReturn("1");
				}
				dao.save(tooth, false);
				toothList.add(tooth.getProductId());
				// A product that is not a base frame counts one per tooth, so three teeth of P1
				// give amount 3. A base-frame product always restarts at 1, and its real amount is
				// worked out later by computBaseFrameAmount. For every product the prices stored
				// are those of the last tooth seen, because put overwrites the entry.
				int toothAmount = 1;
				BaseProduct product = (BaseProduct) dao.findByKey(
						BaseProduct.class, tooth.getProductId(), false);
				// 不是要算底座产品
				if ((product.getIsBaseFrame() == null
						|| product.getIsBaseFrame().trim().equals("") || product
						.getIsBaseFrame().equals("0"))
						&& priceMap.containsKey(tooth.getProductId())) {
					Object[] tempObj = priceMap.get(tooth.getProductId());
					toothAmount = Integer.parseInt(tempObj[2].toString());
					toothAmount++;
				}
				priceMap.put(tooth.getProductId(), new Object[] { temp[4], temp[5],
						String.valueOf(toothAmount) });
			}
		}

		// Frame and peg entries replace any tooth entry with the same product id, and are added
		// only when their count is above zero. The amount stored is the form's count text, which
		// form2po_bill has already parsed to the same number.
		if (bill.getFrameworkId() != null
				&& !bill.getFrameworkId().equals("")
				&& bill.getFrameworkCount() > 0) {
			priceMap.put(bill.getFrameworkId(), new Object[] {
					form.getFrameworkClientPrice(), form.getFrameworkReturnPrice(),
					form.getFrameworkCount() });
		}

		if (bill.getPegId() != null && !bill.getPegId().equals("")
				&& bill.getPegCount() > 0) {
			priceMap.put(bill.getPegId(), new Object[] { form.getPegClientPrice(),
					form.getPegReturnPrice(), form.getPegCount() });
		}

		BigDecimal returnMoney = new BigDecimal(0);
		BigDecimal factMoney = new BigDecimal(0);
		new ClientPriceDAO();
		Iterator<String> priceIter = priceMap.keySet().iterator();
		while (priceIter.hasNext()) {// 最终生成统计商品价格
			String productId = priceIter.next();
			BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class,
					productId, false);
			SellProductPrice productPrice = new SellProductPrice();
			productPrice.setFormType("1");// 外返工订单
			productPrice.setFormId(bill.getReturnId());
			productPrice.setProductId(productId);
			Object[] temp = priceMap.get(productId);
			// A blank client price is logged with the client and product names and treated as 0; a
			// blank return price also becomes 0, but without a log entry.
			if (temp[0] != null && !temp[0].toString().equals("")) {
				productPrice.setPrice(new BigDecimal(temp[0].toString()));
			} else {
				// 表示该产品的价格未设置 显示给管理人员
				log.error(ErpCommon.getClientNameByClientId(dao,
						bill.getClientId())
						+ "的"
						+ ErpCommon.getProductNameByProductId(dao, productId)
						+ "的价格未设置！未设置时系统将设置该产品价格为0 ！");
				productPrice.setPrice(new BigDecimal(0));
			}
			if (temp[1] != null && !temp[1].toString().equals("")) {
				productPrice.setReturnPrice(new BigDecimal(temp[1].toString()));
			} else {
				productPrice.setReturnPrice(new BigDecimal(0));
			}

			// Base frames get their amount from computBaseFrameAmount; all other products use the
			// counted amount stored in the map.
			if (product.getIsBaseFrame() != null
					&& product.getIsBaseFrame().equals("1")) {
				// 是底座 应该计算数量根据已经录入的数据
				productPrice.setAmount(computBaseFrameAmount(form, productId, bill
						.getReturnId(), dao, temp[2].toString()));
			} else {
				productPrice.setAmount(Integer.parseInt(temp[2].toString()));
			}

			// isComputeAmount "0" makes the subtotal equal the unit price whatever the amount; any
			// other value, including null, multiplies. With price 120, return price 30 and amount
			// 3, the subtotal is 360 and the return subtotal is 90.
			if (product.getIsComputeAmount() != null
					&& product.getIsComputeAmount().equals("0")) {
				// 不参与计算 无需计算
				productPrice.setSubTotal(productPrice.getPrice());
				productPrice.setReturnSubTotal(productPrice.getReturnPrice());
			} else {
				// 参与计算 计算小计
				BigDecimal subTotal = new BigDecimal(0);
				BigDecimal returnSubTotal = new BigDecimal(0);
				subTotal = productPrice.getPrice()
						.multiply(new BigDecimal(productPrice.getAmount()));
				returnSubTotal = productPrice.getReturnPrice().multiply(
						new BigDecimal(productPrice.getAmount()));
				productPrice.setSubTotal(subTotal);
				productPrice.setReturnSubTotal(returnSubTotal);
			}
			// 计算订单总金额
			returnMoney = returnMoney.add(productPrice.getSubTotal());
			factMoney = factMoney.add(productPrice.getSubTotal().subtract(
					productPrice.getReturnSubTotal()));

			// A zero unit price marks the price row as returned, the same rule that tooth rows
			// follow.
			if (productPrice.getPrice() != null
					&& productPrice.getPrice().doubleValue() == 0) {
				productPrice.setIsReturn("1");
			}
			dao.save(productPrice, false);
		}
		bill.setReturnMoney(returnMoney);
		bill.setFactMoney(factMoney);
	}

	/**
	 * 根据单据id 和产品id 获得产品所在位置
	 * 
	 * @param actionForm
	 * @param productId
	 * @param billId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	private String[] getProductPlace(SellReturnWorkActionForm actionForm,
			String productId, String billId, IPublicDAO dao)
			throws FindDataException {

		// The frame and peg return the form's corners in the order LT, RT, LB, RB. Any other
		// product gets the positions the DAO finds for this bill, and computBaseFrameAmount relies
		// on that index order.
		if (actionForm.getFrameworkId() != null
				&& actionForm.getFrameworkId().equals(productId)) {
			return new String[] { actionForm.getFrameworkLT(),
					actionForm.getFrameworkRT(), actionForm.getFrameworkLB(),
					actionForm.getFrameworkRB() };
		}

		if (actionForm.getPegId() != null
				&& actionForm.getPegId().equals(productId)) {
			return new String[] { actionForm.getPegLT(), actionForm.getPegRT(),
					actionForm.getPegLB(), actionForm.getPegRB() };
		}
		SellReturnWorkDAO returnFormDao = new SellReturnWorkDAO();
		String[] temp = returnFormDao.getReturnFormPlaceByProductId(billId,
				productId, dao);
		return temp;
	}

	/**
	 * 计算底座类型产品 count
	 * 
	 * @param actionForm
	 * @param productId
	 * @param billId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	private int computBaseFrameAmount(SellReturnWorkActionForm actionForm,
			String productId, String billId, IPublicDAO dao, String defaultAmount)
			throws FindDataException {

		// The frame and peg take the count passed in from the form. Any other base-frame product
		// counts one for the LT/RT pair (indexes 0 and 1) when either text is non-empty, and one
		// more for the LB/RB pair (2 and 3).
		if (actionForm.getFrameworkId() != null
				&& actionForm.getFrameworkId().equals(productId)) {
			return Integer.parseInt(defaultAmount);
		}

		if (actionForm.getPegId() != null
				&& actionForm.getPegId().equals(productId)) {
			return Integer.parseInt(defaultAmount);
		}

		String[] temp = getProductPlace(actionForm, productId, billId, dao);

		// Example: LT "11" with RT, LB and RB all empty gives 1, while text in both pairs gives 2.
		// All four elements must be non-null, because length() is called on each.
		int amount = 0;
		if (temp[0].length() + temp[1].length() > 0) {
			amount = amount + 1;
		}
		if (temp[2].length() + temp[3].length() > 0) {
			amount = amount + 1;
		}
		return amount;
	}

	/**
	 * Soft delete in one transaction: each bill gets state "1" and, unless the bill is manual, its
	 * linked order gets flowState "3", finished.
	 */
	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {
		TransBean transBean = (TransBean) obj;
		// A null bussObj does nothing and opens no transaction.
		if (transBean.getBussObj() != null) {
			IPublicDAO dao = this.createPublicDAO();
			dao.beginTransaction();
			String[] keys = (String[]) transBean.getBussObj();
			for (int i = 0; i < keys.length; i++) {
				// 先找到订单信息
				SellReturnWorkForm po = (SellReturnWorkForm) dao.findByKey(
						SellReturnWorkForm.class, keys[i], false);
				// State "1" marks the bill deleted while its row stays. The order's new flowState
				// is set on the loaded object, and no explicit save follows before
				// endTransaction(true).
				po.setState("1");
				// 找到 对应订单 把订单状态改为 已完成
				if (po.getIsManual() == null || !po.getIsManual().equals("1")) {
					SellOrderForm orderForm = (SellOrderForm) dao.findByKey(
							SellOrderForm.class, po.getOrderFormId(), false);
					orderForm.setFlowState("3");
				}

			}
			dao.endTransaction(true);
		} else {
			return;
		}
	}

	/**
	 * Rewrites a bill in one transaction: overlay the form, relink the order, rebuild the child
	 * rows, copy key fields onto the send-goods bill and the work task, then update or create the
	 * receivable. Camera photos are uploaded before the commit.
	 */
	public void postUpdate(Object obj) throws Exception {
		TransBean transBean = (TransBean) obj;
		SellReturnWorkActionForm form = (SellReturnWorkActionForm) transBean
				.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();

		SellReturnWorkForm bill = (SellReturnWorkForm) dao.findByKey(
				SellReturnWorkForm.class, form.getReturnId(), false);
		bill = form2po_bill(form, bill, dao);

		if (bill.getRawGlideNo() != null
				&& !bill.getRawGlideNo().trim().equals("")) {
			SellOrderForm rawOrderForm = ErpCommon.getOrderFormByGlideNo(bill
					.getRawGlideNo(), dao);
			if (rawOrderForm != null) {
				bill.setOrderFormId(rawOrderForm.getBillId());
			}
		}
		SellReturnWorkDAO returnFormDao = new SellReturnWorkDAO();
		// The position, tooth and price rows for the bill are deleted before otherHandel runs;
		// otherwise it would add a second set beside the old rows.
		ErpCommon.delOtherPlace("1", bill.getReturnId(), dao);
		returnFormDao.delExist(bill.getReturnId(), dao);
		returnFormDao.delProductPriceExist(bill.getReturnId(), dao);
		otherHandel(bill, form, dao);

		// 更新产品发货单
		SellSendGoodsBill sendGoodsBillBean = ErpCommon.getSendGoodsBill(
				"1", bill.getReturnId(), dao);
		if (sendGoodsBillBean != null) {
			sendGoodsBillBean.setEstimatTime(bill.getRequestDeliverTime());
			sendGoodsBillBean.setGlideNo(bill.getGlideNo());
			sendGoodsBillBean.setClientId(bill.getClientId());
			sendGoodsBillBean.setBarCode(bill.getReturnBarCode());
		}

		// 更新工作流单据记录
		WorkTaskForm taskForm = WorkCommon.getWorkTaskByBillId("1",
				bill.getReturnId(), dao);
		if (taskForm != null) {
			taskForm.setEstimatTime(bill.getRequestDeliverTime());
			taskForm.setGlideNo(bill.getGlideNo());
			taskForm.setRemark(bill.getRemark());
			taskForm.setClientId(bill.getClientId());
			taskForm.setBarCode(bill.getReturnBarCode());
		}

		// 更新或创建结款信息
		SellReceiveMoney receiveMoney = new SellReceiveMoneyDAO()
				.getReceiveMoney("1", bill.getReturnId(), dao);
		// An existing receivable always gets the new totals. A new one is created only for a bill
		// at flowState "3" whose returnMoney is above zero.
		if (receiveMoney != null) {
			SellReceiveMoneyBusi receiveMoneyBusi = new SellReceiveMoneyBusi();
			receiveMoneyBusi.updateReceiveMoney(receiveMoney,
					bill.getReturnMoney(), bill.getFactMoney(), dao);

		} else {
			// 只有在订单完成状态下创建结款信息
			if (bill.getFlowState().equals("3")
					&& bill.getReturnMoney() != null
					&& bill.getReturnMoney().doubleValue() > 0) {

				// settleAccountType "0", which is also the default for a missing or blank config,
				// takes the pay year and month from acceptTime. Any other value takes them from
				// factDeliverTime. In both cases the first two "-"-separated parts of the
				// formatted date become the year and the month.
				SysConfig config = Common.getConfig("settleAccountType", dao);
				String settleAccountType = "0";
				if (config != null && config.getValue() != null
						&& !config.getValue().equals("")) {
					settleAccountType = config.getValue();
				}

				int payYear = 0;
				int payMonth = 0;
				if (settleAccountType.equals("0")) {
					String[] temp = Tools.changeDateFormat(bill.getAcceptTime())
							.split("-");
					payYear = Integer.parseInt(temp[0]);
					payMonth = Integer.parseInt(temp[1]);

				} else {
					String[] yearMonth = Tools.changeDateFormatDay(
							bill.getFactDeliverTime()).split("-");
					payYear = Integer.parseInt(yearMonth[0]);
					payMonth = Integer.parseInt(yearMonth[1]);
				}

				// 创建结款信息
				receiveMoney = new SellReceiveMoney();
				receiveMoney.setAcceptTime(bill.getAcceptTime());
				receiveMoney.setAllPay(bill.getReturnMoney());
				receiveMoney.setFactMoney(bill.getFactMoney());
				receiveMoney.setClientId(bill.getClientId());
				receiveMoney.setFormId(bill.getReturnId());
				receiveMoney.setFormType("1");
				receiveMoney.setGlideNo(bill.getGlideNo());
				receiveMoney.setIsPayed("0");
				receiveMoney.setState("0");

				// 调用业务层方法新增结款单据
				SellReceiveMoneyBusi receiveMoneyBusi = new SellReceiveMoneyBusi();
				receiveMoneyBusi.createReceiveMoney(receiveMoney, dao, payYear,
						payMonth);
			}

		}

		// New photo ids are appended after any ids the bill already holds.
		if (transBean.getBussObj("cameraMap") != null) {
			this.handleCameraUpload((TreeMap) transBean.getBussObj("cameraMap"),
					bill, dao);
		}
		dao.endTransaction(true);
	}

	/**
	 * bussObj holds the query string passed to findCutPage after reInit has applied the paging
	 * settings from transBean; each row is then converted by po2form_bill.
	 */
	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.createSession();
		publicDAO.reInit(transBean);

		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj()
				.toString(), false);
		List<SellReturnWorkActionForm> formList = new ArrayList<SellReturnWorkActionForm>();

		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			SellReturnWorkActionForm form = po2form_bill(transBean,
					(SellReturnWorkForm) cutPage.getBussDataList().get(i),
					publicDAO, new SellReturnWorkDAO());
			formList.add(form);
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	public Object toPrint(Object obj) throws FindDataException, Exception {
		return this.getViewByKey(obj);
	}

	/**
	 * Prepares a blank entry form with every dropdown list, the current user as input man, the
	 * current time and date, and a requested delivery date.
	 */
	public Object toAdd(TransBean transBean) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		SellReturnWorkActionForm form = new SellReturnWorkActionForm();
		form.setDoctor_datadict(new ArrayList<Object>());
		form.setSex_datadict(Common.getHtmlDataDict("sex", dao));
		form.setJoinType_datadict(Common.getHtmlDataDict("joinType", dao));
		form.setHotRemark_datadict(Common.getHtmlDataDict(
				"outReturnReason", dao));
		form.setTestType_datadict(Common.getHtmlDataDict("testType", dao));

		form.setAccessory_datadict(Common.getHtmlDataDict("hotAccessory", dao));
		form.setReturnType_datadict(Common.getDataDict("returnType", dao));
		form.setToothColor_datadict(Common.getHtmlDataDict("color", dao));
		form.setResponsibleParty_datadict(Common.getDataDict(
				"responsibleParty", dao));

		List processList = WorkCommon.getAllProcess(dao, false);
		List processDatadict = new ArrayList();
		processDatadict.add(new LabelValueBean("请选择", "0"));
		for (int i = 0; i < processList.size(); i++) {
			WorkProcess temp = (WorkProcess) processList.get(i);
			processDatadict.add(new LabelValueBean(temp.getProcessName(), temp
					.getProcessId()));
		}
		form.setProcess_datadict(processDatadict);

		form.setInputMan(transBean.getUserId());
		String inputMan = Common.getUserNameByUserId(transBean.getUserId(), dao);
		form.setInputManStr(inputMan);
		form.setInputTime(Tools.getNowTime());
		form.setAcceptTime(Tools.getNowDate());

		// The delivery date is today moved forward by defaultProcessDays (config "5" gives five
		// days), or by 2 when the config is missing or blank; a non-numeric value throws.
		SysConfig config = Common.getConfig("defaultProcessDays", dao);
		if (config != null && config.getValue() != null
				&& !config.getValue().equals("")) {
			form.setRequestDeliverTime(Tools.moveDate(Tools.getNowDate(), Integer.parseInt(config.getValue())));
		} else {
			form.setRequestDeliverTime(Tools.moveDate(Tools.getNowDate(), 2));
		}

		SysConfig returnFormBarCodeAutoConfig = Common.getConfig(
				"returnFormBarCode_auto", dao);
		SysConfig returnFormGlideNoAutoConfig = Common.getConfig(
				"returnFormGlideNo_auto", dao);

		// The config values are copied to the form as they are. When a value is "1", the field
		// shows the placeholder "自动生成", which postAdd replaces with a generated number under the
		// same config.
		if (returnFormGlideNoAutoConfig != null) {
			form.setReturnFormGlideNoAuto(returnFormGlideNoAutoConfig.getValue());
			if (returnFormGlideNoAutoConfig.getValue() != null
					&& returnFormGlideNoAutoConfig.getValue().equals("1")) {
				form.setGlideNo("自动生成");
			}
		}
		if (returnFormBarCodeAutoConfig != null) {
			form.setReturnFormBarCodeAuto(returnFormBarCodeAutoConfig
					.getValue());
			if (returnFormBarCodeAutoConfig.getValue() != null
					&& returnFormBarCodeAutoConfig.getValue().equals("1")) {
				form.setBarCode("自动生成");
			}
		}
		dao.closeSession();
		return form;

	}

	public Object toUpdate(Object obj) throws FindDataException {
		return this.getViewByKey(obj);
	}

	public Object toFind() throws FindDataException {
		return new SellReturnWorkActionForm();

	}

	/**
	 * Unknown codes give ""; a null code throws NullPointerException.
	 */
	public String getFlowStateName(String flowState) {
		if (flowState.equals("0")) {
			return "未确认生产";
		} else if (flowState.equals("1")) {
			return "生产中";
		} else if (flowState.equals("2")) {
			return "未出货";
		} else if (flowState.equals("3")) {
			return "已完成";
		} else
			return "";
	}

	/**
	 * Runs the two-argument enterWork in its own transaction, for callers that do not already hold
	 * one.
	 */
	public void enterWork(TransBean transBean) throws FindDataException,
			AddDataException, DeleteDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		this.enterWork(transBean, dao);
		dao.endTransaction(true);
	}

	/**
	 * 确认后进入车间
	 * 
	 * @param transBean
	 *            transBean.getBussObj() 为外返工单据id
	 */
	public void enterWork(TransBean transBean, IPublicDAO dao)
			throws FindDataException, AddDataException, DeleteDataException {
		// version comes from the application config map and must be non-null, because equals is
		// called on it.
		String billId = (String) transBean.getBussObj();
		Map applicationConfigMap = StaticConfig.applicationConfig;
		String version = (String) applicationConfigMap.get("version");
		SellReturnWorkForm returnWork = (SellReturnWorkForm) dao.findByKey(
				SellReturnWorkForm.class, billId, false);

		boolean flag = false;//是否启用工作流程模块 默认为否
				
		// The workshop path runs only when enableWorkFlow is "1" and the version is not "Trade".
		// It creates a work task for form type "1" and sets flowState "1". Otherwise a send-goods
		// bill is created at once and flowState becomes "2".
		SysConfig workFlowConfig = Common.getConfig("enableWorkFlow",dao);
		if(workFlowConfig !=null && workFlowConfig.getValue() !=null && workFlowConfig.getValue().equals("1")){
			//启用
			flag = true;
		}
		
		// 如果是 贸易 版本或未启用工作流程 则 直接生成产品发货单 到销售管理
		// 否则进入车间
		if (!version.equals("Trade") && flag) {
			// 不是贸易版 进入车间
			WorkCommon.createWorkTask("1", returnWork
					.getReturnId(), returnWork.getGlideNo(), returnWork
					.getReturnBarCode(), returnWork.getRemark(), returnWork
					.getRequestDeliverTime(), dao,returnWork.getClientId());
			returnWork.setFlowState("1");

			// 进入车间时 是否生成发货单 取决于 sendGoodsBillCreateType 配置
			SysConfig sendGoodsBillCreate_config = Common.getConfig(
					"sendGoodsBillCreateType", dao);
			// In workshop mode, a send-goods bill is created up front only when
			// sendGoodsBillCreateType is "1".
			if (sendGoodsBillCreate_config != null
					&& sendGoodsBillCreate_config.getValue() != null
					&& sendGoodsBillCreate_config.getValue().equals("1")) {

				ErpCommon.createSendGoodsBill("1", returnWork.getReturnId(),
						returnWork.getGlideNo(), returnWork
								.getRequestDeliverTime(), dao, returnWork
								.getClientId(), returnWork.getReturnBarCode());
			}
		} else {
			// 生成发货单
			
			ErpCommon.createSendGoodsBill("1", billId, returnWork
					.getGlideNo(), returnWork.getRequestDeliverTime(),dao,returnWork.getClientId(),returnWork.getReturnBarCode());
			returnWork.setFlowState("2");
		}

	}

	/**
	 * Returns whatever string the DAO's barcode check gives, unchanged, using a read session.
	 */
	public String checkNumber(String barCode) throws FindDataException {
		IPublicDAO publicDao = this.createPublicDAO();
		publicDao.createSession();
		SellReturnWorkDAO returnWorkDao = new SellReturnWorkDAO();
		String checkedValue = returnWorkDao.checkBarCode(publicDao, barCode);
		publicDao.closeSession();

		return checkedValue;
	}

	/**
	 * 超级删除
	 */
	public void postSuperDel(TransBean transBean) throws FindDataException,
			AddDataException, DeleteDataException {
		// 把外返工订单 状态改为 state=1
		// 把对应的订单信息 状态改为 已完成
		// 把工作流单据记录状态改为 state=1
		// 把产品发货单状态改为 state=1
		// 删除应收款信息
		String billId = transBean.getBussObj().toString();
		// All five steps share one transaction; this method does not check flowState, although
		// getViewByKey offers super delete only for states 1 to 3.
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		SellReturnWorkForm returnForm = (SellReturnWorkForm) dao.findByKey(
				SellReturnWorkForm.class, billId, false);
		// 1
		returnForm.setState("1");
		// 2
		if (returnForm.getIsManual() == null
				|| !returnForm.getIsManual().equals("1")) {
			SellOrderForm orderForm = (SellOrderForm) dao.findByKey(
					SellOrderForm.class, returnForm.getOrderFormId(), false);
			orderForm.setFlowState("3");

		}
		
		SellReturnWorkDAO returnFormDao = new SellReturnWorkDAO();
		// 3
		WorkTaskForm task = returnFormDao.getWorkTaskByReturnFormId(returnForm
				.getReturnId(), dao);
		// The task is found through the return-form DAO, and its scan records are deleted in the
		// same transaction.
		if (task != null) {
			task.setState("1");
			//超级删除 对应的扫描记录 同步删除
			WorkCommon.deleteScan(task.getTaskId(),dao);
		}
		// 4
		SellSendGoodsBill sendGoodsBill = returnFormDao.getSendGoodsBill(
				"1", returnForm.getReturnId(), dao);
		if (sendGoodsBill != null) {
			sendGoodsBill.setState("1");
		}
		// 5
		SellReceiveMoney receiveMoney = new SellReceiveMoneyDAO()
				.getReceiveMoney("1", returnForm.getReturnId(), dao);
		// The receivable is removed through SellReceiveMoneyBusi with the shared dao, so it is
		// rolled back or committed together with the other steps.
		if (receiveMoney != null) {
		
			new SellReceiveMoneyBusi().deleteReceiveMoney(receiveMoney,dao);
		}
		dao.endTransaction(true);
	}

	/**
	 * Stores the given isChecked value on the loaded bill and commits; no permission check happens
	 * here.
	 */
	public void setChecked(String billId, String isChecked)
			throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		SellReturnWorkForm po = (SellReturnWorkForm) dao.findByKey(
				SellReturnWorkForm.class, billId, false);
		po.setIsChecked(isChecked);
		dao.endTransaction(true);

	}

	/**
	 * Starts a try-in: the start time is set to now and a send-goods bill is created for the bill,
	 * while flowState is left unchanged.
	 */
	public void toTest(TransBean transBean) throws FindDataException,
			AddDataException {
		String billId = (String) transBean.getBussObj();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		SellReturnWorkForm returnForm = (SellReturnWorkForm) dao.findByKey(
				SellReturnWorkForm.class, billId, false);
		returnForm.setTestStartTime(Tools.getCurrentTime());
		ErpCommon.createSendGoodsBill("1", returnForm.getReturnId(), returnForm
				.getGlideNo(), returnForm.getRequestDeliverTime(),dao,returnForm.getClientId(),returnForm.getReturnBarCode());
		dao.endTransaction(true);
	}

	/**
	 * Prefills the try-in completion form with the stored start date and today as the end date.
	 * The remark list comes from the "hotRemark" dictionary, not "outReturnReason".
	 */
	public Object toSuccessTest(TransBean transBean) throws FindDataException {
		String key = (String) transBean.getBussObj();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		SellReturnWorkForm bill = (SellReturnWorkForm) dao.findByKey(
				SellReturnWorkForm.class, key, false);
		SellReturnWorkActionForm billActionForm = po2form_bill(transBean, bill,
				dao, new SellReturnWorkDAO());
		billActionForm.setTestStartTime(Tools.changeDateFormatDay(bill
				.getTestStartTime()));
		billActionForm.setTestEndTime(Tools.getNowDate());
		billActionForm.setHotRemark_datadict(Common.getHtmlDataDict(
				"hotRemark", dao));

		dao.closeSession();

		return billActionForm;

	}

	/**
	 * 试戴完成
	 */
	public void successTest(TransBean transBean) throws FindDataException,
			ParseException {
		// Unparseable start or end dates throw ParseException before the commit; the remark
		// replaces the stored one.
		SellReturnWorkActionForm form = (SellReturnWorkActionForm) transBean
				.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		SellReturnWorkForm bill = (SellReturnWorkForm) dao.findByKey(
				SellReturnWorkForm.class, form.getBillId(), false);
		bill.setTestStartTime(Tools.stringToDate(form.getTestStartTime()));
		bill.setTestEndTime(Tools.stringToDate(form.getTestEndTime()));
		bill.setRemark(form.getRemark());
		dao.endTransaction(true);

	}

	/**
	 * 根据流水号 查询生产中的订单在车间的流程
	 * @param glideNo
	 * @throws FindDataException
	 */
	public String searchProcess(String glideNo) throws FindDataException{
		StringBuffer temp=new StringBuffer("");
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		//0 订单
		WorkTaskForm task = WorkCommon.getWorkTaskByGlideNo("0", glideNo, dao);
		if(task !=null){
			List list = WorkCommon.getWorkScheduleList(task, dao,true,true);
			for(int i=0;i<list.size();i++){
				WorkScheduleActionForm form = (WorkScheduleActionForm)list.get(i);
				temp.append(form.getPathName()).append("#").append(form.getProcessId()).append("#").append(form.getUserName()).append("#").append(form.getUserId());
				if(i+1<list.size()){
					temp.append("|");
				}
			}
		}

		dao.closeSession();
		return temp.toString();
	}
}
