<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/office/faRegistryInfo.do"; %>
<html>
<head><title>固定资产登记</title></head>
<body>
<h3>固定资产登记</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="get" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;"><input type="hidden" name="act" value="postfind">
<table>
<tr><td>farNumber</td><td><input type="text" name="farNumber" value=""></td></tr>
<tr><td>name</td><td><input type="text" name="name" value=""></td></tr>
<tr><td>employeeName</td><td><input type="text" name="employeeName" value=""></td></tr>
<tr><td>status</td><td><select name="status"><option value=""></option><logic:present name="finddata"><logic:iterate id="o" name="finddata" property="status_datadict"><option value="${o.value}">${o.label}</option></logic:iterate></logic:present></select></td></tr>
</table>
<input type="submit" value="find"></form>
</body>
</html>
