/*
 * Pages received messages (SmsReceive), newest receiveTime first or by the TransBean's sort
 * property and direction, after reInit on the given dao.
 */
package com.solravex.erp.sms.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/**<p>
 * Title: SmsInboxDAO.java
 * </p>
 * <p>
 * Description: 收件箱DAO
 * </p>
 */
public class SmsInboxDAO extends PublicDAO {

	public CutPageBean getAllLst(TransBean transBean, IPublicDAO dao) throws FindDataException {
		String hql = "from SmsReceive as po order by po.receiveTime desc";
		dao.reInit(transBean);
		return dao.findCutPage(hql, false);
	}

	public CutPageBean getSortLst(TransBean transBean, IPublicDAO dao) throws FindDataException {
		// The sort property and direction are appended as given, so they must name a SmsReceive
		// property and an HQL direction.
		String hql = "from SmsReceive as po order by po." + transBean.getSort() + " " + transBean.getSortType();
		dao.reInit(transBean);
		return dao.findCutPage(hql, false);
	}

}
