/*
 * Stores and reads shortcut-key settings keyed by actionValue. setShortcutKey looks up a row by
 * actionValue, then either overwrites that row's fields or builds and saves a new row.
 * getShortcutKeyByActionValue and getAllKey read the rows back.
 */
package com.solravex.erp.base.dao;

import com.solravex.util.Common;
import com.solravex.exception.AddDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.system.po.BaseShortcutKey;

import java.util.List;

public class BaseShortcutKeyDAO extends PublicDAO {

	/**
	 * 设置或者修改快捷键
	 * 
	 * @param actionName
	 * @param actionValue
	 * @param keyName1
	 * @param keyValue1
	 * @param keyName2
	 * @param keyValue2
	 */
	public void setShortcutKey(String actionName, String actionValue,
			String keyName1, String keyValue1, String keyName2,
			String keyValue2, IPublicDAO publicDAO) throws FindDataException,
			AddDataException {
		String hql = "from BaseShortcutKey as po where po.actionValue='"
				+ Common.escapeQuote(actionValue) + "'";
		List<?> list = publicDAO.find(hql, false);
		// When rows exist, only the first one is updated. Its fields are changed on the loaded
		// object, and no save call is made for it here.
		if (list.size() > 0) {
			BaseShortcutKey temp = (BaseShortcutKey) list.get(0);
			temp.setActionName(actionName);
			temp.setActionValue(actionValue);
			temp.setKeyName1(keyName1);
			temp.setKeyValue1(keyValue1);
			temp.setKeyName2(keyName2);
			temp.setKeyValue2(keyValue2);
		} else {
			// When no row has this actionValue, a new BaseShortcutKey is filled with all six
			// values and saved.
			BaseShortcutKey po = new BaseShortcutKey();
			po.setActionName(actionName);
			po.setActionValue(actionValue);
			po.setKeyName1(keyName1);
			po.setKeyValue1(keyValue1);
			po.setKeyName2(keyName2);
			po.setKeyValue2(keyValue2);
			publicDAO.save(po, false);
		}
	}
	
	/**
	 * 根据动作值获取快捷键
	 * @param actionValue
	 * @return
	 * @throws FindDataException 
	 * @throws AddDataException 
	 */
	public BaseShortcutKey getShortcutKeyByActionValue(String actionValue,IPublicDAO publicDAO) throws FindDataException, AddDataException{
		String hql = "from BaseShortcutKey as po where po.actionValue='"
				+ Common.escapeQuote(actionValue) + "'";
		List<?> list = publicDAO.find(hql, false);
		// Gives the first row with this actionValue, or null when the action has no shortcut.
		if(list.size()>0){
			return (BaseShortcutKey)list.get(0);	
		}else{
			return null;
		}
	}
	
	/**
	 * 获取快捷键列表
	 * @param publicDAO
	 * @return
	 */
	public List<?> getAllKey(IPublicDAO publicDAO) throws FindDataException{
		String sql = "from BaseShortcutKey ";
		return publicDAO.find(sql, false);
	}

}
