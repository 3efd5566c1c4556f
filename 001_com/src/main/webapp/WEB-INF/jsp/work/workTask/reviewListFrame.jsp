<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/work/workTask.do"; %>
<html>
<head><title>生产任务-复核记录</title></head>
<body>
<h3>生产任务-复核记录</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <a href="<%=u%>?act=list&pKey=0">未完成</a> | <a href="<%=u%>?act=list&pKey=1">已完成</a> | <a href="<%=u%>?act=find">find</a></p>
<table border="1">
<tr><th>materialName</th><th>manufacturers</th><th>batchNumber</th><th>remark</th><th></th></tr>
<logic:present name="viewdata"><logic:iterate id="row" name="viewdata" property="reviewList">
<tr><td><bean:write name="row" property="materialName" ignore="true"/></td><td><bean:write name="row" property="manufacturers" ignore="true"/></td><td><bean:write name="row" property="batchNumber" ignore="true"/></td><td><bean:write name="row" property="remark" ignore="true"/></td><td></td></tr>
</logic:iterate></logic:present>
</table>

</body>
</html>
