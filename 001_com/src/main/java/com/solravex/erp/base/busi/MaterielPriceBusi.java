/*
 * Manages price records for materials: paged lists per material, adding, editing, deleting and
 * viewing single prices, and building the material tree. Methods that touch storage open their own
 * IPublicDAO session or transaction. The private po2form and form2po methods convert between the
 * BaseMaterielPrice entity and MaterielPriceActionForm inside that session or transaction. po2form
 * resolves user, material and provider names through that DAO, so it must run before the session
 * is closed. Writes go through form2po, which first clears the material's default price when the
 * incoming form marks itself as default, inside the caller's transaction.
 */
package com.solravex.erp.base.busi;

import com.solravex.erp.base.actionform.MaterielPriceActionForm;
import com.solravex.erp.base.dao.MaterielPriceDAO;
import com.solravex.erp.base.po.BaseMaterielPrice;
import com.solravex.erp.util.BuildErpTree;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.exception.UploadFileException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;
import com.solravex.util.Tree;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MaterielPriceBusi extends BusiImpl {

	/**
	 * Returns one page of a material's prices, in default order or in the order the TransBean's
	 * sort settings ask for, with each entity replaced by a display form.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {

		TransBean transBean = (TransBean) obj;

		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		
		try {
		String materielId = (String)transBean.getBussObj("pKey");
		String storageId = (String)transBean.getBussObj("storageId");
		
		// An empty material key is rejected with a NullPointerException; a null key is passed on
		// to the DAO unchanged.
		if(materielId!= null&& materielId.equals("")){
			throw new NullPointerException();
		}
		

		MaterielPriceDAO priceDao = new MaterielPriceDAO();

		CutPageBean cutPage = null;
		if (transBean.isSort() == false) {
			cutPage = priceDao.getAllLst(transBean, materielId, dao);
		}

		else {
			cutPage = priceDao.getSortLst(transBean, materielId, dao);
		}

		List<MaterielPriceActionForm> formList = new ArrayList<MaterielPriceActionForm>();

		// Conversion happens while the session is still open because po2form looks up user,
		// material and provider names through dao.
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			MaterielPriceActionForm form = this.po2form((BaseMaterielPrice) cutPage
					.getBussDataList().get(i), dao);

			formList.add(form);
		}

		cutPage.setBussDataList(formList);

		return cutPage;
		} finally {
    	// The finally block closes the session even when the query or a name lookup throws.
    	dao.closeSession();
		}
	}
	/**
	 * Builds a display form from a stored price: dates become minute- and day-precision strings, a
	 * null price leaves the form's price unset, and names and unit are read through the DAO by id.
	 */
	private MaterielPriceActionForm po2form(BaseMaterielPrice po, IPublicDAO dao) throws FindDataException {
		MaterielPriceActionForm form = new MaterielPriceActionForm();
		form.setInputMan(po.getInputMan());
		form.setInputManStr(Common.getUserNameByUserId(po.getInputMan(), dao));
		form.setInputTime(Tools.changeDateFormatMinute(po.getInputTime()));
		form.setIsDefault(po.getIsDefault());
		form.setMaterielId(po.getMaterielId());
		form.setMaterielGlideNo(ErpCommon.getMaterileGlideNoByMaterielId(po.getMaterielId(), dao));
		form.setMaterielName(ErpCommon.getMaterielNameByMaterileId(dao,po.getMaterielId()));
		if(po.getPrice() != null){
			form.setPrice(po.getPrice().toString());
		}
		form.setPriceId(po.getPriceId());
		form.setPriceTime(Tools.changeDateFormatDay(po.getPriceTime()));
		form.setUnit(ErpCommon.getMaterielUnit(po.getMaterielId(), dao));
		form.setProviderId(po.getProviderId());
		form.setProviderName(ErpCommon.getProviderFullNameByProviderId(dao, po.getProviderId()));
		
		return form;
	}

	public Object postAdd(Object obj) throws FindDataException,
			AddDataException, UpdateDataException, UploadFileException {

		TransBean transBean = (TransBean) obj;

		MaterielPriceActionForm form = (MaterielPriceActionForm) transBean
				.getActionForm();

		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
        
		// committed stays false until endTransaction(true) returns, so any exception before that
		// makes the finally block end the transaction with false.
		boolean committed = false;
		try {
		BaseMaterielPrice po = new BaseMaterielPrice();

		// form2po runs inside this transaction, so clearing an earlier default price is ended
		// together with the save if either fails.
		form2po(form, po,dao);
		
		// Input user and time come from the request and the clock, never from the form.
		po.setInputMan(transBean.getUserId());
		po.setInputTime(Tools.getCurrentTime());

		dao.reInit(transBean);
		dao.save(po, false);

		dao.endTransaction(true);
		committed = true;
		} finally {
			if (!committed) {
				dao.endTransaction(false);
			}
		}

		return null;
	}

	public Object getViewByKey(Object obj) throws FindDataException {

		TransBean transBean = (TransBean) obj;

		MaterielPriceActionForm form = new MaterielPriceActionForm();

		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		

		// The key is bussObj turned into a string; the entity found is passed straight to po2form.
		BaseMaterielPrice po = (BaseMaterielPrice) dao.findByKey(
				BaseMaterielPrice.class, transBean.getBussObj().toString(),
				false);
		
		form = po2form(po, dao);
		dao.closeSession();

		return form;
	}

	public void delByKey(Object obj) throws FindDataException,
			DeleteDataException {

		TransBean transBean = (TransBean) obj;

		IPublicDAO publicDAO = this.createPublicDAO();

		// keys holds the selected price ids; all are deleted in one transaction, so one failure
		// ends it with false for the whole batch.
		String[] keys = (String[]) transBean.getBussObj();
		
		publicDAO.beginTransaction();

		boolean committed = false;
		try {
		for (int i = 0; i < keys.length; i++) {
			publicDAO.delete(BaseMaterielPrice.class, keys[i], false);
		}

		publicDAO.endTransaction(true);
		committed = true;
		} finally {
			if (!committed) {
				publicDAO.endTransaction(false);
			}
		}

	}

	public void postUpdate(Object obj) throws FindDataException,
			AddDataException, UpdateDataException, UploadFileException,
			DeleteDataException {
		TransBean transBean = (TransBean) obj;

		MaterielPriceActionForm form = (MaterielPriceActionForm) transBean
				.getActionForm();

		IPublicDAO dao = this.createPublicDAO();

		dao.beginTransaction();
		
		
		boolean committed = false;
		try {
		// No save call follows; the entity loaded in this transaction is edited in place by
		// form2po before endTransaction(true).
		BaseMaterielPrice po =(BaseMaterielPrice)dao.findByKey(BaseMaterielPrice.class, form.getPriceId(), false);
		po = form2po(form, po,dao);
		
		dao.endTransaction(true);
		committed = true;
		} finally {
			if (!committed) {
				dao.endTransaction(false);
			}
		}

	}

	/**
	 * Prefills a new-price form with the material id taken from bussObj plus that material's glide
	 * number, name and unit, so the user only enters price details.
	 */
	public Object toAdd(TransBean transBean) throws FindDataException {
     
		MaterielPriceActionForm form = new MaterielPriceActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		form.setMaterielId((String)transBean.getBussObj());
		form.setMaterielGlideNo(ErpCommon.getMaterileGlideNoByMaterielId(form.getMaterielId(), dao));
		form.setMaterielName(ErpCommon.getMaterielNameByMaterileId(dao,form.getMaterielId()));
		form.setUnit(ErpCommon.getMaterielUnit(form.getMaterielId(), dao));
		dao.closeSession();
		return form;
	}

	public Object toUpdate(Object obj) throws FindDataException {

		TransBean transBean = (TransBean) obj;
		
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		
		
		BaseMaterielPrice po =(BaseMaterielPrice)dao.findByKey(BaseMaterielPrice.class, transBean.getBussObj().toString(), false);
		
		MaterielPriceActionForm form = po2form(po, dao);
		
		dao.closeSession();
		return form;
	}

	public Object toFind() throws FindDataException {
		return new MaterielPriceActionForm();
	}

	public Object toPrint(Object obj) throws FindDataException, Exception {

		return this.getViewByKey(obj);
	}

	public Object postFind(TransBean cri) throws FindDataException,
			ClassNotFoundException {
		
		String storageId = (String)cri.getBussObj("storageId");
		
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		dao.reInit(cri);
		MaterielPriceDAO priceDao = new MaterielPriceDAO();
		CutPageBean cutPage;
		// bussObj is turned into the query text for findCutPage; the resulting page is converted
		// before the session closes, for the same reason as in getLstByKey.
		cutPage = dao.findCutPage(cri.getBussObj().toString(), false);
		List<MaterielPriceActionForm> formList = new ArrayList<MaterielPriceActionForm>();

		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			MaterielPriceActionForm form = this.po2form((BaseMaterielPrice) cutPage
					.getBussDataList().get(i), dao);

			formList.add(form);
		}
    	dao.closeSession();
		

		cutPage.setBussDataList(formList);

		return cutPage;
	}

	private BaseMaterielPrice form2po(MaterielPriceActionForm form,
			BaseMaterielPrice po,IPublicDAO dao) throws FindDataException {

		
		// Only the value "1" counts as default; when it is set, delDefaultPrice is called for the
		// material before the flag is copied onto this record.
		if(form.getIsDefault()!= null && form.getIsDefault().equals("1")){
			MaterielPriceDAO priceDao = new MaterielPriceDAO();
			priceDao.delDefaultPrice(form.getMaterielId(), dao);
            
		}
		
		po.setIsDefault(form.getIsDefault());
		// A form without the flag stores "0", so the column is not left null.
		if(po.getIsDefault() == null){
			po.setIsDefault("0");
		}
		po.setMaterielId(form.getMaterielId());
		// A blank price keeps the entity's current price (null for a new record); otherwise it is
		// rounded to two decimals with ties going down, e.g. "12.345" becomes 12.34 and "12.346"
		// becomes 12.35.
		if(form.getPrice() != null && !form.getPrice().equals("")){
			po.setPrice(new BigDecimal(form.getPrice()).setScale(2,BigDecimal.ROUND_HALF_DOWN));
		}
		
		// A date that Tools.stringToDate cannot parse is only printed; the rest of the form is
		// still applied and priceTime keeps its previous value.
		try {
			po.setPriceTime(Tools.stringToDate(form.getPriceTime()));
		} catch (Exception e) {
           e.printStackTrace();
		}

		po.setProviderId(form.getProviderId());
		
		return po;
	}
	
	
	/**
	 * Builds the material tree inside a short session of its own.
	 */
	public Tree createTree()throws FindDataException{
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		Tree tree = BuildErpTree.buildMaterielTree(dao);
		dao.closeSession();
		
		return tree;
	}
}
