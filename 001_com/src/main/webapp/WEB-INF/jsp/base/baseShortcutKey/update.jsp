<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/base/baseShortcutKey.do"; %>
<html>
<head><title>快捷键</title></head>
<body>
<h3>快捷键</h3>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<table>
<tr><td>key_editName</td><td><input type="text" name="key_editName" value="<bean:write name="updatedata" property="key_editName" ignore="true"/>"></td></tr>
<tr><td>key_editValue</td><td><input type="text" name="key_editValue" value="<bean:write name="updatedata" property="key_editValue" ignore="true"/>"></td></tr>
<tr><td>key_editName1</td><td><input type="text" name="key_editName1" value="<bean:write name="updatedata" property="key_editName1" ignore="true"/>"></td></tr>
<tr><td>key_editValue1</td><td><input type="text" name="key_editValue1" value="<bean:write name="updatedata" property="key_editValue1" ignore="true"/>"></td></tr>
<tr><td>key_editName2</td><td><input type="text" name="key_editName2" value="<bean:write name="updatedata" property="key_editName2" ignore="true"/>"></td></tr>
<tr><td>key_editValue2</td><td><input type="text" name="key_editValue2" value="<bean:write name="updatedata" property="key_editValue2" ignore="true"/>"></td></tr>
<tr><td>actionName</td><td><input type="text" name="actionName" value="<bean:write name="updatedata" property="actionName" ignore="true"/>"></td></tr>
<tr><td>actionValue</td><td><input type="text" name="actionValue" value="<bean:write name="updatedata" property="actionValue" ignore="true"/>"></td></tr>
<tr><td>keyName1</td><td><input type="text" name="keyName1" value="<bean:write name="updatedata" property="keyName1" ignore="true"/>"></td></tr>
<tr><td>keyValue1</td><td><input type="text" name="keyValue1" value="<bean:write name="updatedata" property="keyValue1" ignore="true"/>"></td></tr>
<tr><td>keyName2</td><td><input type="text" name="keyName2" value="<bean:write name="updatedata" property="keyName2" ignore="true"/>"></td></tr>
<tr><td>keyValue2</td><td><input type="text" name="keyValue2" value="<bean:write name="updatedata" property="keyValue2" ignore="true"/>"></td></tr>
<tr><td>key_searchName</td><td><input type="text" name="key_searchName" value="<bean:write name="updatedata" property="key_searchName" ignore="true"/>"></td></tr>
<tr><td>key_searchValue</td><td><input type="text" name="key_searchValue" value="<bean:write name="updatedata" property="key_searchValue" ignore="true"/>"></td></tr>
<tr><td>key_searchName1</td><td><input type="text" name="key_searchName1" value="<bean:write name="updatedata" property="key_searchName1" ignore="true"/>"></td></tr>
<tr><td>key_searchValue1</td><td><input type="text" name="key_searchValue1" value="<bean:write name="updatedata" property="key_searchValue1" ignore="true"/>"></td></tr>
<tr><td>key_searchName2</td><td><input type="text" name="key_searchName2" value="<bean:write name="updatedata" property="key_searchName2" ignore="true"/>"></td></tr>
<tr><td>key_searchValue2</td><td><input type="text" name="key_searchValue2" value="<bean:write name="updatedata" property="key_searchValue2" ignore="true"/>"></td></tr>
<tr><td>key_goAddName</td><td><input type="text" name="key_goAddName" value="<bean:write name="updatedata" property="key_goAddName" ignore="true"/>"></td></tr>
<tr><td>key_goAddValue</td><td><input type="text" name="key_goAddValue" value="<bean:write name="updatedata" property="key_goAddValue" ignore="true"/>"></td></tr>
<tr><td>key_goAddName1</td><td><input type="text" name="key_goAddName1" value="<bean:write name="updatedata" property="key_goAddName1" ignore="true"/>"></td></tr>
<tr><td>key_goAddValue1</td><td><input type="text" name="key_goAddValue1" value="<bean:write name="updatedata" property="key_goAddValue1" ignore="true"/>"></td></tr>
<tr><td>key_goAddName2</td><td><input type="text" name="key_goAddName2" value="<bean:write name="updatedata" property="key_goAddName2" ignore="true"/>"></td></tr>
<tr><td>key_goAddValue2</td><td><input type="text" name="key_goAddValue2" value="<bean:write name="updatedata" property="key_goAddValue2" ignore="true"/>"></td></tr>
<tr><td>key_saveName</td><td><input type="text" name="key_saveName" value="<bean:write name="updatedata" property="key_saveName" ignore="true"/>"></td></tr>
<tr><td>key_saveValue</td><td><input type="text" name="key_saveValue" value="<bean:write name="updatedata" property="key_saveValue" ignore="true"/>"></td></tr>
<tr><td>key_saveName1</td><td><input type="text" name="key_saveName1" value="<bean:write name="updatedata" property="key_saveName1" ignore="true"/>"></td></tr>
<tr><td>key_saveValue1</td><td><input type="text" name="key_saveValue1" value="<bean:write name="updatedata" property="key_saveValue1" ignore="true"/>"></td></tr>
<tr><td>key_saveName2</td><td><input type="text" name="key_saveName2" value="<bean:write name="updatedata" property="key_saveName2" ignore="true"/>"></td></tr>
<tr><td>key_saveValue2</td><td><input type="text" name="key_saveValue2" value="<bean:write name="updatedata" property="key_saveValue2" ignore="true"/>"></td></tr>
<tr><td>key_saveProName</td><td><input type="text" name="key_saveProName" value="<bean:write name="updatedata" property="key_saveProName" ignore="true"/>"></td></tr>
<tr><td>key_saveProValue</td><td><input type="text" name="key_saveProValue" value="<bean:write name="updatedata" property="key_saveProValue" ignore="true"/>"></td></tr>
<tr><td>key_saveProName1</td><td><input type="text" name="key_saveProName1" value="<bean:write name="updatedata" property="key_saveProName1" ignore="true"/>"></td></tr>
<tr><td>key_saveProValue1</td><td><input type="text" name="key_saveProValue1" value="<bean:write name="updatedata" property="key_saveProValue1" ignore="true"/>"></td></tr>
<tr><td>key_saveProName2</td><td><input type="text" name="key_saveProName2" value="<bean:write name="updatedata" property="key_saveProName2" ignore="true"/>"></td></tr>
<tr><td>key_saveProValue2</td><td><input type="text" name="key_saveProValue2" value="<bean:write name="updatedata" property="key_saveProValue2" ignore="true"/>"></td></tr>
<tr><td>key_printBarcodeName</td><td><input type="text" name="key_printBarcodeName" value="<bean:write name="updatedata" property="key_printBarcodeName" ignore="true"/>"></td></tr>
<tr><td>key_printBarcodeValue</td><td><input type="text" name="key_printBarcodeValue" value="<bean:write name="updatedata" property="key_printBarcodeValue" ignore="true"/>"></td></tr>
<tr><td>key_printBarcodeName1</td><td><input type="text" name="key_printBarcodeName1" value="<bean:write name="updatedata" property="key_printBarcodeName1" ignore="true"/>"></td></tr>
<tr><td>key_printBarcodeValue1</td><td><input type="text" name="key_printBarcodeValue1" value="<bean:write name="updatedata" property="key_printBarcodeValue1" ignore="true"/>"></td></tr>
<tr><td>key_printBarcodeName2</td><td><input type="text" name="key_printBarcodeName2" value="<bean:write name="updatedata" property="key_printBarcodeName2" ignore="true"/>"></td></tr>
<tr><td>key_printBarcodeValue2</td><td><input type="text" name="key_printBarcodeValue2" value="<bean:write name="updatedata" property="key_printBarcodeValue2" ignore="true"/>"></td></tr>
<tr><td>key_printDeviseName</td><td><input type="text" name="key_printDeviseName" value="<bean:write name="updatedata" property="key_printDeviseName" ignore="true"/>"></td></tr>
<tr><td>key_printDeviseValue</td><td><input type="text" name="key_printDeviseValue" value="<bean:write name="updatedata" property="key_printDeviseValue" ignore="true"/>"></td></tr>
<tr><td>key_printDeviseName1</td><td><input type="text" name="key_printDeviseName1" value="<bean:write name="updatedata" property="key_printDeviseName1" ignore="true"/>"></td></tr>
<tr><td>key_printDeviseValue1</td><td><input type="text" name="key_printDeviseValue1" value="<bean:write name="updatedata" property="key_printDeviseValue1" ignore="true"/>"></td></tr>
<tr><td>key_printDeviseName2</td><td><input type="text" name="key_printDeviseName2" value="<bean:write name="updatedata" property="key_printDeviseName2" ignore="true"/>"></td></tr>
<tr><td>key_printDeviseValue2</td><td><input type="text" name="key_printDeviseValue2" value="<bean:write name="updatedata" property="key_printDeviseValue2" ignore="true"/>"></td></tr>
<tr><td>key_closeName</td><td><input type="text" name="key_closeName" value="<bean:write name="updatedata" property="key_closeName" ignore="true"/>"></td></tr>
<tr><td>key_closeValue</td><td><input type="text" name="key_closeValue" value="<bean:write name="updatedata" property="key_closeValue" ignore="true"/>"></td></tr>
<tr><td>key_closeName1</td><td><input type="text" name="key_closeName1" value="<bean:write name="updatedata" property="key_closeName1" ignore="true"/>"></td></tr>
<tr><td>key_closeValue1</td><td><input type="text" name="key_closeValue1" value="<bean:write name="updatedata" property="key_closeValue1" ignore="true"/>"></td></tr>
<tr><td>key_closeName2</td><td><input type="text" name="key_closeName2" value="<bean:write name="updatedata" property="key_closeName2" ignore="true"/>"></td></tr>
<tr><td>key_closeValue2</td><td><input type="text" name="key_closeValue2" value="<bean:write name="updatedata" property="key_closeValue2" ignore="true"/>"></td></tr>
</table>
<input type="submit" value="save"></form>
</body>
</html>
