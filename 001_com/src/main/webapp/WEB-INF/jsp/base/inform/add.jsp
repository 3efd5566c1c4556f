<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/inform.do"; %>
<html>
<head><title>通知</title></head>
<body>
<h3>通知</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> <s:checkPower name="pagepower" act="add">| <a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postadd">
<table>
<tr><td>newsTitle</td><td><input type="text" name="newsTitle"></td></tr>
<tr><td>content</td><td><textarea name="content" rows="5" cols="60"></textarea></td></tr>
</table>
<input type="submit" value="save"></form>
</body>
</html>
