/*
 * Handles untread records that refer to a sell order. The list, query and single-view paths turn
 * each SellUntreadForm into a display form through po2form_bill, which reads the client name, the
 * order total and the order's products inside the caller's session. delByKey does not remove rows:
 * for each key, it restores the order's earlier flow state and adds any amount already paid on the
 * order back into the client's month receivable info and the client account. It then marks the
 * record with state "1", all within one transaction. postUpdate changes only the time and the
 * reason, while postAdd, toAdd and toFind return null.
 */
package com.solravex.erp.sell.busi;

import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.sell.actionform.SellUntreadFormActionForm;
import com.solravex.erp.sell.dao.SellReceiveMoneyDAO;
import com.solravex.erp.sell.dao.SellUntreadFormDAO;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.sell.po.SellReceiveMoney;
import com.solravex.erp.sell.po.SellReceiveMoneyMonthInfo;
import com.solravex.erp.sell.po.SellUntreadForm;
import com.solravex.erp.util.ClientAccountantCommon;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SellUntreadFormBusi extends BusiImpl {

	@Override
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj ;
		SellUntreadFormDAO billDao = new SellUntreadFormDAO() ;
		IPublicDAO dao = createPublicDAO() ;
		dao.createSession();
		CutPageBean cutPage = null ;
		// The try/finally closes the session even when a query or a conversion throws.
		try {
		if(!transBean.isSort()) {
			cutPage = billDao.getAllLst(transBean, dao);
		}else {
			cutPage=billDao.getSortLst(transBean, dao) ;
		}
		List formList = new ArrayList<SellUntreadFormActionForm>() ;
		for(int i=0;i<cutPage.getBussDataList().size();i++) {
			SellUntreadFormActionForm form = this.po2form_bill((SellUntreadForm)(cutPage.getBussDataList().get(i)),dao) ;
			formList.add(form) ;
		}
		cutPage.setBussDataList(formList);
		} finally {
			dao.closeSession() ;
		}
		return cutPage;
	}
	
	
	
	/**
	 * The total money comes from the linked order's orderMoney, not from the untread record.
	 * Products are read with type "0", keyed by orderFormId.
	 */
	private SellUntreadFormActionForm po2form_bill(SellUntreadForm po,IPublicDAO dao) throws FindDataException {
		SellUntreadFormActionForm form = new SellUntreadFormActionForm() ;
		form.setBeforeOrderState(po.getBeforeOrderState());
		form.setClientId(po.getClientId());
		form.setClientName(ErpCommon.getClientNameByClientId(dao, po.getClientId()));
		form.setGlideNo(po.getGlideNo());
		form.setInputMan(po.getInputMan());
		form.setIsPayed(po.getIsPayed());
		form.setOrderFormId(po.getOrderFormId());
		SellOrderForm orderform = (SellOrderForm) dao.findByKey(SellOrderForm.class, po.getOrderFormId(),false) ;
		form.setAllMoney(String.valueOf(orderform.getOrderMoney()));
		List productList = ErpCommon.getProductList("0", po.getOrderFormId(), dao);
		// product names joined as "name(amount)/name(amount)"
		StringBuffer productName=new StringBuffer() ;
		for(int i=0;i<productList.size();i++) {
			SellProductPrice price = (SellProductPrice) productList.get(i) ;
			BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class, price.getProductId(), false);
			productName.append(product.getProductName()).append("(").append(price.getAmount()).append(")/");
		}
		// Removes the trailing slash: "A(2)/B(1)/" becomes "A(2)/B(1)", and an order with no
		// products gives "".
		String temp = productName.toString() ;
		if(temp.endsWith("/")) {
			temp = temp.substring(0,temp.length() - 1) ;
		}
		form.setProductName(temp);
		form.setReason(po.getReason());
		form.setRemark(po.getRemark());
		form.setUntreadId(po.getUntreadId());
		form.setUntreadTime(Tools.changeDateFormatDay(po.getUntreadTime()));
		return form ;
	}
	

	@Override
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj ;
		// bussObj is cast straight to String here, not converted with toString.
		String key = (String) transBean.getBussObj() ;
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		try {
			SellUntreadForm bill = (SellUntreadForm) dao.findByKey(SellUntreadForm.class, key, false) ;
			return this.po2form_bill(bill, dao);
		} finally {
			dao.closeSession() ;
		}
	}
	

	@Override
	public Object postAdd(Object obj) throws Exception {
		return null;
	}

	@Override
	public void delByKey(Object obj) throws DeleteDataException, FindDataException, AddDataException {
		TransBean transBean = (TransBean) obj ;
		if (transBean.getBussObj() != null) {
			SellReceiveMoneyDAO receiveMoneyDao = new SellReceiveMoneyDAO() ;
			IPublicDAO dao = createPublicDAO();
			dao.beginTransaction();
			// endTransaction(committed) commits only if every key was processed; otherwise it
			// rolls back all of them.
			boolean committed = false ;
			try {
			String[] keys = (String[]) transBean.getBussObj();
			for (int i = 0; i < keys.length; i++) {
				SellUntreadForm po = (SellUntreadForm) dao.findByKey(SellUntreadForm.class, keys[i], false) ;
				SellOrderForm orderForm = (SellOrderForm) dao.findByKey(SellOrderForm.class, po.getOrderFormId(), false) ;
				// Sets the order back to the flow state that was saved on the untread record.
				orderForm.setFlowState(po.getBeforeOrderState());
				// The untread day string is split on "-", and its first two parts become the year
				// and the month; a second part of "07" gives month 7.
				String[] temp = (Tools.changeDateFormatDay(po.getUntreadTime())).split("-") ;
				int year = Integer.parseInt(temp[0]) ;
				int month = Integer.parseInt(temp[1]) ;
				// Gets the month receivable info for the order's client in that year and month.
				SellReceiveMoneyMonthInfo monthInfo = receiveMoneyDao.getMonthInfo(orderForm.getClientId(), year, month, dao);
				// Gets the payment record of type "0" by the order's billId. If there is none,
				// billMoney stays 0 and neither block below runs.
				SellReceiveMoney receiveMoney = receiveMoneyDao.getReceiveMoney("0", orderForm.getBillId(), dao);
				BigDecimal billMoney = new BigDecimal(0) ;
				if(receiveMoney!=null) {
					billMoney=receiveMoney.getAllPay() ;
				}
				// Only a positive paid amount changes the month info. For example, with allMoney
				// 500, noReceivedMoney 200 and 100 paid, they become 600 and 300, and then the
				// receive state is recomputed.
				if(billMoney.doubleValue()> 0) {
					monthInfo.setAllMoney(monthInfo.getAllMoney().add(billMoney));
					monthInfo.setNoReceivedMoney(monthInfo.getNoReceivedMoney().add(billMoney));
					monthInfo.setReceiveState(ErpCommon.computMonthInfoState(monthInfo));
				}
				if(billMoney.doubleValue() > 0) {
					// The same positive paid amount is also added back to the client's account.
					ClientAccountantCommon.addClienMoney(orderForm.getClientId(), billMoney, dao) ;
				}
				// The record is kept and marked with state "1" instead of being deleted.
				po.setState("1") ;
			}
			committed = true ;
			} finally {
				dao.endTransaction(committed);
			}
		}
	}

	@Override
	public void postUpdate(Object obj) throws Exception {
		TransBean transBean = (TransBean) obj ;
		SellUntreadFormActionForm form = (SellUntreadFormActionForm) transBean.getActionForm() ;
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		boolean committed = false ;
		try {
		// Only the untread time and the reason are changed; a parse failure leaves committed
		// false, so the change is rolled back.
		SellUntreadForm po = (SellUntreadForm) dao.findByKey(SellUntreadForm.class, form.getUntreadId(), false) ;
		po.setUntreadTime(Tools.stringToDate(form.getUntreadTime()));
		po.setReason(form.getReason());
		committed = true ;
		} finally {
			dao.endTransaction(committed) ;
		}
	}

	
	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
		IPublicDAO publicDAO = this.createPublicDAO() ;
		publicDAO.createSession();
		// reInit prepares the DAO from transBean before the query string in bussObj is run, and
		// each row is cast to SellUntreadForm.
		publicDAO.reInit(transBean);
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(),false);
		List formList = new ArrayList<SellUntreadFormActionForm>() ;
		for(int i=0;i<cutPage.getBussDataList().size();i++) {
			SellUntreadFormActionForm form = this.po2form_bill((SellUntreadForm)(cutPage.getBussDataList().get(i)),publicDAO) ;
			formList.add(form) ;
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage ;
	}

	
	@Override
	public Object toPrint(Object object) throws FindDataException, Exception {
		return this.getViewByKey(object);
	}

	@Override
	public Object toAdd(TransBean transBean) throws FindDataException {
		return null;
	}

	@Override
	public Object toUpdate(Object obj) throws FindDataException {
		return this.getViewByKey(obj);
	}

	@Override
	public Object toFind() throws FindDataException {
		// Unlike the shipment service, the find page gets no starting form.
		return null;
	}

}
