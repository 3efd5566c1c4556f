/*
 * Manages a tree of areas in which each area has a parentId, and the top level uses parent id "0".
 * List and find page BaseArea POs through the DAO and convert them with po2form. po2form turns
 * priority into a string; form2po parses it back on add and update, which also turn a blank parent
 * into "0". Deletion removes each selected area together with the children BaseAreaDAO.getSonSort
 * returns, all in one transaction. createTree and isChildNode serve the tree view and the delete
 * check.
 */
package com.solravex.erp.base.busi;

import com.solravex.erp.base.actionform.BaseAreaActionForm;
import com.solravex.erp.base.dao.BaseAreaDAO;
import com.solravex.erp.base.po.BaseArea;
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

public class BaseAreaBusi extends BusiImpl {

	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean trans = (TransBean) obj;
		IPublicDAO iDao = this.createPublicDAO();
		String linkId = (String) trans.getBussObj();
		// A missing or blank link id lists the top level; for example " " trims to "" and becomes
		// "0".
		if (linkId == null || linkId.trim().equals(""))
			linkId = "0";
		
		BaseAreaDAO SortDao = new BaseAreaDAO();
		CutPageBean pageCut = null;
		if (!(trans.isSort())) {
			pageCut = SortDao.getAllLst(trans, linkId, iDao);
		} else {
			pageCut = SortDao.getSortLst(trans, linkId, iDao);
		}
		// The session is closed before conversion, which works because po2form reads only fields
		// already loaded and makes no DAO call.
		iDao.closeSession();
		List<BaseAreaActionForm> formList = new ArrayList<BaseAreaActionForm>();
		for (int i = 0; i < pageCut.getBussDataList().size(); i++) {
			BaseAreaActionForm SortForm = po2form((BaseArea) pageCut
					.getBussDataList().get(i));
			formList.add(SortForm);
		}
		pageCut.setBussDataList(formList);
		return pageCut;
	}

	/**
	 * PO类转换
	 * 
	 * @param po
	 * @return
	 */
	private BaseAreaActionForm po2form(BaseArea po) {
		BaseAreaActionForm form = new BaseAreaActionForm();
		form.setParentId(po.getParentId());
		form.setAreaCode(po.getAreaCode());
		form.setAreaId(po.getAreaId());
		form.setRemark(po.getRemark());
		form.setAreaName(po.getAreaName());
		// A priority of 3 becomes "3", which form2po parses back with Integer.parseInt.
		form.setPriority(String.valueOf(po.getPriority()));
		return form;
	}

	public Object postAdd(Object obj) throws AddDataException {
		TransBean trans = (TransBean) obj;
		BaseAreaActionForm form = (BaseAreaActionForm) trans.getActionForm();
		IPublicDAO publicDAO = this.createPublicDAO();
		if (form.getParentId() == null || form.getParentId().trim().equals(""))
			form.setParentId("0");
		BaseArea po = new BaseArea();
		this.form2po(form, po);
		publicDAO.reInit(trans);
		publicDAO.save(po, true);
		return null;
	}

	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean trans = (TransBean) obj;
		BaseAreaActionForm form = new BaseAreaActionForm();
		IPublicDAO iDao = this.createPublicDAO();
		// The key is taken with toString, so a null business object throws NullPointerException.
		BaseArea po = (BaseArea) iDao.findByKey(BaseArea.class, trans.getBussObj().toString(), true);
		form = po2form(po);
		return form;
	}

	/**
	 * 删除地区 - 同时删除其子结点
	 */
	public void delByKey(Object obj) throws FindDataException, DeleteDataException {
		TransBean trans = (TransBean) obj;
		IPublicDAO publicDAO = this.createPublicDAO();
		BaseAreaDAO SortDao = new BaseAreaDAO();
		String[] sortIds = (String[]) trans.getBussObj();
		publicDAO.beginTransaction();
		// For each selected id, the children returned by getSonSort are deleted first and then the
		// area itself. For example, ids {A}, where A has children B and C, deletes B, C and then
		// A.
		for (int i = 0; i < sortIds.length; i++) {
			// The result is used without a null check, so each selected id must exist.
			BaseArea sort = (BaseArea) publicDAO.findByKey(BaseArea.class, sortIds[i], false);
			
			List<?> sonSortList = SortDao.getSonSort(sort.getAreaId(),publicDAO);
			for (int k = 0; k < sonSortList.size(); k++) {
				BaseArea sonSort = (BaseArea) sonSortList.get(k);
				publicDAO.delete(sonSort, false);
			}
			publicDAO.delete(sort, false);
		}

		// Reached only after every id was handled; an exception from any lookup or delete
		// propagates before this call.
		publicDAO.endTransaction(true);
	}

	public void postUpdate(Object obj) throws FindDataException {
		TransBean trans = (TransBean) obj;
		BaseAreaActionForm form = (BaseAreaActionForm) trans.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		// A blank parent is normalised to "0", as in postAdd.
		if (form.getParentId() == null || form.getParentId().trim().equals(""))
			form.setParentId("0");
		// The fields are copied onto the loaded PO inside the transaction; no save call is made
		// before it ends.
		BaseArea po = (BaseArea) dao.findByKey(BaseArea.class, form.getAreaId(), false);
		po = this.form2po(form, po);
		dao.endTransaction(true);
	}

	public Object toAdd(TransBean trans) {
		return null;
	}

	public Object toFind() throws FindDataException {
		return null;
	}

	public Object toPrint(Object o) throws FindDataException, Exception {
		return null;
	}

	public Object toUpdate(Object obj) throws FindDataException {
		TransBean trans = (TransBean) obj;
		IPublicDAO iDao = this.createPublicDAO();
		// Uses the same lookup and conversion as getViewByKey.
		BaseArea po = (BaseArea) iDao.findByKey(BaseArea.class, trans.getBussObj().toString(), true);
		return po2form(po);
	}

	public Object postFind(TransBean trans) throws FindDataException,
			ClassNotFoundException {
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.reInit(trans);
		// The business object holds the query string for findCutPage after the DAO is
		// re-initialised with the request. The results are converted to forms the same way as in
		// getLstByKey.
		CutPageBean pageCut = publicDAO.findCutPage(trans.getBussObj().toString(), true);
		List<BaseAreaActionForm> formList = new ArrayList<BaseAreaActionForm>();
		for (int i = 0; i < pageCut.getBussDataList().size(); i++) {
			BaseAreaActionForm form = po2form((BaseArea) pageCut.getBussDataList().get(i));
			formList.add(form);
		}
		pageCut.setBussDataList(formList);
		return pageCut;
	}

	/**
	 * ActionForm类-PO类转换
	 * 
	 * @param form
	 * @param po
	 * @return
	 */
	private BaseArea form2po(BaseAreaActionForm form, BaseArea po) {
		po.setParentId(form.getParentId());
		po.setRemark(form.getRemark());
		po.setAreaName(form.getAreaName());
		po.setAreaCode(form.getAreaCode());
		// A blank priority leaves the stored value unchanged. A non-numeric one, for example "a1",
		// makes Integer.parseInt throw NumberFormatException.
		if (form.getPriority() != null && !form.getPriority().equals("")) {
			po.setPriority(Integer.parseInt(form.getPriority()));
		}
		return po;
	}

	/**
	 * 创建地区树
	 * 
	 * @return
	 * @throws FindDataException
	 */
	public Tree createTree() throws FindDataException {
		 IPublicDAO dao=this.createPublicDAO();
		 // buildAreaTree works on the session opened here, which is closed once the tree is built.
		 dao.createSession();
		 Tree sortTree = BuildErpTree.buildAreaTree(dao);
		 dao.closeSession();
		return sortTree;
	}
	
	/**
	 * 删除时判断是不是子结点
	 * 
	 * @param typeId
	 *            结点ID
	 * @throws FindDataException
	 */
	public String isChildNode(String typeId) throws FindDataException {
		IPublicDAO iDao = this.createPublicDAO();
		BaseAreaDAO SortDao = new BaseAreaDAO();
		iDao.createSession();
		// The answer is returned as the string "true" or "false" rather than as a boolean.
		String temp = "false";
		boolean is = SortDao.isChildNode(iDao, typeId);
		if (is)
			temp = "true";
		iDao.closeSession();
		return temp;
	}
}
