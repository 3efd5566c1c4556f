/*
 * Searches FaRegistryInfo entries by number, name, employee and status, and serves the list, add
 * and Excel export pages through FaRegistryInfoBusi. postFind builds HQL from whichever filters
 * the request carries, joining them with where or and. It then keeps rows with state '0' and
 * orders them by datetime, newest first.
 */
package com.solravex.erp.office.delegate;

import com.solravex.erp.office.busi.FaRegistryInfoBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class FaRegistryInfoDelegate extends PublicDelegate
{
	/**
	 * 继承基类构建
	 */
	public FaRegistryInfoDelegate() throws Exception{ super(); }
	
	/**
     * 设置业务逻辑对象
     */
	protected void setDAO() throws Exception{ DAOLocal = new FaRegistryInfoBusi();}
	/**
	 * 重写查找
	 */
	public Object postFind() throws Exception{
	//返回查询结果
    	String farNumber = request.getParameter("farNumber");
    	String name = request.getParameter("name");
    	String employeeName = request.getParameter("employeeName");
    	String status = request.getParameter("status");

    	StringBuffer findBuf = new StringBuffer();
    	findBuf.append("from FaRegistryInfo as po");
    	String sub = " where ";
	    	// farNumber and name are partial matches. Only null is checked, so an empty value adds
	    	// like '%%', which matches every non-null value.
	    	if (farNumber != null) {
	    		farNumber = new String(farNumber.getBytes("ISO8859_1"), "GBK").replace("'", "''");
	    		findBuf.append(sub).append(" po.farNumber like '%").append(farNumber).append("%' ");
	    		sub = " and ";
	    	}
	    	if (name != null) {
	    		name = new String(name.getBytes("ISO8859_1"), "GBK").replace("'", "''");
	    		findBuf.append(sub).append(" po.name like '%").append(name).append("%' ");
	    		sub = " and ";
	    	}
	    	if (employeeName != null && employeeName.trim().length() > 0) {
	    		employeeName = new String(employeeName.getBytes("ISO8859_1"), "GBK").replace("'", "''");
	    		// An employee name maps to user ids by joining EmployeeBaseInfo to SysUser on
	    		// employeeId, so po.employeeId is compared with user ids. The name must match
	    		// exactly, and a blank name is skipped.
	    		String getUserId = "select su.userId from EmployeeBaseInfo as eb , SysUser as su where eb.employeeId = su.employeeId and eb.employeeName='"+employeeName+"'";
	    		findBuf.append(sub).append(" po.employeeId in (").append(getUserId).append(") ");
	    		sub = " and ";
	    	}
	    	if (status != null && status.trim().length() > 0) {
	    		status = new String(status.getBytes("ISO8859_1"), "GBK");
	    		// status is not quoted but parsed as a long, so only a number reaches the query;
	    		// for example ' 2 ' gives po.status =2. A non-numeric value throws
	    		// NumberFormatException, and the search fails.
	    		findBuf.append(sub).append(" po.status =").append(Long.parseLong(status.trim()));
	    		sub = " and ";
	    	}    	
    	// If sub is still where, no filter was added, so the state condition has to open the
    	// clause itself.
    	if (sub.equals(" where "))
    		findBuf.append(" where po.state='0' ");
    	else
    		findBuf.append(" and po.state='0' ");
    	findBuf.append(" order by po.datetime desc");
    	setFindQuery(findBuf.toString());
    	return ((FaRegistryInfoBusi)DAOLocal).postFind(transBean);
	}
	
	/**
	 *设置列表各个值
	 */
	protected Object setDoLstData()throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, Exception{
	    super.setDoLstData();
		String pKey = request.getParameter("pKey");
		transBean.setBussObj(pKey);
		return transBean;	
	}
	/**
	 * 增加页面
	 */
	public void toAdd() throws FindDataException,Exception{
		// typeId is passed through to the add page together with whatever the business object's
		// toAdd returns for transBean.
		request.setAttribute("typeId", request.getParameter("typeId"));
	    request.setAttribute("adddata",((FaRegistryInfoBusi)DAOLocal).toAdd(transBean));
	}
	
	/**
	 * 导出Excel数据
	 */
	public void toExcel() throws FindDataException{
	    // The export takes no filters from the request, and its rows come only from the business
	    // object's toExcel.
	    request.setAttribute("finddata",((FaRegistryInfoBusi)DAOLocal).toExcel());
	}	
}
