/*
 * Lists piece-rate statistics page by page, newest machiningTime first by default, and builds the
 * craft-path dropdown. getSortLst puts the caller's sort field and direction into the query only
 * when isValidSort accepts them, and otherwise falls back to the default order. Both list methods
 * call dao.reInit(transBean) before findCutPage.
 */
package com.solravex.erp.salary.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

/**
 * 计件工资统计数据访问层对象
 */
public class SalaryPieceStatDAO extends PublicDAO {

	public CutPageBean getAllLst(TransBean transBean, IPublicDAO dao) throws FindDataException {
		String query="from SalaryPieceStat as po order by po.machiningTime desc";

		dao.reInit(transBean);
		return dao.findCutPage(query,false);
	}

	/**
	 * For example, sort "employeeId" with an empty sortType gives "order by po.employeeId ", which
	 * uses the query's default direction.
	 */
	public CutPageBean getSortLst(TransBean transBean, IPublicDAO dao) throws FindDataException {
		if (!isValidSort(transBean)) {
			return getAllLst(transBean, dao);
		}
		String query="from SalaryPieceStat as po  order by po."+transBean.getSort()+" "+transBean.getSortType();
		dao.reInit(transBean);
		return dao.findCutPage(query,false);
	}

	/**
	 * sortType must be empty, "asc" or "desc", ignoring case. Each dot-separated part of sort must
	 * be a non-empty Java identifier, so "a..b" or "x y" is rejected.
	 */
	private static boolean isValidSort(TransBean transBean) {
		String sort=String.valueOf(transBean.getSort());
		String sortType=String.valueOf(transBean.getSortType()).trim();
		if (!(sortType.length()==0 || sortType.equalsIgnoreCase("asc") || sortType.equalsIgnoreCase("desc"))) {
			return false;
		}
		for (String part : sort.split("\\.", -1)) {
			if (part.length()==0 || !Character.isJavaIdentifierStart(part.charAt(0))) {
				return false;
			}
			for (int i=1;i<part.length();i++) {
				if (!Character.isJavaIdentifierPart(part.charAt(i))) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * 工序下拉列表，查询结果未使用，只含“请选择”项
	 */
	public List<LabelValueBean> getCraftPathList(IPublicDAO dao) throws FindDataException {
		String query="from WorkCraftPath as po where po.state='0' and po.isByJob='1' order by po.serialNum";
		dao.find(query, false);
		List<LabelValueBean> pathList=new ArrayList<LabelValueBean>();
		pathList.add(new LabelValueBean("请选择", "0"));
		return pathList;
	}



}
