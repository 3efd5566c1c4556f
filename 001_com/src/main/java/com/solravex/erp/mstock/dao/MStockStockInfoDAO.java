/*
 * Reads active materials (state '0') from BaseMateriel and stock figures from BaseStockInfo. The
 * list methods return paged materials, optionally restricted to one typeId and ordered by glideNo
 * or a caller-chosen property. The warning variants build the same queries but return the full
 * list from find without paging. Three sum methods total amount, conversionAmount or cost over a
 * material's rows of type 'materiel', optionally within one storage, and return the total as text.
 */
package com.solravex.erp.mstock.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

public class MStockStockInfoDAO extends PublicDAO {

	/** 获取物料信息列表（可按类别过滤），storageId 未使用 */
	public CutPageBean getAllLst(TransBean transBean, String sortId, String storageId, IPublicDAO publicDao) throws FindDataException {
		CutPageBean cutPageBean = null;
		String hqlStr = null;
		// A null or empty sortId means no category filter, so every active material is listed.
		if (sortId != null && !"".equals(sortId)) {
			hqlStr = "from BaseMateriel as po where po.state = '0' and po.typeId='"
					+ Common.escapeQuote(sortId) + "' order by po.glideNo";
		} else {
			hqlStr = "from BaseMateriel as po where po.state = '0' order by po.glideNo";
		}
		publicDao.reInit(transBean);
		cutPageBean = publicDao.findCutPage(hqlStr, false);
		return cutPageBean;
	}

	/** 根据相应排序获取物料信息列表（可按类别过滤），storageId 未使用 */
	public CutPageBean getSortLst(TransBean transBean, String sortId, String storageId, IPublicDAO publicDao) throws FindDataException {
		CutPageBean cutPageBean = null;
		String hqlStr = null;
		// Uses the same filter rule as getAllLst, while the order clause takes transBean's sort
		// and sortType as given, for example glideNo asc.
		if (sortId != null && !"".equals(sortId)) {
			hqlStr = "from BaseMateriel as po where po.state = '0' and po.typeId='"
					+ Common.escapeQuote(sortId)
					+ "' order by po."
					+ transBean.getSort() + " " + transBean.getSortType();
		} else {
			hqlStr = "from BaseMateriel as po where po.state = '0' order by po."
					+ transBean.getSort() + " " + transBean.getSortType();
		}
		publicDao.reInit(transBean);
		cutPageBean = publicDao.findCutPage(hqlStr, false);
		return cutPageBean;
	}

	/** 无条件获取物料信息列表 */
	public List<?> getAllMateriel(IPublicDAO publicDao) throws FindDataException {
		List<?> list = null;
		String hqlStr = "from BaseMateriel as po where po.state = '0'";
		list = publicDao.find(hqlStr, false);
		return list;
	}

	/** 通过物料Id获取对应库存信息 */
	public List<?> getStockByMaterielId(IPublicDAO publicDao, String materielId) throws FindDataException {
		// Returns every BaseStockInfo row for the material, across storages and without the type
		// filter the sum methods use.
		String hqlStr = "from BaseStockInfo as po where po.goodsId='" + Common.escapeQuote(materielId) + "'";
		return publicDao.find(hqlStr, false);
	}

	/** 根据物料Id和仓库Id获取物料对应库存数量 */
	public String getStockInfo(String materielId, String store,IPublicDAO publicDao) throws FindDataException {
		// Sums amount over the material's rows of type 'materiel'; rows with amounts 5 and 3 give
		// a total of 8, returned via toString.
		String hqlStr = "select sum(po.amount) from BaseStockInfo as po where po.goodsId='"
				+ Common.escapeQuote(materielId) + "' and po.type='" + "materiel" + "' ";
		String storeStr  =" and po.storageId='" + Common.escapeQuote(store) + "'";
		// With a null store the storage condition is left off, so the total covers all storages.
		if(store!= null){
			hqlStr = hqlStr + storeStr ;
		}
		List<?> list = publicDao.find(hqlStr, false);
		// An HQL sum without grouping yields one row whose value is null when no rows match, and
		// that case is reported as "0".
		if (list.get(0) != null)
			return list.get(0).toString();
		else
			return "0";
	}

	/** 根据物料Id和仓库Id获取物料对应库存辅助数量 */
	public String getStockInfoConversion(String materielId, String store, IPublicDAO publicDao) throws FindDataException {
		// Same query shape and null handling as getStockInfo, summing conversionAmount instead of
		// amount.
		String hqlStr = "select sum(po.conversionAmount) from BaseStockInfo as po where po.goodsId='"
				+ Common.escapeQuote(materielId) + "' and po.type='" + "materiel" + "' ";
		String storeStr  =" and po.storageId='" + Common.escapeQuote(store) + "'";
		if(store!= null){
			hqlStr = hqlStr + storeStr ;
		}
		List<?> list = publicDao.find(hqlStr, false);
		if (list.get(0) != null)
			return list.get(0).toString();
		else
			return "0";
	}

	/** 根据物料Id和仓库Id获取物料总金额 */
	public String getStockInfoCost(String materielId, String store,IPublicDAO publicDao) throws FindDataException {
		// Same as getStockInfo but sums cost, so the string is the material's total cost in the
		// chosen storage or in all storages.
		String hqlStr = "select sum(po.cost) from BaseStockInfo as po where po.goodsId='"
				+ Common.escapeQuote(materielId) + "' and po.type='" + "materiel" + "' ";
		String storeStr  =" and po.storageId='" + Common.escapeQuote(store) + "'";
		if(store!= null){
			hqlStr = hqlStr + storeStr ;
		}
		List<?> list = publicDao.find(hqlStr, false);
		if (list.get(0) != null)
			return list.get(0).toString();
		else
			return "0";
	}

	/** 获取预警的物料 */
	public List<?> getWarnAllLst(TransBean transBean, String sortId, IPublicDAO publicDao) throws FindDataException {
		List<?> list = null;
		String hqlStr = "";
		// Uses the same filter and glideNo order as getAllLst, but find returns all matching
		// materials at once instead of a page.
		if (sortId != null && !"".equals(sortId)) {
			hqlStr = "from BaseMateriel as po where po.state = '0' and po.typeId='" + Common.escapeQuote(sortId) + "' order by po.glideNo";
		} else {
			hqlStr = "from BaseMateriel as po where po.state = '0' order by po.glideNo";
		}
		list = publicDao.find(hqlStr, false);
		return list;
	}
	
	/** 根据相应排序获取预警的物料 */
	public List<?> getWarnSortLst(TransBean transBean, String sortId, IPublicDAO publicDao) throws FindDataException {
		List<?> list = null;
		String hqlStr = "";
		if (sortId != null && !"".equals(sortId)) {
			// Sorted like getSortLst but unpaged; sort and sortType are appended unchanged.
			hqlStr = "from BaseMateriel as po where po.state = '0' and po.typeId='"
					+ Common.escapeQuote(sortId)
					+ "' order by po."
					+ transBean.getSort() + " " + transBean.getSortType();
		} else {
			hqlStr = "from BaseMateriel as po where po.state = '0' order by po."
					+ transBean.getSort() + " " + transBean.getSortType();
		}
		list = publicDao.find(hqlStr, false);
		return list;
	}
}
