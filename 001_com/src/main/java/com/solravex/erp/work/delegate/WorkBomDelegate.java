/*
 * Handles the bill-of-materials pages on top of PublicDelegate, using a WorkBomBusi as the
 * business layer. The pKey request parameter is stored in the list data and echoed back to the
 * page. The add page gets a blank form preset with the productId. postFind builds no search and
 * returns null.
 */
package com.solravex.erp.work.delegate;

import com.solravex.erp.work.actionform.WorkBomListActionForm;
import com.solravex.erp.work.busi.WorkBomBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class WorkBomDelegate extends PublicDelegate{

	public WorkBomDelegate() throws Exception {
		super();
	}
	protected void setDAO() throws Exception {
		DAOLocal = new WorkBomBusi();

	}
	public Object postFind() throws Exception{
		return null;
	}
	protected Object setDoLstData() throws FindDataException, UpdateDataException, 
	AddDataException, DeleteDataException, Exception {
		super.setDoLstData();
		// pKey becomes the transfer bean's business object and is also set as a request attribute
		// under the same name; if the parameter is absent, both are null.
		String pKey = request.getParameter("pKey");
		
		transBean.setBussObj(pKey);
		request.setAttribute("pKey", pKey);
		return transBean;
	}
	
	public void doMain() throws FindDataException, ClueOnException, 
    UpdateDataException, AddDataException, DeleteDataException, Exception{
		super.doMain();
		// This runs after the inherited main step, so pKey is still exposed as an attribute
		// whatever that step did.
		request.setAttribute("pKey", request.getParameter("pKey"));
	}
	
	public void toAdd() throws FindDataException, ClueOnException, Exception{
		// Nothing is loaded from the business layer here; the new form carries only productId,
		// which may be null.
		String productId = request.getParameter("productId");
		WorkBomListActionForm form = new WorkBomListActionForm();
		form.setProductId(productId);
		request.setAttribute("adddata", form);
	}
}
