/*
 * Collects per-process material values for a product just before the inherited update step. Each
 * id listed in allProcess contributes three posted values. The resulting map and the productId go
 * into the transfer bean.
 */
package com.solravex.erp.work.delegate;

import com.solravex.erp.work.busi.WorkMaterialBusi;
import com.solravex.framework.PublicDelegate;

import java.util.HashMap;
import java.util.Map;

public class WorkMaterialDelegate extends PublicDelegate{

	public WorkMaterialDelegate() throws Exception {
		super();
	}
	protected void setDAO() throws Exception {
		DAOLocal = new WorkMaterialBusi();

	}
	public Object postFind() throws Exception{
		return null;
	}
	
	
	
	
	protected Object setPostUpdateObj(Object obj) {
		String[] allProcess = request.getParameterValues("allProcess");
		String productId = request.getParameter("productId");
		Map map = new HashMap();
		
		if(allProcess!=null){
			for(int i=0;i<allProcess.length;i++){
				String processId = allProcess[i];
				// Example: processId 7 reads parameters 7_1, 7_2 and 7_3 into one three-element
				// array; any absent value stays null.
				map.put(processId,new String[]{request.getParameter(processId+"_1"),request.getParameter(processId+"_2"),request.getParameter(processId+"_3")});
			}
		}
		
		transBean.setBussObj("map",map);
		transBean.setBussObj("productId",productId);
		
		
		return super.setPostUpdateObj(obj);
	}
	
	
	
}
