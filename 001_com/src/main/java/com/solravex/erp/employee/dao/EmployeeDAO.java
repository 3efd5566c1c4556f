/*
 * Employee data-access helpers that build HQL strings and run them through an IPublicDAO passed in
 * by the caller. Two methods page through active, non-system employees, optionally filtered by one
 * department, sorted by priority or by a column chosen in the request. The rest check whether an
 * employee number is taken, or use the SysUser rows tied to an employee ID to disable users,
 * remove work-process links, clear client operators and delete operator links. None of these
 * methods begins a transaction or opens a session itself.
 */
package com.solravex.erp.employee.dao;

import com.solravex.util.Common;
import com.solravex.erp.base.po.BaseOperationerSubject;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.work.dao.WorkProcessDAO;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.system.po.SysUser;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

public class EmployeeDAO extends PublicDAO {
	public EmployeeDAO(){}

	// 排序字段/方向只保留字母、数字、下划线和点
	private static String sqlName(Object name) {
		// Keeps only letters, digits, underscore and dot: "joinTime" passes unchanged, "name;x"
		// becomes "namex", and null stays null, which prints as "null" when concatenated.
		return name == null ? null : name.toString().replaceAll("[^A-Za-z0-9_.]", "");
	}

//	 员工列表查询
	public CutPageBean getAllLst(TransBean transBean,String deptId,IPublicDAO publicDAO) throws FindDataException {
		String hql = null;
		// A null or empty deptId means no department condition; rows come in ascending priority
		// order.
		if(deptId==null||"".equals(deptId)){
			hql = "from EmployeeBaseInfo as employee where employee.state = '0' and employee.isSystem='0' order by employee.priority";
		}else{
			hql = "from EmployeeBaseInfo as employee where employee.state = '0' and employee.isSystem='0' and employee.deptId='"+Common.escapeQuote(deptId)+"' order by employee.priority";
		}
		publicDAO.reInit(transBean);
		return publicDAO.findCutPage(hql,true);
	}

	// 员工列表查询
	public CutPageBean getSortLst(TransBean transBean,String deptId,IPublicDAO publicDAO) throws FindDataException {
		String hql = null;
		if(deptId==null||"".equals(deptId)){
			// Column and direction come from the TransBean after sqlName; for example, sort
			// "joinTime" with sortType "desc" gives "order by employee.joinTime desc".
			hql = "from EmployeeBaseInfo as employee where employee.state = '0' and employee.isSystem='0' order by employee."+sqlName(transBean.getSort())+" "+sqlName(transBean.getSortType());
		}else{
			hql = "from EmployeeBaseInfo as employee where employee.state = '0' and employee.isSystem='0' and employee.deptId='"+Common.escapeQuote(deptId)+"' order by employee."+sqlName(transBean.getSort())+" "+sqlName(transBean.getSortType());
		}
		publicDAO.reInit(transBean);
		return publicDAO.findCutPage(hql,true);
	}

	/**
	* 根据编号验证是否重复
	 * @param publicDao
	 * @param number  编号
	 * @return 0:没有重复 1:有重复
	 * @throws FindDataException
	 */
	public String checkNumber(IPublicDAO publicDao, String number)throws FindDataException {
		// A number counts as taken when an active employee (state '0') has it, or a state '1'
		// employee with a non-null gradTime has it; any other state '1' record does not block it.
		String hql="from EmployeeBaseInfo as employee where (employee.state = '0' or (employee.state='1' and employee.gradTime is not null)) and number='"+Common.escapeQuote(number)+"'";
		List<?> lst=publicDao.find(hql, false);
		if(lst.size()>0){
			return "1";
		}
		return "0";
	}

	/**
	 * 作废员工,禁用用户
	 * @param empId
	 * @param publicDAO
	 * @throws FindDataException
	 */
	public void  delUserByEmployeeId(String empId,IPublicDAO publicDAO) throws FindDataException {
		String hql = "from SysUser as user where user.employeeId='"+Common.escapeQuote(empId)+"'";
		List<?>  lst=publicDAO.find(hql,false);
		// Each user linked to the employee gets state "1" on the loaded object; this method makes
		// no save or update call.
		for(int i=0;i<lst.size();i++){
			SysUser po=(SysUser)lst.get(i);
			po.setState("1");
		}
	}
	/**
	 * 删除员工,并删除工序和用户的关系
	 * @param empId
	 * @param publicDAO
	 * @throws FindDataException
	 * @throws DeleteDataException
	 */
	public void delCraftUserBy(String empId, IPublicDAO  publicDAO)throws FindDataException, DeleteDataException {
		String hql ="from SysUser as user where user.employeeId='"+Common.escapeQuote(empId)+"'";
		List<?>  lst=publicDAO.find(hql,false);
		// Only the first matching user is used; when no user is linked, nothing is removed.
		if(lst.size()>0){
			SysUser po = (SysUser) lst.get(0);
			WorkProcessDAO work = new WorkProcessDAO();
			work.delCraftUserByUserId(po.getUserId(),publicDAO);
		}
	}

	/**
	 *删除员工时,判断录入的客户信息里面采购或销售人员是否是该员工,如果是将其置空
	 * @param empId
	 * @param publicDAO
	 * @throws FindDataException
	 */
	public void delClientSalesman(String empId,IPublicDAO publicDAO) throws FindDataException {
		String hql ="from SysUser as user where user.employeeId='"+Common.escapeQuote(empId)+"'";
		List<?>  lst=publicDAO.find(hql,false);
		if(lst.size()>0){
			SysUser po = (SysUser) lst.get(0);
			// Clients whose operationer equals that user's ID have it set to null; only the first
			// linked user is checked.
			hql ="from CrmClientInfo as client where client.operationer= '"+po.getUserId()+"'";
			lst=publicDAO.find(hql,false);
			for(int i=0;i<lst.size();i++){
				CrmClientInfo client=(CrmClientInfo)lst.get(i);
				client.setOperationer(null);
			}
		}
	}


	/**
	 *删除员工时,同时删除客户操作员关联表的数据
	 * @param empId
	 * @param publicDAO
	 * @throws FindDataException
	 * @throws DeleteDataException
	 */
	public void delOperationerSubjectByEmployeeId(String empId, IPublicDAO publicDAO) throws FindDataException,DeleteDataException {
		// The join reaches operator-subject rows through the user linked to this employee, and
		// each is deleted in turn.
		String hql = "SELECT oper FROM BaseOperationerSubject as oper,SysUser as user where oper.userId=user.userId and user.employeeId='"+Common.escapeQuote(empId)+"'";
		List<?>  lst=publicDAO.find(hql,false);
		for(int i=0;i<lst.size();i++){
			BaseOperationerSubject po=(BaseOperationerSubject)lst.get(i);
			publicDAO.delete(po,false);
		}
	}
}
