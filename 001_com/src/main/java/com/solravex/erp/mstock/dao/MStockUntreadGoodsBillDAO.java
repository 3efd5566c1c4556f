/*
 * Pages through MStockUntreadGoodsBill records with state '0', newest untreadGoodsTime first or in
 * a caller-chosen order, and reads or deletes their MStockUntreadGoodsBillList detail lines keyed
 * on untreadGoodsBillId, all through the passed IPublicDAO.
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

public class MStockUntreadGoodsBillDAO extends PublicDAO {

	/** 无条件获取退货出仓单信息列表 */
	public CutPageBean getAllLst(TransBean transBean, IPublicDAO publicDao) throws FindDataException {
		CutPageBean cutPageBean = null;
		String hqlStr = "from MStockUntreadGoodsBill as po where po.state='0' order by po.untreadGoodsTime desc";
		// transBean is handed to publicDao through reInit before the paged query runs.
		publicDao.reInit(transBean);
		cutPageBean = publicDao.findCutPage(hqlStr, false);
		return cutPageBean;
	}

	/** 根据相应排序获取退货出仓单信息列表 */
	public CutPageBean getSortLst(TransBean transBean, IPublicDAO publicDao) throws FindDataException {
		CutPageBean cutPageBean = null;
		// The order clause uses transBean's sort and sortType unchanged; untreadGoodsTime with
		// desc reproduces getAllLst.
		String hqlStr = "from MStockUntreadGoodsBill as po where po.state='0' order by po."
				+ transBean.getSort() + " " + transBean.getSortType();
		publicDao.reInit(transBean);
		cutPageBean = publicDao.findCutPage(hqlStr, false);
		return cutPageBean;
	}
	
	/** 通过单据编号获取退货出仓单明细信息 */
	public List<?> getFormListByBillId(String billId, IPublicDAO publicDao) throws FindDataException{
		List<?> list = null;
		// Returns every detail line whose untreadGoodsBillId equals the escaped bill id.
		String hqlStr = "from MStockUntreadGoodsBillList as po where po.untreadGoodsBillId='" + Common.escapeQuote(billId) + "'";
		list  = publicDao.find(hqlStr,false);
		return list;
	}
	
	/** 删除单据明细信息 */
	public boolean delExist(String billId,IPublicDAO publicDao) throws DeleteDataException{
		// Deletes by the same condition used in getFormListByBillId, so all lines read there are
		// removed.
		String hqlStr = "from MStockUntreadGoodsBillList as po where po.untreadGoodsBillId='" + Common.escapeQuote(billId) + "'";
		return  publicDao.delete(hqlStr,false);
	}
}
