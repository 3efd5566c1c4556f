<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/office/selectAssets.do"; %>
<html>
<head><title>选择固定资产</title></head>
<body>
<h3>选择固定资产</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a></p>
<form action="<%=u%>" method="get" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;"><input type="hidden" name="act" value="postfind">
<table>
<tr><td>name</td><td><input type="text" name="name" value=""></td></tr>
</table>
<input type="submit" value="find"></form>
</body>
</html>
