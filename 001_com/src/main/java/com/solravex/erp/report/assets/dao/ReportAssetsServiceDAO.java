/*
 * Lists active (state '0') asset service records joined to their registry entry and ordered by
 * service time, through the IPublicDAO the caller supplies.
 */
package com.solravex.erp.report.assets.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

public class ReportAssetsServiceDAO extends PublicDAO {
	/**获取资产维修信息
	 * @param interval 时间区间
	 * @return 维修信息列表
	 */
	public List<?> getAssetsServiceList(String interval,IPublicDAO dao) throws FindDataException{
		// Rows hold 13 values in select order, with serviceId last at index 12.
		String getAssetsServiceSql = null;
		// A null interval throws NullPointerException on this equals call.
		if(interval.equals("0")){// 所有时间区间
			getAssetsServiceSql = "select fi.farNumber," +
					"fi.name," +
					"fi.norms," +
					"fi.model," +
					"s.serFindPerson," +
					"s.serTime," +
					"s.serCause," +
					"s.serInSendPerson," +
					"s.serInSendTime," +
					"s.serUnit," +
					"s.serCost," +
					"s.serFinishTime," +
					"s.serviceId " +
					"from " +
					"AssetsService as s," +
					"FaRegistryInfo as fi " +
					"where " +
					"s.state='0' " +
					"and s.farId=fi.farId " +
					"order by s.serTime";
		}else{
			// Any other interval is matched as a substring of serTime, so "05" keeps each record
			// whose time text contains 05 anywhere; quotes in it are doubled.
			getAssetsServiceSql = "select fi.farNumber," +
					"fi.name," +
					"fi.norms," +
					"fi.model," +
					"s.serFindPerson," +
					"s.serTime," +
					"s.serCause," +
					"s.serInSendPerson," +
					"s.serInSendTime," +
					"s.serUnit," +
					"s.serCost," +
					"s.serFinishTime," +
					"s.serviceId " +
					"from " +
					"AssetsService as s," +
					"FaRegistryInfo as fi " +
					"where " +
					"s.state='0' " +
					"and s.farId=fi.farId " +
					"and s.serTime like'%"+interval.replace("'", "''")+"%' " +
					"order by s.serTime";
		}
		return dao.find(getAssetsServiceSql, false);
	}
}
