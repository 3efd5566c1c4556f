<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/base/materielPrice.do"; %>
<html>
<head><title>物料价格</title></head>
<body>
<h3>物料价格</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a></p>
<form action="<%=u%>" method="get"><input type="hidden" name="act" value="postfind">
<table>
<tr><td>materielName</td><td><input type="text" name="materielName"></td></tr>
<tr><td>glideNo</td><td><input type="text" name="glideNo"></td></tr>
</table>
<input type="submit" value="find"></form>
<p><a href="<%=u%>?act=tree">tree</a></p>
</body>
</html>
