package com.solravex.erp.finance.dao.initSetup;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

/**
 * <table><tr><td>描述	：会计科目DAO</td></tr> </table> 
 */
public class FinanceSubjectDAO extends PublicDAO {

	/**
	 * 描述 ：判断会计科目是有有下级科目
	 * 
	 * @param parentSub 父级科目
	 * @param dao IPublicDAO
	 * @return true 有下级科目;false 无
	 * @throws FindDataException 
	 */
	public boolean hadListSub(String parentSub, IPublicDAO dao) throws FindDataException {
			String hql = "select count(po) from FinanceSubject as po " +
				"where po.state='0' and po.parentSub='" + parentSub + "'";
			List list = dao.find(hql, false);
			if (list.size() > 0
					&& Integer.parseInt(String.valueOf(list.get(0))) > 0) {
				return true;
			} else {
				return false;
			}
	}
}
