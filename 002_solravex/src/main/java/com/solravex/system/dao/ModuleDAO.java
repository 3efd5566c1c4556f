package com.solravex.system.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/**
 * 模块dao层，继承 {@link PublicDAO} 类
 * @see	PublicDAO
 */
public class ModuleDAO extends PublicDAO {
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
	 * 模块数据查询，查询所有当前父节点的子节点（初始化）
	 * @param	transBean {@link TransBean}
	 * @param	parentFuncId 父功能id
	 * @param	dao {@link IPublicDAO}
	 * @return	CutPageBean {@link CutPageBean}
	 * @throws	FindDataException 查询异常
	 */
	public CutPageBean getAllLst(TransBean transBean,String parentFuncId, IPublicDAO dao)
	throws FindDataException {
		String hql="from SysFunc as func where func.state = '0' and func.parentFuncId='"+Common.escapeQuote(parentFuncId)+"' order by func.priority";		
		dao.reInit(transBean);
		//得到数据初始化数据
		return dao.findCutPage(hql,true);
	}
	/**
	 * 模块数据查询，查询所有当前父节点的子节点（排序）
	 * @param	transBean {@link TransBean}
	 * @param	parentFuncId 父功能id
	 * @param	dao {@link IPublicDAO}
	 * @return	CutPageBean{@link CutPageBean}
	 * @throws	FindDataException 查询异常
	 */
	public CutPageBean getSortLst(TransBean transBean,String parentFuncId, IPublicDAO dao)
	throws FindDataException{
		String hql="from SysFunc as func where func.state = '0' and func.parentFuncId='"+Common.escapeQuote(parentFuncId)+"' order by " + orderBy("func", transBean, "func.priority");	
		dao.reInit(transBean);				
		//得到数据初始化数据
		return dao.findCutPage(hql,true);
	}
}
