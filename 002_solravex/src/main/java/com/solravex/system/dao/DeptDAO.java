package com.solravex.system.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

/**
 * 组织架构dao， 继承 {@link PublicDAO} 类
 * @see	PublicDAO
 */
public class DeptDAO extends PublicDAO {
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
	 * 组织架构数据查询，查询所有当前父节点的子节点（初始化）
	 * @param	transBean {@link TransBean}
	 * @param	parentDeptId 父节点id
	 * @param	dao {@link IPublicDAO}
	 * @return	CutPageBean {@link CutPageBean}
	 * @throws	FindDataException 查询异常
	 */
	public CutPageBean getAllLst(TransBean transBean,String parentDeptId, IPublicDAO dao)
	throws FindDataException {
		//检索sys_department表中所有记录
		String hql="from SysDepartment as dept where dept.state = '0' and dept.parentDeptId='"+Common.escapeQuote(parentDeptId)+"' order by dept.priority";		
		dao.reInit(transBean);
		//得到数据初始化数据
		return dao.findCutPage(hql,true);
	}
	/**
	 * 组织架构数据查询，查询所有当前父节点的子节点（排序）
	 * @param	transBean {@link TransBean}
	 * @param	parentDeptId 父节点id
	 * @param	dao {@link IPublicDAO}
	 * @return	CutPageBean{@link CutPageBean}
	 * @throws	FindDataException 查询异常
	 */
	public CutPageBean getSortLst(TransBean transBean,String parentDeptId, IPublicDAO dao)
	throws FindDataException{
		//查询组织架构列表数据
		String hql="from SysDepartment as dept where dept.state = '0' and dept.parentDeptId='"+Common.escapeQuote(parentDeptId)+"' order by " + orderBy("dept", transBean, "dept.priority");	
		dao.reInit(transBean);				
		//得到数据初始化数据
		return dao.findCutPage(hql,true);
	}	
	/**
	 * 根据父节点id,返回其所有的子节点列表
	 * @param	deptId 部门id
	 * @param	publicDAO 协议
	 * @return	查询列表
	 * @throws	FindDataException 查询异常
	 */
	public List getSonDept(String deptId, IPublicDAO publicDAO) throws FindDataException {
		// 所有当前父节点的子节点
		String hql="from SysDepartment as dept where dept.state = '0' and dept.parentDeptId='"+Common.escapeQuote(deptId)+"' order by dept.priority";	
		return publicDAO.find(hql, false);
	}	
}
