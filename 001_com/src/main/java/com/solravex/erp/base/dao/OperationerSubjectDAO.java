/*
 * Queries BaseOperationerSubject rows, which form a tree through parentId. The two list methods
 * page through one parent's children, or through every row when parentId is null or empty.
 * getSonSubject returns one level unpaged, and deleteSubjectByParentId walks the tree depth first
 * to remove descendants. Parent ids go through Common.escapeQuote before they are placed inside
 * quoted HQL literals.
 */
package com.solravex.erp.base.dao;

import com.solravex.util.Common;
import com.solravex.erp.base.po.BaseOperationerSubject;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

/**
 * <p>OperationerSubject DAO类</p>
 */
public class OperationerSubjectDAO extends PublicDAO {
	
	/**
	 * <p>列出所有名称记录列表</p>
	 * 
	 * @param transBean TransBean类
	 * @return CutPageBean 翻页类
	 * @throws FindDataException
	 */
	public CutPageBean getAllLst(TransBean transBean, String parentId, IPublicDAO baseDao) throws FindDataException{
		String sql = null;
		// A null or empty parentId means no filter, so every subject is listed in subjectId order.
		if (parentId != null && !parentId.equals("")){ //分类不为空，列出相应分类的所有角色或角色组
			StringBuilder tempStr = new StringBuilder("from BaseOperationerSubject as po where po.parentId='");
			tempStr.append(Common.escapeQuote(parentId)).append("' order by po.subjectId");
		    sql = tempStr.toString();
		} else { //列出所有的角色或角色组
			sql = "from BaseOperationerSubject as po order by po.subjectId";
		}
		// reInit loads the paging state from transBean, so it has to run before findCutPage
		// executes the query.
		baseDao.reInit(transBean);
		return baseDao.findCutPage(sql, true);
	}
	
	/**
	 * <p>列出排序后的所有名称记录列表</p>
	 * 
	 * @param transBean TransBean类
	 * @return CutPageBean 翻页类
	 * @throws FindDataException
	 */
	public CutPageBean getSortLst(TransBean transBean,String parentId, IPublicDAO baseDao) throws FindDataException{
		String sql = null;
		if (parentId != null && !parentId.equals("")){ //分类不为空，列出相应分类所有的名称或名称组并排序
			StringBuilder tempStr = new StringBuilder("from BaseOperationerSubject as po where po.parentId='");
			tempStr.append(Common.escapeQuote(parentId)).append("' order by po.").append(transBean.getSort()).append(" ").append(transBean.getSortType());
			sql = tempStr.toString();
		} else { //列出所有的名称并排序
			// Builds the same order by tail as the filtered branch, but without the parentId
			// condition.
			StringBuilder tempStr = new StringBuilder("from BaseOperationerSubject as po order by po.");
			tempStr.append(transBean.getSort()).append(" ").append(transBean.getSortType());
			sql = tempStr.toString();
		}
		
		baseDao.reInit(transBean);
		return baseDao.findCutPage(sql, true);
	}
	/**
	 * <p>根据父ID获得子角色或角色组列表</p>
	 *
	 */
	public List<?> getSonSubject(String parentId, IPublicDAO publicDAO) throws FindDataException {
		// Returns only the direct children of parentId, unpaged and ordered by userId; an empty
		// list means the node has no children.
		StringBuilder tempStr = new StringBuilder("from BaseOperationerSubject as po where po.parentId='");
		tempStr.append(Common.escapeQuote(parentId)).append("' order by po.userId");
    	String hql = tempStr.toString();
    	return publicDAO.find(hql, false);
	}
	
	/**
	 * <p>递归删除父ID下的所有子角色或角色组</p>
	 *
	 */
	public void deleteSubjectByParentId(String parentId, IPublicDAO dao) throws DeleteDataException, FindDataException {
		StringBuilder tempStr = new StringBuilder("from BaseOperationerSubject as po where po.parentId='");
		tempStr.append(Common.escapeQuote(parentId)).append("' order by po.userId");
    	String hql = tempStr.toString();
		// Children are listed first so that each child's own subtree is removed before the child
		// itself. For a chain A→B→C, the call for A recurses to B and then to C. C has no
		// children, so nothing is deleted under C. Back in B, C is deleted, and back in A, B is
		// deleted. The row whose subjectId equals the starting parentId is not removed here.
		List<?> lts = dao.find(hql, false);
		for (int i = 0; i < lts.size(); i++){
			BaseOperationerSubject o = (BaseOperationerSubject)lts.get(i);
			deleteSubjectByParentId(o.getSubjectId(), dao);
		}
		// The delete reuses the listing query, so it removes the rows that currently have this
		// parentId.
		dao.delete(hql, false);
	}
	
}
