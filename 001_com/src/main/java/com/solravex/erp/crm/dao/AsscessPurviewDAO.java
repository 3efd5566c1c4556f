/*
 * Reads the BaseOperationerSubject rows assigned to one user id, ordered by subjectId, through the
 * DAO the caller passes in.
 */
package com.solravex.erp.crm.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

public class AsscessPurviewDAO extends PublicDAO {
	/**
	 * 根据USERID获得科目
	 * @param updateUserId
	 * @return
	 * @throws FindDataException 
	 */
	public List<?> getSubjectByUserId(String updateUserId, IPublicDAO dao) throws FindDataException {
		StringBuffer str = new StringBuffer();
		str.append("from BaseOperationerSubject as po ");
		// The id is placed between single quotes in the query text; a null id becomes the literal
		// text null.
		str.append("where po.userId='").append(updateUserId).append("' ");
		str.append("order by po.subjectId");
		return dao.find(str.toString(), false);
	}

}
