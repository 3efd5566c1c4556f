/*
 * Pages through BaseProduct rows with state '0', optionally limited to the type ids that
 * ErpCommon.createProductType derives from a sort id. getAllLst orders by productName, while
 * getSortLst takes its order from buildOrder, which checks the TransBean's field and direction.
 * Both call reInit on the supplied IPublicDAO before findCutPage.
 */
package com.solravex.erp.base.dao;

import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/**
 * <p>Product DAO类</p>
 */
public class ProductDAO extends PublicDAO {
	
	/**
	 * <p>列出所有名称记录列表</p>
	 * 
	 * @param transBean TransBean类
	 * @return CutPageBean 翻页类
	 * @throws FindDataException
	 */
	public CutPageBean getAllLst(TransBean transBean, String sortId, IPublicDAO  baseDao) throws FindDataException{
		String sql = null;
		// With a null or empty sortId, the query skips the type filter entirely.
		if (sortId != null && !"".equals(sortId)){ //如果分类不为空
			// The text returned here is placed between the parentheses of the in clause without
			// any further change.
			String typeStr = ErpCommon.createProductType(sortId, baseDao);
			StringBuilder tempStr = new StringBuilder("from BaseProduct as po where po.state = '0' and po.typeId in (");
			tempStr.append(typeStr).append(")  order by po.productName");
			sql = tempStr.toString();
		} else {
			sql = "from BaseProduct as po where po.state = '0' order by po.productName";
		}
		baseDao.reInit(transBean);
		return baseDao.findCutPage(sql, true);
	}
	
	/**
	 * <p>列出排序后的所有名称记录</p>
	 * 
	 * @param transBean TransBean类
	 * @return CutPageBean 翻页类
	 * @throws FindDataException
	 */
	public CutPageBean getSortLst(TransBean transBean,String sortId, IPublicDAO baseDao) throws FindDataException{
		String sql = null;
		if (sortId != null && !"".equals(sortId)){  //如果分类不为空
			StringBuilder tempStr = null;
			String typeStr = ErpCommon.createProductType(sortId, baseDao);
			tempStr = new StringBuilder("from BaseProduct as po where po.state = '0' and po.typeId in (");
			tempStr.append(typeStr).append(") order by po.");
			tempStr.append(buildOrder(transBean));
			sql = tempStr.toString();
		} else {
			StringBuilder tempStr = new StringBuilder("from BaseProduct as po where po.state = '0' order by po.");
			tempStr.append(buildOrder(transBean));
			sql = tempStr.toString();
		}
		baseDao.reInit(transBean);
		return baseDao.findCutPage(sql, true);
	}

	/**
	 * Always returns a field and an explicit direction. For example, sort "price" with sortType "
	 * Desc " gives "price Desc", while sort "price;x" with a null sortType gives "productName
	 * asc".
	 */
	private static String buildOrder(TransBean transBean) {
		String sort = transBean.getSort();
		String sortType = transBean.getSortType();
		if (sort == null || !sort.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*")) {
			sort = "productName";
		}
		// The direction is trimmed before it is compared and kept. Null or any other value becomes
		// "asc" rather than empty.
		if (sortType != null && (sortType.trim().equalsIgnoreCase("asc") || sortType.trim().equalsIgnoreCase("desc"))) {
			sortType = sortType.trim();
		} else {
			sortType = "asc";
		}
		return sort + " " + sortType;
	}

}
