/*
 * Handles production tasks through the WorkTaskBusi held in DAOLocal. It searches the task forms
 * the current user may see and puts pKey into the list data. It also covers internal returns,
 * exception records and three task reports. Each handler reads request parameters, calls the
 * business layer and stores the result as viewdata for view pages or updatedata for edit pages.
 * Id-based handlers do nothing when the id is null or empty. The post-update handlers re-run the
 * matching view, so the page gets the stored record along with an updateSuccess flag.
 */
package com.solravex.erp.work.delegate;

import com.solravex.erp.work.actionform.WorkExceptionRecordActionForm;
import com.solravex.erp.work.actionform.WorkInteriorReturnActionForm;
import com.solravex.erp.work.busi.WorkTaskBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class WorkTaskDelegate extends PublicDelegate{

	public WorkTaskDelegate() throws Exception {
		super();
	}
	protected void setDAO() throws Exception {
		DAOLocal = new WorkTaskBusi();

	}
	public Object postFind() throws Exception{
		String mainSearch = request.getParameter("mainSearch");
		String glideNo = request.getParameter("glideNo");
		String barCode = request.getParameter("barCode");
		String happenTime_start = request.getParameter("happenTime_start");
		String happenTime_end = request.getParameter("happenTime_end");
		String formType = request.getParameter("formType");
		
		StringBuffer findBuf = new StringBuffer();
		// The join with CrmAccessPurview limits rows to clients that the logged-in user, taken
		// from transBean, has access to; every later filter is appended with " and ".
		findBuf.append("select po from WorkTaskForm as po ,CrmAccessPurview as access where po.clientId=access.clientId and access.userId='"+transBean.getUserId()+"' ");
		String sub = " and ";
		
		// mainSearch matches glideNo or barCode inside one parenthesised or, so it narrows the
		// result like the other filters do.
		if(mainSearch!=null){
			mainSearch = new String(mainSearch.getBytes("ISO8859_1"),"GBK").replace("'","''");
			findBuf.append(sub).append(" (po.glideNo like '%").append(mainSearch).append("%' or po.barCode like '%").append(mainSearch).append("%') ");
		}
		
		// Unlike the time filters, glideNo and barCode are applied even when empty; an empty value
		// yields like '%%', which matches any non-null value.
		if(glideNo!=null){
			glideNo = new String(glideNo.getBytes("ISO8859_1"),"GBK").replace("'","''");
			findBuf.append(sub).append(" po.glideNo like '%").append(glideNo).append("%' ");
		}
		
		if(barCode!=null){
			barCode = new String(barCode.getBytes("ISO8859_1"),"GBK").replace("'","''");
			findBuf.append(sub).append(" po.barCode like '%").append(barCode).append("%' ");
		}
		
		// Both time bounds are inclusive and compared against quoted literal text; each is added
		// only when non-empty.
		if(happenTime_start!=null&&!happenTime_start.equals("")){
			findBuf.append(sub).append(" po.happenTime >= '").append(happenTime_start.replace("'","''")).append("' ");
		}
		
		if(happenTime_end!=null&&!happenTime_end.equals("")){
			findBuf.append(sub).append(" po.happenTime <= '").append(happenTime_end.replace("'","''")).append("' ");
		}
		
		if(formType!=null&&!formType.equals("")){
			// A given formType restricts rows to that single value; without one the clause becomes
			// po.formType in ('0','1').
			findBuf.append(sub).append(" po.formType in ").append(" (").append("'").append(formType.replace("'","''")).append("'").append(") ");
		}else{
			findBuf.append(sub).append(" po.formType in ").append(" (").append("'").append("0").append("','").append("1").append("'").append(") ");
		}
		
		// Only state '0' rows are kept, newest happenTime first; this must be appended last
		// because the order by ends the query.
		findBuf.append(" and po.state = '0' order by po.happenTime desc");
		setFindQuery(findBuf.toString());
		return ((WorkTaskBusi)DAOLocal).postFind(transBean);
	}
	
	

	/**
	 * 
	 * 把 pKey 放入业务对象
	 * 
	 */
	protected Object setDoLstData()
			throws FindDataException, UpdateDataException,
			AddDataException, DeleteDataException,
			Exception {

		super.setDoLstData();
		// pKey becomes the business object, or null if absent; unlike the BOM list, it is not
		// copied back to the request.
		String pKey = request.getParameter("pKey");

		transBean.setBussObj(pKey);
		
		return transBean;
	}
	
	
	/**
	 * 
	 * ===============================内部退货===================================
	 * ===========================================================================
	 * 
	 */
	
	/**
	 * 
	 *显示内部退货添加界面
	 */
	public void toInteriorReturn() throws FindDataException{
		// With a taskPathId, the return form built by the business layer for that task path
		// becomes updatedata; otherwise nothing is set and the page gets no form.
		String taskPathId = request.getParameter("taskPathId");
		
		if(taskPathId!=null&&!taskPathId.equals("")){
			WorkInteriorReturnActionForm form= ((WorkTaskBusi)DAOLocal).toInteriorReturn(taskPathId);
			request.setAttribute("updatedata",form);
			return ;
		}else{
			return ;
		}
	}
	
	/**
	 * 
	 * 添加内部退货
	 */
	public void postInteriorReturn() throws AddDataException, FindDataException{
		// All fields are copied as raw strings from the request, and absent ones are null; the
		// business call then stores the new return.
		WorkInteriorReturnActionForm form = new WorkInteriorReturnActionForm();
		form.setAmount(request.getParameter("amount"));
		form.setProcessId(request.getParameter("processId"));
		form.setReturnReason(request.getParameter("returnReason"));
		form.setTaskId(request.getParameter("taskId"));
		form.setTaskPathId(request.getParameter("taskPathId"));
		form.setUserId(request.getParameter("userId"));
		form.setProductId(request.getParameter("productId"));
		form.setHotRemark(request.getParameter("hotRemark"));
		((WorkTaskBusi)DAOLocal).postInteriorReturn(form);
		
		
	}
	
	/**
	 * 
	 *显示 单条内部退货
	 */
	public void viewInteriorReturn() throws FindDataException{
		// This and interiorReturnUpdate load the same form by returnId and differ only in the
		// attribute: viewdata here, updatedata for the edit page.
		String returnId = request.getParameter("returnId");
		
		if(returnId!=null&&!returnId.equals("")){
			WorkInteriorReturnActionForm form= ((WorkTaskBusi)DAOLocal).viewInteriorReturn(returnId);
			request.setAttribute("viewdata",form);
			return ;
		}else{
			return ;
		}
	}
	
	
	/**
	 * 
	 * 修改内部退货界面
	 */
	public void interiorReturnUpdate() throws FindDataException{
		String returnId = request.getParameter("returnId");
		
		if(returnId!=null&&!returnId.equals("")){
			WorkInteriorReturnActionForm form= ((WorkTaskBusi)DAOLocal).viewInteriorReturn(returnId);
			request.setAttribute("updatedata",form);
			return ;
		}else{
			return ;
		}
	}
	
	/**
	 * 
	 *修改内部退货
	 */
	public void interiorReturnPostUpdate() throws FindDataException{
		// The edit identifies the record by returnId and sends only amount, reason, user,
		// returnId, product and remark, with no task, path or process ids.
		WorkInteriorReturnActionForm form = new WorkInteriorReturnActionForm();
		form.setAmount(request.getParameter("amount"));
		form.setReturnReason(request.getParameter("returnReason"));
		form.setUserId(request.getParameter("userId"));
		form.setReturnId(request.getParameter("returnId"));
		form.setProductId(request.getParameter("productId"));
		form.setHotRemark(request.getParameter("hotRemark"));
		((WorkTaskBusi)DAOLocal).interiorReturnPostUpdate(form);
		
		
		// Re-reads the record using the same returnId parameter, so viewdata holds the stored
		// values after the update.
		this.viewInteriorReturn();
		request.setAttribute("updateSuccess","true");
	}
	
	/**
	 * 
	 * 删除内部退货
	 */
	public void interiorReturnDel() throws DeleteDataException{
		String returnId = request.getParameter("returnId");
		// A missing or empty returnId turns the delete into a no-op.
		if(returnId!=null&&!returnId.equals("")){
			((WorkTaskBusi)DAOLocal).delInteriorReturn(returnId);
		}else{
			return ;
		}
	}
	
	
	
	
	
	/**
	 * 
	 * ===============================异常记录===================================
	 * ===========================================================================
	 * 
	 */
	
	
	/**
	 * 
	 *显示异常记录填写界面
	 */
	public void toExceptionRecord() throws FindDataException{
		// Same pattern as toInteriorReturn: with a taskPathId, the business layer supplies the
		// exception form as updatedata.
		String taskPathId = request.getParameter("taskPathId");
		
		if(taskPathId!=null&&!taskPathId.equals("")){
			WorkExceptionRecordActionForm form= ((WorkTaskBusi)DAOLocal).toExceptionRecord(taskPathId);
			request.setAttribute("updatedata",form);
			return ;
		}else{
			return ;
		}
	}
	
	/**
	 * 
	 *提交异常记录
	 */
	public void postExceptionRecord() throws AddDataException{
		// The new exception record is built from raw request strings; unlike an internal return,
		// it carries no amount or productId.
		WorkExceptionRecordActionForm form = new WorkExceptionRecordActionForm();
		form.setProcessId(request.getParameter("processId"));
		form.setExceptionRemark(request.getParameter("exceptionRemark"));
		form.setSolution(request.getParameter("solution"));
		form.setTaskId(request.getParameter("taskId"));
		form.setTaskPathId(request.getParameter("taskPathId"));
		form.setUserId(request.getParameter("userId"));
		form.setHotRemark(request.getParameter("hotRemark"));
		((WorkTaskBusi)DAOLocal).postExceptionRecord(form);
		
	}
	
	
	/**
	 * 
	 * 显示单条异常记录
	 */
	public void viewExceptionRecord() throws FindDataException{
		// This lookup by exceptionId is also reused by exceptionRecordPostUpdate to refresh the
		// view after saving.
		String exceptionId = request.getParameter("exceptionId");
		
		if(exceptionId!=null&&!exceptionId.equals("")){
			WorkExceptionRecordActionForm form= ((WorkTaskBusi)DAOLocal).viewExceptionRecord(exceptionId);
			request.setAttribute("viewdata",form);
			return ;
		}else{
			return ;
		}
	}
	
	
	
	/**
	 * 
	 * 修改异常记录界面
	 */
	public void exceptionRecordUpdate() throws FindDataException{
		String exceptionId = request.getParameter("exceptionId");
		
		if(exceptionId!=null&&!exceptionId.equals("")){
			WorkExceptionRecordActionForm form= ((WorkTaskBusi)DAOLocal).viewExceptionRecord(exceptionId);
			request.setAttribute("updatedata",form);
			return ;
		}else{
			return ;
		}
	}
	
	
	/**
	 * 
	 *修改异常记录
	 */
	public void exceptionRecordPostUpdate() throws AddDataException, FindDataException{
		// The edit is keyed by exceptionId and sends only remark, solution, user and hot remark.
		WorkExceptionRecordActionForm form = new WorkExceptionRecordActionForm();
		form.setExceptionRemark(request.getParameter("exceptionRemark"));
		form.setSolution(request.getParameter("solution"));
		form.setUserId(request.getParameter("userId"));
		form.setHotRemark(request.getParameter("hotRemark"));
		form.setExceptionId(request.getParameter("exceptionId"));
		((WorkTaskBusi)DAOLocal).exceptionRecordPostUpdate(form);
		
		
		// Re-reads the record so viewdata shows the stored values next to updateSuccess.
		this.viewExceptionRecord();
		request.setAttribute("updateSuccess","true");
	}
	
	/**
	 * 
	 * 删除异常记录
	 */
	public void exceptionRecordDel() throws DeleteDataException{
		String exceptionId = request.getParameter("exceptionId");
		// A missing or empty exceptionId makes the delete a no-op.
		if(exceptionId!=null&&!exceptionId.equals("")){
			((WorkTaskBusi)DAOLocal).exceptionRecordDel(exceptionId);
		}else{
			return ;
		}
	}
	
	
	
	
	
	
	/**
	 * 
	 * ==================================查看报表====================================
	 */
	
	/*
	 * 日扫描汇总表
	 */
	public void qcReportView() throws FindDataException{
		// All three reports share one pattern: with a taskId, the result computed from the taskId
		// and the transfer bean becomes viewdata; without one, no attribute is set.
		String taskId = request.getParameter("taskId");
		if(taskId!=null&&!taskId.equals("")){
			
			
			request.setAttribute("viewdata",((WorkTaskBusi)DAOLocal).qcReportView(taskId,transBean));
			return ;
		}else{
			return ;
		}
	}
	
	
	
	/**
	 * 
	 * 人员工序数据
	 */
	
	public void viewPahtListFrame() throws FindDataException{
		String taskId = request.getParameter("taskId");
		if(taskId!=null&&!taskId.equals("")){
			
			
			request.setAttribute("viewdata",((WorkTaskBusi)DAOLocal).viewPahtListFrame(taskId,transBean));
			return ;
		}else{
			return ;
		}
	}
	
	
	
	/**
	 * 
	 * 实时排产表
	 */
	
	public void reviewListFrame() throws FindDataException{
		String taskId = request.getParameter("taskId");
		if(taskId!=null&&!taskId.equals("")){
			
			
			request.setAttribute("viewdata",((WorkTaskBusi)DAOLocal).reviewListFrame(taskId,transBean));
			return ;
		}else{
			return ;
		}
	}
	
	
	
	
}
