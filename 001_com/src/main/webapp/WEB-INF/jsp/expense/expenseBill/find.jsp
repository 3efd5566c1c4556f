<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/expense/expenseBill.do"; %>
<html>
<head><title>费用申报</title></head>
<body>
<h3>费用申报</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="get" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;"><input type="hidden" name="act" value="postfind">
<table>
<tr><td>bigType</td><td><select name="bigType"><option value=""></option><logic:present name="finddata"><logic:iterate id="o" name="finddata" property="bigType_datadict"><option value="${o.value}">${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>expenseType</td><td><select name="expenseType"><option value=""></option><logic:present name="finddata"><logic:iterate id="o" name="finddata" property="expenseTypeList"><option value="${o.typeId}">${o.typeName}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>happenTime_start</td><td><input type="text" name="happenTime_start" value=""></td></tr>
<tr><td>happenTime_end</td><td><input type="text" name="happenTime_end" value=""></td></tr>
</table>
<input type="submit" value="find"></form>
</body>
</html>
