/*
 * Pages through stock-out bills with state '0', newest outTime first or in a caller-chosen order,
 * and fetches or deletes MStockOutBillList detail rows by outBillId through the supplied
 * IPublicDAO.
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

public class MStockOutBillDAO extends PublicDAO {

	/** 无条件获取出库单信息列表 */
	public CutPageBean getAllLst(TransBean transBean, IPublicDAO publicDao) throws FindDataException {
		CutPageBean cutPageBean = null;
		String hqlStr = "from MStockOutBill as po where po.state='0' order by po.outTime desc";
		// transBean goes to publicDao through reInit before findCutPage runs the paged query.
		publicDao.reInit(transBean);
		cutPageBean = publicDao.findCutPage(hqlStr, false);
		return cutPageBean;
	}

	/** 根据相应排序获取出库单信息列表 */
	public CutPageBean getSortLst(TransBean transBean, IPublicDAO publicDao) throws FindDataException {
		CutPageBean cutPageBean = null;
		// The order clause takes transBean's sort property and direction unchanged; outTime with
		// desc matches getAllLst.
		String hqlStr = "from MStockOutBill as po where po.state='0' order by po."
				+ transBean.getSort() + " " + transBean.getSortType();
		publicDao.reInit(transBean);
		cutPageBean = publicDao.findCutPage(hqlStr, false);
		return cutPageBean;
	}
	
	/** 通过单据编号获取出库单明细信息 */ 
	public List<?> getFormListByBillId(String billId,IPublicDAO publicDao) throws FindDataException{
		List<?> list = null;
		// The id is escaped because it is placed inside a quoted literal.
		String hqlStr = "from MStockOutBillList as po where po.outBillId='" + Common.escapeQuote(billId) + "'";
		list  = publicDao.find(hqlStr,false);
		return list;
	}
	
	/** 删除单据明细信息 */
	public boolean delExist(String billId,IPublicDAO publicDao) throws DeleteDataException{
		// Deletes every detail row of the bill; the same condition drives getFormListByBillId.
		String hqlStr = "from MStockOutBillList as po where po.outBillId='" + Common.escapeQuote(billId) + "'";
		return publicDao.delete(hqlStr,false);
	}
}
