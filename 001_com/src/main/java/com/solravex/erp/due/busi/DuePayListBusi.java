/*
 * Serves the payable payment list. It reads pages of DuePayList rows and turns each into a
 * DuePayListActionForm with display names, prepares a prefilled form for paying a DueRecord,
 * records new payments and deletes old ones. Each payment change also updates the parent
 * DueRecord's payedMoney, realPayedMoney and notPayedMoney, then recomputes its pay state with
 * ErpCommon.computDueRecordState, inside one transaction. Read methods open a session, convert
 * rows while it is open, and close it before returning the CutPageBean.
 */
package com.solravex.erp.due.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.due.actionform.DuePayListActionForm;
import com.solravex.erp.due.dao.DuePayListDAO;
import com.solravex.erp.due.po.DuePayList;
import com.solravex.erp.due.po.DueRecord;
import com.solravex.erp.sell.actionform.SellReceiveMoneyListActionForm;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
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

public class DuePayListBusi extends BusiImpl {
	
	/**
	 * Lists one provider's payments. The business object is the provider id, and the page comes
	 * from getAllLst, or from getSortLst when the TransBean asks for sorting.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {

		TransBean transBean = (TransBean) obj;
		DuePayListDAO payListDAO=new DuePayListDAO();
		String providerId=(String)transBean.getBussObj();
		IPublicDAO dao=createPublicDAO();
		dao.createSession();
		CutPageBean cutPage=null;
       	if (!transBean.isSort()) {
       		cutPage = payListDAO.getAllLst(transBean,providerId,dao);
       	}
       	else {
       		cutPage = payListDAO.getSortLst(transBean,providerId,dao);
       	}
       	List<DuePayListActionForm> formList=new ArrayList<DuePayListActionForm>();
       	DuePayListDAO debtDao=new DuePayListDAO();
    	// Conversion needs the open session, because po2form_bill looks up the record, user names,
    	// dictionary text and provider name. The session is closed only afterwards, and the page's
    	// PO list is then replaced by the forms.
    	for(int i=0;i<cutPage.getBussDataList().size();i++){
    		DuePayListActionForm form=po2form_bill((DuePayList)cutPage.getBussDataList().get(i),dao,debtDao);
    		formList.add(form);
    	}
    	dao.closeSession();
		cutPage.setBussDataList(formList);
       	return cutPage;
	}

	/**
	 * 将付款记录po转换成对应的表单form
	 * @throws FindDataException 
	 */
	private DuePayListActionForm po2form_bill(DuePayList po, IPublicDAO dao, DuePayListDAO debtDao) throws FindDataException 
	{
		DuePayListActionForm form=new DuePayListActionForm();
		// Each payment's DueRecord is fetched by recordId to copy its glide number, which costs
		// one lookup per row.
		DueRecord record=(DueRecord)dao.findByKey(DueRecord.class, po.getRecordId(), false);
		form.setGlideNo(record.getGlideNo());
		form.setInputMan(po.getInputMan());
		form.setInputManStr(Common.getUserNameByUserId(po.getInputMan(), dao));
		// Input time keeps minutes, while payTime is cut down to the day by the second Tools
		// formatter.
		form.setInputTime(Tools.changeDateFormatMinute(po.getInputTime()));
	    form.setPayListId(po.getPayListId());
	    form.setPayMan(po.getPayMan());
	    form.setPayManStr(Common.getUserNameByUserId(po.getPayMan(), dao));
	    form.setPaymentMode(po.getPaymentMode());
	    form.setPaymentModeStr(Common.getDictNameByCode("paymentMode",po.getPaymentMode(), dao));
	    form.setPayMoney(po.getPayMoney().toString());
	    form.setPayTime(Tools.changeDateFormatDay(po.getPayTime()));
	    form.setProviderId(po.getProviderId());
	    form.setProviderName(ErpCommon.getProviderFullNameByProviderId(dao,po.getProviderId()));
	    form.setRealPayMoney(po.getRealPayMoney().toString());
	    form.setRecordId(po.getRecordId());
		return form;
	}

	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		String key = (String) transBean.getBussObj();
		return null;
	}

	public Object postAdd(Object mainObj) throws AddDataException {
		return null;
	}

	/**
	 * Deletes payments by key and reverses each one on its DueRecord. With payedMoney 300,
	 * notPayedMoney 200 and a payment of 100, the record becomes 200 and 300; realPayedMoney drops
	 * by that payment's real amount, and the state is recomputed.
	 */
	public void delByKey(Object obj) throws DeleteDataException, FindDataException {
		TransBean transBean = (TransBean) obj;
		IPublicDAO dao = this.createPublicDAO();
		
		String[] keys = (String[]) transBean.getBussObj();
		dao.beginTransaction();
		for (int i = 0; i < keys.length; i++) {
			DuePayList po=(DuePayList)dao.findByKey(DuePayList.class, keys[i], false);
			DueRecord record=(DueRecord)dao.findByKey(DueRecord.class, po.getRecordId(), false);
			record.setPayedMoney(record.getPayedMoney().subtract(po.getPayMoney()));
			record.setRealPayedMoney(record.getRealPayedMoney().subtract(po.getRealPayMoney() ));
			record.setNotPayedMoney(record.getNotPayedMoney().add(po.getPayMoney()));
			record.setPayState(ErpCommon.computDueRecordState(record));
			dao.delete(po, false);
		}
		// This commit call runs only after every key is handled; an exception inside the loop
		// leaves the method before it is reached.
		dao.endTransaction(true);
	}

	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {
		
	}

	/**
	 * Runs the query held in the business object, after reInit prepares the DAO from the
	 * TransBean, and converts the rows the same way getLstByKey does.
	 */
	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
		IPublicDAO publicDAO=this.createPublicDAO();
		publicDAO.createSession();
		publicDAO.reInit(transBean);
		CutPageBean cutPage=publicDAO.findCutPage(transBean.getBussObj().toString(), false);
		List<DuePayListActionForm> formList=new ArrayList<DuePayListActionForm>();
       	DuePayListDAO debtDao=new DuePayListDAO();
    	for(int i=0;i<cutPage.getBussDataList().size();i++){
    		DuePayListActionForm form=po2form_bill((DuePayList)cutPage.getBussDataList().get(i),publicDAO,debtDao);
    		formList.add(form);
    	}
    	publicDAO.closeSession();
		cutPage.setBussDataList(formList);
       	return cutPage;

	}
	
	public Object toAdd(TransBean transBean) {
		return new WorkShopActionForm();
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return getViewByKey(obj);
	}

	public Object toFind() throws FindDataException {
		return null;
	}

	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}
	public DuePayListActionForm getMainData(TransBean transBean) throws FindDataException {
		return new DuePayListActionForm();
	}

	/**
	 * Prefills a payment for the DueRecord whose key is the business object. payMoney and
	 * realPayMoney start at the outstanding amount, so a record with notPayedMoney 500 shows 500
	 * in all three amount fields. Payer and input man default to the current user, payTime comes
	 * from Tools.getNowDate, and the payment-mode options are loaded for selection.
	 */
	public Object toPay(TransBean transBean) throws FindDataException {
		IPublicDAO dao=createPublicDAO();
		dao.createSession();
		DueRecord po=(DueRecord)dao.findByKey(DueRecord.class, transBean.getBussObj().toString(), false);
		DuePayListActionForm form=new DuePayListActionForm();
		form.setRecordId(po.getRecordId());
		form.setProviderId(po.getProviderId());
		form.setProviderName(ErpCommon.getProviderFullNameByProviderId(dao, po.getProviderId()));
		form.setGlideNo(po.getGlideNo());
		form.setNotPayMoney(po.getNotPayedMoney().toString());
		form.setPayMoney(po.getNotPayedMoney().toString());
		form.setRealPayMoney(po.getNotPayedMoney().toString());
		form.setPayTime(Tools.getNowDate());
		form.setInputMan(transBean.getUserId());
		form.setInputManStr(Common.getUserNameByUserId(transBean.getUserId(), dao));
		form.setPayMan(transBean.getUserId());
		form.setPayManStr(Common.getUserNameByUserId(transBean.getUserId(), dao));
		form.setPaymentMode_datadict(Common.getHtmlDataDict("paymentMode", dao));
		dao.closeSession();
		return form;
	}
	public Object toCoalescentReceive(TransBean transBean) throws FindDataException {
		// The business object is a dash-joined id list, so "a-b" splits into two ids; the method
		// returns a newly built SellReceiveMoneyListActionForm.
		String[] ids=transBean.getBussObj().toString().split("-");
		IPublicDAO dao=createPublicDAO();
		dao.createSession();
		SellReceiveMoneyListActionForm form=new SellReceiveMoneyListActionForm();
		dao.closeSession();
		return form;
	}
	/**
	 * Saves one payment and applies it to its DueRecord in a single transaction. committed turns
	 * true only when the body completes, so after any exception the finally block passes false to
	 * endTransaction; this covers a non-numeric amount and an unparsable payTime.
	 */
	public void postPay(TransBean transBean) throws FindDataException, AddDataException, ParseException {
		DuePayListActionForm form=(DuePayListActionForm)transBean.getActionForm();
		IPublicDAO dao=this.createPublicDAO();
		dao.beginTransaction();
		boolean committed=false;
		try {
		DueRecord po=(DueRecord)dao.findByKey(DueRecord.class, form.getRecordId(), false);
		// A null or blank payMoney saves no payment and leaves the record unchanged, yet the
		// transaction still ends with committed true.
		if(!(form.getPayMoney()==null || form.getPayMoney().trim().equals(""))){
			DuePayList payList=new DuePayList();
			payList.setInputMan(transBean.getUserId());
			payList.setPayMan(form.getPayMan());
			payList.setPaymentMode(form.getPaymentMode());
			payList.setPayMoney(new BigDecimal(form.getPayMoney()));
			payList.setPayTime(Tools.stringToDate(form.getPayTime()));
			payList.setRealPayMoney(new BigDecimal(form.getRealPayMoney()));
			payList.setRecordId(form.getRecordId());
			payList.setProviderId(po.getProviderId());
			payList.setInputTime(Tools.getCurrentTime());
			dao.save(payList,false);
			// A null total starts from the payment itself. With payedMoney 300, realPayedMoney 290
			// and notPayedMoney 500, paying 200 with 190 real gives 500, 480 and 300.
			if(po.getPayedMoney()!=null){
				po.setPayedMoney(po.getPayedMoney().add(new BigDecimal(form.getPayMoney())));
			}
			else{
				po.setPayedMoney(new BigDecimal(form.getPayMoney()));
			}
			if(po.getRealPayedMoney()!=null){
				po.setRealPayedMoney(po.getRealPayedMoney().add(new BigDecimal(form.getRealPayMoney())));
			}
			else{
				po.setRealPayedMoney(new BigDecimal(form.getRealPayMoney()));
			}
			po.setNotPayedMoney(po.getNotPayedMoney().subtract(new BigDecimal(form.getPayMoney())));
			// The state is computed after the totals change, so computDueRecordState sees the new
			// amounts.
			po.setPayState(ErpCommon.computDueRecordState(po));
		}
		committed=true;
		} finally {
			dao.endTransaction(committed);
		}
	}
	
	public void postCoalescent(TransBean transBean) throws FindDataException, AddDataException, ParseException {
		DuePayListActionForm form=(DuePayListActionForm)transBean.getActionForm();
	}

	
}
