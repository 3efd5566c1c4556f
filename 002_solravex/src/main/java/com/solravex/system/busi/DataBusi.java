/*
 * Manages data types and their list items for the system data screens, turning SysDataType and
 * SysDataList rows into Struts forms for paging, search and view, and writing them back on add,
 * update and delete. Reads go through DataDAO or the public DAO and are converted with
 * po2form_type and po2form_List. Writes run inside one beginTransaction/endTransaction(true) pair
 * so a type and its items change together. Items are tied to their type by data type code rather
 * than by id; new rows get state "0", and deletion only sets state "1" instead of removing rows.
 */
package com.solravex.system.busi;

import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.actionform.DataListActionForm;
import com.solravex.system.actionform.DataTypeActionForm;
import com.solravex.system.dao.DataDAO;
import com.solravex.system.po.SysDataList;
import com.solravex.system.po.SysDataType;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

public class DataBusi extends BusiImpl {

	
	/**
	 * Pages data types, with transBean.isSort() choosing DataDAO.getSortLst over getAllLst; the
	 * page's row list is then replaced by DataTypeActionForm copies, so the caller gets the same
	 * CutPageBean holding forms.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean)obj;
		DataDAO dao = new DataDAO();
		CutPageBean cutPage = null;
		if(!transBean.isSort()){
			cutPage = dao.getAllLst(transBean);			
		}else{
			cutPage = dao.getSortLst(transBean);					
		}
		//po表转化为form表
		List formList = new ArrayList();
		for(int i = 0; i < cutPage.getBussDataList().size(); i++){
			DataTypeActionForm form = po2form_type((SysDataType)cutPage.getBussDataList().get(i));			
			formList.add(form);
		}
		cutPage.setBussDataList(formList);
		return cutPage;
	}
	
	/**
	 * Copies the four displayed type fields; the row's state is not carried to the form.
	 */
	private DataTypeActionForm po2form_type(SysDataType type){
		DataTypeActionForm form = new DataTypeActionForm();
		form.setDataTypeCode(type.getDataTypeCode());
		form.setDataTypeName(type.getDataTypeName());
		form.setRemark(type.getRemark());
		form.setTypeId(type.getTypeId());
		return form;
	}
	
	/**
	 * Priority becomes text through String.valueOf, e.g. 3 gives "3".
	 */
	private DataListActionForm po2form_List(SysDataList po){
		DataListActionForm form = new DataListActionForm();
		form.setDataCode(po.getDataCode());
		form.setDataItem(po.getDataItem());
		form.setDataTypeCode(po.getDataTypeCode());
		form.setListId(po.getListId());
		form.setPriority(String.valueOf(po.getPriority()));
		return form;
	}

	
	/**
	 * Returns a two-element array: index 0 is the type form, index 1 the list of item forms for
	 * that type's code. One session is opened before the key lookup and closed after the item
	 * query so both reads share it; the items are converted to forms after the session is closed.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean)obj;
		String key = (String)transBean.getBussObj();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		SysDataType type = (SysDataType)dao.findByKey(SysDataType.class,key,false);
		DataTypeActionForm typeForm = po2form_type(type);
		List dataList = new DataDAO().getFormListByTypeCode(type.getDataTypeCode(),dao);
		dao.closeSession();
		List formList = new ArrayList();
		for(int i = 0; i < dataList.size(); i++){
			SysDataList temp = (SysDataList)dataList.get(i);
			DataListActionForm form = po2form_List(temp);
			formList.add(form);
		}	
		return new Object[]{typeForm,formList};
	}

	
	/**
	 * Saves a new type and, when bussObj holds a list of DataListActionForm, one SysDataList per
	 * entry, all committed together by endTransaction(true).
	 */
	public Object postAdd(Object obj) throws AddDataException {
		TransBean transBean = (TransBean)obj;
		DataTypeActionForm form = (DataTypeActionForm)transBean.getActionForm();
		SysDataType type = new SysDataType();
		type.setDataTypeCode(form.getDataTypeCode());
		type.setDataTypeName(form.getDataTypeName());
		type.setRemark(form.getRemark());
		type.setState("0");
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		dao.save(type,false);
		if(transBean.getBussObj() != null){
			List list = (List)transBean.getBussObj();
			for(int i = 0; i < list.size(); i++){
				DataListActionForm listForm = (DataListActionForm)list.get(i);
				SysDataList dataList = new SysDataList();
				dataList.setDataCode(listForm.getDataCode());
				dataList.setDataItem(listForm.getDataItem());
				// Items take their type code from the parent form, so a type code on an item form
				// is not used.
				dataList.setDataTypeCode(form.getDataTypeCode());
				// A blank priority is skipped rather than parsed, so the item keeps whatever
				// priority a new SysDataList starts with.
				if(listForm.getPriority() != null && !listForm.getPriority().equals("")){
					dataList.setPriority(Integer.parseInt(listForm.getPriority()));
				}
				dataList.setState("0");
				dao.save(dataList,false);
			}
		}
		dao.endTransaction(true);
		return null;
	}

	public Object toAdd(TransBean transBean) throws FindDataException{
		return null;
	}

	
	/**
	 * Soft-deletes each type in the key array and every item under its code by setting state "1";
	 * no save call is made, and the changes are left to endTransaction(true). A null bussObj does
	 * nothing.
	 */
	public void delByKey(Object obj) throws DeleteDataException, FindDataException {
		TransBean transBean = (TransBean)obj;
		if(transBean.getBussObj() != null){
			IPublicDAO dao = createPublicDAO();
			DataDAO dataDao = new DataDAO();
			dao.beginTransaction();
			String[] keys = (String[])transBean.getBussObj();
			for(int i=0; i<keys.length; i++){
				SysDataType type = (SysDataType)dao.findByKey(SysDataType.class,keys[i],false);
				type.setState("1");
				List list = dataDao.getFormListByTypeCode(type.getDataTypeCode(),dao);
				for(int k = 0; k < list.size(); k++){
					SysDataList temp = (SysDataList)list.get(k);
					temp.setState("1");
				}
			}
			dao.endTransaction(true);
		}
	}

	
	public Object toUpdate(Object obj) throws FindDataException {
		return null;
	}

	
	/**
	 * Updates the type found by form.getTypeId() and, when an item list is supplied, rebuilds its
	 * items. All items under the old code are first marked "1"; then each submitted form with a
	 * listId is revived to "0" and overwritten, and each form without one is saved as new.
	 * Example: stored items A, B and C, with A submitted (with its id) plus a new D, leave A and D
	 * live and B and C deleted.
	 */
	public void postUpdate(Object obj) throws FindDataException, UpdateDataException, DeleteDataException, AddDataException {
		TransBean transBean = (TransBean)obj;
		DataTypeActionForm form = (DataTypeActionForm)transBean.getActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		SysDataType type = (SysDataType)dao.findByKey(SysDataType.class,form.getTypeId(),false);
		// The old code must be read before the setter below, because the existing items are still
		// stored under it.
		String oldTypeCode = type.getDataTypeCode();
		type.setDataTypeCode(form.getDataTypeCode());
		type.setDataTypeName(form.getDataTypeName());
		type.setRemark(form.getRemark());	
		if(transBean.getBussObj() != null){
			List existList = new DataDAO().getFormListByTypeCode(oldTypeCode,dao);
			for(int i = 0; i < existList.size(); i++){
				SysDataList po = (SysDataList)existList.get(i);
				po.setState("1");
			}
			List list = (List)transBean.getBussObj();
			for(int i = 0; i < list.size(); i++){
				DataListActionForm listForm = (DataListActionForm)list.get(i);
				//如果listId不为空，则更新，否则添加
				if(listForm.getListId() != null && !"".equals(listForm.getListId())){
					SysDataList po = (SysDataList)dao.findByKey(SysDataList.class,listForm.getListId(),false);
					po.setState("0");
					// Revived items are moved to the new code so they follow a renamed type.
					po.setDataTypeCode(form.getDataTypeCode());
					po.setDataCode(listForm.getDataCode());
					po.setDataItem(listForm.getDataItem());
					if(listForm.getPriority() != null && !listForm.getPriority().equals(""))
					    po.setPriority(Integer.parseInt(listForm.getPriority()));
				}else{
					SysDataList dataList = new SysDataList();
					dataList.setDataCode(listForm.getDataCode());
					dataList.setDataItem(listForm.getDataItem());
					dataList.setDataTypeCode(form.getDataTypeCode());
					if(listForm.getPriority() != null && !listForm.getPriority().equals(""))
					    dataList.setPriority(Integer.parseInt(listForm.getPriority()));
					dataList.setState("0");
					dao.save(dataList,false);
				}	
			}
		}
		dao.endTransaction(true);
	}
	
	/**
	 * Runs the search given by bussObj's string form through the public DAO after
	 * reInit(transBean), then swaps the page rows for type forms as getLstByKey does.
	 */
	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException{		
		IPublicDAO publicDAO = createPublicDAO();
		publicDAO.reInit(transBean);
		CutPageBean cutPage = null;
		cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(),true);
		List formList = new ArrayList();
		for(int i = 0; i < cutPage.getBussDataList().size(); i++){
			DataTypeActionForm form = po2form_type((SysDataType)cutPage.getBussDataList().get(i));				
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
