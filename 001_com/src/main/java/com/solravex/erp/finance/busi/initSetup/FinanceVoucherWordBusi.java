/*
 * Maintains voucher-word records (colour, property and name) through the BusiImpl lifecycle.
 * Listing pages through FinanceVoucherWordDAO and turns each persistent row into a form with
 * po2form. Viewing and toUpdate load one record by String key. Records carry a state flag that
 * only this class sets: postAdd writes "0", and delByKey writes "1" to each selected record
 * instead of deleting it. Both delByKey and postUpdate run inside a single IPublicDAO transaction.
 */
package com.solravex.erp.finance.busi.initSetup;

import com.solravex.erp.finance.actionform.initSetup.FinanceVoucherWordActionForm;
import com.solravex.erp.finance.dao.initSetup.FinanceVoucherWordDAO;
import com.solravex.erp.finance.po.FinanceVoucherWord;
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
 * 凭证字
 */
public class FinanceVoucherWordBusi extends BusiImpl {

	/**
	 * 打开数据维护主页面
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean=(TransBean)obj;
		FinanceVoucherWordDAO financeVoucherWordDao = new FinanceVoucherWordDAO();
		
		CutPageBean cutPage=null;
		// When isSort is false the rows come from getAllLst, otherwise from getSortLst. In both
		// cases every row must be a FinanceVoucherWord, or the cast in the loop fails.
		if(transBean.isSort()==false){
			cutPage = financeVoucherWordDao.getAllLst(transBean);
		}
		else{
			cutPage=financeVoucherWordDao.getSortLst(transBean);
		}
		List<FinanceVoucherWordActionForm> workshopList=new ArrayList<FinanceVoucherWordActionForm>();
		for(int i=0;i<cutPage.getBussDataList().size();i++){
			FinanceVoucherWordActionForm form = this.po2form((FinanceVoucherWord)cutPage.getBussDataList().get(i));
			workshopList.add(form);
		}
		cutPage.setBussDataList(workshopList);
		
		return cutPage;
	}
	
	/**
	 * po转form
	 * @param po
	 * @return
	 */
	private FinanceVoucherWordActionForm po2form(FinanceVoucherWord po){
		FinanceVoucherWordActionForm form = new FinanceVoucherWordActionForm();
		form.setColor(po.getColor());
		form.setProperty(po.getProperty());
		form.setWordId(po.getWordId());
		form.setWordName(po.getWordName());
		return form;
	}
	
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		String key = (String) transBean.getBussObj();
		IPublicDAO ibao = createPublicDAO();
		FinanceVoucherWord po = (FinanceVoucherWord)ibao.findByKey(FinanceVoucherWord.class, key, true);
		return this.po2form(po);
	}

	/**
	 * 获取新增页面初始数据对象
	 */
	public Object toAdd(TransBean transBean) {
		FinanceVoucherWordActionForm form = new FinanceVoucherWordActionForm();
		// The add page opens with property "1" already filled in. The user may change it before
		// posting.
		form.setProperty("1");
		return form;
	}

	/**
	 * 保存数据
	 */
	public Object postAdd(Object obj) throws AddDataException {
		TransBean transBean = (TransBean)obj;
		FinanceVoucherWordActionForm form = (FinanceVoucherWordActionForm)transBean.getActionForm();
		FinanceVoucherWord po = new FinanceVoucherWord();
		this.form2po(form,po);
		// State is set after form2po because form2po never touches state. As a result every newly
		// saved record starts at "0", whatever the form holds.
		po.setState("0");
		IPublicDAO ibao = this.createPublicDAO();
		ibao.save(po, true);
		return null;
	}
	
	public void delByKey(Object obj) throws DeleteDataException,FindDataException {
		TransBean transBean = (TransBean) obj;
		// With no keys supplied, nothing is changed and no transaction is opened.
		if(transBean.getBussObj() != null) {
			IPublicDAO ibao = this.createPublicDAO();
			ibao.beginTransaction();
			String[] keys = (String[]) transBean.getBussObj();
			for (int i = 0; i < keys.length; i++) {	
				// Each selected record is loaded and flagged with state "1" rather than removed,
				// so its row remains. All flags are written within the one transaction that
				// endTransaction(true) closes.
				FinanceVoucherWord po = (FinanceVoucherWord) ibao.findByKey(FinanceVoucherWord.class,keys[i],false);
				po.setState("1");
			}
			ibao.endTransaction(true);
		}
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return this.getViewByKey(obj);
	}

	public void postUpdate(Object obj) throws FindDataException,UpdateDataException, DeleteDataException, AddDataException {
		TransBean transBean = (TransBean)obj;
		FinanceVoucherWordActionForm form = (FinanceVoucherWordActionForm)transBean.getActionForm();
		IPublicDAO ibao = this.createPublicDAO();
		ibao.beginTransaction();
		
		// The record is found by the wordId in the form. form2po leaves both wordId and state
		// untouched, so an update cannot change the key or reset a record flagged "1".
		FinanceVoucherWord po = (FinanceVoucherWord)ibao.findByKey(FinanceVoucherWord.class, form.getWordId(), false);
		this.form2po(form, po);
		ibao.endTransaction(true);
	}
	
	/**
	 * form转po
	 * @param form
	 * @param po
	 */
	private void form2po(FinanceVoucherWordActionForm form,FinanceVoucherWord po){
		// Exactly three fields are copied here: colour, property and name.
		po.setColor(form.getColor());
		po.setProperty(form.getProperty());
		po.setWordName(form.getWordName());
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
