/*
 * Serves the sales order form pages. It lists and shows orders by turning stored orders into
 * action forms, and it creates and rewrites orders along with their tooth rows, extra-part
 * position rows and per-product price rows. It also moves orders through flow states "0" to "6",
 * whose labels getFlowStateName gives, and handles try-in, rework, return of goods, breakoff and
 * deletion. Each public method gets its own dao from createPublicDAO, opens a read session or a
 * transaction, passes that dao to the private helpers and closes or commits it at the end.
 * otherHandel is the pricing step shared by add, update and super update: it writes the dependent
 * rows and sets oprice, orderMoney and factMoney on the bill. The XML builders pass their values
 * through xmlAttr.
 */
package com.solravex.erp.sell.busi;

import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.crm.dao.ClientPriceDAO;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.crm.po.CrmClientPrice;
import com.solravex.erp.crm.po.CrmLinkman;
import com.solravex.erp.sell.actionform.SellOrderFormActionForm;
import com.solravex.erp.sell.actionform.SellOrderFormToothListActionForm;
import com.solravex.erp.sell.actionform.SellProductPriceActionForm;
import com.solravex.erp.sell.dao.SellOrderFormDAO;
import com.solravex.erp.sell.dao.SellReceiveMoneyDAO;
import com.solravex.erp.sell.dao.SellSendGoodsBillDAO;
import com.solravex.erp.sell.dao.SellStoreRoomDAO;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.sell.po.SellOrderMonit;
import com.solravex.erp.sell.po.SellOtherPlace;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.sell.po.SellReceiveMoney;
import com.solravex.erp.sell.po.SellReceiveMoneyMonthInfo;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.erp.sell.po.SellReturnWorkFormToothList;
import com.solravex.erp.sell.po.SellSendGoodsBill;
import com.solravex.erp.sell.po.SellStoreRoom;
import com.solravex.erp.sell.po.SellUntreadForm;
import com.solravex.erp.util.ClientAccountantCommon;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.WorkCommon;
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

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.util.LabelValueBean;

public class SellOrderFormBusi extends BusiImpl {

	/**
	 * Only otherHandel writes to this log, when a priced product has no client price; the order is
	 * still saved, with that price set to zero.
	 */
	private static Log log = LogFactory.getLog(SellOrderFormBusi.class);
	/**
	 * Folder name passed to Common.uploadFile for each camera file uploaded by handleCameraUpload
	 * in this class.
	 */
	private static String FILEPATH = "orderForm";
	/**
	 * Labels that replace the computed flow-state text: 重新取模 is shown when againModelState is "1"
	 * and 订单中止 when isBreakoff is "1". po2form_bill gives the first priority over the second.
	 */
	private static String 重新取模 = "重新取模中";
	private static String 订单中止 = "已中止";
	
	/**
	 * 获取订单列表
	 * 
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		// The business object is a filter keyword. Each branch below turns it into text that opens
		// with a parenthesised list of quoted codes, the same "0" to "6" codes that
		// getFlowStateName names, and usually adds further conditions on po. The finished string
		// goes to the DAO unchanged.
		TransBean transBean = (TransBean) obj;
		
		String filter = (String) transBean.getBussObj();
		if(filter == null || filter.trim().equals("")){
			// With no keyword all seven codes are selected and no isBreakoff test is added, so
			// broken-off orders are listed as well.
			filter = "('0','1','2','3','4','5','6')";
		}else{
			if(filter.equals("delay")){
				// Overdue orders: codes 0, 1, 2 and 6 (not confirmed, in production, awaiting
				// shipment, in try-in) whose requested delivery time is earlier than today's date
				// text, with broken-off orders left out.
				filter = "('0','1','2','6') and po.requestDeliverTime < '"+Tools.getNowDate()+"' and po.isBreakoff='0' ";
			}else if(filter.equals("delay3")){
				String nowdate = Tools.getNowDate();
				// DATEDIFF(dd, a, b) counts day boundaries from a to b. An order requested three
				// days ago gives 3 and is included; one requested two days ago gives 2 and is not.
				// The delay7 branch uses the same test with 7.
				filter = "('0','1','2','6') and po.isBreakoff='0' and (DATEDIFF(dd, po.requestDeliverTime, '"+nowdate+"') >= 3)";
			}else if(filter.equals("delay7")){
				String nowdate = Tools.getNowDate();
				filter = "('0','1','2','6') and po.isBreakoff='0' and (DATEDIFF(dd, po.requestDeliverTime, '"+nowdate+"') >= 7)";
			}else if(filter.equals("urgent")){
				// Urgent orders in the same four active codes, with broken-off orders left out.
				filter = "('0','1','2','6') and po.isUrgent='1' and po.isBreakoff='0' ";
			}else if(filter.equals("breakoff")){
				// Matches what postBreakoff writes: it resets flowState to "0" and sets isBreakoff
				// to "1", so only code 0 has to be listed.
				filter = "('0') and po.isBreakoff='1' ";
			}else{
				// Any other keyword is taken as a single code. Single quotes are doubled so the
				// value stays inside the quoted literal: 3 gives ('3') and a'b gives ('a''b').
				// Broken-off orders are left out.
				filter = "('"+filter.replace("'", "''")+"') and po.isBreakoff='0' ";
			}
		}
		
		SellOrderFormDAO billDao = new SellOrderFormDAO();
		IPublicDAO dao = this.createPublicDAO();
		// A plain session without a transaction is enough for reading. It stays open until every
		// row is converted, because po2form_bill runs its name, dictionary, task and rework
		// lookups through the same dao.
		dao.createSession();
		CutPageBean cutPage = null;
		// The sort flag on the TransBean chooses between the DAO's sorted and unsorted page
		// queries; both take the same filter text.
		if(!transBean.isSort()){
			cutPage = billDao.getAllLst(transBean, filter, dao);
		}else{
			cutPage = billDao.getSortLst(transBean, filter, dao);
		}
		
		List<SellOrderFormActionForm> formList = new ArrayList<SellOrderFormActionForm>();
		
		// Each stored order is replaced by its form in the same position, so the page keeps its
		// paging data while its list now holds SellOrderFormActionForm objects instead of
		// SellOrderForm.
		for(int i=0;i<cutPage.getBussDataList().size();i++){
			SellOrderFormActionForm form = this.po2form_bill(transBean, (SellOrderForm) cutPage.getBussDataList().get(i), dao, billDao);
			formList.add(form);
		}
		
		dao.closeSession();
		
		cutPage.setBussDataList(formList);
		return cutPage;
	}
	
	/**
	 * Builds the form shown for one order in lists, and it is also the base of the detail view. It
	 * reads names, dictionary labels, the work task and the rework history through dao, so the
	 * caller must keep the session open while it runs.
	 */
	private SellOrderFormActionForm po2form_bill(TransBean transBean,
			SellOrderForm po, IPublicDAO dao, SellOrderFormDAO billDao) throws FindDataException {
		SellOrderFormActionForm form = new SellOrderFormActionForm();
		form.setDiscount(Tools.deleteZero(String.valueOf(po.getDiscount())));
		form.setAcceptTime(Tools.changeDateFormatDay(po.getAcceptTime()));
		form.setBillId(po.getBillId());
		form.setClientName(ErpCommon.getClientNameByClientId(dao, po
				.getClientId()));
		form.setToothColor(po.getToothColor());
		form.setOtherColor(po.getOtherColor());
		form
				.setDoctorName(ErpCommon.getLinkmanNameById(dao, po
						.getDoctorId()));
		form.setOperationer(po.getOperationer());
		form.setOperationerName(Common.getUserNameByUserId(po.getOperationer(),
				dao));
		form.setState(po.getState());
		form.setIsBreakoff(po.getIsBreakoff());
		// Label priority: a pending remake (againModelState "1") wins over a breakoff, and a
		// breakoff wins over the normal flow-state name. An unknown flow code gives an empty
		// label.
		if(po.getAgainModelState()!=null&&po.getAgainModelState().equals("1")){
			form.setFlowStateStr(重新取模);
		}else{
			if(po.getIsBreakoff()!=null&&po.getIsBreakoff().equals("1")){
				form.setFlowStateStr(订单中止);
			}else{
				form.setFlowStateStr(this.getFlowStateName(po.getFlowState()));
			}
		}
		form.setGlideNo(po.getGlideNo());
		form.setRequestDeliverTime(Tools.changeDateFormatDay(po.getRequestDeliverTime()));
		form.setModelGrade(po.getModelGrade());
		form.setModelRemark(po.getModelRemark());
		form.setFactDeliverTime(Tools.changeDateFormatDay(po.getFactDeliverTime()));
		form.setSuffererName(po.getSuffererName());
		form.setFlowState(po.getFlowState());
		
		// Only orders still at flow state "0" (not confirmed for production) are marked deletable.
		// flowState is dereferenced directly, so it must be non-null here.
		if(po.getFlowState().equals("0")){
			form.setCanDel("1");
		}else{
			form.setCanDel("0");
		}
		
		String canCheckedSet = "0";
		// Only the manager user id gets canCheckedSet "1". Roles are not checked here, unlike the
		// super rights in getViewData.
		if(transBean.getUserId().equals(Constant.MANAGER_USERID)){
			canCheckedSet = "1";
		}
		form.setCanCheckedSet(canCheckedSet);
		
		form.setAgainModelState(po.getAgainModelState());
		form.setIsPrintedCard(po.getIsPrintedCard());
		form.setIsTest(po.getIsTest());
		form.setIsUrgent(po.getIsUrgent());
		form.setIsInteriorDemand(po.getIsInteriorDemand());
		form.setBoxNumber(po.getBoxNumber());
		form.setTestTypeStr(Common.getDictNameByCode("testType", po.getIsTest(), dao));
		form.setIsChecked(po.getIsChecked());
		form.setOtherRemark(po.getOtherRemark());
		
		// The value Tools.roundWorkDays returns for now and the requested delivery time is passed
		// to the page as text in isDelay.
		long delayDays = Tools.roundWorkDays(Tools.getCurrentTime(), po.getRequestDeliverTime());
		form.setIsDelay(String.valueOf(delayDays));
		// Metal fields are filled only for a real metal choice; a null, empty or "0" id leaves all
		// of them unset. Wastage and weight are primitives, so they always appear as text such as
		// 0.0, while unit price and total price stay unset when null.
		if(po.getPreciousMetalId()!=null&&!po.getPreciousMetalId().equals("")
				&&!po.getPreciousMetalId().equals("0")){
			form.setPreciousMetalId(po.getPreciousMetalId());
			form.setMetalName(ErpCommon.getPreciousMetalNameById(po.getPreciousMetalId(), dao));
			if(po.getMetalUnitPrice()!=null){
				form.setMetalUnitPrice(po.getMetalUnitPrice().toString());	
			}
			form.setMetalUnitWastage(String.valueOf(po.getMetalUnitWastage()));
			form.setMetalWeight(String.valueOf(po.getMetalWeight()));
			if(po.getMetalSumPrice()!=null){
				form.setMetalSumPrice(po.getMetalSumPrice().toString());	
			}
		}
		
		// Form type "0" ties the task to an order (rework forms use "1" in createReturnWorkForm).
		// With no task, both the work task id and the work state stay unset.
		WorkTaskForm task = WorkCommon.getWorkTaskByBillId("0", po.getBillId(), dao);
		if(task!=null){
			form.setWorkTaskId(task.getTaskId());
			if(po.getAgainModelState()!=null&&po.getAgainModelState().equals("1")){
				form.setWorkStateStr(重新取模);
			}else{
				// A task with a blank current path name shows 进入车间 (entered the workshop) instead.
				if(task.getCurPathName()!=null&&!task.getCurPathName().equals("")){
					form.setWorkStateStr(task.getCurPathName());
				}else{
					form.setWorkStateStr("进入车间");
				}				
			}
		}
		
		// Each earlier rework form becomes one option. Its label joins the accept date, the rework
		// type name and the remark, and its value is the rework id. isReturn gets a check mark
		// only when at least one exists; otherwise isReturn and returnList both stay unset.
		List returnList = billDao.getReturnListByOrderFormId(po.getBillId(), dao);
		if(returnList.size() > 0){
			List tempList = new ArrayList();
			form.setIsReturn("√");
			for(int i=0;i<returnList.size();i++){
				SellReturnWorkForm returnform = (SellReturnWorkForm) returnList.get(i);
				String label = Tools.changeDateFormatDay(returnform.getAcceptTime())+"  "+Common.getDictNameByCode("returnType", returnform.getReturnType(), dao)+"  原因："+returnform.getRemark();
				LabelValueBean bean = new LabelValueBean(label,returnform.getReturnId());
				tempList.add(bean);
			}
			form.setReturnList(tempList);
		}
		// Order money is copied only when present, so a freshly loaded order without computed
		// money shows no amount.
		if(po.getOrderMoney()!=null){
			form.setOrderMoney(po.getOrderMoney().toString());
		}
		form.setIsStress(po.getIsStress());
		return form;
	}

	/**
	 * 获取订单详细信息
	 * 
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		// Opens a read session around getViewData and closes it once the form is built. The bill
		// id comes from the TransBean's business object.
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		TransBean transBean = (TransBean) obj;
		SellOrderFormActionForm billActionForm = this.getViewData(transBean, dao);
		
		dao.closeSession();
		return billActionForm;
	}

	/**
	 * Extends po2form_bill with the fields that only the detail, update, print, rework and
	 * previous/next pages need, plus every dropdown list those pages use. The bill id is read from
	 * the business object; previous and next overwrite it before calling this.
	 */
	private SellOrderFormActionForm getViewData(TransBean transBean, IPublicDAO dao) throws FindDataException {
		//获取订单款信息
		String key = (String) transBean.getBussObj();
		SellOrderFormDAO orderFormDao = new SellOrderFormDAO();
		// findByKey loads the order by the key text; a missing order leaves bill null, which the
		// following conversion does not allow.
		SellOrderForm bill = (SellOrderForm) dao.findByKey(SellOrderForm.class, key, false);
		SellOrderFormActionForm billActionForm = this.po2form_bill(transBean, bill, dao, orderFormDao);
		
		billActionForm.setInputMan(bill.getInputMan());
		billActionForm.setInputManStr(Common.getUserNameByUserId(bill.getInputMan(), dao));
		billActionForm.setAcceptMan(bill.getAcceptMan());
		billActionForm.setAcceptManStr(Common.getUserNameByUserId(bill.getAcceptMan(), dao));
		billActionForm.setDeliverMan(bill.getDeliverMan());
		billActionForm.setDeliverManStr(Common.getUserNameByUserId(bill.getDeliverMan(), dao));
		billActionForm.setInputTime(Tools.changeDateFormat(bill.getInputTime()));
		billActionForm.setAge(String.valueOf(bill.getAge()));
		billActionForm.setBarCode(bill.getBarCode());
		
		billActionForm.setClientId(bill.getClientId());
		billActionForm.setDoctorId(bill.getDoctorId());
		billActionForm.setFactDeliverTime(Tools.changeDateFormatDay(bill.getFactDeliverTime()));
		billActionForm.setJoinType(bill.getJoinType());
		billActionForm.setJoinTypeStr(Common.getDictNameByCode("joinType", bill.getJoinType(), dao));
		billActionForm.setModelGradeStr(Common.getDictNameByCode("modelGrade", bill.getModelGrade(), dao));
		billActionForm.setTestStartTime(Tools.changeDateFormatDay(bill.getTestStartTime()));
		billActionForm.setTestEndTime(Tools.changeDateFormatDay(bill.getTestEndTime()));
		billActionForm.setRemark(bill.getRemark());
		billActionForm.setAccessory(bill.getAccessory());
		billActionForm.setSex(bill.getSex());
		billActionForm.setSexStr(Common.getDictNameByCode("sex", bill.getSex(), dao));
		billActionForm.setWorkType(bill.getWorkType());
		billActionForm.setIsCheckMan(Common.isInRole("OrderCheckMan", transBean.getUserId(),dao));
		
		billActionForm.setFrameworkId(bill.getFrameworkId());
		billActionForm.setFrameworkCount(String.valueOf(bill.getFrameworkCount()));
		// Each of the five extra-part slots (framework here, then peg, other1, other2, other3) is
		// filled only when its product id is non-blank. Frame type is "1" for a base frame, else
		// "2" for an arranging-teeth product, and stays unset otherwise. Positions come from the
		// SellOtherPlace row that otherHandel stores for this slot under web place "2".
		if(bill.getFrameworkId()!=null&&!bill.getFrameworkId().trim().equals("")){
			BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class, bill.getFrameworkId(), false);
			billActionForm.setFrameworkName(product.getProductName());
			if(product.getIsBaseFrame()!=null&&!product.getIsBaseFrame().equals("")&&product.getIsBaseFrame().equals("1")){
				billActionForm.setFrameworkFrameType("1");
			}else if(product.getIsArrangingTeeth()!=null&&!product.getIsArrangingTeeth().equals("")&&product.getIsArrangingTeeth().equals("1")){
				billActionForm.setFrameworkFrameType("2");
			}
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", bill.getBillId(), "2", dao);
			if(otherPlace!=null){
				billActionForm.setFrameworkLT(otherPlace.getLt());
				billActionForm.setFrameworkLB(otherPlace.getLb());
				billActionForm.setFrameworkRT(otherPlace.getRt());
				billActionForm.setFrameworkRB(otherPlace.getRb());
			}
		}
		// Peg slot: same rules, with positions stored under web place "3".
		billActionForm.setPegId(bill.getPegId());
		billActionForm.setPegCount(String.valueOf(bill.getPegCount()));
		if(bill.getPegId()!=null&&!bill.getPegId().trim().equals("")){
			BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class, bill.getPegId(), false);
			billActionForm.setPegName(product.getProductName());
			if(product.getIsBaseFrame()!=null&&!product.getIsBaseFrame().equals("")&&product.getIsBaseFrame().equals("1")){
				billActionForm.setPegFrameType("1");
			}else if(product.getIsArrangingTeeth()!=null&&!product.getIsArrangingTeeth().equals("")&&product.getIsArrangingTeeth().equals("1")){
				billActionForm.setPegFrameType("2");
			}
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", bill.getBillId(), "3", dao);
			if(otherPlace!=null){
				billActionForm.setPegLT(otherPlace.getLt());
				billActionForm.setPegLB(otherPlace.getLb());
				billActionForm.setPegRT(otherPlace.getRt());
				billActionForm.setPegRB(otherPlace.getRb());
			}
		}
		// First other-part slot, positions under web place "4".
		billActionForm.setOther1Id(bill.getOther1Id());
		billActionForm.setOther1Count(String.valueOf(bill.getOther1Count()));
		if(bill.getOther1Id()!=null&&!bill.getOther1Id().trim().equals("")){
			BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class, bill.getOther1Id(), false);
			billActionForm.setOther1Name(product.getProductName());
			if(product.getIsBaseFrame()!=null&&!product.getIsBaseFrame().equals("")&&product.getIsBaseFrame().equals("1")){
				billActionForm.setOther1FrameType("1");
			}else if(product.getIsArrangingTeeth()!=null&&!product.getIsArrangingTeeth().equals("")&&product.getIsArrangingTeeth().equals("1")){
				billActionForm.setOther1FrameType("2");
			}
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", bill.getBillId(), "4", dao);
			if(otherPlace!=null){
				billActionForm.setOther1LT(otherPlace.getLt());
				billActionForm.setOther1LB(otherPlace.getLb());
				billActionForm.setOther1RT(otherPlace.getRt());
				billActionForm.setOther1RB(otherPlace.getRb());
			}
		}
		// Second other-part slot, positions under web place "5".
		billActionForm.setOther2Id(bill.getOther2Id());
		billActionForm.setOther2Count(String.valueOf(bill.getOther2Count()));
		if(bill.getOther2Id()!=null&&!bill.getOther2Id().trim().equals("")){
			BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class, bill.getOther2Id(), false);
			billActionForm.setOther2Name(product.getProductName());
			if(product.getIsBaseFrame()!=null&&!product.getIsBaseFrame().equals("")&&product.getIsBaseFrame().equals("1")){
				billActionForm.setOther2FrameType("1");
			}else if(product.getIsArrangingTeeth()!=null&&!product.getIsArrangingTeeth().equals("")&&product.getIsArrangingTeeth().equals("1")){
				billActionForm.setOther2FrameType("2");
			}
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", bill.getBillId(), "5", dao);
			if(otherPlace!=null){
				billActionForm.setOther2LT(otherPlace.getLt());
				billActionForm.setOther2LB(otherPlace.getLb());
				billActionForm.setOther2RT(otherPlace.getRt());
				billActionForm.setOther2RB(otherPlace.getRb());
			}
		}
		// Third other-part slot, positions under web place "6".
		billActionForm.setOther3Id(bill.getOther3Id());
		billActionForm.setOther3Count(String.valueOf(bill.getOther3Count()));
		if(bill.getOther3Id()!=null&&!bill.getOther3Id().trim().equals("")){
			BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class, bill.getOther3Id(), false);
			billActionForm.setOther3Name(product.getProductName());
			if(product.getIsBaseFrame()!=null&&!product.getIsBaseFrame().equals("")&&product.getIsBaseFrame().equals("1")){
				billActionForm.setOther3FrameType("1");
			}else if(product.getIsArrangingTeeth()!=null&&!product.getIsArrangingTeeth().equals("")&&product.getIsArrangingTeeth().equals("1")){
				billActionForm.setOther3FrameType("2");
			}
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", bill.getBillId(), "6", dao);
			if(otherPlace!=null){
				billActionForm.setOther3LT(otherPlace.getLt());
				billActionForm.setOther3LB(otherPlace.getLb());
				billActionForm.setOther3RT(otherPlace.getRt());
				billActionForm.setOther3RB(otherPlace.getRb());
			}
		}
		
		// allColor joins the main colour and the other colour with " , ", so A2 and B1 give A2 ,
		// B1. With no main colour it stays unset even when another colour exists.
		if(billActionForm.getToothColor()!=null&&!billActionForm.getToothColor().equals("")){
			String color = "";
			color = billActionForm.getToothColor();
			if(billActionForm.getOtherColor()!=null&&!billActionForm.getOtherColor().equals("")){
				color += " , "+billActionForm.getOtherColor();
			}
			billActionForm.setAllColor(color);
		}
		
		//获取牙位信息
		List<?> toothList = orderFormDao.getToothList(bill.getBillId(), dao);
		List<SellOrderFormToothListActionForm> formList = new ArrayList<SellOrderFormToothListActionForm>();
		// sameColorMap keeps one tooth form per colour. A later tooth with a colour already seen
		// replaces the earlier entry, so colours A2, A2, B1 give two keys, with A2 mapped to the
		// second tooth.
		Map<String,SellOrderFormToothListActionForm> sameColorMap = new HashMap<String,SellOrderFormToothListActionForm>();
		for(int i = 0;i<toothList.size();i++){
			SellOrderFormToothList tooth = (SellOrderFormToothList) toothList.get(i);
			SellOrderFormToothListActionForm toothForm = po2form_tooth(tooth,dao);
			sameColorMap.put(toothForm.getColor(), toothForm);
			formList.add(toothForm);
		}
		billActionForm.setToothList(formList);
		billActionForm.setSameColorMap(sameColorMap);
		
		//获取该产品加价信息
		List productsList = ErpCommon.getProductList("0", bill.getBillId(), dao);
		List productPriceList = new ArrayList();
		for(int i=0;i<productsList.size();i++){
			SellProductPrice productPrice = (SellProductPrice) productsList.get(i);
			SellProductPriceActionForm priceForm = new SellProductPriceActionForm();
			priceForm.setAmount(String.valueOf(productPrice.getAmount()));
			priceForm.setBillId(bill.getBillId());
			if(productPrice.getPrice()!=null){
				priceForm.setPrice(productPrice.getPrice().toString());
			}
			if(productPrice.getReturnPrice()!=null){
				priceForm.setReturnPrice(productPrice.getReturnPrice().toString());
			}
			priceForm.setPriceId(productPrice.getPriceId());
			priceForm.setProductId(productPrice.getProductId());
			priceForm.setProductName(ErpCommon.getProductNameByProductId(dao, productPrice.getProductId()));
			productPriceList.add(priceForm);
		}
		billActionForm.setProductPriceList(productPriceList);
		
		// The header product name is the first tooth row's product name, or empty when the order
		// has no teeth.
		if(formList.size()>0){
			billActionForm.setProductName(formList.get(0).getProductName());
		}else{
			billActionForm.setProductName("");
		}
		
		billActionForm.setSex_datadict(Common.getHtmlDataDict("sex",dao));
		billActionForm.setJoinType_datadict(Common.getHtmlDataDict("joinType",dao));
		// The doctor list is limited to the linkmen of the order's client, unlike toAdd, which
		// starts with an empty list.
		billActionForm.setDoctor_datadict(ErpCommon.getLinkmanListByClientId(dao,bill.getClientId()));
		
		billActionForm.setHotRemark_datadict(Common.getHtmlDataDict("hotRemark",dao));
		billActionForm.setAccessory_datadict(Common.getHtmlDataDict("hotAccessory",dao));
		billActionForm.setOtherRemark_datadict(Common.getHtmlDataDict("hotOtherRemark",dao));
		billActionForm.setTestType_datadict(Common.getHtmlDataDict("testType",dao));
		billActionForm.setToothColor_datadict(this.getToothColorDataDict("color",dao));
		billActionForm.setPreciousMetal_datadict(ErpCommon.getPreciousMetal_datadict(dao));
		billActionForm.setPreciousMetalList(ErpCommon.getPreciousMetalList(dao));
		billActionForm.setModelGrade_datadict(Common.getHtmlDataDict("modelGrade",dao));
		billActionForm.setHotModelRemark_datadict(Common.getHtmlDataDict("hotModelRemark",dao));
		// Default date for the return-goods dialog; postUntreadGoods later splits it into the
		// ledger year and month.
		billActionForm.setUntreadTime(Tools.getNowDate());
		
		//获取折扣
		List discountList = Common.getDataDict("orderDiscount", dao);
		billActionForm.setDiscount_datadict(discountList);
		// The discount text that po2form_bill already set is used as the dictionary code for the
		// displayed discount name.
		billActionForm.setDiscountStr(Common.getDictNameByCode("orderDiscount", billActionForm.getDiscount(), dao));
		
		String canSuperUpdate = "0";
		String canSuperDel = "0";
		// Both super rights are granted together, either to the manager user or to any user
		// holding the OrderSuperDel role.
		if(transBean.getUserId().equals(Constant.MANAGER_USERID) || Common.isInRole("OrderSuperDel",transBean.getUserId(), dao)){
			canSuperUpdate = "1";
			canSuperDel = "1";
		}
		billActionForm.setCanSuperUpdate(canSuperUpdate);
		billActionForm.setCanSuperDel(canSuperDel);
		
		// Without an orderForm_zero setting the page is told "1"; toAdd applies the same default.
		SysConfig orderForm_zero = Common.getConfig("orderForm_zero",dao);
		if(orderForm_zero!=null){
			billActionForm.setIsOrderFormZero(orderForm_zero.getValue());
		}else{
			billActionForm.setIsOrderFormZero("1");
		}
		
		return billActionForm;
	}

	/**
	 * Copies one stored tooth row into its form and adds the product name; prices are not touched
	 * here.
	 */
	private SellOrderFormToothListActionForm po2form_tooth(
			SellOrderFormToothList tooth,IPublicDAO dao) {
		SellOrderFormToothListActionForm toothForm = new SellOrderFormToothListActionForm();
		toothForm.setColor(tooth.getColor());
		toothForm.setListId(tooth.getListId());
		toothForm.setLocation(tooth.getLocation());
		toothForm.setNumber(tooth.getNumber());
		toothForm.setOrderFormId(tooth.getOrderFormId());
		toothForm.setProductId(tooth.getProductId());
		toothForm.setProductName(ErpCommon.getProductNameByProductId(dao, tooth.getProductId()));
		toothForm.setIsLose(tooth.getIsLose());
		return toothForm;
	}


	/**
	 * 添加订单信息
	 * 
	 */
	public Object postAdd(Object obj) throws Exception {
		// Saves a new order in one transaction, and the order of steps matters. The bill is filled
		// and saved first because otherHandel and the later helpers use its id. otherHandel then
		// writes the dependent rows and sets the money fields on the already saved bill, and the
		// commit writes them. The returned array holds the new id, the submitted form and two page
		// flags.
		TransBean transBean = (TransBean) obj;
		SellOrderFormActionForm form = (SellOrderFormActionForm) transBean.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		
		SellOrderForm bill = new SellOrderForm();
		bill = form2po_bill(form, bill, dao);
		// A new order starts active, unconfirmed, not printed and not broken off; enterWork may
		// move it on further below.
		bill.setState("0");
		bill.setFlowState("0");
		bill.setIsPrintedCard("0");
		bill.setIsBreakoff("0");
		
		// A number is generated only when its setting is exactly "1"; otherwise the trimmed value
		// typed into the form, already copied by form2po_bill, is kept.
		SysConfig orderFormBarCodeAutoConfig = Common.getConfig("orderFormBarCode_auto",dao);
		if(orderFormBarCodeAutoConfig!=null&&orderFormBarCodeAutoConfig.getValue()!=null&&orderFormBarCodeAutoConfig.getValue().equals("1")){
			bill.setBarCode(Common.createGlideNo("barCode", dao)); 
		}
		SysConfig orderFormGlideNoAutoConfig = Common.getConfig("orderFormGlideNo_auto",dao);
		if(orderFormGlideNoAutoConfig!=null&&orderFormGlideNoAutoConfig.getValue()!=null&&orderFormGlideNoAutoConfig.getValue().equals("1")){
			bill.setGlideNo(Common.createGlideNo("sellOrderForm", dao)); 
		}
		//续单录入
		SysConfig successional_continue_config = Common.getConfig("successional_continue",dao);
		SysConfig successional_showSuccessPage_config = Common.getConfig("successional_showSuccessPage",dao);
		
		SysConfig config = Common.getConfig("settleAccountType",dao);
		String settleAccountType = "0";//按照 接单时间  结账
		if(config!=null && config.getValue()!=null && !config.getValue().equals("")){
			settleAccountType = config.getValue();
		}
		
		// The chosen date is year-month-day text: the first part becomes payYear and the second
		// becomes payMonth, with parseInt dropping any leading zero, so a month part 03 gives 3.
		// Any setting other than "0" uses the requested delivery date instead of the accept date.
		if(settleAccountType.equals("0")){
			String[] payTemp = form.getAcceptTime().split("-");
			bill.setPayYear(Integer.parseInt(payTemp[0]));
			bill.setPayMonth(Integer.parseInt(payTemp[1]));
		}else{
			String[] payTemp = form.getRequestDeliverTime().split("-");
			bill.setPayYear(Integer.parseInt(payTemp[0]));
			bill.setPayMonth(Integer.parseInt(payTemp[1]));
		}
		
		// otherHandel, enterWork, the month ledger and the camera upload all read the order id, so
		// they must run after this save.
		String billId = dao.save(bill, false);
		
		otherHandel(bill,form,dao);
		
		// Only the exact text "true" starts production. enterWork reads the id from the business
		// object, so the id is written there first, and the caller sees the changed value
		// afterwards.
		if(form.getIsEnterWork()!=null&&form.getIsEnterWork().equals("true")){
			transBean.setBussObj(billId);
			enterWork(transBean, dao);
		}
		// Makes sure the client has a ledger row for the pay year and month just set; a row that
		// already exists is left as it is.
		this.createEmptyReceiveMonthInfo(bill.getClientId(), bill.getPayYear(),
				bill.getPayMonth(), dao);
		// When an upload fails, handleCameraUpload rolls the transaction back and throws, so the
		// commit below is not reached.
		if (transBean.getBussObj("cameraMap") != null) {
			handleCameraUpload((TreeMap) transBean.getBussObj("cameraMap"), bill, dao);
		}
		
		dao.endTransaction(true);
		
		// Both flags default to "1" and become "0" only when their setting is exactly "0"; a
		// missing setting keeps the default.
		String isContinue = "1";
		
		if(successional_continue_config!=null&&successional_continue_config.getValue()!=null&&successional_continue_config.getValue().equals("0")){
			isContinue = "0";
		}
		
		String isShowSucessed = "1";
		
		if(successional_showSuccessPage_config!=null&&successional_showSuccessPage_config.getValue()!=null&&successional_showSuccessPage_config.getValue().equals("0")){
			isShowSucessed = "0";
		}
		
		return new Object[] { billId, form, isContinue, isShowSucessed};
	}
	
	/**
	 * Uploads each camera file in key order and appends its upload id plus "#" to photos, so two
	 * files give "12#15#". A failed upload rolls the caller's transaction back and throws an
	 * unchecked exception, so the caller does not reach its commit.
	 */
	private void handleCameraUpload(TreeMap fileNameMap, SellOrderForm bill, IPublicDAO dao) {
		Iterator iterator = fileNameMap.keySet().iterator();
		while (iterator.hasNext()) {
			// Each sorted key is a single file path, wrapped in a one-element array because that
			// is the form Common.uploadFile takes.
			String[] filePath = { (String) iterator.next() };
			
			UploadFileDTO uploadFileDTO;
			try {
				if (filePath != null) {
					uploadFileDTO = Common.uploadFile(filePath, FILEPATH, null, dao);
					if(bill.getPhotos()==null){
						bill.setPhotos(String.valueOf(uploadFileDTO.getUpLoadFileId())+"#");
					}else{
						bill.setPhotos(bill.getPhotos()+uploadFileDTO.getUpLoadFileId()+"#");
					}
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
				dao.endTransaction(false);
				throw new RuntimeException(e);
			}
			
		}
	}
	/**
	 * 创建一个只有时间的账本件
	 * @param clientId
	 * @param payYear
	 * @param payMonth
	 * @param dao
	 * @throws FindDataException 
	 * @throws AddDataException 
	 */
	private void createEmptyReceiveMonthInfo(String clientId, int payYear,
			int payMonth, IPublicDAO dao) throws FindDataException, AddDataException {
		SellReceiveMoneyDAO receiveDao = new SellReceiveMoneyDAO();
		// Looks up the ledger row for this client, year and month. When one exists nothing is
		// changed here, so its amounts stay as they are.
		SellReceiveMoneyMonthInfo monthInfo = receiveDao.getMonthInfo(clientId, payYear, payMonth, dao);
		if(monthInfo==null){//新创建应收款月账本件
			// A new row starts with all three amounts at zero, receive state "3" and state "0";
			// the rows that postUntreadGoods creates use receive state "0" instead.
			monthInfo = new SellReceiveMoneyMonthInfo();
			monthInfo.setAllMoney(new BigDecimal(0));
			monthInfo.setClientId(clientId);
			monthInfo.setNoReceivedMoney(new BigDecimal(0));
			monthInfo.setReceivedMoney(new BigDecimal(0));
			monthInfo.setReceiveState("3");
			monthInfo.setReceiveYear(payYear);
			monthInfo.setReceiveMonth(payMonth);
			monthInfo.setState("0");
			dao.save(monthInfo, false);
		}
	}
	/**
	 * 保存其他部件位置、牙位及产品价格，并计算订单金额
	 * @param bill
	 * @param form
	 * @throws FindDataException
	 * @throws AddDataException 
	 */
	private void otherHandel(SellOrderForm bill, SellOrderFormActionForm form, IPublicDAO dao) throws AddDataException, FindDataException {
		// Needs the bill to have an id already. It stores one position row per chosen extra part
		// (form type "0", web place "2" for framework through "6" for other3). It then stores one
		// row per tooth entry, gathers per-product price data in priceMap, and finally stores one
		// SellProductPrice per product while summing the order's money into bill. The update paths
		// delete the old rows before calling it.
		if(form.getFrameworkId()!=null&&!form.getFrameworkId().equals("")){
			SellOtherPlace frameworkOtherPlace = new SellOtherPlace();
			frameworkOtherPlace.setFormId(bill.getBillId());
			frameworkOtherPlace.setFormType("0");
			frameworkOtherPlace.setWebPlace("2");
			frameworkOtherPlace.setLt(form.getFrameworkLT());
			frameworkOtherPlace.setLb(form.getFrameworkLB());
			frameworkOtherPlace.setRt(form.getFrameworkRT());
			frameworkOtherPlace.setRb(form.getFrameworkRB());
			dao.save(frameworkOtherPlace, false);
		}
		if(form.getPegId()!=null&&!form.getPegId().equals("")){
			SellOtherPlace pegOtherPlace = new SellOtherPlace();
			pegOtherPlace.setFormId(bill.getBillId());
			pegOtherPlace.setFormType("0");
			pegOtherPlace.setWebPlace("3");
			pegOtherPlace.setLt(form.getPegLT());
			pegOtherPlace.setLb(form.getPegLB());
			pegOtherPlace.setRt(form.getPegRT());
			pegOtherPlace.setRb(form.getPegRB());
			dao.save(pegOtherPlace, false);
		}
		if(form.getOther1Id()!=null&&!form.getOther1Id().equals("")){
			SellOtherPlace other1OtherPlace = new SellOtherPlace();
			other1OtherPlace.setFormId(bill.getBillId());
			other1OtherPlace.setFormType("0");
			other1OtherPlace.setWebPlace("4");
			other1OtherPlace.setLt(form.getOther1LT());
			other1OtherPlace.setLb(form.getOther1LB());
			other1OtherPlace.setRt(form.getOther1RT());
			other1OtherPlace.setRb(form.getOther1RB());
			dao.save(other1OtherPlace, false);
		}
		if(form.getOther2Id()!=null&&!form.getOther2Id().equals("")){
			SellOtherPlace other2OtherPlace = new SellOtherPlace();
			other2OtherPlace.setFormId(bill.getBillId());
			other2OtherPlace.setFormType("0");
			other2OtherPlace.setWebPlace("5");
			other2OtherPlace.setLt(form.getOther2LT());
			other2OtherPlace.setLb(form.getOther2LB());
			other2OtherPlace.setRt(form.getOther2RT());
			other2OtherPlace.setRb(form.getOther2RB());
			dao.save(other2OtherPlace, false);
		}
		if(form.getOther3Id()!=null&&!form.getOther3Id().equals("")){
			SellOtherPlace other3OtherPlace = new SellOtherPlace();
			other3OtherPlace.setFormId(bill.getBillId());
			other3OtherPlace.setFormType("0");
			other3OtherPlace.setWebPlace("6");
			other3OtherPlace.setLt(form.getOther3LT());
			other3OtherPlace.setLb(form.getOther3LB());
			other3OtherPlace.setRt(form.getOther3RT());
			other3OtherPlace.setRb(form.getOther3RB());
			dao.save(other3OtherPlace, false);
		}
		// priceMap maps a product id to {client price, return price, amount}, all kept as text
		// until the pricing loop parses them.
		Map<String,Object[]> priceMap = new HashMap<String,Object[]>();
		List<String> toothList = new ArrayList<String>();
		if (form.getTooths() != null) {
			String[] tooths = form.getTooths();
			for (int i = 0; i < tooths.length; i++) {
				// Each tooth entry is productId#location#number#color#price#returnPrice#isLose. It
				// needs seven fields with a non-empty last one, because String.split discards
				// trailing empty fields.
				String[] temp = tooths[i].split("#");
				SellOrderFormToothList tooth = new SellOrderFormToothList();
				tooth.setProductId(temp[0]);
				tooth.setLocation(temp[1]);
				tooth.setNumber(temp[2]);
				tooth.setColor(temp[3]);
				tooth.setOrderFormId(bill.getBillId());
				tooth.setIsLose(temp[6]);
				dao.save(tooth, false);
				
				toothList.add(tooth.getProductId());
				
				BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class, tooth.getProductId(), false);
				
				// For products that are not base frames the amount grows by one per tooth, so
				// three teeth of the same crown product give amount 3. Base-frame products stay at
				// 1 here and get their real amount from computBaseFrameAmount later. A repeated
				// product keeps the price fields of its last tooth.
				int toothAmount = 1;
				
				if((product.getIsBaseFrame()==null||product.getIsBaseFrame().trim().equals("")||product.getIsBaseFrame().equals("0"))){
					if(priceMap.containsKey(tooth.getProductId())){
						Object[] tempObj = priceMap.get(tooth.getProductId());
						toothAmount = Integer.parseInt(tempObj[2].toString());
						toothAmount++;
					}
				}
				priceMap.put(tooth.getProductId(), new Object[]{temp[4],temp[5],String.valueOf(toothAmount)});
			}
		}
		// Extra parts are priced with their form prices and counts, and they overwrite any tooth
		// entry for the same product. A part whose stored count is 0 is not priced. The count
		// stays as the form's text, which form2po_bill has already parsed once.
		if(bill.getFrameworkId()!=null&&!bill.getFrameworkId().equals("")&&bill.getFrameworkCount()>0){
			priceMap.put(bill.getFrameworkId(), new Object[]{form.getFrameworkClientPrice(),form.getFrameworkReturnPrice(),form.getFrameworkCount()});
		}
		
		if(bill.getPegId()!=null&&!bill.getPegId().equals("")&&bill.getPegCount()>0){
			priceMap.put(bill.getPegId(), new Object[]{form.getPegClientPrice(),form.getPegReturnPrice(),form.getPegCount()});
		}
		if(bill.getOther1Id()!=null&&!bill.getOther1Id().equals("")&&bill.getOther1Count()>0){
			priceMap.put(bill.getOther1Id(), new Object[]{form.getOther1ClientPrice(),form.getOther1ReturnPrice(),form.getOther1Count()});
		}
		if(bill.getOther2Id()!=null&&!bill.getOther2Id().equals("")&&bill.getOther2Count()>0){
			priceMap.put(bill.getOther2Id(), new Object[]{form.getOther2ClientPrice(),form.getOther2ReturnPrice(),form.getOther2Count()});
		}
		if(bill.getOther3Id()!=null&&!bill.getOther3Id().equals("")&&bill.getOther3Count()>0){
			priceMap.put(bill.getOther3Id(), new Object[]{form.getOther3ClientPrice(),form.getOther3ReturnPrice(),form.getOther3Count()});
		}
		
		// orderMoney sums the product subtotals, while factMoney sums each subtotal minus its
		// return subtotal.
		BigDecimal orderMoney = new BigDecimal(0);
		BigDecimal factMoney = new BigDecimal(0);
		
		ClientPriceDAO priceDao = new ClientPriceDAO();
		Iterator<String> priceIter = priceMap.keySet().iterator();
		while(priceIter.hasNext()){
			String productId = priceIter.next();
			
			BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class, productId, false);
			
			SellProductPrice productPrice = new SellProductPrice();
			productPrice.setFormType("0");
			productPrice.setFormId(bill.getBillId());
			productPrice.setProductId(productId);
			
			Object[] temp = priceMap.get(productId);
			// A missing client price is logged with the client and product names and treated as 0,
			// so the order is saved with that line at zero instead of failing.
			if(temp[0]!=null&&!temp[0].toString().equals("")){
				productPrice.setPrice(new BigDecimal(temp[0].toString()));
			}else{
				log.error(ErpCommon.getClientNameByClientId(dao, bill.getClientId())+"的"+ErpCommon.getProductNameByProductId(dao, productId)+"的价格未设置！未设置时系统将设置该产品价格为0 ！");
				productPrice.setPrice(new BigDecimal(0));
			}
			if(temp[1]!=null&&!temp[1].toString().equals("")){
				productPrice.setReturnPrice(new BigDecimal(temp[1].toString()));
			}else{
				productPrice.setReturnPrice(new BigDecimal(0));
			}
			// Base-frame products take their amount from computBaseFrameAmount (the part count, or
			// the number of jaws with positions); all other products use the collected amount.
			if(product.getIsBaseFrame()!=null&&product.getIsBaseFrame().equals("1")){
				productPrice.setAmount(this.computBaseFrameAmount(form,productId,bill.getBillId(),dao,temp[2].toString()));
			}else{
				productPrice.setAmount(Integer.parseInt(temp[2].toString()));
			}
			
			BigDecimal subTotal;
			BigDecimal returnSubTotal;
			// isComputeAmount "0" marks a flat line: the subtotal is the unit price whatever the
			// amount, so price 120 with amount 3 still gives 120, and the return subtotal is the
			// return price.
			if(product.getIsComputeAmount()!=null&&product.getIsComputeAmount().equals("0")){
				productPrice.setSubTotal(productPrice.getPrice());
				productPrice.setReturnSubTotal(productPrice.getReturnPrice());
			}else{
				CrmClientPrice clientPrice = priceDao.getClientPrice(bill.getClientId(), productId, dao);
				subTotal = new BigDecimal(0);
				returnSubTotal = new BigDecimal(0);
				// Per-jaw pricing needs all of the following: an arranging-teeth product with auto
				// compute on, a client price row with a top price set and a positive top amount,
				// and a positive unit price. Any other product falls to the price-times-amount
				// branch.
				if(product.getIsArrangingTeeth()!=null&&product.getIsArrangingTeeth().equals("1")&&
						product.getIsAutoComput()!=null&&product.getIsAutoComput().equals("1")&&
						clientPrice!=null&&clientPrice.getTopPrice()!=null&&clientPrice.getTopAmount()>0
						&&productPrice.getPrice().doubleValue()>0){
					// place holds {upper left, upper right, lower left, lower right}. A jaw's
					// count is the total character length of its two position strings, and that
					// length is used as its number of positions.
					String place[] = this.getProductPlace(form,productId,bill.getBillId(),dao);
					int topLength = place[0].length()+place[1].length();
					int bottomLength = place[2].length()+place[3].length();
					
					// Upper jaw: above topAmount positions the line costs topPrice and returns are
					// capped at topAmount. Otherwise price times count is raised to startPrice
					// when it is lower and then capped at topPrice. With price 100, start 150, top
					// 500 and top amount 6: 1 position gives 150, 4 give 400, 5 and 7 give 500,
					// and 0 give 0, since the start price needs a count above zero.
					if(clientPrice.getTopAmount()>0&&topLength>clientPrice.getTopAmount()){
						if(clientPrice.getTopPrice()!=null){
							subTotal = subTotal.add(clientPrice.getTopPrice());
							returnSubTotal = returnSubTotal.add(productPrice.getReturnPrice().multiply(new BigDecimal(clientPrice.getTopAmount())));
						}
					}else{
						BigDecimal t = productPrice.getPrice().multiply(new BigDecimal(topLength));
						if(topLength>0&&clientPrice.getStartPrice()!=null&&t.compareTo(clientPrice.getStartPrice())<0){
							t = clientPrice.getStartPrice();
						}
						if(clientPrice.getTopPrice()!=null&&t.compareTo(clientPrice.getTopPrice())>0){
							subTotal = subTotal.add(clientPrice.getTopPrice());
						}else{
							subTotal = subTotal.add(t);
						}
						returnSubTotal = returnSubTotal.add(productPrice.getReturnPrice().multiply(new BigDecimal(topLength)));
					}
					// The lower jaw follows the same rules with its own count, and the results for
					// both jaws are added into one subtotal.
					if(clientPrice.getTopAmount()>0&&bottomLength>clientPrice.getTopAmount()){
						if(clientPrice.getTopPrice()!=null){
							subTotal = subTotal.add(clientPrice.getTopPrice());
							returnSubTotal = returnSubTotal.add(productPrice.getReturnPrice().multiply(new BigDecimal(clientPrice.getTopAmount())));
						}
					}else{
						BigDecimal t = productPrice.getPrice().multiply(new BigDecimal(bottomLength));
						if(bottomLength>0&&clientPrice.getStartPrice()!=null&&t.compareTo(clientPrice.getStartPrice())<0){
							t = clientPrice.getStartPrice();
						}
						if(clientPrice.getTopPrice()!=null&&t.compareTo(clientPrice.getTopPrice())>0){
							subTotal = subTotal.add(clientPrice.getTopPrice());
						}else{
							subTotal = subTotal.add(t);
						}
						returnSubTotal = returnSubTotal.add(productPrice.getReturnPrice().multiply(new BigDecimal(bottomLength)));
					}
				}else{
					// Default: the subtotal is price times amount and the return subtotal is
					// return price times amount, so 3 teeth at 100 with return price 20 give 300
					// and 60.
					subTotal = productPrice.getPrice().multiply(new BigDecimal(productPrice.getAmount()));
					returnSubTotal = productPrice.getReturnPrice().multiply(new BigDecimal(productPrice.getAmount()));
				}
				productPrice.setSubTotal(subTotal);
				productPrice.setReturnSubTotal(returnSubTotal);
			}
			
			// With that example, 300 is added to orderMoney and 240 to factMoney before the price
			// row is saved.
			orderMoney = orderMoney.add(productPrice.getSubTotal());
			factMoney = factMoney.add(productPrice.getSubTotal().subtract(productPrice.getReturnSubTotal()));
			dao.save(productPrice, false);
		}
		
		BigDecimal metalSumPrice = new BigDecimal(0);
		// The metal charge needs a real metal id, a unit price, and positive wastage and weight;
		// otherwise it is 0. The float factors go through new BigDecimal(float), which keeps the
		// float's exact binary value, so the product is rounded to 2 places. Mode 5 is
		// BigDecimal.ROUND_HALF_DOWN. Price 300, weight 2.5 and wastage 1.2 give 900.0000357...,
		// which rounds to 900.00.
		if(bill.getPreciousMetalId()!=null&&!bill.getPreciousMetalId().equals("")
				&&!bill.getPreciousMetalId().equals("0")&&bill.getMetalUnitPrice()!=null&&bill.getMetalUnitWastage()>0&&bill.getMetalWeight()>0){
			metalSumPrice = bill.getMetalUnitPrice().multiply(new BigDecimal(bill.getMetalWeight())).multiply(new BigDecimal(bill.getMetalUnitWastage())).setScale(2,5);
		}
		bill.setMetalSumPrice(metalSumPrice);
		
		// oprice is the full price before discount. The discount counts in tenths, so 8.5 turns an
		// oprice of 200 into 200 × 8.5 / 10 = 170, and factMoney gets the metal charge added
		// before the same factor. Blank discount text leaves both totals undiscounted;
		// form2po_bill stores 10 for that case.
		bill.setOprice(orderMoney.add(metalSumPrice));
		if(form.getDiscount()!=null&&!form.getDiscount().equals("")){
			bill.setOrderMoney(bill.getOprice().multiply(new BigDecimal(form.getDiscount())).divide(new BigDecimal(10)));
			bill.setFactMoney(factMoney.add(metalSumPrice).multiply(new BigDecimal(form.getDiscount())).divide(new BigDecimal(10)));
		}else{
			bill.setOrderMoney(bill.getOprice());
			bill.setFactMoney(factMoney.add(metalSumPrice));
		}
		
	}

	/**
	 * When the product is one of the five extra parts, the given count is used. Otherwise the
	 * amount is the number of jaws that have any position for it in this bill, which is 0, 1 or 2;
	 * positions only in the upper jaw give 1. It is called from otherHandel after this bill's
	 * tooth rows have been saved in the same transaction.
	 */
	private int computBaseFrameAmount(SellOrderFormActionForm actionForm,
			String productId, String billId, IPublicDAO dao,
			String defaultAmount) throws FindDataException {
		if(actionForm.getFrameworkId()!=null&&actionForm.getFrameworkId().equals(productId)){
			return Integer.parseInt(defaultAmount);
		}
		if(actionForm.getPegId()!=null&&actionForm.getPegId().equals(productId)){
			return Integer.parseInt(defaultAmount);
		}
		if(actionForm.getOther1Id()!=null&&actionForm.getOther1Id().equals(productId)){
			return Integer.parseInt(defaultAmount);
		}
		if(actionForm.getOther2Id()!=null&&actionForm.getOther2Id().equals(productId)){
			return Integer.parseInt(defaultAmount);
		}
		if(actionForm.getOther3Id()!=null&&actionForm.getOther3Id().equals(productId)){
			return Integer.parseInt(defaultAmount);
		}
		String[] temp = new SellOrderFormDAO().getOrderFormPlaceByProductId(billId, productId, dao);
		int amount = 0;
		// Indices 0 and 1 count as the upper jaw and 2 and 3 as the lower jaw, the same split
		// otherHandel uses for per-jaw pricing.
		if(temp[0].length()+temp[1].length()>0){
			amount++;
		}
		if(temp[2].length()+temp[3].length()>0){
			amount++;
		}
		return amount;
	}

	/**
	 * Returns four position strings in the order upper left, upper right, lower left, lower right.
	 * Extra-part slots supply them from the form, and any other product gets them from the DAO for
	 * this bill. The first slot whose id matches wins.
	 */
	private String[] getProductPlace(SellOrderFormActionForm actionForm,
			String productId, String billId, IPublicDAO dao) throws FindDataException {
		if(actionForm.getFrameworkId()!=null&&actionForm.getFrameworkId().equals(productId)){
			return new String[]{actionForm.getFrameworkLT(),actionForm.getFrameworkRT(),actionForm.getFrameworkLB(),actionForm.getFrameworkRB()}; 
		}
		if(actionForm.getPegId()!=null&&actionForm.getPegId().equals(productId)){
			return new String[]{actionForm.getPegLT(),actionForm.getPegRT(),actionForm.getPegLB(),actionForm.getPegRB()};
		}
		if(actionForm.getOther1Id()!=null&&actionForm.getOther1Id().equals(productId)){
			return new String[]{actionForm.getOther1LT(),actionForm.getOther1RT(),actionForm.getOther1LB(),actionForm.getOther1RB()};
		}
		if(actionForm.getOther2Id()!=null&&actionForm.getOther2Id().equals(productId)){
			return new String[]{actionForm.getOther2LT(),actionForm.getOther2RT(),actionForm.getOther2LB(),actionForm.getOther2RB()};
		}
		if(actionForm.getOther3Id()!=null&&actionForm.getOther3Id().equals(productId)){
			return new String[]{actionForm.getOther3LT(),actionForm.getOther3RT(),actionForm.getOther3LB(),actionForm.getOther3RB()};
		}
		return new SellOrderFormDAO().getOrderFormPlaceByProductId(billId, productId, dao);
	}

	/**
	 * Copies the editable form fields onto po, for new orders and existing ones alike. Blank
	 * counts become 0 and blank flags become "0". Blank age, a null tooth list and blank metal
	 * values leave po's current value alone, which on update keeps what was stored. Barcode and
	 * glide number are trimmed, so the form must supply both.
	 */
	private SellOrderForm form2po_bill(SellOrderFormActionForm form,
			SellOrderForm po, IPublicDAO dao) throws Exception {
		if(form.getDiscount()!=null&&!form.getDiscount().equals("")){
			po.setDiscount(Float.parseFloat(form.getDiscount()));
		}else{
			// 10 means no discount, because otherHandel multiplies by the discount and then
			// divides by 10.
			po.setDiscount(10);
		}
		po.setAcceptTime(Tools.stringToDate(form.getAcceptTime()));
		if(form.getAge()!=null&&!form.getAge().trim().equals("")){
			po.setAge(Integer.parseInt(form.getAge()));
		}
		po.setBarCode(form.getBarCode().trim());
		po.setClientId(form.getClientId());
		po.setToothColor(form.getToothColor());
		po.setOtherColor(form.getOtherColor());
		
		po.setDoctorId(form.getDoctorId());
		po.setGlideNo(form.getGlideNo().trim());
		po.setJoinType(form.getJoinType());
		po.setOperationer(form.getOperationer());
		po.setBoxNumber(form.getBoxNumber());
		po.setModelGrade(form.getModelGrade());
		po.setModelRemark(form.getModelRemark());
		po.setRemark(form.getRemark());
		po.setAccessory(form.getAccessory());
		po.setRequestDeliverTime(Tools.stringToDate(form.getRequestDeliverTime()));
		po.setSex(form.getSex());
		po.setSuffererName(form.getSuffererName());
		po.setAcceptMan(form.getAcceptMan());
		po.setDeliverMan(form.getDeliverMan());
		po.setInputMan(form.getInputMan());
		po.setInputTime(Tools.stringToDateTime(form.getInputTime()));
		
		po.setFrameworkId(form.getFrameworkId());
		if(form.getFrameworkCount()!=null&&!form.getFrameworkCount().trim().equals("")){
			po.setFrameworkCount(Integer.parseInt(form.getFrameworkCount()));
		}else{
			po.setFrameworkCount(0);
		}
		
		po.setPegId(form.getPegId());
		if(form.getPegCount()!=null&&!form.getPegCount().trim().equals("")){
			po.setPegCount(Integer.parseInt(form.getPegCount()));
		}else{
			po.setPegCount(0);
		}
		
		po.setOther1Id(form.getOther1Id());
		if(form.getOther1Count()!=null&&!form.getOther1Count().trim().equals("")){
			po.setOther1Count(Integer.parseInt(form.getOther1Count()));
		}else{
			po.setOther1Count(0);
		}
		
		po.setOther2Id(form.getOther2Id());
		if(form.getOther2Count()!=null&&!form.getOther2Count().trim().equals("")){
			po.setOther2Count(Integer.parseInt(form.getOther2Count()));
		}else{
			po.setOther2Count(0);
		}
		
		po.setOther3Id(form.getOther3Id());
		if(form.getOther3Count()!=null&&!form.getOther3Count().trim().equals("")){
			po.setOther3Count(Integer.parseInt(form.getOther3Count()));
		}else{
			po.setOther3Count(0);
		}
		
		if(form.getIsTest()!=null&&!form.getIsTest().equals("")){
			po.setIsTest(form.getIsTest());
		}else{
			po.setIsTest("0");
		}

		if(form.getIsUrgent()!=null&&!form.getIsUrgent().equals("")){
			po.setIsUrgent(form.getIsUrgent());
		}else{
			po.setIsUrgent("0");
		}
		
		// toothAmount is the number of tooth entries, counting several entries for one product
		// separately.
		if(form.getTooths()!=null){
			po.setToothAmount(form.getTooths().length);
		}
		
		if(form.getIsInteriorDemand()!=null&&!form.getIsInteriorDemand().equals("")){
			po.setIsInteriorDemand(form.getIsInteriorDemand());
		}else{
			po.setIsInteriorDemand("0");
		}
		po.setOtherRemark(form.getOtherRemark());
		po.setIsUpload("0");
		
		if(form.getMetalUnitPrice()!=null&&!form.getMetalUnitPrice().trim().equals("")){
			po.setMetalUnitPrice(new BigDecimal(form.getMetalUnitPrice()));
		}
		if(form.getMetalUnitWastage()!=null&&!form.getMetalUnitWastage().trim().equals("")){
			po.setMetalUnitWastage(Float.parseFloat(form.getMetalUnitWastage()));
		}
		if(form.getMetalWeight()!=null&&!form.getMetalWeight().trim().equals("")){
			po.setMetalWeight(Float.parseFloat(form.getMetalWeight()));
		}
		// The metal id is always copied, even when blank; otherHandel and po2form_bill treat blank
		// and "0" as no metal.
		po.setPreciousMetalId(form.getPreciousMetalId());
		
		po.setIsStress(form.getIsStress());
		return po;
	}

	/**
	 * 订单逻辑删除
	 * 
	 */
	public void delByKey(Object obj) throws DeleteDataException,FindDataException {
		// Logical delete for each id in the String[] business object: each order gets state "1"
		// and its breakoff flag cleared, all in one transaction. Unlike postSuperDel it leaves the
		// work task, send-goods bill and receivable untouched. A null business object does
		// nothing.
		TransBean transBean = (TransBean) obj;
		
		if(transBean.getBussObj()!=null){
			SellOrderFormDAO billDao = new SellOrderFormDAO();
			IPublicDAO dao = this.createPublicDAO();
			dao.beginTransaction();
			
			String[] keys = (String[]) transBean.getBussObj();
			for(int i=0;i<keys.length;i++){
				SellOrderForm po = (SellOrderForm) dao.findByKey(SellOrderForm.class, keys[i], false);
				po.setState("1");
				po.setIsBreakoff("0");
			}
			dao.endTransaction(true);
		}
		
	}

	/**
	 * 更新订单信息
	 * 
	 */
	public void postUpdate(Object obj) throws Exception {
		// Rewrites an order in one transaction. Fields come from the form, then position rows and
		// the rows removed by delExist and delProductPriceExist are deleted and rebuilt by
		// otherHandel, so the money totals are recomputed from scratch. The pay month here always
		// comes from the accept date, whatever settleAccountType says, and no ledger row is
		// created.
		TransBean transBean = (TransBean) obj;
		SellOrderFormActionForm form = (SellOrderFormActionForm) transBean
				.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();

		SellOrderForm bill = (SellOrderForm) dao.findByKey(
				SellOrderForm.class, form.getBillId(), false);
		form2po_bill(form, bill, dao);
		
		String[] payTemp = form.getAcceptTime().split("-");
		bill.setPayYear(Integer.parseInt(payTemp[0]));
		bill.setPayMonth(Integer.parseInt(payTemp[1]));
		
		SellOrderFormDAO orderFormDao = new SellOrderFormDAO();
		// The deletes must run before otherHandel; otherwise the rebuilt rows would sit next to
		// the old ones.
		ErpCommon.delOtherPlace("0", bill.getBillId(), dao);
		orderFormDao.delExist(bill.getBillId(), dao);
		orderFormDao.delProductPriceExist(bill.getBillId(), dao);
		
		this.otherHandel(bill,form,dao);
		
		// Same production hand-off as in postAdd, with the bill id put into the business object
		// first.
		if(form.getIsEnterWork()!=null&&form.getIsEnterWork().equals("true")){
			transBean.setBussObj(bill.getBillId());
			enterWork(transBean, dao);
		}
		
		if (transBean.getBussObj("cameraMap") != null) {
			handleCameraUpload((TreeMap) transBean.getBussObj("cameraMap"), bill, dao);
		}
		
		dao.endTransaction(true);
	}

	/**
	 * 查找数据组装CutPage
	 * 
	 */
	public Object postFind(TransBean transBean) throws FindDataException,ClassNotFoundException {
		// The business object is the query text passed to findCutPage; reInit first hands the
		// paging data of transBean to the DAO. Each row is converted with po2form_bill before the
		// session closes.
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.createSession();
		publicDAO.reInit(transBean);
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(), false);

		List<SellOrderFormActionForm> formList = new ArrayList<SellOrderFormActionForm>();

		for (int i = 0; i < cutPage.getBussDataList().size(); i++){
			SellOrderFormActionForm form = this.po2form_bill(transBean,(SellOrderForm) cutPage.getBussDataList().get(i),publicDAO, new SellOrderFormDAO());
			formList.add(form);
		}
		
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}
	
	/**
	 * The print view uses the same data as the detail view, including the dropdown lists.
	 */
	public Object toPrint(Object object) throws FindDataException,Exception{
		return this.getViewByKey(object);
	}
	
	/**
	 * 初始化添加订单页面
	 * 
	 */
	public Object toAdd(TransBean transBean) throws FindDataException {
		// Builds an empty entry form with dictionaries, defaults and auto-number placeholders.
		// When a previous form arrives as reForm for continuous entry, its client, doctor list and
		// staff are carried over, and its glide number and barcode are advanced with
		// ErpCommon.getNextGlideNo.
		SellOrderFormActionForm reForm = null;
		if(transBean.getBussObj("reForm")!=null){
			reForm = (SellOrderFormActionForm) transBean.getBussObj("reForm");
		}
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		SellOrderFormActionForm form = new SellOrderFormActionForm();
		form.setDoctor_datadict(new ArrayList());
		form.setSex_datadict(Common.getHtmlDataDict("sex",dao));
		form.setJoinType_datadict(Common.getHtmlDataDict("joinType",dao));
		form.setHotRemark_datadict(Common.getHtmlDataDict("hotRemark",dao));
		form.setAccessory_datadict(Common.getHtmlDataDict("hotAccessory",dao));
		form.setOtherRemark_datadict(Common.getHtmlDataDict("hotOtherRemark",dao));
		form.setTestType_datadict(Common.getHtmlDataDict("testType",dao));
		form.setToothColor_datadict(this.getToothColorDataDict("color",dao));
		form.setPreciousMetal_datadict(ErpCommon.getPreciousMetal_datadict(dao));
		form.setPreciousMetalList(ErpCommon.getPreciousMetalList(dao));
		form.setModelGrade_datadict(Common.getHtmlDataDict("modelGrade",dao));
		form.setHotModelRemark_datadict(Common.getHtmlDataDict("hotModelRemark",dao));
		
		//获取折扣
		List discountList = Common.getDataDict("orderDiscount", dao);
		form.setDiscount_datadict(discountList);
		
		form.setInputMan(transBean.getUserId());
		String inputMan = Common.getUserNameByUserId(transBean.getUserId(), dao);
		form.setInputManStr(inputMan);
		form.setInputTime(Tools.getNowTime());
		form.setAcceptTime(Tools.getNowDate());
		// The requested delivery date defaults to today moved by defaultProcessDays, or by 2 when
		// the setting is missing or empty.
		SysConfig config = Common.getConfig("defaultProcessDays",dao);
		if(config!=null&&config.getValue()!=null&&!config.getValue().equals("")){
			form.setRequestDeliverTime(Tools.moveDate(Tools.getNowDate(),Integer.parseInt(config.getValue())));
		}else{
			form.setRequestDeliverTime(Tools.moveDate(Tools.getNowDate(),2));
		}
		
		// With auto numbering on, the page shows the placeholder 自动生成 (generated automatically),
		// and postAdd later replaces it with a generated number.
		SysConfig orderFormGlideNoAutoConfig = Common.getConfig("orderFormGlideNo_auto",dao);
		if(orderFormGlideNoAutoConfig!=null){
			form.setOrderFormGlideNoAuto(orderFormGlideNoAutoConfig.getValue());
			if(orderFormGlideNoAutoConfig.getValue()!=null&&orderFormGlideNoAutoConfig.getValue().equals("1")){
				form.setGlideNo("自动生成"); 
			}
		}
		
		SysConfig orderFormBarCodeAutoConfig = Common.getConfig("orderFormBarCode_auto",dao);
		if(orderFormBarCodeAutoConfig!=null){
			form.setOrderFormBarCodeAuto(orderFormBarCodeAutoConfig.getValue());
			if(orderFormBarCodeAutoConfig.getValue()!=null&&orderFormBarCodeAutoConfig.getValue().equals("1")){
				form.setBarCode("自动生成"); 
			}
		}
		
		SysConfig orderForm_zero = Common.getConfig("orderForm_zero",dao);
		if(orderForm_zero!=null){
			form.setIsOrderFormZero(orderForm_zero.getValue());
		}else{
			form.setIsOrderFormZero("1");
		}
		
		if(reForm!=null){
			form.setClientId(reForm.getClientId());
			form.setClientName(reForm.getClientName());
			form.setDoctorId(reForm.getDoctorId());
			form.setDoctor_datadict(ErpCommon.getLinkmanListByClientId(dao,reForm.getClientId()));
			form.setOperationer(reForm.getOperationer());
			form.setOperationerName(reForm.getOperationerName());
			form.setAcceptMan(reForm.getAcceptMan());
			form.setAcceptManStr(reForm.getAcceptManStr());
			form.setDeliverMan(reForm.getDeliverMan());
			form.setDeliverManStr(reForm.getDeliverManStr());
			// A null glide number means auto numbering is off, so only then is the previous number
			// advanced; the barcode follows the same rule.
			if(form.getGlideNo()==null){
				form.setGlideNo(ErpCommon.getNextGlideNo(reForm.getGlideNo()));
			}
			if(form.getBarCode()==null){
				form.setBarCode(ErpCommon.getNextGlideNo(reForm.getBarCode()));
			}
		}
		dao.closeSession();
		return form;
	}
	
	/**
	 * 获取要更新信息的初始化页面
	 * 
	 */
	public Object toUpdate(Object obj) throws FindDataException {
		return this.getViewByKey(obj);
	}

	
	/**
	 * 获取查询页面
	 * 
	 */
	public Object toFind() throws FindDataException {
		return new SellOrderFormActionForm();
	}
	
	/**
	 * Codes "0" to "6" map to not confirmed, in production, awaiting shipment, completed, in
	 * rework, returned and in try-in. Any other code gives an empty string, and a null code fails
	 * on equals.
	 */
	public String getFlowStateName(String flowState){
		if(flowState.equals("0")){
			return "未确认生产";
		}else if(flowState.equals("1")){
			return "生产中";
		}else if(flowState.equals("2")){
			return "待出货";
		}else if(flowState.equals("3")){
			return "已完成";
		}else if(flowState.equals("4")){
			return "返工中";
		}else if(flowState.equals("5")){
			return "已退货";
		}else if(flowState.equals("6")){
			return "试戴中";
		}
		return "";
	}

	/**
	 * Checks the glide number first and returns its result at once when that result is "1";
	 * otherwise the barcode check decides. curBillId is passed to both checks, and the session is
	 * closed on both return paths.
	 */
	public String checkNumber(String glideNo, String barCode, String curBillId) throws FindDataException {
		IPublicDAO publicDao = this.createPublicDAO();
		publicDao.createSession();
		SellOrderFormDAO orderFormDao = new SellOrderFormDAO();
		String checkedValue = orderFormDao.checkGlideNo(publicDao,glideNo,curBillId);
		if(checkedValue.equals("1")){
			publicDao.closeSession();
			return checkedValue;
		}
		checkedValue = orderFormDao.checkBarCode(publicDao,barCode,curBillId);
		publicDao.closeSession();
		return checkedValue;
	}
	
	/**
	 * Starts production for the order whose id is in the business object, inside the caller's
	 * transaction. The order is reactivated (state "0", not broken off). Then either the trade
	 * path runs, for version Trade or when enableWorkFlow is not "1", or the workflow path creates
	 * a work task and sets flow state "1". The version entry must exist in applicationConfig,
	 * since equals is called on it.
	 */
	private void enterWork(TransBean transBean, IPublicDAO dao) throws FindDataException, AddDataException, DeleteDataException {
		String billId = (String) transBean.getBussObj();
		
		Map applicationConfigMap = StaticConfig.applicationConfig;
		String version = (String) applicationConfigMap.get("version");
		
		SellOrderForm orderForm = (SellOrderForm) dao.findByKey(SellOrderForm.class, billId, false);
		orderForm.setState("0");
		orderForm.setIsBreakoff("0");
		
		SysConfig workFlowConfig = Common.getConfig("enableWorkFlow", dao);
		boolean flag = false;
		
		if(workFlowConfig!=null&&workFlowConfig.getValue()!=null&&workFlowConfig.getValue().equals("1")){
			flag = true;
		}
		
		if(version.equals("Trade")||flag==false){
			this.runTradeVersion(orderForm,dao);
		}else{
			WorkCommon.createWorkTask("0",orderForm.getBillId(),orderForm.getGlideNo(),orderForm.getBarCode(),
					orderForm.getRemark(),orderForm.getRequestDeliverTime(),dao,orderForm.getClientId());
			orderForm.setFlowState("1");
			
			SysConfig sendGoodsBillCreate_config = Common.getConfig("sendGoodsBillCreateType", dao);
			// In the workflow path a send-goods bill is created at once only when
			// sendGoodsBillCreateType is "1".
			if(sendGoodsBillCreate_config!=null&&sendGoodsBillCreate_config.getValue()!=null&&sendGoodsBillCreate_config.getValue().equals("1")){
				ErpCommon.createSendGoodsBill("0", orderForm.getBillId(), orderForm.getGlideNo(), orderForm.getRequestDeliverTime(), dao, orderForm.getClientId(), orderForm.getBarCode());
			}
		}
	}
	
	/**
	 * Without workflow the order skips production: a send-goods bill is created for it and its
	 * flow state becomes "2" (awaiting shipment).
	 */
	private void runTradeVersion(SellOrderForm bill, IPublicDAO dao) throws FindDataException, AddDataException {
		ErpCommon.createSendGoodsBill("0", bill.getBillId(), bill.getGlideNo(), bill.getRequestDeliverTime(), dao, bill.getClientId(), bill.getBarCode());
		bill.setFlowState("2");
	}
	
	/**
	 * Public entry point that wraps the shared enterWork in its own transaction and commits it.
	 */
	public void enterWork(TransBean transBean) throws FindDataException, AddDataException, DeleteDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		this.enterWork(transBean, dao);
		dao.endTransaction(true);
	}

	/**
	 * Prepares the rework entry page from the order's detail view. The original glide number is
	 * kept in rawGlideNo and the reason list is swapped for outReturnReason. Fields that belong to
	 * the new rework form are cleared, dates are reset, and the barcode becomes the placeholder
	 * when returnFormBarCode_auto is "1".
	 */
	public Object getToReturnWorkData(TransBean transBean) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		
		SellOrderFormActionForm form = this.getViewData(transBean, dao);
		form.setRawGlideNo(form.getGlideNo());
		form.setHotRemark_datadict(Common.getHtmlDataDict("outReturnReason",dao));
		form.setReturnType_datadict(Common.getDataDict("returnType", dao));
		form.setBarCode("");
		form.setResponsibleParty_datadict(Common.getDataDict("responsibleParty", dao));
		form.setInputMan(transBean.getUserId());
		String inputMan = Common.getUserNameByUserId(transBean.getUserId(), dao);
		form.setInputManStr(inputMan);
		form.setInputTime(Tools.getCurrDateTime());
		form.setAcceptTime(Tools.getNowDate());
		SysConfig config = Common.getConfig("defaultProcessDays",dao);
		if(config!=null&&config.getValue()!=null&&!config.getValue().equals("")){
			form.setRequestDeliverTime(Tools.moveDate(Tools.getNowDate(),Integer.parseInt(config.getValue())));
		}else{
			form.setRequestDeliverTime(Tools.moveDate(Tools.getNowDate(),2));
		}
		form.setAccessory("");
		form.setRemark("");
		form.setBoxNumber("");
		form.setIsUrgent("");
		SysConfig returnFormBarCodeAutoConfig = Common.getConfig("returnFormBarCode_auto",dao);
		if(returnFormBarCodeAutoConfig!=null){
			form.setOrderFormBarCodeAuto(returnFormBarCodeAutoConfig.getValue());
			if(returnFormBarCodeAutoConfig.getValue()!=null&&returnFormBarCodeAutoConfig.getValue().equals("1")){
				form.setBarCode("自动生成"); 
			}
		}
		dao.closeSession();
		return form;
	}

	/**
	 * Creates a rework form for the order in the business object, marks the order as in rework
	 * (flow state "4") and attaches any camera files to the rework form, all committed together.
	 * Returns the new rework form id.
	 */
	public String returnWork(TransBean transBean) throws FindDataException, ParseException, AddDataException {
		String billId = (String) transBean.getBussObj();
		SellOrderFormActionForm actionForm = (SellOrderFormActionForm) transBean
				.getActionForm();
		IPublicDAO publicDao = this.createPublicDAO();
		publicDao.beginTransaction();
		SellOrderForm orderForm = (SellOrderForm) publicDao.findByKey(
				SellOrderForm.class, billId, false);
		SellReturnWorkForm returnForm = this.createReturnWorkForm(orderForm, actionForm, publicDao);
		orderForm.setFlowState("4");
		if (transBean.getBussObj("cameraMap") != null) {
			SellReturnWorkBusi returnWorkBusi = new SellReturnWorkBusi();
			returnWorkBusi.handleCameraUpload((TreeMap) transBean.getBussObj("cameraMap"), returnForm, publicDao);
		}
		publicDao.endTransaction(true);
		return returnForm.getReturnId();
	}
	
	/**
	 * Builds and saves a rework form from the page input plus fields copied from the original
	 * order, then saves its part positions, tooth rows and price rows under form type "1". The
	 * form is saved early because its id is needed by the child rows. Part ids, counts and both
	 * money fields are set after the save, and the commit writes them.
	 */
	private SellReturnWorkForm createReturnWorkForm(SellOrderForm orderForm,
			SellOrderFormActionForm actionForm, IPublicDAO dao) throws ParseException, AddDataException, FindDataException {
		SellReturnWorkForm returnForm = new SellReturnWorkForm();
		
		//页面录入信息
		returnForm.setAcceptTime(Tools.stringToDate(actionForm.getAcceptTime()));
		returnForm.setGlideNo(actionForm.getGlideNo());
		returnForm.setRawGlideNo(actionForm.getRawGlideNo());
		returnForm.setInputMan(actionForm.getInputMan());
		returnForm.setInputTime(Tools.stringToDateMinute(actionForm.getInputTime()));
		returnForm.setOperationer(orderForm.getOperationer());
		returnForm.setOrderFormId(orderForm.getBillId());
		returnForm.setRemark(actionForm.getRemark());
		returnForm.setRequestDeliverTime(Tools.stringToDate(actionForm.getRequestDeliverTime()));
		
		returnForm.setReturnType(actionForm.getReturnType());
		returnForm.setResponsibleParty(actionForm.getResponsibleParty());
		returnForm.setResponsibleMan(actionForm.getResponsibleMan());
		returnForm.setToothColor(actionForm.getToothColor());
		returnForm.setOtherColor(actionForm.getOtherColor());
		returnForm.setIsUrgent(actionForm.getIsUrgent());
		returnForm.setAccessory(actionForm.getAccessory());
		returnForm.setBoxNumber(actionForm.getBoxNumber());
		returnForm.setReasonType(actionForm.getHotRemark());
		
		
		//原订单信息复制
		returnForm.setClientId(orderForm.getClientId());
		returnForm.setDoctorId(orderForm.getDoctorId());
		returnForm.setSuffererName(orderForm.getSuffererName());
		
		returnForm.setSex(orderForm.getSex());
		returnForm.setAge(orderForm.getAge());
		returnForm.setJoinType(orderForm.getJoinType());
		
		if(actionForm.getIsTest()!=null&&!actionForm.getIsTest().equals("")){
			returnForm.setIsTest(actionForm.getIsTest());
		}else{
			returnForm.setIsTest("0");
		}
		
		returnForm.setState("0");
		returnForm.setFlowState("0");
		
		SysConfig returnFormBarCodeAutoConfig = Common.getConfig("returnFormBarCode_auto",dao);
		// The barcode is generated when returnFormBarCode_auto is "1"; otherwise the typed value
		// is used.
		if(returnFormBarCodeAutoConfig!=null&&returnFormBarCodeAutoConfig.getValue()!=null&&returnFormBarCodeAutoConfig.getValue().equals("1")){
			returnForm.setReturnBarCode(Common.createGlideNo("barCode", dao)); 
		}else{
			returnForm.setReturnBarCode(actionForm.getBarCode());
		}
		
		String returnId = dao.save(returnForm, false);
		
		BigDecimal addMoney = new BigDecimal(0);
		BigDecimal returnMoney = new BigDecimal(0);

		//其他原件加价记录
		Map<String,Object[]> otherPriceMap = new HashMap<String,Object[]>();
		// When the order had no framework, or the page marks the framework as returned, a position
		// row plus the id and count are stored. Only a framework new to this order is charged. For
		// example, a new framework with count 2 and prices 80 and 20, charged per piece, adds 160
		// to addMoney and 40 to returnMoney. An existing framework gets prices 0 and isReturn "1".
		if(actionForm.getFrameworkId()!=null&&!actionForm.getFrameworkId().equals("")){
			if(orderForm.getFrameworkId()==null||orderForm.getFrameworkId().equals("")||(actionForm.getIsFrameworkReturn()!=null&&actionForm.getIsFrameworkReturn().equals("1"))){
				SellOtherPlace frameworkOtherPlace = new SellOtherPlace();
				frameworkOtherPlace.setFormId(returnId);
				frameworkOtherPlace.setFormType("1");
				frameworkOtherPlace.setWebPlace("2");
				frameworkOtherPlace.setLt(actionForm.getFrameworkLT());
				frameworkOtherPlace.setLb(actionForm.getFrameworkLB());
				frameworkOtherPlace.setRt(actionForm.getFrameworkRT());
				frameworkOtherPlace.setRb(actionForm.getFrameworkRB());
				dao.save(frameworkOtherPlace, false);
				returnForm.setFrameworkId(actionForm.getFrameworkId());
				if(actionForm.getFrameworkCount()!=null&&!actionForm.getFrameworkCount().trim().equals("")){
					returnForm.setFrameworkCount(Integer.parseInt(actionForm.getFrameworkCount()));
				}else{
					returnForm.setFrameworkCount(0);
				}
			}
			String clientPrice = "0";
			String returnPrice = "0";
			String isReturn = "0";
			if(orderForm.getFrameworkId()!=null&&!orderForm.getFrameworkId().equals("")){
				returnForm.setIsFrameworkNew("0");
				isReturn = "1";
			}else{
				returnForm.setIsFrameworkNew("1");
				
				clientPrice = actionForm.getFrameworkClientPrice();
				returnPrice = actionForm.getFrameworkReturnPrice();
				
				BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class, actionForm.getFrameworkId(), false);
				// && binds tighter than ||, so the flat-price rule applies when isComputeAmount is
				// "0" or when productProperty is "2".
				if((product.getIsComputeAmount()!=null) && product.getIsComputeAmount().equals("0") || (product.getProductProperty()!=null)&&product.getProductProperty().equals("2")){
					addMoney = addMoney.add(new BigDecimal(clientPrice));
					if(returnPrice!=null&&!returnPrice.equals("")){
						returnMoney = returnMoney.add(new BigDecimal(returnPrice));
					}
				}else{
					addMoney = addMoney.add(new BigDecimal(clientPrice).multiply(new BigDecimal(returnForm.getFrameworkCount())));
					if(returnPrice!=null&&!returnPrice.equals("")){
						returnMoney = returnMoney.add(new BigDecimal(returnPrice).multiply(new BigDecimal(returnForm.getFrameworkCount())));
					}
				}
				
			}
			// The price entry is made under the same condition as the position row, so an existing
			// framework that is not marked as returned gets neither.
			if(orderForm.getFrameworkId()==null||orderForm.getFrameworkId().equals("")||(actionForm.getIsFrameworkReturn()!=null&&actionForm.getIsFrameworkReturn().equals("1"))){
				otherPriceMap.put(actionForm.getFrameworkId(), new Object[]{clientPrice,returnPrice,String.valueOf(returnForm.getFrameworkCount()),isReturn});
			}
		}
		// The peg follows the same rules as the framework, with its own return flag and count.
		if(actionForm.getPegId()!=null&&!actionForm.getPegId().equals("")){
			if(orderForm.getPegId()==null||orderForm.getPegId().equals("")||(actionForm.getIsPegReturn()!=null&&actionForm.getIsPegReturn().equals("1"))){
				SellOtherPlace PegOtherPlace = new SellOtherPlace();
				PegOtherPlace.setFormId(returnId);
				PegOtherPlace.setFormType("1");
				PegOtherPlace.setWebPlace("3");
				PegOtherPlace.setLt(actionForm.getPegLT());
				PegOtherPlace.setLb(actionForm.getPegLB());
				PegOtherPlace.setRt(actionForm.getPegRT());
				PegOtherPlace.setRb(actionForm.getPegRB());
				dao.save(PegOtherPlace, false);
				returnForm.setPegId(actionForm.getPegId());
				if(actionForm.getPegCount()!=null&&!actionForm.getPegCount().trim().equals("")){
					returnForm.setPegCount(Integer.parseInt(actionForm.getPegCount()));
				}else{
					returnForm.setPegCount(0);
				}
			}
			String clientPrice = "0";
			String returnPrice = "0";
			String isReturn = "0";
			if(orderForm.getPegId()!=null&&!orderForm.getPegId().equals("")){
				returnForm.setIsPegNew("0");
				isReturn = "1";
			}else{
				returnForm.setIsPegNew("1");
				
				clientPrice = actionForm.getPegClientPrice();
				returnPrice = actionForm.getPegReturnPrice();
				
				BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class, actionForm.getPegId(), false);
				if((product.getIsComputeAmount()!=null) && product.getIsComputeAmount().equals("0") || (product.getProductProperty()!=null)&&product.getProductProperty().equals("2")){
					addMoney = addMoney.add(new BigDecimal(clientPrice));
					if(returnPrice!=null&&!returnPrice.equals("")){
						returnMoney = returnMoney.add(new BigDecimal(returnPrice));
					}
				}else{
					addMoney = addMoney.add(new BigDecimal(clientPrice).multiply(new BigDecimal(returnForm.getPegCount())));
					if(returnPrice!=null&&!returnPrice.equals("")){
						returnMoney = returnMoney.add(new BigDecimal(returnPrice).multiply(new BigDecimal(returnForm.getPegCount())));
					}
				}
				
			}
			if(orderForm.getPegId()==null||orderForm.getPegId().equals("")||(actionForm.getIsPegReturn()!=null&&actionForm.getIsPegReturn().equals("1"))){
				otherPriceMap.put(actionForm.getPegId(), new Object[]{clientPrice,returnPrice,String.valueOf(returnForm.getPegCount()),isReturn});
			}
		}
		
		//牙位及加价记录
		Map<String,Object[]> priceAddMap = new HashMap<String,Object[]>();
		List<String> toothList = new ArrayList<String>();
		if (actionForm.getTooths() != null) {
			String[] tooths = actionForm.getTooths();
			for (int i = 0; i < tooths.length; i++) {
				String[] temp = tooths[i].split("#");
				SellReturnWorkFormToothList tooth = new SellReturnWorkFormToothList();
				tooth.setProductId(temp[0]);
				tooth.setLocation(temp[1]);
				tooth.setNumber(temp[2]);
				tooth.setColor(temp[3]);
				tooth.setReturnId(returnId);
				tooth.setIsReturn("0");
				dao.save(tooth, false);
				
				toothList.add(tooth.getProductId());
				
				BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class, tooth.getProductId(), false);
				
				int toothAmount = 1;
				
				if((product.getProductProperty()!=null)&&product.getProductProperty().equals("1")){
					if(priceAddMap.containsKey(tooth.getProductId())){
						Object[] tempObj = priceAddMap.get(tooth.getProductId());
						toothAmount = Integer.parseInt(tempObj[2].toString());
						toothAmount++;
					}
				}
				
				// Both branches add the tooth's price once per tooth, plus its return price when
				// present, so a product with two teeth at 60 adds 120.
				if(product.getIsComputeAmount()!=null&&product.getIsComputeAmount().equals("0") || (product.getProductProperty()!=null)&&product.getProductProperty().equals("2")){
					addMoney = addMoney.add(new BigDecimal(temp[4].toString()));
					if(temp.length>5&&temp[5]!=null&&!temp[5].toString().equals("")){
						returnMoney = returnMoney.add(new BigDecimal(temp[5].toString()));
					}
				}else{
					addMoney = addMoney.add(new BigDecimal(temp[4].toString()));
					if(temp.length>5&&temp[5]!=null&&!temp[5].toString().equals("")){
						returnMoney = returnMoney.add(new BigDecimal(temp[5].toString()));
					}
				}
				// Only an entry with exactly six fields passes its return price into the price
				// row; any other length leaves it blank, and it is stored as 0 below.
				if(temp.length==6){
					priceAddMap.put(tooth.getProductId(),new Object[]{temp[4],temp[5],String.valueOf(toothAmount),"0"});
				}else{
					priceAddMap.put(tooth.getProductId(),new Object[]{temp[4],"",String.valueOf(toothAmount),"0"});
				}
			}
		}
		
		//返工牙位及加价记录
				Map<String,Object[]> priceReturnMap = new HashMap<String,Object[]>();
				if (actionForm.getReturnTooths() != null) {
					String[] tooths = actionForm.getReturnTooths();
					for (int i = 0; i < tooths.length; i++) {
						String[] temp = tooths[i].split("#");
						SellReturnWorkFormToothList tooth = new SellReturnWorkFormToothList();
						tooth.setProductId(temp[0]);
						tooth.setLocation(temp[1]);
						tooth.setNumber(temp[2]);
						tooth.setColor(temp[3]);
						tooth.setReturnId(returnId);
						tooth.setIsReturn("1");
						dao.save(tooth, false);
						
						toothList.add(tooth.getProductId());
						
						BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class, tooth.getProductId(), false);
						
						int toothAmount = 1;
						
						if((product.getProductProperty()!=null)&&product.getProductProperty().equals("1")){
							if(priceReturnMap.containsKey(tooth.getProductId())){
								Object[] tempObj = priceReturnMap.get(tooth.getProductId());
								toothAmount = Integer.parseInt(tempObj[2].toString());
								toothAmount++;
							}
						}
						
						if(temp.length==6){
							priceReturnMap.put(tooth.getProductId(),new Object[]{temp[4],temp[5],String.valueOf(toothAmount),"1"});
						}else{
							priceReturnMap.put(tooth.getProductId(),new Object[]{temp[4],"",String.valueOf(toothAmount),"1"});
						}
					}
				}
		
		// Three passes save price rows under form type "1", from the new-tooth, reworked-tooth and
		// extra-part maps in turn. Blank prices become 0 and the fourth entry becomes isReturn. A
		// product present in more than one map gets one row per map.
		ClientPriceDAO priceDao = new ClientPriceDAO();
		Iterator<String> priceAddIter = priceAddMap.keySet().iterator();
		while(priceAddIter.hasNext()){
			String productId = priceAddIter.next();
			
			SellProductPrice productPrice = new SellProductPrice();
			productPrice.setFormType("1");
			productPrice.setFormId(returnId);
			productPrice.setProductId(productId);
			
			Object[] temp = priceAddMap.get(productId);
			if(temp[0]!=null&&!temp[0].toString().equals("")){
				productPrice.setPrice(new BigDecimal(temp[0].toString()));
			}else{
				productPrice.setPrice(new BigDecimal(0));
			}
			if(temp[1]!=null&&!temp[1].toString().equals("")){
				productPrice.setReturnPrice(new BigDecimal(temp[1].toString()));
			}else{
				productPrice.setReturnPrice(new BigDecimal(0));
			}
			
			productPrice.setAmount(Integer.parseInt(temp[2].toString()));
			productPrice.setIsReturn(temp[3].toString());
			dao.save(productPrice, false);
		}
		
		Iterator<String> priceReturnIter = priceReturnMap.keySet().iterator();
		while(priceReturnIter.hasNext()){
			String productId = priceReturnIter.next();
			
			SellProductPrice productPrice = new SellProductPrice();
			productPrice.setFormType("1");
			productPrice.setFormId(returnId);
			productPrice.setProductId(productId);
			
			Object[] temp = priceReturnMap.get(productId);
			if(temp[0]!=null&&!temp[0].toString().equals("")){
				productPrice.setPrice(new BigDecimal(temp[0].toString()));
			}else{
				productPrice.setPrice(new BigDecimal(0));
			}
			if(temp[1]!=null&&!temp[1].toString().equals("")){
				productPrice.setReturnPrice(new BigDecimal(temp[1].toString()));
			}else{
				productPrice.setReturnPrice(new BigDecimal(0));
			}
			
			productPrice.setAmount(Integer.parseInt(temp[2].toString()));
			productPrice.setIsReturn(temp[3].toString());
			dao.save(productPrice, false);
		}
		
		Iterator<String> priceOtherIter = otherPriceMap.keySet().iterator();
		while(priceOtherIter.hasNext()){
			String productId = priceOtherIter.next();
			
			SellProductPrice productPrice = new SellProductPrice();
			productPrice.setFormType("1");
			productPrice.setFormId(returnId);
			productPrice.setProductId(productId);
			
			Object[] temp = otherPriceMap.get(productId);
			if(temp[0]!=null&&!temp[0].toString().equals("")){
				productPrice.setPrice(new BigDecimal(temp[0].toString()));
			}else{
				productPrice.setPrice(new BigDecimal(0));
			}
			if(temp[1]!=null&&!temp[1].toString().equals("")){
				productPrice.setReturnPrice(new BigDecimal(temp[1].toString()));
			}else{
				productPrice.setReturnPrice(new BigDecimal(0));
			}
			productPrice.setAmount(Integer.parseInt(temp[2].toString()));
			productPrice.setIsReturn(temp[3].toString());
			dao.save(productPrice, false);
		}
		// addMoney is stored as the rework form's returnMoney, and the summed return prices as its
		// factMoney.
		returnForm.setReturnMoney(addMoney);
		returnForm.setFactMoney(returnMoney);
		return returnForm;
	}

	/**
	 * Sends the order out for try-in: flow state "6", test start set to now, and a send-goods bill
	 * created in the same transaction.
	 */
	public void toTest(TransBean transBean) throws FindDataException,
			AddDataException {
		String billId = (String) transBean.getBussObj();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		SellOrderForm orderForm = (SellOrderForm) dao.findByKey(SellOrderForm.class, billId, false);
		orderForm.setFlowState("6");
		orderForm.setTestStartTime(Tools.getCurrentTime());
		
		ErpCommon.createSendGoodsBill("0",orderForm.getBillId(),orderForm.getGlideNo(),
				orderForm.getRequestDeliverTime(),dao,orderForm.getClientId(),orderForm.getBarCode());
		dao.endTransaction(true);
	}

	/**
	 * Prepares the try-in completion page from the list form, with today's date proposed as the
	 * test end.
	 */
	public Object toSuccessTest(TransBean transBean) throws FindDataException{
		String key = (String) transBean.getBussObj();
		SellOrderFormDAO orderFormDao = new SellOrderFormDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		SellOrderForm bill = (SellOrderForm) dao.findByKey(SellOrderForm.class, key, false);
		SellOrderFormActionForm billActionForm = this.po2form_bill(transBean, bill, dao, orderFormDao);
		billActionForm.setTestStartTime(Tools.changeDateFormatDay(bill.getTestStartTime()));
		billActionForm.setTestEndTime(Tools.getNowDate());
		billActionForm.setHotRemark_datadict(Common.getHtmlDataDict("hotRemark",dao));
		dao.closeSession();
		return billActionForm;
	}

	/**
	 * Records the try-in dates and remark, then chooses the next flow state. It is "3" (completed)
	 * whenever an actual delivery time exists; otherwise "1" (back to production) when
	 * enableWorkFlow is "1", or "2" (awaiting shipment) when it is not. If that setting exists its
	 * value must be non-null, since equals is called on it.
	 */
	public void successTest(TransBean transBean) throws FindDataException,ParseException {
		SellOrderFormActionForm form = (SellOrderFormActionForm) transBean.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		SellOrderForm bill = (SellOrderForm) dao.findByKey(SellOrderForm.class, form.getBillId(), false);
		bill.setTestStartTime(Tools.stringToDate(form.getTestStartTime()));
		bill.setTestEndTime(Tools.stringToDate(form.getTestEndTime()));
		bill.setRemark(form.getRemark());
		
		SysConfig workFlowConfig = Common.getConfig("enableWorkFlow", dao);
		
		if(workFlowConfig!=null&&workFlowConfig.getValue().equals("1")){
			if(bill.getFactDeliverTime()!=null){
				bill.setFlowState("3");
			}else{
				bill.setFlowState("1");
			}
		}else{
			if(bill.getFactDeliverTime()!=null){
				bill.setFlowState("3");
			}else{
				bill.setFlowState("2");
			}
		}
		dao.endTransaction(true);
	}
	
	/**
	 * Tooth colour list for the given dictionary type, taken from the DAO and used by the entry
	 * and detail pages.
	 */
	public List<?> getToothColorDataDict(String typeCode,IPublicDAO dao) throws FindDataException {
		SellOrderFormDAO billDao = new SellOrderFormDAO();
		return billDao.getToothColorDataDict(typeCode, dao);
	}

	/**
	 * Changes only the patient data, the printed-card flag and the colours, leaving rows and money
	 * alone. A blank age becomes 0 and a blank printed-card flag becomes "0".
	 */
	public void postUpdateSufferer(TransBean transBean) throws FindDataException {
		SellOrderFormActionForm form = (SellOrderFormActionForm) transBean.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		SellOrderForm bill = (SellOrderForm) dao.findByKey(SellOrderForm.class, form.getBillId(), false);
		bill.setSuffererName(form.getSuffererName());
		bill.setSex(form.getSex());
		if(form.getAge()!=null&&!form.getAge().trim().equals("")){
			bill.setAge(Integer.parseInt(form.getAge()));
		}else{
			bill.setAge(0);
		}
		
		if(form.getIsPrintedCard()!=null&&!form.getIsPrintedCard().equals("")){
			bill.setIsPrintedCard(form.getIsPrintedCard());
		}else{
			bill.setIsPrintedCard("0");
		}
		
		bill.setToothColor(form.getToothColor());
		bill.setOtherColor(form.getOtherColor());
		dao.endTransaction(true);
	}

	/**
	 * Full edit for privileged users, at any flow state. Like postUpdate it rebuilds the rows and
	 * money through otherHandel, then keeps the linked records in step: pay month, send-goods
	 * bill, work task and receivable. A SellOrderMonit row of type "1" records who made the change
	 * and when.
	 */
	public void postSuperUpdate(TransBean transBean) throws Exception {
		SellOrderFormActionForm form = (SellOrderFormActionForm) transBean.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		
		SellOrderForm bill = (SellOrderForm) dao.findByKey(SellOrderForm.class, form.getBillId(), false);
		form2po_bill(form,bill,dao);
		
		ErpCommon.delOtherPlace("0", bill.getBillId(), dao);
		new SellOrderFormDAO().delExist(bill.getBillId(), dao);
		new SellOrderFormDAO().delProductPriceExist(bill.getBillId(), dao);
		
		this.otherHandel(bill,form,dao);
		
		// The pay month is recomputed only while the order is in production or awaiting shipment
		// ("1" or "2"), using settleAccountType the same way postAdd does.
		if(bill.getFlowState().equals("1")||bill.getFlowState().equals("2")){
			SysConfig config = Common.getConfig("settleAccountType",dao);
			String settleAccountType = "0";//按照 接单时间  结账
			if(config!=null && config.getValue()!=null && !config.getValue().equals("")){
				settleAccountType = config.getValue();
			}
			
			if(settleAccountType.equals("0")){
				String[] payTemp = form.getAcceptTime().split("-");
				bill.setPayYear(Integer.parseInt(payTemp[0]));
				bill.setPayMonth(Integer.parseInt(payTemp[1]));
			}else{
				String[] payTemp = form.getRequestDeliverTime().split("-");
				bill.setPayYear(Integer.parseInt(payTemp[0]));
				bill.setPayMonth(Integer.parseInt(payTemp[1]));
			}
		}
		
		//同步出货单
		SellSendGoodsBill sendGoodsBillBean = ErpCommon.getSendGoodsBill("0", bill.getBillId(), dao);
		if(sendGoodsBillBean!=null){
			sendGoodsBillBean.setEstimatTime(bill.getRequestDeliverTime());
			sendGoodsBillBean.setGlideNo(bill.getGlideNo());
			sendGoodsBillBean.setClientId(bill.getClientId());
			sendGoodsBillBean.setBarCode(bill.getBarCode());
		}
		
		//同步生产任务
		WorkTaskForm taskForm = WorkCommon.getWorkTaskByBillId("0", bill.getBillId(), dao);
		if(taskForm!=null){
			taskForm.setEstimatTime(bill.getRequestDeliverTime());
			taskForm.setGlideNo(bill.getGlideNo());
			taskForm.setRemark(bill.getRemark());
			taskForm.setClientId(bill.getClientId());
			taskForm.setBarCode(bill.getBarCode());
		}
		
		//已有应收款则更新，订单已完成且无应收款则生成
		SellReceiveMoney receiveMoney = new SellReceiveMoneyDAO().getReceiveMoney("0", bill.getBillId(), dao);
		if(receiveMoney!=null){//应收款已生成 
			receiveMoney.setGlideNo(bill.getGlideNo());
			new SellReceiveMoneyBusi().updateReceiveMoney(receiveMoney, bill.getOrderMoney(), bill.getFactMoney(), dao);
		}else{
			if(bill.getFlowState().equals("3")){
				//订单已完成 生成应收款并更新账本件
				if(bill.getOrderMoney()!=null&&bill.getOrderMoney().doubleValue()>0){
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
					new SellReceiveMoneyBusi().createReceiveMoney(receiveMoney, dao, bill.getPayYear(), bill.getPayMonth());
				}
			}
		}
		
		SellOrderMonit monit = new SellOrderMonit();
		monit.setOrderFormId(bill.getBillId());
		monit.setMonitType("1");
		monit.setMonitMan(transBean.getUserId());
		monit.setMonitTime(Tools.getCurrentTime());
		dao.save(monit, false);
		
		if (transBean.getBussObj("cameraMap") != null) {
			handleCameraUpload((TreeMap) transBean.getBussObj("cameraMap"), bill, dao);
		}
		
		dao.endTransaction(true);
	}

	/**
	 * Logical delete with cleanup. The order gets state "1", and its work task gets state "1" with
	 * its scans removed. Its send-goods bill gets state "1", its receivable is removed through
	 * SellReceiveMoneyBusi, and a monit row of type "2" records the user and the time.
	 */
	public void postSuperDel(TransBean transBean) throws FindDataException,
			AddDataException, DeleteDataException {
		String orderFormId = transBean.getBussObj().toString();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		
		SellOrderForm orderForm = (SellOrderForm) dao.findByKey(SellOrderForm.class, orderFormId, false);
		orderForm.setState("1");
		orderForm.setIsBreakoff("0");
		SellOrderFormDAO billDao = new SellOrderFormDAO();
		WorkTaskForm task = WorkCommon.getWorkTaskByBillId("0", orderForm.getBillId(), dao);
		if(task!=null){
			task.setState("1");
			WorkCommon.deleteScan(task.getTaskId(), dao);
		}
		SellSendGoodsBill sendGoodsBill = ErpCommon.getSendGoodsBill("0", orderForm.getBillId(), dao);
		if(sendGoodsBill!=null){
			sendGoodsBill.setState("1");
		}
		
		SellReceiveMoney receiveMoney = new SellReceiveMoneyDAO().getReceiveMoney("0", orderForm.getBillId(), dao);
		if(receiveMoney!=null){
			new SellReceiveMoneyBusi().deleteReceiveMoney(receiveMoney, dao);
		}
		SellOrderMonit monit = new SellOrderMonit();
		monit.setOrderFormId(orderForm.getBillId());
		monit.setMonitType("2");
		monit.setMonitMan(transBean.getUserId());
		monit.setMonitTime(Tools.getCurrentTime());
		dao.save(monit, false);
		dao.endTransaction(true);
	}

	/**
	 * Same cleanup as postSuperDel, but the order is marked as broken off and reset to flow state
	 * "0", with the urgent and stress flags cleared. This is exactly the combination that
	 * getLstByKey's breakoff filter finds. The monit row has type "3".
	 */
	public void postBreakoff(TransBean transBean) throws FindDataException,
			AddDataException, DeleteDataException {
		String orderFormId = transBean.getBussObj().toString();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		
		SellOrderForm orderForm = (SellOrderForm) dao.findByKey(SellOrderForm.class, orderFormId, false);
		orderForm.setState("1");
		orderForm.setIsBreakoff("1");
		orderForm.setFlowState("0");
		orderForm.setIsUrgent("0");
		orderForm.setIsStress("0");
		SellOrderFormDAO billDao = new SellOrderFormDAO();
		WorkTaskForm task = WorkCommon.getWorkTaskByBillId("0", orderForm.getBillId(), dao);
		if(task!=null){
			task.setState("1");
			WorkCommon.deleteScan(task.getTaskId(), dao);
		}
		SellSendGoodsBill sendGoodsBill = ErpCommon.getSendGoodsBill("0", orderForm.getBillId(), dao);
		if(sendGoodsBill!=null){
			sendGoodsBill.setState("1");
		}
		
		SellReceiveMoney receiveMoney = new SellReceiveMoneyDAO().getReceiveMoney("0", orderForm.getBillId(), dao);
		if(receiveMoney!=null){
			new SellReceiveMoneyBusi().deleteReceiveMoney(receiveMoney, dao);
		}
		
		SellOrderMonit monit = new SellOrderMonit();
		monit.setOrderFormId(orderForm.getBillId());
		monit.setMonitType("3");
		monit.setMonitMan(transBean.getUserId());
		monit.setMonitTime(Tools.getCurrentTime());
		dao.save(monit, false);
		
		dao.endTransaction(true);
	}

	/**
	 * Records a return of goods and takes the order's receivable amount off the client's ledger
	 * for the return month. The return record keeps the flow state the order had before it is set
	 * to "5" (returned).
	 */
	public void postUntreadGoods(TransBean transBean) throws FindDataException,
			ParseException, AddDataException {
		SellOrderFormActionForm form = (SellOrderFormActionForm) transBean.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		
		SellOrderForm bill = (SellOrderForm) dao.findByKey(SellOrderForm.class, form.getBillId(), false);
		
		SellUntreadForm untreadForm = new SellUntreadForm();
		untreadForm.setBeforeOrderState(bill.getFlowState());
		untreadForm.setClientId(bill.getClientId());
		untreadForm.setGlideNo(bill.getGlideNo());
		untreadForm.setInputMan(transBean.getUserId());
		untreadForm.setInputTime(Tools.getCurrentTime());
		// Any non-empty isPayed value from the page counts as paid.
		if(form.getIsPayed()!=null&&!form.getIsPayed().equals("")){
			untreadForm.setIsPayed("1");
		}else{
			untreadForm.setIsPayed("0");
		}
		untreadForm.setOrderFormId(bill.getBillId());
		untreadForm.setReason(form.getReason());
		untreadForm.setState("0");
		untreadForm.setUntreadTime(Tools.stringToDate(form.getUntreadTime()));
		dao.save(untreadForm, false);
		
		bill.setFlowState("5");
		
		
		// Year and month come from the return date, not from the order's pay month, so the
		// deduction lands in the month of the return.
		String[] temp = form.getUntreadTime().split("-");
		int year = Integer.parseInt(temp[0]);
		int month = Integer.parseInt(temp[1]);
		SellReceiveMoneyDAO receiveDao = new SellReceiveMoneyDAO();
		SellReceiveMoneyMonthInfo monthInfo = receiveDao.getMonthInfo(bill.getClientId(), year, month, dao);
		
		SellReceiveMoney receiveMoney = receiveDao.getReceiveMoney("0",bill.getBillId(), dao);
		
		// billMoney is the receivable's allPay, or 0 when there is no receivable. At 0 or below,
		// neither the ledger nor the client balance is touched.
		BigDecimal billMoney = new BigDecimal(0);
		if(receiveMoney!=null){
			billMoney = receiveMoney.getAllPay();
		}
		// With no ledger row for that month, a new one starts negative: a 500 return gives
		// allMoney and noReceivedMoney of -500. An existing row is reduced instead, so 1200 and
		// 800 become 700 and 300, and its receive state is recomputed.
		if(monthInfo==null){
			//月账本件未建立时新建
			if(billMoney.doubleValue()>0){
				monthInfo = new SellReceiveMoneyMonthInfo();
				monthInfo.setAllMoney(billMoney.negate());
				monthInfo.setClientId(bill.getClientId());
				monthInfo.setNoReceivedMoney(billMoney.negate());
				monthInfo.setReceivedMoney(new BigDecimal(0));
				monthInfo.setReceiveMonth(month);
				monthInfo.setReceiveState("0");
				monthInfo.setReceiveYear(year);
				monthInfo.setState("0");
				dao.save(monthInfo, false);
			}
		}else{
			if(billMoney.doubleValue()>0){
				monthInfo.setAllMoney(monthInfo.getAllMoney().subtract(billMoney));
				monthInfo.setNoReceivedMoney(monthInfo.getNoReceivedMoney().subtract(billMoney));
				monthInfo.setReceiveState(ErpCommon.computMonthInfoState(monthInfo));
			}
		}
		if(billMoney.doubleValue()>0){
			ClientAccountantCommon.reduceClientMoney(bill.getClientId(), billMoney, dao);
		}
		
		dao.endTransaction(true);
	}

	/**
	 * An empty bill id returns "1" without touching the database. Otherwise the DAO checks using
	 * the order's client and its pay year and month.
	 */
	public String checkPay(String billId) throws FindDataException {
		if(billId==null||billId.equals("")){
			return "1";
		}
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		SellOrderFormDAO orderFormDao = new SellOrderFormDAO();
		SellOrderForm orderForm = (SellOrderForm) dao.findByKey(SellOrderForm.class, billId, false);
		String checkedValue = orderFormDao.checkPay(dao,orderForm.getClientId(),orderForm.getPayYear(),orderForm.getPayMonth());
		dao.closeSession();
		return checkedValue;
	}

	/**
	 * Read-only check delegated to the DAO, inside its own session.
	 */
	public boolean checkRegularAlert() throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		SellOrderFormDAO orderFormDao = new SellOrderFormDAO();
		boolean checkedValue = orderFormDao.checkRegularAlert(dao);
		dao.closeSession();
		return checkedValue;
	}
	
	/**
	 * Stores the given checked flag as it is, in its own transaction.
	 */
	public void setChecked(String billId,String isChecked) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		SellOrderForm po = (SellOrderForm) dao.findByKey(SellOrderForm.class, billId, false);
		po.setIsChecked(isChecked);
		dao.endTransaction(true);
	}

	/**
	 * Marks a pending remake. po2form_bill then shows 重新取模 as both the flow label and the work
	 * label until successAgainModel sets the flag back to "0".
	 */
	public void postAgainModel(TransBean transBean)
			throws FindDataException {
		String billId = (String) transBean.getBussObj();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		SellOrderForm orderForm = (SellOrderForm) dao.findByKey(SellOrderForm.class, billId, false);
		orderForm.setAgainModelState("1");
		dao.endTransaction(true);
	}

	public void successAgainModel(TransBean transBean)
			throws FindDataException {
		String billId = (String) transBean.getBussObj();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		SellOrderForm orderForm = (SellOrderForm) dao.findByKey(SellOrderForm.class, billId, false);
		orderForm.setAgainModelState("0");
		dao.endTransaction(true);
	}

	/**
	 * Returns the matching clients as XML: one client element with name, id and operationer data,
	 * holding one doctor element per linkman. An empty operationer id leaves operationerName
	 * empty.
	 */
	public String getClientXml(String keyword) throws FindDataException {
		StringBuffer xml = new StringBuffer("<?xml version='1.0' encoding='GBK'?><clients>");
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		List list = new SellOrderFormDAO().findClient(keyword,dao);
		for(int i=0;i<list.size();i++){
			CrmClientInfo client = (CrmClientInfo) list.get(i);
			
			String operationer = client.getOperationer();
			String operationerName = "";
			if(client.getOperationer()!=null && !client.getOperationer().equals("")){
				operationerName = Common.getUserNameByUserId(client.getOperationer(), dao);
			}
			xml.append("<client name='"+xmlAttr(client.getFullName())+"' id='"+xmlAttr(client.getClientId())+
					"' operationer='"+xmlAttr(operationer)+"' operationerName='"+xmlAttr(operationerName)+"'>");
			List<LabelValueBean> linkmanList = ErpCommon.getLinkmanListByClientId(dao,client.getClientId());
			for(int k=0;k<linkmanList.size();k++){
				LabelValueBean bean = linkmanList.get(k);
				xml.append("<doctor name='"+xmlAttr(bean.getLabel())+"' id='"+xmlAttr(bean.getValue())+"'/>");
			}
			xml.append("</client>");
		}
		xml.append("</clients>");
		dao.closeSession();
		return xml.toString();
	}

	/**
	 * Each DAO row is an Object[] read by position: 0 product id, 1 name, 2 product property, 3
	 * process days, 4 base-frame flag, 5 arranging-teeth flag, 6 spec. Prices come from the
	 * client's price row for that product. With no row or no price, both price attributes are
	 * empty; when only the return price is missing, only returnPrice is empty.
	 */
	public String getOftenProductXml(String clientId, String keyword, String often) throws FindDataException {
		StringBuffer xml = new StringBuffer("<?xml version='1.0' encoding='GBK'?><products>");
		ClientPriceDAO priceDao = new ClientPriceDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		List list = new SellOrderFormDAO().findOftenProduct(clientId, keyword,often,dao);
		for(int i=0;i<list.size();i++){
			Object[] temp = (Object[]) list.get(i);
			CrmClientPrice price = priceDao.getClientPrice(clientId,temp[0].toString(),dao);
			String clientPrice = "";
			String returnPrice = "";
			if(price!=null&&price.getPrice()!=null){
				clientPrice = price.getPrice().toString();
				if(price.getReturnPrice()!=null){
					returnPrice = price.getReturnPrice().toString();
				}
			}
			// frameType uses the same precedence as getViewData: "1" for a base frame, else "2"
			// for arranging teeth, else empty.
			String frameType = "";
			if(temp[4]!=null&&!temp[4].equals("")&&temp[4].equals("1")){
				frameType = "1";
			}else if(temp[5]!=null&&!temp[5].equals("")&&temp[5].equals("1")){
				frameType = "2";
			}
			xml.append("<product id='"+xmlAttr(temp[0])+"' name='"+xmlAttr(temp[1])+"' productProperty='"+xmlAttr(temp[2])+"' processDays='"+
					xmlAttr(temp[3])+"' frameType='"+frameType
					+"' clientId='"+xmlAttr(clientId)+"' spec='"+xmlAttr(temp[6])+"' price='"+xmlAttr(clientPrice)
					+"' returnPrice='"+xmlAttr(returnPrice)+"' >");
			xml.append("</product>");
		}
		xml.append("</products>");
		dao.closeSession();
		return xml.toString();
	}

	/**
	 * A failed lookup is caught and ignored, so an unknown linkman gives an empty string; a
	 * linkman that is found returns its remark as stored.
	 */
	public String getDoctorRemark(String doctorId) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		CrmLinkman linkman = null;
		try {
			linkman = (CrmLinkman) dao.findByKey(CrmLinkman.class, doctorId, false);	
		} catch (Exception e) {
		}
		dao.closeSession();
		if(linkman!=null){
			return linkman.getRemark();
		}
		return "";
	}
	
	/**
	 * Starts production for a batch in one transaction. Only orders still at flow state "0" are
	 * entered and the rest are skipped, so the business object ends up holding the last id that
	 * was entered.
	 */
	public void enters(String[] billIds, TransBean transBean)
			throws FindDataException, AddDataException, DeleteDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		for(int i=0;i<billIds.length;i++){
			SellOrderForm bill = (SellOrderForm) dao.findByKey(SellOrderForm.class, billIds[i], false);
			if(bill.getFlowState().equals("0")){
				transBean.setBussObj(billIds[i]);
				this.enterWork(transBean, dao);
			}
		}
		dao.endTransaction(true);
	}

	/**
	 * Shows the active order (state "0") with the latest input time strictly earlier than this
	 * one's. With none, the same order is shown again, and orders with an equal input time are
	 * skipped.
	 */
	public Object previous(String billId,TransBean transBean) throws FindDataException, HibernateException {
		IPublicDAO dao = this.createPublicDAO();
		Session session = dao.createSession();
		SellOrderForm temp = (SellOrderForm) dao.findByKey(SellOrderForm.class, billId, false);
		
		String query = "select po from SellOrderForm as po where po.state='0' and po.inputTime < '"
				+ Tools.changeDateFormat(temp.getInputTime())
				+ "'  order by po.inputTime desc";
		// setMaxResults(1) keeps uniqueResult from failing when several orders match.
		Object obj = session.createQuery(query).setMaxResults(1).uniqueResult();
		String id = temp.getBillId();
		if (obj != null) {
			SellOrderForm po = (SellOrderForm) obj;
			id = po.getBillId();
		}
		
		transBean.setBussObj(id);
		Object o = this.getViewData(transBean, dao);
		
		dao.closeSession();
		return o;
	}

	/**
	 * Mirror of previous: shows the active order with the earliest input time strictly later than
	 * this one's, or the same order when there is none.
	 */
	public Object next(String billId,TransBean transBean) throws FindDataException, HibernateException {
		IPublicDAO dao = this.createPublicDAO();
		Session session = dao.createSession();
		SellOrderForm temp = (SellOrderForm) dao.findByKey(SellOrderForm.class, billId, false);
		
		String query = "select po from SellOrderForm as po where po.state='0' and po.inputTime > '"
				+ Tools.changeDateFormat(temp.getInputTime())
				+ "'  order by po.inputTime ";
		Object obj = session.createQuery(query).setMaxResults(1).uniqueResult();
		String id = temp.getBillId();
		if (obj != null) {
			SellOrderForm po = (SellOrderForm) obj;
			id = po.getBillId();
		}
		
		transBean.setBussObj(id);
		Object o = this.getViewData(transBean, dao);
		
		dao.closeSession();
		return o;
	}

	/**
	 * Returns one doctor element per linkman the DAO finds for the client and keyword, with id,
	 * name and remark.
	 */
	public String getOftenDoctorXml(String clientId, String keyword)
			throws FindDataException {
		StringBuffer xml = new StringBuffer("<?xml version='1.0' encoding='GBK'?><doctors>");
		ClientPriceDAO priceDao = new ClientPriceDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		List list = new SellOrderFormDAO().findOftenDoctor(clientId,keyword,dao);
		for(int i=0;i<list.size();i++){
			CrmLinkman temp = (CrmLinkman) list.get(i);
			
			xml.append("<doctor id='"+xmlAttr(temp.getLinkmanId())+"' name='"+xmlAttr(temp.getLinkmanName())
					+"' remark='"+xmlAttr(temp.getRemark())+"' >");
			xml.append("</doctor>");
		}
		xml.append("</doctors>");
		dao.closeSession();
		return xml.toString();
	}
	
	/**
	 * Copies each completed order (flow state "3") into a SellStoreRoom row unless the DAO check
	 * finds one already, so repeated calls add no duplicates. Other orders are skipped, and all
	 * copies commit together.
	 */
	public void toStoreRoom(String[] billIds, TransBean transBean)
			throws FindDataException, AddDataException {
		IPublicDAO dao = this.createPublicDAO();
		SellStoreRoomDAO roomDao = new SellStoreRoomDAO();
		dao.beginTransaction();
		for(int i=0;i<billIds.length;i++){
			SellOrderForm bill = (SellOrderForm) dao.findByKey(SellOrderForm.class, billIds[i], false);
			if(bill.getFlowState().equals("3")){
				boolean flag = roomDao.checkStoreRoom(billIds[i],dao);
				if(!flag){
					SellStoreRoom room = new SellStoreRoom();
					room.setAcceptMan(bill.getAcceptMan());
					room.setAcceptTime(bill.getAcceptTime());
					room.setAccessory(bill.getAccessory());
					room.setAgainModelState(bill.getAgainModelState());
					room.setAge(bill.getAge());
					room.setBarCode(bill.getBarCode());
					room.setBillId(bill.getBillId());
					room.setBoxNumber(bill.getBoxNumber());
					room.setClientId(bill.getClientId());
					room.setDeliverMan(bill.getDeliverMan());
					room.setDoctorId(bill.getDoctorId());
					room.setFactDeliverTime(bill.getFactDeliverTime());
					room.setFactMoney(bill.getFactMoney());
					room.setFlowState(bill.getFlowState());
					room.setFrameworkCount(bill.getFrameworkCount());
					room.setFrameworkId(bill.getFrameworkId());
					room.setGlideNo(bill.getGlideNo());
					room.setInputMan(bill.getInputMan());
					room.setInputTime(bill.getInputTime());
					room.setIsChecked(bill.getIsChecked());
					room.setIsDoctorChecked(bill.getIsDoctorChecked());
					room.setIsInteriorDemand(bill.getIsInteriorDemand());
					room.setIsPrintedCard(bill.getIsPrintedCard());
					room.setIsStop(bill.getIsStop());
					room.setIsStress(bill.getIsStress());
					room.setIsTest(bill.getIsTest());
					room.setIsUpload(bill.getIsUpload());
					room.setIsUrgent(bill.getIsUrgent());
					room.setJoinType(bill.getJoinType());
					room.setOperationer(bill.getOperationer());
					room.setMetalSumPrice(bill.getMetalSumPrice());
					room.setMetalUnitPrice(bill.getMetalUnitPrice());
					room.setMetalUnitWastage(bill.getMetalUnitWastage());
					room.setMetalWeight(bill.getMetalWeight());
					room.setOrderMoney(bill.getOrderMoney());
					room.setOther1Count(bill.getOther1Count());
					room.setOther1Id(bill.getOther1Id());
					room.setOther2Count(bill.getOther2Count());
					room.setOther3Count(bill.getOther3Count());
					room.setOther2Id(bill.getOther2Id());
					room.setOther3Id(bill.getOther3Id());
					room.setOtherColor(bill.getOtherColor());
					room.setOtherRemark(bill.getOtherRemark());
					room.setOuterId(bill.getOuterId());
					room.setOutState(bill.getOutState());
					room.setPayMonth(bill.getPayMonth());
					room.setPayYear(bill.getPayYear());
					room.setPegCount(bill.getPegCount());
					room.setPegId(bill.getPegId());
					room.setPreciousMetalId(bill.getPreciousMetalId());
					room.setRemark(bill.getRemark());
					room.setRequestDeliverTime(bill.getRequestDeliverTime());
					room.setSex(bill.getSex());
					room.setState(bill.getState());
					room.setSuffererName(bill.getSuffererName());
					room.setTableId(bill.getTableId());
					room.setTestEndTime(bill.getTestEndTime());
					room.setTestStartTime(bill.getTestStartTime());
					room.setToothAmount(bill.getToothAmount());
					room.setToothColor(bill.getToothColor());
					room.setWorkType(bill.getWorkType());
					dao.save(room, false);
				}
			}
		}
		dao.endTransaction(true);
	}

	/**
	 * Returns the order's total and, for each stored price row, a product element followed by a
	 * tooth element holding the four positions. Extra parts read their positions from their
	 * SellOtherPlace row, and other products use the DAO with the enable_loseStyle switch.
	 * orderMoney must be non-null, since toString is called on it.
	 */
	public String getShowMore(String billId) throws FindDataException {
		StringBuffer xml = new StringBuffer("<?xml version='1.0' encoding='GBK'?><showMore>");
		IPublicDAO dao = this.createPublicDAO();
		SellSendGoodsBillDAO billDao = new SellSendGoodsBillDAO();
		dao.createSession();
		
		boolean isShowLose = false;
		SysConfig enable_loseStyle_Config = Common.getConfig("enable_loseStyle", dao);
		if(enable_loseStyle_Config!=null&&enable_loseStyle_Config.getValue()!=null&&enable_loseStyle_Config.getValue().equals("1")){
			isShowLose = true;
		}
		
		SellOrderForm orderForm = (SellOrderForm) dao.findByKey(SellOrderForm.class, billId, false);
		xml.append("<billMoney value='"+orderForm.getOrderMoney().toString()+"' ></billMoney>");
		List<?> productPriceList = ErpCommon.getProductList("0", orderForm.getBillId(), dao);
		for(int i=0;i<productPriceList.size();i++){
			SellProductPrice price = (SellProductPrice) productPriceList.get(i);
			BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class, price.getProductId(), false);
			
			xml.append("<product productName='" + xmlAttr(product.getProductName())
					+ "' amount='" + String.valueOf(price.getAmount())
					+ "' unitPrice='"+xmlAttr(price.getPrice()) + "' unit='"
					+ xmlAttr(Common.getDictNameByCode("unit", product.getUnit(), dao))
					+ "'>" + "</product>");
			if(orderForm.getFrameworkId()!=null&&orderForm.getFrameworkId().equals(price.getProductId())){
				SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "2", dao);
				// For a part slot a position row must exist, because its fields are read without a
				// null check.
				xml.append("<tooth LT='" + xmlAttr(otherPlace.getLt()) + "' RT='" + xmlAttr(otherPlace.getRt())
				+ "' LB='" + xmlAttr(otherPlace.getLb()) + "' RB='" + xmlAttr(otherPlace.getRb())+"'" + " >" + "</tooth>");
			}else if(orderForm.getPegId()!=null&&orderForm.getPegId().equals(price.getProductId())){
				SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "3", dao);
				xml.append("<tooth LT='" + xmlAttr(otherPlace.getLt()) + "' RT='" + xmlAttr(otherPlace.getRt())
				+ "' LB='" + xmlAttr(otherPlace.getLb()) + "' RB='" + xmlAttr(otherPlace.getRb())+"'" + " >" + "</tooth>");
			}else if(orderForm.getOther1Id()!=null&&orderForm.getOther1Id().equals(price.getProductId())){
				SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "4", dao);
				xml.append("<tooth LT='" + xmlAttr(otherPlace.getLt()) + "' RT='" + xmlAttr(otherPlace.getRt())
				+ "' LB='" + xmlAttr(otherPlace.getLb()) + "' RB='" + xmlAttr(otherPlace.getRb())+"'" + " >" + "</tooth>");
			}else if(orderForm.getOther2Id()!=null&&orderForm.getOther2Id().equals(price.getProductId())){
				SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "5", dao);
				xml.append("<tooth LT='" + xmlAttr(otherPlace.getLt()) + "' RT='" + xmlAttr(otherPlace.getRt())
				+ "' LB='" + xmlAttr(otherPlace.getLb()) + "' RB='" + xmlAttr(otherPlace.getRb())+"'" + " >" + "</tooth>");
			}else if(orderForm.getOther3Id()!=null&&orderForm.getOther3Id().equals(price.getProductId())){
				SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", orderForm.getBillId(), "6", dao);
				xml.append("<tooth LT='" + xmlAttr(otherPlace.getLt()) + "' RT='" + xmlAttr(otherPlace.getRt())
				+ "' LB='" + xmlAttr(otherPlace.getLb()) + "' RB='" + xmlAttr(otherPlace.getRb())+"'" + " >" + "</tooth>");
			}else{
				// The DAO array from this five-argument call is read as 0 upper left, 2 upper
				// right, 1 lower left, 3 lower right, an order that differs from the four-argument
				// call used by getProductPlace.
				String[] temp = billDao.getOrderFormPlaceByProductId(orderForm.getBillId(), price.getProductId(),true, dao,isShowLose);
				xml.append("<tooth LT='" + xmlAttr(temp[0]) + "' RT='" + xmlAttr(temp[2])
			          	+ "' LB='" + xmlAttr(temp[1]) + "' RB='" + xmlAttr(temp[3])+"'" + " >" + "</tooth>");
			}
		}
		dao.closeSession();
		xml.append("</showMore>");
		return xml.toString();
	}

	/**
	 * Escapes the five XML special characters so a value cannot end the single-quoted attribute:
	 * "A&B's" becomes "A&amp;B&apos;s". A null value is written as the text "null".
	 */
	private static String xmlAttr(Object value) {
		String s = String.valueOf(value);
		StringBuffer sb = new StringBuffer(s.length());
		// Each character is checked once; any character other than the five listed is copied
		// unchanged, including control characters.
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
