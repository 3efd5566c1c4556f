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
<tr><th>taskId</th><td><bean:write name="viewdata" property="taskId" ignore="true"/></td></tr>
<tr><th>glideNo</th><td><bean:write name="viewdata" property="glideNo" ignore="true"/></td></tr>
<tr><th>barCode</th><td><bean:write name="viewdata" property="barCode" ignore="true"/></td></tr>
<tr><th>clientName</th><td><bean:write name="viewdata" property="clientName" ignore="true"/></td></tr>
<tr><th>suffererName</th><td><bean:write name="viewdata" property="suffererName" ignore="true"/></td></tr>
<tr><th>doctorName</th><td><bean:write name="viewdata" property="doctorName" ignore="true"/></td></tr>
<tr><th>joinTypeStr</th><td><bean:write name="viewdata" property="joinTypeStr" ignore="true"/></td></tr>
<tr><th>requestDeliverTime</th><td><bean:write name="viewdata" property="requestDeliverTime" ignore="true"/></td></tr>
<tr><th>acceptTime</th><td><bean:write name="viewdata" property="acceptTime" ignore="true"/></td></tr>
<tr><th>color</th><td><bean:write name="viewdata" property="color" ignore="true"/></td></tr>
<tr><th>isUrgent</th><td><bean:write name="viewdata" property="isUrgent" ignore="true"/></td></tr>
<tr><th>accessory</th><td><bean:write name="viewdata" property="accessory" ignore="true"/></td></tr>
<tr><th>boxNumber</th><td><bean:write name="viewdata" property="boxNumber" ignore="true"/></td></tr>
<tr><th>allMoney</th><td><bean:write name="viewdata" property="allMoney" ignore="true"/></td></tr>
<tr><th>processType</th><td><bean:write name="viewdata" property="processType" ignore="true"/></td></tr>
<tr><th>happenTime</th><td><bean:write name="viewdata" property="happenTime" ignore="true"/></td></tr>
<tr><th>curPathStr</th><td><bean:write name="viewdata" property="curPathStr" ignore="true"/></td></tr>
<tr><th>isSuccessed</th><td><bean:write name="viewdata" property="isSuccessed" ignore="true"/></td></tr>
<tr><th>successTime</th><td><bean:write name="viewdata" property="successTime" ignore="true"/></td></tr>
<tr><th>remark</th><td><bean:write name="viewdata" property="remark" ignore="true"/></td></tr>
</table>
<table border="1"><tr><th>产品</th><th>数量</th><th>单位</th><th>LT</th><th>RT</th><th>LB</th><th>RB</th></tr><logic:present name="viewdata"><logic:iterate id="m" name="viewdata" property="productList"><tr><td>${m.productName}</td><td>${m.amount}</td><td>${m.unit}</td><td>${m.LT}</td><td>${m.RT}</td><td>${m.LB}</td><td>${m.RB}</td></tr></logic:iterate></logic:present></table><p><a href="<%=u%>?act=viewPathListFrame&taskId=<bean:write name="viewdata" property="taskId" ignore="true"/>">路线</a> | <a href="<%=u%>?act=reviewListFrame&taskId=<bean:write name="viewdata" property="taskId" ignore="true"/>">复核</a> | <a href="<%=u%>?act=qcReportView&taskId=<bean:write name="viewdata" property="taskId" ignore="true"/>">检验报告</a></p>
</body>
</html>
