/*
 * Reads materiel with state '0' and materiel settings through the IPublicDAO passed to each
 * method. getMaterielSet gives the first BaseMaterielSet for a materiel or null, and
 * getAllMaterielSet returns null rather than an empty list when no settings exist.
 */
package com.solravex.erp.base.dao;

import com.solravex.erp.base.po.BaseMaterielSet;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

/**
 *物资设置数据访问类
 */
public class BaseMaterielSetDAO extends PublicDAO {

	// 共用部分开始-------------------------------------------------------------------
	/**
	 * 获取物资列表
	 * 
	 * @param publicDAO
	 * @return
	 * @throws FindDataException
	 */
	public List<?> getAllMateriel(IPublicDAO publicDAO)
			throws FindDataException {
		String sql = "from BaseMateriel as po where po.state='0'";
		return publicDAO.find(sql, false);
	}
	
	/**
	 * 获取物资设置对象
	 * 
	 * @param publicDAO
	 * @param materielId
	 * @return
	 * @throws FindDataException
	 */
	public BaseMaterielSet getMaterielSet(IPublicDAO publicDAO,String materielId)
			throws FindDataException {
		// Single quotes in the id are doubled. String.valueOf turns a null id into the text "null"
		// rather than throwing.
		String sql = "from BaseMaterielSet as po where po.materielId='"+String.valueOf(materielId).replace("'", "''")+"'";
		List<?> list = publicDAO.find(sql, false);
		if(list.size()>0){
			return (BaseMaterielSet)list.get(0);
		}else {
			return null;
		}

	}
	
	/**
	 * 获取物资设置列表
	 * 
	 * @param publicDAO
	 * @return
	 * @throws FindDataException
	 */
	public List<?> getAllMaterielSet(IPublicDAO publicDAO)
	throws FindDataException {
		String sql ="from BaseMaterielSet ";
		List<?> list = publicDAO.find(sql, false);
		// An empty table yields null, so callers must check for null before iterating.
		if(list.size()>0){
			return list;
		}else {
			return null;
		}
	}
	
}
