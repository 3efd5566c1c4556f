<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/expense/expenseType.do"; %>
<html>
<head><title>费用类别</title></head>
<body>
<h3>费用类别</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<logic:present name="updatedata">
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<input type="hidden" name="typeId" value="<bean:write name="updatedata" property="typeId" ignore="true"/>">
<input type="hidden" name="primarykey" value="<bean:write name="updatedata" property="typeId" ignore="true"/>">
<table>
<tr><td>bigType</td><td><select name="bigType"><option value=""></option><logic:present name="updatedata"><logic:iterate id="o" name="updatedata" property="bigType_datadict"><option value="${o.value}"${o.value == updatedata.bigType ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>typeName</td><td><input type="text" name="typeName" value="<bean:write name="updatedata" property="typeName" ignore="true"/>"></td></tr>
</table>
<input type="submit" value="save"></form>
</logic:present>
</body>
</html>
