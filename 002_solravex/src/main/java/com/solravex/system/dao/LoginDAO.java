package com.solravex.system.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.SysRole;
import com.solravex.system.po.SysUserFunc;
import com.solravex.util.MD5;
import com.solravex.util.Power;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 登录数据操作处理层
 */
public class LoginDAO{
	/**
	 * 用户登陆时的验证方法
	 * @param	account 用户名
	 * @param	password 密码
	 * @param	dao {@link IPublicDAO}
	 * @return	用户与密码匹配，且用户与员工均为有效状态时返回true，相反返回false
	 * @throws	FindDataException 查询异常
	 */	
	public boolean checkLogin(String account, String password, IPublicDAO dao)
	throws FindDataException {
		boolean result = false;
		if (account == null || "".equals(account.trim()) || password == null) {
			return result;
		}		
		MD5 md5 = new MD5();
		String passwordMd5 = md5.getMD5ofStr(password);
		md5 = null;
		String hql="select user from SysUser as user,EmployeeBaseInfo as e where e.employeeId=user.employeeId and e.state='0' and user.state='0' and user.userAccount='"+Common.escapeQuote(account)+"' and user.userPassword='"+passwordMd5+"'";
		List list = dao.find(hql, true);
		
		if(list!=null && list.size()>0){
			result = true;
		}
		return result;
	}
	/**
	 * 查询出与当前用户相关的用户数据
	 * @param	account 用户名
	 * @param	dao {@link IPublicDAO}
	 * @return	查询map
	 * @throws	FindDataException 查询异常
	 */	
	public HashMap findSessionInfoWithAccount(String account, IPublicDAO dao)
	throws FindDataException {
		//返回的map
		HashMap map = new HashMap();
		//查询sql
		String hql="select employee.deptId,employee.employeeName, dept.deptCode, sysUser.userId, employee.employeeId, dept.deptName," +
				   "sysUser.userAccount,sysUser.userPassword,sysUser.isShowPrice " +
				   " from SysUser as sysUser, EmployeeBaseInfo as employee,SysDepartment as dept " +
				   "  where (sysUser.userAccount = '"+Common.escapeQuote(account)+"') and (sysUser.employeeId = employee.employeeId) and (employee.deptId = dept.deptId) and sysUser.state='0'";
		List list = null;
		//得到数据初始化数据
		list = dao.find(hql, false);
		//查询返回值转换
		for (int i = 0; i < list.size(); i++) {
			Object[] ary = (Object[]) list.get(0);
			map.put("departmentId", ary[0]);
			map.put("employeeName", ary[1]);
			map.put("orgCode", ary[2]);
			map.put("userId", ary[3]);
			map.put("employeeId", ary[4]);
			map.put("deptmentName", ary[5]);
			map.put("userAccount", ary[6]);
			map.put("userPassword", ary[7]);
			map.put("isShowPrice", ary[8]);
		}
		
		//查询公司数据	
		String companyQuery="select company.fullName from BaseCompany as company where company.parentId='0'";
		List cList = dao.find(companyQuery, false);
		if(cList.size()>0){
			map.put("companyName",cList.get(0));
		}
		return map;
	}

	/**
	 * 查询出与当前用户相关的权限信息
	 * @param	userId 用户id
	 * @param	dao {@link IPublicDAO}
	 * @return	查询map
	 * @throws	FindDataException 查询异常
	 */	
	public HashMap getUserFuncData(String userId, IPublicDAO dao)
	throws FindDataException {
		HashMap powerMap = new HashMap();
		Power power = null;
		//所有功能id的list
		List funcIdList = getFuncList(userId, dao);
		//循环遍历并记录每个功能id对应的权限
		for (int i = 0; i < funcIdList.size(); i++) {
			String funcId = (String) funcIdList.get(i);
			power = getFuncControl(userId, funcId, dao);
			powerMap.put(funcId, power);
		}
		return powerMap;
	}

	/**
	 * 查询出某个用户所有可使用独立的功能id
	 * @param	userId 用户id
	 * @param	dao {@link IPublicDAO}
	 * @return	查询列表
	 * @throws	FindDataException 查询异常
	 */	
	private List getFuncList(String userId, IPublicDAO dao)
	throws FindDataException {
		String hql =
			"select distinct func.funcId from SysUserFunc as func where func.userId='"+ Common.escapeQuote(userId) +"'";
		return dao.find(hql, false);
	}

	/**
	 * 查询出某个用户所有可使用独立功能的权限
	 * @param	userId 用户id
	 * @param	funcId 功能id
	 * @param	dao {@link IPublicDAO}
	 * @return	权限对象power
	 * @throws	FindDataException 查询异常
	 */	
	public Power getFuncControl(String userId, String funcId, IPublicDAO dao)
	throws FindDataException {
		Power power = new Power();
		ArrayList list = new ArrayList();
		String hql =
			"from SysUserFunc as func where func.funcId = '"
				+ Common.escapeQuote(funcId)
				+ "' and func.userId = '"
				+ Common.escapeQuote(userId)
				+ "'";
		list = (ArrayList) dao.find(hql, false);
		//合并该功能下所有记录的权限
		for (int i = 0; i < list.size(); i++) {
			SysUserFunc userFunc = (SysUserFunc) list.get(i);
			String accessLeave = userFunc.getAccessLevel();
			power = checkAccessLeave(power, accessLeave);
		}
		return power;
	}
	
	
	/**
	 * 权限信息的整理，将四位权限字符串（查看、新增、修改、删除）转换为power中的权限标记
	 * @param	power 权限对象
	 * @param	accessLeave 功能权限
	 * @return	转换后的对象power
	 */	
	private Power checkAccessLeave(Power power, String accessLeave) {
		int funcView = 0;
		if(accessLeave!=null){
			if ("1".equals(accessLeave.substring(0, 1))) {
				power.setBView(true);
				funcView++;
			}
			if ("1".equals(accessLeave.substring(1, 2))) {
				power.setBAdd(true);
				funcView++;
			}
			if ("1".equals(accessLeave.substring(2, 3))) {
				power.setBUpdate(true);
				funcView++;
			}
			if ("1".equals(accessLeave.substring(3, 4))) {
				power.setBDel(true);
				funcView++;
			}
			if(funcView>0){
				//如果四种权限中只要具备一种，那么就可以看到模块
				power.setFuncView(true);
			}
		}
		return power;
	}

	/**
	 * 用户自身信息查询，当前直接返回null
	 * @param	userId 用户id
	 * @return  null
	 */	
	public HashMap getUserSelf(String userId) {
		return null;
	}
	/**
	 * 检查用户名是否被锁
	 * @param	account 用户名
	 * @param  	dao {@link IPublicDAO}
	 * @return	list 
	 * @throws	FindDataException 查询异常
	 */	
	public List findUserByAccount(String account, IPublicDAO dao)
	throws FindDataException {
		String hql = "select user.isLock from SysUser as user where user.state='0' and user.userAccount = '"+ Common.escapeQuote(account) +"'";
		return dao.find(hql, true);
	}
	/**
	 *根据当前用户查找当前用户拥有的所有角色
	 * @param	userId 用户id
	 * @param  	dao {@link IPublicDAO}
	 * @return	map 
	 * @throws	FindDataException 查询异常
	 */		
	public HashMap getUserRoles(String userId, IPublicDAO dao)
	throws FindDataException {
		String hql="select role from SysRoleUser as roleUser,SysRole as role where roleUser.roleId=role.roleId and roleUser.userId='"+Common.escapeQuote(userId)+"'";
		List list = dao.find(hql, false);
		HashMap map = new HashMap();
		for(int i=0;i<list.size();i++){
			SysRole role=(SysRole)list.get(i);
			map.put(role.getSystemName(),role.getRoleId());
		}
		return map;
	}
}
