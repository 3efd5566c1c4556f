<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/work/workTask.do"; %>
<html>
<head><title>生产任务</title></head>
<body>
<h3>生产任务</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <a href="<%=u%>?act=list&pKey=0">未完成</a> | <a href="<%=u%>?act=list&pKey=1">已完成</a> | <a href="<%=u%>?act=find">find</a></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="del"><input type="hidden" name="pKey" value="${param.pKey}">
<table border="1">
<tr><th></th><th>glideNo</th><th>barCode</th><th>clientName</th><th>suffererName</th><th>doctorName</th><th>productName</th><th>processType</th><th>happenTime</th><th>curPathStr</th><th>isSuccessed</th><th>isInnerReturn</th><th>isException</th><th>successTime</th><th></th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><input type="checkbox" name="primarykey" value="<bean:write name="row" property="taskId" ignore="true"/>"></td><td><bean:write name="row" property="glideNo" ignore="true"/></td><td><bean:write name="row" property="barCode" ignore="true"/></td><td><bean:write name="row" property="clientName" ignore="true"/></td><td><bean:write name="row" property="suffererName" ignore="true"/></td><td><bean:write name="row" property="doctorName" ignore="true"/></td><td><bean:write name="row" property="productName" ignore="true"/></td><td><bean:write name="row" property="processType" ignore="true"/></td><td><bean:write name="row" property="happenTime" ignore="true"/></td><td><bean:write name="row" property="curPathStr" ignore="true"/></td><td><bean:write name="row" property="isSuccessed" ignore="true"/></td><td><bean:write name="row" property="isInnerReturn" ignore="true"/></td><td><bean:write name="row" property="isException" ignore="true"/></td><td><bean:write name="row" property="successTime" ignore="true"/></td><td><a href="<%=u%>?act=view&primarykey=<bean:write name="row" property="taskId" ignore="true"/>">view</a> <a href="<%=u%>?act=viewPathListFrame&taskId=<bean:write name="row" property="taskId" ignore="true"/>">路线</a> <a href="<%=u%>?act=reviewListFrame&taskId=<bean:write name="row" property="taskId" ignore="true"/>">复核</a> <a href="<%=u%>?act=qcReportView&taskId=<bean:write name="row" property="taskId" ignore="true"/>">检验报告</a></td></tr>
</logic:iterate></logic:present>
</table>
<s:checkPower name="pagepower" act="del"><input type="submit" value="删除"></s:checkPower> <a href="#" onclick="var f=this.parentNode, ids=''; for (var i = 0; i < f.elements.length; i++) if (f.elements[i].name == 'primarykey' && f.elements[i].checked) ids += (ids == '' ? '' : '-') + f.elements[i].value; location.href='<%=request.getContextPath()%>/excel?export=com.solravex.erp.excel.WorkScheduleExcel&billIds=' + ids; return false;">生产过程单</a></form>
<logic:present name="pageBean"><p>${pageBean.pageNum} / ${pageBean.pageCount}
<logic:equal name="pageBean" property="previous" value="true"><a href="<%=u%>?act=list&pKey=${param.pKey}&pageNum=${pageBean.pageNum - 1}">&lt;</a></logic:equal>
<logic:equal name="pageBean" property="next" value="true"><a href="<%=u%>?act=list&pKey=${param.pKey}&pageNum=${pageBean.pageNum + 1}">&gt;</a></logic:equal></p></logic:present>

</body>
</html>
