/*
 * Supplies queries for an output-value report: task paths finished in a date range are found per
 * user, and product prices are looked up per customer form. getUserList gives the distinct users
 * who completed a path between startTime and the end of endTime's day. The ids it returns fit the
 * userId argument of getTaskListByUserId, which returns each of that user's tasks together with
 * the path's processId and isEnd flag.
 */
package com.solravex.erp.report.work.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

/**
 * 计算产值DAO
 * 
 */
@SuppressWarnings("unchecked")
public class ReportWorkDoneDAO extends PublicDAO {
	
	/**
	 * 得到结束该路线上人员
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @return List
	 * @throws FindDataException
	 */
	public List<?> getUserList(String startTime,String endTime,IPublicDAO dao) throws FindDataException {
		// Only paths on tasks with state '0' and a non-null userId count, and GROUP BY path.userId
		// yields one row per user.
		String query = new StringBuilder()
		.append("SELECT path.userId FROM WorkTaskForm task,WorkTaskPath path WHERE task.taskId = path.taskId and task.state = '0' ").append("AND path.successTime >= '")
		.append(Common.escapeQuote(startTime)).append("' AND path.successTime <= '")
		.append(Common.escapeQuote(endTime)).append(" 23:59:59' AND path.userId IS NOT NULL ").append("GROUP BY path.userId").toString();
		return dao.find(query, false);
	}
	
	/**
	 * 统计结束的路线信息
	 * @param userId 用户Id
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @return List
	 * @throws FindDataException
	 */
	public List<?> getTaskListByUserId(String userId,String startTime,String endTime,IPublicDAO dao) throws FindDataException {
		// This query also requires task.formType '0', which getUserList does not, so a user listed
		// there can get no rows here.
		String query = new StringBuilder()
		.append("SELECT task,path.processId,path.isEnd FROM WorkTaskForm task,WorkTaskPath path WHERE task.taskId = path.taskId and task.state = '0' ").append("AND path.successTime >= '")
		.append(Common.escapeQuote(startTime)).append("' AND path.successTime <= '")
		.append(Common.escapeQuote(endTime)).append(" 23:59:59' AND path.userId='").append(Common.escapeQuote(userId)).append("'")
		.append(" AND task.formType='0'").toString();
		return dao.find(query, false);
	}
	
	/**
	 * 得到客户产品的价格
	 * @param formType 表单类型
	 * @param formId 客户表単Id
	 * @param processObject 核定类型
	 * @return List
	 * @throws FindDataException
	 */
	public List getProductPriceList(String formType,String formId,String processObject, IPublicDAO dao) throws FindDataException {
		// Returns SellProductPrice entities for one form type and form id whose product's
		// productProperty equals processObject.
		String query = new StringBuilder()
		.append("SELECT price FROM SellProductPrice as price,BaseProduct as product WHERE product.productId=price.productId and (price.formType = '").append(formType)
		.append("') AND (price.formId = '").append(formId).append("') and product.productProperty='").append(processObject).append("'").toString();
		return dao.find(query, false);
	}

}
