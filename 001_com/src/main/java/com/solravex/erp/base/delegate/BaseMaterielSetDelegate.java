package com.solravex.erp.base.delegate;

import com.solravex.erp.base.busi.BaseMaterielSetBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

import java.util.List;

/**
 * Exposes materiel-set screens over BaseMaterielSetBusi. The main page adds the list of storages.
 * openSet passes the chosen storageId on and returns the business layer's reply. postFind returns
 * null, so no search query is built.
 */
public class BaseMaterielSetDelegate extends PublicDelegate{
	
	public BaseMaterielSetDelegate()throws Exception{
	}
	
	@Override
	protected void setDAO() throws Exception {
		this.DAOLocal = new BaseMaterielSetBusi();
	}
	
	@Override
	public Object postFind() throws Exception {
		return null;
	}
	
	@Override
	public void doMain() throws FindDataException, UpdateDataException,
			AddDataException, DeleteDataException, Exception {
		super.doMain();
		
		List list = ((BaseMaterielSetBusi)DAOLocal).getStorageList();
		request.setAttribute("storageList",list);
	}
	
	public String openSet() throws FindDataException, AddDataException{
		String storageId = request.getParameter("storageId");
		return ((BaseMaterielSetBusi)DAOLocal).openSet(storageId);
	}
	
}
