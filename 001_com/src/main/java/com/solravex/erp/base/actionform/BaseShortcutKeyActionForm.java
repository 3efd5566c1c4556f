/*
 * Carries keyboard-shortcut settings between a request and a page as String fields. Most of them
 * come in name/value pairs with up to three slots per group (no suffix, 1 and 2) for the save,
 * savePro, edit, printBarcode, printDevise, close, search and goAdd groups. A separate single
 * record holds actionName, actionValue and two keyName/keyValue pairs, and an untyped map sits
 * alongside them. Struts fills the fields through the setters by property name, and pages read
 * them through the getters. Each accessor stores or returns its field as it is, so the meaning of
 * a slot and any link between a name and its value are left to the code that uses the form.
 */
package com.solravex.erp.base.actionform;

import java.util.Map;

import org.apache.struts.action.ActionForm;

/**
 * No reset or validate override exists, so Struts' inherited defaults leave the fields untouched
 * and report no errors. On a reused instance, a shortcut slot whose parameter is absent from a
 * request keeps its previous value.
 */
public class BaseShortcutKeyActionForm extends ActionForm {

	/**
	 * ActionForm is Serializable. Keeping this number fixed lets stored instances deserialize
	 * after fields change, while changing it makes older serialized copies fail to load.
	 */
	private static final long serialVersionUID = -5836346396632921563L;

	// 第一个快捷键
	private String key_saveName;
	/**
	 * This value is tied to key_saveName only by its name. The two are bound from separate request
	 * parameters, so one can be set while the other stays null.
	 */
	private String key_saveValue;
	// 第二个快捷键
	private String key_saveName1;
	/**
	 * The suffix 1 slot follows the same pairing and is independent of the unsuffixed slot, so
	 * filling one leaves the other untouched.
	 */
	private String key_saveValue1;
	// 第三个快捷键
	private String key_saveName2;
	private String key_saveValue2;
	// 编辑
	private String key_editName;
	private String key_editValue;

	/**
	 * The edit group has the same three slots as save. Only the first pair carries the group
	 * comment, and the suffix marks the slot.
	 */
	private String key_editName1;
	private String key_editValue1;

	private String key_editName2;
	private String key_editValue2;

	// 第一个快捷键
	private String key_saveProName;
	/**
	 * The savePro pairs are separate fields from the key_save pairs even though their field
	 * comments read the same. Setting one group never changes the other.
	 */
	private String key_saveProValue;
	// 第二个快捷键
	private String key_saveProName1;
	private String key_saveProValue1;
	// 第三个快捷键
	private String key_saveProName2;
	private String key_saveProValue2;
	// 打印条码
	private String key_printBarcodeName;
	private String key_printBarcodeValue;

	/**
	 * The printBarcode slots 1 and 2 mirror the first pair. A page that reads all three must
	 * handle any of them being null.
	 */
	private String key_printBarcodeName1;
	private String key_printBarcodeValue1;

	private String key_printBarcodeName2;
	private String key_printBarcodeValue2;
	// 打印送修单
	private String key_printDeviseName;
	/**
	 * The printDevise group follows the three-slot name/value layout of the other groups.
	 */
	private String key_printDeviseValue;

	private String key_printDeviseName1;
	private String key_printDeviseValue1;

	private String key_printDeviseName2;
	private String key_printDeviseValue2;
	// 关闭
	private String key_closeName;
	/**
	 * The close group repeats the same comment on each slot, and the numeric suffix is what tells
	 * the three apart.
	 */
	private String key_closeValue;
	// 关闭
	private String key_closeName1;
	private String key_closeValue1;
	// 关闭
	private String key_closeName2;
	private String key_closeValue2;
	// 搜索
	private String key_searchName;
	/**
	 * The search and goAdd groups below declare their three slots back to back, but they follow
	 * the same pairing as the groups above.
	 */
	private String key_searchValue;
	private String key_searchName1;
	private String key_searchValue1;
	private String key_searchName2;
	private String key_searchValue2;
	// 添加
	private String key_goAddName;
	private String key_goAddValue;
	private String key_goAddName1;
	private String key_goAddValue1;
	private String key_goAddName2;
	private String key_goAddValue2;

	/**
	 * The wildcard types mean nothing can be added to this map through its declared type without a
	 * cast. It is also the only non-String field, so a plain string request parameter cannot fill
	 * it the way the other fields are filled.
	 */
	private Map<?, ?> keyMap;
	// 名称

	private String actionName;
	// 代码
	private String actionValue;
	// 第一个快捷键
	private String keyName1;
	// 第一个快捷键代码
	private String keyValue1;
	// 第二个快捷键
	private String keyName2;
	// 第二个快捷键代码
	private String keyValue2;

	public String getKey_editName() {
		return key_editName;
	}

	public void setKey_editName(String keyEditName) {
		key_editName = keyEditName;
	}

	public String getKey_editValue() {
		return key_editValue;
	}

	public void setKey_editValue(String keyEditValue) {
		key_editValue = keyEditValue;
	}

	public String getKey_editName1() {
		return key_editName1;
	}

	public void setKey_editName1(String keyEditName1) {
		key_editName1 = keyEditName1;
	}

	public String getKey_editValue1() {
		return key_editValue1;
	}

	public void setKey_editValue1(String keyEditValue1) {
		key_editValue1 = keyEditValue1;
	}

	public String getKey_editName2() {
		return key_editName2;
	}

	public void setKey_editName2(String keyEditName2) {
		key_editName2 = keyEditName2;
	}

	public String getKey_editValue2() {
		return key_editValue2;
	}

	public void setKey_editValue2(String keyEditValue2) {
		key_editValue2 = keyEditValue2;
	}

	/**
	 * The actionName/actionValue record describes one action with two key slots and is stored
	 * apart from the key_ groups. Nothing in this class copies values between the two layouts.
	 */
	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public String getActionValue() {
		return actionValue;
	}

	public void setActionValue(String actionValue) {
		this.actionValue = actionValue;
	}

	/**
	 * The properties here are "keyName1" and "keyValue1", without an underscore. They are distinct
	 * from "key_saveName1" and similar names, so parameter names must match exactly.
	 */
	public String getKeyName1() {
		return keyName1;
	}

	public void setKeyName1(String keyName1) {
		this.keyName1 = keyName1;
	}

	public String getKeyValue1() {
		return keyValue1;
	}

	public void setKeyValue1(String keyValue1) {
		this.keyValue1 = keyValue1;
	}

	public String getKeyName2() {
		return keyName2;
	}

	public void setKeyName2(String keyName2) {
		this.keyName2 = keyName2;
	}

	public String getKeyValue2() {
		return keyValue2;
	}

	public void setKeyValue2(String keyValue2) {
		this.keyValue2 = keyValue2;
	}

	/**
	 * This returns the reference held in the field, which is null until setKeyMap has been called.
	 */
	public Map<?, ?> getKeyMap() {
		return keyMap;
	}

	/**
	 * The caller's map is stored by reference, not copied. Later changes the caller makes to that
	 * map are visible through getKeyMap.
	 */
	public void setKeyMap(Map<?, ?> keyMap) {
		this.keyMap = keyMap;
	}

	public String getKey_searchName() {
		return key_searchName;
	}

	public void setKey_searchName(String keySearchName) {
		key_searchName = keySearchName;
	}

	public String getKey_searchValue() {
		return key_searchValue;
	}

	public void setKey_searchValue(String keySearchValue) {
		key_searchValue = keySearchValue;
	}

	public String getKey_searchName1() {
		return key_searchName1;
	}

	public void setKey_searchName1(String keySearchName1) {
		key_searchName1 = keySearchName1;
	}

	public String getKey_searchValue1() {
		return key_searchValue1;
	}

	public void setKey_searchValue1(String keySearchValue1) {
		key_searchValue1 = keySearchValue1;
	}

	public String getKey_searchName2() {
		return key_searchName2;
	}

	public void setKey_searchName2(String keySearchName2) {
		key_searchName2 = keySearchName2;
	}

	public String getKey_searchValue2() {
		return key_searchValue2;
	}

	public void setKey_searchValue2(String keySearchValue2) {
		key_searchValue2 = keySearchValue2;
	}

	/**
	 * The goAdd properties keep the underscore and camel case as written, for example
	 * "key_goAddName". A request parameter spelled differently does not reach these setters.
	 */
	public String getKey_goAddName() {
		return key_goAddName;
	}

	public void setKey_goAddName(String keyGoAddName) {
		key_goAddName = keyGoAddName;
	}

	public String getKey_goAddValue() {
		return key_goAddValue;
	}

	public void setKey_goAddValue(String keyGoAddValue) {
		key_goAddValue = keyGoAddValue;
	}

	public String getKey_goAddName1() {
		return key_goAddName1;
	}

	public void setKey_goAddName1(String keyGoAddName1) {
		key_goAddName1 = keyGoAddName1;
	}

	public String getKey_goAddValue1() {
		return key_goAddValue1;
	}

	public void setKey_goAddValue1(String keyGoAddValue1) {
		key_goAddValue1 = keyGoAddValue1;
	}

	public String getKey_goAddName2() {
		return key_goAddName2;
	}

	public void setKey_goAddName2(String keyGoAddName2) {
		key_goAddName2 = keyGoAddName2;
	}

	public String getKey_goAddValue2() {
		return key_goAddValue2;
	}

	public void setKey_goAddValue2(String keyGoAddValue2) {
		key_goAddValue2 = keyGoAddValue2;
	}

	/**
	 * The save accessors come after the search and goAdd ones. Accessor order has no effect on
	 * binding, only the property names do.
	 */
	public String getKey_saveName() {
		return key_saveName;
	}

	public void setKey_saveName(String keySaveName) {
		key_saveName = keySaveName;
	}

	public String getKey_saveValue() {
		return key_saveValue;
	}

	public void setKey_saveValue(String keySaveValue) {
		key_saveValue = keySaveValue;
	}

	public String getKey_saveName1() {
		return key_saveName1;
	}

	public void setKey_saveName1(String keySaveName1) {
		key_saveName1 = keySaveName1;
	}

	public String getKey_saveValue1() {
		return key_saveValue1;
	}

	public void setKey_saveValue1(String keySaveValue1) {
		key_saveValue1 = keySaveValue1;
	}

	public String getKey_saveName2() {
		return key_saveName2;
	}

	public void setKey_saveName2(String keySaveName2) {
		key_saveName2 = keySaveName2;
	}

	public String getKey_saveValue2() {
		return key_saveValue2;
	}

	public void setKey_saveValue2(String keySaveValue2) {
		key_saveValue2 = keySaveValue2;
	}

	public String getKey_saveProName() {
		return key_saveProName;
	}

	public void setKey_saveProName(String keySaveProName) {
		key_saveProName = keySaveProName;
	}

	public String getKey_saveProValue() {
		return key_saveProValue;
	}

	public void setKey_saveProValue(String keySaveProValue) {
		key_saveProValue = keySaveProValue;
	}

	public String getKey_saveProName1() {
		return key_saveProName1;
	}

	public void setKey_saveProName1(String keySaveProName1) {
		key_saveProName1 = keySaveProName1;
	}

	public String getKey_saveProValue1() {
		return key_saveProValue1;
	}

	public void setKey_saveProValue1(String keySaveProValue1) {
		key_saveProValue1 = keySaveProValue1;
	}

	public String getKey_saveProName2() {
		return key_saveProName2;
	}

	public void setKey_saveProName2(String keySaveProName2) {
		key_saveProName2 = keySaveProName2;
	}

	public String getKey_saveProValue2() {
		return key_saveProValue2;
	}

	public void setKey_saveProValue2(String keySaveProValue2) {
		key_saveProValue2 = keySaveProValue2;
	}

	/**
	 * The printBarcode properties carry a lower-case "code", so "key_printBarcodeName" has to be
	 * matched exactly by pages and request parameters.
	 */
	public String getKey_printBarcodeName() {
		return key_printBarcodeName;
	}

	public void setKey_printBarcodeName(String keyPrintBarcodeName) {
		key_printBarcodeName = keyPrintBarcodeName;
	}

	public String getKey_printBarcodeValue() {
		return key_printBarcodeValue;
	}

	public void setKey_printBarcodeValue(String keyPrintBarcodeValue) {
		key_printBarcodeValue = keyPrintBarcodeValue;
	}

	public String getKey_printBarcodeName1() {
		return key_printBarcodeName1;
	}

	public void setKey_printBarcodeName1(String keyPrintBarcodeName1) {
		key_printBarcodeName1 = keyPrintBarcodeName1;
	}

	public String getKey_printBarcodeValue1() {
		return key_printBarcodeValue1;
	}

	public void setKey_printBarcodeValue1(String keyPrintBarcodeValue1) {
		key_printBarcodeValue1 = keyPrintBarcodeValue1;
	}

	public String getKey_printBarcodeName2() {
		return key_printBarcodeName2;
	}

	public void setKey_printBarcodeName2(String keyPrintBarcodeName2) {
		key_printBarcodeName2 = keyPrintBarcodeName2;
	}

	public String getKey_printBarcodeValue2() {
		return key_printBarcodeValue2;
	}

	public void setKey_printBarcodeValue2(String keyPrintBarcodeValue2) {
		key_printBarcodeValue2 = keyPrintBarcodeValue2;
	}

	public String getKey_printDeviseName() {
		return key_printDeviseName;
	}

	public void setKey_printDeviseName(String keyPrintDeviseName) {
		key_printDeviseName = keyPrintDeviseName;
	}

	public String getKey_printDeviseValue() {
		return key_printDeviseValue;
	}

	public void setKey_printDeviseValue(String keyPrintDeviseValue) {
		key_printDeviseValue = keyPrintDeviseValue;
	}

	public String getKey_printDeviseName1() {
		return key_printDeviseName1;
	}

	public void setKey_printDeviseName1(String keyPrintDeviseName1) {
		key_printDeviseName1 = keyPrintDeviseName1;
	}

	public String getKey_printDeviseValue1() {
		return key_printDeviseValue1;
	}

	public void setKey_printDeviseValue1(String keyPrintDeviseValue1) {
		key_printDeviseValue1 = keyPrintDeviseValue1;
	}

	public String getKey_printDeviseName2() {
		return key_printDeviseName2;
	}

	public void setKey_printDeviseName2(String keyPrintDeviseName2) {
		key_printDeviseName2 = keyPrintDeviseName2;
	}

	public String getKey_printDeviseValue2() {
		return key_printDeviseValue2;
	}

	public void setKey_printDeviseValue2(String keyPrintDeviseValue2) {
		key_printDeviseValue2 = keyPrintDeviseValue2;
	}

	/**
	 * The close accessors finish the class. As with every pair here, setting a name does not set
	 * or clear the matching value.
	 */
	public String getKey_closeName() {
		return key_closeName;
	}

	public void setKey_closeName(String keyCloseName) {
		key_closeName = keyCloseName;
	}

	public String getKey_closeValue() {
		return key_closeValue;
	}

	public void setKey_closeValue(String keyCloseValue) {
		key_closeValue = keyCloseValue;
	}

	public String getKey_closeName1() {
		return key_closeName1;
	}

	public void setKey_closeName1(String keyCloseName1) {
		key_closeName1 = keyCloseName1;
	}

	public String getKey_closeValue1() {
		return key_closeValue1;
	}

	public void setKey_closeValue1(String keyCloseValue1) {
		key_closeValue1 = keyCloseValue1;
	}

	public String getKey_closeName2() {
		return key_closeName2;
	}

	public void setKey_closeName2(String keyCloseName2) {
		key_closeName2 = keyCloseName2;
	}

	public String getKey_closeValue2() {
		return key_closeValue2;
	}

	/**
	 * This is the last slot of the last group. A null argument is stored as is and comes back from
	 * getKey_closeValue2 as null.
	 */
	public void setKey_closeValue2(String keyCloseValue2) {
		key_closeValue2 = keyCloseValue2;
	}
}
