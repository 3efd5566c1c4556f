package com.solravex.system.dao;

import com.solravex.util.Common;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

/**
 * 用户表dao， 继承 {@link PublicDAO} 类
 * @see	PublicDAO
 */
public class UserDAO extends PublicDAO {
	/**
	 * 生成排序子句，排序字段不是属性名时返回默认排序
	 * @param	alias 实体别名
	 * @param	transBean {@link TransBean}
	 * @param	defaultOrder 默认排序
	 * @return	排序子句
	 */
	private static String orderBy(String alias, TransBean transBean, String defaultOrder) {
		String sort = String.valueOf(transBean.getSort());
		if (sort.length() == 0 || !Character.isJavaIdentifierStart(sort.charAt(0))) {
			return defaultOrder;
		}
		for (int i = 1; i < sort.length(); i++) {
			char c = sort.charAt(i);
			if (c != '.' && !Character.isJavaIdentifierPart(c)) {
				return defaultOrder;
			}
		}
		String sortType = String.valueOf(transBean.getSortType()).trim();
		if (!"asc".equalsIgnoreCase(sortType) && !"desc".equalsIgnoreCase(sortType)) {
			sortType = "";
		}
		return alias + "." + sort + " " + sortType;
	}
	/**
	 * 用户数据查询，查询该部门下所有用户（初始化）
	 * @param	transBean {@link TransBean}
	 * @param	deptId 部门id
	 * @param	dao {@link IPublicDAO}
	 * @return	CutPageBean{@link CutPageBean}
	 * @throws	FindDataException 查询异常
	 */
	public CutPageBean getAllLst(TransBean transBean,String deptId, IPublicDAO dao)
	throws FindDataException {
		String hql=null;
		if(deptId!=null && !"".equals(deptId)){
			hql="select user,employee.employeeName from EmployeeBaseInfo as employee,SysUser as user where user.employeeId=employee.employeeId and employee.state = '0' and employee.deptId='"+Common.escapeQuote(deptId)+"' order by employee.priority desc";		
		}else{
			hql="select user,employee.employeeName from EmployeeBaseInfo as employee,SysUser as user where user.employeeId=employee.employeeId and employee.state = '0' order by employee.priority desc";	
		}		
		dao.reInit(transBean);
		//得到数据初始化数据
		return dao.findCutPage(hql,true);
	}
	/**
	 * 用户数据查询，查询该部门下所有用户（排序）
	 * @param	transBean {@link TransBean}
	 * @param	deptId 部门id
	 * @param	dao {@link IPublicDAO}
	 * @return	CutPageBean{@link CutPageBean}
	 * @throws	FindDataException 查询异常
	 */
	public CutPageBean getSortLst(TransBean transBean,String deptId, IPublicDAO dao)
	throws FindDataException{
		String hql=null;
		if(deptId!=null && !"".equals(deptId)){
			hql="select user,employee.employeeName from EmployeeBaseInfo as employee,SysUser as user where user.employeeId=employee.employeeId and employee.state = '0' and employee.deptId='"+Common.escapeQuote(deptId)+"' order by "+orderBy("user", transBean, "employee.priority desc");	
		}else{
			hql="select user,employee.employeeName from EmployeeBaseInfo as employee,SysUser as user where user.employeeId=employee.employeeId and employee.state = '0' order by "+orderBy("user", transBean, "employee.priority desc");
		}
		dao.reInit(transBean);				
		//得到数据初始化数据
		return dao.findCutPage(hql,true);
	}
	/**
	 * 返回该用户所有功能列表（由于同时涉及到其它表的DAO，因此需要传递IPublicDAO参数，以维持一个合法的session连接）
	 * @param	userId 用户id
	 * @param	dao {@link IPublicDAO}
	 * @return	List
	 * @throws	FindDataException 查询异常
	 */
	public List getFuncListByUserId(String userId,IPublicDAO dao) 
	throws FindDataException{
		String hql = "from SysUserFunc as po where po.userId='"+Common.escapeQuote(userId)+"'";
		return dao.find(hql, false);			
	}
	/**
	 * 删除用户对应的功能（由于同时涉及到其它表的DAO，因此需要传递IPublicDAO参数，以维持一个合法的session连接）
	 * @param	userId 用户id
	 * @param	dao {@link IPublicDAO}
	 * @throws	DeleteDataException 删除异常
	 */
	public void delFuncByUserId(String userId,IPublicDAO dao) 
	throws DeleteDataException{
		String hql = "from SysUserFunc as po where po.userId='"+Common.escapeQuote(userId)+"'";
		dao.delete(hql, false);		
	}
	/**
	 * 根据用户id，返回当前用户所具备的所有功能id列表
	 * @param	userId 用户id
	 * @param	dao {@link IPublicDAO}
	 * @return	funcId页面按钮（功能）id
	 * @throws	FindDataException 查询异常
	 */
	public List getFuncIdList(String userId, IPublicDAO dao) 
	throws FindDataException {
		//所有功能id的list
		String hql =
			"select distinct func.funcId from SysUserFunc as func where func.userId='"
				+ Common.escapeQuote(userId)
				+ "'";
		return dao.find(hql, false);
	}
	/**
	 * 根据用户id与功能id，来对应用户对指定功能的权限
	 * @param	funcId页面按钮（功能）id
	 * @param	userId 用户id
	 * @param	dao {@link IPublicDAO}
	 * @return	userPower页面按钮（功能）权限
	 * @throws	FindDataException 查询异常
	 */
	public List getUserFunc(String funcId, String userId, IPublicDAO dao)
			throws FindDataException {
		String hql =
			"from SysUserFunc as func where func.funcId = '"
				+ Common.escapeQuote(funcId)
				+ "' and func.userId = '"
				+ Common.escapeQuote(userId)
				+ "'";
		return dao.find(hql, false);
	}
}
