<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/base/task.do"; String tt = request.getAttribute("taskType")!=null ? String.valueOf(request.getAttribute("taskType")) : (request.getParameter("taskType")==null?"pending":request.getParameter("taskType")); tt = java.net.URLEncoder.encode(tt, "GBK"); %>
<html>
<head><title>待办任务</title></head>
<body>
<h3>待办任务</h3>
<p><a href="<%=u%>?act=main&taskType=<%=tt%>">main</a> | <a href="<%=u%>?act=list&taskType=<%=tt%>">list</a> | <a href="<%=u%>?act=list&taskType=pending">待办</a> | <a href="<%=u%>?act=list&taskType=already">已办</a></p>
<form action="<%=u%>" method="get"><input type="hidden" name="act" value="postfind"><input type="hidden" name="taskType" value="<%=tt%>">
<table>
<tr><td>glideNo</td><td><input type="text" name="glideNo"></td></tr>
</table>
<input type="submit" value="find"></form>
</body>
</html>
