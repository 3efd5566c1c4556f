/*
 * Manages SysFunc module records for the module screens. Each operation takes a TransBean, gets a
 * public DAO from BusiImpl, and converts between SysFunc entities and ModuleActionForm objects
 * through po2form and form2po. Paged queries return a CutPageBean whose entity list is replaced by
 * forms. Deletion only sets state "1" (locked) inside a transaction, while add and update set
 * state "0". Updates change the loaded entity inside the open transaction instead of calling save.
 * createTree builds the whole module tree within one session.
 */
package com.solravex.system.busi;

import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.actionform.ModuleActionForm;
import com.solravex.system.dao.ModuleDAO;
import com.solravex.system.po.SysFunc;
import com.solravex.util.BuildTree;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;
import com.solravex.util.Tree;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ModuleBusi extends BusiImpl {

	private static Log log = LogFactory.getLog(ModuleBusi.class);

	/**
	 * 根据父节点ID获取列表信息
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		IPublicDAO dao = this.createPublicDAO();

		String parentFuncId = (String) transBean.getBussObj();
		// A null or blank parent id falls back to the root id "0", so the default listing shows
		// top-level functions.
		if (parentFuncId == null || parentFuncId.trim().equals("")) parentFuncId = this.getTopFuncId(dao);

		ModuleDAO moduleDao = new ModuleDAO();
		CutPageBean cutPage = null;
		// isSort picks the sorted query over the plain one; both page according to the TransBean.
		if (!transBean.isSort()) // 进行正常查询
		cutPage = moduleDao.getAllLst(transBean, parentFuncId, dao);
		else
		// 进行排序查询
		cutPage = moduleDao.getSortLst(transBean, parentFuncId, dao);
		dao.closeSession();

		// The page's entity list is replaced with forms, so callers get the same CutPageBean
		// holding ModuleActionForm items instead of SysFunc.
		List formList = new ArrayList();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			ModuleActionForm form = po2form((SysFunc) cutPage.getBussDataList().get(i));
			formList.add(form);
		}
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * Always returns "0" as the root parent id; the dao argument is not used.
	 */
	private String getTopFuncId(IPublicDAO dao) throws FindDataException {
		return "0";
	}

	/**
	 * Copies seven fields, funcId included. State is not copied, so a form never carries the lock
	 * flag.
	 */
	private ModuleActionForm po2form(SysFunc po) {
		ModuleActionForm form = new ModuleActionForm();
		form.setFuncCode(po.getFuncCode());
		form.setFuncDesc(po.getFuncDesc());
		form.setFuncId(po.getFuncId());
		form.setFuncName(po.getFuncName());
		form.setIsFrame(po.getIsFrame());
		form.setParentFuncId(po.getParentFuncId());
		form.setPriority(po.getPriority());
		return form;
	}

	/**
	 * 保存功能信息
	 */
	public Object postAdd(Object obj) throws Exception {
		TransBean transBean = (TransBean) obj;

		ModuleActionForm form = (ModuleActionForm) transBean.getActionForm();

		IPublicDAO publicDAO = this.createPublicDAO();

		// A blank parent makes the new function a root entry under "0".
		if (form.getParentFuncId() == null || form.getParentFuncId().trim().equals("")) {
			form.setParentFuncId(this.getTopFuncId(publicDAO));
		}

		SysFunc po = new SysFunc();
		form2po(form, po);
		// New entries always start unlocked, whatever the form held, because form2po never copies
		// state.
		po.setState("0"); // 新增操作，条目为正常，无锁定
		publicDAO.reInit(transBean); // 重新初始化
		publicDAO.save(po, true);
		return null;
	}

	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		ModuleActionForm form = new ModuleActionForm();
		IPublicDAO dao = this.createPublicDAO();
		// The key is the business object's string form, so a null business object throws
		// NullPointerException here.
		SysFunc po = (SysFunc) dao.findByKey(SysFunc.class, transBean.getBussObj().toString(), true);
		form = po2form(po);
		return form;
	}

	public void delByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		IPublicDAO publicDAO = this.createPublicDAO();
		// Expects an array of funcId strings. Each matching record is marked locked with state "1"
		// rather than removed, and all changes are committed together by endTransaction(true).
		String[] keys = (String[]) transBean.getBussObj();
		publicDAO.beginTransaction();
		for (int i = 0; i < keys.length; i++) {
			SysFunc po = (SysFunc) publicDAO.findByKey(SysFunc.class, keys[i], false);
			po.setState("1"); // 1为锁定
		}
		publicDAO.endTransaction(true);
	}

	public void postUpdate(Object obj) throws UpdateDataException, FindDataException {
		TransBean transBean = (TransBean) obj;
		ModuleActionForm form = (ModuleActionForm) transBean.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		// form2po does not touch funcId, so the record found by this key keeps its identity.
		// Setting state to "0" also unlocks a previously locked function on every edit.
		SysFunc po = (SysFunc) dao.findByKey(SysFunc.class, form.getFuncId(), false);

		try {
			po = form2po(form, po);
			po.setState("0");
		} catch (Exception e) {
			e.printStackTrace();
			throw new UpdateDataException();
		}

		dao.endTransaction(true);
	}

	public Object toAdd(TransBean bean) throws EJBException {
		return null;
	}

	public Object toUpdate(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		IPublicDAO dao = this.createPublicDAO();
		// Same lookup as getViewByKey; both return a form built by po2form.
		SysFunc po = (SysFunc) dao.findByKey(SysFunc.class, transBean.getBussObj().toString(), true);
		return po2form(po);
	}

	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
		IPublicDAO publicDAO = createPublicDAO(); // 获取DAO
		publicDAO.reInit(transBean); // 重新初始化DAO
		// The business object's string form is passed to findCutPage after reInit, and the
		// resulting entities are swapped for forms as in getLstByKey.
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(), true);

		List formList = new ArrayList();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			ModuleActionForm form = po2form((SysFunc) cutPage.getBussDataList().get(i));
			formList.add(form);
		}
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * Copies six fields onto the given entity and returns it. funcId and state are left alone,
	 * which is why postAdd and postUpdate set state themselves.
	 */
	private SysFunc form2po(ModuleActionForm form, SysFunc po) {
		po.setFuncCode(form.getFuncCode());
		po.setFuncDesc(form.getFuncDesc());
		po.setFuncName(form.getFuncName());
		po.setIsFrame(form.getIsFrame());
		po.setParentFuncId(form.getParentFuncId());
		po.setPriority(form.getPriority());
		return po;
	}

	public Tree createTree() throws Exception {
		IPublicDAO dao = this.createPublicDAO();
		// The session stays open for the whole build because BuildTree.buildModuleTree reads
		// through this DAO.
		dao.createSession();
		Tree tree = BuildTree.buildModuleTree(dao);
		dao.closeSession();
		return tree;
	}

	public Object toFind() throws FindDataException {
		return null;
	}

	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}

}
