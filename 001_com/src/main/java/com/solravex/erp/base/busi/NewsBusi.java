/*
 * Handles news items: paged lists and queries, viewing, adding, editing and removing. Removal is
 * logical: delByKey sets state to "1" on each selected item, while postAdd creates every item with
 * state "0" and type "0". po2form turns a BaseNews into a NewsActionForm and looks up the author's
 * name through the DAO, so it is called while a session is open. form2po copies only title and
 * content back onto the entity.
 */
package com.solravex.erp.base.busi;

import com.solravex.erp.base.actionform.NewsActionForm;
import com.solravex.erp.base.dao.NewsDAO;
import com.solravex.erp.base.po.BaseNews;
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

import java.util.ArrayList;
import java.util.List;

public class NewsBusi extends BusiImpl {

	
	/**
	 * Returns one page of news in default or requested order, converted to forms before the
	 * session closes.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		
		TransBean transBean = (TransBean) obj;

		NewsDAO newsDAO = new NewsDAO();

		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		CutPageBean cutPage = null;
		if (transBean.isSort() == false) {
			cutPage = newsDAO.getAllLst(transBean,dao); 
		}

		else {
			cutPage = newsDAO.getSortLst(transBean,dao);
		}

		List<NewsActionForm> formList = new ArrayList<NewsActionForm>();

		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			NewsActionForm form = this.po2form((BaseNews) cutPage
					.getBussDataList().get(i),dao);

			formList.add(form);
		}
		dao.closeSession();
		cutPage.setBussDataList(formList);

		return cutPage;
	}

	private NewsActionForm po2form(BaseNews po,IPublicDAO dao) throws FindDataException {
		
		NewsActionForm form = new NewsActionForm();
		
		form.setContent(po.getContent());
		form.setInputMan(po.getInputMan());
		form.setInputManStr(Common.getUserNameByUserId(po.getInputMan(),dao));
		form.setInputTime(Tools.changeDateFormatMinute(po.getInputTime()));
		form.setNewsId(po.getNewsId());
		form.setNewsTitle(po.getNewsTitle());
		form.setType(po.getType());
		
		return form;

	}

	public Object getViewByKey(Object obj) throws FindDataException {

		TransBean transBean = (TransBean)obj;
		
		String key = (String)transBean.getBussObj();
		
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		BaseNews po = (BaseNews)dao.findByKey(BaseNews.class, key,false);
		
		NewsActionForm form = this.po2form(po,dao);
		// Only the view page passes the content through Tools.getTextareaContext; toUpdate hands
		// the stored text to the edit form unchanged.
		form.setContent(Tools.getTextareaContext(form.getContent()));
		
		dao.closeSession();
		return form;
	}

	public Object postAdd(Object obj) throws AddDataException {		
		
		TransBean transBean = (TransBean) obj;
		
		NewsActionForm form = (NewsActionForm) transBean.getActionForm();
		
		BaseNews po = new BaseNews();
		
		this.form2po(form, po);
		
		// State and type are fixed on creation rather than taken from the form, and author and
		// time come from the request and the clock.
		po.setState("0");
		
		po.setType("0");
		
		po.setInputMan(transBean.getUserId());
		po.setInputTime(Tools.getCurrentTime());
		
		// The entity is fully built before the transaction starts, so the transaction covers only
		// the save.
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		dao.save(po, false);
		dao.endTransaction(true);
		
		return null;
	}

	public void delByKey(Object obj) throws DeleteDataException, FindDataException {
        TransBean transBean = (TransBean)obj;
        
        // With no selection nothing happens; otherwise every selected item is marked "1" in one
        // transaction and no row is deleted.
        if(transBean.getBussObj() != null){
            
        	IPublicDAO dao = this.createPublicDAO();
        	dao.beginTransaction();
        	
        	String[] keys = (String[])transBean.getBussObj();
        	
        	for(int i=0;i< keys.length;i++){
        		BaseNews po = (BaseNews)dao.findByKey(BaseNews.class, keys[i], false);
        		po.setState("1");
        	}
        	
        	dao.endTransaction(true);
        }
    
	}

	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {
		
		TransBean transBean = (TransBean)obj;
		
		NewsActionForm form = (NewsActionForm)transBean.getActionForm();
		
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		
		BaseNews po = (BaseNews)dao.findByKey(BaseNews.class, form.getNewsId(), false);
		
		// form2po changes only title and content, so state, type, author and input time are kept
		// through an edit.
		this.form2po(form, po);

		dao.endTransaction(true);
		
	}
	
	private void form2po(NewsActionForm form,BaseNews po){
		
		po.setContent(form.getContent());
		po.setNewsTitle(form.getNewsTitle());
		
		return;
	}
	

	public Object postFind(TransBean cri) throws FindDataException, ClassNotFoundException {
		
		IPublicDAO publicDAO = this.createPublicDAO();
		
		publicDAO.reInit(cri);
		publicDAO.createSession();
		
		CutPageBean cutPage;
		// bussObj supplies the query text; each result row is converted while the session is open
		// because po2form needs it for the author name.
		cutPage=publicDAO.findCutPage(cri.getBussObj().toString(),false);
		
		List<NewsActionForm> formList = new ArrayList<NewsActionForm>();
		for(int i =0;i<cutPage.getBussDataList().size();i++){
			NewsActionForm form = po2form((BaseNews)cutPage.getBussDataList().get(i),publicDAO);
			formList.add(form);
		}
		publicDAO.closeSession();
		
		cutPage.setBussDataList(formList);
		
		return cutPage;
	}

	/**
	 * Returns an empty form; state, type, author and time are set only when postAdd saves it.
	 */
	public Object toAdd(TransBean cri) {
		
    	return new NewsActionForm();
	}

	public Object toUpdate(Object obj) throws FindDataException {
		TransBean transBean = (TransBean)obj;
		String key = (String)transBean.getBussObj();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		
		BaseNews po = ( BaseNews)dao.findByKey(BaseNews.class, key, false);
		NewsActionForm form = this.po2form(po,dao); 
		dao.closeSession();
		return form;
	}

	
	public Object toFind() throws FindDataException {
	
		return null;
	}

	public Object toPrint(Object obj) throws FindDataException, Exception {
		 
		return null;
	}

}
