/*
 * Manages operator subject assignments, which are records linking a user id to a parent node whose
 * type is either an area or another subject record. Reads open a session on a fresh public DAO,
 * query through OperationerSubjectDAO, add employee details found through each user's employee id,
 * and close the session before returning. toSetUser and saveUser work as a pair: the first lists
 * the users now assigned under a parent for display, and the second replaces that whole set with
 * the submitted user ids inside one transaction. The other inherited operations return null or do
 * nothing.
 */
package com.solravex.erp.base.busi;

import com.solravex.erp.base.actionform.OperationerSubjectActionForm;
import com.solravex.erp.base.dao.OperationerSubjectDAO;
import com.solravex.erp.base.po.BaseOperationerSubject;
import com.solravex.erp.util.BuildErpTree;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.system.po.SysUser;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;
import com.solravex.util.Tree;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class OperationerSubjectBusi extends BusiImpl{

	/**
	 * The business object is the parent id; the sort flag picks getSortLst over getAllLst. The
	 * page's list of persistence objects is swapped in place for view forms, so the caller keeps
	 * the paging data and gets display rows.
	 */
	public Object getLstByKey(Object obj) throws FindDataException{
		TransBean trans = (TransBean)obj;
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		String parentId = (String)trans.getBussObj();
		OperationerSubjectDAO subjectDao = new OperationerSubjectDAO();
		CutPageBean cutPageBean = null;
		if(!trans.isSort()){
			cutPageBean = subjectDao.getAllLst(trans,parentId,dao);
		}else{
			cutPageBean = subjectDao.getSortLst(trans, parentId,dao);
		}
		List<OperationerSubjectActionForm> viewList = new ArrayList<OperationerSubjectActionForm>();
		// Conversion must happen before closeSession because po2form runs its own lookups on the
		// same DAO.
		for(int i = 0 ; i < cutPageBean.getBussDataList().size() ; i++){
			OperationerSubjectActionForm form = this.po2form((BaseOperationerSubject)cutPageBean.getBussDataList().get(i),dao);
			viewList.add(form);
		}
		cutPageBean.setBussDataList(viewList);
		dao.closeSession();
		return cutPageBean;
	}
	
	/**
	 * Ids are copied straight across, while name, number, phone and sex come from the linked
	 * employee record; the sex code is turned into its display name through the "sex" dictionary.
	 */
	private OperationerSubjectActionForm po2form(BaseOperationerSubject po,IPublicDAO dao) throws FindDataException{
		OperationerSubjectActionForm form = new OperationerSubjectActionForm();
		form.setParentId(po.getParentId());
		form.setSubjectId(po.getSubjectId());
		form.setUserId(po.getUserId());
		form.setParentType(po.getParentType());
		EmployeeBaseInfo empBase = this.getEmployeInfoByUserId(po.getUserId(),dao);
		form.setMobilePhone(empBase.getMobilePhone());
		form.setNumber(empBase.getNumber());
		form.setUserName(empBase.getEmployeeName());
		form.setSex(Common.getDictNameByCode("sex",empBase.getSex(),dao));
		return form;
	}
	/**
	 * Two-step resolution on the caller's session: the user key loads a SysUser, whose employee id
	 * then loads the EmployeeBaseInfo.
	 */
	private EmployeeBaseInfo getEmployeInfoByUserId(String userId,IPublicDAO dao)throws FindDataException{
		SysUser user = (SysUser)dao.findByKey(SysUser.class,userId,false);
		return (EmployeeBaseInfo) dao.findByKey(EmployeeBaseInfo.class,user.getEmployeeId(),false);
	}
	/**
	 * This method and the remaining empty overrides give this class no add, view, delete, update,
	 * find or print behavior of its own.
	 */
	public Object postAdd(Object obj) throws AddDataException{
		return null;
	}
	public Object getViewByKey(Object obj) throws FindDataException{
		return null;
	}
	public void delByKey(Object obj) throws FindDataException, DeleteDataException{
	}
	public void postUpdate(Object obj) throws FindDataException{
	}

	public Object toAdd(TransBean transBean) {
		return null;
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return null;
	}
	public Object postFind(TransBean transBean) throws FindDataException,ClassNotFoundException {
		return null;
	}
	//操作员主题机构树
	public Tree createTree() throws FindDataException{
		// The tree is built while the session is open and returned after it closes.
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		Tree tree = BuildErpTree.buildOperationerSubjectTree(dao);
		dao.closeSession();
		return tree;
	}
	//机构或者用户添加主题 显示页面
	public Object[] toSetUser(String parentId,String parentType) throws FindDataException{
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		OperationerSubjectDAO subjectDao = new OperationerSubjectDAO();
		// Each child subject becomes one option whose label is the user's name and whose value is
		// the user id.
		List lst = subjectDao.getSonSubject(parentId,dao);
		List beanLst = new ArrayList();
		for(int i = 0 ; i < lst.size() ; i ++){
			BaseOperationerSubject subject = (BaseOperationerSubject)lst.get(i);
			beanLst.add(new LabelValueBean(Common.getUserNameByUserId(subject.getUserId(),dao),subject.getUserId()));
		}
		// Any parentType other than "area" or "user" leaves the name empty; parentType must be
		// non-null because equals is called on it.
		String parentName="";
		if(parentType.equals("area")){
			parentName = ErpCommon.getAreaNameByAreaId(parentId,dao);
		}else if(parentType.equals("user")){
			// For a "user" parent, parentId is the key of a subject record, and that record's
			// userId supplies the displayed name.
			BaseOperationerSubject subject = (BaseOperationerSubject)dao.findByKey(BaseOperationerSubject.class,parentId,false);
			parentName=Common.getUserNameByUserId(subject.getUserId(),dao);
		}
		dao.closeSession();
		// Element 0 is the list of LabelValueBean options and element 1 is the parent's display
		// name.
		return new Object[]{beanLst,parentName};
	}
	//保存新安排的主题
	public void saveUser(TransBean transBean) throws DeleteDataException,AddDataException, FindDataException{
		String[] userIds = null;
		String parentId = (String)transBean.getBussObj("parentId");
		String parentType = (String)transBean.getBussObj("parentType");
		// When no users are submitted, only the delete runs, which clears every assignment under
		// the parent.
		if(transBean.getBussObj("users")!=null){
			userIds = (String[])transBean.getBussObj("users");
		}
		OperationerSubjectDAO subjectDao = new OperationerSubjectDAO();
		IPublicDAO dao = this.createPublicDAO();
		// The delete and the inserts share one transaction so the old set is replaced as a unit
		// and committed by endTransaction(true).
		dao.beginTransaction();
		//删除所有与父子节点关系的原来的主题
		subjectDao.deleteSubjectByParentId(parentId,dao);
		//增加新的主题
		if(userIds!=null){
			// One new record is saved per submitted id; the array is not de-duplicated, so a
			// repeated id yields two records.
			for( int i = 0 ; i < userIds.length ; i ++){
				BaseOperationerSubject subject = new BaseOperationerSubject();
				subject.setParentId(parentId);
				subject.setParentType(parentType);
				subject.setUserId(userIds[i]);
				dao.save(subject,false);
			}
		}
		dao.endTransaction(true);
	}

	public Object toFind() throws FindDataException {
		return null;
	}
	
	public Object toPrint(Object object) throws FindDataException,
			Exception {
		
		return null;
	}
}
