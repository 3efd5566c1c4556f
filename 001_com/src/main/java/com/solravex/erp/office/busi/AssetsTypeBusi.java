/*
 * Manages the fixed-asset category hierarchy: each AssetsType points to its parent through
 * parentId, and top-level categories use parent "0". The listing, view and search methods open a
 * session, fetch entities through IPublicDAO or AssetsTypeDAO, and convert them with po2form.
 * postAdd and postUpdate copy form fields back with form2po inside a transaction. delByKey removes
 * each selected category, together with the children that AssetsTypeDAO.getSonSort returns, in one
 * transaction. createTree builds a Tree whose root carries data "0" by recursively querying
 * children in typePriority order.
 */
package com.solravex.erp.office.busi;

import com.solravex.erp.office.actionform.AssetsTypeActionForm;
import com.solravex.erp.office.dao.AssetsTypeDAO;
import com.solravex.erp.office.po.AssetsType;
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

/**
 * 
 * 功能说明：固定资产类别的业务逻辑类
 *  
 */
public class AssetsTypeBusi extends BusiImpl {
	public Object getLstByKey(Object obj) throws FindDataException{
		TransBean transBean = (TransBean)obj;
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		// BussObj is the parent id whose children are listed; a null or blank value means the top
		// level "0".
		String parentId = (String)transBean.getBussObj();
		//如果为顶级类别，先默认为0
		if(parentId==null||parentId.trim().equals(""))
			parentId="0";
		CutPageBean cutPage =null;
			AssetsTypeDAO sortDao=new AssetsTypeDAO();
			// isSort chooses the sorted listing; otherwise the plain listing is used.
			if(!transBean.isSort()){
				cutPage = sortDao.getAllLst(transBean,parentId, dao);
			}
			else{
				cutPage = sortDao.getSortLst(transBean,parentId, dao);
			}
		List<AssetsTypeActionForm> formList = new ArrayList<AssetsTypeActionForm>();
		// Rows are converted to forms before the session is closed, then replace the entities in
		// the page.
		for(int i=0;i<cutPage.getBussDataList().size();i++){
			AssetsTypeActionForm form = po2form((AssetsType)cutPage.getBussDataList().get(i));
			formList.add(form);
		}
		dao.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}
	private AssetsTypeActionForm po2form(AssetsType po){
		AssetsTypeActionForm form = new AssetsTypeActionForm();
		form.setTypeId(po.getTypeId());
		form.setTypeName(po.getTypeName());
		// The numeric priority is stored in the form as text, for example 3 becomes "3".
		form.setTypePriority(String.valueOf(po.getTypePriority()));
		form.setParentId(po.getParentId());
		return form;
	}
	public Object postAdd(Object obj) throws AddDataException{
		TransBean transBean = (TransBean)obj;
		AssetsTypeActionForm form= (AssetsTypeActionForm)transBean.getActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		// A blank parent is saved as "0", so the new category appears at the top level in
		// getLstByKey and createTree.
		if(form.getParentId()==null||form.getParentId().trim().equals("")){
			form.setParentId("0");
		}
		AssetsType po = new AssetsType();
		po = form2po(form,po);
		dao.save(po,false);
		dao.endTransaction(true);
		return null;
	}
	public Object getViewByKey(Object obj) throws FindDataException{
		TransBean transBean = (TransBean)obj;
		AssetsTypeActionForm form = new AssetsTypeActionForm();
		//取得PO
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		AssetsType po = (AssetsType)dao.findByKey(AssetsType.class,transBean.getBussObj().toString(),false);
		form = po2form(po);
		dao.closeSession();
		return form;
	}
	public void delByKey(Object obj) throws FindDataException,DeleteDataException{
		TransBean transBean = (TransBean)obj;
		IPublicDAO publicDAO= createPublicDAO();
		AssetsTypeDAO sortDao = new AssetsTypeDAO();
		// BussObj holds an array of category ids; all deletes share one transaction, which is
		// committed at the end.
		String[] keys = (String[])transBean.getBussObj();			
		publicDAO.beginTransaction();
		for(int i=0;i<keys.length;i++){
			//根据keys[i]，取得PO
			AssetsType po = (AssetsType)publicDAO.findByKey(AssetsType.class,keys[i],false);
			//删除子节点对象
			List<?> list = sortDao.getSonSort(po.getTypeId(),publicDAO);
			for(int k =0;k<list.size();k++){
				AssetsType sonSort = (AssetsType)list.get(k);
				publicDAO.delete(sonSort,false);
			}
			
			publicDAO.delete(po,false);
		}
		publicDAO.endTransaction(true);
	}
	public void postUpdate(Object obj) throws FindDataException{
		TransBean transBean = (TransBean)obj;
		//更新Form
		AssetsTypeActionForm form = (AssetsTypeActionForm)transBean.getActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		// form2po overwrites the loaded entity inside the transaction. No save call follows, so
		// the change relies on endTransaction(true).
		AssetsType po = (AssetsType)dao.findByKey(AssetsType.class,form.getTypeId(),false);
		po = form2po(form,po);
		dao.endTransaction(true);
	}
	public Object toAdd(TransBean transBean){
		return null;
	}
	public Object toUpdate(Object obj) throws FindDataException{
		TransBean transBean = (TransBean)obj;
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		AssetsType po = (AssetsType)dao.findByKey(AssetsType.class,transBean.getBussObj().toString(),false);
		AssetsTypeActionForm form = po2form(po);
	    dao.closeSession();
		return form;
	}
	public Object toFind() throws FindDataException{
		return null;
	}
	public Object toPrint(Object object) throws FindDataException,Exception{
		return null;
	}
	public Object postFind(TransBean transBean) throws FindDataException,ClassNotFoundException{
		IPublicDAO publicDAO = createPublicDAO();
		// Here reInit runs before the session is opened; BussObj carries the query text that
		// findCutPage pages over.
		publicDAO.reInit(transBean);
		publicDAO.createSession();
		CutPageBean cutPage =publicDAO.findCutPage(transBean.getBussObj().toString(),false);
		List<AssetsTypeActionForm> formList = new ArrayList<AssetsTypeActionForm>();
		for(int i=0;i<cutPage.getBussDataList().size();i++){
			AssetsTypeActionForm form = po2form((AssetsType)cutPage.getBussDataList().get(i));
			formList.add(form);
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}
	private AssetsType form2po(AssetsTypeActionForm form,AssetsType po){
		po.setTypeId(form.getTypeId());
		po.setTypeName(form.getTypeName());
		po.setParentId(form.getParentId());
		// A null or empty priority leaves the existing value unchanged, so an update with a blank
		// priority keeps the old one. Any other text must parse as an int, or
		// NumberFormatException is thrown.
		if(form.getTypePriority()!=null&&!(form.getTypePriority().equals("")))
		po.setTypePriority(Integer.parseInt(form.getTypePriority()));
		return po;
	}
	/**
	 * Builds the whole category tree within a single session that it opens and closes itself.
	 */
	public Tree createTree()throws FindDataException {
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		Tree tree =buildOfficeTypeTree(dao);
		dao.closeSession();
		return tree;
	}
	
	public Tree buildOfficeTypeTree(IPublicDAO dao) throws FindDataException{
		Tree tree = new Tree();
		tree.setName("固定资产类别");
		// The root is only a label whose data is "0", the parentId that top-level categories
		// store.
		tree.setData("0");
		createOfficeTypeTree("0", tree, dao);
		return tree;
	}
	/**
	 * @describe 手动递归
	 * @param parentId
	 * @param parentNode
	 * @param dao
	 * @throws FindDataException
	 */
	private void createOfficeTypeTree(String parentId,Tree parentNode, IPublicDAO dao) throws FindDataException{
		// Children of parentId are fetched in typePriority order, and each one is attached and
		// then expanded recursively, which builds the tree depth first. For example, with root
		// "0", child A and grandchild B, B is added under A before A's next sibling. The parentId
		// links must not form a cycle, or the recursion never ends.
		String query = "from AssetsType as po where po.parentId='"+parentId+"' order by po.typePriority";
		List<?> poList = dao.find(query,false);
		for(int i = 0;i<poList.size();i++){
			Tree node = new Tree();
			AssetsType po = (AssetsType) poList.get(i);
			node.setName(po.getTypeName());
			node.setData(po.getTypeId());
			parentNode.addNode(node);
			createOfficeTypeTree(po.getTypeId(), node, dao);
		}
	}
	/**
	 * 方法功能描述：检验是否为子节点
	 * @param typeId
	 * @return
	 * @throws FindDataException 
	 */
	public String isChildNode(String typeId) throws FindDataException{
		IPublicDAO dao=createPublicDAO();
		AssetsTypeDAO sortDao=new AssetsTypeDAO();
		dao.createSession();
		// The answer is returned as the string "true" or "false", mapped from the boolean that
		// AssetsTypeDAO.isChildNode gives.
		String temp="false";
		boolean is=sortDao.isChildNode(dao, typeId);
		if(is==true)
			temp="true";
		dao.closeSession();
		return temp;
	}


}
