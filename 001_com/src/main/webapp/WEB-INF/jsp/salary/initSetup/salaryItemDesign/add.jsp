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
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postadd">
<table>
<tr><td>itemName</td><td><input type="text" name="itemName" value="<bean:write name="adddata" property="itemName" ignore="true"/>"></td></tr>
<tr><td>valueType</td><td><select name="valueType"><option value=""></option><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="valueTypeList"><option value="${o.value}"${o.value == adddata.valueType ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>orderNum</td><td><input type="text" name="orderNum" value="<bean:write name="adddata" property="orderNum" ignore="true"/>"></td></tr>
<tr><td>isCompute</td><td><input type="text" name="isCompute" value="<bean:write name="adddata" property="isCompute" ignore="true"/>"></td></tr>
<tr><td>isShow</td><td><input type="text" name="isShow" value="<bean:write name="adddata" property="isShow" ignore="true"/>"></td></tr>
<tr><td>isPrint</td><td><input type="text" name="isPrint" value="<bean:write name="adddata" property="isPrint" ignore="true"/>"></td></tr>
</table>
<input type="submit" value="save"></form>
</body>
</html>
