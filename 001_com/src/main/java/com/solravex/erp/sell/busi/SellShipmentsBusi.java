/*
 * Manages shipment (waybill) records, each of which groups several send-goods bills under one
 * waybill number, express company, carrier, time and transport type. The list, query and view
 * paths read SellShipments rows and turn each one into a display form through po2form_bill,
 * looking up names inside the session the caller has opened. getViewByKey also builds one display
 * row per linked bill, filled from the order or return form that bill points to. postAdd and
 * postUpdate copy the waybill fields onto the shipment and onto its bills within a single
 * transaction, using the two setWaybill overloads. toPrint and toUpdate return the same result as
 * getViewByKey.
 */
package com.solravex.erp.sell.busi;

import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.sell.actionform.SellSendGoodsActionForm;
import com.solravex.erp.sell.actionform.SellShipmentsActionForm;
import com.solravex.erp.sell.dao.SellShipmentsDAO;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.erp.sell.po.SellSendGoodsBill;
import com.solravex.erp.sell.po.SellShipments;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class SellShipmentsBusi extends BusiImpl {

	@Override
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj ;
		SellShipmentsDAO  shipmentsDao = new SellShipmentsDAO() ;
		IPublicDAO dao = createPublicDAO() ;
		dao.createSession();
		CutPageBean cutPage = null ;
		// The sort flag on transBean decides which SellShipmentsDAO query fills the page.
		if(!transBean.isSort()) {
			cutPage = shipmentsDao.getAllLst(transBean, dao);
		}else {
			cutPage=shipmentsDao.getSortLst(transBean, dao) ;
		}
		// The page's raw SellShipments rows are swapped for display forms in the same order before
		// the page is returned.
		List formList = new ArrayList<SellShipmentsActionForm>() ;
		for(int i=0;i<cutPage.getBussDataList().size();i++) {
			SellShipmentsActionForm form = this.po2form_bill((SellShipments)(cutPage.getBussDataList().get(i)),dao) ;
			formList.add(form) ;
		}
		// The session is closed only after the loop, because po2form_bill runs its dictionary and
		// user lookups through it.
		dao.closeSession() ;
		cutPage.setBussDataList(formList);
		return cutPage;
	}
	
	/**
	 * Builds the display form from a shipment. The amount becomes a string, so 3 gives "3". The
	 * express company and traffic type codes are turned into dictionary names, and the operator
	 * and carrier ids into user names, all through the caller's dao, so the session must be open
	 * when this is called.
	 */
	private SellShipmentsActionForm po2form_bill(SellShipments po,IPublicDAO dao) throws FindDataException {
		SellShipmentsActionForm form = new SellShipmentsActionForm() ;
		form.setAmount(String.valueOf(po.getAmount()));
		form.setBillNumber(po.getBillNumber());
		form.setExpressCompany(po.getExpressCompany());
		form.setExpressCompanyStr(Common.getDictNameByCode("expressCompany", po.getExpressCompany(), dao));
		form.setOperationer(po.getOperationer());
		form.setOperationerName(Common.getUserNameByUserId(po.getOperationer(), dao));
		form.setSid(po.getSid());
		form.setTrafficer(po.getTrafficer());
		form.setTrafficerName(Common.getUserNameByUserId(po.getTrafficer(), dao));
		form.setTrafficTime(Tools.changeDateFormatDay(po.getTrafficTime()));
		form.setTrafficType(po.getTrafficType());
		form.setTrafficTypeStr(Common.getDictNameByCode("trafficType", po.getTrafficType(), dao));
		return form ;
	}

	@Override
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj ;
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		// The string form of bussObj is used as the shipment key.
		SellShipments po = (SellShipments) dao.findByKey(SellShipments.class, transBean.getBussObj().toString(), false) ;
		SellShipmentsActionForm shipmentsForm = this.po2form_bill(po,dao) ;
		SellShipmentsDAO shipmentDao = new SellShipmentsDAO() ;
		// Reads the send-goods bills that are linked to this shipment.
		List billList = shipmentDao.getBillList(po.getSid(), dao) ;
		List formList= new ArrayList<SellSendGoodsActionForm>();
		for(int i=0;i<billList.size();i++) {
			SellSendGoodsBill bill = (SellSendGoodsBill)billList.get(i) ;
			SellSendGoodsActionForm form = new SellSendGoodsActionForm() ;
			form.setSendId(bill.getSendId());
			form.setFormId(bill.getFormId());
			form.setFormType(bill.getFormType());
			form.setGlideNo(bill.getGlideNo());
			form.setClientId(bill.getClientId());
			form.setClientName(ErpCommon.getClientNameByClientId(dao, bill.getClientId()));
			// A form type of "0" means the bill's formId is a SellOrderForm key; any other value
			// is treated as a SellReturnWorkForm key. The same "0" or "1" is passed to
			// getProductList.
			if(bill.getFormType().equals("0")) {
				SellOrderForm orderForm = (SellOrderForm) dao.findByKey(SellOrderForm.class, bill.getFormId(), false);
				form.setOperationerName(Common.getUserNameByUserId(orderForm.getOperationer(), dao));
				form.setSuffererName(orderForm.getSuffererName());
				form.setDoctorName(ErpCommon.getLinkmanNameById(dao, orderForm.getDoctorId()));
				// The order's products are read by the order's billId, not by the bill's formId.
				List productList = ErpCommon.getProductList("0", orderForm.getBillId(), dao);
				// product names joined as "name(amount)/name(amount)"
				StringBuffer productName=new StringBuffer() ;
				for(int k=0;k<productList.size();k++) {
					SellProductPrice price = (SellProductPrice) productList.get(k) ;
					BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class, price.getProductId(), false);
					productName.append(product.getProductName()).append("(").append(price.getAmount()).append(")/");
				}
				// Removes the trailing slash: products A with amount 2 and B with amount 1 build
				// "A(2)/B(1)/", which becomes "A(2)/B(1)". An empty product list leaves "".
				String temp = productName.toString() ;
				if(temp.endsWith("/")) {
					temp = temp.substring(0,temp.length() - 1) ;
				}
				form.setProductName(temp);
			}else {
				SellReturnWorkForm returnForm = (SellReturnWorkForm)dao.findByKey(SellReturnWorkForm.class, bill.getFormId(), false) ;
				form.setOperationerName(Common.getUserNameByUserId(returnForm.getOperationer(), dao));
				form.setSuffererName(returnForm.getSuffererName());
				form.setDoctorName(ErpCommon.getLinkmanNameById(dao, returnForm.getDoctorId()));
				// The return branch reads products by returnId, using type "1".
				List productList = ErpCommon.getProductList("1", returnForm.getReturnId(), dao);
				StringBuffer productName=new StringBuffer() ;
				for(int k=0;k<productList.size();k++) {
					SellProductPrice price = (SellProductPrice) productList.get(k) ;
					BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class, price.getProductId(), false);
					productName.append(product.getProductName()).append("(").append(price.getAmount()).append(")/");
				}
				String temp = productName.toString() ;
				if(temp.endsWith("/")) {
					temp = temp.substring(0,temp.length() - 1) ;
				}
				form.setProductName(temp);
			}
			formList.add(form) ;
		}
		shipmentsForm.setBillList(formList);
		// The session stays open until every bill's order or return lookup has finished.
		dao.closeSession() ;
		return shipmentsForm;
	}

	
	@Override
	public Object postAdd(Object obj) throws Exception {
		TransBean transBean = (TransBean) obj ;
		SellShipmentsActionForm form = (SellShipmentsActionForm) transBean.getActionForm() ;
		// Each selected bar code is used as a SellSendGoodsBill key.
		String[] sendIds = form.getSelectedBarCodes() ;
		// If nothing is selected, the method returns before a transaction is started, so no
		// shipment is created.
		if(sendIds == null || sendIds.length==0) {
			return null ;
		}
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		// The finally block rolls back only when the commit was not reached, for example when a
		// bill lookup or a date parse throws.
		boolean done = false;
		try {
		SellShipments po = new SellShipments() ;
		setWaybill(form, po);
		// The amount is the number of selected bills, so three bar codes give 3.
		po.setAmount(sendIds.length);
		// The key returned by save is what ties each bill to this new shipment.
		String sid = dao.save(po, false) ;
		for(int i=0;i<sendIds.length;i++) {
			// No save call is made for the bills; each one is loaded inside this transaction and
			// then changed before the commit.
			SellSendGoodsBill bill = (SellSendGoodsBill) dao.findByKey(SellSendGoodsBill.class, sendIds[i], false) ;
			setWaybill(form, bill);
			bill.setShipmentsId(sid);
		}
		dao.endTransaction(true);
		done = true;
		} finally {
			if(!done)
				dao.endTransaction(false);
		}
		return null;
	}

	/** 运单信息（运单号、快递公司、经手人、发货时间、运输方式）从表单写入发货记录 */
	private void setWaybill(SellShipmentsActionForm form, SellShipments po) throws ParseException {
		// Tools.stringToDate can throw ParseException, and in postAdd and postUpdate that leads to
		// a rollback.
		po.setBillNumber(form.getBillNumber());
		po.setExpressCompany(form.getExpressCompany());
		po.setOperationer(form.getOperationer());
		po.setTrafficer(form.getTrafficer());
		po.setTrafficTime(Tools.stringToDate(form.getTrafficTime()));
		po.setTrafficType(form.getTrafficType());
	}

	/** 同一运单信息写入所发的发货单 */
	private void setWaybill(SellShipmentsActionForm form, SellSendGoodsBill bill) throws ParseException {
		// Unlike the shipment overload, this one does not copy the operator.
		bill.setBillNumber(form.getBillNumber());
		bill.setExpressCompany(form.getExpressCompany());
		bill.setTrafficer(form.getTrafficer());
		bill.setTrafficTime(Tools.stringToDate(form.getTrafficTime()));
		bill.setTrafficType(form.getTrafficType());
	}

	@Override
	public void delByKey(Object obj) throws DeleteDataException, FindDataException {
		TransBean transBean = (TransBean) obj ;
		if (transBean.getBussObj() != null) {
			IPublicDAO dao = createPublicDAO();
			dao.beginTransaction();
			// bussObj holds an array of shipment keys, and each key is deleted in order. The
			// shipmentId on the linked bills is not touched here, and a null bussObj does nothing.
			String[] keys = (String[]) transBean.getBussObj();
			for (int i = 0; i < keys.length; i++) {
				dao.delete(SellShipments.class, keys[i], false);
			}
			dao.endTransaction(true);
		}
	}

	/**
	 * Copies the waybill fields of the form onto the shipment and onto each of its bills, as
	 * postAdd does.
	 */
	@Override
	public void postUpdate(Object obj) throws Exception {
		TransBean transBean = (TransBean) obj ;
		SellShipmentsActionForm form = (SellShipmentsActionForm) transBean.getActionForm() ;
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		boolean done = false;
		try {
		// The shipment is found by the form's sid. Its amount is left as it is.
		SellShipments po = (SellShipments) dao.findByKey(SellShipments.class, form.getSid(), false) ;
		setWaybill(form, po);
		// Only bills already linked to this shipment get the new waybill fields; no bills are
		// added or removed.
		List billList = new SellShipmentsDAO().getBillList(po.getSid(), dao) ;
		for(int i=0;i<billList.size();i++) {
			SellSendGoodsBill bill = (SellSendGoodsBill) billList.get(i) ;
			setWaybill(form, bill);
		}
		dao.endTransaction(true);
		done = true;
		} finally {
			if(!done)
				dao.endTransaction(false);
		}
	}

	
	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
		IPublicDAO publicDAO = this.createPublicDAO() ;
		publicDAO.createSession();
		// reInit applies transBean to the DAO before findCutPage runs the query held in bussObj.
		// The rows it returns are cast to SellShipments.
		publicDAO.reInit(transBean);
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(),false);
		List formList = new ArrayList<SellShipmentsActionForm>() ;
		for(int i=0;i<cutPage.getBussDataList().size();i++) {
			SellShipmentsActionForm form = this.po2form_bill((SellShipments)(cutPage.getBussDataList().get(i)),publicDAO) ;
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
		// No data is prepared for the add page.
		return null;
	}

	@Override
	public Object toUpdate(Object obj) throws FindDataException {
		return this.getViewByKey(obj);
	}

	@Override
	public Object toFind() throws FindDataException {
		// The find page starts from an empty form.
		return new SellShipmentsActionForm() ;
	}

}
