package com.solravex.system.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

/**
 * 数据字典数据操作层，继承 {@link PublicDAO} 类
 * @see	PublicDAO
 */
public class DataDAO extends PublicDAO {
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
	 * 数据字典列表数据查询（初始化）
	 * @param	transBean  {@link TransBean}
	 * @return	CutPageBean {@link CutPageBean} 
	 * @throws	FindDataException 查询异常
	 */
	public CutPageBean getAllLst(TransBean transBean)throws FindDataException{		
		//检索sys_data_type表中所有记录
		String hql="from SysDataType as type where type.state='0' order by type.dataTypeName";
		//新建dao ，使用协议
		IPublicDAO dao=this.CreateBaseDAO();
		dao.reInit(transBean);
		dao.createSession();
		//得到数据初始化数据
		return dao.findCutPage(hql,true);
	}
	/**
	 * 数据字典列表数据查询（排序）
	 * @param	transBean {@link TransBean}
	 * @return	CutPageBean {@link CutPageBean} 
	 * @throws	FindDataException 查询异常
	 */
	public CutPageBean getSortLst(TransBean transBean)throws FindDataException{
		//查询数据字典列表数据
		String hql="from SysDataType as type where type.state='0' order by "+orderBy("type", transBean, "type.dataTypeName");
		//新建dao ，使用协议
		IPublicDAO dao=this.CreateBaseDAO();
		dao.reInit(transBean);
		dao.createSession();
		//得到数据初始化数据
		return dao.findCutPage(hql,true);
	}
	/**
	 * 查询某类数据字典的所有字典项内容(由于同时涉及到其它表的DAO，因此需要传递IPublicDAO参数，以维持一个合法的session连接)
	 * @param	dataTypeCode 数据字典类型号
	 * @param	dao	{@link IPublicDAO}
	 * @return	查询结果列表
	 * @throws	FindDataException 查询异常
	 */
	public List getFormListByTypeCode(String dataTypeCode, IPublicDAO dao)
	throws FindDataException {				
		String hql="from SysDataList as list where list.dataTypeCode='"+Common.escapeQuote(dataTypeCode)+"' and list.state='0' order by list.priority";		
		//查询集合列表
		return dao.find(hql,false);
	}
}
