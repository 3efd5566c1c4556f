/*
 * Lists one materiel's price records in pages and clears its default-price flag.
 * MaterielDAO.getNewPrice reads the first row with isDefault '1', so the flag set here decides
 * which price that lookup sees.
 */
package com.solravex.erp.base.dao;

import com.solravex.util.Common;
import com.solravex.erp.base.po.BaseMaterielPrice;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

/**
 *物资价格数据访问类
 */
public class MaterielPriceDAO extends PublicDAO {

	// 共用部分开始-------------------------------------------------------------------
	/*
	 * 模板加载所用列表（全部）"
     */
	public CutPageBean getAllLst(TransBean tb, String materielId,IPublicDAO publicDAO)
			throws FindDataException {
		// Newest priceTime comes first.
		String sql = "from BaseMaterielPrice as po where po.materielId='"
				+ Common.escapeQuote(materielId) + "' order by po.priceTime desc";
		publicDAO.reInit(tb);
		return publicDAO.findCutPage(sql, false);
	}

	/*
	 * 模板加载所用列表（排序）
     */
	public CutPageBean getSortLst(TransBean tb, String materielId,IPublicDAO publicDAO) throws FindDataException {
		// tb.getSort() and tb.getSortType() are appended as they are, so the sort value must name
		// a property of BaseMaterielPrice.
		String sql = "from BaseMaterielPrice as po where  po.materielId='"
				+ Common.escapeQuote(materielId) + "' order by po." + tb.getSort() + " "
				+ tb.getSortType();
		publicDAO.reInit(tb);
		return publicDAO.findCutPage(sql, false);
	}
	
	/**
	 * 修改原默认价格IsDefault为‘0’
	 * 
	 * @param materielId
	 * @param publicDAO
	 * @throws FindDataException
	 */
	public void delDefaultPrice(String materielId, IPublicDAO publicDAO)
			throws FindDataException {
		String sql = "from BaseMaterielPrice as po where po.materielId='"
				+ Common.escapeQuote(materielId) + "' and po.isDefault='1'";
		// Every row of this materiel currently flagged '1' is set to '0', not just the first. The
		// changes are made on the loaded objects, and no save call is made here.
		List<?> list = publicDAO.find(sql, false);

		for (int i = 0; i < list.size(); i++) {
			BaseMaterielPrice temp = (BaseMaterielPrice) list.get(i);
			temp.setIsDefault("0");
		}

	}

}
