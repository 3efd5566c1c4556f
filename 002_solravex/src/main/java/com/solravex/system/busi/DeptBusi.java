/*
 * Serves the department screens: paged listing under a parent, viewing, editing, searching,
 * adding, soft deletion and building the department tree. Each operation creates a public DAO,
 * loads SysDepartment rows and converts them to DeptActionForm through po2form, while add and
 * update copy form values onto a row through form2po. A blank parent id is replaced by
 * Common.getTopDeptId, and deletion marks rows with state "1" instead of removing them.
 */
package com.solravex.system.busi;

import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.actionform.DeptActionForm;
import com.solravex.system.dao.DeptDAO;
import com.solravex.system.po.SysDepartment;
import com.solravex.util.BuildTree;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;
import com.solravex.util.Tree;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBException;

public class DeptBusi extends BusiImpl {

	
	/**
	 * Lists the children of the given parent, falling back to the top department when bussObj is
	 * null or blank. isSort() chooses DeptDAO.getSortLst over getAllLst; both reuse the same
	 * public DAO, whose session is closed here before the rows are turned into forms.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean)obj;
		IPublicDAO dao = createPublicDAO();
		String parentDeptId = (String)transBean.getBussObj();
		if(parentDeptId == null || parentDeptId.trim().equals("")){
			parentDeptId = Common.getTopDeptId(dao);
		}	
		DeptDAO deptDao = new DeptDAO();
		CutPageBean cutPage = null;
		if(!transBean.isSort()){
			cutPage = deptDao.getAllLst(transBean,parentDeptId,dao);			
		}else{
			cutPage = deptDao.getSortLst(transBean,parentDeptId,dao);					
		}	
		dao.closeSession();
		//po表转化为form表
		List formList = new ArrayList();
		for(int i = 0; i < cutPage.getBussDataList().size(); i++){
			DeptActionForm form = po2form((SysDepartment)cutPage.getBussDataList().get(i));			
			formList.add(form);
		}
		cutPage.setBussDataList(formList);
		return cutPage;
	}
	
	/**
	 * Builds a form from a row without deptFunc; the callers that need that field set it
	 * themselves.
	 */
	private DeptActionForm po2form(SysDepartment dept){
		DeptActionForm form = new DeptActionForm();
		form.setAddress(dept.getAddress());
		form.setDeptCode(dept.getDeptCode());
		form.setDeptId(dept.getDeptId());
		form.setDeptLeader(dept.getDeptLeader());
		form.setDeptName(dept.getDeptName());
		form.setDeptTel(dept.getDeptTel());
		form.setFax(dept.getFax());
		form.setParentDeptId(dept.getParentDeptId());
		form.setRemark(dept.getRemark());
		form.setPriority(dept.getPriority());
		// The start time is shown as text through Tools.changeDateFormatDay. form2po parses it back
		// with Tools.stringToDate.
		form.setStartTimeStr(Tools.changeDateFormatDay(dept.getStartTime()));
		form.setIsWork(dept.getIsWork());
		return form;
	}

	
	public Object toAdd(TransBean transBean) throws EJBException {
		return null;
	}

	
	/**
	 * Fills a missing or blank parent with the top department before copying, then saves the row
	 * with state "0" after reInit(transBean).
	 */
	public Object postAdd(Object obj) throws Exception {
		TransBean transBean = (TransBean)obj;
		DeptActionForm form = (DeptActionForm)transBean.getActionForm();
		IPublicDAO publicDAO = createPublicDAO();
		if(form.getParentDeptId() == null || form.getParentDeptId().trim().equals("")){
			form.setParentDeptId(Common.getTopDeptId(publicDAO));
		}
		SysDepartment dept = new SysDepartment();
		form2po(form,dept);
		dept.setState("0");
		publicDAO.reInit(transBean);
		publicDAO.save(dept,true);
		return null;
	}

	
	/**
	 * 功能：根据key查看实体数据  </br>
	 * 输入：key   </br>
	 * 输出：DeptActionForm    </br>
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean)obj;
		DeptActionForm form = new DeptActionForm();
		IPublicDAO dao = createPublicDAO();
		SysDepartment dept = (SysDepartment)dao.findByKey(SysDepartment.class,transBean.getBussObj().toString(),true);
		form = this.po2form(dept);
		// deptFunc is passed through Tools.getTextareaContext only for viewing and only when
		// present; toUpdate copies the raw value instead.
		if(dept.getDeptFunc() != null){
			form.setDeptFunc(Tools.getTextareaContext(dept.getDeptFunc()));
		}	
		return form;
	}

	
	/**
	 * 功能：根据key删除实体数据     </br>
	 * 输入：key                     </br>
	 */
	public void delByKey(Object obj) throws FindDataException {
		// Soft-deletes each keyed department and the departments that DeptDAO.getSonDept returns
		// for it, setting state "1" on the loaded rows and committing through endTransaction(true)
		// with no explicit save.
		TransBean transBean = (TransBean)obj;
		IPublicDAO publicDAO = createPublicDAO();
		DeptDAO deptDao = new DeptDAO();
		String[] keys = (String[])transBean.getBussObj();
		publicDAO.beginTransaction();
		// bussObj must hold a String array of department ids.
		for(int i = 0; i<keys.length; i++){
			SysDepartment dept = (SysDepartment)publicDAO.findByKey(SysDepartment.class,keys[i],false);
			dept.setState("1");
			List list = deptDao.getSonDept(dept.getDeptId(),publicDAO);
			for(int k = 0; k < list.size(); k++){
				SysDepartment sonDept = (SysDepartment)list.get(k);
				sonDept.setState("1");
			}
		}
		publicDAO.endTransaction(true);
	}

	/**
	 * 更新时载入数据
	 */
	public Object toUpdate(Object obj) throws FindDataException {
		TransBean transBean = (TransBean)obj;
		IPublicDAO dao = createPublicDAO();
    	SysDepartment dept = (SysDepartment)dao.findByKey(SysDepartment.class,transBean.getBussObj().toString(),true);
    	DeptActionForm form = this.po2form(dept);
    	form.setDeptFunc(dept.getDeptFunc());
    	return form;
	}

	
	/**
	 * Loads the row by deptId inside a transaction, overwrites it from the form and resets its
	 * state to "0", so updating a soft-deleted department makes it live again. Any exception from
	 * form2po is printed and rethrown as UpdateDataException.
	 */
	public void postUpdate(Object obj) throws UpdateDataException, FindDataException {
		TransBean transBean = (TransBean)obj;
    	DeptActionForm form = (DeptActionForm)transBean.getActionForm();
    	IPublicDAO dao = createPublicDAO();
    	dao.beginTransaction();
    	SysDepartment dept = (SysDepartment)dao.findByKey(SysDepartment.class,form.getDeptId(),false);
    	try{
    		dept = this.form2po(form,dept);
    		dept.setState("0");
    	}catch(Exception e){
    		e.printStackTrace();
    		throw new UpdateDataException();
    	}	
    	dao.endTransaction(true);
	}
	
	/**
	 * Searches with bussObj's string form after reInit(transBean) and returns the page with its
	 * rows replaced by department forms.
	 */
	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
		IPublicDAO publicDAO = createPublicDAO();
		publicDAO.reInit(transBean);
		CutPageBean cutPage = null;
		cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(),true);
		List formList = new ArrayList();
		for(int i = 0; i < cutPage.getBussDataList().size(); i++){
			DeptActionForm form = po2form((SysDepartment)cutPage.getBussDataList().get(i));			
			formList.add(form);
		}
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * 功能：将form封装到Po    </br>
	 * 输入：form,po     </br>
	 * 输出：SysDepartment    </br>
	 */
	private SysDepartment form2po(DeptActionForm form,SysDepartment dept)throws Exception{
		dept.setAddress(form.getAddress());
    	dept.setDeptCode(form.getDeptCode());
    	dept.setDeptFunc(form.getDeptFunc());
    	dept.setDeptLeader(form.getDeptLeader());
    	dept.setDeptName(form.getDeptName());
    	dept.setDeptTel(form.getDeptTel());
    	dept.setFax(form.getFax());
    	dept.setPriority(form.getPriority());
    	dept.setRemark(form.getRemark());
    	dept.setParentDeptId(form.getParentDeptId());
    	dept.setStartTime(Tools.stringToDate(form.getStartTimeStr()));
    	// A missing or empty isWork value is stored as "0".
    	if(form.getIsWork() == null || form.getIsWork().equals("")){
    		dept.setIsWork("0");
    	}else{
    		dept.setIsWork(form.getIsWork());
    	}    	
    	return dept;		
	}
	
	/**
	 * Opens a session only for BuildTree.buildDeptTree and closes it once the tree is built.
	 */
	public Tree createTree() throws Exception{
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		Tree tree = BuildTree.buildDeptTree(dao);
		dao.closeSession();
		return tree;
	}

	
	public Object toPrint(Object object) throws FindDataException, Exception {		
		return null;
	}

	
	public Object toFind() throws FindDataException {
		return null;
	}
}
