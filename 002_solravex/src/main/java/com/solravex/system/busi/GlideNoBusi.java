/*
 * Maintains document-numbering rules stored as SysGlideNo rows: paged listing, search, view, add,
 * update and real deletion, converting rows to GlideNoActionForm with po2form and back with
 * form2po. po2form also builds the readable format text shown in lists. Updates and deletes run in
 * explicit transactions, while add and view make single public DAO calls with the true flag.
 * toUpdate reuses getViewByKey, so the edit page loads the same data as the view page.
 */
package com.solravex.system.busi;

import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.actionform.GlideNoActionForm;
import com.solravex.system.dao.GlideNoDAO;
import com.solravex.system.po.SysGlideNo;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

/***********************************************************
 * 系统数据管理-单据编号规则Busi处理
 ***********************************************************/

public class GlideNoBusi extends BusiImpl{
	
	/**
	 * isSort() chooses GlideNoDAO.getSortLst or getAllLst; the page's rows are then replaced by
	 * forms in place.
	 */
	public Object getLstByKey(Object obj) throws FindDataException{
		TransBean transBean = (TransBean)obj;
		GlideNoDAO dao = new GlideNoDAO();
		CutPageBean cutPage = null;
		if(!transBean.isSort()){
			cutPage = dao.getAllLst(transBean);			
		}else{
			cutPage = dao.getSortLst(transBean);					
		}
		//po表转化为form表
		List formList = new ArrayList();
		for(int i = 0; i < cutPage.getBussDataList().size(); i++){
			GlideNoActionForm form = po2form((SysGlideNo)cutPage.getBussDataList().get(i));			
			formList.add(form);
		}
		cutPage.setBussDataList(formList);
		return cutPage;
	}
	
	private GlideNoActionForm po2form(SysGlideNo po){
		GlideNoActionForm form = new GlideNoActionForm();
		form.setGlideDate(po.getGlideDate());
		form.setGlideMax(String.valueOf(po.getGlideMax()));
		form.setGlideName(po.getGlideName());
		form.setGlideNameKey(po.getGlideNameKey());
		form.setGlideNoId(po.getGlideNoId());
		form.setGlidePrefix(po.getGlidePrefix());
		form.setRemark(po.getRemark());
		form.setGlideKeyMax(String.valueOf(po.getGlideKeyMax()));
		// The format text is the prefix, an optional date part, then the digit count, e.g. prefix
		// AB, date X and glideMax 4 give 前缀(AB)+X+4位序列号; a blank date drops the middle part and
		// its plus sign.
		StringBuffer b = new StringBuffer();
		b.append("前缀(").append(form.getGlidePrefix()).append(")+");
		if(form.getGlideDate() != null && !form.getGlideDate().trim().equals("")){
			b.append(form.getGlideDate()).append("+");
		}
		b.append(form.getGlideMax()).append("位序列号");
		form.setFormat(b.toString());
		return form;
	}

	public Object getViewByKey(Object obj) throws FindDataException{
		TransBean transBean = (TransBean)obj;
		String key = (String)transBean.getBussObj();
		IPublicDAO dao = createPublicDAO();		
		SysGlideNo po = (SysGlideNo)dao.findByKey(SysGlideNo.class,key,true);
		return po2form(po);
	}

	
	public Object postAdd(Object obj) throws AddDataException{
		TransBean transBean = (TransBean)obj;
		GlideNoActionForm form = (GlideNoActionForm)transBean.getActionForm();		
		SysGlideNo po = new SysGlideNo();		
		form2po(form,po);
		// A new rule's key counter is set to 1 after the copy, whatever the form held.
		po.setGlideKeyMax(1);
		
		IPublicDAO dao = createPublicDAO();
		dao.save(po,true);
		return null;
	}

	
	/**
	 * Returns an empty form so the add page starts blank.
	 */
	public Object toAdd(TransBean transBean){
		return new GlideNoActionForm();
	}

	
	/**
	 * Unlike the other data screens, this removes rows through dao.delete for each key; a null
	 * bussObj does nothing.
	 */
	public void delByKey(Object obj) throws DeleteDataException, FindDataException {
		TransBean transBean = (TransBean)obj;
		if(transBean.getBussObj() != null){
			IPublicDAO dao = createPublicDAO();
			dao.beginTransaction();
			String[] keys = (String[])transBean.getBussObj();
			for(int i=0; i<keys.length; i++){
				dao.delete(SysGlideNo.class,keys[i],false);
			}
			dao.endTransaction(true);
		}
		
	}

	
	public Object toUpdate(Object obj) throws FindDataException{
		return getViewByKey(obj);
	}

	
	public void postUpdate(Object obj) throws FindDataException, UpdateDataException, DeleteDataException, AddDataException {
		TransBean transBean = (TransBean)obj;
		GlideNoActionForm form = (GlideNoActionForm)transBean.getActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		// ok stays false unless both loading and copying succeed, so the finally block passes
		// false to endTransaction when findByKey or form2po throws, e.g. a non-numeric glideMax
		// raising NumberFormatException.
		boolean ok = false;
		try{
			SysGlideNo po = (SysGlideNo)dao.findByKey(SysGlideNo.class,form.getGlideNoId(),false);
			form2po(form,po);	
			ok = true;
		}finally{
			dao.endTransaction(ok);
		}
	}
	
	private void form2po(GlideNoActionForm form,SysGlideNo po){
		po.setGlideDate(form.getGlideDate());
		// Blank numeric fields are skipped and keep their stored values; non-blank ones must parse
		// as integers.
		if(form.getGlideMax() != null && !form.getGlideMax().trim().equals(""))
		    po.setGlideMax(Integer.parseInt(form.getGlideMax()));
		po.setGlideName(form.getGlideName());
		po.setGlideNameKey(form.getGlideNameKey());
		po.setGlidePrefix(form.getGlidePrefix());
		po.setRemark(form.getRemark());
		if(form.getGlideKeyMax() != null && !form.getGlideKeyMax().trim().equals(""))
		    po.setGlideKeyMax(Integer.parseInt(form.getGlideKeyMax()));
	}
	
	/**
	 * Searches with bussObj's string form and converts the page rows as getLstByKey does.
	 */
	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException{
		IPublicDAO publicDAO = createPublicDAO();
		publicDAO.reInit(transBean);
		CutPageBean cutPage = null;
		cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(),true);
		List formList = new ArrayList();
		for(int i = 0; i < cutPage.getBussDataList().size(); i++){
			GlideNoActionForm form = po2form((SysGlideNo)cutPage.getBussDataList().get(i));
			formList.add(form);
		}
		cutPage.setBussDataList(formList);
		return cutPage;    	
	}

	
	public Object toFind() throws FindDataException {
		return null;
	}

	public Object toPrint(Object object) throws FindDataException, Exception {		
		return null;
	}
}
