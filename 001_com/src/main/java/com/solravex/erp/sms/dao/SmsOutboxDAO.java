/*
 * Pages SmsSend rows, the records that submitSend writes, newest sendTime first or by a sort from
 * the TransBean, calling reInit on the given dao before findCutPage.
 */
package com.solravex.erp.sms.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/**<p>
 * Title: SmsOutboxDAO.java
 * </p>
 * <p>
 * Description: 发件箱DAO
 * </p>
 */
public class SmsOutboxDAO extends PublicDAO {

	public CutPageBean getAllLst(TransBean transBean, IPublicDAO dao) throws FindDataException {
		String hql = "from SmsSend as po order by po.sendTime desc";
		dao.reInit(transBean);
		return dao.findCutPage(hql, false);
	}

	public CutPageBean getSortLst(TransBean transBean, IPublicDAO dao) throws FindDataException {
		String sort = transBean.getSort();
		// A null sort, or one that is not a dotted identifier, falls back to sendTime.
		if (sort == null || !sort.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*")) {
			sort = "sendTime";
		}
		// A null or unrecognised direction gives asc, since equalsIgnoreCase returns false for
		// null.
		String sortType = "desc".equalsIgnoreCase(transBean.getSortType()) ? "desc" : "asc";
		String hql = "from SmsSend as po order by po." + sort + " " + sortType;
		dao.reInit(transBean);
		return dao.findCutPage(hql, false);
	}

}
