<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/office/officeInfo.do"; %>
<html>
<head><title>办公用品信息</title></head>
<body>
<h3>办公用品信息</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<logic:present name="viewdata">
<table border="1">
<tr><td>infoNumber</td><td><bean:write name="viewdata" property="infoNumber" ignore="true"/></td></tr>
<tr><td>infoName</td><td><bean:write name="viewdata" property="infoName" ignore="true"/></td></tr>
<tr><td>infoNorms</td><td><bean:write name="viewdata" property="infoNorms" ignore="true"/></td></tr>
<tr><td>infoModel</td><td><bean:write name="viewdata" property="infoModel" ignore="true"/></td></tr>
<tr><td>infoPrice</td><td><bean:write name="viewdata" property="infoPrice" ignore="true"/></td></tr>
<tr><td>infoUnitStr</td><td><bean:write name="viewdata" property="infoUnitStr" ignore="true"/></td></tr>
<tr><td>infoMaxStock</td><td><bean:write name="viewdata" property="infoMaxStock" ignore="true"/></td></tr>
<tr><td>infoMinStock</td><td><bean:write name="viewdata" property="infoMinStock" ignore="true"/></td></tr>
<tr><td>infoMnemonicCode</td><td><bean:write name="viewdata" property="infoMnemonicCode" ignore="true"/></td></tr>
<tr><td>typeName</td><td><bean:write name="viewdata" property="typeName" ignore="true"/></td></tr>
<tr><td>infoStockNumber</td><td><bean:write name="viewdata" property="infoStockNumber" ignore="true"/></td></tr>
</table>
<p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="viewdata" property="infoId" ignore="true"/>">update</a></s:checkPower></p>
</logic:present>
</body>
</html>
