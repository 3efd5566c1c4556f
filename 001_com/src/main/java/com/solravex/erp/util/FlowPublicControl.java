/*
 * Sends each flow action in a request to the delegate, choosing it by the "act" request parameter.
 * setDelegate gets the delegate from the subclass's setFlowDelegate, and doOther casts it to
 * FlowPublicDelegate, so that hook must return one. Any act value not covered by the six constants
 * falls through to the subclass's doFlowOther.
 */
package com.solravex.erp.util;

import com.solravex.exception.FindDataException;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class FlowPublicControl extends PublicMainControl
{
	private static final String SUBMIT_AUDIT = "submitAudit";		//发起待办事项

	private static final String APPLYEDIT = "applyEdit";		//申请修改

	private static final String TO_APPROVE = "toApprove";		//审批

	private static final String POST_APPROVE = "postApprove";	//结束审批

	private static final String ROLLBACK = "rollback";	//退回
	
	private static final String POST_APPLYEDIT = "postApplyEdit";	//结束申请修改
	
	protected Object setDelegate() throws Exception
	{
		return this.setFlowDelegate();
	}

	/**
	 * 流程控制类不要重写这个方法
	 */
	protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception
	{
		// A request without an "act" parameter throws NullPointerException here, before any branch
		// runs.
		if (request.getParameter("act").equals(FlowPublicControl.SUBMIT_AUDIT))
		{
			((FlowPublicDelegate) delegate).submitAudit();
			return this.doView(delegate);
		}
		
		if (request.getParameter("act").equals(FlowPublicControl.TO_APPROVE))
		{
			((FlowPublicDelegate) delegate).toApprove();
			// Opening the approval page and posting an approval both return the "toApprove" result
			// name. The other flow actions redisplay the record through doView.
			return FlowPublicControl.TO_APPROVE;
		}
		
		if (request.getParameter("act").equals(FlowPublicControl.POST_APPROVE))
		{
			((FlowPublicDelegate) delegate).postApprove();
			return FlowPublicControl.TO_APPROVE;
		}
		
		if (request.getParameter("act").equals(FlowPublicControl.ROLLBACK))
		{
			((FlowPublicDelegate) delegate).rollback();
			return this.doView(delegate);
		}
		
		if (request.getParameter("act").equals(FlowPublicControl.APPLYEDIT))
		{
			((FlowPublicDelegate) delegate).applyEdit();
			return this.doView(delegate);
		}	
		
		if (request.getParameter("act").equals(FlowPublicControl.POST_APPLYEDIT))
		{
			((FlowPublicDelegate) delegate).postApplyEdit();
			return this.doView(delegate);
		}
		
		// Only act values that none of the branches above matched reach this call.
		return this.doFlowOther(request, response, delegate);
	}
	
	protected abstract Object setFlowDelegate() throws Exception;
	
	protected abstract String doFlowOther(HttpServletRequest request,HttpServletResponse response,Object delegate) throws FindDataException, Exception;
}
