<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/work/workProcess.do"; %>
<html>
<head><title>工序</title></head>
<body>
<h3>工序</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<table border="1">
<tr><th>processId</th><td><bean:write name="viewdata" property="processId" ignore="true"/></td></tr>
<tr><th>orderNum</th><td><bean:write name="viewdata" property="orderNum" ignore="true"/></td></tr>
<tr><th>processName</th><td><bean:write name="viewdata" property="processName" ignore="true"/></td></tr>
<tr><th>deptStr</th><td><bean:write name="viewdata" property="deptStr" ignore="true"/></td></tr>
<tr><th>standard</th><td><bean:write name="viewdata" property="standard" ignore="true"/></td></tr>
<tr><th>scanType</th><td><bean:write name="viewdata" property="scanType" ignore="true"/></td></tr>
<tr><th>computeMode</th><td><bean:write name="viewdata" property="computeMode" ignore="true"/></td></tr>
<tr><th>isWorkAmount</th><td><bean:write name="viewdata" property="isWorkAmount" ignore="true"/></td></tr>
<tr><th>qcTemplateName</th><td><bean:write name="viewdata" property="qcTemplateName" ignore="true"/></td></tr>
<tr><th>isQcProcess</th><td><bean:write name="viewdata" property="isQcProcess" ignore="true"/></td></tr>
<tr><th>usersStr</th><td><bean:write name="viewdata" property="usersStr" ignore="true"/></td></tr>
<tr><th>qcUsersStr</th><td><bean:write name="viewdata" property="qcUsersStr" ignore="true"/></td></tr>
</table>
<p>常见异常: <logic:present name="viewdata"><logic:iterate id="o" name="viewdata" property="exceptionList">${o.label}; </logic:iterate></logic:present></p><p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="viewdata" property="processId" ignore="true"/>">update</a></s:checkPower></p>
</body>
</html>
