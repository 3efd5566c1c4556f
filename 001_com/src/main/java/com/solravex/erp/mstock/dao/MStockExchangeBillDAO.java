/*
 * Lists exchange bills entered by the current user and still at state '0', filtered by flow state,
 * and reads or deletes their MStockExchangeBillList detail rows on exchangeBillId. Unlike the
 * other bill DAOs here, both list methods restrict results to rows whose inputMan equals
 * transBean's userId.
 */
package com.solravex.erp.mstock.dao;

import com.solravex.util.Common;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

public class MStockExchangeBillDAO extends PublicDAO {

	/** 获取当前用户录入的、处于指定流程状态的换货单信息列表 */
	public CutPageBean getAllLst(TransBean transBean, String stateStr,
			IPublicDAO publicDao) throws FindDataException {
		CutPageBean cutPageBean = null;
		// stateStr is inserted raw after 'in', so the caller must pass a complete parenthesised
		// list; for example ('1','2') yields po.flowState in ('1','2').
		String hqlStr = "from MStockExchangeBill as po where po.inputMan='"
				+ Common.escapeQuote(String.valueOf(transBean.getUserId())) + "' and po.flowState in " + stateStr
				+ " and po.state='0' order by po.inputTime desc";
		publicDao.reInit(transBean);
		cutPageBean = publicDao.findCutPage(hqlStr, false);
		return cutPageBean;
	}

	/** 根据相应排序获取当前用户录入的、处于指定流程状态的换货单信息列表 */
	public CutPageBean getSortLst(TransBean transBean, String stateStr,
			IPublicDAO publicDao) throws FindDataException {
		CutPageBean cutPageBean = null;
		String hqlStr = "from MStockExchangeBill as po where po.inputMan='"
				+ Common.escapeQuote(String.valueOf(transBean.getUserId())) + "' and po.flowState in " + stateStr
				+ " and po.state='0' order by po." + transBean.getSort() + " " + transBean.getSortType();
		publicDao.reInit(transBean);
		cutPageBean = publicDao.findCutPage(hqlStr, false);
		return cutPageBean;
	}

	/** 通过单据编号获取换货单明细信息 */
	public List<?> getFormListByBillId(String formId, IPublicDAO publicDao) throws FindDataException {
		List<?> list = null;
		String hqlStr = "from MStockExchangeBillList as po where po.exchangeBillId='" + Common.escapeQuote(formId) + "'";
		list = publicDao.find(hqlStr, false);
		return list;
	}

	/** 删除单据明细信息 */
	public boolean delExist(String formId, IPublicDAO publicDao) throws DeleteDataException {
		String hqlStr = "from MStockExchangeBillList as po where po.exchangeBillId='" + Common.escapeQuote(formId) + "'";
		// Deletes by the same condition that getFormListByBillId reads.
		return publicDao.delete(hqlStr, false);
	}

}
