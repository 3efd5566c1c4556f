/*
 * Handles which clients a user may access. toSetClient puts all clients and the user's selected
 * ones into request attributes. saveClient stores the submitted choices through the business
 * object, then calls toSetClient again so the page shows the saved state.
 */
package com.solravex.erp.crm.delegate;

import com.solravex.erp.crm.busi.AccessPurviewBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.PublicDelegate;

public class AccessPurviewDelegate extends PublicDelegate {

	public AccessPurviewDelegate() throws Exception {
		super();

	}

	protected void setDAO() throws Exception
	  {
	    // The casts below assume DAOLocal holds an AccessPurviewBusi.
	    DAOLocal= new AccessPurviewBusi();
	  }


	public void toSetClient() throws FindDataException
	 {
	  String userId=request.getParameter("userId");
	  // A request without userId is stopped with a NullPointerException before any lookup.
	  if(userId==null)
	  {
	    throw new NullPointerException();
	  }else{
	    request.setAttribute("userId",userId);
	  }
	  request.setAttribute("allClientData",((AccessPurviewBusi)DAOLocal).getAllClientData( userId));
	  request.setAttribute("selectedClientData",((AccessPurviewBusi)DAOLocal).getSelectedClientData(userId));
	 }
	public void saveClient() throws FindDataException,AddDataException,DeleteDataException
	 {
	  String userId=request.getParameter("userId");
	  if(userId==null)
	  {
	    throw new NullPointerException();
	  }
	  // clients is null when none are submitted; it is passed to the business object unchanged.
	  String[] clients=request.getParameterValues("clients");
	  transBean.setBussObj("clients",clients);
	  transBean.setBussObj("userId",userId);
	  ((AccessPurviewBusi)DAOLocal).saveCient(transBean);
	  // The reload runs after the save, so both lists reflect the new selection.
	  this.toSetClient();
	  request.setAttribute("saveSuccess","true");
	 }
}
