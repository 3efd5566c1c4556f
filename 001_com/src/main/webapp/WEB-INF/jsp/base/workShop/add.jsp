<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/workShop.do"; %>
<html>
<head><title>车间</title></head>
<body>
<h3>车间</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> <s:checkPower name="pagepower" act="add">| <a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postadd">
<table>
<tr><td>shopName</td><td><input type="text" name="shopName"></td></tr>
<tr><td>principal</td><td><input type="text" name="principal"></td></tr>
<tr><td>remark</td><td><textarea name="remark" rows="5" cols="60"></textarea></td></tr>
</table>
<input type="submit" value="save"></form>
</body>
</html>
