/*
 * Lists to-do tasks: a task type chosen by the caller selects which flow states to include,
 * TaskDAO fetches a page of BaseTask rows, and po2form turns each into a TaskActionForm with the
 * submitter's name and a readable state label. Both query methods open a session and close it in a
 * finally block. po2form must run before that close because it looks up user names through the
 * same DAO. The add, update, delete and view entry points do nothing here, or return null or an
 * empty form.
 */
package com.solravex.erp.base.busi;

import com.solravex.erp.base.actionform.TaskActionForm;
import com.solravex.erp.base.dao.TaskDAO;
import com.solravex.erp.base.po.BaseTask;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 待办事宜
 */
public class TaskBusi extends BusiImpl {

	/**
	 * bussObj must hold "pending" or "already", and null throws NullPointerException at once.
	 * "pending" selects states 0, 1 and 4; "already" selects states 2 and 3. The states are passed
	 * to the DAO as a quoted, parenthesised list such as "('2','3')". Any other value leaves state
	 * null.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean)obj;
		if(transBean.getBussObj() == null){
			throw new NullPointerException();
		}
		String taskType = (String)transBean.getBussObj();
		String state = null;
		if(taskType.equals("pending")){
			state = "('0','1','4')";	//未读、已读、申请修改
		}else if(taskType.equals("already")){
			state = "('2','3')";//已审核、已退回
		}
		
		TaskDAO dao = new TaskDAO();
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.createSession();
		// The finally block closes the session whether the listing succeeds or throws.
		try{
		CutPageBean cutPage = null;
		//不排序
		if(!transBean.isSort()){
			cutPage = dao.getAllLst(transBean,state,publicDAO);
		}else{
			//排序
			cutPage = dao.getSortLst(transBean,state,publicDAO);
		}
		//封装表单
		List<TaskActionForm> formList = new ArrayList<TaskActionForm>();
		//封装表单
		for(int i=0;i<cutPage.getBussDataList().size();i++){
			TaskActionForm form = this.po2form((BaseTask)cutPage.getBussDataList().get(i),publicDAO);
			formList.add(form);
		}
		cutPage.setBussDataList(formList);
		return cutPage;
		}finally{
			publicDAO.closeSession();
		}
	}

	/**
	 * Submit and audit times are formatted to the minute. The submitter's name is looked up
	 * through dao only when submitUserId is set; otherwise it stays unset.
	 */
	private TaskActionForm po2form(BaseTask po,IPublicDAO dao) throws FindDataException {
		TaskActionForm form = new TaskActionForm();
		
		form.setAuditId(po.getAuditId());
		form.setAuditName(po.getAuditName());
		form.setAuditTime(Tools.changeDateFormatMinute(po.getAuditTime()));
		form.setGlideNo(po.getGlideNo());
		form.setIdea(po.getIdea());
		form.setState(po.getState());
		form.setSubmitTime(Tools.changeDateFormatMinute(po.getSubmitTime()));
		form.setSubmitUserId(po.getSubmitUserId());
		if(form.getSubmitUserId()!=null){
			form.setSubmitUserName(Common.getUserNameByUserId(form.getSubmitUserId(),dao));
		}
		form.setTaskId(po.getTaskId());
		form.setUserId(po.getUserId());
		form.setTitle(po.getTitle());
		
		//流程状态
		form.setStateStr(this.getFlowStateName(form.getState()));
		return form;
	}
	
	/**
	 * Maps codes "0" to "4" to the labels used in getLstByKey, "5" to an empty string, and any
	 * other value to null. A null code throws NullPointerException on the first equals.
	 */
	public String getFlowStateName(String flowState){
		if(flowState.equals("0")){
			return "未读";
		}
		if(flowState.equals("1")){
			return "已读";
		}
		if(flowState.equals("2")){
			return "已审核";
		}
		if(flowState.equals("3")){
			return "已退回";
		}
		if(flowState.equals("4")){
			return "申请修改";
		}
		if(flowState.equals("5")){
			return "";
		}
		return null;
	}

	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean)obj;
		String key = (String)transBean.getBussObj();
		return null;
	}

	public Object postAdd(Object obj) throws Exception {
		return null;
	}

	public void delByKey(Object obj) throws DeleteDataException,FindDataException {
	}

	public void postUpdate(Object obj) throws Exception {
	}

	public Object postFind(TransBean transBean)
			throws FindDataException, ClassNotFoundException {
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.createSession();
		try{
		publicDAO.reInit(transBean);
		
		// The query text comes from bussObj, and paging data comes from reInit. The whole step is
		// wrapped so the session is closed even on failure.
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(), false);
		
		//封装表单
		List<TaskActionForm> formList = new ArrayList<TaskActionForm>();
		
		//封装表单
		for(int i=0;i<cutPage.getBussDataList().size();i++){
			TaskActionForm form2 = this.po2form((BaseTask)cutPage.getBussDataList().get(i),publicDAO);
			formList.add(form2);
		}
		cutPage.setBussDataList(formList);
		return cutPage;
		}finally{
			publicDAO.closeSession();
		}
	}

	public Object toAdd(TransBean transBean) throws FindDataException {
		return new TaskActionForm();
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return null;
	}

	public Object toFind() throws FindDataException {
		return new TaskActionForm();
	}

	public Object toPrint(Object object) throws FindDataException, Exception {
		return this.getViewByKey(object);
	}
}
