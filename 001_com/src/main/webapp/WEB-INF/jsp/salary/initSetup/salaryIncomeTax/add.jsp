<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/salary/initSetup/salaryIncomeTax.do"; %>
<html>
<head><title>个人所得税</title></head>
<body>
<h3>个人所得税</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postadd">
<table>
<tr><td>level</td><td><input type="text" name="level" value=""></td></tr>
<tr><td>startMoney</td><td><input type="text" name="startMoney" value=""></td></tr>
<tr><td>endMoney</td><td><input type="text" name="endMoney" value=""></td></tr>
<tr><td>taxRate</td><td><input type="text" name="taxRate" value=""></td></tr>
<tr><td>deductMoney</td><td><input type="text" name="deductMoney" value=""></td></tr>
</table>
<input type="submit" value="save"></form>
</body>
</html>
