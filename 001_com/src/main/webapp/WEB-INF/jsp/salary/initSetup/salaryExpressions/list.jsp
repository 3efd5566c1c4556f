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
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="del">
<table border="1">
<tr><th></th><th>orderNum</th><th>operator</th><th>valueType</th><th>constant</th><th>operItemName</th><th></th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><input type="checkbox" name="primarykey" value="<bean:write name="row" property="expressionsId" ignore="true"/>"></td><td><bean:write name="row" property="orderNum" ignore="true"/></td><td><bean:write name="row" property="operator" ignore="true"/></td><td><bean:write name="row" property="valueType" ignore="true"/></td><td><bean:write name="row" property="constant" ignore="true"/></td><td><bean:write name="row" property="operItemName" ignore="true"/></td><td><a href="<%=u%>?act=view&primarykey=<bean:write name="row" property="expressionsId" ignore="true"/>">view</a> <s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="row" property="expressionsId" ignore="true"/>">update</a></s:checkPower></td></tr>
</logic:iterate></logic:present>
</table>
<s:checkPower name="pagepower" act="del"><input type="submit" value="delete"></s:checkPower>
</form>
<%@ include file="/WEB-INF/jsp/common/pager.jsp"%>
</body>
</html>
