<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/office/officeExport.do"; %>
<html>
<head><title>办公用品领用</title></head>
<body>
<h3>办公用品领用</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="get" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;"><input type="hidden" name="act" value="postfind">
<table>
<tr><td>employeeName</td><td><input type="text" name="employeeName" value=""></td></tr>
<tr><td>exportTime</td><td><input type="text" name="exportTime" value=""></td></tr>
<tr><td>exportTime2</td><td><input type="text" name="exportTime2" value=""></td></tr>
<tr><td>deptName</td><td><input type="text" name="deptName" value=""></td></tr>
</table>
<input type="submit" value="find"></form>
</body>
</html>
