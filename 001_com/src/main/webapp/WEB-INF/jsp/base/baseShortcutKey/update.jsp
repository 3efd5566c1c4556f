<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/baseShortcutKey.do"; %>
<html>
<head><title>快捷键</title></head>
<body>
<h3>快捷键</h3>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<table>
<tr><td colspan="2">修改<input type="hidden" name="key_editName" value="修改"><input type="hidden" name="key_editValue" value="edit"></td></tr>
<tr><td>key_editName1</td><td><input type="text" name="key_editName1" value="<bean:write name="updatedata" property="key_editName1" ignore="true"/>"></td></tr>
<tr><td>key_editValue1</td><td><input type="text" name="key_editValue1" value="<bean:write name="updatedata" property="key_editValue1" ignore="true"/>"></td></tr>
<tr><td>key_editName2</td><td><input type="text" name="key_editName2" value="<bean:write name="updatedata" property="key_editName2" ignore="true"/>"></td></tr>
<tr><td>key_editValue2</td><td><input type="text" name="key_editValue2" value="<bean:write name="updatedata" property="key_editValue2" ignore="true"/>"></td></tr>
<tr><td colspan="2">查询<input type="hidden" name="key_searchName" value="查询"><input type="hidden" name="key_searchValue" value="search"></td></tr>
<tr><td>key_searchName1</td><td><input type="text" name="key_searchName1" value="<bean:write name="updatedata" property="key_searchName1" ignore="true"/>"></td></tr>
<tr><td>key_searchValue1</td><td><input type="text" name="key_searchValue1" value="<bean:write name="updatedata" property="key_searchValue1" ignore="true"/>"></td></tr>
<tr><td>key_searchName2</td><td><input type="text" name="key_searchName2" value="<bean:write name="updatedata" property="key_searchName2" ignore="true"/>"></td></tr>
<tr><td>key_searchValue2</td><td><input type="text" name="key_searchValue2" value="<bean:write name="updatedata" property="key_searchValue2" ignore="true"/>"></td></tr>
<tr><td colspan="2">新增<input type="hidden" name="key_goAddName" value="新增"><input type="hidden" name="key_goAddValue" value="goAdd"></td></tr>
<tr><td>key_goAddName1</td><td><input type="text" name="key_goAddName1" value="<bean:write name="updatedata" property="key_goAddName1" ignore="true"/>"></td></tr>
<tr><td>key_goAddValue1</td><td><input type="text" name="key_goAddValue1" value="<bean:write name="updatedata" property="key_goAddValue1" ignore="true"/>"></td></tr>
<tr><td>key_goAddName2</td><td><input type="text" name="key_goAddName2" value="<bean:write name="updatedata" property="key_goAddName2" ignore="true"/>"></td></tr>
<tr><td>key_goAddValue2</td><td><input type="text" name="key_goAddValue2" value="<bean:write name="updatedata" property="key_goAddValue2" ignore="true"/>"></td></tr>
<tr><td colspan="2">保存<input type="hidden" name="key_saveName" value="保存"><input type="hidden" name="key_saveValue" value="save"></td></tr>
<tr><td>key_saveName1</td><td><input type="text" name="key_saveName1" value="<bean:write name="updatedata" property="key_saveName1" ignore="true"/>"></td></tr>
<tr><td>key_saveValue1</td><td><input type="text" name="key_saveValue1" value="<bean:write name="updatedata" property="key_saveValue1" ignore="true"/>"></td></tr>
<tr><td>key_saveName2</td><td><input type="text" name="key_saveName2" value="<bean:write name="updatedata" property="key_saveName2" ignore="true"/>"></td></tr>
<tr><td>key_saveValue2</td><td><input type="text" name="key_saveValue2" value="<bean:write name="updatedata" property="key_saveValue2" ignore="true"/>"></td></tr>
<tr><td colspan="2">保存继续<input type="hidden" name="key_saveProName" value="保存继续"><input type="hidden" name="key_saveProValue" value="savePro"></td></tr>
<tr><td>key_saveProName1</td><td><input type="text" name="key_saveProName1" value="<bean:write name="updatedata" property="key_saveProName1" ignore="true"/>"></td></tr>
<tr><td>key_saveProValue1</td><td><input type="text" name="key_saveProValue1" value="<bean:write name="updatedata" property="key_saveProValue1" ignore="true"/>"></td></tr>
<tr><td>key_saveProName2</td><td><input type="text" name="key_saveProName2" value="<bean:write name="updatedata" property="key_saveProName2" ignore="true"/>"></td></tr>
<tr><td>key_saveProValue2</td><td><input type="text" name="key_saveProValue2" value="<bean:write name="updatedata" property="key_saveProValue2" ignore="true"/>"></td></tr>
<tr><td colspan="2">打印条码<input type="hidden" name="key_printBarcodeName" value="打印条码"><input type="hidden" name="key_printBarcodeValue" value="printBarcode"></td></tr>
<tr><td>key_printBarcodeName1</td><td><input type="text" name="key_printBarcodeName1" value="<bean:write name="updatedata" property="key_printBarcodeName1" ignore="true"/>"></td></tr>
<tr><td>key_printBarcodeValue1</td><td><input type="text" name="key_printBarcodeValue1" value="<bean:write name="updatedata" property="key_printBarcodeValue1" ignore="true"/>"></td></tr>
<tr><td>key_printBarcodeName2</td><td><input type="text" name="key_printBarcodeName2" value="<bean:write name="updatedata" property="key_printBarcodeName2" ignore="true"/>"></td></tr>
<tr><td>key_printBarcodeValue2</td><td><input type="text" name="key_printBarcodeValue2" value="<bean:write name="updatedata" property="key_printBarcodeValue2" ignore="true"/>"></td></tr>
<tr><td colspan="2">打印面单<input type="hidden" name="key_printDeviseName" value="打印面单"><input type="hidden" name="key_printDeviseValue" value="printDevise"></td></tr>
<tr><td>key_printDeviseName1</td><td><input type="text" name="key_printDeviseName1" value="<bean:write name="updatedata" property="key_printDeviseName1" ignore="true"/>"></td></tr>
<tr><td>key_printDeviseValue1</td><td><input type="text" name="key_printDeviseValue1" value="<bean:write name="updatedata" property="key_printDeviseValue1" ignore="true"/>"></td></tr>
<tr><td>key_printDeviseName2</td><td><input type="text" name="key_printDeviseName2" value="<bean:write name="updatedata" property="key_printDeviseName2" ignore="true"/>"></td></tr>
<tr><td>key_printDeviseValue2</td><td><input type="text" name="key_printDeviseValue2" value="<bean:write name="updatedata" property="key_printDeviseValue2" ignore="true"/>"></td></tr>
<tr><td colspan="2">关闭<input type="hidden" name="key_closeName" value="关闭"><input type="hidden" name="key_closeValue" value="close"></td></tr>
<tr><td>key_closeName1</td><td><input type="text" name="key_closeName1" value="<bean:write name="updatedata" property="key_closeName1" ignore="true"/>"></td></tr>
<tr><td>key_closeValue1</td><td><input type="text" name="key_closeValue1" value="<bean:write name="updatedata" property="key_closeValue1" ignore="true"/>"></td></tr>
<tr><td>key_closeName2</td><td><input type="text" name="key_closeName2" value="<bean:write name="updatedata" property="key_closeName2" ignore="true"/>"></td></tr>
<tr><td>key_closeValue2</td><td><input type="text" name="key_closeValue2" value="<bean:write name="updatedata" property="key_closeValue2" ignore="true"/>"></td></tr>
</table>
<s:checkPower name="pagepower" act="update"><input type="submit" value="save"></s:checkPower></form>
</body>
</html>
