/*
 * Pages the extra-fee records, CrmHappenFee, either for one client or for all clients. It also
 * lists a client's active linkmen as Struts LabelValueBean pairs.
 */
package com.solravex.erp.crm.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class HappenFeeDAO extends PublicDAO {
	/**
	 * 获取特定客户的所有杂费
	 * @param tb
	 * @param clientId
	 * @param dao
	 * @return
	 * @throws FindDataException 
	 */
	public CutPageBean getAllLst(TransBean tb, String clientId, IPublicDAO dao) throws FindDataException {

		String query = null;
		// A null or empty client id drops the client filter, so every fee is listed, newest
		// happenTime first. Otherwise single quotes in the id are doubled.
		if (clientId != null && !"".equals(clientId)) {
			StringBuffer str = new StringBuffer();
			str.append("from CrmHappenFee as po ");
			str.append("where po.clientId='").append(clientId.replace("'", "''"));
			str.append("' order by po.happenTime desc");
			query = str.toString();
		} else {
			query = "from CrmHappenFee as po order by po.happenTime desc";
		}
		// 初始化dao
		dao.reInit(tb);
		// 获取数据集合
		CutPageBean cutPage = dao.findCutPage(query, true);
		// 返回页面数据
		return cutPage;
	}
	/**
	 * 获得特定客户的特定排序杂费
	 * @param tb
	 * @param dao
	 * @param clientId
	 * @return
	 * @throws FindDataException 
	 */
	public CutPageBean getSortLst(TransBean tb, String clientId, IPublicDAO dao) throws FindDataException {
		StringBuffer queryStr = new StringBuffer();
		String query = null;
		if (clientId != null && !"".equals(clientId)) {
			queryStr.append("from CrmHappenFee as po ");
			queryStr.append("where po.clientId='").append(clientId.replace("'", "''"));
			// Sort column and direction come from the request bean unchanged, e.g. "happenTime
			// asc".
			queryStr.append("' order by po.").append(tb.getSort()).append(" ").append(tb.getSortType());
			query = queryStr.toString();
		} else {
			queryStr.append("from CrmHappenFee as po order by po.").append(tb.getSort()).append(" ").append(tb.getSortType());
			query = queryStr.toString();
		}
		dao.reInit(tb);
		// 查找数据
		CutPageBean cutPage = dao.findCutPage(query, true);
		// 返回页面数据
		return cutPage;
	}
	public List<LabelValueBean> getLinkmanListByClientId(String clientId, IPublicDAO dao) throws FindDataException {
		StringBuffer str = new StringBuffer();
		str.append("select po.linkmanName,po.linkmanId from CrmLinkman as po ");
		// Linkmen are sorted by name. A null client id is appended as the text null inside the
		// quotes.
		str.append("where po.state='0' and po.clientId='").append(clientId == null ? null : clientId.replace("'", "''")).append("' order by po.linkmanName");
		List<?> list = dao.find(str.toString(),false);
		List<LabelValueBean> returnList = new ArrayList<LabelValueBean>();
		if(list.size()>0){
			for(int i=0;i<list.size();i++){
				Object[] temp = (Object[])list.get(i);
				// Each row is [linkmanName, linkmanId]; the name becomes the label and the id the
				// value. With no rows, the empty list is returned.
				LabelValueBean bean = new LabelValueBean((String)temp[0], (String)temp[1]);
				returnList.add(bean);
			}
			return returnList;
		}else{
			return returnList;
		}
	}

}
