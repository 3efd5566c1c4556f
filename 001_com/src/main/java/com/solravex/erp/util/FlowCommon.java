/*
 * Keeps the pending-task records in the BaseTask table for the approval flow, using an IPublicDAO
 * that the caller supplies. sumbitAudit and applyEdit both find a task by audit name plus audit id
 * and then set its state string. sumbitAudit creates the task when none exists, and that new task
 * takes its title from the auditor lookup in getAuditer. Missing input and missing records are
 * reported as NullPointerException rather than as the declared data exceptions.
 */
package com.solravex.erp.util;

import com.solravex.erp.base.actionform.TaskActionForm;
import com.solravex.erp.base.po.BaseTask;
import com.solravex.exception.AddDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.Tools;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FlowCommon
{
	private static Log log = LogFactory.getLog(FlowCommon.class);

	/**
	 * 提交审核时向待办记录表里插入一条待办记录.
	 * @param dao
	 * @param dto
	 * @throws AddDataException
	 * @throws FindDataException
	 */
	public static boolean sumbitAudit(IPublicDAO dao, FlowSubmitDTO dto)
			throws AddDataException,FindDataException
	 {
		if (dto == null) throw new NullPointerException();
		// The task is matched on audit name plus audit id, and both values go through
		// Common.escapeQuote before they are spliced into the HQL string.
		String hql = "from BaseTask as task where task.auditName='" + Common.escapeQuote(dto.getAuditName()) + "' and task.auditId='" + Common.escapeQuote(dto.getAuditId()) + "'";
		List<?> taskList = dao.find(hql, false);
		// When a task already exists for this record, only the first match is used and its state
		// is reset to "0". No new task is built on this path.
		if (taskList.size() > 0)
		{
			BaseTask task = (BaseTask) taskList.get(0);
			task.setState("0");
		}
		else
		{
			BaseTask task = new BaseTask();
			task.setState("0");
			task.setAuditId(dto.getAuditId());
			task.setAuditName(dto.getAuditName());
			task.setSubmitUserId(dto.getSubmitUserId());
			task.setGlideNo(dto.getGlideNo());
			task.setUserId(dto.getUserId());
			// getAuditer throws NullPointerException when no auditor is configured for this audit
			// name, so the submission fails before the save. Index 2 is the auditor remark, and it
			// becomes the task title.
			String[] temp = getAuditer(dao, dto.getAuditName());
			task.setTitle(temp[2]);
			task.setSubmitTime(Tools.getCurrentTime());
			dao.save(task, false);

		}
		
		// Both paths return true, so a failure shows up only as an exception.
		return true;
	}

	/**
	 * 申请修改时，将待办记录表里面的state修改为"4".
	 * @param dao
	 * @param dto
	 * @throws FindDataException
	 */
	public static void applyEdit(IPublicDAO dao, FlowSubmitDTO dto)
			throws FindDataException
	{
		if (dto == null) throw new NullPointerException();
		
		String hql = "from BaseTask as task where task.auditName='" + Common.escapeQuote(dto.getAuditName()) + "' and task.auditId='" + Common.escapeQuote(dto.getAuditId()) + "'";
		List<?> taskList = dao.find(hql, false);
		if (taskList.size() > 0) {
			BaseTask task = (BaseTask) taskList.get(0);
			// An existing task moves to state "4". If no task is found, that is logged and
			// reported as NullPointerException.
			task.setState("4");
		} else {
			log.info("找不到待办记录！");
			throw new NullPointerException();
		}

		
	}
	/**
	 * 
	 * 根据待办记录ID得到TaskActionForm对象.
	 * @param dao
	 * @param taskId
	 * @return
	 * @throws FindDataException 
	 */
	public static TaskActionForm getTaskFormByTaskId(IPublicDAO dao, String taskId) throws FindDataException
	{
		if (taskId == null) throw new NullPointerException();
		// Loads the task by primary key and copies its fields onto a new form. Audit and submit
		// times are reformatted to minute precision. The submitter name is looked up only when a
		// submit user id is present.
		BaseTask task = (BaseTask) dao.findByKey(BaseTask.class, taskId, false);
		TaskActionForm form = new TaskActionForm();
		form.setAuditId(task.getAuditId());
		form.setAuditName(task.getAuditName());
		form.setAuditTime(Tools.changeDateFormatMinute(task.getAuditTime()));
		form.setGlideNo(task.getGlideNo());
		form.setIdea(task.getIdea());
		form.setState(task.getState());
		form.setSubmitTime(Tools.changeDateFormatMinute(task.getSubmitTime()));
		form.setSubmitUserId(task.getSubmitUserId());
		if (form.getSubmitUserId() != null) {
			form.setSubmitUserName(Common.getUserNameByUserId(form.getSubmitUserId(), dao));
		}
		form.setTaskId(task.getTaskId());
		form.setUserId(task.getUserId());
		form.setTitle(task.getTitle());
		return form;
	}
	/**
	 * 得到审核单据的审核人.
	 * @param dao
	 * @param auditName
	 * @return - String[] = {employeeName,userId,auditRemark} 审核人员姓名，审核人员ID，审核人备注
	 * @throws FindDataException
	 */
	public static String[] getAuditer(IPublicDAO dao, String auditName) throws FindDataException
	{
		if (auditName == null) throw new NullPointerException();
		String hql = "select employee.employeeName,audit.userId,audit.auditRemark from BaseAuditer as audit,EmployeeBaseInfo as employee,SysUser as user where audit.userId=user.userId and user.employeeId=employee.employeeId and audit.auditName='" + Common.escapeQuote(auditName) + "'";
		List<?> list = dao.find(hql, false);
		if (list.size() == 0)
		{
			log.info("没有设置审核人!");
			throw new NullPointerException();
		}
		// Only the first row is used. Each row is an Object[] holding employee name, user id and
		// remark, in the order of the select.
		Object[] temp = (Object[]) list.get(0);
		return new String[]{(String) temp[0],(String) temp[1],(String) temp[2]};
	}
	
	/**
	 * <p>是否可以删除单据.</p>
	 * @param state 待办事项记录状态
	 * @param isAlready 是否已经审核过（拒绝）
	 * @return true or false
	 */
	public static boolean isCanDelState(String state,String isAlready){
		if (state == null || isAlready == null) throw new NullPointerException();
		// For example, state "6" with isAlready "0" gives true, but "6" with "1" gives false, and
		// state "2" gives false.
		if (state.equals("0") || state.equals("3") || state.equals("4") || (state.equals("6") && isAlready.equals("0"))) return true;
		return false;
	}
	
	/**
	 * 得到流程状态名称.
	 * @param flowState
	 * @return
	 */
	public static String getFlowStateName(String flowState){
		String namestr = null;
		// A value that matches none of the constants returns null. A null flowState throws
		// NullPointerException at this first equals.
		if(flowState.equals(ErpConstant.FLOWSTATE_PENDINGSUBMIT)) namestr = "未提交审核";
		else if(flowState.equals(ErpConstant.FLOWSTATE_WAITAUDIT)) namestr = "等待审核";
		else if(flowState.equals(ErpConstant.FLOWSTATE_PASSAUDIT)) namestr = "审核已通过";
		else if(flowState.equals(ErpConstant.FLOWSTATE_REFUSEAUDIT)) namestr = "审核被拒绝";
		else if(flowState.equals(ErpConstant.FLOWSTATE_ROLLBACK)) namestr = "审核被退回";
		else if(flowState.equals(ErpConstant.FLOWSTATE_WAITEDIT)) namestr = "等待申请修改";
		else if(flowState.equals(ErpConstant.FLOWSTATE_REFUSEEDIT)) namestr = "申请修改被拒绝";
		
		return namestr;
	}
	
}
