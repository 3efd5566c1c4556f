<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/work/workTask.do"; %>
<html>
<head><title>生产任务-异常</title></head>
<body>
<h3>生产任务-异常</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <a href="<%=u%>?act=list&pKey=0">未完成</a> | <a href="<%=u%>?act=list&pKey=1">已完成</a> | <a href="<%=u%>?act=find">find</a></p>
<logic:present name="updateSuccess"><p>已保存。</p></logic:present><table border="1">
<tr><th>exceptionId</th><td><bean:write name="viewdata" property="exceptionId" ignore="true"/></td></tr>
<tr><th>taskId</th><td><bean:write name="viewdata" property="taskId" ignore="true"/></td></tr>
<tr><th>processName</th><td><bean:write name="viewdata" property="processName" ignore="true"/></td></tr>
<tr><th>userName</th><td><bean:write name="viewdata" property="userName" ignore="true"/></td></tr>
<tr><th>exceptionRemark</th><td><bean:write name="viewdata" property="exceptionRemark" ignore="true"/></td></tr>
<tr><th>solution</th><td><bean:write name="viewdata" property="solution" ignore="true"/></td></tr>
<tr><th>exceptionTime</th><td><bean:write name="viewdata" property="exceptionTime" ignore="true"/></td></tr>
</table>
<p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=exceptionRecordUpdate&exceptionId=<bean:write name="viewdata" property="exceptionId" ignore="true"/>">update</a></s:checkPower> | <s:checkPower name="pagepower" act="del"><a href="<%=u%>?act=exceptionRecordDel&exceptionId=<bean:write name="viewdata" property="exceptionId" ignore="true"/>">delete</a></s:checkPower></p>
</body>
</html>
