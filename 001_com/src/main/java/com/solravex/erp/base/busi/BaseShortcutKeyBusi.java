/*
 * Stores keyboard shortcuts for a fixed set of eight editor actions (save, edit, savePro,
 * printBarcode, close, printDevise, search, goAdd) and moves them between a form and the shortcut
 * store through BaseShortcutKeyDAO. postOtherUpdate writes every action inside one transaction,
 * then reads all stored rows back into a map keyed by action value. toUpdate reads each action by
 * its action value in a plain session and fills a fresh form; the view and print entry points
 * reuse it. getAllKey returns the stored rows, while postUpdate and delByKey do nothing and the
 * add and find hooks return null or a new BaseSetupActionForm.
 */
package com.solravex.erp.base.busi;

import com.solravex.erp.base.actionform.BaseSetupActionForm;
import com.solravex.erp.base.actionform.BaseShortcutKeyActionForm;
import com.solravex.erp.base.dao.BaseShortcutKeyDAO;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.BaseShortcutKey;
import com.solravex.util.TransBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseShortcutKeyBusi extends BusiImpl {

	public Map<String, Map<String, String>> postOtherUpdate(Object obj)
			throws Exception {
		TransBean stb = (TransBean) obj;
		BaseShortcutKeyActionForm form = (BaseShortcutKeyActionForm) stb
				.getActionForm();
		IPublicDAO dao = createPublicDAO();
		BaseShortcutKeyDAO keydao = new BaseShortcutKeyDAO();
		// The transaction covers all eight writes and the read-back, so an exception in any of
		// them rolls back every change made in this call.
		dao.beginTransaction();
		// Each call below passes one action's name and value plus two further name/value pairs
		// from the form, with the shared dao, so every write joins the open transaction.
		try {

		// 保存
		keydao.setShortcutKey(form.getKey_saveName(), form.getKey_saveValue(),
				form.getKey_saveName1(), form.getKey_saveValue1(),
				form.getKey_saveName2(), form.getKey_saveValue2(), dao);
		// 修改
		keydao.setShortcutKey(form.getKey_editName(), form.getKey_editValue(),
				form.getKey_editName1(), form.getKey_editValue1(),
				form.getKey_editName2(), form.getKey_editValue2(), dao);
		
		// 保存继续
		keydao.setShortcutKey(form.getKey_saveProName(), form.getKey_saveProValue(),
				form.getKey_saveProName1(), form.getKey_saveProValue1(),
				form.getKey_saveProName2(), form.getKey_saveProValue2(), dao);

		// 打印条码
		keydao.setShortcutKey(form.getKey_printBarcodeName(), form.getKey_printBarcodeValue(),
				form.getKey_printBarcodeName1(), form.getKey_printBarcodeValue1(),
				form.getKey_printBarcodeName2(), form.getKey_printBarcodeValue2(), dao);

		// 关闭
		keydao.setShortcutKey(form.getKey_closeName(), form.getKey_closeValue(),
				form.getKey_closeName1(), form.getKey_closeValue1(),
				form.getKey_closeName2(), form.getKey_closeValue2(), dao);
		
		// 打印面单
		keydao.setShortcutKey(form.getKey_printDeviseName(), form.getKey_printDeviseValue(),
				form.getKey_printDeviseName1(), form.getKey_printDeviseValue1(),
				form.getKey_printDeviseName2(), form.getKey_printDeviseValue2(), dao);
		
		// 查询
		keydao.setShortcutKey(form.getKey_searchName(), form.getKey_searchValue(),
				form.getKey_searchName1(), form.getKey_searchValue1(),
				form.getKey_searchName2(), form.getKey_searchValue2(), dao);
		
		// 新增
		keydao.setShortcutKey(form.getKey_goAddName(), form.getKey_goAddValue(),
				form.getKey_goAddName1(), form.getKey_goAddValue1(),
				form.getKey_goAddName2(), form.getKey_goAddValue2(), dao);

		// The read comes after the writes and inside the same transaction, so the returned map
		// reflects the values just saved.
		List<?> list = keydao.getAllKey(dao);
		// 取快捷键的值
		Map<String, Map<String, String>> keyMap = new HashMap<String, Map<String, String>>();
		// Each row becomes one entry; for example, a row with action value "save", keyValue1 "a"
		// and keyValue2 null gives {"save": {"key1": "a", "key2": null}}. If two rows share an
		// action value, the later row in the list replaces the earlier one.
		for(int i=0;i<list.size();i++){
			BaseShortcutKey po = (BaseShortcutKey)list.get(i);
			Map<String, String> temp = new HashMap<String, String>();
			temp.put("key1", po.getKeyValue1());
			temp.put("key2", po.getKeyValue2());
			keyMap.put(po.getActionValue(), temp);
		}

		// Commit happens only after the map is fully built; on any exception the catch below rolls
		// back and rethrows, so the caller gets no map.
		dao.endTransaction(true);
		return keyMap;
		} catch (Exception e) {
			dao.endTransaction(false);
			throw e;
		}
	}

	/**
	 * obj is not read; the form is rebuilt from the store each time. Only the Value1, Name1,
	 * Value2 and Name2 fields of each action are filled, and an action with no stored row keeps
	 * the form's default values.
	 */
	public Object toUpdate(Object obj) throws FindDataException {
		BaseShortcutKeyActionForm form = new BaseShortcutKeyActionForm();
		IPublicDAO dao = createPublicDAO();
		BaseShortcutKeyDAO keydao = new BaseShortcutKeyDAO();
		// A session rather than a transaction is opened because this method only reads.
		dao.createSession();
		// 保存
		try {
			BaseShortcutKey po = keydao.getShortcutKeyByActionValue("save", dao);
			if(po!=null){
				form.setKey_saveValue1(po.getKeyValue1());
				form.setKey_saveName1(po.getKeyName1());
				form.setKey_saveValue2(po.getKeyValue2());
				form.setKey_saveName2(po.getKeyName2());
			}
			
			
			// 修改
			po = keydao.getShortcutKeyByActionValue("edit", dao);
			if(po!=null){
				form.setKey_editValue1(po.getKeyValue1());
				form.setKey_editName1(po.getKeyName1());
				form.setKey_editValue2(po.getKeyValue2());
				form.setKey_editName2(po.getKeyName2());
			}
			
			// 保存继续
			po = keydao.getShortcutKeyByActionValue("savePro", dao);
			if(po!=null){
				form.setKey_saveProValue1(po.getKeyValue1());
				form.setKey_saveProName1(po.getKeyName1());
				form.setKey_saveProValue2(po.getKeyValue2());
				form.setKey_saveProName2(po.getKeyName2());
			}
			
			// 打印条码
			po = keydao.getShortcutKeyByActionValue("printBarcode", dao);
			if(po!=null){
				form.setKey_printBarcodeValue1(po.getKeyValue1());
				form.setKey_printBarcodeName1(po.getKeyName1());
				form.setKey_printBarcodeValue2(po.getKeyValue2());
				form.setKey_printBarcodeName2(po.getKeyName2());
			}
			
			// 关闭
			po = keydao.getShortcutKeyByActionValue("close", dao);
			if(po!=null){
				form.setKey_closeValue1(po.getKeyValue1());
				form.setKey_closeName1(po.getKeyName1());
				form.setKey_closeValue2(po.getKeyValue2());
				form.setKey_closeName2(po.getKeyName2());
			}
			
			// 打印面单
			po = keydao.getShortcutKeyByActionValue("printDevise", dao);
			if(po!=null){
				form.setKey_printDeviseValue1(po.getKeyValue1());
				form.setKey_printDeviseName1(po.getKeyName1());
				form.setKey_printDeviseValue2(po.getKeyValue2());
				form.setKey_printDeviseName2(po.getKeyName2());
			}
			
			// 查询
			po = keydao.getShortcutKeyByActionValue("search", dao);
			if(po!=null){
				form.setKey_searchValue1(po.getKeyValue1());
				form.setKey_searchName1(po.getKeyName1());
				form.setKey_searchValue2(po.getKeyValue2());
				form.setKey_searchName2(po.getKeyName2());
			}
			
			// 新增
			po = keydao.getShortcutKeyByActionValue("goAdd", dao);
			if(po!=null){
				form.setKey_goAddValue1(po.getKeyValue1());
				form.setKey_goAddName1(po.getKeyName1());
				form.setKey_goAddValue2(po.getKeyValue2());
				form.setKey_goAddName2(po.getKeyName2());
			}
			
		} catch (AddDataException e) {
			// Only AddDataException is caught; the session is still closed and the form is
			// returned with whatever actions were filled before the failure.
			e.printStackTrace();
		}
		dao.closeSession();
		return form;
	}

	public void postUpdate(Object obj) throws UpdateDataException,
			FindDataException, ClueOnException, Exception {

	}

	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {

	}

	public Object getLstByKey(Object obj) throws FindDataException {
		return null;
	}

	/**
	 * Viewing shows the same form as editing, built by toUpdate; obj is passed through unused.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		return toUpdate(obj);
	}

	public Object postAdd(Object obj) throws Exception {
		return null;
	}

	public Object postFind(TransBean stb) throws FindDataException,
			ClassNotFoundException {
		return null;
	}

	public Object toAdd(TransBean stb) throws FindDataException {
		return new BaseSetupActionForm();
	}

	public Object toFind() throws FindDataException {
		return new BaseSetupActionForm();
	}
	
	public Object toPrint(Object obj) throws FindDataException, Exception {
		
		// Print goes through getViewByKey and therefore through toUpdate.
		return getViewByKey(obj);
	}

	public List<?> getAllKey() throws FindDataException {
		IPublicDAO dao = createPublicDAO();
		BaseShortcutKeyDAO keydao = new BaseShortcutKeyDAO();
		// The finally block closes the session even when the query throws, and the exception then
		// reaches the caller.
		dao.createSession();
		List<?> list;
		try {
			list = keydao.getAllKey(dao);
		} finally {
			dao.closeSession();
		}
		return list;
	}
}
