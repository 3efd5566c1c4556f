package com.solravex.erp.util;

import com.solravex.erp.base.actionform.TaskActionForm;
import com.solravex.erp.base.po.BaseTask;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

public abstract class FlowPublicBusi extends BusiImpl
{

	/**
	 * 发起待办事项.
	 * @param transBean
	 * @return
	 * @throws FindDataException
	 * @throws AddDataException
	 */
	public abstract boolean submitAudit(TransBean transBean) throws FindDataException,AddDataException;
	
	
	/**
	 * 申请修改.
	 * @param transBean
	 * @return
	 * @throws FindDataException
	 */
	public abstract boolean applyEdit(TransBean transBean)
			throws FindDataException;

	/**
	 * 审批.
	 * @param taskId - 待办事项ID
	 * @param auditId - 需要审核的具体数据ID
	 * @return
	 * @throws FindDataException
	 */
	public TaskActionForm toApprove(String taskId,String auditId) throws FindDataException
	{
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		BaseTask task = (BaseTask) dao.findByKey(BaseTask.class, taskId, false);
		TaskActionForm form = task_po2form(task, dao);
		dao.closeSession();
		return form;
	}
	
	/**
	 * BaseTask对象转换成TaskActionForm对象.
	 * @param task
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	private TaskActionForm task_po2form(BaseTask task,IPublicDAO dao)
			throws FindDataException
	{
		TaskActionForm form = new TaskActionForm();
		form.setAuditId(task.getAuditId());
		form.setAuditName(task.getAuditName());
		form.setAuditTime(Tools.changeDateFormatMinute(task.getAuditTime()));
		form.setGlideNo(task.getGlideNo());
		form.setIdea(task.getIdea());
		form.setState(task.getState());
		form.setSubmitTime(Tools.changeDateFormatMinute(task.getSubmitTime()));
		form.setSubmitUserId(task.getSubmitUserId());
		if (form.getSubmitUserId() != null)
		{
			form.setSubmitUserName(Common.getUserNameByUserId(form.getSubmitUserId(), dao));
		}
		form.setTaskId(task.getTaskId());
		form.setUserId(task.getUserId());
		form.setTitle(task.getTitle());
		return form;
	}
	/**
	 * 查看待办事项，把状态由"等待审核"或"未提交审核"修改为"等待审核"或"等待审核"保持不变.
	 * @param taskId
	 * @return
	 * @throws FindDataException
	 */
	public TaskActionForm viewAudit(String taskId) throws FindDataException
	{
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		BaseTask task = (BaseTask) dao.findByKey(BaseTask.class, taskId, false);
		if (task.getState().equals("0") || task.getState().equals("1"))
		{
			task.setState("1");
			TaskActionForm form = task_po2form(task, dao);
			dao.endTransaction(true);
			return form;
		}else if (task.getState().equals("4"))		//另外处理申请修改的操作
		{
			TaskActionForm form = task_po2form(task, dao);
			dao.endTransaction(true);
			return form;
		}
		
		dao.endTransaction(false);
		return null;
	}
	/**
	 * 审核结束后的处理.
	 * @param taskId - 待办事项ID
	 * @param type - 回复类型
	 * @param idea - 审批意见
	 * @param transBean 
	 * @throws FindDataException 
	 * @throws DeleteDataException 
	 * @throws AddDataException 
	 */
	public void postApprove(String taskId, String type, String idea,
			TransBean transBean) throws FindDataException, AddDataException, DeleteDataException
	{
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		boolean done = false;
		try {
		BaseTask task = (BaseTask) dao.findByKey(BaseTask.class, taskId, false);
		task.setState("2");
		task.setIdea(idea);
		task.setAuditTime(Tools.getCurrentTime());
		if (type.equals("pass"))
		{
			this.afterPass(task.getAuditId(), transBean, dao);
		}else if (type.equals("refuse"))
		{
			this.afterRefuse(task.getAuditId(), transBean, dao);
		}
		dao.endTransaction(true);
		done = true;
		} finally {
			if(!done)
				dao.endTransaction(false);
		}
	}
	
	/**
	 * 申请修改结束后的处理.
	 * @param taskId
	 * @param type
	 * @throws FindDataException
	 * @throws AddDataException
	 */
	public void postApplyEdit(String taskId, String type)
			throws FindDataException, AddDataException
	{
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		boolean done = false;
		try {
		BaseTask task = (BaseTask) dao.findByKey(BaseTask.class, taskId, false);
		if (type.equals("agree"))
		{
			task.setState("3");
			this.afterAgreeEdit(task.getAuditId(), dao);
			
		}else if (type.equals("dissent"))
		{
			this.afterDissentEdit(task.getAuditId(), dao);
			task.setState("2");
		}
		dao.endTransaction(true);
		done = true;
		} finally {
			if(!done)
				dao.endTransaction(false);
		}
	}
	
	
	/**
	 * 不同意申请修改
	 * @param auditId - 审核ID
	 * @param dao
	 * @throws FindDataException 
	 */
	protected abstract void afterDissentEdit(String auditId, IPublicDAO dao)
			throws FindDataException;

	/**
	 * 同意申请修改
	 * @param auditId - 审核ID
	 * @param dao
	 * @throws AddDataException 
	 * @throws FindDataException 
	 */
	protected abstract void afterAgreeEdit(String auditId, IPublicDAO dao)
			throws FindDataException, AddDataException;

	/**
	 *  同意结束后要做的事情
	 * @param auditId - 审核ID
	 * @param transBean 
	 * @throws FindDataException 
	 * @throws DeleteDataException 
	 * @throws AddDataException 
	 */
	protected abstract void afterPass(String auditId, TransBean transBean, IPublicDAO dao) throws FindDataException, AddDataException, DeleteDataException;
	
	/**
	 *  不同意结束后要做的事情
	 * @param auditId - 审核ID
	 * @param transBean 
	 * @throws FindDataException 
	 */
	protected abstract void afterRefuse(String auditId, TransBean transBean, IPublicDAO dao) throws FindDataException;
	
	/**
	 * 退回
	 * @param taskId
	 * @param transBean
	 * @throws FindDataException 
	 */
	public void rollback(String taskId, TransBean transBean) throws FindDataException
	{
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		BaseTask task = (BaseTask) dao.findByKey(BaseTask.class, taskId, false);
		task.setState("3");
		this.afterRollback(task.getAuditId(), transBean, dao);
		dao.endTransaction(true);
	}
	/**
	 * 退回时需做的操作
	 * @param auditId - 审核ID
	 * @param transBean
	 * @param dao
	 * @throws FindDataException
	 */
	protected abstract void afterRollback(String auditId,TransBean transBean,IPublicDAO dao) throws FindDataException;
	
	public abstract String getFlowStateName(String flowState);

}
