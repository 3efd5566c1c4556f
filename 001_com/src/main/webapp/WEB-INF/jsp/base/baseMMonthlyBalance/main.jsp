<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/baseMMonthlyBalance.do"; %>
<html>
<head><title>物料月结</title></head>
<body>
<h3>物料月结</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a></p>
<form action="<%=u%>" method="get"><input type="hidden" name="act" value="postfind">
<table>
<tr><td>balanceMonth</td><td><input type="text" name="balanceMonth"></td></tr>
<tr><td>glideNo</td><td><input type="text" name="glideNo"></td></tr>
</table>
<input type="submit" value="find"></form>
<s:checkPower name="pagepower" act="add"><form action="<%=u%>" method="post"><input type="hidden" name="act" value="balance">month (yyyy-M) <input type="text" name="balanceMonth"> <input type="submit" value="balance"></form></s:checkPower>
<form action="<%=u%>" method="get">month (yyyy-M) <input type="text" name="month">
<select name="act"><option value="isBalance">isBalance</option><s:checkPower name="pagepower" act="del"><option value="delAndUpdate">delAndUpdate</option></s:checkPower><option value="isLock">isLock</option></select>
<input type="submit" value="go"></form>
</body>
</html>
