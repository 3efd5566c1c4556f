<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/salary/initSetup/salaryExpressions.do"; %>
<html>
<head><title>工资计算公式</title></head>
<body>
<h3>工资计算公式</h3>
<p><a href="<%=u%>?act=main">main</a></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postadd">
<input type="hidden" name="itemId" value="<bean:write name="adddata" property="itemId" ignore="true"/>">
<table>
<tr><td>orderNum</td><td><input type="text" name="orderNum" value="<bean:write name="adddata" property="orderNum" ignore="true"/>"></td></tr>
<tr><td>operator</td><td><select name="operator"><option value=""></option><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="operatorList"><option value="${o.value}"${o.value == adddata.operator ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>valueType</td><td><input type="text" name="valueType" value="<bean:write name="adddata" property="valueType" ignore="true"/>"></td></tr>
<tr><td>constant</td><td><input type="text" name="constant" value="<bean:write name="adddata" property="constant" ignore="true"/>"></td></tr>
<tr><td>operItemId</td><td><select name="operItemId"><option value=""></option><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="itemList"><option value="${o.value}"${o.value == adddata.operItemId ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
</table>
<input type="submit" value="save"></form>
</body>
</html>
