<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/base/product.do"; %>
<html>
<head><title>产品</title></head>
<body>
<h3>产品</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <a href="<%=u%>?act=add">add</a></p>
<form action="<%=u%>" method="get"><input type="hidden" name="act" value="postfind">
<table>
<tr><td>productName</td><td><input type="text" name="productName"></td></tr>
<tr><td>glideNo</td><td><input type="text" name="glideNo"></td></tr>
<tr><td>spec</td><td><input type="text" name="spec"></td></tr>
</table>
<input type="submit" value="find"></form>
<p><a href="<%=u%>?act=tree">tree</a> | <a href="<%=u%>?act=toExcel">excel</a></p>
</body>
</html>
