<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/work/workTaskPath.do"; %>
<html>
<head><title>扫描记录</title></head>
<body>
<h3>扫描记录</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <a href="<%=u%>?act=find">find</a></p>
<form action="<%=u%>" method="post" onsubmit="var x=new XMLHttpRequest(); x.open('POST','<%=u%>',false); x.setRequestHeader('Content-Type','application/x-www-form-urlencoded'); x.send('act=updateName&amp;taskPathId='+encodeURIComponent(this.taskPathId.value)+'&amp;userId='+encodeURIComponent(this.userId.value)); location.href='<%=u%>?act=list'; return false;"><input type="hidden" name="act" value="updateName">
<table>
<input type="hidden" name="taskPathId" value="<bean:write name="updatedata" property="taskPathId" ignore="true"/>">
<tr><td>人员(用户编号)</td><td><input type="text" name="userId" value=""></td></tr>
</table>
<input type="submit" value="保存"></form>

</body>
</html>
