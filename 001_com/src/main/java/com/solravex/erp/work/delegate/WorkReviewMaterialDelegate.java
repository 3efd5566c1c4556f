/*
 * Searches review materials by name through WorkReviewMaterialBusi, ordered by material name and
 * with no state filter.
 */
package com.solravex.erp.work.delegate;

import com.solravex.erp.work.busi.WorkReviewMaterialBusi;
import com.solravex.framework.PublicDelegate;

public class WorkReviewMaterialDelegate extends PublicDelegate{

	public WorkReviewMaterialDelegate() throws Exception {
		super();
	}
	protected void setDAO() throws Exception {
		DAOLocal = new WorkReviewMaterialBusi();

	}
	public Object postFind() throws Exception{
		String materialName = request.getParameter("materialName");
		
		// Re-decodes the name as GBK and doubles single quotes; an absent name becomes empty, so
		// the pattern matches every row.
		if(materialName!=null){materialName = new String(materialName.getBytes("ISO8859_1"),"GBK").replace("'","''");}else{materialName = "";}
		String findStr = "from WorkReviewMaterial as po where po.materialName like '%"+materialName+"%' order by po.materialName";
		
		setFindQuery(findStr);
		return ((WorkReviewMaterialBusi)DAOLocal).postFind(transBean);
	}
}
