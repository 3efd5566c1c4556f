/*
 * Reads materiel with state '0', optionally limited to one typeId, in pages ordered either by
 * glideNo or by a property chosen in tb. It also looks up a unit name and a default price. The two
 * private helpers at the end limit the property and direction text placed in the order by clause.
 */
package com.solravex.erp.base.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

public class MaterielDAO extends PublicDAO {

	// 共用部分开始-------------------------------------------------------------------
	/**
	 * 模板加载所用列表（全部）"
	 * 
	 * @param sortId
	 */
	public CutPageBean getAllLst(TransBean tb, String sortId,IPublicDAO publicDAO)
			throws FindDataException {
		String sql = null;
		if (sortId == null || "".equals(sortId)) {
			// A null or empty sortId lists all materiel with state '0'; any other value keeps only
			// materiel whose typeId equals it.
			sql = "from BaseMateriel as po where po.state = '0' order by po.glideNo";
		} else {
			sql = "from BaseMateriel as po where po.state = '0' and po.typeId='"
					+ Common.escapeQuote(sortId) + "' order by po.glideNo";
		}
		publicDAO.reInit(tb);
		return publicDAO.findCutPage(sql, false);
	}

	/**
	 * 模板加载所用列表（排序）
	 */
	public CutPageBean getSortLst(TransBean tb, String sortId,IPublicDAO publicDAO)
			throws FindDataException {
		String sql = null;
		if (sortId == null || "".equals(sortId)) {
			// The property and direction from tb go through sortField and sortDir before they
			// reach the query.
			sql = "from BaseMateriel as po where po.state = '0' order by po."
					+ sortField(tb.getSort()) + " " + sortDir(tb.getSortType());
		} else {
			sql = "from BaseMateriel as po where po.state = '0' and po.typeId='"
					+ Common.escapeQuote(sortId)
					+ "' order by po."
					+ sortField(tb.getSort())
					+ " "
					+ sortDir(tb.getSortType());
		}
		publicDAO.reInit(tb);
		return publicDAO.findCutPage(sql, false);
	}

	/**
	 * 获取计量单位
	 * 
	 * @param dataCode
	 * @param publicDAO
	 * @return 计量单位名称
	 * @throws FindDataException
	 */
	public String getDataItem(String dataCode, IPublicDAO publicDAO)
			throws FindDataException {
		// Unit names come from active SysDataList rows of type 'unit'. The first match's dataItem
		// text is returned, or null when the code is unknown.
		String sql = "select dl.dataItem from SysDataList as dl where dl.dataTypeCode='unit' and dl.state='0' and dl.dataCode='"
				+ Common.escapeQuote(dataCode) + "'";
		List<?> list = publicDAO.find(sql, false);
		if (list.size() > 0) {
			return list.get(0).toString();
		} else {
			return null;
		}
	}
	
	/**
	 * 获取物资当前价格
	 * 
	 * @param materielId
	 * @param publicDAO
	 * @return
	 * @throws FindDataException
	 */
	public String getNewPrice(String materielId, IPublicDAO publicDAO)
			throws FindDataException {
		String sql = "select po.price from BaseMaterielPrice as po where po.materielId='"
				+ Common.escapeQuote(materielId) + "' and po.isDefault='1'";
		List<?> list = publicDAO.find(sql, false);
		// With no default price the method returns the text "0" rather than null, so callers
		// always get a numeric string.
		if (list.size() == 0) {
			return "0";
		} else {
			return list.get(0).toString();
		}
	}

	private static String sortField(String field) {
		// Accepts word characters, optionally joined by dots, such as "glideNo". Anything else,
		// for example "glideNo desc" with its space, or null, falls back to glideNo.
		return field != null && field.matches("\\w+(\\.\\w+)*") ? field : "glideNo";
	}

	private static String sortDir(String dir) {
		// asc or desc in any case becomes lower case. Anything else, including null, gives an
		// empty string, which leaves the default ascending order.
		if ("desc".equalsIgnoreCase(dir)) {
			return "desc";
		}
		return "asc".equalsIgnoreCase(dir) ? "asc" : "";
	}
}
