/*
 * Static helpers shared by the ERP modules. They look up base data, finance intervals and
 * subjects, sales documents and users through an IPublicDAO that each caller passes in, and the
 * class keeps no state of its own besides a logger. Most lookups build an HQL string and run it
 * with dao.find or dao.findByKey. They then take the first row, turn [label, id] rows into
 * LabelValueBean pairs for select lists, or return null or an empty string when nothing matches. A
 * few methods write through the DAO (voucher counters, send-goods bills, deleting other-place
 * rows), and two recursive pairs collect quoted ids for area and product-sort subtrees. The
 * remaining helpers are pure calculations on strings or amounts.
 */
package com.solravex.erp.util;

import com.solravex.erp.base.po.BaseArea;
import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.base.po.BaseProductSort;
import com.solravex.erp.base.po.BaseProvider;
import com.solravex.erp.base.po.BaseStorage;
import com.solravex.erp.base.po.BaseWorkShop;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.crm.po.CrmLinkman;
import com.solravex.erp.due.po.DueRecord;
import com.solravex.erp.finance.po.FinanceInterval;
import com.solravex.erp.finance.po.FinanceSubject;
import com.solravex.erp.finance.po.FinanceSubjectBalance;
import com.solravex.erp.finance.po.FinanceVoucherNum;
import com.solravex.erp.finance.po.FinanceVoucherWord;
import com.solravex.erp.office.po.AssetsType;
import com.solravex.erp.salary.po.SalaryIncomeTax;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOtherPlace;
import com.solravex.erp.sell.po.SellPreciousMetal;
import com.solravex.erp.sell.po.SellReceiveMoneyMonthInfo;
import com.solravex.erp.sell.po.SellSendGoodsBill;
import com.solravex.erp.work.po.WorkBomList;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.system.po.SysConfig;
import com.solravex.system.po.SysUser;
import com.solravex.util.Common;
import com.solravex.util.Tools;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.util.LabelValueBean;

/**
 * 整个系统的公共方法,包含crm,供应商,生产,销售等 基础数据的获取 都可以放在这
 */
public class ErpCommon {
	/**
	 * Logger shared by the static methods. It records incomplete BOM setup, a missing company row
	 * and a missing client area.
	 */
	private static Log log = LogFactory.getLog(ErpCommon.class);

	/**
	 * 获得有效的仓库列表
	 * 
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public static List<LabelValueBean> getStorageList(IPublicDAO dao)
			throws FindDataException {
		// Only rows with state '0' are listed, sorted by name. The two-column projection makes
		// each row an Object[] of [storageName, storageId], which the loop turns into label = name
		// and value = id.
		String query = "select po.storageName,po.storageId from BaseStorage as po where po.state='0' order by po.storageName";
		List<?> list = dao.find(query, false);
		List<LabelValueBean> resultList = new ArrayList<LabelValueBean>();
		for (int i = 0; i < list.size(); i++) {
			Object[] temp = (Object[]) list.get(i);
			// Both columns are converted with toString(), so a row with a null name or id throws
			// NullPointerException here.
			resultList.add(new LabelValueBean(temp[0].toString(), temp[1]
					.toString()));
		}
		return resultList;
	}

	/**
	 * 获得有效的车间列表
	 * 
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public static List<LabelValueBean> getWorkCenterList(IPublicDAO dao)
			throws FindDataException {
		// Same projection-to-LabelValueBean pattern as the storage list, run against BaseWorkShop.
		// getWorkCenterName reads the same table by key.
		String query = "select po.shopName,po.shopId from BaseWorkShop as po where po.state='0' order by po.shopName";
		List<?> list = dao.find(query, false);
		List<LabelValueBean> resultList = new ArrayList<LabelValueBean>();
		for (int i = 0; i < list.size(); i++) {
			Object[] temp = (Object[]) list.get(i);
			resultList.add(new LabelValueBean(temp[0].toString(), temp[1]
					.toString()));
		}
		return resultList;
	}

	/**
	 * 获得有效的供应商列表
	 * 
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public static List<LabelValueBean> getProviderList(IPublicDAO dao)
			throws FindDataException {
		// Labels use the provider's shortName. getProviderFullNameByProviderId returns the
		// fullName column instead.
		String query = "select po.shortName,po.providerId from BaseProvider as po where po.state='0' order by po.shortName";
		List<?> list = dao.find(query, false);
		List<LabelValueBean> resultList = new ArrayList<LabelValueBean>();
		for (int i = 0; i < list.size(); i++) {
			Object[] temp = (Object[]) list.get(i);
			resultList.add(new LabelValueBean(temp[0].toString(), temp[1]
					.toString()));
		}
		return resultList;
	}

	/**
	 * 通过仓库Id获得仓库名称
	 * 
	 * @param dao
	 * @param storageId
	 * @return
	 */
	public static String getStorageNameByStorageId(IPublicDAO dao,
			String storageId) throws FindDataException {
		// A null id fails at once with NullPointerException before the DAO is called. A
		// FindDataException from the lookup is turned into null below, so callers must handle both
		// outcomes.
		if (storageId == null)
			throw new NullPointerException();

		try {
			BaseStorage po = (BaseStorage) dao.findByKey(BaseStorage.class,
					storageId, false);
			return po.getStorageName();
		} catch (FindDataException e) {
			// The lookup failure is not passed on; the caller only sees a null name.
			return null;
		}
	}

	/**
	 * 通过凭证字id获得凭证字名称
	 * 
	 * @param dao
	 * @param wordId
	 * @return
	 */
	public static String getVoucherWordNameByWordId(IPublicDAO dao,
			String wordId) throws FindDataException {
		// Same contract as the storage-name lookup: a null id throws, and a FindDataException
		// becomes a null return.
		if (wordId == null)
			throw new NullPointerException();

		try {
			FinanceVoucherWord po = (FinanceVoucherWord) dao.findByKey(
					FinanceVoucherWord.class, wordId, false);
			return po.getWordName();
		} catch (FindDataException e) {
			return null;
		}
	}

	/**
	 * 通过供应商Id获得供应商全称
	 * 
	 * @param dao
	 * @param providerId
	 * @return
	 */
	public static String getProviderFullNameByProviderId(IPublicDAO dao,
			String providerId) {
		// This signature declares no checked exception, so every FindDataException from findByKey
		// ends up as a null return.
		if (providerId == null)
			throw new NullPointerException();

		try {
			BaseProvider po = (BaseProvider) dao.findByKey(BaseProvider.class,
					providerId, false);
			return po.getFullName();
		} catch (FindDataException e) {
			return null;
		}
	}

	/**
	 * 通过物料的ID获得物料的名称
	 * 
	 * @param dao
	 * @param materielId
	 * @return
	 */
	public static String getMaterielNameByMaterileId(IPublicDAO dao,
			String materielId) {
		// Null id throws NullPointerException; a failed key lookup returns null.
		if (materielId == null)
			throw new NullPointerException();

		try {
			BaseMateriel po = (BaseMateriel) dao.findByKey(BaseMateriel.class,
					materielId, false);
			return po.getMaterielName();
		} catch (FindDataException e) {
			return null;
		}
	}

	/**
	 * 获得产品的名称
	 * 
	 * @param dao
	 * @param productId
	 * @return
	 */
	public static String getProductNameByProductId(IPublicDAO dao,
			String productId) {
		// Null id throws; a failed lookup of the product returns null.
		if (productId == null)
			throw new NullPointerException();

		try {
			BaseProduct po = (BaseProduct) dao.findByKey(BaseProduct.class,
					productId, false);
			return po.getProductName();
		} catch (FindDataException e) {
			return null;
		}
	}

	/**
	 * 获得产品莱卡号
	 * 
	 * @param dao
	 * @param productId
	 * @return
	 */
	public static String getProductGlideNoByProductId(IPublicDAO dao,
			String productId) {
		if (productId == null)
			throw new NullPointerException();

		try {
			BaseProduct po = (BaseProduct) dao.findByKey(BaseProduct.class,
					productId, false);
			// Returns the product's glideNo column. The same key lookup as
			// getProductNameByProductId is repeated rather than shared.
			return po.getGlideNo();
		} catch (FindDataException e) {
			return null;
		}
	}

	/**
	 * 获得物料的计量单位
	 * 
	 * @param materielId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public static String getMaterielUnit(String materielId, IPublicDAO dao)
			throws FindDataException {
		// Joins the materiel to the SysDataList dictionary where dataTypeCode is 'unit' and the
		// materiel's unit code equals dataCode. The result is therefore the unit's display text
		// (dataItem), not the stored code. materielId is placed between quotes in the HQL string
		// as given.
		String query = "select d.dataItem from BaseMateriel as m,SysDataList as d where d.dataTypeCode='unit' "
				+ "and m.unit=d.dataCode and m.materielId='" + materielId + "'";
		List<?> list = dao.find(query, false);
		// Only the first match is used. An unknown materiel, or a unit code missing from the
		// dictionary, gives null.
		if (list.size() > 0) {
			return (String) list.get(0);
		} else {
			return null;
		}
	}

	/**
	 * 获得物料的生产计量单位
	 * 
	 * @param materielId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public static String getMaterielWorkUnit(String materielId, IPublicDAO dao)
			throws FindDataException {
		// Same dictionary join as getMaterielUnit, but on the workUnit column, so a materiel can
		// show a different unit for production.
		String query = "select d.dataItem from BaseMateriel as m,SysDataList as d where d.dataTypeCode='unit' "
				+ "and m.workUnit=d.dataCode and m.materielId='"
				+ materielId
				+ "'";
		List<?> list = dao.find(query, false);
		if (list.size() > 0) {
			return (String) list.get(0);
		} else {
			return null;
		}
	}

	/**
	 * 获得物料的转换系数
	 * 
	 * @param materielId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public static float getConversionByMaterielId(String materielId,
			IPublicDAO dao) throws FindDataException {
		// Unlike the name lookups above, a FindDataException from findByKey propagates to the
		// caller here.
		BaseMateriel materiel = (BaseMateriel) dao.findByKey(
				BaseMateriel.class, materielId, false);
		return materiel.getConversion();
	}

	/**
	 * 获得产品的计量单位
	 * 
	 * @param productId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public static String getProductUnit(String productId, IPublicDAO dao)
			throws FindDataException {
		// Same unit-dictionary join as getMaterielUnit, applied to BaseProduct.unit. It returns
		// null when nothing matches.
		String query = "select d.dataItem from BaseProduct as p,SysDataList as d where d.dataTypeCode='unit' "
				+ "and p.unit=d.dataCode and p.productId='" + productId + "'";
		List<?> list = dao.find(query, false);
		if (list.size() > 0) {
			return (String) list.get(0);
		} else {
			return null;
		}
	}

	/**
	 * 获得物料的莱卡号
	 * 
	 * @param materielId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public static String getMaterileGlideNoByMaterielId(String materielId,
			IPublicDAO dao) throws FindDataException {
		// A failed key lookup propagates as FindDataException rather than becoming null.
		BaseMateriel po = (BaseMateriel) dao.findByKey(BaseMateriel.class,
				materielId, false);
		return po.getGlideNo();
	}

	/**
	 * 通过客户Id获得客户名称
	 * 
	 * @param dao
	 * @param clientId
	 * @return
	 * @throws FindDataException
	 */
	public static String getClientNameByClientId(IPublicDAO dao, String clientId)
			throws FindDataException {
		// Returns the client's fullName. A FindDataException from the key lookup propagates.
		CrmClientInfo po = (CrmClientInfo) dao.findByKey(CrmClientInfo.class,
				clientId, false);
		return po.getFullName();
	}

	/**
	 * 通过联系人Id获得联系人的名字
	 * 
	 * @param dao
	 * @param linkmanId
	 * @return
	 * @throws FindDataException
	 */
	public static String getLinkmanNameById(IPublicDAO dao, String linkmanId)
			throws FindDataException {
		// Uses a query instead of findByKey, so a missing contact gives an empty string rather
		// than an exception.
		String query = "from CrmLinkman as po where po.linkmanId='" + linkmanId
				+ "'";
		List<?> list = dao.find(query, false);
		if (list.size() > 0) {
			return ((CrmLinkman) list.get(0)).getLinkmanName();
		}
		return "";
	}

	/**
	 * 通过客户Id获得联系人列表
	 * 
	 * @param dao
	 * @param clientId
	 * @return
	 * @throws FindDataException
	 */
	public static List<LabelValueBean> getLinkmanListByClientId(IPublicDAO dao,
			String clientId) throws FindDataException {
		List<LabelValueBean> returnList = new ArrayList<LabelValueBean>();
		// Only active contacts (state '0') of the given client are listed, sorted by name.
		String query = "select po.linkmanName,po.linkmanId from CrmLinkman as po "
				+ "where po.state = '0' and po.clientId='"
				+ clientId
				+ "' order by po.linkmanName";
		List<?> list = dao.find(query, false);
		for (int i = 0; i < list.size(); i++) {
			Object[] temp = (Object[]) list.get(i);
			// The columns are cast to String rather than converted with toString(), so a null name
			// becomes a null label instead of throwing.
			LabelValueBean bean = new LabelValueBean((String) temp[0],
					(String) temp[1]);
			returnList.add(bean);
		}
		return returnList;
	}

	/**
	 * 通过工作中心的ID获得工作中心的名称
	 * 
	 * @param workCenterId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public static String getWorkCenterName(String workCenterId, IPublicDAO dao)
			throws FindDataException {
		// A work center is a BaseWorkShop row, the same table that getWorkCenterList reads.
		BaseWorkShop po = (BaseWorkShop) dao.findByKey(BaseWorkShop.class,
				workCenterId, false);
		return po.getShopName();
	}

	/**
	 * 将传入的时间列表按从小到大的顺序排列,返回Object类型的数组
	 * 
	 * @param 传入一个列表
	 * @return 返回一个对象数组
	 */
	private static Object[] orderTime(List<String> timeList) {
		// The sort runs in place on the array from toArray, so the caller's list keeps its order.
		// Each element is used through toString() and must not be null.
		Object[] timeAry = timeList.toArray();
		for (int i = 0; i < timeAry.length; i++) { // 从小到大排样
			// temp是当前位置的临时字符串
			String temp = timeAry[i].toString().substring(0);
			for (int k = i + 1; k < timeAry.length; k++) {

				// For each slot i, every later element for which Tools.compareDate(temp, element)
				// returns true is swapped into slot i. temp then tracks the new occupant, so the
				// remaining comparisons use it. For t3, t1, t2 this ends as t1, t2, t3 only if
				// compareDate returns true when its first argument is the later time.
				if (Tools.compareDate(temp, timeAry[k].toString())) {
					String newTemp = timeAry[k].toString().substring(0);
					timeAry[i] = timeAry[k].toString().substring(0);
					timeAry[k] = temp.substring(0);
					temp = newTemp;
				}
			}
		}

		return timeAry;
	}

	/**
	 * 计算每张生产指令单的物料用量
	 * 
	 * @param productId
	 * @param productColor
	 * @param productSize
	 * @param amount
	 * @param thinkWaste
	 * @param dao
	 * @return
	 */
	private static Map<String, BigDecimal> computBom_materiel(String productId,
			String productColor, String productSize, int amount,
			boolean thinkWaste, IPublicDAO dao) throws FindDataException {
		// Maps each material id to the quantity needed for `amount` finished units of one product,
		// color and size. Waste can optionally be added.
		Map<String, BigDecimal> bomMap = new HashMap<String, BigDecimal>();

		// Selects the active BOM lines (list.state '0') of the active BOM (bom.state '0') that
		// matches product, color and size exactly. The `select list` projection makes each row a
		// WorkBomList entity.
		String query = "select list from WorkBom as bom,WorkBomList as list where bom.bomId=list.bomId "
				+ "and bom.productId='"
				+ productId
				+ "' and bom.productColor='"
				+ productColor
				+ "' and bom.productSize='"
				+ productSize
				+ "' and bom.state='0' and list.state='0'";
		List<?> bomList = dao.find(query, false);

		// When there are no BOM lines, the error log names the product and translates color and
		// size through the dictionary. The DAO session is closed before the NullPointerException
		// is thrown, so callers get both the exception and a closed session.
		if (bomList.size() == 0) {
			StringBuffer logStr = new StringBuffer();
			logStr.append("错误：产品名称为 ")
					.append(getProductNameByProductId(dao, productId))
					.append(" 颜色 ")
					.append(Common.getDictNameByCode("color", productColor, dao))
					.append(" 尺码 ")
					.append(Common.getDictNameByCode("size", productSize, dao))
					.append(" 的bom设置不完整！！");
			ErpCommon.log.error(logStr.toString());
			dao.closeSession();
			throw new NullPointerException();
		}

		for (int i = 0; i < bomList.size(); i++) {
			WorkBomList temp = (WorkBomList) bomList.get(i);

			String materielId = temp.getGoodsId();
			double bomAmount = temp.getAmount();
			double waste = temp.getWaste().doubleValue();

			//如果要计算损耗
			if (thinkWaste) {
				// Waste is a percentage. A line amount of 2.0 with waste 5 becomes 2.0 + 2.0 × 5 ×
				// 0.01 = 2.1 per unit.
				bomAmount += bomAmount * waste * 0.01;
			}

			// The per-unit amount is then scaled by the order quantity, for example 2.1 × 100
			// units.
			bomAmount = bomAmount * amount;

			//装入MAP中
			bomMap.put(materielId, new BigDecimal(bomAmount));
		}

		return bomMap;
	}

	/**
	 * 获得启用会计区间的fiscalYear-interval
	 * 
	 * @param dao
	 * @return
	 */
	public static String getStartInterval(IPublicDAO dao)
			throws FindDataException {

		// Takes the first interval flagged isStart='1' and formats it as "fiscalYear-intervalNum",
		// for example year Y and interval 3 give "Y-3". This is the format getIntervalByYearMonth
		// splits. It returns null when no interval is flagged.
		String query = "from FinanceInterval as po where po.isStart='1'";
		List<?> list = dao.find(query, false);
		if (list.size() > 0) {
			FinanceInterval po = (FinanceInterval) list.get(0);
			return new StringBuilder(String.valueOf(po.getFiscalYear()))
					.append("-").append(po.getIntervalNum()).toString();
		}

		return null;
	}

	/**
	 * 获得凭证字列表
	 * 
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public static List<LabelValueBean> getVoucherWordList(IPublicDAO dao)
			throws FindDataException {
		// Only active voucher words are listed, ordered by the property column rather than by
		// name.
		String query = "select po.wordName,po.wordId from FinanceVoucherWord as po "
				+ "where po.state='0' order by po.property";
		List<?> list = dao.find(query, false);
		List<LabelValueBean> resultList = new ArrayList<LabelValueBean>();
		for (int i = 0; i < list.size(); i++) {
			Object[] temp = (Object[]) list.get(i);
			resultList.add(new LabelValueBean(temp[0].toString(), temp[1]
					.toString()));
		}
		return resultList;
	}

	/**
	 * 产生凭证号
	 * 
	 * @param fiscalYear
	 * @param intervalNum
	 * @param voucherWord
	 * @param dao
	 * @return
	 * @throws FindDataException
	 * @throws AddDataException
	 */
	public static int createVoucherNum(int fiscalYear, int intervalNum,
			String voucherWord, IPublicDAO dao) throws FindDataException,
			AddDataException {

		// Numbers are counted per combination of fiscal year, interval and voucher word, stored as
		// one FinanceVoucherNum row each.
		int voucherNum = 1;

		String query = "from FinanceVoucherNum as po where po.fiscalYear="
				+ fiscalYear + " and po.intervalNum=" + intervalNum
				+ " and po.voucherWord='" + voucherWord + "'";
		List<?> list = dao.find(query, false);

		// The first request for a combination saves a new counter row with curNum 1 and returns 1.
		if (list.size() == 0) {
			FinanceVoucherNum po = new FinanceVoucherNum();
			po.setCurNum(voucherNum);
			po.setFiscalYear(fiscalYear);
			po.setIntervalNum(intervalNum);
			po.setVoucherWord(voucherWord);
			dao.save(po, false);
		} else {
			FinanceVoucherNum po = (FinanceVoucherNum) list.get(0);
			// Later requests increment curNum on the loaded entity and return the new value. For
			// example, a stored curNum of 7 yields 8.
			po.setCurNum(po.getCurNum() + 1);
			voucherNum = po.getCurNum();
		}

		return voucherNum;
	}

	/**
	 * 获得科目全称
	 * 
	 * @return
	 * @throws FindDataException
	 */
	public static String getSubjectFullName(String subjectId, IPublicDAO dao)
			throws FindDataException {
		// Builds "subNum_root->...->parent->name" by walking parent links upward from the given
		// subject. For example, subject C under B under A gives "<C's subNum>_A->B->C".
		StringBuffer fullName = new StringBuffer();
		FinanceSubject cPo = (FinanceSubject) dao.findByKey(
				FinanceSubject.class, subjectId, false);
		String subjectNum = cPo.getSubNum();
		fullName.append(cPo.getSubName());

		FinanceSubject pPo = null;
		// A parentSub of "0" marks a top-level subject and ends the walk. A null parentSub would
		// throw NullPointerException.
		while (!cPo.getParentSub().equals("0")) {
			pPo = (FinanceSubject) dao
					.findByKey(FinanceSubject.class, cPo
							.getParentSub(), false);
			// Each ancestor's name plus "->" is inserted at the front, so the root ends up first.
			fullName
					.insert(0, new StringBuilder(String
							.valueOf(pPo.getSubName())).append("->").toString());
			cPo = pPo;

		}

		// The code prefix comes from the starting subject, which was captured before cPo moved up
		// the tree.
		return new StringBuilder(String.valueOf(subjectNum)).append("_")
				.append(fullName.toString()).toString();
	}

	/**
	 * 取得当前的区间对象
	 * 
	 * @param dao
	 * @return
	 */
	public static FinanceInterval getCurInterval(IPublicDAO dao)
			throws FindDataException {

		// Returns the first interval flagged isCur='1'.
		String query = "from FinanceInterval as interval where interval.isCur='1'";
		List<?> list = dao.find(query, false);
		if (list.size() > 0) {
			return (FinanceInterval) list.get(0);
		}

		// A missing current interval is reported with NullPointerException, not null. Callers that
		// need to recover must catch it.
		throw new NullPointerException();
	}

	/**
	 * 根据某个日期得到某个区间对象
	 * 
	 * @param dao
	 * @return
	 */
	public static FinanceInterval getIntervalByDate(IPublicDAO dao,
			String date) throws FindDataException {

		// The date string is quoted into the query and tested inclusively against startTime and
		// endTime. It must therefore be in a format the database can compare with those columns.
		String query = "from FinanceInterval as interval where interval.startTime<='"
				+ date + "' and interval.endTime>='" + date + "'";
		List<?> list = dao.find(query, false);
		if (list.size() > 0) {
			return (FinanceInterval) list.get(0);
		}

		// No covering interval throws NullPointerException.
		throw new NullPointerException();
	}

	/**
	 * 根据某个期间得到某个区间对象
	 * 
	 * @param dao
	 * @param yearMonth
	 * @return
	 */
	public static FinanceInterval getIntervalByYearMonth(IPublicDAO dao,
			String yearMonth) throws FindDataException {

		// Expects "fiscalYear-intervalNum", the value format of getStartInterval and
		// getIntervalList. Input without "-" throws ArrayIndexOutOfBoundsException at temp[1].
		// Both parts are inserted unquoted, as numbers.
		String[] temp = yearMonth.split("-");// fiscalYear-intervalNum
		String query = "from FinanceInterval as interval where interval.fiscalYear ="
				+ temp[0] + " and interval.intervalNum =" + temp[1];

		List<?> list = dao.find(query, false);
		if (list.size() > 0) {
			return (FinanceInterval) list.get(0);
		}

		throw new NullPointerException();
	}

	/**
	 * 某个区间的起始和结束的日期
	 * 
	 * @param dao
	 * @param fiscalYear
	 * @param intervalNum
	 * @return
	 */
	public static String[] getTimesByInterval(IPublicDAO dao, int fiscalYear,
			int intervalNum) throws FindDataException {
		String query = "from FinanceInterval as interval where interval.fiscalYear="
				+ fiscalYear
				+ " and interval.intervalNum="
				+ intervalNum;
		List<?> list = dao.find(query, false);
		if (list.size() > 0) {
			FinanceInterval po = (FinanceInterval) list.get(0);

			// Returns {start, end} of the interval, each formatted by Tools.changeDateFormatDay.
			return new String[] {
					Tools.changeDateFormatDay(po.getStartTime()),
					Tools.changeDateFormatDay(po.getEndTime()) };
		}

		// An unknown year and interval pair throws NullPointerException.
		throw new NullPointerException();
	}

	/**
	 * 某个区间的结账状态
	 * 
	 * @param dao
	 * @param fiscalYear
	 * @param intervalNum
	 * @return
	 */
	public static String isIntervalCloseOff(IPublicDAO dao, int fiscalYear,
			int intervalNum) throws FindDataException {
		String query = "from FinanceInterval as interval where interval.fiscalYear="
				+ fiscalYear
				+ " and interval.intervalNum="
				+ intervalNum;
		List<?> list = dao.find(query, false);
		if (list.size() > 0) {
			FinanceInterval po = (FinanceInterval) list.get(0);

			// Returns the stored isClose flag as is. An unknown interval throws
			// NullPointerException below.
			return po.getIsClose();
		}

		throw new NullPointerException();
	}

	/**
	 * 取得区间的财务科目余额对象
	 * 
	 * @param dao
	 * @param subjectId
	 * @param fiscalYear
	 * @param intervalNum
	 * @return
	 */
	public static FinanceSubjectBalance getSubjectBalance(String subjectId,
			int fiscalYear, int intervalNum, IPublicDAO dao)
			throws FindDataException {
		FinanceSubject subject = (FinanceSubject) dao.findByKey(
				FinanceSubject.class, subjectId, false);
		// The balance row is matched on subject id, fiscal year and interval number. It returns
		// null when no balance was recorded for that interval.
		String query = "from FinanceSubjectBalance as b where b.subjectId='"
				+ subjectId + "' and b.fiscalYear=" + fiscalYear
				+ " and b.intervalNum=" + intervalNum;
		List<?> list = dao.find(query, false);
		if (list.size() > 0) {
			return (FinanceSubjectBalance) list.get(0);
		}

		return null;
	}

	/**
	 * 根据科目代码取得相应的科目对象
	 * 
	 * @param subNum
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public static FinanceSubject getSubjectBySubNum(String subNum,
			IPublicDAO dao) throws FindDataException {

		// Returns the first subject whose subNum matches, or null when none does.
		String query = "from FinanceSubject as subject where subject.subNum='"
				+ subNum + "'";
		List<?> list = dao.find(query, false);
		if (list.size() == 0) {
			return null;
		}

		return (FinanceSubject) list.get(0);
	}

	/**
	 * 取得公司信息
	 * 
	 * @param dao
	 * @return
	 */
	public static BaseCompany getCompayInfo(IPublicDAO dao) {
		BaseCompany company = null;
		try {
			// The company record is always read by the fixed key ErpConstant.COMPANY_DBKEY.
			company = (BaseCompany) dao.findByKey(BaseCompany.class, ErpConstant.COMPANY_DBKEY,
					false);
		} catch (FindDataException e) {
			// A failed lookup is printed and logged, and the method returns null instead of
			// throwing.
			e.printStackTrace();
			ErpCommon.log.error("系统出现错误：找不到公司信息！");
		}

		return company;
	}

	/**
	 * 计算应收所得税
	 * 
	 * @param needTaxMoney
	 * @return
	 */
	public static BigDecimal getComputeIncomeTax(BigDecimal needTaxMoney,
			IPublicDAO dao) throws FindDataException {
		// The tax-free threshold comes from the "incomeTaxStartMoney" config entry and is rounded
		// to 2 decimals (half-down).
		SysConfig config = Common.getConfig("incomeTaxStartMoney", dao);
		BigDecimal startPoint = new BigDecimal(config.getValue())
				.setScale(2, BigDecimal.ROUND_HALF_DOWN);

		//尚不足起征点金额
		if (needTaxMoney.compareTo(startPoint) <= 0) {
			return new BigDecimal(0);
		}

		BigDecimal incomeTaxMoney = new BigDecimal(0);
		// The bracket is chosen by the excess over the threshold, with startMoney < excess <=
		// endMoney. With threshold 3500 and income 5000, the excess 1500 selects the bracket whose
		// range covers 1500.
		String query = "from SalaryIncomeTax as tax where tax.startMoney<"
				+ needTaxMoney.subtract(startPoint) + " and tax.endMoney>=" + needTaxMoney.subtract(startPoint);
		List<?> list = dao.find(query, false);
		// An excess that falls in no bracket yields zero tax.
		if (list.size() == 0) {
			return new BigDecimal(0);
		}

		SalaryIncomeTax incomeTax = (SalaryIncomeTax) list.get(0);
		BigDecimal temp = needTaxMoney.subtract(startPoint);
		// tax = excess × taxRate / 100, rounded half-down to 2 places, minus the bracket's
		// deductMoney. For example, excess 4000 at rate 10 with deduction 105 gives 400.00 − 105 =
		// 295.00.
		incomeTaxMoney = temp.multiply(incomeTax.getTaxRate())
				.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_DOWN)
				.subtract(incomeTax.getDeductMoney());

		return incomeTaxMoney;
	}

	/**
	 * 获得会计年度字典中每年12个月的区间列表
	 * 
	 * @param dao
	 * @return
	 */
	public static List<LabelValueBean> getIntervalList(IPublicDAO dao)
			throws FindDataException {
		List<LabelValueBean> intervalList = new ArrayList<LabelValueBean>();
		// Each fiscalYear dictionary entry expands to twelve beans. Year value Y gives labels
		// "Y.1".."Y.12" with values "Y-1".."Y-12", unpadded. The values feed
		// getIntervalByYearMonth.
		List<?> fiscalYearList = Common.getDataDict("fiscalYear", dao);
		for (int i = 0; i < fiscalYearList.size(); i++) {
			LabelValueBean yearBean = (LabelValueBean) fiscalYearList.get(i);

			for (int k = 1; k <= 12; k++) {
				intervalList.add(new LabelValueBean(new StringBuilder(String
						.valueOf(yearBean.getValue())).append(".").append(
						String.valueOf(k)).toString(), new StringBuilder(
						String.valueOf(yearBean.getValue())).append("-")
						.append(String.valueOf(k)).toString()));
			}
		}

		return intervalList;
	}

	/**
	 * 根据已收款看是否已收完
	 * 
	 * @param monthInfo
	 * @return
	 */
	public static String computMonthInfoState(SellReceiveMoneyMonthInfo monthInfo) {

		//无须收款
		if (monthInfo.getAllMoney().doubleValue() == 0 && monthInfo.getReceivedMoney().doubleValue() == 0) {
			// State codes are "3" nothing to collect, "2" fully received, "1" partly received and
			// "0" nothing received. The both-zero test must come first, or 0 == 0 would be
			// reported as "2". The amounts are compared as doubles, for example total 100 with 40
			// received gives "1".
			return "3";
		} else if (monthInfo.getAllMoney().doubleValue() == monthInfo
				.getReceivedMoney().doubleValue()) {
			//完全收
			return "2";
		} else if (monthInfo.getReceivedMoney().doubleValue() > 0
				&& monthInfo.getReceivedMoney().doubleValue() < monthInfo
						.getAllMoney().doubleValue()) {
			//部分收
			return "1";
		} else if (monthInfo.getReceivedMoney().doubleValue() == 0) {
			//未收款
			return "0";
		}
		// Cases matched by no branch, such as received above the total or a negative amount, fall
		// back to "0".
		return "0";
	}

	/**
	 * 根据已付款看是否已付完
	 * 
	 * @param record
	 * @return
	 */
	public static String computDueRecordState(DueRecord record) {
		//无须付款
		if (record.getAllPay().doubleValue() == 0 && record.getPayedMoney().doubleValue() == 0) {
			// Same codes and branch order as computMonthInfoState, applied to allPay and
			// payedMoney. Both zero gives "3", equal gives "2", partial gives "1", anything else
			// gives "0".
			return "3";
		} else if (record.getAllPay().doubleValue() == record.getPayedMoney().doubleValue()) {
			//完全付
			return "2";
		} else if (record.getPayedMoney().doubleValue() > 0
				&& record.getPayedMoney().doubleValue() < record.getAllPay()
						.doubleValue()) {
			//部分付
			return "1";
		} else if (record.getPayedMoney().doubleValue() == 0) {
			//未付款
			return "0";
		}
		return "0";
	}

	/**
	 * 取得关联的userId(SYS_USER)
	 * 
	 * @param employeeId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public static String getUserIdByEmployeeId(String employeeId, IPublicDAO dao)
			throws FindDataException {
		// Returns the userId of the first SysUser linked to the employee.
		String query = "from SysUser as po where po.employeeId='" + employeeId
				+ "'";
		List<?> list = dao.find(query, false);
		if (list.size() > 0) {
			SysUser user = (SysUser) list.get(0);

			return user.getUserId();
		}

		// When no user is linked, the DAO transaction is ended with argument true and the session
		// closed before FindDataException is thrown. The caller's DAO is therefore finished after
		// this failure.
		dao.endTransaction(true);
		dao.closeSession();
		throw new FindDataException();
	}

	/**
	 * 通过UserId获得员工信息
	 * 
	 * @param userId
	 * @param dao
	 * @return
	 */
	public static EmployeeBaseInfo getEmployeeByUserId(String userId,
			IPublicDAO dao) throws FindDataException {
		// Joins SysUser to EmployeeBaseInfo on employeeId. It returns null when the user does not
		// exist or has no linked employee.
		String query = "SELECT employee FROM SysUser as users,EmployeeBaseInfo as employee "
				+ "WHERE (users.userId = '"
				+ userId
				+ "') and users.employeeId = employee.employeeId";
		List<?> list = dao.find(query, false);
		if (list.size() > 0) {
			return (EmployeeBaseInfo) list.get(0);
		}

		return null;
	}

	/**
	 * 根据areaId查询area的名字
	 * 
	 * @param areaId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public static String getAreaNameByAreaId(String areaId, IPublicDAO dao)
			throws FindDataException {
		try {
			// A null or empty id gives an empty string without touching the DAO.
			if (areaId == null || areaId.equals("")) {
				return "";
			}

			BaseArea area = (BaseArea) dao.findByKey(BaseArea.class, areaId,
					false);
			return area.getAreaName();
		} catch (Exception e) {
			ErpCommon.log.info("没有设置客户地区！");
			return "";
		}
	}

	/**
	 * 获得产品属性列表
	 * 
	 * @return
	 */
	public static List<?> getProductPropertyList(boolean isCreateDefault) {
		// The optional "请选择" entry has value "0". The real property codes are "1" and "2", which
		// getProductPropertyStr maps back to text.
		List<LabelValueBean> list = new ArrayList<LabelValueBean>();
		if (isCreateDefault) {
			list.add(new LabelValueBean("请选择", "0"));
		}
		list.add(new LabelValueBean("固定类", "1"));
		list.add(new LabelValueBean("活动类", "2"));
		return list;
	}

	/**
	 * 获得产品属性
	 * 
	 * @return
	 */
	public static String getProductPropertyStr(String productProperty) {
		// This reverses getProductPropertyList. null, "0" or any other code gives an empty string.
		if (productProperty == null)
			return "";
		if (productProperty.equals("1")) {
			return "固定类";
		} else if (productProperty.equals("2")) {
			return "活动类";
		} else {
			return "";
		}
	}

	/**
	 * 获得产品列表
	 * 
	 * @param formType
	 * @param formId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public static List<?> getProductList(String formType, String formId,
			IPublicDAO dao) throws FindDataException {
		// Returns the SellProductPrice rows of one document, identified by form type and form id,
		// as entities.
		String query = "from SellProductPrice as po where po.formType='"
				+ formType + "' and po.formId='" + formId + "'";
		return dao.find(query, false);
	}

	/**
	 * 查询产品/物料去向
	 * 
	 * @param formType
	 * @param formId
	 * @param webPlace
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public static SellOtherPlace getOtherPlace(String formType, String formId,
			String webPlace, IPublicDAO dao) throws FindDataException {
		// All three keys must match. Only the first matching row is returned, or null when none
		// matches.
		String query = "from SellOtherPlace as po where po.formType='"
				+ formType + "' " + "and po.formId='" + formId
				+ "' and po.webPlace='" + webPlace + "'";
		List list = dao.find(query, false);
		if (list.size() > 0) {
			return (SellOtherPlace) list.get(0);
		}
		return null;
	}

	/**
	 * 删除产品或物料的去向信息
	 * 
	 * @param formType
	 * @param formId
	 * @param dao
	 * @throws DeleteDataException
	 */
	public static void delOtherPlace(String formType, String formId,
			IPublicDAO dao) throws DeleteDataException {
		// Deletes every other-place row of the document whatever its webPlace, using dao.delete
		// with the HQL query.
		String query = "from SellOtherPlace as po where po.formType='"
				+ formType + "' " + "and po.formId='" + formId + "'";
		dao.delete(query, false);
	}

	/**
	 * 根据订单莱卡号查询订单
	 * 
	 * @param glideNo
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public static SellOrderForm getOrderFormByGlideNo(String glideNo,
			IPublicDAO dao) throws FindDataException {
		// Single quotes in glideNo are doubled so the value stays one HQL string literal. Only
		// active orders (state '0') are searched. A null glideNo throws NullPointerException.
		String query = "from SellOrderForm as po where po.state='0' and po.glideNo='"
				+ glideNo.replace("'", "''") + "'";
		List<?> list = dao.find(query, false);
		if (list.size() > 0) {
			return (SellOrderForm) list.get(0);
		}

		return null;
	}

	/**
	 * 根据单据类型取得相应的发货通知单
	 * 
	 * @param formType
	 * @param billId
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public static SellSendGoodsBill getSendGoodsBill(String formType,
			String billId, IPublicDAO dao) throws FindDataException {
		// Only an active (state '0') bill counts. createSendGoodsBill relies on this to avoid
		// saving a second bill for the same document.
		String isSendGoodsSql = "FROM SellSendGoodsBill as po  where po.formType='"
				+ formType
				+ "' "
				+ "and po.formId='"
				+ billId
				+ "' and po.state='0'";
		List<?> list = dao.find(isSendGoodsSql, false);
		if (list.size() > 0) {
			return (SellSendGoodsBill) list.get(0);
		}

		return null;
	}

	/**
	 * 取得地区树
	 * 
	 * @param areaId
	 * @param dao
	 * @return
	 */
	public static String createAreas(String areaId, IPublicDAO dao)
			throws FindDataException {
		// Produces a comma-separated list of quoted ids for the area and all its descendants, for
		// example "'A','B','C'".
		StringBuffer areas = new StringBuffer("");
		areas = createAreas(areaId, areas, dao);
		String areaSql = areas.toString();
		// The recursive helper always leaves a trailing comma, which is stripped here.
		if (areaSql.endsWith(",") && areaSql.length() > 0) {
			areaSql = areaSql.substring(0, areaSql.length() - 1);
		}

		return areaSql;
	}

	/**
	 * 取得地区子节点
	 * 
	 * @param area
	 * @param areas
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	private static StringBuffer createAreas(String area, StringBuffer areas,
			IPublicDAO dao) throws FindDataException {
		// The node is appended before its children are queried, giving depth-first pre-order. Each
		// node costs one query for its children.
		areas.append("'").append(area).append("',");
		String query = "from BaseArea as po where po.parentId='" + area + "'";
		List list = dao.find(query, false);
		for (int i = 0; i < list.size(); i++) {
			BaseArea po = (BaseArea) list.get(i);
			// The returned buffer is ignored because every level appends into the same shared
			// buffer.
			createAreas(po.getAreaId(), areas, dao);
		}
		return areas;
	}

	/**
	 * 取得产品类别树
	 * 
	 * @param typeId
	 * @param dao
	 * @return
	 */
	public static String createProductType(String typeId, IPublicDAO dao)
			throws FindDataException {
		// Same subtree collection as createAreas, following BaseProductSort.parentId down to
		// sortId.
		StringBuffer types = new StringBuffer("");
		types = createProductTypes(typeId, types, dao);
		String typeSql = types.toString();
		if (typeSql.endsWith(",") && typeSql.length() > 0) {
			typeSql = typeSql.substring(0, typeSql.length() - 1);
		}

		return typeSql;
	}

	/**
	 * 取得产品类别子节点
	 * 
	 * @param typeId
	 * @param types
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	private static StringBuffer createProductTypes(String typeId,
			StringBuffer types, IPublicDAO dao) throws FindDataException {
		// The parent comes first, then each child subtree in query order, all appended to the
		// shared buffer.
		types.append("'").append(typeId).append("',");
		String query = "from BaseProductSort as po where po.parentId='"
				+ typeId + "'";
		List list = dao.find(query, false);
		for (int i = 0; i < list.size(); i++) {
			BaseProductSort po = (BaseProductSort) list.get(i);
			createProductTypes(po.getSortId(), types, dao);
		}
		return types;
	}

	/**
	 * 获取贵金属字典
	 * 
	 * @param dao
	 * @return
	 */
	public static List<?> getPreciousMetal_datadict(IPublicDAO dao)
			throws FindDataException {
		String query = "from SellPreciousMetal as po where po.state='0' order by po.metalId";
		List<?> list = dao.find(query, false);
		List labelList = new ArrayList();
		// The placeholder "选择贵金属" with value "0" always comes first, followed by the active metals
		// in metalId order.
		labelList.add(new LabelValueBean("选择贵金属", "0"));
		for (int i = 0; i < list.size(); i++) {
			SellPreciousMetal po = (SellPreciousMetal) list.get(i);
			labelList.add(new LabelValueBean(po.getMetalName(), po.getMetalId()));
		}
		return labelList;
	}

	/**
	 * 获取贵金属
	 * 
	 * @param dao
	 * @return
	 */
	public static List<?> getPreciousMetalList(IPublicDAO dao)
			throws FindDataException {
		String query = "from SellPreciousMetal as po where po.state='0' order by po.metalId";
		List<?> list = dao.find(query, false);
		List labelList = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			SellPreciousMetal po = (SellPreciousMetal) list.get(i);
			// Each metal becomes a map with keys metalId, metalName, price and wastage, rather
			// than a LabelValueBean.
			Map map = new HashMap();
			map.put("metalId", po.getMetalId());
			map.put("metalName", po.getMetalName());
			map.put("price", po.getPrice());
			map.put("wastage", po.getWastage());
			labelList.add(map);
		}
		return labelList;
	}

	/**
	 * 根据ID获取贵金属名称
	 * 
	 * @param preciousMetalId
	 * @param dao
	 * @return
	 */
	public static String getPreciousMetalNameById(String preciousMetalId,
			IPublicDAO dao) throws FindDataException {
		// A null or empty id gives "" without a lookup. A failed lookup for any other id
		// propagates FindDataException.
		if (preciousMetalId == null || preciousMetalId.equals("")) {
			return "";
		}
		SellPreciousMetal po = (SellPreciousMetal) dao.findByKey(
				SellPreciousMetal.class, preciousMetalId, false);
		return po.getMetalName();
	}

	/**
	 * 产生发货通知单
	 * 
	 * @param formType
	 * @param billId
	 * @param glideNo
	 * @param estimatTime
	 * @param dao
	 * @return 创建之前是否已经有了发货通知单
	 * @throws FindDataException
	 * @throws AddDataException
	 */
	public static boolean createSendGoodsBill(String formType, String billId,
			String glideNo, Date estimatTime, IPublicDAO dao,String clientId,String barCode)
			throws FindDataException, AddDataException {
		SellSendGoodsBill sendGoodsBill = ErpCommon.getSendGoodsBill(formType,
				billId, dao);
		// Starts true and is cleared only when a new bill is made. So the method returns true when
		// a bill already existed, not when one was created.
		boolean isCreatedSendGoodsBill = true; //是否已经创建了发货通知单
		if (sendGoodsBill == null) { //判断是否已经有了发货通知单
			isCreatedSendGoodsBill = false;
			// The new bill starts with isEnter, state, isPrinted and isSigned all "0". An existing
			// bill is left as is; the passed glideNo, time, client and barcode are not applied to
			// it.
			sendGoodsBill = new SellSendGoodsBill();
			sendGoodsBill.setFormType(formType);
			sendGoodsBill.setFormId(billId);
			sendGoodsBill.setGlideNo(glideNo);
			sendGoodsBill.setIsEnter("0");
			sendGoodsBill.setState("0");
			sendGoodsBill.setIsPrinted("0");
			sendGoodsBill.setIsSigned("0");
			sendGoodsBill.setEstimatTime(estimatTime);
			sendGoodsBill.setClientId(clientId);
			sendGoodsBill.setBarCode(barCode);
			
			dao.save(sendGoodsBill, false);
		}

		return isCreatedSendGoodsBill;
	}

	/**
	 * 获取所有有效用户
	 * 
	 * @param publicDAO
	 * @return
	 * @throws FindDataException
	 */
	public static List getUses(IPublicDAO publicDAO) throws FindDataException {
		// Returns every SysUser with state '0' as entities.
		String query = "from SysUser as po where po.state='0'";
		return publicDAO.find(query, false);
	}
	
	/**
	 * 获取员工isByJob为0的所有有效用户
	 * 
	 * @param publicDAO
	 * @return
	 * @throws FindDataException
	 */
	public static List getUsesNoOperationer(IPublicDAO publicDAO) throws FindDataException {
		// Narrows the active users to those whose linked employee has isByJob '0'. Users without a
		// matching employee are excluded by the join.
		String query = "select po from SysUser as po,EmployeeBaseInfo as e where e.employeeId=po.employeeId "+
		"and e.isByJob='0' and po.state='0'";
		return publicDAO.find(query, false);
	}

	/**
	 * 去掉小数末尾的0,最多保留两位小数(直接截取,不做四舍五入)
	 * 
	 * @param str
	 *            金额
	 */
	public static String dislodgeZero(String str) {
		// Splits on a literal dot. Input without a dot, or ending in a dot (split drops the empty
		// trailing part), returns just the integer part. A null string throws
		// NullPointerException.
		String[] temp = str.split("\\.");
		String ret = temp[0];
		if (temp.length > 1) {// 有小数
			String temp1 = temp[1];
			if (temp1.length() >= 2) {// 小数位至少两位
				// Only the first two decimals are examined, and the rest is cut off without
				// rounding.
				if (temp1.substring(0, 1).equals("0")
						|| temp1.substring(1, 2).equals("0")) {
					// "12.05" keeps "05", "12.50" keeps "5" and "12.00" or "12.003" keep nothing,
					// giving "12".
					if (temp1.substring(0, 1).equals("0")
							&& !temp1.substring(1, 2).equals("0")) {// 取两位
						ret = new StringBuilder(String.valueOf(ret)).append(
								".").append(temp1.substring(0, 2)).toString();
					} else if (!temp1.substring(0, 1).equals("0")
							&& temp1.substring(1, 2).equals("0")) {// 取第一位
						ret = new StringBuilder(String.valueOf(ret)).append(
								".").append(temp1.substring(0, 1)).toString();
					}
					// 不取
				} else {// 取两位
					// Neither digit is zero, so both are kept: "12.345" becomes "12.34".
					ret = new StringBuilder(String.valueOf(ret)).append(".")
							.append(temp1.substring(0, 2)).toString();
				}
			} else {// 小数位只有一位
				// A single decimal is kept unless it is zero: "12.7" stays, "12.0" becomes "12".
				if (temp1.substring(0, 1).equals("0")) {
					// 不取
				} else {
					ret = new StringBuilder(String.valueOf(ret)).append(".")
							.append(temp1.substring(0, 1)).toString();
				}
			}
		} else {
			ret = temp[0];
		}
		return ret;
	}

	/**
	 * 通过资产类型编号获得资产类型名称
	 * 
	 * @param dao
	 * @param typeId
	 * @return
	 */
	public static String getAssetsTypeNameByTypeId(IPublicDAO dao, String typeId) {
		// Null id throws NullPointerException; a failed key lookup returns null.
		if (typeId == null)
			throw new NullPointerException();

		try {
			AssetsType po = (AssetsType) dao.findByKey(AssetsType.class,
					typeId, false);
			return po.getTypeName();
		} catch (FindDataException e) {
			return null;
		}
	}

	/**
	 * 根据当前莱卡取得下一莱卡号
	 * 
	 * @param glideNo
	 * @return
	 */
	public static String getNextGlideNo(String glideNo) {
		if (glideNo == null || glideNo.equals("")) {
			return "";
		}
		String str = "";
		String pre = "";

		try {
			String ints = "0123456789";
			// Finds the first run of digits, increments it as a BigInteger and keeps the text
			// before and after it. For example "AB0099X" becomes "AB0100X". Only the first run
			// changes.
			for (int i = 0; i < glideNo.length(); i++) {
				String temp = glideNo.substring(i, i + 1);
				if (ints.indexOf(temp) != -1) {
					pre = glideNo.substring(0, i);
					int end = i;
					while (end < glideNo.length()
							&& ints.indexOf(glideNo.charAt(end)) != -1) {
						end++;
					}
					str = glideNo.substring(i, end);
					String newStr = new BigInteger(str).add(BigInteger.ONE).toString();
					// Restores leading zeros lost by the BigInteger conversion, so "007" becomes
					// "008". A carry can widen the run, so "A999" becomes "A1000".
					while (newStr.length() < str.length()) {
						newStr = "0" + newStr;
					}
					return new StringBuilder(String.valueOf(pre)).append(
							newStr).append(glideNo.substring(end)).toString();
				}
			}
		} catch (Exception e) {
			// Any exception during the increment returns an empty string.
			return "";
		}

		// Reached only when the string contains no digit. pre and str are still empty then, so the
		// result is "".
		return new StringBuilder(String.valueOf(pre)).append(str).toString();
	}
	
	/**
	 * 根据扫描号取得员工的扫描工作量记录
	 * @param scanId
	 * @param dao
	 * @return
	 */
	public static List getUserScanProducts(String scanId, IPublicDAO dao) throws FindDataException{
		// Quotes in scanId are doubled before it is placed in the query. A null scanId throws
		// NullPointerException. The WorkUserWorkload rows come back as entities.
		String query = "from WorkUserWorkload as po where po.scanId='" + scanId.replace("'", "''") + "'";
		return dao.find(query, false);
	}

}
