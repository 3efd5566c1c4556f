<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/baseShortcutKey.do"; %>
<html>
<head><title>快捷键</title></head>
<body>
<h3>快捷键</h3>
<logic:present name="showMessage"><p>saved</p></logic:present>
<logic:present name="viewdata"><table border="1">
<tr><td colspan="2">修改</td></tr>
<tr><td>key_editName1</td><td><bean:write name="viewdata" property="key_editName1" ignore="true"/></td></tr>
<tr><td>key_editValue1</td><td><bean:write name="viewdata" property="key_editValue1" ignore="true"/></td></tr>
<tr><td>key_editName2</td><td><bean:write name="viewdata" property="key_editName2" ignore="true"/></td></tr>
<tr><td>key_editValue2</td><td><bean:write name="viewdata" property="key_editValue2" ignore="true"/></td></tr>
<tr><td colspan="2">查询</td></tr>
<tr><td>key_searchName1</td><td><bean:write name="viewdata" property="key_searchName1" ignore="true"/></td></tr>
<tr><td>key_searchValue1</td><td><bean:write name="viewdata" property="key_searchValue1" ignore="true"/></td></tr>
<tr><td>key_searchName2</td><td><bean:write name="viewdata" property="key_searchName2" ignore="true"/></td></tr>
<tr><td>key_searchValue2</td><td><bean:write name="viewdata" property="key_searchValue2" ignore="true"/></td></tr>
<tr><td colspan="2">新增</td></tr>
<tr><td>key_goAddName1</td><td><bean:write name="viewdata" property="key_goAddName1" ignore="true"/></td></tr>
<tr><td>key_goAddValue1</td><td><bean:write name="viewdata" property="key_goAddValue1" ignore="true"/></td></tr>
<tr><td>key_goAddName2</td><td><bean:write name="viewdata" property="key_goAddName2" ignore="true"/></td></tr>
<tr><td>key_goAddValue2</td><td><bean:write name="viewdata" property="key_goAddValue2" ignore="true"/></td></tr>
<tr><td colspan="2">保存</td></tr>
<tr><td>key_saveName1</td><td><bean:write name="viewdata" property="key_saveName1" ignore="true"/></td></tr>
<tr><td>key_saveValue1</td><td><bean:write name="viewdata" property="key_saveValue1" ignore="true"/></td></tr>
<tr><td>key_saveName2</td><td><bean:write name="viewdata" property="key_saveName2" ignore="true"/></td></tr>
<tr><td>key_saveValue2</td><td><bean:write name="viewdata" property="key_saveValue2" ignore="true"/></td></tr>
<tr><td colspan="2">保存继续</td></tr>
<tr><td>key_saveProName1</td><td><bean:write name="viewdata" property="key_saveProName1" ignore="true"/></td></tr>
<tr><td>key_saveProValue1</td><td><bean:write name="viewdata" property="key_saveProValue1" ignore="true"/></td></tr>
<tr><td>key_saveProName2</td><td><bean:write name="viewdata" property="key_saveProName2" ignore="true"/></td></tr>
<tr><td>key_saveProValue2</td><td><bean:write name="viewdata" property="key_saveProValue2" ignore="true"/></td></tr>
<tr><td colspan="2">打印条码</td></tr>
<tr><td>key_printBarcodeName1</td><td><bean:write name="viewdata" property="key_printBarcodeName1" ignore="true"/></td></tr>
<tr><td>key_printBarcodeValue1</td><td><bean:write name="viewdata" property="key_printBarcodeValue1" ignore="true"/></td></tr>
<tr><td>key_printBarcodeName2</td><td><bean:write name="viewdata" property="key_printBarcodeName2" ignore="true"/></td></tr>
<tr><td>key_printBarcodeValue2</td><td><bean:write name="viewdata" property="key_printBarcodeValue2" ignore="true"/></td></tr>
<tr><td colspan="2">打印面单</td></tr>
<tr><td>key_printDeviseName1</td><td><bean:write name="viewdata" property="key_printDeviseName1" ignore="true"/></td></tr>
<tr><td>key_printDeviseValue1</td><td><bean:write name="viewdata" property="key_printDeviseValue1" ignore="true"/></td></tr>
<tr><td>key_printDeviseName2</td><td><bean:write name="viewdata" property="key_printDeviseName2" ignore="true"/></td></tr>
<tr><td>key_printDeviseValue2</td><td><bean:write name="viewdata" property="key_printDeviseValue2" ignore="true"/></td></tr>
<tr><td colspan="2">关闭</td></tr>
<tr><td>key_closeName1</td><td><bean:write name="viewdata" property="key_closeName1" ignore="true"/></td></tr>
<tr><td>key_closeValue1</td><td><bean:write name="viewdata" property="key_closeValue1" ignore="true"/></td></tr>
<tr><td>key_closeName2</td><td><bean:write name="viewdata" property="key_closeName2" ignore="true"/></td></tr>
<tr><td>key_closeValue2</td><td><bean:write name="viewdata" property="key_closeValue2" ignore="true"/></td></tr>
</table></logic:present>
<p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update">update</a></s:checkPower></p>
</body>
</html>
