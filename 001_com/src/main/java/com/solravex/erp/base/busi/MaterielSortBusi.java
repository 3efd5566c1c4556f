/*
 * Maintains the hierarchy of material sorts: paging the children of a parent, creating, renaming
 * or moving a sort, deleting sorts together with the sorts under them, and building the sort tree.
 * A blank parent id is turned into "0" when listing, adding and updating alike, so top-level sorts
 * are stored and queried under that value. Conversion between BaseMaterielSort and
 * MaterielSortActionForm is plain field copying with no DAO calls. isChildNode answers with the
 * text "true" or "false" rather than a boolean.
 */
package com.solravex.erp.base.busi;

import com.solravex.erp.base.actionform.MaterielSortActionForm;
import com.solravex.erp.base.dao.MaterielSortDAO;
import com.solravex.erp.base.po.BaseMaterielSort;
import com.solravex.erp.util.BuildErpTree;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;
import com.solravex.util.Tree;

import java.util.ArrayList;
import java.util.List;

public class MaterielSortBusi extends BusiImpl {

	/**
	 * Lists one page of sorts whose parent is the given id, in default or requested order.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {

		TransBean transBean = (TransBean) obj;

		IPublicDAO dao =this.createPublicDAO();

		String parentId = (String) transBean.getBussObj();
		if (parentId == null || parentId.trim().equals("")) {
			parentId = "0";
		}

		MaterielSortDAO sortDao = new MaterielSortDAO();

		CutPageBean cutPage = null;
		if (transBean.isSort() == false) {
			cutPage = sortDao.getAllLst(transBean, parentId, dao);
		}

		else {
			cutPage = sortDao.getSortLst(transBean, parentId, dao);
		}
		
		// The session can close before conversion because po2form only copies fields and makes no
		// DAO calls.
		dao.closeSession();
		
		List<MaterielSortActionForm> formList = new ArrayList<MaterielSortActionForm>();
        
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			MaterielSortActionForm form = po2form((BaseMaterielSort)cutPage.getBussDataList().get(i));

			formList.add(form);
		}
        
		cutPage.setBussDataList(formList);

		return cutPage;
	}

	private MaterielSortActionForm po2form(BaseMaterielSort po) {
		MaterielSortActionForm form = new MaterielSortActionForm();
		form.setParentId(po.getParentId());
		form.setSortName(po.getSortName());
		form.setSortId(po.getSortId());
		form.setRemark(po.getRemark());
		return form;
	}

	public Object postAdd(Object obj) throws AddDataException {
		
		TransBean transBean = (TransBean) obj;
		
		MaterielSortActionForm form = (MaterielSortActionForm) transBean.getActionForm();
		
		IPublicDAO publicDAO = this.createPublicDAO();
		
		// Normalised before form2po so the stored parent is never blank.
		if(form.getParentId() == null || form.getParentId().trim().equals("")){
			form.setParentId("0");
		}
		
		BaseMaterielSort po = new BaseMaterielSort();
		form2po(form, po);
		
		
		publicDAO.reInit(transBean);
		
		publicDAO.save(po, true);
		
		return null;
	}

	public Object getViewByKey(Object obj) throws FindDataException {
		
		TransBean transBean = (TransBean) obj;
		
		MaterielSortActionForm form = new MaterielSortActionForm();
		
		IPublicDAO dao = this.createPublicDAO();
		
		BaseMaterielSort po = (BaseMaterielSort)dao.findByKey(BaseMaterielSort.class, transBean.getBussObj().toString(), true);
		
		form = po2form(po);
				
		return form;
	}

	public void delByKey(Object obj) throws FindDataException,
			DeleteDataException {
		
		TransBean transBean = (TransBean)obj;
		
		IPublicDAO publicDAO = this.createPublicDAO();
		
		MaterielSortDAO sortDao = new MaterielSortDAO();
		
		// keys are the selected sort ids; each is loaded, every sort returned by getSonSort for it
		// is deleted, and then the sort itself, all in one transaction.
		String[] keys = (String[])transBean.getBussObj();
		
		publicDAO.beginTransaction();
	
		
		for(int i=0;i<keys.length;i++){
            
			BaseMaterielSort po = 	(BaseMaterielSort)publicDAO.findByKey(BaseMaterielSort.class,keys[i] , false);
		    
			// Only what getSonSort returns is removed; how far down that reaches is decided by
			// MaterielSortDAO.
			List<?> list = sortDao.getSonSort(po.getSortId(), publicDAO);
            
			for(int k=0;k<list.size();k++){
				BaseMaterielSort sonSort =(BaseMaterielSort)list.get(k); 
		         publicDAO.delete(sonSort, false);
			}
			
			publicDAO.delete(po, false);
			
		}
		
		publicDAO.endTransaction(true);
		
	}

	public void postUpdate(Object obj) throws FindDataException {
		TransBean transBean = (TransBean)obj;
		MaterielSortActionForm form = (MaterielSortActionForm)transBean.getActionForm();
		
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
	
		if(form.getParentId() == null || form.getParentId().trim().equals("")){
			form.setParentId("0");
		}
		// The loaded entity is changed in place; form2po never copies sortId, so the key cannot be
		// altered through the form.
		BaseMaterielSort po =(BaseMaterielSort)dao.findByKey(BaseMaterielSort.class, form.getSortId(), false);
		po = this.form2po(form, po);
		
		dao.endTransaction(true);
	}

	public Object toAdd(TransBean cri){
		return null;
	}

	public Object toUpdate(Object obj) throws FindDataException {
		
		TransBean transBean = (TransBean)obj;
		
		IPublicDAO dao = this.createPublicDAO();
		
		BaseMaterielSort po = (BaseMaterielSort)dao.findByKey(BaseMaterielSort.class, transBean.getBussObj().toString(), true);
		
		return po2form(po);
	}

	public Object postFind(TransBean cri) throws FindDataException, ClassNotFoundException {
		
		IPublicDAO publicDAO = this.createPublicDAO();
		
		publicDAO.reInit(cri);
		CutPageBean cutPage;
			
		cutPage=publicDAO.findCutPage(cri.getBussObj().toString(),true);
		
		List<MaterielSortActionForm> formList = new ArrayList<MaterielSortActionForm>();
		for(int i =0;i<cutPage.getBussDataList().size();i++){
			MaterielSortActionForm form = po2form((BaseMaterielSort)cutPage.getBussDataList().get(i));
			
			formList.add(form);
		}
		cutPage.setBussDataList(formList);
	
		return cutPage;
	}

	/**
	 * Copies parent, remark and name; the id stays as the entity has it.
	 */
	private BaseMaterielSort form2po(MaterielSortActionForm form,BaseMaterielSort po){
		
		po.setParentId(form.getParentId());
		po.setRemark(form.getRemark());
		po.setSortName(form.getSortName());
		return po;
	}
	
	public Tree createTree()throws FindDataException{
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		
		Tree tree = BuildErpTree.buildMaterielSortTree(dao);
		
		dao.closeSession();
		return tree;
	}
	
	
	/**
	 * Returns "true" when MaterielSortDAO.isChildNode reports so for typeId, otherwise "false".
	 */
	public String isChildNode(String typeId) throws FindDataException{
		IPublicDAO dao = this.createPublicDAO();
		MaterielSortDAO sortDao = new MaterielSortDAO();
		 dao.createSession();
		String temp = "false";
		boolean is = sortDao.isChildNode(dao, typeId);
		if(is){
			temp = "true";
		}
		dao.closeSession();
		return temp;
	}

	public Object toFind() throws FindDataException {
	
		return null;
	}

	public Object toPrint(Object obj) throws FindDataException, Exception {
		return null;
	}
}
