<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/work/workTask.do"; %>
<html>
<head><title>生产任务</title></head>
<body>
<h3>生产任务</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <a href="<%=u%>?act=list&pKey=0">未完成</a> | <a href="<%=u%>?act=list&pKey=1">已完成</a> | <a href="<%=u%>?act=find">find</a></p>
<table border="1">
<tr><th>taskId</th><td><bean:write name="updatedata" property="taskId" ignore="true"/></td></tr>
<tr><th>glideNo</th><td><bean:write name="updatedata" property="glideNo" ignore="true"/></td></tr>
<tr><th>barCode</th><td><bean:write name="updatedata" property="barCode" ignore="true"/></td></tr>
<tr><th>clientName</th><td><bean:write name="updatedata" property="clientName" ignore="true"/></td></tr>
<tr><th>suffererName</th><td><bean:write name="updatedata" property="suffererName" ignore="true"/></td></tr>
<tr><th>doctorName</th><td><bean:write name="updatedata" property="doctorName" ignore="true"/></td></tr>
<tr><th>joinTypeStr</th><td><bean:write name="updatedata" property="joinTypeStr" ignore="true"/></td></tr>
<tr><th>requestDeliverTime</th><td><bean:write name="updatedata" property="requestDeliverTime" ignore="true"/></td></tr>
<tr><th>acceptTime</th><td><bean:write name="updatedata" property="acceptTime" ignore="true"/></td></tr>
<tr><th>color</th><td><bean:write name="updatedata" property="color" ignore="true"/></td></tr>
<tr><th>isUrgent</th><td><bean:write name="updatedata" property="isUrgent" ignore="true"/></td></tr>
<tr><th>accessory</th><td><bean:write name="updatedata" property="accessory" ignore="true"/></td></tr>
<tr><th>boxNumber</th><td><bean:write name="updatedata" property="boxNumber" ignore="true"/></td></tr>
<tr><th>allMoney</th><td><bean:write name="updatedata" property="allMoney" ignore="true"/></td></tr>
<tr><th>processType</th><td><bean:write name="updatedata" property="processType" ignore="true"/></td></tr>
<tr><th>happenTime</th><td><bean:write name="updatedata" property="happenTime" ignore="true"/></td></tr>
<tr><th>curPathStr</th><td><bean:write name="updatedata" property="curPathStr" ignore="true"/></td></tr>
<tr><th>isSuccessed</th><td><bean:write name="updatedata" property="isSuccessed" ignore="true"/></td></tr>
<tr><th>successTime</th><td><bean:write name="updatedata" property="successTime" ignore="true"/></td></tr>
<tr><th>remark</th><td><bean:write name="updatedata" property="remark" ignore="true"/></td></tr>
</table>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<table>
<input type="hidden" name="taskId" value="<bean:write name="updatedata" property="taskId" ignore="true"/>">
<input type="hidden" name="primarykey" value="<bean:write name="updatedata" property="taskId" ignore="true"/>">
<tr><td>备注</td><td><input type="text" name="remark" value="<bean:write name="updatedata" property="remark" ignore="true"/>"></td></tr>
</table>
<input type="submit" value="保存"></form>

</body>
</html>
