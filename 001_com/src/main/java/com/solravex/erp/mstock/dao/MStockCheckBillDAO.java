/*
 * Reads stock-check bills and their detail rows, and deletes detail rows, always through the
 * IPublicDAO passed in rather than the inherited PublicDAO. List methods page through headers with
 * state '0', and detail methods match MStockCheckBillList rows on checkBillId.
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

public class MStockCheckBillDAO extends PublicDAO {

	/** 无条件获取盘点单信息列表 */
	public CutPageBean getAllLst(TransBean transBean, IPublicDAO publicDao) throws FindDataException {
		CutPageBean cutPageBean = null;
		String hqlStr = "from MStockCheckBill as po where po.state='0' order by po.inputTime desc";
		publicDao.reInit(transBean);
		cutPageBean = publicDao.findCutPage(hqlStr, false);
		return cutPageBean;
	}

	/** 根据相应排序获取盘点单信息列表 */
	public CutPageBean getSortLst(TransBean transBean, IPublicDAO publicDao) throws FindDataException {
		CutPageBean cutPageBean = null;
		// sort and sortType are appended as given, so they must be a MStockCheckBill property and
		// a direction; sort inputTime with sortType desc gives the same order as getAllLst.
		String hqlStr = "from MStockCheckBill as po where po.state='0' order by po."
				+ transBean.getSort() + " " + transBean.getSortType();
		publicDao.reInit(transBean);
		cutPageBean = publicDao.findCutPage(hqlStr, false);
		return cutPageBean;
	}
	
	/** 根据dataCode获取dataItem */
	public String getUnitsDataItem(String dataCode, IPublicDAO publicDao) throws FindDataException {
		String hqlStr = "select dl.dataItem from SysDataList as dl where dl.dataTypeCode='unit' and dl.state='0' and dl.dataCode='"
				+ Common.escapeQuote(dataCode) + "'";
		List<?> list = publicDao.find(hqlStr, false);
		// Only the first matching dataItem is used; when no active 'unit' row has this dataCode
		// the method returns null.
		if (list.size() > 0) {
			return list.get(0).toString();
		}
		return null;
	}
	
	/** 通过单据编号获取盘点单明细信息 */ 
	public List<?> getFormListByBillId(String billId,IPublicDAO publicDao) throws FindDataException{
		List<?> list = null;
		String hqlStr = "from MStockCheckBillList as po where po.checkBillId='" + Common.escapeQuote(billId) + "'";
		list  = publicDao.find(hqlStr,false);
		return list;
	}
	
	/** 删除单据明细信息 */
	public boolean delExist(String billId,IPublicDAO publicDao) throws DeleteDataException{
		String hqlStr = "from MStockCheckBillList as po where po.checkBillId='" + Common.escapeQuote(billId) + "'";
		// Removes every detail row of the bill in one call; the header row is not touched here.
		return publicDao.delete(hqlStr,false);
	}
	
}
