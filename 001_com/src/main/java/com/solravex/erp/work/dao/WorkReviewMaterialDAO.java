/*
 * Lists every WorkReviewMaterial row ordered by material name, running the query through the
 * IPublicDAO passed in, with no filter and no paging.
 */
package com.solravex.erp.work.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.TransBean;

import java.util.List;

public class WorkReviewMaterialDAO extends PublicDAO {
	
	public List getAllLst(TransBean transBean,IPublicDAO dao)throws FindDataException{
		String query = "from WorkReviewMaterial as po order by po.materialName";
		return dao.find(query, false);
	}
	
}
