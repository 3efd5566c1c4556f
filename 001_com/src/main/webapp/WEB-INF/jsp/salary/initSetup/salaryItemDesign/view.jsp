<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/salary/initSetup/salaryItemDesign.do"; %>
<html>
<head><title>工资项目设计</title></head>
<body>
<h3>工资项目设计</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<logic:present name="viewdata">
<table border="1">
<tr><td>itemName</td><td><bean:write name="viewdata" property="itemName" ignore="true"/></td></tr>
<tr><td>codeName</td><td><bean:write name="viewdata" property="codeName" ignore="true"/></td></tr>
<tr><td>valueType</td><td><bean:write name="viewdata" property="valueType" ignore="true"/></td></tr>
<tr><td>orderNum</td><td><bean:write name="viewdata" property="orderNum" ignore="true"/></td></tr>
<tr><td>isCompute</td><td><bean:write name="viewdata" property="isCompute" ignore="true"/></td></tr>
<tr><td>isShow</td><td><bean:write name="viewdata" property="isShow" ignore="true"/></td></tr>
<tr><td>isPrint</td><td><bean:write name="viewdata" property="isPrint" ignore="true"/></td></tr>
<tr><td>isDefault</td><td><bean:write name="viewdata" property="isDefault" ignore="true"/></td></tr>
</table>
<p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="viewdata" property="itemId" ignore="true"/>">update</a></s:checkPower></p>
</logic:present>
</body>
</html>
