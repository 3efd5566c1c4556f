/*
 * Builds the HQL behind the client screens. This covers paged client lists limited to the clients
 * a user may reach through CrmAccessPurview, with an optional area filter, and lookups and deletes
 * keyed by user, client or area. Each method assembles its query in a StringBuffer and runs it
 * through the IPublicDAO passed in, so the caller owns the session and any transaction. Access
 * rows tie a user id to a client id, and the paged lists join client and access on that client id.
 */
package com.solravex.erp.crm.dao;

import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.List;

public class ClientInfoDAO extends PublicDAO {

	/**
	 * Pages the active clients the chosen operator may access, ordered by area and then full name.
	 * A non-empty area limits the list to the set that ErpCommon.createAreas returns for it.
	 */
	public CutPageBean getAllLst(TransBean tb, String area, IPublicDAO dao)
			throws FindDataException {
		StringBuffer str = new StringBuffer();
		String operationer = null;
		// The "operationer" business value is used when it has non-blank text, with each single
		// quote doubled, e.g. ab'c becomes ab''c. Otherwise the current user's id is used.
		if (tb.getBussObj("operationer") != null
				&& !tb.getBussObj("operationer").toString().trim().equals("")) {
			operationer = tb.getBussObj("operationer").toString().replace("'", "''");
		} else {
			operationer = tb.getUserId();
		}
		if (area != null && !"".equals(area)) {
			// The return value of createAreas is pasted inside the IN (...) parentheses without
			// change.
			String areas = ErpCommon.createAreas(area, dao);

			str
					.append(
							"select info from CrmClientInfo as info,CrmAccessPurview as access where ")
					.append("info.clientId=access.clientId ");
			str.append("and info.state = '0' and info.area in (").append(areas)
					.append(") ");
			str.append("and access.userId='").append(operationer).append("' ");
			str.append("order by info.area, info.fullName");
		} else {
			str
					.append(
							"select info from CrmClientInfo as info,CrmAccessPurview as access where ")
					.append(" info.clientId=access.clientId ");
			// The trailing "and " joins directly to the access filter on the next line; the two
			// branches differ only in the area condition.
			str.append("and info.state = '0' and ");
			str.append(" access.userId='").append(operationer).append("' ");
			str.append("order by info.area, info.fullName");
		}

		dao.reInit(tb);
		return dao.findCutPage(str.toString(), true);
	}

	/**
	 * Same filters as getAllLst, but ordered by the request bean's sort column and direction after
	 * they pass through safeSort and safeSortType.
	 */
	public CutPageBean getSortLst(TransBean tb, String area, IPublicDAO dao)
			throws FindDataException {
		StringBuffer queryStr = new StringBuffer();
		String operationer = null;
		if (tb.getBussObj("operationer") != null
				&& !tb.getBussObj("operationer").toString().trim().equals("")) {
			operationer = tb.getBussObj("operationer").toString().replace("'", "''");
		} else {
			operationer = tb.getUserId();
		}
		if (area != null && !"".equals(area)) {
			String areas = ErpCommon.createAreas(area, dao);

			queryStr
					.append(
							"select info from CrmClientInfo as info,CrmAccessPurview as access where ")
					.append("info.clientId=access.clientId ");
			queryStr.append("and info.state = '0' and info.area in (").append(
					areas).append(") ");
			queryStr.append("and access.userId='").append(operationer).append(
					"' ");
			queryStr.append("order by info.").append(safeSort(tb.getSort())).append(" ")
					.append(safeSortType(tb.getSortType()));
		} else {
			queryStr
					.append(
							"select info from CrmClientInfo as info,CrmAccessPurview as access where ")
					.append(" info.clientId=access.clientId ");
			queryStr.append("and info.state = '0' and ");
			queryStr.append("access.userId='").append(operationer).append(
					"' ");
			queryStr.append("order by info.").append(safeSort(tb.getSort())).append(" ")
					.append(safeSortType(tb.getSortType()));
		}
		dao.reInit(tb);
		// 查找数据
		CutPageBean cutPage = dao.findCutPage(queryStr.toString(), true);
		// 返回页面数据
		return cutPage;
	}

	/**
	 * Keeps the sort text only when it is a dotted path of identifiers, e.g. "fullName" or
	 * "client.area". Anything else, including null or "area desc", falls back to "area".
	 */
	private String safeSort(String sort) {
		if (sort != null && sort.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*")) {
			return sort;
		}
		return "area";
	}

	/**
	 * Accepts asc or desc in any letter case and returns it unchanged. Any other value, null
	 * included, yields an empty string, so the order by clause uses the default ascending
	 * direction.
	 */
	private String safeSortType(String sortType) {
		if ("asc".equalsIgnoreCase(sortType) || "desc".equalsIgnoreCase(sortType)) {
			return sortType;
		}
		return "";
	}

	/**
	 * 获得所有客户名称
	 * @param publicDao
	 * @return
	 * @throws FindDataException
	 */
	public List<?> getAllClientList(IPublicDAO publicDao) throws FindDataException {
		// Each result row is a two-element array of fullName and clientId, covering all active
		// clients regardless of access rows.
		StringBuffer str = new StringBuffer();
		str.append("select po.fullName,po.clientId from CrmClientInfo as po ");
		str.append("where po.state = '0'  order by po.area,po.fullName ");
		return publicDao.find(str.toString(),false);
	}

	/**
	 * Returns fullName and clientId pairs for the active clients the given operator has access
	 * rows for, in area-then-name order.
	 */
	public List<?> getSelectedClientList(String operationer, IPublicDAO publicDAO) throws FindDataException {
		StringBuffer str = new StringBuffer();
		str.append("select client.fullName,client.clientId ");
		str.append("from CrmClientInfo as client,CrmAccessPurview as access where ");
		str.append(" client.clientId=access.clientId ");
		str.append("and access.userId='").append(operationer).append("' ");
		str.append("and  client.state = '0'  order by client.area,client.fullName ");
		return publicDAO.find(str.toString(),false);
	}

	/**
	 * Deletes every access row of the user; only CrmAccessPurview is touched.
	 */
	public void delAccessByUserId(String operationer, IPublicDAO dao) throws DeleteDataException {
		StringBuffer str = new StringBuffer();
		str.append("from CrmAccessPurview as po ");
		str.append("where po.userId='").append(operationer).append("'");
		dao.delete(str.toString(),false);
	}

	/**
	 * Lists the active clients of exactly one area as fullName/clientId pairs; unlike the paged
	 * lists, the area is not expanded through createAreas.
	 */
	public List<?> getClientByArea(String area, IPublicDAO dao) throws FindDataException {
		StringBuffer str = new StringBuffer();
		str.append("select client.fullName,client.clientId ");
		str.append("from CrmClientInfo as client ");
		str.append("where client.state = '0' and client.area='").append(area).append("'");
		str.append(" order by client.area,client.fullName ");
		return dao.find(str.toString(),false);
	}

	public List<?> getParentOperationerSubject(String operationer, IPublicDAO dao) throws FindDataException {
		StringBuffer str = new StringBuffer();
		str.append("from BaseOperationerSubject as po ");
		str.append("where po.userId='").append(operationer).append("' ");
		str.append("order by po.userId");
		return dao.find(str.toString(),false);
	}

	/**
	 * True when at least one access row links the user to the client; several matching rows still
	 * give a single true.
	 */
	public boolean isHadAccessPurview(String parentId, String clientId, IPublicDAO dao) throws FindDataException {
		StringBuffer str = new StringBuffer();
		str.append("from CrmAccessPurview as po ");
		str.append("where po.userId='").append(parentId).append("' ");
		str.append("and po.clientId='").append(clientId).append("'");
		List<?> list = dao.find(str.toString(),false);
		if(list.size()>0){
			return true;
		}else{
			return false;
		}
	}

	public void delAccessByUserIdAndClientId(String operationer, String clientId, IPublicDAO dao) throws DeleteDataException {
		StringBuffer str = new StringBuffer();
		str.append("from CrmAccessPurview as po ");
		str.append("where po.userId='").append(operationer).append("' ");
		str.append("and clientId='").append(clientId).append("'");
		dao.delete(str.toString(),false);
		
	}

	/**
	 * Removes the client's access rows for every user at once.
	 */
	public void delAccessByClientId(String clientId, IPublicDAO publicDAO) throws DeleteDataException {
		StringBuffer str = new StringBuffer();
		str.append("from CrmAccessPurview as po ");
		str.append("where clientId='").append(clientId).append("'");
		publicDAO.delete(str.toString(),false);
		
	}

	/**
	 * Returns "1" if an active client already has exactly this full name and "0" otherwise. A null
	 * name becomes the text null in the query, so it only matches a client literally named that.
	 */
	public String checkName(IPublicDAO publicDao, String fullName) throws FindDataException {
		// 单引号转义,避免名称中的引号破坏查询语句
		String escapedName = fullName == null ? null : fullName.replace("'", "''");
		StringBuffer str = new StringBuffer();
		str.append("from CrmClientInfo as po ");
		str.append("where po.state='0' and po.fullName ='").append(escapedName).append("'");
		List<?> list = publicDao.find(str.toString(),false);
		if(list.size()>0){
			return "1";
		}else{
			return "0";
		}
	}

	public List<?> getCommissionList(String clientId, IPublicDAO dao)
			throws FindDataException {
		StringBuffer str = new StringBuffer();
		str.append("from CrmSalesmanCommission as po ");
		str.append("where po.clientId='").append(clientId).append("' ");
		str.append("order by po.commissionId");
		return dao.find(str.toString(),false);
	}

	/**
	 * Reads the client's balance from SellClientAccountant, using the second argument as the
	 * client id. With no row it returns zero; with several, only the first row counts.
	 */
	public BigDecimal getClientMoneyByClientId(IPublicDAO dao, String typeId) throws FindDataException {
		StringBuffer str = new StringBuffer();
		str.append("select po.clientMoney from SellClientAccountant as po ");
		str.append("where po.clientId='").append(typeId).append("'");
		List<?> list = dao.find(str.toString(),false);
		if(list.size()>0){
			
			return (BigDecimal)list.get(0);
		}else{
			return new BigDecimal(0);
		}
	}
	/**
	 * Returns the client's active sales orders; getReturnFormByClientId does the same for return
	 * work forms.
	 */
	public List getOrderFormByClientId(String srcClientId, IPublicDAO dao) throws FindDataException
	{
		StringBuffer str = new StringBuffer();
		str.append("from SellOrderForm as po ");
		str.append("where po.clientId='").append(srcClientId).append("' and po.state='0'");
		return dao.find(str.toString(),false);
	}
	public List getReturnFormByClientId(String srcClientId, IPublicDAO dao) throws FindDataException
	{
		StringBuffer str = new StringBuffer();
		str.append("from SellReturnWorkForm as po ");
		str.append("where po.clientId='").append(srcClientId).append("' and po.state='0'");
		return dao.find(str.toString(),false);
	}

}
