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
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postadd">
<table>
<tr><td>bigType</td><td><select name="bigType"><option value=""></option><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="bigType_datadict"><option value="${o.value}"${o.value == adddata.bigType ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>typeName</td><td><input type="text" name="typeName" value="<bean:write name="adddata" property="typeName" ignore="true"/>"></td></tr>
</table>
<input type="submit" value="save"></form>
</body>
</html>
