/*
 * Supplies the queries behind client price maintenance. These are paged lists of active clients
 * the current user may access, optionally within an area set, and reads and deletes of
 * CrmClientPrice rows per client and product. It also reads a client's sales orders within an
 * accept-time range and the product prices recorded on an order, all through the IPublicDAO the
 * caller passes in.
 */
package com.solravex.erp.crm.dao;

import com.solravex.erp.crm.po.CrmClientPrice;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

public class ClientPriceDAO extends PublicDAO {

	/**
	 * The user is always the current user from the request bean, not an operator picked on screen;
	 * rows come ordered by full name.
	 */
	public CutPageBean getAllLst(TransBean tb, String area, IPublicDAO dao) throws FindDataException {
		StringBuffer str = new StringBuffer();
		if (area != null && !"".equals(area)) {
			// The area set from createAreas is pasted into the IN (...) list unchanged.
			String areas = ErpCommon.createAreas(area, dao);

			str.append("select po from CrmClientInfo as po ,CrmAccessPurview as access ");
			str.append("where po.clientId=access.clientId and access.userId='").append(tb.getUserId()).append("'");
			str.append(" and po.state = '0' and po.area in (").append(areas).append(") ");
			str.append(" order by po.fullName");

		} else {

			str.append("select po ");
			str.append("from CrmClientInfo as po ");
			str.append(", CrmAccessPurview as access ");
			str.append("where po.clientId=access.clientId and access.userId='").append(tb.getUserId()).append("'");
			str.append(" and  po.state = '0'  order by po.fullName");
		}
		dao.reInit(tb);
		// 查找数据库
		return dao.findCutPage(str.toString(), true);
	}

	/**
	 * Sort column and direction from the request bean are appended as given, e.g. sort fullName
	 * with type desc gives "order by po.fullName desc".
	 */
	public CutPageBean getSortLst(TransBean tb, String area, IPublicDAO dao) throws FindDataException {
		StringBuffer queryStr = new StringBuffer();
		if (area != null && !"".equals(area)) {
			String areas = ErpCommon.createAreas(area, dao);

			queryStr
					.append("select po from CrmClientInfo as po ,CrmAccessPurview as access where po.clientId=access.clientId and access.userId='")
					.append(tb.getUserId()).append("'");
			queryStr.append(" and po.state = '0' and po.area in (").append(areas).append(")");
			queryStr.append(" order by po.").append(tb.getSort()).append(" ").append(tb.getSortType());
		} else {
			queryStr.append("select po from CrmClientInfo as po , CrmAccessPurview as access where po.clientId=access.clientId and access.userId='").append(tb.getUserId()).append("'");
			queryStr.append(" and po.state = '0' order by po.").append(tb.getSort()).append(" ").append(tb.getSortType());
		}
		dao.reInit(tb);
		// 查找数据
		CutPageBean cutPage = dao.findCutPage(queryStr.toString(), true);
		// 返回页面数据
		return cutPage;
	}

	/**
	 * 获得某个客户的某个产品的客户变动价
	 * @param clientId
	 * @param productId
	 * @throws FindDataException 
	 */
	public CrmClientPrice getClientPrice(String clientId, String productId, IPublicDAO dao) throws FindDataException {
		StringBuffer str = new StringBuffer();
		str.append("from CrmClientPrice as po ");
		str.append("where po.clientId='").append(clientId).append("' and productId='").append(productId).append("'");
		List<?> list = dao.find(str.toString(),false);
		// Returns the first price row for the client and product pair, or null when there is none;
		// any further matches are ignored.
		CrmClientPrice po = null;
		if(list.size()>0){
			po = (CrmClientPrice) list.get(0);
		}
		return po;
	}
	//获得某个客户的价格列表
	public List<?> getProductPrice(String srcClientId, IPublicDAO dao)
			throws FindDataException {
		StringBuffer str = new StringBuffer();
		str.append("from CrmClientPrice as po ");
		str.append("where po.clientId='").append(srcClientId).append("'");
		return dao.find(str.toString(),false);
	}
	/**
	 * 删除原有的价格
	 * @param desClientId
	 * @throws DeleteDataException
	 */
	public void delClientPrice(String desClientId, IPublicDAO dao) throws DeleteDataException {
		// Deletes every price row of the given client in one statement.
		StringBuffer str = new StringBuffer();
		str.append("from CrmClientPrice as po ");
		str.append("where po.clientId='").append(desClientId).append("'");
		dao.delete(str.toString(),false);
	}
	/**
	 * 获得接收日期段内订单列表
	 * @param clientId
	 * @param acceptTime_start
	 * @param acceptTime_end
	 * @return
	 * @throws FindDataException 
	 */
	public List getOrderList(String clientId, String acceptTime_start, String acceptTime_end, IPublicDAO dao) throws FindDataException {
		StringBuffer str = new StringBuffer();
		str.append("from SellOrderForm as po ");
		// Both bounds are inclusive and the given text is compared against acceptTime. Only orders
		// with state '0' are returned.
		str.append("where po.clientId='").append(clientId).append("' and po.acceptTime>='").append(acceptTime_start).append("' and po.acceptTime<='").append(acceptTime_end).append("' and po.state='0'");
		return dao.find(str.toString(),false);
	}
	/**
	 * 根据订单获得产品价格列表
	 * @param billId
	 * @return
	 * @throws FindDataException 
	 */
	public List getProductPriceByOrderId(String billId, IPublicDAO dao) throws FindDataException {
		StringBuffer str = new StringBuffer();
		str.append("from SellProductPrice as po ");
		// Only price rows whose formType is '0' and whose formId equals the bill id are returned.
		str.append("where po.formType='0' and  po.formId='").append(billId).append("'");
		return dao.find(str.toString(),false);
	}

}
