/*
 * Monthly external return figures: the total returned amount, and that amount split by responsible
 * party. Both methods expand a YYYY-mm string into a range from day 1 to the day
 * Tools.createMaxDay gives. They join forms with state '0' to price lines with formType '1' and
 * isReturn '1'.
 */
package com.solravex.erp.report.returnWork.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.Tools;

import java.util.List;

public class ReportOutReturnResponsibleDAO extends PublicDAO {
	//查询某月的退货数量
	public Object getReturnCount(String year,IPublicDAO dao) throws FindDataException{
		// Despite its name, year is used here as a month string, the same as startMonth below.
		String beginDate=year+"-1";//起始日
		String endDate=year+"-"+Tools.createMaxDay(year);//每月最后一天
		String hql="select sum(price.amount) " +
				"from SellReturnWorkForm as returnform,SellProductPrice as price " +
				"where returnform.state='0' and price.formType='1' and price.isReturn='1' and returnform.returnId=price.formId " +
				"and '"+beginDate+"' <= returnform.acceptTime and returnform.acceptTime <= '"+endDate+"'";
		// Returns the first row's sum, or null when the list is empty.
		List<?> list=dao.find(hql,false);
		if(list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}
	//查询该月间所有的责任人的列表
	public List getResponsiblePartyList(String startMonth,IPublicDAO dao) throws FindDataException{
		String beginDate=startMonth+"-1";//起始日
		String endDate=startMonth+"-"+Tools.createMaxDay(startMonth);//每月最后一天
		// Responsible parties are labelled through SysDataList entries of type responsibleParty
		// and ordered by their priority.
		String hql="SELECT sum(price.amount),data.dataItem,data.dataCode " +
				" FROM SellReturnWorkForm as returnform," +
				"SysDataList as data,SellProductPrice as price where returnform.state='0' and price.formType='1' and price.isReturn='1' and returnform.returnId=price.formId and " +
				"returnform.responsibleParty=data.dataCode and " +
				"data.dataTypeCode='responsibleParty' and data.state='0' and returnform.acceptTime>='"+beginDate+"' " +
				"and returnform.acceptTime<='"+endDate+"' " +
				"group by data.dataCode,data.dataItem,data.priority order by data.priority";
		return dao.find(hql,false);
	}
}
