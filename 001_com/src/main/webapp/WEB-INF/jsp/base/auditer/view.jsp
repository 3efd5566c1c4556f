<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/auditer.do"; %>
<html>
<head><title>审核人</title></head>
<body>
<h3>审核人</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> <s:checkPower name="pagepower" act="add">| <a href="<%=u%>?act=add">add</a></s:checkPower></p>
<logic:present name="viewdata">
<table border="1">
<tr><td>auditName</td><td><bean:write name="viewdata" property="auditName" ignore="true"/></td></tr>
<tr><td>userId</td><td><bean:write name="viewdata" property="userId" ignore="true"/></td></tr>
<tr><td>userName</td><td><bean:write name="viewdata" property="userName" ignore="true"/></td></tr>
<tr><td>auditRemark</td><td><bean:write name="viewdata" property="auditRemark" ignore="true"/></td></tr>
</table>
<p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="viewdata" property="auditerId" ignore="true"/>">update</a></s:checkPower></p>
</logic:present>
</body>
</html>
