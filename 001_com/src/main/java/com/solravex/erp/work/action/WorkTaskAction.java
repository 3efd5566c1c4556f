/*
 * Adds task sub-pages to the PublicMainControl flow, for interior returns, exception records, QC
 * report views and path and review list frames. doOther compares the act parameter against fixed
 * names in order; the first match calls one WorkTaskDelegate method and returns a fixed forward
 * name.
 */
package com.solravex.erp.work.action;

import com.solravex.erp.work.delegate.WorkTaskDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class WorkTaskAction extends PublicMainControl {
	protected Object setDelegate() throws Exception {
		return new WorkTaskDelegate();
	}

	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		WorkTaskDelegate taskDelegate = (WorkTaskDelegate)delegate;
		// A missing act parameter makes the first equals call throw NullPointerException; names
		// are matched exactly and case-sensitively.
		if(request.getParameter("act").equals("toInteriorReturn")){
			((WorkTaskDelegate)delegate).toInteriorReturn();
			return "toInteriorReturn";
		}else if(request.getParameter("act").equals("postInteriorReturn")){
			((WorkTaskDelegate)delegate).postInteriorReturn();
			// Saving and deleting, for both interior returns and exception records, all end on the
			// shared postSuccess forward.
			return "postSuccess";
		}else if(request.getParameter("act").equals("interiorReturnView")){
			((WorkTaskDelegate) delegate).viewInteriorReturn();
			return "interiorReturnView";
		}else if(request.getParameter("act").equals("interiorReturnUpdate")){
			((WorkTaskDelegate) delegate).interiorReturnUpdate();
			return "interiorReturnUpdate";
		}else if(request.getParameter("act").equals("interiorReturnPostUpdate")){
			((WorkTaskDelegate) delegate).interiorReturnPostUpdate();
			// Posting an update returns interiorReturnView instead of postSuccess, the same
			// forward the view act uses.
			return "interiorReturnView";	
		}else if(request.getParameter("act").equals("interiorReturnDel")){
			((WorkTaskDelegate) delegate).interiorReturnDel();
			return "postSuccess";
		}else if(request.getParameter("act").equals("toExceptionRecord")){
			((WorkTaskDelegate)delegate).toExceptionRecord();
			return "toExceptionRecord";
		}else if(request.getParameter("act").equals("postExceptionRecord")){
			((WorkTaskDelegate)delegate).postExceptionRecord();
			return "postSuccess";
		}else if(request.getParameter("act").equals("exceptionRecordView")){
			((WorkTaskDelegate) delegate).viewExceptionRecord();
			return "exceptionRecordView";
		}else if(request.getParameter("act").equals("exceptionRecordUpdate")){
			((WorkTaskDelegate) delegate).exceptionRecordUpdate();
			return "exceptionRecordUpdate";
		}else if(request.getParameter("act").equals("exceptionRecordPostUpdate")){
			((WorkTaskDelegate) delegate).exceptionRecordPostUpdate();
			// Same pattern as interiorReturnPostUpdate: the posted update ends on the view
			// forward.
			return "exceptionRecordView";
		}else if(request.getParameter("act").equals("exceptionRecordDel")){
			((WorkTaskDelegate) delegate).exceptionRecordDel();
			return "postSuccess";
		}else if (request.getParameter("act").equals("qcReportView")){
			((WorkTaskDelegate)delegate).qcReportView();
			return "qcReportView";
		}else if(request.getParameter("act").equals("viewPathListFrame")){
			((WorkTaskDelegate)delegate).viewPahtListFrame();
			return "viewPathListFrame";
		}else if(request.getParameter("act").equals("reviewListFrame")){
			((WorkTaskDelegate)delegate).reviewListFrame();
			return "reviewListFrame";
		}
		
		// An act matching none of the names reaches here and gets the error forward.
		return "error";
	}
}
