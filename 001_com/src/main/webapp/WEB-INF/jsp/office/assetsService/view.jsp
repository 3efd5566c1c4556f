<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/office/assetsService.do"; %>
<html>
<head><title>固定资产维修</title></head>
<body>
<h3>固定资产维修</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<logic:present name="viewdata">
<table border="1">
<tr><td>farNumber</td><td><bean:write name="viewdata" property="farNumber" ignore="true"/></td></tr>
<tr><td>name</td><td><bean:write name="viewdata" property="name" ignore="true"/></td></tr>
<tr><td>norms</td><td><bean:write name="viewdata" property="norms" ignore="true"/></td></tr>
<tr><td>model</td><td><bean:write name="viewdata" property="model" ignore="true"/></td></tr>
<tr><td>serFindPerson</td><td><bean:write name="viewdata" property="serFindPerson" ignore="true"/></td></tr>
<tr><td>serCause</td><td><bean:write name="viewdata" property="serCause" ignore="true"/></td></tr>
<tr><td>serPhemonena</td><td><bean:write name="viewdata" property="serPhemonena" ignore="true"/></td></tr>
<tr><td>serIdea</td><td><bean:write name="viewdata" property="serIdea" ignore="true"/></td></tr>
<tr><td>serTime</td><td><bean:write name="viewdata" property="serTime" ignore="true"/></td></tr>
<tr><td>serInSendTime</td><td><bean:write name="viewdata" property="serInSendTime" ignore="true"/></td></tr>
<tr><td>serInSendPerson</td><td><bean:write name="viewdata" property="serInSendPerson" ignore="true"/></td></tr>
<tr><td>serPmTime</td><td><bean:write name="viewdata" property="serPmTime" ignore="true"/></td></tr>
<tr><td>serUnit</td><td><bean:write name="viewdata" property="serUnit" ignore="true"/></td></tr>
<tr><td>serPerson</td><td><bean:write name="viewdata" property="serPerson" ignore="true"/></td></tr>
<tr><td>serFinishTime</td><td><bean:write name="viewdata" property="serFinishTime" ignore="true"/></td></tr>
<tr><td>serCost</td><td><bean:write name="viewdata" property="serCost" ignore="true"/></td></tr>
<tr><td>serStatusStr</td><td><bean:write name="viewdata" property="serStatusStr" ignore="true"/></td></tr>
</table>
<p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="viewdata" property="serviceId" ignore="true"/>">update</a></s:checkPower></p>
</logic:present>
</body>
</html>
