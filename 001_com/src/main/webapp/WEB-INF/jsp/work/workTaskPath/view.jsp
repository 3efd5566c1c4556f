<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/work/workTaskPath.do"; %>
<html>
<head><title>扫描记录</title></head>
<body>
<h3>扫描记录</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <a href="<%=u%>?act=find">find</a></p>
<table border="1">
<tr><th>scanId</th><td><bean:write name="viewdata" property="scanId" ignore="true"/></td></tr>
<tr><th>taskPathId</th><td><bean:write name="viewdata" property="taskPathId" ignore="true"/></td></tr>
<tr><th>taskId</th><td><bean:write name="viewdata" property="taskId" ignore="true"/></td></tr>
<tr><th>glideNo</th><td><bean:write name="viewdata" property="glideNo" ignore="true"/></td></tr>
<tr><th>clientName</th><td><bean:write name="viewdata" property="clientName" ignore="true"/></td></tr>
<tr><th>suffererName</th><td><bean:write name="viewdata" property="suffererName" ignore="true"/></td></tr>
<tr><th>doctorName</th><td><bean:write name="viewdata" property="doctorName" ignore="true"/></td></tr>
<tr><th>productName</th><td><bean:write name="viewdata" property="productName" ignore="true"/></td></tr>
<tr><th>processName</th><td><bean:write name="viewdata" property="processName" ignore="true"/></td></tr>
<tr><th>userName</th><td><bean:write name="viewdata" property="userName" ignore="true"/></td></tr>
<tr><th>successTime</th><td><bean:write name="viewdata" property="successTime" ignore="true"/></td></tr>
</table>

</body>
</html>
