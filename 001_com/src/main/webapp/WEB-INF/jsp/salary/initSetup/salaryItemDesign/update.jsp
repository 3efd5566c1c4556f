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
<logic:present name="updatedata">
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<input type="hidden" name="itemId" value="<bean:write name="updatedata" property="itemId" ignore="true"/>">
<input type="hidden" name="primarykey" value="<bean:write name="updatedata" property="itemId" ignore="true"/>">
<table>
<tr><td>itemName</td><td><input type="text" name="itemName" value="<bean:write name="updatedata" property="itemName" ignore="true"/>"></td></tr>
<tr><td>valueType</td><td><select name="valueType"><option value=""></option><logic:present name="updatedata"><logic:iterate id="o" name="updatedata" property="valueTypeList"><option value="${o.value}"${o.value == updatedata.valueType ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>orderNum</td><td><input type="text" name="orderNum" value="<bean:write name="updatedata" property="orderNum" ignore="true"/>"></td></tr>
<tr><td>isCompute</td><td><input type="text" name="isCompute" value="<bean:write name="updatedata" property="isCompute" ignore="true"/>"></td></tr>
<tr><td>isShow</td><td><input type="text" name="isShow" value="<bean:write name="updatedata" property="isShow" ignore="true"/>"></td></tr>
<tr><td>isPrint</td><td><input type="text" name="isPrint" value="<bean:write name="updatedata" property="isPrint" ignore="true"/>"></td></tr>
</table>
<input type="submit" value="save"></form>
</logic:present>
</body>
</html>
