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
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<input type="hidden" name="primarykey" value="${param.primarykey}">
<input type="hidden" name="auditerId" value="<bean:write name="updatedata" property="auditerId" ignore="true"/>">
<table>
<tr><td>auditName</td><td><input type="text" name="auditName" value="<bean:write name="updatedata" property="auditName" ignore="true"/>"></td></tr>
<tr><td>userId</td><td><input type="text" name="userId" value="<bean:write name="updatedata" property="userId" ignore="true"/>"></td></tr>
<tr><td>auditRemark</td><td><input type="text" name="auditRemark" value="<bean:write name="updatedata" property="auditRemark" ignore="true"/>"></td></tr>
</table>
<input type="submit" value="save"></form>
</body>
</html>
