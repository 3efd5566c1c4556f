/*
 * Pages through discard bills with state '0' and reads or deletes their MStockDiscardBillList
 * detail rows, keyed on discardBillId, using the IPublicDAO supplied by the caller.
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

public class MStockDiscardBillDAO extends PublicDAO {

	/** 获取废弃单信息列表 */
	public CutPageBean getAllLst(TransBean transBean, IPublicDAO publicDao) throws FindDataException {
		CutPageBean cutPageBean = null;
		String hqlStr = "from MStockDiscardBill as po where po.state='0' order by po.discardTime desc";
		// reInit is given this call's transBean before findCutPage runs, and each list method here
		// keeps that order.
		publicDao.reInit(transBean);
		cutPageBean = publicDao.findCutPage(hqlStr, false);
		return cutPageBean;
	}

	/** 根据相应排序获取废弃单信息列表 */
	public CutPageBean getSortLst(TransBean transBean, IPublicDAO publicDao) throws FindDataException {
		CutPageBean cutPageBean = null;
		// The ordering is built from transBean as given: sort discardTime with sortType desc
		// reproduces getAllLst's order.
		String hqlStr = "from MStockDiscardBill as po where po.state='0' order by po."
				+ transBean.getSort() + " " + transBean.getSortType();
		publicDao.reInit(transBean);
		cutPageBean = publicDao.findCutPage(hqlStr, false);
		return cutPageBean;
	}

	/** 通过单据编号获取废弃单明细信息 */
	public List<?> getFormListByBillId(String formId, IPublicDAO publicDao) throws FindDataException {
		String hqlStr = "from MStockDiscardBillList as po where po.discardBillId='" + Common.escapeQuote(formId) + "'";
		return publicDao.find(hqlStr, false);
	}

	/** 删除单据明细信息 */
	public boolean delExist(String formId, IPublicDAO publicDao) throws DeleteDataException {
		// Matches the same rows as getFormListByBillId, so it removes exactly the details that
		// method returns for this bill.
		String hqlStr = "from MStockDiscardBillList as po where po.discardBillId='" + Common.escapeQuote(formId) + "'";
		return publicDao.delete(hqlStr, false);
	}

}
