/*
 * Serves office-supply type records: it lists the child types of a parent page by page, shows,
 * adds, updates and deletes types, and builds a tree of all types. Each public method that touches
 * data creates its own public DAO and opens a session or a transaction before using it. Persistent
 * OfficeType objects become OfficeTypeActionForm objects through po2form for display, and form2po
 * copies forms back onto them when saving. The parent id "0" marks the root level: blank parent
 * ids become "0" when listing and adding, and the tree hangs from a root node whose data is "0".
 */
package com.solravex.erp.office.busi;

import com.solravex.erp.office.actionform.OfficeTypeActionForm;
import com.solravex.erp.office.dao.OfficeTypeDAO;
import com.solravex.erp.office.po.OfficeType;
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

public class OfficeTypeBusi extends BusiImpl {

	public OfficeTypeBusi() {
		super();
	}

	/**
	 * Returns one page of the child types of the parent id carried as the TransBean's business
	 * object. It uses OfficeTypeDAO's sorted query when isSort is set and the unsorted one
	 * otherwise, then swaps the page's persistent objects for forms, so callers get a CutPageBean
	 * holding forms.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean tBean = (TransBean) obj;
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();

		// An empty parent id means the root level
		String parentId = (String)tBean.getBussObj();
		// For example a business object of "  " becomes "0", so the page shows the top-level
		// types.
		if (parentId == null || parentId.trim().equals("")) parentId = "0";

		OfficeTypeDAO sortDao = new OfficeTypeDAO();

		CutPageBean cutPage = null;

		if (!tBean.isSort()) {
			cutPage = sortDao.getAllLst(tBean, parentId, dao);
		} else{
			cutPage = sortDao.getSortLst(tBean, parentId, dao);
		}

		dao.closeSession();

		List formList = new ArrayList();

		// The conversion runs after the session is closed; po2form only reads plain properties of
		// each OfficeType.
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			OfficeTypeActionForm form = this.po2form((OfficeType) cutPage
					.getBussDataList().get(i));
			formList.add(form);
		}

		dao.closeSession();

		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * Copies id, name and parent id unchanged and turns the numeric priority into its decimal
	 * text, so a priority of 3 becomes "3"; form2po does the reverse.
	 */
	private OfficeTypeActionForm po2form(OfficeType po){
      OfficeTypeActionForm form = new OfficeTypeActionForm();
      form.setTypeId(po.getTypeId());
      form.setTypeName(po.getTypeName());
      form.setTypePriority(String.valueOf(po.getTypePriority()));
      form.setParentId(po.getParentId());
      return form;
	}


	/**
	 * Builds a new type from the submitted form and saves it in one transaction that is committed
	 * at the end; the method always returns null.
	 */
	public Object postAdd(Object obj) throws AddDataException {
		TransBean tBean = (TransBean)obj;
		OfficeTypeActionForm form = (OfficeTypeActionForm)tBean.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();

		// A blank parent id is stored as "0", so the new type appears at the root of both the
		// lists and the tree.
		if (form.getParentId() == null || form.getParentId().trim().equals("")) {
			form.setParentId("0");
		}

		OfficeType po = new OfficeType();
		form2po(form, po);

		dao.save(po, false);

		dao.endTransaction(true);

		return null;
	}


	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean tBean = (TransBean)obj;
		OfficeTypeActionForm form = new OfficeTypeActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();

		OfficeType po = (OfficeType) dao.findByKey(OfficeType.class, tBean.getBussObj().toString(), false);

		form = po2form(po);

		dao.closeSession();
		return form;
	}


	/**
	 * The business object must be a String[] of type ids. Every deletion for every key runs in one
	 * transaction that is committed only after the loop. For each key, the types that getSonSort
	 * returns are deleted before the type itself.
	 */
	public void delByKey(Object obj) throws FindDataException, DeleteDataException {
		TransBean tBean = (TransBean) obj;
		IPublicDAO dao = this.createPublicDAO();

		OfficeTypeDAO sortDao = new OfficeTypeDAO();

		String[] keys = (String[]) tBean.getBussObj();
		dao.beginTransaction();

		// Delete each type together with its child types
		for (int i = 0; i < keys.length; i++) {
			OfficeType po = (OfficeType) dao.findByKey(OfficeType.class, keys[i], false);
			List list = sortDao.getSonSort(po.getTypeId(), dao);
			for (int k = 0; k < list.size(); k++) {
				OfficeType sonSort = (OfficeType) list.get(k);
				dao.delete(sonSort, false);
			}
			dao.delete(po, false);
		}

		dao.endTransaction(true);
	}


	/**
	 * Loads the stored type by the form's type id and overwrites its fields in place through
	 * form2po. No separate save call is made before endTransaction(true).
	 */
	public void postUpdate(Object obj) throws FindDataException {
		TransBean tBean = (TransBean) obj;
		OfficeTypeActionForm form = (OfficeTypeActionForm) tBean.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();

		OfficeType po = (OfficeType) dao.findByKey(OfficeType.class,
				form.getTypeId(), false);

		po = form2po(form, po);

		dao.endTransaction(true);
	}


	public Object toAdd(TransBean tBean) {
		return null;
	}


	public Object toUpdate(Object obj) throws FindDataException {
		TransBean tBean = (TransBean) obj;
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();

		OfficeType po = (OfficeType) dao.findByKey(OfficeType.class, tBean.getBussObj().toString(), false);

		OfficeTypeActionForm form = this.po2form(po);

		dao.closeSession();
		return form;
	}


	/**
	 * reInit prepares the DAO from the TransBean. The business object's text is then run as the
	 * query for findCutPage, and every result is cast to OfficeType and turned into a form.
	 */
	public Object postFind(TransBean tBean) throws FindDataException,
			ClassNotFoundException {

		IPublicDAO dao = this.createPublicDAO();

		dao.reInit(tBean);

		dao.createSession();

		CutPageBean cutPage = dao.findCutPage(tBean.getBussObj().toString(), false);

		List formList = new ArrayList();

		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			OfficeTypeActionForm form = po2form((OfficeType) cutPage
					.getBussDataList().get(i));
			formList.add(form);
		}

		dao.closeSession();

		cutPage.setBussDataList(formList);
		return cutPage;
	}


	/**
	 * Priority is replaced only when the form holds non-empty text; text such as "abc" makes
	 * Integer.parseInt throw NumberFormatException. The same po is returned.
	 */
	private OfficeType form2po(OfficeTypeActionForm form, OfficeType po) {
		po.setTypeId(form.getTypeId());
		po.setTypeName(form.getTypeName());
		po.setParentId(form.getParentId());
		if (form.getTypePriority() != null && !form.getTypePriority().equals("")) {
			po.setTypePriority(Integer.parseInt(form.getTypePriority()));
		}
		return po;
	}


	public Tree createTree() throws FindDataException{
        IPublicDAO dao = this.createPublicDAO();
        dao.createSession();

		Tree tree = buildOfficeTypeTree(dao);

 		dao.closeSession();

 		return tree;
	}


	/**
	 * The root node carries data "0", which matches the parent id that top-level types store.
	 */
	public Tree buildOfficeTypeTree(IPublicDAO dao) throws FindDataException {
		Tree tree = new Tree();
		tree.setName("办公用品类别");
		tree.setData("0");
		createOfficeTypeTree("0", tree, dao);
		return tree;
   }


   // Recursively adds the child types of parentId below parentNode
   private void createOfficeTypeTree(String parentId, Tree parentNode, IPublicDAO dao) throws FindDataException {
	   // One query loads every type ordered by priority. The recursion then filters this list in
	   // memory, so siblings keep priority order and no further queries run.
	   String query = "from OfficeType as po order by po.typePriority";
	   List poLst = dao.find(query, false);
	   this.addOfficeTypeNodes(parentId, parentNode, poLst);
   }

   /**
    * Scans the whole list for types whose parent id equals parentId, adds a node for each and
    * recurses with that type's id. For example, A with parent "0" and B with parent A give root,
    * then A, then B under A.
    */
   private void addOfficeTypeNodes(String parentId, Tree parentNode, List poLst) {
	   for (int i = 0; i < poLst.size(); i++) {
		   OfficeType po = (OfficeType) poLst.get(i);
		   // A null parentId matches no type, so that branch stays empty.
		   if (parentId == null || !parentId.equals(po.getParentId())) {
			   continue;
		   }
		   Tree node = new Tree();
		   node.setName(po.getTypeName());
		   node.setData(po.getTypeId());
		   parentNode.addNode(node);
		   this.addOfficeTypeNodes(po.getTypeId(), node, poLst);
	   }
   }

   /**
    * Returns the DAO's boolean answer as the text "true" or "false".
    */
   public String isChildNode(String typeId) throws FindDataException
   {
	   IPublicDAO dao = this.createPublicDAO();
	   OfficeTypeDAO sortDao = new OfficeTypeDAO();
	   dao.createSession();
	   String temp = "false";
	   boolean is = sortDao.isChildNode(dao, typeId);
	   if(is)
	   {
	    temp = "true";
	   }
	   dao.closeSession();
	   return temp;
    }


 	public Object toFind() throws FindDataException {
		return null;
	}


	@Override
	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}


}
