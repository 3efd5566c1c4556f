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
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postadd">
<table>
<tr><td>bigType</td><td><select name="bigType"><option value=""></option><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="bigType_datadict"><option value="${o.value}"${o.value == adddata.bigType ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>expenseType</td><td><select name="expenseType"><option value=""></option><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="expenseTypeList"><option value="${o.typeId}"${o.typeId == adddata.expenseType ? ' selected' : ''}>${o.typeName}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>happenTime</td><td><input type="text" name="happenTime" value="<bean:write name="adddata" property="happenTime" ignore="true"/>"></td></tr>
<tr><td>unitPrice</td><td><input type="text" name="unitPrice" value="<bean:write name="adddata" property="unitPrice" ignore="true"/>"></td></tr>
<tr><td>amount</td><td><input type="text" name="amount" value="<bean:write name="adddata" property="amount" ignore="true"/>"></td></tr>
<tr><td>expenseMoney</td><td><input type="text" name="expenseMoney" value="<bean:write name="adddata" property="expenseMoney" ignore="true"/>"></td></tr>
<tr><td>billType</td><td><select name="billType"><option value=""></option><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="billType_datadict"><option value="${o.value}"${o.value == adddata.billType ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>billAmount</td><td><input type="text" name="billAmount" value="<bean:write name="adddata" property="billAmount" ignore="true"/>"></td></tr>
<tr><td>userId</td><td><input type="text" name="userId" value="<bean:write name="adddata" property="userId" ignore="true"/>"></td></tr>
<tr><td>deptId</td><td><select name="deptId"><option value=""></option><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="dept_datadict"><option value="${o.value}"${o.value == adddata.deptId ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>remark1</td><td><input type="text" name="remark1" value="<bean:write name="adddata" property="remark1" ignore="true"/>"></td></tr>
<tr><td>remark2</td><td><input type="text" name="remark2" value="<bean:write name="adddata" property="remark2" ignore="true"/>"></td></tr>
</table>
<input type="submit" value="save"></form>
</body>
</html>
