package com.solravex.system.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/**
 * 滑动名称表数据操作层，继承 {@link PublicDAO} 类
 * @see	PublicDAO
 */
public class GlideNoDAO extends PublicDAO {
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
	 * 滑动名称列表数据查询（初始化）
	 * @param	transBean  {@link TransBean}
	 * @return	CutPageBean {@link CutPageBean}
	 * @throws	FindDataException 查询异常
	 */
	public CutPageBean getAllLst(TransBean transBean)
	throws FindDataException {
		//检索SysGlideNo中所有记录
		String hql="from SysGlideNo as po order by po.glideName";
		//新建dao ，使用协议
		IPublicDAO dao=this.CreateBaseDAO();
		dao.reInit(transBean);
		dao.createSession();
		//得到数据初始化数据
		return dao.findCutPage(hql,true);
	}
	/**
	 * 滑动名称列表数据查询（排序）
	 * @param	transBean {@link TransBean}
	 * @return	CutPageBean{@link CutPageBean}
	 * @throws	FindDataException 查询异常
	 */
	public CutPageBean getSortLst(TransBean transBean)
	throws FindDataException{
		//查询滑动名称列表数据
		String hql="from SysGlideNo as po order by " + orderBy("po", transBean, "po.glideName");	
		//新建dao ，使用协议
		IPublicDAO dao=this.CreateBaseDAO();
		dao.reInit(transBean);			
		dao.createSession();
		//得到数据初始化数据
		return dao.findCutPage(hql,true);
	}
}
