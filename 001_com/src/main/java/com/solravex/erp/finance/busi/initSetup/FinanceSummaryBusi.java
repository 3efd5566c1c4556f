/*
 * Maintains finance summary records through the BusiImpl lifecycle methods: list, view, add,
 * delete and update. Listing takes one page from FinanceSummaryDAO and swaps its persistent rows
 * for action forms through po2form. Viewing and toUpdate load a single record by a String key. Add
 * and update both go through form2po, and delete and update each run inside one IPublicDAO
 * transaction. The find and print hooks return null.
 */
package com.solravex.erp.finance.busi.initSetup;

import com.solravex.erp.finance.actionform.initSetup.FinanceSummaryActionForm;
import com.solravex.erp.finance.dao.initSetup.FinanceSummaryDAO;
import com.solravex.erp.finance.po.FinanceSummary;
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

/**
 * 摘要
 */
public class FinanceSummaryBusi extends BusiImpl {

	/**
	 * 打开数据维护主页面
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean=(TransBean)obj;
		FinanceSummaryDAO financeSummaryDao = new FinanceSummaryDAO();
		
		CutPageBean cutPage=null;
		// An unsorted request reads through getAllLst and a sorted one through getSortLst. The
		// loop below casts every row to FinanceSummary, so either query must return only those
		// objects or a ClassCastException follows.
		if(transBean.isSort()==false){
			cutPage = financeSummaryDao.getAllLst(transBean);
		}
		else{
			cutPage=financeSummaryDao.getSortLst(transBean);
		}
		List<FinanceSummaryActionForm> formList=new ArrayList<FinanceSummaryActionForm>();
		for(int i=0;i<cutPage.getBussDataList().size();i++){
			FinanceSummaryActionForm form = this.po2form((FinanceSummary)cutPage.getBussDataList().get(i));
			formList.add(form);
		}
		// Only the data list is replaced, and the rest of the returned CutPageBean is passed back
		// as the DAO built it. Callers therefore receive forms rather than persistent objects.
		cutPage.setBussDataList(formList);
		
		return cutPage;
	}
	
	/**
	 * po转form
	 * @param po
	 * @return
	 */
	private FinanceSummaryActionForm po2form(FinanceSummary po){
		FinanceSummaryActionForm form = new FinanceSummaryActionForm();
		form.setSummary(po.getSummary());
		form.setSummaryId(po.getSummaryId());
		return form;
	}

	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		// Here bussObj must be one String key, whereas delByKey expects a String array in the same
		// slot.
		String key = (String) transBean.getBussObj();
		IPublicDAO ibao = createPublicDAO();
		FinanceSummary po = (FinanceSummary)ibao.findByKey(FinanceSummary.class, key, true);
		return this.po2form(po);
	}

	/**
	 * 获取新增页面初始数据对象
	 */
	public Object toAdd(TransBean transBean) {
		return new FinanceSummaryActionForm();
	}

	/**
	 * 保存数据
	 */
	public Object postAdd(Object obj) throws AddDataException {
		TransBean transBean = (TransBean)obj;
		FinanceSummaryActionForm form = (FinanceSummaryActionForm)transBean.getActionForm();
		FinanceSummary po = new FinanceSummary();
		// The new record receives only the summary text. Its id is not copied from the form.
		this.form2po(form,po);
		IPublicDAO ibao = this.createPublicDAO();
		ibao.save(po, true);
		return null;
	}
	
	public void delByKey(Object obj) throws DeleteDataException,FindDataException {
		TransBean transBean = (TransBean) obj;
		// A null bussObj deletes nothing and opens no transaction.
		if(transBean.getBussObj() != null) {
			IPublicDAO ibao = this.createPublicDAO();
			ibao.beginTransaction();
			String[] keys = (String[]) transBean.getBussObj();
			// Every key is deleted inside the single transaction opened above, and
			// endTransaction(true) runs once after the loop.
			for (int i = 0; i < keys.length; i++) {	
				ibao.delete(FinanceSummary.class, keys[i],false);
			}
			ibao.endTransaction(true);
		}
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return this.getViewByKey(obj);
	}

	public void postUpdate(Object obj) throws FindDataException,UpdateDataException, DeleteDataException, AddDataException {
		TransBean transBean = (TransBean)obj;
		FinanceSummaryActionForm form = (FinanceSummaryActionForm)transBean.getActionForm();
		IPublicDAO ibao = this.createPublicDAO();
		ibao.beginTransaction();
		// The record is located by the id carried in the form and is changed in place. No save
		// call follows, and endTransaction(true) then closes the transaction opened above.
		FinanceSummary po = (FinanceSummary)ibao.findByKey(FinanceSummary.class, form.getSummaryId(), false);
		this.form2po(form, po);
		ibao.endTransaction(true);
	}
	
	/**
	 * form转po
	 * @param form
	 * @param po
	 */
	private void form2po(FinanceSummaryActionForm form,FinanceSummary po){
		// The summaryId is never copied, so an update cannot change which record the form points
		// at.
		po.setSummary(form.getSummary());
	}

	/**
	 * 获取查询页面初始数据对象
	 */
	public Object toFind() throws FindDataException {
		return null;
	}
	
	public Object postFind(TransBean bean) throws FindDataException, ClassNotFoundException {
		return null;
	}

	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}
	
}
