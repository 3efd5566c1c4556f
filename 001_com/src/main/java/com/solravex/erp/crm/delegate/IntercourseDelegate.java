/*
 * Request handlers for business dealings recorded against one client. The clientId parameter
 * serves as the list key, is passed to IntercourseBusi to build the add form, and is echoed back
 * as a request attribute on the list, add and main pages. postFind returns null, so this delegate
 * provides no search.
 */
package com.solravex.erp.crm.delegate;

import com.solravex.erp.crm.actionform.IntercourseActionForm;
import com.solravex.erp.crm.busi.IntercourseBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

/**
 * 处理业务往来
 */
public class IntercourseDelegate extends PublicDelegate {
	public IntercourseDelegate() throws Exception {
		super();
	}
	
	protected void setDAO() throws Exception {
		DAOLocal = new IntercourseBusi();
	}

	public Object postFind() throws Exception {
		return null;
	}

	@Override
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.setDoLstData();
		// After the parent's list setup, clientId is both exposed to the view and set as
		// transBean's business object.
		String pKey = request.getParameter("clientId");
		request.setAttribute("clientId", pKey);
		transBean.setBussObj(pKey);
		return transBean;
	}

	@Override
	public void toAdd() throws FindDataException, Exception {
		 // Unlike the parent's add step, the add form is built by IntercourseBusi from the client
		 // id and exposed as adddata.
		 IntercourseActionForm form = ((IntercourseBusi)DAOLocal).toAdd(request.getParameter("clientId"));
		 request.setAttribute("adddata", form);
		 request.setAttribute("clientId",request.getParameter("clientId"));
	}

	public void doMain() throws FindDataException, UpdateDataException,
			AddDataException, DeleteDataException, Exception {
		super.doMain();
		// clientId is set again after the parent's main-page step so the main view keeps the
		// client.
		request.setAttribute("clientId", request.getParameter("clientId"));
	}
}
