/*
 * Handles the request side of the approval flow. Each public action reads its parameters from the
 * request, rejects missing required ones with NullPointerException, calls the matching
 * FlowPublicBusi method, and records the outcome as request attributes for the view. setDAO stores
 * whatever setFlowDAOLocal returns in DAOLocal, and every action casts DAOLocal to FlowPublicBusi,
 * so the subclass must supply such an object. doView loads the record's view data first, adds task
 * details when the record is opened from a task list, and then calls doFlowView.
 */
package com.solravex.erp.util;

import com.solravex.erp.base.actionform.TaskActionForm;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public abstract class FlowPublicDelegate extends PublicDelegate
{
	
	private static final String SUBMITAUDIT_SUCCESS = "sumbitAuditSuccess";
	
	private static final String APPLYEDIT_SUCCESS = "applyEditSuccess";		//申请修改回调状态
	
	private static final String POSTAPPLYEDIT_SUCCESS = "postApplyEditSuccess";	//结束申请修改回调状态
	
	private static final String POSTAPPROVE_SUCCESS = "postApproveSuccess";	//结束审核成功

	private static final String ROLLBACK_SUCCESS = "rollbackSuccess";	//退回成功

	private static final String TASKDATA = "taskdata";
	
	public FlowPublicDelegate() throws Exception{}
	
	protected void setDAO() throws Exception
	{
		this.DAOLocal = this.setFlowDAOLocal();
	}
	
	protected abstract Object setFlowDAOLocal();

	@Override
	public void doView() throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, Exception
	{
		// The view data is set up before the task checks run. The default doFlowView later
		// publishes it as "viewdata".
		this.setDoViewData();
		String taskType = request.getParameter("taskType");
		String taskId = request.getParameter("taskId");
		
		//判断查看的单据是从待办事项中查看的
		if (taskType != null)
		{
			// For a pending view with a non-blank taskId, viewAudit moves a task in state "0" or
			// "1" to "1". It returns null for any state other than "0", "1" and "4", and in that
			// case no task attributes are set.
			if (taskType != null && taskType.equals("pending") && taskId != null && !taskId.trim().equals(""))
			{
				TaskActionForm form = ((FlowPublicBusi) this.DAOLocal).viewAudit(taskId);
				
				if (form != null )
				{
					request.setAttribute(FlowPublicDelegate.TASKDATA, form);
					request.setAttribute("inPendingTask", "true");
				}
			}
			
			//判断查看的单据是从已办事项中查看的
			if (taskType.equals("already"))
			{
				// A completed task only gets this flag. No task lookup is done and no state
				// changes.
				request.setAttribute("inAlreadyTask", "true");
			}
		}
		this.doFlowView();
	}
	
	/**
	 * Subclasses can override this to publish more data. The default exposes only the view data.
	 */
	protected void doFlowView() throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, Exception{
		request.setAttribute("viewdata", this.getDoViewData());
	}
	
	/**
	 * 发起审核事项.
	 * @throws AddDataException 
	 * @throws FindDataException 
	 */
	public void submitAudit()
			throws FindDataException, AddDataException
	{
		String primarykey = request.getParameter("primarykey");
		
		// The primary key of the record being submitted is required. It reaches the business layer
		// as the bussObj of transBean.
		if (primarykey == null) throw new NullPointerException();
		
		transBean.setBussObj(primarykey);
		
		boolean flag = ((FlowPublicBusi) this.DAOLocal).submitAudit(transBean);
		
		// The success attribute is set only when the business call returns true.
		if (flag) request.setAttribute(FlowPublicDelegate.SUBMITAUDIT_SUCCESS, "true");
	}
	
	/**
	 * 审批
	 * @return
	 * @throws FindDataException 
	 */
	public String toApprove()
			throws FindDataException  
	{
		String taskId = request.getParameter("taskId");
		String auditId = request.getParameter("auditId");
		// Both ids are required, although FlowPublicBusi.toApprove loads the task using taskId
		// alone.
		if (taskId == null || auditId == null) throw new NullPointerException();
		
		TaskActionForm form = ((FlowPublicBusi) this.DAOLocal).toApprove(taskId, auditId);
		request.setAttribute(FlowPublicDelegate.TASKDATA, form);
		
		// Always returns null, because the controller supplies the result name itself.
		return null;
	}
	
	/**
	 * 完成审批信息
	 * @throws DeleteDataException 
	 * @throws AddDataException 
	 * @throws FindDataException 
	 */
	public void postApprove() throws FindDataException, AddDataException, DeleteDataException
	{
		String taskId = request.getParameter("taskId");
		String type = request.getParameter("type");
		String idea = request.getParameter("idea");
		// idea may be null. In FlowPublicBusi.postApprove, a type of "pass" or "refuse" chooses
		// the after-handler, and the task goes to state "2" either way.
		if (taskId == null || type == null) throw new NullPointerException();
		((FlowPublicBusi) this.DAOLocal).postApprove(taskId, type,idea, transBean);
		request.setAttribute(FlowPublicDelegate.POSTAPPROVE_SUCCESS, "true");
		// An empty form is stored under "taskdata" after the post, so the view still receives a
		// task object.
		request.setAttribute(FlowPublicDelegate.TASKDATA, new TaskActionForm());

	}
	/**
	 * 退回
	 * @throws FindDataException 
	 */
	public void rollback()
			throws FindDataException  
	{
		String taskId = request.getParameter("taskId");
		if (taskId == null) throw new NullPointerException();
		((FlowPublicBusi) this.DAOLocal).rollback(taskId, transBean);
		request.setAttribute(FlowPublicDelegate.ROLLBACK_SUCCESS, "true");
	}
	
	/**
	 * 申请修改
	 * @throws FindDataException 
	 */
	public void applyEdit()
			throws FindDataException 
	{
		
		String primarykey = request.getParameter("primarykey");
		
		if (primarykey == null) throw new NullPointerException();
		
		transBean.setBussObj(primarykey);
		// The flag returned by the subclass's applyEdit decides whether the success attribute is
		// set.
		boolean flag = ((FlowPublicBusi) this.DAOLocal).applyEdit(transBean);;
		if (flag) request.setAttribute(FlowPublicDelegate.APPLYEDIT_SUCCESS, "true");
	}
	
	/**
	 * 结束申请修改
	 * @throws FindDataException 
	 * @throws AddDataException 
	 */
	public void postApplyEdit()
			throws FindDataException, AddDataException 
	{
		String taskId = request.getParameter("taskId");
		String type = request.getParameter("type");
		// In FlowPublicBusi.postApplyEdit, a type of "agree" sets state "3" and "dissent" sets
		// state "2".
		if (taskId == null || type == null) throw new NullPointerException();
		((FlowPublicBusi) this.DAOLocal).postApplyEdit(taskId, type);
		request.setAttribute(FlowPublicDelegate.POSTAPPLYEDIT_SUCCESS, "true");
	}

}
