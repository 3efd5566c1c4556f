/*
 * Keeps sales receivable bills and their per-client monthly summaries in step. Each
 * SellReceiveMoney bill comes from a sales order (formType "0") or a return work form (any other
 * type), and it is filed under a SellReceiveMoneyMonthInfo that keeps the total, outstanding,
 * received and really-received sums and a receiveState. The client's overall receivable is
 * adjusted through ClientAccountantCommon whenever those sums move. createReceiveMoney,
 * updateReceiveMoney and deleteReceiveMoney work inside a DAO and transaction that the caller
 * supplies, while the listing, payment-entry, cancel and month-change methods open and end their
 * own session or transaction. After month totals change, receiveState is recomputed with
 * ErpCommon.computMonthInfoState.
 */
package com.solravex.erp.sell.busi;

import com.solravex.erp.sell.actionform.SellChangePayActionForm;
import com.solravex.erp.sell.actionform.SellReceiveMoneyActionForm;
import com.solravex.erp.sell.dao.SellReceiveMoneyDAO;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellReceiveMoney;
import com.solravex.erp.sell.po.SellReceiveMoneyList;
import com.solravex.erp.sell.po.SellReceiveMoneyMonthInfo;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.erp.util.ClientAccountantCommon;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class SellReceiveMoneyBusi extends BusiImpl{

	/**
	 * Pages bills with the plain or the sorted query, chosen by transBean.isSort(), then turns
	 * each entry into a form through po2form_bill; the session stays open until every entry is
	 * converted because po2form_bill looks up client, user and source form through the same DAO.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean)obj;
    	SellReceiveMoneyDAO receiveDao=new SellReceiveMoneyDAO();
    	IPublicDAO dao = createPublicDAO();
		dao.createSession();
    	CutPageBean cutPage=null;
    	if(!transBean.isSort()){
    		cutPage=receiveDao.getAllLst(transBean,dao);
        } else{
        	cutPage=receiveDao.getSortLst(transBean,dao);
        }
    	List<SellReceiveMoneyActionForm> formList= new ArrayList<SellReceiveMoneyActionForm> ();
    	for(int i=0;i< cutPage .getBussDataList().size();i++){
    		SellReceiveMoneyActionForm form=
    			po2form_bill((SellReceiveMoney)cutPage.getBussDataList().get(i),dao);
    		formList.add(form);
    	}
    	dao.closeSession();
    	// The page's data list is replaced in place, so callers receive a CutPageBean that holds
    	// action forms rather than entities.
    	cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * Builds the list form for one bill, deriving the pay year-month from its source document: for
	 * an order it joins the unpadded payYear and payMonth with a hyphen (a month of 7 shows as 7),
	 * and for any other type it uses the return form's accept time.
	 */
	private SellReceiveMoneyActionForm po2form_bill(SellReceiveMoney po,IPublicDAO dao)
		throws FindDataException{
		SellReceiveMoneyActionForm form=new SellReceiveMoneyActionForm();
		form.setClientId(po.getClientId());
		form.setClientName(ErpCommon.getClientNameByClientId(dao,po.getClientId()));
		// A null total leaves the form's allPay unset instead of writing the text "null".
		if(po.getAllPay()!=null)
			form.setAllPay(po.getAllPay().toString());
		form.setGlideNo(po.getGlideNo());
		form.setReceiveId(po.getReceiveId());
		form.setFormId(po.getFormId());
		form.setFormType(po.getFormType());
		form.setIsPayed(po.getIsPayed());
		form.setReceiveMan(po.getReceiveMan());
		form.setReceiveManStr(
				Common.getUserNameByUserId(po.getReceiveMan(), dao));
		form.setReceiveTime(Tools.changeDateFormatDay(po.getReceiveTime()));
		form.setAcceptTime(Tools.changeDateFormatDay(po.getAcceptTime()));
		if(po.getFormType().equals("0")){
			SellOrderForm orderForm=(SellOrderForm) dao.findByKey(
					SellOrderForm.class,po.getFormId(),false);
			form.setPayYearMonth(orderForm.getPayYear()+"-"+orderForm.getPayMonth());
		}else{
			SellReturnWorkForm returnForm=(SellReturnWorkForm) dao.findByKey(
					SellReturnWorkForm.class,po.getFormId(),false);
			// Takes the first two hyphen-separated parts of the formatted accept time, so it
			// depends on that format putting the year first and the month second.
			String[] temp=Tools.changeDateFormat(returnForm.getAcceptTime()).split("-");
			form.setPayYearMonth(temp[0]+"-"+temp[1]);
		}
		return form;
	}

	public Object getViewByKey(Object obj) throws FindDataException {
		return null;
	}

	public Object postAdd(Object obj) throws Exception {
		return null;
	}

	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {
		
	}

	public void postUpdate(Object obj) throws Exception {
		
	}
	
	/**
	 * Reinitialises the DAO with the transBean's query state, runs the query text carried in
	 * bussObj as a paged query, and converts each result the same way getLstByKey does.
	 */
	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
		IPublicDAO publicDAO=createPublicDAO();
		publicDAO.createSession();
		publicDAO.reInit(transBean);
		CutPageBean cutPage=publicDAO.findCutPage(transBean.getBussObj().toString(),false);	
		List<SellReceiveMoneyActionForm> formList= new ArrayList<SellReceiveMoneyActionForm> ();
    	for(int i=0;i< cutPage .getBussDataList().size();i++){
    		SellReceiveMoneyActionForm form=
    			po2form_bill((SellReceiveMoney)cutPage.getBussDataList().get(i),publicDAO);
    		formList.add(form);
    	}
    	publicDAO.closeSession();
    	cutPage.setBussDataList(formList);
		return cutPage;
	}
	
	/**
	 * Delegates to getViewByKey, which returns null, so printing yields null.
	 */
	public Object toPrint(Object object) throws FindDataException, Exception {
		return getViewByKey(object);
	}

	public Object toAdd(TransBean transBean) throws FindDataException {
		return null;
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return null;
	}
	
	/**
	 * Supplies an empty form for the search page.
	 */
	public Object toFind() throws FindDataException {
		return new SellReceiveMoneyActionForm();
	}
	
	/**
	 * Must be called inside the caller's transaction, with payYear and payMonth naming the month
	 * the bill belongs to.
	 */
	public void createReceiveMoney(SellReceiveMoney po,IPublicDAO dao,int payYear,
			int payMonth) throws AddDataException, FindDataException{
		// A zero total returns before anything is saved, whatever the form type; a null total
		// still saves the bill and links it to a month.
		if(po.getFormType().equals("1")&&po.getAllPay()!=null&&po.getAllPay().doubleValue()==0)
			return;
		if(po.getAllPay()!=null&&po.getAllPay().doubleValue()==0)
			return;
		dao.save(po,false);
		//寻找是否存在该客户本月的月信息(应收款)
		SellReceiveMoneyDAO receiveDao=new SellReceiveMoneyDAO();
		SellReceiveMoneyMonthInfo monthInfo=receiveDao.getMonthInfo(
				po.getClientId(),payYear,payMonth,dao);
		// A new month summary starts with its total and outstanding sums both equal to the bill,
		// nothing received and state "0".
		if(monthInfo==null){//客户本月暂无月信息
			monthInfo=new SellReceiveMoneyMonthInfo();
			monthInfo.setAllMoney(po.getAllPay());
			monthInfo.setClientId(po.getClientId());
			monthInfo.setNoReceivedMoney(po.getAllPay());
			monthInfo.setReceivedMoney(new BigDecimal(0));
			monthInfo.setReceiveMonth(payMonth);
			monthInfo.setReceiveState("0");//刚添加月信息收款还未发生状态为0
			monthInfo.setReceiveYear(payYear);
			monthInfo.setState("0");
			String monthInfoId=dao.save(monthInfo,false);
			po.setMonthInfoId(monthInfoId);
		}else{//客户本月已存在月信息
			//金额(含负数)累加到已有的月信息,与客户应收款一致
			if(po.getAllPay()!=null){
				// Adds the bill to the existing sums, negatives included: with a total of 500,
				// outstanding 200 and a bill of -50, they become 450 and 150.
				monthInfo.setAllMoney(monthInfo.getAllMoney().add(po.getAllPay()));
				monthInfo.setNoReceivedMoney(
						monthInfo.getNoReceivedMoney().add(po.getAllPay()));
				//State是由上面两个决定的
				monthInfo.setReceiveState(ErpCommon.computMonthInfoState(monthInfo));
			}
			// The bill is linked to the month even when a null total left the sums unchanged.
			po.setMonthInfoId(monthInfo.getMonthInfoId());
		}
		//更新客户的总应收金额
		ClientAccountantCommon.addClienMoney(po.getClientId(), po.getAllPay(), dao);
	}
	
	//更新单据金额,未收款时同时更新月信息和客户应收款
	public void updateReceiveMoney(SellReceiveMoney po,BigDecimal newAllPay,
			BigDecimal newFactMoney,IPublicDAO dao) throws FindDataException, AddDataException{
		// The difference is taken before allPay is overwritten: old 300 and new 350 give +50,
		// which is then added to the month's total and outstanding sums and to the client. For a
		// paid bill (isPayed not "0") only the bill's own amounts change, and factMoney never
		// reaches the month summary.
		BigDecimal allPayTemp=newAllPay.subtract(po.getAllPay());
		po.setAllPay(newAllPay);
		po.setFactMoney(newFactMoney);

		if(po.getIsPayed().equals("0")){//未收款
			SellReceiveMoneyMonthInfo monthInfo=(SellReceiveMoneyMonthInfo)dao.findByKey(
					SellReceiveMoneyMonthInfo.class,po.getMonthInfoId(),false);
			monthInfo.setAllMoney(monthInfo.getAllMoney().add(allPayTemp));
			monthInfo.setNoReceivedMoney(monthInfo.getNoReceivedMoney().add(allPayTemp));
			monthInfo.setReceiveState(ErpCommon.computMonthInfoState(monthInfo));
			//更新客户的应收款总计
			ClientAccountantCommon.addClienMoney(po.getClientId(), allPayTemp ,dao);
		}
		
	}
	
	/**
	 * Soft-deletes the bill by setting state "1" inside the caller's transaction. For a paid bill
	 * of 100, outstanding first gains 100 and then loses 100, received and allMoney each lose 100,
	 * and the client gets +100 then -100, so only the received and total sums end up lower.
	 */
	public void deleteReceiveMoney(SellReceiveMoney po,IPublicDAO dao) throws FindDataException, AddDataException, DeleteDataException{
		po.setState("1");
		SellReceiveMoneyMonthInfo monthInfo=(SellReceiveMoneyMonthInfo)dao.findByKey(
				SellReceiveMoneyMonthInfo.class,po.getMonthInfoId(),false);
		// A paid bill also takes its really-received amount out of the month and has its receipt
		// rows removed.
		if(po.getIsPayed().equals("1")){//已经收款时需要更新实际收款计划
			monthInfo.setNoReceivedMoney(monthInfo.getNoReceivedMoney().add(po.getAllPay()));
			monthInfo.setReceivedMoney(monthInfo.getReceivedMoney().subtract(po.getAllPay()));
			monthInfo.setRealReceivedMoney(monthInfo.getRealReceivedMoney().subtract(po.getRealReceivedMoney()));
			//恢复客户的总未收款
			ClientAccountantCommon.addClienMoney(po.getClientId(), po.getAllPay(), dao);
			//更新实际收款计划表状态
			new SellReceiveMoneyDAO().delReceiveMoneyList(po.getReceiveId(), dao);
		}
		// This part runs for every bill, paid or not.
		monthInfo.setAllMoney(monthInfo.getAllMoney().subtract(po.getAllPay()));
		monthInfo.setNoReceivedMoney(monthInfo.getNoReceivedMoney().subtract(po.getAllPay()));
		monthInfo.setReceiveState(ErpCommon.computMonthInfoState(monthInfo));
		//恢复客户的总应收款
		ClientAccountantCommon.reduceClientMoney(po.getClientId(), po.getAllPay(), dao);
	}
	
	/**
	 * Prepares the payment-entry form: the really-received amount defaults to the bill total, the
	 * receiver to the current user and the time to today, and the payment-mode options come from
	 * the data dictionary.
	 */
	public Object enterpay(TransBean transBean) throws FindDataException{
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		SellReceiveMoney po=(SellReceiveMoney)dao.findByKey(
				SellReceiveMoney.class,transBean.getBussObj().toString(),false);
		SellReceiveMoneyActionForm form=po2form_bill(po,dao);
		form.setReceiveManStr(Common.getUserNameByUserId(transBean.getUserId(),dao));
		form.setRealReceivedMoney(po.getAllPay().toString());
		form.setReceiveMan(transBean.getUserId());
		form.setReceiveTime(Tools.getNowDate());//默认当前系统日期
		form.setPaymentMode_datadict(Common.getHtmlDataDict("paymentMode",dao));
		SellReceiveMoneyMonthInfo monthInfo=(SellReceiveMoneyMonthInfo) dao.findByKey(
				SellReceiveMoneyMonthInfo.class,po.getMonthInfoId(),false);
		// Marks isMonthPayed "yes" when the month's outstanding sum is below this bill's total,
		// for example 80 outstanding against a bill of 100.
		if(monthInfo.getNoReceivedMoney().doubleValue()<po.getAllPay().doubleValue())
			form.setIsMonthPayed("yes");
		dao.closeSession();
		return form;
	}

	public void postEnterPay(TransBean transBean) throws FindDataException, ParseException, AddDataException{
		SellReceiveMoneyActionForm form=(SellReceiveMoneyActionForm)transBean.getActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		// Records whether the transaction has already been ended, so the finally block rolls back
		// only when an exception escapes before the commit or the explicit rollback.
		boolean ended=false;
		try{
		SellReceiveMoney po=(SellReceiveMoney)dao.findByKey(
				SellReceiveMoney.class,form.getReceiveId(),false);
		// The paid flag and receiver are set before the amount check, but they are committed only
		// in the success branch.
		po.setIsPayed("1");//更新收款状态
		po.setReceiveMan(form.getReceiveMan());
		po.setReceiveTime(Tools.stringToDate(form.getReceiveTime()));
		// A blank really-received amount rolls back and throws FindDataException, leaving the bill
		// unpaid.
		if(form.getRealReceivedMoney()!=null&&!form.getRealReceivedMoney().equals("")){
			po.setRealReceivedMoney(new BigDecimal(form.getRealReceivedMoney()));
			//创建实际收款计划表
			SellReceiveMoneyList receiveMoneyList=new SellReceiveMoneyList();
			receiveMoneyList.setIsCoalescent("0");//记录未被合并
			receiveMoneyList.setIsAdvancePay("0");//不是预收，正常实收
			receiveMoneyList.setMonthInfoId(po.getMonthInfoId());
			receiveMoneyList.setReceiveMan(form.getReceiveMan());
			receiveMoneyList.setOperator(transBean.getUserId());
			receiveMoneyList.setPaymentMode(form.getPaymentMode());
			// The amount due is parsed from the form's allPay text, while the really-received
			// amount is whatever was entered, so the two may differ.
			receiveMoneyList.setReceiveMoney(new BigDecimal(form.getAllPay()));//应收
			receiveMoneyList.setRealReceivedMoney(po.getRealReceivedMoney());
			receiveMoneyList.setReceiveTime(Tools.stringToDate(form.getReceiveTime()));
			receiveMoneyList.setClientId(po.getClientId());
			// receiveType "1" is the value postChangePay queries for when it moves this bill's
			// receipt rows.
			receiveMoneyList.setReceiveType("1");
			receiveMoneyList.setReceiveId(po.getReceiveId());
			dao.save(receiveMoneyList,false);
			//更新月信息中的金额
			SellReceiveMoneyMonthInfo monthInfo=(SellReceiveMoneyMonthInfo)dao.findByKey(
					SellReceiveMoneyMonthInfo.class,po.getMonthInfoId(),false);
			if(monthInfo!=null){
				// The full bill total moves from outstanding to received, while realReceivedMoney
				// adds the entered amount, with null treated as a start from zero: a bill of 100
				// paid with 95 gives outstanding -100, received +100 and real +95.
				monthInfo.setNoReceivedMoney(monthInfo.getNoReceivedMoney().subtract(po.getAllPay()));
				monthInfo.setReceivedMoney(monthInfo.getReceivedMoney().add(po.getAllPay()));
				if(monthInfo.getRealReceivedMoney()!=null)
					monthInfo.setRealReceivedMoney(monthInfo.getRealReceivedMoney().add(po.getRealReceivedMoney()));
				else
					monthInfo.setRealReceivedMoney(po.getRealReceivedMoney());
				monthInfo.setReceiveState(ErpCommon.computMonthInfoState(monthInfo));
				
			}
			//更新客户总应收款信息
			ClientAccountantCommon.reduceClientMoney(po.getClientId(), po.getAllPay(), dao);
			ended=true;
			dao.endTransaction(true);
		}else{
			ended=true;
			dao.endTransaction(false);
			throw new FindDataException();
		}
		}finally{
			if(!ended)
				dao.endTransaction(false);
		}
	}
	
	/**
	 * Reverses postEnterPay in a single transaction. An unpaid bill is rolled back and still
	 * returns "1", the same result as a successful cancel.
	 */
	public String cancelPay(TransBean transBean) throws FindDataException, AddDataException, DeleteDataException{
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		SellReceiveMoney po=(SellReceiveMoney)dao.findByKey(
				SellReceiveMoney.class,transBean.getBussObj().toString(),false);
		if(!"1".equals(po.getIsPayed())){
			dao.endTransaction(false);
			return "1";
		}
		po.setIsPayed("0");
		po.setReceiveMan(null);
		po.setReceiveTime(null);
		//更新月信息中的金额
		SellReceiveMoneyMonthInfo monthInfo=(SellReceiveMoneyMonthInfo)dao.findByKey(
				SellReceiveMoneyMonthInfo.class,po.getMonthInfoId(),false);
		if(monthInfo!=null){
			monthInfo.setNoReceivedMoney(monthInfo.getNoReceivedMoney().add(po.getAllPay()));
			monthInfo.setReceivedMoney(monthInfo.getReceivedMoney().subtract(po.getAllPay()));
			// The month is reduced by the bill's really-received amount here, before it is cleared
			// below; reversing these two steps would subtract null.
			monthInfo.setRealReceivedMoney(monthInfo.getRealReceivedMoney().subtract(po.getRealReceivedMoney()));
			monthInfo.setReceiveState(ErpCommon.computMonthInfoState(monthInfo));
		}
		po.setRealReceivedMoney(null);
		//增加客户应收款信息
		ClientAccountantCommon.addClienMoney(po.getClientId(), po.getAllPay(), dao);
		//更新实际收款计划表状态
		new SellReceiveMoneyDAO().delReceiveMoneyList(po.getReceiveId(), dao);
		dao.endTransaction(true);
		return "1";
	}
	
	/**
	 * 更改某条应收款的费用月份
	 * @param transBean
	 * @return
	 * @throws FindDataException
	 */
	public Object toChangePay(TransBean transBean) throws FindDataException{
		// Loads the bill and its current month for the change-month form and offers fiscal years
		// from the data dictionary and months 1 to 12.
		String receiveId=(String)transBean.getBussObj();
		IPublicDAO dao = createPublicDAO();
		SellReceiveMoney po=(SellReceiveMoney)dao.findByKey(SellReceiveMoney.class,receiveId,false);
		SellChangePayActionForm form=new SellChangePayActionForm();
		form.setReceiveId(receiveId);
		form.setBillMoney(po.getAllPay().toString());
		form.setBillNo(po.getGlideNo());
		form.setClientName(ErpCommon.getClientNameByClientId(dao,po.getClientId()));
		SellReceiveMoneyMonthInfo monthInfo=(SellReceiveMoneyMonthInfo)dao.findByKey(
				SellReceiveMoneyMonthInfo.class,po.getMonthInfoId(),false);
		form.setPayYear(String.valueOf(monthInfo.getReceiveYear()));
		form.setPayMonth(String.valueOf(monthInfo.getReceiveMonth()));
		form.setFiscalYearList(Common.getDataDict("fiscalYear",dao));
		List<LabelValueBean> intervalList=new ArrayList<LabelValueBean>();
		for(int i=1;i<=12;i++)
			intervalList.add(new LabelValueBean(String.valueOf(i),String.valueOf(i)));
		form.setIntervalList(intervalList);
		dao.closeSession();
		return form;
	}
	/**
	 * 更改月份
	 * @param transBean
	 */
	public void postChangePay(TransBean transBean) throws FindDataException, AddDataException{
		String receiveId=(String)transBean.getBussObj("receiveId");
		// Non-numeric year or month text throws NumberFormatException before any transaction is
		// opened.
		int payYear=Integer.parseInt((String)transBean.getBussObj("payYear"));
		int payMonth=Integer.parseInt((String)transBean.getBussObj("payMonth"));
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		SellReceiveMoney po=(SellReceiveMoney)dao.findByKey(SellReceiveMoney.class,receiveId,false);
		SellReceiveMoneyMonthInfo oldMonthInfo=(SellReceiveMoneyMonthInfo)dao.findByKey(
				SellReceiveMoneyMonthInfo.class,po.getMonthInfoId(),false);
		// Choosing the month the bill already has rolls back and changes nothing.
		if(oldMonthInfo.getReceiveYear()==payYear&&oldMonthInfo.getReceiveMonth()==payMonth){
			dao.endTransaction(false);
			return;
		}
		// The amount leaves the old month's total sum, and its outstanding or received sums
		// according to the bill's paid state.
		boolean payed=po.getIsPayed().equals("1");
		// Moving an unpaid bill of 100 takes 100 from the old month's total and outstanding sums;
		// a paid bill of 100 really received as 95 takes 100 from the total and received sums and
		// 95 from the really-received sum.
		oldMonthInfo.setAllMoney(oldMonthInfo.getAllMoney().subtract(po.getAllPay()));
		if(payed){
			oldMonthInfo.setReceivedMoney(oldMonthInfo.getReceivedMoney().subtract(po.getAllPay()));
			oldMonthInfo.setRealReceivedMoney(oldMonthInfo.getRealReceivedMoney().subtract(po.getRealReceivedMoney()));
		}else
			oldMonthInfo.setNoReceivedMoney(oldMonthInfo.getNoReceivedMoney().subtract(po.getAllPay()));
		oldMonthInfo.setReceiveState(ErpCommon.computMonthInfoState(oldMonthInfo));
		//找到要更新的月信息没有就创建一个没有收款的新月信息
		SellReceiveMoneyMonthInfo newMonthInfo=new SellReceiveMoneyDAO()
				.getMonthInfo(po.getClientId(),payYear,payMonth,dao);
		// A newly created target month splits the bill by paid state; an unpaid move sets state
		// "0" directly, and a paid move computes the state from the amounts.
		if(newMonthInfo==null){//客户本月暂无月信息
			newMonthInfo=new SellReceiveMoneyMonthInfo();
			newMonthInfo.setAllMoney(po.getAllPay());
			newMonthInfo.setClientId(po.getClientId());
			newMonthInfo.setNoReceivedMoney(payed?new BigDecimal(0):po.getAllPay());
			newMonthInfo.setReceivedMoney(payed?po.getAllPay():new BigDecimal(0));
			if(payed)
				newMonthInfo.setRealReceivedMoney(po.getRealReceivedMoney());
			newMonthInfo.setReceiveMonth(payMonth);
			newMonthInfo.setReceiveState(payed?ErpCommon.computMonthInfoState(newMonthInfo):"0");
			newMonthInfo.setReceiveYear(payYear);
			newMonthInfo.setState("0");
			String monthInfoId=dao.save(newMonthInfo,false);
			po.setMonthInfoId(monthInfoId);
		}else{//客户本月已存在月信息
			newMonthInfo.setAllMoney(newMonthInfo.getAllMoney().add(po.getAllPay()));
			if(payed){
				newMonthInfo.setReceivedMoney(newMonthInfo.getReceivedMoney().add(po.getAllPay()));
				if(newMonthInfo.getRealReceivedMoney()!=null)
					newMonthInfo.setRealReceivedMoney(newMonthInfo.getRealReceivedMoney().add(po.getRealReceivedMoney()));
				else
					newMonthInfo.setRealReceivedMoney(po.getRealReceivedMoney());
				newMonthInfo.setReceiveState(ErpCommon.computMonthInfoState(newMonthInfo));
			}else{
			newMonthInfo.setNoReceivedMoney(newMonthInfo.getNoReceivedMoney().add(po.getAllPay()));
			// An unpaid bill joining an existing month does not recompute the state: state "2"
			// becomes "1" and any other state is kept.
			if(newMonthInfo.getReceiveState().equals("2"))//原状态为2的月信息改为1
				newMonthInfo.setReceiveState("1");
			}
			po.setMonthInfoId(newMonthInfo.getMonthInfoId());
		}
		// A paid bill's receipt rows move with it, so cancelling the receipt later reverses the
		// month that now holds the received sum.
		if(payed){
			// Selects the bill's rows of receiveType "1" and points them all at the new month.
			List<?> receiveList=dao.findCutPage("from SellReceiveMoneyList as po where po.receiveId=? and po.receiveType='1'",
					new Object[]{po.getReceiveId()},false).getBussDataList();
			for(int i=0;i<receiveList.size();i++)
				((SellReceiveMoneyList)receiveList.get(i)).setMonthInfoId(po.getMonthInfoId());
		}
		// Only orders store a pay month, so po2form_bill follows the change for orders; for return
		// forms it keeps deriving the month from the accept time.
		if(po.getFormType().equals("0")){
			SellOrderForm orderForm =(SellOrderForm)dao.findByKey(SellOrderForm.class, po.getFormId(),false);
			orderForm.setPayYear(payYear);
			orderForm.setPayMonth(payMonth);
		}
		// Commits the changes to both months, the bill, its receipt rows and any order together.
		dao.endTransaction(true);
	}
	
}
