/*
 * Pages the callback records whose state is '0'. They come either newest callBackTime first or in
 * the column and direction named by the request bean.
 */
package com.solravex.erp.crm.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

public class ClientCallBackRecordDAO extends PublicDAO {
	// 获取所有数据
	public CutPageBean getAllLst(TransBean tb, IPublicDAO dao)
			throws FindDataException {

		String query = "from CrmClientCallBackRecord as po where po.state='0' order by po.callBackTime desc ";

		// 初始化dao
		dao.reInit(tb);
		// 获取数据集合
		return dao.findCutPage(query, false);
	}

	// 获取排序后的数据
	public CutPageBean getSortLst(TransBean tb, IPublicDAO dao)
			throws FindDataException {
		StringBuffer str = new StringBuffer();

		str.append("from CrmClientCallBackRecord as po where po.state='0'");
		// Sort field and direction are appended as given, e.g. sort "callBackTime" with type "asc"
		// gives "order by po.callBackTime asc".
		str.append(" order by po.").append(tb.getSort()).append(" ").append(
				tb.getSortType());
		// 初始化dao
		dao.reInit(tb);
		// 查找数据库
		return dao.findCutPage(str.toString(), false);
	}

}
