/*
 * Pages SmsConfig records in state '0', ordered by configId or by a sort taken from the TransBean,
 * calling reInit on the given dao each time before findCutPage.
 */
package com.solravex.erp.sms.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/**<p>
 * Title: SmsConfigDAO.java
 * </p>
 * <p>
 * Description: 短信设置DAO
 * </p>
 */
public class SmsConfigDAO extends PublicDAO {

	public CutPageBean getAllLst(TransBean transBean, IPublicDAO dao) throws FindDataException {
		String hql = "from SmsConfig as po where po.state='0' order by po.configId";
		dao.reInit(transBean);
		return dao.findCutPage(hql, false);
	}

	public CutPageBean getSortLst(TransBean transBean, IPublicDAO dao) throws FindDataException {
		String sort = String.valueOf(transBean.getSort());
		String sortType = String.valueOf(transBean.getSortType());
		// A sort value that is not a dotted identifier falls back to configId.
		if (!sort.matches("[A-Za-z_]\\w*(\\.[A-Za-z_]\\w*)*")) {
			sort = "configId";
		}
		if (!sortType.matches("(?i)asc|desc")) {
			// A direction other than asc or desc, in any case, is dropped, so HQL's default
			// ascending order applies.
			sortType = "";
		}
		String hql = "from SmsConfig as po where po.state='0' order by po." + sort + " "
				+ sortType;
		dao.reInit(transBean);
		return dao.findCutPage(hql, false);
	}

}
