<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/salary/initSetup/salaryExpressions.do"; %>
<html>
<head><title>工资计算公式</title></head>
<body>
<h3>工资计算公式</h3>
<p><a href="<%=u%>?act=main">main</a></p>
<logic:present name="viewdata">
<table border="1">
<tr><td>itemId</td><td><bean:write name="viewdata" property="itemId" ignore="true"/></td></tr>
<tr><td>orderNum</td><td><bean:write name="viewdata" property="orderNum" ignore="true"/></td></tr>
<tr><td>operator</td><td><bean:write name="viewdata" property="operator" ignore="true"/></td></tr>
<tr><td>valueType</td><td><bean:write name="viewdata" property="valueType" ignore="true"/></td></tr>
<tr><td>constant</td><td><bean:write name="viewdata" property="constant" ignore="true"/></td></tr>
<tr><td>operItemName</td><td><bean:write name="viewdata" property="operItemName" ignore="true"/></td></tr>
</table>
<p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="viewdata" property="expressionsId" ignore="true"/>">update</a></s:checkPower></p>
</logic:present>
</body>
</html>
