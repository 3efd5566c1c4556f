/*
 * Handles warehouse records: BaseStorage objects are mapped to and from StorageActionForm through
 * po2form and form2po, and lists come back as CutPageBean pages of forms. Deletion marks records
 * with state "1", while adding and updating write state "0". Listing, viewing, adding and
 * searching here open no session themselves; only delete and update run between beginTransaction
 * and endTransaction. Just four fields are copied, and form2po never writes the id, so updates
 * rely on findByKey to locate the record.
 */
package com.solravex.erp.base.busi;

import com.solravex.erp.base.actionform.StorageActionForm;
import com.solravex.erp.base.dao.StorageDAO;
import com.solravex.erp.base.po.BaseStorage;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

public class StorageBusi extends BusiImpl {

	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean)obj;
		StorageDAO dao = new StorageDAO();
		CutPageBean cutPage = null;
		//不排序
		if(!transBean.isSort()){
			// StorageDAO is called with only the TransBean, so no shared session is opened here.
			// The sort flag picks the plain or sorted listing.
			cutPage = dao.getAllLst(transBean);
		}else{
			//排序
			cutPage = dao.getSortLst(transBean);
		}
		//封装表单
		List<StorageActionForm> formList = new ArrayList<StorageActionForm>();
		//封装表单
		for(int i=0;i<cutPage.getBussDataList().size();i++){
			StorageActionForm form = this.po2form((BaseStorage)cutPage.getBussDataList().get(i));
			formList.add(form);
		}
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * Copies the id, name, address and remark only.
	 */
	private StorageActionForm po2form(BaseStorage po) {
		StorageActionForm form = new StorageActionForm();
		form.setAddr(po.getAddr());
		form.setRemark(po.getRemark());
		form.setStorageId(po.getStorageId());
		form.setStorageName(po.getStorageName());		
		return form;
	}

	public Object getViewByKey(Object obj) throws FindDataException {
		
		TransBean transBean = (TransBean)obj;
		String key = (String)transBean.getBussObj();
		IPublicDAO dao = this.createPublicDAO();
		// Looks up by the string key in bussObj, passing true as the last findByKey argument,
		// where the update and delete paths pass false.
		BaseStorage po = (BaseStorage) dao.findByKey(BaseStorage.class,key,true);
		//将po变为表单
		return this.po2form(po);
	}

	/**
	 * Saves a new record with save(po, true) and no explicit transaction. The id is not taken from
	 * the form. Returns null.
	 */
	public Object postAdd(Object obj) throws AddDataException {
		TransBean transBean = (TransBean)obj;
		StorageActionForm form = (StorageActionForm) transBean.getActionForm();
		BaseStorage po = new BaseStorage();		
		//将表单变为Po
		this.form2po(form,po);
		IPublicDAO dao = this.createPublicDAO();
		dao.save(po,true);
		return null;
	}

	/**
	 * bussObj must be a String array of keys. A null bussObj does nothing. Each record is marked
	 * with state "1" instead of being removed.
	 */
	public void delByKey(Object obj) throws DeleteDataException,FindDataException {
		TransBean transBean = (TransBean)obj;
		String key;
		if(transBean.getBussObj()!=null){
			IPublicDAO dao = this.createPublicDAO();
			dao.beginTransaction();			
			boolean ok = false;
			try {
				String[] keys = (String[])transBean.getBussObj();
				for(int i=0;i<keys.length;i++){
					key = keys[i];
					BaseStorage po = (BaseStorage) dao.findByKey(BaseStorage.class,key,false);
					po.setState("1");
				}
				ok = true;
			} finally {
				// ok stays false when any lookup, cast or state change throws, so endTransaction
				// is told false instead of true in that case.
				dao.endTransaction(ok);
			}
		}
	}

	public void postUpdate(Object obj) throws FindDataException,UpdateDataException, DeleteDataException,AddDataException {
		TransBean transBean = (TransBean)obj;
		StorageActionForm form = (StorageActionForm)transBean.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		// Loads by the form's storageId and changes the object in place. No save is called, and
		// the transaction end follows.
		BaseStorage po = (BaseStorage) dao.findByKey(BaseStorage.class,form.getStorageId(),false);
		this.form2po(form, po);
		dao.endTransaction(true);
	}
	/**
	 * Always resets state to "0", so an update also writes state "0" onto the record.
	 */
	private void form2po(StorageActionForm form, BaseStorage po) {
		po.setAddr(form.getAddr());
		po.setRemark(form.getRemark());
		po.setStorageName(form.getStorageName());
		po.setState("0");
	}

	public Object postFind(TransBean transBean)
			throws FindDataException, ClassNotFoundException {
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.reInit(transBean);
		
		// Runs the query text held in bussObj after reInit has taken paging data from the
		// TransBean, then swaps the rows for forms.
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(), true);
		//封装表单
		List<StorageActionForm> formList = new ArrayList<StorageActionForm>();
		//封装表单
		for(int i=0;i<cutPage.getBussDataList().size();i++){
			StorageActionForm form2 = this.po2form((BaseStorage)cutPage.getBussDataList().get(i));
			formList.add(form2);
		}
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	public Object toAdd(TransBean transBean){
		return new StorageActionForm();
	}

	public Object toUpdate(Object obj) throws FindDataException {
		// Editing starts from the same form the detail view builds.
		return this.getViewByKey(obj);
	}

	public Object toFind() throws FindDataException {
		
		return null;
	}

	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}
}
