<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/base/task.do"; %>
<html>
<head><title>待办任务</title></head>
<body>
<h3>待办任务</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postfind">
<table>
<tr><td>glideNo</td><td><input type="text" name="glideNo"></td></tr>
</table>
<input type="submit" value="find"></form>
</body>
</html>
