<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/salary/salaryPieceStat.do"; %>
<html>
<head><title>计件统计</title></head>
<body>
<h3>计件统计</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="get" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;"><input type="hidden" name="act" value="postfind">
<table>
<tr><td>employeeNum</td><td><input type="text" name="employeeNum" value=""></td></tr>
<tr><td>employeeId</td><td><input type="text" name="employeeId" value=""></td></tr>
<tr><td>startTime</td><td><input type="text" name="startTime" value=""></td></tr>
<tr><td>endTime</td><td><input type="text" name="endTime" value=""></td></tr>
<tr><td>craftPathId</td><td><select name="craftPathId"><option value=""></option><logic:present name="finddata"><logic:iterate id="o" name="finddata" property="craftPathList"><option value="${o.value}">${o.label}</option></logic:iterate></logic:present></select></td></tr>
</table>
<input type="submit" value="find"></form>
</body>
</html>
