package com.solravex.system.dao;

import com.solravex.util.Common;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.system.po.SysRoleUser;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.Iterator;
import java.util.List;

/**
 * 角色表数据操作层，继承 {@link PublicDAO} 类
 * @see	PublicDAO
 */
public class RoleDAO extends PublicDAO {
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
	 * 角色列表数据查询（初始化）
	 * @param	transBean  {@link TransBean}
	 * @return	CutPageBean {@link CutPageBean}
	 * @throws	FindDataException 查询异常
	 */
	public CutPageBean getAllLst(TransBean transBean)throws FindDataException{		
		//检索sys_role表中所有记录
		String hql="from SysRole as role where role.state='0' order by role.roleName";
		//新建dao ，使用协议
		IPublicDAO dao=this.CreateBaseDAO();
		dao.reInit(transBean);
		dao.createSession();
		//得到数据初始化数据
		return dao.findCutPage(hql,true);
	}
	/**
	 * 角色列表数据查询（排序）
	 * @param	transBean {@link TransBean}
	 * @return	CutPageBean{@link CutPageBean}
	 * @throws	FindDataException 查询异常
	 */
	public CutPageBean getSortLst(TransBean transBean)
	throws FindDataException{
		//查询角色列表数据
		String hql="from SysRole as role where role.state='0' order by " + orderBy("role", transBean, "role.roleName");	
		//新建dao ，使用协议
		IPublicDAO dao=this.CreateBaseDAO();
		dao.reInit(transBean);			
		dao.createSession();
		//得到数据初始化数据
		return dao.findCutPage(hql,true);
	}
	
	/**
	 * 通过角色ID得到此角色下所有的用户(由于同时涉及到其它表的DAO，因此需要传递IPublicDAO参数，以维持一个合法的session连接)
	 * @param	roleId 角色id
	 * @param	dao {@link IPublicDAO}
	 * @return	查询结果
	 * @throws	FindDataException 查询异常
	 */
	public List getUsersByRoleId(String roleId,IPublicDAO dao)
	throws FindDataException{
		//关联查询每个角色下的用户列表
		String hql = "select e.employeeName,u.userId "+
		"from SysRoleUser as r,SysUser as u,EmployeeBaseInfo as e "+
		"where r.userId=u.userId and u.employeeId=e.employeeId and r.roleId='"+Common.escapeQuote(roleId)+"'";
		//查询结果
		List list=dao.find(hql,false);
		//返回
		return list;	
	}
	/**
	 * 删除角色关联的所有用户id(由于同时涉及到其它表的DAO，因此需要传递IPublicDAO参数，以维持一个合法的session连接)
	 * @param	roleId 角色id
	 * @param	dao {@link IPublicDAO}
	 * @throws	DeleteDataException 删除异常
	 */
	public void deleteAllUser(String roleId, IPublicDAO dao)
	throws DeleteDataException {
		//删除角色对应的所有SysRoleUser
		String hql="from SysRoleUser as s where s.roleId='"+Common.escapeQuote(roleId)+"'";				
		dao.delete(hql, false);
	}
	/**
	 * 取得当前角色ID对应的所有功能列表
	 * @param roleId 当前角色ID
	 * @param dao {@link IPublicDAO}
	 * @return 功能列表
	 * @throws FindDataException
	 */
	
	public List getFuncListByRoleId(String roleId, IPublicDAO dao) 
	throws FindDataException {
		String findStr = "from SysRoleFunc as po where po.roleId = '" + Common.escapeQuote(roleId) + "'";
		return dao.find(findStr, false);
	}	
	/**
	 * 删除当前角色ID对应的所有功能列表，同时删除该角色下用户的对应功能
	 * @param roleId 当前角色ID
	 * @param dao {@link IPublicDAO}
	 * @throws FindDataException
	 * @throws DeleteDataException
	 */

	public void delFuncByRoleId(String roleId, IPublicDAO dao)
	throws FindDataException, DeleteDataException {
		String delStr = "from SysRoleFunc as rolefunc where rolefunc.roleId = '" + Common.escapeQuote(roleId) + "'";
		List al = getUserListByRoleId(roleId, dao);
		Iterator it = al.iterator();
		while (it.hasNext()) {
			SysRoleUser roleuser = (SysRoleUser) it.next();			
			String userId = roleuser.getUserId();
			delFuncByUserIdFuncId(userId, roleId, dao);
		}
		dao.delete(delStr, false);
	}	
	/**
	 * 返回所有包含此角色的用户列表
	 * @param roleId 当前角色ID
	 * @param dao {@link IPublicDAO}
	 * @return 角色用户列表
	 * @throws FindDataException
	 */
	
	public List getUserListByRoleId(String roleId, IPublicDAO dao) 
	throws FindDataException {
		String findStr = "from SysRoleUser as roleuser where roleuser.roleId = '" + Common.escapeQuote(roleId) + "'";
		return dao.find(findStr, false);
	}
	/**
	 * 删除用户在指定角色下的功能
	 * @param userId 用户id
	 * @param roleId 角色id
	 * @param dao {@link IPublicDAO}
	 * @throws DeleteDataException
	 */
	
	public void delFuncByUserIdFuncId(Object userId, Object roleId, IPublicDAO dao)
	throws DeleteDataException {
		String delStr = "from SysUserFunc as userfunc where userfunc.userId = '" + Common.escapeQuote((String)userId) + "' and userfunc.roleId = '"+ Common.escapeQuote((String)roleId) + "'";
		dao.delete(delStr, false);
	}
	/**
	 * 功能删除
	 * @param roleId 角色id
	 * @param dao {@link IPublicDAO}
	 * @throws DeleteDataException 
	 */
	
	public void deleteUserFuncByRoleId(String roleId, IPublicDAO dao)
	throws DeleteDataException {
		String delStr = "from SysUserFunc as po where po.roleId='" + Common.escapeQuote(roleId) + "'";
		dao.delete(delStr, false);
	}
}
