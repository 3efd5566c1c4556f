<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/work/workTask.do"; %>
<html>
<head><title>生产任务-路线</title></head>
<body>
<h3>生产任务-路线</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <a href="<%=u%>?act=list&pKey=0">未完成</a> | <a href="<%=u%>?act=list&pKey=1">已完成</a> | <a href="<%=u%>?act=find">find</a></p>
<p>任务 <bean:write name="viewdata" property="taskId" ignore="true"/>，完成: <bean:write name="viewdata" property="isSuccessed" ignore="true"/></p>
<table border="1"><tr><th>序号</th><th>工序</th><th>人员</th><th>完成时间</th><th>产品</th><th>内返</th><th>异常</th><th></th></tr>
<logic:present name="viewdata"><logic:iterate id="p" name="viewdata" property="pathList"><tr><td>${p.serialNum}</td><td>${p.pathName}</td><td>${p.userName}</td><td>${p.successedTime}</td><td>${p.productName}</td>
<td><logic:iterate id="r" name="p" property="interiorReturnList"><a href="<%=u%>?act=interiorReturnView&returnId=${r.returnId}">${r.amount} ${r.returnReason}</a><br></logic:iterate></td>
<td><logic:iterate id="e" name="p" property="exceptionRecordList"><a href="<%=u%>?act=exceptionRecordView&exceptionId=${e.exceptionId}">${e.exceptionRemark}</a><br></logic:iterate></td>
<td><s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=toInteriorReturn&taskPathId=${p.taskPathId}">内返</a></s:checkPower> <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=toExceptionRecord&taskPathId=${p.taskPathId}">异常</a></s:checkPower></td></tr></logic:iterate></logic:present></table>
</body>
</html>
