/*
 * Builds HQL for paged listings of address-book entries in state '0', optionally limited to one
 * type. Both methods pass the TransBean to reInit on the given dao and then run findCutPage on the
 * query. getAllLst lists the newest inputTime first, and getSortLst orders by the property and
 * direction the TransBean carries.
 */
package com.solravex.erp.sms.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/**
 * <p>
 * Title: SmsAddressBookDAO.java
 * </p>
 * <p>
 * Description:短信通讯录DAO
 * </p>
 */
public class SmsAddressBookDAO extends PublicDAO {

	public CutPageBean getAllLst(TransBean transBean, String typeId, IPublicDAO dao) throws FindDataException {
		String where = "from SmsAddressBook as po where po.state='0'";
		String add = null;
		if (typeId != null && !"".equals(typeId)) {
			// Single quotes in typeId are doubled, so a'b becomes 'a''b' inside the literal; a
			// null or empty typeId lists entries of every type.
			add = " and po.typeId='" + typeId.replace("'", "''") + "' order by po.inputTime desc";
		} else {
			add = " order by po.inputTime desc";
		}
		String hql = where + add;
		dao.reInit(transBean);
		return dao.findCutPage(hql, false);
	}

	public CutPageBean getSortLst(TransBean transBean, String typeId, IPublicDAO dao) throws FindDataException {
		String where = "from SmsAddressBook as po where po.state='0'";
		String add = null;
		if (typeId != null && !"".equals(typeId)) {
			add = " and po.typeId='" + typeId.replace("'", "''") + "' order by po." + transBean.getSort() + " "
					+ transBean.getSortType();
		} else {
			add = " order by po." + transBean.getSort() + " " + transBean.getSortType();
		}
		String hql = where + add;
		dao.reInit(transBean);
		return dao.findCutPage(hql, false);
	}

}
