/*
 * Manages dental orders held as SellStoreRoom records: listing, viewing and printing them, saving
 * new and edited orders, rework, try-in, return of goods, and manager-only edits and deletions.
 * Most public entry points open one IPublicDAO session or transaction and pass that dao to private
 * helpers such as po2form_bill, getViewData, otherHandel and enterWork, which expect it to be
 * open. Saving runs form2po_bill, then dao.save, then otherHandel, which writes attachment places,
 * tooth rows and per-product price rows and sets the order totals. Flow-state codes "0" to "6" tie
 * the list view, getFlowStateName and the state-changing methods together, and several XML
 * builders feed lookup lists and the order card.
 */
package com.solravex.erp.sell.busi;

import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.crm.dao.ClientPriceDAO;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.crm.po.CrmClientPrice;
import com.solravex.erp.crm.po.CrmLinkman;
import com.solravex.erp.sell.actionform.SellOrderFormActionForm;
import com.solravex.erp.sell.actionform.SellOrderFormToothListActionForm;
import com.solravex.erp.sell.actionform.SellProductPriceActionForm;
import com.solravex.erp.sell.dao.SellReceiveMoneyDAO;
import com.solravex.erp.sell.dao.SellStoreRoomDAO;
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
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.SysConfig;
import com.solravex.util.Common;
import com.solravex.util.Constant;
import com.solravex.util.CutPageBean;
import com.solravex.util.StaticConfig;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.util.LabelValueBean;

/**
 * Every entry point gets its data access object from the inherited createPublicDAO. The object is
 * opened either as a plain session for reads or as a transaction for writes, and it is closed or
 * committed in the same method.
 */
public class SellStoreRoomBusi extends BusiImpl {

	/**
	 * Used only by otherHandel, to log an order product that has no client price before that price
	 * is stored as 0.
	 */
	private static Log log = LogFactory.getLog(SellStoreRoomBusi.class);
	
	/**
	 * Label shown instead of the flow-state and work-state text when an order's againModelState is
	 * "1". po2form_bill sets it; postAgainModel and successAgainModel switch the state.
	 */
	private static String 重新取模 = "重新取模中";
	public SellStoreRoomBusi() {
		super();
	}

	/**
	 * The bussObj is an optional flow-state code. When it is null or blank, all seven codes "0" to
	 * "6" are listed. The DAO returns a page of SellStoreRoom rows, and the loop swaps each row
	 * for its list form while keeping the same paging bean. The finally block closes the session
	 * even when paging or conversion throws.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		String filter = (String) transBean.getBussObj();
		if(filter==null||filter.trim().equals("")){//表示查询所有
			// A ready-made parenthesised list of every flow-state code, in the same shape the else
			// branch builds for a single code.
			filter = "('0','1','2','3','4','5','6')";
		}else{
			// Wraps a single code as a one-item quoted list and doubles each single quote, so "2"
			// becomes ('2') and a'b becomes ('a''b').
			filter="('"+filter.replace("'", "''")+"')";
		}
		SellStoreRoomDAO billDao = new SellStoreRoomDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		CutPageBean cutPage = null;
		try {
		// The sort flag on the TransBean decides whether the DAO's sorted query or its default
		// query fills the page.
		if (!transBean.isSort()) {
			cutPage = billDao.getAllLst(transBean, filter, dao);
		} else {
			cutPage = billDao.getSortLst(transBean, filter, dao);
		}
		
		List<SellOrderFormActionForm> formList = new ArrayList<SellOrderFormActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			// Each row triggers several lookups in po2form_bill, so the session must stay open
			// until the whole page is converted.
			SellOrderFormActionForm form = po2form_bill(transBean, (SellStoreRoom) cutPage.getBussDataList().get(i), dao,billDao);
			formList.add(form);
		}
		cutPage.setBussDataList(formList);
		} finally {
			dao.closeSession();
		}
		return cutPage;
	}

	/**
	 * Turns one order into the row form used by lists and as the base of the detail view. It needs
	 * an open dao because it resolves client, doctor, user and dictionary names, the work task,
	 * return forms and product names one query at a time. The order's flowState is dereferenced
	 * directly, so every order passed in must carry one.
	 */
	private SellOrderFormActionForm po2form_bill(TransBean transBean, SellStoreRoom po, IPublicDAO dao,SellStoreRoomDAO billDao) throws FindDataException {
		SellOrderFormActionForm form = new SellOrderFormActionForm();
		form.setAcceptTime(Tools.changeDateFormatDay(po.getAcceptTime()));
		form.setBillId(po.getBillId());
		form.setClientName(ErpCommon.getClientNameByClientId(dao,po.getClientId()));
		form.setToothColor(po.getToothColor());
		form.setOtherColor(po.getOtherColor());
		form.setDoctorName(ErpCommon.getLinkmanNameById(dao,po.getDoctorId()));
		form.setOperationer(po.getOperationer());
		form.setOperationerName(Common.getUserNameByUserId(po.getOperationer(), dao));
		form.setState(po.getState());
		// A pending re-take ("1") hides the normal flow-state name. Any other value, including
		// null, falls through to getFlowStateName.
		if(po.getAgainModelState()!=null&&po.getAgainModelState().equals("1")){//表示此订单为重新取模的订单
			form.setFlowStateStr(重新取模);
		}else{
			form.setFlowStateStr(this.getFlowStateName(po.getFlowState()));
		}
		form.setGlideNo(po.getGlideNo());
		form.setRequestDeliverTime(Tools.changeDateFormatDay(po.getRequestDeliverTime()));
		form.setFactDeliverTime(Tools.changeDateFormatDay(po.getFactDeliverTime()));
		form.setSuffererName(po.getSuffererName());
		form.setFlowState(po.getFlowState());
		
		//未确认生产的订单可以删除
		if(po.getFlowState().equals("0")){
			form.setCanDel("1");
		}else{
			form.setCanDel("0");
		}
		
		//超级用户可以确认
		String canCheckedSet="0";
		// The confirm flag is "1" only for the user id equal to Constant.MANAGER_USERID.
		if (transBean.getUserId().equals(Constant.MANAGER_USERID)) {
			canCheckedSet = "1";
		}
		form.setCanCheckedSet(canCheckedSet);
		
		form.setAgainModelState(po.getAgainModelState());
		form.setIsPrintedCard(po.getIsPrintedCard());
		form.setIsTest(po.getIsTest());
		form.setIsUrgent(po.getIsUrgent());
		form.setIsInteriorDemand(po.getIsInteriorDemand());
		form.setBoxNumber(po.getBoxNumber());
		form.setTestTypeStr(Common.getDictNameByCode("testType",po.getIsTest(),dao));
		form.setIsChecked(po.getIsChecked());
		form.setOtherRemark(po.getOtherRemark());
		
		//贵金属的信息
		if((po.getPreciousMetalId()!=null&&!po.getPreciousMetalId().equals(""))&&(!po.getPreciousMetalId().equals("0"))){
			form.setPreciousMetalId(po.getPreciousMetalId());
			form.setMetalName(ErpCommon.getPreciousMetalNameById(po.getPreciousMetalId(),dao));	
			if(po.getMetalUnitPrice()!=null){
				form.setMetalUnitPrice(po.getMetalUnitPrice().toString());
			}
			form.setMetalUnitWastage(String.valueOf(po.getMetalUnitWastage()));
			form.setMetalWeight(String.valueOf(po.getMetalWeight()));
			if(po.getMetalSumPrice()!=null){
				form.setMetalSumPrice(po.getMetalSumPrice().toString());
			}
		}
		
		// A work task is looked up only in states 1, 2, 3 and 6. Orders in 0, 4 or 5 leave
		// workTaskId and workStateStr empty. The "0" argument is the same order form-type code
		// this class writes into SellOtherPlace and SellProductPrice rows.
		if(po.getFlowState().equals("1")//生产中
				||po.getFlowState().equals("2")//未出货
				||po.getFlowState().equals("3")//已完成
				||po.getFlowState().equals("6")){//在进行试戴
			WorkTaskForm task = WorkCommon.getWorkTaskByBillId("0",po.getBillId(),dao);//获取生产任务信息
			if(task!=null){
				form.setWorkTaskId(task.getTaskId());
				// The re-take label also overrides the work-state text, matching the flow-state
				// override above.
				if(po.getAgainModelState()!=null&&po.getAgainModelState().equals("1")){//表示此订单为重新取模的订单
					form.setWorkStateStr(重新取模);
				}else{
					// The task's current path name is used as the work state when it has one. A
					// task with a null or empty path name gets the fixed workshop-entry label.
					if(task.getCurPathName()!=null&&!task.getCurPathName().equals("")){
						form.setWorkStateStr(task.getCurPathName());
					}else{
						form.setWorkStateStr("进入车间");
					}
				}
			}
		}
		
		//退货单信息开始
		List returnList = billDao.getReturnListByOrderFormId(po.getBillId(),dao);
		if(returnList.size()>0){
			List tempList = new ArrayList();
			form.setIsReturn("√");
			for(int i=0;i<returnList.size();i++){
				SellReturnWorkForm returnform = (SellReturnWorkForm)returnList.get(i);
				String label = Tools.changeDateFormatDay(returnform.getAcceptTime())+"  "+Common.getDictNameByCode("returnType",returnform.getReturnType(),dao)+"  原因："+returnform.getRemark();
				LabelValueBean bean = new LabelValueBean(label,returnform.getReturnId());
				tempList.add(bean);
			}
			form.setReturnList(tempList);
		}
		//退货单信息结束
		
		//产品名称开始
		List<?> productList = ErpCommon.getProductList("0", po.getBillId(), dao);
		StringBuffer productName = new StringBuffer();
		for (int i = 0; i < productList.size(); i++) {
			SellProductPrice price = (SellProductPrice) productList.get(i);
			// Each price row's product must exist, because getProductName is called on the result
			// without a check.
			BaseProduct product = (BaseProduct)dao.findByKey(BaseProduct.class, price.getProductId(), false);
			productName.append(product.getProductName()).append("(").append(price.getAmount()).append(
					")/");
		}
		String temp = productName.toString();
		if(temp.endsWith("/")){
			temp = temp.substring(0,temp.length()-1);
		}
		form.setProductName(temp);
		//产品名称结束
		
        //订单产生的费用
		if(po.getOrderMoney()!=null){
			form.setOrderMoney(po.getOrderMoney().toString());
		}
		form.setIsStress(po.getIsStress());//是否加急
		return form;
	}
	
	/**
	 * 返回查看页面需要的数据
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		TransBean transBean = (TransBean) obj;
		SellOrderFormActionForm billActionForm = getViewData(transBean,dao);
		dao.closeSession();
		return billActionForm;
	}

	/**
	 * 返回查看页面需要的数据
	 * 此方法抽象出来主要为了提供给其他的方法使用
	 * @param transBean
	 * @param dao 已经打开事务或者session的dao
	 * @return 查看页面需要的数据
	 * @throws FindDataException
	 */
	private SellOrderFormActionForm getViewData(TransBean transBean, IPublicDAO dao) throws FindDataException {
		String key = (String) transBean.getBussObj();
		SellStoreRoomDAO orderFormDao = new SellStoreRoomDAO();
		SellStoreRoom bill = (SellStoreRoom) dao.findByKey(SellStoreRoom.class, key, false);

		SellOrderFormActionForm billActionForm = po2form_bill(transBean,bill,dao,orderFormDao);
		billActionForm.setInputMan(bill.getInputMan());
		billActionForm.setInputManStr(Common.getUserNameByUserId(bill.getInputMan(),dao));
		billActionForm.setAcceptMan(bill.getAcceptMan());
		billActionForm.setAcceptManStr(Common.getUserNameByUserId(bill.getAcceptMan(),dao));
		billActionForm.setDeliverMan(bill.getDeliverMan());
		billActionForm.setDeliverManStr(Common.getUserNameByUserId(bill.getDeliverMan(), dao));
		billActionForm.setInputTime(Tools.changeDateFormat(bill.getInputTime()));
		billActionForm.setAge(String.valueOf(bill.getAge()));
		billActionForm.setBarCode(bill.getBarCode());
		billActionForm.setClientId(bill.getClientId());
		billActionForm.setDoctorId(bill.getDoctorId());
		billActionForm.setFactDeliverTime(Tools.changeDateFormatDay(bill
				.getFactDeliverTime()));
		billActionForm.setJoinType(bill.getJoinType());
		billActionForm.setJoinTypeStr(Common.getDictNameByCode("joinType",bill.getJoinType(),dao));
		
		billActionForm.setTestStartTime(Tools.changeDateFormatDay(bill.getTestStartTime()));//试戴开始时间、结束时间
		billActionForm.setTestEndTime(Tools.changeDateFormatDay(bill.getTestEndTime()));
		billActionForm.setRemark(bill.getRemark());
		billActionForm.setAccessory(bill.getAccessory());
		
		billActionForm.setSex(bill.getSex());
		billActionForm.setSexStr(Common.getDictNameByCode("sex",bill.getSex(),dao));
		billActionForm.setWorkType(bill.getWorkType());
		
		//***********架
		billActionForm.setFrameworkId(bill.getFrameworkId());
		billActionForm.setFrameworkCount(String.valueOf(bill.getFrameworkCount()));
		if(bill.getFrameworkId()!=null&&!bill.getFrameworkId().trim().equals("")){
			// Runs only for a non-blank id, and that product must exist because its name is read
			// without a null check.
			BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class,bill.getFrameworkId(),false);
			billActionForm.setFrameworkName(product.getProductName());
			if(product.getIsBaseFrame()!=null&&!product.getIsBaseFrame().equals("")&&product.getIsBaseFrame().equals("1")){
				billActionForm.setFrameworkFrameType("1");
			}else if(product.getIsArrangingTeeth()!=null&&!product.getIsArrangingTeeth().equals("")&&product.getIsArrangingTeeth().equals("1")){
				billActionForm.setFrameworkFrameType("2");
			}
			// Order form type "0", place code "2". No place row leaves the four quadrant fields
			// unset while the product name is still shown.
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",bill.getBillId(),"2",dao);
			if(otherPlace!=null){
				billActionForm.setFrameworkLT(otherPlace.getLt());
				billActionForm.setFrameworkLB(otherPlace.getLb());
				billActionForm.setFrameworkRT(otherPlace.getRt());
				billActionForm.setFrameworkRB(otherPlace.getRb());
			}
		}
		//***********架
		
		//***********桩
		billActionForm.setPegId(bill.getPegId());
		billActionForm.setPegCount(String.valueOf(bill.getPegCount()));
		if(bill.getPegId()!=null&&!bill.getPegId().trim().equals("")){
			BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class,bill.getPegId(),false);
			billActionForm.setPegName(product.getProductName());
			if(product.getIsBaseFrame()!=null&&!product.getIsBaseFrame().equals("")&&product.getIsBaseFrame().equals("1")){
				billActionForm.setPegFrameType("1");
			}else if(product.getIsArrangingTeeth()!=null&&!product.getIsArrangingTeeth().equals("")&&product.getIsArrangingTeeth().equals("1")){
				billActionForm.setPegFrameType("2");
			}
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",bill.getBillId(),"3",dao);
			if(otherPlace!=null){
				billActionForm.setPegLT(otherPlace.getLt());
				billActionForm.setPegLB(otherPlace.getLb());
				billActionForm.setPegRT(otherPlace.getRt());
				billActionForm.setPegRB(otherPlace.getRb());
			}
		}
		//***********桩
		
		//***********其它1
		billActionForm.setOther1Id(bill.getOther1Id());
		billActionForm.setOther1Count(String.valueOf(bill.getOther1Count()));
		if(bill.getOther1Id()!=null&&!bill.getOther1Id().trim().equals("")){
			BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class,bill.getOther1Id(),false);
			billActionForm.setOther1Name(product.getProductName());
			if(product.getIsBaseFrame()!=null&&!product.getIsBaseFrame().equals("")&&product.getIsBaseFrame().equals("1")){
				billActionForm.setOther1FrameType("1");
			}else if(product.getIsArrangingTeeth()!=null&&!product.getIsArrangingTeeth().equals("")&&product.getIsArrangingTeeth().equals("1")){
				billActionForm.setOther1FrameType("2");
			}
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",bill.getBillId(),"4",dao);
			if(otherPlace!=null){
				billActionForm.setOther1LT(otherPlace.getLt());
				billActionForm.setOther1LB(otherPlace.getLb());
				billActionForm.setOther1RT(otherPlace.getRt());
				billActionForm.setOther1RB(otherPlace.getRb());
			}
		}
		//***********其它1
		
		//***********其它2
		billActionForm.setOther2Id(bill.getOther2Id());
		billActionForm.setOther2Count(String.valueOf(bill.getOther2Count()));
		if(bill.getOther2Id()!=null&&!bill.getOther2Id().trim().equals("")){
			BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class,bill.getOther2Id(),false);
			billActionForm.setOther2Name(product.getProductName());
			if(product.getIsBaseFrame()!=null&&!product.getIsBaseFrame().equals("")&&product.getIsBaseFrame().equals("1")){
				billActionForm.setOther2FrameType("1");
			}else if(product.getIsArrangingTeeth()!=null&&!product.getIsArrangingTeeth().equals("")&&product.getIsArrangingTeeth().equals("1")){
				billActionForm.setOther2FrameType("2");
			}
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",bill.getBillId(),"5",dao);
			if(otherPlace!=null){
				billActionForm.setOther2LT(otherPlace.getLt());
				billActionForm.setOther2LB(otherPlace.getLb());
				billActionForm.setOther2RT(otherPlace.getRt());
				billActionForm.setOther2RB(otherPlace.getRb());
			}
		}
		//***********其它2
		
		//***********其它3
		billActionForm.setOther3Id(bill.getOther3Id());
		billActionForm.setOther3Count(String.valueOf(bill.getOther3Count()));
		if(bill.getOther3Id()!=null&&!bill.getOther3Id().trim().equals("")){
			BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class,bill.getOther3Id(),false);
			billActionForm.setOther3Name(product.getProductName());
			if(product.getIsBaseFrame()!=null&&!product.getIsBaseFrame().equals("")&&product.getIsBaseFrame().equals("1")){
				billActionForm.setOther3FrameType("1");
			}else if(product.getIsArrangingTeeth()!=null&&!product.getIsArrangingTeeth().equals("")&&product.getIsArrangingTeeth().equals("1")){
				billActionForm.setOther3FrameType("2");
			}
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",bill.getBillId(),"6",dao);
			if(otherPlace!=null){
				billActionForm.setOther3LT(otherPlace.getLt());
				billActionForm.setOther3LB(otherPlace.getLb());
				billActionForm.setOther3RT(otherPlace.getRt());
				billActionForm.setOther3RB(otherPlace.getRb());
			}
		}
		//***********其它3
		
		if(billActionForm.getToothColor()!=null&&!billActionForm.getToothColor().equals("")){
			String color = "";
			color = billActionForm.getToothColor();
			if(billActionForm.getOtherColor()!=null&&!billActionForm.getOtherColor().equals("")){
				color = color+" , "+billActionForm.getOtherColor();
			}
			billActionForm.setAllColor(color);
		}
		
		// sameColorMap is keyed by color, so when several tooth rows share a color the last row
		// read replaces the earlier ones.
		List<?> toothList = orderFormDao.getToothList(bill.getBillId(),dao);
		List<SellOrderFormToothListActionForm> formList = new ArrayList<SellOrderFormToothListActionForm>();
		Map<String,SellOrderFormToothListActionForm> sameColorMap = new HashMap<String,SellOrderFormToothListActionForm>();
		for (int i = 0; i < toothList.size(); i++) {
			SellOrderFormToothList tooth = (SellOrderFormToothList) toothList
					.get(i);
			SellOrderFormToothListActionForm toothForm = po2form_tooth(tooth,dao);
			sameColorMap.put(toothForm.getColor(),toothForm);
			formList.add(toothForm);
		}
		billActionForm.setToothList(formList);
		billActionForm.setSameColorMap(sameColorMap);
		
		
		// One price form per stored price row. Price and return price stay unset when null, and
		// the product name is resolved separately for each row.
		List productsList = ErpCommon.getProductList("0",bill.getBillId(),dao);
		List productPriceList = new ArrayList();
		for(int i=0;i<productsList.size();i++){
			SellProductPrice productPrice = (SellProductPrice)productsList.get(i);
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
			priceForm.setProductName(ErpCommon.getProductNameByProductId(dao,productPrice.getProductId()));
			productPriceList.add(priceForm);
		}
		billActionForm.setProductPriceList(productPriceList);
		
		// Replaces po2form_bill's slash-joined summary with the first tooth row's product name, or
		// with an empty string when the order has no tooth rows.
		if (formList.size() > 0) {
			billActionForm.setProductName(formList.get(0)
					.getProductName());
		} else {
			billActionForm.setProductName("");
		}
		
		billActionForm.setSex_datadict(Common.getHtmlDataDict("sex",dao));
		billActionForm.setJoinType_datadict(Common.getHtmlDataDict("joinType",dao));
		billActionForm.setDoctor_datadict(ErpCommon.getLinkmanListByClientId(dao,bill.getClientId()));
		billActionForm.setHotRemark_datadict(Common.getHtmlDataDict("hotRemark",dao));
		billActionForm.setAccessory_datadict(Common.getHtmlDataDict("hotAccessory",dao));
		billActionForm.setOtherRemark_datadict(Common.getHtmlDataDict("hotOtherRemark",dao));
		billActionForm.setTestType_datadict(Common.getHtmlDataDict("testType",dao));
		billActionForm.setToothColor_datadict(this.getToothColorDataDict("color",dao));
		billActionForm.setPreciousMetal_datadict(ErpCommon.getPreciousMetal_datadict(dao));
		billActionForm.setPreciousMetalList(ErpCommon.getPreciousMetalList(dao));
		
		//*******************退货单需要信息
		billActionForm.setUntreadTime(Tools.getNowDate());
		
		//超级用户更改和删除
		String canSuperUpdate="0";
		String canSuperDel="0";
		// Super update and super delete are enabled only for the manager user id. Everyone else
		// gets "0" for both.
		if (transBean.getUserId().equals(Constant.MANAGER_USERID)) {
			canSuperUpdate = "1";
			canSuperDel="1";
		}
		billActionForm.setCanSuperUpdate(canSuperUpdate);
		billActionForm.setCanSuperDel(canSuperDel);
		
		// The card XML receives the raw tooth rows, not the converted forms, because getCardXml
		// reads location and number from SellOrderFormToothList.
		billActionForm.setCardXml(this.getCardXml(bill,orderFormDao.getToothType(bill.getBillId(),dao),toothList,dao));
		
		//订单是否允许价格为0
		SysConfig orderForm_zero = Common.getConfig("orderForm_zero",dao);
		// With no orderForm_zero config row the page gets "1". Otherwise it gets the stored value
		// unchanged, including a null value.
		if(orderForm_zero!=null){
			billActionForm.setIsOrderFormZero(orderForm_zero.getValue());
		}else{
			billActionForm.setIsOrderFormZero("1");
		}
		
		return billActionForm;
	}

	/**
	 * Plain field copy plus a product-name lookup, so the tooth's product id must resolve through
	 * ErpCommon.
	 */
	private SellOrderFormToothListActionForm po2form_tooth(SellOrderFormToothList tooth,IPublicDAO dao) {
		SellOrderFormToothListActionForm toothForm = new SellOrderFormToothListActionForm();
		toothForm.setColor(tooth.getColor());
		toothForm.setListId(tooth.getListId());
		toothForm.setLocation(tooth.getLocation());
		toothForm.setNumber(tooth.getNumber());
		toothForm.setOrderFormId(tooth.getOrderFormId());
		toothForm.setProductId(tooth.getProductId());
		toothForm.setProductName(ErpCommon.getProductNameByProductId(dao,tooth.getProductId()));
		toothForm.setIsLose(tooth.getIsLose());//缺牙字段
		return toothForm;
	}

	/**
	 * 存储订单
	 */
	public Object postAdd(Object obj) throws Exception {
		TransBean transBean = (TransBean) obj;
		SellOrderFormActionForm form = (SellOrderFormActionForm)transBean.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		SellStoreRoom bill = new SellStoreRoom();
		bill = form2po_bill(form,bill,dao);
		bill.setState("0");
		bill.setFlowState("0");
		bill.setIsPrintedCard("0");
		
		//判断是否自动生产流水号
		SysConfig orderFormBarCodeAutoConfig = Common.getConfig("orderFormBarCode_auto",dao);
		// Only the value "1" turns on automatic barcodes. Then the typed barcode is replaced from
		// the "barCode" sequence.
		if(orderFormBarCodeAutoConfig!=null&&orderFormBarCodeAutoConfig.getValue()!=null&&orderFormBarCodeAutoConfig.getValue().equals("1")){//自动生成流水号
			bill.setBarCode(Common.createGlideNo("barCode",dao));//自动生成流水号
		}
		SysConfig orderFormGlideNoAutoConfig = Common.getConfig("orderFormGlideNo_auto",dao);
		if(orderFormGlideNoAutoConfig!=null&&orderFormGlideNoAutoConfig.getValue()!=null&&orderFormGlideNoAutoConfig.getValue().equals("1")){//自动生成流水号
			// Same rule for the glide number, drawn from the "sellOrderForm" sequence.
			bill.setGlideNo(Common.createGlideNo("sellOrderForm",dao));//自动生成流水号
		}
		
		// Both UI flags are read inside the transaction so the return array can be built after
		// commit without another session.
		SysConfig successional_continue_config = Common.getConfig("successional_continue",dao);
		SysConfig successional_showSuccessPage_config = Common.getConfig("successional_showSuccessPage",dao);

		// A missing, null or empty settleAccountType keeps "0", which settles by accept date. Any
		// other value settles by the requested delivery date.
		SysConfig config = Common.getConfig("settleAccountType", dao);
		String settleAccountType = "0";// 默认为0：以订单的接单时间来结算账务
		if (config != null && config.getValue() != null&&!config.getValue().equals("")) {
			settleAccountType = config.getValue();
		}
		String[] payTemp;// 为了得到月份进入月总概况表的统计
		if (settleAccountType.equals("0")) {
			// The date string is split on "-" and must start with year then month. "YYYY-MM-DD"
			// gives payYear from the first part and payMonth from the second. A value without a
			// "-" fails on index 1.
			payTemp = form.getAcceptTime().split("-");
			bill.setPayYear(Integer.parseInt(payTemp[0]));
			bill.setPayMonth(Integer.parseInt(payTemp[1]));
		} else {// 以订单的交货时间来结算账务
			payTemp = form.getRequestDeliverTime().split("-");
			bill.setPayYear(Integer.parseInt(payTemp[0]));
			bill.setPayMonth(Integer.parseInt(payTemp[1]));
		}
		// *****账务信息结束*******
		
		String billId = dao.save(bill,false);
		// Runs after the save because child rows need the bill id. It also sets metalSumPrice,
		// orderMoney and factMoney on the bill.
		this.otherHandel(bill,form,dao);
		
		// Only the exact string "true" sends the order to the workshop. bussObj is overwritten
		// with the new id because enterWork reads the bill id from it.
		if(form.getIsEnterWork()!=null&&form.getIsEnterWork().equals("true")){//表示进入车间
			transBean.setBussObj(billId);
			this.enterWork(transBean, dao);
		}
		dao.endTransaction(true);
		
		// Both flags default to "1" and turn "0" only when the config exists and holds exactly
		// "0".
		String isContinue = "1";
		if(successional_continue_config!=null&&successional_continue_config.getValue()!=null&&successional_continue_config.getValue().equals("0")){
			isContinue = "0";
		}
		String isShowSucessed = "1";
		if(successional_showSuccessPage_config!=null&&successional_showSuccessPage_config.getValue()!=null&&successional_showSuccessPage_config.getValue().equals("0")){
			isShowSucessed = "0";
		}
		return new Object[]{billId,form,isContinue,isShowSucessed};
	}

	@SuppressWarnings("unchecked")
	private void otherHandel(SellStoreRoom bill,SellOrderFormActionForm form,IPublicDAO dao) throws AddDataException, FindDataException{
		//----------------------其它附属内容(桩、架、其它1、其它2、其它3)开始
		if(form.getFrameworkId()!=null&&!form.getFrameworkId().equals("")){//表示架已经有数据了
			SellOtherPlace frameworkOtherPlace = new SellOtherPlace();
			frameworkOtherPlace.setFormId(bill.getBillId());
			frameworkOtherPlace.setFormType("0");//0->表示订单的附属位置；1->表示退货单的附属位置
			frameworkOtherPlace.setWebPlace("2");
			frameworkOtherPlace.setLt(form.getFrameworkLT());
			frameworkOtherPlace.setLb(form.getFrameworkLB());
			frameworkOtherPlace.setRt(form.getFrameworkRT());
			frameworkOtherPlace.setRb(form.getFrameworkRB());
			dao.save(frameworkOtherPlace,false);
		}
		if(form.getPegId()!=null&&!form.getPegId().equals("")){//表示桩已经有数据了
			SellOtherPlace pegOtherPlace = new SellOtherPlace();
			pegOtherPlace.setFormId(bill.getBillId());
			pegOtherPlace.setFormType("0");//0->表示订单的附属位置；1->表示退货单的附属位置
			pegOtherPlace.setWebPlace("3");
			pegOtherPlace.setLt(form.getPegLT());
			pegOtherPlace.setLb(form.getPegLB());
			pegOtherPlace.setRt(form.getPegRT());
			pegOtherPlace.setRb(form.getPegRB());
			dao.save(pegOtherPlace,false);
		}
		if(form.getOther1Id()!=null&&!form.getOther1Id().equals("")){//表示其它1已经有数据了
			SellOtherPlace other1OtherPlace = new SellOtherPlace();
			other1OtherPlace.setFormId(bill.getBillId());
			other1OtherPlace.setFormType("0");//0->表示订单的附属位置；1->表示退货单的附属位置
			other1OtherPlace.setWebPlace("4");
			other1OtherPlace.setLt(form.getOther1LT());
			other1OtherPlace.setLb(form.getOther1LB());
			other1OtherPlace.setRt(form.getOther1RT());
			other1OtherPlace.setRb(form.getOther1RB());
			dao.save(other1OtherPlace,false);
		}
		if(form.getOther2Id()!=null&&!form.getOther2Id().equals("")){//表示其它2已经有数据了
			SellOtherPlace other2OtherPlace = new SellOtherPlace();
			other2OtherPlace.setFormId(bill.getBillId());
			other2OtherPlace.setFormType("0");//0->表示订单的附属位置；1->表示退货单的附属位置
			other2OtherPlace.setWebPlace("5");
			other2OtherPlace.setLt(form.getOther2LT());
			other2OtherPlace.setLb(form.getOther2LB());
			other2OtherPlace.setRt(form.getOther2RT());
			other2OtherPlace.setRb(form.getOther2RB());
			dao.save(other2OtherPlace,false);
		}
		if(form.getOther3Id()!=null&&!form.getOther3Id().equals("")){//表示其它3已经有数据了
			SellOtherPlace other3OtherPlace = new SellOtherPlace();
			other3OtherPlace.setFormId(bill.getBillId());
			other3OtherPlace.setFormType("0");//0->表示订单的附属位置；1->表示退货单的附属位置
			other3OtherPlace.setWebPlace("6");
			other3OtherPlace.setLt(form.getOther3LT());
			other3OtherPlace.setLb(form.getOther3LB());
			other3OtherPlace.setRt(form.getOther3RT());
			other3OtherPlace.setRb(form.getOther3RB());
			dao.save(other3OtherPlace,false);
		}
		//----------------------其它附属内容结束
		
		//----------------------部位开始
		Map<String,Object[]> priceMap = new HashMap<String,Object[]>();//key：productId   value：{price，returnPrice，amount}
		List<String> toothList = new ArrayList<String>();
		if(form.getTooths()!=null){
			String[] tooths = form.getTooths();
			for(int i=0;i<tooths.length;i++){
				// Each tooth string must hold at least seven "#"-separated fields: productId,
				// location, number, color, client price, return price and missing-tooth flag. For
				// example "P1#LT#3#A2#120#10#0".
				String[] temp = tooths[i].split("#");
				SellOrderFormToothList tooth = new SellOrderFormToothList();
				tooth.setProductId(temp[0]);
				tooth.setLocation(temp[1]);
				tooth.setNumber(temp[2]);
				tooth.setColor(temp[3]);
				tooth.setOrderFormId(bill.getBillId());
				tooth.setIsLose(temp[6]);//缺牙字段
				dao.save(tooth,false);
				toothList.add(tooth.getProductId());
				BaseProduct product = (BaseProduct)dao.findByKey(BaseProduct.class,tooth.getProductId(),false);
				int toothAmount = 1;
				// For products that are not base frames, every further row of the same product
				// adds one to the amount: three rows of P1 give amount "3". Base-frame products
				// keep 1 here and get their real amount later from computBaseFrameAmount. Each put
				// replaces the stored prices, so the last row's prices win.
				if(product.getIsBaseFrame()==null||product.getIsBaseFrame().trim().equals("")||product.getIsBaseFrame().equals("0")){//表示非架类产品
					if(priceMap.containsKey(tooth.getProductId())){
						Object[] tempObj = priceMap.get(tooth.getProductId());
						toothAmount = Integer.parseInt(tempObj[2].toString());
						toothAmount++;
					}
				}
				priceMap.put(tooth.getProductId(),new Object[]{temp[4],temp[5],String.valueOf(toothAmount)});
			}
		}
		// Attachments use the form's client price, return price and count, and they replace any
		// tooth-derived entry for the same product id. They are added only when the saved count is
		// above 0. If two sections name the same product, the later one (framework, peg, other1,
		// other2, other3 in that order) wins.
		if(bill.getFrameworkId()!=null&&!bill.getFrameworkId().equals("")&&bill.getFrameworkCount()>0){
			priceMap.put(bill.getFrameworkId(),new Object[]{form.getFrameworkClientPrice(),form.getFrameworkReturnPrice(),form.getFrameworkCount()});
		}
		if(bill.getPegId()!=null&&!bill.getPegId().equals("")&&bill.getPegCount()>0){
			priceMap.put(bill.getPegId(),new Object[]{form.getPegClientPrice(),form.getPegReturnPrice(),form.getPegCount()});
		}
		if(bill.getOther1Id()!=null&&!bill.getOther1Id().equals("")&&bill.getOther1Count()>0){
			priceMap.put(bill.getOther1Id(),new Object[]{form.getOther1ClientPrice(),form.getOther1ReturnPrice(),form.getOther1Count()});
		}
		if(bill.getOther2Id()!=null&&!bill.getOther2Id().equals("")&&bill.getOther2Count()>0){
			priceMap.put(bill.getOther2Id(),new Object[]{form.getOther2ClientPrice(),form.getOther2ReturnPrice(),form.getOther2Count()});
		}
		if(bill.getOther3Id()!=null&&!bill.getOther3Id().equals("")&&bill.getOther3Count()>0){
			priceMap.put(bill.getOther3Id(),new Object[]{form.getOther3ClientPrice(),form.getOther3ReturnPrice(),form.getOther3Count()});
		}
		// orderMoney sums the subtotals, and factMoney sums subtotal minus return subtotal.
		// HashMap iteration order is not fixed, so price rows may be saved in any order, but the
		// totals do not depend on it.
		BigDecimal orderMoney = new BigDecimal(0);
		BigDecimal factMoney = new BigDecimal(0);
		ClientPriceDAO priceDao = new ClientPriceDAO();
		Iterator<String> priceIter = priceMap.keySet().iterator();
		while(priceIter.hasNext()){
			String productId = priceIter.next();
			BaseProduct product = (BaseProduct)dao.findByKey(BaseProduct.class,productId,false);//查找该产品
			SellProductPrice productPrice = new SellProductPrice();
			productPrice.setFormType("0");
			productPrice.setFormId(bill.getBillId());
			productPrice.setProductId(productId);
			Object[] temp = priceMap.get(productId);
			// A blank or missing client price is logged with the client and product names and
			// stored as 0. A blank return price is stored as 0 without logging.
			if(temp[0]!=null&&!temp[0].toString().equals("")){//处理客户价格
				productPrice.setPrice(new BigDecimal(temp[0].toString()));//设置客户价格
			}else{
				log.error(ErpCommon.getClientNameByClientId(dao,bill.getClientId())+"的"+ErpCommon.getProductNameByProductId(dao,productId)+"的价格未设置！未设置时系统将设置该产品价格为0 ！");
				productPrice.setPrice(new BigDecimal(0));//没有设置时价格为0
			}
			if(temp[1]!=null&&!temp[1].toString().equals("")){//处理反点价格
				productPrice.setReturnPrice(new BigDecimal(temp[1].toString()));//设置反点价格
			}else{
				productPrice.setReturnPrice(new BigDecimal(0));//没有设置时反点价格为0
			}
			//数量------------开始
			if ((product.getIsBaseFrame() != null && product
					.getIsBaseFrame().equals("1"))) {// 表示该产品为架类产品
				productPrice.setAmount(this.computBaseFrameAmount(form, productId, bill.getBillId(), dao, temp[2].toString()));
			} else {
				productPrice.setAmount(Integer.parseInt(temp[2].toString()));
			}
			//数量------------结束
			//总价开始
			if (product.getIsComputeAmount() != null
					&& product.getIsComputeAmount().equals("0")) {// 表示不需要计算个数
				productPrice.setSubTotal(productPrice.getPrice());
				productPrice.setReturnSubTotal(productPrice.getReturnPrice());
			} else {
				CrmClientPrice cp = priceDao.getClientPrice(bill.getClientId(),productId,dao);
				BigDecimal subTotal = new BigDecimal(0);
				BigDecimal returnSubTotal = new BigDecimal(0);
				
				//------------------关于是否自动计算总费用开始
				if (product.getIsArrangingTeeth() != null
						&& product.getIsArrangingTeeth().equals("1")
						&& product.getIsAutoComput() != null
						&& product.getIsAutoComput().equals("1")
						&& cp != null
						&& cp.getTopPrice() != null
						&& cp.getTopAmount()>0&&productPrice.getPrice().doubleValue()>0) {
					// getProductPlace returns the quadrants as LT, RT, LB, RB. The upper count is
					// therefore the character length of LT plus RT, and the lower count is LB plus
					// RB. All four strings must be non-null.
					String[] place = this.getProductPlace(form,productId,bill.getBillId(), dao);
					int topLength = place[0].length() + place[1].length();
					int bottomLength = place[2].length() + place[3].length();
					// Worked example with price 50, top price 300, top amount 8 and return price
					// 5. Upper places "123" and "45" give 5, which is not over 8, so 5×50=250 is
					// kept because it is below 300, and the return adds 25. Lower places "1234567"
					// and "89" give 9, which is over 8, so the top price 300 is added and the
					// return adds 5×8=40. Subtotal 550, return subtotal 65.
					if(cp.getTopAmount()>0&&topLength>cp.getTopAmount()){//大于了设置的数量，则最多只能乘以该数量
						if(cp.getTopPrice()!=null){
							subTotal = subTotal.add(cp.getTopPrice());
							returnSubTotal = returnSubTotal.add(productPrice.getReturnPrice().multiply(new BigDecimal(cp.getTopAmount())));
						}
					}else{
						BigDecimal t = productPrice.getPrice().multiply(new BigDecimal(topLength));
						if(t.compareTo(cp.getTopPrice())>0){//如果通过数量计算価格大于封顶价格，则只能取封顶价格
							subTotal = subTotal.add(cp.getTopPrice());
						}else{
							subTotal = subTotal.add(t);
						}
						returnSubTotal = returnSubTotal.add(productPrice.getReturnPrice().multiply(new BigDecimal(topLength)));
					}
					if(cp.getTopAmount()>0&&bottomLength>cp.getTopAmount()){//大于了设置的数量，则最多只能乘以该数量
						if(cp.getTopPrice()!=null){
							subTotal = subTotal.add(cp.getTopPrice());
							returnSubTotal = returnSubTotal.add(productPrice.getReturnPrice().multiply(new BigDecimal(cp.getTopAmount())));
						}
					}else{
						BigDecimal t = productPrice.getPrice().multiply(new BigDecimal(bottomLength));
						if(t.compareTo(cp.getTopPrice())>0){//如果通过数量计算価格大于封顶价格，则只能取封顶价格
							subTotal = subTotal.add(cp.getTopPrice());
						}else{
							subTotal = subTotal.add(t);
						}
						returnSubTotal = returnSubTotal.add(productPrice.getReturnPrice().multiply(new BigDecimal(bottomLength)));
					}
				}else{
					// Plain case: both subtotals are the unit price times the amount, for example
					// 120 × 3 = 360.
					subTotal = productPrice.getPrice().multiply(
							new BigDecimal(productPrice.getAmount()));
					returnSubTotal = productPrice.getReturnPrice().multiply(
							new BigDecimal(productPrice.getAmount()));
				}
				//------------------关于是否自动计算总费用结束
				productPrice.setSubTotal(subTotal);
				productPrice.setReturnSubTotal(returnSubTotal);
			}
			orderMoney = orderMoney.add(productPrice.getSubTotal());
			factMoney = factMoney.add(productPrice.getSubTotal().subtract(productPrice.getReturnSubTotal()));
			//总价结束
			dao.save(productPrice,false);
		}
		// The metal charge is unit price × weight × wastage, rounded to 2 places with
		// ROUND_HALF_DOWN. It is computed only when a metal id other than "0" is set, the unit
		// price is non-null, and both floats are above 0; otherwise it stays 0. new
		// BigDecimal(float) keeps the float's binary value, so 1.1f is slightly above 1.1, and the
		// rounding makes 2.50 × 4 × 1.1 come out as 11.00.
		BigDecimal metalSumPrice = new BigDecimal(0);
		if((bill.getPreciousMetalId()!=null&&!bill.getPreciousMetalId().equals(""))&&(!bill.getPreciousMetalId().equals("0"))){
			if(bill.getMetalUnitPrice()!=null&&bill.getMetalUnitWastage()>0&&bill.getMetalWeight()>0){
				metalSumPrice = (bill.getMetalUnitPrice().multiply(new BigDecimal(bill.getMetalWeight()))).multiply(new BigDecimal(bill.getMetalUnitWastage())).setScale(2,BigDecimal.ROUND_HALF_DOWN);//设置贵金属费用
			}
		}
		bill.setMetalSumPrice(metalSumPrice);
		// The metal charge is added to both orderMoney and factMoney, so no return points are
		// taken off it.
		bill.setOrderMoney(orderMoney.add(metalSumPrice));
		bill.setFactMoney(factMoney.add(metalSumPrice));
		//----------------------部位结束
	}
	
	/**
     * 返回确切的架类数量
     * @param actionForm
     * @param productId
     * @param billId 订单ID
     * @param dao
     * @param defaultAmount 没有其他产品确切数与之同有相同产品ID的时候，返回的默认数量值，必须是整形字符窜
     * @return
     * @throws FindDataException
     */
    @SuppressWarnings("unchecked")
	private int computBaseFrameAmount(SellOrderFormActionForm actionForm, String productId, String billId,IPublicDAO dao, String defaultAmount) throws FindDataException {
    	if(actionForm.getFrameworkId()!=null&&actionForm.getFrameworkId().equals(productId)){//表示架还有相同个
            return Integer.parseInt(defaultAmount);
        }
        if(actionForm.getPegId()!=null&&actionForm.getPegId().equals(productId)){//表示桩相同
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
        String[] temp = new SellStoreRoomDAO().getOrderFormPlaceByProductId(billId,productId,dao);
        int amount = 0;
        // Index 0 and 1 are the upper quadrants and 2 and 3 the lower ones, the same order
        // getProductPlace returns. All four strings must be non-null.
        if((temp[0].length() + temp[1].length())>0){
            amount++;
        }
        if((temp[2].length() + temp[3].length())>0){
            amount++;
        }
        return amount;
    }
    
    /**
     * Returns a product's places as {LT, RT, LB, RB}: from the form's quadrant fields when the
     * product is an attachment, otherwise from the stored tooth places of the bill. Callers rely
     * on this order to add indices 0 and 1 as the upper arch and 2 and 3 as the lower arch.
     */
    private String[] getProductPlace(SellOrderFormActionForm actionForm, String productId,String billId,IPublicDAO dao) throws FindDataException{
    	if(actionForm.getFrameworkId()!=null&&actionForm.getFrameworkId().equals(productId)){//表示架还有相同个
    		return new String[]{actionForm.getFrameworkLT(),actionForm.getFrameworkRT(),actionForm.getFrameworkLB(),actionForm.getFrameworkRB()};
        }
        if(actionForm.getPegId()!=null&&actionForm.getPegId().equals(productId)){//表示桩相同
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
        return new SellStoreRoomDAO().getOrderFormPlaceByProductId(billId,productId,dao);
    }
    
	/**
	 * Copies the form onto a new or loaded order and returns the same object. Blank counts become
	 * 0, and blank isTest, isUrgent and isInteriorDemand become "0". Age, toothAmount and the
	 * three metal values are set only when the form supplies them, so on an update a blank field
	 * keeps the order's previous value. Non-numeric input makes the parse calls throw.
	 */
	private SellStoreRoom form2po_bill(SellOrderFormActionForm form,SellStoreRoom po,IPublicDAO dao) throws Exception {
		po.setAcceptTime(Tools.stringToDate(form.getAcceptTime()));
		if(form.getAge()!=null&&!form.getAge().trim().equals("")){
			po.setAge(Integer.parseInt(form.getAge()));
		}
		po.setBarCode(form.getBarCode());
		po.setClientId(form.getClientId());
		po.setToothColor(form.getToothColor());
		po.setOtherColor(form.getOtherColor());
		po.setDoctorId(form.getDoctorId());
		
		po.setGlideNo(form.getGlideNo());
		po.setJoinType(form.getJoinType());
		po.setOperationer(form.getOperationer());
		
		po.setBoxNumber(form.getBoxNumber());
		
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
        if(form.getTooths()!=null){
        	// toothAmount is the number of tooth strings, meaning rows, not distinct products.
        	// Five strings for two products give 5.
        	po.setToothAmount(form.getTooths().length);//记录总副数
        }
        
        if(form.getIsInteriorDemand()!=null&&!form.getIsInteriorDemand().equals("")){
        	po.setIsInteriorDemand(form.getIsInteriorDemand());
        }else{
        	po.setIsInteriorDemand("0");
        }		
		po.setOtherRemark(form.getOtherRemark());
		// Every add, update and super update resets the upload flag to "0".
		po.setIsUpload("0");//是否已上传
		
		if(form.getMetalUnitPrice()!=null&&!form.getMetalUnitPrice().trim().equals("")){
			po.setMetalUnitPrice(new BigDecimal(form.getMetalUnitPrice()));
		}
		if(form.getMetalUnitWastage()!=null&&!form.getMetalUnitWastage().trim().equals("")){
			po.setMetalUnitWastage(Float.parseFloat(form.getMetalUnitWastage()));
		}
		if(form.getMetalWeight()!=null&&!form.getMetalWeight().trim().equals("")){
			po.setMetalWeight(Float.parseFloat(form.getMetalWeight()));
		}
		po.setPreciousMetalId(form.getPreciousMetalId());
		po.setIsStress(form.getIsStress());//是否加急
		return po;
	}

	/**
	 * 删除订单（可以删除多个）
	 * 但请主意，在传递bussObj的时候需要传递 String[] E:key=String[]{"123","456"};
	 */
	public void delByKey(Object obj) throws DeleteDataException, FindDataException {
		TransBean transBean = (TransBean) obj;
		if (transBean.getBussObj() != null) {
			IPublicDAO dao = this.createPublicDAO();
			dao.beginTransaction();
			String[] keys = (String[]) transBean.getBussObj();
			for (int i = 0; i < keys.length; i++) {
				SellStoreRoom po = (SellStoreRoom) dao.findByKey(
						SellStoreRoom.class, keys[i], false);
				dao.delete(po, false);
			}
			dao.endTransaction(true);
		}
	}

	/**
	 * 修改订单
	 */
	@SuppressWarnings("unchecked")
	public void postUpdate(Object obj) throws Exception{
		TransBean transBean = (TransBean) obj;
		SellOrderFormActionForm form = (SellOrderFormActionForm)transBean.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		SellStoreRoom bill = (SellStoreRoom) dao.findByKey(SellStoreRoom.class,form.getBillId(),false);
		bill = form2po_bill(form,bill,dao);
		String[] payTemp = form.getAcceptTime().split("-");//为了得到月份进入月总概况表的统计
		bill.setPayYear(Integer.parseInt(payTemp[0]));
		bill.setPayMonth(Integer.parseInt(payTemp[1]));
		ErpCommon.delOtherPlace("0", bill.getBillId(),dao);//先删除附属位置
		new SellStoreRoomDAO().delExist(bill.getBillId(),dao);//删除原有部位
		new SellStoreRoomDAO().delProductPriceExist(bill.getBillId(),dao);//删除原有部位价格
		otherHandel(bill,form,dao);
		if(form.getIsEnterWork()!=null&&form.getIsEnterWork().equals("true")){//表示进入车间
			transBean.setBussObj(bill.getBillId());
			this.enterWork(transBean, dao);
		}
		dao.endTransaction(true);
	}
	/**
	 * The bussObj is a query string handed to findCutPage after reInit applies the TransBean's
	 * paging. Every result must be a SellStoreRoom, because each one is converted with
	 * po2form_bill while the session is still open.
	 */
	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.createSession();
		publicDAO.reInit(transBean);
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(), false);
		List<SellOrderFormActionForm> formList = new ArrayList<SellOrderFormActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			SellOrderFormActionForm form = this.po2form_bill(transBean, (SellStoreRoom) cutPage.getBussDataList().get(i), publicDAO,new SellStoreRoomDAO());
			formList.add(form);
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	public Object toPrint(Object object) throws FindDataException, Exception {
        return this.getViewByKey(object);
	}

	/**
	 * Builds an empty entry form with all dropdown dictionaries. The current user is the input
	 * man, input time is now and the accept date is today. The requested delivery date is today
	 * plus defaultProcessDays, or plus 2 when that config is missing or blank. A non-numeric
	 * config value makes parseInt throw.
	 */
	public Object toAdd(TransBean transBean) throws FindDataException {
		//以下部分用于复制录入
		SellOrderFormActionForm reForm = null;
		// A "reForm" object in the TransBean means copy entry: client, doctor list, operator and
		// staff are taken from that previous form.
		if(transBean.getBussObj("reForm")!=null){
			reForm = (SellOrderFormActionForm)transBean.getBussObj("reForm");
		}
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		SellOrderFormActionForm form = new SellOrderFormActionForm();
		form.setDoctor_datadict(new ArrayList<LabelValueBean>());
		form.setSex_datadict(Common.getHtmlDataDict("sex",dao));
		form.setJoinType_datadict(Common.getHtmlDataDict("joinType",dao));
		form.setHotRemark_datadict(Common.getHtmlDataDict("hotRemark",dao));
		form.setAccessory_datadict(Common.getHtmlDataDict("hotAccessory",dao));
		form.setOtherRemark_datadict(Common.getHtmlDataDict("hotOtherRemark",dao));
		form.setTestType_datadict(Common.getHtmlDataDict("testType",dao));
		form.setToothColor_datadict(this.getToothColorDataDict("color",dao));
		form.setPreciousMetal_datadict(ErpCommon.getPreciousMetal_datadict(dao));
		form.setPreciousMetalList(ErpCommon.getPreciousMetalList(dao));
		
		form.setInputMan(transBean.getUserId());
		String inputMan = Common.getUserNameByUserId(transBean.getUserId(),dao);
		form.setInputManStr(inputMan);
		form.setInputTime(Tools.getNowTime());
		form.setAcceptTime(Tools.getNowDate());
		
		SysConfig config = Common.getConfig("defaultProcessDays",dao);
		if(config!=null&&config.getValue()!=null&&!config.getValue().equals("")){
			form.setRequestDeliverTime(Tools.moveDate(Tools.getNowDate(),Integer.parseInt(config.getValue())));
		}else{
			form.setRequestDeliverTime(Tools.moveDate(Tools.getNowDate(),2));
		}
		
		//流水号-----------开始
		SysConfig orderFormGlideNoAutoConfig = Common.getConfig("orderFormGlideNo_auto",dao);
		if(orderFormGlideNoAutoConfig!=null){
			form.setOrderFormGlideNoAuto(orderFormGlideNoAutoConfig.getValue());
			if(orderFormGlideNoAutoConfig.getValue()!=null&&orderFormGlideNoAutoConfig.getValue().equals("1")){//自动生成流水号
				// When auto numbering is on, a placeholder label is shown, and postAdd replaces it
				// with a generated number.
				form.setGlideNo("自动生成");
			}
		}
		SysConfig orderFormBarCodeAutoConfig = Common.getConfig("orderFormBarCode_auto",dao);
		if(orderFormBarCodeAutoConfig!=null){
			form.setOrderFormBarCodeAuto(orderFormBarCodeAutoConfig.getValue());
			if(orderFormBarCodeAutoConfig.getValue()!=null&&orderFormBarCodeAutoConfig.getValue().equals("1")){//自动生成流水号
				form.setBarCode("自动生成");
			}
		}
		
		//订单是否允许价格为0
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
			form.setDoctor_datadict(ErpCommon.getLinkmanListByClientId(dao, reForm.getClientId()));
			form.setOperationer(reForm.getOperationer());
			form.setOperationerName(reForm.getOperationerName());
			form.setAcceptMan(reForm.getAcceptMan());
			form.setAcceptManStr(reForm.getAcceptManStr());
			form.setDeliverMan(reForm.getDeliverMan());
			form.setDeliverManStr(reForm.getDeliverManStr());
			// The glide number and barcode are derived from the copied form only when auto
			// numbering left them null. A placeholder set above is kept as is.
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

	public Object toUpdate(Object obj) throws FindDataException {
		return this.getViewByKey(obj);
	}

	public Object toFind() throws FindDataException {
		return new SellOrderFormActionForm();
	}

	/**
	 * Maps flow-state codes to display names: "0" unconfirmed, "1" in production, "2" not shipped,
	 * "3" done, "4" in rework, "5" returned, "6" in try-in. Any other non-null code gives "". A
	 * null code throws, because equals is called on it.
	 */
	public String getFlowStateName(String flowState){
		if(flowState.equals("0")){
			return "未确认生产";
		}else if(flowState.equals("1")){
			return "生产中";
		}else if(flowState.equals("2")){
			return "未出货";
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
	 * The glide number is checked first. If that check returns "1", its result comes back at once
	 * and the barcode is not checked. Otherwise the barcode result is returned. curBillId is
	 * passed to both DAO checks.
	 */
	public String checkNumber(String glideNo, String barCode,String curBillId) throws FindDataException {
		IPublicDAO publicDao = this.createPublicDAO();
		publicDao.createSession();
		SellStoreRoomDAO orderFormDao = new SellStoreRoomDAO();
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
	 * 进入车间
	 * 
	 * @param transBean
	 * @throws FindDataException
	 * @throws AddDataException
	 * @throws DeleteDataException 
	 */
	private void enterWork(TransBean transBean,IPublicDAO dao) throws FindDataException, AddDataException, DeleteDataException{
		String billId = (String) transBean.getBussObj();//订单id
		Map applicationConfigMap = StaticConfig.applicationConfig;
		String version = (String)applicationConfigMap.get("version");
		SellStoreRoom orderForm = (SellStoreRoom)dao.findByKey(SellStoreRoom.class,billId,false);
		SysConfig workFlowConfig = Common.getConfig("enableWorkFlow",dao);
		boolean flag = false;
		if(workFlowConfig!=null&&workFlowConfig.getValue()!=null&&workFlowConfig.getValue().equals("1")){
			flag = true;
		}
		if(version.equals("Trade")||!flag){//发货版
			this.runTradeVersion(orderForm,dao);
		}else{
			WorkCommon.createWorkTask("0",orderForm.getBillId(),orderForm.getGlideNo(),orderForm.getBarCode(),orderForm.getRemark(),orderForm.getRequestDeliverTime(),dao,orderForm.getClientId());//创建生产任务
			orderForm.setFlowState("1");
			SysConfig sendGoodsBillCreate_config = Common.getConfig("sendGoodsBillCreateType",dao);
			if(sendGoodsBillCreate_config!=null&&sendGoodsBillCreate_config.getValue()!=null&&sendGoodsBillCreate_config.getValue().equals("1")){//自动创建发货单
				ErpCommon.createSendGoodsBill("0",orderForm.getBillId(),orderForm.getGlideNo(),orderForm.getRequestDeliverTime(),dao,orderForm.getClientId(),orderForm.getBarCode());//生成发货单
			}
		}
	}
	
	/**
	 * 发货版处理
	 * @param bill
	 * @throws FindDataException
	 * @throws AddDataException
	 */
	private void runTradeVersion(SellStoreRoom bill,IPublicDAO dao) throws FindDataException, AddDataException{
		ErpCommon.createSendGoodsBill("0",bill.getBillId(),bill.getGlideNo(),bill.getRequestDeliverTime(),dao,bill.getClientId(),bill.getBarCode());//生成发货单
		bill.setFlowState("2");
	}
	
	/**
	 * 订单确认到生产流程
	 */
	public void enterWork(TransBean transBean) throws FindDataException, AddDataException, DeleteDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		this.enterWork(transBean, dao);
		dao.endTransaction(true);
	}
	
	/**
	 * 获取退货单的页面数据
	 */
	public Object getToReturnWorkData(TransBean transBean) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		SellOrderFormActionForm form = this.getViewData(transBean,dao);
		form.setHotRemark_datadict(Common.getHtmlDataDict("outReturnReason",dao));
		form.setReturnType_datadict(Common.getDataDict("returnType",dao));
		
		form.setBarCode("");
		
		//******************责任方
		form.setResponsibleParty_datadict(Common.getDataDict("responsibleParty",dao));
		//******************责任方
		
		form.setInputMan(transBean.getUserId());
		String inputMan = Common.getUserNameByUserId(transBean.getUserId(),dao);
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
		
		//退货单流水号自动生成
		SysConfig returnFormBarCodeAutoConfig = Common.getConfig("returnFormBarCode_auto",dao);
		// When returnFormBarCode_auto is "1", the barcode shows the placeholder and
		// createReturnWorkForm generates the real one.
		if(returnFormBarCodeAutoConfig!=null){
			form.setOrderFormBarCodeAuto(returnFormBarCodeAutoConfig.getValue());
			if(returnFormBarCodeAutoConfig.getValue()!=null&&returnFormBarCodeAutoConfig.getValue().equals("1")){//自动生成流水号
				form.setBarCode("自动生成");
			}
		}
		dao.closeSession();
		return form;
	}
	
	/**
	 * 返工 申请
	 * @param transBean
	 * @throws FindDataException
	 * @throws ParseException
	 * @throws AddDataException
	 */
	public String returnWork(TransBean transBean) throws FindDataException, ParseException, AddDataException {
		String billId = (String) transBean.getBussObj();//订单id
		SellOrderFormActionForm actionForm = (SellOrderFormActionForm)transBean.getActionForm();
		IPublicDAO publicDao = this.createPublicDAO();
		publicDao.beginTransaction();
		SellStoreRoom orderForm = (SellStoreRoom)publicDao.findByKey(SellStoreRoom.class,billId,false);//找到订单
		String returnId = this.createReturnWorkForm(orderForm,actionForm,publicDao);
		orderForm.setFlowState("4");//"4"表示返工中
		publicDao.endTransaction(true);
		return returnId;
	}
	
	/**
	 * 新建返工单
	 * @param orderForm 待返工的订单
	 * @param actionForm 相关数据
	 * @param dao 已经打开事务的dao
	 * @throws ParseException
	 * @throws AddDataException
	 * @throws FindDataException 
	 */
	@SuppressWarnings("unchecked")
	private String createReturnWorkForm(SellStoreRoom orderForm,SellOrderFormActionForm actionForm,IPublicDAO dao) throws ParseException, AddDataException, FindDataException{
		SellReturnWorkForm returnForm = new SellReturnWorkForm();
		returnForm.setAcceptTime(Tools.stringToDate(actionForm.getAcceptTime()));
		returnForm.setGlideNo(orderForm.getGlideNo());
		returnForm.setInputMan(actionForm.getInputMan());
		returnForm.setInputTime(Tools.stringToDateMinute(actionForm.getInputTime()));
		returnForm.setOperationer(orderForm.getOperationer());
		returnForm.setOrderFormId(orderForm.getBillId());
		returnForm.setRemark(actionForm.getRemark());
		returnForm.setRequestDeliverTime(Tools.stringToDate(actionForm.getRequestDeliverTime()));
		returnForm.setReturnType(actionForm.getReturnType());
		//责任方
		returnForm.setResponsibleParty(actionForm.getResponsibleParty());
		//责任人
		returnForm.setResponsibleMan(actionForm.getResponsibleMan());
		
		returnForm.setToothColor(actionForm.getToothColor());
		returnForm.setOtherColor(actionForm.getOtherColor());
		returnForm.setIsUrgent(actionForm.getIsUrgent());
		returnForm.setAccessory(actionForm.getAccessory());
		returnForm.setBoxNumber(actionForm.getBoxNumber());
		returnForm.setReasonType(actionForm.getHotRemark());
		
		returnForm.setClientId(orderForm.getClientId());
		returnForm.setDoctorId(orderForm.getDoctorId());
		returnForm.setSuffererName(orderForm.getSuffererName());
		returnForm.setSex(orderForm.getSex());
		returnForm.setAge(orderForm.getAge());
		returnForm.setJoinType(orderForm.getJoinType());
		returnForm.setState("0");
		returnForm.setFlowState("0");
		
		//退货单流水号自动生成
		SysConfig returnFormBarCodeAutoConfig = Common.getConfig("returnFormBarCode_auto",dao);
		// Only "1" generates the barcode from the "barCode" sequence. Any other case uses the
		// barcode typed on the page.
		if(returnFormBarCodeAutoConfig!=null&&returnFormBarCodeAutoConfig.getValue()!=null&&returnFormBarCodeAutoConfig.getValue().equals("1")){//自动生成流水号
			returnForm.setReturnBarCode(Common.createGlideNo("barCode",dao));//自动生成流水号
		}else{
			returnForm.setReturnBarCode(actionForm.getBarCode());
		}
		
		String returnId = dao.save(returnForm,false);
		//-------------------------退回的架、桩
		BigDecimal addMoney = new BigDecimal(0);//需要增加的费用
		BigDecimal returnMoney = new BigDecimal(0);//需要减免的费用
		Map<String,Object[]> otherPriceMap = new HashMap<String,Object[]>();//记录:架、桩的price
		// Applies when the page has a framework. Place and id are stored on the return form when
		// the order had no framework, or when isFrameworkReturn is "1". Money is added only when
		// the order had none (a new framework): client price once for isComputeAmount "0" or
		// productProperty "2", otherwise price × count. New framework 200 × count 2 adds 400. An
		// existing framework keeps price "0" and the marker "1".
		if(actionForm.getFrameworkId()!=null&&!actionForm.getFrameworkId().equals("")){//表示架还有
			if(orderForm.getFrameworkId()==null||orderForm.getFrameworkId().equals("")||(actionForm.getIsFrameworkReturn()!=null&&actionForm.getIsFrameworkReturn().equals("1"))){//表示订单没有架 或者表示重新返新
				//保存附属位置
				SellOtherPlace frameworkOtherPlace = new SellOtherPlace();
				frameworkOtherPlace.setFormId(returnId);
				frameworkOtherPlace.setFormType("1");//0->表示订单的附属位置；1->表示退货单的附属位置
				frameworkOtherPlace.setWebPlace("2");
				frameworkOtherPlace.setLt(actionForm.getFrameworkLT());
				frameworkOtherPlace.setLb(actionForm.getFrameworkLB());
				frameworkOtherPlace.setRt(actionForm.getFrameworkRT());
				frameworkOtherPlace.setRb(actionForm.getFrameworkRB());
				dao.save(frameworkOtherPlace,false);
				//存储数据
				returnForm.setFrameworkId(actionForm.getFrameworkId());
				if(actionForm.getFrameworkCount()!=null&&!actionForm.getFrameworkCount().trim().equals("")){
					returnForm.setFrameworkCount(Integer.parseInt(actionForm.getFrameworkCount()));
				}else{
					returnForm.setFrameworkCount(0);
				}
			}
			String clientPrice = "0";
			String returnPrice = "0";
			String isReturn = "0";//0->退部位的，1->退货单的
			// The count used in the multiplication below was set in the block above, which always
			// runs when the order had no framework.
			if(orderForm.getFrameworkId()==null||orderForm.getFrameworkId().equals("")){//表示是新加的架
				returnForm.setIsFrameworkNew("1");
				clientPrice = actionForm.getFrameworkClientPrice();
				returnPrice = actionForm.getFrameworkReturnPrice();
				//计算费用 开始
				BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class,actionForm.getFrameworkId(),false);
				if((product.getIsComputeAmount()!=null&&product.getIsComputeAmount().equals("0"))||(product.getProductProperty()!=null&&product.getProductProperty().equals("2"))){//表示不需要计算个数或者为va优
					addMoney = addMoney.add(new BigDecimal(clientPrice));
					if(returnPrice!=null&&!returnPrice.equals("")){
						returnMoney = returnMoney.add(new BigDecimal(returnPrice));
					}
				}else{
					addMoney = addMoney.add((new BigDecimal(clientPrice)).multiply(new BigDecimal(returnForm.getFrameworkCount())));
					if(returnPrice!=null&&!returnPrice.equals("")){
						returnMoney = returnMoney.add((new BigDecimal(returnPrice)).multiply(new BigDecimal(returnForm.getFrameworkCount())));
					}
				}
			}else{
				returnForm.setIsFrameworkNew("0");
				isReturn = "1";
			}
			// A price row is recorded under the same condition that stored the place. A framework
			// already on the order and not returned again gets no price row.
			if(orderForm.getFrameworkId()==null||orderForm.getFrameworkId().equals("")||(actionForm.getIsFrameworkReturn()!=null&&actionForm.getIsFrameworkReturn().equals("1"))){
				otherPriceMap.put(actionForm.getFrameworkId(),new Object[]{clientPrice,returnPrice,String.valueOf(returnForm.getFrameworkCount()),isReturn});
			}
		}
		// Peg handling mirrors the framework with place code "3", the isPegReturn flag and the
		// isPegNew marker.
		if(actionForm.getPegId()!=null&&!actionForm.getPegId().equals("")){//表示桩还有
			if(orderForm.getPegId()==null||orderForm.getPegId().equals("")||(actionForm.getIsPegReturn()!=null&&actionForm.getIsPegReturn().equals("1"))){//表示订单没有桩 或者表示重新返新
				//保存附属位置
				SellOtherPlace PegOtherPlace = new SellOtherPlace();
				PegOtherPlace.setFormId(returnId);
				PegOtherPlace.setFormType("1");//0->表示订单的附属位置；1->表示退货单的附属位置
				PegOtherPlace.setWebPlace("3");
				PegOtherPlace.setLt(actionForm.getPegLT());
				PegOtherPlace.setLb(actionForm.getPegLB());
				PegOtherPlace.setRt(actionForm.getPegRT());
				PegOtherPlace.setRb(actionForm.getPegRB());
				dao.save(PegOtherPlace,false);
				//存储数据
				returnForm.setPegId(actionForm.getPegId());
				if(actionForm.getPegCount()!=null&&!actionForm.getPegCount().trim().equals("")){
					returnForm.setPegCount(Integer.parseInt(actionForm.getPegCount()));
				}else{
					returnForm.setPegCount(0);
				}
			}
			String clientPrice = "0";
			String returnPrice = "0";
			String isReturn = "0";//0->退部位的，1->退货单的
			if(orderForm.getPegId()==null||orderForm.getPegId().equals("")){//表示是新加的桩
				returnForm.setIsPegNew("1");
				clientPrice = actionForm.getPegClientPrice();
				returnPrice = actionForm.getPegReturnPrice();
				//计算费用 开始
				BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class,actionForm.getPegId(),false);
				if((product.getIsComputeAmount()!=null&&product.getIsComputeAmount().equals("0"))||(product.getProductProperty()!=null&&product.getProductProperty().equals("2"))){//表示不需要计算个数或者为va优
					addMoney = addMoney.add(new BigDecimal(clientPrice));
					if(returnPrice!=null&&!returnPrice.equals("")){
						returnMoney = returnMoney.add(new BigDecimal(returnPrice));
					}
				}else{
					addMoney = addMoney.add((new BigDecimal(clientPrice)).multiply(new BigDecimal(returnForm.getPegCount())));
					if(returnPrice!=null&&!returnPrice.equals("")){
						returnMoney = returnMoney.add((new BigDecimal(returnPrice)).multiply(new BigDecimal(returnForm.getPegCount())));
					}
				}
			}else{
				returnForm.setIsPegNew("0");
				isReturn = "1";
			}
			if(orderForm.getPegId()==null||orderForm.getPegId().equals("")||(actionForm.getIsPegReturn()!=null&&actionForm.getIsPegReturn().equals("1"))){
				otherPriceMap.put(actionForm.getPegId(),new Object[]{clientPrice,returnPrice,String.valueOf(returnForm.getPegCount()),isReturn});
			}
		}
		//-------------------------退回的架、桩
		
		//退回位置 开始
		Map<String,Object[]> priceAddMap = new HashMap<String,Object[]>();//key：productId   value：{price，returnPrice，amount，isReturn}
		List<String> toothList = new ArrayList<String>();
		if(actionForm.getTooths()!=null){
			String[] tooths = actionForm.getTooths();
			for(int i=0;i<tooths.length;i++){
				String[] temp = tooths[i].split("#");
				SellReturnWorkFormToothList tooth = new SellReturnWorkFormToothList();
				tooth.setProductId(temp[0]);
				tooth.setLocation(temp[1]);
				tooth.setNumber(temp[2]);
				tooth.setColor(temp[3]);
				tooth.setReturnId(returnId);
				tooth.setIsReturn("0");//退到位置的需求，退货单对原单的影响
				
				//存储到数据库
				dao.save(tooth,false);
				toothList.add(tooth.getProductId());
				BaseProduct product = (BaseProduct)dao.findByKey(BaseProduct.class,tooth.getProductId(),false);//查找该tooth的产品
				int toothAmount = 1;
				if(product.getProductProperty()!=null&&product.getProductProperty().equals("1")){//义齿
					if(priceAddMap.containsKey(tooth.getProductId())){
						Object[] tempObj = priceAddMap.get(tooth.getProductId());
						toothAmount = Integer.parseInt(tempObj[2].toString());
						toothAmount++;
					}
				}
				//计算费用 开始
				if((product.getIsComputeAmount()!=null&&product.getIsComputeAmount().equals("0"))||(product.getProductProperty()!=null&&product.getProductProperty().equals("2"))){//表示不需要计算个数或者为va优
					addMoney = addMoney.add(new BigDecimal(temp[4].toString()));
					// The return-price field is optional, so its length is checked before index 5
					// is read. A five-field string adds no return money.
					if(temp.length>5&&temp[5]!=null&&!temp[5].toString().equals("")){
						returnMoney = returnMoney.add(new BigDecimal(temp[5].toString()));
					}
				}else{
					addMoney = addMoney.add(new BigDecimal(temp[4].toString()).multiply(new BigDecimal(toothAmount)));
					if(temp.length>5&&temp[5]!=null&&!temp[5].toString().equals("")){
						returnMoney = returnMoney.add(new BigDecimal(temp[5].toString()).multiply(new BigDecimal(toothAmount)));
					}
				}
				//计算费用 结束
				if(temp.length==6){//带反点价格的格式
					priceAddMap.put(tooth.getProductId(),new Object[]{temp[4],temp[5],String.valueOf(toothAmount),"0"});
				}else{
					priceAddMap.put(tooth.getProductId(),new Object[]{temp[4],"",String.valueOf(toothAmount),"0"});
				}
			}
		}
		
		//退回位置 结束
		
		//正点 开始
		Map<String,Object[]> priceReturnMap = new HashMap<String,Object[]>();//key：productId   value：{price，returnPrice，amount，isReturn}
		if(actionForm.getReturnTooths()!=null){
			String[] tooths = actionForm.getReturnTooths();
			for(int i=0;i<tooths.length;i++){
				String[] temp = tooths[i].split("#");
				SellReturnWorkFormToothList tooth = new SellReturnWorkFormToothList();
				tooth.setProductId(temp[0]);
				tooth.setLocation(temp[1]);
				tooth.setNumber(temp[2]);
				tooth.setColor(temp[3]);
				tooth.setReturnId(returnId);
				tooth.setIsReturn("1");//正点
				
				//存储到数据库
				dao.save(tooth,false);
				toothList.add(tooth.getProductId());
				BaseProduct product = (BaseProduct)dao.findByKey(BaseProduct.class,tooth.getProductId(),false);//查找该tooth的产品
				int toothAmount = 1;
				if(product.getProductProperty()!=null&&product.getProductProperty().equals("1")){//义齿
					if(priceReturnMap.containsKey(tooth.getProductId())){
						Object[] tempObj = priceReturnMap.get(tooth.getProductId());
						toothAmount = Integer.parseInt(tempObj[2].toString());
						toothAmount++;
					}
				}
				if(temp.length==6){//带反点价格的格式
					priceReturnMap.put(tooth.getProductId(),new Object[]{temp[4],temp[5],String.valueOf(toothAmount),"1"});
				}else{
					priceReturnMap.put(tooth.getProductId(),new Object[]{temp[4],"",String.valueOf(toothAmount),"1"});
				}
			}
		}
		//正点 结束
		
		new ClientPriceDAO();
		// Saves one price row per rework product under form type "1" and the returnId. Blank
		// prices become 0. Only unit price, return price, amount and the isReturn marker are set;
		// no subtotal is written here.
		Iterator<String> priceAddIter = priceAddMap.keySet().iterator();
		while(priceAddIter.hasNext()){
			String productId = priceAddIter.next();
			SellProductPrice productPrice = new SellProductPrice();
			productPrice.setFormType("1");
			productPrice.setFormId(returnId);
			productPrice.setProductId(productId);
			Object[] temp = priceAddMap.get(productId);
			if(temp[0]!=null&&!temp[0].toString().equals("")){//处理客户价格
				productPrice.setPrice(new BigDecimal(temp[0].toString()));//设置客户价格
			}else{
				productPrice.setPrice(new BigDecimal(0));//没有设置该产品的客户价格为0
			}
			if(temp[1]!=null&&!temp[1].toString().equals("")){//处理反点价格
				productPrice.setReturnPrice(new BigDecimal(temp[1].toString()));//设置反点价格
			}else{
				productPrice.setReturnPrice(new BigDecimal(0));//没有设置时反点价格为0
			}
			productPrice.setAmount(Integer.parseInt(temp[2].toString()));
			productPrice.setIsReturn(temp[3].toString());
			dao.save(productPrice,false);
		}
		
		/*********************正点处理*******************/
		Iterator<String> priceReturnIter = priceReturnMap.keySet().iterator();
		// Return-point price rows, saved the same way but carrying isReturn "1".
		while(priceReturnIter.hasNext()){
			String productId = priceReturnIter.next();
			SellProductPrice productPrice = new SellProductPrice();
			productPrice.setFormType("1");
			productPrice.setFormId(returnId);
			productPrice.setProductId(productId);
			Object[] temp = priceReturnMap.get(productId);
			if(temp[0]!=null&&!temp[0].toString().equals("")){//处理客户价格
				productPrice.setPrice(new BigDecimal(temp[0].toString()));//设置客户价格
			}else{
				productPrice.setPrice(new BigDecimal(0));//没有设置该产品的客户价格为0
			}
			if(temp[1]!=null&&!temp[1].toString().equals("")){//处理反点价格
				productPrice.setReturnPrice(new BigDecimal(temp[1].toString()));//设置反点价格
			}else{
				productPrice.setReturnPrice(new BigDecimal(0));//没有设置时反点价格为0
			}
			productPrice.setAmount(Integer.parseInt(temp[2].toString()));
			productPrice.setIsReturn(temp[3].toString());
			dao.save(productPrice,false);
		}
		/*********************正点处理*******************/
		
		/***********记录退回的费用****************/
		Iterator<String> priceOtherIter = otherPriceMap.keySet().iterator();
		// Framework and peg price rows. Their marker is "0" for a new attachment and "1" for one
		// already on the order.
		while(priceOtherIter.hasNext()){
			String productId = priceOtherIter.next();
			SellProductPrice productPrice = new SellProductPrice();
			productPrice.setFormType("1");
			productPrice.setFormId(returnId);
			productPrice.setProductId(productId);
			Object[] temp = otherPriceMap.get(productId);
			if(temp[0]!=null&&!temp[0].toString().equals("")){//处理客户价格
				productPrice.setPrice(new BigDecimal(temp[0].toString()));//设置客户价格
			}else{
				productPrice.setPrice(new BigDecimal(0));//没有设置该产品的客户价格为0
			}
			if(temp[1]!=null&&!temp[1].toString().equals("")){//处理反点价格
				productPrice.setReturnPrice(new BigDecimal(temp[1].toString()));//设置反点价格
			}else{
				productPrice.setReturnPrice(new BigDecimal(0));//没有设置时反点价格为0
			}
			productPrice.setAmount(Integer.parseInt(temp[2].toString()));
			productPrice.setIsReturn(temp[3].toString());
			dao.save(productPrice,false);
		}
		/***********记录退回的费用****************/
		returnForm.setReturnMoney(addMoney);
		returnForm.setFactMoney(returnMoney);
		return returnId;
	}

	/**
	 * 进入试戴
	 */
	public void toTest(TransBean transBean) throws FindDataException, AddDataException {
		String billId = (String) transBean.getBussObj();//订单id
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		SellStoreRoom orderForm = (SellStoreRoom)dao.findByKey(SellStoreRoom.class,billId,false);//找到订单
		orderForm.setFlowState("6");//"6"表示试戴中
		orderForm.setTestStartTime(Tools.getCurrentTime());//试戴开始时间
		ErpCommon.createSendGoodsBill("0",orderForm.getBillId(),orderForm.getGlideNo(),orderForm.getRequestDeliverTime(),dao,orderForm.getClientId(),orderForm.getBarCode());//生成发货单
		dao.endTransaction(true);
	}

	/**
	 * Prefills the try-in completion page from the list-row form: the stored start date, today as
	 * the end date and the remark dictionary.
	 */
	public Object toSuccessTest(TransBean transBean) throws FindDataException {
		String key = (String) transBean.getBussObj();
		SellStoreRoomDAO orderFormDao = new SellStoreRoomDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		SellStoreRoom bill = (SellStoreRoom) dao.findByKey(SellStoreRoom.class,key,false);

		SellOrderFormActionForm billActionForm = po2form_bill(transBean,bill,dao,orderFormDao);
		billActionForm.setTestStartTime(Tools.changeDateFormatDay(bill.getTestStartTime()));//试戴开始时间、结束时间
		//设置试戴结束的时间为当前时间
		billActionForm.setTestEndTime(Tools.getNowDate());

		billActionForm.setHotRemark_datadict(Common.getHtmlDataDict("hotRemark",dao));
		dao.closeSession();
		return billActionForm;
	}

	/**
	 * Stores the try-in dates and remark, then picks the next state. An order with an actual
	 * delivery time becomes done ("3"). Otherwise it returns to production ("1") when
	 * enableWorkFlow is "1", or to not shipped ("2") when it is not.
	 */
	public void successTest(TransBean transBean) throws FindDataException, ParseException {
		SellOrderFormActionForm form = (SellOrderFormActionForm) transBean.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		SellStoreRoom bill = (SellStoreRoom) dao.findByKey(SellStoreRoom.class,form.getBillId(),false);
		bill.setTestStartTime(Tools.stringToDate(form.getTestStartTime()));//试戴开始时间、结束时间
		bill.setTestEndTime(Tools.stringToDate(form.getTestEndTime()));
		bill.setRemark(form.getRemark());
		SysConfig workFlowConfig = Common.getConfig("enableWorkFlow",dao);
		if(workFlowConfig!=null&&workFlowConfig.getValue().equals("1")){
			if(bill.getFactDeliverTime()!=null){
				bill.setFlowState("3");//"3"表示已完成
			}else{
				bill.setFlowState("1");//"1"表示生产中
			}
		}else{
			if(bill.getFactDeliverTime()!=null){
				bill.setFlowState("3");//"3"表示已完成
			}else{
				bill.setFlowState("2");//"2"表示未出货
			}
		}
		dao.endTransaction(true);
	}
	
	/**
	 * Delegates to the DAO, which takes the caller's open dao.
	 */
	public List<?> getToothColorDataDict(String typeCode,IPublicDAO dao) throws FindDataException {
		return new SellStoreRoomDAO().getToothColorDataDict(typeCode,dao);
	}

	/**
	 * Updates only patient name, sex, age, print flag and colors. Unlike form2po_bill, a blank age
	 * here resets it to 0. A blank print flag becomes "0".
	 */
	public void postUpdateSufferer(TransBean transBean) throws FindDataException {
		SellOrderFormActionForm form = (SellOrderFormActionForm)transBean.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		SellStoreRoom bill = (SellStoreRoom)dao.findByKey(SellStoreRoom.class,form.getBillId(),false);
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
	 * 超级用户更改订单
	 */
	@SuppressWarnings("unchecked")
	public void postSuperUpdate(TransBean transBean) throws Exception {
		SellOrderFormActionForm form = (SellOrderFormActionForm)transBean.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		SellStoreRoom bill = (SellStoreRoom)dao.findByKey(SellStoreRoom.class,form.getBillId(),false);
		this.form2po_bill(form, bill, dao);
		ErpCommon.delOtherPlace("0", bill.getBillId(),dao);//先删除附属位置
		new SellStoreRoomDAO().delExist(bill.getBillId(),dao);//删除原有部位
		new SellStoreRoomDAO().delProductPriceExist(bill.getBillId(),dao);//删除原有部位价格
		this.otherHandel(bill,form,dao);
		
		//超级用户更改订单，相关的任务单等的信息也要更改
		//发货单开始
		SellSendGoodsBill sendGoodsBillBean = ErpCommon.getSendGoodsBill("0",bill.getBillId(),dao);
		if(sendGoodsBillBean!=null){
			sendGoodsBillBean.setEstimatTime(bill.getRequestDeliverTime());//要求交货时间
			sendGoodsBillBean.setGlideNo(bill.getGlideNo());//流水号
			sendGoodsBillBean.setClientId(bill.getClientId());//客户ＩＤ
		}
		//发货单结束
		
		//任务单开始
		WorkTaskForm taskForm = WorkCommon.getWorkTaskByBillId("0",bill.getBillId(),dao);
		if(taskForm!=null){
			taskForm.setEstimatTime(bill.getRequestDeliverTime());//要求交货时间
			taskForm.setGlideNo(bill.getGlideNo());//流水号
			taskForm.setRemark(bill.getRemark());//备注
			taskForm.setClientId(bill.getClientId());//客户ＩＤ
		}
		//任务单结束
		
		//应收账款开始
		SellReceiveMoney receiveMoney = new SellReceiveMoneyDAO().getReceiveMoney("0",bill.getBillId(),dao);
		if(receiveMoney!=null){//表示该订单有应收账款
			new SellReceiveMoneyBusi().updateReceiveMoney(receiveMoney, bill.getOrderMoney(), bill.getFactMoney(), dao);
		}else{
			if(bill.getFlowState().equals("3")&&bill.getOrderMoney()!=null&&bill.getOrderMoney().doubleValue()>0){//订单已经完成并且订单金额大于0条件才会新建应收账款
				receiveMoney = new SellReceiveMoney();
				receiveMoney.setAcceptTime(bill.getAcceptTime());
				receiveMoney.setAllPay(bill.getOrderMoney());//设置应付款
				receiveMoney.setFactMoney(bill.getFactMoney());//实付款
				receiveMoney.setClientId(bill.getClientId());
				receiveMoney.setFormId(bill.getBillId());
				receiveMoney.setFormType("0");
				receiveMoney.setGlideNo(bill.getGlideNo());
				receiveMoney.setIsPayed("0");//0->未支付；1->已支付
				receiveMoney.setState("0");//0->正常
				new SellReceiveMoneyBusi().createReceiveMoney(receiveMoney, dao, bill.getPayYear(), bill.getPayMonth());
			}
		}
		//应收账款结束
		
		//记录到超级用户更改订单的统计表
		SellOrderMonit monit = new SellOrderMonit();
		monit.setOrderFormId(bill.getBillId());
		monit.setMonitType("1");
		monit.setMonitMan(transBean.getUserId());
		monit.setMonitTime(Tools.getCurrentTime());
		dao.save(monit,false);
		
		dao.endTransaction(true);
	}
	
	/**
	 * 超级用户删除了订单
	 */
	public void postSuperDel(TransBean transBean) throws FindDataException, AddDataException, DeleteDataException {
		String orderFormId = transBean.getBussObj().toString();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		SellStoreRoom orderForm = (SellStoreRoom)dao.findByKey(SellStoreRoom.class,orderFormId,false);
		orderForm.setState("1");//删除标志
		new SellStoreRoomDAO();
		WorkTaskForm task = WorkCommon.getWorkTaskByBillId("0",orderForm.getBillId(),dao);
		if(task!=null){
			task.setState("1");//删除任务单
		}
		SellSendGoodsBill sendGoodsBill = ErpCommon.getSendGoodsBill("0",orderForm.getBillId(),dao);
		if(sendGoodsBill!=null){
			sendGoodsBill.setState("1");//删除发货单
		}
		//应收账款开始
		SellReceiveMoney receiveMoney = new SellReceiveMoneyDAO().getReceiveMoney("0",orderForm.getBillId(),dao);
		if(receiveMoney!=null){//表示该订单有应收账款
			new SellReceiveMoneyBusi().deleteReceiveMoney(receiveMoney, dao);
		}
		//应收账款结束
		
		//记录到超级用户删除订单的统计表
		SellOrderMonit monit = new SellOrderMonit();
		monit.setOrderFormId(orderForm.getBillId());
		monit.setMonitType("2");
		monit.setMonitMan(transBean.getUserId());
		monit.setMonitTime(Tools.getCurrentTime());
		dao.save(monit,false);
		dao.endTransaction(true);
	}
	
	@SuppressWarnings("unchecked")
	public void postUntreadGoods(TransBean transBean) throws FindDataException, ParseException, AddDataException {
		SellOrderFormActionForm form = (SellOrderFormActionForm)transBean.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		SellStoreRoom bill = (SellStoreRoom)dao.findByKey(SellStoreRoom.class,form.getBillId(),false);
		
		SellUntreadForm untreadForm = new SellUntreadForm();
		untreadForm.setBeforeOrderState(bill.getFlowState());
		untreadForm.setClientId(bill.getClientId());
		untreadForm.setGlideNo(bill.getGlideNo());
		untreadForm.setInputMan(transBean.getUserId());
		untreadForm.setInputTime(Tools.getCurrentTime());
		// Any non-empty value from the page counts as paid ("1"). Null or empty gives "0".
		if(form.getIsPayed()!=null&&!form.getIsPayed().equals("")){
			untreadForm.setIsPayed("1");
		}else{
			untreadForm.setIsPayed("0");
		}
		untreadForm.setOrderFormId(bill.getBillId());
		untreadForm.setReason(form.getReason());
		untreadForm.setState("0");
		untreadForm.setUntreadTime(Tools.stringToDate(form.getUntreadTime()));
		dao.save(untreadForm,false);
		
		bill.setFlowState("5");//"5" 表示此订单已退货
		String[] temp = form.getUntreadTime().split("-");
		int year = Integer.parseInt(temp[0]);
		int month = Integer.parseInt(temp[1]);
		SellReceiveMoneyDAO receiveDao = new SellReceiveMoneyDAO();
		SellReceiveMoneyMonthInfo monthInfo = receiveDao.getMonthInfo(bill.getClientId(),year,month,dao);
		SellReceiveMoney receiveMoney = receiveDao.getReceiveMoney("0",bill.getBillId(),dao);//原应收账款
		BigDecimal billMoney = new BigDecimal(0);
		if(receiveMoney!=null){
			billMoney = receiveMoney.getAllPay();//订单费用
		}
		// Without a summary for that month, a new one is created with negative totals: a 300
		// receivable gives allMoney -300 and noReceivedMoney -300. An existing summary of 1000
		// drops to 700, and its receive state is recomputed.
		if(monthInfo==null){//无月总概况记录
			if(billMoney.doubleValue()>0){//原订单有费用
				monthInfo = new SellReceiveMoneyMonthInfo();
				monthInfo.setAllMoney(billMoney.negate());//取相反数
				monthInfo.setClientId(bill.getClientId());
				monthInfo.setNoReceivedMoney(billMoney.negate());//取相反数
				monthInfo.setReceivedMoney(new BigDecimal(0));
				monthInfo.setReceiveMonth(month);
				monthInfo.setReceiveState("0");//未收
				monthInfo.setReceiveYear(year);
				monthInfo.setState("0");
				dao.save(monthInfo,false);
			}
		}else{//减去该订单的应收款
			if(billMoney.doubleValue()>0){
				monthInfo.setAllMoney(monthInfo.getAllMoney().subtract(billMoney));
				monthInfo.setNoReceivedMoney(monthInfo.getNoReceivedMoney().subtract(billMoney));
				monthInfo.setReceiveState(ErpCommon.computMonthInfoState(monthInfo));
			}
		}
		if(billMoney.doubleValue()>0){
			ClientAccountantCommon.reduceClientMoney(bill.getClientId(),billMoney, dao);
		}
		dao.endTransaction(true);
	}

	/**
	 * A null or empty bill id returns "1" without opening a session. Otherwise the DAO check runs
	 * with the order's client, pay year and pay month.
	 */
	public String checkPay(String billId) throws FindDataException {
		if(billId==null||billId.equals("")){
			return "1";
		}
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		SellStoreRoomDAO orderFormDao = new SellStoreRoomDAO();
		SellStoreRoom orderForm = (SellStoreRoom)dao.findByKey(SellStoreRoom.class,billId,false);
		String checkedValue = orderFormDao.checkPay(dao,orderForm.getClientId(),orderForm.getPayYear(),orderForm.getPayMonth());
		dao.closeSession();
		return checkedValue;
	}

	public boolean checkRegularAlert() throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		SellStoreRoomDAO orderFormDao = new SellStoreRoomDAO();
		boolean checkedValue = orderFormDao.checkRegularAlert(dao);
		dao.closeSession();
		return checkedValue;
	}
	
	/**
	 * Builds the GBK order-card XML. toothType rows are Object[] with the product name at index 1,
	 * and they form productName. allProductName also adds the framework and peg when their counts
	 * are above 0. Time limit and material come from the first tooth row's product. The company
	 * info must exist, because its full name is read directly.
	 */
	public String getCardXml(SellStoreRoom bill,List toothType,List toothList,IPublicDAO dao) throws FindDataException {
		bill.getBillId();
		StringBuffer xml = new StringBuffer();
		xml.append("<?xml version='1.0' encoding='GBK'?><card>");
		//公司名称
		BaseCompany company = ErpCommon.getCompayInfo(dao);
		xml.append("<item name='companyName' value='").append(company.getFullName()).append("' />");
		xml.append("<item name='glideNo' value='").append(bill.getGlideNo()).append("' />");
		xml.append("<item name='suffererName' value='").append(bill.getSuffererName()).append("' />");
		xml.append("<item name='sex' value='").append(Common.getDictNameByCode("sex",bill.getSex(),dao)).append("' />");
		xml.append("<item name='clientName' value='").append(ErpCommon.getClientNameByClientId(dao,bill.getClientId())).append("' />");
		xml.append("<item name='doctorName' value='").append(ErpCommon.getLinkmanNameById(dao,bill.getDoctorId())).append("' />");
		xml.append("<item name='outDate' value='").append(Tools.getNowTime_CN()).append("' />");
	    xml.append("<item name='color' value='").append(bill.getToothColor()).append("' />");
	    xml.append("<item name='otherColor' value='").append(bill.getOtherColor()).append("' />");
	    //产品名称开始
		StringBuffer productName = new StringBuffer();
		StringBuffer allProductName = new StringBuffer();
		for(int i=0;i<toothType.size();i++){
			Object[] temp = (Object[])toothType.get(i);
			productName.append(temp[1]).append("/");
			allProductName.append(temp[1]).append("/");
		}
		String frameworkId = bill.getFrameworkId();
		if(frameworkId!=null&&!frameworkId.equals("")){
			if(bill.getFrameworkCount()>0){
				allProductName.append(ErpCommon.getProductNameByProductId(dao,frameworkId)).append("/");
			}
		}
		String pegId = bill.getPegId();
		if(pegId!=null&&!pegId.equals("")){
			if(bill.getPegCount()>0){
				allProductName.append(ErpCommon.getProductNameByProductId(dao,pegId)).append("/");
			}
		}
		String productNameTemp = productName.toString();
		String allProductNameTemp = allProductName.toString();
		if(productNameTemp.endsWith("/")){
			productNameTemp = productNameTemp.substring(0,productNameTemp.length() - 1);
		}
		if(allProductNameTemp.endsWith("/")){
			allProductNameTemp = allProductNameTemp.substring(0,allProductNameTemp.length() - 1);
		}
	    xml.append("<item name='productName' value='").append(productNameTemp).append("' />");
	    xml.append("<item name='allProductName' value='").append(allProductNameTemp).append("' />");
	    
	    //时限开始
	    String lt = "";
	    String lb = "";
	    String rt = "";
	    String rb = "";
	    String timeLimit = "";
	    String materiel = "";
	    for(int i=0;i<toothList.size();i++){
	    	SellOrderFormToothList tooth = (SellOrderFormToothList)toothList.get(i);
	    	String location = tooth.getLocation();
	    	String number = tooth.getNumber();
	    	// LT and LB prepend each number while RT and RB append it. Rows LT 1, 2, 3 give "321"
	    	// and RT 1, 2, 3 give "123".
	    	if(location.equals("LT")){
	    		lt = number + lt;
	    	}else if(location.equals("LB")){
	    		lb = number + lb;
	    	}else if(location.equals("RT")){
	    		rt = rt + number;
	    	}else if(location.equals("RB")){
	    		rb = rb + number;
	    	}
	    	if(i==0){//取第一个产品的加工期限
	    		BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class,tooth.getProductId(),false);
	    		timeLimit = String.valueOf(product.getTimeLimit());
	    		materiel = product.getMateriel();
	    	}
	    }
	    // When no tooth row filled any quadrant, the framework's place row is used, then the
	    // peg's. Quadrant values copied from a place row may be null.
	    if(lt.equals("")&&lb.equals("")&&rt.equals("")&&rb.equals("")){//查询架的部位
	    	SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",bill.getBillId(),"2",dao);
	    	if(otherPlace!=null){
	    		lt = otherPlace.getLt();
	    		lb = otherPlace.getLb();
	    		rt = otherPlace.getRt();
	    		rb = otherPlace.getRb();
	    	}
	    }
	    if(lt.equals("")&&lb.equals("")&&rt.equals("")&&rb.equals("")){//查询桩的部位
	    	SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",bill.getBillId(),"3",dao);
	    	if(otherPlace!=null){
	    		lt = otherPlace.getLt();
	    		lb = otherPlace.getLb();
	    		rt = otherPlace.getRt();
	    		rb = otherPlace.getRb();
	    	}
	    }
	    xml.append("<item name='timeLimit' value='").append(timeLimit).append("' />");
	    xml.append("<item name='material' value='").append(materiel).append("' />");
	    xml.append("<item name='lt' value='").append(lt).append("' />");
	    xml.append("<item name='lb' value='").append(lb).append("' />");
	    xml.append("<item name='rt' value='").append(rt).append("' />");
	    xml.append("<item name='rb' value='").append(rb).append("' />");
		xml.append("</card>");
		return xml.toString();
	}

	/**
	 * Sets only the confirmed flag, in its own transaction. The value is stored as passed.
	 */
	public void setChecked(String billId,String isChecked) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		SellStoreRoom po = (SellStoreRoom)dao.findByKey(SellStoreRoom.class,billId,false);
		po.setIsChecked(isChecked);//设置确认状态
		dao.endTransaction(true);
	}

	
	/**
	 * 标记 重新取模(实际上为申请取模)
	 */
	public void postAgainModel(TransBean transBean) throws FindDataException {
		String billId = (String) transBean.getBussObj();//订单id
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		SellStoreRoom orderForm = (SellStoreRoom)dao.findByKey(SellStoreRoom.class,billId,false);//找到订单
		orderForm.setAgainModelState("1");//"重新取模"
		dao.endTransaction(true);
		
	}
	
	/**
	 * 取消 重新取模(实际上为取消申请取模)
	 */
	public void successAgainModel(TransBean transBean) throws FindDataException {
		String billId = (String) transBean.getBussObj();//订单id
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		SellStoreRoom orderForm = (SellStoreRoom)dao.findByKey(SellStoreRoom.class,billId,false);//找到订单
		orderForm.setAgainModelState("0");//"0" ->正常生产
		dao.endTransaction(true);
	}

	/**
	 * 客户信息转换成xml，主要用于客户列表显示
	 * @param keyword
	 * @return
	 * @throws FindDataException
	 */
	public String getClientXml(String keyword) throws FindDataException{
		StringBuffer xml = new StringBuffer();
		xml.append("<?xml version='1.0' encoding='GBK'?><clients>");
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		List list = new SellStoreRoomDAO().findClient(keyword,dao);
		for(int i=0;i<list.size();i++){
			CrmClientInfo client = (CrmClientInfo)list.get(i);
			String operationer = client.getOperationer();
			String operationerName = "";
			if(client.getOperationer()!=null&&!client.getOperationer().equals("")){
				operationerName = Common.getUserNameByUserId(client.getOperationer(),dao);
			}
			xml.append("<client name='")
			   .append(escapeXml(client.getFullName())).append("' id='")
			   .append(client.getClientId()).append("' operationer='")
			   .append(operationer).append("' operationerName='")
			   .append(operationerName).append("'>");
			List<LabelValueBean> linkmanList = ErpCommon.getLinkmanListByClientId(dao,client.getClientId());
			for(int k=0;k<linkmanList.size();k++){
				LabelValueBean bean = linkmanList.get(k);
				xml.append("<doctor name='")
				   .append(escapeXml(bean.getLabel())).append("' id='")
				   .append(bean.getValue()).append("'/>");
			}
			xml.append("</client>");
		}
		xml.append("</clients>");
		dao.closeSession();
		return xml.toString();
	}

	/**
	 * 常用产品转换成xml，主要用于常用产品列表显示
	 * @param keyword
	 * @return
	 * @throws FindDataException
	 */
	public String getOftenProductXml(String clientId, String keyword,String often) throws FindDataException {
		StringBuffer xml = new StringBuffer();
		xml.append("<?xml version='1.0' encoding='GBK'?><products>");
		ClientPriceDAO priceDao = new ClientPriceDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		List list = new SellStoreRoomDAO().findOftenProduct(clientId,keyword,often,dao);
		for (int i = 0; i < list.size(); i++) {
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
			String frameType = "";
			if(temp[4]!=null&&!temp[4].equals("")&&temp[4].equals("1")){//1基托，2排牙
				frameType = "1";
			}else if(temp[5]!=null&&!temp[5].equals("")&&temp[5].equals("1")){//1基托，2排牙
				frameType = "2";
			}
			xml.append("<product id='").append(temp[0])
			   .append("' name='").append(escapeXml(temp[1]))
			   .append("' productProperty='").append(temp[2])
			   .append("' processDays='").append(temp[3])
			   .append("' frameType='").append(frameType)
			   .append("' clientId='").append(clientId)
			   .append("' spec='").append(temp[6])
			   .append("' price='").append(clientPrice)
			   .append("' returnPrice='").append(returnPrice)
			   .append("' >");
			xml.append("</product>");
		}
		xml.append("</products>");
		dao.closeSession();
		return xml.toString();
	}

	/**
	 * 通过linkmanId得到医生的特殊要求
	 * @param doctorId (医生的ID)
	 * @return
	 * @throws FindDataException
	 */
	public String getDoctorRemark(String doctorId) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		CrmLinkman linkman = null;
		try{
			linkman = (CrmLinkman)dao.findByKey(CrmLinkman.class,doctorId,false);
		}catch(Exception e){
			//可能会抛异常，主要有可能医生ＩＤ不存在
		}
		dao.closeSession();
		if(linkman!=null){
			return linkman.getRemark();
		}
		return "";
	}
	
	/**
	 * 将多个订单确认到生产流程
	 */
	public void enters(String[] billIds,TransBean transBean) throws FindDataException, AddDataException, DeleteDataException{
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		for(int i=0;i<billIds.length;i++){
			SellStoreRoom bill = (SellStoreRoom)dao.findByKey(SellStoreRoom.class,billIds[i],false);
			if(bill.getFlowState().equals("0")){//只有的状态为未确认生产才进行以下操作
				transBean.setBussObj(billIds[i]);
				this.enterWork(transBean,dao);
			}
		}
		dao.endTransaction(true);
	}

	
	@SuppressWarnings("unchecked")
	public Object previous(String billId, TransBean transBean) throws FindDataException, HibernateException {
		IPublicDAO dao = this.createPublicDAO();
		Session session = dao.createSession();
		SellStoreRoom temp = (SellStoreRoom)dao.findByKey(SellStoreRoom.class,billId,false);
		String query = "select po from SellStoreRoom as po where po.state='0' and po.inputTime < '"+Tools.changeDateFormat(temp.getInputTime())+"'  order by po.inputTime desc";
		Object obj = session.createQuery(query).setMaxResults(1).uniqueResult();
		String id = temp.getBillId();
		if(obj!=null){
			SellStoreRoom po = (SellStoreRoom)obj;
			id = po.getBillId();
		}
		transBean.setBussObj(id);
		Object o = getViewData(transBean,dao);
		dao.closeSession();
		return o;
	}

	@SuppressWarnings("unchecked")
	public Object next(String billId, TransBean transBean) throws FindDataException, HibernateException {
		IPublicDAO dao = this.createPublicDAO();
		Session session = dao.createSession();
		SellStoreRoom temp = (SellStoreRoom)dao.findByKey(SellStoreRoom.class,billId,false);
		String query = "select po from SellStoreRoom as po where po.state='0' and po.inputTime > '"+Tools.changeDateFormat(temp.getInputTime())+"'  order by po.inputTime ";
		Object obj = session.createQuery(query).setMaxResults(1).uniqueResult();
		String id = temp.getBillId();
		if(obj!=null){
			SellStoreRoom po = (SellStoreRoom)obj;
			id = po.getBillId();
		}
		transBean.setBussObj(id);
		Object o = getViewData(transBean,dao);
		dao.closeSession();
		return o;
	}

	
	/**
	 * 常用医生转换成xml，主要用于常用医生列表显示
	 * @param keyword
	 * @return
	 * @throws FindDataException
	 */
	public String getOftenDoctorXml(String clientId, String keyword) throws FindDataException {
		StringBuffer xml = new StringBuffer();
		xml.append("<?xml version='1.0' encoding='GBK'?><doctors>");
		new ClientPriceDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		List list = new SellStoreRoomDAO().findOftenDoctor(clientId,keyword,dao);
		for (int i = 0; i < list.size(); i++) {
			CrmLinkman temp = (CrmLinkman)list.get(i);
			xml.append("<doctor id='").append(temp.getLinkmanId())
			   .append("' name='").append(escapeXml(temp.getLinkmanName()))
			   .append("' remark='").append(escapeXml(temp.getRemark()))
			   .append("' >");
			xml.append("</doctor>");
		}
		xml.append("</doctors>");
		dao.closeSession();
		return xml.toString();
	}

	/**
	 * String.valueOf turns null into "null". "&" is replaced first so the entities added
	 * afterwards are not escaped twice: "A&B <x>" becomes "A&amp;B &lt;x&gt;".
	 */
	private static String escapeXml(Object value) {
		String s = String.valueOf(value);
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
