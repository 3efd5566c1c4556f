<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/base/task.do"; String tt = request.getAttribute("taskType")!=null ? String.valueOf(request.getAttribute("taskType")) : (request.getParameter("taskType")==null?"pending":request.getParameter("taskType")); tt = java.net.URLEncoder.encode(tt, "GBK"); %>
<html>
<head><title>待办任务</title></head>
<body>
<h3>待办任务</h3>
<p><a href="<%=u%>?act=main&taskType=<%=tt%>">main</a> | <a href="<%=u%>?act=list&taskType=<%=tt%>">list</a></p>
<logic:present name="viewdata">
<table border="1">
<tr><td>glideNo</td><td><bean:write name="viewdata" property="glideNo" ignore="true"/></td></tr>
<tr><td>title</td><td><bean:write name="viewdata" property="title" ignore="true"/></td></tr>
<tr><td>auditName</td><td><bean:write name="viewdata" property="auditName" ignore="true"/></td></tr>
<tr><td>submitUserName</td><td><bean:write name="viewdata" property="submitUserName" ignore="true"/></td></tr>
<tr><td>submitTime</td><td><bean:write name="viewdata" property="submitTime" ignore="true"/></td></tr>
<tr><td>auditTime</td><td><bean:write name="viewdata" property="auditTime" ignore="true"/></td></tr>
<tr><td>idea</td><td><bean:write name="viewdata" property="idea" ignore="true"/></td></tr>
<tr><td>stateStr</td><td><bean:write name="viewdata" property="stateStr" ignore="true"/></td></tr>
</table>
</logic:present>
</body>
</html>
