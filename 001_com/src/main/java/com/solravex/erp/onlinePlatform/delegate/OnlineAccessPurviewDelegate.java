/*
 * Handles the request side of assigning clients to an online user. toSetClient reads userId and
 * puts the full client list and the user's selected clients into request attributes. saveClient
 * puts the submitted clients and userId into transBean for the business layer, then calls
 * toSetClient and sets a saveSuccess flag, so the page reloads showing what was saved.
 */
package com.solravex.erp.onlinePlatform.delegate;

import com.solravex.erp.onlinePlatform.busi.OnlineAccessPurviewBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.PublicDelegate;

public class OnlineAccessPurviewDelegate extends PublicDelegate{

	public OnlineAccessPurviewDelegate() throws Exception {
		super();
	}

	/**
	 * The later casts of DAOLocal to OnlineAccessPurviewBusi depend on this assignment.
	 */
	@Override
	protected void setDAO() throws Exception {

		DAOLocal=new OnlineAccessPurviewBusi();
	}
	
	
	//找到所有数据与被选中数据
	public void toSetClient() throws FindDataException{
		
		
		String userId=request.getParameter("userId");
		
		// A missing userId stops the request with a NullPointerException before any lookup.
		if(userId==null){
			throw new NullPointerException();
		}
		request.setAttribute("userId", userId);
		request.setAttribute("allClientData", ((OnlineAccessPurviewBusi)DAOLocal).getAllClientData(userId));
		request.setAttribute("selectedClientData", ((OnlineAccessPurviewBusi)DAOLocal).getSelectedClientData(userId));
	}
	
	
	//保存
	public void saveClient() throws FindDataException, AddDataException, DeleteDataException{
		
		String userId=request.getParameter("userId");
		
		if(userId==null){
			throw new NullPointerException();
		}
		
		
		
		
		// getParameterValues returns null when no clients value is submitted; that null is passed
		// on unchanged.
		String[] clients=request.getParameterValues("clients");
		
		
		//放入传递对象
		transBean.setBussObj("clients", clients);
		transBean.setBussObj("userId", userId);
		((OnlineAccessPurviewBusi)DAOLocal).saveCient(transBean);
		
		
		// Reloading only after the save means both client lists reflect the rows just written.
		this.toSetClient();
		
		request.setAttribute("saveSuccess", "true");
	
		
	}


}
