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
<form action="<%=u%>" method="get" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;"><input type="hidden" name="act" value="postfind">
<table>
<tr><td>单号/条码</td><td><input type="text" name="mainSearch" value=""></td></tr>
<tr><td>流水号</td><td><input type="text" name="glideNo" value=""></td></tr>
<tr><td>条形码</td><td><input type="text" name="barCode" value=""></td></tr>
<tr><td>开始日期</td><td><input type="text" name="happenTime_start" value=""></td></tr>
<tr><td>结束日期</td><td><input type="text" name="happenTime_end" value=""></td></tr>
<tr><td>类型(0订单/1返工)</td><td><input type="text" name="formType" value=""></td></tr>
</table>
<input type="submit" value="查询"></form>

</body>
</html>
