<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/sms/smsOutbox.do"; %>
<html>
<head><title>发件箱</title></head>
<body>
<h3>发件箱</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <a href="<%=u%>?act=add">add</a></p>
<table border="1">
<tr><th>sendId</th><td><bean:write name="viewdata" property="sendId" ignore="true"/></td></tr>
<tr><th>id</th><td><bean:write name="viewdata" property="id" ignore="true"/></td></tr>
<tr><th>mobilePhone</th><td><bean:write name="viewdata" property="mobilePhone" ignore="true"/></td></tr>
<tr><th>name</th><td><bean:write name="viewdata" property="name" ignore="true"/></td></tr>
<tr><th>msg</th><td><bean:write name="viewdata" property="msg" ignore="true"/></td></tr>
<tr><th>sendTime</th><td><bean:write name="viewdata" property="sendTime" ignore="true"/></td></tr>
</table>

</body>
</html>
