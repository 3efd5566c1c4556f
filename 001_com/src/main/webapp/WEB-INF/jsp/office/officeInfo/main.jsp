<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/office/officeInfo.do"; %>
<html>
<head><title>办公用品信息</title></head>
<body>
<h3>办公用品信息</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="get" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;"><input type="hidden" name="act" value="postfind">
<table>
<tr><td>infoName</td><td><input type="text" name="infoName" value=""></td></tr>
<tr><td>infoNumber</td><td><input type="text" name="infoNumber" value=""></td></tr>
<tr><td>infoNorms</td><td><input type="text" name="infoNorms" value=""></td></tr>
</table>
<input type="submit" value="find"></form>
<p><a href="<%=u%>?act=toExcel">excel</a></p>
</body>
</html>
