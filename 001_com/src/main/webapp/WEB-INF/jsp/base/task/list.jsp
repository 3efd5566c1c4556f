<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/base/task.do"; String tt = request.getAttribute("taskType")!=null ? String.valueOf(request.getAttribute("taskType")) : (request.getParameter("taskType")==null?"pending":request.getParameter("taskType")); tt = java.net.URLEncoder.encode(tt, "GBK"); %>
<html>
<head><title>待办任务</title></head>
<body>
<h3>待办任务</h3>
<p><a href="<%=u%>?act=main&taskType=<%=tt%>">main</a> | <a href="<%=u%>?act=list&taskType=<%=tt%>">list</a></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="del">
<table border="1">
<tr><th></th><th>glideNo</th><th>title</th><th>auditName</th><th>submitUserName</th><th>submitTime</th><th>stateStr</th><th></th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><input type="checkbox" name="primarykey" value="<bean:write name="row" property="taskId" ignore="true"/>"></td><td><bean:write name="row" property="glideNo" ignore="true"/></td><td><bean:write name="row" property="title" ignore="true"/></td><td><bean:write name="row" property="auditName" ignore="true"/></td><td><bean:write name="row" property="submitUserName" ignore="true"/></td><td><bean:write name="row" property="submitTime" ignore="true"/></td><td><bean:write name="row" property="stateStr" ignore="true"/></td><td><a href="<%=u%>?act=view&primarykey=<bean:write name="row" property="taskId" ignore="true"/>">view</a></td></tr>
</logic:iterate></logic:present>
</table>
</form>
<logic:present name="pageBean">
<p>${pageBean.pageNum} / ${pageBean.pageCount}
<logic:equal name="pageBean" property="previous" value="true"><a href="<%=u%>?act=list&taskType=<%=tt%>&pageNum=${pageBean.pageNum - 1}">&lt;</a></logic:equal>
<logic:equal name="pageBean" property="next" value="true"><a href="<%=u%>?act=list&taskType=<%=tt%>&pageNum=${pageBean.pageNum + 1}">&gt;</a></logic:equal></p>
</logic:present>
</body>
</html>
