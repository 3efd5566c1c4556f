/*
 * Manages goods-dispatch bills, each tied either to an order form (formType "0") or to a
 * return/redo work form (any other type, written as "1" by this code). It lists and views them,
 * registers dispatch, marks them signed, soft-deletes them, edits traffic and precious-metal data,
 * and builds XML for print cards and bill sheets. Each public method opens its own IPublicDAO
 * session or transaction and closes it before it returns. Readers branch on formType and load the
 * linked form; a non-manual return form reaches back to its source order form for client and staff
 * fields. po2form_bill is the conversion shared by the list, search and view paths, and the
 * tooth-place helpers build the quadrant strings for the XML output.
 */
package com.solravex.erp.sell.busi;

import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.report.sell.dao.ReportSellDetailDAO;
import com.solravex.erp.sell.actionform.SellEstimatMainActionForm;
import com.solravex.erp.sell.actionform.SellOrderFormToothListActionForm;
import com.solravex.erp.sell.actionform.SellReturnFormToothListActionForm;
import com.solravex.erp.sell.actionform.SellSendGoodsActionForm;
import com.solravex.erp.sell.dao.SellOrderFormDAO;
import com.solravex.erp.sell.dao.SellReceiveMoneyDAO;
import com.solravex.erp.sell.dao.SellReturnWorkDAO;
import com.solravex.erp.sell.dao.SellSendGoodsBillDAO;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.sell.po.SellOtherPlace;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.sell.po.SellReceiveMoney;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.erp.sell.po.SellReturnWorkFormToothList;
import com.solravex.erp.sell.po.SellSendGoodsBill;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.ErpConstant;
import com.solravex.erp.util.WorkCommon;
import com.solravex.erp.work.dao.WorkTaskDAO;
import com.solravex.erp.work.po.WorkTaskForm;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.SysConfig;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收发货单
 */
public class SellSendGoodsBillBusi extends BusiImpl {

	/**
	 * Returns "1" only when the print_byChecked config exists and its value is "1". A missing
	 * config, any other value, or a lookup failure (printed and swallowed) gives "0". The
	 * transBean argument is not read.
	 */
	public Object doMain(TransBean transBean) {
		
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		String printByChecked = "0";
		
		try {
			SysConfig print_byChecked_config = Common.getConfig("print_byChecked", dao);
			if (print_byChecked_config != null) {
				if (print_byChecked_config.getValue() != null && print_byChecked_config.getValue().equals("1")) {
					printByChecked = "1";
				}
			}
		} catch (FindDataException e) {
			e.printStackTrace();
		}
		
		// The session is closed after the try block, so it is also released when the config lookup
		// throws.
		dao.closeSession();
		
		return printByChecked;
	}
	
	/**
	 * Pages send-goods bills restricted by the value carried in bussObj and converts each row into
	 * a display form before returning the page.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;

		String filter = (String) transBean.getBussObj();
		// A non-empty value becomes a one-item parenthesised list of quoted values with single
		// quotes doubled: "1" gives ('1') and a'b gives ('a''b'). Null or "" widens the list to
		// ('0','1'). The result goes to billDao as text, not as a bound parameter.
		if (filter != null && !filter.equals(""))
			filter = "('" + filter.replace("'", "''") + "')";
		else
			filter = "('0','1')";

		SellSendGoodsBillDAO billDao = new SellSendGoodsBillDAO();
		IPublicDAO dao = this.createPublicDAO();
		WorkTaskDAO taskDao = new WorkTaskDAO();

		dao.createSession();
		CutPageBean cutPage = null;
		// isSort chooses between the plain and the sorted DAO query; both take the same filter
		// list and session.
		if (transBean.isSort() == false) { // 查询所有且没有填写排序功能
			cutPage = billDao.getAllLst(transBean, filter, dao);
		} else { // 查询所有且填有写排序功能
			cutPage = billDao.getSortLst(transBean, filter, dao);
		}
		List<SellSendGoodsActionForm> formList = new ArrayList<SellSendGoodsActionForm>();
		// Conversion runs while the session is still open because po2form_bill makes several
		// lookups through dao for each row.
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			SellSendGoodsActionForm form = po2form_bill(
					(SellSendGoodsBill) cutPage.getBussDataList().get(i), dao,
					taskDao, billDao);
			formList.add(form);
		}

		dao.closeSession();
		// The page keeps its paging data, but its PO list is replaced by the converted forms after
		// the session closes.
		cutPage.setBussDataList(formList);

		return cutPage;
	}

	/**
	 * 转化Bill
	 * 
	 * @param bill
	 * @param dao
	 * @param taskDao
	 * @param billDao
	 * @return
	 * @throws FindDataException
	 */
	private SellSendGoodsActionForm po2form_bill(SellSendGoodsBill bill,
			IPublicDAO dao, WorkTaskDAO taskDao, SellSendGoodsBillDAO billDao)
			throws FindDataException {
		// Fields shared by every bill come from the bill itself. People, money and date fields
		// come from the linked order or return form, loaded by formId through the same dao
		// session.
		SellSendGoodsActionForm form = new SellSendGoodsActionForm();

		form.setSendId(bill.getSendId());
		form.setFormId(bill.getFormId());
		form.setFormType(bill.getFormType());
		form.setGlideNo(bill.getGlideNo());
		form.setIsEnter(bill.getIsEnter());
		// canDel is "1" exactly when isEnter is "1", otherwise "0", so only registered bills are
		// flagged this way.
		if(bill.getIsEnter().equals("1")){
			form.setCanDel("1");
		}else{
			form.setCanDel("0");
		}
		form.setIsPrinted(bill.getIsPrinted());
		form.setIsSigned(bill.getIsSigned());
		form.setBillGlideNo(bill.getBillGlideNo());
		// Traffic time wins over send time. sendTime is formatted to the minute and sendTime2 to
		// the day. When both are null, neither field is set.
		if (bill.getTrafficTime() != null) {
			form.setSendTime(Tools.changeDateFormatMinute(bill.getTrafficTime()));
            form.setSendTime2(Tools.changeDateFormatDay(bill.getTrafficTime()));
		} else if (bill.getSendTime() != null) {
			form.setSendTime(Tools.changeDateFormatMinute(bill.getSendTime()));
			form.setSendTime2(Tools.changeDateFormatDay(bill.getSendTime()));
		}
		form.setClientId(bill.getClientId());
		form.setClientName(ErpCommon.getClientNameByClientId(dao, bill
				.getClientId()));

		// Type "0" reads an order form. Every other type value is treated as a return work form in
		// the else branch.
		if (bill.getFormType().equals("0")) {
			SellOrderForm orderForm = (SellOrderForm) dao.findByKey(
					SellOrderForm.class, bill.getFormId(), false);
			form.setOperationerName(Common.getUserNameByUserId(orderForm
					.getOperationer(), dao));
			form.setSuffererName(orderForm.getSuffererName());
			form.setDoctorName(ErpCommon.getLinkmanNameById(dao, orderForm
					.getDoctorId()));
			// The sender name is taken from the bill's trafficer first. If that is empty, it falls
			// back to the order's deliverMan, and if both are empty it stays unset.
			if (bill.getTrafficer() != null && !bill.getTrafficer().equals("")) {
				form.setSenderName(Common.getUserNameByUserId(bill.getTrafficer(), dao));
			} else if (orderForm.getDeliverMan() != null
					&& !orderForm.getDeliverMan().equals("")) {
				form.setSenderName(Common.getUserNameByUserId(orderForm
						.getDeliverMan(), dao));
			}
			form.setIsCardPrinted(orderForm.getIsPrintedCard());
			form.setIsChecked(orderForm.getIsChecked());
			if (orderForm.getOrderMoney() != null) {
				form.setAllMoney(orderForm.getOrderMoney().toString());
			}
			form.setAcceptTime(Tools.changeDateFormatDay(orderForm
					.getAcceptTime()));
			form.setIsUrgent(orderForm.getIsUrgent());
			form.setAccessory(orderForm.getAccessory());
			form.setBoxNumber(orderForm.getBoxNumber());
			form.setRequestDeliverTime(Tools.changeDateFormatDay(orderForm
					.getRequestDeliverTime()));
			form.setBarCode(orderForm.getBarCode());
			form.setProcessType("正常");
			// The test mark is set to a check sign only for a non-null, non-empty value other than
			// "0"; otherwise isTest stays unset.
			if(orderForm.getIsTest()!=null&&!orderForm.getIsTest().equals("")&&!orderForm.getIsTest().equals("0")){
				form.setIsTest("√");
			}
			form.setOtherRemark(orderForm.getOtherRemark());

            // Metal fields are copied only for a metal id that is set and not "0". Unit price and
            // sum price are null-checked, while wastage and weight are always formatted with
            // String.valueOf.
            if(orderForm.getPreciousMetalId()!=null&&!orderForm.getPreciousMetalId().equals("")&&!orderForm.getPreciousMetalId().equals("0")){
                form.setPreciousMetalId(orderForm.getPreciousMetalId());
                form.setMetalName(ErpCommon.getPreciousMetalNameById(orderForm.getPreciousMetalId(),dao));
                if(orderForm.getMetalUnitPrice()!=null){
                    form.setMetalUnitPrice(orderForm.getMetalUnitPrice().toString());
                }
                form.setMetalUnitWastage(String.valueOf(orderForm.getMetalUnitWastage()));
                form.setMetalWeight(String.valueOf(orderForm.getMetalWeight()));
                if(orderForm.getMetalSumPrice()!=null){
                    form.setMetalSumPrice(orderForm.getMetalSumPrice().toString());
                }
            }
		} else {
			SellReturnWorkForm returnForm = (SellReturnWorkForm) dao.findByKey(
					SellReturnWorkForm.class, bill.getFormId(), false);
			// A manual return form ("1") supplies its own operator, patient and doctor, and its
			// operator is the fallback sender. Any other return form takes these fields from the
			// order form it was made from.
			if (returnForm.getIsManual() != null
					&& returnForm.getIsManual().equals("1")) { // 手工单的情况
				form.setOperationerName(Common.getUserNameByUserId(returnForm
						.getOperationer(), dao));
				form.setSuffererName(returnForm.getSuffererName());
				form.setDoctorName(ErpCommon.getLinkmanNameById(dao, returnForm
						.getDoctorId()));
				if (bill.getTrafficer() != null
						&& !bill.getTrafficer().equals("")) {
					form.setSenderName(Common.getUserNameByUserId(bill
							.getTrafficer(), dao));
				} else if (returnForm.getOperationer() != null
						&& !returnForm.getOperationer().equals("")) {
					form.setSenderName(Common.getUserNameByUserId(returnForm
							.getOperationer(), dao));
				}
			} else {
				SellOrderForm orderForm = (SellOrderForm) dao.findByKey(
						SellOrderForm.class, returnForm.getOrderFormId(), false);
				form.setOperationerName(Common.getUserNameByUserId(orderForm
						.getOperationer(), dao));
				form.setSuffererName(orderForm.getSuffererName());
				form.setDoctorName(ErpCommon.getLinkmanNameById(dao, orderForm
						.getDoctorId()));
				if (bill.getTrafficer() != null
						&& !bill.getTrafficer().equals("")) {
					form.setSenderName(Common.getUserNameByUserId(bill
							.getTrafficer(), dao));
				} else if (orderForm.getDeliverMan() != null
						&& !orderForm.getDeliverMan().equals("")) {
					form.setSenderName(Common.getUserNameByUserId(orderForm
							.getDeliverMan(), dao));
				}
			}
			// Check state, money, test mark, dates, box, accessory and barcode come from the
			// return form itself, whether it is manual or not.
			form.setIsChecked(returnForm.getIsChecked());
			if (returnForm.getReturnMoney() != null) {
				form.setAllMoney(returnForm.getReturnMoney().toString());
			}
			if(returnForm.getIsTest()!=null&&!returnForm.getIsTest().equals("")&&!returnForm.getIsTest().equals("0")){
				form.setIsTest("√");
			}
			form.setAcceptTime(Tools.changeDateFormatDay(returnForm
					.getAcceptTime()));
			form.setIsUrgent(returnForm.getIsUrgent());
			form.setAccessory(returnForm.getAccessory());
			form.setBoxNumber(returnForm.getBoxNumber());
			form.setRequestDeliverTime(Tools.changeDateFormatDay(returnForm
					.getRequestDeliverTime()));
			form.setBarCode(returnForm.getReturnBarCode());
			// Return bills show the returnType dictionary name as processType, while order bills
			// get the fixed label "正常".
			form.setProcessType(Common.getDictNameByCode("returnType",
					returnForm.getReturnType(), dao));
		}

		return form;
	}

	/**
	 * Builds the detail view. It starts with the po2form_bill fields, adds traffic details from
	 * the bill, then per-type patient, product and tooth data, and finally the dropdown
	 * dictionaries. One session covers every lookup.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		String key = (String) transBean.getBussObj();

		WorkTaskDAO taskDao = new WorkTaskDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		SellSendGoodsBill bill = (SellSendGoodsBill) dao.findByKey(
				SellSendGoodsBill.class, key, false);
		SellSendGoodsActionForm form = po2form_bill(bill, dao, taskDao,
				new SellSendGoodsBillDAO());
		
		form.setTrafficType(bill.getTrafficType());
		// Each code is stored next to its dictionary display name so the view can show the name
		// and still post the code back.
		form.setTrafficTypeStr(Common.getDictNameByCode("trafficType", bill.getTrafficType(), dao));
		form.setTrafficer(bill.getTrafficer());
		form.setTrafficerName(Common.getUserNameByUserId(bill.getTrafficer(), dao));
		form.setTrafficTime(Tools.changeDateFormatDay(bill.getTrafficTime()));
		form.setExpressCompany(bill.getExpressCompany());
		form.setExpressCompanyStr(Common.getDictNameByCode("expressCompany", bill.getExpressCompany(), dao));
		form.setBillNumber(bill.getBillNumber());
		form.setServiceTime(Tools.changeDateFormatDay(bill.getServiceTime()));

		if (bill.getFormType().equals("0")) {
			SellOrderForm orderForm = (SellOrderForm) dao.findByKey(
					SellOrderForm.class, bill.getFormId(), false);
			// Only this branch and the non-manual return branch set orderFormId; a manual return
			// view leaves it empty.
			form.setOrderFormId(orderForm.getBillId());
			form.setAge(String.valueOf(orderForm.getAge()));
			form.setJoinType(orderForm.getJoinType());
			form.setJoinTypeStr(Common.getDictNameByCode("joinType", orderForm.getJoinType(), dao));
			form.setSex(orderForm.getSex());
			form.setSexStr(Common.getDictNameByCode("sex", orderForm.getSex(), dao));
			form.setRemark(orderForm.getRemark());
			form.setColor(orderForm.getToothColor());
			// Another colour is appended with " , ": tooth colour A2 and other colour B1 show as
			// "A2 , B1".
			if(orderForm.getOtherColor()!=null&&!orderForm.getOtherColor().equals("")){
				form.setColor(form.getColor()+" , "+orderForm.getOtherColor());
			}
			form.setFrameworkCount(String.valueOf(orderForm.getFrameworkCount()));
			form.setPegCount(String.valueOf(orderForm.getPegCount()));
			form.setOther1Count(String.valueOf(orderForm.getOther1Count()));
			form.setOther2Count(String.valueOf(orderForm.getOther2Count()));
			form.setOther3Count(String.valueOf(orderForm.getOther3Count()));
			// 若存在架子 增加架子牙位和缺失信息
			if (orderForm.getFrameworkId() != null
					&& !orderForm.getFrameworkId().trim().equals("")) {
				// The extra items (framework, peg, other1 to other3) each read their quadrant
				// strings through getOtherPlace with form type "0", the order id and a slot code.
				// In this class the slot codes are "2" for framework, "3" for peg and "4" to "6"
				// for other1 to other3. A null result leaves the four quadrant fields unset.
				form.setFrameworkId(orderForm.getFrameworkId());
				form.setFrameworkName(ErpCommon.getProductNameByProductId(dao,
						orderForm.getFrameworkId()));
				SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",
								orderForm.getBillId(), "2", dao);
				if(otherPlace!=null){
					form.setFrameworkLT(otherPlace.getLt());
					form.setFrameworkLB(otherPlace.getLb());
					form.setFrameworkRT(otherPlace.getRt());
					form.setFrameworkRB(otherPlace.getRb());
				}
			}
			if (orderForm.getPegId() != null
					&& !orderForm.getPegId().trim().equals("")) {
				form.setPegId(orderForm.getPegId());
				form.setPegName(ErpCommon.getProductNameByProductId(dao,
						orderForm.getPegId()));
				SellOtherPlace otherPlace = ErpCommon.getOtherPlace(
								"0", orderForm.getBillId(), "3", dao);
				if(otherPlace!=null){
					form.setPegLT(otherPlace.getLt());
					form.setPegLB(otherPlace.getLb());
					form.setPegRT(otherPlace.getRt());
					form.setPegRB(otherPlace.getRb());
				}
			}
			if (orderForm.getOther1Id() != null
					&& !orderForm.getOther1Id().trim().equals("")) {
				form.setOther1Id(orderForm.getOther1Id());
				form.setOther1Name(ErpCommon.getProductNameByProductId(dao,
						orderForm.getOther1Id()));
				SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "4", dao);
				if(otherPlace!=null){
					form.setOther1LT(otherPlace.getLt());
					form.setOther1LB(otherPlace.getLb());
					form.setOther1RT(otherPlace.getRt());
					form.setOther1RB(otherPlace.getRb());
				}
			}
			if (orderForm.getOther2Id() != null
					&& !orderForm.getOther2Id().trim().equals("")) {
				form.setOther2Id(orderForm.getOther2Id());
				form.setOther2Name(ErpCommon.getProductNameByProductId(dao,
						orderForm.getOther2Id()));
				SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "5", dao);
				if(otherPlace!=null){
					form.setOther2LT(otherPlace.getLt());
					form.setOther2LB(otherPlace.getLb());
					form.setOther2RT(otherPlace.getRt());
					form.setOther2RB(otherPlace.getRb());
				}
			}
			if (orderForm.getOther3Id() != null
					&& !orderForm.getOther3Id().trim().equals("")) {
				form.setOther3Id(orderForm.getOther3Id());
				form.setOther3Name(ErpCommon.getProductNameByProductId(dao,
						orderForm.getOther3Id()));
				SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "6", dao);
				if(otherPlace!=null){
					form.setOther3LT(otherPlace.getLt());
					form.setOther3LB(otherPlace.getLb());
					form.setOther3RT(otherPlace.getRt());
					form.setOther3RB(otherPlace.getRb());
				}
			}

			// 牙位表
			List<?> toothList = new SellOrderFormDAO().getToothList(orderForm.getBillId(), dao);
			List<Serializable> formList = new ArrayList<Serializable>();
			// sameColorMap is keyed by colour, so a later tooth overwrites an earlier one: rows
			// (A2, Crown) then (A2, Bridge) leave A2 mapped to Bridge.
			Map<String, String> sameColorMap = new HashMap<String, String>();
			for (int i = 0; i < toothList.size(); i++) {
				SellOrderFormToothList tooth = (SellOrderFormToothList) toothList.get(i);
				SellOrderFormToothListActionForm toothForm = po2form_orderFormTooth(tooth, dao);
				sameColorMap.put(toothForm.getColor(),toothForm.getProductName());
				((List) formList).add(toothForm);
			}

			form.setToothList(formList);
			form.setSameColorMap(sameColorMap);

		} else {
			// 退货单
			SellReturnWorkForm returnForm = (SellReturnWorkForm) dao.findByKey(
					SellReturnWorkForm.class, bill.getFormId(), false);
			// A manual return form provides age, join type and sex itself. A non-manual one takes
			// them from its source order form and also exposes that order's id.
			if (returnForm.getIsManual() != null
					&& returnForm.getIsManual().equals("1")) { // 手工单
				form.setAge(String.valueOf(returnForm.getAge()));
				form.setJoinType(returnForm.getJoinType());
				form.setJoinTypeStr(Common.getDictNameByCode("joinType", returnForm.getJoinType(), dao));
				form.setSex(returnForm.getSex());
				form.setSexStr(Common.getDictNameByCode("sex", returnForm.getSex(), dao));
			} else {
				SellOrderForm orderForm = (SellOrderForm) dao.findByKey(SellOrderForm.class, returnForm.getOrderFormId(), false);
				form.setOrderFormId(orderForm.getBillId());
				form.setAge(String.valueOf(orderForm.getAge()));
				form.setJoinType(orderForm.getJoinType());
				form.setJoinTypeStr(Common.getDictNameByCode("joinType", orderForm.getJoinType(), dao));
				form.setSex(orderForm.getSex());
				form.setSexStr(Common.getDictNameByCode("sex", orderForm.getSex(), dao));
			}
			// Remark, colour and counts always come from the return form. Only the framework and
			// peg slots are read here, with form type "1" and the return id as the getOtherPlace
			// key.
			form.setRemark(returnForm.getRemark());
			form.setColor(returnForm.getToothColor());
			if(returnForm.getOtherColor()!=null&&!returnForm.getOtherColor().equals("")){
				form.setColor(form.getColor()+" , "+returnForm.getOtherColor());
			}
			form.setFrameworkCount(String.valueOf(returnForm.getFrameworkCount()));
			form.setPegCount(String.valueOf(returnForm.getPegCount()));
			// 若存在架子 增加架子牙位和缺失信息
			if (returnForm.getFrameworkId() != null && !returnForm.getFrameworkId().trim().equals("")) {
				form.setFrameworkId(returnForm.getFrameworkId());
				form.setFrameworkName(ErpCommon.getProductNameByProductId(dao, returnForm.getFrameworkId()));
				SellOtherPlace otherPlace = ErpCommon.getOtherPlace("1", returnForm.getReturnId(), "2", dao);
				if(otherPlace!=null){
					form.setFrameworkLT(otherPlace.getLt());
					form.setFrameworkLB(otherPlace.getLb());
					form.setFrameworkRT(otherPlace.getRt());
					form.setFrameworkRB(otherPlace.getRb());
				}
			}
			if (returnForm.getPegId() != null
					&& !returnForm.getPegId().trim().equals("")) {
				form.setPegId(returnForm.getPegId());
				form.setPegName(ErpCommon.getProductNameByProductId(dao,
						returnForm.getPegId()));
				SellOtherPlace otherPlace = ErpCommon.getOtherPlace(
						"1", returnForm.getReturnId(), "3", dao);
				if(otherPlace!=null){
					form.setPegLT(otherPlace.getLt());
					form.setPegLB(otherPlace.getLb());
					form.setPegRT(otherPlace.getRt());
					form.setPegRB(otherPlace.getRb());
				}
			}

			// 牙位表Po
			List<?> toothList = new SellReturnWorkDAO().getToothList(returnForm.getReturnId(), dao);
			List<Serializable> formList = new ArrayList<Serializable>();
			// Same colour-to-product mapping as the order branch, built from return-form teeth,
			// with the same last-one-wins rule for duplicate colours.
			Map<String, String> sameColorMap = new HashMap<String, String>();
			for (int i = 0; i < toothList.size(); i++) {
				SellReturnWorkFormToothList tooth = (SellReturnWorkFormToothList) toothList.get(i);
				SellReturnFormToothListActionForm toothForm = po2form_returnFormTooth(tooth, dao);
				sameColorMap.put(toothForm.getColor(),toothForm.getProductName());
				formList.add(toothForm);
			}

			form.setToothList(formList);
			form.setSameColorMap(sameColorMap);

		}

		// Dictionary HTML and the metal list are loaded for every view so that the edit controls
		// can be rendered from this same form.
		form.setTrafficType_datadict(Common.getHtmlDataDict("trafficType", dao));
		form.setExpressCompany_datadict(Common.getHtmlDataDict("expressCompany", dao));
        form.setPreciousMetal_datadict(ErpCommon.getPreciousMetal_datadict(dao));
        form.setPreciousMetalList(ErpCommon.getPreciousMetalList(dao));

		// The session stays open until here because every dictionary and name lookup above goes
		// through dao.
		dao.closeSession();

		return form;
	}

	private SellReturnFormToothListActionForm po2form_returnFormTooth(
			SellReturnWorkFormToothList tooth, IPublicDAO dao) {
		// Copies the tooth fields and resolves the product name. Unlike the order variant, it
		// carries no isLose value.
		SellReturnFormToothListActionForm toothForm = new SellReturnFormToothListActionForm();
		toothForm.setColor(tooth.getColor());
		toothForm.setListId(tooth.getListId());
		toothForm.setLocation(tooth.getLocation());
		toothForm.setNumber(tooth.getNumber());
		toothForm.setReturnId(tooth.getReturnId());
		toothForm.setProductId(tooth.getProductId());
		toothForm.setProductName(ErpCommon.getProductNameByProductId(dao,tooth.getProductId()));

		return toothForm;
	}

	private SellOrderFormToothListActionForm po2form_orderFormTooth(
			SellOrderFormToothList tooth, IPublicDAO dao) {
		// The order-form variant also copies isLose, which the return-form variant has no
		// counterpart for.
		SellOrderFormToothListActionForm toothForm = new SellOrderFormToothListActionForm();
		toothForm.setColor(tooth.getColor());
		toothForm.setListId(tooth.getListId());
		toothForm.setLocation(tooth.getLocation());
		toothForm.setNumber(tooth.getNumber());
		toothForm.setOrderFormId(tooth.getOrderFormId());
		toothForm.setProductId(tooth.getProductId());
		toothForm.setProductName(ErpCommon.getProductNameByProductId(dao,tooth
				.getProductId()));
		toothForm.setIsLose(tooth.getIsLose());

		return toothForm;
	}

	public Object postAdd(Object obj) throws Exception {
		// Creating a bill directly is not supported here; returns null.
		return null;
	}

	/**
	 * Soft delete: each key's bill gets state "1" instead of having its row removed, and all keys
	 * share one transaction.
	 */
	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {
		TransBean transBean = (TransBean) obj;

		// With no keys, nothing happens and no transaction is opened.
		if (transBean.getBussObj() != null) {
			IPublicDAO dao = this.createPublicDAO();
			dao.beginTransaction();

			// bussObj must be a String[] of send ids here, unlike most methods of this class,
			// which pass a single String.
			String[] keys = (String[]) transBean.getBussObj();

			for (int i = 0; i < keys.length; i++) {

				SellSendGoodsBill po = (SellSendGoodsBill) dao.findByKey(
						SellSendGoodsBill.class, keys[i], false);
				// The loaded PO is only changed in place; no save call follows before
				// endTransaction(true).
				po.setState("1"); // 删除过程改为删除状态
			}

			dao.endTransaction(true);
		}
	}

	/**
	 * Updating a bill is not handled here; the body is empty.
	 */
	public void postUpdate(Object obj) throws Exception {

	}

	/**
	 * Runs a generic paged query whose text is bussObj.toString() and converts each resulting
	 * SellSendGoodsBill with po2form_bill.
	 */
	public Object postFind(TransBean transBean) throws FindDataException,
                                                       ClassNotFoundException {
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.createSession();

		// isPaging "0" asks for everything on one page by raising the page size to
		// ErpConstant.MAX_PAGE_ROWCOUNT.
		if (transBean.getBussObj("isPaging") != null
				&& transBean.getBussObj("isPaging").equals("0")) {
			transBean.setPageRowCount(ErpConstant.MAX_PAGE_ROWCOUNT);
		}

		// reInit must come before findCutPage so that the DAO picks up the transBean's paging and
		// sort settings.
		publicDAO.reInit(transBean);
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj()
				.toString(), false);

		List<SellSendGoodsActionForm> formList = new ArrayList<SellSendGoodsActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			SellSendGoodsActionForm form = po2form_bill(
					(SellSendGoodsBill) cutPage.getBussDataList().get(i),
					publicDAO, new WorkTaskDAO(), new SellSendGoodsBillDAO());
			formList.add(form);
		}

		publicDAO.closeSession();
		cutPage.setBussDataList(formList);

		return cutPage;
	}

	/*
	 * 打印 {@inheritDoc}
	 */
	public Object toPrint(Object object) throws FindDataException, Exception {
		// Printing shows exactly the same data as the detail view.
		return this.getViewByKey(object);
	}

	/*
	 * 跳转新增 {@inheritDoc}
	 */
	public Object toAdd(TransBean transBean) throws FindDataException {
		// No add screen is prepared; returns null.
		return null;
	}

	/*
	 * 跳转修改 {@inheritDoc}
	 */
	public Object toUpdate(Object obj) throws FindDataException {
		// No update screen is prepared; returns null.
		return null;
	}

	/*
	 * 跳转查询 {@inheritDoc}
	 */
	public Object toFind() throws FindDataException {
		// The search screen starts from an empty form.
		return new SellSendGoodsActionForm();
	}

	// --------------------登记收发Bill----------------------------------------------------------------------------------

    /**
     * 登记收发单
     *
     * @param transBean
     * @throws FindDataException
     * @throws AddDataException
     */
    public void enterSend(TransBean transBean) throws FindDataException, AddDataException {
        // bussObj holds send ids joined by "-". For example "a-b-c" registers three bills, and
        // blank pieces from doubled dashes are skipped. All bills share one transaction.
        String billIdTemp = (String) transBean.getBussObj();
        String sendTimeStr = (String) transBean.getBussObj("sendTime");

        String[] billIds = billIdTemp.split("-");

        SellReceiveMoneyBusi receiveMoneyBusi = new SellReceiveMoneyBusi();
        SellReceiveMoneyDAO receiveMoneyDAO = new SellReceiveMoneyDAO();
        IPublicDAO publicDao = this.createPublicDAO();
        publicDao.beginTransaction();

        for (int i = 0; i < billIds.length; i++) {
            String billId = billIds[i];
            if (billId != null && !billId.trim().equals("")) {
                SellSendGoodsBill bill = (SellSendGoodsBill) publicDao.findByKey(
                        SellSendGoodsBill.class, billId, false);
                // Bills that are already registered are skipped, so running this again on the same
                // ids does not change them.
                if (bill.getIsEnter() != null && bill.getIsEnter().equals("1")) { // 已经登记过收发单了就不要继续了
                    continue;
                }

                //登记收发单逻辑 设置登记状态  设置收发时间  送货人  登记人 等
                Date nowTime = Tools.getCurrentTime();
                // The send time comes from the first available of three sources: the sendTime
                // parameter, then the bill's traffic time, then the current time. A parameter that
                // cannot be parsed is printed and falls through to the next source.
                Date sendTime = null;
                if (sendTimeStr != null && !sendTimeStr.trim().equals("")) {
                    try {
                        sendTime = Tools.stringToDate(sendTimeStr);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (sendTime == null) {
                    sendTime = bill.getTrafficTime();
                }
                if (sendTime == null) {
                    sendTime = nowTime;
                }
                // The current user is recorded as both the registering user and the sender, and
                // the input time is the actual current time even when sendTime was supplied.
                bill.setIsEnter("1");
                bill.setInputMan(transBean.getUserId());
                bill.setInputTime(nowTime);
                bill.setSender(transBean.getUserId());
                bill.setSendTime(sendTime);
                // A bill glide number is drawn from the "sellSendGoodsBill" sequence only when the
                // bill has none yet.
                if (bill.getBillGlideNo() == null || bill.getBillGlideNo().equals("")) {
                    bill.setBillGlideNo(Common.createGlideNo("sellSendGoodsBill",
                            publicDao));
                }

                BigDecimal allPay = null;
                BigDecimal factMoney = null;
                Date acceptTime = null;
                String clientId = null;
                int payYear = 0;
                int payMonth = 0;

                // settleAccountType is read once per bill inside the loop and defaults to "0" when
                // it is unset or empty.
                SysConfig config = Common.getConfig("settleAccountType", publicDao);
                String settleAccountType = "0";
                if (config != null && config.getValue() != null && !config.getValue().equals("")) {
                    settleAccountType = config.getValue();
                }

                // Flow state "3" and the actual delivery time are written to the order form; its
                // money and accept time feed the receivable record below.
                if (bill.getFormType().equals("0")) {
                    SellOrderForm orderForm = (SellOrderForm) publicDao.findByKey(
                            SellOrderForm.class, bill.getFormId(), false);
                    /**电脑单更改状态 流程状态为3*/
                    orderForm.setFlowState("3");
                    orderForm.setFactDeliverTime(sendTime);
                    allPay = orderForm.getOrderMoney();
                    factMoney = orderForm.getFactMoney();
                    acceptTime = orderForm.getAcceptTime();
                    clientId = orderForm.getClientId();

                    // Mode "0" bills by the month the order was accepted; any other mode bills by
                    // the send month. The day-formatted date is split on "-", and index 0 is
                    // parsed as the year and index 1 as the month.
                    if (settleAccountType.equals("0")) {
                        String[] payTemp = Tools.changeDateFormatDay(orderForm.getAcceptTime()).split("-");
                        payYear = Integer.parseInt(payTemp[0]);
                        payMonth = Integer.parseInt(payTemp[1]);
                    } else {
                        String[] yearMonth = Tools.changeDateFormatDay(sendTime).split("-");
                        payYear = Integer.parseInt(yearMonth[0]);
                        payMonth = Integer.parseInt(yearMonth[1]);
                    }
                    // The chosen billing year and month are stored on the order form as well as
                    // used for the receivable.
                    orderForm.setPayYear(payYear);
                    orderForm.setPayMonth(payMonth);
                } else {
                    SellReturnWorkForm returnForm = (SellReturnWorkForm) publicDao
                            .findByKey(SellReturnWorkForm.class, bill.getFormId(),
                                    false);
                    /**重做单更改状态 流程状态为3*/
                    returnForm.setFlowState("3");
                    returnForm.setFactDeliverTime(sendTime);
                    // A manual return form supplies the client directly. Otherwise the source
                    // order form also moves to flow state "3" and supplies the client id.
                    if (returnForm.getIsManual() != null
                            && returnForm.getIsManual().equals("1")) { // 手工单
                        clientId = returnForm.getClientId();
                    } else { // 更新电脑单的流程状态
                        SellOrderForm orderForm = (SellOrderForm) publicDao
                                .findByKey(SellOrderForm.class, returnForm
                                        .getOrderFormId(), false);
                        /**更改电脑单更改状态 流程状态为3*/
                        orderForm.setFlowState("3");
                        clientId = orderForm.getClientId();
                    }
                    allPay = returnForm.getReturnMoney();
                    factMoney = returnForm.getFactMoney();
                    acceptTime = returnForm.getAcceptTime();

                    // The same billing-month rule applies. Here the accept time is formatted with
                    // changeDateFormat, and its first two dash-separated parts are parsed as year
                    // and month.
                    if (settleAccountType.equals("0")) {
                        String[] temp = Tools.changeDateFormat(acceptTime).split(
                                "-");
                        payYear = Integer.parseInt(temp[0]);
                        payMonth = Integer.parseInt(temp[1]);
                    } else {
                        String[] yearMonth = Tools.changeDateFormatDay(sendTime).split("-");
                        payYear = Integer.parseInt(yearMonth[0]);
                        payMonth = Integer.parseInt(yearMonth[1]);
                    }
                }

                // When a receivable already exists for this form, only its amounts are updated.
                // Otherwise a new unpaid, active record (isPayed "0", state "0") is created for
                // the billing year and month.
                SellReceiveMoney receiveMoney = receiveMoneyDAO.getReceiveMoney(
                        bill.getFormType(), bill.getFormId(), publicDao);
                if (receiveMoney == null) { // 创建收款单
                    receiveMoney = new SellReceiveMoney();
                    receiveMoney.setAcceptTime(acceptTime);
                    receiveMoney.setAllPay(allPay);
                    receiveMoney.setFactMoney(factMoney);

                    receiveMoney.setClientId(clientId);
                    receiveMoney.setFormId(bill.getFormId());
                    receiveMoney.setFormType(bill.getFormType());
                    receiveMoney.setGlideNo(bill.getGlideNo());
                    receiveMoney.setIsPayed("0");
                    receiveMoney.setState("0");

                    SellReceiveMoneyBusi busi = new SellReceiveMoneyBusi();
                    busi.createReceiveMoney(receiveMoney, publicDao, payYear,
                            payMonth);
                } else { // 修改收款单据 Money
                    receiveMoneyBusi.updateReceiveMoney(receiveMoney, allPay,
                            factMoney, publicDao);
                }

                // 修改电脑工作单工作任务
                WorkTaskForm workTask = WorkCommon.getWorkTaskByBillId(
                        bill.getFormType(), bill.getFormId(), publicDao);
                // The linked work task, if any, is marked as successful.
                if (workTask != null) {
                    workTask.setIsSuccessed("1");
                }
            }
        }

        // All registrations and receivable changes are written together when this single
        // transaction ends.
        publicDao.endTransaction(true);
    }

	/**
	 * Copies traffic fields from the posted form onto the bill. A date string that cannot be
	 * parsed throws ParseException out of this method before endTransaction is reached.
	 */
	public void postUpdateTraffic(TransBean transBean)
			throws FindDataException, ParseException {
		SellSendGoodsActionForm form = (SellSendGoodsActionForm) transBean
				.getActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		SellSendGoodsBill bill = (SellSendGoodsBill) dao.findByKey(
				SellSendGoodsBill.class, form.getSendId(), false);
		bill.setTrafficType(form.getTrafficType());
		bill.setTrafficer(form.getTrafficer());
		bill.setTrafficTime(Tools.stringToDate(form.getTrafficTime()));
		bill.setExpressCompany(form.getExpressCompany());
		bill.setBillNumber(form.getBillNumber());
		bill.setServiceTime(Tools.stringToDate(form.getServiceTime()));
		bill.setBillGlideNo(form.getBillGlideNo());
		
		// sendTime is set to the same parsed traffic time, so list views that prefer either field
		// show one value.
		bill.setSendTime(Tools.stringToDate(form.getTrafficTime()));
		
		// When a traffic time is present, the linked order or return form's actual delivery time
		// follows it; a null traffic time leaves that form untouched.
		if(bill.getTrafficTime()!=null){
			if(bill.getFormType().equals("0")){
				SellOrderForm order = (SellOrderForm) dao.findByKey(SellOrderForm.class,bill.getFormId(),false);
                order.setFactDeliverTime(bill.getTrafficTime());
			}else{
				SellReturnWorkForm returnForm = (SellReturnWorkForm) dao.findByKey(SellReturnWorkForm.class,bill.getFormId(),false);
                returnForm.setFactDeliverTime(bill.getTrafficTime());
            }
		}
		
		dao.endTransaction(true);
	}

	/**
	 * 收单
	 * 
	 * @param transBean
	 * @throws FindDataException
	 */
	public void enterSign(TransBean transBean) throws FindDataException {
		// Marks one bill, whose id is in bussObj, as signed ("1") inside its own transaction.
		String billId = (String) transBean.getBussObj();
		IPublicDAO publicDao = this.createPublicDAO();
		publicDao.beginTransaction();

		SellSendGoodsBill bill = (SellSendGoodsBill) publicDao
				.findByKey(SellSendGoodsBill.class, billId, false);
		bill.setIsSigned("1");

		publicDao.endTransaction(true);
	}

	/**
	 * 加急单交货提醒
	 * 
	 * 查找到今日应该交货的单据显示给客户以提醒
	 * 
	 * @param transBean
	 * @throws FindDataException
	 */
	public Object getWarnList(TransBean transBean) throws FindDataException {
		// Builds the urgent-delivery reminder list for today's date string. Order forms come
		// first, then return forms, each converted to a lightweight form without going through
		// po2form_bill.
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		List<SellSendGoodsActionForm> formList = new ArrayList<SellSendGoodsActionForm>();
		SellSendGoodsBillDAO billDao = new SellSendGoodsBillDAO();
		SellOrderFormBusi orderFormBusi = new SellOrderFormBusi();
		SellReturnWorkBusi returnBusi = new SellReturnWorkBusi();

		String nowDate = Tools.getNowDate();
		// 查找电脑单
		List<?> orderFormList = billDao.getWarnOrderFormLst(transBean, nowDate,
				dao);
		// At most the first 30 order forms are shown; the return-form loop below has no such cap.
		int rows = 30;
		for (int i = 0; i < orderFormList.size() && i < rows; i++) {
			SellOrderForm po = (SellOrderForm) orderFormList.get(i);

			SellSendGoodsActionForm form = new SellSendGoodsActionForm();
			form.setGlideNo(po.getGlideNo());

			// A failed client-name lookup leaves the name blank for this reminder list instead of
			// stopping it.
			try {
				form.setClientName(ErpCommon.getClientNameByClientId(dao, po
						.getClientId()));
			} catch (Exception e) {
				form.setClientName("");
			}

			form.setOperationerName(Common.getUserNameByUserId(po
					.getOperationer(), dao));
			form.setDoctorName(ErpCommon.getLinkmanNameById(dao, po
					.getDoctorId()));
			form.setAcceptTime(Tools.changeDateFormatDay(po.getAcceptTime()));
			form.setRequestDeliverTime(Tools.changeDateFormatDay(po
					.getRequestDeliverTime()));
			form.setFlowStateStr(orderFormBusi.getFlowStateName(po
					.getFlowState()));
			// formType and formId are set by hand so that the list can link back to the source
			// order ("0") or return form ("1").
			form.setFormType("0");
			form.setFormId(po.getBillId());
			form.setSuffererName(po.getSuffererName());

			StringBuffer productName = new StringBuffer();

			formList.add(form);
		}
		// 查找重做单
		List<?> returnFormList = billDao.getWarnReturnFormLst(transBean,
				nowDate, dao);
		for (int i = 0; i < returnFormList.size(); i++) {
			SellReturnWorkForm po = (SellReturnWorkForm) returnFormList.get(i);

			SellSendGoodsActionForm form = new SellSendGoodsActionForm();
			form.setGlideNo(po.getGlideNo());
			form.setClientName(ErpCommon.getClientNameByClientId(dao, po
					.getClientId()));
			form.setOperationerName(Common.getUserNameByUserId(po
					.getOperationer(), dao));
			form.setDoctorName(ErpCommon.getLinkmanNameById(dao, po
					.getDoctorId()));
			form.setAcceptTime(Tools.changeDateFormatDay(po.getAcceptTime()));
			form.setRequestDeliverTime(Tools.changeDateFormatDay(po
					.getRequestDeliverTime()));
			form.setFlowStateStr(returnBusi.getFlowStateName(po.getFlowState()));
			form.setFormType("1");
			form.setFormId(po.getReturnId());
			form.setSuffererName(po.getSuffererName());

			StringBuffer productName = new StringBuffer();

			formList.add(form);
		}

		dao.closeSession();

		// The result is wrapped in a fresh CutPageBean that carries only the data list, with no
		// paging values set.
		CutPageBean cutPage = new CutPageBean();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * 获取 打印接口的 Xml数据
	 * 
	 * @param billIds
	 * @return
	 * @throws FindDataException
	 */
	public String getCardXml(String billIds) throws FindDataException {

		// Builds the XML consumed by the card printer. billIds holds send ids joined by "-", and
		// each card's id comes from the bill's position in that list.
		String[] billId = billIds.split("-");

		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		BaseCompany company = ErpCommon.getCompayInfo(dao);
		SellOrderFormDAO orderFormDao = new SellOrderFormDAO();
		SellSendGoodsBillDAO billDao = new SellSendGoodsBillDAO();
		// outTimeType defaults to "1" and cardPrintType defaults to "1" when their configs are
		// unset or empty.
		SysConfig config = Common.getConfig("outTimeType", dao);
		String outTimeType = "1";
		if (config != null && config.getValue() != null
				&& !config.getValue().equals("")) {
			outTimeType = config.getValue();
		}
		
		SysConfig carPrintConfig = Common.getConfig("cardPrintType", dao);
		String cardPrintType = "1";
		if(carPrintConfig!=null&&carPrintConfig.getValue()!=null&&!carPrintConfig.getValue().equals("")){
			cardPrintType = carPrintConfig.getValue();
		}

		// XML is assembled by string concatenation; only the values passed through escapeXml get
		// entity-escaped.
		StringBuffer xml = new StringBuffer("<?xml version='1.0' encoding='GBK'?><cards>");
		for (int m = 0; m < billId.length; m++) {
			SellSendGoodsBill sendGooodsBill = (SellSendGoodsBill) dao.findByKey(SellSendGoodsBill.class, billId[m], false);
			// Bills of type "1" (return forms) produce no card; every other type is read as an
			// order form.
			if (!sendGooodsBill.getFormType().equals("1")) {
				SellOrderForm orderForm = (SellOrderForm) dao.findByKey(SellOrderForm.class, sendGooodsBill.getFormId(), false);
				List productList = ErpCommon.getProductList("0", orderForm.getBillId(), dao);
				// Print type "1" produces one card per bill. The template comes from the first
				// product with a non-empty card template id, or "" when none has one.
				if(cardPrintType.equals("1")){
					String cardTemplateId = "";
					for(int k=0;k<productList.size();k++){
						SellProductPrice productPrice = (SellProductPrice)productList.get(k);
						BaseProduct product = (BaseProduct)dao.findByKey(BaseProduct.class,productPrice.getProductId(),false);
						if(product.getCardTemplateId()!=null&&!product.getCardTemplateId().equals("")){
							cardTemplateId = product.getCardTemplateId();
							break;
						}
					}
					xml.append("<card cardId='"+m+"' templateId='"+cardTemplateId+"'>");
					xml.append("<item name='billId' value='" + orderForm.getBillId() + "' />");
					xml.append("<item name='companyName' value='" + company.getFullName() + "' />");
					xml.append("<item name='glideNo' value='" + orderForm.getGlideNo() + "' />");
					xml.append("<item name='suffererName' value='" + escapeXml(orderForm.getSuffererName()) + "' />");
					xml.append("<item name='sex' value='" + Common.getDictNameByCode("sex", orderForm.getSex(), dao) + "' />");
					xml.append("<item name='clientName' value='" + escapeXml(ErpCommon.getClientNameByClientId(dao, orderForm.getClientId())) + "' />");
					xml.append("<item name='doctorName' value='" + escapeXml(ErpCommon.getLinkmanNameById(dao, orderForm.getDoctorId())) + "' />");
					// Mode "1" writes the current time in Chinese format plus the day-formatted
					// request time. Mode "2" rewrites both as year/month/day using slashes. Any
					// other mode writes neither item.
					if (outTimeType.equals("1")) {
						xml.append("<item name='outDate' value='" + Tools.getNowTime_CN() + "' />");
						xml.append("<item name='requestTime' value='" + Tools.changeDateFormatDay(orderForm.getRequestDeliverTime()) + "' />");
					} else if (outTimeType.equals("2")) {
						String[] temp = Tools.getNowDate().split("-");
						xml.append("<item name='outDate' value='" + temp[0] + "/" + temp[1] + "/" + temp[2] + "' />");
						String[] temp2 = Tools.changeDateFormatDay(orderForm.getRequestDeliverTime()).split("-");
						xml.append("<item name='requestTime' value='" + temp2[0] + "/" + temp2[1] + "/" + temp2[2] + "' />");
					}
					xml.append("<item name='color' value='" + orderForm.getToothColor() + "' />");
					xml.append("<item name='otherColor' value='" + orderForm.getOtherColor() + "' />");
					
					// types collects the productProperty of every tooth product and of each extra
					// item with a positive count. allProductName joins their names with "/", and
					// the trailing slash is trimmed below, so Crown and Peg give "Crown/Peg".
					String types = "";
					StringBuffer allProductName = new StringBuffer();
					List toothType = orderFormDao.getToothType(orderForm.getBillId(),dao);
					for(int i=0;i<toothType.size();i++){
						Object[] temp = (Object[])toothType.get(i);
						allProductName.append(temp[1]+"/");
							
						BaseProduct product = (BaseProduct)dao.findByKey(BaseProduct.class,(String)temp[2],false);
						types += product.getProductProperty();
					}
					
					//架子
					String frameworkId = orderForm.getFrameworkId();
					if(frameworkId!=null&&!frameworkId.equals("")&&orderForm.getFrameworkCount()>0){
						BaseProduct product = (BaseProduct)dao.findByKey(BaseProduct.class,frameworkId,false);
						allProductName.append(product.getProductName()+"/");
						
						types += product.getProductProperty();
					}
					
					//钉
					String pegId = orderForm.getPegId();
					if(pegId!=null&&!pegId.equals("")&&orderForm.getPegCount()>0){
						BaseProduct product = (BaseProduct)dao.findByKey(BaseProduct.class,pegId,false);
						allProductName.append(product.getProductName()+"/");
						
						types += product.getProductProperty();
					}
					
					//其他1
					String other1Id = orderForm.getOther1Id();
					if(other1Id!=null&&!other1Id.equals("")&&orderForm.getOther1Count()>0){
						BaseProduct product = (BaseProduct)dao.findByKey(BaseProduct.class,other1Id,false);
						allProductName.append(product.getProductName()+"/");
						
						types += product.getProductProperty();
					}
					
					//其他2
					String other2Id = orderForm.getOther2Id();
					if(other2Id!=null&&!other2Id.equals("")&&orderForm.getOther2Count()>0){
						BaseProduct product = (BaseProduct)dao.findByKey(BaseProduct.class,other2Id,false);
						allProductName.append(product.getProductName()+"/");
						
						types += product.getProductProperty();
					}
					
					//其他3
					String other3Id = orderForm.getOther3Id();
					if(other3Id!=null&&!other3Id.equals("")&&orderForm.getOther3Count()>0){
						BaseProduct product = (BaseProduct)dao.findByKey(BaseProduct.class,other3Id,false);
						allProductName.append(product.getProductName()+"/");
						
						types += product.getProductProperty();
					}
					
					String allProductNameTemp = allProductName.toString();
					if(allProductNameTemp.endsWith("/")){
						allProductNameTemp = allProductNameTemp.substring(0, allProductNameTemp.length()-1);
					}
					
					xml.append("<item name='productName' value='" + allProductNameTemp + "' />");
					xml.append("<item name='allProductName' value='" + allProductNameTemp + "' />");
					
					// indexOf searches the whole concatenation, so properties "1" and "2" together
					// give the combined label, a single one gives its own label, and neither gives
					// no productType item.
					if(types.indexOf("1")!=-1&&types.indexOf("2")!=-1){
						xml.append("<item name='productType' value='固定义齿+活动义齿' />");
					}else if(types.indexOf("1")!=-1){
						xml.append("<item name='productType' value='固定义齿' />");
					}else if(types.indexOf("2")!=-1){
						xml.append("<item name='productType' value='活动义齿' />");
					}

					String lt = "";
					String lb = "";
					String rt = "";
					String rb = "";
					String timeLimit = "";
					String materiel = "";
					// LT and LB numbers are prepended while RT and RB are appended: LT rows 1, 2,
					// 3 give "321" and RT rows 1, 2, 3 give "123". Other location values are
					// ignored.
					List toothList = orderFormDao.getToothList(orderForm.getBillId(), dao);
					for (int i = 0; i < toothList.size(); i++) {
						SellOrderFormToothList tooth = (SellOrderFormToothList) toothList.get(i);
						String location = tooth.getLocation();
						String number = tooth.getNumber();
						if (location.equals("LT")) {
							lt = number + lt;
						} else if (location.equals("LB")) {
							lb = number + lb;
						} else if (location.equals("RT")) {
							rt += number;
						} else if (location.equals("RB")) {
							rb += number;
						}
					}
					
					//获取所有另加的牙位
					SellOtherPlace otherPlace2 = ErpCommon.getOtherPlace("0",orderForm.getBillId(),"2",dao);
					// Missing extra-item slots become empty SellOtherPlace objects so that their
					// getters can be called; mergeToothPlace treats null parts as "".
					if(otherPlace2==null){
						otherPlace2 = new SellOtherPlace();
					}
					SellOtherPlace otherPlace3 = ErpCommon.getOtherPlace("0",orderForm.getBillId(),"3",dao);
					if(otherPlace3==null){
						otherPlace3 = new SellOtherPlace();
					}
					SellOtherPlace otherPlace4 = ErpCommon.getOtherPlace("0",orderForm.getBillId(),"4",dao);
					if(otherPlace4==null){
						otherPlace4 = new SellOtherPlace();
					}
					SellOtherPlace otherPlace5 = ErpCommon.getOtherPlace("0",orderForm.getBillId(),"5",dao);
					if(otherPlace5==null){
						otherPlace5 = new SellOtherPlace();
					}
					SellOtherPlace otherPlace6 = ErpCommon.getOtherPlace("0",orderForm.getBillId(),"6",dao);
					if(otherPlace6==null){
						otherPlace6 = new SellOtherPlace();
					}
					
					//更新打印打印牙位
					lt = mergeToothPlace(lt,otherPlace2.getLt(),otherPlace3.getLt(),otherPlace4.getLt(),otherPlace5.getLt(),otherPlace6.getLt(),true);
					lb = mergeToothPlace(lb,otherPlace2.getLb(),otherPlace3.getLb(),otherPlace4.getLb(),otherPlace5.getLb(),otherPlace6.getLb(),true);
					rt = mergeToothPlace(rt,otherPlace2.getRt(),otherPlace3.getRt(),otherPlace4.getRt(),otherPlace5.getRt(),otherPlace6.getRt(),false);
					rb = mergeToothPlace(rb,otherPlace2.getRb(),otherPlace3.getRb(),otherPlace4.getRb(),otherPlace5.getRb(),otherPlace6.getRb(),false);
					
					//处理上颌  下颌字样
					if(rt.indexOf("上颌")!=-1&&rt.length()>2){
						rt = rt.replaceAll("上颌", "");
					}
					if(rb.indexOf("下颌")!=-1&&rb.length()>2){
						rb = rb.replaceAll("下颌", "");
					}
					
					// temp[0] is the largest product time limit and temp[1] is the first non-empty
					// material on this order.
					String[] temp = getTimeLimitAndMaterial(orderForm.getBillId(),billDao,dao);
					xml.append("<item name='timeLimit' value='" + temp[0] + "' />");
					xml.append("<item name='material' value='" + temp[1] + "' />");
					
					xml.append("<item name='lt' value='" + lt + "' />");
					xml.append("<item name='lb' value='" + lb + "' />");
					xml.append("<item name='rt' value='" + rt + "' />");
					xml.append("<item name='rb' value='" + rb + "' />");
					xml.append("</card>");
				}else{
					// Any other print type produces one card per product, with card id "m_p". Its
					// template, type label, time limit, material and tooth places come from that
					// single product.
					for(int p=0;p<productList.size();p++){
						SellProductPrice productPrice = (SellProductPrice)productList.get(p);
						BaseProduct product = (BaseProduct)dao.findByKey(BaseProduct.class,productPrice.getProductId(),false);
					
						String cardTemplateId = "";
						if(product.getCardTemplateId()!=null){
							cardTemplateId = product.getCardTemplateId();
						}
						xml.append("<card cardId='"+m+"_"+p+"' templateId='"+cardTemplateId+"'>");
						xml.append("<item name='billId' value='" + orderForm.getBillId() + "' />");
						xml.append("<item name='companyName' value='" + company.getFullName() + "' />");
						xml.append("<item name='glideNo' value='" + orderForm.getGlideNo() + "' />");
						xml.append("<item name='suffererName' value='" + escapeXml(orderForm.getSuffererName()) + "' />");
						xml.append("<item name='sex' value='" + Common.getDictNameByCode("sex", orderForm.getSex(), dao) + "' />");
						xml.append("<item name='clientName' value='" + escapeXml(ErpCommon.getClientNameByClientId(dao, orderForm.getClientId())) + "' />");
						xml.append("<item name='doctorName' value='" + escapeXml(ErpCommon.getLinkmanNameById(dao, orderForm.getDoctorId())) + "' />");
						if (outTimeType.equals("1")) {
							xml.append("<item name='outDate' value='" + Tools.getNowTime_CN() + "' />");
							xml.append("<item name='requestTime' value='" + Tools.changeDateFormatDay(orderForm.getRequestDeliverTime()) + "' />");
						} else if (outTimeType.equals("2")) {
							String[] temp = Tools.getNowDate().split("-");
							xml.append("<item name='outDate' value='" + temp[0] + "/" + temp[1] + "/" + temp[2] + "' />");
							String[] temp2 = Tools.changeDateFormatDay(orderForm.getRequestDeliverTime()).split("-");
							xml.append("<item name='requestTime' value='" + temp2[0] + "/" + temp2[1] + "/" + temp2[2] + "' />");
						}
						xml.append("<item name='color' value='" + orderForm.getToothColor() + "' />");
						xml.append("<item name='otherColor' value='" + orderForm.getOtherColor() + "' />");
						xml.append("<item name='productName' value='" + product.getProductName() + "' />");	
						xml.append("<item name='allProductName' value='" + product.getProductName() + "' />");	
						if(product.getProductProperty()!=null&&product.getProductProperty().equals("1")){
							xml.append("<item name='productType' value='固定义齿' />");
						}else if(product.getProductProperty()!=null&&product.getProductProperty().equals("2")){
							xml.append("<item name='productType' value='活动义齿' />");
						}
						xml.append("<item name='timeLimit' value='" + String.valueOf(product.getTimeLimit()) + "' />");
						xml.append("<item name='material' value='" + product.getMateriel() + "' />");
						
						String[] place = this.getProductPlaceByOrderForm(orderForm,product.getProductId(),dao);
						
						xml.append("<item name='lt' value='" + place[0] + "' />");
						xml.append("<item name='lb' value='" + place[1] + "' />");
						xml.append("<item name='rt' value='" + place[2] + "' />");
						xml.append("<item name='rb' value='" + place[3] + "' />");
						xml.append("</card>");
					}
				}
			}
		}
		// The root element is closed after all bills so that the output stays one document even
		// when every bill is skipped.
		xml.append("</cards>");
		dao.closeSession();
		return xml.toString();
	}
	
	/**
	 * 获取作品牙位
	 * @param orderForm
	 * @param productId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	private String[] getProductPlaceByOrderForm(SellOrderForm orderForm,String productId,IPublicDAO dao) throws FindDataException{
		// Picks the quadrant strings for one product. Slots are checked in order framework, peg,
		// other1, other2, other3, and the first id match wins. Products in none of these slots are
		// resolved from the tooth list through ReportSellDetailDAO. Result order is lt, lb, rt,
		// rb.
		String lt = "";
		String lb = "";
		String rt = "";
		String rb = "";
		// For framework and peg, a missing slot record leaves all four strings as "".
		if(orderForm.getFrameworkId()!=null&&orderForm.getFrameworkId().equals(productId)){
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",orderForm.getBillId(),"2",dao);
			if(otherPlace!=null){
				lt = otherPlace.getLt();
				lb = otherPlace.getLb();
				rt = otherPlace.getRt();
				rb = otherPlace.getRb();
			}
		}else if(orderForm.getPegId()!=null&&orderForm.getPegId().equals(productId)){
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",orderForm.getBillId(),"3",dao);
			if(otherPlace!=null){
				lt = otherPlace.getLt();
				lb = otherPlace.getLb();
				rt = otherPlace.getRt();
				rb = otherPlace.getRb();
			}
		}else if(orderForm.getOther1Id()!=null&&orderForm.getOther1Id().equals(productId)){
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",orderForm.getBillId(),"4",dao);
			lt = otherPlace.getLt();
			lb = otherPlace.getLb();
			rt = otherPlace.getRt();
			rb = otherPlace.getRb();
		}else if(orderForm.getOther2Id()!=null&&orderForm.getOther2Id().equals(productId)){
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",orderForm.getBillId(),"5",dao);
			lt = otherPlace.getLt();
			lb = otherPlace.getLb();
			rt = otherPlace.getRt();
			rb = otherPlace.getRb();
		}else if(orderForm.getOther3Id()!=null&&orderForm.getOther3Id().equals(productId)){
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",orderForm.getBillId(),"6",dao);
			lt = otherPlace.getLt();
			lb = otherPlace.getLb();
			rt = otherPlace.getRt();
			rb = otherPlace.getRb();
		}else{
			ReportSellDetailDAO reportSellDetailDAO = new ReportSellDetailDAO();
			String[] temp = reportSellDetailDAO.getOrderFormPlaceByProductId(orderForm.getBillId(),productId,true,dao,false);
			lt = temp[0];
			lb = temp[1];
			rt = temp[2];
			rb = temp[3];
		}
		return new String[]{lt,lb,rt,rb};
	}
	
	/**
	 * 转义XML属性值
	 */
	private String escapeXml(String s) {
		// Null passes through; concatenated into XML it appears as the text "null".
		if (s == null) {
			return null;
		}
		// The ampersand is replaced first so that the entities added afterwards are not escaped a
		// second time: A&B<' becomes A&amp;B&lt;&apos;.
		return s.replace("&", "&amp;").replace("'", "&apos;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * 获取限制时间 材质
	 * @param billId
	 * @param billDAO
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	private String[] getTimeLimitAndMaterial(String billId,SellSendGoodsBillDAO billDAO,IPublicDAO dao) throws FindDataException{
		// Scans the order's product prices. timeLimit keeps the maximum (limits 5, 7, 3 give "7"),
		// and material keeps the first non-empty materiel in list order.
		List<?> productPriceList = ErpCommon.getProductList("0",billId,dao);
		int timeLimit = 0;
		String material = "";
		for(int i=0;i<productPriceList.size();i++){
			SellProductPrice price = (SellProductPrice)productPriceList.get(i);
			BaseProduct product = (BaseProduct)dao.findByKey(BaseProduct.class,price.getProductId(),false);
			if(product.getTimeLimit()>timeLimit){
				timeLimit = product.getTimeLimit();
			}
			if(material.equals("")&&product.getMateriel()!=null&&!product.getMateriel().equals("")){
				material = product.getMateriel();
			}
		}
		return new String[]{String.valueOf(timeLimit),material};
	}
	
	/**
	 * 归并牙位
	 * @param base 原始牙位
	 * @param other2 另加2牙位
	 * @param other3 另加3牙位
	 * @param other4 另加4牙位
	 * @param other5 另加5牙位
	 * @param other6 另加6牙位
	 * @param leftFlag 左上  左下式
	 * @return
	 */
	public String mergeToothPlace(String base,String other2,String other3,String other4,String other5,String other6,boolean leftFlag){
		// Null parts are treated as empty so that the concatenation below never contains the text
		// "null".
		if(base==null){
			base="";
		}
		if(other2==null){
			other2="";
		}
		if(other3==null){
			other3="";
		}
		if(other4==null){
			other4="";
		}
		if(other5==null){
			other5="";
		}
		if(other6==null){
			other6="";
		}
		
		String value = base + other2 + other3 + other4 + other5 + other6;
		
		char[] ary = value.toCharArray();
		// An empty concatenation returns "" straight away.
		if(ary==null||!(ary.length>0)){
			return "";
		}
		//去除重复牙位
		for(int i=0;i<ary.length;i++){
			// Deduplication and sorting share one pass. A character that equals another position
			// is turned into '0', and pairs are swapped by digit value. Tracing "112" with
			// leftFlag true gives "210", which becomes "21" once zeros are stripped, and "21" with
			// leftFlag false gives "12".
			for(int k=0;k<ary.length;k++){
				if(i!=k&&ary[i]==ary[k]){
					ary[i] = '0';
				}
				
				
				if(leftFlag){ //左上  左下式 从大到小排序
					try{
						// A non-digit character makes parseInt throw. The exception is caught and
						// ignored, so that pair is simply not swapped.
						if(Integer.parseInt(String.valueOf(ary[i]))>Integer.parseInt(String.valueOf(ary[k]))){
							char temp = ary[i];
							ary[i] = ary[k];
							ary[k] = temp;
						}
					}catch(Exception ex){
						
					}
				}else{ //右上  右下式 从小到大排序
					try{
						if(Integer.parseInt(String.valueOf(ary[i]))<Integer.parseInt(String.valueOf(ary[k]))){
							char temp = ary[i];
							ary[i] = ary[k];
							ary[k] = temp;
						}
					}catch(Exception ex){
						
					}
				}
				
			}
		}
		
		String t = "";
		for(int i=0;i<ary.length;i++){
			t += ary[i];
		}
		
		// Every '0' is removed, including the duplicate markers and any '0' already present in the
		// inputs.
		t = t.replaceAll("0", "");
		return t;
	}

    /**
     * 更新贵金属单价 比率
     *
     * @param transBean
     * @throws FindDataException
     * @throws AddDataException
     */
    public void postUpdatePreciousMetal(TransBean transBean) throws FindDataException, AddDataException {
        // Recalculates the precious-metal charge on an order-linked bill and pushes the difference
        // into the order's money and its receivable. Bills of any other type commit with no
        // change.
        SellSendGoodsActionForm form = (SellSendGoodsActionForm) transBean.getActionForm();
        IPublicDAO dao = createPublicDAO();
        dao.beginTransaction();

        SellSendGoodsBill sendGoodsBill = (SellSendGoodsBill) dao.findByKey(SellSendGoodsBill.class,form.getSendId(),false);
        if(sendGoodsBill.getFormType().equals("0")){
            SellOrderForm bill = (SellOrderForm) dao.findByKey(SellOrderForm.class, sendGoodsBill.getFormId(), false);
            // Blank inputs keep the stored unit price, wastage and weight, while the metal id is
            // overwritten even when it is empty.
            if (form.getMetalUnitPrice() != null && !form.getMetalUnitPrice().trim().equals("")) {
                bill.setMetalUnitPrice(new BigDecimal(form.getMetalUnitPrice()));
            }
            if (form.getMetalUnitWastage() != null && !form.getMetalUnitWastage().trim().equals("")) {
                bill.setMetalUnitWastage(Float.parseFloat(form.getMetalUnitWastage()));
            }
            if (form.getMetalWeight() != null && !form.getMetalWeight().trim().equals("")) {
                bill.setMetalWeight(Float.parseFloat(form.getMetalWeight()));
            }

            bill.setPreciousMetalId(form.getPreciousMetalId());

            BigDecimal oldMetalSumPrice = bill.getMetalSumPrice();
            if (oldMetalSumPrice == null) {
                oldMetalSumPrice = new BigDecimal(0);
            }
            BigDecimal metalSumPrice = new BigDecimal(0);
            // The charge is unit price × weight × wastage, rounded to 2 places half-down: 300 ×
            // 2.5 × 1.5 gives 1125.00. It is zero unless a metal other than "0" is chosen, a price
            // is set, and wastage and weight are positive.
            if (bill.getPreciousMetalId() != null && !bill.getPreciousMetalId().equals("") && !bill.getPreciousMetalId().equals("0") &&
                    bill.getMetalUnitPrice() != null && bill.getMetalUnitWastage() > 0 && bill.getMetalWeight() > 0) {
                metalSumPrice = bill.getMetalUnitPrice().multiply(new BigDecimal(bill.getMetalWeight())).multiply(new BigDecimal(bill.getMetalUnitWastage())).setScale(2, BigDecimal.ROUND_HALF_DOWN);
            }
            bill.setMetalSumPrice(metalSumPrice);
            // Only the change is applied: an old charge of 1000 and a new one of 1125 add 125 to
            // both order money and fact money, so repeated edits do not add the charge twice.
            BigDecimal subPrice = metalSumPrice.subtract(oldMetalSumPrice);
            bill.setOrderMoney((bill.getOrderMoney() == null ? new BigDecimal(0) : bill.getOrderMoney()).add(subPrice));
            bill.setFactMoney((bill.getFactMoney() == null ? new BigDecimal(0) : bill.getFactMoney()).add(subPrice));

            // 更新相关的收款单据
            SellReceiveMoney receiveMoney = new SellReceiveMoneyDAO().getReceiveMoney("0", bill.getBillId(), dao);
            // An existing receivable gets the new totals. If none exists, one is created only for
            // an order already in flow state "3" with positive order money, using the billing year
            // and month stored at registration.
            if (receiveMoney != null) {
                new SellReceiveMoneyBusi().updateReceiveMoney(receiveMoney, bill.getOrderMoney(), bill.getFactMoney(), dao);
            } else if (bill.getFlowState().equals("3") && bill.getOrderMoney() != null && bill.getOrderMoney().doubleValue() > 0) {
                // 将已登记收发单后更新贵金属的这一部分金额也记入到收款单上
                receiveMoney = new SellReceiveMoney();
                receiveMoney.setAcceptTime(bill.getAcceptTime());
                receiveMoney.setAllPay(bill.getOrderMoney());
                receiveMoney.setFactMoney(bill.getFactMoney());

                receiveMoney.setClientId(bill.getClientId());
                receiveMoney.setFormId(bill.getBillId());
                receiveMoney.setFormType("0");
                receiveMoney.setGlideNo(bill.getGlideNo());
                receiveMoney.setIsPayed("0");
                receiveMoney.setState("0");

                SellReceiveMoneyBusi busi = new SellReceiveMoneyBusi();
                busi.createReceiveMoney(receiveMoney, dao, bill.getPayYear(), bill.getPayMonth());
            }

        }
        dao.endTransaction(true);
    }

	/**
	 * 返回打印单的Xml数据
	 * 
	 * @param barCode
	 * @param glideNo
	 * @return
	 * @throws FindDataException
	 */
	public String getBillXml(String barCode, String glideNo)
			throws FindDataException {
		// Looks up a bill by barcode or glide number and returns its header, product and tooth
		// data as XML, with returnTxt reporting whether it was found.
		StringBuffer xml = new StringBuffer(
				"<?xml version='1.0' encoding='GBK'?><sellGoodsBill>");

		IPublicDAO dao = this.createPublicDAO();
		SellSendGoodsBillDAO billDAO = new SellSendGoodsBillDAO();

		dao.createSession();
		boolean isShowLose = false;

		// enable_loseStyle "1" is passed to the order tooth-place query as its last flag; return
		// forms do not use it.
		SysConfig enable_loseStyle_Config = Common.getConfig("enable_loseStyle", dao);
		if (enable_loseStyle_Config != null) {
			if (enable_loseStyle_Config.getValue() != null && enable_loseStyle_Config.getValue().equals("1")) {
				isShowLose = true;
			}
		}

		SellSendGoodsBill bill = billDAO.getBillBySearch(barCode, glideNo, dao);
		// A bill that is not found yields returnTxt '0' and an otherwise empty document, and the
		// session is closed on this early return.
		if (bill == null) {
			xml.append("<returnTxt value='0' ></returnTxt>");
			dao.closeSession();
			xml.append("</sellGoodsBill>");
			return xml.toString();
		}
		xml.append("<returnTxt value='success' ></returnTxt>");
		xml.append("<sendId value='"+ bill.getSendId() +"' >" + "</sendId>");
		xml.append("<billId value='"+ bill.getFormId() +"' >" + "</billId>");
		xml.append("<formType value='"+ bill.getFormType() +"'></formType>");
		xml.append("<glideNo value='"+ bill.getGlideNo() +"' >" + "</glideNo>");
		xml.append("<barCode value='"+ bill.getBarCode() +"' >" + "</barCode>");
		xml.append("<clientName value='"
				+ escapeXml(ErpCommon.getClientNameByClientId(dao, bill.getClientId())) + "' >"
				+ "</clientName>");
		// Return forms always write an empty isTest, and their product places use form type "1"
		// with the return id.
		if (bill.getFormType().equals("1")) { // 重做单
			SellReturnWorkForm returnForm = (SellReturnWorkForm) dao.findByKey(SellReturnWorkForm.class, bill.getFormId(), false);
			xml.append("<suffererName value='"
					+ escapeXml(returnForm.getSuffererName()) + "' >"
					+ "</suffererName>");
			xml.append("<doctorName value='"
					+ escapeXml(ErpCommon.getLinkmanNameById(dao, returnForm.getDoctorId()))
					+ "' >" + "</doctorName>");
			xml.append("<acceptTime value='"
					+ Tools.changeDateFormatDay(returnForm.getAcceptTime())
					+ "' >" + "</acceptTime>");
			xml.append("<operationer value='"
					+ Common.getUserNameByUserId(returnForm.getOperationer(), dao)
					+ "' >" + "</operationer>");
			xml.append("<toothColor value='" + returnForm.getToothColor()
					+ "' >" + "</toothColor>");
			xml.append("<isTest value='"
					+ "" + "' >"
					+ "</isTest>");
			xml.append("<joinType value='"
					+ Common.getDictNameByCode("joinType",returnForm.getJoinType(),dao)
					+ "' ></joinType>");
			xml.append("<boxNumber value='" + returnForm.getBoxNumber() + "' ></boxNumber>");
			xml.append("<accessory value='" + returnForm.getAccessory() + "' ></accessory>");
			xml.append("<remark value='" + escapeXml(returnForm.getRemark()) + "' ></remark>");
			xml.append("<billMoney value='" + (returnForm.getReturnMoney() != null ? returnForm.getReturnMoney().toString() : "") + "' ></billMoney>");
			xml.append("<isChecked value='" + returnForm.getIsChecked() + "' ></isChecked>");

			List<?> productPriceList = ErpCommon.getProductList("1", returnForm.getReturnId(), dao);
			for (int i = 0; i < productPriceList.size(); i++) {
				SellProductPrice price = (SellProductPrice) productPriceList.get(i);
				xml.append("<product productName='" + ErpCommon.getProductNameByProductId(dao, price.getProductId())
							+ "' amount='" + price.getAmount()
							+ "' unitPrice='" + price.getPrice() + "'>"
							+ "</product>");
				// isReturn is "1" only when the price line is flagged "1", and it steers the DAO's
				// tooth-place lookup for that product.
				String isReturn = "0";
				if (price.getIsReturn() != null && price.getIsReturn().equals("1")) {
					isReturn = "1";
				}
				// 写入牙位
				if(returnForm.getFrameworkId()!=null&&returnForm.getFrameworkId().equals(price.getProductId())){
					SellOtherPlace otherPlace = ErpCommon.getOtherPlace(
							"1", returnForm.getReturnId(), "2", dao);
					if(otherPlace==null){
						otherPlace = new SellOtherPlace();
					}
					xml.append("<tooth LT='" + otherPlace.getLt()
								+ "' RT='" + otherPlace.getRt()
								+ "' LB='" + otherPlace.getLb()
								+ "' RB='" + otherPlace.getRb() + "'"
								+ " >" + "</tooth>");
				}else if(returnForm.getPegId()!=null&&returnForm.getPegId().equals(price.getProductId())){
					SellOtherPlace otherPlace = ErpCommon.getOtherPlace(
							"1", returnForm.getReturnId(), "3", dao);
					if(otherPlace==null){
						otherPlace = new SellOtherPlace();
					}
					xml.append("<tooth LT='" + otherPlace.getLt()
								+ "' RT='" + otherPlace.getRt()
								+ "' LB='" + otherPlace.getLb()
								+ "' RB='" + otherPlace.getRb() + "'"
								+ " >" + "</tooth>");
				}else{
					// The DAO array is read in lt, lb, rt, rb order, so indices 0, 2, 1, 3 fill
					// the LT, RT, LB, RB attributes.
					String[] temp = billDAO.getReturnFormPlaceByProductId(
								returnForm.getReturnId(), price.getProductId(),
								isReturn, dao);
					xml.append("<tooth LT='" + temp[0] + "' RT='" + temp[2]
								+ "' LB='" + temp[1] + "' RB='" + temp[3] + "'"
								+ " >" + "</tooth>");
				}
			}
		} else if (bill.getFormType().equals("0")) { // 电脑单
			SellOrderForm orderForm = (SellOrderForm) dao.findByKey(
					SellOrderForm.class, bill.getFormId(), false);
			xml.append("<suffererName value='"
					+ escapeXml(orderForm.getSuffererName()) + "' >"
					+ "</suffererName>");
			xml.append("<doctorName value='"
					+ escapeXml(ErpCommon.getLinkmanNameById(dao, orderForm.getDoctorId()))
					+ "' >" + "</doctorName>");
			xml.append("<acceptTime value='"
					+ Tools.changeDateFormatDay(orderForm.getAcceptTime()) + "' >"
					+ "</acceptTime>");
			xml.append("<operationer value='"
					+ Common.getUserNameByUserId(orderForm.getOperationer(), dao)
					+ "' >" + "</operationer>");
			xml.append("<toothColor value='" + orderForm.getToothColor() + "' >" + "</toothColor>");
			if (orderForm.getIsTest() != null && !orderForm.getIsTest().equals("") && !orderForm.getIsTest().equals("0")) {
				xml.append("<isTest value='"+ "√" + "' >"+ "</isTest>");
			} else {
				xml.append("<isTest value='"+ "" + "' >"+ "</isTest>");
			}
			// A null or empty join-type name is written as "" rather than as the text "null".
			String joinType = Common.getDictNameByCode("joinType",orderForm.getJoinType(),dao);
			if(joinType==null||joinType.equals("")){
				joinType = "";
			}
			xml.append("<joinType value='"+ joinType + "' ></joinType>");
			xml.append("<boxNumber value='" + orderForm.getBoxNumber() + "' ></boxNumber>");
			xml.append("<accessory value='" + orderForm.getAccessory() + "' ></accessory>");
			// When other remarks exist they are appended directly after the remark, with no
			// separator, before escaping.
			if(orderForm.getOtherRemark()!=null&&!orderForm.getOtherRemark().equals("")){
				xml.append("<remark value='" + escapeXml(orderForm.getRemark()+orderForm.getOtherRemark()) + "' ></remark>");
			}else{
				xml.append("<remark value='" + escapeXml(orderForm.getRemark()) + "' ></remark>");
			}
			xml.append("<billMoney value='" + orderForm.getOrderMoney().toString() + "' ></billMoney>");
			xml.append("<isChecked value='" + orderForm.getIsChecked() + "' ></isChecked>");

			List<?> productPriceList = ErpCommon.getProductList("0", orderForm.getBillId(), dao);
			for (int i = 0; i < productPriceList.size(); i++) {
				SellProductPrice price = (SellProductPrice) productPriceList
						.get(i);
				xml.append("<product productName='"
						+ ErpCommon.getProductNameByProductId(dao, price
							.getProductId()) + "' amount='"
							+ price.getAmount() + "' unitPrice='"
							+ price.getPrice() + "'>"
						+ "</product>");
				// 写入牙位
				if(orderForm.getFrameworkId()!=null&&orderForm.getFrameworkId().equals(price.getProductId())){
					SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",orderForm.getBillId(),"2",dao);
					if(otherPlace==null){
						otherPlace = new SellOtherPlace();
					}
					xml.append("<tooth LT='" + otherPlace.getLt()
							+ "' RT='" + otherPlace.getRt()
							+ "' LB='" + otherPlace.getLb()
							+ "' RB='" + otherPlace.getRb() + "'"
							+ " >" + "</tooth>");
				}else if(orderForm.getPegId()!=null&&orderForm.getPegId().equals(price.getProductId())){
					SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",orderForm.getBillId(),"3",dao);
					if(otherPlace==null){
						otherPlace = new SellOtherPlace();
					}
					xml.append("<tooth LT='" + otherPlace.getLt()
							+ "' RT='" + otherPlace.getRt()
							+ "' LB='" + otherPlace.getLb()
							+ "' RB='" + otherPlace.getRb() + "'"
							+ " >" + "</tooth>");
				}else if(orderForm.getOther1Id()!=null&&orderForm.getOther1Id().equals(price.getProductId())){
					SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",orderForm.getBillId(),"4",dao);
					xml.append("<tooth LT='" + otherPlace.getLt()
							+ "' RT='" + otherPlace.getRt()
							+ "' LB='" + otherPlace.getLb()
							+ "' RB='" + otherPlace.getRb() + "'"
							+ " >" + "</tooth>");
				}else if(orderForm.getOther2Id()!=null&&orderForm.getOther2Id().equals(price.getProductId())){
					SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",orderForm.getBillId(),"5",dao);
					xml.append("<tooth LT='" + otherPlace.getLt()
							+ "' RT='" + otherPlace.getRt()
							+ "' LB='" + otherPlace.getLb()
							+ "' RB='" + otherPlace.getRb() + "'"
							+ " >" + "</tooth>");
				}else if(orderForm.getOther3Id()!=null&&orderForm.getOther3Id().equals(price.getProductId())){
					SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",orderForm.getBillId(),"6",dao);
					xml.append("<tooth LT='" + otherPlace.getLt()
							+ "' RT='" + otherPlace.getRt()
							+ "' LB='" + otherPlace.getLb()
							+ "' RB='" + otherPlace.getRb() + "'"
							+ " >" + "</tooth>");
				}else{
					// Products outside the extra slots take their places from the tooth list, with
					// the lose-style flag read above.
					String[] temp = billDAO.getOrderFormPlaceByProductId(orderForm.getBillId(),price.getProductId(),true,dao,isShowLose);
					xml.append("<tooth LT='" + temp[0] + "' RT='" + temp[2]
							+ "' LB='" + temp[1] + "' RB='" + temp[3] + "'"
							+ " >" + "</tooth>");
				}
			}

		}
		dao.closeSession();
		xml.append("</sellGoodsBill>");
		return xml.toString();
	}

	/**
	 * 查找可能在某天送货的所有电脑单,重做单
	 * 
	 * @param transBean
	 * @return
	 * @throws FindDataException
	 * @throws ParseException 
	 */
	public SellEstimatMainActionForm postEstimatSearch(TransBean transBean)
			throws FindDataException, ParseException {
		// Collects the order and return forms that the DAO estimates for one day. estimatTime is
		// parsed first to name the weekday, and a ParseException leaves before any session is
		// opened.
		String estimatTime = (String) transBean.getBussObj("estimatTime");
		SellEstimatMainActionForm mainForm = new SellEstimatMainActionForm();
		mainForm.setEstimatTime(estimatTime);
		mainForm.setWeek(Tools.getWeekOfDate(Tools.stringToDate(estimatTime)));
		SellSendGoodsBillDAO billDao = new SellSendGoodsBillDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		List<SellSendGoodsActionForm> formList = new ArrayList<SellSendGoodsActionForm>();
		// 电脑工作单
		List orderFormList = billDao.estimatOrderFormSearch(estimatTime, dao);
		for (int i = 0; i < orderFormList.size(); i++) {
			SellOrderForm orderForm = (SellOrderForm) orderFormList.get(i);
			SellSendGoodsActionForm form = new SellSendGoodsActionForm();
			form.setGlideNo(orderForm.getGlideNo());
			form.setClientName(ErpCommon.getClientNameByClientId(dao, orderForm
					.getClientId()));
			form.setDoctorName(ErpCommon.getLinkmanNameById(dao, orderForm
					.getDoctorId()));
			form.setSuffererName(orderForm.getSuffererName());
			form.setAcceptTime(Tools.changeDateFormatDay(orderForm
					.getAcceptTime()));
			form.setOperationerName(Common.getUserNameByUserId(orderForm
					.getOperationer(), dao));
			form.setBoxNumber(orderForm.getBoxNumber());
			form.setFormType("0");
			form.setFormId(orderForm.getBillId());
			
			List<?> productList = ErpCommon.getProductList("0",orderForm.getBillId(),dao);
			StringBuffer productName = new StringBuffer();
			for(int k=0;k<productList.size();k++){
				SellProductPrice price = (SellProductPrice)productList.get(k);
				BaseProduct product = (BaseProduct)dao.findByKey(BaseProduct.class,price.getProductId(),false);
				// Each product is listed as name(amount) joined by "/", with the trailing slash
				// trimmed: Crown ×2 and Peg ×1 give "Crown(2)/Peg(1)".
				productName.append(product.getProductName()+"("+price.getAmount()+")/");
			}
			String temp = productName.toString();
			if(temp.endsWith("/")){
				temp = temp.substring(0, temp.length()-1);
			}
			form.setProductName(temp);

			formList.add(form);
		}
		// 重做单
		List returnFormList = billDao.estimatReturnFormSearch(estimatTime, dao);
		for (int i = 0; i < returnFormList.size(); i++) {
			SellReturnWorkForm returnForm = (SellReturnWorkForm) returnFormList
					.get(i);
			SellSendGoodsActionForm form = new SellSendGoodsActionForm();
			form.setGlideNo(returnForm.getGlideNo());
			form.setClientName(ErpCommon.getClientNameByClientId(dao, returnForm
					.getClientId()));
			form.setDoctorName(ErpCommon.getLinkmanNameById(dao, returnForm
					.getDoctorId()));
			form.setSuffererName(returnForm.getSuffererName());
			form.setAcceptTime(Tools.changeDateFormatDay(returnForm
					.getAcceptTime()));
			form.setOperationerName(Common.getUserNameByUserId(returnForm
					.getOperationer(), dao));
			form.setBoxNumber(returnForm.getBoxNumber());
			form.setFormType("1");
			form.setFormId(returnForm.getReturnId());
			
			List<?> productList = ErpCommon.getProductList("1",returnForm.getReturnId(),dao);
			StringBuffer productName = new StringBuffer();
			for(int k=0;k<productList.size();k++){
				SellProductPrice price = (SellProductPrice)productList.get(k);
				BaseProduct product = (BaseProduct)dao.findByKey(BaseProduct.class,price.getProductId(),false);
				productName.append(product.getProductName()+"("+price.getAmount()+")/");
			}
			String temp = productName.toString();
			if(temp.endsWith("/")){
				temp = temp.substring(0, temp.length()-1);
			}
			form.setProductName(temp);
			
			formList.add(form);
		}
		mainForm.setDataList(formList);
		// count is the combined number of order and return forms, held as a string.
		mainForm.setCount(String.valueOf(formList.size()));
		dao.closeSession();
		return mainForm;
	}

	/**
	 * 获得显示更多
	 * 
	 * @param sendId
	 * @return
	 * @throws FindDataException
	 */
	public String getShowMore(String sendId) throws FindDataException {
		// Like getBillXml but keyed directly by send id. It returns only the bill money and the
		// product lines, with each product's unit dictionary name and its tooth places.
		StringBuffer xml = new StringBuffer(
				"<?xml version='1.0' encoding='GBK'?><sellGoodsBill>");

		IPublicDAO dao = this.createPublicDAO();
		SellSendGoodsBillDAO billDAO = new SellSendGoodsBillDAO();
		dao.createSession();
		boolean isShowLose = false;

		SysConfig enable_loseStyle_Config = Common.getConfig("enable_loseStyle", dao);
		if (enable_loseStyle_Config != null) {
			if (enable_loseStyle_Config.getValue() != null && enable_loseStyle_Config.getValue().equals("1")) {
				isShowLose = true;
			}
		}

		// sendId is a primary key here, so there is no not-found branch like the one in
		// getBillXml.
		SellSendGoodsBill bill = (SellSendGoodsBill) dao.findByKey(SellSendGoodsBill.class, sendId, false);
		
		if (bill.getFormType().equals("1")) { // 重做单
			SellReturnWorkForm returnForm = (SellReturnWorkForm) dao.findByKey(SellReturnWorkForm.class, bill.getFormId(), false);
			xml.append("<billMoney value='" + (returnForm.getReturnMoney() != null ? returnForm.getReturnMoney().toString() : "") + "' ></billMoney>");

			List<?> productPriceList = ErpCommon.getProductList("1", returnForm.getReturnId(), dao);
			for (int i = 0; i < productPriceList.size(); i++) {
				SellProductPrice price = (SellProductPrice) productPriceList.get(i);
				
				BaseProduct product = (BaseProduct)dao.findByKey(BaseProduct.class, price.getProductId(), false);
				
				xml.append("<product productName='" + product.getProductName()
							+ "' amount='" + price.getAmount()
							+ "' unitPrice='" + price.getPrice() + "' unit='" + Common.getDictNameByCode("unit", product.getUnit(), dao) + "'>"
							+ "</product>");
				String isReturn = "0";
				if (price.getIsReturn() != null
						&& price.getIsReturn().equals("1")) {
					isReturn = "1";
				}
				// 写入牙位
				if(returnForm.getFrameworkId()!=null&&returnForm.getFrameworkId().equals(price.getProductId())){
					SellOtherPlace otherPlace = ErpCommon.getOtherPlace(
							"1", returnForm.getReturnId(), "2", dao);
					if(otherPlace==null){
						otherPlace = new SellOtherPlace();
					}
					xml.append("<tooth LT='" + otherPlace.getLt()
							
							+ "' RT='" + otherPlace.getRt()
							+ "' LB='" + otherPlace.getLb()
							+ "' RB='" + otherPlace.getRb() + "'"
							+ " >" + "</tooth>");
				}else if(returnForm.getPegId()!=null&&returnForm.getPegId().equals(price.getProductId())){
					SellOtherPlace otherPlace = ErpCommon.getOtherPlace(
							"1", returnForm.getReturnId(), "3", dao);
					if(otherPlace==null){
						otherPlace = new SellOtherPlace();
					}
					xml.append("<tooth LT='" + otherPlace.getLt()
							
							+ "' RT='" + otherPlace.getRt()
							+ "' LB='" + otherPlace.getLb()
							+ "' RB='" + otherPlace.getRb() + "'"
							+ " >" + "</tooth>");
				}else{
					String[] temp = billDAO.getReturnFormPlaceByProductId(
						returnForm.getReturnId(), price.getProductId(),
						isReturn, dao);
					xml.append("<tooth LT='" + temp[0] + "' RT='" + temp[2]
									+ "' LB='" + temp[1] + "' RB='" + temp[3] + "'"
									+ " >" + "</tooth>");
				}
			}
		} else if (bill.getFormType().equals("0")) { // 电脑单
			SellOrderForm orderForm = (SellOrderForm) dao.findByKey(
					SellOrderForm.class, bill.getFormId(), false);
			// Order money is turned into a string without a null check, whereas the return branch
			// writes "" for null money.
			xml.append("<billMoney value='" + orderForm.getOrderMoney().toString() + "' ></billMoney>");

			List<?> productPriceList = ErpCommon.getProductList("0", orderForm.getBillId(), dao);
			for (int i = 0; i < productPriceList.size(); i++) {
				SellProductPrice price = (SellProductPrice) productPriceList.get(i);
				
				BaseProduct product = (BaseProduct)dao.findByKey(BaseProduct.class, price.getProductId(), false);
				
				xml.append("<product productName='"
						+ product.getProductName() + "' amount='"
						+ price.getAmount() + "' unitPrice='" + price.getPrice() + "' unit='" + Common.getDictNameByCode("unit", product.getUnit(), dao) + "'>"
						+ "</product>");
				// 写入牙位
				if(orderForm.getFrameworkId()!=null&&orderForm.getFrameworkId().equals(price.getProductId())){
					SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",orderForm.getBillId(),"2",dao);
					if(otherPlace==null){
						otherPlace = new SellOtherPlace();
					}
					xml.append("<tooth LT='" + otherPlace.getLt()
							
							+ "' RT='" + otherPlace.getRt()
							+ "' LB='" + otherPlace.getLb()
							+ "' RB='" + otherPlace.getRb() + "'"
							+ " >" + "</tooth>");
				}else if(orderForm.getPegId()!=null&&orderForm.getPegId().equals(price.getProductId())){
					SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",orderForm.getBillId(),"3",dao);
					if(otherPlace==null){
						otherPlace = new SellOtherPlace();
					}
					xml.append("<tooth LT='" + otherPlace.getLt()
							
							+ "' RT='" + otherPlace.getRt()
							+ "' LB='" + otherPlace.getLb()
							+ "' RB='" + otherPlace.getRb() + "'"
							+ " >" + "</tooth>");
				}else if(orderForm.getOther1Id()!=null&&orderForm.getOther1Id().equals(price.getProductId())){
					SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",orderForm.getBillId(),"4",dao);
					xml.append("<tooth LT='" + otherPlace.getLt()
							
							+ "' RT='" + otherPlace.getRt()
							+ "' LB='" + otherPlace.getLb()
							+ "' RB='" + otherPlace.getRb() + "'"
							+ " >" + "</tooth>");
				}else if(orderForm.getOther2Id()!=null&&orderForm.getOther2Id().equals(price.getProductId())){
					SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",orderForm.getBillId(),"5",dao);
					xml.append("<tooth LT='" + otherPlace.getLt()
							
							+ "' RT='" + otherPlace.getRt()
							+ "' LB='" + otherPlace.getLb()
							+ "' RB='" + otherPlace.getRb() + "'"
							+ " >" + "</tooth>");
				}else if(orderForm.getOther3Id()!=null&&orderForm.getOther3Id().equals(price.getProductId())){
					SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",orderForm.getBillId(),"6",dao);
					xml.append("<tooth LT='" + otherPlace.getLt()
							
							+ "' RT='" + otherPlace.getRt()
							+ "' LB='" + otherPlace.getLb()
							+ "' RB='" + otherPlace.getRb() + "'"
							+ " >" + "</tooth>");
				}else{
					String[] temp = billDAO.getOrderFormPlaceByProductId(orderForm.getBillId(),price.getProductId(),true,dao,isShowLose);
					xml.append("<tooth LT='" + temp[0] + "' RT='" + temp[2]
						+ "' LB='" + temp[1] + "' RB='" + temp[3] + "'"
						+ " >" + "</tooth>");
				}
			}
		}
		dao.closeSession();
		xml.append("</sellGoodsBill>");
		return xml.toString();
	}
	
	/**
	 * Prepares the scan screen with the traffic and express dictionaries and the same
	 * print_byChecked flag that doMain computes, defaulting to "0".
	 */
	public Object toScanGoodsBill(TransBean transBean) throws FindDataException{
		SellSendGoodsActionForm form = new SellSendGoodsActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		
		form.setTrafficType_datadict(Common.getHtmlDataDict("trafficType", dao));
		form.setExpressCompany_datadict(Common.getHtmlDataDict("expressCompany", dao));
		
		String printByChecked = "0";
		try {
			SysConfig print_byChecked_config = Common.getConfig("print_byChecked", dao);
			if (print_byChecked_config != null) {
				if (print_byChecked_config.getValue() != null && print_byChecked_config.getValue().equals("1")) {
					printByChecked = "1";
				}
			}
		} catch (FindDataException e) {
			e.printStackTrace();
		}
		form.setPrintByChecked(printByChecked);
		
		dao.closeSession();
		
		return form;
	}
}
