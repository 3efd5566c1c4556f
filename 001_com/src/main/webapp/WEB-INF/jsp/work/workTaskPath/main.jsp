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
<form action="<%=u%>" method="get"><input type="hidden" name="act" value="postfind">
<table>
<tr><td>人员</td><td><input type="text" name="userName" value=""></td></tr>
<tr><td>开始日期</td><td><input type="text" name="successTime_start" value=""></td></tr>
<tr><td>结束日期</td><td><input type="text" name="successTime_end" value=""></td></tr>
</table>
<input type="submit" value="查询"></form>

</body>
</html>
