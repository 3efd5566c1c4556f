<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/product.do"; %>
<html>
<head><title>产品</title></head>
<body>
<h3>产品</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> <s:checkPower name="pagepower" act="add">| <a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="get"><input type="hidden" name="act" value="postfind">
<table>
<tr><td>productName</td><td><input type="text" name="productName"></td></tr>
<tr><td>glideNo</td><td><input type="text" name="glideNo"></td></tr>
<tr><td>spec</td><td><input type="text" name="spec"></td></tr>
</table>
<input type="submit" value="find"></form>
<p><a href="<%=u%>?act=tree">tree</a> | <a href="<%=u%>?act=toExcel">excel</a></p>
<% String up = request.getContextPath() + "/swfUpload?moduleDir=productImport"; %>
<s:checkPower name="pagepower" act="add"><form action="<%=up%>" method="post" enctype="multipart/form-data" onsubmit="this.action = '<%=up%>&isClear=' + (this.isClear.checked ? '1' : '0');">
import: <input type="file" name="Filedata"> <input type="checkbox" name="isClear" value="1">isClear <input type="submit" value="import"></form></s:checkPower>
</body>
</html>
