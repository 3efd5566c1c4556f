<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/salary/initSetup/salaryExpressions.do"; %>
<html>
<head><title>工资计算公式</title></head>
<body>
<h3>工资计算公式</h3>
<p><a href="<%=u%>?act=main">main</a></p>
<logic:present name="updatedata">
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<input type="hidden" name="expressionsId" value="<bean:write name="updatedata" property="expressionsId" ignore="true"/>">
<input type="hidden" name="primarykey" value="<bean:write name="updatedata" property="expressionsId" ignore="true"/>">
<table>
<tr><td>itemId</td><td><input type="text" name="itemId" value="<bean:write name="updatedata" property="itemId" ignore="true"/>"></td></tr>
<tr><td>orderNum</td><td><input type="text" name="orderNum" value="<bean:write name="updatedata" property="orderNum" ignore="true"/>"></td></tr>
<tr><td>operator</td><td><select name="operator"><option value=""></option><logic:present name="updatedata"><logic:iterate id="o" name="updatedata" property="operatorList"><option value="${o.value}"${o.value == updatedata.operator ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>valueType</td><td><input type="text" name="valueType" value="<bean:write name="updatedata" property="valueType" ignore="true"/>"></td></tr>
<tr><td>constant</td><td><input type="text" name="constant" value="<bean:write name="updatedata" property="constant" ignore="true"/>"></td></tr>
<tr><td>operItemId</td><td><select name="operItemId"><option value=""></option><logic:present name="updatedata"><logic:iterate id="o" name="updatedata" property="itemList"><option value="${o.value}"${o.value == updatedata.operItemId ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
</table>
<input type="submit" value="save"></form>
</logic:present>
</body>
</html>
